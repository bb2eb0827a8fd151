/*
 * Runs the food search again on every edit, passing the trimmed text of the box to the Food
 * screen's view model. target is cast to Food, so any other object makes the cast throw on the
 * first edit.
 */
package ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.jazireh.Food.Food;

/** The food search box (kind 1): every change of its text searches the foods again. */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((Food) target).foodViewModel.search(s.toString().trim());
    }
}
