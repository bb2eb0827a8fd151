/*
 * Builds the form fields for a Volley POST string request, and an integer mode chooses which
 * fields. Mode 0 sends two values read through the activity's readTokenValue plus the caller's
 * value. When the weekly deadline kept in the "update" preferences has passed, it also reads the
 * first row of the user_tracker table and adds its counters and several goal flags held on the
 * activity. Every other mode sends the same first pair plus the caller's value under "token". All
 * entries go into one params map owned by the request, so a second getParams call writes into the
 * same map. The listener and error listener passed in receive the server's reply.
 */
package app.click;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import app.adapters.UiHelper;
import app.database.DatabaseHelper;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.TrackerRecord;

/**
 * Volley asks this StringRequest for getParams and form-encodes the returned map as the body of
 * the POST.
 */
public final class SyncParamsRequest extends StringRequest {
    /**
     * Supplies resources, preferences, the database helper and the goal fields that mode 0 reads.
     */
    public final MainActivity activity;
    /**
     * Caller's value, sent as a body field: under the key from R.string.name14 in mode 0, and
     * under "token" in every other mode.
     */
    public final String value;
    /**
     * 0 selects the full sync with tracker counters; any other number falls to the default branch.
     */
    public final int mode;
    /**
     * Lives as long as the request; putting a key again replaces its value and never adds a second
     * entry.
     */
    public final HashMap params = new HashMap();

    public SyncParamsRequest(MainActivity mainActivity, String url, Response.Listener listener, Response.ErrorListener errorListener, String value, int mode) {
        // Method code 1 is Volley's POST, so the map from getParams travels in the request body.
        super(1, url, listener, errorListener);
        this.mode = mode;
        if (mode != 1) {
            this.activity = mainActivity;
            this.value = value;
        } else {
            this.activity = mainActivity;
            this.value = value;
        }
    }

