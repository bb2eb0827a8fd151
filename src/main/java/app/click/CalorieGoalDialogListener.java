package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.database.DatabaseHelper;

import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Main.MainActivity;

/**
 * Handles the buttons of the calorie result dialog. Both paths save formula.Calories() for the
 * current user's day and close the dialog. Action 0 stops there with a "no goal" banner; every
 * other code goes on to goal selection.
 */
public final class CalorieGoalDialogListener implements View.OnClickListener {

    public final MainActivity activity;           // The main page
    public final BMR_FormolGhazayi formula;       // The calculator used to figure out calories
    public final Dialog dialog;                   // The popup window
    public final int action;                      // What to do when clicking

    public CalorieGoalDialogListener(MainActivity activity, BMR_FormolGhazayi formula, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.formula = formula;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Saves the calories without choosing a goal
                DatabaseHelper chartRenderer = activity.chartRenderer;
                // currentUser must be set before this dialog is shown, or reading its id fails.
                int userId = activity.currentUser.id;

                // Saves the final calorie value
                chartRenderer.updateCalorieInDay(formula.Calories(), userId);

                // Closes the popup window
                dialog.dismiss();

                // Updates the banner text
                activity.setBannerText("emroz", "بدون هدف");
                return;
            }
            default: {
                // Saves the calories and opens the goal selection page
                DatabaseHelper chartRenderer = activity.chartRenderer;
                int userId = activity.currentUser.id;

                // Saves the final calorie value
                chartRenderer.updateCalorieInDay(formula.Calories(), userId);

                // Closes the popup window
                dialog.dismiss();

                // Refreshes today's values on the main page
                MainActivity.refreshToday(activity);

                // Opens the goal type selection page
                Intent hadafIntent = new Intent(activity, Type_Hadaf.class);
                // By the time this page opens, the new calorie value is saved and today's values
                // are refreshed.
                activity.startActivity(hadafIntent);
                return;
            }
        }
    }
}
