/*
 * Closes a goal result dialog. It stores the BMR-based calories for the profile through the
 * database helper, dismisses the dialog, then sets the main activity's banner. The mode 0 branch
 * and the default branch run the same three steps, so the value of mode does not change the
 * outcome.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Main.MainActivity;

import app.database.DatabaseHelper;
import model.UserProfile;

public final class GoalResultClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final DatabaseHelper calorieRecorder;
    public final UserProfile profile;
    public final BMR_FormolGhazayi bmr;
    public final Dialog dialog;
    /**
     * Selects a branch in onClick; any value other than 0 takes the default branch.
     */
    public final int mode;

    public GoalResultClickListener(MainActivity activity,
                                   DatabaseHelper calorieRecorder,
                                   UserProfile profile,
                                   BMR_FormolGhazayi bmr,
                                   Dialog dialog,
                                   int mode) {

        this.mode = mode;
        this.activity = activity;
        this.calorieRecorder = calorieRecorder;
        this.profile = profile;
        this.bmr = bmr;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        switch (mode){
            case 0:{
                // bmr.Calories() is evaluated at click time, so it uses whatever data the formula
                // object holds when the button is pressed.
                calorieRecorder.updateCalorieInDay(bmr.Calories(), profile.id);
                dialog.dismiss();
                activity.setBannerText("emroz", "بدون هدف");
                break;
            }
            default:{
                calorieRecorder.updateCalorieInDay(bmr.Calories(), profile.id);
                dialog.dismiss();
                activity.setBannerText("emroz", "بدون هدف");
                break;
            }
        }
    }
}
