package model;

/** The glasses of water of one row of table_water, with its date. */
public class DayCount {
    public String date;
    public int count;

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }
}
