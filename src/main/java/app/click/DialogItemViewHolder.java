/*
 * Holds the container, title and progress bar of one dialog row; DialogItemAdapter assigns these
 * fields right after inflating the row, so they are null until then.
 */
package app.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

public final class DialogItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView title;
    public TextRoundCornerProgressBar progressBar;

    public DialogItemViewHolder(View itemView) {
        super(itemView);
    }
}
