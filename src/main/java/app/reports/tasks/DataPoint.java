package app.reports.tasks;

/**
 * Holds a value together with its label and timestamp.
 */
public final class DataPoint {
    /**
     * Until set, timestamp and value are 0 and label is null.
     */
    public long timestamp;
    public float value;
    public String label;
}
