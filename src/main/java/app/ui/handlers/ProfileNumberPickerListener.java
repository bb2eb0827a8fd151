/*
 * Holds a Profile and an integer id for a NumberPicker value-change callback whose body reads
 * neither field.
 */
package app.ui.handlers;

import android.widget.NumberPicker;

import com.example.jazireh.login.Profile;

public final class ProfileNumberPickerListener implements  android.widget.NumberPicker.OnValueChangeListener{
    public final int id;
    public final Profile profile;
    public ProfileNumberPickerListener(Profile profile, int id) {
        this.id = id;
        this.profile = profile;
    }

    @Override
    public final void onValueChange(NumberPicker noumberPicker, int int_previous,int int_new) {
        // no action is taken when a picker value changes
    }

}
