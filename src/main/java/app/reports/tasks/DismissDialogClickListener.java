/*
 * Closes the given dialog when clicked. Both branches of the mode switch dismiss it, so mode does
 * not change the result and the close and confirm buttons behave the same.
 */
package app.reports.tasks;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public DismissDialogClickListener(Dialog dialog, int mode) {
this.mode=mode;

        this.dialog = dialog;
    }
        @Override
    public final void onClick(View view) {
        switch (mode){
            case 0 : {
                dialog.dismiss();
            }
            break;
            default:
            {
                dialog.dismiss();
            }
        }
    }

}
