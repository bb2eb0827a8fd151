/*
 * Row holder for a food list item. The constructor only passes the row to RecyclerView.ViewHolder,
 * so thumbnail, title and deleteIcon stay null until assigned.
 */
package app.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FoodViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail     ;
    public TextView title          ;
    public ImageView deleteIcon    ;
    
    public FoodViewHolder(View itemView ) {
        super(itemView);
        
    }
}
