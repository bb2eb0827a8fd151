package model;

/** A row of table_water (the "water" database): glasses of water of one user at a date and time. */
public class WaterRecord {
    public int id, userId, value;
    public String date, time;
}
