/*
 * Handles a press in the reset confirmation dialog. Mode 0, the yes button, writes userVal 0 into
 * the "valviren" preferences, shows a toast, refreshes the activity through the parent listener
 * and then closes the dialog. Any other mode only closes the dialog.
 */
package app.valviren;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.ValviRen.ValviRenActivity;

/**
 * Handles the two buttons of the reset confirmation dialog that ValviRenClickListener action 20
 * opens.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ValviRenClickListener parentListener;
    public final Dialog dialog;
    public final int mode;

    public DialogClickListener(ValviRenClickListener parentListener, Dialog dialog, int mode) {
        this.mode = mode;
        this.parentListener = parentListener;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                ValviRenActivity activity2 = parentListener.activity;
                // activity.prefs is reassigned here because the parent's action 20 left it
                // pointing at the "dialog_confirmValviren" file before it opened this dialog.
                activity2.prefs = activity2.getSharedPreferences("valviren", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor0 = parentListener.activity.prefs.edit();
                editor0.putInt("userVal", 0);
                editor0.apply();
                new CustomToast(parentListener.activity, " گام شمار صفر شد", "acc");
                parentListener.activity.refreshView();
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
