/*
 * Recomputes a food entry's energy and nutrient values as the user types an amount, and shows the
 * truncated energy in a confirm label. On each text change the typed number is combined with the
 * unit picked in the spinner. The gram label multiplies the number directly by the stored amount.
 * Any other unit is looked up by name in the prices list and first converted to a weight, which
 * then scales energy and every nutrient. Results are written into the first element of the shared
 * regime's editCaloryList, which RegimeEditClickListener later saves.
 */
package app.regime.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.jazireh.Regime.Regime_getdata;

import app.ui2.EditTextHelper;
import app.dispatch.TextFormatter;
import model.BackupFull;
import model.Food2;
import model.FoodEntry;
import model.FoodUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything the calculation needs is held in final fields set once in the constructor, so each
 * watcher is bound to one spinner, one unit list and one label.
 */
public final class AmountTextWatcher2
        implements TextWatcher {
    /**
     * The watcher reads and writes this screen's editCaloryList and editFoodList directly and
     * keeps no copies, so every change lands in the screen's own lists.
     */
    public final Regime_getdata regime;
    /**
     * Unit labels are indexed the same way as the spinner's items, because the selected spinner
     * position is used directly as an index into this list.
     */
    public final List units;
    public final Spinner unitSpinner;
    /**
     * This is the multiplier that turns the gram value or the computed weight into energy; for
     * example, amount 2.5 and 3 grams give 7.5.
     */
    public final float amount;

public final TextView resultView;
    /**
     * FoodUnit objects are searched by nameFa for the selected label, and the factor text of the
     * match is multiplied by the typed count to get a weight.
     */
    public final List prices;

    /**
     * The ArrayList arguments are stored as given, not copied, so later changes the caller makes
     * to them are seen by the watcher.
     */
    public AmountTextWatcher2(Regime_getdata regime, ArrayList units, Spinner unitSpinner, float amount, TextView resultView, ArrayList prices) {
        this.regime = regime;    this.units = units;
        this.unitSpinner = unitSpinner;
        this.amount = amount;
        this.resultView = resultView;
        this.prices = prices;

    }

    /**
     * Does nothing; all recalculation happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {

        // Empty text and text that is not yet a number, such as "." or "-", are ignored.
        if (text.toString().length()> 0) {
            float value;
            try {
                value = Float.parseFloat(text.toString());
            } catch (NumberFormatException e) {
                return;
            }

            // Zero and negative amounts leave both the stored values and the label as they were.
            if (value > 0) {

                // The spinner must have a selection whose position exists in units, since the
                // position is used as an index without a check.
                int position = unitSpinner.getSelectedItemPosition();
                String code = (String) units.get(position);
                // Gram input skips the unit lookup and updates only energy, so the nutrient fields
                // keep their previous values. This branch reads editCaloryList.get(0) without a
                // size check, so the list must already hold an entry.
                if (code.equals("گرم")) {
                    float newAmount = amount * value;
                    ((BackupFull) regime.editCaloryList.get(0)).energy = newAmount;


                    // The energy is cast to int before it is handed to TextFormatter with
                    // resultView, which truncates it: 7.5 is passed as 7.
                    TextFormatter.format(new StringBuilder("  تایید ( "),
                            (int) newAmount,
                            " کالری  )  ",
                            resultView);
                } else {

                    FoodUnit unit = null;
                    // There is no break, so if several units share a name the last match wins. If
                    // none matches, unit stays null and nothing is updated or shown.
                    for (int i = 0; i < prices.size(); i++) {
                        if ((((FoodUnit) prices.get(i)).nameFa).equals(code)) {
                            unit = (FoodUnit) prices.get(i);
                        }

                    }
                    if (unit != null) {
                        // The factor is stored as text and parsed here, so it must be numeric,
                        // because a parse failure at this point is not handled.
                        float factor = Float.parseFloat(unit.factor);
                        float input = Float.parseFloat(text.toString());
                        // The weight is the typed count times the unit factor: 2 units with factor
                        // "150" give 300, and amount1 then works back to the typed count, 2.
                        float weight = input * Float.parseFloat(unit.factor);
                        float amount1 = weight / factor;
                        // These range checks have no effect.
                        if (amount1 != 0) {
                            if ((int) (amount1) == 0) {
                                if (!(((double) amount1 <= 0.1D)) && !(((double) amount1 > 0.1D) && ((double) amount1 <= 0.15D)) && !(((double) amount1 > 0.15D) && ((double) amount1 <= 0.22D)) && !(((double) amount1 > 0.22D) && ((double) amount1 <= 0.28D)) && !(((double) amount1 > 0.28D) && ((double) amount1 <= 0.31D)) && !(((double) amount1 > 0.31D) && ((double) amount1 <= 0.37D))) {
                                    double amountValue = amount1;
                                    if (!(((double) amountValue > 0.37D) && ((double) amount1 <= 0.45D)) && !(((double) amountValue > 0.45D) && ((double) amount1 <= 0.55D)) && !(((double) amountValue > 0.55D) && ((double) amount1 <= 0.63D)) && !(((double) amountValue > 0.63D) && ((double) amount1 <= 0.68D)) && !(((double) amountValue > 0.68D) && ((double) amount1 <= 0.72D)) && !(((double) amountValue > 0.72D) && ((double) amount1 <= 0.78D)) && !(((double) amountValue > 0.78D) && ((double) amount1 <= 0.85D))) {
                                        if (((double) amountValue > 0.85D) && ((double) amount1 < 0.95D)) {}
                                        if ((double) amount1 == 0.95D) {}
                                    }

                                }
                            }
                        }

                        // Energy scales with the weight: amount 2.5 and weight 300 give 750.
                        float newAmount = this.amount * weight;

                        // Nutrients are rewritten only when editCaloryList has an entry. For each
                        // nutrient, the matching field of editFoodList's first element, the weight
                        // and 100 are passed to EditTextHelper.scale, so editFoodList must also be
                        // non-empty.
                        if (regime.editCaloryList.size() > 0) {
                            ((BackupFull) regime.editCaloryList.get(0)).energy = newAmount;

                            ((BackupFull) regime.editCaloryList.get(0)).protein=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).totalProtein),weight,100 );
                            ((BackupFull) regime.editCaloryList.get(0)).carb=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).totalCarb),weight,100 );
                            ((BackupFull) regime.editCaloryList.get(0)).fibre=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).fiber),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).fat=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).totalFat),weight,100 );
                            ((BackupFull) regime.editCaloryList.get(0)).sugar=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).sugar),weight,100 );
                            ((BackupFull) regime.editCaloryList.get(0)).salt=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).sodium) ,weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).cholesterol=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).cholesterol),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).sodium=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).sodium ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).potassium=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).potassium ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).phosphorus=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).phosphorus ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).iron=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).iron),weight,100 );
                            ((BackupFull) regime.editCaloryList.get(0)).calcium=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).calcium),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).magnesium=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).magnesium ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).copper=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).copper ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).zinc=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).zinc ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).selenium=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).selenium),weight,100 );
                            ((BackupFull) regime.editCaloryList.get(0)).vitaminC=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).vitaminC ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).biotin=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).biotin ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).folicAcid=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).folicAcid ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).pantothenicAcid=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).pantothenicAcid ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).b1=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).b1 ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).b2=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).b2 ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).b3=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).b3 ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).b6=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).b6 ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).b12=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).b12 ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).vitaminA=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).vitaminA ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).vitaminD=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).vitaminD ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).vitaminE=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).vitaminE ),weight,100);
                            ((BackupFull) regime.editCaloryList.get(0)).vitaminK=EditTextHelper.scale((((Food2) regime.editFoodList.get(0)).vitaminK ),weight,100);
                        }
                        // The label is updated even when editCaloryList is empty, using the energy
                        // just computed.
                        TextFormatter.format(new StringBuilder("  تایید ( "),
                                (int) newAmount,
                                " کالری  )  ",
                                resultView);
                    }
                }

            }
        }
    }

    /**
     * Does nothing, like beforeTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {}
}
