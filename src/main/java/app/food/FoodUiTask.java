/*
 * Runnable that FoodProgressTask posts onto the Food activity's main thread. Mode 0 reports that
 * no foods were received; any other mode confirms success, reloads foods in the view model and
 * starts a count task. Both branches first check that the activity is still alive.
 */
package app.food;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Food.Food;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FoodUiTask implements Runnable{
    public final int mode;    // =0 FoodProgressTask | =1 FoodProgressTask
    public final FoodProgressTask owner;
    
    public FoodUiTask(FoodProgressTask owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Food f1 = (Food) this.owner.owner;
                if ( !f1.isFinishing() && !f1.isDestroyed() ) {
                    int defaultIndex = Food.DEFAULT_INDEX;
                    f1.showNoFoodsMessage();
                }
            }
                break;
            
            default:{
                Food f3 = (Food) this.owner.owner;
                if ( !f3.isFinishing() && !f3.isDestroyed() ) {
                    new CustomToast( f3, "غذاها با موفقیت دریافت شد", "acc" );
                    FoodViewModel vm = f3.foodViewModel;
                    vm.runInBackground( vm::loadFoods );
                    // A one-thread executor runs FoodCountTask off the main thread. Calling
                    // shutdown right after execute still lets the queued task finish, then lets
                    // the thread end.
                    ExecutorService countExecutor = Executors.newSingleThreadExecutor();
                    countExecutor.execute( new FoodCountTask( f3, 1 ) );
                    countExecutor.shutdown();
                    
                }
                break;
                
            }
            
        }
    }
}
