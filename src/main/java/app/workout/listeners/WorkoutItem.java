package app.workout.listeners;

/** A row of fw.db's workout_table: an activity with its kcal per hour for four weight bands. */
public class WorkoutItem {
    public int id;
    public String name, category;
    public String range1, range2, range3, range4;
    /** "1" when liked. */
    public String bookmark;
    /** "100" for an activity the user added. */
    public String otherName;
}
