/*
 * Handles two buttons of Tanzimat_BMR for daily nutrition targets. Action 0 moves the six seek
 * bars back to the values computed by activity.bmr and marks the screen dirty. Any other action
 * saves the targets to myDB once, shows a success toast and posts BackPressRunnable one second
 * later.
 */
package app.ui.handlers;

import android.os.Handler;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.login.Tanzimat_BMR;

public final class TanzimatClickListener implements View.OnClickListener {

    public final Tanzimat_BMR activity;
    public final int action;

    public TanzimatClickListener(Tanzimat_BMR activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Each bmr value is cast to int, which drops the fraction: 45.8 becomes 45.
                final int protein = (int) activity.bmr.Protein();
                activity.bubbleSeekBar.setProgress(protein);
                final int carb = (int) activity.bmr.carb();
                activity.bubbleSeekBar1.setProgress(carb);
                final int fiber = (int) activity.bmr.Fiber();
                activity.bubbleSeekBar2.setProgress(fiber);
                final int fat = (int) activity.bmr.Fat();
                activity.bubbleSeekBar3.setProgress(fat);
                final int salt = (int) activity.bmr.Salt();
                activity.bubbleSeekBar4.setProgress(salt);
                final int sugar = (int) activity.bmr.Sugar();
                activity.bubbleSeekBar5.setProgress(sugar);
                // dirty makes the save branch write bmr's own values rather than the seek-bar
                // positions.
                activity.dirty = true;
                break;
            default:
                // active is cleared before saving, so later taps do nothing and the row is not
                // written twice during the one-second delay.
                if (activity.active) {
                    activity.active = false;
                    if (activity.dirty) {
                        // Arguments run sugar, carb, salt, fat, fiber, protein; once dirty, the
                        // unrounded bmr values are saved, while the else branch passes the seek
                        // bars in the same order (bars 5, 1, 4, 3, 2, 0).
                        activity.myDB.updateNutrition(activity.id, activity.bmr.Sugar(), activity.bmr.carb(), activity.bmr.Salt(), activity.bmr.Fat(), activity.bmr.Fiber(), activity.bmr.Protein());
                        new CustomToast(activity, "ثبت تنظیمات با موفقیت انجام شد", "acc");
                        // Both branches post BackPressRunnable on a Handler after 1000 ms, passing
                        // 0 here and 1 in the other branch.
                        new Handler().postDelayed(new BackPressRunnable(this, 0), 1000L);
                    } else {
                        activity.myDB.updateNutrition(activity.id, activity.bubbleSeekBar5.getProgress(), activity.bubbleSeekBar1.getProgress(), activity.bubbleSeekBar4.getProgress(), activity.bubbleSeekBar3.getProgress(), activity.bubbleSeekBar2.getProgress(), activity.bubbleSeekBar.getProgress());
                        new CustomToast(activity, "ثبت تنظیمات با موفقیت انجام شد", "acc");
                        new Handler().postDelayed(new BackPressRunnable(this, 1), 1000L);
                    }
                }
        }
    }
}
