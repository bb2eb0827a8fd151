/*
 * Callback contract reporting a chosen list position together with its name.
 */
package app.regime.ui;

public interface OnSelectionListener {
    void onSelected(int selected, String name);
}
