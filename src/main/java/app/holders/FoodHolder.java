package app.holders;

import com.example.jazireh.Food.Food;

/** Holds the food screen for a callback that outlives a request. */
public final class FoodHolder {
    public final Food food;

    public FoodHolder(Food food) {
        this.food = food;
    }
}
