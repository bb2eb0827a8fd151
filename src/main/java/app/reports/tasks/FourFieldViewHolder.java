/*
 * RecyclerView holder with four public TextView fields. The constructor only passes the view to
 * the superclass, so the fields stay null until something else assigns them.
 */
package app.reports.tasks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FourFieldViewHolder extends RecyclerView.ViewHolder {
    public FourFieldViewHolder(View view) {
        super(view);
    }

    public TextView titleText;
    public TextView valueText;
    public TextView changeText;
    public TextView unitText;
}
