package app.adapters;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.example.jazireh.Exercises.Page5_DoExercise;
import com.example.jazireh.Exercises.Page6_FinishExercise;

import data.ProgramRecord;
import util.StringUtil;

/**
 * Handles the Page5_DoExercise tick runnables.
 * "mode" chooses the branch: 0 = exercise countdown tick, otherwise = workout stopwatch tick.
 */
public final class ExerciseTimerRunnable implements Runnable {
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
                // elsewhere. This includes after the finish page is started.
                exercise.countdownHandler.postDelayed(exercise.countdownRunnable, 1000);
                if (exercise.countdownSeconds >= 1) {
                    // The countdown is decremented before it is formatted. A value of 10 becomes 9
                    // and shows "09 : 00".
                    exercise.countdownText.setText((--exercise.countdownSeconds < 10 ? "0" + exercise.countdownSeconds : UiHelper.appendInt(new StringBuilder(), exercise.countdownSeconds, "")) + " : 00");
                } else {
                    // Calories from the finished exercise are progress times amount. For example,
                    // progress 3 and amount 10 add 30.
                    exercise.totalCalories += ((DayItem) exercise.exercises.get(exercise.currentIndex)).progress * ((DayItem) exercise.exercises.get(exercise.currentIndex)).amount;
                    if (((DayItem) exercise.exercises.get(exercise.currentIndex)).progress == 0)
                        Toast.makeText(exercise, ((DayItem) exercise.exercises.get(exercise.currentIndex)).progress + "کالری 0 است", Toast.LENGTH_SHORT).show();
                    Log.i("tester", "caleri " + ((DayItem) exercise.exercises.get(exercise.currentIndex)).progress + "amount" + ((DayItem) exercise.exercises.get(exercise.currentIndex)).amount);
                    // The index is pre-incremented. When it reaches exercises.size(), the workout
                    // ends and that size is sent as "lastId".
                    if (++exercise.currentIndex < exercise.exercises.size()) {
                        exercise.startExercise((DayItem) exercise.exercises.get(exercise.currentIndex));
                    } else {
                        Intent intent1 = new Intent(exercise, Page6_FinishExercise.class);
                        intent1.putExtra("time", exercise.elapsedTimeText.getText().toString());
                        intent1.putExtra("calory", exercise.totalCalories);
                        intent1.putExtra("lastId", exercise.currentIndex);
                        intent1.putExtra("maxSize", exercise.exercises.size());
                        if (exercise.gender.equals("man")) {
                            if (exercise.dayNumber < 14) {
                                // Needs at least one program record. Days below 14 advance the
                                // day, and day 14 or later updates the program.
                                exercise.programDb.updateDay(((ProgramRecord) exercise.programRecords.get(0)).day);
                            } else if (exercise.dayNumber >= 14) {
                                exercise.programDb.updateProgram(((ProgramRecord) exercise.programRecords.get(0)).id);
                            }
                        } else if (exercise.gender.equals("woman")) {
                            if (exercise.womanStage == 5)
                                exercise.womanDb.saveProgress(Integer.parseInt(exercise.womanProgress));
                        }
                        exercise.startActivity(intent1);
                    }
                }
                break;
            default:
                exercise.stopwatchHandler.postDelayed(exercise.stopwatchRunnable, 1000);
                // secondsPart starts as the total elapsed seconds. The branches below reduce it to
                // the remainder within the current minute.
                exercise.secondsPart = ++exercise.elapsedSeconds;
                // Example: 3725 s gives hours 1 ("01") and remainder 125, then minutes 2 ("02")
                // and seconds 5. The display is "05 : 02 : 01".
                if (exercise.elapsedSeconds >= 3600) {
                    int i1 = exercise.elapsedSeconds / 3600;
                    if (i1 < 10) {
                        exercise.hoursText = UiHelper.concatInt("0", i1);
                    } else {
                        // Hours of 10 or more print without padding, and 100 or more print as
                        // three digits.
                        exercise.hoursText = StringUtil.concat(i1, "");
                    }
                    exercise.secondsPart -= i1 * 3600;
                    if (exercise.secondsPart >= 60) {
                        int i2 = exercise.secondsPart / 60;
                        exercise.secondsPart -= i2 * 60;
                        if (i2 < 10) {
                            exercise.minutesText = UiHelper.concatInt("0", i2);
                        } else {
                            exercise.minutesText = StringUtil.concat(i2, "");
                        }
                    } else {
                        exercise.minutesText = "00";
                    }
                    if (exercise.secondsPart < 10) {
                        exercise.secondsText = "0" + exercise.secondsPart;
                    } else {
                        exercise.secondsText = UiHelper.appendInt(new StringBuilder(), exercise.secondsPart, "");
                    }
                } else if (exercise.elapsedSeconds >= 60) {
                    // Example: 125 s gives minutes 2 and secondsPart 5, so the text is "05 : 02 :
                    // 00".
                    int i1 = exercise.elapsedSeconds / 60;
                    exercise.secondsPart = exercise.elapsedSeconds - i1 * 60;
                    exercise.hoursText = "00";
                    if (i1 < 10) {
                        exercise.minutesText = UiHelper.concatInt("0", i1);
                    } else {
                        exercise.minutesText = StringUtil.concat(i1, "");
                    }
                    if (exercise.secondsPart < 10) {
                        exercise.secondsText = "0" + exercise.secondsPart;
                    } else {
                        exercise.secondsText = UiHelper.appendInt(new StringBuilder(), exercise.secondsPart, "");
                    }
                } else if (exercise.elapsedSeconds < 60) {
                    exercise.hoursText = "00";
                    exercise.minutesText = "00";
                    if (exercise.elapsedSeconds < 10) {
                        // Here secondsPart equals elapsedSeconds, as set above.
                        exercise.secondsText = "0" + exercise.secondsPart;
                    } else {
                        exercise.secondsText = UiHelper.appendInt(new StringBuilder(), exercise.secondsPart, "");
                    }
                }
                // The text is built seconds first, then minutes, then hours.
                exercise.elapsedTimeText.setText(exercise.secondsText + " : " + exercise.minutesText + " : " + exercise.hoursText);
                break;
        }
    }
}
