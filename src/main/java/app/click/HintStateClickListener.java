/*
 * Switches a hint area between explanation text and a panel, according to a mode fixed when the
 * listener is created. Mode 0 shows the image and the label with the stepCounterExplain string,
 * mode 1 shows them with a fixed text, and any other value hides both and shows the panel.
 */
package app.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

/**
 * کلاس: HintStateClickListener
 *  مدیریت حالت نمایش اطلاعات راهنمای مراحل مختلف در فرآیند ثبت گام
 */
public final class HintStateClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final ImageView image;
    public final TextView label;
    public final LinearLayout panel;
    public final int mode;

    public HintStateClickListener(
            MainActivity activity,
            ImageView image,
            TextView label,
            LinearLayout panel,
            int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.image = image;
        this.label = label;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        // Every branch sets all three views, so each click leaves the area in one consistent state
        // whatever was shown before.
        switch (mode) {
            case 0:
                image.setVisibility(View.VISIBLE);
                label.setVisibility(View.VISIBLE);
                label.setText(activity.getResources().getText(R.string.stepCounterExplain));
                panel.setVisibility(View.GONE);
                break;

            case 1:
                image.setVisibility(View.VISIBLE);
                label.setVisibility(View.VISIBLE);
                panel.setVisibility(View.GONE);
                label.setText("این گام شمار  ");
                break;

            default:
                image.setVisibility(View.GONE);
                label.setVisibility(View.GONE);
                panel.setVisibility(View.VISIBLE);
                break;
        }
    }

}
