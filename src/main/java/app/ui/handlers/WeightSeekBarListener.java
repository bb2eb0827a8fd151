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

        // 0 maps bubbleSeekBar to the protein label, 1 to 4 map bubbleSeekBar1 to bubbleSeekBar4 to
        // the carb, fiber, fat and salt labels, and any other value maps bubbleSeekBar5 to sugar. The value comes from the stored seek bar, not the seekBar argument, so the
        // pairing made at construction decides what is shown.
        switch (inputMeasure) {

            case 0: {
                TextView fatText = activity.txt_tanzimatbmr_pro;
                StringBuilder sb = new StringBuilder();
                UiHelper.showSeekProgress(activity.bubbleSeekBar, sb, " گرم ", fatText);
                // Any change, including one set from code (b false), makes save use the sliders.
                activity.dirty = false;
                break;
            }

            case 1: {
                TextView fatText = activity.txt_tanzimatbmr_carb;
                StringBuilder sb = new StringBuilder();
                UiHelper.showSeekProgress(activity.bubbleSeekBar1, sb, " گرم ", fatText);
                activity.dirty = false;
                break;
            }

            case 2: {
                TextView fatText = activity.txt_tanzimatbmr_fiber;
                StringBuilder sb = new StringBuilder();
                UiHelper.showSeekProgress(activity.bubbleSeekBar2, sb, " گرم ", fatText);
                activity.dirty = false;
                break;
            }

            case 3: {
                TextView fatText = activity.txt_tanzimatbmr_fat;
                StringBuilder sb = new StringBuilder();
                UiHelper.showSeekProgress(activity.bubbleSeekBar3, sb, " گرم ", fatText);
                activity.dirty = false;
                break;
            }

            case 4: {
                TextView fatText = activity.txt_tanzimatbmr_namak;
                StringBuilder sb = new StringBuilder();
                UiHelper.showSeekProgress(activity.bubbleSeekBar4, sb, " گرم ", fatText);
                activity.dirty = false;
                break;
            }

            default: {
                TextView fatText = activity.txt_tanzimatbmr_shekar;
                StringBuilder sb = new StringBuilder();
                UiHelper.showSeekProgress(activity.bubbleSeekBar5, sb, " گرم ", fatText);
                activity.dirty = false;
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
