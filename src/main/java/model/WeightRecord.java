package model;

/**
 * A row of weight_dorha (database_weight): id, user id, weight, hip (dore_basan), stomach
 * (dore_shekam), chest (dore_sine), leg (dore_ran) and arm (dore_bazo) sizes, time, day
 * (Shamsi date) and addbyjazireh (1 when the app added the row itself).
 */
public class WeightRecord {
    public int id, userId;
    public float weight, butt, stomach, chest, leg, arm;
    public String time, date;
    public int autoAdded;
    /** The date as a yyyyMMdd number, set by the goal report to order the rows. */
    public long timestamp;
}
