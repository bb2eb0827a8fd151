package app.regime.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import f1.g1_2;

/**
 * Every view field starts null, because the constructor binds none of them.
 */
public final class RegimeViewHolder extends g1_2 {
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView timeView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView dayView;
    public ImageView statusIcon;
    public LinearLayout detailLayout;
    public LinearLayout rowLayout;

    public RegimeViewHolder(View itemView) {
        super(itemView);
    }
}
