/*
 * Wraps three separate SQLite files behind one helper class, choosing the file and its schema from
 * the integer passed to the constructor. A value of 1 opens a food reference store with foods,
 * food_units and foodCategory. A value of 2 opens a store of foods the user created, plus their
 * units and workouts. A value of 0 opens a file named dietuser that holds a log of eaten meals.
 * Each read maps cursor rows onto the Food2, FoodUnit or FoodEntry models, mostly by column
 * position, so the reads depend on the column order in the CREATE TABLE statements. Several
 * methods branch on the same variant to choose between the foods and user_created_foods tables,
 * and the SQLiteOpenHelper base creates the schema on the first getWritableDatabase or
 * getReadableDatabase call.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import model.Food2;
import model.FoodEntry;
import model.FoodUnit;

import java.util.ArrayList;

public final class FoodDatabase extends SQLiteOpenHelper {
    /**
     * Fixed at construction. 0 selects the dietuser meal log, 1 the fooddata reference foods, and
     * 2 the user_data.db own-food store. It is read again by onCreate, onUpgrade, clearTables,
     * getFoodUnits, getFoodById and updateFavorite to pick a schema or a table.
     */
    public final int variant;

    public FoodDatabase(Context context, int variant) {
        // The nested conditional picks the file name. For example, variant 2 fails the first test
        // and passes the second, giving "user_data.db". The null factory keeps the default
        // cursors. Schema version 1 means onUpgrade runs only when an existing file reports a
        // lower version than this number.
        super(
                context,
                variant == 1 ? "fooddata" : (variant == 2 ? "user_data.db" : "dietuser"),
                null,
                1
        );
        this.variant = variant;
        // Write-ahead logging lets reads go on while a write is in progress on the two food files;
        // the meal log keeps the default journal mode.
        if (variant == 1 || variant == 2) setWriteAheadLoggingEnabled(true);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Java matches case 0 by value even though it comes after default. Variant 0 therefore
        // gets only the dietuser table, and every value other than 0 and 1 gets the own-food
        // schema.
        switch (variant) {
            case 1:
                // This column order fixes the cursor positions used by getAllFoods and
                // getFoodById: id 0, favorite 1, the three names 2 to 4, the nutrient values 5 to
                // 38, the three timestamps 39 to 41 and category_id 42. Nutrient values are stored
                // as TEXT, and favorite defaults to 0 when an insert leaves it out.
                db.execSQL(
                        "CREATE TABLE foods (id INTEGER PRIMARY KEY AUTOINCREMENT, favorite INTEGER NOT NULL DEFAULT 0, name_fa TEXT, name_ar TEXT, name_en TEXT, total_calorie TEXT, moisture TEXT, total_carb TEXT, total_fat TEXT, total_protein TEXT, saturated_fat TEXT, trans_fat TEXT, cholesterol TEXT, sugar TEXT, fructose TEXT, fiber TEXT, sodium TEXT, potassium TEXT, phosphorus TEXT, iron TEXT, calcium TEXT, magnesium TEXT, copper TEXT, zinc TEXT, selenium TEXT, vitamin_c TEXT, biotin TEXT, folic_acid TEXT, pantothenic_acid TEXT, b1 TEXT, b2 TEXT, b3 TEXT, b6 TEXT, b12 TEXT, vitamin_a TEXT, beta_carotene TEXT, vitamin_d TEXT, vitamin_e TEXT, vitamin_k TEXT, created_at TEXT, updated_at TEXT, deleted_at TEXT, category_id INTEGER);");
                // A unit points at its food only through food_id, with no foreign key. Removing a
                // food does not remove its units unless a second delete does so, as deleteUserFood
                // does.
                db.execSQL("CREATE TABLE food_units (id INTEGER PRIMARY KEY AUTOINCREMENT, name_fa TEXT, name_ar TEXT, name_en TEXT, factor TEXT, food_id INTEGER, unit_id INTEGER);");
                db.execSQL("CREATE TABLE foodCategory (id INTEGER PRIMARY KEY AUTOINCREMENT, weight TEXT, name_fa TEXT, name_ar TEXT, name_en TEXT, created_at TEXT, updated_at TEXT, deleted_at TEXT);");
                break;
            default:
                // Same column order as foods, so getFoodById reads either table with the same
                // positions. Here favorite has no default and category_id is TEXT. The B1 to B12
                // columns still match the lowercase keys in insertUserFood because SQLite column
                // names ignore case.
                db.execSQL(
                        "CREATE TABLE user_created_foods (id INTEGER PRIMARY KEY AUTOINCREMENT, favorite INTEGER, name_fa TEXT, name_ar TEXT, name_en TEXT, total_calorie TEXT, moisture TEXT, total_carb TEXT, total_fat TEXT, total_protein TEXT, saturated_fat TEXT, trans_fat TEXT, cholesterol TEXT, sugar TEXT, fructose TEXT, fiber TEXT, sodium TEXT, potassium TEXT, phosphorus TEXT, iron TEXT, calcium TEXT, magnesium TEXT, copper TEXT, zinc TEXT, selenium TEXT, vitamin_c TEXT, biotin TEXT, folic_acid TEXT, pantothenic_acid TEXT, B1 TEXT, B2 TEXT, B3 TEXT, B6 TEXT, B12 TEXT, vitamin_a TEXT, beta_carotene TEXT, vitamin_d TEXT, vitamin_e TEXT, vitamin_k TEXT, created_at TEXT, updated_at TEXT, deleted_at TEXT, category_id TEXT);");
                // Same layout as the food_units table of variant 1, so getFoodUnits can use one
                // mapping for both files.
                db.execSQL("CREATE TABLE food_units (id INTEGER PRIMARY KEY AUTOINCREMENT, name_fa TEXT, name_ar TEXT, name_en TEXT, factor TEXT, food_id INTEGER, unit_id INTEGER);");
                db.execSQL("CREATE TABLE user_workouts (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, category TEXT, range_1 TEXT, range_2 TEXT, range_3 TEXT, range_4 TEXT, bookmark INTEGER, other_name TEXT);");
                break;
            case 0:
                // The IF NOT EXISTS clause and the catch mean a failed create is printed to
                // standard error instead of aborting the open of the database.
                try {
                    db.execSQL(
                            "CREATE TABLE IF NOT EXISTS dietuser ( id INTEGER PRIMARY KEY AUTOINCREMENT , foodids TEXT ,foodnames TEXT ,meal TEXT ,percent INTEGER ,calory FLOAT ,date TEXT ,time TEXT ,grameat TEXT ,vahedeat TEXT ,userId INTEGER ,usercaloryid INTEGER );");
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only variant 1 rebuilds on a version change. For the other variants the switch matches
        // nothing and their tables stay as they are.
        switch (variant) {
            case 1:
                db.execSQL("DROP TABLE IF EXISTS foods");
                db.execSQL("DROP TABLE IF EXISTS food_units");
                // Must come after the drops, because onCreate's statements for these tables lack
                // IF NOT EXISTS and would throw while the tables still exist.
                onCreate(db);
                break;
        }
    }

    public final void clearTables() {
        // Variant 0 empties dietuser. Every other variant deletes all rows of foods, food_units
        // and foodCategory, the tables variant 1 creates. A null where clause makes delete remove
        // every row while keeping the table.
        switch (variant) {
            default:
                SQLiteDatabase db = getWritableDatabase();
                db.delete("foods", null, null);
                db.delete("food_units", null, null);
                db.delete("foodCategory", null, null);
                break;
            case 0:
                getWritableDatabase()
                        .delete("dietuser", null, null);
                break;
        }
    }

    /**
     * Copies one Food2 into foods, one column per field, on whatever file this instance opened;
     * only the variant 1 schema has a foods table.
     */
    public final void insertFood(Food2 food) {
        ContentValues values = new ContentValues();
        // The id is written explicitly, so the row keeps the id the Food2 already carries instead
        // of one from AUTOINCREMENT. Inserting an id that already exists fails, and insert then
        // returns -1, which is discarded here.
        values.put("id", food.id);
        values.put("favorite", food.favorite);
        values.put("name_fa", food.nameFa);
        values.put("name_ar", food.nameAr);
        values.put("name_en", food.nameEn);
        values.put("total_calorie", food.totalCalorie);
        values.put("moisture", food.moisture);
        values.put("total_carb", food.totalCarb);
        values.put("total_fat", food.totalFat);
        values.put("total_protein", food.totalProtein);
        values.put("saturated_fat", food.saturatedFat);
        values.put("trans_fat", food.transFat);
        values.put("cholesterol", food.cholesterol);
        values.put("sugar", food.sugar);
        values.put("fructose", food.fructose);
        values.put("fiber", food.fiber);
        values.put("sodium", food.sodium);
        values.put("potassium", food.potassium);
        values.put("phosphorus", food.phosphorus);
        values.put("iron", food.iron);
        values.put("calcium", food.calcium);
        values.put("magnesium", food.magnesium);
        values.put("copper", food.copper);
        values.put("zinc", food.zinc);
        values.put("selenium", food.selenium);
        values.put("vitamin_c", food.vitaminC);
        values.put("biotin", food.biotin);
        values.put("folic_acid", food.folicAcid);
        values.put("pantothenic_acid", food.pantothenicAcid);
        values.put("b1", food.b1);
        values.put("b2", food.b2);
        values.put("b3", food.b3);
        values.put("b6", food.b6);
        values.put("b12", food.b12);
        values.put("vitamin_a", food.vitaminA);
        values.put("beta_carotene", food.betaCarotene);
        values.put("vitamin_d", food.vitaminD);
        values.put("vitamin_e", food.vitaminE);
        values.put("vitamin_k", food.vitaminK);
        values.put("created_at", food.createdAt);
        values.put("updated_at", food.updatedAt);
        values.put("deleted_at", food.deletedAt);
        values.put("category_id", food.categoryId);
        // The insert result is not checked, so a rejected row leaves no trace to the caller.
        getWritableDatabase()
                .insert("foods", null, values);
    }

    /**
     * Stores one unit under the foodId argument, not under unit.foodId. The id column is left out
     * so AUTOINCREMENT assigns it.
     */
    public final void insertFoodUnit(FoodUnit unit, int foodId) {
        ContentValues values = new ContentValues();

        // A null nameAr or nameEn is stored as "0" instead of NULL. The replacement is also
        // written into the caller's FoodUnit object, which keeps "0" after the call.
        if (unit.nameAr == null) {
            unit.nameAr = "0";
        }
        if (unit.nameEn == null) {
            unit.nameEn = "0";
        }
        values.put("name_fa", unit.nameFa);
        values.put("name_ar", unit.nameAr);
        values.put("name_en", unit.nameEn);
        values.put("factor", unit.factor);
        values.put("food_id", foodId);
        values.put("unit_id", unit.unitId);
        getWritableDatabase()
                .insert("food_units", null, values);
    }

    /**
     * Reads every foods row into a raw list of Food2. On an empty table, moveToFirst fails and
     * isAfterLast is already true, so the loop is skipped and an empty list is returned.
     */
    public final ArrayList getAllFoods() {
        Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT*FROM foods", null);
        ArrayList foodList = new ArrayList();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Food2 food = new Food2();
            // Positions follow the CREATE TABLE order in onCreate. Adding or reordering a column
            // there shifts every index below.
            food.id = cursor.getInt(0);
            food.favorite = cursor.getInt(1);
            food.nameFa = cursor.getString(2);
            food.nameAr = cursor.getString(3);
            food.nameEn = cursor.getString(4);
            food.totalCalorie = cursor.getString(5);
            food.moisture = cursor.getString(6);
            food.totalCarb = cursor.getString(7);
            food.totalFat = cursor.getString(8);
            food.totalProtein = cursor.getString(9);
            food.saturatedFat = cursor.getString(10);
            food.transFat = cursor.getString(11);
            food.cholesterol = cursor.getString(12);
            food.sugar = cursor.getString(13);
            food.fructose = cursor.getString(14);
            food.fiber = cursor.getString(15);
            food.sodium = cursor.getString(16);
            food.potassium = cursor.getString(17);
            food.phosphorus = cursor.getString(18);
            food.iron = cursor.getString(19);
            food.calcium = cursor.getString(20);
            food.magnesium = cursor.getString(21);
            food.copper = cursor.getString(22);
            food.zinc = cursor.getString(23);
            food.selenium = cursor.getString(24);
            food.vitaminC = cursor.getString(25);
            food.biotin = cursor.getString(26);
            food.folicAcid = cursor.getString(27);
            food.pantothenicAcid = cursor.getString(28);
            food.b1 = cursor.getString(29);
            food.b2 = cursor.getString(30);
            food.b3 = cursor.getString(31);
            food.b6 = cursor.getString(32);
            food.b12 = cursor.getString(33);
            food.vitaminA = cursor.getString(34);
            food.betaCarotene = cursor.getString(35);
            food.vitaminD = cursor.getString(36);
            food.vitaminE = cursor.getString(37);
            food.vitaminK = cursor.getString(38);
            food.createdAt = cursor.getString(39);
            food.updatedAt = cursor.getString(40);
            food.deletedAt = cursor.getString(41);
            food.categoryId = cursor.getInt(42);
            foodList.add(food);
            cursor.moveToNext();
        }
        // Closing here releases the cursor's window; it must happen after the last getInt or
        // getString call.
        cursor.close();
        return foodList;
    }

    /**
     * Returns the units whose food_id equals foodId, or an empty list when none match. Both
     * branches run the same query and mapping, each against the food_units table of the file this
     * instance opened.
     */
    public final ArrayList getFoodUnits(int foodId) {
        switch (variant) {

            case 1:
                // foodId is bound as a string. The INTEGER affinity of food_id makes SQLite
                // compare it as a number, so "12" matches the stored 12.
                Cursor cursor = getReadableDatabase().rawQuery("SELECT*FROM food_units WHERE food_id =? ", new String[]{String.valueOf(foodId)});
                ArrayList foodunit = new ArrayList();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    FoodUnit unit = new FoodUnit();
                    unit.id = cursor.getInt(0);
                    unit.nameFa = cursor.getString(1);
                    unit.nameAr = cursor.getString(2);
                    unit.nameEn = cursor.getString(3);
                    unit.factor = cursor.getString(4);
                    unit.foodId = cursor.getInt(5);
                    unit.unitId = cursor.getInt(6);


                    foodunit.add(unit);
                    cursor.moveToNext();
                }
                cursor.close();
                return foodunit;
        }
        Cursor cursor = getReadableDatabase().rawQuery("SELECT*FROM food_units WHERE food_id =? ", new String[]{String.valueOf(foodId)});
        ArrayList foodunit = new ArrayList();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            FoodUnit unit = new FoodUnit();
            unit.id = cursor.getInt(0);
            unit.nameFa = cursor.getString(1);
            unit.nameAr = cursor.getString(2);
            unit.nameEn = cursor.getString(3);
            unit.factor = cursor.getString(4);
            unit.foodId = cursor.getInt(5);


            unit.unitId = cursor.getInt(6);
            foodunit.add(unit);
            cursor.moveToNext();
        }
        cursor.close();
        return foodunit;
    }

    /**
     * Looks up one food by primary key. Variant 1 searches foods; every other variant searches
     * user_created_foods. The method returns null when no row has that id.
     */
    public final Food2 getFoodById(int foodId) {
        switch (variant) {

            case 1:
                Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM foods WHERE id = ?", new String[]{String.valueOf(foodId)});
                Food2 food = null;
                // A false moveToFirst means no match, so food stays null and the cursor is still
                // closed below.
                if (cursor.moveToFirst()) {
                    food = new Food2();
                    food.id = cursor.getInt(0);
                    food.favorite = cursor.getInt(1);
                    food.nameFa = cursor.getString(2);
                    food.nameAr = cursor.getString(3);
                    food.nameEn = cursor.getString(4);
                    food.totalCalorie = cursor.getString(5);
                    food.moisture = cursor.getString(6);
                    food.totalCarb = cursor.getString(7);
                    food.totalFat = cursor.getString(8);
                    food.totalProtein = cursor.getString(9);
                    food.saturatedFat = cursor.getString(10);
                    food.transFat = cursor.getString(11);
                    food.cholesterol = cursor.getString(12);
                    food.sugar = cursor.getString(13);
                    food.fructose = cursor.getString(14);
                    food.fiber = cursor.getString(15);
                    food.sodium = cursor.getString(16);
                    food.potassium = cursor.getString(17);
                    food.phosphorus = cursor.getString(18);
                    food.iron = cursor.getString(19);
                    food.calcium = cursor.getString(20);
                    food.magnesium = cursor.getString(21);
                    food.copper = cursor.getString(22);
                    food.zinc = cursor.getString(23);
                    food.selenium = cursor.getString(24);
                    food.vitaminC = cursor.getString(25);
                    food.biotin = cursor.getString(26);
                    food.folicAcid = cursor.getString(27);
                    food.pantothenicAcid = cursor.getString(28);
                    food.b1 = cursor.getString(29);
                    food.b2 = cursor.getString(30);
                    food.b3 = cursor.getString(31);
                    food.b6 = cursor.getString(32);
                    food.b12 = cursor.getString(33);
                    food.vitaminA = cursor.getString(34);
                    food.betaCarotene = cursor.getString(35);
                    food.vitaminD = cursor.getString(36);
                    food.vitaminE = cursor.getString(37);
                    food.vitaminK = cursor.getString(38);
                    food.createdAt = cursor.getString(39);
                    food.updatedAt = cursor.getString(40);
                    food.deletedAt = cursor.getString(41);
                    food.categoryId = cursor.getInt(42);
                }
                cursor.close();
                return food;
        }
        // user_created_foods uses the same column order as foods, so the positional reads below
        // line up with the same fields.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM user_created_foods WHERE id = ?", new String[]{String.valueOf(foodId)});
        Food2 food = null;
        if (cursor.moveToFirst()) {
            food = new Food2();
            food.id = cursor.getInt(0);
            food.favorite = cursor.getInt(1);
            food.nameFa = cursor.getString(2);
            food.nameAr = cursor.getString(3);
            food.nameEn = cursor.getString(4);
            food.totalCalorie = cursor.getString(5);
            food.moisture = cursor.getString(6);
            food.totalCarb = cursor.getString(7);
            food.totalFat = cursor.getString(8);
            food.totalProtein = cursor.getString(9);
            food.saturatedFat = cursor.getString(10);
            food.transFat = cursor.getString(11);
            food.cholesterol = cursor.getString(12);
            food.sugar = cursor.getString(13);
            food.fructose = cursor.getString(14);
            food.fiber = cursor.getString(15);
            food.sodium = cursor.getString(16);
            food.potassium = cursor.getString(17);
            food.phosphorus = cursor.getString(18);
            food.iron = cursor.getString(19);
            food.calcium = cursor.getString(20);
            food.magnesium = cursor.getString(21);
            food.copper = cursor.getString(22);
            food.zinc = cursor.getString(23);
            food.selenium = cursor.getString(24);
            food.vitaminC = cursor.getString(25);
            food.biotin = cursor.getString(26);
            food.folicAcid = cursor.getString(27);
            food.pantothenicAcid = cursor.getString(28);
            food.b1 = cursor.getString(29);
            food.b2 = cursor.getString(30);
            food.b3 = cursor.getString(31);
            food.b6 = cursor.getString(32);
            food.b12 = cursor.getString(33);
            food.vitaminA = cursor.getString(34);
            food.betaCarotene = cursor.getString(35);
            food.vitaminD = cursor.getString(36);
            food.vitaminE = cursor.getString(37);
            food.vitaminK = cursor.getString(38);
            food.createdAt = cursor.getString(39);
            food.updatedAt = cursor.getString(40);
            food.deletedAt = cursor.getString(41);
            // category_id is TEXT in this table. getInt leaves the conversion to SQLite, so
            // numeric text such as "3" reads as 3, and non-numeric or NULL text reads as 0.
            food.categoryId = cursor.getInt(42);
        }
        cursor.close();
        return food;
    }

    /**
     * Loads only id, favorite, name_fa, category_id and created_at for every foods row. The other
     * Food2 fields keep whatever defaults Food2 gives them.
     */
    public final ArrayList getFoodSummaries() {
        ArrayList foodList = new ArrayList();
        Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT id,favorite, name_fa, category_id, created_at FROM foods", null);
        // The do-while runs only after moveToFirst succeeds, so an empty table yields an empty
        // list.
        if (cursor.moveToFirst()) {
            do {
                Food2 food = new Food2();
                // Columns are located by name, so the order in the SELECT list does not matter.
                // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing from
                // the result.
                food.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                food.favorite = cursor.getInt(cursor.getColumnIndexOrThrow("favorite"));
                food.nameFa = cursor.getString(cursor.getColumnIndexOrThrow("name_fa"));
                food.categoryId = cursor.getInt(cursor.getColumnIndexOrThrow("category_id"));
                food.createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                foodList.add(food);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return foodList;
    }

    /**
     * Changes only the favorite column of one row: foods for variant 1, user_created_foods
     * otherwise. An unknown id updates zero rows without raising an error.
     */
    public final void updateFavorite(int foodId, int newFavoriteStatus) {
        switch (variant) {

            case 1:
                SQLiteDatabase db = getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("favorite", newFavoriteStatus);
                db.update("foods", values, "id =? ", new String[]{String.valueOf(foodId)});

                break;
            default:

                SQLiteDatabase db2 = getWritableDatabase();
                ContentValues values2 = new ContentValues();
                values2.put("favorite", newFavoriteStatus);

                db2.update("user_created_foods", values2, "id =? ", new String[]{String.valueOf(foodId)});
        }
    }

    /**
     * Appends one meal row to dietuser. The id is omitted so AUTOINCREMENT numbers the row, and
     * insert's row id is not returned to the caller.
     */
    public final void insertDietEntry(FoodEntry entry) {
        ContentValues cv = new ContentValues();
        cv.put("foodids", entry.foodIds);
        cv.put("foodnames", entry.foodNames);
        cv.put("meal", entry.meal);
        cv.put("percent", entry.percent);
        cv.put("calory", entry.calory);
        cv.put("date", entry.date);
        cv.put("time", entry.time);
        cv.put("grameat", entry.gramEat);
        cv.put("vahedeat", entry.vahedEat);
        cv.put("userId", entry.userId);
        cv.put("usercaloryid", entry.userCaloryId);
        getWritableDatabase()
                .insert("dietuser", null, cv);
    }

    /**
     * Matches on the primary key, so the list holds at most one entry. idstr is compared as a
     * number through the INTEGER affinity of id.
     */
    public final ArrayList getDietEntriesById(String idstr) {
        ArrayList entries = new ArrayList();
        Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT*FROM dietuser WHERE id =? ", new String[]{idstr});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            FoodEntry unit = new FoodEntry();
            unit.id = cursor.getInt(0);
            unit.foodIds = cursor.getString(1);
            unit.foodNames = cursor.getString(2);
            unit.meal = cursor.getString(3);
            unit.percent = cursor.getInt(4);
            // calory is declared FLOAT and is read back with getFloat.
            unit.calory = cursor.getFloat(5);
            unit.date = cursor.getString(6);
            unit.time = cursor.getString(7);
            unit.gramEat = cursor.getString(8);
            unit.vahedEat = cursor.getString(9);
            unit.userId = cursor.getInt(10);
            unit.userCaloryId = cursor.getInt(11);
            entries.add(unit);


            cursor.moveToNext();
        }
        cursor.close();
        return entries;
    }

    /**
     * Returns every entry for one user on one date. The date is compared as exact text, so it must
     * use the same format that insertDietEntry stored.
     */
    public final ArrayList getDietEntriesByDateAndUser(int userId, String dateStr) {
        ArrayList entries = new ArrayList();
        Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT * FROM dietuser WHERE date = ? AND userid = ?  ", new String[]{String.valueOf(dateStr), String.valueOf(userId)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            FoodEntry unit = new FoodEntry();
            unit.id = cursor.getInt(0);

            unit.foodIds = cursor.getString(1);
            unit.foodNames = cursor.getString(2);
            unit.meal = cursor.getString(3);
            unit.percent = cursor.getInt(4);

            unit.calory = cursor.getFloat(5);
            unit.date = cursor.getString(6);
            unit.time = cursor.getString(7);


            unit.gramEat = cursor.getString(8);


            unit.vahedEat = cursor.getString(9);
            unit.userId = cursor.getInt(10);


            unit.userCaloryId = cursor.getInt(11);


            entries.add(unit);


            cursor.moveToNext();
        }
        cursor.close();
        return entries;
    }

    /**
     * Returns every entry whose usercaloryid matches the argument, or an empty list when none do.
     */
    public final ArrayList getDietEntriesByCaloryId(String caloryIdStr) {
        ArrayList entries = new ArrayList();
        Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT*FROM dietuser WHERE usercaloryid =? ", new String[]{caloryIdStr});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            FoodEntry unit = new FoodEntry();
            unit.id = cursor.getInt(0);
            unit.foodIds = cursor.getString(1);
            unit.foodNames = cursor.getString(2);
            unit.meal = cursor.getString(3);
            unit.percent = cursor.getInt(4);
            unit.calory = cursor.getFloat(5);
            unit.date = cursor.getString(6);
            unit.time = cursor.getString(7);
            unit.gramEat = cursor.getString(8);
            unit.vahedEat = cursor.getString(9);
            unit.userId = cursor.getInt(10);
            unit.userCaloryId = cursor.getInt(11);
            entries.add(unit);


            cursor.moveToNext();
        }
        cursor.close();
        return entries;
    }

    /**
     * Rewrites the food list and amount columns of one entry. calory, meal, percent, date and time
     * keep their stored values, so calory can drift from the new foods unless
     * updateDietEntryCalory is used.
     */
    public final void updateDietEntry(String idstr, String foodids, String foodnames, String grameat, String vahedeat) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("foodids", foodids);
        cv.put("foodnames", foodnames);
        cv.put("grameat", grameat);
        cv.put("vahedeat", vahedeat);
        // An idstr that matches no row updates nothing and raises no error.
        db.update("dietuser", cv, "id =? ", new String[]{idstr});
    }

    /**
     * Deletes one meal row by id; an id with no row deletes nothing.
     */
    public final void deleteDietEntry(int id) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("dietuser", "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Same update as updateDietEntry but also overwrites calory, so the stored total follows the
     * new food list.
     */
    public final void updateDietEntryCalory(String idstr, String foodids, String foodnames, String grameat, String vahedeat, float calory) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("grameat", grameat);
        cv.put("vahedeat", vahedeat);
        cv.put("calory", calory);
        cv.put("foodids", foodids);
        cv.put("foodnames", foodnames);
        db.update("dietuser", cv, "id =? ", new String[]{idstr});
    }

    /**
     * Inserts an own food into user_created_foods. It returns the new row id, or -1 when the
     * insert fails.
     */
    public final long insertUserFood(Food2 food) {
        ContentValues values = new ContentValues();

        // Every null text field except nameFa is replaced by "0". The replacement is made on the
        // caller's object itself, so the passed Food2 shows "0" where it had null.
        if (food.nameAr == null) food.nameAr = "0";
        if (food.nameEn == null) food.nameEn = "0";
        if (food.totalCalorie == null) food.totalCalorie = "0";
        if (food.moisture == null) food.moisture = "0";
        if (food.totalCarb == null) food.totalCarb = "0";
        if (food.totalFat == null) food.totalFat = "0";
        if (food.totalProtein == null) food.totalProtein = "0";
        if (food.saturatedFat == null) food.saturatedFat = "0";
        if (food.transFat == null) food.transFat = "0";
        if (food.cholesterol == null) food.cholesterol = "0";
        if (food.sugar == null) food.sugar = "0";
        if (food.fructose == null) food.fructose = "0";
        if (food.fiber == null) food.fiber = "0";
        if (food.sodium == null) food.sodium = "0";
        if (food.potassium == null) food.potassium = "0";
        if (food.phosphorus == null) food.phosphorus = "0";
        if (food.iron == null) food.iron = "0";
        if (food.calcium == null) food.calcium = "0";
        if (food.magnesium == null) food.magnesium = "0";
        if (food.copper == null) food.copper = "0";
        if (food.zinc == null) food.zinc = "0";
        if (food.selenium == null) food.selenium = "0";
        if (food.vitaminC == null) food.vitaminC = "0";
        if (food.biotin == null) food.biotin = "0";
        if (food.folicAcid == null) food.folicAcid = "0";
        if (food.pantothenicAcid == null) food.pantothenicAcid = "0";
        if (food.b1 == null) food.b1 = "0";
        if (food.b2 == null) food.b2 = "0";
        if (food.b3 == null) food.b3 = "0";
        if (food.b6 == null) food.b6 = "0";
        if (food.b12 == null) food.b12 = "0";
        if (food.vitaminA == null) food.vitaminA = "0";
        if (food.betaCarotene == null) food.betaCarotene = "0";
        if (food.vitaminD == null) food.vitaminD = "0";
        if (food.vitaminE == null) food.vitaminE = "0";
        if (food.vitaminK == null) food.vitaminK = "0";
        if (food.createdAt == null) food.createdAt = "0";
        if (food.updatedAt == null) food.updatedAt = "0";
        if (food.deletedAt == null) food.deletedAt = "0";
        // id and favorite are not written. AUTOINCREMENT assigns the id, and favorite stays NULL,
        // which getInt later reads back as 0.
        values.put("name_fa", food.nameFa);
        values.put("name_ar", food.nameAr);
        values.put("name_en", food.nameEn);
        values.put("total_calorie", food.totalCalorie);
        values.put("moisture", food.moisture);
        values.put("total_carb", food.totalCarb);
        values.put("total_fat", food.totalFat);
        values.put("total_protein", food.totalProtein);
        values.put("saturated_fat", food.saturatedFat);
        values.put("trans_fat", food.transFat);
        values.put("cholesterol", food.cholesterol);
        values.put("sugar", food.sugar);
        values.put("fructose", food.fructose);
        values.put("fiber", food.fiber);
        values.put("sodium", food.sodium);
        values.put("potassium", food.potassium);
        values.put("phosphorus", food.phosphorus);
        values.put("iron", food.iron);
        values.put("calcium", food.calcium);
        values.put("magnesium", food.magnesium);
        values.put("copper", food.copper);
        values.put("zinc", food.zinc);
        values.put("selenium", food.selenium);
        values.put("vitamin_c", food.vitaminC);
        values.put("biotin", food.biotin);
        values.put("folic_acid", food.folicAcid);
        values.put("pantothenic_acid", food.pantothenicAcid);
        values.put("b1", food.b1);
        values.put("b2", food.b2);
        values.put("b3", food.b3);
        values.put("b6", food.b6);
        values.put("b12", food.b12);
        values.put("vitamin_a", food.vitaminA);
        values.put("beta_carotene", food.betaCarotene);
        values.put("vitamin_d", food.vitaminD);
        values.put("vitamin_e", food.vitaminE);
        values.put("vitamin_k", food.vitaminK);
        // created_at is always stored as "1", whatever createdAt holds, so the null check on
        // createdAt above does not reach the row.
        values.put("created_at", "1");
        values.put("updated_at", food.updatedAt);
        values.put("deleted_at", food.deletedAt);
        values.put("category_id", food.categoryId);
        // Logs the food's name at info level under the tag "tester" before the insert.
        Log.i("tester", "onClick:" + "اسم غذا " + food.nameFa);
        return getWritableDatabase()
                .insert("user_created_foods", null, values);

    }

    /**
     * Builds the same five-column summary list as getFoodSummaries, but from user_created_foods. A
     * NULL favorite is read as 0, and the TEXT category_id is converted by getInt.
     */
    public final ArrayList getUserCreatedFoodSummaries() {
        ArrayList foodList = new ArrayList();
        Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT id,favorite, name_fa, category_id, created_at FROM user_created_foods", null);

        // When the table has no rows, moveToFirst fails and the empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                Food2 food = new Food2();
                food.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                food.favorite = cursor.getInt(cursor.getColumnIndexOrThrow("favorite"));
                food.nameFa = cursor.getString(cursor.getColumnIndexOrThrow("name_fa"));
                food.categoryId = cursor.getInt(cursor.getColumnIndexOrThrow("category_id"));
                food.createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                foodList.add(food);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return foodList;
    }

    /**
     * The food that has a unit named name (an own food's barcode is stored as its unit's name),
     * or null when there is none.
     */
    public final Food2 getFoodByUnitName(String name) {
        // Only name_fa is matched. When several units share the name, the first row SQLite returns
        // decides, because there is no ORDER BY.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT food_id FROM food_units WHERE name_fa = ?", new String[]{name});
        // -1 stands for "no unit found". A unit whose stored food_id is -1 is treated the same
        // way.
        int foodId = cursor.moveToFirst() ? cursor.getInt(0) : -1;
        cursor.close();
        // getFoodById picks its table by variant. On a variant 2 instance this resolves to an own
        // food; on variant 1 it resolves to a reference food.
        return foodId == -1 ? null : getFoodById(foodId);
    }

    /** Deletes an own food (user_created_foods) and its units. */
    public final void deleteUserFood(int id) {
        // Both deletes use the same id: first the food row, then the units whose food_id equals
        // it.
        SQLiteDatabase db = getWritableDatabase();
        db.delete("user_created_foods", "id = ?", new String[]{String.valueOf(id)});
        // Without this second delete, the food's unit rows would stay and still be returned by
        // getFoodUnits for that id.
        db.delete("food_units", "food_id = ?", new String[]{String.valueOf(id)});
    }
}
