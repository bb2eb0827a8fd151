/*
 * Handles the two buttons of the dialog passed in, acting on the exercise page held by the host.
 * Action 0 clears the paused state and resets the stop button. If not on the first item, it steps
 * the index back and shows that item after removing the pending countdown tick. Any other action
 * closes the dialog, and in timer mode it first restarts the timer unless paused.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.jazireh.Exercises.Page5_DoExercise;
import com.example.jazireh.R;

/**
 * Previous exercise button in page5.
 * "action" chooses branch: 0 = previous exercise, otherwise = close the dialog and resume the timer unless paused.
 */
public final class PreviousExerciseClickListener implements View.OnClickListener {
    private final int action;
    private final ExerciseControlListener host;
    private final Dialog dialog;

    public PreviousExerciseClickListener(ExerciseControlListener host, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                host.target.paused = false;
                host.target.finishText.setBackgroundColor(ContextCompat.getColor(host.target, R.color.green_new));
                host.target.finishText.setText("توقف");
                // On the first item the index stays at 0 and the dialog stays open.
                if (host.target.index > 0) {
                    host.target.index--;
                    // This holds whenever the index was within range before the decrement.
                    if (host.target.index < host.target.exerciseItems.size()) {
                        host.target.timerHandler.removeCallbacks(host.target.timerRunnable);
                        host.target.showExercise((ExerciseItem) host.target.exerciseItems.get(host.target.index));
                        dialog.dismiss();
                    }
                }
                break;
            default:
                // This resumes the timer only when it is not paused.
                if (host.target.mode.equals("timer")) {
                    if (!host.target.paused) {
                        host.target.startTimer();
                    }
                    dialog.dismiss();
                } else if (host.target.mode.equals("count")) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
