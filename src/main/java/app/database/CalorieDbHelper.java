/*
 * Stores and reads a user's food, exercise, water and workout-calorie entries in SQLite. The mode
 * field picks the database file and the schema version, and also the table that onCreate,
 * onUpgrade, deleteAll, getRecords and getWeekRecords work on. Food and exercise entries share
 * user_calori_table. Food inserts put khali in workoutname; exercise inserts put khali in foodname
 * and store a negated energy, so readers tell the two kinds apart by those columns. Most list
 * readers clear, refill and return the one items field, so an earlier result from the same helper
 * changes when another reader runs; loadRecords, loadDayRecords and loadCounts build a new list
 * each time.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import app.actions.ContentValuesFactory;
import app.dispatch.TextFormatter;
import model.BackupFull;
import model.DailyRecord;
import model.DayCount;
import model.DayRecord;
import model.WaterRecord;

import java.util.ArrayList;

/**
 * As a SQLiteOpenHelper, each instance opens its database lazily on the first getReadableDatabase
 * or getWritableDatabase call, and onCreate or onUpgrade run at that point, not in the
 * constructor.
 */
public final class CalorieDbHelper extends SQLiteOpenHelper {
    // 0 = water log, 1 = calorie log, anything else = workout calorie table
    public final int mode;
    /**
     * Raw list shared by the SELECT * readers: each clears it, fills it with WaterRecord,
     * BackupFull or DailyRecord objects depending on the query, and returns this same instance. A
     * caller that keeps a result across a second read on the same helper must copy it first, and
     * the element type depends on which method filled it last.
     */
    public final ArrayList items;
    /**
     * Kept so getAllCalori can open a second helper on the same context.
     */
    public final Context context;

    /**
     * Only stores the arguments; no database is touched until the first read or write.
     */
    public CalorieDbHelper(Context context, int mode) {
        // Mode picks both file name and schema version: 1 opens user_calori at version 2, 2 opens
        // womenCalory at version 2, and 0 or any other value opens water at version 1. A mode 1 or
        // 2 file last opened at version 1 makes onUpgrade run with oldVersion 1 on its next open.
        super(context, mode == 1 ? "user_calori" : mode == 2 ? "womenCalory" : "water", null, mode == 1 || mode == 2 ? 2 : 1);
        this.mode = mode;
        this.items = new ArrayList();
        this.context = context;
    }

    /**
     * Reads every user_calori_table row of all users. It opens its own mode-1 helper instead of
     * using this one, so the rows always come from the user_calori file whatever this.mode is, yet
     * they still land in this.items.
     */
    public final ArrayList getAllCalori() {
        this.items.clear();
        CalorieDbHelper calorieHelper = new CalorieDbHelper(this.context, 1);
        // SELECT * returns columns in the order of the CREATE TABLE statement in onCreate, which
        // the index reads below rely on: 0 is id, 1 to 7 the food and workout fields, 8 to 37
        // energy and the nutrients, 38 userid, 39 date, 40 time and 41 regimtype.
        Cursor rawQuery = calorieHelper.getReadableDatabase().rawQuery("SELECT*FROM user_calori_table", null);
        // On an empty table moveToFirst returns false and isAfterLast is already true, so the loop
        // body never runs and an empty list is returned.
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            BackupFull backupFull = new BackupFull();
            backupFull.id = rawQuery.getInt(0);
            backupFull.foodName = rawQuery.getString(1);
            backupFull.workoutName = rawQuery.getString(2);
            backupFull.reng = rawQuery.getInt(3);
            backupFull.foodCategory = rawQuery.getInt(4);
            backupFull.workoutCategory = rawQuery.getInt(5);
            backupFull.workoutPeriod = rawQuery.getFloat(6);
            backupFull.meal = rawQuery.getInt(7);
            backupFull.energy = rawQuery.getFloat(8);
            backupFull.protein = rawQuery.getFloat(9);
            backupFull.carb = rawQuery.getFloat(10);
            backupFull.fibre = rawQuery.getFloat(11);
            backupFull.fat = rawQuery.getFloat(12);
            backupFull.sugar = rawQuery.getFloat(13);
            backupFull.salt = rawQuery.getFloat(14);
            backupFull.cholesterol = rawQuery.getFloat(15);
            backupFull.sodium = rawQuery.getFloat(16);
            backupFull.potassium = rawQuery.getFloat(17);
            backupFull.phosphorus = rawQuery.getFloat(18);
            backupFull.iron = rawQuery.getFloat(19);
            backupFull.calcium = rawQuery.getFloat(20);
            backupFull.magnesium = rawQuery.getFloat(21);
            backupFull.copper = rawQuery.getFloat(22);
            backupFull.zinc = rawQuery.getFloat(23);
            backupFull.selenium = rawQuery.getFloat(24);
            backupFull.vitaminC = rawQuery.getFloat(25);
            backupFull.biotin = rawQuery.getFloat(26);
            backupFull.folicAcid = rawQuery.getFloat(27);
            backupFull.pantothenicAcid = rawQuery.getFloat(28);
            backupFull.b1 = rawQuery.getFloat(29);
            backupFull.b2 = rawQuery.getFloat(30);
            backupFull.b3 = rawQuery.getFloat(31);
            backupFull.b6 = rawQuery.getFloat(32);
            backupFull.b12 = rawQuery.getFloat(33);
            backupFull.vitaminA = rawQuery.getFloat(34);
            backupFull.vitaminD = rawQuery.getFloat(35);
            backupFull.vitaminE = rawQuery.getFloat(36);
            backupFull.vitaminK = rawQuery.getFloat(37);
            backupFull.userId = rawQuery.getInt(38);
            backupFull.date = rawQuery.getString(39);
            backupFull.time = rawQuery.getString(40);
            backupFull.regimeType = rawQuery.getString(41);
            this.items.add(backupFull);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        // Closing the extra helper releases only its own connection; the database of this
        // instance, if it is open, stays open.
        calorieHelper.close();
        return this.items;
    }

