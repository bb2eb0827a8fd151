/*
 * Keeps purchase records and user data in local SQLite files behind one helper whose variant picks
 * the file: variant 1 opens "user" at schema version 3 with user_table and user_tracker, and
 * variant 0 opens "BuyDatabase" at version 1 with one purchase table. Reads copy each cursor row
 * by fixed column position into BuyRecord, UserProfile or TrackerRecord, so the column order in
 * onCreate is part of the contract; writes update one row by id. The fields userRows and market
 * carry state between calls and hold different types per variant, so each method assumes the
 * variant whose tables and field types it uses.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.jazireh.Class.WhichMyket;

import app.actions.ContentValuesFactory;
import app.dispatch.TextFormatter;
import model.BuyRecord;
import model.TrackerRecord;
import model.UserProfile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends SQLiteOpenHelper, so the file is created or upgraded lazily by the first
 * getReadableDatabase or getWritableDatabase call, and that connection is cached for later calls
 * on the same instance.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Chooses the database file in the constructor, and in onCreate, onUpgrade and
     * clearActiveTable chooses which tables are touched: case 0 is the purchase table and every
     * other value is the user and tracker tables.
     */
    public final int variant;

    /**
     * Passed to the superclass to locate the file, and kept so getUserRecords can open a second
     * helper on the same context.
     */
    public final Context context;
    /**
     * Starts as an empty ArrayList. getUserRecords clears and refills it and then returns this
     * same instance, so a list a caller kept from an earlier call changes on the next call. In the
     * buy variant the constructor replaces it with the WhichMyket object.
     */
    public Object userRows = new ArrayList();
    /**
     * Typed as Serializable because it holds two different things: in variant 1 an ArrayList of
     * TrackerRecord used as scratch by incrementTrackerCounter, and otherwise the whichMyket value
     * taken from WhichMyket, which getBuyRecords casts to String. Calling getBuyRecords on a
     * variant-1 helper therefore throws ClassCastException, because market is then an ArrayList.
     */
    public Serializable market = new ArrayList();

    /**
     * i is the variant. Value 1 opens the "user" file and keeps both list fields as empty
     * ArrayLists; any other value opens "BuyDatabase" and fills the list fields from WhichMyket.
     */
    public DatabaseHelper(Context context2, int i) {
        // The two ternaries must stay in step: variant 1 gets version 3, which onUpgrade checks
        // before adding the image column, and the purchase file gets version 1. A null
        // CursorFactory makes SQLite use its default cursor.
        super(context2, i != 1 ? "BuyDatabase" : "user", (SQLiteDatabase.CursorFactory) null, i != 1 ? 1 : 3);
        this.variant = i;
        if (i != 1) {
            // the context field is not assigned yet at this point, so WhichMyket receives null
            WhichMyket whichMyket = new WhichMyket((Context) null);
            // In this branch userRows and market no longer hold ArrayLists. getUserRecords and
            // incrementTrackerCounter cast them to List, so they rely on the variant-1 helper,
            // where both fields keep their initial lists.
            this.userRows = whichMyket;
            this.market = whichMyket.whichMyket;
            // context is final, so each branch assigns it exactly once before it leaves the
            // constructor.
            this.context = context2;
            return;
        }
        this.context = context2;
    }

    /**
     * Keeps one row of usage counters in user_tracker and creates that row on first use. The key
     * str selects one action. A COL_ key adds 1 to one counter column. KAHESH, SABET, AFZAYESH,
     * TAKHASOSI, BARDAR and SHIRDE write that word in lower case into hadafvazni. Some keys differ
     * from their columns: COL_DIABETCOUNT updates tordevikCount, COL_FRUIYSCOUNT fruitsCount,
     * COL_GHAMSHOMARCOUNT valvirenCount, COL_REPORTCOUNT reportsCount and COL_HADAFVARZESHITRACKER
     * hadafVarzeshi. An unknown key changes nothing. A null key throws NullPointerException at the
     * first comparison; on an empty table that happens after the zero row is inserted.
     */
    public final void incrementTrackerCounter(String str) {
        ((List) this.market).clear();
        // Columns are read by position 0 to 27, which must match the column order of CREATE TABLE
        // user_tracker in onCreate. Adding or reordering columns there shifts every index below.
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT*FROM user_tracker", null);
        // On an empty result moveToFirst leaves the cursor past the end, so isAfterLast is true at
        // once and the loop body never runs.
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            TrackerRecord trackerRecord = new TrackerRecord();
            trackerRecord.setId(rawQuery.getInt(0));
            trackerRecord.setPoshtibaniCount(rawQuery.getInt(1));
            trackerRecord.setMainCount(rawQuery.getInt(2));
            trackerRecord.setTordevikCount(rawQuery.getInt(3));
            trackerRecord.setAshpaziCount(rawQuery.getInt(4));
            trackerRecord.setFruitsCount(rawQuery.getInt(5));
            trackerRecord.setDamnoshCount(rawQuery.getInt(6));
            trackerRecord.setGiyahCount(rawQuery.getInt(7));
            trackerRecord.setAragCount(rawQuery.getInt(8));
            trackerRecord.setBimariCount(rawQuery.getInt(9));
            trackerRecord.setChaleshCount(rawQuery.getInt(10));
            trackerRecord.setRegimeCount(rawQuery.getInt(11));
            trackerRecord.setHadafCount(rawQuery.getInt(12));
            trackerRecord.setExpertSettingCount(rawQuery.getInt(13));
            trackerRecord.setReportOfWeightCount(rawQuery.getInt(14));
            trackerRecord.setValvirenCount(rawQuery.getInt(15));
            trackerRecord.setDrugsCount(rawQuery.getInt(16));
            trackerRecord.setSportCount(rawQuery.getInt(17));
            trackerRecord.setReportsCount(rawQuery.getInt(18));
            trackerRecord.setFoodsCount(rawQuery.getInt(19));
            trackerRecord.setExersizeCount(rawQuery.getInt(20));
            trackerRecord.setMadaniCount(rawQuery.getInt(21));
            // Index 22 is the only TEXT column of the tracker, so it is read with getString; every
            // other tracker column is an integer.
            trackerRecord.setHadafVazni(rawQuery.getString(22));
            trackerRecord.setReportHadafCount(rawQuery.getInt(23));
            trackerRecord.setHadafVarzeshi(rawQuery.getInt(24));
            trackerRecord.setBeKahesVaznKomakKonad(rawQuery.getInt(25));
            trackerRecord.setBackupCount(rawQuery.getInt(26));
            trackerRecord.setBardari(rawQuery.getInt(27));
            ((List) this.market).add(trackerRecord);
            rawQuery.moveToNext();
        }
        // Closed once every row has been copied, since only the TrackerRecord copies in market are
        // used from here on.
        rawQuery.close();
        // Only the first record read is ever changed. Any further rows are loaded into market but
        // are not touched.
        if (((List) this.market).size() > 0) {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // All the branches below share one ContentValues. The keys are distinct strings, so at
            // most one branch matches and the update carries a single column.
            ContentValues contentValues = new ContentValues();
            if (str.equals("COL_POSHTIBANICOUNT")) {
                // The new count is the value just read plus 1. For example, a stored
                // poshtibaniCount of 4 is written back as 5 in the row whose id equals the first
                // record's id. The TrackerRecord in market keeps the old count; the next call
                // rereads the table.
                contentValues.put("poshtibaniCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getPoshtibaniCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_MAINCOUNT")) {
                contentValues.put("mainCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getMainCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_DIABETCOUNT")) {
                contentValues.put("tordevikCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getTordevikCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_ASHPAZICOUNT")) {
                contentValues.put("ashpaziCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getAshpaziCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_FRUIYSCOUNT")) {
                contentValues.put("fruitsCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getFruitsCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_DAMNOSHCOUNT")) {
                contentValues.put("damnoshCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getDamnoshCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_GIYAHCOUNT")) {
                contentValues.put("giyahCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getGiyahCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_ARAGCOUNT")) {
                contentValues.put("aragCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getAragCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_BIMARICOUNT")) {
                contentValues.put("bimariCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getBimariCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_CHALESHCOUNT")) {
                contentValues.put("chaleshCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getChaleshCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_REGIMECOUNT")) {
                contentValues.put("regimeCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getRegimeCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_HADAFCOUNT")) {
                contentValues.put("hadafCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getHadafCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_EXPERTSETTINGCOUNT")) {
                contentValues.put("expertSettingCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getExpertSettingCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_REPORTOFWEIGHTCOUNT")) {
                contentValues.put("reportOfWeightCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getReportOfWeightCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_GHAMSHOMARCOUNT")) {
                contentValues.put("valvirenCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getValvirenCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_DRUGSCOUNT")) {
                contentValues.put("drugsCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getDrugsCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_SPORTCOUNT")) {
                contentValues.put("sportCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getSportCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_REPORTCOUNT")) {
                contentValues.put("reportsCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getReportsCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_FOODSCOUNT")) {
                contentValues.put("foodsCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getFoodsCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_EXERSIZECOUNT")) {
                contentValues.put("exersizeCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getExersizeCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_MADANICOUNT")) {
                contentValues.put("madaniCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getMadaniCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("KAHESH")) {
                // These goal keys do not count anything; they overwrite the TEXT column with a
                // fixed lower-case word.
                contentValues.put("hadafvazni", "kahesh");
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("SABET")) {
                contentValues.put("hadafvazni", "sabet");
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("AFZAYESH")) {
                contentValues.put("hadafvazni", "afzayesh");
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("TAKHASOSI")) {
                contentValues.put("hadafvazni", "takhasosi");
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("BARDAR")) {
                contentValues.put("hadafvazni", "bardar");
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("SHIRDE")) {
                contentValues.put("hadafvazni", "shirde");
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_REPORTHADAFCOUNT")) {
                contentValues.put("reportHadafCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getReportHadafCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_HADAFVARZESHITRACKER")) {
                contentValues.put("hadafVarzeshi", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getHadafVarzeshi() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_BEKAHESHEVAZNKOMAKKONAD")) {
                contentValues.put("beKahesVaznKomakKonad", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getBeKahesVaznKomakKonad() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_BACKUPCOUNT")) {
                contentValues.put("backupCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getBackupCount() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
            }
            if (str.equals("COL_BARDARI")) {
                contentValues.put("bardari", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getBardari() + 1));
                writableDatabase.update("user_tracker", contentValues, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
                // COL_BARDARI is the last key checked, so this return and the one below end the
                // method the same way. Both keep control out of the insert path that follows.
                return;
            }
            // Without this return, every call on a table that already has a row would fall through
            // and insert another tracker row.
            return;
        }
        // Reached only when user_tracker has no rows. A fresh record is built with every counter
        // at 0 and hadafvazni set to "sabet"; it is inserted, and then the same key dispatch runs
        // against it.
        TrackerRecord trackerRecord2 = new TrackerRecord();
        trackerRecord2.setPoshtibaniCount(0);
        trackerRecord2.setMainCount(0);
        trackerRecord2.setTordevikCount(0);
        trackerRecord2.setAshpaziCount(0);
        trackerRecord2.setFruitsCount(0);
        trackerRecord2.setDamnoshCount(0);
        trackerRecord2.setGiyahCount(0);
        trackerRecord2.setAragCount(0);
        trackerRecord2.setBimariCount(0);
        trackerRecord2.setChaleshCount(0);
        trackerRecord2.setRegimeCount(0);
        trackerRecord2.setHadafCount(0);
        trackerRecord2.setExpertSettingCount(0);
        trackerRecord2.setReportOfWeightCount(0);
        trackerRecord2.setValvirenCount(0);
        trackerRecord2.setDrugsCount(0);
        trackerRecord2.setSportCount(0);
        trackerRecord2.setReportsCount(0);
        trackerRecord2.setFoodsCount(0);
        trackerRecord2.setExersizeCount(0);
        trackerRecord2.setMadaniCount(0);
        trackerRecord2.setHadafVazni("sabet");
        trackerRecord2.setReportHadafCount(0);
        trackerRecord2.setHadafVarzeshi(0);
        trackerRecord2.setBeKahesVaznKomakKonad(0);
        trackerRecord2.setBackupCount(0);
        trackerRecord2.setBardari(0);
        ((List) this.market).add(trackerRecord2);
        ContentValues contentValues2 = new ContentValues();
        // Each column is written explicitly, so the new row holds 0 in every counter and "sabet"
        // in hadafvazni instead of NULL. id is left out, so AUTOINCREMENT assigns it.
        contentValues2.put("poshtibaniCount", Integer.valueOf(trackerRecord2.getPoshtibaniCount()));
        contentValues2.put("mainCount", Integer.valueOf(trackerRecord2.getMainCount()));
        contentValues2.put("tordevikCount", Integer.valueOf(trackerRecord2.getTordevikCount()));
        contentValues2.put("ashpaziCount", Integer.valueOf(trackerRecord2.getAshpaziCount()));
        contentValues2.put("fruitsCount", Integer.valueOf(trackerRecord2.getFruitsCount()));
        contentValues2.put("damnoshCount", Integer.valueOf(trackerRecord2.getDamnoshCount()));
        contentValues2.put("giyahCount", Integer.valueOf(trackerRecord2.getGiyahCount()));
        contentValues2.put("aragCount", Integer.valueOf(trackerRecord2.getAragCount()));
        contentValues2.put("bimariCount", Integer.valueOf(trackerRecord2.getBimariCount()));
        contentValues2.put("chaleshCount", Integer.valueOf(trackerRecord2.getChaleshCount()));
        contentValues2.put("regimeCount", Integer.valueOf(trackerRecord2.getRegimeCount()));
        contentValues2.put("hadafCount", Integer.valueOf(trackerRecord2.getHadafCount()));
        contentValues2.put("expertSettingCount", Integer.valueOf(trackerRecord2.getExpertSettingCount()));
        contentValues2.put("reportOfWeightCount", Integer.valueOf(trackerRecord2.getReportOfWeightCount()));
        contentValues2.put("valvirenCount", Integer.valueOf(trackerRecord2.getValvirenCount()));
        contentValues2.put("drugsCount", Integer.valueOf(trackerRecord2.getDrugsCount()));
        contentValues2.put("sportCount", Integer.valueOf(trackerRecord2.getSportCount()));
        contentValues2.put("reportsCount", Integer.valueOf(trackerRecord2.getReportsCount()));
        contentValues2.put("foodsCount", Integer.valueOf(trackerRecord2.getFoodsCount()));
        contentValues2.put("exersizeCount", Integer.valueOf(trackerRecord2.getExersizeCount()));
        contentValues2.put("madaniCount", Integer.valueOf(trackerRecord2.getMadaniCount()));
        contentValues2.put("hadafvazni", trackerRecord2.getHadafVazni());
        contentValues2.put("reportHadafCount", Integer.valueOf(trackerRecord2.getReportHadafCount()));
        contentValues2.put("hadafVarzeshi", Integer.valueOf(trackerRecord2.getHadafVarzeshi()));
        contentValues2.put("beKahesVaznKomakKonad", Integer.valueOf(trackerRecord2.getBeKahesVaznKomakKonad()));
        contentValues2.put("backupCount", Integer.valueOf(trackerRecord2.getBackupCount()));
        contentValues2.put("bardari", Integer.valueOf(trackerRecord2.getBardari()));
        // insert returns the new rowid, or -1 if it fails. The int cast narrows that long value.
        // With -1 the updates below match no row, so nothing is written.
        int insert = (int) getWritableDatabase().insert("user_tracker", (String) null, contentValues2);
        ((TrackerRecord) ((List) this.market).get(0)).setId(insert);
        // The dispatch below repeats the one above but starts from the zero values. For example,
        // COL_MAINCOUNT leaves mainCount at 1, and SABET rewrites the "sabet" already inserted.
        SQLiteDatabase writableDatabase2 = getWritableDatabase();
        ContentValues contentValues3 = new ContentValues();
        if (str.equals("COL_POSHTIBANICOUNT")) {
            contentValues3.put("poshtibaniCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getPoshtibaniCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_MAINCOUNT")) {
            contentValues3.put("mainCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getMainCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_DIABETCOUNT")) {
            contentValues3.put("tordevikCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getTordevikCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_ASHPAZICOUNT")) {
            contentValues3.put("ashpaziCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getAshpaziCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_FRUIYSCOUNT")) {
            contentValues3.put("fruitsCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getFruitsCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_DAMNOSHCOUNT")) {
            contentValues3.put("damnoshCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getDamnoshCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_GIYAHCOUNT")) {
            contentValues3.put("giyahCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getGiyahCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_ARAGCOUNT")) {
            contentValues3.put("aragCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getAragCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_BIMARICOUNT")) {
            contentValues3.put("bimariCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getBimariCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_CHALESHCOUNT")) {
            contentValues3.put("chaleshCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getChaleshCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_REGIMECOUNT")) {
            contentValues3.put("regimeCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getRegimeCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_HADAFCOUNT")) {
            contentValues3.put("hadafCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getHadafCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_EXPERTSETTINGCOUNT")) {
            contentValues3.put("expertSettingCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getExpertSettingCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_REPORTOFWEIGHTCOUNT")) {
            contentValues3.put("reportOfWeightCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getReportOfWeightCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_GHAMSHOMARCOUNT")) {
            contentValues3.put("valvirenCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getValvirenCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_DRUGSCOUNT")) {
            contentValues3.put("drugsCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getDrugsCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_SPORTCOUNT")) {
            contentValues3.put("sportCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getSportCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_REPORTCOUNT")) {
            contentValues3.put("reportsCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getReportsCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_FOODSCOUNT")) {
            contentValues3.put("foodsCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getFoodsCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_EXERSIZECOUNT")) {
            contentValues3.put("exersizeCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getExersizeCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_MADANICOUNT")) {
            contentValues3.put("madaniCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getMadaniCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("KAHESH")) {
            contentValues3.put("hadafvazni", "kahesh");
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("SABET")) {
            contentValues3.put("hadafvazni", "sabet");
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("AFZAYESH")) {
            contentValues3.put("hadafvazni", "afzayesh");
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("TAKHASOSI")) {
            contentValues3.put("hadafvazni", "takhasosi");
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("BARDAR")) {
            contentValues3.put("hadafvazni", "bardar");
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("SHIRDE")) {
            contentValues3.put("hadafvazni", "shirde");
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_REPORTHADAFCOUNT")) {
            contentValues3.put("reportHadafCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getReportHadafCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_HADAFVARZESHITRACKER")) {
            contentValues3.put("hadafVarzeshi", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getHadafVarzeshi() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_BEKAHESHEVAZNKOMAKKONAD")) {
            contentValues3.put("beKahesVaznKomakKonad", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getBeKahesVaznKomakKonad() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_BACKUPCOUNT")) {
            contentValues3.put("backupCount", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getBackupCount() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
        if (str.equals("COL_BARDARI")) {
            contentValues3.put("bardari", Integer.valueOf(((TrackerRecord) ((List) this.market).get(0)).getBardari() + 1));
            writableDatabase2.update("user_tracker", contentValues3, "id =? ", new String[]{String.valueOf(((TrackerRecord) ((List) this.market).get(0)).getId())});
        }
    }

    /**
     * Returns every purchase row in the order the query yields them. The helper must have a
     * variant other than 1, because market is cast to String below.
     */
    public final ArrayList getBuyRecords() {
        ArrayList arrayList = new ArrayList();
        // Positions 0 to 7 follow the CREATE TABLE BuyDatabase order: id, buytoken, sku,
        // sendtoserver, whichmyket, buytime, expiretime, bazartime.
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT*FROM BuyDatabase", null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            BuyRecord buyRecord = new BuyRecord();
            buyRecord.id = rawQuery.getInt(0);
            buyRecord.buyToken = rawQuery.getString(1);
            buyRecord.sku = rawQuery.getString(2);
            buyRecord.sendToServer = rawQuery.getString(3);
            buyRecord.whichMyket = rawQuery.getString(4);
            buyRecord.buyTime = rawQuery.getLong(5);
            buyRecord.expireTime = rawQuery.getLong(6);
            // bazartime is read only when the marker from WhichMyket equals "ba". For any other
            // marker bazaarTime becomes the empty string, whatever the column holds.
            if (((String) this.market).equals("ba")) {
                buyRecord.bazaarTime = rawQuery.getString(7);
            } else {
                buyRecord.bazaarTime = "";
            }
            arrayList.add(buyRecord);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        // Builds a new list on each call, so unlike getUserRecords the caller owns the result. An
        // empty table gives an empty list.
        return arrayList;
    }

    /**
     * Loads every user_table row into UserProfile objects. It always reads the "user" file through
     * a temporary variant-1 helper, whatever this helper's own variant is, but it stores the
     * result in this helper's userRows, which must be a List.
     */
    public final List getUserRecords() {
        ((List) this.userRows).clear();
        // The temporary helper shares only the file with this one, not its fields. Closing it at
        // the end releases its connection.
        DatabaseHelper userHelper = new DatabaseHelper(this.context, 1);
        Cursor rawQuery = userHelper.getReadableDatabase().rawQuery("SELECT*FROM user_table", null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            UserProfile userProfile = new UserProfile();
            // Positions 0 to 37 follow the column order of CREATE TABLE user_table. Body sizes
            // such as doreKamar are INTEGER columns read with getInt; the nutrition, goal and
            // difference fields are FLOAT columns read with getFloat.
            userProfile.id = rawQuery.getInt(0);
            userProfile.name = rawQuery.getString(1);
            userProfile.phone = rawQuery.getString(2);
            userProfile.email = rawQuery.getString(3);
            userProfile.jensiyat = rawQuery.getInt(4);
            userProfile.age = rawQuery.getInt(5);
            userProfile.weight = rawQuery.getFloat(6);
            userProfile.height = rawQuery.getInt(7);
            userProfile.activity = rawQuery.getInt(8);
            userProfile.userSelected = rawQuery.getInt(9);
            userProfile.doreKamar = rawQuery.getInt(10);
            userProfile.doreBasan = rawQuery.getInt(11);
            userProfile.doreRan = rawQuery.getInt(12);
            userProfile.doreMoch = rawQuery.getInt(13);
            userProfile.doreBazo = rawQuery.getInt(14);
            userProfile.doreGardan = rawQuery.getInt(15);
            userProfile.reng = rawQuery.getInt(16);
            userProfile.suger = rawQuery.getFloat(17);
            userProfile.carb = rawQuery.getFloat(18);
            userProfile.salt = rawQuery.getFloat(19);
            userProfile.fat = rawQuery.getFloat(20);
            userProfile.fiber = rawQuery.getFloat(21);
            userProfile.protein = rawQuery.getFloat(22);
            userProfile.mainuser = rawQuery.getInt(23);
            userProfile.hadafVazni = rawQuery.getFloat(24);
            userProfile.hadafVarzeshi = rawQuery.getFloat(25);
            userProfile.calorieInDay = rawQuery.getFloat(26);
            userProfile.hadafDoreKamar = rawQuery.getFloat(27);
            userProfile.hadafDoreBasan = rawQuery.getFloat(28);
            userProfile.hadafDoreBazo = rawQuery.getFloat(29);
            userProfile.hadafDoreRan = rawQuery.getFloat(30);
            userProfile.ekhtelafVazn = rawQuery.getFloat(31);
            userProfile.ekhtelafKamar = rawQuery.getFloat(32);
            userProfile.ekhtelafBasan = rawQuery.getFloat(33);
            userProfile.ekhtelafBazo = rawQuery.getFloat(34);
            userProfile.ekhtelafRan = rawQuery.getFloat(35);
            userProfile.ekhtelafSineh = rawQuery.getFloat(36);
            userProfile.hadafDoreSineh = rawQuery.getFloat(37);
            // image was added in schema version 3 and comes last in the table, so it is found by
            // name rather than by position. If getColumnIndex returns -1, the profile gets "none",
            // the same text that the column default and insertUser use.
            int columnIndex = rawQuery.getColumnIndex("image");
            if (columnIndex != -1) {
                userProfile.image = rawQuery.getString(columnIndex);
            } else {
                userProfile.image = "none";
            }
            ((List) this.userRows).add(userProfile);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        // The cursor is closed before its helper, so no cursor is left open on a closed database.
        userHelper.close();
        return (List) this.userRows;
    }

    /**
     * Inserts a new user with the given identity and body values and marks it userSelected 1.
     * Every nutrition, goal and difference column starts at 0. Returns the new rowid, or -1 if the
     * insert fails. Parameter order does not follow column order: i4 to i9 go to doreKamar,
     * doreBasan, doreRan, doreBazo, doreGardan and reng, i10 to mainuser and i11 to activity.
     * doreMoch is always 0.
     */
    public final long insertUser(String str, String str2, String str3, int i, int i2, float f, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", str);
        contentValues.put("phone", str2);
        contentValues.put("email", str3);
        contentValues.put("jensiyat", Integer.valueOf(i));
        contentValues.put("age", Integer.valueOf(i2));
        contentValues.put("weight", Float.valueOf(f));
        contentValues.put("height", Integer.valueOf(i3));
        contentValues.put("activity", Integer.valueOf(i11));
        contentValues.put("userSelected", 1);
        contentValues.put("doreKamar", Integer.valueOf(i4));
        contentValues.put("doreBasan", Integer.valueOf(i5));
        contentValues.put("doreRan", Integer.valueOf(i6));
        contentValues.put("doreMoch", 0);
        contentValues.put("doreBazo", Integer.valueOf(i7));
        contentValues.put("doreGardan", Integer.valueOf(i8));
        contentValues.put("reng", Integer.valueOf(i9));
        contentValues.put("suger", 0);
        contentValues.put("carb", 0);
        contentValues.put("salt", 0);
        contentValues.put("fat", 0);
        contentValues.put("fiber", 0);
        contentValues.put("protein", 0);
        contentValues.put("mainuser", Integer.valueOf(i10));
        // The goal and difference columns from hadafvazni to hadafdoresineh, apart from
        // calorieinday, are set only here and in insertUserProfile; no update method in this class
        // writes them.
        contentValues.put("hadafvazni", 0);
        contentValues.put("hadafvarzeshi", 0);
        contentValues.put("calorieinday", 0);
        contentValues.put("hadafdorekamar", 0);
        contentValues.put("hadafdorebasan", 0);
        contentValues.put("hadafdorebazo", 0);
        contentValues.put("hadafdoreran", 0);
        contentValues.put("ekhtelafvazn", 0);
        contentValues.put("ekhtelafkamar", 0);
        contentValues.put("ekhtelafbasan", 0);
        contentValues.put("ekhtelafbazo", 0);
        contentValues.put("ekhtelafran", 0);
        contentValues.put("ekhtelafsineh", 0);
        contentValues.put("hadafdoresineh", 0);
        // Stores "none", the same text getUserRecords substitutes when the column does not exist.
        contentValues.put("image", "none");
        SQLiteDatabase writableDatabase = getWritableDatabase();
        return writableDatabase.insert("user_table", (String) null, contentValues);
    }

    /**
     * Writes a whole UserProfile back as one row with its id included, so a profile read by
     * getUserRecords keeps its key. id is the primary key, so inserting a profile whose id already
     * exists fails. SQLiteDatabase.insert reports that by returning -1, which this method does not
     * return, so the caller cannot tell.
     */
    public final void insertUserProfile(UserProfile userProfile) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(userProfile.id));
        contentValues.put("name", userProfile.name);
        contentValues.put("phone", userProfile.phone);
        contentValues.put("email", userProfile.email);
        contentValues.put("jensiyat", Integer.valueOf(userProfile.jensiyat));
        contentValues.put("age", Integer.valueOf(userProfile.age));
        contentValues.put("weight", Float.valueOf(userProfile.weight));
        contentValues.put("height", Integer.valueOf(userProfile.height));
        contentValues.put("activity", Integer.valueOf(userProfile.activity));
        contentValues.put("userSelected", Integer.valueOf(userProfile.userSelected));
        contentValues.put("doreKamar", Integer.valueOf(userProfile.doreKamar));
        contentValues.put("doreBasan", Integer.valueOf(userProfile.doreBasan));
        contentValues.put("doreRan", Integer.valueOf(userProfile.doreRan));
        contentValues.put("doreMoch", Integer.valueOf(userProfile.doreMoch));
        contentValues.put("doreBazo", Integer.valueOf(userProfile.doreBazo));
        contentValues.put("doreGardan", Integer.valueOf(userProfile.doreGardan));
        contentValues.put("reng", Integer.valueOf(userProfile.reng));
        contentValues.put("suger", Float.valueOf(userProfile.suger));
        contentValues.put("carb", Float.valueOf(userProfile.carb));
        contentValues.put("salt", Float.valueOf(userProfile.salt));
        contentValues.put("fat", Float.valueOf(userProfile.fat));
        contentValues.put("fiber", Float.valueOf(userProfile.fiber));
        contentValues.put("protein", Float.valueOf(userProfile.protein));
        contentValues.put("mainuser", Integer.valueOf(userProfile.mainuser));
        contentValues.put("hadafvazni", Float.valueOf(userProfile.hadafVazni));
        contentValues.put("hadafvarzeshi", Float.valueOf(userProfile.hadafVarzeshi));
        contentValues.put("calorieinday", Float.valueOf(userProfile.calorieInDay));
        contentValues.put("hadafdorekamar", Float.valueOf(userProfile.hadafDoreKamar));
        contentValues.put("hadafdorebasan", Float.valueOf(userProfile.hadafDoreBasan));
        contentValues.put("hadafdorebazo", Float.valueOf(userProfile.hadafDoreBazo));
        contentValues.put("hadafdoreran", Float.valueOf(userProfile.hadafDoreRan));
        contentValues.put("ekhtelafvazn", Float.valueOf(userProfile.ekhtelafVazn));
        contentValues.put("ekhtelafkamar", Float.valueOf(userProfile.ekhtelafKamar));
        contentValues.put("ekhtelafbasan", Float.valueOf(userProfile.ekhtelafBasan));
        contentValues.put("ekhtelafbazo", Float.valueOf(userProfile.ekhtelafBazo));
        contentValues.put("ekhtelafran", Float.valueOf(userProfile.ekhtelafRan));
        contentValues.put("ekhtelafsineh", Float.valueOf(userProfile.ekhtelafSineh));
        contentValues.put("hadafdoresineh", Float.valueOf(userProfile.hadafDoreSineh));
        // image is copied as it is. A null value stores NULL rather than the 'none' default,
        // because an explicit NULL overrides a column default.
        contentValues.put("image", userProfile.image);
        getWritableDatabase().insert("user_table", (String) null, contentValues);
    }

    /**
     * Deletes every row of one table with no WHERE clause. Variant 0 empties BuyDatabase; any
     * other variant empties user_table and leaves user_tracker as it is. The id columns are
     * AUTOINCREMENT, so rows inserted later get ids above the deleted ones.
     */
    public final void clearActiveTable() {
        switch (this.variant) {
            case 0:
                getWritableDatabase().delete("BuyDatabase", null, null);
                return;
            default:
                getWritableDatabase().delete("user_table", null, null);
                return;
        }
    }

    /**
     * Looks up purchases by the store code in str. "ba" compares bazartime with str3, "my"
     * compares buytoken with str2, and any other code returns an empty list without querying. Both
     * queries bind their value as a parameter, so it is compared as given and not spliced into the
     * SQL.
     */
    public final ArrayList findBuyRecords(String str, String str2, String str3) {
        ArrayList arrayList = new ArrayList();
        // A null str throws NullPointerException here, before any query runs.
        if (str.equals("ba")) {
            // String.valueOf turns a null str3 into the text "null", so a missing value matches
            // only rows whose bazartime is that literal text.
            Cursor rawQuery = getReadableDatabase().rawQuery("SELECT*FROM BuyDatabase WHERE bazartime =? ", new String[]{String.valueOf(str3)});
            rawQuery.moveToFirst();
            while (!rawQuery.isAfterLast()) {
                BuyRecord buyRecord = new BuyRecord();
                buyRecord.id = rawQuery.getInt(0);
                buyRecord.buyToken = rawQuery.getString(1);
                buyRecord.sku = rawQuery.getString(2);
                buyRecord.sendToServer = rawQuery.getString(3);
                buyRecord.whichMyket = rawQuery.getString(4);
                buyRecord.buyTime = rawQuery.getLong(5);
                buyRecord.expireTime = rawQuery.getLong(6);
                // Unlike getBuyRecords, bazartime is always read here, so bazaarTime is null
                // wherever the column holds NULL.
                buyRecord.bazaarTime = rawQuery.getString(7);
                arrayList.add(buyRecord);
                rawQuery.moveToNext();
            }
            rawQuery.close();
        } else if (str.equals("my")) {
            // str2 is bound as it is, not passed through String.valueOf as in the "ba" branch.
            Cursor rawQuery2 = getReadableDatabase().rawQuery("SELECT*FROM BuyDatabase WHERE buytoken =? ", new String[]{str2});
            rawQuery2.moveToFirst();
            while (!rawQuery2.isAfterLast()) {
                BuyRecord buyRecord2 = new BuyRecord();
                buyRecord2.id = rawQuery2.getInt(0);
                buyRecord2.buyToken = rawQuery2.getString(1);
                buyRecord2.sku = rawQuery2.getString(2);
                buyRecord2.sendToServer = rawQuery2.getString(3);
                buyRecord2.whichMyket = rawQuery2.getString(4);
                buyRecord2.buyTime = rawQuery2.getLong(5);
                buyRecord2.expireTime = rawQuery2.getLong(6);
                buyRecord2.bazaarTime = rawQuery2.getString(7);
                arrayList.add(buyRecord2);
                rawQuery2.moveToNext();
            }
            rawQuery2.close();
        } else if (str.equals("pl")) {
        }
        // Always a new list, possibly empty. One token can match several rows, and all of them are
        // returned.
        return arrayList;
    }

    /**
     * Rewrites the main body and nutrition columns of the user whose id is i in a single update.
     * i2 goes to jensiyat, i3 to age, f to weight, i4 to activity, i5 to height, f2 to
     * calorieinday and i6 to reng. f3 to f8 are passed to TextFormatter.putFloatPair with the keys
     * suger, carb, salt, fat, fiber and protein. name, phone, email and the body-size columns are
     * not touched. An id that matches no row updates nothing and raises no error.
     */
    public final void updateUserMetrics(int i, int i2, int i3, float f, int i4, int i5, float f2, float f3, float f4, float f5, float f6, float f7, float f8, int i6) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("jensiyat", Integer.valueOf(i2));
        contentValues.put("age", Integer.valueOf(i3));
        contentValues.put("weight", Float.valueOf(f));
        contentValues.put("activity", Integer.valueOf(i4));
        contentValues.put("height", Integer.valueOf(i5));
        contentValues.put("calorieinday", Float.valueOf(f2));
        TextFormatter.putFloatPair(f3, contentValues, "suger", f4, "carb");
        TextFormatter.putFloatPair(f5, contentValues, "salt", f6, "fat");
        TextFormatter.putFloatPair(f7, contentValues, "fiber", f8, "protein");
        contentValues.put("reng", Integer.valueOf(i6));
        writableDatabase.update("user_table", contentValues, "id =? ", new String[]{String.valueOf(i)});
    }

    /**
     * Changes only calorieinday for the user whose id is i. The value comes first and the id
     * second, the reverse of most update methods here.
     */
    public final void updateCalorieInDay(float f, int i) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("calorieinday", Float.valueOf(f));
        writableDatabase.update("user_table", contentValues, "id =? ", new String[]{String.valueOf(i)});
    }

    /**
     * Runs the same single-column update as updateCalorieInDay, with the same value-then-id
     * argument order.
     */
    public final void setCalorieInDay(float f, int i) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("calorieinday", Float.valueOf(f));
        writableDatabase.update("user_table", contentValues, "id =? ", new String[]{String.valueOf(i)});
    }

    /**
     * SQLiteOpenHelper calls this once, when a file with no schema is first opened. Variant 0
     * creates the purchase table; any other variant creates the user and tracker tables.
     */
    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        switch (this.variant) {
            case 0:
                try {
                    // This column order fixes the cursor positions used by getBuyRecords and
                    // findBuyRecords. buytime and expiretime are declared LONG, which SQLite gives
                    // NUMERIC affinity, so whole-number times are stored as integers.
                    sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS BuyDatabase ( id INTEGER PRIMARY KEY AUTOINCREMENT , buytoken TEXT ,sku TEXT ,sendtoserver TEXT ,whichmyket TEXT ,buytime LONG ,expiretime LONG ,bazartime TEXT );");
                    return;
                } catch (SQLiteException e) {
                    // The exception is printed and not rethrown, so the open still succeeds. A
                    // failed CREATE only shows up later, as a missing-table error on the first
                    // query.
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    // user_table ends with image TEXT DEFAULT 'none', so new files get the column
                    // that onUpgrade adds to older ones. It sits at position 38, which is why
                    // getUserRecords looks it up by name.
                    sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS user_table ( id INTEGER PRIMARY KEY AUTOINCREMENT , name TEXT ,phone TEXT ,email TEXT ,jensiyat INTEGER ,age INTEGER ,weight FLOAT ,height INTEGER ,activity INTEGER ,userSelected INTEGER ,doreKamar INTEGER ,doreBasan INTEGER ,doreRan INTEGER ,doreMoch INTEGER ,doreBazo INTEGER ,doreGardan INTEGER ,reng INTEGER ,suger FLOAT ,carb FLOAT ,salt FLOAT ,fat FLOAT ,fiber FLOAT ,protein FLOAT ,mainuser INTEGER ,hadafvazni FLOAT ,hadafvarzeshi FLOAT ,calorieinday FLOAT ,hadafdorekamar FLOAT ,hadafdorebasan FLOAT ,hadafdorebazo FLOAT ,hadafdoreran FLOAT ,ekhtelafvazn FLOAT ,ekhtelafkamar FLOAT ,ekhtelafbasan FLOAT ,ekhtelafbazo FLOAT ,ekhtelafran FLOAT ,ekhtelafsineh FLOAT ,hadafdoresineh FLOAT ,image TEXT DEFAULT 'none' );");
                    // Both tables live in the same "user" file. user_tracker's 28 columns, from id
                    // at 0 to bardari at 27, match the positions incrementTrackerCounter reads.
                    // Its hadafvazni is TEXT, unlike the FLOAT column of the same name in
                    // user_table.
                    sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS user_tracker ( id INTEGER PRIMARY KEY AUTOINCREMENT , poshtibaniCount INTEGER ,mainCount INTEGER ,tordevikCount INTEGER ,ashpaziCount INTEGER ,fruitsCount INTEGER ,damnoshCount INTEGER ,giyahCount INTEGER ,aragCount INTEGER ,bimariCount INTEGER ,chaleshCount INTEGER ,regimeCount INTEGER ,hadafCount INTEGER ,expertSettingCount INTEGER ,reportOfWeightCount INTEGER ,valvirenCount INTEGER ,drugsCount INTEGER ,sportCount INTEGER ,reportsCount INTEGER ,foodsCount INTEGER ,exersizeCount INTEGER ,madaniCount INTEGER ,hadafvazni TEXT ,reportHadafCount INTEGER ,hadafVarzeshi INTEGER ,beKahesVaznKomakKonad INTEGER ,backupCount INTEGER ,bardari INTEGER );");
                    return;
                } catch (SQLiteException e2) {
                    // Both statements share this try block, so if the first CREATE fails the
                    // second never runs.
                    e2.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Runs when the stored schema version is lower than the one passed to the constructor; i is
     * the old version and i2 the new one.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        switch (this.variant) {
            case 0:
                // Adds bazartime only when the stored version is exactly 1. There is no try block
                // here, so a failing ALTER, for example a duplicate column, propagates out of the
                // call that opened the database.
                if (i == 1) {
                    sQLiteDatabase.execSQL("ALTER TABLE BuyDatabase ADD COLUMN bazartime TEXT DEFAULT null;");
                    return;
                }
                return;
            default:
                // Files at version 1 or 2 get the image column with default 'none', which also
                // fills every existing row with "none". A file already at 3 is left alone. For
                // example, an upgrade from 2 to 3 runs the ALTER once.
                if (i < 3) {
                    try {
                        sQLiteDatabase.execSQL("ALTER TABLE user_table ADD COLUMN image TEXT DEFAULT 'none'");
                        return;
                    } catch (SQLiteException e) {
                        // A failure, for example when the column already exists, is printed and
                        // ignored. onUpgrade then returns normally, so the version is still
                        // recorded as 3.
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Records a confirmed purchase for the row whose id is i. j and j2 go to buytime and
     * expiretime, sendtoserver is set to the text "1", and str replaces bazartime, so a null str
     * clears it.
     */
    public final void updateBuyTimes(int i, long j, long j2, String str) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("buytime", Long.valueOf(j));
        contentValues.put("expiretime", Long.valueOf(j2));
        // Written as text because sendtoserver is a TEXT column; updateSendToServer is the method
        // that can store any other value.
        contentValues.put("sendtoserver", "1");
        contentValues.put("bazartime", str);
        writableDatabase.update("BuyDatabase", contentValues, "id =? ", new String[]{String.valueOf(i)});
    }

    /**
     * Sets only sendtoserver for row i, with the values built by ContentValuesFactory.create keyed
     * by sendtoserver. The column is TEXT, so the string is stored exactly as passed.
     */
    public final void updateSendToServer(int i, String str) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.update("BuyDatabase", ContentValuesFactory.create("sendtoserver", str), "id =? ", new String[]{String.valueOf(i)});
    }

    /**
     * Overwrites the six nutrition columns of user i. The values go in pairs to
     * TextFormatter.putFloatPair with the keys suger/carb, salt/fat and fiber/protein; every other
     * column keeps its value.
     */
    public final void updateNutrition(int i, float f, float f2, float f3, float f4, float f5, float f6) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        TextFormatter.putFloatPair(f, contentValues, "suger", f2, "carb");
        TextFormatter.putFloatPair(f3, contentValues, "salt", f4, "fat");
        TextFormatter.putFloatPair(f5, contentValues, "fiber", f6, "protein");
        writableDatabase.update("user_table", contentValues, "id =? ", new String[]{String.valueOf(i)});
    }

    /**
     * Passes f to f5 for the keys doreGardan, doreKamar, doreBasan, doreBazo and doreRan of user
     * i; the first four go through TextFormatter.putFloatPair. These columns are INTEGER in
     * user_table, and getUserRecords reads them with getInt, so a value such as 80.5 comes back as
     * 80. doreMoch is not touched.
     */
    public final void updateBodyMeasures(int i, float f, float f2, float f3, float f4, float f5) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        TextFormatter.putFloatPair(f, contentValues, "doreGardan", f2, "doreKamar");
        TextFormatter.putFloatPair(f3, contentValues, "doreBasan", f4, "doreBazo");
        contentValues.put("doreRan", Float.valueOf(f5));
        writableDatabase.update("user_table", contentValues, "id =? ", new String[]{String.valueOf(i)});
    }

    /**
     * Replaces the image text of user i, using values built by ContentValuesFactory.create.
     * getUserRecords returns whatever is stored here, and insertUser starts the column at "none".
     */
    public final void updateImage(int i, String str) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.update("user_table", ContentValuesFactory.create("image", str), "id =? ", new String[]{String.valueOf(i)});
    }

    /**
     * Rewrites the editable profile fields of user i: name from str, i2 jensiyat, i3 age, f
     * weight, i4 height, i5 userSelected, i6 to i10 doreKamar, doreBasan, doreRan, doreBazo and
     * doreGardan, and i11 reng. Unlike updateUserMetrics it leaves activity and the nutrition
     * columns alone, and unlike insertUser it lets the caller set userSelected.
     */
    public final void updateUserProfile(int i, String str, int i2, int i3, float f, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues createWithValue = ContentValuesFactory.create("name", str);
        createWithValue.put("jensiyat", Integer.valueOf(i2));
        createWithValue.put("age", Integer.valueOf(i3));
        createWithValue.put("weight", Float.valueOf(f));
        createWithValue.put("height", Integer.valueOf(i4));
        createWithValue.put("userSelected", Integer.valueOf(i5));
        createWithValue.put("doreKamar", Integer.valueOf(i6));
        createWithValue.put("doreBasan", Integer.valueOf(i7));
        createWithValue.put("doreRan", Integer.valueOf(i8));
        createWithValue.put("doreBazo", Integer.valueOf(i9));
        createWithValue.put("doreGardan", Integer.valueOf(i10));
        createWithValue.put("reng", Integer.valueOf(i11));
        writableDatabase.update("user_table", createWithValue, "id =? ", new String[]{String.valueOf(i)});
    }
}
