/*
 * Shows the activity's laganBfpCard when the female radio button is checked, and hides it with
 * GONE, which also removes its space, when the male button is checked; any other id leaves it
 * unchanged.
 */
package app.click;

import android.view.View;
import android.widget.RadioGroup;

import com.example.jazireh.Main.Shakhes;
import com.example.jazireh.R;

public final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final Shakhes activity;

    public GenderCheckedListener(Shakhes activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.radioFemale) {
            activity.laganBfpCard.setVisibility(View.VISIBLE);
        } else if (i == R.id.radioMale) {
            activity.laganBfpCard.setVisibility(View.GONE);
        }
    }
}
