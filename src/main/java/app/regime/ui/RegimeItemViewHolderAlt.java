/*
 * Row holder with the same public fields as RegimeItemViewHolder (text views, three images, two
 * side layouts); the constructor only stores the view, so the fields stay null until the adapter
 * assigns them.
 */
package app.regime.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RegimeItemViewHolderAlt extends RecyclerView.ViewHolder {
    public ImageView checkImage;
    public TextView dayText;
    public TextView calorieText;
    public TextView countText;
    public ImageView iconImage;
    public TextView infoText;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public TextView subtitleText;
    public ImageView thumbImage;
    public TextView titleText;

    public RegimeItemViewHolderAlt(View view) {
        super(view);
    }
}
