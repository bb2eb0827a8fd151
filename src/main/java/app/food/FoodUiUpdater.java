/*
 * Applies a food-count result unless the activity is finishing or destroyed. When the table is
 * empty, it loads from the server if a database sync is running and otherwise shows the no-foods
 * message. When the table has rows, it shows the list and hides the empty view.
 */
package app.food;

import com.example.jazireh.Food.Food;

public final class FoodUiUpdater implements Runnable {
    public final Food food;
    public final boolean hasItems;

    public FoodUiUpdater(Food food, boolean hasItems) {
        this.food = food;
        this.hasItems = hasItems;
    }

    @Override
    public void run() {
        Food food = this.food;
        boolean z = this.hasItems;
        int i = Food.DEFAULT_INDEX;
        if (!food.isFinishing() && !food.isDestroyed()) {
            if (z) {
                boolean z2 = FoodDatabaseSync.syncing;
                boolean z3;
                synchronized (FoodDatabaseSync.class) {
                    // Reads syncing while holding the FoodDatabaseSync class lock, so it sees the
                    // latest value written under that lock.
                    z3 = FoodDatabaseSync.syncing;
                }
                if (z3) {
                    food.loadFoodsFromServer();
                } else {
                    food.showNoFoodsMessage();
                }
            } else {
                food.lnEmptyFFood.setVisibility(8);
                food.reFood.setVisibility(0);
            }
        }
    }
}
