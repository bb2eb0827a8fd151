package responses;

import android.database.Cursor;

import app.food.FoodLoadCallback;
import app.holders.FoodHolder;

import com.android.volley.Response;
import com.example.jazireh.Food.Food;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's food list (the "new foods" check): its size is compared with the foods stored
 * here, counted off the UI thread, and FoodLoadCallback offers the download when there are more.
 */
public final class UploadResponseListener implements Response.Listener<String> {
    public final Food food;
    public final boolean showToast;

    public UploadResponseListener(Food food, boolean showToast) {
        this.food = food;
        this.showToast = showToast;
    }

    @Override
    public void onResponse(String response) {
        int serverCount;
        try {
            JSONObject object = new JSONObject(response);
            if (!object.getString("status").equals("ok")) {
                return;
            }
            serverCount = object.getJSONArray("foods").length();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        FoodLoadCallback callback = new FoodLoadCallback(new FoodHolder(food), serverCount, showToast);
        food.foodViewModel.runInBackground(() -> {
            Cursor cursor = food.foodViewModel.primaryStore.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM foods", null);
            int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            cursor.close();
            food.runOnUiThread(() -> callback.onResult(count));
        });
    }
}
