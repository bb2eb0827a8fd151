/*
 * Runs one of six body-measurement calculators on the Shakhes screen when clicked, picked by the
 * action code fixed at construction. Each branch works in the same order: check that every
 * required EditText is non-empty, then pass each through UiHelper.isDigitValid, then read the
 * values as floats, compute, round to two decimals and write the result into a TextView on the
 * activity. An empty field or a failed check shows a CustomToast and leaves the result views as
 * they were. All inputs and outputs are public fields of the activity, so the listener keeps no
 * state beyond its two final fields.
 */
package app.click;

import android.view.View;

import com.example.jazireh.Class.BmiHelper;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Main.Shakhes;

import app.adapters.UiHelper;
import app.ui2.EditTextHelper;

public final class CalcClickListener implements View.OnClickListener {
    /**
     * Calculator selector: 0 bmr, 1 bmi, 2 whr, 3 tdee, 4 body fat (bfp), and any other value runs
     * the eer branch.
     */
    public final int action;
    public final Shakhes activity;


    public CalcClickListener(Shakhes activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        switch (action) {

            case 0: {

                double bmr_result = 0;
                int sexType;
                int selectedActivitySpinner = activity.bmrActivitySpinner.getSelectedItemPosition();

                // Only the female radio selects the female formula; the male radio or no checked
                // radio both give sexType 0.
                int selectedId = activity.bmrSexGroup.getCheckedRadioButtonId();
                if (selectedId == activity.femaleBmrRadio.getId()) {
                    sexType = 1;
                } else if (selectedId == activity.maleBmrRadio.getId()) {
                    sexType = 0;
                } else {
                    sexType = 0;
                }


                // The empty check runs before isDigitValid, so a blank field gets the completeness
                // toast rather than the invalid-value toast.
                if (EditTextHelper.textEquals(activity.weightBmrEdit, "")
                        || EditTextHelper.textEquals(activity.heightBmrEdit, "")
                        || EditTextHelper.textEquals(activity.ageBmrEdit, "")) {

                    new CustomToast(activity, "لطفا اطلاعات را کامل کنید", "den");

                } else {

                    if (UiHelper.isDigitValid(activity.weightBmrEdit, "datDare") && UiHelper.isDigitValid(activity.heightBmrEdit, "datDare") && UiHelper.isDigitValid(activity.ageBmrEdit, "datDare")) {

                        float weight = EditTextHelper.getFloat(activity.weightBmrEdit);
                        float height = EditTextHelper.getFloat(activity.heightBmrEdit);
                        float age = EditTextHelper.getFloat(activity.ageBmrEdit);

                        if (sexType == 0) {

                            // Worked example, male, 70 kg, 175 cm, 30 years: 700 + 1093.75 - 150 +
                            // 5 = 1648.75; the female branch below swaps +5 for -161, giving
                            // 1482.75.
                            bmr_result = (10 * weight + 6.25 * height - 5 * age + 5);

                        } else if (sexType == 1) {

                            bmr_result = (10 * weight + 6.25 * height - 5 * age) - 161;
                        }


                        // Rounds to two decimals by scaling: 1648.754 becomes 164875.4, rounds to
                        // 164875, then divides back to 1648.75.
                        double bmr_result_rounded = Math.round(bmr_result * 100) / 100d;
                        // Concatenation uses Double.toString, so a whole result prints as
                        // "1650.0", not "1650.00".
                        activity.bmrText.setText(bmr_result_rounded + "");

                    } else {

                        new CustomToast(activity, "لطفا مقادیر صحیح وارد کنید.", "den");
                    }
                }

                break;
            }

            case 1: {
                if (EditTextHelper.textEquals(activity.weightEdit, "")
                        || EditTextHelper.textEquals(activity.heightEdit, "")) {

                    new CustomToast(activity, "لطفا اطلاعات را کامل کنید", "den");

                } else {

                    // Height is validated before weight here, the reverse of the read order; both
                    // must pass before either value is used.
                    if (UiHelper.isDigitValid(activity.heightEdit, "datDare")
                            && UiHelper.isDigitValid(activity.weightEdit, "datDare")) {
                        float weight = EditTextHelper.getFloat(activity.weightEdit);
                        float height = EditTextHelper.getFloat(activity.heightEdit);

                        float bmi = BmiHelper.calculate(weight, height);
                        activity.bmiText.setText(BmiHelper.format(bmi));

                    } else {

                        new CustomToast(activity, "لطفا مقادیر صحیح وارد کنید.", "den");
                    }

                }
                break;
            }

            case 2: {
                if (EditTextHelper.textEquals(activity.waistWhrEdit, "")
                        || EditTextHelper.textEquals(activity.hipWhrEdit, "")) {

                    new CustomToast(activity, "لطفا اطلاعات را کامل کنید", "den");

                } else {

                    if (UiHelper.isDigitValid(activity.waistWhrEdit, "datDare") && UiHelper.isDigitValid(activity.hipWhrEdit, "datDare")) {
                        float waist = EditTextHelper.getFloat(activity.waistWhrEdit);
                        float hip = EditTextHelper.getFloat(activity.hipWhrEdit);

                        // The ratio is float division shown unrounded through Float.toString, e.g.
                        // waist 90 and hip 100 give "0.9".
                        activity.whrText.setText(waist / hip + "");

                    } else {

                        new CustomToast(activity, "لطفا مقادیر صحیح وارد کنید.", "den");
                    }

                }

                break;
            }

            case 3: {
                int i;
                double tdee_result = 0;

                double tdee_activity_spin = 0;

                // Shifts the zero-based spinner position to 1..5 so it matches the multiplier
                // ladder below; a position outside 0..4 leaves tdee_result at 0.
                i = activity.tdeeActivitySpinner.getSelectedItemPosition() + 1;

                // The radio id is read before validation but only compared after the inputs pass,
                // with the same female-else-male rule as case 0.
                int option_radio_id_tdee = activity.tdeeSexGroup.getCheckedRadioButtonId();

                if (EditTextHelper.textEquals(activity.weightTdeeEdit, "")
                        || EditTextHelper.textEquals(activity.heightTdeeEdit, "")
                        || EditTextHelper.textEquals(activity.ageTdeeEdit, "")) {

                    new CustomToast(activity, "لطفا اطلاعات را کامل کنید", "den");

                } else {

                    if (UiHelper.isDigitValid(activity.weightTdeeEdit, "datDare")
                            && UiHelper.isDigitValid(activity.heightTdeeEdit, "datDare")
                            && UiHelper.isDigitValid(activity.ageTdeeEdit, "datDare")) {

                        float weight_tdee = EditTextHelper.getFloat(activity.weightTdeeEdit);
                        float height_tdee = EditTextHelper.getFloat(activity.heightTdeeEdit);
                        float age_tdee = EditTextHelper.getFloat(activity.ageTdeeEdit);
                        int sexType;
                        if (option_radio_id_tdee == activity.femaleTdeeRadio.getId()) {
                            sexType = 1;
                        } else if (option_radio_id_tdee == activity.maleTdeeRadio.getId()) {
                            sexType = 0;
                        } else {
                            sexType = 0;
                        }

                        double bmr = 0;

                        // Same bmr formula as case 0, recomputed here from the tdee fields.
                        if (sexType == 0) {

                            bmr = (10 * weight_tdee + 6.25 * height_tdee - 5 * age_tdee + 5);

                        } else if (sexType == 1) {
                            bmr = (10 * weight_tdee + 6.25 * height_tdee - 5 * age_tdee) - 161;
                        }

                        // Multiplies bmr by the factor for the chosen level; with the 1648.75
                        // example and position 2 (i = 3), 1648.75 × 1.55 = 2555.5625.
                        if (i == 1) {
                            tdee_activity_spin = 1.2;

                            tdee_result = bmr * tdee_activity_spin;

                        } else if (i == 2) {
                            tdee_activity_spin = 1.375;

                            tdee_result = bmr * tdee_activity_spin;

                        } else if (i == 3) {
                            tdee_activity_spin = 1.55;

                            tdee_result = bmr * tdee_activity_spin;

                        } else if (i == 4) {
                            tdee_activity_spin = 1.725;

                            tdee_result = bmr * tdee_activity_spin;

                        } else if (i == 5) {
                            tdee_activity_spin = 1.9;

                            tdee_result = bmr * tdee_activity_spin;
                        }

                        // Rounds the displayed value, 2555.5625 to 2555.56; the note below formats
                        // the unrounded value with %.2f instead.
                        double tdee_result_rounded_2 = Math.round(tdee_result * 100) / 100d;
                        activity.tdeeText.setText(tdee_result_rounded_2 + "");
                        // String.format without a Locale uses the default locale, so the digits
                        // and decimal separator in the note follow the device setting, unlike
                        // tdeeText.
                        activity.tdeeNoteText.setText((" شما برای حفظ وزن فعلی خود به " + String.format("%.2f", tdee_result) + "Kca نیاز دارید"));

                    } else {

                        new CustomToast(activity, "لطفا مقادیر صحیح وارد کنید.", "den");
                    }

                }

                break;
            }

            case 4: {
                int option_radio_id_3;
                double bfp_result_2 = 0;

                // Body fat reads its own sexGroup, not the bmr or tdee radio groups.
                option_radio_id_3 = activity.sexGroup.getCheckedRadioButtonId();

                if (EditTextHelper.textEquals(activity.waistBfpEdit, "")
                        || EditTextHelper.textEquals(activity.neckBfpEdit, "")
                        || EditTextHelper.textEquals(activity.heightBfpEdit, "")) {

                    new CustomToast(activity, "لطفا اطلاعات را کامل کنید", "den");

                } else {

                    if (UiHelper.isDigitValid(activity.waistBfpEdit, "datDare")
                            && UiHelper.isDigitValid(activity.neckBfpEdit, "datDare")
                            && UiHelper.isDigitValid(activity.heightBfpEdit, "datDare")) {

                        float waist_bfp = EditTextHelper.getFloat(activity.waistBfpEdit);
                        float neck_bfp = EditTextHelper.getFloat(activity.neckBfpEdit);
                        float height_bfp = EditTextHelper.getFloat(activity.heightBfpEdit);


                        // Only the female formula needs the hip field, so it is checked here
                        // rather than with the three shared fields.
                        if (option_radio_id_3 == activity.femaleRadio.getId()) {

                            if (EditTextHelper.textEquals(activity.hipBfpEdit, "")
                                    || !UiHelper.isDigitValid(activity.hipBfpEdit, "datDare")) {
                                new CustomToast(activity, "لطفا مقادیر صحیح وارد کنید.", "den");
                                // This break leaves the whole switch, skipping the rounding and
                                // bfpText update below.
                                break;
                            }

                            // Hip is parsed with Float.parseFloat directly, not
                            // EditTextHelper.getFloat as the other fields are.
                            float hip_bfp = Float.parseFloat(activity.hipBfpEdit.getText().toString());

                            // Female input to the log is waist + hip - neck; height gets its own
                            // log term in the denominator.
                            double log_value_1 = Math.log10(waist_bfp + hip_bfp - neck_bfp);
                            double log_value_2 = Math.log10(height_bfp);
                            double bfp_result_temp = 495 / (1.29579 - 0.35004 * log_value_1 + 0.22 * log_value_2) - 450;
                            bfp_result_2 = bfp_result_temp;

                        } else if (option_radio_id_3 == activity.maleRadio.getId()) {

                            // Worked example, waist 90, neck 40, height 180: log10(50) = 1.699 and
                            // log10(180) = 2.255, the denominator is 1.0324 - 0.3241 + 0.3486 =
                            // 1.0569, and 495 / 1.0569 - 450 gives about 18.4.
                            double log_value_3 = Math.log10(waist_bfp - neck_bfp);
                            double log_value_4 = Math.log10(height_bfp);
                            double bfp_result_temp_2 = 495 / (1.0324 - 0.19077 * log_value_3 + 0.15456 * log_value_4) - 450;
                            bfp_result_2 = bfp_result_temp_2;
                        }

                        // With neither sex radio checked, bfp_result_2 is still 0 and "0.0%" is
                        // shown; a log argument of 0 makes Math.log10 return negative infinity,
                        // which drives the result to -450, and a negative argument gives NaN,
                        // which Math.round turns into 0.
                        double bfp_result_round = Math.round(bfp_result_2 * 100) / 100d;
                        activity.bfpText.setText(bfp_result_round + "%");

                    } else {

                        new CustomToast(activity, "لطفا مقادیر صحیح وارد کنید.", "den");
                    }

                }


                break;
            }

            default: {
                int i;
                double eer_result = 0;

                // In this branch i holds the checked radio id, not a spinner level as in case 3.
                i = activity.eerSexGroup.getCheckedRadioButtonId();
                // The activity spinner position is used as is (0..3) to pick the coefficient
                // below; any other position leaves the coefficient at 0.
                int b_eer = activity.eerActivitySpinner.getSelectedItemPosition();

                if (EditTextHelper.textEquals(activity.weightEerEdit, "")
                        || EditTextHelper.textEquals(activity.heightEerEdit, "")
                        || EditTextHelper.textEquals(activity.ageEerEdit, "")) {

                    new CustomToast(activity, "لطفا اطلاعات را کامل کنید", "den");


                } else {

                    if (UiHelper.isDigitValid(activity.weightEerEdit, "datDare")
                            && UiHelper.isDigitValid(activity.heightEerEdit, "datDare")
                            && UiHelper.isDigitValid(activity.ageEerEdit, "datDare")) {

                        float weight_eer = EditTextHelper.getFloat(activity.weightEerEdit);
                        float height_eer = EditTextHelper.getFloat(activity.heightEerEdit);
                        float age_eer = EditTextHelper.getFloat(activity.ageEerEdit);

                        if (i == activity.femaleEerRadio.getId()) {
                            double coefficient = 0;
                            if (b_eer == 0) {
                                coefficient = 1.0;

                            } else if (b_eer == 1) {
                                coefficient = 1.12;

                            } else if (b_eer == 2) {
                                coefficient = 1.27;

                            } else if (b_eer == 3) {
                                coefficient = 1.45;
                            }

                            // Age brackets are closed float ranges, so a fractional age between
                            // brackets, such as 8.5 or 18.5, falls through to the age toast just
                            // like an age under 3.
                            if (3 <= age_eer && age_eer <= 8) {
                                // Both child brackets share one formula and differ only in the
                                // final +20 or +25; height is divided by 100, so 175 enters as
                                // 1.75.
                                eer_result = coefficient * (10 * weight_eer + 934 * (height_eer / 100)) + (135.3 - 30.8 * age_eer) + 20;

                            } else if (9 <= age_eer && age_eer <= 18) {
                                eer_result = coefficient * (10 * weight_eer + 934 * (height_eer / 100)) + (135.3 - 30.8 * age_eer) + 25;

                            } else if (age_eer >= 19) {
                                // Adult female: with 70 kg, 1.75 m, coefficient 1.12 and age 30,
                                // (655.2 + 1270.5) × 1.12 + (354 - 207.3) = 2156.78 + 146.7 =
                                // 2303.48.
                                eer_result = (9.36 * weight_eer + 726 * (height_eer / 100)) * coefficient + (354 - 6.91 * age_eer);

                            } else {

                                // Exiting the switch here leaves eerText and eerNoteText
                                // unchanged.
                                new CustomToast(activity, "سن وارد شده باید بالاتر از 3 باشد", "den");
                                break;

                            }

                        } else if (i == activity.maleEerRadio.getId()) {

                            // The male coefficients differ from the female ones for every level
                            // except position 0.
                            double coefficient = 0;
                            if (b_eer == 0) {
                                coefficient = 1.0;

                            } else if (b_eer == 1) {
                                coefficient = 1.11;

                            } else if (b_eer == 2) {
                                coefficient = 1.25;

                            } else if (b_eer == 3) {
                                coefficient = 1.48;
                            }

                            if (3 <= age_eer && age_eer <= 8) {
                                eer_result = (26.7 * weight_eer + 903 * (height_eer / 100)) * coefficient + (88.5 - 61.9 * age_eer) + 20;

                            } else if (9 <= age_eer && age_eer <= 18) {
                                eer_result = (26.7 * weight_eer + 903 * (height_eer / 100)) * coefficient + (88.5 - 61.9 * age_eer) + 25;

                            } else if (age_eer >= 19) {
                                // Adult male: 70 kg, 1.75 m, coefficient 1.11, age 30 gives 662 -
                                // 285.9 + 1.11 × (1113.7 + 944.3) = 376.1 + 2284.38 = 2660.48.
                                eer_result = (662 - 9.53 * age_eer + (coefficient * (15.91 * weight_eer + 539.6 * (height_eer / 100))));

                            } else {

                                new CustomToast(activity, "سن وارد شده باید بالاتر از 3 باشد", "den");
                                break;

                            }

                        }


                        // If no sex radio is checked, neither branch runs and eer_result stays 0,
                        // so "0.0Ca" is shown.
                        double eer_result_rounded = Math.round(eer_result * 100) / 100d;
                        activity.eerText.setText(eer_result_rounded + "Ca");
                        activity.eerNoteText.setText((" شما برای حفظ وزن فعلی خود به " + String.format("%.2f", eer_result) + "Kca نیاز دارید"));

                    } else {

                        new CustomToast(activity, "لطفا مقادیر صحیح وارد کنید.", "den");

                    }

                }

                break;
            }

        }
    }


}
