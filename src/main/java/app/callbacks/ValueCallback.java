package app.callbacks;

/** Receives one value computed elsewhere (FoodLoadCallback: the count of stored foods). */
public interface ValueCallback {
    void onResult(Object result);
}
