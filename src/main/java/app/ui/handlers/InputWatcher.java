/*
 * Keeps two activity flags in step with the text fields and colours the matching submit buttons
 * green or grey. Kind 1 watches the phone field and sets phoneValid. Every other kind sets
 * codeFilled from the four code fields. Kinds 2, 3 and any other value except 0 and 1 also move
 * focus forward when characters are typed. ButtonClickListener reads both flags before it sends
 * any request.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.UiHelper;
import androidx.core.content.ContextCompat;

import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;

/**
 * A kind of 0 only checks the code fields; kinds 2 and 3 and any other value except 1 also move
 * focus to a fixed code field.
 */
public final class InputWatcher implements TextWatcher {
    public final Sabtenammm activity;
    public final int kind;

    public InputWatcher(Sabtenammm activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 1:
                // A length below 11 clears phoneValid whatever the checkbox says. Exactly 11 with
                // the box checked sets it. Otherwise the old flag and colour stay, so 11
                // characters with the box unchecked, or 12 characters, leave them unchanged.
                if (this.activity.phoneInput.getText().length() < 11) {
                    this.activity.submitButton.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.new_grey_btn));
                    this.activity.phoneValid = Boolean.valueOf(false);
                    return;
                } else if (this.activity.phoneInput.getText().length() == 11 && this.activity.rulesCheckBox.isChecked()) {
                    this.activity.submitButton.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.green_new));
                    this.activity.phoneValid = Boolean.valueOf(true);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                // A single empty code field is enough to turn the button grey and set codeFilled
                // false; it turns green only when all four hold text.
                if (!UiHelper.textEquals(this.activity.code1Input, "") && !UiHelper.textEquals(this.activity.code2Input, "") && !UiHelper.textEquals(this.activity.code3Input, "") && !UiHelper.textEquals(this.activity.code4Input, "")) {
                    this.activity.submitButton2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.green_new));
                    this.activity.codeFilled = Boolean.valueOf(true);
                    return;
                }
                this.activity.submitButton2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.new_grey_btn));
                this.activity.codeFilled = Boolean.valueOf(false);
                return;
            case 1:
                if (this.activity.phoneInput.getText().length() < 11) {
                    this.activity.submitButton.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.new_grey_btn));
                    this.activity.phoneValid = Boolean.valueOf(false);
                    return;
                } else if (this.activity.phoneInput.getText().length() == 11 && this.activity.rulesCheckBox.isChecked()) {
                    this.activity.submitButton.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.green_new));
                    this.activity.phoneValid = Boolean.valueOf(true);
                    return;
                } else {
                    return;
                }
            case 2:
                // i3 is the number of characters inserted, so a deletion (i3 of 0) leaves focus
                // where it is and only re-checks the fields.
                if (i3 > 0) {
                    this.activity.code2Input.requestFocus();
                }
                // The completeness check runs after the focus move, so typing the last missing
                // digit turns the button green in the same callback.
                if (!UiHelper.textEquals(this.activity.code1Input, "") && !UiHelper.textEquals(this.activity.code2Input, "") && !UiHelper.textEquals(this.activity.code3Input, "") && !UiHelper.textEquals(this.activity.code4Input, "")) {
                    this.activity.submitButton2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.green_new));
                    this.activity.codeFilled = Boolean.valueOf(true);
                    return;
                }
                this.activity.submitButton2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.new_grey_btn));
                this.activity.codeFilled = Boolean.valueOf(false);
                return;
            case 3:
                // The focus target is a fixed field for this kind; only the check below it is
                // shared with the other code kinds.
                if (i3 > 0) {
                    this.activity.code3Input.requestFocus();
                }
                if (!UiHelper.textEquals(this.activity.code1Input, "") && !UiHelper.textEquals(this.activity.code2Input, "") && !UiHelper.textEquals(this.activity.code3Input, "") && !UiHelper.textEquals(this.activity.code4Input, "")) {
                    this.activity.submitButton2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.green_new));
                    this.activity.codeFilled = Boolean.valueOf(true);
                    return;
                }
                this.activity.submitButton2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.new_grey_btn));
                this.activity.codeFilled = Boolean.valueOf(false);
                return;
            default:
                // Any kind not matched above lands here, including the watcher that moves focus to
                // the fourth field.
                if (i3 > 0) {
                    this.activity.code4Input.requestFocus();
                }
                if (!UiHelper.textEquals(this.activity.code1Input, "") && !UiHelper.textEquals(this.activity.code2Input, "") && !UiHelper.textEquals(this.activity.code3Input, "") && !UiHelper.textEquals(this.activity.code4Input, "")) {
                    this.activity.submitButton2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.green_new));
                    this.activity.codeFilled = Boolean.valueOf(true);
                    return;
                }
                this.activity.submitButton2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.new_grey_btn));
                this.activity.codeFilled = Boolean.valueOf(false);
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 1:
                // This last callback of an edit decides the final flag and colour, using the same
                // three-way rule as the two callbacks before it.
                if (this.activity.phoneInput.getText().length() < 11) {
                    this.activity.submitButton.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.new_grey_btn));
                    this.activity.phoneValid = Boolean.valueOf(false);
                    return;
                } else if (this.activity.phoneInput.getText().length() == 11 && this.activity.rulesCheckBox.isChecked()) {
                    this.activity.submitButton.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.green_new));
                    this.activity.phoneValid = Boolean.valueOf(true);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
