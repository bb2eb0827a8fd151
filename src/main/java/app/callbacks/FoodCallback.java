package app.callbacks;

/** A callback of the food screen with no members of its own (FoodNoopCallback). */
public interface FoodCallback {
}
