/*
 * RecyclerView holder with two text fields; the constructor leaves primaryText and secondaryText
 * unset for the caller to assign.
 */
package app.dialog.actions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView primaryText, secondaryText;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
