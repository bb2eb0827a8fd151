/*
 * Receives a count through ValueCallback and, if the Food activity is still alive, either offers
 * newly available foods through the new-food dialog or, when showToast is set, shows a toast that
 * nothing new exists.
 */
package app.food;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Food.Food;

import app.callbacks.ValueCallback;
import app.holders.FoodHolder;

public final class FoodLoadCallback implements ValueCallback {
    public final int threshold;
    public final FoodHolder holder;
    public final boolean showToast;
    
    public FoodLoadCallback( FoodHolder holder, int threshold, boolean showToast ) {
        this.holder = holder;
        this.threshold = threshold;
        this.showToast = showToast;
        
    }
    
    @Override
    public final void onResult( Object result ) {
        int count = ( Integer ) result;
        Food f = ( Food ) this.holder.food;
        if ( !f.isFinishing() && !f.isDestroyed() ) {
            // The dialog opens only when threshold is at least ten above count. With threshold 50,
            // count 40 opens it (50 >= 50) and count 41 does not (50 < 51). The yes and no cards
            // get FoodClickListener2 modes 27 and 28.
            if ( this.threshold >= count + 10 ) {
                f.showNewFoodDialog( 0 );
                f.cvNewFoodYes.setOnClickListener( new FoodClickListener2( f, 27 ) );
                f.cvNewFoodNo.setOnClickListener( new FoodClickListener2( f, 28 ) );
                
            }
            else if ( this.showToast ) {
                new CustomToast( f, "فعلا غذای جدیدی وجود ندارد", "den" );
                
            }
            
        }
        
    }
}