    @Override
    public final Map getParams() {
        int requestMode = mode;
        String requestValue = value;
        MainActivity mainActivity = activity;
        switch (requestMode) {
            case 0: {
                HashMap map = params;
                // The key and the value of the first entry are both resource strings passed
                // through readTokenValue; the default branch opens with the same pair.
                String keyName = mainActivity.getResources().getString(R.string.name12);
                MainActivity mainInstance = MainActivity.instance;
                map.put(mainActivity.readTokenValue(keyName), mainActivity.readTokenValue(mainActivity.getResources().getString(R.string.name13)));
                params.put(mainActivity.readTokenValue(mainActivity.getResources().getString(R.string.name14)), requestValue);
                mainActivity.prefs = mainActivity.getSharedPreferences("update", 0);
                long currentTimeMillis = System.currentTimeMillis();
                // A missing trackerTime reads as 0, so on a fresh install the first call always
                // passes the weekly check.
                long trackerTime = mainActivity.prefs.getLong("trackerTime", 0L);
                // Tracker data is sent at most once a week
                if (currentTimeMillis > trackerTime) {
                    mainActivity.prefs = mainActivity.getSharedPreferences("update", 0);
                    SharedPreferences.Editor editor = mainActivity.prefs.edit();
                    // The deadline is written before the table is read: 604800000 ms = 7 × 24 ×
                    // 3600 × 1000, one week from now. An empty table therefore still pushes the
                    // next attempt a week away.
                    editor.putLong("trackerTime", System.currentTimeMillis() + 604800000);
                    editor.apply();
                    // Set as soon as the check passes, even if the table then has no rows and no
                    // counters follow.
                    params.put("userTrackerData", "bale");
                    DatabaseHelper databaseHelper = mainActivity.chartRenderer;
                    TrackerRecord tracker = null;
                    ((List) databaseHelper.market).clear();
                    // SELECT * is read by column position, 0 to 27, so every getInt and getString
                    // below depends on the column order of user_tracker.
                    Cursor cursor = databaseHelper.getReadableDatabase().rawQuery("SELECT*FROM user_tracker", null);
                    try {
                    // On an empty result moveToFirst leaves the cursor after the last row, so the
                    // loop body never runs.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        TrackerRecord row = new TrackerRecord();
                        row.id = cursor.getInt(0);
                        row.poshtibaniCount = cursor.getInt(1);
                        row.mainCount = cursor.getInt(2);
                        row.tordevikCount = cursor.getInt(3);
                        row.ashpaziCount = cursor.getInt(4);
                        row.fruitsCount = cursor.getInt(5);
                        row.damnoshCount = cursor.getInt(6);
                        row.giyahCount = cursor.getInt(7);
                        row.aragCount = cursor.getInt(8);
                        row.bimariCount = cursor.getInt(9);
                        row.chaleshCount = cursor.getInt(10);
                        row.regimeCount = cursor.getInt(11);
                        row.hadafCount = cursor.getInt(12);
                        row.expertSettingCount = cursor.getInt(13);
                        row.reportOfWeightCount = cursor.getInt(14);
                        row.valvirenCount = cursor.getInt(15);
                        row.drugsCount = cursor.getInt(16);
                        row.sportCount = cursor.getInt(17);
                        row.reportsCount = cursor.getInt(18);
                        row.foodsCount = cursor.getInt(19);
                        row.exersizeCount = cursor.getInt(20);
                        row.madaniCount = cursor.getInt(21);
                        row.hadafVazni = cursor.getString(22);
                        row.reportHadafCount = cursor.getInt(23);
                        row.hadafVarzeshi = cursor.getInt(24);
                        row.beKahesVaznKomakKonad = cursor.getInt(25);
                        row.backupCount = cursor.getInt(26);
                        row.bardari = cursor.getInt(27);
                        ((List) databaseHelper.market).add(row);
                        cursor.moveToNext();
                    }
                    } finally {
                        // The finally block closes the cursor even when a read inside the loop
                        // throws.
                        cursor.close();
                    }
                    // Only the first row is used. Any later rows are loaded into the list and then
                    // ignored.
                    if (((List) databaseHelper.market).size() > 0) {
                        tracker = (TrackerRecord) ((List) databaseHelper.market).get(0);
                    }
                    // With no row, both log lines and all counter fields are skipped, but
                    // userTrackerData and the new deadline remain.
                    if (tracker != null) {
                        // Each helper call logs the finished line and starts the next one
                        Log.i("jdoe",
                                UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(
                                UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(
                                UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(UiHelper.logIntAndNew(
                                new StringBuilder("COL_POSHTIBANICOUNT:"),
                                tracker.poshtibaniCount, "jdoe", "COL_MAINCOUNT:"), tracker.mainCount, "jdoe", "COL_DIABETCOUNT:"), tracker.tordevikCount,
                                "jdoe", "COL_ASHPAZICOUNT:"), tracker.ashpaziCount, "jdoe", "COL_FRUIYSCOUNT:"), tracker.fruitsCount,
                                "jdoe", "COL_DAMNOSHCOUNT:"), tracker.damnoshCount, "jdoe", "COL_GIYAHCOUNT:"), tracker.giyahCount,
                                "jdoe", "COL_ARAGCOUNT:"), tracker.aragCount, "jdoe", "COL_BIMARICOUNT:"), tracker.bimariCount, "jdoe",
                                "COL_CHALESHCOUNT:"), tracker.chaleshCount, "jdoe", "COL_REGIMECOUNT:"), tracker.regimeCount, "jdoe",
                                "COL_HADAFCOUNT:"), tracker.hadafCount, "jdoe", "COL_EXPERTSETTINGCOUNT:"), tracker.expertSettingCount, "jdoe",
                                "COL_REPORTOFWEIGHTCOUNT:"), tracker.reportOfWeightCount, "jdoe", "COL_GHAMSHOMARCOUNT:"), tracker.valvirenCount,
                                "jdoe", "COL_DRUGSCOUNT:"), tracker.drugsCount, "jdoe", "COL_SPORTCOUNT:"), tracker.sportCount, "jdoe",
                                "COL_REPORTCOUNT:"), tracker.reportsCount, "jdoe", "COL_FOODSCOUNT:"), tracker.foodsCount, "jdoe",
                                "COL_EXERSIZECOUNT:"), tracker.exersizeCount, "jdoe", "COL_MADANICOUNT:"), tracker.madaniCount, "jdoe",
                                "COL_HADAFVAZNITRACKER:").append(tracker.hadafVazni).toString());
                        // A second log line for the goal-related values of the same row.
                        Log.i("jdoe",
                                UiHelper.logIntAndNew(UiHelper.logIntAndNew(new StringBuilder("COL_REPORTHADAFCOUNT:"), tracker.reportHadafCount, "jdoe",
                                "COL_HADAFVARZESHITRACKER:"), tracker.hadafVarzeshi, "jdoe", "COL_BEKAHESHEVAZNKOMAKKONAD:")
                                .append(tracker.beKahesVaznKomakKonad).toString());
                        HashMap poshtibaniParams = params;
                        // Each call passes one tracker count, an empty string, the shared params
                        // map and a key name to UiHelper.appendToMap. These key strings are the
                        // field names the server receives, so renaming one changes the request.
                        UiHelper.appendToMap(new StringBuilder(), tracker.poshtibaniCount, "", poshtibaniParams, "poshtibaniCount");
                        HashMap mainParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.mainCount, "", mainParams, "mainCount");
                        HashMap tordevikParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.tordevikCount, "", tordevikParams, "tordevikCount");
                        HashMap ashpaziParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.ashpaziCount, "", ashpaziParams, "ashpaziCount");
                        HashMap fruitsParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.fruitsCount, "", fruitsParams, "fruitsCount");
                        HashMap damnoshParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.damnoshCount, "", damnoshParams, "damnoshCount");
                        HashMap giyahParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.giyahCount, "", giyahParams, "giyahCount");
                        HashMap aragParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.aragCount, "", aragParams, "aragCount");
                        HashMap bimariParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.bimariCount, "", bimariParams, "bimariCount");
                        HashMap chaleshParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.chaleshCount, "", chaleshParams, "chaleshCount");
                        HashMap regimeParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.regimeCount, "", regimeParams, "regimeCount");
                        HashMap hadafParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.hadafCount, "", hadafParams, "hadafCount");
                        HashMap expertSettingParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.expertSettingCount, "", expertSettingParams, "expertSettingCount");
                        HashMap reportOfWeightParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.reportOfWeightCount, "", reportOfWeightParams, "reportOfWeightCount");
                        HashMap valvirenParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.valvirenCount, "", valvirenParams, "valvirenCount");
                        HashMap drugsParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.drugsCount, "", drugsParams, "drugsCount");
                        HashMap sportParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.sportCount, "", sportParams, "sportCount");
                        HashMap reportsParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.reportsCount, "", reportsParams, "reportsCount");
                        HashMap foodsParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.foodsCount, "", foodsParams, "foodsCount");
                        HashMap exersizeParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.exersizeCount, "", exersizeParams, "exersizeCount");
                        HashMap madaniParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.madaniCount, "", madaniParams, "madaniCount");
                        // The flags sent come from the activity, not from the tracker row logged
                        // above: exerciseGoal 0 gives "0" and any other value gives "1".
                        String hadafvarzeshi = mainActivity.exerciseGoal == 0 ? "0" : "1";
                        // The activity's hadafStatus is sent as is; the row's hadafVazni is only
                        // logged.
                        params.put("hadafvazni", mainActivity.hadafStatus);
                        HashMap reportHadafParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.reportHadafCount, "", reportHadafParams, "reportHadafCount");
                        params.put("hadafVarzeshi", hadafvarzeshi);
                        // exerciseIncluded false gives "0", and true gives "1".
                        String bekaheshevazn = !mainActivity.exerciseIncluded ? "0" : "1";
                        params.put("beKahesVaznKomakKonad", bekaheshevazn);
                        HashMap backupParams = params;
                        UiHelper.appendToMap(new StringBuilder(), tracker.backupCount, "", backupParams, "backupCount");
                    }
                }
                // Read from the "update" preferences loaded above; a missing key reads as 0.
                long saleShowTime = mainActivity.prefs.getLong("salecodeTimeShow", 0L);
                if (saleShowTime == 0 && saleShowTime > System.currentTimeMillis()) {
                    params.put("saleOfferShow", "bale");
                } else {
                    params.put("saleOfferShow", "bale");
                }
                // Returns the field map itself rather than a copy, so the request and Volley share
                // one map.
                return this.params;
            }
            default: {
                // Every mode other than 0 lands here: the same readTokenValue pair as mode 0, then
                // the caller's value under "token". No preferences or database are touched.
                HashMap defaultMap = params;
                String defaultKeyName = mainActivity.getResources().getString(R.string.name12);
                MainActivity defaultInstance = MainActivity.instance;
                defaultMap.put(mainActivity.readTokenValue(defaultKeyName), mainActivity.readTokenValue(mainActivity.getResources().getString(R.string.name13)));
                params.put("token", requestValue);
                return params;
            }
        }
    }
}
