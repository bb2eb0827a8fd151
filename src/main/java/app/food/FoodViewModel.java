/*
 * Holds the food lists of the food screen and runs their loading, filtering and searching. Foods
 * come from two FoodDatabase stores, are indexed through FoodIndex and are published in
 * foodsSource. filteredResults is what the screen shows; it is fed by filterFoods, by search and
 * by observers on the category and food sources. Work passed to runInBackground runs on one
 * single-thread executor, one task at a time, while filterFoods and search must be called on the
 * main thread because they use setValue.
 */
package app.food;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.database.CalorieDbHelper;
import app.database.FoodDatabase;

import model.Food2;
import model.FoodUnit;

import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class FoodViewModel
        extends AndroidViewModel {
    public final FoodDatabase primaryStore;
    public final FoodDatabase secondaryStore;
    public final ExecutorService executor;
    public final MutableLiveData foodsSource;
    public final MutableLiveData categorySource;
    public final MediatorLiveData filteredResults;
    /**
     * Holds the latest search text; a background search publishes its results only if this still
     * equals its own query.
     */
    public final MutableLiveData progress;


    public FoodViewModel(Application application) {
        super(application);
        new ArrayList<>();
        this.foodsSource = new MutableLiveData();
        this.categorySource = new MutableLiveData();
        this.progress = new MutableLiveData();
        MediatorLiveData mediator = new MediatorLiveData();
        this.filteredResults = mediator;
        this.primaryStore = new FoodDatabase(application, 1);
        this.secondaryStore = new FoodDatabase(application, 2);
        // A single thread, so background tasks never overlap and run in the order queued.
        this.executor = Executors.newSingleThreadExecutor();
        new CalorieDbHelper(application,1);
        this.filteredResults.addSource(this.categorySource, new FoodListObserver(this, 0));
        this.filteredResults.addSource(this.foodsSource, new FoodListObserver(this, 1));
    }

    /**
     * Category "31" keeps favorites (favorite 1) and "32" keeps own foods (createdAt "1"); any
     * other number keeps foods with that categoryId. A category that is not a number, blank or
     * missing, or a missing list, gives an empty list. Example: " 7 " is trimmed and keeps the
     * foods of category 7.
     */
    public final void filterFoods(List allFoods, String category) {
        String result1;
        Log.d("DEBUG_FLOW", "FilterFoods called with category=" + category + " and allFoods=" + (allFoods != null ? Integer.valueOf(allFoods.size()) : "null"));
        MutableLiveData liveData = this.filteredResults;
        if (category == null || category.trim().isEmpty() || allFoods == null) {
            Log.d("DEBUG_FLOW", "Category null/empty -> returning empty list");
            liveData.setValue(new ArrayList<Food2>());
            return;

        }
        String cat = category.trim();
        ArrayList<Food2> filteredList = new ArrayList<Food2>();
        if (cat.equals("31")) {
            for (Food2 food : (List<Food2>) allFoods) {
                if (food == null || food.favorite != 1) continue;
                filteredList.add(food);
            }
            liveData.setValue(filteredList);
            return;
        }
        if (cat.equals("32")) {
            for (Food2 food : (List<Food2>) allFoods) {
                if (food == null || !"1".equals(food.createdAt)) continue;
                filteredList.add(food);
            }
            liveData.setValue(filteredList);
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
            liveData.setValue(filtered);
            return;
        }
        catch (NumberFormatException e) {
            liveData.setValue(new ArrayList<Food2>());
            return;
        }
    }

    public final void runInBackground(Runnable task) {
        try {
            // After onCleared shuts the executor down, execute throws RejectedExecutionException
            // and the task is dropped without notice.
            this.executor.execute(task);
            return;
        }
        catch (RejectedExecutionException rejectedExecutionException) {
            return;
        }
    }


    @Override
    public final void onCleared() {
        this.executor.shutdown();
    }

    /**
     * Reads the foods of both stores (the user's own ones marked by created_at "1" and a delete
     * icon), indexes them for search and publishes them to foodsSource.
     */
    public final void loadFoods() {
        ArrayList<Food2> foods = new ArrayList<Food2>(this.primaryStore.getFoodSummaries());
        for (Object o : this.secondaryStore.getUserCreatedFoodSummaries()) {
            Food2 food = (Food2) o;
            food.showDelete = "1";
            foods.add(food);
        }
        for (Food2 food : foods) {
            // FoodIndex indexes name and the comparator sorts on it, so name must be set before
            // rebuildIndex.
            food.name = food.nameFa;
        }
        // Does nothing once the index is built; postValue is used because this may run off the
        // main thread.
        FoodIndex.rebuildIndex(foods);
        this.foodsSource.postValue(foods);
    }

    /** Deletes an own food with its units, then reloads the lists. */
    public final void deleteUserFood(int id) {
        this.secondaryStore.deleteUserFood(id);
        // loadFoods runs on the calling thread here, not on the executor.
        loadFoods();
    }

    /** Runs the first load of the foods on the executor. */
    public final void seed(Runnable load) {
        runInBackground(load);
    }

    /**
     * Saves an own food in user_data.db, with its unit when one is given, indexes it and reloads
     * the lists.
     */
    public final void insertUserFood(Food2 food, FoodUnit unit) {
        food.id = (int) this.secondaryStore.insertUserFood(food);
        // createdAt "1" gives the food a "u_" index key and puts it in the "32" filter.
        food.createdAt = "1";
        if (unit != null) {
            this.secondaryStore.insertFoodUnit(unit, food.id);
        }
        food.name = food.nameFa;
        // Indexed directly, because rebuildIndex in loadFoods skips when the index is already
        // built.
        FoodIndex.insertFood(food);
        loadFoods();
    }

    /**
     * The search box: under 2 characters the category filter shows; otherwise the Lucene index
     * answers (exact, prefix and fuzzy matches), best matches first.
     */
    public final void search(String query) {
        this.progress.setValue(query);
        // Short text brings the category filter back, synchronously on this thread.
        if (query.length() < 2) {
            filterFoods((List) this.foodsSource.getValue(), (String) this.categorySource.getValue());
            return;
        }
        // The list is read here on the main thread, and the worker uses this snapshot.
        List all = (List) this.foodsSource.getValue();
        runInBackground(() -> {
            HashMap<String, Food2> byKey = new HashMap<String, Food2>();
            if (all != null) {
                for (Object o : all) {
                    Food2 f = (Food2) o;
                    // The keys match those collectResults returns, so each hit maps back to the
                    // full Food2 from the list instead of the partial one toFood builds. Example:
                    // food 42 with createdAt "1" is stored under "u_42".
                    byKey.put(FoodIndex.buildDocKey(f.id, f.createdAt), f);
                }
            }
            // A sync empties the index; it is built again from the shown foods.
            FoodIndex.rebuildIndex(new ArrayList<Food2>(byKey.values()));
            LinkedHashMap<String, Food2> found = new LinkedHashMap<String, Food2>();
            BooleanQuery luceneQuery = FoodIndex.buildSearchQuery(query);
            if (luceneQuery != null) {
                try (DirectoryReader reader = DirectoryReader.open(FoodIndex.indexDirectory)) {
                    FoodIndex.collectResults(new IndexSearcher(reader), luceneQuery, found);
                } catch (Exception e) {
                    Log.e("Lucene", "Error searching foods", e);
                }
            }
            ArrayList<Food2> results = new ArrayList<Food2>();
            for (String key : found.keySet()) {
                // A food no longer in the lists (deleted) is left out.
                Food2 f = byKey.get(key);
                if (f != null) {
                    results.add(f);
                }
            }
            // The final order comes from the comparator, not from Lucene scores; Lucene only
            // decides which foods, up to 100, qualify.
            Collections.sort(results, new FoodRelevanceComparator(FoodIndex.normalizeText(query)));
            // A reply that comes after the text changed again is dropped.
            if (query.equals(this.progress.getValue())) {
                this.filteredResults.postValue(results);
            }
        });
    }
}
