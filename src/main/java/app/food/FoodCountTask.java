/*
 * Either uploads the food database (index 0) or counts the rows in the local foods table. For the
 * count, it passes the result to FoodUiUpdater through runOnUiThread.
 */
package app.food;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.jazireh.Food.Food;

public final class FoodCountTask implements Runnable {
    public final int index;
    public final Food food;

    public FoodCountTask(Food food, int index) {
        this.index = index;
        this.food = food;
    }

    @Override
    public void run() {
        int i = this.index;
        Food food = this.food;
        boolean z = true;
        switch (i) {
            case 0:
                int i2 = Food.DEFAULT_INDEX;
                food.uploadFoodDatabase(false);
                return;
            default:
                SQLiteDatabase readableDatabase = food.foodViewModel.primaryStore.getReadableDatabase();
                Cursor rawQuery = readableDatabase.rawQuery("SELECT COUNT(*) FROM foods", null);
                // An empty result set counts as 0. The flag passed on is true only when the table
                // has no rows, and the cursor is closed before the result is posted.
                int i3 = rawQuery.moveToFirst() ? rawQuery.getInt(0) : 0;
                rawQuery.close();
                if (i3 != 0) {
                    z = false;
                }
                food.runOnUiThread(new FoodUiUpdater(food, z));
                return;
        }
    }
}
