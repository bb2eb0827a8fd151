package model;

/** A row of ExerciseDatabase's Exercises table. */
public class ExerciseInfo {
    public int id;
    /** The drawable name of the exercise picture. */
    public String imageName;
    public String title, subtitle;
}
