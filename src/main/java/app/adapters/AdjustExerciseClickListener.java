/*
 * Handles taps on the exercise-adjustment screen, with the index given at construction choosing
 * the action. Indexes 0 to 3 highlight one of four cards through Adjust_Exercises.selectedCard and
 * store a level on the activity. Index 4 swaps which views are shown and schedules a delayed task
 * on the activity's handler. Any other index acts as back.
 */
package app.adapters;

import android.view.View;

import com.example.jazireh.Exercises.Adjust_Exercises;

public final class AdjustExerciseClickListener implements View.OnClickListener {

    public final int index;
    public final Adjust_Exercises activity;

    public AdjustExerciseClickListener(Adjust_Exercises activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                Adjust_Exercises.selectedCard(activity, activity.card1);
                // Levels run -2, -1, 1 and 2 for cards one to four, so no card sets a level of 0.
                activity.level = -2;
                break;
            }
            case 1: {
                Adjust_Exercises.selectedCard(activity, activity.card2);
                activity.level = -1;
                break;
            }
            case 2: {
                Adjust_Exercises.selectedCard(activity, activity.card3);
                activity.level = 1;
                break;
            }
            case 3: {
                Adjust_Exercises.selectedCard(activity, activity.card4);
                activity.level = 2;
                break;
            }
            case 4: {

                activity.cardZakhire.setVisibility(View.GONE);
                activity.cardNo.setVisibility(View.VISIBLE);
                activity.constraintLayout.setVisibility(View.GONE);
                activity.linearLayout.setVisibility(View.VISIBLE);

                // The task gets this listener and runs 5000 ms later on the activity's handler.
                activity.handler.postDelayed(new app.dispatch.DispatchTask(17, this), 5000L);
                break;
            }
            default: {
                activity.onBackPressed();
                break;
            }
        }
    }
}
