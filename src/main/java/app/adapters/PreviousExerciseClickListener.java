package app.adapters;

import android.app.Dialog;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.jazireh.Exercises.Page5_DoExercise;
import com.example.jazireh.R;

/**
 * Previous exercise button in page5.
 * "action" chooses branch: 0 = previous exercise, otherwise = close the dialog and resume the timer.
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
                // The pause is cleared even at the first exercise, where nothing else happens and
                // the dialog stays open.
                host.page.isPaused = false;
                host.page.pauseButton.setBackgroundColor(ContextCompat.getColor(host.page, R.color.green_new));
                host.page.pauseButton.setText("توقف");
                // Index 0 is the lower bound, so the index never goes below it.
                if (host.page.currentIndex > 0) {
                    host.page.currentIndex--;
                    if (host.page.currentIndex < host.page.exercises.size()) {
                        // Drops the pending countdown tick before the previous exercise is shown.
                        host.page.countdownHandler.removeCallbacks(host.page.countdownRunnable);
                        Page5_DoExercise.showExercise(host.page, (DayItem) host.page.exercises.get(host.page.currentIndex));
                        dialog.dismiss();
                    }
                }
                break;
            default:
                // Unlike the next-exercise listener, this resumes the timer without checking
                // isPaused.
                if (host.page.exerciseMode.equals("timer")) {
                    host.page.resumeTimer();
                    dialog.dismiss();
                } else if (host.page.exerciseMode.equals("count")) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
