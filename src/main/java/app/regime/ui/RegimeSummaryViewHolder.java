/*
 * Holds two LinearLayouts and a title TextView for one RecyclerView row. The constructor leaves
 * all three fields null, so the creator must assign them before use.
 */
package app.regime.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RegimeSummaryViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public TextView titleText;

    public RegimeSummaryViewHolder(View itemView) {
        super(itemView);
    }
}
