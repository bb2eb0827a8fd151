/*
 * Handles a pick from the food autocomplete shown in a dialog by replacing one diet row with the
 * first food whose name matches the field's text. The mode set at construction sends each click to
 * one of five submit methods; they run the same steps and differ only in the meal string passed on
 * and the view-holder type they touch. Each one turns the row's energy into grams of the new food
 * and into a count of the food's first unit with an approximate fraction label. It then writes
 * these into the adapter row and through the adapter's mealHelper, dismisses the dialog and asks
 * the adapter's navigator to reload that meal. The ItemClickHandler passed as context supplies the
 * adapter, row position and bound view holder, so it must be fully set before a click arrives.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.example.jazireh.Regime.Regime_getdata;

import app.actions.ItemClickHandler;
import app.adapters.UiHelper;
import app.dispatch.TextFormatter;
import app.regime.ui.RegimeAdapter;
import app.regime.ui.RegimeDietViewHolder;
import app.regime.ui.RegimeItemViewHolder;
import app.regime.ui.RegimeItemViewHolderAlt;
import app.regime.ui.RegimeMealViewHolder;
import app.regime.ui.RegimeViewHolder;
import model.FoodUnit;
import model.Food2;
import model.ListItem;

import java.util.ArrayList;

/**
 * Holds the four constructor arguments in loosely typed fields and casts them back on each click,
 * so a wrong runtime type only shows up as a ClassCastException when an item is picked, not when
 * the listener is built.
 */
public final class AutoCompleteClickListener implements AdapterView.OnItemClickListener {

    /**
     * Read as an ItemClickHandler on every submit: its extra must be the RegimeAdapter, its
     * position the row index in adapter.items, and its target the view holder whose type matches
     * the meal mode.
     */
    public final Object context;
    /**
     * Declared as View but given an AutoCompleteTextView by the constructor; each submit method
     * casts it back to read the chosen food name.
     */
    public final View textView;
    /**
     * Declared as Object, set from a Dialog in the constructor, and cast back to Dialog only to
     * dismiss it after a match has been saved.
     */
    public final Object dialog;
    // selects the meal: 1 miyanvade1, 2 miyanvade2, 3 nahar, 4 sham, otherwise sob
    public final int mode;

    /**
     * Nothing is checked or looked up here; a mode outside 1 to 4 is kept as given and later falls
     * through to the sob path.
     */
    public AutoCompleteClickListener(Object context, AutoCompleteTextView textView, Dialog dialog, int mode) {
        this.mode = mode;
        this.context = context;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter position, id and clicked view are ignored; the food is identified only by
        // the text now in the field. Any mode other than 1 to 4, including 0 or negatives, goes to
        // submitSob.
        switch (mode) {
            case 1:
                submitMiyanvade1();
                break;
            case 2:
                submitMiyanvade2();
                break;
            case 3:
                submitNahar();
                break;
            case 4:
                submitSham();
                break;
            default:
                submitSob();
                break;
        }
    }

