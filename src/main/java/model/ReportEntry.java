package model;

/** One point of the weight and body-size chart: the Shamsi date and the measured value. */
public class ReportEntry {
    public String date;
    public float value;
}
