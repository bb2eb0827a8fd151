/*
 * Launch screen that decides where the user goes next. onCreate opens the local database helpers
 * and decrypts name46 with a key from the "token" preferences. It reads the saved token, refresh
 * token and backup state, and runs a one-time repair of null columns in BuyDatabase. It then
 * schedules a SplashTask or sends a TokenRequest. routeAfterCheck and startNextScreen choose among
 * Sabtenammm, MainActivity, OfflineEnter and an incomplete-backup dialog, based on the token, the
 * backup value and an offline launch counter kept in "buyInfo".
 */
package com.example.jazireh.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.tordevik.handlers.TrackerDbHelper;

import com.android.volley.toolbox.Volley;
import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.adapters.UiHelper;

import app.listeners.BaseActivity;

import model.BuyRecord;

import java.io.File;
import java.util.ArrayList;

import app.ui.handlers.ProfileDialogListener;
import app.ui.handlers.SplashTask;

import app.database.DatabaseHelper;
import app.database.CalorieDbHelper;

import backup.TokenRequest;
import backup.MultiCallback;

import app.network.ResponseHandler;

import app.actions.ContentValuesFactory;

public class SplashActivity extends BaseActivity {

    public DatabaseHelper backupHelper;
    /**
     * dbHelper (argument 0) is the helper queried for buy records. The one-time repair closes it
     * and replaces it, while backupHelper keeps argument 1.
     */
    public DatabaseHelper dbHelper;
    public CalorieDbHelper backupHelper2;
    public CalorieDbHelper backupHelper3;
    public TrackerDbHelper serverHelper;
    public SharedPreferences tokenPrefs;
    public SharedPreferences buyInfoPrefs;
    public TextView versionText;
    /**
     * The "" here is always overwritten in onCreate by getString with a null default. A null token
     * therefore means none was ever saved, and startNextScreen sends that user to Sabtenammm.
     */
    public String token = "";
    public String tokenRefresh = "";
    /**
     * These are the values startNextScreen handles: "" (never written) and "shod" both lead to
     * MainActivity, and "nashod" shows the incomplete-backup dialog. Any other value matches no
     * branch, so nothing is started.
     */
    public String backupValue = "";
    public String name46 = "";
    public ArrayList buyList = new ArrayList();
    public final ArrayList<BuyRecord> imageList = new ArrayList<>();
    public final ArrayList<BuyRecord> allFoodsList = new ArrayList<>();
    public final Handler uiHandler = new Handler();
    /**
     * This holds the most recently scheduled SplashTask. onStop cancels it and onRestart posts it
     * again with a fresh 1000 ms delay, so the chosen step still runs after the user returns.
     */
    public SplashTask retryTask;

