package app.workout.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f1.g1_2;

/**
 * title, thumbnail and icon are not assigned in this constructor, so they stay null until the code
 * that binds the row sets them.
 */
public final class WorkoutViewHolder extends g1_2 {
    public TextView title;
    public ImageView thumbnail;
    public ImageView icon;

    public WorkoutViewHolder(View itemView) {
        super(itemView);
    }
}
