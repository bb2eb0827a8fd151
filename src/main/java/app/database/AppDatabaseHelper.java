/*
 * Reads and updates several bundled SQLite files. The integer type chosen at construction decides
 * which file opens, and every later query runs against that file. Food, unit and workout lookups
 * copy rows into model lists by fixed column position and close their cursors. Plant, fruit and
 * drug lookups and getAllItems return open cursors that the caller then owns and must close. The
 * set and update methods change single columns through getWritableDatabase. Each method fetches
 * the database itself, so no call has to come before another.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.dispatch.TextFormatter;

import app.storage.BaseDatabaseHelper;

import app.workout.listeners.WorkoutItem;

import model.Food2;
import model.FoodUnit;

import java.util.ArrayList;

/**按type打开不同的数据库文件：1～5对应各自的文件，其它值打开kingassetsnew.db。*/
public final class AppDatabaseHelper extends BaseDatabaseHelper {
    /**
     * getAllItems reads this again after construction to pick a table. It has to agree with the
     * file the constructor opened: 1 reads Contents, 4 reads fruit and any other value reads
     * plants.
     */
    public final int type;

    /**
     * Any value outside 1 to 5, such as 0, 6 or a negative number, falls through to
     * kingassetsnew.db.
     */
    private static String databaseName(int type) {
        switch (type) {
            case 1:
                return "ashpazi.db";
            case 2:
                return "db1.db";
            case 3:
                return "fw.db";
            case 4:
                return "fruit.db";
            case 5:
                return "Plants.db";
            default:
                return "kingassetsnew.db";
        }
    }

    /**
     * Types 1 to 5 all give version 1 and every other type gives 5. The number goes to the base
     * helper together with the name from databaseName.
     */
    private static int databaseVersion(int type) {
        switch (type) {
            case 1:
                return 1;
            case 2:
                return 1;
            case 3:
                return 1;
            case 4:
                return 1;
            case 5:
                return 1;
            default:
                return 5;
        }
    }

    public AppDatabaseHelper(Context c, int type) {
        // Name and version come from static helpers because super must be the first statement,
        // before this.type can be assigned.
        super(c, databaseName(type), databaseVersion(type));
        this.type = type;
    }

    /**
     * Returns an unpositioned cursor over a whole table. Types 2, 3 and 5 all go to the default
     * branch and read plants, so that table must exist in whichever file the type opened.
     */
    public final Cursor getAllItems() {
        switch (type) {
            case 1:
                return getReadableDatabase().rawQuery("SELECT*FROM Contents", null);
            case 4:
                return getReadableDatabase().rawQuery("SELECT*FROM fruit", null);
            default:
                return getReadableDatabase().rawQuery("SELECT*FROM plants", null);
        }
    }

