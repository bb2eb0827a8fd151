/*
 * Recalculates a diet entry as the user types an amount. Text that passes ValidatorUtils.digit and
 * parses to a positive float is read against the unit chosen in the spinner. With the gram unit
 * the amount is used directly as grams. With any other unit, the factor of the matching FoodUnit
 * turns the count into grams, and a rough fraction label is built for it. Both paths scale the
 * per-100 values of the first item in regime.editFoodList, write the results into the first
 * entries of editCaloryList and editDietList, and show the truncated calories on resultView.
 * Empty, rejected or non-positive input changes nothing.
 */
package app.regime.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.jazireh.Class.ValidatorUtils;
import com.example.jazireh.Regime.Regime_getdata;

import app.adapters.UiHelper;
import app.dispatch.TextFormatter;
import app.ui2.EditTextHelper;
import model.BackupFull;
import model.Food2;
import model.FoodEntry;
import model.FoodUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the food amount field and, as the user types, recalculates the nutrition values
 * of the selected food, the readable unit description and the calorie label.
 */
public final class AmountTextWatcher implements TextWatcher {

	/**
	 * Shared screen state. Only index 0 of its editDietList, editFoodList and editCaloryList is
	 * read or written, so editDietList must hold at least one entry before typing starts.
	 */
	public final Regime_getdata regime;
	/**
	 * Unit names in the same order as the spinner entries, since the selected spinner position is
	 * used as an index into this list.
	 */
	public final List units;
	public final Spinner unitSpinner;
	public final TextView resultView;
	/**
	 * FoodUnit records, searched by nameFa to find the factor for any unit other than grams.
	 */
	public final List items;

	/**
	 * Keeps the given list references without copying them, so later changes to those lists are
	 * seen by the watcher.
	 */
	public AmountTextWatcher(Regime_getdata regime, ArrayList units1, Spinner spinQuantity,
							 TextView TVResult2, ArrayList items1) {
		this.regime = regime;
		this.units = units1;
		this.unitSpinner = spinQuantity;
		this.resultView = TVResult2;
		this.items = items1;
	}

