/*
 * Handles two kinds of clicks on the food screen, chosen by index. Index 0 validates the edit
 * dialog's eight nutrient fields, copies them into the Food activity, refreshes the summary labels
 * and closes the dialog. Any other index reloads foods from the server when a network is available
 * and otherwise shows a toast. All the state it writes lives on the shared Food instance.
 */
package app.food;

import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.NetworkUtils;
import com.example.jazireh.Food.Food;

public final class FoodClickListener implements View.OnClickListener {
    /**
     * 0 selects the save-edits branch, and every other value selects the reload branch.
     */
    public final int index;
    public final Food food;

    public FoodClickListener(Food food, int index) {
        this.index = index;
        this.food = food;
    }

    @Override
    public void onClick(View view) {
        int i = index;
        Food food = this.food;
        switch (i) {
            case 0:
                // Fields are checked in a fixed order, and the first one for which readValidFloat
                // returns null ends the click, so no nutrient value changes unless all eight
                // parse.
                Float readValidFloat = food.readValidFloat(food.edtEditFiber, "لطفا مقدار فیبر را درست وارد کنید");
                if (readValidFloat == null) {
                    return;
                }
                Float readValidFloat2 = food.readValidFloat(food.edtEditProtein, "لطفا مقدار پروتین را درست وارد کنید");
                if (readValidFloat2 == null) {
                    return;
                }
                Float readValidFloat3 = food.readValidFloat(food.edtEditPureCarb, "لطفا مقدار کرب خالص را درست وارد کنید");
                if (readValidFloat3 == null) {
                    return;
                }
                Float readValidFloat4 = food.readValidFloat(food.edtEditFat, "لطفا مقدار چربی را درست وارد کنید");
                if (readValidFloat4 == null) {
                    return;
                }
                Float readValidFloat5 = food.readValidFloat(food.edtEditSugar, "لطفا مقدار شکر را درست وارد کنید");
                if (readValidFloat5 == null) {
                    return;
                }
                Float readValidFloat6 = food.readValidFloat(food.edtEditSalt, "لطفا مقدار نمک را درست وارد کنید");
                if (readValidFloat6 == null) {
                    return;
                }
                Float readValidFloat7 = food.readValidFloat(food.edtEditSaturatedFat, "لطفا مقدار چربی اشباع را درست وارد کنید");
                if (readValidFloat7 == null) {
                    return;
                }
                Float readValidFloat8 = food.readValidFloat(food.edtEditUnsaturatedFat, "لطفا مقدار چربی غیر اشباع را درست وارد کنید");
                if (readValidFloat8 == null) {
                    return;
                }
                // Values are assigned only after every field has passed, which keeps the stored
                // nutrients consistent with one another.
                food.fiber = readValidFloat.floatValue();
                food.protein = readValidFloat2.floatValue();
                // Total carbs is derived rather than entered: fiber plus pure carb. For example, 3
                // g of fiber and 12 g of pure carb give 15.
                food.totalCarbs = readValidFloat.floatValue() + readValidFloat3.floatValue();
                food.pureCarb = readValidFloat3.floatValue();
                food.fat = readValidFloat4.floatValue();
                food.sugar = readValidFloat5.floatValue();
                food.salt = readValidFloat6.floatValue();
                food.saturatedFat = readValidFloat7.floatValue();
                food.unsaturatedFat = readValidFloat8.floatValue();
                // Each label shows its stored value rounded to two decimals. Sodium is labelled in
                // mg and every other nutrient here in gr.
                food.txtFoodBottomFiber.setText(Food.roundToTwoDecimals(food.fiber) + "gr");
                food.txtFoodBottomFat.setText(Food.roundToTwoDecimals(food.fat) + "gr");
                food.txtFoodBottomPureCarb.setText(Food.roundToTwoDecimals(food.pureCarb) + "gr");
                food.txtFoodBottomProtein.setText(Food.roundToTwoDecimals(food.protein) + "gr");
                food.txtFoodBottomSaturatedFat.setText(Food.roundToTwoDecimals(food.saturatedFat) + "gr");
                food.txtFoodBottomUnsaturatedFat.setText(Food.roundToTwoDecimals(food.unsaturatedFat) + "gr");
                food.txtFoodBottomSugar.setText(Food.roundToTwoDecimals(food.sugar) + "gr");
                food.txtFoodBottomSodium.setText(Food.roundToTwoDecimals(food.salt) + "mg");
                // The dialog is dismissed last, so it closes only after the labels already show
                // the saved values.
                food.editFoodDialog.dismiss();
                return;
            default:
                int i2 = Food.DEFAULT_INDEX;
                // Connectivity is checked first so that loadFoodsFromServer is never called while
                // offline. The offline case only reports the problem through the toast.
                if (NetworkUtils.isOnline(food)) {
                    food.loadFoodsFromServer();
                    return;
                } else {
                    new CustomToast(food, "اتصال اینترنت برقرار نیست", "den");
                    return;
                }
        }
    }
}
