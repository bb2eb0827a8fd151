/*
 * Handles three kinds of tap on the kids' exercise screen, chosen by the index passed in. Index 0
 * goes back, index 1 resets the timer and returns to the preview of the current exercise, and any
 * other index adds time to the countdown.
 */
package app.adapters;

import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Exercises.Kids_doExercises;

public final class KidsExerciseClickListener implements View.OnClickListener {

    public final int index;
    public final Kids_doExercises activity;

    public KidsExerciseClickListener(Kids_doExercises activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                break;
            case 1: {
                // Resets to the same 40-second start that NextButtonClickListener uses, with the
                // bar's max and progress matched so the bar starts full.
                activity.secondsLeft = 40;
                activity.progressTime.setMax(40.0F);
                activity.progressTime.setProgress(40.0F);

                // Removing the pending timer task stops the countdown before the layouts switch
                // back.
                activity.handler.removeCallbacks(activity.timerTask);

                activity.countdownLayout.setVisibility(View.GONE);
                activity.layoutMain.setVisibility(View.VISIBLE);

                activity.showPreview(((ExerciseItem) activity.exercises.get(activity.index)));
                break;
            }
            default: {
                // Adds 20 seconds only if the result stays at or below 60. 40 becomes 60, but 50
                // would pass 60, so it is refused with a toast.
                if (activity.secondsLeft + 20 <= 60) {
                    activity.secondsLeft += 20;
                } else {
                    new CustomToast(activity, "حاکثر می تواند 60 ثانیه باشد", "den");
                }
                break;
            }
        }
    }
}
