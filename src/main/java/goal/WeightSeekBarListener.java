package goal;

import android.widget.SeekBar;

import com.example.jazireh.Hadaf.Hadaf_Varzeshi;

/** The daily exercise seek bar of the sport goal screen: copies its value into the kcal field. */
public final class WeightSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Hadaf_Varzeshi activity;
    public final int kind;

    public WeightSeekBarListener(Hadaf_Varzeshi activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // isDataLocked is set while the field itself moves the bar, so the two don't feed back.
        if (!activity.isDataLocked) {
            activity.isDataLocked = true;
            activity.edt_meghdar.setText("" + progress);
            activity.isDataLocked = false;
        }
        activity.hasUnsavedChanges = true;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
