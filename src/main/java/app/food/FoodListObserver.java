package app.food;

import androidx.lifecycle.f0_2;

import java.util.List;

/**
 * Mode 0 reacts to a new category and reads the current list. Other modes react to a new list and
 * read the current category. Both refilter only when the query is null or shorter than 2
 * characters: "a" refilters, "ab" does not.
 */
public final class FoodListObserver implements f0_2 {
    public final FoodViewModel owner;
    public final int mode;
    
    public FoodListObserver(FoodViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
        
    }
    
    @Override
    public final void b( Object o ) {
        switch (this.mode) {
            case 0: {
                String category = (String) o;
                // The progress source holds the current search query text.
                String query = (String) this.owner.progress.d();
                if (( query == null ) || ( query.length() < 2 )) {
                    this.owner.filterFoods(( List ) this.owner.foodsSource.d(), category);
                }
            }
            break;
            
            default:{
                List f = (List) o;
                String query = (String) this.owner.progress.d();
                if (( query == null ) || ( query.length() < 2 )) {
                    this.owner.filterFoods(f, (String) this.owner.categorySource.d());
                }
                break;
                
            }
        }
    }
}
