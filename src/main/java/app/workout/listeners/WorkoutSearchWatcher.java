package app.workout.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.example.jazireh.WorkOut.Workout;

public final class WorkoutSearchWatcher implements TextWatcher {
    public final Workout workout;

    public WorkoutSearchWatcher(Workout workout) {
        this.workout = workout;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String searchedText = workout.searchInput.getText().toString().trim();
        // A variant that is not produced stays "", and "" turns off its prefix test and its
        // highlight below.
        String searchedTextAlef = "";
        String searchedTextSpace = "";
        String searchedTextAlefSpace = "";
        if (!searchedText.equals("")) {
            // An empty query skips every search, so filteredWorkouts keeps its previous contents
            // and is only reordered below.
            workout.filteredWorkouts = workout.databaseHelper.searchWorkouts(searchedText.trim());
            if (searchedText.contains("\u0627") && searchedText.startsWith("\u0627")) {
                searchedTextAlef = searchedText.replaceFirst("\u0627", "\u0622");
                workout.filteredWorkouts.addAll(workout.databaseHelper.searchWorkouts(searchedTextAlef));
            }
            if (searchedText.contains(" ") | searchedTextAlef.contains(" ")) {
                searchedTextSpace = searchedText.replace(" ", "");
                workout.filteredWorkouts.addAll(workout.databaseHelper.searchWorkouts(searchedTextSpace));
                if (!searchedTextAlef.equals("")) {
                    searchedTextAlefSpace = searchedTextAlef.replace(" ", "");
                    workout.filteredWorkouts.addAll(workout.databaseHelper.searchWorkouts(searchedTextAlefSpace));
                }
            }
        }
        // allWorkoutItems and tempWorkouts are scratch lists for the partition and end up empty.
        workout.allWorkoutItems.clear();
        workout.tempWorkouts.clear();
        // matches come first, the rest keeps its order behind them
        for (int i = 0; i < workout.filteredWorkouts.size(); i++) {
            // With an empty query every trimmed name starts with "", so all entries land in the
            // first group and the order stays unchanged.
            if (((WorkoutItem) workout.filteredWorkouts.get(i)).name.trim().startsWith(searchedText)) {
                workout.allWorkoutItems.add((WorkoutItem) workout.filteredWorkouts.get(i));
                Log.i("WorkoutSearch", searchedText + "onTextChanged: " + ((WorkoutItem) workout.filteredWorkouts.get(i)).name);
            } else if (!searchedTextAlef.equals("") && ((WorkoutItem) workout.filteredWorkouts.get(i)).name.trim().startsWith(searchedTextAlef)) {
                workout.allWorkoutItems.add((WorkoutItem) workout.filteredWorkouts.get(i));
            } else if (!searchedTextSpace.equals("") && ((WorkoutItem) workout.filteredWorkouts.get(i)).name.trim().startsWith(searchedTextSpace)) {
                workout.allWorkoutItems.add((WorkoutItem) workout.filteredWorkouts.get(i));
            } else if (!searchedTextAlefSpace.equals("") && ((WorkoutItem) workout.filteredWorkouts.get(i)).name.trim().startsWith(searchedTextAlefSpace)) {
                workout.allWorkoutItems.add((WorkoutItem) workout.filteredWorkouts.get(i));
            } else {
                workout.tempWorkouts.add((WorkoutItem) workout.filteredWorkouts.get(i));
            }
        }
        workout.allWorkoutItems.addAll(workout.tempWorkouts);
        workout.tempWorkouts.clear();
        workout.filteredWorkouts.clear();
        // The same list object is refilled rather than replaced, so code holding
        // workout.filteredWorkouts, such as WorkoutItemClickListener action 0, sees the order the
        // new adapter shows.
        workout.filteredWorkouts.addAll(workout.allWorkoutItems);
        workout.allWorkoutItems.clear();
        // A new adapter over filteredWorkouts is built on every change of the text.
        WorkoutAdapter foodAdapter = new WorkoutAdapter(workout, workout.filteredWorkouts, workout);
        workout.workoutList.setAdapter(foodAdapter);
        if (!searchedText.equals("")) {
            foodAdapter.highlighter.params.searchText = searchedText;
        }
        if (!searchedTextAlef.equals("")) {
            foodAdapter.highlighter.params.alternateSearchText = searchedTextAlef;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {}
}
