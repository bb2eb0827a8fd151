/*
 * Turns a tap on a main-page view into one fixed response, chosen by an integer code given when
 * the listener is built. Most branches build an Intent with string extras and start an exercise,
 * kids, food, workout or regime page. Other branches change shared state on the activity: the
 * quick access menu's visibility, the isLoading flag and the add button's icon are always changed
 * together. Case 16 builds a level dialog and hands its three rows to MainMenuClickListener with
 * codes 13 to 15. The flags isLocked and hasPendingGoal, read from the activity at click time,
 * decide whether a page opens or the user is redirected or warned.
 */
package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.adapters.UiHelper;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Exercises.Kids_doExercises;
import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Food.Food;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.WorkOut.Workout;

/**
 * Click handler for the main page's workout shortcuts and the floating add menu. Most workout
 * entries open only when activity.isLocked is true; otherwise they send the user to the market
 * page. Actions 3, 5, 6 and 21 to 24 are not gated. Men's entries pass the level under "lvl",
 * women's under "lvl_zan".
 */
public final class ExerciseMenuListener implements View.OnClickListener {

    /**
     * Shared main page whose public fields this listener reads (isLocked, isLoading,
     * hasPendingGoal) and writes (isLoading, quickAccessLayout, addButton); all state lives there,
     * none here.
     */
    public final MainActivity activity;   // The main page
    /**
     * Fixed at construction, so one instance always runs the same branch; codes 0 to 28 have their
     * own branch, and every other value, negative ones included, falls to the default regime
     * branch.
     */
    public final int action;              // What to do when clicking

