/*
 * Copies a number typed into a text field onto the seek_bar of the Hadaf_Varzeshi activity. It
 * sets the activity's isDataLocked flag around that update and ignores any edit made while the
 * flag is set.
 */
package ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.jazireh.Hadaf.Hadaf_Varzeshi;

/** The kcal field of the sport goal screen: moves the seek bar to the typed value (at most 2000). */
public final class ValueWatcher implements TextWatcher {
    public final int kind;
    public final Hadaf_Varzeshi activity;

    public ValueWatcher(int kind, Hadaf_Varzeshi activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // While the flag is set, for example during the setProgress call below, text changes are
        // dropped, so the field and the bar do not keep updating each other.
        if (activity.isDataLocked) {
            return;
        }
        int value;
        // Empty, blank or non-numeric text such as "" or "12a" throws here and is ignored, so
        // neither the bar nor hasUnsavedChanges changes.
        try {
            value = Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        activity.isDataLocked = true;
        // Values above 2000 are capped for the bar only. Typing 2500 moves the bar to 2000 and
        // leaves the text as typed.
        activity.seekbar_cheghadr_varzesh.setProgress(Math.min(value, 2000));
        activity.isDataLocked = false;
        activity.hasUnsavedChanges = true;
    }
}