	/**
	 * Left empty; all work happens in onTextChanged.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The whole calculation runs on each keystroke. An empty field leaves the previous values
		// and label in place.
		if (s.toString().length() > 0) {
			// The text is parsed only after ValidatorUtils.digit accepts its trimmed form.
			if (ValidatorUtils.digit("datDare", s.toString().trim())) {
				// The parsed value feeds both paths: with the gram unit it is a weight in grams,
				// otherwise it is a count of the chosen unit.
				float amount = Float.parseFloat(s.toString());

				// Zero and negative amounts are ignored, so typing "0" keeps the last computed
				// values on screen.
				if (amount > 0) {
					int selectedItemPosition = unitSpinner.getSelectedItemPosition();
					String selectedUnit = (String) units.get(selectedItemPosition);
					// Only the unit path fills foodText; the gram path builds its own description
					// string.
					String foodText = "0";
					float calories;

					// Exact match against the gram unit name; any other name goes through the
					// FoodUnit lookup below.
					if (selectedUnit.equals("گرم")) {
						// weight in gm

						((FoodEntry) regime.editDietList.get(0)).gramEat = s.toString();
						((FoodEntry) regime.editDietList.get(0)).vahedEat =
								UiHelper.appendIntAndString(new java.lang.StringBuilder(), (int) amount, " گرم");
						// gramEat and vahedEat above are written whether or not a food is loaded,
						// but calories are recomputed only when editFoodList has an item.
						if (regime.editFoodList.size() > 0) {
							// totalCalorie is a per-100 g string. With "250" and an amount of 40,
							// 250 / 100 * 40 gives 100.
							calories = Float.parseFloat(((Food2) regime.editFoodList.get(0)).totalCalorie) / 100 * amount;

							// The nutrient record is optional. When present, each field is
							// recomputed through EditTextHelper.scale with the typed amount and a
							// base of 100, the same divisor used for calories.
							if (regime.editCaloryList.size() > 0) {
								((BackupFull) regime.editCaloryList.get(0)).energy = calories;
								((BackupFull) regime.editCaloryList.get(0)).protein = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).totalProtein, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).carb = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).totalCarb, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).fibre = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).fiber, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).fat = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).totalFat, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).sugar = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).sugar, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).salt = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).sodium, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).cholesterol = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).cholesterol, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).sodium = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).sodium, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).potassium = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).potassium, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).phosphorus = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).phosphorus, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).iron = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).iron, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).calcium = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).calcium, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).magnesium = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).magnesium, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).copper = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).copper, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).zinc = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).zinc, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).selenium = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).selenium, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).vitaminC = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).vitaminC, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).biotin = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).biotin, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).folicAcid = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).folicAcid, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).pantothenicAcid = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).pantothenicAcid, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).b1 = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).b1, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).b2 = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).b2, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).b3 = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).b3, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).b6 = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).b6, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).b12 = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).b12, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).vitaminA = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).vitaminA, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).vitaminD = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).vitaminD, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).vitaminE = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).vitaminE, amount, 100);
								((BackupFull) regime.editCaloryList.get(0)).vitaminK = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).vitaminK, amount, 100);


							}

							((FoodEntry) regime.editDietList.get(0)).calory = calories;

							// The label gets the calories cast to int, so 99.9 shows as 99, while
							// the diet entry keeps the float value.
							TextFormatter.format(new java.lang.StringBuilder("  تایید ( "), (int) calories , " کالری  )  ",resultView);

						}

					} else {

						// the last unit whose name matches the selected one wins
						FoodUnit unit = null;
						for (int i = 0; i < items.size(); i++)
							if (((FoodUnit)items.get(i)).nameFa.equals(selectedUnit))

								unit = (FoodUnit)items.get(i);

						// If no unit has the selected name, nothing is updated and the label keeps
						// its old text.
						if (unit != null) {
							// The factor is read as grams per unit. A non-numeric factor string
							// throws NumberFormatException here.
							float CALWeightPerCup = Float.parseFloat(unit.factor);
							// Calories per gram, taken from the first item of editFoodList, which
							// this path needs to exist.
							float CALAmountPrimary = Float.parseFloat(((Food2) regime.editFoodList.get(0)).totalCalorie) / 100f;
							float CALWeightKG = Float.parseFloat(s.toString());
							// Grams eaten are the factor times the typed count, so 0.5 of a unit
							// with factor "240" is 120 g.
							CALWeightKG = Float.parseFloat(unit.factor) * CALWeightKG;
							// Dividing by the same factor gives back the typed count, which is the
							// number of units used for the label: 120 / 240 is 0.5.
							float CALCupPartCalculated = CALWeightKG / CALWeightPerCup;
							// The count is truncated to whole units: 2.5 gives 2. Any count below
							// one gives 0 and takes the fraction-only branch.
							int CALCupCalculated = (int) CALCupPartCalculated;

							// A zero count leaves the label as "0".
							if (CALCupPartCalculated == 0)
								foodText = "0";

							else if (CALCupCalculated == 0) {

								// Counts below one map to the listed fraction whose band contains
								// them. For example, 0.3 falls in (0.28, 0.31] and gets the 30
								// percent label. Anything up to 0.15 gets the 10 percent label,
								// across two separate bands.
								double part = CALCupPartCalculated;
								if (part <= 0.1)
									foodText = "تقریبا " + "10 درصد "+unit.nameFa;
								else if(part > 0.10 && part <= 0.15)
									foodText = " تقریبا " + "10 درصد "+unit.nameFa;

								else if(part > 0.15 && part <= 0.22)
									foodText = " تقریبا " + "20 درصد "+unit.nameFa;

								else if(part > 0.22 && part <= 0.28)
									foodText = " تقریبا " + "ربع "+unit.nameFa;

								else if(part > 0.28 && part <= 0.31)
									foodText = " تقریبا " + "30 درصد "+unit.nameFa;

								else if(part > 0.31 && part <= 0.37)
									foodText = " تقریبا " + "1/3 "+unit.nameFa;

								else if(part > 0.37 && part <= 0.45)
									foodText = " تقریبا " + "40 درصد "+unit.nameFa;

								else if(part > 0.45 && part <= 0.55)
									foodText = " تقریبا " + "نصف "+unit.nameFa;

								else if(part > 0.55 && part <= 0.63)
									foodText = " تقریبا " + "60 درصد "+unit.nameFa;

								else if(part > 0.63 && part <= 0.68)
									foodText = " تقریبا " + "2/3 "+unit.nameFa;

								else if(part > 0.68 && part <= 0.72)
									foodText = " تقریبا " + "70 درصد "+unit.nameFa;

								else if(part > 0.72 && part <= 0.78)
									foodText = " تقریبا " + "3/4 "+unit.nameFa;

								else if(part > 0.78 && part <= 0.85)
									foodText = " تقریبا " + "80 درصد "+unit.nameFa;

								else if(part > 0.85 && part <= 0.95)
									foodText = " تقریبا " + "90 درصد "+unit.nameFa;

								else if(part > 0.95)
									foodText = " تقریبا " + "یک "+unit.nameFa;

							} else {
								// The same bands are checked relative to the whole count. They do
								// not overlap, and together they cover everything from the whole
								// count up to the next one, so each count lands in one band. With
								// 2.5 units the whole part is 2, and 2.5 lies in (2.45, 2.55],
								// giving approximately 2 plus a half.
								double part = CALCupPartCalculated;
								// Up to 0.05 above a whole number, the label shows only the whole
								// count.
								if (part <= (CALCupCalculated + 0.05))
									foodText = CALCupCalculated + " " + unit.nameFa;
								if (part > (CALCupCalculated + 0.05) && part <= CALCupCalculated + 0.15)
									foodText = UiHelper
													.newBuilderWith(" تقریبا ", CALCupCalculated, " +  10 درصد ")
													.append(unit.nameFa)
													.toString();

								if(part > (CALCupCalculated + 0.15) && part <= CALCupCalculated + 0.22)
									foodText = UiHelper
													.newBuilderWith(" تقریبا ", CALCupCalculated, " +  20 درصد ")
													.append(unit.nameFa)
													.toString();

								if(part > (CALCupCalculated + 0.22) && part <= CALCupCalculated + 0.28)
									foodText = UiHelper
													.newBuilderWith(" تقریبا ", CALCupCalculated, " +  ربع ")
													.append(unit.nameFa)
													.toString();

								if(part > (CALCupCalculated + 0.28) && part <= CALCupCalculated + 0.31)
									foodText = UiHelper
													.newBuilderWith(" تقریبا ", CALCupCalculated, " +  30 درصد ")
													.append(unit.nameFa)
													.toString();

								if(part > (CALCupCalculated + 0.31) && part <= CALCupCalculated + 0.37)
									foodText = UiHelper
													.newBuilderWith(" تقریبا ", CALCupCalculated, " +  1/3 ")
													.append(unit.nameFa)
													.toString();

								if(part > (CALCupCalculated + 0.37) && part <= CALCupCalculated + 0.45)
									foodText = UiHelper
													.newBuilderWith(" تقریبا ", CALCupCalculated, " +  40 درصد ")
													.append(unit.nameFa)
													.toString();

								if(part > (CALCupCalculated + 0.45) && part <= CALCupCalculated + 0.55)
									foodText = UiHelper
													.newBuilderWith(" تقریبا ", CALCupCalculated, " +  نصف ")
													.append(unit.nameFa)
													.toString();

								if(part > (CALCupCalculated + 0.55) && part <= CALCupCalculated + 0.63)
									foodText = UiHelper
													.newBuilderWith(" تقریبا ", CALCupCalculated, " +  60 درصد ")
													.append(unit.nameFa)
													.toString();

								if(part > (CALCupCalculated + 0.63) && part <= CALCupCalculated + 0.68)
									foodText = UiHelper
													.newBuilderWith(" تقریبا ", CALCupCalculated, " +  2/3 ")
													.append(unit.nameFa)
													.toString();

								if(part > (CALCupCalculated + 0.68) && part <= CALCupCalculated + 0.72)
									foodText = UiHelper
													.newBuilderWith(" تقریبا ", CALCupCalculated, " +  70 درصد ")
													.append(unit.nameFa)
													.toString();

								if(part > (CALCupCalculated + 0.72) && part <= CALCupCalculated + 0.78)
									foodText = UiHelper
													.newBuilderWith(" تقریبا ", CALCupCalculated, " +  3/4 ")
													.append(unit.nameFa)
													.toString();

								if(part > (CALCupCalculated + 0.78) && part <= CALCupCalculated + 0.85)
									foodText = UiHelper
													.newBuilderWith(" تقریبا ", CALCupCalculated, " +  80 درصد ")
													.append(unit.nameFa)
													.toString();

								if(part > (CALCupCalculated + 0.85) && part <= CALCupCalculated + 0.95)
									foodText = UiHelper
													.newBuilderWith(" تقریبا ", CALCupCalculated, " +  90 درصد ")
													.append(unit.nameFa)
													.toString();

								// More than 0.95 past the whole count rounds up: 2.97 becomes
								// (int) 3.97, shown as 3 units.
								if(part > (CALCupCalculated + 0.95))
									foodText = ((int) (CALCupPartCalculated+1)) + " " + unit.nameFa;
							}

							// Calories are grams times calories per gram: 120 g of a food with
							// totalCalorie "50" gives 120 * 0.5 = 60.
							calories = CALWeightKG * CALAmountPrimary;
							// Nutrients are scaled by the gram weight, not the typed count,
							// against the same base of 100.
							if (regime.editCaloryList.size() > 0) {
								((BackupFull) regime.editCaloryList.get(0)).energy = calories;
								((BackupFull) regime.editCaloryList.get(0)).protein = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).totalProtein, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).carb = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).totalCarb, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).fibre = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).fiber, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).fat = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).totalFat, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).sugar = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).sugar, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).salt = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).sodium, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).cholesterol = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).cholesterol, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).sodium = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).sodium, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).potassium = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).potassium, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).phosphorus = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).phosphorus, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).iron = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).iron, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).calcium = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).calcium, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).magnesium = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).magnesium, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).copper = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).copper, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).zinc = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).zinc, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).selenium = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).selenium, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).vitaminC = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).vitaminC, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).biotin = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).biotin, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).folicAcid = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).folicAcid, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).pantothenicAcid = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).pantothenicAcid, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).b1 = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).b1, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).b2 = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).b2, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).b3 = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).b3, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).b6 = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).b6, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).b12 = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).b12, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).vitaminA = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).vitaminA, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).vitaminD = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).vitaminD, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).vitaminE = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).vitaminE, CALWeightKG, 100);
								((BackupFull) regime.editCaloryList.get(0)).vitaminK = EditTextHelper.scale( ((Food2) regime.editFoodList.get(0)).vitaminK, CALWeightKG, 100);
							}

							((FoodEntry) regime.editDietList.get(0)).gramEat = "" + CALWeightKG;                //amount in gram
							((FoodEntry) regime.editDietList.get(0)).vahedEat = foodText;                //unit description
							((FoodEntry) regime.editDietList.get(0)).calory = calories;

							// Same label as the gram path, built from the truncated calories.
							TextFormatter.format(new java.lang.StringBuilder("  تایید ( "), (int) calories , " کالری  )  ",resultView);

						}

					}

				}
			}
		}
	}

	/**
	 * Left empty; nothing runs after the text has changed.
	 */
	@Override
	public void afterTextChanged(Editable s) {
	}

}
