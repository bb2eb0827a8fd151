package app.regime.ui;

import android.view.View;
import android.widget.EditText;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.ValidatorUtils;
import com.example.jazireh.Regime.Regime_getdata;

import t5.h_2;

/**
 * Saves the edited entry when the dialog's confirm button is clicked. Mode 0 checks the input with
 * the validator and writes both regimeItems and foodList, while any other mode writes foodList
 * alone. The typed text is never written itself: the stored values come from the first entries of
 * the lists, which AmountTextWatcher2 updates while typing.
 */
public final class RegimeEditClickListener implements View.OnClickListener {

    public final int mode;


    public final Regime_getdata regime;
    public final EditText input;
    public final h_2 dialog;

    public RegimeEditClickListener(Regime_getdata regime,
                            EditText input,
                            h_2 dialog,int mode) {
        this.mode=mode;
this.regime = regime;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any mode other than 0 takes the default branch.
        switch (mode){
            case 0:
        // Whitespace-only text passes this length check. Mode 0 then trims it before validating.
        if (input.getText().toString().length() > 0) {
            if (ValidatorUtils.digit("datDare", input.getText().toString().toString().trim())) {
                // If regimeItems or foodList is empty, nothing is saved, no toast is shown and the
                // dialog stays open.
                if (regime.regimeItems.size() > 0) {
                    // The id is passed as a string, so an id of 42 becomes "42".
                    regime.regimeDetailDatabase.v(
                            new StringBuilder()
                                    .append(regime.regimeItems.get(0).id)
                                    .append("")
                                    .toString(),
                            regime.regimeItems.get(0).name,
                            regime.regimeItems.get(0).category,
                            regime.regimeItems.get(0).image,
                            regime.regimeItems.get(0).note,
                            regime.regimeItems.get(0).weight);


                    // The success toast, the refresh and the dismiss all sit inside this check. A
                    // save that skips it leaves the dialog open without feedback.
                    if (regime.foodList.size() > 0) {
                        // Weight is divided by 1000 before storing, so 2500 is written as 2.5.
                        regime. caloriDatabase.w(
                                regime.foodList.get(0).amount,
                                regime.foodList.get(0).kcal,
                                regime.foodList.get(0).protein,
                                regime.foodList.get(0).fat,
                                regime.foodList.get(0).carbs,
                                regime.foodList.get(0).fiber,
                                regime.foodList.get(0).weight / 1000.0F,
                                regime.foodList.get(0).calcium,
                                regime.foodList.get(0).iron,
                                regime.foodList.get(0).vitaminA,
                                regime.foodList.get(0).vitaminB1,
                                regime.foodList.get(0).vitaminB2,
                                regime.foodList.get(0).vitaminB3,
                                regime.foodList.get(0).vitaminC,
                                regime.foodList.get(0).vitaminD,
                                regime.foodList.get(0).vitaminE,
                                regime.foodList.get(0).vitaminK,
                                regime.foodList.get(0).zinc,
                                regime.foodList.get(0).magnesium,
                                regime.foodList.get(0).phosphorus,
                                regime.foodList.get(0).potassium,
                                regime.foodList.get(0).copper,
                                regime.foodList.get(0).selenium,
                                regime.foodList.get(0).manganese,
                                regime.foodList.get(0).iodine,
                                regime.foodList.get(0).folate,
                                regime.foodList.get(0).biotin,
                                regime.foodList.get(0).cholesterol,
                                regime.foodList.get(0).water,
                                regime.foodList.get(0).ash,
                                regime.foodList.get(0).id);

                        new CustomToast(regime, "با موفقیت ویرایش شد", "acc");
                        // Views are refreshed before the dialog closes, so the list behind it
                        // already shows the saved values.
                        regime.refreshRegimeViews();
                        dialog.dismiss();
                    }
                }
            } else {
                // A validator rejection keeps the dialog open so the value can be corrected.
                new CustomToast(regime, "مقدار کم تر از یک را به شکل 0.10 وارد کنید", "den");

            }
        } else {
            new CustomToast(regime, "لطفا یک مقدار وارد کنید", "den");

        }
        break;
            default:
                // This branch has no validator call, so any non-empty text leads to a save.
                if (input.getText().toString().length() > 0) {

                    // Same write as in mode 0, but regimeItems is neither required nor written.
                    if (regime.foodList.size() > 0) {
                        regime. caloriDatabase.w(
                                regime.foodList.get(0).amount,
                                regime.foodList.get(0).kcal,
                                regime.foodList.get(0).protein,
                                regime.foodList.get(0).fat,
                                regime.foodList.get(0).carbs,
                                regime.foodList.get(0).fiber,
                                regime.foodList.get(0).weight / 1000.0F,
                                regime.foodList.get(0).calcium,
                                regime.foodList.get(0).iron,
                                regime.foodList.get(0).vitaminA,
                                regime.foodList.get(0).vitaminB1,
                                regime.foodList.get(0).vitaminB2,
                                regime.foodList.get(0).vitaminB3,
                                regime.foodList.get(0).vitaminC,
                                regime.foodList.get(0).vitaminD,
                                regime.foodList.get(0).vitaminE,
                                regime.foodList.get(0).vitaminK,
                                regime.foodList.get(0).zinc,
                                regime.foodList.get(0).magnesium,
                                regime.foodList.get(0).phosphorus,
                                regime.foodList.get(0).potassium,
                                regime.foodList.get(0).copper,
                                regime.foodList.get(0).selenium,
                                regime.foodList.get(0).manganese,
                                regime.foodList.get(0).iodine,
                                regime.foodList.get(0).folate,
                                regime.foodList.get(0).biotin,
                                regime.foodList.get(0).cholesterol,
                                regime.foodList.get(0).water,
                                regime.foodList.get(0).ash,
                                regime.foodList.get(0).id);

                        new CustomToast(regime, "با موفقیت ویرایش شد", "acc");
                        regime.refreshRegimeViews();
                        dialog.dismiss();

                    }
                } else {
                    new CustomToast(regime, "لطفا یک مقدار وارد کنید", "den");

                }
                break;
        }
    }
}
