package model;

/** One point of a pregnancy chart line. */
public class ChartPoint {
    public double x, y;
}
