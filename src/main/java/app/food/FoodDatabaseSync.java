/*
 * Downloads the food database from a server and writes it into the local food tables, with at most
 * one download running at a time across all instances. startSync claims the shared syncing flag,
 * or queues its listener if a sync is already running, and then sends the request; when offline it
 * posts a failed result to the main thread instead. saveFoods takes the downloaded arrays, stores
 * foods, units and categories, empties the search index and posts dispatchResult. dispatchResult
 * releases the flag and tells this instance's listener and every queued one whether to reload the
 * foods or only dismiss the progress.
 */
package app.food;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import app.network.ResponseHandler;

import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.NetworkUtils;
import com.example.jazireh.Class.SDB;

import app.database.FoodDatabase;

import java.io.File;
import java.util.ArrayList;

import model.Food2;
import model.FoodUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.network.SharedRequestQueue;

public final class FoodDatabaseSync {
    public final FoodDatabase loader;
    public final ProgressCallback listener;
    /**
     * Shared by all instances and guarded, together with pendingListeners, by the
     * FoodDatabaseSync.class lock; it is true from a successful claim in startSync until
     * dispatchResult runs.
     */
    public static boolean syncing = false;
    /**
     * Holds the listeners of instances whose startSync found a sync already running; they get that
     * sync's outcome, and the list is emptied each time a result is dispatched.
     */
    public static final ArrayList pendingListeners = new ArrayList();
    public String endpoint = "";
    public final Context appContext;


    public FoodDatabaseSync(Context context, String endpoint, ProgressCallback listener) {
        this.appContext = context.getApplicationContext();
        this.endpoint = endpoint;
        this.listener = listener;
        this.loader = new FoodDatabase(context, 1);
    }

    /**
     * Returns the result of Code.decrypt using the token saved under "tokenp" in the "token"
     * preferences, or an empty string when no token is saved.
     */
    public static String decryptWithToken(FoodDatabaseSync sync, String encryptedData) {
        new SDB(sync.appContext).readLine(new File(Environment.getExternalStorageDirectory() + "/db", "temp"), 20);
        String token = sync.appContext.getSharedPreferences("token", 0).getString("tokenp", "");
        Code codes = new Code();
        if (!token.equals("")) {
            return codes.decrypt(encryptedData, token);
        }
        return "";
    }

    /**
     * The flag is cleared and the queue copied and emptied inside the lock, while the callbacks
     * run outside it, so a callback that calls startSync again starts a new sync instead of being
     * queued. On success each listener gets loadFoods and on failure dismissProgress, with this
     * instance's own listener first. Example: one sync is running and two other instances with
     * listeners call startSync; the snapshot then holds two listeners, and three are told in all.
     */
    public final void dispatchResult(boolean success) {
        ArrayList<ProgressCallback> snapshot;
        synchronized (FoodDatabaseSync.class) {
            syncing = false;
            snapshot = new ArrayList<ProgressCallback>(pendingListeners);
            pendingListeners.clear();
        }
        ProgressCallback listener = this.listener;
        if (listener != null) {
            if (success) {
                listener.loadFoods();
            } else {
                listener.dismissProgress();
            }
        }
        for (ProgressCallback l : snapshot) {
            if (success) {
                l.loadFoods();
                continue;
            }
            l.dismissProgress();
        }
    }

    public final void startSync() {
        synchronized (FoodDatabaseSync.class) {
            // A second caller sends no request of its own; its listener, if any, waits for the
            // running sync's result, and a null listener is told nothing.
            if (syncing) {

                ProgressCallback listener = this.listener;
                if (listener != null) {
                    pendingListeners.add(listener);
                }
                return;
            }
                syncing = true;
        }
        if (NetworkUtils.isOnline(this.appContext)) {
             // A network error reports failure through dispatchResult, which also releases the
             // syncing flag; without that, every later startSync would only be queued.
             FoodListRequest request = new FoodListRequest(this, "http://food-sync.example/api/sendFoodDatabase.php", new ResponseHandler(19, this), error -> dispatchResult(false), 1);
            RequestQueue queue = SharedRequestQueue.get(this.appContext);
            // 30 second timeout, one retry, default backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);

        } else {
            // Offline, the failure goes through the main looper so the listeners run on the main
            // thread.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            SyncFinishRunnable offlineTask = new SyncFinishRunnable(this, 0);
            mainHandler.post(offlineTask);
            return;
        }
    }

