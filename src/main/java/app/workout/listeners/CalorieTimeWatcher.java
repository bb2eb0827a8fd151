/*
 * Recomputes calories as the user types a duration in the workout detail sheet. It parses the
 * minutes from workout.durationInput into workout.touchStartY, then scales the per-hour figure of
 * the selected range of the item at position in workout.filteredWorkouts into workout.touchStartX.
 * It shows the rounded result in subtitleText and rewires saveButton to WorkoutClickListener
 * action 19, whose default branch stores both values. The sheet and its views must already exist;
 * WorkoutItemClickListener action 0 creates them before adding this watcher.
 */
package app.workout.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.ValidatorUtils;
import com.example.jazireh.WorkOut.Workout;

public final class CalorieTimeWatcher implements TextWatcher {
    public final Workout workout;
    /**
     * Index into workout.filteredWorkouts of the item whose ranges drive the calculation, fixed
     * when the sheet opened.
     */
    public final int position;

    public CalorieTimeWatcher(Workout workout, int position) {
        this.workout = workout;
        this.position = position;
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads durationInput directly instead of the CharSequence argument s.
        String timeText = workout.durationInput.getText().toString();
        // Reset first, so text that fails validation leaves the minutes at 0 for a later save.
        workout.touchStartY = 0f;
        if (ValidatorUtils.digit("datDare", timeText)) {
            if (timeText.length() > 0) {
                workout.touchStartY = Float.parseFloat(timeText);
            } else {
                workout.touchStartY = 0f;
            }
            if (workout.touchStartY >= 0f) {
                Log.i("WorkoutRange", "renge: " + workout.selectedItem.reng + "");
                workout.touchStartX = 0f;
                // calories per hour for the selected range, scaled to the entered minutes
                if (workout.selectedItem.reng == 1) {
                    // With range1 "300" and 30 minutes this gives 300 / 60 * 30 = 150, shown as
                    // "150" plus a fixed suffix; a reng value outside 1–4 leaves touchStartX at 0.
                    workout.touchStartX = Float.parseFloat(((WorkoutItem) workout.filteredWorkouts.get(position)).range1) / 60f * workout.touchStartY;
                    Log.i("WorkoutCalorie", "onTextChanged: " + ((WorkoutItem) workout.filteredWorkouts.get(position)).range1 + "mmmm" + (Float.parseFloat(((WorkoutItem) workout.filteredWorkouts.get(position)).range1) / 60f));
                } else if (workout.selectedItem.reng == 2) {
                    workout.touchStartX = Float.parseFloat(((WorkoutItem) workout.filteredWorkouts.get(position)).range2) / 60f * workout.touchStartY;
                } else if (workout.selectedItem.reng == 3) {
                    workout.touchStartX = Float.parseFloat(((WorkoutItem) workout.filteredWorkouts.get(position)).range3) / 60f * workout.touchStartY;
                } else if (workout.selectedItem.reng == 4) {
                    workout.touchStartX = Float.parseFloat(((WorkoutItem) workout.filteredWorkouts.get(position)).range4) / 60f * workout.touchStartY;
                }
                workout.subtitleText.setText(Math.round(workout.touchStartX) + "\u06a9\u0627\u0644\u0631\u06cc");
                // Installed on every valid change; code 19 falls to the default branch, which
                // reads touchStartY and touchStartX from workout as last set here.
                workout.saveButton.setOnClickListener(new WorkoutClickListener(19, this));
            }
        } else {
            new CustomToast(workout, "\u0644\u0637\u0641\u0627 \u0632\u0645\u0627\u0646 \u0641\u0639\u0627\u0644\u06cc\u062a \u0631\u0627 \u062f\u0631\u0633\u062a \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", "den");
        }
    }

    @Override public final void afterTextChanged(Editable s) {}
}
