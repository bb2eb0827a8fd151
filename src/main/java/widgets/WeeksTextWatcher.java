package widgets;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.jazireh.Hadaf.Hadaf;

/** The weeks field of a keep-weight goal: recomputes the goal summary as the user types. */
public final class WeeksTextWatcher implements TextWatcher {
    public final int kind;
    public final Hadaf hadaf;

    public WeeksTextWatcher(int kind, Hadaf hadaf) {
        this.kind = kind;
        this.hadaf = hadaf;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        hadaf.updateGoal(hadaf.weightSeekBar.getProgress());
    }
}
