/*
 * Row holder for a RecyclerView that declares slots for icons, texts and layouts of one row.
 */
package app.regime.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RegimeViewHolder extends RecyclerView.ViewHolder {
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView timeView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView dayView;
    public ImageView statusIcon;
    public LinearLayout detailLayout;
    public LinearLayout rowLayout;

    /**
     * Only stores the row view and looks up no children, so every field stays null until something
     * else assigns it.
     */
    public RegimeViewHolder(View itemView) {
        super(itemView);
    }
}
