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
import model.WaterRecord;

import java.util.ArrayList;

public final class CalorieDbHelper extends SQLiteOpenHelper {
    // 0 = water log, 1 = calorie log, anything else = workout calorie table
    public final int mode;
    /**
     * One list is shared by every query on this helper. Each query clears and refills it, so a
     * list a caller got earlier changes under it when the same helper runs another query.
     */
    public final ArrayList items;
    public final Context context;

    public CalorieDbHelper(Context context, int mode) {
        // Each mode opens its own database file. Mode 1 opens "user_calori" and mode 2 opens
        // "womenCalory", both at version 2; every other mode opens "water" at version 1. Raising a
        // version runs onUpgrade for that file alone, and onUpgrade then has to handle each older
        // version it can meet.
        super(context, mode == 1 ? "user_calori" : mode == 2 ? "womenCalory" : "water", null, mode == 1 || mode == 2 ? 2 : 1);
        this.mode = mode;
        this.items = new ArrayList();
        this.context = context;
    }

    public final ArrayList getAllCalori() {
        this.items.clear();
        // This always reads the "user_calori" database through a new mode-1 helper, whatever this
        // helper's mode is. The rows still land in this helper's shared list.
        Cursor rawQuery = new CalorieDbHelper(this.context, 1).getReadableDatabase().rawQuery("SELECT*FROM user_calori_table", null);
        // On an empty result, moveToFirst leaves the cursor after the last row. The loop is then
        // skipped and an empty list is returned; the same holds for every reader below.
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            BackupFull backupFull = new BackupFull();
            // Fields are filled by column position, 0 to 41. This mapping depends on the column
            // order of the CREATE TABLE statement in onCreate, so adding or reordering a column
            // there shifts every later index in all the readers.
            backupFull.a = rawQuery.getInt(0);
            backupFull.b = rawQuery.getString(1);
            backupFull.c = rawQuery.getString(2);
            backupFull.d = rawQuery.getInt(3);
            backupFull.e = rawQuery.getInt(4);
            backupFull.f = rawQuery.getInt(5);
            backupFull.g = rawQuery.getFloat(6);
            backupFull.h = rawQuery.getInt(7);
            backupFull.i = rawQuery.getFloat(8);
            backupFull.j = rawQuery.getFloat(9);
            backupFull.k = rawQuery.getFloat(10);
            backupFull.l = rawQuery.getFloat(11);
            backupFull.m = rawQuery.getFloat(12);
            backupFull.n = rawQuery.getFloat(13);
            backupFull.o = rawQuery.getFloat(14);
            backupFull.p = rawQuery.getFloat(15);
            backupFull.q = rawQuery.getFloat(16);
            backupFull.r = rawQuery.getFloat(17);
            backupFull.s = rawQuery.getFloat(18);
            backupFull.t = rawQuery.getFloat(19);
            backupFull.u = rawQuery.getFloat(20);
            backupFull.v = rawQuery.getFloat(21);
            backupFull.w = rawQuery.getFloat(22);
            backupFull.x = rawQuery.getFloat(23);
            backupFull.y = rawQuery.getFloat(24);
            backupFull.z = rawQuery.getFloat(25);
            backupFull.A = rawQuery.getFloat(26);
            backupFull.B = rawQuery.getFloat(27);
            backupFull.C = rawQuery.getFloat(28);
            backupFull.D = rawQuery.getFloat(29);
            backupFull.E = rawQuery.getFloat(30);
            backupFull.F = rawQuery.getFloat(31);
            backupFull.G = rawQuery.getFloat(32);
            backupFull.H = rawQuery.getFloat(33);
            backupFull.I = rawQuery.getFloat(34);
            backupFull.J = rawQuery.getFloat(35);
            backupFull.K = rawQuery.getFloat(36);
            backupFull.L = rawQuery.getFloat(37);
            backupFull.M = rawQuery.getInt(38);
            backupFull.N = rawQuery.getString(39);
            backupFull.O = rawQuery.getString(40);
            backupFull.P = rawQuery.getString(41);
            this.items.add(backupFull);
            rawQuery.moveToNext();
        }
        return this.items;
    }

    public final ArrayList getWaterByUser(int userId) {
        this.items.clear();
        // This returns every water row of one user across all dates.
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT*FROM table_water WHERE userId =? ", new String[]{String.valueOf(userId)});
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            WaterRecord waterRecord = new WaterRecord();
            waterRecord.a = rawQuery.getInt(0);
            waterRecord.b = rawQuery.getInt(1);
            waterRecord.c = rawQuery.getInt(2);
            waterRecord.d = rawQuery.getString(3);
            waterRecord.e = rawQuery.getString(4);
            this.items.add(waterRecord);
            rawQuery.moveToNext();
        }
        // The cursor is closed before returning, and the list already holds copies of every row.
        rawQuery.close();
        return this.items;
    }

    public final void insertWorkoutCalorie(DailyRecord dailyRecord) {
        ContentValues contentValues = new ContentValues();
        // These keys must match the tbl columns created in onCreate. id is left out so that
        // AUTOINCREMENT assigns it.
        contentValues.put("workoutid", Integer.valueOf(dailyRecord.a));
        contentValues.put("cal", Float.valueOf(dailyRecord.b));
        contentValues.put("cal51_75", Float.valueOf(dailyRecord.c));
        contentValues.put("cal76_90", Float.valueOf(dailyRecord.d));
        contentValues.put("cal90", Float.valueOf(dailyRecord.e));
        contentValues.put("calcount51_75", Float.valueOf(dailyRecord.f));
        contentValues.put("calcount76_90", Float.valueOf(dailyRecord.g));
        contentValues.put("calcount90", Float.valueOf(dailyRecord.h));
        // The insert result is ignored. If the insert fails, insert returns -1 and nothing is
        // raised here.
        getWritableDatabase().insert("tbl", null, contentValues);
    }

    public final void insertWater(WaterRecord waterRecord) {
        ContentValues contentValues = new ContentValues();
        // The id is written explicitly rather than left to AUTOINCREMENT. A duplicate id makes
        // insert return -1 without an exception reaching the caller.
        contentValues.put("id", Integer.valueOf(waterRecord.a));
        contentValues.put("userId", Integer.valueOf(waterRecord.b));
        contentValues.put("value", Integer.valueOf(waterRecord.c));
        contentValues.put("date", waterRecord.d);
        contentValues.put("time", waterRecord.e);
        getWritableDatabase().insert("table_water", null, contentValues);
    }

    /**
     * This removes every row of the mode's table for all users, but the table itself stays.
     * Because the tables use AUTOINCREMENT, ids of deleted rows are not handed out again; new rows
     * continue after the highest id ever used.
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
     * The row is deleted by id alone, without checking userid. An unknown id deletes nothing.
     */
    public final void deletedCalori(int id) {
        getWritableDatabase().delete("user_calori_table", "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert failed.
     */
    public final long insertCalori(String foodName, int foodCatCode, int mealCode, float energy, float protein, float carb, float fibre, float fat, float sugar, float salt, float cholesterol, float sodium, float potassium, float phosphorus, float iron, float calcium, float magnesium, float copper, float zinc, float selenium, float vitaminC, float biotin, float folicAcid, float pantothenicAcid, float b1, float b2, float b3, float b6, float b12, float vitaminA, float vitaminD, float vitaminE, float vitaminK, int userId, String date, String time, String regimeType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("foodname", foodName);
        // Food rows get the placeholder "khali" in workoutname and zero in reng, workoutcategory
        // and workoutperiod. Only this insert and the backup restore set regimtype.
        contentValues.put("workoutname", "khali");
        Integer zero = 0;
        contentValues.put("reng", zero);
        contentValues.put("foodcategory", Integer.valueOf(foodCatCode));
        contentValues.put("workoutcategory", zero);
        contentValues.put("workoutperiod", zero);
        contentValues.put("meal", Integer.valueOf(mealCode));
        // The column names in these pairs must match onCreate exactly, including the spellings
        // "fibr" and "suger". A misspelt name makes the insert fail.
        TextFormatter.putPair(energy, contentValues, "energy", protein, "protein");
        TextFormatter.putPair(carb, contentValues, "carb", fibre, "fibr");
        TextFormatter.putPair(fat, contentValues, "fat", sugar, "suger");
        TextFormatter.putPair(salt, contentValues, "salt", cholesterol, "cholesterol");
        TextFormatter.putPair(sodium, contentValues, "sodium", potassium, "potassium");
        TextFormatter.putPair(phosphorus, contentValues, "phosphorus", iron, "iron");
        TextFormatter.putPair(calcium, contentValues, "calcium", magnesium, "magnesium");
        TextFormatter.putPair(copper, contentValues, "copper", zinc, "zinc");
        TextFormatter.putPair(selenium, contentValues, "selenium", vitaminC, "vitamin_c");
        TextFormatter.putPair(biotin, contentValues, "biotin", folicAcid, "folic_acid");
        TextFormatter.putPair(pantothenicAcid, contentValues, "pantothenic_acid", b1, "b1");
        TextFormatter.putPair(b2, contentValues, "b2", b3, "b3");
        TextFormatter.putPair(b6, contentValues, "b6", b12, "b12");
        TextFormatter.putPair(vitaminA, contentValues, "vitamin_a", vitaminD, "vitamin_d");
        TextFormatter.putPair(vitaminE, contentValues, "vitamin_e", vitaminK, "vitamin_k");
        contentValues.put("userid", Integer.valueOf(userId));
        contentValues.put("date", date);
        contentValues.put("time", time);
        contentValues.put("regimtype", regimeType);
        return getWritableDatabase().insert("user_calori_table", null, contentValues);
    }

    public final void insertCalori(BackupFull backupFull) {
        ContentValues contentValues = new ContentValues();
        // The row keeps the id it had in the backup, so ids survive a restore. If that id already
        // exists, SQLiteDatabase.insert returns -1 instead of throwing. That result is ignored
        // here and the stored row stays as it was.
        contentValues.put("id", Integer.valueOf(backupFull.a));
        contentValues.put("foodname", backupFull.b);
        contentValues.put("workoutname", backupFull.c);
        contentValues.put("reng", Integer.valueOf(backupFull.d));
        contentValues.put("foodcategory", Integer.valueOf(backupFull.e));
        contentValues.put("workoutcategory", Integer.valueOf(backupFull.f));
        contentValues.put("workoutperiod", Float.valueOf(backupFull.g));
        contentValues.put("meal", Integer.valueOf(backupFull.h));
        contentValues.put("energy", Float.valueOf(backupFull.i));
        contentValues.put("protein", Float.valueOf(backupFull.j));
        contentValues.put("carb", Float.valueOf(backupFull.k));
        contentValues.put("fibr", Float.valueOf(backupFull.l));
        contentValues.put("fat", Float.valueOf(backupFull.m));
        contentValues.put("suger", Float.valueOf(backupFull.n));
        contentValues.put("salt", Float.valueOf(backupFull.o));
        contentValues.put("cholesterol", Float.valueOf(backupFull.p));
        contentValues.put("sodium", Float.valueOf(backupFull.q));
        contentValues.put("potassium", Float.valueOf(backupFull.r));
        contentValues.put("phosphorus", Float.valueOf(backupFull.s));
        contentValues.put("iron", Float.valueOf(backupFull.t));
        contentValues.put("calcium", Float.valueOf(backupFull.u));
        contentValues.put("magnesium", Float.valueOf(backupFull.v));
        contentValues.put("copper", Float.valueOf(backupFull.w));
        contentValues.put("zinc", Float.valueOf(backupFull.x));
        contentValues.put("selenium", Float.valueOf(backupFull.y));
        contentValues.put("vitamin_c", Float.valueOf(backupFull.z));
        contentValues.put("biotin", Float.valueOf(backupFull.A));
        contentValues.put("folic_acid", Float.valueOf(backupFull.B));
        contentValues.put("pantothenic_acid", Float.valueOf(backupFull.C));
        contentValues.put("b1", Float.valueOf(backupFull.D));
        contentValues.put("b2", Float.valueOf(backupFull.E));
        contentValues.put("b3", Float.valueOf(backupFull.F));
        contentValues.put("b6", Float.valueOf(backupFull.G));
        contentValues.put("b12", Float.valueOf(backupFull.H));
        contentValues.put("vitamin_a", Float.valueOf(backupFull.I));
        contentValues.put("vitamin_d", Float.valueOf(backupFull.J));
        contentValues.put("vitamin_e", Float.valueOf(backupFull.K));
        contentValues.put("vitamin_k", Float.valueOf(backupFull.L));
        contentValues.put("userid", Integer.valueOf(backupFull.M));
        contentValues.put("date", backupFull.N);
        contentValues.put("time", backupFull.O);
        contentValues.put("regimtype", backupFull.P);
        getWritableDatabase().insert("user_calori_table", null, contentValues);
    }

    public final void insertExercise(String workoutName, int workoutCategory, float period, float calories, int userId, String date, String time) {
        ContentValues contentValues = new ContentValues();
        // Exercise rows put the literal "khali" in foodname, just as food rows put it in
        // workoutname. regimtype is not set here, so it stays null and getMealRecords never
        // returns exercise rows.
        contentValues.put("foodname", "khali");
        contentValues.put("workoutname", workoutName);
        Integer zero = 0;
        contentValues.put("reng", zero);
        // This puts text into an INTEGER column, and SQLite keeps it as text. The readers'
        // getInt(4) turns it into 0.
        contentValues.put("foodcategory", "khali");
        contentValues.put("workoutcategory", Integer.valueOf(workoutCategory));
        contentValues.put("workoutperiod", Float.valueOf(period));
        contentValues.put("meal", zero);
        // Exercise calories are stored as negative energy: 250 burned becomes -250. This gives
        // them the opposite sign from food energy in the same column.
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
        switch (this.mode) {
            case 0:
                // As in the calorie branch, only the date is matched, across all users.
                Cursor rawQuery = getReadableDatabase().rawQuery("SELECT*FROM table_water WHERE date =? ", new String[]{key});
                this.items.clear();
                rawQuery.moveToFirst();
                while (!rawQuery.isAfterLast()) {
                    WaterRecord waterRecord = new WaterRecord();
                    waterRecord.a = rawQuery.getInt(0);
                    waterRecord.b = rawQuery.getInt(1);
                    waterRecord.c = rawQuery.getInt(2);
                    waterRecord.d = rawQuery.getString(3);
                    waterRecord.e = rawQuery.getString(4);
                    this.items.add(waterRecord);
                    rawQuery.moveToNext();
                }
                rawQuery.close();
                return this.items;
            case 1:
                // This filter matches on date only, so it returns rows of every userid.
                // getCaloriByDate also filters on the user.
                Cursor calorieQuery = getReadableDatabase().rawQuery("SELECT*FROM user_calori_table WHERE date =? ", new String[]{key});
                this.items.clear();
                calorieQuery.moveToFirst();
                while (!calorieQuery.isAfterLast()) {
                    BackupFull backupFull = new BackupFull();
                    backupFull.a = calorieQuery.getInt(0);
                    backupFull.b = calorieQuery.getString(1);
                    backupFull.c = calorieQuery.getString(2);
                    backupFull.d = calorieQuery.getInt(3);
                    backupFull.e = calorieQuery.getInt(4);
                    backupFull.f = calorieQuery.getInt(5);
                    backupFull.g = calorieQuery.getFloat(6);
                    backupFull.h = calorieQuery.getInt(7);
                    backupFull.i = calorieQuery.getFloat(8);
                    backupFull.j = calorieQuery.getFloat(9);
                    backupFull.k = calorieQuery.getFloat(10);
                    backupFull.l = calorieQuery.getFloat(11);
                    backupFull.m = calorieQuery.getFloat(12);
                    backupFull.n = calorieQuery.getFloat(13);
                    backupFull.o = calorieQuery.getFloat(14);
                    backupFull.p = calorieQuery.getFloat(15);
                    backupFull.q = calorieQuery.getFloat(16);
                    backupFull.r = calorieQuery.getFloat(17);
                    backupFull.s = calorieQuery.getFloat(18);
                    backupFull.t = calorieQuery.getFloat(19);
                    backupFull.u = calorieQuery.getFloat(20);
                    backupFull.v = calorieQuery.getFloat(21);
                    backupFull.w = calorieQuery.getFloat(22);
                    backupFull.x = calorieQuery.getFloat(23);
                    backupFull.y = calorieQuery.getFloat(24);
                    backupFull.z = calorieQuery.getFloat(25);
                    backupFull.A = calorieQuery.getFloat(26);
                    backupFull.B = calorieQuery.getFloat(27);
                    backupFull.C = calorieQuery.getFloat(28);
                    backupFull.D = calorieQuery.getFloat(29);
                    backupFull.E = calorieQuery.getFloat(30);
                    backupFull.F = calorieQuery.getFloat(31);
                    backupFull.G = calorieQuery.getFloat(32);
                    backupFull.H = calorieQuery.getFloat(33);
                    backupFull.I = calorieQuery.getFloat(34);
                    backupFull.J = calorieQuery.getFloat(35);
                    backupFull.K = calorieQuery.getFloat(36);
                    backupFull.L = calorieQuery.getFloat(37);
                    backupFull.M = calorieQuery.getInt(38);
                    backupFull.N = calorieQuery.getString(39);
                    backupFull.O = calorieQuery.getString(40);
                    backupFull.P = calorieQuery.getString(41);
                    this.items.add(backupFull);
                    calorieQuery.moveToNext();
                }
                calorieQuery.close();
                return this.items;
            default:
                // The key is bound as text. SQLite applies workoutid's INTEGER affinity before
                // comparing, so a key of "5" matches a stored 5.
                Cursor workoutQuery = getReadableDatabase().rawQuery("SELECT*FROM tbl WHERE workoutid =? ", new String[]{key});
                this.items.clear();
                workoutQuery.moveToFirst();
                while (!workoutQuery.isAfterLast()) {
                    DailyRecord dailyRecord = new DailyRecord();
                    // Column 0 is the row id; it is read and then dropped. The DailyRecord fields
                    // come from columns 1 to 8.
                    workoutQuery.getInt(0);
                    dailyRecord.a = workoutQuery.getInt(1);
                    dailyRecord.b = workoutQuery.getFloat(2);
                    dailyRecord.c = workoutQuery.getFloat(3);
                    dailyRecord.d = workoutQuery.getFloat(4);
                    dailyRecord.e = workoutQuery.getFloat(5);
                    dailyRecord.f = workoutQuery.getFloat(6);
                    dailyRecord.g = workoutQuery.getFloat(7);
                    dailyRecord.h = workoutQuery.getFloat(8);
                    this.items.add(dailyRecord);
                    workoutQuery.moveToNext();
                }
                workoutQuery.close();
                return this.items;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet. Schema changes reach
        // existing installs only through onUpgrade, so a change made here alone never affects
        // them.
        switch (this.mode) {
            case 0:
                try {
                    db.execSQL("CREATE TABLE IF NOT EXISTS table_water ( id INTEGER PRIMARY KEY AUTOINCREMENT , userId INTEGER ,value INTEGER ,date TEXT ,time TEXT );");
                    return;
                } catch (SQLiteException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    // Every calorie reader indexes this order: id 0, foodname 1, workoutname 2,
                    // reng 3, foodcategory 4, workoutcategory 5, workoutperiod 6, meal 7, energy 8
                    // through vitamin_k 37, userid 38, date 39, time 40, regimtype 41.
                    db.execSQL("CREATE TABLE IF NOT EXISTS user_calori_table ( id INTEGER PRIMARY KEY AUTOINCREMENT , foodname TEXT ,workoutname TEXT ,reng INTEGER ,foodcategory INTEGER ,workoutcategory INTEGER ,workoutperiod FLOAT ,meal INTEGER ,energy FLOAT ,protein FLOAT ,carb FLOAT ,fibr FLOAT ,fat FLOAT ,suger FLOAT ,salt FLOAT ,cholesterol FLOAT ,sodium FLOAT ,potassium FLOAT ,phosphorus FLOAT ,iron FLOAT ,calcium FLOAT ,magnesium FLOAT ,copper FLOAT ,zinc FLOAT ,selenium FLOAT ,vitamin_c FLOAT ,biotin FLOAT ,folic_acid FLOAT ,pantothenic_acid FLOAT ,b1 FLOAT ,b2 FLOAT ,b3 FLOAT ,b6 FLOAT ,b12 FLOAT ,vitamin_a FLOAT ,vitamin_d FLOAT ,vitamin_e FLOAT ,vitamin_k FLOAT ,userid INTEGER ,date TEXT ,time TEXT ,regimtype TEXT );");
                    return;
                } catch (SQLiteException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    db.execSQL("CREATE TABLE IF NOT EXISTS tbl ( id INTEGER PRIMARY KEY AUTOINCREMENT , workoutid INTEGER ,cal FLOAT ,cal51_75 FLOAT ,cal76_90 FLOAT ,cal90 FLOAT ,calcount51_75 FLOAT ,calcount76_90 FLOAT ,calcount90 FLOAT );");
                    return;
                } catch (SQLiteException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The water database is opened at version 1, so this branch never has a step to apply.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                // Only the step from version 1 to 2 exists. A later version bump needs its own
                // branch here, or databases at version 2 get no change.
                if (oldVersion == 1) {
                    // ADD COLUMN appends regimtype after all existing columns. It lands at
                    // position 41, the same place a fresh create gives it. Existing rows get null
                    // here, so getMealRecords never returns them. An SQLiteException in this
                    // branch is not caught and reaches whoever opened the database.
                    db.execSQL("ALTER TABLE user_calori_table ADD COLUMN regimtype TEXT DEFAULT null;");
                    return;
                }
                return;
            default:
                if (oldVersion == 1) {
                    try {
                        // getRecords reads these three columns at positions 6 to 8, so they have
                        // to be appended in this order after exactly six existing columns. Rows
                        // already present get 0 in each.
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
     * Both date and userId must match. The date is compared as TEXT, so it has to be written in
     * exactly the stored format.
     */
    public final ArrayList getWaterByDate(int userId, String date) {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM table_water WHERE date = ? AND userId = ? ", new String[]{date, String.valueOf(userId)});
        this.items.clear();
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            WaterRecord waterRecord = new WaterRecord();
            waterRecord.a = rawQuery.getInt(0);
            waterRecord.b = rawQuery.getInt(1);
            waterRecord.c = rawQuery.getInt(2);
            waterRecord.d = rawQuery.getString(3);
            waterRecord.e = rawQuery.getString(4);
            this.items.add(waterRecord);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return this.items;
    }

    public final ArrayList getCaloriById(String id) {
        // The id is bound as text and compared as a number through the column's INTEGER affinity.
        // A non-numeric string matches no row, giving an empty list.
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT*FROM user_calori_table WHERE id =? ", new String[]{id});
        this.items.clear();
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            BackupFull backupFull = new BackupFull();
            backupFull.a = rawQuery.getInt(0);
            backupFull.b = rawQuery.getString(1);
            backupFull.c = rawQuery.getString(2);
            backupFull.d = rawQuery.getInt(3);
            backupFull.e = rawQuery.getInt(4);
            backupFull.f = rawQuery.getInt(5);
            backupFull.g = rawQuery.getFloat(6);
            backupFull.h = rawQuery.getInt(7);
            backupFull.i = rawQuery.getFloat(8);
            backupFull.j = rawQuery.getFloat(9);
            backupFull.k = rawQuery.getFloat(10);
            backupFull.l = rawQuery.getFloat(11);
            backupFull.m = rawQuery.getFloat(12);
            backupFull.n = rawQuery.getFloat(13);
            backupFull.o = rawQuery.getFloat(14);
            backupFull.p = rawQuery.getFloat(15);
            backupFull.q = rawQuery.getFloat(16);
            backupFull.r = rawQuery.getFloat(17);
            backupFull.s = rawQuery.getFloat(18);
            backupFull.t = rawQuery.getFloat(19);
            backupFull.u = rawQuery.getFloat(20);
            backupFull.v = rawQuery.getFloat(21);
            backupFull.w = rawQuery.getFloat(22);
            backupFull.x = rawQuery.getFloat(23);
            backupFull.y = rawQuery.getFloat(24);
            backupFull.z = rawQuery.getFloat(25);
            backupFull.A = rawQuery.getFloat(26);
            backupFull.B = rawQuery.getFloat(27);
            backupFull.C = rawQuery.getFloat(28);
            backupFull.D = rawQuery.getFloat(29);
            backupFull.E = rawQuery.getFloat(30);
            backupFull.F = rawQuery.getFloat(31);
            backupFull.G = rawQuery.getFloat(32);
            backupFull.H = rawQuery.getFloat(33);
            backupFull.I = rawQuery.getFloat(34);
            backupFull.J = rawQuery.getFloat(35);
            backupFull.K = rawQuery.getFloat(36);
            backupFull.L = rawQuery.getFloat(37);
            backupFull.M = rawQuery.getInt(38);
            backupFull.N = rawQuery.getString(39);
            backupFull.O = rawQuery.getString(40);
            backupFull.P = rawQuery.getString(41);
            this.items.add(backupFull);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return this.items;
    }

    public final ArrayList getCaloriByUser(int userId) {
        // userId is bound as text, and userid's INTEGER affinity makes the comparison numeric.
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT*FROM user_calori_table WHERE userid =? ", new String[]{String.valueOf(userId)});
        this.items.clear();
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            BackupFull backupFull = new BackupFull();
            backupFull.a = rawQuery.getInt(0);
            backupFull.b = rawQuery.getString(1);
            backupFull.c = rawQuery.getString(2);
            backupFull.d = rawQuery.getInt(3);
            backupFull.e = rawQuery.getInt(4);
            backupFull.f = rawQuery.getInt(5);
            backupFull.g = rawQuery.getFloat(6);
            backupFull.h = rawQuery.getInt(7);
            backupFull.i = rawQuery.getFloat(8);
            backupFull.j = rawQuery.getFloat(9);
            backupFull.k = rawQuery.getFloat(10);
            backupFull.l = rawQuery.getFloat(11);
            backupFull.m = rawQuery.getFloat(12);
            backupFull.n = rawQuery.getFloat(13);
            backupFull.o = rawQuery.getFloat(14);
            backupFull.p = rawQuery.getFloat(15);
            backupFull.q = rawQuery.getFloat(16);
            backupFull.r = rawQuery.getFloat(17);
            backupFull.s = rawQuery.getFloat(18);
            backupFull.t = rawQuery.getFloat(19);
            backupFull.u = rawQuery.getFloat(20);
            backupFull.v = rawQuery.getFloat(21);
            backupFull.w = rawQuery.getFloat(22);
            backupFull.x = rawQuery.getFloat(23);
            backupFull.y = rawQuery.getFloat(24);
            backupFull.z = rawQuery.getFloat(25);
            backupFull.A = rawQuery.getFloat(26);
            backupFull.B = rawQuery.getFloat(27);
            backupFull.C = rawQuery.getFloat(28);
            backupFull.D = rawQuery.getFloat(29);
            backupFull.E = rawQuery.getFloat(30);
            backupFull.F = rawQuery.getFloat(31);
            backupFull.G = rawQuery.getFloat(32);
            backupFull.H = rawQuery.getFloat(33);
            backupFull.I = rawQuery.getFloat(34);
            backupFull.J = rawQuery.getFloat(35);
            backupFull.K = rawQuery.getFloat(36);
            backupFull.L = rawQuery.getFloat(37);
            backupFull.M = rawQuery.getInt(38);
            backupFull.N = rawQuery.getString(39);
            backupFull.O = rawQuery.getString(40);
            backupFull.P = rawQuery.getString(41);
            this.items.add(backupFull);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return this.items;
    }

    public final ArrayList getCaloriByDate(int userId, String date) {
        // Both conditions must hold. A date in any other text format than the stored one returns
        // an empty list.
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM user_calori_table WHERE date = ? AND userid = ?  ", new String[]{date, String.valueOf(userId)});
        this.items.clear();
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            BackupFull backupFull = new BackupFull();
            backupFull.a = rawQuery.getInt(0);
            backupFull.b = rawQuery.getString(1);
            backupFull.c = rawQuery.getString(2);
            backupFull.d = rawQuery.getInt(3);
            backupFull.e = rawQuery.getInt(4);
            backupFull.f = rawQuery.getInt(5);
            backupFull.g = rawQuery.getFloat(6);
            backupFull.h = rawQuery.getInt(7);
            backupFull.i = rawQuery.getFloat(8);
            backupFull.j = rawQuery.getFloat(9);
            backupFull.k = rawQuery.getFloat(10);
            backupFull.l = rawQuery.getFloat(11);
            backupFull.m = rawQuery.getFloat(12);
            backupFull.n = rawQuery.getFloat(13);
            backupFull.o = rawQuery.getFloat(14);
            backupFull.p = rawQuery.getFloat(15);
            backupFull.q = rawQuery.getFloat(16);
            backupFull.r = rawQuery.getFloat(17);
            backupFull.s = rawQuery.getFloat(18);
            backupFull.t = rawQuery.getFloat(19);
            backupFull.u = rawQuery.getFloat(20);
            backupFull.v = rawQuery.getFloat(21);
            backupFull.w = rawQuery.getFloat(22);
            backupFull.x = rawQuery.getFloat(23);
            backupFull.y = rawQuery.getFloat(24);
            backupFull.z = rawQuery.getFloat(25);
            backupFull.A = rawQuery.getFloat(26);
            backupFull.B = rawQuery.getFloat(27);
            backupFull.C = rawQuery.getFloat(28);
            backupFull.D = rawQuery.getFloat(29);
            backupFull.E = rawQuery.getFloat(30);
            backupFull.F = rawQuery.getFloat(31);
            backupFull.G = rawQuery.getFloat(32);
            backupFull.H = rawQuery.getFloat(33);
            backupFull.I = rawQuery.getFloat(34);
            backupFull.J = rawQuery.getFloat(35);
            backupFull.K = rawQuery.getFloat(36);
            backupFull.L = rawQuery.getFloat(37);
            backupFull.M = rawQuery.getInt(38);
            backupFull.N = rawQuery.getString(39);
            backupFull.O = rawQuery.getString(40);
            backupFull.P = rawQuery.getString(41);
            this.items.add(backupFull);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return this.items;
    }

    public final ArrayList getMealRecords(String date, int userId, int meal) {
        // A row matches only when regimtype is exactly 'hamrah'. A null regimtype never matches;
        // that covers exercise rows and rows that existed before the version-2 upgrade.
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM user_calori_table WHERE date = ? AND userid = ? AND meal = ? AND regimtype = 'hamrah' ", new String[]{date, String.valueOf(userId), String.valueOf(meal)});
        this.items.clear();
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            BackupFull backupFull = new BackupFull();
            backupFull.a = rawQuery.getInt(0);
            backupFull.b = rawQuery.getString(1);
            backupFull.c = rawQuery.getString(2);
            backupFull.d = rawQuery.getInt(3);
            backupFull.e = rawQuery.getInt(4);
            backupFull.f = rawQuery.getInt(5);
            backupFull.g = rawQuery.getFloat(6);
            backupFull.h = rawQuery.getInt(7);
            backupFull.i = rawQuery.getFloat(8);
            backupFull.j = rawQuery.getFloat(9);
            backupFull.k = rawQuery.getFloat(10);
            backupFull.l = rawQuery.getFloat(11);
            backupFull.m = rawQuery.getFloat(12);
            backupFull.n = rawQuery.getFloat(13);
            backupFull.o = rawQuery.getFloat(14);
            backupFull.p = rawQuery.getFloat(15);
            backupFull.q = rawQuery.getFloat(16);
            backupFull.r = rawQuery.getFloat(17);
            backupFull.s = rawQuery.getFloat(18);
            backupFull.t = rawQuery.getFloat(19);
            backupFull.u = rawQuery.getFloat(20);
            backupFull.v = rawQuery.getFloat(21);
            backupFull.w = rawQuery.getFloat(22);
            backupFull.x = rawQuery.getFloat(23);
            backupFull.y = rawQuery.getFloat(24);
            backupFull.z = rawQuery.getFloat(25);
            backupFull.A = rawQuery.getFloat(26);
            backupFull.B = rawQuery.getFloat(27);
            backupFull.C = rawQuery.getFloat(28);
            backupFull.D = rawQuery.getFloat(29);
            backupFull.E = rawQuery.getFloat(30);
            backupFull.F = rawQuery.getFloat(31);
            backupFull.G = rawQuery.getFloat(32);
            backupFull.H = rawQuery.getFloat(33);
            backupFull.I = rawQuery.getFloat(34);
            backupFull.J = rawQuery.getFloat(35);
            backupFull.K = rawQuery.getFloat(36);
            backupFull.L = rawQuery.getFloat(37);
            backupFull.M = rawQuery.getInt(38);
            backupFull.N = rawQuery.getString(39);
            backupFull.O = rawQuery.getString(40);
            backupFull.P = rawQuery.getString(41);
            this.items.add(backupFull);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return this.items;
    }

    // Records matching any of the first seven dates in the list
    public final ArrayList getWeekRecords(ArrayList dates) {
        switch (this.mode) {
            case 0:
                SQLiteDatabase readableDatabase = getReadableDatabase();
                StringBuilder append = new StringBuilder("SELECT * FROM table_water WHERE date = '");
                // An empty list makes dates.get(0) throw IndexOutOfBoundsException. Each date is
                // placed between single quotes in the SQL text rather than bound as a parameter.
                // No user filter is applied, so rows of every user match.
                Cursor rawQuery = readableDatabase.rawQuery(append.append((String) TextFormatter.appendListItem(append, (String) TextFormatter.appendListItem(append, (String) TextFormatter.appendListItem(append, (String) TextFormatter.appendListItem(append, (String) TextFormatter.appendListItem(append, (String) TextFormatter.appendListItem(append, (String) dates.get(0), "' OR date = '", dates, 1), "' OR date = '", dates, 2), "' OR  date = '", dates, 3), "' OR date = '", dates, 4), "' OR date = '", dates, 5), "' OR date = '", dates, 6)).append("' ").toString(), null);
                this.items.clear();
                rawQuery.moveToFirst();
                while (!rawQuery.isAfterLast()) {
                    WaterRecord waterRecord = new WaterRecord();
                    waterRecord.a = rawQuery.getInt(0);
                    waterRecord.b = rawQuery.getInt(1);
                    waterRecord.c = rawQuery.getInt(2);
                    waterRecord.d = rawQuery.getString(3);
                    waterRecord.e = rawQuery.getString(4);
                    this.items.add(waterRecord);
                    rawQuery.moveToNext();
                }
                rawQuery.close();
                return this.items;
            default:
                // Every mode except 0 reads user_calori_table here, including the workout modes.
                SQLiteDatabase calorieDatabase = getReadableDatabase();
                StringBuilder calorieBuilder = new StringBuilder("SELECT * FROM user_calori_table WHERE date = '");
                Cursor calorieQuery = calorieDatabase.rawQuery(calorieBuilder.append((String) TextFormatter.appendListItem(calorieBuilder, (String) TextFormatter.appendListItem(calorieBuilder, (String) TextFormatter.appendListItem(calorieBuilder, (String) TextFormatter.appendListItem(calorieBuilder, (String) TextFormatter.appendListItem(calorieBuilder, (String) TextFormatter.appendListItem(calorieBuilder, (String) dates.get(0), "' OR date = '", dates, 1), "' OR date = '", dates, 2), "' OR  date = '", dates, 3), "' OR date = '", dates, 4), "' OR date = '", dates, 5), "' OR date = '", dates, 6)).append("' ").toString(), null);
                this.items.clear();
                calorieQuery.moveToFirst();
                while (!calorieQuery.isAfterLast()) {
                    BackupFull backupFull = new BackupFull();
                    backupFull.a = calorieQuery.getInt(0);
                    backupFull.b = calorieQuery.getString(1);
                    backupFull.c = calorieQuery.getString(2);
                    backupFull.d = calorieQuery.getInt(3);
                    backupFull.e = calorieQuery.getInt(4);
                    backupFull.f = calorieQuery.getInt(5);
                    backupFull.g = calorieQuery.getFloat(6);
                    backupFull.h = calorieQuery.getInt(7);
                    backupFull.i = calorieQuery.getFloat(8);
                    backupFull.j = calorieQuery.getFloat(9);
                    backupFull.k = calorieQuery.getFloat(10);
                    backupFull.l = calorieQuery.getFloat(11);
                    backupFull.m = calorieQuery.getFloat(12);
                    backupFull.n = calorieQuery.getFloat(13);
                    backupFull.o = calorieQuery.getFloat(14);
                    backupFull.p = calorieQuery.getFloat(15);
                    backupFull.q = calorieQuery.getFloat(16);
                    backupFull.r = calorieQuery.getFloat(17);
                    backupFull.s = calorieQuery.getFloat(18);
                    backupFull.t = calorieQuery.getFloat(19);
                    backupFull.u = calorieQuery.getFloat(20);
                    backupFull.v = calorieQuery.getFloat(21);
                    backupFull.w = calorieQuery.getFloat(22);
                    backupFull.x = calorieQuery.getFloat(23);
                    backupFull.y = calorieQuery.getFloat(24);
                    backupFull.z = calorieQuery.getFloat(25);
                    backupFull.A = calorieQuery.getFloat(26);
                    backupFull.B = calorieQuery.getFloat(27);
                    backupFull.C = calorieQuery.getFloat(28);
                    backupFull.D = calorieQuery.getFloat(29);
                    backupFull.E = calorieQuery.getFloat(30);
                    backupFull.F = calorieQuery.getFloat(31);
                    backupFull.G = calorieQuery.getFloat(32);
                    backupFull.H = calorieQuery.getFloat(33);
                    backupFull.I = calorieQuery.getFloat(34);
                    backupFull.J = calorieQuery.getFloat(35);
                    backupFull.K = calorieQuery.getFloat(36);
                    backupFull.L = calorieQuery.getFloat(37);
                    backupFull.M = calorieQuery.getInt(38);
                    backupFull.N = calorieQuery.getString(39);
                    backupFull.O = calorieQuery.getString(40);
                    backupFull.P = calorieQuery.getString(41);
                    this.items.add(backupFull);
                    calorieQuery.moveToNext();
                }
                calorieQuery.close();
                return this.items;
        }
    }

    public final void updateCalori(String foodName, int mealCode, float energy, float protein, float carb, float fibre, float fat, float sugar, float salt, float cholesterol, float sodium, float potassium, float phosphorus, float iron, float calcium, float magnesium, float copper, float zinc, float selenium, float vitaminC, float biotin, float folicAcid, float pantothenicAcid, float b1, float b2, float b3, float b6, float b12, float vitaminA, float vitaminD, float vitaminE, float vitaminK, int id) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("foodname", foodName);
        contentValues.put("workoutname", "khali");
        Integer zero = 0;
        contentValues.put("reng", zero);
        // foodcategory is always overwritten with 15, whatever the row held. userid, date, time
        // and regimtype are not put, so they keep their stored values.
        contentValues.put("foodcategory", Integer.valueOf(15));
        contentValues.put("workoutcategory", zero);
        contentValues.put("workoutperiod", zero);
        contentValues.put("meal", Integer.valueOf(mealCode));
        TextFormatter.putPair(energy, contentValues, "energy", protein, "protein");
        TextFormatter.putPair(carb, contentValues, "carb", fibre, "fibr");
        TextFormatter.putPair(fat, contentValues, "fat", sugar, "suger");
        TextFormatter.putPair(salt, contentValues, "salt", cholesterol, "cholesterol");
        TextFormatter.putPair(sodium, contentValues, "sodium", potassium, "potassium");
        TextFormatter.putPair(phosphorus, contentValues, "phosphorus", iron, "iron");
        TextFormatter.putPair(calcium, contentValues, "calcium", magnesium, "magnesium");
        TextFormatter.putPair(copper, contentValues, "copper", zinc, "zinc");
        TextFormatter.putPair(selenium, contentValues, "selenium", vitaminC, "vitamin_c");
        TextFormatter.putPair(biotin, contentValues, "biotin", folicAcid, "folic_acid");
        TextFormatter.putPair(pantothenicAcid, contentValues, "pantothenic_acid", b1, "b1");
        TextFormatter.putPair(b2, contentValues, "b2", b3, "b3");
        TextFormatter.putPair(b6, contentValues, "b6", b12, "b12");
        TextFormatter.putPair(vitaminA, contentValues, "vitamin_a", vitaminD, "vitamin_d");
        TextFormatter.putPair(vitaminE, contentValues, "vitamin_e", vitaminK, "vitamin_k");
        // update returns the number of rows changed, and that count is ignored here. An unknown id
        // changes nothing and raises no error.
        getWritableDatabase().update("user_calori_table", contentValues, "id =? ", new String[]{String.valueOf(id)});
    }

    public final void updateUserCalori(float energy, float protein, float carb, float fibre, float fat, float sugar, float salt, float cholesterol, float sodium, float potassium, float phosphorus, float iron, float calcium, float magnesium, float copper, float zinc, float selenium, float vitaminC, float biotin, float folicAcid, float pantothenicAcid, float b1, float b2, float b3, float b6, float b12, float vitaminA, float vitaminD, float vitaminE, float vitaminK, int id) {
        // Unlike updateCalori, this leaves foodname, foodcategory and meal out of the update.
        ContentValues contentValues = ContentValuesFactory.create("workoutname", "khali");
        Integer zero = 0;
        contentValues.put("reng", zero);
        contentValues.put("workoutcategory", zero);
        contentValues.put("workoutperiod", zero);
        TextFormatter.putPair(energy, contentValues, "energy", protein, "protein");
        TextFormatter.putPair(carb, contentValues, "carb", fibre, "fibr");
        TextFormatter.putPair(fat, contentValues, "fat", sugar, "suger");
        TextFormatter.putPair(salt, contentValues, "salt", cholesterol, "cholesterol");
        TextFormatter.putPair(sodium, contentValues, "sodium", potassium, "potassium");
        TextFormatter.putPair(phosphorus, contentValues, "phosphorus", iron, "iron");
        TextFormatter.putPair(calcium, contentValues, "calcium", magnesium, "magnesium");
        TextFormatter.putPair(copper, contentValues, "copper", zinc, "zinc");
        TextFormatter.putPair(selenium, contentValues, "selenium", vitaminC, "vitamin_c");
        TextFormatter.putPair(biotin, contentValues, "biotin", folicAcid, "folic_acid");
        TextFormatter.putPair(pantothenicAcid, contentValues, "pantothenic_acid", b1, "b1");
        TextFormatter.putPair(b2, contentValues, "b2", b3, "b3");
        TextFormatter.putPair(b6, contentValues, "b6", b12, "b12");
        TextFormatter.putPair(vitaminA, contentValues, "vitamin_a", vitaminD, "vitamin_d");
        TextFormatter.putPair(vitaminE, contentValues, "vitamin_e", vitaminK, "vitamin_k");
        getWritableDatabase().update("user_calori_table", contentValues, "id =? ", new String[]{String.valueOf(id)});
    }

    public final void updateWater(int id, int value) {
        SQLiteDatabase db = getWritableDatabase();
        // The update is by row id alone, without a user check.
        ContentValues contentValues = new ContentValues();
        contentValues.put("value", Integer.valueOf(value));
        // Only value is changed; userId, date and time keep what was stored. An unknown id updates
        // no row.
        db.update("table_water", contentValues, "id =? ", new String[]{String.valueOf(id)});
    }
}
