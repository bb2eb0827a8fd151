/*
 * RecyclerView holder with three public TextView fields. The constructor only passes the view up,
 * so the fields stay null until assigned elsewhere.
 */
package app.reports.tasks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThreeFieldViewHolder extends RecyclerView.ViewHolder {
    public ThreeFieldViewHolder(View view) {
        super(view);
    }

    public TextView titleText;
    public TextView valueText;
    public TextView unitText;
}
