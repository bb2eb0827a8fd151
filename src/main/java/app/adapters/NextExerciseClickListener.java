/*
 * Handles the two buttons of the dialog passed in, acting on the exercise page held by the host.
 * Action 0 clears the paused state and resets the stop button, then advances the index. If items
 * remain, it shows the next one after removing the pending countdown tick. Past the last item, it
 * records completion and opens the finish page with the same extras the countdown tick sends. Any
 * other action closes the dialog, and in timer mode it first restarts the timer unless paused.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.jazireh.Exercises.Page5_DoExercise;
import com.example.jazireh.Exercises.Page6_FinishExercise;
import com.example.jazireh.R;


/**
 * Next exercise button in page5.
 * "action" chooses branch: 0 = next exercise, otherwise = close the dialog and resume the timer unless paused.
 */
public final class NextExerciseClickListener implements View.OnClickListener {
    private final int action;
    private final ExerciseControlListener host;
    private final Dialog dialog;

    public NextExerciseClickListener(ExerciseControlListener host, Dialog dialog, int action) {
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
                // The index is incremented before the check. After the last item it equals the
                // list size, which is then sent as lastId.
                host.target.index++;
                if (host.target.index < host.target.exerciseItems.size()) {
                    // The pending countdown tick is cleared before the next item is shown.
                    host.target.timerHandler.removeCallbacks(host.target.timerRunnable);
                    host.target.showExercise((ExerciseItem) host.target.exerciseItems.get(host.target.index));
                    dialog.dismiss();
                } else {
                    Intent intent1 = new Intent(host.target, Page6_FinishExercise.class);
                    intent1.putExtra("time", host.target.timeShowText.getText().toString());
                    intent1.putExtra("calory", host.target.totalProgress);
                    intent1.putExtra("lastId", host.target.index);
                    intent1.putExtra("maxSize", host.target.exerciseItems.size());
                    // The same completion rules as the countdown tick apply. For men, the level
                    // picks day-based or id-based completion of the first model. For women,
                    // progress is saved only at level 5.
                    if (host.target.type.equals("man")) {
                        if (host.target.lvlmard < 14) {
                            host.target.dbf.completeFitnessByDay(host.target.dbfModels.get(0).dayId);
                        } else if (host.target.lvlmard >= 14) {
                            host.target.dbf.markFitnessComplete(host.target.dbfModels.get(0).id);
                        }
                    } else if (host.target.type.equals("woman")) {
                        if (host.target.lvlzan == 5)
                            host.target.db.saveProgress(Integer.parseInt(host.target.womanDayId));
                    }
                    dialog.dismiss();
                    host.target.startActivity(intent1);
                }
                break;
            default:
                // In any mode other than "timer" or "count", the dialog stays open.
                if (host.target.mode.equals("timer")) {
                    if (host.target.paused) {
                        dialog.dismiss();
                    } else {
                        host.target.startTimer();
                        dialog.dismiss();
                    }
                } else if (host.target.mode.equals("count")) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
