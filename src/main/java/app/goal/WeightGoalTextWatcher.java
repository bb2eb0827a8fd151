/*
 * Recomputes a goal message each time the target field's text changes, using the weight of the
 * first entry in goal.profiles and the pace code stored in goal.paceMode. Empty text is ignored,
 * and input that UiHelper.isDigitValid rejects raises a toast. Mode 0 compares the entry against
 * 48 and otherwise shows a message containing the profile weight. Modes 1 and 2 estimate weeks
 * from the weight gap times 2.0, 1.5 or 1.0 for pace codes 0, 1 and 2, the same pairing
 * GoalModeCheckListener uses. Only onTextChanged has a body.
 */
package app.goal;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Hadaf.Type_Hadaf;

import app.adapters.UiHelper;

import app.ui2.EditTextHelper;

import model.UserProfile;

public final class WeightGoalTextWatcher implements TextWatcher {
    public final Type_Hadaf goal;
    public final EditText input;
    /**
     * 0, 1 and 2 select the branches below. Any other value leaves resultView unchanged.
     */
    public final int mode;
    public final TextView resultView;

    public WeightGoalTextWatcher( Type_Hadaf goal,  EditText input,  int mode,  TextView resultView) {
        this.goal = goal; this.input = input; this.mode = mode; this.resultView = resultView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!EditTextHelper.textEquals(this.input, "")) {
            if (UiHelper.isDigitValid(this.input, "datNdare")) {
                if (this.mode == 0) {
                    // Entries up to and including 48 get the explanatory message, and 49 or more
                    // get the limit message.
                    if (EditTextHelper.getIntValue(this.input) > 48) {
                        TextView resultView = this.resultView;
                        resultView.setText("امکان ثبت هدف نگهداری وزن بیشتر از 48 هفته وجود ندارد");
                        return;
                    }
                    TextView resultView2 = this.resultView;
                    resultView2.setText("در این مدت هدف نگهداری وزن برای شما فعال می شود و اگر نتوانستید برنامه خود را نگه دارید و دچار افزایش و یا کاهش وزن شدید ، جزیره با کالری شماری شما را مجددا به وزن "
                            + ((UserProfile) this.goal.profiles.get(0)).weight
                            + " کیلو گرم باز می گرداند .");
                } else if (this.mode == 1) {
                    if (EditTextHelper.getIntValue(this.input) < ((UserProfile) this.goal.profiles.get(0)).weight) {
                        Type_Hadaf goal = this.goal;
                        int entered = EditTextHelper.getIntValue(this.input);
                        float currentWeight = ((UserProfile) goal.profiles.get(0)).weight;
                        float enteredWeight = entered;
                        // Estimated weeks scale with the selected pace
                        int weeks = (int) ((currentWeight - enteredWeight) * 1.5);
                        if (goal.paceMode == 0) {
                            // Example: weight 80, target 70 and paceMode 0 give (80 - 70) * 2.0 =
                            // 20 weeks. With paceMode 2 the result would be 10.
                            weeks = (int) ((((UserProfile) goal.profiles.get(0)).weight - enteredWeight) * 2.0f);
                        } else if (goal.paceMode == 1) {
                            weeks = (int) ((((UserProfile) goal.profiles.get(0)).weight - enteredWeight) * 1.5);
                        } else if (goal.paceMode == 2) {
                            weeks = (int) ((((UserProfile) goal.profiles.get(0)).weight - enteredWeight) * 1.0f);
                        }
                        TextView resultView3 = this.resultView;
                        resultView3.setText("شما میتوانید در عرض " + weeks + " هفته به هدف خود دست پیدا کنید ");
                    } else {
                        // Reached when the target equals or exceeds the current weight.
                        this.resultView.setText("در کاهش وزن نمیتوانید بیشتر از وزن خودتان مقداری وارد کنید");
                    }
                } else if (this.mode == 2) {
                    if (EditTextHelper.getIntValue(this.input) > ((UserProfile) this.goal.profiles.get(0)).weight) {
                        Type_Hadaf goal3 = this.goal;
                        float enteredWeight = EditTextHelper.getIntValue(this.input);
                        // The gain direction subtracts the current weight from the target. Weight
                        // 60 and target 66 at the 1.5 factor give 9 weeks.
                        int weeks = (int) ((enteredWeight - ((UserProfile) goal3.profiles.get(0)).weight) * 1.5);
                        if (goal3.paceMode == 0) {
                            weeks = (int) ((enteredWeight - ((UserProfile) goal3.profiles.get(0)).weight) * 2.0f);
                        } else if (goal3.paceMode == 1) {
                            weeks = (int) ((enteredWeight - ((UserProfile) goal3.profiles.get(0)).weight) * 1.5);
                        } else if (goal3.paceMode == 2) {
                            weeks = (int) ((enteredWeight - ((UserProfile) goal3.profiles.get(0)).weight) * 1.0f);
                        }
                        TextView resultView4 = this.resultView;
                        resultView4.setText("شما میتوانید در عرض " + weeks + " هفته به هدف خود دست پیدا کنید");
                    } else {
                        // Reached when the target equals or is below the current weight.
                        this.resultView.setText("در افزایش وزن نمیتوانید پایین تر از وزن خودتان مقداری وارد کنید");
                    }
                }
            } else {
                // Shown on each text change that leaves the field non-empty but is rejected by
                // isDigitValid.
                new CustomToast(this.goal, "لطفا مقادیر صحیح وارد کنید", "den");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
