/*
 * Drives the kids' exercise screen through two states stored on the activity as a status string.
 * From start, a tap begins a 40-second countdown and pulses the button. From end, a tap moves to
 * the next exercise, or leaves the screen on the last one.
 */
package app.adapters;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.jazireh.Exercises.Kids_doExercises;

public final class NextButtonClickListener implements View.OnClickListener {

    public final Kids_doExercises activity;

    public NextButtonClickListener(Kids_doExercises activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.status.equals("start")) {

            activity.status = "end";

            activity.secondsLeft = 40;
            activity.progressTime.setMax(40.0F);
            activity.progressTime.setProgress(40.0F);

            YoYo.AnimationComposer animator = YoYo.with(Techniques.Pulse).duration(1000L).repeat(0).withListener(new ButtonTextAnimatorListener(this));

            animator.playOn(activity.textStart);

            // Any pending timer task is removed before a new one is posted, so two countdowns do
            // not run on the same handler.
            if (activity.secondsLeft > 0) {
                if (activity.handler != null) {
                    activity.handler.removeCallbacks(activity.timerTask);
                }
                activity.timerTask = new app.dispatch.DispatchTask(18, activity);
                activity.handler.post(activity.timerTask);
            }

        } else if (activity.status.equals("end")) {
            // With 3 exercises, index 0 or 1 advances to the next exercise, while at index 2 the
            // screen closes.
            if (activity.index < activity.exercises.size() - 1) {
                activity.index++;

                activity.status = "start";
                activity.showNextExercise(((ExerciseItem) activity.exercises.get(activity.index)));
            } else {
                activity.onBackPressed();
            }
        }
    }
}
