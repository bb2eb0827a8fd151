/*
 * Exercise record, where a unitType of 0 makes ExerciseAdapter show the amount as seconds.
 */
package app.adapters;

public final class ExerciseItem {

    public String title;
    public int amount;
    public String imageName;
    public String subtitle;
    public int unitType;
    public float progress;
}
