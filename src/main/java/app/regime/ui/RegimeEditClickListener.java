/*
 * Saves an edited food entry when the user confirms a bottom-sheet dialog, then reports the result
 * with a CustomToast. The mode chosen at construction picks the path. Mode 0 validates the typed
 * amount and writes both the diet entry and its nutrient row. Any other mode only checks that some
 * text was typed and writes the nutrient row alone. The saved values come from the first elements
 * of the shared regime's editDietList and editCaloryList, which AmountTextWatcher2 fills as the
 * amount changes, not from the text field itself.
 */
package app.regime.ui;

import android.view.View;
import android.widget.EditText;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.ValidatorUtils;
import com.example.jazireh.Regime.Regime_getdata;

import model.BackupFull;
import model.Food2;
import model.FoodEntry;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Each instance is set up once for a dialog; its fields are final and it keeps no state of its own
 * between clicks.
 */
public final class RegimeEditClickListener implements View.OnClickListener {

    /**
     * 0 selects the validated path that also updates the diet entry; every other value falls
     * through to the default branch.
     */
    public final int mode;


    public final Regime_getdata regime;
    /**
     * Only the length of this field's text is used, plus the digit check in mode 0; this class
     * never saves the typed value itself.
     */
    public final EditText input;
    public final BottomSheetDialog dialog;

