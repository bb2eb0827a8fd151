/*
 * Opens one of seven SQLite database files, chosen by an integer kind passed to the constructor,
 * and creates or upgrades that file's tables. It also offers insert, query, update and delete
 * helpers for weight and body measures, goal entries, fitness days, exercise catalogs, diet
 * details and tordevikDb readings. Most helpers name their table directly and do not check kind,
 * so a caller must use helpers that belong to the file its instance was built for; among the data
 * helpers only getAllItems, getItemById, clearTable and deleteRow switch on kind. Queries map rows
 * to model objects by column position, so the column order in onCreate and the index reads must
 * stay in step. Each call fetches the database from getWritableDatabase or getReadableDatabase,
 * and each cursor is closed before the method returns.
 */
package app.tordevik.handlers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.example.jazireh.Class.DateConverter;

import app.actions.ContentValuesFactory;
import app.regime.ui.DietEntry;
import model.BardariEntry;
import model.DayItem;
import model.DetailEntry;
import model.GoalEntry;
import model.MaleExercise;
import model.ReportEntry;
import model.TrackedRecord;
import model.WeightEntry;
import model.WeightRecord;
import model.ExerciseRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * {@link SQLiteOpenHelper} shared by several databases of the app.
 * {@code kind} selects the database file, its version and its tables.
 */
public final class TrackerDbHelper extends SQLiteOpenHelper {

    /** Which database this instance represents. */
    public final int kind;

    public final Context context;

    /**
     * The file name and schema version are both derived from kind before the superclass stores
     * them, and kinds 0 to 6 each name their own file, so one kind value must be used consistently
     * for a given file.
     */
    public TrackerDbHelper(Context context, int kind) {
        super(context, databaseName(kind), null, databaseVersion(kind));
        this.kind = kind;
        this.context = context;
    }

    /**
     * Kind 0 and any unlisted value open the "tordevik" file.
     */
    private static String databaseName(int kind) {
        switch (kind) {
            case 1: return "diet";
            case 2: return "database_weight";
            case 3: return "hadaf";
            case 4: return "kids";
            case 5: return "man_img";
            case 6: return "fitness";
            case 0:
            default: return "tordevik";
        }
    }

    /**
     * SQLiteOpenHelper calls onCreate when the file has no schema yet and onUpgrade when the
     * stored version is lower than the value returned here. Kind 1 and kind 6 are therefore at
     * version 2 and kind 2 at version 3, while the rest stay at 1 and never reach onUpgrade.
     * Raising a value here needs a matching branch in onUpgrade.
     */
    private static int databaseVersion(int kind) {
        switch (kind) {
            case 1: return 2;
            case 2: return 3;
            case 6: return 2;
            case 0:
            case 3:
            case 4:
            case 5:
            default: return 1;
        }
    }

