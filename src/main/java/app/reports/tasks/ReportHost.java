package app.reports.tasks;

/** The goal report screen that an ExerciseAdapter of goal charts belongs to. */
public interface ReportHost {
}
