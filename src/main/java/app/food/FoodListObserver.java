/*
 * Refilters the food list in FoodViewModel whenever either the selected category changes (mode 0)
 * or the loaded food list changes (any other mode), combining the new value with the current value
 * of the other source.
 */
package app.food;

import androidx.lifecycle.Observer;

import java.util.List;

public final class FoodListObserver implements Observer {
    public final FoodViewModel owner;
    public final int mode;
    
    public FoodListObserver(FoodViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
        
    }
    
    @Override
    public final void onChanged( Object o ) {
        switch (this.mode) {
            case 0: {
                String category = (String) o;
                String query = (String) this.owner.progress.getValue();
                // A search query of two or more characters takes priority, and category changes
                // are then ignored: with query "ab", switching category keeps the search results,
                // while a query of "a" or none lets the filter run.
                if (( query == null ) || ( query.length() < 2 )) {
                    this.owner.filterFoods(( List ) this.owner.foodsSource.getValue(), category);
                }
            }
            break;
            
            default:{
                List f = (List) o;
                String query = (String) this.owner.progress.getValue();
                if (( query == null ) || ( query.length() < 2 )) {
                    this.owner.filterFoods(f, (String) this.owner.categorySource.getValue());
                }
                break;
                
            }
        }
    }
}
