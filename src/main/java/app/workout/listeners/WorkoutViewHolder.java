/*
 * Holds one workout row's title and two image views; the constructor leaves all three null, so
 * they must be assigned before use.
 */
package app.workout.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WorkoutViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView thumbnail;
    public ImageView icon;

    public WorkoutViewHolder(View itemView) {
        super(itemView);
    }
}
