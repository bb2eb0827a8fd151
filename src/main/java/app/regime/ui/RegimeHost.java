package app.regime.ui;

/** The diet screen as its rows see it: opens the edit sheet of one logged item. */
public interface RegimeHost {
    void showEditSheet(int id, String foodName, boolean fromCalories);
}
