/*
 * Recalculates the chosen food's nutrients on every edit of the amount field and clears the
 * calorie text when that field is emptied.
 */
package app.food;

import android.text.Editable;
import android.text.TextWatcher;

import model.Food2;


import com.example.jazireh.Food.Food;

import java.util.ArrayList;
import java.util.List;

public final class FoodSearchTextWatcher implements TextWatcher
{
    /**
     * foodItem and items are passed unchanged to calculateNutrients on each edit.
     */
    public final Food food;
    public final Food2 foodItem;
    public final List items;

    public FoodSearchTextWatcher(Food food, Food2 foodItem, ArrayList items) {
        this.food = food;
        this.foodItem = foodItem;
        this.items = items;
    }

    @Override
    public final void afterTextChanged(Editable paramArg1) {

        Food food = this.food;
        if (food.edgFoodBottomAmount.getText().toString().trim().equals("")) {
            food.txtFoodBottomCalorie.setText("");
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * onTextChanged runs before afterTextChanged, so a cleared field first reaches
     * calculateNutrients as an empty string and then has its calorie text blanked.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String currentText = s.toString().trim();
        int defaultIndex = Food.DEFAULT_INDEX;
        food.calculateNutrients(currentText, foodItem, items);
    }
}
