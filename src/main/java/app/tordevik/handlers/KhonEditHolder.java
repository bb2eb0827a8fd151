package app.tordevik.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the diabetes tracker's day list: the value, its date and time, and its editor. */
public final class KhonEditHolder extends RecyclerView.ViewHolder {
    public TextView displayText, dateText;
    public LinearLayout editLayout;
    public EditText input;
    public TextView saveButton;
    public ImageView editIcon, deleteIcon;

    public KhonEditHolder(View itemView) {
        super(itemView);
    }
}
