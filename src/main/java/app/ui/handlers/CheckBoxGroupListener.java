/*
 * Makes a set of check boxes act as one choice for the profile's activity flag. Each box gets its
 * own instance, and its mode picks the value. Checking a box unchecks checkBox and checkBox7,
 * writes flagActivity on the profile held by the ProfileClickListener, and shows or hides editText
 * and fatText. Unchecking falls back to checkBox8 when neither checkBox nor checkBox7 is still
 * checked, so the group is not left empty.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

public final class CheckBoxGroupListener implements CompoundButton.OnCheckedChangeListener
{

    /**
     * Mode 0 writes flagActivity 1, mode 1 writes 2, and any other value writes 3.
     */
    public final int mode;
    public final ProfileClickListener dietDb;
    public final CheckBox checkBox;
    public final CheckBox checkBox7;
    public final EditText editText;
    public final TextView fatText;
    public final CheckBox checkBox8;

    public CheckBoxGroupListener(ProfileClickListener dietDb, CheckBox checkBox, CheckBox checkBox7,
                                 EditText editText, TextView textView, CheckBox checkBox8,
                                 int mode)

    {
        this.mode = mode;
        this.dietDb = dietDb;
        this.checkBox = checkBox;
        this.checkBox7 = checkBox7;
        this.editText = editText;
        fatText = textView;
        this.checkBox8 = checkBox8;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {

        CompoundButton checkBox8 = this.checkBox8;
        View textView = this.fatText;
        View editText = this.editText;
        ProfileClickListener dietDb = this.dietDb;
        CompoundButton checkBox = this.checkBox;
        CompoundButton checkBox7 = this.checkBox7;

        switch (mode) {

            default:

                if (isChecked) {

                    checkBox.setChecked(false);
                    checkBox7.setChecked(false);
                    dietDb.profile.flagActivity = 3;
                    // Flag 3 is the only case that makes editText and fatText visible; modes 0 and
                    // 1 use GONE, so the hidden fields also give up their layout space.
                    editText.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                } else if (!checkBox.isChecked() && !checkBox7.isChecked()) {

                    // Calling setChecked from code fires checkBox8's own change listener when its
                    // state actually changes, so the fallback also runs whatever listener that box
                    // has.
                    checkBox8.setChecked(true);
                }

                break;


            case 1:

                if (isChecked) {

                    checkBox.setChecked(false);
                    checkBox7.setChecked(false);
                    dietDb.profile.flagActivity = 2;
                    editText.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                } else if (!checkBox.isChecked() && !checkBox7.isChecked()) {

                    checkBox8.setChecked(true);
                }


                break;


            case 0:

                if (isChecked) {

                    checkBox.setChecked(false);
                    checkBox7.setChecked(false);
                    dietDb.profile.flagActivity = 1;
                    editText.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                } else if (
                        !checkBox.isChecked()
                                && !checkBox7.isChecked()
                ) {
                    checkBox8.setChecked(true);
                }

                break;

        }
    }
}
