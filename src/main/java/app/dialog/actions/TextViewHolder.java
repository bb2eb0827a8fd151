package app.dialog.actions;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class TextViewHolder extends BaseViewHolder {
    public TextView primaryText, secondaryText;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
