/*
 * Runs the backup screen. It shows progress while a backup is written to the server or an existing
 * backup is read back, and it parses the ';'-separated lines such backups are made of. onCreate
 * wires the views and click listeners and, when online, calls startBackupRequest, which queues a
 * TokenRequest if a token is stored. After that, results arrive through onTaskResult, which
 * advances or repeats a step by posting a BackupTask on the shared handler. The fields mode,
 * subMode, stepIndex and retryCount hold that flow's state, and the static parsers turn one line
 * into a model object, or null when it has too few fields.
 */
package com.example.jazireh.Backup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.tordevik.handlers.BackupSummary;
import app.tordevik.handlers.TrackerDbHelper;

import app.network.ResponseHandler;

import androidx.core.content.ContextCompat;

import backup.BackupClickListener;
import backup.BackupTask;
import backup.TokenRequest;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.example.jazireh.R;
import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.NetworkUtils;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.login.Sabtenammm;

import app.listeners.BaseActivity;

import app.ui2.EditTextHelper;

import model.BackupFull;
import model.FoodEntry;
import model.GoalEntry;
import model.UserProfile;
import model.WaterRecord;
import model.WeightRecord;

import java.io.File;

import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.database.FoodDatabase;

import callback.ErrorHandler;
import app.network.SharedRequestQueue;

/**
 * Activity that hands itself to BackupClickListener, BackupTask, TokenRequest and the response and
 * error handlers, each built with an integer code. The flow state lives in public fields rather
 * than being passed along as arguments.
 */
public class BackupActivity extends BaseActivity {

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so every posted BackupTask runs there alongside UI updates.
     */
    public final Handler handler = new Handler();
    /**
     * The most recently posted BackupTask. Calling removeCallbacks(runnable) before each new post
     * keeps at most one step queued, and onStop removes it so no step runs after the screen stops.
     */
    public BackupTask runnable;
    public BackupActivity self;

    public ImageView titleImage;
    public CardView interCard;
    public DatabaseHelper backupCounter;
    public TextView statusText, writeButton, readButton, loadText, percentText, retryButton;
    public TextRoundCornerProgressBar loadProgressBar;
    public LinearLayout loadingLayout;
    public ProgressBar loadingBar;

    /**
     * Replaced in onCreate by the stored value, which is null when none was saved.
     * startBackupRequest tests only for null, so an empty stored string would still send a
     * request.
     */
    public String token="";
    public TrackerDbHelper hastRequest, tokenRequest, dataRequest;
    public FoodDatabase uploadTask;
    public SharedPreferences prefs;

    public PersianCalendar calendar;
    /**
     * Filled from resources in onCreate and passed through decryptText, so each message ends up
     * empty when no "tokenp" key is stored.
     */
    public String msgPrepare = "";
    public String msgReading = "";
    public String msgDone = "";
    public String msgFailed = "";
    public String msgRetry = "";
    public String msgHast = "";
    public String msgNist = "";
    public String msgWriting = "";
    public String msgConnect = "";

    /**
     * onTaskResult compares mode with "write" and "read" and subMode with "hast" and "nist". Any
     * other mode makes a result fall through without effect unless retries are exhausted.
     */
    public String mode = "";
    public String subMode = "";
    /**
     * Cleared to empty when a flow completes and when it fails for good.
     */
    public String pendingPath = "";
    public static final int ZERO = 0;
    /**
     * Retries happen only while this is below 3. onTaskResult resets it to 0 on each success, and
     * startBackupRequest sets it to 3 to jump straight to the final failure branch.
     */
    public int retryCount = 0;

    /**
     * Position within the current flow. In write mode onTaskResult increments it on success before
     * choosing the next task; in read mode onTaskResult only reads it and never changes it.
     */
    public int stepIndex = 0;
    /**
     * While true, onResume does not auto-retry. In this code it is set to false only when a read
     * finishes.
     */
    public boolean syncing = false;

    public CalorieDbHelper backupWriter;
    public CalorieDbHelper backupReader;
    public String launchSource = "";
    /**
     * When true and the screen was launched from login, onStop erases the stored token.
     */
    public boolean clearTokenOnStop = true;