    /**
     * Replaces the row at handler.position with the first food matching the field's text, scaled
     * to the row's energy, then persists it. When the grams come to zero it hides the row's unit
     * controls, and it closes the dialog and reloads the miyanvade1 meal.
     */
    private void submitMiyanvade1() {
        // Reads the field when the click arrives, so the lookup uses whatever text it holds at
        // that moment.
        String dialogText = ((AutoCompleteTextView) textView).getText().toString();
        ArrayList<Food2> food = new ArrayList<>();
        ItemClickHandler handler = (ItemClickHandler) context;
        RegimeAdapter adapter = (RegimeAdapter) handler.extra;
        // Only the first returned match is used; if the name matches several foods, the rest are
        // ignored.
        food = adapter.calorieHelper.getFoodsByNameFa(dialogText);
        // With no match the method does nothing at all: the dialog stays open, the row is
        // untouched and no refresh happens.
        if (food.size() > 0) {
            Food2 quickViewCalory = food.get(0);
            ListItem item = adapter.items.get(handler.position);
            // The row's energy is the value kept fixed while the food is swapped.
            float foodGrams = item.energy;
            // Used only to choose the refresh label at the end: zero gives hamrah, anything else
            // gives regime.
            int lastClick = item.percent;
            // Grams of the new food that give the row's energy, treating totalCalorie as energy
            // per 100 grams. Example: energy 150 and totalCalorie "300" give 150 / 3 = 50. A
            // totalCalorie of "0" makes this infinite, or NaN if energy is also 0, and text that
            // is not a number makes parseFloat throw.
            float foodPortion = foodGrams / (Float.parseFloat(quickViewCalory.totalCalorie) / 100);
            // Truncated toward zero, so 50.9 stores 50 and anything under 1 stores 0, which
            // triggers the view-holder branch further down.
            int gram = (int) (foodPortion);
            // stays "0" when the food has no unit
            String gramDesc = "0";

            ArrayList<FoodUnit> foodUnit = new ArrayList<>();
            // Only the first unit returned is used to express the portion. An empty list leaves
            // the description at "0", while the grams are still saved.
            foodUnit = adapter.calorieHelper.getFoodUnitsByFoodId(quickViewCalory.id);

            if (foodUnit.size() > 0) {
                // Portion measured in the first FoodUnit, taking factor as grams per unit.
                // Continuing the example, 50 grams with factor "20" gives 2.5 units.
                float vahedPortion = foodPortion / Float.parseFloat(foodUnit.get(0).factor);
                // Whole-unit part used as the base of every label below; 2.5 gives 2.
                int vahedCount = (int) (vahedPortion);
                // An exact zero portion, as when energy is 0, stores "0" as the description.
                if (vahedPortion == 0) {
                    gramDesc = "0";
                } else if (vahedCount == 0) {
                    // Below one unit, the portion is mapped to a fraction label through narrow
                    // ascending ranges. Anything at or below 0.1, however small, is labelled ten
                    // percent. As examples, 0.3 falls in (0.28, 0.31] and 0.5 in (0.45, 0.55], and
                    // above 0.95 the single-unit label is used.
                    if (vahedPortion <= 0.1) {
                        gramDesc = "تقریبا 10 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.1 && vahedPortion <= 0.15) {
                        gramDesc = " تقریبا 10 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.15 && vahedPortion <= 0.22) {
                        gramDesc = " تقریبا 20 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.22 && vahedPortion <= 0.28) {
                        gramDesc = " تقریبا ربع " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.28 && vahedPortion <= 0.31) {
                        gramDesc = " تقریبا 30 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.31 && vahedPortion <= 0.37) {
                        gramDesc = " تقریبا 1/3 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.37 && vahedPortion <= 0.45) {
                        gramDesc = " تقریبا 40 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.45 && vahedPortion <= 0.55) {
                        gramDesc = " تقریبا نصف " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.55 && vahedPortion <= 0.63) {
                        gramDesc = " تقریبا 60 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.63 && vahedPortion <= 0.68) {
                        gramDesc = " تقریبا 2/3 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.68 && vahedPortion <= 0.72) {
                        gramDesc = " تقریبا 70 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.72 && vahedPortion <= 0.78) {
                        gramDesc = " تقریبا 3/4 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.78 && vahedPortion <= 0.85) {
                        gramDesc = " تقریبا 80 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.85 && vahedPortion <= 0.95) {
                        gramDesc = " تقریبا 90 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.95) {
                        gramDesc = " تقریبا یک " + foodUnit.get(0).nameFa;
                    } else {
                        gramDesc = "0";
                    }
                } else if (vahedPortion <= vahedCount + 0.05) {
                    // From here the portion is at least one unit. Within 0.05 above the whole
                    // count it is shown as the plain count, so 2.03 gives 2 followed by the unit
                    // name.
                    gramDesc = vahedCount + " " + foodUnit.get(0).nameFa;
                } else if (vahedPortion > vahedCount + 0.05 && vahedPortion <= vahedCount + 0.15) {
                    // The ranges from here up to count + 0.95 mirror the sub-one table, shifted by
                    // vahedCount. Each passes a prefix, the count and a fraction label to
                    // UiHelper.newBuilderWith, then appends the unit's nameFa.
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  10 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.15 && vahedPortion <= vahedCount + 0.22) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  20 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.22 && vahedPortion <= vahedCount + 0.28) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  ربع ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.28 && vahedPortion <= vahedCount + 0.31) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  30 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.31 && vahedPortion <= vahedCount + 0.37) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  1/3 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.37 && vahedPortion <= vahedCount + 0.45) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  40 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.45 && vahedPortion <= vahedCount + 0.55) {
                    // The worked example ends here: 2.5 is above 2.45 and at most 2.55, so the
                    // half label follows the count 2.
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  نصف ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.55 && vahedPortion <= vahedCount + 0.63) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  60 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.63 && vahedPortion <= vahedCount + 0.68) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  2/3 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.68 && vahedPortion <= vahedCount + 0.72) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  70 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.72 && vahedPortion <= vahedCount + 0.78) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  3/4 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.78 && vahedPortion <= vahedCount + 0.85) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  80 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.85 && vahedPortion <= vahedCount + 0.95) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  90 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.95) {
                    // Within 0.05 of the next whole number the count is rounded up instead of
                    // labelled; for example 2.97 gives (int) 3.97 = 3 units.
                    gramDesc = (int) (vahedPortion + 1.0F) + " " + foodUnit.get(0).nameFa;
                }
            }
            // item is the adapter's element at handler.position, so these writes change that row
            // directly.
            item.name = quickViewCalory.name;
            // The numeric food id is stored in the row's string foodId field through
            // UiHelper.appendIntAndString.
            item.foodId = UiHelper.appendIntAndString(new StringBuilder(), quickViewCalory.id, "");
            // Whole grams as text; this string is what the "0" check below compares against.
            item.gram = gram + "";
            item.unit = gramDesc;
            adapter.items.get(handler.position).name = item.name;
            adapter.items.get(handler.position).foodId = item.foodId;
            adapter.items.get(handler.position).gram = item.gram;
            adapter.items.get(handler.position).gram = item.gram;
            adapter.items.get(handler.position).unit = item.unit;

            // Persists the new food, grams and description under the row's own id before any view
            // change, so the entry is saved even if the later cast fails.
            adapter.mealHelper.updateDietEntry(item.id, item.foodId, item.name, item.gram, item.unit);
            // True only when the truncated grams were below 1; the holder then hides rowLayout and
            // rightIcon and shows statusIcon.
            if (adapter.items.get(handler.position).gram.equals("0")) {
                // handler.target must be a RegimeViewHolder on this path. Each meal path casts to
                // its own holder type, so a mismatched mode throws here.
                RegimeViewHolder viewHolder = (RegimeViewHolder) handler.target;
                viewHolder.rowLayout.setVisibility(View.GONE);
                viewHolder.rightIcon.setVisibility(View.GONE);
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
            }
            ((Dialog) dialog).dismiss();
            // Reached only after a match was saved and the dialog dismissed; regime is the default
            // refresh label.
            String lastClickName = "regime";
            // A percent of exactly zero on the row selects hamrah as the refresh label.
            if (lastClick == 0) lastClickName = "hamrah";

            // The adapter's navigator must be a Regime_getdata; the reload is delegated to it with
            // the meal string and label.
            Regime_getdata fm = (Regime_getdata) adapter.navigator;
            // Reloads miyanvade1 in the mode chosen from the row's percent.
            fm.setMealTypeAndRefresh("miyanvade1", lastClickName);
        }
    }

    /**
     * Same steps as submitMiyanvade1 but for the miyanvade2 meal. The only differences are the
     * holder type cast when grams reach zero and the meal string sent to the navigator.
     */
    private void submitMiyanvade2() {
        String dialogText = ((AutoCompleteTextView) textView).getText().toString();
        ArrayList<Food2> food = new ArrayList<>();
        ItemClickHandler handler = (ItemClickHandler) context;
        RegimeAdapter adapter = (RegimeAdapter) handler.extra;
        // Looked up through getFoodsByNameFa; an empty result ends the method with no effect.
        food = adapter.calorieHelper.getFoodsByNameFa(dialogText);
        if (food.size() > 0) {
            Food2 quickViewCalory = food.get(0);
            ListItem item = adapter.items.get(handler.position);
            float foodGrams = item.energy;
            int lastClick = item.percent;
            // A second worked case: energy 40 and totalCalorie "250" give 40 / 2.5 = 16 grams.
            float foodPortion = foodGrams / (Float.parseFloat(quickViewCalory.totalCalorie) / 100);
            // 16.0 truncates to 16, so this row keeps its unit controls visible.
            int gram = (int) (foodPortion);
            // stays "0" when the food has no unit
            String gramDesc = "0";

            ArrayList<FoodUnit> foodUnit = new ArrayList<FoodUnit>();
            foodUnit = adapter.calorieHelper.getFoodUnitsByFoodId(quickViewCalory.id);
            if (foodUnit.size() > 0) {
                // With factor "50", the 16 grams become 0.32 units. A factor of "0" would make
                // this infinite, and the cast below then yields Integer.MAX_VALUE.
                float vahedPortion = foodPortion / Float.parseFloat(foodUnit.get(0).factor);
                int vahedCount = (int) (vahedPortion);
                if (vahedPortion == 0) {
                    gramDesc = "0";
                } else if (vahedCount == 0) {
                    // 0.32 has a zero whole part, so it is labelled from this table and lands in
                    // (0.31, 0.37], the one-third label.
                    if (vahedPortion <= 0.1) {
                        gramDesc = "تقریبا 10 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.1 && vahedPortion <= 0.15) {
                        gramDesc = " تقریبا 10 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.15 && vahedPortion <= 0.22) {
                        gramDesc = " تقریبا 20 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.22 && vahedPortion <= 0.28) {
                        gramDesc = " تقریبا ربع " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.28 && vahedPortion <= 0.31) {
                        gramDesc = " تقریبا 30 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.31 && vahedPortion <= 0.37) {
                        gramDesc = " تقریبا 1/3 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.37 && vahedPortion <= 0.45) {
                        gramDesc = " تقریبا 40 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.45 && vahedPortion <= 0.55) {
                        gramDesc = " تقریبا نصف " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.55 && vahedPortion <= 0.63) {
                        gramDesc = " تقریبا 60 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.63 && vahedPortion <= 0.68) {
                        gramDesc = " تقریبا 2/3 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.68 && vahedPortion <= 0.72) {
                        gramDesc = " تقریبا 70 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.72 && vahedPortion <= 0.78) {
                        gramDesc = " تقریبا 3/4 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.78 && vahedPortion <= 0.85) {
                        gramDesc = " تقریبا 80 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.85 && vahedPortion <= 0.95) {
                        gramDesc = " تقریبا 90 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.95) {
                        gramDesc = " تقریبا یک " + foodUnit.get(0).nameFa;
                    } else {
                        gramDesc = "0";
                    }
                } else if (vahedPortion <= vahedCount + 0.05) {
                    // Reached for values such as 1.00 to 1.05 units, where the leftover is too
                    // small to name.
                    gramDesc = vahedCount + " " + foodUnit.get(0).nameFa;
                } else if (vahedPortion > vahedCount + 0.05 && vahedPortion <= vahedCount + 0.15) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  10 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.15 && vahedPortion <= vahedCount + 0.22) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  20 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.22 && vahedPortion <= vahedCount + 0.28) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  ربع ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.28 && vahedPortion <= vahedCount + 0.31) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  30 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.31 && vahedPortion <= vahedCount + 0.37) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  1/3 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.37 && vahedPortion <= vahedCount + 0.45) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  40 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.45 && vahedPortion <= vahedCount + 0.55) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  نصف ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.55 && vahedPortion <= vahedCount + 0.63) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  60 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.63 && vahedPortion <= vahedCount + 0.68) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  2/3 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.68 && vahedPortion <= vahedCount + 0.72) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  70 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.72 && vahedPortion <= vahedCount + 0.78) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  3/4 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.78 && vahedPortion <= vahedCount + 0.85) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  80 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.85 && vahedPortion <= vahedCount + 0.95) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  90 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.95) {
                    // The rounding here moves past the base count, so 1.96 units is shown as 2
                    // whole units.
                    gramDesc = (int) (vahedPortion + 1.0F) + " " + foodUnit.get(0).nameFa;
                }
            }
            // The chosen food replaces the row's name and foodId, while the row keeps its own id
            // for the update call.
            item.name = quickViewCalory.name;
            item.foodId = UiHelper.appendIntAndString(new StringBuilder(), quickViewCalory.id, "");
            item.gram = gram + "";
            item.unit = gramDesc;
            adapter.items.get(handler.position).name = item.name;
            adapter.items.get(handler.position).foodId = item.foodId;
            adapter.items.get(handler.position).gram = item.gram;
            adapter.items.get(handler.position).gram = item.gram;
            adapter.items.get(handler.position).unit = item.unit;

            // item.id is the key of the diet entry and is not changed by this method.
            adapter.mealHelper.updateDietEntry(item.id, item.foodId, item.name, item.gram, item.unit);
            if (adapter.items.get(handler.position).gram.equals("0")) {
                // On this path the target is a RegimeDietViewHolder; unitLayout and editButton are
                // hidden and unitIcon is shown.
                RegimeDietViewHolder viewHolder = (RegimeDietViewHolder) handler.target;
                viewHolder.unitLayout.setVisibility(View.GONE);
                viewHolder.editButton.setVisibility(View.GONE);
                viewHolder.unitIcon.setVisibility(View.VISIBLE);
            }
            ((Dialog) dialog).dismiss();
            // The dialog is already dismissed when the label is chosen and the navigator reloads
            // the meal.
            String lastClickName = "regime";
            if (lastClick == 0) lastClickName = "hamrah";
            Regime_getdata fm = (Regime_getdata) adapter.navigator;
            // Asks the navigator to reload the miyanvade2 meal in the mode chosen from the row's
            // percent.
            fm.setMealTypeAndRefresh("miyanvade2", lastClickName);
        }
    }

    /**
     * The same shared flow for the nahar meal, using RegimeMealViewHolder for the zero-gram case.
     */
    private void submitNahar() {
        String dialogText = ((AutoCompleteTextView) textView).getText().toString();
        ArrayList<Food2> food = new ArrayList<>();
        ItemClickHandler handler = (ItemClickHandler) context;
        RegimeAdapter adapter = (RegimeAdapter) handler.extra;
        // The search text goes to the lookup as entered, without trimming.
        food = adapter.calorieHelper.getFoodsByNameFa(dialogText);
        if (food.size() > 0) {
            Food2 quickViewCalory = food.get(0);
            ListItem item = adapter.items.get(handler.position);
            float foodGrams = item.energy;
            // percent is not written by this method, so the label chosen at the end reflects the
            // row as it was before the swap.
            int lastClick = item.percent;
            // If totalCalorie is empty or null, parseFloat throws before any write, and the row,
            // dialog and saved entry are left as they were.
            float foodPortion = foodGrams / (Float.parseFloat(quickViewCalory.totalCalorie) / 100);
            int gram = (int) (foodPortion);
            // stays "0" when the food has no unit
            String gramDesc = "0";

            ArrayList<FoodUnit> foodUnit = new ArrayList<>();
            foodUnit = adapter.calorieHelper.getFoodUnitsByFoodId(quickViewCalory.id);

            if (foodUnit.size() > 0) {
                // Example: 120 grams with factor "30" is exactly 4.0 units.
                float vahedPortion = foodPortion / Float.parseFloat(foodUnit.get(0).factor);
                int vahedCount = (int) (vahedPortion);
                if (vahedPortion == 0) {
                    gramDesc = "0";
                } else if (vahedCount == 0) {
                    // The tests run in ascending order, so each later lower bound is already
                    // implied by the earlier tests failing.
                    if (vahedPortion <= 0.1) {
                        gramDesc = "تقریبا 10 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.1 && vahedPortion <= 0.15) {
                        gramDesc = " تقریبا 10 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.15 && vahedPortion <= 0.22) {
                        gramDesc = " تقریبا 20 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.22 && vahedPortion <= 0.28) {
                        gramDesc = " تقریبا ربع " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.28 && vahedPortion <= 0.31) {
                        gramDesc = " تقریبا 30 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.31 && vahedPortion <= 0.37) {
                        gramDesc = " تقریبا 1/3 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.37 && vahedPortion <= 0.45) {
                        gramDesc = " تقریبا 40 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.45 && vahedPortion <= 0.55) {
                        gramDesc = " تقریبا نصف " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.55 && vahedPortion <= 0.63) {
                        gramDesc = " تقریبا 60 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.63 && vahedPortion <= 0.68) {
                        gramDesc = " تقریبا 2/3 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.68 && vahedPortion <= 0.72) {
                        gramDesc = " تقریبا 70 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.72 && vahedPortion <= 0.78) {
                        gramDesc = " تقریبا 3/4 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.78 && vahedPortion <= 0.85) {
                        gramDesc = " تقریبا 80 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.85 && vahedPortion <= 0.95) {
                        gramDesc = " تقریبا 90 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.95) {
                        gramDesc = " تقریبا یک " + foodUnit.get(0).nameFa;
                    } else {
                        gramDesc = "0";
                    }
                } else if (vahedPortion <= vahedCount + 0.05) {
                    // Continuing the example, 4.0 is within 4.05 and is shown as the plain count 4
                    // followed by the unit name.
                    gramDesc = vahedCount + " " + foodUnit.get(0).nameFa;
                } else if (vahedPortion > vahedCount + 0.05 && vahedPortion <= vahedCount + 0.15) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  10 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.15 && vahedPortion <= vahedCount + 0.22) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  20 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.22 && vahedPortion <= vahedCount + 0.28) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  ربع ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.28 && vahedPortion <= vahedCount + 0.31) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  30 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.31 && vahedPortion <= vahedCount + 0.37) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  1/3 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.37 && vahedPortion <= vahedCount + 0.45) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  40 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.45 && vahedPortion <= vahedCount + 0.55) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  نصف ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.55 && vahedPortion <= vahedCount + 0.63) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  60 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.63 && vahedPortion <= vahedCount + 0.68) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  2/3 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.68 && vahedPortion <= vahedCount + 0.72) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  70 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.72 && vahedPortion <= vahedCount + 0.78) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  3/4 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.78 && vahedPortion <= vahedCount + 0.85) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  80 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.85 && vahedPortion <= vahedCount + 0.95) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  90 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.95) {
                    // The floor of the portion plus one, which for values in this range is the
                    // next whole number.
                    gramDesc = (int) (vahedPortion + 1.0F) + " " + foodUnit.get(0).nameFa;
                }
            }
            item.name = quickViewCalory.name;
            item.foodId = UiHelper.appendIntAndString(new StringBuilder(), quickViewCalory.id, "");
            item.gram = gram + "";
            item.unit = gramDesc;
            adapter.items.get(handler.position).name = item.name;
            adapter.items.get(handler.position).foodId = item.foodId;
            adapter.items.get(handler.position).gram = item.gram;
            adapter.items.get(handler.position).gram = item.gram;
            adapter.items.get(handler.position).unit = item.unit;
            // Saved before the view check, using the same strings just put into the row.
            adapter.mealHelper.updateDietEntry(item.id, item.foodId, item.name, item.gram, item.unit);
            if (adapter.items.get(handler.position).gram.equals("0")) {
                // nahar rows are bound to RegimeMealViewHolder, whose unitLayout and editButton
                // are hidden and unitIcon shown when no whole gram remains.
                RegimeMealViewHolder viewHolder = (RegimeMealViewHolder) handler.target;
                viewHolder.unitLayout.setVisibility(View.GONE);
                viewHolder.editButton.setVisibility(View.GONE);
                viewHolder.unitIcon.setVisibility(View.VISIBLE);
            }
            ((Dialog) dialog).dismiss();
            String lastClickName = "regime";
            if (lastClick == 0) lastClickName = "hamrah";
            Regime_getdata fm = (Regime_getdata) adapter.navigator;
            // Reload request for the nahar meal, with the label taken from the row's percent.
            fm.setMealTypeAndRefresh("nahar", lastClickName);
        }
    }

    /**
     * The sham version of the flow. Zero grams hide leftLayout and checkImage on a
     * RegimeItemViewHolder and show iconImage.
     */
    private void submitSham() {
        String dialogText = ((AutoCompleteTextView) textView).getText().toString();
        ArrayList<Food2> food = new ArrayList<>();
        ItemClickHandler handler = (ItemClickHandler) context;
        RegimeAdapter adapter = (RegimeAdapter) handler.extra;
        // Every click repeats the food and unit lookups; nothing is cached between clicks.
        food = adapter.calorieHelper.getFoodsByNameFa(dialogText);
        if (food.size() > 0) {
            Food2 quickViewCalory = food.get(0);
            ListItem item = adapter.items.get(handler.position);
            float foodGrams = item.energy;
            int lastClick = item.percent;
            // Example for a small portion: energy 10 and totalCalorie "500" give 10 / 5 = 2 grams.
            float foodPortion = foodGrams / (Float.parseFloat(quickViewCalory.totalCalorie) / 100);
            int gram = (int) (foodPortion);
            // stays "0" when the food has no unit
            String gramDesc = "0";

            ArrayList<FoodUnit> foodUnit = new ArrayList<>();
            foodUnit = adapter.calorieHelper.getFoodUnitsByFoodId(quickViewCalory.id);

            if (foodUnit.size() > 0) {
                // With factor "4", the 2 grams become 0.5 of a unit.
                float vahedPortion = foodPortion / Float.parseFloat(foodUnit.get(0).factor);
                int vahedCount = (int) (vahedPortion);

                // 0.5 is not zero and its whole part is 0, so the sub-one table applies and picks
                // the half label.
                if (vahedPortion == 0) {
                    gramDesc = "0";
                } else if (vahedCount == 0) {
                    if (vahedPortion <= 0.1) {
                        gramDesc = "تقریبا 10 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.1 && vahedPortion <= 0.15) {
                        gramDesc = " تقریبا 10 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.15 && vahedPortion <= 0.22) {
                        gramDesc = " تقریبا 20 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.22 && vahedPortion <= 0.28) {
                        gramDesc = " تقریبا ربع " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.28 && vahedPortion <= 0.31) {
                        gramDesc = " تقریبا 30 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.31 && vahedPortion <= 0.37) {
                        gramDesc = " تقریبا 1/3 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.37 && vahedPortion <= 0.45) {
                        gramDesc = " تقریبا 40 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.45 && vahedPortion <= 0.55) {
                        gramDesc = " تقریبا نصف " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.55 && vahedPortion <= 0.63) {
                        gramDesc = " تقریبا 60 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.63 && vahedPortion <= 0.68) {
                        gramDesc = " تقریبا 2/3 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.68 && vahedPortion <= 0.72) {
                        gramDesc = " تقریبا 70 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.72 && vahedPortion <= 0.78) {
                        gramDesc = " تقریبا 3/4 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.78 && vahedPortion <= 0.85) {
                        gramDesc = " تقریبا 80 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.85 && vahedPortion <= 0.95) {
                        gramDesc = " تقریبا 90 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.95) {
                        gramDesc = " تقریبا یک " + foodUnit.get(0).nameFa;
                    } else {
                        gramDesc = "0";
                    }
                } else if (vahedPortion <= vahedCount + 0.05) {
                    // Only the count and unit name, with no approximate prefix, since the leftover
                    // is at most 0.05.
                    gramDesc = vahedCount + " " + foodUnit.get(0).nameFa;
                } else if (vahedPortion > vahedCount + 0.05 && vahedPortion <= vahedCount + 0.15) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  10 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.15 && vahedPortion <= vahedCount + 0.22) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  20 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.22 && vahedPortion <= vahedCount + 0.28) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  ربع ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.28 && vahedPortion <= vahedCount + 0.31) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  30 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.31 && vahedPortion <= vahedCount + 0.37) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  1/3 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.37 && vahedPortion <= vahedCount + 0.45) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  40 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.45 && vahedPortion <= vahedCount + 0.55) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  نصف ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.55 && vahedPortion <= vahedCount + 0.63) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  60 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.63 && vahedPortion <= vahedCount + 0.68) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  2/3 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.68 && vahedPortion <= vahedCount + 0.72) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  70 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.72 && vahedPortion <= vahedCount + 0.78) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  3/4 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.78 && vahedPortion <= vahedCount + 0.85) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  80 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.85 && vahedPortion <= vahedCount + 0.95) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  90 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.95) {
                    // For values here this equals vahedCount + 1, since the leftover exceeds 0.95.
                    gramDesc = (int) (vahedPortion + 1.0F) + " " + foodUnit.get(0).nameFa;
                }
            }
            // Name, id, grams and description are replaced; energy and percent keep their old
            // values.
            item.name = quickViewCalory.name;
            item.foodId = UiHelper.appendIntAndString(new StringBuilder(), quickViewCalory.id, "");
            item.gram = gram + "";
            item.unit = gramDesc;
            adapter.items.get(handler.position).name = item.name;
            adapter.items.get(handler.position).foodId = item.foodId;
            adapter.items.get(handler.position).gram = item.gram;
            adapter.items.get(handler.position).gram = item.gram;
            adapter.items.get(handler.position).unit = item.unit;
            // Saved through the adapter's mealHelper, keyed by item.id.
            adapter.mealHelper.updateDietEntry(item.id, item.foodId, item.name, item.gram, item.unit);
            if (adapter.items.get(handler.position).gram.equals("0")) {
                // A sham row must be bound to RegimeItemViewHolder here, or the cast throws after
                // the save has already happened.
                RegimeItemViewHolder viewHolder = (RegimeItemViewHolder) handler.target;
                viewHolder.leftLayout.setVisibility(View.GONE);
                viewHolder.checkImage.setVisibility(View.GONE);
                viewHolder.iconImage.setVisibility(View.VISIBLE);
            }
            ((Dialog) dialog).dismiss();
            // The label stays regime unless the row's percent is exactly 0.
            String lastClickName = "regime";
            if (lastClick == 0) lastClickName = "hamrah";
            Regime_getdata fm = (Regime_getdata) adapter.navigator;
            fm.setMealTypeAndRefresh("sham", lastClickName);
        }
    }

    /**
     * The default path, used for any mode outside 1 to 4. It updates the sob meal and, for zero
     * grams, a RegimeItemViewHolderAlt.
     */
    private void submitSob() {
        String dialogText = ((AutoCompleteTextView) textView).getText().toString();
        ArrayList<Food2> food = new ArrayList<>();
        ItemClickHandler handler = (ItemClickHandler) context;
        RegimeAdapter adapter = (RegimeAdapter) handler.extra;
        // No match leaves everything unchanged, including the open dialog.
        food = adapter.calorieHelper.getFoodsByNameFa(dialogText);
        if (food.size() > 0) {
            Food2 quickViewCalory = food.get(0);
            ListItem item = adapter.items.get(handler.position);
            float foodGrams = item.energy;
            int lastClick = item.percent;
            // Example: energy 75 and totalCalorie "150" give 75 / 1.5 = 50 grams.
            float foodPortion = foodGrams / (Float.parseFloat(quickViewCalory.totalCalorie) / 100);
            int gram = (int) (foodPortion);
            // stays "0" when the food has no unit
            String gramDesc = "0";

            ArrayList<FoodUnit> foodUnit = new ArrayList<>();
            foodUnit = adapter.calorieHelper.getFoodUnitsByFoodId(quickViewCalory.id);

            if (foodUnit.size() > 0) {
                // With factor "40", 50 grams is 1.25 units, so vahedCount is 1.
                float vahedPortion = foodPortion / Float.parseFloat(foodUnit.get(0).factor);
                int vahedCount = (int) (vahedPortion);
                if (vahedPortion == 0) {
                    gramDesc = "0";
                } else if (vahedCount == 0) {
                    if (vahedPortion <= 0.1) {
                        gramDesc = "تقریبا 10 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.1 && vahedPortion <= 0.15) {
                        gramDesc = " تقریبا 10 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.15 && vahedPortion <= 0.22) {
                        gramDesc = " تقریبا 20 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.22 && vahedPortion <= 0.28) {
                        gramDesc = " تقریبا ربع " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.28 && vahedPortion <= 0.31) {
                        gramDesc = " تقریبا 30 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.31 && vahedPortion <= 0.37) {
                        gramDesc = " تقریبا 1/3 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.37 && vahedPortion <= 0.45) {
                        gramDesc = " تقریبا 40 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.45 && vahedPortion <= 0.55) {
                        gramDesc = " تقریبا نصف " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.55 && vahedPortion <= 0.63) {
                        gramDesc = " تقریبا 60 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.63 && vahedPortion <= 0.68) {
                        gramDesc = " تقریبا 2/3 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.68 && vahedPortion <= 0.72) {
                        gramDesc = " تقریبا 70 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.72 && vahedPortion <= 0.78) {
                        gramDesc = " تقریبا 3/4 " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.78 && vahedPortion <= 0.85) {
                        gramDesc = " تقریبا 80 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.85 && vahedPortion <= 0.95) {
                        gramDesc = " تقریبا 90 درصد " + foodUnit.get(0).nameFa;
                    } else if (vahedPortion > 0.95) {
                        gramDesc = " تقریبا یک " + foodUnit.get(0).nameFa;
                    } else {
                        gramDesc = "0";
                    }
                } else if (vahedPortion <= vahedCount + 0.05) {
                    // 1.25 is past 1.05, so it skips this branch.
                    gramDesc = vahedCount + " " + foodUnit.get(0).nameFa;
                } else if (vahedPortion > vahedCount + 0.05 && vahedPortion <= vahedCount + 0.15) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  10 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.15 && vahedPortion <= vahedCount + 0.22) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  20 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.22 && vahedPortion <= vahedCount + 0.28) {
                    // 1.25 falls in (1.22, 1.28] and gets the quarter label after the count 1.
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  ربع ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.28 && vahedPortion <= vahedCount + 0.31) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  30 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.31 && vahedPortion <= vahedCount + 0.37) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  1/3 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.37 && vahedPortion <= vahedCount + 0.45) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  40 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.45 && vahedPortion <= vahedCount + 0.55) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  نصف ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.55 && vahedPortion <= vahedCount + 0.63) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  60 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.63 && vahedPortion <= vahedCount + 0.68) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  2/3 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.68 && vahedPortion <= vahedCount + 0.72) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  70 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.72 && vahedPortion <= vahedCount + 0.78) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  3/4 ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.78 && vahedPortion <= vahedCount + 0.85) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  80 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.85 && vahedPortion <= vahedCount + 0.95) {
                    gramDesc = UiHelper.newBuilderWith(" تقریبا ", vahedCount, " +  90 درصد ")
                            .append(foodUnit.get(0).nameFa).toString();
                } else if (vahedPortion > vahedCount + 0.95) {
                    // Only leftovers above 0.95 reach this branch. A leftover lying exactly on a
                    // boundary such as 0.55 belongs to the lower range, because each upper bound
                    // is inclusive.
                    gramDesc = (int) (vahedPortion + 1.0F) + " " + foodUnit.get(0).nameFa;
                }
            }
            item.name = quickViewCalory.name;
            item.foodId = UiHelper.appendIntAndString(new StringBuilder(), quickViewCalory.id, "");
            item.gram = gram + "";
            item.unit = gramDesc;
            adapter.items.get(handler.position).name = item.name;
            adapter.items.get(handler.position).foodId = item.foodId;
            adapter.items.get(handler.position).gram = item.gram;
            adapter.items.get(handler.position).gram = item.gram;
            adapter.items.get(handler.position).unit = item.unit;
            // Stores the food, grams and unit text for this entry id.
            adapter.mealHelper.updateDietEntry(item.id, item.foodId, item.name, item.gram, item.unit);
            if (adapter.items.get(handler.position).gram.equals("0")) {
                // The holder type for sob is RegimeItemViewHolderAlt; its leftLayout and
                // checkImage are hidden and iconImage is shown.
                RegimeItemViewHolderAlt viewHolder = (RegimeItemViewHolderAlt) handler.target;
                viewHolder.leftLayout.setVisibility(View.GONE);
                viewHolder.checkImage.setVisibility(View.GONE);
                viewHolder.iconImage.setVisibility(View.VISIBLE);
            }
            ((Dialog) dialog).dismiss();
            String lastClickName = "regime";
            if (lastClick == 0) lastClickName = "hamrah";
            Regime_getdata fm = (Regime_getdata) adapter.navigator;
            // Reloads the sob meal through the navigator with the label chosen above.
            fm.setMealTypeAndRefresh("sob", lastClickName);
        }
    }
}
