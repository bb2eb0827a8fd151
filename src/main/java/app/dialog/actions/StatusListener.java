/*
 * Callback invoked when an operation finishes, with no result passed.
 */
package app.dialog.actions;

public interface StatusListener {
    void onComplete();
}
