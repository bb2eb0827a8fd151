package app.workout.listeners;

/** The screen that hosts a {@link WorkoutAdapter}; the activity logger implements it. */
public interface WorkoutActionListener {
}
