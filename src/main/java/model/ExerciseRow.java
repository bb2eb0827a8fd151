package model;

/** A row of ExerciseDatabase's DayExTable: one exercise of one day of the 14-day plan. */
public class ExerciseRow {
    public int id, planId;
    public String day;
    /** "100" once the day is done. */
    public String status;
    public String exerciseId, amount;
}
