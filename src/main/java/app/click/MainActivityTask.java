/*
 * Runs one of four jobs on a MainActivity, picked by the mode given to the constructor. Mode 0
 * bumps a usage counter and, when marketHelper.whichMyket is "my", schedules the mode 3 purchase
 * check on backgroundHandler. It then downloads the food list if the local foods table is empty
 * and the network is up, and copies user-created foods from an older database once, guarded by the
 * migration_done preference. Mode 1 shows the first-time guide and mode 2 calls startDelayedTask.
 * Every other mode looks for a purchase not yet sent to the server and shows a dialog with its
 * token.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapters.UiHelper;
import app.database.AppDatabaseHelper;
import app.database.FoodDatabase;
import app.food.FoodDatabaseSync;
import app.food.FoodProgressTask;
import app.migration.DataFormatter;
import model.BuyRecord;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import java.util.ArrayList;

public final class MainActivityTask implements Runnable {

    public final MainActivity activity;
    /**
     * Chooses the branch in run; 0, 1 and 2 are explicit and any other value runs the purchase
     * check.
     */
    public final int mode;

    public MainActivityTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity a = this.activity;
        switch (mode) {
            case 0: {
                MainActivity instance = a;
                // The counter is incremented on every mode 0 run, before any of the checks below.
                instance.chartRenderer.incrementTrackerCounter("COL_MAINCOUNT");
                if ("my".equals(instance.marketHelper.whichMyket)) {
                    // The purchase check is posted rather than run inline, so it executes later
                    // through backgroundHandler while this method carries on.
                    instance.backgroundHandler.post(new MainActivityTask(instance, 3));
                }
                FoodDatabase foodDatabase = new FoodDatabase(instance, 1);
                SQLiteDatabase readableDatabase = foodDatabase.getReadableDatabase();
                Cursor cursor = readableDatabase.rawQuery("SELECT COUNT(*) FROM foods", null);
                // foodsEmpty is true both when the cursor has no row and when COUNT(*) is 0; a
                // count of 250, for example, makes it false and skips the download.
                boolean foodsEmpty = !(cursor.moveToFirst() && cursor.getInt(0) != 0);
                cursor.close();
                foodDatabase.close();
                // Download the food list when the local table is still empty
                if (foodsEmpty) {
                    // A missing token preference yields an empty string, which is passed to the
                    // sync as is.
                    String token = instance.getSharedPreferences("token", 0).getString("token", "");
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) instance.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    // Without a connected network the download is skipped; the table stays empty,
                    // so the next mode 0 run checks again.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        new FoodDatabaseSync(instance, token, new FoodProgressTask(2, instance)).startSync();
                    }
                }
                // One-time copy of user-created foods from the old database
                Context applicationContext = instance.getApplicationContext();
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("app_prefs", 0);
                // Once migration_done is true, this whole block is skipped on later runs.
                if (!sharedPreferences.getBoolean("migration_done", false)) {
                    if (applicationContext.getDatabasePath("kingassetsnew.db").exists()) {
                        FoodDatabase oldDatabase = null;
                        AppDatabaseHelper newDatabase = null;
                        // transactionOpen is true only while copyFoods runs inside the open
                        // transaction; if copyFoods throws, the finally block ends the transaction
                        // without setTransactionSuccessful, which rolls the copied rows back.
                        boolean transactionOpen = false;
                        // migrated decides whether migration_done is saved; it stays false when an
                        // exception interrupts the copy or the commit, so the copy is tried again
                        // on the next mode 0 run.
                        boolean migrated = false;
                        try {
                            oldDatabase = new FoodDatabase(applicationContext, 0);
                            newDatabase = new AppDatabaseHelper(applicationContext, 2);
                            ArrayList list = oldDatabase.getUserCreatedFoodSummaries();
                            Log.i("DataMigrator",
                                    "\u062a\u0639\u062f\u0627\u062f \u063a\u0630\u0627\u0647\u0627\u06cc \u0633\u0627\u062e\u062a\u0647\u200c\u0634\u062f\u0647 \u062a\u0648\u0633\u0637 \u06a9\u0627\u0631\u0628\u0631 \u062f\u0631 \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u0642\u062f\u06cc\u0645\u06cc: "
                                    + list.size());
                            if (list.isEmpty()) {
                                // An old database with no user-created foods counts as migrated
                                // and needs no transaction.
                                migrated = true;
                            } else {
                                newDatabase.getWritableDatabase().beginTransaction();
                                transactionOpen = true;
                                DataFormatter.copyFoods(list, oldDatabase, newDatabase);
                                // Cleared before committing, so a failure in the commit below is
                                // not followed by a second endTransaction in finally.
                                transactionOpen = false;
                                try {
                                    SQLiteDatabase writableDatabase = newDatabase.getWritableDatabase();
                                    // Marking success before endTransaction is what makes SQLite
                                    // commit the copied rows instead of discarding them.
                                    writableDatabase.setTransactionSuccessful();
                                    writableDatabase.endTransaction();
                                    migrated = true;
                                } catch (Exception e) {
                                    Log.e("DataMigrator",
                                            "\u067e\u0627\u06cc\u0627\u0646 transaction \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f.",
                                            e);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("DataMigrator",
                                    "\u0645\u0647\u0627\u062c\u0631\u062a \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f \u0648 \u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u0628\u0639\u062f\u06cc \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                                    e);
                        } finally {
                            // Roll back when copying failed inside the transaction
                            if (transactionOpen) {
                                try {
                                    newDatabase.getWritableDatabase().endTransaction();
                                } catch (Exception e) {
                                    Log.e("DataMigrator",
                                            "\u067e\u0627\u06cc\u0627\u0646 transaction \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f.",
                                            e);
                                }
                            }
                            // Each database is closed in its own try, so a failure closing one
                            // still lets the other be closed.
                            if (oldDatabase != null) {
                                try {
                                    oldDatabase.close();
                                } catch (Exception e) {
                                    Log.e("DataMigrator",
                                            "\u0628\u0633\u062a\u0646 \u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u0642\u062f\u06cc\u0645\u06cc \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f.",
                                            e);
                                }
                            }
                            if (newDatabase != null) {
                                try {
                                    newDatabase.close();
                                } catch (Exception e) {
                                    Log.e("DataMigrator", "closing new database failed", e);
                                }
                            }
                        }
                        if (migrated) {
                            // apply saves the flag asynchronously; the method returns without
                            // waiting for the write.
                            sharedPreferences.edit().putBoolean("migration_done", true).apply();
                            Log.i("DataMigrator",
                                    "\u0645\u0647\u0627\u062c\u0631\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.");
                        }
                        // Returns here whether or not the copy succeeded; only the flag records
                        // the outcome.
                        return;
                    }
                    Log.i("DataMigrator",
                            "\u062f\u06cc\u062a\u0627\u0628\u06cc\u0633 \u0642\u062f\u06cc\u0645\u06cc \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0646\u06cc\u0633\u062a\u061b \u0686\u06cc\u0632\u06cc \u0628\u0631\u0627\u06cc \u0645\u0647\u0627\u062c\u0631\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.");
                    // No old database file means nothing to copy, so the flag is set at once and
                    // this check never runs again.
                    sharedPreferences.edit().putBoolean("migration_done", true).apply();
                }
                return;
            }
            case 1:
                MainActivity instance2 = a;
                try {
                    instance2.showFirstTimeGuide();
                    return;
                } catch (Exception e2) {
                    Log.e("MainActivity", "showGuide failed", e2);
                    // If showing the guide throws, the error is logged and finishOnboarding runs
                    // in its place.
                    instance2.finishOnboarding();
                    return;
                }
            case 2:
                MainActivity instance3 = a;
                instance3.startDelayedTask();
                return;
            default:
                MainActivity instance4 = a;
                // A Dialog needs a live window, so nothing is shown once the activity is finishing
                // or destroyed; because of short-circuiting, purchases is refreshed from
                // fifthListener only when both checks pass.
                if (!instance4.isFinishing() && !instance4.isDestroyed() && (instance4.purchases = instance4.fifthListener.getBuyRecords()).size() > 0) {
                    for (int i = 0; i < instance4.purchases.size(); i++) {
                        // Only a record whose sendToServer is the string "0" triggers the dialog,
                        // and the method returns after the first such record, so each run shows at
                        // most one dialog.
                        if ("0".equals(((BuyRecord) instance4.purchases.get(i)).sendToServer)) {
                            String str = ((BuyRecord) instance4.purchases.get(i)).buyToken;
                            Dialog dialog = new Dialog(instance4);
                            // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                            // the dialog's content view is set.
                            dialog.requestWindowFeature(1);
                            UiHelper.setupDialog(dialog, R.layout.dialog_kharid_anjam_nashod, -2, -2, android.R.color.transparent);
                            View findViewById = dialog.findViewById(R.id.rl_dialog_page1);
                            RelativeLayout relativeLayout = (RelativeLayout) findViewById;
                            View findViewById2 = dialog.findViewById(R.id.tayidiye_kharid);
                            LinearLayout linearLayout = (LinearLayout) findViewById2;
                            View findViewById3 = dialog.findViewById(R.id.txt_taeediye_kharid);
                            TextView textView = (TextView) findViewById3;
                            View findViewById4 = dialog.findViewById(R.id.txt_token_show);
                            TextView textView2 = (TextView) findViewById4;
                            // 8 and 0 are View.GONE and View.VISIBLE: the first page is hidden and
                            // the confirmation panel is shown.
                            relativeLayout.setVisibility(8);
                            linearLayout.setVisibility(0);
                            // The purchase token is placed between fixed text fragments exactly as
                            // it is stored in the BuyRecord.
                            StringBuilder sb = new StringBuilder(" ");
                            sb.append("است ");
                            sb.append(str);
                            sb.append(" تو");
                            sb.append("کن خر");
                            sb.append("ید شما ");
                            textView2.setText(sb.toString());
                            // A tap on the confirm text is handled by a MainMenuClickListener in
                            // mode 2 for the same activity.
                            MainMenuClickListener main = new MainMenuClickListener(instance4, 2);
                            textView.setOnClickListener(main);
                            dialog.show();
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