    /**
     * Both arguments are stored without checks; a null activity only shows up as an exception on
     * the first click, since every branch dereferences it.
     */
    public ExerciseMenuListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every case ends in return, so no branch falls through into the next one.
        switch (action) {
            case 0: {
                // Man, level 13: day 4 exercises
                if (activity.isLocked) {
                    // The helper gets the target page, Intent.FLAG_ACTIVITY_NEW_TASK and the
                    // "Type"/"man" pair; the putExtra calls below add the level and day to the
                    // Intent it returns.
                    Intent ex1 = UiHelper.createIntentWithExtra(
                            activity, Page4_Day_Exercises.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    // Level and day travel as strings, not ints; here level 13 with day 4, while
                    // case 1 differs only in sending day 5.
                    ex1.putExtra("lvl", "13");
                    ex1.putExtra("Day", "4");
                    activity.startActivity(ex1);
                } else {
                    // When isLocked is false no page opens and no message is shown here; the
                    // market helper is the only response.
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 1: {
                // Man, level 13: day 5 exercises
                if (activity.isLocked) {
                    Intent ex2 = UiHelper.createIntentWithExtra(
                            activity, Page4_Day_Exercises.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    ex2.putExtra("lvl", "13");
                    ex2.putExtra("Day", "5");
                    activity.startActivity(ex2);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 2: {
                // Woman, level 1: full-body period
                if (activity.isLocked) {
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page3_WorkOutPeriod.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                    // Unlike the other women's entries, this one targets the period page and sends
                    // a "period" key and a display "name" along with the level.
                    ex.putExtra("period", "fullbody");
                    ex.putExtra("lvl_zan", "1");
                    ex.putExtra("name", "کشش 14 روزه");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 3: {
                // Woman, level 2
                Intent ex = UiHelper.createIntentWithExtra(
                        activity, Page4_Day_Exercises.class,
                        Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                // Women's entries send only "lvl_zan" after the helper's extras; no "Day" extra is
                // attached, unlike cases 0, 1 and 17 to 20.
                ex.putExtra("lvl_zan", "2");
                activity.startActivity(ex);
                return;
            }
            case 4: {
                // Woman, level 8
                if (activity.isLocked) {
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page4_Day_Exercises.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                    // Level values do not follow the action codes: actions 3 to 14 send 2, 8, 3,
                    // 27, 11, 12, 21, 22, 24, 25, 10 and 28 in turn, so a level cannot be computed
                    // from the code.
                    ex.putExtra("lvl_zan", "8");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 5: {
                // Woman, level 3
                Intent ex = UiHelper.createIntentWithExtra(
                        activity, Page4_Day_Exercises.class,
                        Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                ex.putExtra("lvl_zan", "3");
                activity.startActivity(ex);
                return;
            }
            case 6: {
                // Woman, level 27
                Intent ex = UiHelper.createIntentWithExtra(
                        activity, Page4_Day_Exercises.class,
                        Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                ex.putExtra("lvl_zan", "27");
                activity.startActivity(ex);
                return;
            }
            case 7: {
                // Woman, level 11
                if (activity.isLocked) {
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page4_Day_Exercises.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                    ex.putExtra("lvl_zan", "11");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 8: {
                // Woman, level 12
                if (activity.isLocked) {
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page4_Day_Exercises.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                    ex.putExtra("lvl_zan", "12");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 9: {
                // Woman, level 21
                if (activity.isLocked) {
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page4_Day_Exercises.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                    ex.putExtra("lvl_zan", "21");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 10: {
                // Woman, level 22
                if (activity.isLocked) {
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page4_Day_Exercises.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                    ex.putExtra("lvl_zan", "22");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 11: {
                // Woman, level 24
                if (activity.isLocked) {
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page4_Day_Exercises.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                    ex.putExtra("lvl_zan", "24");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 12: {
                // Woman, level 25
                if (activity.isLocked) {
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page4_Day_Exercises.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                    ex.putExtra("lvl_zan", "25");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 13: {
                // Woman, level 10
                if (activity.isLocked) {
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page4_Day_Exercises.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                    ex.putExtra("lvl_zan", "10");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 14: {
                // Woman, level 28
                if (activity.isLocked) {
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page4_Day_Exercises.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                    ex.putExtra("lvl_zan", "28");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 15: {
                // The floating + button is pressed (the menu shows or hides)
                if (activity.isLoading) {
                    // isLoading true means the menu is open: layout visible and multiply icon
                    // shown; the else branch sets the mirror state, so the flag must stay in step
                    // with the layout or the next tap shows the wrong icon.
                    activity.quickAccessLayout.setVisibility(View.GONE);
                    activity.isLoading = false;
                    activity.addButton.setImageResource(R.drawable.plus);
                } else {
                    activity.quickAccessLayout.setVisibility(View.VISIBLE);
                    activity.isLoading = true;
                    activity.addButton.setImageResource(R.drawable.multiply);
                }
                return;
            }
            case 16: {
                // Level selection dialog
                if (activity.isLocked) {
                    // A new Dialog is created on each tap and not kept anywhere, so every tap
                    // shows a fresh instance with fresh listeners.
                    Dialog dialog = new Dialog(activity);
                    // Feature 1 is Window.FEATURE_NO_TITLE; Android requires window features to be
                    // requested before a content view is set on the dialog.
                    dialog.requestWindowFeature(1);
                    UiHelper.setupDialog(
                            dialog, R.layout.dialog_confirm_lvl_inpage2,
                            -2, -2, android.R.color.transparent);

                    // Level item views
                    TextView lvl1 = (TextView) dialog.findViewById(R.id.txt_dialog_lvl_1);
                    // These lookups run after setupDialog, which is given the layout id; an id
                    // missing from the dialog's content gives null and the later setText or
                    // setVisibility call throws a NullPointerException.
                    TextView lvl2 = (TextView) dialog.findViewById(R.id.txt_dialog_lvl_2);
                    TextView lvl3 = (TextView) dialog.findViewById(R.id.txt_dialog_lvl_3);
                    CardView cv4 = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_4);
                    CardView cv5 = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_5);
                    CardView cv6 = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_6);
                    CardView cv7 = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_7);
                    CardView cv8 = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_8);
                    CardView cv9 = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_9);
                    CardView cv10 = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_10);
                    ImageView img2 = (ImageView) dialog.findViewById(R.id.img_lock_2);
                    ImageView img3 = (ImageView) dialog.findViewById(R.id.img_lock_3);

                    // Only beginner, intermediate, and professional are shown
                    lvl1.setText("سطح مبتدی");
                    lvl2.setText("سطح متوسط");
                    lvl3.setText("سطح حرفه ای");

                    // The rest of the levels are hidden
                    img2.setVisibility(View.GONE);
                    img3.setVisibility(View.GONE);
                    cv4.setVisibility(View.GONE);
                    cv5.setVisibility(View.GONE);
                    cv6.setVisibility(View.GONE);
                    cv7.setVisibility(View.GONE);
                    cv8.setVisibility(View.GONE);
                    cv9.setVisibility(View.GONE);
                    cv10.setVisibility(View.GONE);

                    // Rows map to codes 13, 14 and 15 in top-to-bottom order; the dialog itself is
                    // not passed to these listeners.
                    lvl1.setOnClickListener(new MainMenuClickListener(activity, 13));
                    lvl2.setOnClickListener(new MainMenuClickListener(activity, 14));
                    lvl3.setOnClickListener(new MainMenuClickListener(activity, 15));

                    // show() comes last, after texts, visibilities and listeners are set, so the
                    // dialog appears already configured.
                    dialog.show();
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 17: {
                // Man, level 14: fitness
                if (activity.isLocked) {
                    // Cases 17 to 20 share one shape: the period page with "Type" "man", day "1",
                    // a level and a display name; only the level (14, 16, 17, 15) and the name
                    // differ.
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page3_WorkoutWomenPeriod.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    ex.putExtra("Day", "1");
                    ex.putExtra("lvl", "14");
                    ex.putExtra("name", "تناسب اندام");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 18: {
                // Man, level 16: muscle building
                if (activity.isLocked) {
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page3_WorkoutWomenPeriod.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    ex.putExtra("Day", "1");
                    ex.putExtra("lvl", "16");
                    ex.putExtra("name", "عضله سازی");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 19: {
                // Man, level 17: thigh and glutes
                if (activity.isLocked) {
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page3_WorkoutWomenPeriod.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    ex.putExtra("Day", "1");
                    ex.putExtra("lvl", "17");
                    ex.putExtra("name", "تخصصی ران و باسن");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 20: {
                // Man, level 15: belly fat burning
                if (activity.isLocked) {
                    Intent ex = UiHelper.createIntentWithExtra(
                            activity, Page3_WorkoutWomenPeriod.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    ex.putExtra("Day", "1");
                    ex.putExtra("lvl", "15");
                    ex.putExtra("name", "سوزاندن چربی شکم");
                    activity.startActivity(ex);
                } else {
                    activity.marketHelper.intenttomarket();
                }
                return;
            }
            case 21: {
                // Kids section: Easy
                Intent kidsIntent = new Intent(activity, Kids_doExercises.class);
                kidsIntent.putExtra("type", "easy");
                activity.startActivity(kidsIntent);
                return;
            }
            case 22: {
                // Kids section: Intermediate
                Intent kidsIntent = new Intent(activity, Kids_doExercises.class);
                // The value "mediume" is sent as written, so a reader of this extra has to compare
                // against this exact spelling.
                kidsIntent.putExtra("type", "mediume");
                activity.startActivity(kidsIntent);
                return;
            }
            case 23: {
                // Kids section: Hard
                Intent kidsIntent = new Intent(activity, Kids_doExercises.class);
                kidsIntent.putExtra("type", "hard");
                activity.startActivity(kidsIntent);
                return;
            }
            case 24: {
                // Kids section: Animals
                Intent kidsIntent = new Intent(activity, Kids_doExercises.class);
                kidsIntent.putExtra("type", "animal");
                activity.startActivity(kidsIntent);
                return;
            }
            case 25: {
                // Closes the bottom menu
                activity.quickAccessLayout.setVisibility(View.GONE);
                activity.isLoading = false;
                activity.addButton.setImageResource(R.drawable.plus);
                return;
            }
            case 26: {
                // Closes the bottom menu and opens the edit dialog
                activity.quickAccessLayout.setVisibility(View.GONE);
                activity.isLoading = false;
                activity.addButton.setImageResource(R.drawable.plus);
                MainActivity.showEditDialog(activity, 0);
                return;
            }
            case 27: {
                // Closes the bottom menu and opens the food page
                activity.quickAccessLayout.setVisibility(View.GONE);
                activity.isLoading = false;
                activity.addButton.setImageResource(R.drawable.plus);
                Intent foodIntent = new Intent(activity, Food.class);
                activity.startActivity(foodIntent);
                return;
            }
            case 28: {
                // Closes the bottom menu and opens the workout page
                activity.quickAccessLayout.setVisibility(View.GONE);
                activity.isLoading = false;
                activity.addButton.setImageResource(R.drawable.plus);
                Intent workoutIntent = new Intent(activity, Workout.class);
                activity.startActivity(workoutIntent);
                return;
            }
            default: {
                // Opens the regime page once a goal is set
                if (!activity.hasPendingGoal) {
                    new CustomToast(activity, "لطفا ابتدا هدف ثبت کنید", "den");
                } else {
                    activity.quickAccessLayout.setVisibility(View.GONE);
                    activity.isLoading = false;
                    activity.addButton.setImageResource(R.drawable.plus);

                    Intent regimeIntent = new Intent(activity, Regime_getdata.class);
                    activity.startActivity(regimeIntent);
                }
                return;
            }
        }
    }
}
