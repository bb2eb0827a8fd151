package app.ui.handlers;

import android.widget.SeekBar;
import android.widget.TextView;

import app.adapters.UiHelper;
import com.example.jazireh.login.Tanzimat_BMR;

/**
 * One listener per seek bar. inputMeasure fixes which seek bar is read and which label shows its
 * progress with the unit suffix.
 */
public final class WeightSeekBarListener implements SeekBar.OnSeekBarChangeListener
{

    public final int inputMeasure;
    public final Tanzimat_BMR activity;

    public WeightSeekBarListener(Tanzimat_BMR tanzimat_bmr, int i)
    {

        inputMeasure = i;
        activity = tanzimat_bmr;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b)
    {

        Tanzimat_BMR activity = this.activity;
        int inputMeasure = this.inputMeasure;

        // 0 maps AFSeekbar to show_txt, 1 maps YFSeekbar to text3, 2 maps CFSeekbar to text4, 3
        // maps W2Seekbar to text5, 4 maps YS2Seekbar to text6, and any other value maps AS2Seekbar
        // to text7. The value comes from the stored seek bar, not the seekBar argument, so the
        // pairing made at construction decides what is shown.
        switch (inputMeasure) {

            case 0: {
                TextView fatText = activity.show_txt;
                StringBuilder sb = new StringBuilder();
                UiHelper.showSeekProgress(activity.AFSeekbar, sb, " گرم ", fatText);
                // Any change marks the settings unsaved, including one set from code (b false).
                activity.saved = false;
                break;
            }

            case 1: {
                TextView fatText = activity.text3;
                StringBuilder sb = new StringBuilder();
                UiHelper.showSeekProgress(activity.YFSeekbar, sb, " گرم ", fatText);
                activity.saved = false;
                break;
            }

            case 2: {
                TextView fatText = activity.text4;
                StringBuilder sb = new StringBuilder();
                UiHelper.showSeekProgress(activity.CFSeekbar, sb, " گرم ", fatText);
                activity.saved = false;
                break;
            }

            case 3: {
                TextView fatText = activity.text5;
                StringBuilder sb = new StringBuilder();
                UiHelper.showSeekProgress(activity.W2Seekbar, sb, " گرم ", fatText);
                activity.saved = false;
                break;
            }

            case 4: {
                TextView fatText = activity.text6;
                StringBuilder sb = new StringBuilder();
                UiHelper.showSeekProgress(activity.YS2Seekbar, sb, " گرم ", fatText);
                activity.saved = false;
                break;
            }

            default: {
                TextView fatText = activity.text7;
                StringBuilder sb = new StringBuilder();
                UiHelper.showSeekProgress(activity.AS2Seekbar, sb, " گرم ", fatText);
                activity.saved = false;
                break;
            }
        }
    }

    /**
     * Only progress changes matter, so touch start and stop are ignored.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
