package app.plants;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the plant list (recy_plants): name, picture, heart and the clickable row. */
public final class GiahRecyViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public RelativeLayout clickLayout;
    public ImageView image;
    public ImageView favoriteIcon;

    public GiahRecyViewHolder(View view) {
        super(view);
    }
}