    /**
     * Writes the downloaded foods, units and categories into "fooddata" (run on a worker thread),
     * then reports the result on the main thread. The search index is emptied so that the next
     * load indexes the new foods.
     */
    public final void saveFoods(JSONArray foods, JSONArray units, JSONArray categories) {
        // Stays false if an element is not a JSON object; then the index is not cleared and
        // failure is reported, though nothing here undoes rows already written.
        boolean saved = false;
        try {
            for (int i = 0; i < foods.length(); i++) {
                this.loader.insertFood(parseFood(foods.getJSONObject(i)));
            }
            for (int i = 0; i < units.length(); i++) {
                JSONObject o = units.getJSONObject(i);
                FoodUnit unit = new FoodUnit();
                unit.nameFa = o.optString("name_fa", null);
                unit.nameAr = o.optString("name_ar", null);
                unit.nameEn = o.optString("name_en", null);
                unit.factor = o.optString("factor", null);
                unit.unitId = o.optInt("unit_id");
                // a unit downloaded before is replaced, so each food keeps one row per unit
                this.loader.getWritableDatabase().delete("food_units", "food_id = ? AND unit_id = ?",
                        new String[] {String.valueOf(o.optInt("food_id")), String.valueOf(unit.unitId)});
                this.loader.insertFoodUnit(unit, o.optInt("food_id"));
            }
            for (int i = 0; i < categories.length(); i++) {
                JSONObject o = categories.getJSONObject(i);
                android.content.ContentValues values = new android.content.ContentValues();
                values.put("id", o.optInt("id"));
                values.put("weight", o.optString("weight", null));
                values.put("name_fa", o.optString("name_fa", null));
                values.put("name_ar", o.optString("name_ar", null));
                values.put("name_en", o.optString("name_en", null));
                this.loader.getWritableDatabase().insert("foodCategory", null, values);
            }
            // Reached only after all three arrays were stored; clearIndex sets FoodIndex.indexed
            // back to false, so rebuildIndex stops returning early.
            FoodIndex.clearIndex();
            saved = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copied into an effectively final local so the lambda can capture it; the post moves the
        // callbacks from this worker thread to the main thread.
        boolean result = saved;
        new Handler(Looper.getMainLooper()).post(() -> dispatchResult(result));
    }

    /** One "foods" row of the server's answer; its keys are the table's column names. */
    public static Food2 parseFood(JSONObject o) {
        // optString with a null fallback leaves an absent text key null, and optInt gives 0 for an
        // absent or non-numeric key, so a row without "favorite" is not a favorite.
        Food2 food = new Food2();
            food.id = o.optInt("id");
            food.favorite = o.optInt("favorite");
            food.nameFa = o.optString("name_fa", null);
            food.nameAr = o.optString("name_ar", null);
            food.nameEn = o.optString("name_en", null);
            food.totalCalorie = o.optString("total_calorie", null);
            food.moisture = o.optString("moisture", null);
            food.totalCarb = o.optString("total_carb", null);
            food.totalFat = o.optString("total_fat", null);
            food.totalProtein = o.optString("total_protein", null);
            food.saturatedFat = o.optString("saturated_fat", null);
            food.transFat = o.optString("trans_fat", null);
            food.cholesterol = o.optString("cholesterol", null);
            food.sugar = o.optString("sugar", null);
            food.fructose = o.optString("fructose", null);
            food.fiber = o.optString("fiber", null);
            food.sodium = o.optString("sodium", null);
            food.potassium = o.optString("potassium", null);
            food.phosphorus = o.optString("phosphorus", null);
            food.iron = o.optString("iron", null);
            food.calcium = o.optString("calcium", null);
            food.magnesium = o.optString("magnesium", null);
            food.copper = o.optString("copper", null);
            food.zinc = o.optString("zinc", null);
            food.selenium = o.optString("selenium", null);
            food.vitaminC = o.optString("vitamin_c", null);
            food.biotin = o.optString("biotin", null);
            food.folicAcid = o.optString("folic_acid", null);
            food.pantothenicAcid = o.optString("pantothenic_acid", null);
            food.b1 = o.optString("b1", null);
            food.b2 = o.optString("b2", null);
            food.b3 = o.optString("b3", null);
            food.b6 = o.optString("b6", null);
            food.b12 = o.optString("b12", null);
            food.vitaminA = o.optString("vitamin_a", null);
            food.betaCarotene = o.optString("beta_carotene", null);
            food.vitaminD = o.optString("vitamin_d", null);
            food.vitaminE = o.optString("vitamin_e", null);
            food.vitaminK = o.optString("vitamin_k", null);
            food.createdAt = o.optString("created_at", null);
            food.updatedAt = o.optString("updated_at", null);
            food.deletedAt = o.optString("deleted_at", null);
            food.categoryId = o.optInt("category_id");
        return food;
    }
}