    /**
     * A null token is checked first, so a missing token leads to Sabtenammm whatever the backup
     * state is.
     */
    public final void startNextScreen() {
        if (token == null) {
            startActivity(new Intent(SplashActivity.this, Sabtenammm.class));
        } else if (backupValue.equals("")) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else if (backupValue.equals("nashod")) {
            Dialog myDialog = new Dialog(SplashActivity.this);
            TextView questionTextView;
            Button confirmButton;
            Button cancelButton;
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The profile-delete dialog layout is reused, and its question text and both button
            // labels are overwritten below. ProfileDialogListener gets tag 0 on the cancel button
            // and 1 on the confirm button.
            UiHelper.setupDialog(myDialog, R.layout.dialog_profile_delete, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, android.R.color.transparent);
            questionTextView = (TextView) myDialog.findViewById(R.id.txt_dialogProfile_txt);
            confirmButton = (Button) myDialog.findViewById(R.id.btn_dialog_profileyes);
            cancelButton = (Button) myDialog.findViewById(R.id.btn_dialog_profileno);
            questionTextView.setText("شما یک بک اپگیری ناقص دارید، که در روند برنامه خلل ایجاد میکند. لطفا یک بک اپ موفق بگیرید.");
            confirmButton.setText("بک اپ گیری");
            cancelButton.setText("از اول شروع میکنم");
            cancelButton.setOnClickListener(new ProfileDialogListener(SplashActivity.this, 0));
            confirmButton.setOnClickListener(new ProfileDialogListener(SplashActivity.this, 1));
            myDialog.show();
        } else if (backupValue.equals("shod")) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        // Each helper is built with this activity and an integer argument. For example,
        // backupHelper2 and backupHelper3 differ only in passing 1 versus 0.
        backupHelper = new DatabaseHelper(SplashActivity.this, 1);
        backupHelper2 = new CalorieDbHelper(SplashActivity.this, 1);
        backupHelper3 = new CalorieDbHelper(SplashActivity.this, 0);
        serverHelper = new TrackerDbHelper(SplashActivity.this, 0);
        dbHelper = new DatabaseHelper(SplashActivity.this, 0);
        new WhichMyket(SplashActivity.this);

        name46 = getResources().getString(R.string.name46);
        // When "tokenp" is missing from the "token" preferences, decryptText returns "", and that
        // empty name46 is later handed to TokenRequest.
        name46 = decryptText(name46);
        tokenPrefs = getSharedPreferences("token", MODE_PRIVATE);
        // Both reads default to null, so a value that was never saved stays null. That null drives
        // the routing below and in startNextScreen.
        token = tokenPrefs.getString("token", null);
        tokenRefresh = tokenPrefs.getString("tokenr", null);
        // buyList is loaded before the repair below, so it holds the rows as they were before any
        // nulls were filled.
        buyList = dbHelper.getBuyRecords();

        // buyInfoPrefs must be reassigned here because decryptText, called just above, left it
        // pointing at the "token" file. Keep this step after that call.
        buyInfoPrefs = getSharedPreferences("backup", MODE_PRIVATE);
        backupValue = buyInfoPrefs.getString("value", "");

        // "buyDatabaseNulls" is empty until the repair stores "ok". The repair therefore runs
        // once, and again only if those preferences are cleared.
        String buyDatabaseNullsStatus = buyInfoPrefs.getString("buyDatabaseNulls", "");
        if (buyDatabaseNullsStatus.equals("")) {
            // One-time fill of missing column values in BuyDatabase rows
            DatabaseHelper buyHelper = dbHelper;
            ArrayList records = new ArrayList();
            // Columns are read by position 0 to 7, so changing the table's column order breaks
            // these reads. On an empty table moveToFirst leaves the cursor after the last row, so
            // the loop body never runs.
            Cursor cursor = buyHelper.getReadableDatabase().rawQuery("SELECT*FROM BuyDatabase", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                BuyRecord record = new BuyRecord();
                record.id = cursor.getInt(0);
                record.sku = cursor.getString(1);
                record.buyToken = cursor.getString(2);
                record.sendToServer = cursor.getString(3);
                record.whichMyket = cursor.getString(4);
                record.buyTime = cursor.getLong(5);
                record.expireTime = cursor.getLong(6);
                // Column 7 is read only when the helper's market equals "ba". Otherwise bazaarTime
                // is set to "", so only the "ba" case can trigger the bazartime update below.
                if (((String) buyHelper.market).equals("ba")) {
                    record.bazaarTime = cursor.getString(7);
                } else {
                    record.bazaarTime = "";
                }
                records.add(record);
                cursor.moveToNext();
            }
            cursor.close();
            if (records.size() > 0) {
                SQLiteDatabase myDB = buyHelper.getWritableDatabase();
                for (int i = 0; i < records.size(); i++) {
                    // Each record is matched by id. A null sendToServer is set to "0" in
                    // sendtoserver, and a null bazaarTime is set to "" in bazartime.
                    if (((BuyRecord) records.get(i)).sendToServer == null) {
                        myDB.update("BuyDatabase", ContentValuesFactory.create("sendtoserver", "0"),
                                "id =? ", new String[]{String.valueOf(((BuyRecord) records.get(i)).id)});
                    }
                    if (((BuyRecord) records.get(i)).bazaarTime == null) {
                        myDB.update("BuyDatabase", ContentValuesFactory.create("bazartime", ""),
                                "id =? ", new String[]{String.valueOf(((BuyRecord) records.get(i)).id)});
                    }
                }
            }
            // The helper is closed and dbHelper is rebuilt, so no later code uses the closed
            // instance.
            buyHelper.close();
            dbHelper = null;
            dbHelper = new DatabaseHelper(SplashActivity.this, 0);
            buyInfoPrefs = getSharedPreferences("backup", MODE_PRIVATE);
            SharedPreferences.Editor editor = buyInfoPrefs.edit();
            // Storing "ok" marks the repair as done. apply() writes it asynchronously.
            editor.putString("buyDatabaseNulls", "ok");
            editor.apply();
        }

        // Without a refresh token, SplashTask 0 runs after 1000 ms. With one, a null
        // getActiveNetworkInfo means no network, which leads to routeAfterCheck("main"). Otherwise
        // a TokenRequest carrying name46 is sent, handled by ResponseHandler 22 and MultiCallback
        // 17.
        if (tokenRefresh == null) {
            retryTask = new SplashTask(this, 0);
            uiHandler.postDelayed(retryTask, 1000);
        } else {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork == null) {
                routeAfterCheck("main");
            } else {
                if (tokenRefresh != null) {
                    TokenRequest jsonObjectRequest = new TokenRequest(this,
                            name46,
                            new ResponseHandler(22, this),
                            new MultiCallback(17, this));
                    // Volley.newRequestQueue creates and starts a new queue on each call, separate
                    // from the shared queue Sabtenammm uses.
                    Volley.newRequestQueue(SplashActivity.this).add(jsonObjectRequest);
                } else {
                    retryTask = new SplashTask(this, 1);
                    uiHandler.postDelayed(retryTask, 1000);
                }
            }
        }

