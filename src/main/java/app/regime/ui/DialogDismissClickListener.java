package app.regime.ui;

import android.view.View;

import t5.h_2;

/**
 * Every mode, including unknown ones, just dismisses the dialog.
 */
public final class DialogDismissClickListener
        implements View.OnClickListener {

    public final int mode;
    public final h_2 dialog;

    public DialogDismissClickListener(h_2 dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The branches are identical, so the value of mode never changes the behaviour.
        switch (mode){
            case 0:
                dialog.dismiss();break;
            case 1:
                dialog.dismiss();break;
            case 2:
                dialog.dismiss();break;
            default:
                dialog.dismiss();break;
        }
    }
}
