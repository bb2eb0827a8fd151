package app.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f1.g1_2;

/**
 * The constructor leaves these fields null, so they must be assigned before binding.
 */
public final class FoodViewHolder extends g1_2 {
    public ImageView thumbnail     ;
    public TextView title          ;
    public ImageView deleteIcon    ;
    
    public FoodViewHolder(View itemView ) {
        super(itemView);
        
    }
}
