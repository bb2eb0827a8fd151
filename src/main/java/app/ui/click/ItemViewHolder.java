package app.ui.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {

    /**
     * These views start null; whoever binds the holder must assign them.
     */
    public TextView title;
    public TextView subtitle;
    public LinearLayout layout;

    public ItemViewHolder(View view) {
        super(view);
    }
}
