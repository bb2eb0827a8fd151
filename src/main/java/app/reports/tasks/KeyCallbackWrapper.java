package app.reports.tasks;

import android.view.KeyEvent;

import app.callbacks.CallbackProvider;

/**
 * It only stores the callback it is given. No null check is made.
 */
public final class KeyCallbackWrapper implements CallbackProvider {
    public final KeyEvent.Callback callback;
    public KeyCallbackWrapper(KeyEvent.Callback callback) {
        super();
        this.callback = callback;
    }
}
