/*
 * Closes a bottom-sheet dialog when the view it is attached to is clicked.
 */
package app.regime.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissClickListener
        implements View.OnClickListener {

    public final int mode;
    public final BottomSheetDialog dialog;

    public DialogDismissClickListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Every mode value, including values outside 0 to 2, reaches the same dismiss call, so
        // mode does not change the outcome.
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
