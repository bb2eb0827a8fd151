package app.regime.ui;

import android.view.View;

/** The edit card of the diet item sheet: hides the sheet's main part and shows its edit form. */
public final class ViewSwapListener implements View.OnClickListener {
    public final View hidden;
    public final View shown;
    public final int mode;

    public ViewSwapListener(View hidden, View shown, int mode) {
        this.hidden = hidden;
        this.shown = shown;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        hidden.setVisibility(View.GONE);
        shown.setVisibility(View.VISIBLE);
    }
}
