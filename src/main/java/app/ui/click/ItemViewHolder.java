/*
 * Row holder for a RecyclerView. Its title, subtitle and layout fields stay null until assigned,
 * because the constructor only passes the view up.
 */
package app.ui.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public TextView subtitle;
    public LinearLayout layout;

    public ItemViewHolder(View view) {
        super(view);
    }
}
