/*
 * Holds the views of one workout row. The constructor sets none of the fields, and
 * ExerciseAdapter.create0 fills them by id right after construction.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


public final class WorkoutViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout container;
    public TextView nameText;
    public TextView amountText;
    public ImageView image;

    public WorkoutViewHolder(View itemView) {
        super(itemView);
    }
}
