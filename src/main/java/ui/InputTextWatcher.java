/*
 * Keeps the chat's send button in step with the input. After each edit the text is trimmed, and
 * the button is enabled only if something is left, so input of only spaces leaves it disabled.
 */
package ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.jazireh.Poshtibani.Poshtibani;

/** Kind 4: the support chat's send button is enabled only while the message has text. */
public final class InputTextWatcher implements TextWatcher {
    public final int kind;
    public final Poshtibani activity;

    public InputTextWatcher(int kind, Poshtibani activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.sendButton.setEnabled(s.toString().trim().length() > 0);
    }
}
