package model;

/** A row of fitness_table: one day of a workout plan, in column order. */
public class DayItem {
    public int id, type, dayId, levelId, numberWorkout, timeWorkout;
    /** Dash-separated exercise ids and amounts, in parallel. */
    public String workoutId, amountId;
    /** 100 once the day is done. */
    public int complete;
    /** Dash-separated 0 (timed) / 1 (counted) per exercise. */
    public String timeOrCount;
}
