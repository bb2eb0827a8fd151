package app.valviren;

/** Marks the step service that a StepCounterState reports its counted steps to. */
public interface StepSensor {
}
