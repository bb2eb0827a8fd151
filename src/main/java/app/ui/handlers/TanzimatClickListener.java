package app.ui.handlers;

import android.os.Handler;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.login.Tanzimat_BMR;

/**
 * Click handler for Tanzimat_BMR. Action 0 resets the sliders to the formula's values, and any
 * other action saves.
 */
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
                // Each formula value is cut to an int for its slider, so 45.8 shows as 45.
                final int protein = (int) activity.bmrFormula.Protein();
                activity.proteinSeekBar.setProgress(protein);
                final int carb = (int) activity.bmrFormula.carb();
                activity.carbSeekBar.setProgress(carb);
                final int fiber = (int) activity.bmrFormula.Fiber();
                activity.fiberSeekBar.setProgress(fiber);
                final int fat = (int) activity.bmrFormula.Fat();
                activity.fatSeekBar.setProgress(fat);
                final int salt = (int) activity.bmrFormula.Salt();
                activity.saltSeekBar.setProgress(salt);
                final int sugar = (int) activity.bmrFormula.Sugar();
                activity.sugarSeekBar.setProgress(sugar);
                // dirty marks that the sliders were filled from the formula. The save branch then
                // stores the formula's unrounded values instead of slider progress.
                activity.dirty = true;
                break;
            default:
                // active is cleared before saving and is never set back here, so repeated taps
                // save at most once.
                if (activity.active) {
                    activity.active = false;
                    if (activity.dirty) {
                        // The argument order is sugar, carb, salt, fat, fiber, protein. The slider
                        // branch below follows the same order.
                        activity.settingsDb.saveSettings(activity.profileName, activity.bmrFormula.Sugar(), activity.bmrFormula.carb(), activity.bmrFormula.Salt(), activity.bmrFormula.Fat(), activity.bmrFormula.Fiber(), activity.bmrFormula.Protein());
                        new CustomToast(activity, "ثبت تنظیمات با موفقیت انجام شد", "acc");
                        // BackPressRunnable runs one second later on the thread that created this
                        // Handler.
                        new Handler().postDelayed(new BackPressRunnable(this, 0), 1000L);
                    } else {
                        activity.settingsDb.saveSettings(activity.profileName, activity.sugarSeekBar.getProgress(), activity.carbSeekBar.getProgress(), activity.saltSeekBar.getProgress(), activity.fatSeekBar.getProgress(), activity.fiberSeekBar.getProgress(), activity.proteinSeekBar.getProgress());
                        new CustomToast(activity, "ثبت تنظیمات با موفقیت انجام شد", "acc");
                        new Handler().postDelayed(new BackPressRunnable(this, 1), 1000L);
                    }
                }
        }
    }
}
