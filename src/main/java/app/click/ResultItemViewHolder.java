/*
 * Caches the icon and the name, value, unit and date text views of one result row; the fields
 * start null and must be assigned by the code that creates the holder.
 */
package app.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView nameText;
    public TextView valueText;
    public TextView unitText;
    public TextView dateText;

    public ResultItemViewHolder(View itemView) {
        super(itemView);
    }

}
