package model;

/** One value of a report chart: the charts take the list index as x and this value as y. */
public class ChartEntry {
    public float value;
}