    /**
     * Decrypted in onCreate like the messages, so both labels are empty without a stored key.
     */
    public String labelFirst = "";
    public String labelSecond = "";

    @Override
    public final void onBackPressed() {
        if (launchSource.equals("login")) {
            Intent intent = new Intent(this, Sabtenammm.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the screen in a fixed order: helpers and decrypted texts first, then views, token and
     * listeners, and last the network check. The order matters because startBackupRequest and the
     * offline branch both touch the views found above.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);

        backupCounter = new DatabaseHelper(this, 1);
        // Bumps the COL_BACKUPCOUNT counter once per onCreate, so a recreation such as a rotation
        // counts again.
        backupCounter.incrementTrackerCounter("COL_BACKUPCOUNT");

        backupWriter = new CalorieDbHelper(this, 1);
        backupReader = new CalorieDbHelper(this, 0);
        hastRequest = new TrackerDbHelper(this, 0);
        tokenRequest = new TrackerDbHelper(this, 2);
        dataRequest = new TrackerDbHelper(this, 3);
        uploadTask = new FoodDatabase(this, 0);

        self = this;
        calendar = new PersianCalendar();

        // Each string is loaded here and then passed through decryptText below. A message is only
        // usable text after that second step.
        msgPrepare = getResources().getString(R.string.name37);
        msgReading = getResources().getString(R.string.name43);
        msgDone = getResources().getString(R.string.name39);
        msgFailed = getResources().getString(R.string.name40);
        msgConnect = getResources().getString(R.string.name41);
        msgRetry = getResources().getString(R.string.name51);
        msgHast = getResources().getString(R.string.name52);
        msgNist = getResources().getString(R.string.name53);
        msgWriting = getResources().getString(R.string.name54);

        // Every decryptText call rereads the "token" preferences for its key, so all nine messages
        // and both labels become empty together when no key is stored.
        labelFirst = decryptText(getResources().getString(R.string.name12));
        labelSecond = decryptText(getResources().getString(R.string.name13));
        msgPrepare = decryptText(msgPrepare);
        msgReading = decryptText(msgReading);
        msgDone = decryptText(msgDone);
        msgFailed = decryptText(msgFailed);
        msgConnect = decryptText(msgConnect);
        msgRetry = decryptText(msgRetry);
        msgHast = decryptText(msgHast);
        msgNist = decryptText(msgNist);
        msgWriting = decryptText(msgWriting);

        // Replaces the translucent status bar with a solid one in the app's green.
        Window windowStatus = getWindow();
        windowStatus.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        windowStatus.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        windowStatus.setStatusBarColor(getResources().getColor(R.color.green_new));

        titleImage = findViewById(R.id.img_backup_title);
        interCard = findViewById(R.id.cv_backup_inter);
        statusText = findViewById(R.id.txt_backup_vaziyat);
        writeButton = findViewById(R.id.txt_backup_write);
        readButton = findViewById(R.id.txt_backup_read);
        loadText = findViewById(R.id.txt_backup_txtLoad);
        percentText = findViewById(R.id.txt_backup_perc);
        loadProgressBar = findViewById(R.id.rpb_backup_load);
        loadingLayout = findViewById(R.id.ln_backup_loading);
        loadingBar = findViewById(R.id.pb_backup_loading);
        retryButton = findViewById(R.id.txt_backup_retry);

        // getString with a null default leaves token null when nothing was saved, which sends
        // startBackupRequest down its no-request branch.
        prefs = getSharedPreferences("token", 0);
        token = prefs.getString("token", null);
        // Logs only whether a token exists, never its value.
        Log.i("backup_log", "token 1 : " + (token != null));

        try {
            // Reads the "where" extra; the value "login" changes back navigation, the write
            // button, interCard and token clearing on stop.
            launchSource = getIntent().getStringExtra("where");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(this)
                .load(R.drawable.img_backup)
                .into(titleImage);

        // The four listeners differ only by the integer code they are built with and all receive
        // this activity.
        writeButton.setOnClickListener(new BackupClickListener(this, 0));
        readButton.setOnClickListener(new BackupClickListener(this, 1));
        interCard.setOnClickListener(new BackupClickListener(this, 2));

        // Both actions stay disabled until a flow completes or fails for good; onTaskResult turns
        // them back on in those branches.
        readButton.setClickable(false);
        writeButton.setClickable(false);

        retryButton.setOnClickListener(new BackupClickListener(this, 3));

        // When opened from login, the write button is greyed and left disabled.
        if (launchSource.equals("login")) {
            writeButton.setBackgroundColor(ContextCompat.getColor(this, R.color.new_grey_btn));
            writeButton.setClickable(false);
        }

        // Offline, no request is made. The retry button is shown instead, and onResume clicks it
        // once the device is back online.
        if (NetworkUtils.isOnline(this)) {
            startBackupRequest();
        } else {
            loadingBar.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("لطفا اتصال به اینترنت را بررسی کنید");
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Auto-retries when the retry button is showing, no read is syncing and the network is up.
        // performClick runs the same listener a tap would.
        if (retryButton.getVisibility() == View.VISIBLE && !syncing) {
            if (NetworkUtils.isOnline(this)) {
                retryButton.performClick();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Drops any queued step so it cannot run while the screen is not visible.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // Putting null for a key removes it, so a later getString("token", null) returns null and
        // the next start sends no request.
        if (launchSource.equals("login") && clearTokenOnStop) {
            prefs = getSharedPreferences("token", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("token", null);
            editor.apply();
        }
    }

    // Decrypts the given text with the key stored under "tokenp"; empty when no key is stored.
    public final String decryptText(String encryptedText) {
        File sdCard = new File(Environment.getExternalStorageDirectory() + "/db");
        File gpxFile = new File(sdCard, "temp");
        SDB sdb = new SDB(this);
        sdb.readLine(gpxFile, 20);

        // Reassigns the shared prefs field to the "token" file as a side effect, so callers should
        // not rely on prefs pointing elsewhere after this call.
        prefs = getSharedPreferences("token", 0);
        String tcode = prefs.getString("tokenp", "");
        Code code = new Code();
        // With an empty key no decryption is attempted and every caller gets an empty string.
        if (!tcode.equals("")) {
            return code.decrypt(encryptedText, tcode);
        }
        return "";
    }

    /**
     * The scale is fixed at 100, so max is really a percentage: 42f fills 42% of the bar, and text
     * is shown beside it unchanged.
     */
    public final void updateProgress(float max, String text) {
        loadProgressBar.setMax(100);
        loadProgressBar.setProgress(max);
        percentText.setText(text);
    }

    public final void startBackupRequest() {
        // Hides retry while a request is in flight.
        retryButton.setVisibility(View.GONE);

        if (token != null) {
            // The request carries msgConnect and this activity. Its reply goes to ResponseHandler
            // code 4 and its error to ErrorHandler code 28, both built on this activity.
            TokenRequest writeRequest = new TokenRequest(this, msgConnect, new ResponseHandler(4, this), new ErrorHandler(28, this));
            SharedRequestQueue.get(this).add(writeRequest);
        } else {
            // With no token, no request is sent. With retryCount at 3 this failed result goes
            // straight to the final failure message, which enables the buttons again.
            retryCount = 3;
            stepIndex = 3;
            loadingBar.setVisibility(View.GONE);
            onTaskResult(false);
        }
    }

    /**
     * Drives both flows from one result. A write success advances stepIndex and posts the task for
     * the new step, and a read success posts the task for the current step. A failure reposts the
     * current step's task while retryCount is below 3, and otherwise shows the final failure
     * message. Progress rises 14 points per step, from 14 to 84, then 100 at the end.
     */
    public final void onTaskResult(boolean success) {
        if (success) {
            // Write steps after the increment: stepIndex 1 to 6 post tasks 11, 12, 13, 14, 0 and 1
            // with progress 14 to 84, and stepIndex 7 posts task 2 and finishes. Example: a
            // success at stepIndex 2 makes it 3, sets 42% and posts task 13.
            if (mode.equals("write")) {
                retryCount = 0;
                stepIndex++;

                if (stepIndex == 1) {
                    updateProgress(14f, " 14 درصد ");
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    // Each branch repeats one pattern: set the bar, drop the pending runnable,
                    // then post the next task at once with post rather than postDelayed.
                    handler.post(runnable = new BackupTask(BackupActivity.this, 11));

                } else if (stepIndex == 2) {
                    updateProgress(28f, " 28 درصد ");
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    handler.post(runnable = new BackupTask(BackupActivity.this, 12));

                } else if (stepIndex == 3) {
                    updateProgress(42f, " 42 درصد ");
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    handler.post(runnable = new BackupTask(BackupActivity.this, 13));

                } else if (stepIndex == 4) {
                    updateProgress(56f, " 56 درصد ");
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    handler.post(runnable = new BackupTask(BackupActivity.this, 14));

                } else if (stepIndex == 5) {
                    updateProgress(70f, " 70 درصد ");
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    handler.post(runnable = new BackupTask(BackupActivity.this, 0));

                } else if (stepIndex == 6) {
                    updateProgress(84f, " 84 درصد ");
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    handler.post(runnable = new BackupTask(BackupActivity.this, 1));

                } else if (stepIndex == 7) {
                    // The last write step shows 100%, sets the success texts, recolours both
                    // buttons and re-enables them.
                    updateProgress(100f, " 100 درصد ");
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    handler.post(runnable = new BackupTask(BackupActivity.this, 2));

                    loadText.setText("با موفقیت انجام شد");
                    statusText.setText("شما یک بک آپ در سرور جزیره دارید");
                    readButton.setClickable(true);
                    writeButton.setBackgroundColor(Color.parseColor("#59eb83"));
                    readButton.setBackgroundColor(Color.parseColor("#59eb83"));

                    // Records the completion date as a short Shamsi string under "date" in the
                    // "lastUpdate" preferences.
                    String dateStr = calendar.getCurrentShamsiShort();
                    prefs = getSharedPreferences("lastUpdate", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("date", dateStr);
                    editor.apply();

                    pendingPath = "";
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    writeButton.setClickable(true);
                    readButton.setClickable(true);
                }

            } else if (mode.equals("read")) {
                retryCount = 0;

                if (subMode.equals("hast")) {
                    if (stepIndex == 0) {
                        updateProgress(14f, " 14 درصد ");
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 3));

                    } else if (stepIndex == 1) {
                        updateProgress(28f, " 28 درصد ");
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 4));

                    } else if (stepIndex == 2) {
                        updateProgress(42f, " 42 درصد ");
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 5));

                    } else if (stepIndex == 3) {
                        updateProgress(56f, " 56 درصد ");
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 6));

                    } else if (stepIndex == 4) {
                        updateProgress(70f, " 70 درصد ");
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 7));

                    } else if (stepIndex == 5) {
                        updateProgress(84f, " 84 درصد ");
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 8));

                    } else if (stepIndex == 6) {
                        updateProgress(100f, " 100 درصد ");
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 9));

                    } else if (stepIndex == 7) {
                        // Marks the read as done by writing "shod" under "value" in the "backup"
                        // preferences. It also clears syncing, which lets onResume auto-retry
                        // again.
                        prefs = getSharedPreferences("backup", 0);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("value", "shod");
                        syncing = false;
                        editor.apply();

                        loadText.setText("با موفقیت انجام شد");
                        // Only a login-launched screen reveals interCard, whose listener was
                        // attached with code 2 in onCreate.
                        if (launchSource.equals("login")) {
                            interCard.setVisibility(View.VISIBLE);
                        }
                        writeButton.setBackgroundColor(Color.parseColor("#59eb83"));
                        readButton.setBackgroundColor(Color.parseColor("#59eb83"));

                        pendingPath = "";
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        writeButton.setClickable(true);
                        readButton.setClickable(true);
                    }

                } else if (subMode.equals("nist")) {
                    // With subMode "nist", a success only shows a toast; progress and buttons are
                    // left as they are.
                    new CustomToast(this, "هیچ بک اپی یافت نشد", "den");
                }
            }

        } else {
            // Retry posts the current step's task again, the same one a success posted on reaching
            // that step. A failure at write stepIndex 3 therefore reposts task 13, and write
            // stepIndex 0 posts task 10. This method does not raise retryCount itself.
            if (retryCount < 3) {
                if (mode.equals("write")) {
                    if (stepIndex == 0) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 10));

                    } else if (stepIndex == 1) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 11));

                    } else if (stepIndex == 2) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 12));

                    } else if (stepIndex == 3) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 13));

                    } else if (stepIndex == 4) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 14));

                    } else if (stepIndex == 5) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 0));
                    }

                } else if (mode.equals("read")) {
                    if (stepIndex == 0) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 3));

                    } else if (stepIndex == 1) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 4));

                    } else if (stepIndex == 2) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 5));

                    } else if (stepIndex == 3) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 6));

                    } else if (stepIndex == 4) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 7));

                    } else if (stepIndex == 5) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        handler.post(runnable = new BackupTask(BackupActivity.this, 8));
                    }
                }
            } else {
                // Out of retries: show the failure message, reset the bar to 0% and re-enable both
                // buttons so a new attempt can start.
                loadText.setText("با موفقیت انجام نشد. لطفا اتصال به اینترنت را بررسی و دوباره تلاش کنید");
                pendingPath = "";
                updateProgress(0f, " 0 درصد ");
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                writeButton.setBackgroundColor(Color.parseColor("#59eb83"));
                readButton.setBackgroundColor(Color.parseColor("#59eb83"));
                writeButton.setClickable(true);
                readButton.setClickable(true);
            }
        }
    }

    // The parsers below read one ';'-separated backup line; they return null when the line has too few fields.
    public static BackupSummary parseSummary(BackupActivity activity, String data) {
        // Needs at least 8 fields, so a line with 7 returns null. getClass() throws
        // NullPointerException for a null activity, so a null argument fails before any parsing.
        activity.getClass();
        BackupSummary gtDetail = new BackupSummary();
        // String.split drops trailing empty strings. "1;a;;;;;;" therefore gives 2 fields and
        // returns null even though it has 8 positions.
        String[] tr1 = data.split(";");
        if (tr1.length <= 7) {
            gtDetail = null;
            return gtDetail;
        }
        // Numeric fields go through parseIntSafe, so a non-number becomes 0 rather than an
        // exception.
        gtDetail.id = parseIntSafe(tr1[0].trim());
        gtDetail.type = tr1[1].trim();
        gtDetail.userId = parseIntSafe(tr1[2].trim());
        gtDetail.khonValue = parseIntSafe(tr1[3].trim());
        gtDetail.kotahAsarValue = parseIntSafe(tr1[4].trim());
        gtDetail.bolandAsarValue = parseIntSafe(tr1[5].trim());
        gtDetail.date = tr1[6].trim();
        gtDetail.time = tr1[7].trim();
        return gtDetail;
    }

    /**
     * Needs at least 10 fields. userId uses Integer.parseInt directly, so a non-numeric second
     * field throws NumberFormatException to the caller, while the measurements fall back to 0F.
     * Field 8 is time and field 9 is date, the reverse of parseSummary's order.
     */
    public static WeightRecord parseSettings(BackupActivity activity, String data) {
        activity.getClass();
        WeightRecord gtSetting = new WeightRecord();
        String[] tr1 = data.split(";");
        if (tr1.length <= 9) {
            gtSetting = null;
            return gtSetting;
        }

        gtSetting.id = parseIntSafe(tr1[0].trim());
        gtSetting.userId = Integer.parseInt(tr1[1].trim());
        gtSetting.weight = parseFloatSafe(tr1[2].trim());
        gtSetting.butt = parseFloatSafe(tr1[3].trim());
        gtSetting.stomach = parseFloatSafe(tr1[4].trim());
        gtSetting.chest = parseFloatSafe(tr1[5].trim());
        gtSetting.leg = parseFloatSafe(tr1[6].trim());
        gtSetting.arm = parseFloatSafe(tr1[7].trim());
        gtSetting.time = tr1[8].trim();
        gtSetting.date = tr1[9].trim();
        return gtSetting;
    }

    /**
     * Needs at least 26 fields. userId and every number from field 9 on use the throwing Long,
     * Integer and Float parsers, so one malformed value fails the whole line instead of yielding
     * 0. Only id, the three weights and calorieChange fall back through the safe helpers.
     */
    public static GoalEntry parseDetail(BackupActivity activity, String data) {
        activity.getClass();
        GoalEntry gtSumDetail = new GoalEntry();
        String[] tr1 = data.split(";");
        if (tr1.length <= 25) {
            gtSumDetail = null;
            return gtSumDetail;
        }

        gtSumDetail.id = parseIntSafe(tr1[0].trim());
        gtSumDetail.userId = Integer.parseInt(tr1[1].trim());
        gtSumDetail.startWeight = parseFloatSafe(tr1[2].trim());
        gtSumDetail.endWeight = parseFloatSafe(tr1[3].trim());
        gtSumDetail.targetWeight = parseFloatSafe(tr1[4].trim());
        gtSumDetail.calorieChange = parseIntSafe(tr1[5].trim());
        gtSumDetail.startDate = tr1[6].trim();
        gtSumDetail.endDate = tr1[7].trim();
        gtSumDetail.description = tr1[8].trim();
        gtSumDetail.createdAt = Long.parseLong(tr1[9].trim());
        gtSumDetail.finishedAt = Long.parseLong(tr1[10].trim());
        gtSumDetail.deadline = Long.parseLong(tr1[11].trim());
        gtSumDetail.startTime = tr1[12].trim();
        gtSumDetail.endTime = tr1[13].trim();
        gtSumDetail.type = tr1[14].trim();
        gtSumDetail.active = Integer.parseInt(tr1[15].trim());
        gtSumDetail.achieved = Integer.parseInt(tr1[16].trim());
        gtSumDetail.details = tr1[17].trim();
        gtSumDetail.extraInfo = tr1[18].trim();
        gtSumDetail.remark = tr1[19].trim();
        gtSumDetail.amount = Integer.parseInt(tr1[20].trim());
        gtSumDetail.goalAmount = Integer.parseInt(tr1[21].trim());
        gtSumDetail.doneAmount = Integer.parseInt(tr1[22].trim());
        gtSumDetail.floatValue1 = Float.parseFloat(tr1[23].trim());
        gtSumDetail.floatValue2 = Float.parseFloat(tr1[24].trim());
        gtSumDetail.floatValue3 = Float.parseFloat(tr1[25].trim());
        return gtSumDetail;
    }

    /**
     * Needs at least 12 fields and parses every number with the throwing parsers. A malformed id,
     * percent, calory, userId or userCaloryId therefore propagates NumberFormatException.
     */
    public static FoodEntry parseItem(BackupActivity activity, String data) {
        activity.getClass();
        FoodEntry gtItem = new FoodEntry();
        String[] tr1 = data.split(";");
        if (tr1.length <= 11) {
            gtItem = null;
            return gtItem;
        }
        gtItem.id = Integer.parseInt(tr1[0].trim());
        gtItem.foodIds = tr1[1].trim();
        gtItem.foodNames = tr1[2].trim();
        gtItem.meal = tr1[3].trim();
        gtItem.percent = Integer.parseInt(tr1[4].trim());
        gtItem.calory = Float.parseFloat(tr1[5].trim());
        gtItem.date = tr1[6].trim();
        gtItem.time = tr1[7].trim();
        gtItem.gramEat = tr1[8].trim();
        gtItem.vahedEat = tr1[9].trim();
        gtItem.userId = Integer.parseInt(tr1[10].trim());
        gtItem.userCaloryId = Integer.parseInt(tr1[11].trim());

        return gtItem;
    }

    public static UserProfile parseProfile(BackupActivity activity, String data) {
        activity.getClass();
        UserProfile gtUserInfo = new UserProfile();
        String[] tr1 = data.split(";");

        // Profile lines need at least 38 fields before parsing starts.
        if (tr1.length <= 37) {
            gtUserInfo = null;
            return gtUserInfo;
        }

        // Fields 0 to 37 map in order, and every number goes through the safe helpers, so a
        // malformed field becomes 0 or 0F while the rest of the profile still loads.
        gtUserInfo.id = parseIntSafe(tr1[0]);
        gtUserInfo.name = tr1[1].trim();
        gtUserInfo.phone = tr1[2].trim();
        gtUserInfo.email = tr1[3].trim();
        gtUserInfo.jensiyat = parseIntSafe(tr1[4].trim());
        gtUserInfo.age = parseIntSafe(tr1[5].trim());
        gtUserInfo.weight = parseFloatSafe(tr1[6].trim());
        gtUserInfo.height = parseIntSafe(tr1[7].trim());
        gtUserInfo.activity = parseIntSafe(tr1[8].trim());
        gtUserInfo.userSelected = parseIntSafe(tr1[9].trim());
        gtUserInfo.doreKamar = parseIntSafe(tr1[10].trim());
        gtUserInfo.doreBasan = parseIntSafe(tr1[11].trim());
        gtUserInfo.doreRan = parseIntSafe(tr1[12].trim());
        gtUserInfo.doreMoch = parseIntSafe(tr1[13].trim());
        gtUserInfo.doreBazo = parseIntSafe(tr1[14].trim());
        gtUserInfo.doreGardan = parseIntSafe(tr1[15].trim());
        gtUserInfo.reng = parseIntSafe(tr1[16].trim());
        gtUserInfo.suger = parseFloatSafe(tr1[17].trim());
        gtUserInfo.carb = parseFloatSafe(tr1[18].trim());
        gtUserInfo.salt = parseFloatSafe(tr1[19].trim());
        gtUserInfo.fat = parseFloatSafe(tr1[20].trim());
        gtUserInfo.fiber = parseFloatSafe(tr1[21].trim());
        gtUserInfo.protein = parseFloatSafe(tr1[22].trim());
        gtUserInfo.mainuser = parseIntSafe(tr1[23].trim());
        gtUserInfo.hadafVazni = parseFloatSafe(tr1[24].trim());
        gtUserInfo.hadafVarzeshi = parseFloatSafe(tr1[25].trim());
        gtUserInfo.calorieInDay = parseFloatSafe(tr1[26].trim());
        gtUserInfo.hadafDoreKamar = parseFloatSafe(tr1[27].trim());
        gtUserInfo.hadafDoreBasan = parseFloatSafe(tr1[28].trim());
        gtUserInfo.hadafDoreBazo = parseFloatSafe(tr1[29].trim());
        gtUserInfo.hadafDoreRan = parseFloatSafe(tr1[30].trim());
        gtUserInfo.ekhtelafVazn = parseFloatSafe(tr1[31].trim());
        gtUserInfo.ekhtelafKamar = parseFloatSafe(tr1[32].trim());
        gtUserInfo.ekhtelafBasan = parseFloatSafe(tr1[33].trim());
        gtUserInfo.ekhtelafBazo = parseFloatSafe(tr1[34].trim());
        gtUserInfo.ekhtelafRan = parseFloatSafe(tr1[35].trim());
        gtUserInfo.ekhtelafSineh = parseFloatSafe(tr1[36].trim());
        gtUserInfo.hadafDoreSineh = parseFloatSafe(tr1[37].trim());

        return gtUserInfo;
    }

    public static BackupFull parseFullRecord(BackupActivity activity, String data) {
        activity.getClass();
        BackupFull gtRecord = new BackupFull();
        String[] tr1 = data.split(";");
        // Full records need at least 41 fields to be parsed at all. Fields 6 to 37 go through
        // EditTextHelper.parseValue rather than the int helper.
        if (tr1.length <= 40) {
            gtRecord = null;
            return gtRecord;
        }

        // Fields 6 to 37 are passed to parseValue without trim, unlike the int fields around them.
        gtRecord.id = parseIntSafe(tr1[0].trim());
        gtRecord.foodName = tr1[1].trim();
        gtRecord.workoutName = tr1[2].trim();
        gtRecord.reng = parseIntSafe(tr1[3].trim());
        gtRecord.foodCategory = parseIntSafe(tr1[4].trim());
        gtRecord.workoutCategory = parseIntSafe(tr1[5].trim());
        gtRecord.workoutPeriod = EditTextHelper.parseValue(tr1[6]);
        gtRecord.meal = parseIntSafe(tr1[7].trim());
        gtRecord.energy = EditTextHelper.parseValue(tr1[8]);
        gtRecord.protein = EditTextHelper.parseValue(tr1[9]);
        gtRecord.carb = EditTextHelper.parseValue(tr1[10]);
        gtRecord.fibre = EditTextHelper.parseValue(tr1[11]);
        gtRecord.fat = EditTextHelper.parseValue(tr1[12]);
        gtRecord.sugar = EditTextHelper.parseValue(tr1[13]);
        gtRecord.salt = EditTextHelper.parseValue(tr1[14]);
        gtRecord.cholesterol = EditTextHelper.parseValue(tr1[15]);
        gtRecord.sodium = EditTextHelper.parseValue(tr1[16]);
        gtRecord.potassium = EditTextHelper.parseValue(tr1[17]);
        gtRecord.phosphorus = EditTextHelper.parseValue(tr1[18]);
        gtRecord.iron = EditTextHelper.parseValue(tr1[19]);
        gtRecord.calcium = EditTextHelper.parseValue(tr1[20]);
        gtRecord.magnesium = EditTextHelper.parseValue(tr1[21]);
        gtRecord.copper = EditTextHelper.parseValue(tr1[22]);
        gtRecord.zinc = EditTextHelper.parseValue(tr1[23]);
        gtRecord.selenium = EditTextHelper.parseValue(tr1[24]);
        gtRecord.vitaminC = EditTextHelper.parseValue(tr1[25]);
        gtRecord.biotin = EditTextHelper.parseValue(tr1[26]);
        gtRecord.folicAcid = EditTextHelper.parseValue(tr1[27]);
        gtRecord.pantothenicAcid = EditTextHelper.parseValue(tr1[28]);
        gtRecord.b1 = EditTextHelper.parseValue(tr1[29]);
        gtRecord.b2 = EditTextHelper.parseValue(tr1[30]);
        gtRecord.b3 = EditTextHelper.parseValue(tr1[31]);
        gtRecord.b6 = EditTextHelper.parseValue(tr1[32]);
        gtRecord.b12 = EditTextHelper.parseValue(tr1[33]);
        gtRecord.vitaminA = EditTextHelper.parseValue(tr1[34]);
        gtRecord.vitaminD = EditTextHelper.parseValue(tr1[35]);
        gtRecord.vitaminE = EditTextHelper.parseValue(tr1[36]);
        gtRecord.vitaminK = EditTextHelper.parseValue(tr1[37]);
        gtRecord.userId = parseIntSafe(tr1[38].trim());
        gtRecord.date = tr1[39].trim();
        gtRecord.time = tr1[40].trim();
        // Exactly 42 fields carry an explicit regime type, taken untrimmed. A line with 41 fields,
        // or more than 42, falls back to "regime".
        if (tr1.length == 42) {
            gtRecord.regimeType = tr1[41];
        } else {
            gtRecord.regimeType = "regime";
        }

        return gtRecord;
    }

    /**
     * Needs at least 5 fields: id, userId, value, date and time. All three numbers fall back to 0
     * through parseIntSafe.
     */
    public static WaterRecord parseLink(BackupActivity activity, String data) {
        activity.getClass();
        WaterRecord gtLink = new WaterRecord();
        String[] tr1 = data.split(";");
        if (tr1.length <= 4) {
            gtLink = null;
            return gtLink;
        }
        gtLink.id = parseIntSafe(tr1[0].trim());
        gtLink.userId = parseIntSafe(tr1[1].trim());
        gtLink.value = parseIntSafe(tr1[2].trim());
        gtLink.date = tr1[3].trim();
        gtLink.time = tr1[4].trim();
        return gtLink;
    }

    /**
     * Returns 0 for any parse failure after printing the stack trace, including null input. For
     * example, "12" gives 12, while "12a" or " 12" gives 0 because Integer.parseInt does not trim.
     */
    public static int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns 0F on failure, including the NullPointerException that null input raises.
     * Float.parseFloat trims surrounding whitespace itself, so " 2.5 " gives 2.5, while "2,5"
     * gives 0F.
     */
    public static float parseFloatSafe(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0F;
    }
}