    public RegimeEditClickListener(Regime_getdata regime,
                            EditText input,
                            BottomSheetDialog dialog,int mode) {
        this.mode=mode;
this.regime = regime;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:
        // With empty input, nothing is written and the 'den' toast at the end of this branch is
        // shown.
        if (input.getText().toString().length() > 0) {
            // ValidatorUtils.digit is called with the tag "datDare" and the trimmed text. A false
            // result shows a 'den' toast and stops before any write.
            if (ValidatorUtils.digit("datDare", input.getText().toString().toString().trim())) {
                // If editDietList is empty, the click has no visible effect: nothing is written,
                // no toast appears and the dialog stays open.
                if (regime.editDietList.size() > 0) {
                    // The entry id is turned into a string by appending an empty string; the other
                    // fields of the first diet entry are passed unchanged.
                    regime.WHolDatabase.updateDietEntryCalory(
                            new StringBuilder()
                                    .append(((FoodEntry) regime.editDietList.get(0)).id)
                                    .append("")
                                    .toString(),
                            ((FoodEntry) regime.editDietList.get(0)).foodIds,
                            ((FoodEntry) regime.editDietList.get(0)).foodNames,
                            ((FoodEntry) regime.editDietList.get(0)).gramEat,
                            ((FoodEntry) regime.editDietList.get(0)).vahedEat,
                            ((FoodEntry) regime.editDietList.get(0)).calory);


                    // This write runs after the diet update, and the success toast, refresh and
                    // dismiss all sit inside it. An empty editCaloryList therefore leaves the diet
                    // entry saved but the dialog open with no message.
                    if (regime.editCaloryList.size() > 0) {
                        // The arguments follow the BackupFull field order with id last. Only salt
                        // is divided by 1000 on the way in, so 2500 is stored as 2.5.
                        regime.caliDatabase.updateUserCalori(
                                ((BackupFull) regime.editCaloryList.get(0)).energy,
                                ((BackupFull) regime.editCaloryList.get(0)).protein,
                                ((BackupFull) regime.editCaloryList.get(0)).carb,
                                ((BackupFull) regime.editCaloryList.get(0)).fibre,
                                ((BackupFull) regime.editCaloryList.get(0)).fat,
                                ((BackupFull) regime.editCaloryList.get(0)).sugar,
                                ((BackupFull) regime.editCaloryList.get(0)).salt / 1000.0F,
                                ((BackupFull) regime.editCaloryList.get(0)).cholesterol,
                                ((BackupFull) regime.editCaloryList.get(0)).sodium,
                                ((BackupFull) regime.editCaloryList.get(0)).potassium,
                                ((BackupFull) regime.editCaloryList.get(0)).phosphorus,
                                ((BackupFull) regime.editCaloryList.get(0)).iron,
                                ((BackupFull) regime.editCaloryList.get(0)).calcium,
                                ((BackupFull) regime.editCaloryList.get(0)).magnesium,
                                ((BackupFull) regime.editCaloryList.get(0)).copper,
                                ((BackupFull) regime.editCaloryList.get(0)).zinc,
                                ((BackupFull) regime.editCaloryList.get(0)).selenium,
                                ((BackupFull) regime.editCaloryList.get(0)).vitaminC,
                                ((BackupFull) regime.editCaloryList.get(0)).biotin,
                                ((BackupFull) regime.editCaloryList.get(0)).folicAcid,
                                ((BackupFull) regime.editCaloryList.get(0)).pantothenicAcid,
                                ((BackupFull) regime.editCaloryList.get(0)).b1,
                                ((BackupFull) regime.editCaloryList.get(0)).b2,
                                ((BackupFull) regime.editCaloryList.get(0)).b3,
                                ((BackupFull) regime.editCaloryList.get(0)).b6,
                                ((BackupFull) regime.editCaloryList.get(0)).b12,
                                ((BackupFull) regime.editCaloryList.get(0)).vitaminA,
                                ((BackupFull) regime.editCaloryList.get(0)).vitaminD,
                                ((BackupFull) regime.editCaloryList.get(0)).vitaminE,
                                ((BackupFull) regime.editCaloryList.get(0)).vitaminK,
                                ((BackupFull) regime.editCaloryList.get(0)).id);

                        new CustomToast(regime, "با موفقیت ویرایش شد", "acc");
                        // The refresh is called only after both writes have been issued.
                        regime.refreshRegimeViews();
                        // Dismissing comes last, so on every failure path the dialog stays open
                        // and the user can correct the input.
                        dialog.dismiss();
                    }
                }
            } else {
                new CustomToast(regime, "مقدار کم تر از یک را به شکل 0.10 وارد کنید", "den");

            }
        } else {
            new CustomToast(regime, "لطفا یک مقدار وارد کنید", "den");

        }
        break;
            default:
                // This branch skips ValidatorUtils.digit and the diet entry update, so any
                // non-empty text lets the nutrient row be saved.
                if (input.getText().toString().length() > 0) {

                    // With an empty editCaloryList, nothing is written and no toast appears, even
                    // though the input was non-empty.
                    if (regime.editCaloryList.size() > 0) {
                        // The arguments match the mode 0 write, including salt divided by 1000.
                        regime.caliDatabase.updateUserCalori(
                                ((BackupFull) regime.editCaloryList.get(0)).energy,
                                ((BackupFull) regime.editCaloryList.get(0)).protein,
                                ((BackupFull) regime.editCaloryList.get(0)).carb,
                                ((BackupFull) regime.editCaloryList.get(0)).fibre,
                                ((BackupFull) regime.editCaloryList.get(0)).fat,
                                ((BackupFull) regime.editCaloryList.get(0)).sugar,
                                ((BackupFull) regime.editCaloryList.get(0)).salt / 1000.0F,
                                ((BackupFull) regime.editCaloryList.get(0)).cholesterol,
                                ((BackupFull) regime.editCaloryList.get(0)).sodium,
                                ((BackupFull) regime.editCaloryList.get(0)).potassium,
                                ((BackupFull) regime.editCaloryList.get(0)).phosphorus,
                                ((BackupFull) regime.editCaloryList.get(0)).iron,
                                ((BackupFull) regime.editCaloryList.get(0)).calcium,
                                ((BackupFull) regime.editCaloryList.get(0)).magnesium,
                                ((BackupFull) regime.editCaloryList.get(0)).copper,
                                ((BackupFull) regime.editCaloryList.get(0)).zinc,
                                ((BackupFull) regime.editCaloryList.get(0)).selenium,
                                ((BackupFull) regime.editCaloryList.get(0)).vitaminC,
                                ((BackupFull) regime.editCaloryList.get(0)).biotin,
                                ((BackupFull) regime.editCaloryList.get(0)).folicAcid,
                                ((BackupFull) regime.editCaloryList.get(0)).pantothenicAcid,
                                ((BackupFull) regime.editCaloryList.get(0)).b1,
                                ((BackupFull) regime.editCaloryList.get(0)).b2,
                                ((BackupFull) regime.editCaloryList.get(0)).b3,
                                ((BackupFull) regime.editCaloryList.get(0)).b6,
                                ((BackupFull) regime.editCaloryList.get(0)).b12,
                                ((BackupFull) regime.editCaloryList.get(0)).vitaminA,
                                ((BackupFull) regime.editCaloryList.get(0)).vitaminD,
                                ((BackupFull) regime.editCaloryList.get(0)).vitaminE,
                                ((BackupFull) regime.editCaloryList.get(0)).vitaminK,
                                ((BackupFull) regime.editCaloryList.get(0)).id);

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
