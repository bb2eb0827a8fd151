package app.food;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.a_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;

import app.database.CalorieDbHelper;
import app.database.FoodDatabase;

import model.Food2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class FoodViewModel
        extends a_2 {
    public final FoodDatabase primaryStore;
    public final FoodDatabase secondaryStore;
    public final ExecutorService executor;
    public final e0_2 foodsSource;
    public final e0_2 categorySource;
    public final c0_2 filteredResults;
    public final e0_2 progress;


    /**
     * The observers are registered once, so filteredResults recomputes whenever either the
     * category or the food list changes.
     */
    public FoodViewModel(Application application) {
        super();
        new ArrayList<>();
        this.foodsSource = new e0_2();
        this.categorySource = new e0_2();
        this.progress = new e0_2(0);
        c0_2 mediator = new c0_2();
        mediator.l = new l.g_2();
        this.filteredResults = mediator;
        this.primaryStore = new FoodDatabase(application, 1);
        this.secondaryStore = new FoodDatabase(application, 2);
        // A single thread runs background tasks one at a time, in submission order.
        this.executor = Executors.newSingleThreadExecutor();
        new CalorieDbHelper(application,1);
        this.filteredResults.l(this.categorySource, new FoodListObserver(this, 0));
        this.filteredResults.l(this.foodsSource, new FoodListObserver(this, 1));
    }

    /**
     * Always publishes a list, never null. A null list, or a null or blank category, gives an
     * empty list. Null elements are skipped.
     */
    public final void filterFoods(List allFoods, String category) {
        String result1;
        Log.d("DEBUG_FLOW", "FilterFoods called with category=" + category + " and allFoods=" + (allFoods != null ? Integer.valueOf(allFoods.size()) : "null"));
        e0_2 liveData = this.filteredResults;
        if (category == null || category.trim().isEmpty() || allFoods == null) {
            Log.d("DEBUG_FLOW", "Category null/empty -> returning empty list");
            liveData.j(new ArrayList<Food2>());
            return;

        }
        String cat = category.trim();
        ArrayList<Food2> filteredList = new ArrayList<Food2>();
        // "31" keeps foods whose favorite is 1. "32" keeps foods whose createdAt is "1". Any other
        // value is parsed as a category id.
        if (cat.equals("31")) {
            for (Food2 food : (List<Food2>) allFoods) {
                if (food == null || food.favorite != 1) continue;
                filteredList.add(food);
            }
            liveData.j(filteredList);
            return;
        }
        if (cat.equals("32")) {
            for (Food2 food : (List<Food2>) allFoods) {
                if (food == null || !"1".equals(food.createdAt)) continue;
                filteredList.add(food);
            }
            liveData.j(filteredList);
            return;
        }
        try {
            int catId = Integer.parseInt(category.trim());
            ArrayList<Food2> filtered = new ArrayList<Food2>();
            for (Food2 food : (List<Food2>) allFoods) {
                if (food == null || food.categoryId != catId) continue;
                filtered.add(food);
            }
            result1 = "DEBUG_FLOW";
            Log.d(result1, "Filtered size=" + filtered.size());
            liveData.j(filtered);
            return;
        }
        catch (NumberFormatException e) {
            liveData.j(new ArrayList<Food2>());
            return;
        }
    }

    /**
     * Once the executor is shut down, tasks are silently dropped instead of throwing.
     */
    public final void runInBackground(Runnable task) {
        try {
            this.executor.execute(new androidx.activity.b_2(6, task));
            return;
        }
        catch (RejectedExecutionException rejectedExecutionException) {
            return;
        }
    }


    /**
     * After shutdown, later runInBackground calls do nothing.
     */
    @Override
    public final void b() {
        this.executor.shutdown();
    }
}
