/*
 * Keeps the activity's current meal in step with whichever meal spinner fired and redraws the
 * matching icon. Action 0 reads spnMealType and updates the main meal icon; any other action reads
 * mealSpinner from the free-entry sheet and updates the secondary icon. Both spinners write the
 * same shared currentMeal field on Food.
 */
package app.food;

import android.view.View;
import android.widget.AdapterView;

import com.example.jazireh.Food.Food;

public final class FoodMealSelectListener implements AdapterView.OnItemSelectedListener
{
    public final int action;
    public final Food food;

    public FoodMealSelectListener(Food food, int action) {
        this.action = action;
        this.food = food;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        int action = this.action;
        Food food = this.food;
        switch (action) {

            case 0:

                // Stores the selected label text rather than its position.
                food.currentMeal =food.spnMealType.getSelectedItem().toString();
                Food.loadMealIcon(food, food.currentMeal);
                break;

            default:
                food.currentMeal =food.mealSpinner.getSelectedItem().toString();
                Food.loadSecondaryMealIcon(food, food.currentMeal);
                break;
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {


        // With no selection, currentMeal is left unchanged and only the icon is redrawn from it.
        int action = this.action;
        Food food = this.food;
        switch (action) {

            case 0:
                Food.loadMealIcon(food, food.currentMeal);
                break;

            default:
                Food.loadSecondaryMealIcon(food, food.currentMeal);
                break;
        }
    }
}
