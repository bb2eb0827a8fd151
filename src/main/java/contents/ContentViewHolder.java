package contents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the recipe list: the title, the favourite heart and the clickable row. */
public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView icon;
    public LinearLayout layout;

    public ContentViewHolder(View view) {
        super(view);
    }
}
