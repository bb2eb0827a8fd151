/*
 * Resets the day's calorie value and sends the user on to choose a goal type. It saves
 * bmr.Calories() for the profile, dismisses the dialog, refreshes the main activity's today view,
 * then starts the Type_Hadaf activity. The mode 0 and default branches are identical. The context
 * only builds the Intent, while the activity launches it.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Main.MainActivity;

import app.database.DatabaseHelper;
import model.UserProfile;

public final class GoalTypeClickListener implements View.OnClickListener {
    public final Context context;
    public final MainActivity activity;
    public final DatabaseHelper calorieRecorder;
    public final UserProfile profile;
    public final BMR_FormolGhazayi bmr;
    public final Dialog dialog;

    /**
     * Selects a branch in onClick; any value other than 0 takes the default branch.
     */
    public final int mode ;

    public GoalTypeClickListener(MainActivity activity,
                                 DatabaseHelper calorieRecorder,
                                 UserProfile profile,
                                 BMR_FormolGhazayi bmr,
                                 Dialog dialog, Context context,
                                 int mode) {

        this.mode = mode;
        this.activity = activity;
        this.calorieRecorder = calorieRecorder;
        this.profile = profile;
        this.bmr = bmr;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        switch (mode){
            case 0:{
                // Order is store, close, refresh, launch; the refresh follows the update so it
                // runs after the new calorie value is written.
                calorieRecorder.updateCalorieInDay(bmr.Calories(), profile.id);
                dialog.dismiss();
                MainActivity.refreshToday(activity);
                activity.startActivity(
                        new Intent(context, Type_Hadaf.class));
                break;
            }
            default:{
                calorieRecorder.updateCalorieInDay(bmr.Calories(), profile.id);
                dialog.dismiss();
                MainActivity.refreshToday(activity);
                activity.startActivity(
                        new Intent(context, Type_Hadaf.class));
                break;
            }
        }


    }
}
