package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.recycler.BaseViewHolder;

/**
 * The fields stay null until ExerciseAdapter's create0 looks them up in the inflated layout.
 */
public final class WorkoutViewHolder extends BaseViewHolder {

    public RelativeLayout container;
    public TextView nameText;
    public TextView amountText;
    public ImageView image;

    public WorkoutViewHolder(View itemView) {
        super(itemView);
    }
}
