package model;

/** A row of man_img: one exercise of the men's plans, with its kcal per unit by weight band. */
public class MaleExercise {
    public int id;
    /** The drawable name of the exercise picture. */
    public String name;
    public String description;
    /** 0 = timed in seconds, 1 = counted. */
    public int timerCounter;
    public String gift;
    public float calories, calories51to75, calories76to90, calories90;
}
