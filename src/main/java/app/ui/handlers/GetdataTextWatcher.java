/*
 * Turns the next buttons of Getdata's name and age pages green or grey as the user types; only
 * onTextChanged does any work, and the action given at construction chooses which box it checks.
 * Action 0 also sets the isLoading flag that GetdataClickListener action 10 requires before
 * leaving the name page.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.jazireh.R;
import com.example.jazireh.login.Getdata;

import app.adapters.UiHelper;
import androidx.core.content.ContextCompat;

public final class GetdataTextWatcher implements TextWatcher {

    public final Getdata activity;
    public final int action;

    public GetdataTextWatcher(Getdata activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void afterTextChanged(Editable s) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {}

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (action) {
            case 0:
                // A name counts as entered as soon as the box differs from the empty string;
                // clearing it resets the flag and greys the button again.
                if (!UiHelper.textEquals(activity.nameInput, "")) {
                    activity.isLoading = true;
                    activity.nextNameButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_simple_green));
                } else {
                    activity.isLoading = false;
                    activity.nextNameButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_simple_grey));
                }
                return;
            default:
                // Repeats the age test of GetdataClickListener action 11 (digits valid, non-empty,
                // 5 to 119) but only changes the button colour; the click handler checks again.
                if (UiHelper.isDigitValid(activity.ageInput, "datNdare")) {
                    if (!UiHelper.textEquals(activity.ageInput, "") && 5 <= UiHelper.parseIntText(activity.ageInput) && UiHelper.parseIntText(activity.ageInput) < 120) {
                        activity.nextAgeButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_simple_green));
                    } else {
                        activity.nextAgeButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_simple_grey));
                    }
                } else {
                    activity.nextAgeButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_simple_grey));
                }
        }
    }
}
