package ui;

import androidx.cardview.widget.CardView;

import com.example.jazireh.cooking.Cook1;

import contents.ContentClickListener;

/** Binds a recipe category card to its click code. */
public final class CardBinder {
    public static void bind(Cook1 cook, int code, CardView card) {
        card.setOnClickListener(new ContentClickListener(cook, code));
    }
}