    /**
     * Runs once for a file with no schema and builds only the tables of this instance's kind. Each
     * CREATE uses IF NOT EXISTS, and an SQLiteException is caught and printed, so onCreate returns
     * normally even when a table was not made.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        switch (kind) {
            case 0: {
                try {
                    // The column order here fixes the indices read by getTordevikByUser,
                    // getTordevikByDate and getTordevikByDates: id 0, type 1, userid 2, khon 3,
                    // kotahAsar 4, bolandAsar 5, date 6, time 7.
                    String CREATE_tordevikDb_TABLE = "CREATE TABLE IF NOT EXISTS " + "tordevikDb" + " ( " + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT , " + "type" + " TEXT ," + "userid" + " INTEGER ," + "khon" + " INTEGER ," + "kotahAsar" + " INTEGER ," + "bolandAsar" + " INTEGER ," + "date" + " TEXT ," + "time" + " TEXT );";
                    db.execSQL(CREATE_tordevikDb_TABLE);
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            } break;
            case 1: {
                try {
                    // Kind 1 holds three tables, diet, details and myregime. All three statements
                    // share one try block, so a failure in one skips every statement after it.
                    String CREATE_diet_TABLE = "CREATE TABLE IF NOT EXISTS " + "diet" + " ( " + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT , " + "foodids" + " TEXT ," + "foodnames" + " TEXT ," + "meal" + " TEXT ," + "percent" + " INTEGER );";
                    db.execSQL(CREATE_diet_TABLE);
                    Log.i("DbLog", "onCreate1: ");
                    // details is also created with the same definition by onUpgrade for files at
                    // version 1, so both paths give getAllDetails and getDetailsByName the same
                    // five columns.
                    String CREATE_details_TABLE = "CREATE TABLE IF NOT EXISTS " + "details" + " ( " + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT , " + "name" + " TEXT ," + "foodsid" + " TEXT ," + "bestunitid" + " TEXT ," + "value" + " TEXT );";
                    db.execSQL(CREATE_details_TABLE);
                    Log.i("DbLog", "onCreate2: ");

                    String CREATE_regime_TABLE = "CREATE TABLE IF NOT EXISTS " + "myregime" + " ( " + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT , " + "userid" + " INTEGER ," + "sobhane" + " INTEGER ," + "miyanvadesobh" + " INTEGER ," + "nahar" + " INTEGER ," + "miyanvadenahar" + " INTEGER ," + "sham" + " INTEGER ," + "fagatemroz" + " INTEGER ," + "date" + " TEXT );";
                    db.execSQL(CREATE_regime_TABLE);
                    Log.i("DbLog", "onCreate3: ");


                } catch (SQLiteException e) {
                    Log.i("DbLog", "SQLiteException: "+e.toString());
                    e.printStackTrace();

                }
            } break;
            case 2: {
                try {
                    // addbyjazireh is the last column, so the weight queries read id through day
                    // at indices 0 to 9 and the flag at 10. The ALTER TABLE in onUpgrade also
                    // appends this column at the end.
                    String CREATE_TABLE_dore = "CREATE TABLE IF NOT EXISTS " + "weight_dorha" + " ( " + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT , " + "user_id" + " INTEGER ," + "weight" + " FLOAT ," + "dore_basan" + " FLOAT ," + "dore_shekam" + " FLOAT ," + "dore_sine" + " FLOAT ," + "dore_ran" + " FLOAT ," + "dore_bazo" + " FLOAT ," + "time" + " STRING ," + "day" + " STRING ," + "addbyjazireh INTEGER );";
                    db.execSQL(CREATE_TABLE_dore);
                    // The definition matches the table that onUpgrade creates for versions 1 and
                    // 2. getWeightGoalEntries reads columns 0 to 5 and 8 of it.
                    String CREATE_TABLE_bardari = "CREATE TABLE IF NOT EXISTS " + "weightbardari" + " ( " + "idbardari" + " INTEGER PRIMARY KEY AUTOINCREMENT , " + "user_idbardari" + " INTEGER ," + "hadaf_idbardari" + " INTEGER ," + "typebardari" + " STRING ," + "valuebardari1" + " STRING ," + "valuebardari2" + " STRING ," + "valuebardari3" + " STRING ," + "timebardari" + " STRING ," + "daybardari" + " STRING );";
                    db.execSQL(CREATE_TABLE_bardari);
                } catch (SQLiteException e) {
                    e.printStackTrace();

                }
            } break;
            case 3: {
                try {
                    // These positions are the indices getHadafEntries reads, 0 to 25, and
                    // insertHadaf must write the same names. Adding a column anywhere but at the
                    // end would shift every later index.
                    String CREATE_TABLE_dore = "CREATE TABLE IF NOT EXISTS " + "hadaf_weight_calorie" + " ( " + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT , " + "user_id" + " INTEGER ," + "start_value" + " FLOAT ," + "end_value" + " FLOAT ," + "target_value" + " FLOAT ," + "target_calorie" + " INTEGER ," + "start_day" + " TEXT ," + "end_day" + " TEXT ," + "target_day" + " TEXT ," + "start_daymillis" + " LONG ," + "end_daymillis" + " LONG ," + "target_daymillis" + " LONG ," + "start_hour" + " TEXT ," + "end_hour" + " TEXT ," + "type_target" + " TEXT ," + "active" + " INTEGER ," + "success" + " INTEGER ," + "item_string_1" + " TEXT ," + "item_string_2" + " TEXT ," + "item_string_3" + " TEXT ," + "item_int_1" + " INTEGER ," + "item_int_2" + " INTEGER ," + "item_int_3" + " INTEGER ," + "item_float_1" + " FLOAT ," + "item_float_2" + " FLOAT ," + "item_float_3" + " FLOAT );";
                    db.execSQL(CREATE_TABLE_dore);
                } catch (SQLiteException e) {
                    e.printStackTrace();

                }
            } break;
            case 4: {
                try {
                    // getAllItems reads indices 0 to 3 of this table for kind 4.
                    String CREATE_TABLE_dore = "CREATE TABLE IF NOT EXISTS " + "kids" + " ( " + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT , " + "name" + " TEXT ," + "level" + " INTEGER ," + "img" + " TEXT ," + "describtion" + " TEXT );";
                    db.execSQL(CREATE_TABLE_dore);
                } catch (SQLiteException e) {
                    e.printStackTrace();

                }
            } break;
            case 5: {
                try {
                    // This index order, id at 0 through calories90 at 8, is what getAllItems and
                    // getItemById read for kind 5.
                    String CREATE_TABLE_dore = "CREATE TABLE IF NOT EXISTS " + "man_img" + " ( " + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT , " + "name" + " TEXT ," + "description" + " TEXT ," + "timer_counter" + " INTEGER ," + "gift" + " TEXT ," + "calories" + " FLOAT ," + "calories51_75" + " FLOAT ," + "calories76_90" + " FLOAT ," + "calories90" + " FLOAT );";
                    db.execSQL(CREATE_TABLE_dore);
                } catch (SQLiteException e) {
                    e.printStackTrace();

                }
            } break;
            // Kind 6 and any unlisted kind create fitness_table here. timeorcount is part of the
            // fresh table, so a new file needs no upgrade step.
            case 6:
            default: {
                try {
                    // getAllItems reads indices 0 to 9 of this table, while getFitnessByLevel
                    // reads only 0 to 8.
                    String CREATE_TABLE_dore = "CREATE TABLE IF NOT EXISTS " + "fitness_table" + " ( " + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT , " + "type" + " INTEGER ," + "day_id" + " INTEGER ," + "level_id" + " INTEGER ," + "number_id" + " INTEGER ," + "time_need" + " INTEGER ," + "workout_id" + " TEXT ," + "amount_id" + " TEXT ," + "complete" + " INTEGER ," + "timeorcount INTEGER );";
                    db.execSQL(CREATE_TABLE_dore);
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            } break;
        }
    }

    /**
     * oldVersion is the version stored in the file and newVersion is the value from
     * databaseVersion. Each branch brings an older file to the schema onCreate builds. Unlike
     * onCreate, the kind 2 and kind 6 statements are not wrapped in try, so an SQLiteException
     * there propagates out of getWritableDatabase or getReadableDatabase.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (kind) {
            case 2: {
                // A version 1 file lacks both addbyjazireh and weightbardari, so both are added.
                // DEFAULT 0 makes existing rows read as not auto-added in the weight queries.
                if (oldVersion == 1) {
                    db.execSQL("ALTER TABLE weight_dorha ADD COLUMN addbyjazireh INTEGER DEFAULT 0;");
                    db.execSQL("CREATE TABLE weightbardari (idbardari INTEGER PRIMARY KEY AUTOINCREMENT , user_idbardari INTEGER ," + "hadaf_idbardari INTEGER ,typebardari STRING ,valuebardari1 STRING ," + "valuebardari2 STRING ,valuebardari3 STRING ," + "timebardari STRING ,daybardari STRING );");
                }else if (oldVersion == 2) {
                    // A version 2 file already has addbyjazireh, so only weightbardari is created.
                    // This CREATE has no IF NOT EXISTS, so it relies on the table being absent at
                    // version 2.
                    db.execSQL("CREATE TABLE weightbardari (idbardari INTEGER PRIMARY KEY AUTOINCREMENT , user_idbardari INTEGER ," + "hadaf_idbardari INTEGER ,typebardari STRING ,valuebardari1 STRING ," + "valuebardari2 STRING ,valuebardari3 STRING ," + "timebardari STRING ,daybardari STRING );");
                }
            } break;
            case 1: {
                // Only the step to version 2 is handled. Both statements use IF NOT EXISTS, so
                // running them on a file that already has the tables changes nothing.
                if (newVersion == 2) {
                    Log.i("DbLog", "onupgrade: ");
                    try {

                        String CREATE_details_TABLE = "CREATE TABLE IF NOT EXISTS " + "details" + " ( " + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT , " + "name" + " TEXT ," + "foodsid" + " TEXT ," + "bestunitid" + " TEXT ," + "value" + " TEXT );";
                        db.execSQL(CREATE_details_TABLE);
                        Log.i("DbLog", "onupgrade1: ");
                        String CREATE_regime_TABLE = "CREATE TABLE IF NOT EXISTS " + "myregime" + " ( " + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT , " + "userid" + " INTEGER ," + "sobhane" + " INTEGER ," + "miyanvadesobh" + " INTEGER ," + "nahar" + " INTEGER ," + "miyanvadenahar" + " INTEGER ," + "sham" + " INTEGER ," + "fagatemroz" + " INTEGER ," + "date" + " TEXT );";
                        db.execSQL(CREATE_regime_TABLE);
                        Log.i("DbLog", "onupgrade3: ");


                    } catch (SQLiteException e) {
                        Log.i("DbLog", "onupgradeExeption: "+e.toString());
                        e.printStackTrace();
                    }
                }
            } break;
            // These kinds are at version 1, so SQLiteOpenHelper never calls onUpgrade for them.
            case 0:
            case 3:
            case 4:
            case 5:
                break;
            case 6:
            default: {
                // A version 1 fitness file lacks timeorcount. Existing rows get 0 in it, which
                // getAllItems then reads back as a string.
                if (oldVersion == 1) {
                    db.execSQL("ALTER TABLE fitness_table ADD COLUMN timeorcount TEXT DEFAULT 0;");
                }
            } break;
        }
    }

    // ------------------------------------------------------------------
    // weight_dorha / weightbardari
    // ------------------------------------------------------------------
    public void insertWeight(WeightRecord model) {
        // Fields map to columns by name, not by position: butt goes to dore_basan, stomach to
        // dore_shekam, chest to dore_sine, leg to dore_ran and arm to dore_bazo. The query helpers
        // read these back at indices 3 to 7. id is left out, so AUTOINCREMENT assigns it.
        ContentValues values = new ContentValues();
        values.put("user_id", model.userId);
        values.put("weight", model.weight);
        values.put("dore_basan", model.butt);
        values.put("dore_shekam", model.stomach);
        values.put("dore_sine", model.chest);
        values.put("dore_ran", model.leg);
        values.put("dore_bazo", model.arm);
        // autoAdded is stored in addbyjazireh and read back with getInt(10). getWeightChartData
        // (for weight) and getMissedWeightDays leave out rows where this flag is not 0.
        values.put("addbyjazireh", (float) model.autoAdded);
        values.put("time", model.time);
        values.put("day", model.date);
        SQLiteDatabase db = this.getWritableDatabase();
        // The result of insert is discarded. SQLiteDatabase.insert reports a failure as -1 rather
        // than throwing, so a failed insert goes unnoticed by the caller.
        db.insert("weight_dorha", null, values);
    }

    /**
     * Returns a raw list of WeightRecord, one for each weight_dorha row whose user_id equals id,
     * in the order the query yields them. The list is empty when the user has no rows.
     */
    public ArrayList getWeightsByUser(int id) {
        String selectQuery = "SELECT*FROM weight_dorha WHERE " + "user_id" + " =? ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        WeightRecord moadd;
        ArrayList lastWeight = new ArrayList();
        // On an empty cursor moveToFirst leaves it after the last row, so the loop body never runs
        // and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            moadd = new WeightRecord();
            moadd.id = cursor.getInt(0);
            moadd.userId = cursor.getInt(1);
            moadd.weight = cursor.getFloat(2);
            moadd.butt = cursor.getFloat(3);
            moadd.stomach = cursor.getFloat(4);
            moadd.chest = cursor.getFloat(5);
            moadd.leg = cursor.getFloat(6);
            moadd.arm = cursor.getFloat(7);
            moadd.time = cursor.getString(8);
            moadd.date = cursor.getString(9);
            moadd.autoAdded = cursor.getInt(10);

            lastWeight.add(moadd);
            cursor.moveToNext();
        }
        cursor.close();
        return lastWeight;
    }

    /**
     * Reads every weightbardari row into BardariEntry objects. It then keeps, as WeightEntry
     * items, only rows whose type equals one fixed string and whose hadafId matches the argument.
     * The filtering happens in Java rather than in the query.
     */
    public ArrayList getWeightGoalEntries(int hadafId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT*FROM weightbardari";
        Cursor cursor = db.rawQuery(selectQuery, null);
        BardariEntry moadd;
        WeightEntry goalModel;
        ArrayList weightList = new ArrayList();
        ArrayList goalList = new ArrayList();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            moadd = new BardariEntry();
            moadd.id = cursor.getInt(0);
            moadd.userId = cursor.getInt(1);
            int Hadafid = cursor.getInt(2);
            moadd.hadafId = Hadafid;
            moadd.type = cursor.getString(3);
            moadd.weight = cursor.getString(4);
            moadd.week = cursor.getString(5);
            // Columns 6 and 7 are read and their values discarded. The date comes from column 8.
            cursor.getString(6);
            cursor.getString(7);
            moadd.date = cursor.getString(8);
            weightList.add(moadd);
            cursor.moveToNext();
        }
        cursor.close();
        for (int i = 0; i < weightList.size(); i++) {
            // equals is called on the stored type, so a row whose type column is null throws here
            // and the whole call fails.
            if (((BardariEntry) weightList.get(i)).type.equals("\u0648\u0632\u0646 \u062c\u0646\u06cc\u0646") && ((BardariEntry) weightList.get(i)).hadafId == hadafId) {
                goalModel = new WeightEntry();
                goalModel.id = ((BardariEntry) weightList.get(i)).id;
                // The weight is kept as text in valuebardari1 and parsed here. For example, "2.5"
                // becomes 2.5, while text that is not a number throws NumberFormatException for
                // the whole call.
                goalModel.weight = Double.parseDouble(((BardariEntry) weightList.get(i)).weight);
                goalModel.week = ((BardariEntry) weightList.get(i)).week;
                goalList.add(goalModel);
            }
        }
        return goalList;
    }

    /**
     * Queries by day only and applies the user filter inside the loop, so rows of other users on
     * that day are read but not returned. For example, if day D has rows for users 3 and 5 and id
     * is 3, only the first row comes back.
     */
    public ArrayList getWeightsByDay(int id, String day) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT*FROM weight_dorha WHERE " + "day" + " =? ", new String[]{day});
        WeightRecord moadd;
        ArrayList lastWeight = new ArrayList();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            moadd = new WeightRecord();
            moadd.id = cursor.getInt(0);
            moadd.userId = cursor.getInt(1);
            moadd.weight = cursor.getFloat(2);
            moadd.butt = cursor.getFloat(3);
            moadd.stomach = cursor.getFloat(4);
            moadd.chest = cursor.getFloat(5);
            moadd.leg = cursor.getFloat(6);
            moadd.arm = cursor.getFloat(7);
            moadd.time = cursor.getString(8);
            moadd.date = cursor.getString(9);
            moadd.autoAdded = cursor.getInt(10);

            if (cursor.getInt(1) == id) {
                lastWeight.add(moadd);
            }
            cursor.moveToNext();
        }
        cursor.close();

        return lastWeight;
    }

    /**
     * Lists the user's manually entered weights that are newer than jdtime. It walks the rows from
     * the last one the query returned backwards and stops at the first row that is not newer. Each
     * result carries the user id, the weight and, in week, that row's day as epoch milliseconds
     * written as text.
     */
    public ArrayList getMissedWeightDays(int id, long jdtime) throws ParseException {
        String selectQuery = "SELECT*FROM weight_dorha WHERE " + "user_id" + " =? ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        WeightRecord moadd;
        DateConverter dateConverter = new DateConverter();
        ArrayList lastWeight = new ArrayList();
        ArrayList goalList = new ArrayList();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            moadd = new WeightRecord();
            moadd.id = cursor.getInt(0);
            moadd.userId = cursor.getInt(1);
            moadd.weight = cursor.getFloat(2);
            moadd.butt = cursor.getFloat(3);
            moadd.stomach = cursor.getFloat(4);
            moadd.chest = cursor.getFloat(5);
            moadd.leg = cursor.getFloat(6);
            moadd.arm = cursor.getFloat(7);
            moadd.time = cursor.getString(8);
            moadd.date = cursor.getString(9);
            moadd.autoAdded = cursor.getInt(10);
            lastWeight.add(moadd);
            cursor.moveToNext();
        }
        cursor.close();
        // After reversing, the rows the query returned last come first. The cutoff below assumes
        // that later rows hold later days, so a row out of that order ends the scan early.
        Collections.reverse(lastWeight);
        WeightEntry weightCode;
        // At most 280 rows are examined. When the list is shorter, the size check skips the
        // remaining values of i.
        for (int i = 0; i < 280; i++) {
            if (lastWeight.size() > i) {
                // The stored day is split on slashes, and its three numbers are passed to
                // DateConverter.persianToGregorian as year, month and day. The resulting string is
                // split again.
                String[] persianDay = ((WeightRecord) lastWeight.get(i)).date.split("/");
                long daymillis = 0;
                if (persianDay.length == 3) {
                    int year = Integer.parseInt(persianDay[0]);
                    int month = Integer.parseInt(persianDay[1]);
                    int day = Integer.parseInt(persianDay[2]);
                    String gregoriande = dateConverter.persianToGregorian(year, month, day);
                    String[] date = gregoriande.split("/");

                    // The converter's parts are rebuilt in reverse, as part2/part1/part0, to fit
                    // the dd/MM/yyyy pattern, so its third part is taken as the day and its first
                    // as the year. For example, parts Y, M, D become "D/M/Y". Integer.parseInt
                    // drops leading zeros, and SimpleDateFormat still parses one-digit fields.
                    String gregoriande2 = Integer.parseInt(date[2]) + "/" + Integer.parseInt(date[1]) + "/" + Integer.parseInt(date[0]);
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                    // Parsing uses the default time zone, so daymillis is local midnight of that
                    // day. A malformed string throws ParseException, which the method declares.
                    Date today = format.parse(gregoriande2);

                    daymillis = today.getTime();
                } else {
                    // A day that does not split into three parts counts as the current time. That
                    // keeps it newer than any past jdtime, so it does not end the scan.
                    daymillis = System.currentTimeMillis();
                }
                // jdtime is compared in epoch milliseconds. A row on or before jdtime ends the
                // loop.
                if (jdtime < daymillis) {

                    // Rows with a nonzero addbyjazireh flag are skipped but do not stop the scan.
                    if (((WeightRecord) lastWeight.get(i)).autoAdded == 0.0F) {
                        weightCode = new WeightEntry();
                        weightCode.id = id;
                        weightCode.weight = ((WeightRecord) lastWeight.get(i)).weight;
                        weightCode.week = "" + daymillis;
                        goalList.add(weightCode);
                    }

                } else {
                    // Setting i to 280 makes the loop's next increment exit it, which works like a
                    // break.
                    i = 280;
                }

            }
        }

        return goalList;
    }

    /**
     * Builds chart points, each a value and a day, for one measure named by select: weight or one
     * of the five dore_ column names. Any other string gives an empty list. While reading, the
     * method also deletes rows, so calling it writes to the database.
     */
    public ArrayList getWeightChartData(int id, String select) {
        String selectQuery = "SELECT*FROM weight_dorha WHERE " + "user_id" + " =? ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        WeightRecord moadd;
        boolean equalsweight;

        ArrayList lastWeight = new ArrayList();
        ReportEntry draw;
        ArrayList darrVWM = new ArrayList();
        ArrayList darrVDate = new ArrayList();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            moadd = new WeightRecord();
            moadd.id = cursor.getInt(0);
            moadd.userId = cursor.getInt(1);
            moadd.weight = cursor.getFloat(2);
            moadd.butt = cursor.getFloat(3);
            moadd.stomach = cursor.getFloat(4);
            moadd.chest = cursor.getFloat(5);
            moadd.leg = cursor.getFloat(6);
            moadd.arm = cursor.getFloat(7);
            moadd.time = cursor.getString(8);
            moadd.date = cursor.getString(9);
            moadd.autoAdded = cursor.getInt(10);

            // A linear scan of the days kept so far marks the current row as a duplicate. The
            // first row of a day wins, and later rows with the same day are deleted.
            equalsweight = false;
            if (darrVDate.size() > 0) {
                for (int j = 0; j < darrVDate.size(); j++) {
                    if (((String) darrVDate.get(j)).equals(moadd.date)) {
                        equalsweight = true;
                    }
                }
            } else {
                equalsweight = false;
            }

            // rows without a day or with an already seen day are removed
            if (moadd.date.length() < 2 || equalsweight) {
                // deleteRow picks its table from kind, so on a kind 2 instance this removes the
                // row from weight_dorha. For example, rows with days A, A, B keep the first A and
                // B and delete the second A. A row whose day is shorter than two characters is
                // deleted as well.
                deleteRow(moadd.id);
            } else {
                // A day is recorded as seen even when the selected value is zero. A later row on
                // the same day with a nonzero value is therefore still deleted.
                darrVDate.add(moadd.date);
                if (select.equals("weight")) {
                    // For weight, rows whose addbyjazireh flag is not 0 are also left off the
                    // chart. For the body measures, only a zero value excludes a row.
                    if (cursor.getFloat(2) != 0.0F && cursor.getInt(10) == 0) {
                        lastWeight.add(moadd);
                    }
                } else if (select.equals("dore_basan")) {
                    if (cursor.getFloat(3) != 0.0F) {
                        lastWeight.add(moadd);
                    }
                } else if (select.equals("dore_shekam")) {
                    if (cursor.getFloat(4) != 0.0F) {
                        lastWeight.add(moadd);
                    }
                } else if (select.equals("dore_sine")) {
                    if (cursor.getFloat(5) != 0.0F) {
                        lastWeight.add(moadd);
                    }
                } else if (select.equals("dore_ran")) {
                    if (cursor.getFloat(6) != 0.0F) {
                        lastWeight.add(moadd);
                    }
                } else if (select.equals("dore_bazo")) {
                    if (cursor.getFloat(7) != 0.0F) {
                        lastWeight.add(moadd);
                    }
                }

            }

            cursor.moveToNext();
        }
        // This second pass copies the field named by select into ReportEntry.value, keeping the
        // order of the rows that were kept.
        if (select.equals("weight")) {
            for (int i = 0; i < lastWeight.size(); i++) {
                draw = new ReportEntry();
                draw.value = ((WeightRecord) lastWeight.get(i)).weight;
                draw.date = ((WeightRecord) lastWeight.get(i)).date;
                darrVWM.add(draw);
            }
        } else if (select.equals("dore_basan")) {
            for (int i = 0; i < lastWeight.size(); i++) {
                draw = new ReportEntry();
                draw.value = ((WeightRecord) lastWeight.get(i)).butt;
                draw.date = ((WeightRecord) lastWeight.get(i)).date;
                darrVWM.add(draw);
            }
        } else if (select.equals("dore_shekam")) {
            for (int i = 0; i < lastWeight.size(); i++) {
                draw = new ReportEntry();
                draw.value = ((WeightRecord) lastWeight.get(i)).stomach;
                draw.date = ((WeightRecord) lastWeight.get(i)).date;
                darrVWM.add(draw);
            }
        } else if (select.equals("dore_sine")) {
            for (int i = 0; i < lastWeight.size(); i++) {
                draw = new ReportEntry();
                draw.value = ((WeightRecord) lastWeight.get(i)).chest;
                draw.date = ((WeightRecord) lastWeight.get(i)).date;
                darrVWM.add(draw);
            }
        } else if (select.equals("dore_ran")) {
            for (int i = 0; i < lastWeight.size(); i++) {
                draw = new ReportEntry();
                draw.value = ((WeightRecord) lastWeight.get(i)).leg;
                draw.date = ((WeightRecord) lastWeight.get(i)).date;
                darrVWM.add(draw);
            }
        } else if (select.equals("dore_bazo")) {
            for (int i = 0; i < lastWeight.size(); i++) {
                draw = new ReportEntry();
                draw.value = ((WeightRecord) lastWeight.get(i)).arm;
                draw.date = ((WeightRecord) lastWeight.get(i)).date;
                darrVWM.add(draw);
            }
        }
        cursor.close();
        return darrVWM;
    }

    /**
     * Sets both weight and addbyjazireh on the row with this id and leaves the other columns
     * untouched. An id that is not in the table updates nothing.
     */
    public void updateWeightAddedFlag(float weight, int id, int addbyjazireh) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("weight", weight);
        values.put("addbyjazireh", addbyjazireh);
        db.update("weight_dorha", values, "id" + " =? ", new String[]{String.valueOf(id)});
    }

    /**
     * Writes all five body measures at once. Passing 0 for one of them clears it, and
     * getWeightChartData then leaves that row off that measure's chart.
     */
    public void updateBodyComposition(int id, float dore_sine, float dore_shekam, float dore_basan, float dore_bazo, float dore_ran) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("dore_sine", dore_sine);
        values.put("dore_shekam", dore_shekam);
        values.put("dore_basan", dore_basan);
        values.put("dore_bazo", dore_bazo);
        values.put("dore_ran", dore_ran);
        db.update("weight_dorha", values, "id" + " =? ", new String[]{String.valueOf(id)});
    }

    // ------------------------------------------------------------------
    // fitness_table
    // ------------------------------------------------------------------
    public void insertFitness(DayItem model) {
        // id is written explicitly, so it must not already be in fitness_table. On a clash
        // SQLiteDatabase.insert returns -1, the result is discarded here, and no row is added.
        ContentValues values = new ContentValues();
        values.put("id", model.id);
        values.put("type", model.type);
        values.put("day_id", model.dayId);
        values.put("level_id", model.levelId);
        values.put("number_id", model.numberWorkout);
        values.put("time_need", model.timeWorkout);
        values.put("workout_id", model.workoutId);
        values.put("amount_id", model.amountId);
        values.put("complete", model.complete);
        values.put("timeorcount", model.timeOrCount);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("fitness_table", null, values);
    }

    /**
     * Reads all of fitness_table and keeps the rows whose level_id equals levelid, in query order.
     * Unlike getAllItems, this method does not fill timeOrCount.
     */
    public ArrayList getFitnessByLevel(int levelid) {
        String selectQuery = "SELECT*FROM " + "fitness_table";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        DayItem moadd;
        ArrayList lastpositions = new ArrayList();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            moadd = new DayItem();
            moadd.id = cursor.getInt(0);
            moadd.type = cursor.getInt(1);
            moadd.dayId = cursor.getInt(2);
            moadd.levelId = cursor.getInt(3);
            moadd.numberWorkout = cursor.getInt(4);
            moadd.timeWorkout = cursor.getInt(5);
            moadd.workoutId = cursor.getString(6);
            moadd.amountId = cursor.getString(7);
            moadd.complete = cursor.getInt(8);

            if (cursor.getInt(3) == levelid) {
                lastpositions.add(moadd);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return lastpositions;
    }

    /**
     * Reads every row of the table that kind selects: diet for 1, kids for 4, man_img for 5, and
     * fitness_table for 6 and any other value. Each branch builds its own model type, so callers
     * must cast list items to the type that matches their instance's kind.
     */
    public ArrayList getAllItems() {
        ArrayList arrayList;
        String selectQuery;
        SQLiteDatabase db;
        Cursor cursor;
        switch (kind) {
            case 1: {
                arrayList = new ArrayList();
                selectQuery = "SELECT*FROM " + "diet";
                db = this.getReadableDatabase();
                cursor = db.rawQuery(selectQuery, null);
                DietEntry moadd;
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    moadd = new DietEntry();
                    moadd.id = cursor.getInt(0);
                    moadd.foodIds = cursor.getString(1);
                    moadd.foodNames = cursor.getString(2);
                    moadd.meal = cursor.getString(3);
                    // percent is declared INTEGER but read with getString, so the number comes
                    // back as its decimal text.
                    moadd.percent = cursor.getString(4);
                    arrayList.add(moadd);
                    cursor.moveToNext();
                }
            } break;
            case 4: {
                arrayList = new ArrayList();
                selectQuery = "SELECT*FROM " + "kids";
                db = this.getReadableDatabase();
                cursor = db.rawQuery(selectQuery, null);
                ExerciseRecord moadd;
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    moadd = new ExerciseRecord();
                    moadd.id = cursor.getInt(0);
                    moadd.name = cursor.getString(1);
                    moadd.level = cursor.getInt(2);
                    // Only columns 0 to 3 are read into ExerciseRecord.
                    moadd.img = cursor.getString(3);
                    arrayList.add(moadd);
                    cursor.moveToNext();
                }
            } break;
            case 5: {
                arrayList = new ArrayList();
                selectQuery = "SELECT*FROM " + "man_img";
                db = this.getReadableDatabase();
                cursor = db.rawQuery(selectQuery, null);
                MaleExercise moadd;
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    moadd = new MaleExercise();
                    moadd.id = cursor.getInt(0);
                    moadd.name = cursor.getString(1);
                    moadd.description = cursor.getString(2);
                    moadd.timerCounter = cursor.getInt(3);
                    moadd.gift = cursor.getString(4);
                    moadd.calories = cursor.getFloat(5);
                    moadd.calories51to75 = cursor.getFloat(6);
                    moadd.calories76to90 = cursor.getFloat(7);
                    moadd.calories90 = cursor.getFloat(8);
                    arrayList.add(moadd);
                    cursor.moveToNext();
                }
            } break;
            case 6:
            default: {
                arrayList = new ArrayList();
                selectQuery = "SELECT*FROM " + "fitness_table";
                db = this.getReadableDatabase();
                cursor = db.rawQuery(selectQuery, null);
                DayItem moadd;
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    moadd = new DayItem();
                    moadd.id = cursor.getInt(0);
                    moadd.type = cursor.getInt(1);
                    moadd.dayId = cursor.getInt(2);
                    moadd.levelId = cursor.getInt(3);
                    moadd.numberWorkout = cursor.getInt(4);
                    moadd.timeWorkout = cursor.getInt(5);
                    moadd.workoutId = cursor.getString(6);
                    moadd.amountId = cursor.getString(7);
                    moadd.complete = cursor.getInt(8);
                    // timeorcount is read as a string whatever type it was stored with. Rows that
                    // got the column from the version 1 upgrade return "0".
                    moadd.timeOrCount = cursor.getString(9);
                    arrayList.add(moadd);
                    cursor.moveToNext();
                }
            } break;
        }
        // One close covers every branch because cursor is assigned in each branch, as Java's
        // definite-assignment rule requires before this line.
        cursor.close();
        return arrayList;
    }

    // man_img
    public void insertManImg(MaleExercise model) {
        // id comes from the model, so inserting a catalog again with the same ids adds no rows
        // unless man_img was emptied first, for example by clearTable on a kind 5 instance.
        ContentValues values = new ContentValues();
        values.put("id", model.id);
        values.put("name", model.name);
        values.put("description", model.description);
        values.put("timer_counter", model.timerCounter);
        values.put("gift", model.gift);
        values.put("calories", model.calories);
        values.put("calories51_75", model.calories51to75);
        values.put("calories76_90", model.calories76to90);
        values.put("calories90", model.calories90);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("man_img", null, values);
    }

    // tordevikDb
    public long insertTordevikValues(String type, int userid, int khon, int kotahasar, int bolandasar, String date, String time) {
        // Unlike insertTordevikRecord, this method leaves id to AUTOINCREMENT and returns the new
        // row id, or -1 if SQLiteDatabase.insert fails. The values start from
        // ContentValuesFactory.create with the type key.
        ContentValues values = ContentValuesFactory.create("type", type);
        values.put("userid", userid);
        values.put("khon", khon);
        values.put("kotahAsar", kotahasar);
        values.put("bolandAsar", bolandasar);
        values.put("date", date);
        values.put("time", time);
        SQLiteDatabase db = this.getWritableDatabase();
        long id = db.insert("tordevikDb", null, values);
        return id;
    }

    /**
     * Writes the id explicitly, unlike insertTordevikValues, so the id must not already be in
     * tordevikDb.
     */
    public void insertTordevikRecord(BackupSummary model) {
        // The field mapping mirrors getTordevikByUser, so a record read there and written here
        // keeps all eight columns.
        ContentValues values = new ContentValues();
        values.put("id", model.id);
        values.put("type", model.type);
        values.put("userid", model.userId);
        values.put("khon", model.khonValue);
        values.put("kotahAsar", model.kotahAsarValue);
        values.put("bolandAsar", model.bolandAsarValue);
        values.put("date", model.date);
        values.put("time", model.time);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("tordevikDb", null, values);
    }

    /** Blood sugar and insulin values of every tordevikDb row of one user, for the reports. */
    public ArrayList loadTracked(int userId) {
        ArrayList records = new ArrayList();
        // Four named columns are selected instead of *, so the indices below follow this SELECT
        // list rather than the table layout: first holds bolandAsar, second khon and third
        // kotahAsar.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT date, bolandAsar, khon, kotahAsar FROM tordevikDb WHERE userid =? ", new String[]{String.valueOf(userId)});
        // The cursor starts before the first row, so moveToNext visits every row and returns false
        // at the end. An empty result gives an empty list.
        while (cursor.moveToNext()) {
            TrackedRecord record = new TrackedRecord();
            record.date = cursor.getString(0);
            record.first = cursor.getInt(1);
            record.second = cursor.getInt(2);
            record.third = cursor.getInt(3);
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /**
     * Returns a BackupSummary for every tordevikDb row of one user, mapped from column positions 0
     * to 7.
     */
    public ArrayList getTordevikByUser(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList diabets = new ArrayList();
        String selectQuery = "SELECT*FROM " + "tordevikDb" + " WHERE " + "userid" + " =? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        BackupSummary moadd;
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            moadd = new BackupSummary();
            moadd.id = cursor.getInt(0);
            moadd.type = cursor.getString(1);
            moadd.userId = cursor.getInt(2);
            moadd.khonValue = cursor.getInt(3);
            moadd.kotahAsarValue = cursor.getInt(4);
            moadd.bolandAsarValue = cursor.getInt(5);
            moadd.date = cursor.getString(6);
            moadd.time = cursor.getString(7);

            diabets.add(moadd);
            cursor.moveToNext();
        }
        cursor.close();
        return diabets;
    }

    // kids

    public void insertKid(ExerciseRecord model) {
        // id is taken from the model, so a row with that id already in kids makes insert return -1
        // and the new row is not added.
        ContentValues values = new ContentValues();
        values.put("id", model.id);
        values.put("name", model.name);
        values.put("level", model.level);
        values.put("img", model.img);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("kids", null, values);
    }

    // diet / details

    public void insertDiet(DietEntry model) {
        // id is taken from the model. If a row with that id is already in diet, insert returns -1
        // and the new values are not stored.
        ContentValues values = new ContentValues();
        values.put("id", model.id);
        values.put("foodids", model.foodIds);
        values.put("foodnames", model.foodNames);
        values.put("meal", model.meal);
        values.put("percent", model.percent);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("diet", null, values);
    }

    /**
     * Unlike the other kind 1 insert, this one leaves id to AUTOINCREMENT, so repeated calls with
     * the same model add duplicate rows.
     */
    public void insertDetail(DetailEntry model) {
        ContentValues values = new ContentValues();
        values.put("name", model.name);
        values.put("foodsid", model.foodsId);
        values.put("bestunitid", model.bestUnitId);
        values.put("value", model.value);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("details", null, values);
    }

    /**
     * The id in column 0 is read and dropped, so the DetailEntry items carry no id. Rows come back
     * in query order.
     */
    public ArrayList getAllDetails() {
        ArrayList arrayList = new ArrayList();
        String selectQuery = "SELECT*FROM " + "details";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        DetailEntry moadd;
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            moadd = new DetailEntry();
            cursor.getInt(0);
            moadd.name = cursor.getString(1);
            moadd.foodsId = cursor.getString(2);
            moadd.bestUnitId = cursor.getString(3);
            moadd.value = cursor.getString(4);
            arrayList.add(moadd);
            cursor.moveToNext();
        }
        cursor.close();
        return arrayList;
    }

    /**
     * name must match exactly and case-sensitively under SQLite's default text comparison. The
     * list is empty when no row matches.
     */
    public ArrayList getDetailsByName(String name) {
        ArrayList arrayList = new ArrayList();
        String selectQuery = "SELECT*FROM " + "details" + " WHERE " + "name" + " =? ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{name});
        DetailEntry moadd;
        arrayList.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            moadd = new DetailEntry();
            cursor.getInt(0);
            moadd.name = cursor.getString(1);
            moadd.foodsId = cursor.getString(2);
            moadd.bestUnitId = cursor.getString(3);
            moadd.value = cursor.getString(4);
            arrayList.add(moadd);
            cursor.moveToNext();
        }
        cursor.close();
        return arrayList;
    }

    // hadaf_weight_calorie
    public void insertHadaf(GoalEntry model) {
        // Several fields go to columns with different names: description to target_day, createdAt
        // to start_daymillis, deadline to target_daymillis, and details, extraInfo and remark to
        // item_string_1 to 3. getHadafEntries reads them back by position with the same pairing.
        // id is left to AUTOINCREMENT.
        ContentValues values = new ContentValues();
        values.put("user_id", model.userId);
        values.put("start_value", model.startWeight);
        values.put("end_value", model.endWeight);
        values.put("target_value", model.targetWeight);
        values.put("target_calorie", model.calorieChange);
        values.put("start_day", model.startDate);
        values.put("end_day", model.endDate);
        values.put("target_day", model.description);
        values.put("start_daymillis", model.createdAt);
        values.put("end_daymillis", model.finishedAt);
        values.put("target_daymillis", model.deadline);
        values.put("start_hour", model.startTime);
        values.put("end_hour", model.endTime);
        values.put("type_target", model.type);
        values.put("active", model.active);
        values.put("success", model.achieved);
        values.put("item_string_1", model.details);
        values.put("item_string_2", model.extraInfo);
        values.put("item_string_3", model.remark);
        values.put("item_int_1", model.amount);
        values.put("item_int_2", model.goalAmount);
        values.put("item_int_3", model.doneAmount);
        values.put("item_float_1", model.floatValue1);
        values.put("item_float_2", model.floatValue2);
        values.put("item_float_3", model.floatValue3);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("hadaf_weight_calorie", null, values);
    }

    /**
     * Returns every goal row of one user, active or not, so a caller that wants the current goal
     * has to test active itself. Fields are filled from column positions 0 to 25.
     */
    public ArrayList getHadafEntries(int id) {
        ArrayList hadafArr = new ArrayList();
        String selectQuery = "SELECT*FROM " + "hadaf_weight_calorie" + " WHERE " + "user_id" + " =? ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        GoalEntry hadaf;
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            hadaf = new GoalEntry();
            hadaf.id = cursor.getInt(0);
            hadaf.userId = cursor.getInt(1);
            hadaf.startWeight = cursor.getFloat(2);
            hadaf.endWeight = cursor.getFloat(3);
            hadaf.targetWeight = cursor.getFloat(4);
            hadaf.calorieChange = cursor.getInt(5);
            hadaf.startDate = cursor.getString(6);
            hadaf.endDate = cursor.getString(7);
            hadaf.description = cursor.getString(8);
            hadaf.createdAt = cursor.getLong(9);
            hadaf.finishedAt = cursor.getLong(10);
            hadaf.deadline = cursor.getLong(11);
            hadaf.startTime = cursor.getString(12);
            hadaf.endTime = cursor.getString(13);
            hadaf.type = cursor.getString(14);
            hadaf.active = cursor.getInt(15);
            hadaf.achieved = cursor.getInt(16);
            hadaf.details = cursor.getString(17);
            hadaf.extraInfo = cursor.getString(18);
            hadaf.remark = cursor.getString(19);
            hadaf.amount = cursor.getInt(20);

            hadaf.goalAmount = cursor.getInt(21);
            hadaf.doneAmount = cursor.getInt(22);
            hadaf.floatValue1 = cursor.getFloat(23);
            hadaf.floatValue2 = cursor.getFloat(24);
            hadaf.floatValue3 = cursor.getFloat(25);

            hadafArr.add(hadaf);
            cursor.moveToNext();
        }
        cursor.close();
        return hadafArr;
    }

    public ArrayList getTordevikByDate(String date) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList diabets = new ArrayList();
        String selectQuery = "SELECT*FROM " + "tordevikDb" + " WHERE " + "date" + " =? ";
        // The third rawQuery argument is a CancellationSignal, and null means the query cannot be
        // cancelled. date is matched by exact text equality, so the caller must pass the same
        // format the rows were stored with.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{date}, null);
        BackupSummary moadd;
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            moadd = new BackupSummary();
            moadd.id = cursor.getInt(0);
            moadd.type = cursor.getString(1);
            moadd.userId = cursor.getInt(2);
            moadd.khonValue = cursor.getInt(3);
            moadd.kotahAsarValue = cursor.getInt(4);
            moadd.bolandAsarValue = cursor.getInt(5);
            moadd.date = cursor.getString(6);
            moadd.time = cursor.getString(7);
            diabets.add(moadd);
            cursor.moveToNext();
        }
        cursor.close();
        return diabets;
    }

    /**
     * dates must hold at least seven entries, or get throws IndexOutOfBoundsException. Entries
     * past the seventh are ignored. A date repeated in the list does not repeat rows, because each
     * row is tested once against the whole OR condition.
     */
    public ArrayList getTordevikByDates(ArrayList dates) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList diabets = new ArrayList();
        // matches the first seven dates of the list
        String selectQuery = "SELECT * FROM " + "tordevikDb" + " WHERE " + "date" + " = ? OR date = ? OR  date = ? OR date = ? OR date = ? OR date = ? OR date = ? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{
                (String) dates.get(0), (String) dates.get(1), (String) dates.get(2), (String) dates.get(3),
                (String) dates.get(4), (String) dates.get(5), (String) dates.get(6)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            BackupSummary moadd = new BackupSummary();
            moadd.id = cursor.getInt(0);
            moadd.type = cursor.getString(1);
            moadd.userId = cursor.getInt(2);
            moadd.khonValue = cursor.getInt(3);
            moadd.kotahAsarValue = cursor.getInt(4);
            moadd.bolandAsarValue = cursor.getInt(5);
            moadd.date = cursor.getString(6);
            moadd.time = cursor.getString(7);
            diabets.add(moadd);
            cursor.moveToNext();
        }
        cursor.close();
        return diabets;
    }

    /**
     * Delete all records (generic)
     */
    public void clearTable() {
        // A delete with a null where clause removes every row. AUTOINCREMENT ids keep counting
        // from their previous maximum afterwards. For kind 1 only diet is cleared, while details
        // and myregime keep their rows.
        switch (kind) {
            case 0: getWritableDatabase().delete("tordevikDb", null, null); break;
            case 1: getWritableDatabase().delete("diet", null, null); break;
            case 2: getWritableDatabase().delete("weight_dorha", null, null); break;
            case 4: getWritableDatabase().delete("kids", null, null); break;
            case 5: getWritableDatabase().delete("man_img", null, null); break;
            case 3:
            case 6:
            default: getWritableDatabase().delete("fitness_table", null, null); break;
        }
    }

    /**
     * Delete particular record based on a specific id
     */
    public void deleteRow(int id) {
        // getWeightChartData calls this to drop empty and repeated days, and on a kind 2 instance
        // it targets weight_dorha. An id that is not present deletes nothing.
        switch (kind) {
            case 0: getWritableDatabase().delete("tordevikDb", "id = ?", new String[]{String.valueOf(id)}); break;
            case 2: getWritableDatabase().delete("weight_dorha", "id = ?", new String[]{String.valueOf(id)}); break;
            case 1:
            case 3:
            case 4:
            default: getWritableDatabase().delete("hadaf_weight_calorie", "id = ?", new String[]{String.valueOf(id)}); break;
        }
    }

    // ------------------------------------------------------------------
    // fitness progress
    // ------------------------------------------------------------------
    public void completeFitnessByDay(int day) {
        // Rows come from getAllItems, so the instance must be one whose getAllItems returns
        // DayItem objects from fitness_table. Each row on the given day with level below 14 that
        // is not yet at 100 is set to complete = 100 by its id. For example, on day 3 with rows at
        // levels 2 and 15, only the level 2 row is marked.
        ArrayList darr = new ArrayList();
        darr = getAllItems();
        if (darr.size() > 0) {
            for (int j = 0; j < darr.size(); j++) {
                if (((DayItem) darr.get(j)).dayId == day && ((DayItem) darr.get(j)).complete != 100 && ((DayItem) darr.get(j)).levelId < 14) {
                    SQLiteDatabase db = this.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("complete", 100);
                    db.update("fitness_table", values, "id" + " =? ", new String[]{String.valueOf(((DayItem) darr.get(j)).id)});
                }
            }
        }
    }

    /**
     * Marks the first count rows of the level as complete, in query order. count must not exceed
     * the number of rows at that level, or get throws IndexOutOfBoundsException. A count of 0
     * changes nothing.
     */
    public void completeFitnessCount(int levelid, int count) {
        ArrayList darr = new ArrayList();
        darr = getFitnessByLevel(levelid);
        for (int i = 0; i < count; i++) {
            markFitnessComplete(((DayItem) darr.get(i)).id);
        }
    }

    /**
     * A levelid below 14 resets complete to 0 for levels 1 through 12 together, with one UPDATE
     * per level. Levels 14 to 17 reset only their own rows, and any higher value changes nothing.
     */
    public void resetFitnessLevel(int levelid) {
        if (levelid < 14) {
            for (int i = 1; i < 13; i++) {
                SQLiteDatabase db = this.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("complete", 0);
                db.update("fitness_table", values, "level_id" + " =? ", new String[]{String.valueOf(i)});
            }
        } else if (levelid == 14) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("complete", 0);
            db.update("fitness_table", values, "level_id" + " =? ", new String[]{String.valueOf(14)});
        } else if (levelid == 15) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("complete", 0);
            db.update("fitness_table", values, "level_id" + " =? ", new String[]{String.valueOf(15)});
        } else if (levelid == 16) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("complete", 0);
            db.update("fitness_table", values, "level_id" + " =? ", new String[]{String.valueOf(16)});
        } else if (levelid == 17) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("complete", 0);
            db.update("fitness_table", values, "level_id" + " =? ", new String[]{String.valueOf(17)});
        }
    }

    // ------------------------------------------------------------------
    // Updates and lookups by id
    // ------------------------------------------------------------------
    public void updateHadafResult(int id, int success, float endvalue, String endday, String endhour, long endms) {
        // Closes a goal: active becomes 0 and the outcome and end fields take the arguments, while
        // the start and target columns keep their values.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("active", 0);
        values.put("success", success);
        values.put("end_value", endvalue);
        values.put("end_day", endday);
        values.put("end_hour", endhour);
        values.put("end_daymillis", endms);
        db.update("hadaf_weight_calorie", values, "id" + " =? ", new String[]{String.valueOf(id)});
    }

    /**
     * targetdaymillis and targetday are stored in end_daymillis and end_day, not in the target_
     * columns. getHadafEntries returns them as finishedAt and endDate.
     */
    public void updateHadafTarget(int id, int calorietarget, int active, long targetdaymillis, String targetday) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("target_calorie", calorietarget);
        values.put("active", active);
        values.put("end_daymillis", targetdaymillis);
        values.put("end_day", targetday);
        db.update("hadaf_weight_calorie", values, "id" + " =? ", new String[]{String.valueOf(id)});
    }

    /**
     * Sets active and blanks end_day, end_hour and item_string_1 with empty strings rather than
     * NULL, so readers get "" back for endDate, endTime and details.
     */
    public void clearHadafTarget(int id, int active) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("active", active);
        values.put("end_day", "");
        values.put("end_hour", "");
        values.put("item_string_1", "");
        db.update("hadaf_weight_calorie", values, "id" + " =? ", new String[]{String.valueOf(id)});
    }

    /**
     * completeFitnessCount calls this, and 100 is the same value completeFitnessByDay treats as
     * done.
     */
    public void markFitnessComplete(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("complete", 100);
        db.update("fitness_table", values, "id" + " =? ", new String[]{String.valueOf(id)});
    }

    /**
     * Looks up rows whose id equals value, in diet for kind 1 and in man_img for every other kind.
     * The text is bound against the INTEGER id column, whose affinity converts numeric text before
     * comparing. Because id is the primary key, the list holds zero or one item.
     */
    public ArrayList getItemById(String value) {
        ArrayList arrayList;
        String selectQuery;
        SQLiteDatabase db;
        Cursor cursor;
        switch (kind) {
            case 1: {
                arrayList = new ArrayList();
                selectQuery = "SELECT*FROM " + "diet" + " WHERE " + "id" + " =? ";
                db = this.getReadableDatabase();
                cursor = db.rawQuery(selectQuery, new String[]{value});
                arrayList.clear();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    DietEntry moadd = new DietEntry();
                    moadd.id = cursor.getInt(0);
                    moadd.foodIds = cursor.getString(1);
                    moadd.foodNames = cursor.getString(2);
                    moadd.meal = cursor.getString(3);
                    moadd.percent = cursor.getString(4);
                    arrayList.add(moadd);
                    cursor.moveToNext();
                }
            } break;
            case 5:
            default: {
                arrayList = new ArrayList();
                selectQuery = "SELECT*FROM " + "man_img" + " WHERE " + "id" + " =? ";
                db = this.getReadableDatabase();
                cursor = db.rawQuery(selectQuery, new String[]{value});
                arrayList.clear();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    MaleExercise moadd = new MaleExercise();
                    moadd.id = cursor.getInt(0);
                    moadd.name = cursor.getString(1);
                    moadd.description = cursor.getString(2);
                    moadd.timerCounter = cursor.getInt(3);
                    moadd.gift = cursor.getString(4);
                    moadd.calories = cursor.getFloat(5);
                    moadd.calories51to75 = cursor.getFloat(6);
                    moadd.calories76to90 = cursor.getFloat(7);
                    moadd.calories90 = cursor.getFloat(8);
                    arrayList.add(moadd);
                    cursor.moveToNext();
                }
            } break;
        }
        cursor.close();
        return arrayList;
    }
}
