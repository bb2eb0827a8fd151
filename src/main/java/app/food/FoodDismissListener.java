/*
 * Refills the food edit dialog each time the dialog it is attached to is dismissed, by calling
 * fillEditDialog on the Food activity.
 */
package app.food;

import android.content.DialogInterface;

import com.example.jazireh.Food.Food;

public final class FoodDismissListener implements DialogInterface.OnDismissListener {
    public final Food food;

    public FoodDismissListener(Food food) {
        this.food = food;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        int i = Food.DEFAULT_INDEX;
        this.food.fillEditDialog();
    }
}