        versionText = (TextView) findViewById(R.id.txt_splash_noskhe);
        WhichMyket marketHelper = new WhichMyket(SplashActivity.this);
        // The label shows the helper's version, then a space, then its whichMyket value.
        versionText.setText(marketHelper.version + " " + marketHelper.whichMyket);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (uiHandler != null) {
            // Removing the pending task stops it from firing while the activity is not visible.
            // onRestart re-posts it.
            uiHandler.removeCallbacks(retryTask);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (retryTask != null) {
            uiHandler.removeCallbacks(retryTask);
            uiHandler.postDelayed(retryTask, 1000);
        }
    }

    /**
     * The key is the "tokenp" entry of the "token" preferences. An empty key returns "" without
     * calling Code. This also repoints the shared buyInfoPrefs field at the "token" file, which is
     * why onCreate reassigns it afterwards.
     */
    public final String decryptText(String encryptedText) {
        SDB message = new SDB(SplashActivity.this);
        File tempFile = new File(Environment.getExternalStorageDirectory() + "/db", "temp");
        message.readLine(tempFile, 20);
        buyInfoPrefs = getSharedPreferences("token", MODE_PRIVATE);
        String serializedKey = buyInfoPrefs.getString("tokenp", "");
        Code encryptor = new Code();
        if (!serializedKey.equals("")) {
            return encryptor.decrypt(encryptedText, serializedKey);
        } else {
            return "";
        }
    }

    /**
     * "main" schedules SplashTask 2 after 1000 ms. Any other mode applies the offline counter in
     * "buyInfo": with lock false it goes straight to startNextScreen. With lock true, lastCheck 0
     * becomes 1, values 1 to 24 are incremented, and 25 or more open OfflineEnter. For example, a
     * stored 24 becomes 25 and proceeds, and the next locked launch opens OfflineEnter.
     */
    public final void routeAfterCheck(String networkMode) {
        if (networkMode.equals("main")) {
            retryTask = new SplashTask(this, 2);
            uiHandler.postDelayed(retryTask, 1000);
        } else {
            buyInfoPrefs = getSharedPreferences("buyInfo", MODE_PRIVATE);
            Boolean lock = buyInfoPrefs.getBoolean("lock", false);
            if (lock) {
                buyInfoPrefs = getSharedPreferences("buyInfo", MODE_PRIVATE);
                int lastCount = buyInfoPrefs.getInt("lastCheck", 0);
                if (lastCount == 0) {
                    buyInfoPrefs = getSharedPreferences("buyInfo", MODE_PRIVATE);
                    SharedPreferences.Editor k = buyInfoPrefs.edit();
                    k.putBoolean("lock", true);
                    k.putInt("lastCheck", 1);
                    k.apply();
                    startNextScreen();
                    Log.i("tomas", "splash 1 : 4");
                } else if (lastCount < 25) {
                    // When clock ends up true the lock is kept. When it is false the lock is
                    // cleared, so the next call skips the counter and goes straight to
                    // startNextScreen.
                    boolean clock = false;
                    if (buyList.size() > 0) {
                        for (int i = 0; i < buyList.size(); i++) {
                            clock = ((BuyRecord) buyList.get(i)).expireTime - System.currentTimeMillis() > 0;
                        }
                    }
                    buyInfoPrefs = getSharedPreferences("buyInfo", MODE_PRIVATE);
                    // The incremented count is computed from a fresh read, so it is stored whether
                    // the lock stays or is cleared.
                    int c = buyInfoPrefs.getInt("lastCheck", 0) + 1;
                    if (clock) {
                        buyInfoPrefs = getSharedPreferences("buyInfo", MODE_PRIVATE);
                        SharedPreferences.Editor k = buyInfoPrefs.edit();
                        k.putBoolean("lock", true);
                        k.putInt("lastCheck", c);
                        k.apply();
                        Log.i("tomas", "splash 1 : 5");
                    } else {
                        buyInfoPrefs = getSharedPreferences("buyInfo", MODE_PRIVATE);
                        SharedPreferences.Editor k = buyInfoPrefs.edit();
                        k.putBoolean("lock", false);
                        k.putInt("lastCheck", c);
                        k.apply();
                    }
                    startNextScreen();
                } else {
                    startActivity(new Intent(SplashActivity.this, OfflineEnter.class));
                }
            } else {
                startNextScreen();
            }
        }
    }
}
