/*
 * Holds the nine views of one recy_regime row for viewType 1. RegimeAdapter.onCreateViewHolder
 * assigns the fields after construction, and onBindViewHolder fills them, shows or hides them, and
 * attaches listeners.
 */
package app.regime.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RegimeDietViewHolder extends RecyclerView.ViewHolder {
    /**
     * Bound to img_tvTrgim_delete; it gets the delete action.
     */
    public ImageView deleteButton;
    public ImageView editButton;
    public TextView nameText;
    public TextView gramText;
    public TextView unitText;
    public TextView calorieText;
    public ImageView unitIcon;
    public LinearLayout unitLayout;
    public LinearLayout mainLayout;

    public RegimeDietViewHolder(View itemView) {
        super(itemView);
    }
}
