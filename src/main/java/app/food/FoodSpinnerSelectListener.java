/*
 * Recomputes nutrients whenever the user picks a spinner entry, using the amount currently typed
 * in edgFoodBottomAmount along with the stored food and items.
 */
package app.food;

import android.view.View;
import android.widget.AdapterView;

import model.Food2;

import com.example.jazireh.Food.Food;

import java.util.ArrayList;
import java.util.List;

public final class FoodSpinnerSelectListener implements AdapterView.OnItemSelectedListener
{
    public final Food food;
    public final Food2 foodItem;
    public final List items;

    public FoodSpinnerSelectListener(Food food, Food2 foodItem, ArrayList items) {
        this.food = food;
        this.foodItem = foodItem;
        this.items = items;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            // Negative positions are skipped; any real selection recalculates with the trimmed
            // amount text.
            if (position >= 0) {

                Food food = this.food;
                food.calculateNutrients(food.edgFoodBottomAmount.getText().toString().trim(), foodItem, items);
            }

    }

    /**
     * Losing the selection leaves the last computed values in place.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
