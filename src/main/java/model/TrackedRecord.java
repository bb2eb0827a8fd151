package model;

/**
 * One row of tordevikDb for the reports: first is the long-acting insulin (bolandAsar), second
 * the blood sugar (khon), third the short-acting insulin (kotahAsar).
 */
public class TrackedRecord {
    public String date;
    public int first, second, third;

    public String getDate() {
        return date;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }
}
