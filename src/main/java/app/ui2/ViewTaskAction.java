/*
 * Supplies TouchHandler with the popup and with the start and stop actions used when a touch is
 * forwarded from the view to its popup. Kind 0 reaches its menu through the overflow button's
 * presenter, while other kinds treat payload as the drop-down and the view as a CompatSpinner.
 */
package app.ui2;

import android.view.View;

import app.menu.MenuPopupController;
import app.menu.ShowableMenu;

/**
 * Touch-forwarding handler for an overflow menu button (kind 0) or a
 * spinner drop-down (any other kind).
 */
public final class ViewTaskAction extends TouchHandler {

    public final int kind;
    public final View view;
    public final Object payload;

    public ViewTaskAction(View view, View rootView, Object payload, int kind) {
        super(rootView);
        this.kind = kind;
        this.view = view;
        this.payload = payload;
    }

    @Override
    public final ShowableMenu getPopup() {
        switch (kind) {
            case 0: {
                OverflowButton r = (OverflowButton) view;
                MenuPopupController popup = r.presenter.overflowPopup;
                // Returns null while no overflow popup exists.
                return popup == null ? null : popup.getPopup();
            }
            default:
                return (DropdownPopup) payload;
        }
    }

    @Override
    public final boolean onForwardingStarted() {
        switch (kind) {
            case 0: {
                OverflowButton r = (OverflowButton) view;
                r.presenter.showOverflow();

                return true; // Consume the touch event
            }
            default: {
                CompatSpinner d = (CompatSpinner) view;
                // Shows the drop-down only if it is not already showing, passing the spinner's
                // current text direction and alignment.
                if (!d.getInternalPopup().isShowing()) {
                    final int textDirection = ViewCompatHelper.getTextDirection(d);
                    final int textAlignment = ViewCompatHelper.getTextAlignment(d);
                    d.popup.show(textDirection, textAlignment);
                }
                return true;
            }
        }
    }

    @Override
    public final boolean onForwardingStopped() {
        switch (kind) {
            case 0: {
                OverflowButton r = (OverflowButton) view;
                OverflowMenuPresenter p = r.presenter;
                // While pendingOpen is set, the stop is not consumed and hideOverflow is not
                // called.
                if (p.pendingOpen != null) {
                    return false;
                }
                p.hideOverflow();
                return true;
            }
            default: {
                // Other kinds run the base stop handling but always report the stop as handled.
                super.onForwardingStopped();
                return true;
            }
        }
    }
}
