/*
 * Handles taps on the update dialog's buttons, chosen by index. Indices 0 and 1 only close the
 * dialog. Index 2 calls marketHelper.ertebat_ba_market() and then saves a reminder time one week
 * ahead. Any other index saves that reminder time without the market call.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

public final class UpdateDialogClickListener implements View.OnClickListener {

    public final UpdateCheckHandler holder;
    public final Dialog dialog;
    public final int index;

    public UpdateDialogClickListener(UpdateCheckHandler holder, Dialog dialog, int index) {
        this.holder = holder;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Indices 0 and 1 save nothing, so the stored rememberTime stays as it was.
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                holder.activity.marketHelper.ertebat_ba_market();
                MainActivity activity = holder.activity;
                // This also replaces activity.prefs with the "update" preferences, so other code
                // reading that field afterwards sees this file.
                SharedPreferences.Editor editor = (activity.prefs = activity.getSharedPreferences("update", Context.MODE_PRIVATE)).edit();
                // next reminder in one week
                long rememberTime = System.currentTimeMillis() + 1000 * 3600 * 24 * 7;
                // 1000 × 3600 × 24 × 7 = 604,800,000 ms, computed as int and within int range,
                // then added to the long current time.
                editor.putLong("rememberTime", rememberTime);
                editor.apply();
                dialog.dismiss();
                break;
            }
            default: {
                holder.activity.prefs = holder.activity.getSharedPreferences("update", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = holder.activity.prefs.edit();
                // next reminder in one week
                long rememberTime = System.currentTimeMillis() + 1000 * 3600 * 24 * 7;
                editor.putLong("rememberTime", rememberTime);
                editor.apply();
                // The dialog closes only after the reminder is saved.
                dialog.dismiss();
            }
        }
    }
}
