package app.food;

/** The screen that owns a food list (DrugsAdapter in food mode): the Food screen. */
public interface FoodHost {
}
