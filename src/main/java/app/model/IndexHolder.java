/*
 * Immutable holder for a single int value, fixed when constructed.
 */
package app.model;

public final class IndexHolder {
    public final int value;

    public IndexHolder(int value) {
        this.value = value;
    }
}
