/*
 * Drives the two one-second ticks of the exercise page, reading and writing that page's fields
 * directly. In mode 0 it counts the current item's remaining time down. When that time runs out,
 * it adds the item's progress times amount to the total and moves to the next item. After the last
 * item, it records completion and opens the finish page. In any other mode it counts elapsed
 * seconds up and writes them to the stopwatch label as seconds, minutes and hours. Each tick
 * reposts its own runnable on the page's handler before it does its work.
 */
package app.adapters;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.example.jazireh.Exercises.Page5_DoExercise;
import com.example.jazireh.Exercises.Page6_FinishExercise;


/**
 * Handles the Page5_DoExercise tick runnables.
 * "mode" chooses the branch: 0 = exercise countdown tick, otherwise = workout stopwatch tick.
 */
public final class ExerciseTimerRunnable implements Runnable {
    /**
     * Chosen once at construction, so each instance only ever runs one of the two branches.
     */
    private final int mode;
    private final Page5_DoExercise exercise;

    public ExerciseTimerRunnable(Page5_DoExercise exercise, int mode) {
        this.mode = mode;
        this.exercise = exercise;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // The tick is reposted first, so it keeps firing every second until it is removed
                // elsewhere. It is removed here when the finish page is started.
                exercise.timerHandler.postDelayed(exercise.timerRunnable, 1000);
                if (exercise.remainingTime >= 1) {
                    // The count is decremented before it is shown. For example, 10 becomes 9 and
                    // the label reads "09 : 00". Once it reaches 0, the next tick takes the else
                    // branch.
                    exercise.amountText.setText((--exercise.remainingTime < 10 ? "0" + exercise.remainingTime : UiHelper.appendIntAndString(new StringBuilder(), exercise.remainingTime, "")) + " : 00");
                } else {
                    // The current item's progress is weighted by its amount. An item with progress
                    // 3 and amount 20 adds 60.
                    exercise.totalProgress += ((ExerciseItem) exercise.exerciseItems.get(exercise.index)).progress * ((ExerciseItem) exercise.exerciseItems.get(exercise.index)).amount;
                    if (((ExerciseItem) exercise.exerciseItems.get(exercise.index)).progress == 0)
                        Toast.makeText(exercise, ((ExerciseItem) exercise.exerciseItems.get(exercise.index)).progress + "کالری 0 است", Toast.LENGTH_SHORT).show();
                    Log.i("tester", "caleri " + ((ExerciseItem) exercise.exerciseItems.get(exercise.index)).progress + "amount" + ((ExerciseItem) exercise.exerciseItems.get(exercise.index)).amount);
                    // The index is advanced before the size check. After the last item it equals
                    // the list size, and that value is sent as lastId.
                    if (++exercise.index < exercise.exerciseItems.size()) {
                        exercise.showExercise((ExerciseItem) exercise.exerciseItems.get(exercise.index));
                    } else {
                        Intent intent1 = new Intent(exercise, Page6_FinishExercise.class);
                        // The stopwatch label text is passed on as it is. The finish page later
                        // splits it on ":".
                        intent1.putExtra("time", exercise.timeShowText.getText().toString());
                        intent1.putExtra("calory", exercise.totalProgress);
                        intent1.putExtra("lastId", exercise.index);
                        intent1.putExtra("maxSize", exercise.exerciseItems.size());
                        // Completion is recorded by gender and level. For men, levels below 14 are
                        // completed by the first model's day id, and higher levels by its id. For
                        // women, progress is saved only at level 5.
                        if (exercise.type.equals("man")) {
                            if (exercise.lvlmard < 14) {
                                exercise.dbf.completeFitnessByDay(exercise.dbfModels.get(0).dayId);
                            } else if (exercise.lvlmard >= 14) {
                                exercise.dbf.markFitnessComplete(exercise.dbfModels.get(0).id);
                            }
                        } else if (exercise.type.equals("woman")) {
                            if (exercise.lvlzan == 5)
                                exercise.db.saveProgress(Integer.parseInt(exercise.womanDayId));
                        }
                        // The tick reposted at the top is removed before the finish page starts,
                        // so the countdown stops there.
                        exercise.timerHandler.removeCallbacks(exercise.timerRunnable);
                        exercise.startActivity(intent1);
                    }
                }
                break;
            default:
                // The stopwatch reposts itself every second, independent of the countdown.
                exercise.resumeHandler.postDelayed(exercise.resumeRunnable, 1000);
                // cs starts as the total elapsed seconds. The branches below reduce it to
                // the remainder within the current minute.
                exercise.cs = ++exercise.countresume;
                // Elapsed seconds of an hour or more are split into hours, minutes and seconds.
                // For example, 3725 gives hours 1, a remainder of 125, minutes 2 and seconds 5, so
                // the label reads "05 : 02 : 01".
                if (exercise.countresume >= 3600) {
                    int i1 = exercise.countresume / 3600;
                    if (i1 < 10) {
                        exercise.hs = UiHelper.concatInt("0", i1);
                    } else {
                        exercise.hs = String.valueOf(i1);
                    }
                    exercise.cs -= i1 * 3600;
                    if (exercise.cs >= 60) {
                        int i2 = exercise.cs / 60;
                        exercise.cs -= i2 * 60;
                        if (i2 < 10) {
                            exercise.ms = UiHelper.concatInt("0", i2);
                        } else {
                            exercise.ms = String.valueOf(i2);
                        }
                    } else {
                        // Under a full minute is left after the hours are removed, as with 3605.
                        exercise.ms = "00";
                    }
                    if (exercise.cs < 10) {
                        exercise.ss = "0" + exercise.cs;
                    } else {
                        exercise.ss = UiHelper.appendIntAndString(new StringBuilder(), exercise.cs, "");
                    }
                } else if (exercise.countresume >= 60) {
                    // Example: 125 s gives minutes 2 and cs 5, so the text is "05 : 02 :
                    // 00".
                    int i1 = exercise.countresume / 60;
                    exercise.cs = exercise.countresume - i1 * 60;
                    exercise.hs = "00";
                    if (i1 < 10) {
                        exercise.ms = UiHelper.concatInt("0", i1);
                    } else {
                        exercise.ms = String.valueOf(i1);
                    }
                    if (exercise.cs < 10) {
                        exercise.ss = "0" + exercise.cs;
                    } else {
                        exercise.ss = UiHelper.appendIntAndString(new StringBuilder(), exercise.cs, "");
                    }
                } else if (exercise.countresume < 60) {
                    exercise.hs = "00";
                    exercise.ms = "00";
                    if (exercise.countresume < 10) {
                        // Here cs equals countresume, as set above.
                        exercise.ss = "0" + exercise.cs;
                    } else {
                        exercise.ss = UiHelper.appendIntAndString(new StringBuilder(), exercise.cs, "");
                    }
                }
                // The order is seconds first, then minutes, then hours.
                exercise.timeShowText.setText(exercise.ss + " : " + exercise.ms + " : " + exercise.hs);
                break;
        }
    }
}