    /** Energy and main nutrients of every user_calori_table row of one user, in row order. */
    public final ArrayList loadRecords(int userId) {
        // A new list on each call, unlike the readers that reuse items, so the result stays valid
        // after later queries on this helper.
        ArrayList records = new ArrayList();
        // Named columns rather than SELECT *, so the indexes follow the select list: 0 date, 1
        // energy, then protein, carb, fibr, fat, suger and salt at 2 to 7. Exercise rows are
        // included, so their negative energy lowers any total a caller sums from these records.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT date, energy, protein, carb, fibr, fat, suger, salt FROM user_calori_table WHERE userid =? ", new String[]{String.valueOf(userId)});
        // moveToNext starts from before the first row, so an empty result leaves the loop at once
        // and an empty list is returned.
        while (cursor.moveToNext()) {
            DayRecord record = new DayRecord();
            record.date = cursor.getString(0);
            record.amount = cursor.getFloat(1);
            // first to sixth take protein, carb, fibr, fat, suger and salt in that order;
            // reordering the select list would shift them all.
            record.first = cursor.getFloat(2);
            record.second = cursor.getFloat(3);
            record.third = cursor.getFloat(4);
            record.fourth = cursor.getFloat(5);
            record.fifth = cursor.getFloat(6);
            record.sixth = cursor.getFloat(7);
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /** Energy and main nutrients of one user's user_calori_table rows of one date. */
    public final ArrayList loadDayRecords(int userId, String date) {
        ArrayList records = new ArrayList();
        // Both filters are bound as arguments. The date must equal the stored text exactly, so a
        // date in another format finds nothing. Columns 8 to 10 add foodname, workoutname and id
        // to the columns loadRecords reads.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT date, energy, protein, carb, fibr, fat, suger, salt, foodname, workoutname, id FROM user_calori_table WHERE userid =? AND date =? ", new String[]{String.valueOf(userId), date});
        while (cursor.moveToNext()) {
            DayRecord record = new DayRecord();
            record.date = cursor.getString(0);
            // Chooses the label. Food rows store khali in workoutname and exercise rows store
            // khali in foodname, so a row whose foodname is null or khali shows its workoutname.
            // Example: insertExercise with workout name Running stores foodname khali, so name
            // becomes Running; a food row keeps its foodname.
            record.name = cursor.isNull(8) || "khali".equals(cursor.getString(8)) ? cursor.getString(9) : cursor.getString(8);
            // The row id lets a caller pass this entry on to deletedCalori, updateCalori or
            // updateUserCalori.
            record.id = cursor.getInt(10);
            record.amount = cursor.getFloat(1);
            record.first = cursor.getFloat(2);
            record.second = cursor.getFloat(3);
            record.third = cursor.getFloat(4);
            record.fourth = cursor.getFloat(5);
            record.fifth = cursor.getFloat(6);
            record.sixth = cursor.getFloat(7);
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /** Glasses of water of every table_water row of one user, in row order. */
    public final ArrayList loadCounts(int userId) {
        ArrayList counts = new ArrayList();
        // Only date and value are read. Several rows on the same date give several DayCount
        // entries; nothing is summed here.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT date, value FROM table_water WHERE userId =? ", new String[]{String.valueOf(userId)});
        while (cursor.moveToNext()) {
            DayCount count = new DayCount();
            count.date = cursor.getString(0);
            count.count = cursor.getInt(1);
            counts.add(count);
        }
        cursor.close();
        return counts;
    }

    /**
     * Returns all table_water rows of one user as WaterRecord objects in this.items. table_water
     * exists only in a file whose onCreate ran in mode 0, and a query against a file without it
     * makes rawQuery throw SQLiteException.
     */
    public final ArrayList getWaterByUser(int userId) {
        // Cleared before filling so rows from an earlier call on this helper do not remain in the
        // returned list.
        this.items.clear();
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT*FROM table_water WHERE userId =? ", new String[]{String.valueOf(userId)});
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            WaterRecord waterRecord = new WaterRecord();
            // Indexes follow the table_water definition: 0 id, 1 userId, 2 value, 3 date, 4 time.
            waterRecord.id = rawQuery.getInt(0);
            waterRecord.userId = rawQuery.getInt(1);
            waterRecord.value = rawQuery.getInt(2);
            waterRecord.date = rawQuery.getString(3);
            waterRecord.time = rawQuery.getString(4);
            this.items.add(waterRecord);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return this.items;
    }

    /**
     * Adds one row to tbl, the table made in the default mode; id is left out so AUTOINCREMENT
     * assigns it. Every value is boxed and stored under its own column, including the three
     * calcount columns that onUpgrade appends to version-1 files.
     */
    public final void insertWorkoutCalorie(DailyRecord dailyRecord) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("workoutid", Integer.valueOf(dailyRecord.workoutId));
        contentValues.put("cal", Float.valueOf(dailyRecord.cal));
        contentValues.put("cal51_75", Float.valueOf(dailyRecord.cal51to75));
        contentValues.put("cal76_90", Float.valueOf(dailyRecord.cal76to90));
        contentValues.put("cal90", Float.valueOf(dailyRecord.cal90));
        contentValues.put("calcount51_75", Float.valueOf(dailyRecord.calCount51to75));
        contentValues.put("calcount76_90", Float.valueOf(dailyRecord.calCount76to90));
        contentValues.put("calcount90", Float.valueOf(dailyRecord.calCount90));
        // insert returns -1 instead of throwing when the row cannot be written; that result is
        // dropped here, so the caller is not told.
        getWritableDatabase().insert("tbl", null, contentValues);
    }

    /**
     * Writes one water entry with the caller's id instead of letting AUTOINCREMENT choose, so
     * saved rows keep their ids when written back. An id already in the table makes the insert
     * fail and return -1, which is not used, so that row is skipped.
     */
    public final void insertWater(WaterRecord waterRecord) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(waterRecord.id));
        contentValues.put("userId", Integer.valueOf(waterRecord.userId));
        contentValues.put("value", Integer.valueOf(waterRecord.value));
        // date and time are stored as the given text; getWaterByDate and getRecords match dates by
        // exact string equality.
        contentValues.put("date", waterRecord.date);
        contentValues.put("time", waterRecord.time);
        getWritableDatabase().insert("table_water", null, contentValues);
    }

    /**
     * Empties the one table this mode owns and keeps its schema. Mode 1 removes the food and
     * exercise rows of every user, not only one user's, and every mode other than 0 and 1,
     * including 2, clears tbl.
     */
    public final void deleteAll() {
        switch (this.mode) {
            case 0:
                getWritableDatabase().delete("table_water", null, null);
                return;
            case 1:
                getWritableDatabase().delete("user_calori_table", null, null);
                return;
            default:
                getWritableDatabase().delete("tbl", null, null);
                return;
        }
    }

    /**
     * Removes at most one row, since id is the primary key; an id that no longer exists deletes
     * nothing and raises no error.
     */
    public final void deletedCalori(int id) {
        getWritableDatabase().delete("user_calori_table", "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Inserts one food row and returns its new row id, or -1 if the insert fails. id is left out
     * so AUTOINCREMENT assigns the next one, and the workout columns get fixed values. The thirty
     * nutrient values, from energy to vitaminK, are passed to TextFormatter.putFloatPair two at a
     * time, each with its column name.
     */
    public final long insertCalori(String foodName, int foodCatCode, int mealCode, float energy, float protein, float carb, float fibre, float fat, float sugar, float salt, float cholesterol, float sodium, float potassium, float phosphorus, float iron, float calcium, float magnesium, float copper, float zinc, float selenium, float vitaminC, float biotin, float folicAcid, float pantothenicAcid, float b1, float b2, float b3, float b6, float b12, float vitaminA, float vitaminD, float vitaminE, float vitaminK, int userId, String date, String time, String regimeType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("foodname", foodName);
        // khali in workoutname marks the row as food, so loadDayRecords labels it by foodname;
        // insertExercise writes the same marker into foodname instead.
        contentValues.put("workoutname", "khali");
        // One boxed zero reused for every workout column that does not apply to a food row.
        Integer zero = 0;
        contentValues.put("reng", zero);
        // foodcategory takes the caller's code here, while updateCalori later overwrites it with a
        // fixed 15.
        contentValues.put("foodcategory", Integer.valueOf(foodCatCode));
        contentValues.put("workoutcategory", zero);
        contentValues.put("workoutperiod", zero);
        contentValues.put("meal", Integer.valueOf(mealCode));
        // Column names keep the table's own spelling, such as fibr and suger. A different spelling
        // would name a column that does not exist, and the insert would then fail and return -1.
        TextFormatter.putFloatPair(energy, contentValues, "energy", protein, "protein");
        TextFormatter.putFloatPair(carb, contentValues, "carb", fibre, "fibr");
        TextFormatter.putFloatPair(fat, contentValues, "fat", sugar, "suger");
        TextFormatter.putFloatPair(salt, contentValues, "salt", cholesterol, "cholesterol");
        TextFormatter.putFloatPair(sodium, contentValues, "sodium", potassium, "potassium");
        TextFormatter.putFloatPair(phosphorus, contentValues, "phosphorus", iron, "iron");
        TextFormatter.putFloatPair(calcium, contentValues, "calcium", magnesium, "magnesium");
        TextFormatter.putFloatPair(copper, contentValues, "copper", zinc, "zinc");
        TextFormatter.putFloatPair(selenium, contentValues, "selenium", vitaminC, "vitamin_c");
        TextFormatter.putFloatPair(biotin, contentValues, "biotin", folicAcid, "folic_acid");
        TextFormatter.putFloatPair(pantothenicAcid, contentValues, "pantothenic_acid", b1, "b1");
        TextFormatter.putFloatPair(b2, contentValues, "b2", b3, "b3");
        TextFormatter.putFloatPair(b6, contentValues, "b6", b12, "b12");
        TextFormatter.putFloatPair(vitaminA, contentValues, "vitamin_a", vitaminD, "vitamin_d");
        TextFormatter.putFloatPair(vitaminE, contentValues, "vitamin_e", vitaminK, "vitamin_k");
        // userid, date and time are stored as given. The date readers compare date by exact text,
        // so the format written here must be the one later passed to getCaloriByDate,
        // loadDayRecords, getMealRecords and getWeekRecords.
        contentValues.put("userid", Integer.valueOf(userId));
        contentValues.put("date", date);
        contentValues.put("time", time);
        // regimtype is stored as given; getMealRecords returns only rows whose regimtype equals
        // hamrah.
        contentValues.put("regimtype", regimeType);
        return getWritableDatabase().insert("user_calori_table", null, contentValues);
    }

    /**
     * Writes back a row in the BackupFull shape that the SELECT * readers produce, all 42 columns
     * including id. A row read out and inserted into an emptied table therefore comes back with
     * the same id. An id already present makes insert fail and return -1, which is ignored, so
     * that row is skipped.
     */
    public final void insertCalori(BackupFull backupFull) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(backupFull.id));
        contentValues.put("foodname", backupFull.foodName);
        contentValues.put("workoutname", backupFull.workoutName);
        contentValues.put("reng", Integer.valueOf(backupFull.reng));
        contentValues.put("foodcategory", Integer.valueOf(backupFull.foodCategory));
        contentValues.put("workoutcategory", Integer.valueOf(backupFull.workoutCategory));
        contentValues.put("workoutperiod", Float.valueOf(backupFull.workoutPeriod));
        contentValues.put("meal", Integer.valueOf(backupFull.meal));
        contentValues.put("energy", Float.valueOf(backupFull.energy));
        contentValues.put("protein", Float.valueOf(backupFull.protein));
        contentValues.put("carb", Float.valueOf(backupFull.carb));
        contentValues.put("fibr", Float.valueOf(backupFull.fibre));
        contentValues.put("fat", Float.valueOf(backupFull.fat));
        contentValues.put("suger", Float.valueOf(backupFull.sugar));
        contentValues.put("salt", Float.valueOf(backupFull.salt));
        contentValues.put("cholesterol", Float.valueOf(backupFull.cholesterol));
        contentValues.put("sodium", Float.valueOf(backupFull.sodium));
        contentValues.put("potassium", Float.valueOf(backupFull.potassium));
        contentValues.put("phosphorus", Float.valueOf(backupFull.phosphorus));
        contentValues.put("iron", Float.valueOf(backupFull.iron));
        contentValues.put("calcium", Float.valueOf(backupFull.calcium));
        contentValues.put("magnesium", Float.valueOf(backupFull.magnesium));
        contentValues.put("copper", Float.valueOf(backupFull.copper));
        contentValues.put("zinc", Float.valueOf(backupFull.zinc));
        contentValues.put("selenium", Float.valueOf(backupFull.selenium));
        contentValues.put("vitamin_c", Float.valueOf(backupFull.vitaminC));
        contentValues.put("biotin", Float.valueOf(backupFull.biotin));
        contentValues.put("folic_acid", Float.valueOf(backupFull.folicAcid));
        contentValues.put("pantothenic_acid", Float.valueOf(backupFull.pantothenicAcid));
        contentValues.put("b1", Float.valueOf(backupFull.b1));
        contentValues.put("b2", Float.valueOf(backupFull.b2));
        contentValues.put("b3", Float.valueOf(backupFull.b3));
        contentValues.put("b6", Float.valueOf(backupFull.b6));
        contentValues.put("b12", Float.valueOf(backupFull.b12));
        contentValues.put("vitamin_a", Float.valueOf(backupFull.vitaminA));
        contentValues.put("vitamin_d", Float.valueOf(backupFull.vitaminD));
        contentValues.put("vitamin_e", Float.valueOf(backupFull.vitaminE));
        contentValues.put("vitamin_k", Float.valueOf(backupFull.vitaminK));
        contentValues.put("userid", Integer.valueOf(backupFull.userId));
        contentValues.put("date", backupFull.date);
        contentValues.put("time", backupFull.time);
        contentValues.put("regimtype", backupFull.regimeType);
        getWritableDatabase().insert("user_calori_table", null, contentValues);
    }

    /**
     * Logs one workout as a user_calori_table row: the workout name, category and period are
     * stored and every nutrient column is zero. regimtype is not set, so it stays null and
     * getMealRecords never returns these rows.
     */
    public final void insertExercise(String workoutName, int workoutCategory, float period, float calories, int userId, String date, String time) {
        ContentValues contentValues = new ContentValues();
        // khali in foodname marks the row as exercise; loadDayRecords then shows workoutname as
        // its label.
        contentValues.put("foodname", "khali");
        contentValues.put("workoutname", workoutName);
        Integer zero = 0;
        contentValues.put("reng", zero);
        contentValues.put("foodcategory", "khali");
        contentValues.put("workoutcategory", Integer.valueOf(workoutCategory));
        // period goes into the FLOAT workoutperiod column, which food rows fill with zero.
        contentValues.put("workoutperiod", Float.valueOf(period));
        contentValues.put("meal", zero);
        // Burned calories are stored negated, so summing energy over a date nets intake against
        // exercise: a 500 kcal meal and a 200 kcal workout give 500 + (-200) = 300. calories must
        // be passed as a positive number for this sign to hold.
        contentValues.put("energy", Float.valueOf(-calories));
        contentValues.put("protein", zero);
        contentValues.put("carb", zero);
        contentValues.put("fibr", zero);
        contentValues.put("fat", zero);
        contentValues.put("suger", zero);
        contentValues.put("salt", zero);
        contentValues.put("cholesterol", zero);
        contentValues.put("sodium", zero);
        contentValues.put("potassium", zero);
        contentValues.put("phosphorus", zero);
        contentValues.put("iron", zero);
        contentValues.put("calcium", zero);
        contentValues.put("magnesium", zero);
        contentValues.put("copper", zero);
        contentValues.put("zinc", zero);
        contentValues.put("selenium", zero);
        contentValues.put("vitamin_c", zero);
        contentValues.put("biotin", zero);
        contentValues.put("folic_acid", zero);
        contentValues.put("pantothenic_acid", zero);
        contentValues.put("b1", zero);
        contentValues.put("b2", zero);
        contentValues.put("b3", zero);
        contentValues.put("b6", zero);
        contentValues.put("b12", zero);
        contentValues.put("vitamin_a", zero);
        contentValues.put("vitamin_d", zero);
        contentValues.put("vitamin_e", zero);
        contentValues.put("vitamin_k", zero);
        contentValues.put("userid", Integer.valueOf(userId));
        contentValues.put("date", date);
        contentValues.put("time", time);
        getWritableDatabase().insert("user_calori_table", null, contentValues);
    }

    // Looks up by date (water and calorie modes) or by workout id (workout mode)
    public final ArrayList getRecords(String key) {
        // The mode picks both the table and the element type of the returned list: WaterRecord for
        // 0, BackupFull for 1 and DailyRecord for any other mode.
        switch (this.mode) {
            case 0:
                // key is bound as the date, and rows of all users on that date are returned,
                // unlike getWaterByDate, which also filters by user.
                Cursor rawQuery = getReadableDatabase().rawQuery("SELECT*FROM table_water WHERE date =? ", new String[]{key});
                this.items.clear();
                rawQuery.moveToFirst();
                while (!rawQuery.isAfterLast()) {
                    WaterRecord waterRecord = new WaterRecord();
                    waterRecord.id = rawQuery.getInt(0);
                    waterRecord.userId = rawQuery.getInt(1);
                    waterRecord.value = rawQuery.getInt(2);
                    waterRecord.date = rawQuery.getString(3);
                    waterRecord.time = rawQuery.getString(4);
                    this.items.add(waterRecord);
                    rawQuery.moveToNext();
                }
                rawQuery.close();
                return this.items;
            case 1:
                // Same date lookup on user_calori_table across all users, read column by column in
                // CREATE TABLE order.
                Cursor calorieQuery = getReadableDatabase().rawQuery("SELECT*FROM user_calori_table WHERE date =? ", new String[]{key});
                this.items.clear();
                calorieQuery.moveToFirst();
                while (!calorieQuery.isAfterLast()) {
                    BackupFull backupFull = new BackupFull();
                    backupFull.id = calorieQuery.getInt(0);
                    backupFull.foodName = calorieQuery.getString(1);
                    backupFull.workoutName = calorieQuery.getString(2);
                    backupFull.reng = calorieQuery.getInt(3);
                    backupFull.foodCategory = calorieQuery.getInt(4);
                    backupFull.workoutCategory = calorieQuery.getInt(5);
                    backupFull.workoutPeriod = calorieQuery.getFloat(6);
                    backupFull.meal = calorieQuery.getInt(7);
                    backupFull.energy = calorieQuery.getFloat(8);
                    backupFull.protein = calorieQuery.getFloat(9);
                    backupFull.carb = calorieQuery.getFloat(10);
                    backupFull.fibre = calorieQuery.getFloat(11);
                    backupFull.fat = calorieQuery.getFloat(12);
                    backupFull.sugar = calorieQuery.getFloat(13);
                    backupFull.salt = calorieQuery.getFloat(14);
                    backupFull.cholesterol = calorieQuery.getFloat(15);
                    backupFull.sodium = calorieQuery.getFloat(16);
                    backupFull.potassium = calorieQuery.getFloat(17);
                    backupFull.phosphorus = calorieQuery.getFloat(18);
                    backupFull.iron = calorieQuery.getFloat(19);
                    backupFull.calcium = calorieQuery.getFloat(20);
                    backupFull.magnesium = calorieQuery.getFloat(21);
                    backupFull.copper = calorieQuery.getFloat(22);
                    backupFull.zinc = calorieQuery.getFloat(23);
                    backupFull.selenium = calorieQuery.getFloat(24);
                    backupFull.vitaminC = calorieQuery.getFloat(25);
                    backupFull.biotin = calorieQuery.getFloat(26);
                    backupFull.folicAcid = calorieQuery.getFloat(27);
                    backupFull.pantothenicAcid = calorieQuery.getFloat(28);
                    backupFull.b1 = calorieQuery.getFloat(29);
                    backupFull.b2 = calorieQuery.getFloat(30);
                    backupFull.b3 = calorieQuery.getFloat(31);
                    backupFull.b6 = calorieQuery.getFloat(32);
                    backupFull.b12 = calorieQuery.getFloat(33);
                    backupFull.vitaminA = calorieQuery.getFloat(34);
                    backupFull.vitaminD = calorieQuery.getFloat(35);
                    backupFull.vitaminE = calorieQuery.getFloat(36);
                    backupFull.vitaminK = calorieQuery.getFloat(37);
                    backupFull.userId = calorieQuery.getInt(38);
                    backupFull.date = calorieQuery.getString(39);
                    backupFull.time = calorieQuery.getString(40);
                    backupFull.regimeType = calorieQuery.getString(41);
                    this.items.add(backupFull);
                    calorieQuery.moveToNext();
                }
                calorieQuery.close();
                return this.items;
            default:
                // Here key is a workout id passed as text. SQLite applies numeric affinity when
                // comparing it with the INTEGER workoutid column, so "12" matches workoutid 12.
                Cursor workoutQuery = getReadableDatabase().rawQuery("SELECT*FROM tbl WHERE workoutid =? ", new String[]{key});
                this.items.clear();
                workoutQuery.moveToFirst();
                while (!workoutQuery.isAfterLast()) {
                    DailyRecord dailyRecord = new DailyRecord();
                    // Column 0 is the row id; it is read but not kept. Columns 1 to 8 follow tbl's
                    // definition, with the three calcount columns at 6 to 8.
                    workoutQuery.getInt(0);
                    dailyRecord.workoutId = workoutQuery.getInt(1);
                    dailyRecord.cal = workoutQuery.getFloat(2);
                    dailyRecord.cal51to75 = workoutQuery.getFloat(3);
                    dailyRecord.cal76to90 = workoutQuery.getFloat(4);
                    dailyRecord.cal90 = workoutQuery.getFloat(5);
                    dailyRecord.calCount51to75 = workoutQuery.getFloat(6);
                    dailyRecord.calCount76to90 = workoutQuery.getFloat(7);
                    dailyRecord.calCount90 = workoutQuery.getFloat(8);
                    this.items.add(dailyRecord);
                    workoutQuery.moveToNext();
                }
                workoutQuery.close();
                return this.items;
        }
    }

    /**
     * SQLiteOpenHelper calls this only on the first open of a file with no schema version, and it
     * creates just the table for this helper's mode. IF NOT EXISTS keeps a repeated create from
     * failing. Any SQLiteException is caught and only printed, so opening continues.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        switch (this.mode) {
            case 0:
                try {
                    // The column order here fixes the indexes used by getWaterByUser,
                    // getWaterByDate and the mode-0 branches. With AUTOINCREMENT, inserts that
                    // omit id get increasing ids.
                    db.execSQL("CREATE TABLE IF NOT EXISTS table_water ( id INTEGER PRIMARY KEY AUTOINCREMENT , userId INTEGER ,value INTEGER ,date TEXT ,time TEXT );");
                    return;
                } catch (SQLiteException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    // Already includes regimtype, so a fresh mode-1 file opened at version 2 never
                    // needs onUpgrade. A new column added here must also be read in every SELECT *
                    // reader and, for existing files, added in onUpgrade with a higher version in
                    // the constructor.
                    db.execSQL("CREATE TABLE IF NOT EXISTS user_calori_table ( id INTEGER PRIMARY KEY AUTOINCREMENT , foodname TEXT ,workoutname TEXT ,reng INTEGER ,foodcategory INTEGER ,workoutcategory INTEGER ,workoutperiod FLOAT ,meal INTEGER ,energy FLOAT ,protein FLOAT ,carb FLOAT ,fibr FLOAT ,fat FLOAT ,suger FLOAT ,salt FLOAT ,cholesterol FLOAT ,sodium FLOAT ,potassium FLOAT ,phosphorus FLOAT ,iron FLOAT ,calcium FLOAT ,magnesium FLOAT ,copper FLOAT ,zinc FLOAT ,selenium FLOAT ,vitamin_c FLOAT ,biotin FLOAT ,folic_acid FLOAT ,pantothenic_acid FLOAT ,b1 FLOAT ,b2 FLOAT ,b3 FLOAT ,b6 FLOAT ,b12 FLOAT ,vitamin_a FLOAT ,vitamin_d FLOAT ,vitamin_e FLOAT ,vitamin_k FLOAT ,userid INTEGER ,date TEXT ,time TEXT ,regimtype TEXT );");
                    return;
                } catch (SQLiteException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    // Mode 2 and every mode other than 0 and 1 take this branch. The calcount
                    // columns here sit in the same order that onUpgrade appends to version-1
                    // files, so both paths end with the same layout.
                    db.execSQL("CREATE TABLE IF NOT EXISTS tbl ( id INTEGER PRIMARY KEY AUTOINCREMENT , workoutid INTEGER ,cal FLOAT ,cal51_75 FLOAT ,cal76_90 FLOAT ,cal90 FLOAT ,calcount51_75 FLOAT ,calcount76_90 FLOAT ,calcount90 FLOAT );");
                    return;
                } catch (SQLiteException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Runs when the file's stored version is lower than the one given in the constructor. Only
     * modes 1 and 2 ask for version 2, so each branch handles just the step from 1 to 2. Mode 0
     * stays at version 1, so its branch is never reached with an older file.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                // Adds regimtype with a null default, so rows written before the upgrade have no
                // regimtype and getMealRecords leaves them out. ALTER TABLE ADD COLUMN appends the
                // column last, which keeps it at index 41, as in a freshly created table.
                if (oldVersion == 1) {
                    db.execSQL("ALTER TABLE user_calori_table ADD COLUMN regimtype TEXT DEFAULT null;");
                    return;
                }
                return;
            default:
                // Version-1 tbl files lack the three calcount columns; each is appended with
                // default 0, so existing rows read back as zero through getRecords.
                if (oldVersion == 1) {
                    try {
                        // If one ALTER fails, the remaining ones are skipped and the error is only
                        // printed. SQLiteOpenHelper still records version 2, so this step does not
                        // run again on later opens.
                        db.execSQL("ALTER TABLE tbl ADD COLUMN calcount51_75 FLOAT DEFAULT 0;");
                        db.execSQL("ALTER TABLE tbl ADD COLUMN calcount76_90 FLOAT DEFAULT 0;");
                        db.execSQL("ALTER TABLE tbl ADD COLUMN calcount90 FLOAT DEFAULT 0;");
                        return;
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Returns table_water rows matching both date and user, bound as arguments, in this.items; the
     * date must equal the stored text exactly.
     */
    public final ArrayList getWaterByDate(int userId, String date) {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM table_water WHERE date = ? AND userId = ? ", new String[]{date, String.valueOf(userId)});
        this.items.clear();
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            WaterRecord waterRecord = new WaterRecord();
            waterRecord.id = rawQuery.getInt(0);
            waterRecord.userId = rawQuery.getInt(1);
            waterRecord.value = rawQuery.getInt(2);
            waterRecord.date = rawQuery.getString(3);
            waterRecord.time = rawQuery.getString(4);
            this.items.add(waterRecord);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return this.items;
    }

    /**
     * The id arrives as a string and is bound; numeric affinity lets "5" match id 5. Since id is
     * the primary key, this.items ends with at most one BackupFull, and an unknown id gives an
     * empty list.
     */
    public final ArrayList getCaloriById(String id) {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT*FROM user_calori_table WHERE id =? ", new String[]{id});
        this.items.clear();
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            BackupFull backupFull = new BackupFull();
            backupFull.id = rawQuery.getInt(0);
            backupFull.foodName = rawQuery.getString(1);
            backupFull.workoutName = rawQuery.getString(2);
            backupFull.reng = rawQuery.getInt(3);
            backupFull.foodCategory = rawQuery.getInt(4);
            backupFull.workoutCategory = rawQuery.getInt(5);
            backupFull.workoutPeriod = rawQuery.getFloat(6);
            backupFull.meal = rawQuery.getInt(7);
            backupFull.energy = rawQuery.getFloat(8);
            backupFull.protein = rawQuery.getFloat(9);
            backupFull.carb = rawQuery.getFloat(10);
            backupFull.fibre = rawQuery.getFloat(11);
            backupFull.fat = rawQuery.getFloat(12);
            backupFull.sugar = rawQuery.getFloat(13);
            backupFull.salt = rawQuery.getFloat(14);
            backupFull.cholesterol = rawQuery.getFloat(15);
            backupFull.sodium = rawQuery.getFloat(16);
            backupFull.potassium = rawQuery.getFloat(17);
            backupFull.phosphorus = rawQuery.getFloat(18);
            backupFull.iron = rawQuery.getFloat(19);
            backupFull.calcium = rawQuery.getFloat(20);
            backupFull.magnesium = rawQuery.getFloat(21);
            backupFull.copper = rawQuery.getFloat(22);
            backupFull.zinc = rawQuery.getFloat(23);
            backupFull.selenium = rawQuery.getFloat(24);
            backupFull.vitaminC = rawQuery.getFloat(25);
            backupFull.biotin = rawQuery.getFloat(26);
            backupFull.folicAcid = rawQuery.getFloat(27);
            backupFull.pantothenicAcid = rawQuery.getFloat(28);
            backupFull.b1 = rawQuery.getFloat(29);
            backupFull.b2 = rawQuery.getFloat(30);
            backupFull.b3 = rawQuery.getFloat(31);
            backupFull.b6 = rawQuery.getFloat(32);
            backupFull.b12 = rawQuery.getFloat(33);
            backupFull.vitaminA = rawQuery.getFloat(34);
            backupFull.vitaminD = rawQuery.getFloat(35);
            backupFull.vitaminE = rawQuery.getFloat(36);
            backupFull.vitaminK = rawQuery.getFloat(37);
            backupFull.userId = rawQuery.getInt(38);
            backupFull.date = rawQuery.getString(39);
            backupFull.time = rawQuery.getString(40);
            backupFull.regimeType = rawQuery.getString(41);
            this.items.add(backupFull);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return this.items;
    }

    /**
     * Returns every food and exercise row of one user, as BackupFull objects in this.items.
     */
    public final ArrayList getCaloriByUser(int userId) {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT*FROM user_calori_table WHERE userid =? ", new String[]{String.valueOf(userId)});
        this.items.clear();
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            BackupFull backupFull = new BackupFull();
            backupFull.id = rawQuery.getInt(0);
            backupFull.foodName = rawQuery.getString(1);
            backupFull.workoutName = rawQuery.getString(2);
            backupFull.reng = rawQuery.getInt(3);
            backupFull.foodCategory = rawQuery.getInt(4);
            backupFull.workoutCategory = rawQuery.getInt(5);
            backupFull.workoutPeriod = rawQuery.getFloat(6);
            backupFull.meal = rawQuery.getInt(7);
            backupFull.energy = rawQuery.getFloat(8);
            backupFull.protein = rawQuery.getFloat(9);
            backupFull.carb = rawQuery.getFloat(10);
            backupFull.fibre = rawQuery.getFloat(11);
            backupFull.fat = rawQuery.getFloat(12);
            backupFull.sugar = rawQuery.getFloat(13);
            backupFull.salt = rawQuery.getFloat(14);
            backupFull.cholesterol = rawQuery.getFloat(15);
            backupFull.sodium = rawQuery.getFloat(16);
            backupFull.potassium = rawQuery.getFloat(17);
            backupFull.phosphorus = rawQuery.getFloat(18);
            backupFull.iron = rawQuery.getFloat(19);
            backupFull.calcium = rawQuery.getFloat(20);
            backupFull.magnesium = rawQuery.getFloat(21);
            backupFull.copper = rawQuery.getFloat(22);
            backupFull.zinc = rawQuery.getFloat(23);
            backupFull.selenium = rawQuery.getFloat(24);
            backupFull.vitaminC = rawQuery.getFloat(25);
            backupFull.biotin = rawQuery.getFloat(26);
            backupFull.folicAcid = rawQuery.getFloat(27);
            backupFull.pantothenicAcid = rawQuery.getFloat(28);
            backupFull.b1 = rawQuery.getFloat(29);
            backupFull.b2 = rawQuery.getFloat(30);
            backupFull.b3 = rawQuery.getFloat(31);
            backupFull.b6 = rawQuery.getFloat(32);
            backupFull.b12 = rawQuery.getFloat(33);
            backupFull.vitaminA = rawQuery.getFloat(34);
            backupFull.vitaminD = rawQuery.getFloat(35);
            backupFull.vitaminE = rawQuery.getFloat(36);
            backupFull.vitaminK = rawQuery.getFloat(37);
            backupFull.userId = rawQuery.getInt(38);
            backupFull.date = rawQuery.getString(39);
            backupFull.time = rawQuery.getString(40);
            backupFull.regimeType = rawQuery.getString(41);
            this.items.add(backupFull);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return this.items;
    }

    /**
     * Like loadDayRecords, but returns full BackupFull rows in this.items instead of a fresh
     * DayRecord list.
     */
    public final ArrayList getCaloriByDate(int userId, String date) {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM user_calori_table WHERE date = ? AND userid = ?  ", new String[]{date, String.valueOf(userId)});
        this.items.clear();
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            BackupFull backupFull = new BackupFull();
            backupFull.id = rawQuery.getInt(0);
            backupFull.foodName = rawQuery.getString(1);
            backupFull.workoutName = rawQuery.getString(2);
            backupFull.reng = rawQuery.getInt(3);
            backupFull.foodCategory = rawQuery.getInt(4);
            backupFull.workoutCategory = rawQuery.getInt(5);
            backupFull.workoutPeriod = rawQuery.getFloat(6);
            backupFull.meal = rawQuery.getInt(7);
            backupFull.energy = rawQuery.getFloat(8);
            backupFull.protein = rawQuery.getFloat(9);
            backupFull.carb = rawQuery.getFloat(10);
            backupFull.fibre = rawQuery.getFloat(11);
            backupFull.fat = rawQuery.getFloat(12);
            backupFull.sugar = rawQuery.getFloat(13);
            backupFull.salt = rawQuery.getFloat(14);
            backupFull.cholesterol = rawQuery.getFloat(15);
            backupFull.sodium = rawQuery.getFloat(16);
            backupFull.potassium = rawQuery.getFloat(17);
            backupFull.phosphorus = rawQuery.getFloat(18);
            backupFull.iron = rawQuery.getFloat(19);
            backupFull.calcium = rawQuery.getFloat(20);
            backupFull.magnesium = rawQuery.getFloat(21);
            backupFull.copper = rawQuery.getFloat(22);
            backupFull.zinc = rawQuery.getFloat(23);
            backupFull.selenium = rawQuery.getFloat(24);
            backupFull.vitaminC = rawQuery.getFloat(25);
            backupFull.biotin = rawQuery.getFloat(26);
            backupFull.folicAcid = rawQuery.getFloat(27);
            backupFull.pantothenicAcid = rawQuery.getFloat(28);
            backupFull.b1 = rawQuery.getFloat(29);
            backupFull.b2 = rawQuery.getFloat(30);
            backupFull.b3 = rawQuery.getFloat(31);
            backupFull.b6 = rawQuery.getFloat(32);
            backupFull.b12 = rawQuery.getFloat(33);
            backupFull.vitaminA = rawQuery.getFloat(34);
            backupFull.vitaminD = rawQuery.getFloat(35);
            backupFull.vitaminE = rawQuery.getFloat(36);
            backupFull.vitaminK = rawQuery.getFloat(37);
            backupFull.userId = rawQuery.getInt(38);
            backupFull.date = rawQuery.getString(39);
            backupFull.time = rawQuery.getString(40);
            backupFull.regimeType = rawQuery.getString(41);
            this.items.add(backupFull);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return this.items;
    }

    /**
     * Returns food rows of one user for one meal on one date, and only those whose regimtype is
     * hamrah. Exercise rows have a null regimtype, as do rows written before the version-2
     * upgrade, so they never match.
     */
    public final ArrayList getMealRecords(String date, int userId, int meal) {
        // The meal code is bound as text and compared with the INTEGER meal column under numeric
        // affinity, so meal 2 matches rows stored with 2.
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM user_calori_table WHERE date = ? AND userid = ? AND meal = ? AND regimtype = 'hamrah' ", new String[]{date, String.valueOf(userId), String.valueOf(meal)});
        this.items.clear();
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            BackupFull backupFull = new BackupFull();
            backupFull.id = rawQuery.getInt(0);
            backupFull.foodName = rawQuery.getString(1);
            backupFull.workoutName = rawQuery.getString(2);
            backupFull.reng = rawQuery.getInt(3);
            backupFull.foodCategory = rawQuery.getInt(4);
            backupFull.workoutCategory = rawQuery.getInt(5);
            backupFull.workoutPeriod = rawQuery.getFloat(6);
            backupFull.meal = rawQuery.getInt(7);
            backupFull.energy = rawQuery.getFloat(8);
            backupFull.protein = rawQuery.getFloat(9);
            backupFull.carb = rawQuery.getFloat(10);
            backupFull.fibre = rawQuery.getFloat(11);
            backupFull.fat = rawQuery.getFloat(12);
            backupFull.sugar = rawQuery.getFloat(13);
            backupFull.salt = rawQuery.getFloat(14);
            backupFull.cholesterol = rawQuery.getFloat(15);
            backupFull.sodium = rawQuery.getFloat(16);
            backupFull.potassium = rawQuery.getFloat(17);
            backupFull.phosphorus = rawQuery.getFloat(18);
            backupFull.iron = rawQuery.getFloat(19);
            backupFull.calcium = rawQuery.getFloat(20);
            backupFull.magnesium = rawQuery.getFloat(21);
            backupFull.copper = rawQuery.getFloat(22);
            backupFull.zinc = rawQuery.getFloat(23);
            backupFull.selenium = rawQuery.getFloat(24);
            backupFull.vitaminC = rawQuery.getFloat(25);
            backupFull.biotin = rawQuery.getFloat(26);
            backupFull.folicAcid = rawQuery.getFloat(27);
            backupFull.pantothenicAcid = rawQuery.getFloat(28);
            backupFull.b1 = rawQuery.getFloat(29);
            backupFull.b2 = rawQuery.getFloat(30);
            backupFull.b3 = rawQuery.getFloat(31);
            backupFull.b6 = rawQuery.getFloat(32);
            backupFull.b12 = rawQuery.getFloat(33);
            backupFull.vitaminA = rawQuery.getFloat(34);
            backupFull.vitaminD = rawQuery.getFloat(35);
            backupFull.vitaminE = rawQuery.getFloat(36);
            backupFull.vitaminK = rawQuery.getFloat(37);
            backupFull.userId = rawQuery.getInt(38);
            backupFull.date = rawQuery.getString(39);
            backupFull.time = rawQuery.getString(40);
            backupFull.regimeType = rawQuery.getString(41);
            this.items.add(backupFull);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return this.items;
    }

    // Records matching any of the first seven dates in the list
    public final ArrayList getWeekRecords(ArrayList dates) {
        // Mode 0 reads table_water; every other mode, not only 1, takes the user_calori_table
        // branch.
        switch (this.mode) {
            case 0:
                SQLiteDatabase readableDatabase = getReadableDatabase();
                StringBuilder append = new StringBuilder("SELECT * FROM table_water WHERE date = '");
                // The WHERE clause is assembled as text rather than bound. It starts from
                // dates.get(0) and chains TextFormatter.appendListItem for indexes 1 to 6, each
                // with an OR date separator, then closes with a final quote. dates.get(0) throws
                // IndexOutOfBoundsException on an empty list. There is no user filter, so rows of
                // every user on those dates are returned.
                Cursor rawQuery = readableDatabase.rawQuery(append.append((String) TextFormatter.appendListItem(append, (String) TextFormatter.appendListItem(append, (String) TextFormatter.appendListItem(append, (String) TextFormatter.appendListItem(append, (String) TextFormatter.appendListItem(append, (String) TextFormatter.appendListItem(append, (String) dates.get(0), "' OR date = '", dates, 1), "' OR date = '", dates, 2), "' OR  date = '", dates, 3), "' OR date = '", dates, 4), "' OR date = '", dates, 5), "' OR date = '", dates, 6)).append("' ").toString(), null);
                this.items.clear();
                rawQuery.moveToFirst();
                while (!rawQuery.isAfterLast()) {
                    WaterRecord waterRecord = new WaterRecord();
                    waterRecord.id = rawQuery.getInt(0);
                    waterRecord.userId = rawQuery.getInt(1);
                    waterRecord.value = rawQuery.getInt(2);
                    waterRecord.date = rawQuery.getString(3);
                    waterRecord.time = rawQuery.getString(4);
                    this.items.add(waterRecord);
                    rawQuery.moveToNext();
                }
                rawQuery.close();
                return this.items;
            default:
                SQLiteDatabase calorieDatabase = getReadableDatabase();
                StringBuilder calorieBuilder = new StringBuilder("SELECT * FROM user_calori_table WHERE date = '");
                // Same construction as the water branch, against user_calori_table; the returned
                // rows include exercise rows with their negative energy.
                Cursor calorieQuery = calorieDatabase.rawQuery(calorieBuilder.append((String) TextFormatter.appendListItem(calorieBuilder, (String) TextFormatter.appendListItem(calorieBuilder, (String) TextFormatter.appendListItem(calorieBuilder, (String) TextFormatter.appendListItem(calorieBuilder, (String) TextFormatter.appendListItem(calorieBuilder, (String) TextFormatter.appendListItem(calorieBuilder, (String) dates.get(0), "' OR date = '", dates, 1), "' OR date = '", dates, 2), "' OR  date = '", dates, 3), "' OR date = '", dates, 4), "' OR date = '", dates, 5), "' OR date = '", dates, 6)).append("' ").toString(), null);
                this.items.clear();
                calorieQuery.moveToFirst();
                while (!calorieQuery.isAfterLast()) {
                    BackupFull backupFull = new BackupFull();
                    backupFull.id = calorieQuery.getInt(0);
                    backupFull.foodName = calorieQuery.getString(1);
                    backupFull.workoutName = calorieQuery.getString(2);
                    backupFull.reng = calorieQuery.getInt(3);
                    backupFull.foodCategory = calorieQuery.getInt(4);
                    backupFull.workoutCategory = calorieQuery.getInt(5);
                    backupFull.workoutPeriod = calorieQuery.getFloat(6);
                    backupFull.meal = calorieQuery.getInt(7);
                    backupFull.energy = calorieQuery.getFloat(8);
                    backupFull.protein = calorieQuery.getFloat(9);
                    backupFull.carb = calorieQuery.getFloat(10);
                    backupFull.fibre = calorieQuery.getFloat(11);
                    backupFull.fat = calorieQuery.getFloat(12);
                    backupFull.sugar = calorieQuery.getFloat(13);
                    backupFull.salt = calorieQuery.getFloat(14);
                    backupFull.cholesterol = calorieQuery.getFloat(15);
                    backupFull.sodium = calorieQuery.getFloat(16);
                    backupFull.potassium = calorieQuery.getFloat(17);
                    backupFull.phosphorus = calorieQuery.getFloat(18);
                    backupFull.iron = calorieQuery.getFloat(19);
                    backupFull.calcium = calorieQuery.getFloat(20);
                    backupFull.magnesium = calorieQuery.getFloat(21);
                    backupFull.copper = calorieQuery.getFloat(22);
                    backupFull.zinc = calorieQuery.getFloat(23);
                    backupFull.selenium = calorieQuery.getFloat(24);
                    backupFull.vitaminC = calorieQuery.getFloat(25);
                    backupFull.biotin = calorieQuery.getFloat(26);
                    backupFull.folicAcid = calorieQuery.getFloat(27);
                    backupFull.pantothenicAcid = calorieQuery.getFloat(28);
                    backupFull.b1 = calorieQuery.getFloat(29);
                    backupFull.b2 = calorieQuery.getFloat(30);
                    backupFull.b3 = calorieQuery.getFloat(31);
                    backupFull.b6 = calorieQuery.getFloat(32);
                    backupFull.b12 = calorieQuery.getFloat(33);
                    backupFull.vitaminA = calorieQuery.getFloat(34);
                    backupFull.vitaminD = calorieQuery.getFloat(35);
                    backupFull.vitaminE = calorieQuery.getFloat(36);
                    backupFull.vitaminK = calorieQuery.getFloat(37);
                    backupFull.userId = calorieQuery.getInt(38);
                    backupFull.date = calorieQuery.getString(39);
                    backupFull.time = calorieQuery.getString(40);
                    backupFull.regimeType = calorieQuery.getString(41);
                    this.items.add(backupFull);
                    calorieQuery.moveToNext();
                }
                calorieQuery.close();
                return this.items;
        }
    }

    /**
     * Overwrites the food values of the row with this id. userid, date, time and regimtype are not
     * among the values, so they keep their stored contents; a missing id updates nothing and
     * raises no error.
     */
    public final void updateCalori(String foodName, int mealCode, float energy, float protein, float carb, float fibre, float fat, float sugar, float salt, float cholesterol, float sodium, float potassium, float phosphorus, float iron, float calcium, float magnesium, float copper, float zinc, float selenium, float vitaminC, float biotin, float folicAcid, float pantothenicAcid, float b1, float b2, float b3, float b6, float b12, float vitaminA, float vitaminD, float vitaminE, float vitaminK, int id) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("foodname", foodName);
        // Resets the workout columns to the food-row markers, so an edited row is read as food by
        // loadDayRecords even if it was an exercise row.
        contentValues.put("workoutname", "khali");
        Integer zero = 0;
        contentValues.put("reng", zero);
        // foodcategory is set to 15 here whatever category the row had before.
        contentValues.put("foodcategory", Integer.valueOf(15));
        contentValues.put("workoutcategory", zero);
        contentValues.put("workoutperiod", zero);
        contentValues.put("meal", Integer.valueOf(mealCode));
        TextFormatter.putFloatPair(energy, contentValues, "energy", protein, "protein");
        TextFormatter.putFloatPair(carb, contentValues, "carb", fibre, "fibr");
        TextFormatter.putFloatPair(fat, contentValues, "fat", sugar, "suger");
        TextFormatter.putFloatPair(salt, contentValues, "salt", cholesterol, "cholesterol");
        TextFormatter.putFloatPair(sodium, contentValues, "sodium", potassium, "potassium");
        TextFormatter.putFloatPair(phosphorus, contentValues, "phosphorus", iron, "iron");
        TextFormatter.putFloatPair(calcium, contentValues, "calcium", magnesium, "magnesium");
        TextFormatter.putFloatPair(copper, contentValues, "copper", zinc, "zinc");
        TextFormatter.putFloatPair(selenium, contentValues, "selenium", vitaminC, "vitamin_c");
        TextFormatter.putFloatPair(biotin, contentValues, "biotin", folicAcid, "folic_acid");
        TextFormatter.putFloatPair(pantothenicAcid, contentValues, "pantothenic_acid", b1, "b1");
        TextFormatter.putFloatPair(b2, contentValues, "b2", b3, "b3");
        TextFormatter.putFloatPair(b6, contentValues, "b6", b12, "b12");
        TextFormatter.putFloatPair(vitaminA, contentValues, "vitamin_a", vitaminD, "vitamin_d");
        TextFormatter.putFloatPair(vitaminE, contentValues, "vitamin_e", vitaminK, "vitamin_k");
        getWritableDatabase().update("user_calori_table", contentValues, "id =? ", new String[]{String.valueOf(id)});
    }

