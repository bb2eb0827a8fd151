/*
 * Groups step-detection fields with a static sensitivity shared by all instances.
 * ValviRenClickListener sets that static field to 20, 50, 100, 200 or 400, and it starts at 100.
 */
package app.valviren;

public final class StepCounterState {
    public static float sensitivity = 100;

    public StepSensor stepSensor;
    public float threshold;
    public float[] history;
    public float[] gravityValues;
    public float[] accelValues;
    public float[] magnitudes;
    public int state;
    public int stepCount;
    public long timestamp;
    public int sampleCount;
    public int historyIndex;
    public float lastValue;
}
