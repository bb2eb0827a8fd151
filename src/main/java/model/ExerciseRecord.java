package model;

/** A row of kids: one kids' exercise. */
public class ExerciseRecord {
    public int id;
    public String name, description, img;
    public int level;
}
