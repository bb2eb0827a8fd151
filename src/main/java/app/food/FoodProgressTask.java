/*
 * Progress callback whose two methods behave per mode. Mode 0 closes the new-food dialog of the
 * Food activity, reached through a FoodClickListener2. Mode 1 posts a FoodUiTask to the Food
 * activity's main thread. Other modes do nothing or only log. In mode 0, both methods perform the
 * same hide-and-dismiss step.
 */
package app.food;

import android.util.Log;
import android.view.View;

import com.example.jazireh.Food.Food;

public final class FoodProgressTask implements ProgressCallback {
    /**
     * Either a FoodClickListener2 (mode 0) or a Food activity (mode 1); the casts below throw
     * ClassCastException if mode and owner do not match.
     */
    public final Object owner;
    public final int mode;     // =0 FoodClickListener2 | =1 Food
    
    public FoodProgressTask( int mode, Object owner ) {
        this.mode        = mode;
        this.owner       = owner;
        
    }
    
    @Override
    public final void dismissProgress() {
        switch (this.mode) {
            case 0: {
                FoodClickListener2 f = (FoodClickListener2) this.owner;
                // The view work is skipped once the activity is finishing or destroyed, when its
                // layout and dialog should no longer be touched.
                if ( !f.food.isFinishing() && !f.food.isDestroyed() ) {
                    f.food.newFoodLoadLayout.setVisibility( View.GONE );
                    f.food.newFoodDialog.dismiss();
                    
                }
                break;
            }
            
            case 1: {
                ( ( Food ) this.owner ).runOnUiThread( new FoodUiTask( this, 0 ) );
                break;
                
            }
            
            default:{
                break;
                
            }
        }
    }
    
    @Override
    public final void loadFoods() {
        switch (this.mode) {
            case 0: {
                FoodClickListener2 f1 = (FoodClickListener2) this.owner;
                if ( !f1.food.isFinishing() && !f1.food.isDestroyed() ) {
                    f1.food.newFoodLoadLayout.setVisibility( View.GONE );
                    f1.food.newFoodDialog.dismiss();
                    
                }
                break;
            }
            
            case 1: {
                ((Food) this.owner).runOnUiThread(new FoodUiTask(this, 1));
                break;
                
            }
            
            default:{
                Log.i("kian", "onCreate:main food gereft ");
                break;
                
            }
        }
    }
}
