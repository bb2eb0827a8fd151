package app.actions;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the herbal tea / distillate dialog that the search opens (kind 0: the first
 * row's plain dialog, 1: a dialog with the like icon): dismisses the dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogButtonListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
