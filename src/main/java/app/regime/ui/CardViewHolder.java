package app.regime.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import f1.g1_2;

/**
 * Card row holder. Both fields stay null until assigned elsewhere.
 */
public final class CardViewHolder extends g1_2 {
    public TextView titleText;
    public CardView cardView;

    public CardViewHolder(View view) {
        super(view);
    }
}
