package app.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.jazireh.Exercises.Page5_DoExercise;
import com.example.jazireh.Exercises.Page6_FinishExercise;
import com.example.jazireh.R;

import data.ProgramRecord;

/**
 * Next exercise button in page5.
 * "action" chooses branch: 0 = next exercise, otherwise = close the dialog and resume the timer unless paused.
 */
public final class NextExerciseClickListener implements View.OnClickListener {
    private final int action;
    private final ExerciseControlListener host;
    private final Dialog dialog;

    /**
     * The host supplies the page whose state this listener reads and changes. The dialog is closed
     * only on the paths that leave or resume it.
     */
    public NextExerciseClickListener(ExerciseControlListener host, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Going to the next exercise always clears the pause and restores the running
                // label and colour, even on the last exercise.
                host.page.isPaused = false;
                host.page.pauseButton.setBackgroundColor(ContextCompat.getColor(host.page, R.color.green_new));
                host.page.pauseButton.setText("توقف");
                // The index is increased before the bounds check. After the last exercise it
                // equals exercises.size(), and that value is sent as "lastId".
                host.page.currentIndex++;
                if (host.page.currentIndex < host.page.exercises.size()) {
                    // Drops the pending countdown tick before the next exercise is shown.
                    host.page.countdownHandler.removeCallbacks(host.page.countdownRunnable);
                    Page5_DoExercise.showExercise(host.page, (DayItem) host.page.exercises.get(host.page.currentIndex));
                    dialog.dismiss();
                } else {
                    Intent intent1 = new Intent(host.page, Page6_FinishExercise.class);
                    intent1.putExtra("time", host.page.elapsedTimeText.getText().toString());
                    intent1.putExtra("calory", host.page.totalCalories);
                    intent1.putExtra("lastId", host.page.currentIndex);
                    intent1.putExtra("maxSize", host.page.exercises.size());
                    if (host.page.gender.equals("man")) {
                        if (host.page.dayNumber < 14) {
                            // The first program record must exist. Days below 14 advance the day,
                            // and day 14 or later updates the program.
                            host.page.programDb.updateDay(((ProgramRecord) host.page.programRecords.get(0)).day);
                        } else if (host.page.dayNumber >= 14) {
                            host.page.programDb.updateProgram(((ProgramRecord) host.page.programRecords.get(0)).id);
                        }
                    } else if (host.page.gender.equals("woman")) {
                        if (host.page.womanStage == 5)
                            host.page.womanDb.saveProgress(Integer.parseInt(host.page.womanProgress));
                    }
                    // The dialog is dismissed before the finish page starts.
                    dialog.dismiss();
                    host.page.startActivity(intent1);
                }
                break;
            default:
                // The timer is resumed only if the user had not paused it. A mode other than
                // "timer" or "count" leaves the dialog open.
                if (host.page.exerciseMode.equals("timer")) {
                    if (host.page.isPaused) {
                        dialog.dismiss();
                    } else {
                        host.page.resumeTimer();
                        dialog.dismiss();
                    }
                } else if (host.page.exerciseMode.equals("count")) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
