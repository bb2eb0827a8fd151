/*
 * Row holder for a RecyclerView; the constructor leaves the title and card fields null, so
 * whatever binds it must set them first.
 */
package app.regime.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public CardView cardView;

    public CardViewHolder(View view) {
        super(view);
    }
}
