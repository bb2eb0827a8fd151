/*
 * Runs posted touch work for a TouchHandler, with cond choosing between two jobs. Cond 0 only asks
 * the view's parent to stop intercepting touches. Any other cond treats the run as a long press:
 * it resets the handler, then, if the view is enabled, not itself long-clickable and
 * canLongPress() agrees, it stops parent interception, sends the view a synthetic cancel event and
 * sets longPressTriggered.
 */
package app.ui2;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressRunnable implements Runnable {
    public LongPressRunnable(TouchHandler owner, int cond) {
        this.cond = cond;
        this.owner = owner;
    }

    public final TouchHandler owner;
    public final int cond;

    @Override
    public final void run() {
        switch (cond) {
            case 0: {
                final TouchHandler handler = this.owner;
                // A detached view has no parent, and in that case nothing is requested.
                final ViewParent parent = handler.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            default: {
                final TouchHandler handler = this.owner;
                handler.resetState();
                final View view = handler.view;
                // A disabled view, or one that handles its own long clicks, is left alone after
                // the reset.
                if (!view.isEnabled() || view.isLongClickable()) {
                    return;
                }
                if (handler.canLongPress()) {
                    // Cancel the view's own touch handling (action 3 = ACTION_CANCEL)
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Down time and event time share one timestamp because the cancel is created
                    // and delivered at once.
                    long now = SystemClock.uptimeMillis();
                    final MotionEvent e = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(e);
                    e.recycle();
                    // The flag is set only after the cancel has reached the view.
                    handler.longPressTriggered = true;
                }
            }
        }
    }
}
