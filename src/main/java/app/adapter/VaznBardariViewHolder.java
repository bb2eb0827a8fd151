package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the pregnancy weight list: position, week, weight and the remove button. */
public final class VaznBardariViewHolder extends RecyclerView.ViewHolder {
    public TextView positionText;
    public TextView weightText;
    public TextView weekText;
    public ImageView removeButton;

    public VaznBardariViewHolder(View itemView) {
        super(itemView);
    }
}
