package model;

/** A row of tbl (womenCalory): kcal per unit of one exercise by weight band, timed and counted. */
public class DailyRecord {
    public int workoutId;
    public float cal, cal51to75, cal76to90, cal90;
    public float calCount51to75, calCount76to90, calCount90;
}
