package app.reports.tasks;

import android.view.View;
import android.widget.TextView;

import f1.g1_2;

/**
 * The constructor leaves the four text fields null, so they must be assigned before binding.
 */
public final class FourFieldViewHolder extends g1_2 {
    public FourFieldViewHolder(View view) {
        super(view);
    }

    public TextView titleText;
    public TextView valueText;
    public TextView changeText;
    public TextView unitText;
}
