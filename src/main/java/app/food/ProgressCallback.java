package app.food;

/** Told how a food database sync ended: loadFoods() on success, dismissProgress() on failure. */
public interface ProgressCallback {
    void dismissProgress();

    void loadFoods();
}