    /**
     * Replaces only the nutrient values and the workout markers of the row with this id. foodname,
     * foodcategory, meal and the user, date and time columns keep their stored contents.
     */
    public final void updateUserCalori(float energy, float protein, float carb, float fibre, float fat, float sugar, float salt, float cholesterol, float sodium, float potassium, float phosphorus, float iron, float calcium, float magnesium, float copper, float zinc, float selenium, float vitaminC, float biotin, float folicAcid, float pantothenicAcid, float b1, float b2, float b3, float b6, float b12, float vitaminA, float vitaminD, float vitaminE, float vitaminK, int id) {
        // The values start from ContentValuesFactory.create with the workoutname and khali pair,
        // the same marker the food inserts write.
        ContentValues contentValues = ContentValuesFactory.create("workoutname", "khali");
        Integer zero = 0;
        contentValues.put("reng", zero);
        contentValues.put("workoutcategory", zero);
        contentValues.put("workoutperiod", zero);
        TextFormatter.putFloatPair(energy, contentValues, "energy", protein, "protein");
        TextFormatter.putFloatPair(carb, contentValues, "carb", fibre, "fibr");
        TextFormatter.putFloatPair(fat, contentValues, "fat", sugar, "suger");
        TextFormatter.putFloatPair(salt, contentValues, "salt", cholesterol, "cholesterol");
        TextFormatter.putFloatPair(sodium, contentValues, "sodium", potassium, "potassium");
        TextFormatter.putFloatPair(phosphorus, contentValues, "phosphorus", iron, "iron");
        TextFormatter.putFloatPair(calcium, contentValues, "calcium", magnesium, "magnesium");
        TextFormatter.putFloatPair(copper, contentValues, "copper", zinc, "zinc");
        TextFormatter.putFloatPair(selenium, contentValues, "selenium", vitaminC, "vitamin_c");
        TextFormatter.putFloatPair(biotin, contentValues, "biotin", folicAcid, "folic_acid");
        TextFormatter.putFloatPair(pantothenicAcid, contentValues, "pantothenic_acid", b1, "b1");
        TextFormatter.putFloatPair(b2, contentValues, "b2", b3, "b3");
        TextFormatter.putFloatPair(b6, contentValues, "b6", b12, "b12");
        TextFormatter.putFloatPair(vitaminA, contentValues, "vitamin_a", vitaminD, "vitamin_d");
        TextFormatter.putFloatPair(vitaminE, contentValues, "vitamin_e", vitaminK, "vitamin_k");
        getWritableDatabase().update("user_calori_table", contentValues, "id =? ", new String[]{String.valueOf(id)});
    }

    /**
     * Sets value of one table_water row by id. The user, date and time stay unchanged, and an
     * unknown id changes nothing.
     */
    public final void updateWater(int id, int value) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("value", Integer.valueOf(value));
        db.update("table_water", contentValues, "id =? ", new String[]{String.valueOf(id)});
    }
}
