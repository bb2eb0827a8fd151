package model;

/** A row of ExerciseDatabase's PlanExTable: one exercise of a women's routine. */
public class WomanExercise {
    public int id, planId;
    public String exerciseId, amount;
}
