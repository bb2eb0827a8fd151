/*
 * Reacts to one of three pace checkboxes on a weight-goal form. Checking a box unchecks the other
 * two, stores a pace code in the goal screen's paceMode, and recomputes a weeks-to-goal estimate
 * from the typed target weight and the weight of the first entry in goal.profiles. The option
 * field picks the pace: option 0 stores code 0 and multiplies the weight gap by 2.0, option 1
 * stores code 2 with 1.0, and any other option stores code 1 with 1.5. The mode field picks the
 * direction. Unchecking a box checks defaultCheck when neither sibling box is checked.
 */
package app.goal;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Hadaf.Type_Hadaf;

import app.adapters.UiHelper;

import app.ui2.EditTextHelper;

import model.GoalEntry;
import model.UserProfile;

public final class GoalModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the pace branch: 0, 1, or any other value for the 1.5 factor.
     */
    public final int option;
    public final Type_Hadaf goal;
    public final EditText input;
    /**
     * Direction of the goal: 1 requires a target below the profile weight, 2 a target above it,
     * and any other value stores the pace but shows no estimate.
     */
    public final int mode;
    /**
     * firstCheck and secondCheck are the sibling boxes that are cleared whenever this box becomes
     * checked.
     */
    public final CheckBox firstCheck;
    public final CheckBox secondCheck;
    public final TextView resultView;
    /**
     * Box that is checked when this one is cleared and neither sibling is checked.
     */
    public final CheckBox defaultCheck;

    public GoalModeCheckListener(Type_Hadaf goal,  CheckBox checkBox1,  CheckBox secondCheck,  EditText input,  int mode,  TextView resultView,  CheckBox defaultCheck,  int option) {
        this.option = option; this.goal = goal; this.firstCheck = checkBox1; this.secondCheck = secondCheck;
        this.input = input; this.mode = mode; this.resultView = resultView; this.defaultCheck = defaultCheck;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.option) {
            case 0:
                // Only checking clears the siblings and records the pace. The paceMode stored here
                // is the value WeightGoalTextWatcher reads on later text changes.
                if (isChecked) {
                    this.firstCheck.setChecked(false);
                    this.secondCheck.setChecked(false);
                    // Option 0 records pace code 0, which pairs with the 2.0 factor below and in
                    // WeightGoalTextWatcher.
                    this.goal.paceMode = 0;
                    // When the field matches the empty string, the pace is still stored but no
                    // estimate and no toast are shown.
                    if (EditTextHelper.textEquals(this.input, "")) {
                        return;
                    }
                    // If UiHelper.isDigitValid rejects the input, a toast is shown instead of an
                    // estimate.
                    if (UiHelper.isDigitValid(this.input, "datNdare")) {
                        int yek = 0;
                        while (true) {
                            Type_Hadaf goal2 = this.goal;
                            if (yek < goal2.goals.size()) {
                                if (((GoalEntry) goal2.goals.get(yek)).type.equals("ورزش")) {
                                    int param = ((GoalEntry) this.goal.goals.get(yek)).amount;
                                }
                                yek++;
                            } else {
                                break;
                            }
                        }
                        // Mode 1 needs the entered value to be strictly below the first profile's
                        // weight.
                        if (this.mode == 1) {
                            Type_Hadaf goal22 = this.goal;
                            if (EditTextHelper.getIntValue(this.input) < ((UserProfile) goal22.profiles.get(0)).weight) {
                                int entered = EditTextHelper.getIntValue(this.input);
                                // Worked example: weight 80 and entered 70 give (80 - 70) * 2.0 =
                                // 20 weeks. The int cast drops any fraction.
                                this.resultView.setText("شما میتوانید در عرض " + ((int) ((((UserProfile) goal22.profiles.get(0)).weight - entered) * 2.0f)) + " هفته به هدف خود دست پیدا کنید ");
                                return;
                            }
                            // A target equal to or above the current weight ends up here, so equal
                            // weights show this message rather than 0 weeks.
                            this.resultView.setText("در کاهش وزن نمیتوانید بیشتر از وزن خودتان مقداری وارد کنید");
                            return;
                        } else if (this.mode != 2) {
                            return;
                        } else {
                            // Mode 2 mirrors mode 1 with the gap reversed. The target must exceed
                            // the current weight, and an equal value falls through to the message
                            // below.
                            if (EditTextHelper.getIntValue(this.input) > ((UserProfile) this.goal.profiles.get(0)).weight) {
                                Type_Hadaf goal3 = this.goal;
                                // Example: weight 60 and entered 66 give (66 - 60) * 2.0 = 12
                                // weeks.
                                int weeks = (int) ((EditTextHelper.getIntValue(this.input) - ((UserProfile) goal3.profiles.get(0)).weight) * 2.0f);
                                this.resultView.setText("شما میتوانید در عرض " + weeks + " هفته به هدف خود دست پیدا کنید");
                                return;
                            }
                            this.resultView.setText("در افزایش وزن نمیتوانید پایین تر از وزن خودتان مقداری وارد کنید");
                            return;
                        }
                    } else {
                        new CustomToast(this.goal, "لطفا مقادیر صحیح وارد کنید", "den");
                        return;
                    }
                } else if (this.secondCheck.isChecked() || this.firstCheck.isChecked()) {
                    return;
                } else {
                    this.defaultCheck.setChecked(true);
                    return;
                }
            case 1:
                if (isChecked) {
                    this.firstCheck.setChecked(false);
                    this.secondCheck.setChecked(false);
                    // Option 1 records pace code 2, not 1. Code 2 pairs with the 1.0 factor both
                    // here and in WeightGoalTextWatcher.
                    this.goal.paceMode = 2;
                    if (EditTextHelper.textEquals(this.input, "")) {
                        return;
                    }
                    if (UiHelper.isDigitValid(this.input, "datNdare")) {
                        int yek2 = 0;
                        while (true) {
                            Type_Hadaf goal4 = this.goal;
                            if (yek2 < goal4.goals.size()) {
                                if (((GoalEntry) goal4.goals.get(yek2)).type.equals("ورزش")) {
                                    int param2 = ((GoalEntry) this.goal.goals.get(yek2)).amount;
                                }
                                yek2++;
                            } else {
                                break;
                            }
                        }
                        if (this.mode == 1) {
                            Type_Hadaf goal23 = this.goal;
                            if (EditTextHelper.getIntValue(this.input) < ((UserProfile) goal23.profiles.get(0)).weight) {
                                int entered2 = EditTextHelper.getIntValue(this.input);
                                // With the same weight 80 and target 70, this pace gives (80 - 70)
                                // * 1.0 = 10 weeks.
                                this.resultView.setText("شما میتوانید در عرض " + ((int) ((((UserProfile) goal23.profiles.get(0)).weight - entered2) * 1.0f)) + " هفته به هدف خود دست پیدا کنید ");
                                return;
                            }
                            this.resultView.setText("در کاهش وزن نمیتوانید بیشتر از وزن خودتان مقداری وارد کنید");
                            return;
                        } else if (this.mode != 2) {
                            return;
                        } else {
                            if (EditTextHelper.getIntValue(this.input) > ((UserProfile) this.goal.profiles.get(0)).weight) {
                                Type_Hadaf goal5 = this.goal;
                                // Example: weight 60 and target 66 give 6 * 1.0 = 6 weeks.
                                int weeks2 = (int) ((EditTextHelper.getIntValue(this.input) - ((UserProfile) goal5.profiles.get(0)).weight) * 1.0f);
                                this.resultView.setText("شما میتوانید در عرض " + weeks2 + " هفته به هدف خود دست پیدا کنید");
                                return;
                            }
                            this.resultView.setText("در افزایش وزن نمیتوانید پایین تر از وزن خودتان مقداری وارد کنید");
                            return;
                        }
                    } else {
                        new CustomToast(this.goal, "لطفا مقادیر صحیح وارد کنید", "den");
                        return;
                    }
                } else if (this.firstCheck.isChecked() || this.secondCheck.isChecked()) {
                    return;
                } else {
                    this.defaultCheck.setChecked(true);
                    return;
                }
            default:
                if (isChecked) {
                    this.firstCheck.setChecked(false);
                    this.secondCheck.setChecked(false);
                    // Any other option records pace code 1, which pairs with the 1.5 factor.
                    this.goal.paceMode = 1;
                    if (EditTextHelper.textEquals(this.input, "")) {
                        return;
                    }
                    if (UiHelper.isDigitValid(this.input, "datNdare")) {
                        int yek3 = 0;
                        while (true) {
                            Type_Hadaf goal6 = this.goal;
                            if (yek3 < goal6.goals.size()) {
                                if (((GoalEntry) goal6.goals.get(yek3)).type.equals("ورزش")) {
                                    int param3 = ((GoalEntry) this.goal.goals.get(yek3)).amount;
                                }
                                yek3++;
                            } else {
                                break;
                            }
                        }
                        if (this.mode == 1) {
                            Type_Hadaf goal24 = this.goal;
                            if (EditTextHelper.getIntValue(this.input) < ((UserProfile) goal24.profiles.get(0)).weight) {
                                int entered3 = EditTextHelper.getIntValue(this.input);
                                // The factor here is the double 1.5. Weight 80 and target 75 give
                                // 5 * 1.5 = 7.5, which truncates to 7 weeks.
                                this.resultView.setText("شما میتوانید در عرض " + ((int) ((((UserProfile) goal24.profiles.get(0)).weight - entered3) * 1.5)) + " هفته به هدف خود دست پیدا کنید ");
                                return;
                            }
                            this.resultView.setText("در کاهش وزن نمیتوانید بیشتر از وزن خودتان مقداری وارد کنید");
                            return;
                        } else if (this.mode != 2) {
                            return;
                        } else {
                            if (EditTextHelper.getIntValue(this.input) > ((UserProfile) this.goal.profiles.get(0)).weight) {
                                Type_Hadaf goal7 = this.goal;
                                // Example: weight 60 and target 66 give 6 * 1.5 = 9 weeks.
                                int weeks3 = (int) ((EditTextHelper.getIntValue(this.input) - ((UserProfile) goal7.profiles.get(0)).weight) * 1.5);
                                this.resultView.setText("شما میتوانید در عرض " + weeks3 + " هفته به هدف خود دست پیدا کنید");
                                return;
                            }
                            this.resultView.setText("در افزایش وزن نمیتوانید پایین تر از وزن خودتان مقداری وارد کنید");
                            return;
                        }
                    } else {
                        new CustomToast(this.goal, "لطفا مقادیر صحیح وارد کنید", "den");
                        return;
                    }
                } else if (this.firstCheck.isChecked() || this.secondCheck.isChecked()) {
                    return;
                } else {
                    // This mirrors the unchecked handling of the other two options.
                    this.defaultCheck.setChecked(true);
                    return;
                }
        }
    }
}
