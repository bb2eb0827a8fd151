package app.plants;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the fruit list (recy_plants): name, picture, heart and the clickable row. */
public final class FruitRecyViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public RelativeLayout clickLayout;
    public ImageView image;
    public ImageView favoriteIcon;

    public FruitRecyViewHolder(View view) {
        super(view);
    }
}