    /**
     * Filters on the row id and maps each row to a FoodUnit. An empty list means no row had that
     * id.
     */
    public final ArrayList<FoodUnit> getFoodUnitById(int unitId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT*FROM foodUnits WHERE id =? ";
        String[] selectionArgs = {String.valueOf(unitId)};
        Cursor c = db.rawQuery(sql, selectionArgs);
        ArrayList<FoodUnit> foodUnits = new ArrayList<>();
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop never
        // runs and an empty list comes back.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            FoodUnit fd = new FoodUnit();
            // SELECT * returns columns in table order, so these positions follow that order: 0 id,
            // 1 to 3 names, 4 factor kept as text, 5 food_id, 6 unit_id. A column added mid-table
            // would shift every later field.
            fd.id = c.getInt(0);
            fd.nameFa = c.getString(1);
            fd.nameAr = c.getString(2);
            fd.nameEn = c.getString(3);
            fd.factor = c.getString(4);
            fd.foodId = c.getInt(5);
            fd.unitId = c.getInt(6);
            foodUnits.add(fd);
            c.moveToNext();
        }
        // The list holds copied values, so it stays usable after the cursor is closed here.
        c.close();
        return foodUnits;
    }

    /**
     * Same column mapping as getFoodUnitById, but filtered on food_id. For food 12 it returns
     * every foodUnits row whose food_id is 12.
     */
    public final ArrayList<FoodUnit> getFoodUnitsByFoodId(int foodId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT*FROM foodUnits WHERE food_id =? ";
        String[] selectionArgs = {String.valueOf(foodId)};
        Cursor c = db.rawQuery(sql, selectionArgs);
        ArrayList<FoodUnit> foodUnits = new ArrayList<>();
        c.moveToFirst();
        while (!c.isAfterLast()) {
            FoodUnit fd = new FoodUnit();
            fd.id = c.getInt(0);
            fd.nameFa = c.getString(1);
            fd.nameAr = c.getString(2);
            fd.nameEn = c.getString(3);
            fd.factor = c.getString(4);
            fd.foodId = c.getInt(5);
            fd.unitId = c.getInt(6);
            foodUnits.add(fd);
            c.moveToNext();
        }
        c.close();
        return foodUnits;
    }

    /**
     * Selects foods whose created_at text equals '1' and copies all 43 columns, positions 0 to 42.
     * Unlike the other food queries it keeps favorite, all three names, the timestamps and
     * categoryId.
     */
    public final ArrayList<Food2> getUserCreatedFoods() {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM foods WHERE created_at = '1'";
        Cursor c = db.rawQuery(sql, null);
        ArrayList<Food2> foodList = new ArrayList<>();
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Food2 fd = new Food2();
            // Same positional rule as the unit queries: each index must match the foods table's
            // column order, since SELECT * returns columns in table order.
            fd.id = c.getInt(0);
            fd.favorite = c.getInt(1);
            fd.nameFa = c.getString(2);
            fd.nameAr = c.getString(3);
            fd.nameEn = c.getString(4);
            fd.totalCalorie = c.getString(5);
            fd.moisture = c.getString(6);
            fd.totalCarb = c.getString(7);
            fd.totalFat = c.getString(8);
            fd.totalProtein = c.getString(9);
            fd.saturatedFat = c.getString(10);
            fd.transFat = c.getString(11);
            fd.cholesterol = c.getString(12);
            fd.sugar = c.getString(13);
            fd.fructose = c.getString(14);
            fd.fiber = c.getString(15);
            fd.sodium = c.getString(16);
            fd.potassium = c.getString(17);
            fd.phosphorus = c.getString(18);
            fd.iron = c.getString(19);
            fd.calcium = c.getString(20);
            fd.magnesium = c.getString(21);
            fd.copper = c.getString(22);
            fd.zinc = c.getString(23);
            fd.selenium = c.getString(24);
            fd.vitaminC = c.getString(25);
            fd.biotin = c.getString(26);
            fd.folicAcid = c.getString(27);
            fd.pantothenicAcid = c.getString(28);
            fd.b1 = c.getString(29);
            fd.b2 = c.getString(30);
            fd.b3 = c.getString(31);
            fd.b6 = c.getString(32);
            fd.b12 = c.getString(33);
            fd.vitaminA = c.getString(34);
            fd.betaCarotene = c.getString(35);
            fd.vitaminD = c.getString(36);
            fd.vitaminE = c.getString(37);
            fd.vitaminK = c.getString(38);
            fd.createdAt = c.getString(39);
            fd.updatedAt = c.getString(40);
            fd.deletedAt = c.getString(41);
            fd.categoryId = c.getInt(42);
            foodList.add(fd);
            // Logs the column 7 value, the same one stored in totalCarb, once for every row read.
            Log.i("FoodDb", "KINGDATABASE:getUserCreatedFoods:کربوهیدارت " + c.getString(7));
            c.moveToNext();
        }
        c.close();
        return foodList;
    }

    /**
     * Copies only part of each row. Column 2, which getUserCreatedFoods stores as nameFa, lands in
     * name here.
     */
    public final ArrayList<Food2> getFoodById(int foodId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = " SELECT*FROM foods WHERE id =? ";
        String[] selectionArgs = {String.valueOf(foodId)};
        Cursor c = db.rawQuery(sql, selectionArgs);
        ArrayList<Food2> foodList = new ArrayList<>();
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // 未保存的列也会被逐一读取
            Food2 fd = new Food2();
            // Food2 keeps id, name from position 2, and each numbered field from the column
            // with the same index. Positions 1, 3, 4, 6, 10, 11, 14, 35 and 39 to 42 are read
            // and dropped.
            fd.id = c.getInt(0);
            c.getInt(1);
            fd.name = c.getString(2);
            c.getString(3);
            c.getString(4);
            fd.totalCalorie = c.getString(5);
            c.getString(6);
            fd.totalCarb = c.getString(7);
            fd.totalFat = c.getString(8);
            fd.totalProtein = c.getString(9);
            c.getString(10);
            c.getString(11);
            fd.cholesterol = c.getString(12);
            fd.sugar = c.getString(13);
            c.getString(14);
            fd.fiber = c.getString(15);
            fd.sodium = c.getString(16);
            fd.potassium = c.getString(17);
            fd.phosphorus = c.getString(18);
            fd.iron = c.getString(19);
            fd.calcium = c.getString(20);
            fd.magnesium = c.getString(21);
            fd.copper = c.getString(22);
            fd.zinc = c.getString(23);
            fd.selenium = c.getString(24);
            fd.vitaminC = c.getString(25);
            fd.biotin = c.getString(26);
            fd.folicAcid = c.getString(27);
            fd.pantothenicAcid = c.getString(28);
            fd.b1 = c.getString(29);
            fd.b2 = c.getString(30);
            fd.b3 = c.getString(31);
            fd.b6 = c.getString(32);
            fd.b12 = c.getString(33);
            fd.vitaminA = c.getString(34);
            c.getString(35);
            fd.vitaminD = c.getString(36);
            fd.vitaminE = c.getString(37);
            fd.vitaminK = c.getString(38);
            c.getString(39);
            c.getString(40);
            c.getString(41);
            c.getInt(42);
            // If several rows share the id, each one adds its own Food2.
            foodList.add(fd);
            c.moveToNext();
        }
        c.close();
        return foodList;
    }

    /**
     * Exact match on name_fa with the same layout as getFoodById, so a partial name returns an
     * empty list. A null name makes the argument binding throw IllegalArgumentException.
     */
    public final ArrayList<Food2> getFoodsByNameFa(String name) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = " SELECT*FROM foods WHERE name_fa =? ";
        String[] selectionArgs = {name};
        Cursor c = db.rawQuery(sql, selectionArgs);
        ArrayList<Food2> itemFoods = new ArrayList<>();
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // 未保存的列也会被逐一读取
            Food2 fd = new Food2();
            fd.id = c.getInt(0);
            c.getInt(1);
            fd.name = c.getString(2);
            c.getString(3);
            c.getString(4);
            fd.totalCalorie = c.getString(5);
            c.getString(6);
            fd.totalCarb = c.getString(7);
            fd.totalFat = c.getString(8);
            fd.totalProtein = c.getString(9);
            c.getString(10);
            c.getString(11);
            fd.cholesterol = c.getString(12);
            fd.sugar = c.getString(13);
            c.getString(14);
            fd.fiber = c.getString(15);
            fd.sodium = c.getString(16);
            fd.potassium = c.getString(17);
            fd.phosphorus = c.getString(18);
            fd.iron = c.getString(19);
            fd.calcium = c.getString(20);
            fd.magnesium = c.getString(21);
            fd.copper = c.getString(22);
            fd.zinc = c.getString(23);
            fd.selenium = c.getString(24);
            fd.vitaminC = c.getString(25);
            fd.biotin = c.getString(26);
            fd.folicAcid = c.getString(27);
            fd.pantothenicAcid = c.getString(28);
            fd.b1 = c.getString(29);
            fd.b2 = c.getString(30);
            fd.b3 = c.getString(31);
            fd.b6 = c.getString(32);
            fd.b12 = c.getString(33);
            fd.vitaminA = c.getString(34);
            c.getString(35);
            fd.vitaminD = c.getString(36);
            fd.vitaminE = c.getString(37);
            fd.vitaminK = c.getString(38);
            c.getString(39);
            c.getString(40);
            c.getString(41);
            c.getInt(42);
            itemFoods.add(fd);
            c.moveToNext();
        }
        c.close();
        return itemFoods;
    }

    /**
     * The whole foods table is loaded into memory, one Food2 per row, in the order SQLite
     * returns the rows.
     */
    public final ArrayList<Food2> getAllFoods() {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT*FROM foods";
        Cursor c = db.rawQuery(sql, null);
        // Uses the same column mapping as getFoodById, so each Food2 drops the same columns and
        // takes its name from column 2.
        ArrayList<Food2> itemFoods = new ArrayList<>();
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // 未保存的列也会被逐一读取
            Food2 fd = new Food2();
            fd.id = c.getInt(0);
            c.getInt(1);
            fd.name = c.getString(2);
            c.getString(3);
            c.getString(4);
            fd.totalCalorie = c.getString(5);
            c.getString(6);
            fd.totalCarb = c.getString(7);
            fd.totalFat = c.getString(8);
            fd.totalProtein = c.getString(9);
            c.getString(10);
            c.getString(11);
            fd.cholesterol = c.getString(12);
            fd.sugar = c.getString(13);
            c.getString(14);
            fd.fiber = c.getString(15);
            fd.sodium = c.getString(16);
            fd.potassium = c.getString(17);
            fd.phosphorus = c.getString(18);
            fd.iron = c.getString(19);
            fd.calcium = c.getString(20);
            fd.magnesium = c.getString(21);
            fd.copper = c.getString(22);
            fd.zinc = c.getString(23);
            fd.selenium = c.getString(24);
            fd.vitaminC = c.getString(25);
            fd.biotin = c.getString(26);
            fd.folicAcid = c.getString(27);
            fd.pantothenicAcid = c.getString(28);
            fd.b1 = c.getString(29);
            fd.b2 = c.getString(30);
            fd.b3 = c.getString(31);
            fd.b6 = c.getString(32);
            fd.b12 = c.getString(33);
            fd.vitaminA = c.getString(34);
            c.getString(35);
            fd.vitaminD = c.getString(36);
            fd.vitaminE = c.getString(37);
            fd.vitaminK = c.getString(38);
            c.getString(39);
            c.getString(40);
            c.getString(41);
            c.getInt(42);
            itemFoods.add(fd);
            c.moveToNext();
        }
        c.close();
        return itemFoods;
    }

    /**
     * Matches workout names through LIKE with a pattern built from the query. Each row's columns 0
     * to 7 are copied into a WorkoutItem.
     */
    public final ArrayList<WorkoutItem> searchWorkouts(String searchQuery) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = " SELECT*FROM workout_table WHERE name LIKE ? ";
        // The pattern is bound as an argument, so the search text is never pasted into the SQL
        // string.
        String[] selectionArgs = {TextFormatter.concatWildcard("%", searchQuery, "%")};
        Cursor c = db.rawQuery(sql, selectionArgs);
        ArrayList<WorkoutItem> workoutItems = new ArrayList<>();
        c.moveToFirst();
        while (!c.isAfterLast()) {
            WorkoutItem wi = new WorkoutItem();
            wi.id = c.getInt(0);
            wi.name = c.getString(1);
            wi.category = c.getString(2);
            // range1 to range4 and bookmark come from columns 3 to 7 and are all kept as text.
            wi.range1 = c.getString(3);
            wi.range2 = c.getString(4);
            wi.range3 = c.getString(5);
            wi.range4 = c.getString(6);
            wi.bookmark = c.getString(7);
            workoutItems.add(wi);
            c.moveToNext();
        }
        c.close();
        return workoutItems;
    }

    /**
     * Plants are keyed by _id while fruit uses id. The cursor comes back before its first row, so
     * the caller must move it before reading and close it afterwards.
     */
    public final Cursor getPlantById(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT*FROM plants WHERE _id =? ";
        String[] selectionArgs = {String.valueOf(id)};
        return db.rawQuery(sql, selectionArgs);
    }

    /**
     * Same contract as getPlantById: an open, unpositioned cursor that the caller closes.
     */
    public final Cursor getFruitById(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT*FROM fruit WHERE id =? ";
        String[] selectionArgs = {String.valueOf(id)};
        return db.rawQuery(sql, selectionArgs);
    }

    /**
     * Drugs are keyed by cod, the same column that updateDrugDetails filters on.
     */
    public final Cursor getDrugByCod(int cod) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT*FROM drugs WHERE cod =? ";
        String[] selectionArgs = {String.valueOf(cod)};
        return db.rawQuery(sql, selectionArgs);
    }

    /**
     * update's count of changed rows is ignored, so an id with no matching row changes nothing and
     * gives no signal.
     */
    public final void setFruitBookmark(int id, int value) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("bookmark", value);
        String whereClause = "id =? ";
        String[] whereArgs = {String.valueOf(id)};
        db.update("fruit", cv, whereClause, whereArgs);
    }

    /**
     * Same pattern as setFruitBookmark, writing the Contents.favorite column.
     */
    public final void setContentFavorite(int id, int value) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("favorite", value);
        String whereClause = "id =? ";
        String[] whereArgs = {String.valueOf(id)};
        db.update("Contents", cv, whereClause, whereArgs);
    }

    /**
     * aragh and damnosh keep this flag in a column named fav rather than favorite.
     */
    public final void setAraghFavorite(int id, int value) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("fav", value);
        db.update("aragh", cv, "id =? ", new String[]{String.valueOf(id)});
    }

    public final void setDamnoshFavorite(int id, int value) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("fav", value);
        db.update("damnosh", cv, "id =? ", new String[]{String.valueOf(id)});
    }

    /**
     * The id parameter is matched against cod. All four text columns are overwritten, and a null
     * argument stores SQL NULL.
     */
    public final void updateDrugDetails(int id, String ashkalDaroei, String gorohDarmani, String gorohDaroei, String avarezjanebi) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("ashkal_daroei", ashkalDaroei);
        cv.put("goroh_darmani", gorohDarmani);
        cv.put("goroh_daroei", gorohDaroei);
        cv.put("avarezjanebi", avarezjanebi);
        String whereClause = "cod =? ";
        String[] whereArgs = {String.valueOf(id)};
        db.update("drugs", cv, whereClause, whereArgs);
    }

    /**
     * Writes to Plants while the reads use plants. SQLite table names ignore case, so both reach
     * the same table.
     */
    public final void setPlantBookmarked(int id, int value) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("bookmarked", value);
        String whereClause = "_id =? ";
        String[] whereArgs = {String.valueOf(id)};
        db.update("Plants", cv, whereClause, whereArgs);
    }
}
