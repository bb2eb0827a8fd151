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

import compat.ColorCompat;
import compat.ColorHolder;

import backup.BackupClickListener;
import backup.BackupTask;
import backup.TokenRequest;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.example.jazireh.R;
import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.NetworkUtils;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.login.Sabtenammm;

import app.listeners.BaseActivity;

import format.DataFormatter;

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

import callbacks.TaskCallback;

/**
 * Screen that runs a "write" or "read" backup flow as a chain of BackupTask steps posted one at a
 * time to the main-thread handler. It updates a 0–100 progress bar and retries a failed step while
 * retryCount is below 3.
 */
public class BackupActivity extends BaseActivity {

    /**
     * Created with the activity on the main thread, so posted steps run on the UI thread and may
     * touch views.
     */
    public final Handler handler = new Handler();
    public BackupTask runnable;
    public BackupActivity self;

    public ImageView titleImage;
    public CardView interCard;
    public DatabaseHelper backupCounter;
    public TextView statusText, writeButton, readButton, loadText, percentText, retryButton;
    public TextRoundCornerProgressBar loadProgressBar;
    public LinearLayout loadingLayout;
    public ProgressBar loadingBar;

    public String token="";
    public TrackerDbHelper hastRequest, tokenRequest, dataRequest;
    public FoodDatabase uploadTask;
    public SharedPreferences prefs;

    public PersianCalendar calendar;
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
     * Either "write" or "read". onTaskResult branches on this value, and any other value is
     * ignored.
     */
    public String mode = "";
    /**
     * In read mode, "hast" follows the step chain and "nist" only shows a toast.
     */
    public String subMode = "";
    public String pendingPath = "";
    public static final int ZERO = 0;
    public int retryCount = 0;

    /**
     * Index of the current step in the active flow. Write mode expects 0 to 7, and read mode also
     * expects 0 to 7.
     */
    public int stepIndex = 0;
    /**
     * While true, onResume does not auto-click retry. A completed read sets it back to false.
     */
    public boolean syncing = false;

    public CalorieDbHelper backupWriter;
    public CalorieDbHelper backupReader;
    public String launchSource = "";
    /**
     * When false, onStop keeps the stored token even for a login launch.
     */
    public boolean clearTokenOnStop = true;

    public DataFormatter jsonHelper;
    public String labelFirst = "";
    public String labelSecond = "";

    @Override
    public final void onBackPressed() {
        // Coming from login, back returns to the login screen. CLEAR_TOP removes activities above
        // it, and this one finishes instead of staying on the stack.
        if (launchSource.equals("login")) {
            Intent intent = new Intent(this, Sabtenammm.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);

        backupCounter = new DatabaseHelper(this, 1);
        // Each time this screen is created, the tracker counter under "COL_BACKUPCOUNT" is
        // incremented.
        backupCounter.incrementTrackerCounter("COL_BACKUPCOUNT");

        backupWriter = new CalorieDbHelper(this, 1);
        backupReader = new CalorieDbHelper(this, 0);
        hastRequest = new TrackerDbHelper(this, 0);
        tokenRequest = new TrackerDbHelper(this, 2);
        dataRequest = new TrackerDbHelper(this, 3);
        uploadTask = new FoodDatabase(this, 0);
        jsonHelper = new DataFormatter(17);

        self = this;
        calendar = new PersianCalendar();

        msgPrepare = getResources().getString(R.string.name37);
        msgReading = getResources().getString(R.string.name43);
        msgDone = getResources().getString(R.string.name39);
        msgFailed = getResources().getString(R.string.name40);
        msgConnect = getResources().getString(R.string.name41);
        msgRetry = getResources().getString(R.string.name51);
        msgHast = getResources().getString(R.string.name52);
        msgNist = getResources().getString(R.string.name53);
        msgWriting = getResources().getString(R.string.name54);

        // Every label and message is passed through v before use. If no "tokenp" key is stored,
        // all of them become empty strings.
        labelFirst = v(getResources().getString(R.string.name12));
        labelSecond = v(getResources().getString(R.string.name13));
        msgPrepare = v(msgPrepare);
        msgReading = v(msgReading);
        msgDone = v(msgDone);
        msgFailed = v(msgFailed);
        msgConnect = v(msgConnect);
        msgRetry = v(msgRetry);
        msgHast = v(msgHast);
        msgNist = v(msgNist);
        msgWriting = v(msgWriting);

        Window windowStatus = getWindow();
        // Clearing the translucent flag and enabling system bar backgrounds is needed for
        // setStatusBarColor to take effect.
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

        // The token lives under the key "token" in the "token" preferences file. A null value here
        // decides whether startBackupRequest sends anything.
        prefs = getSharedPreferences("token", 0);
        token = prefs.getString("token", null);
        // Only whether a token exists is logged, never its value.
        Log.i("backup_log", "token 1 : " + (token != null));

        try {
            launchSource = getIntent().getStringExtra("where");
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.bumptech.glide.b_2.c(this).c(this)
                .n(R.drawable.img_backup)
                .v(titleImage);

        writeButton.setOnClickListener(new BackupClickListener(this, 0));
        readButton.setOnClickListener(new BackupClickListener(this, 1));
        interCard.setOnClickListener(new BackupClickListener(this, 2));

        // Both buttons stay disabled until a flow finishes or gives up. Those are the only places
        // that enable them again.
        readButton.setClickable(false);
        writeButton.setClickable(false);

        retryButton.setOnClickListener(new BackupClickListener(this, 3));

        // When opened from login, the write button is greyed out and stays disabled on entry.
        if (launchSource.equals("login")) {
            Object colorLock = ColorHolder.lock;
            writeButton.setBackgroundColor(ColorCompat.getColor(this, R.color.new_grey_btn));
            writeButton.setClickable(false);
        }

        // When offline, no request is made. The message and retry button are shown instead, and
        // onResume can click retry once the network is back.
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
        // Auto-retry on return: this fires only when the retry button is showing, no read is
        // syncing, and the device is online. It reuses the retry button's click handler.
        if (retryButton.getVisibility() == View.VISIBLE && !syncing) {
            if (NetworkUtils.isOnline(this)) {
                retryButton.performClick();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (handler != null) {
            // Drops a queued step so it cannot run while the activity is stopped.
            handler.removeCallbacks(runnable);
        }
        // Only when launched from login, and while clearTokenOnStop is still true, is the stored
        // token dropped on stop. putString with null removes the key, so the next onCreate reads a
        // null token and skips the request.
        if (launchSource.equals("login") && clearTokenOnStop) {
            prefs = getSharedPreferences("token", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("token", null);
            editor.apply();
        }
    }

    // Decrypts the given text with the key stored under "tokenp"; empty when no key is stored.
    public final String v(String v) {
        File sdCard = new File(Environment.getExternalStorageDirectory() + "/db");
        File gpxFile = new File(sdCard, "temp");
        SDB sdb = new SDB(this);
        sdb.readLine(gpxFile, 20);

        prefs = getSharedPreferences("token", 0);
        String tcode = prefs.getString("tokenp", "");
        Code code = new Code();
        if (!tcode.equals("")) {
            return code.decrypt(v, tcode);
        }
        return "";
    }

    /**
     * The first argument is a percentage. The bar's maximum is always reset to 100, so 42f fills
     * 42% of it.
     */
    public final void updateProgress(float max, String text) {
        loadProgressBar.setMax(100);
        loadProgressBar.setProgress(max);
        percentText.setText(text);
    }

    /**
     * Starts the first request when a token is stored. The retry button is hidden first so that
     * onResume won't click it again while this attempt runs.
     */
    public final void startBackupRequest() {
        retryButton.setVisibility(View.GONE);

        if (token != null) {
            // The request's result comes back through the ResponseHandler and TaskCallback built
            // here with this activity.
            TokenRequest writeRequest = new TokenRequest(this, msgConnect, new ResponseHandler(4, this), new TaskCallback(28, this));
            com.bumptech.glide.e_2.m(this).a(writeRequest);
        } else {
            // With no token, no request is sent. Setting retryCount to 3 means the next failed
            // result goes straight to the final failure message without any retries.
            retryCount = 3;
            stepIndex = 3;
        }
    }

    /**
     * Advances the write or read flow after one BackupTask reports back. Every branch cancels the
     * pending runnable before posting the next one, so at most one BackupTask sits in the handler
     * queue. retryCount is reset to 0 on each success.
     */
    public final void onTaskResult(boolean success) {
        if (success) {
            if (mode.equals("write")) {
                retryCount = 0;
                // Write mode advances stepIndex before choosing the next task, so success at step
                // 0 starts task 11. Progress rises by 14 per step (14, 28 … 84), and the last step
                // jumps to 100 because 7 × 14 is only 98.
                stepIndex++;

                if (stepIndex == 1) {
                    updateProgress(14f, " 14 درصد ");
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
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

                    String dateStr = calendar.getCurrentShamsiShort();
                    getSharedPreferences("lastUpdate", MODE_PRIVATE);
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

                // Read mode does not change stepIndex here; the current value alone picks the
                // task. Steps 0 to 6 map to tasks 3 to 9, and step 7 finishes the flow.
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
                        // Marks a completed read in the "backup" preferences and clears syncing.
                        // With syncing false, onResume may auto-retry again.
                        prefs = getSharedPreferences("backup", 0);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("value", "shod");
                        syncing = false;
                        editor.apply();

                        loadText.setText("با موفقیت انجام شد");
                        // The card is shown only when the screen was opened from login.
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
                    // Only a toast is shown here. Progress and button state stay as they were.
                    new CustomToast(this, "هیچ بک اپی یافت نشد", "den");
                }
            }

        } else {
            // A failure re-posts the task for the current step instead of advancing. In write
            // mode, steps 0 to 5 map to tasks 10, 11, 12, 13, 14 and 0; in read mode, steps 0 to 5
            // map to tasks 3 to 8. Any other step gets no retry.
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
                // Once retryCount reaches 3, the flow stops. Progress is reset to 0 and both
                // buttons are enabled again so the user can start over.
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
        activity.getClass();
        BackupSummary gtDetail = new BackupSummary();
        String[] tr1 = data.split(";");
        if (tr1.length <= 4) {
            gtDetail = null;
            return gtDetail;
        }
        gtDetail.a = parseIntSafe(tr1[0].trim());
        gtDetail.b = tr1[1].trim();
        gtDetail.c = parseIntSafe(tr1[2].trim());
        gtDetail.d = parseIntSafe(tr1[3].trim());
        gtDetail.e = parseIntSafe(tr1[4].trim());
        gtDetail.f = parseIntSafe(tr1[5].trim());
        gtDetail.g = tr1[6].trim();
        gtDetail.h = tr1[7].trim();
        return gtDetail;
    }

    public static WeightRecord parseSettings(BackupActivity activity, String data) {
        activity.getClass();
        WeightRecord gtSetting = new WeightRecord();
        String[] tr1 = data.split(";");
        if (tr1.length <= 4) {
            gtSetting = null;
            return gtSetting;
        }

        gtSetting.a = parseIntSafe(tr1[0].trim());
        // Fields read with Integer.parseInt, Long.parseLong or Float.parseFloat throw on malformed
        // text, unlike the safe helpers, which fall back to 0.
        gtSetting.b = Integer.parseInt(tr1[1].trim());
        gtSetting.c = parseFloatSafe(tr1[2].trim());
        gtSetting.d = parseFloatSafe(tr1[3].trim());
        gtSetting.e = parseFloatSafe(tr1[4].trim());
        gtSetting.f = parseFloatSafe(tr1[5].trim());
        gtSetting.g = parseFloatSafe(tr1[6].trim());
        gtSetting.h = parseFloatSafe(tr1[7].trim());
        gtSetting.j = tr1[8].trim();
        gtSetting.k = tr1[9].trim();
        return gtSetting;
    }

    public static GoalEntry parseDetail(BackupActivity activity, String data) {
        activity.getClass();
        GoalEntry gtSumDetail = new GoalEntry();
        String[] tr1 = data.split(";");
        if (tr1.length <= 4) {
            gtSumDetail = null;
            return gtSumDetail;
        }

        gtSumDetail.a = parseIntSafe(tr1[0].trim());
        gtSumDetail.b = Integer.parseInt(tr1[1].trim());
        gtSumDetail.c = parseFloatSafe(tr1[2].trim());
        gtSumDetail.d = parseFloatSafe(tr1[3].trim());
        gtSumDetail.e = parseFloatSafe(tr1[4].trim());
        gtSumDetail.f = parseIntSafe(tr1[5].trim());
        gtSumDetail.g = tr1[6].trim();
        gtSumDetail.h = tr1[7].trim();
        gtSumDetail.i = tr1[8].trim();
        gtSumDetail.j = Long.parseLong(tr1[9].trim());
        gtSumDetail.k = Long.parseLong(tr1[10].trim());
        gtSumDetail.l = Long.parseLong(tr1[11].trim());
        gtSumDetail.m = tr1[12].trim();
        gtSumDetail.n = tr1[13].trim();
        gtSumDetail.o = tr1[14].trim();
        gtSumDetail.p = Integer.parseInt(tr1[15].trim());
        gtSumDetail.q = Integer.parseInt(tr1[16].trim());
        gtSumDetail.r = tr1[17].trim();
        gtSumDetail.s = tr1[18].trim();
        gtSumDetail.t = tr1[19].trim();
        gtSumDetail.u = Integer.parseInt(tr1[20].trim());
        gtSumDetail.v = Integer.parseInt(tr1[21].trim());
        gtSumDetail.w = Integer.parseInt(tr1[22].trim());
        gtSumDetail.x = Float.parseFloat(tr1[23].trim());
        gtSumDetail.y = Float.parseFloat(tr1[24].trim());
        gtSumDetail.z = Float.parseFloat(tr1[25].trim());
        return gtSumDetail;
    }

    public static FoodEntry parseItem(BackupActivity activity, String data) {
        activity.getClass();
        FoodEntry gtItem = new FoodEntry();
        String[] tr1 = data.split(";");
        if (tr1.length <= 4) {
            gtItem = null;
            return gtItem;
        }
        gtItem.a = Integer.parseInt(tr1[0].trim());
        gtItem.b = tr1[1].trim();
        gtItem.c = tr1[2].trim();
        gtItem.d = tr1[3].trim();
        gtItem.e = Integer.parseInt(tr1[4].trim());
        gtItem.f = Float.parseFloat(tr1[5].trim());
        gtItem.g = tr1[6].trim();
        gtItem.h = tr1[7].trim();
        gtItem.i = tr1[8].trim();
        gtItem.j = tr1[9].trim();
        gtItem.k = Integer.parseInt(tr1[10].trim());
        gtItem.l = Integer.parseInt(tr1[11].trim());

        return gtItem;
    }

    public static UserProfile parseProfile(BackupActivity activity, String data) {
        activity.getClass();
        UserProfile gtUserInfo = new UserProfile();
        String[] tr1 = data.split(";");

        // Profile lines need at least 36 fields before parsing starts.
        if (tr1.length <= 35) {
            gtUserInfo = null;
            return gtUserInfo;
        }

        gtUserInfo.a = parseIntSafe(tr1[0]);
        gtUserInfo.b = tr1[1].trim();
        gtUserInfo.c = tr1[2].trim();
        gtUserInfo.d = tr1[3].trim();
        gtUserInfo.e = parseIntSafe(tr1[4].trim());
        gtUserInfo.f = parseIntSafe(tr1[5].trim());
        gtUserInfo.g = parseFloatSafe(tr1[6].trim());
        gtUserInfo.h = parseIntSafe(tr1[7].trim());
        gtUserInfo.i = parseIntSafe(tr1[8].trim());
        gtUserInfo.j = parseIntSafe(tr1[9].trim());
        gtUserInfo.k = parseIntSafe(tr1[10].trim());
        gtUserInfo.l = parseIntSafe(tr1[11].trim());
        gtUserInfo.m = parseIntSafe(tr1[12].trim());
        gtUserInfo.n = parseIntSafe(tr1[13].trim());
        gtUserInfo.o = parseIntSafe(tr1[14].trim());
        gtUserInfo.p = parseIntSafe(tr1[15].trim());
        gtUserInfo.q = parseIntSafe(tr1[16].trim());
        gtUserInfo.r = parseFloatSafe(tr1[17].trim());
        gtUserInfo.s = parseFloatSafe(tr1[18].trim());
        gtUserInfo.t = parseFloatSafe(tr1[19].trim());
        gtUserInfo.u = parseFloatSafe(tr1[20].trim());
        gtUserInfo.v = parseFloatSafe(tr1[21].trim());
        gtUserInfo.w = parseFloatSafe(tr1[22].trim());
        gtUserInfo.x = parseIntSafe(tr1[23].trim());
        gtUserInfo.y = parseFloatSafe(tr1[24].trim());
        gtUserInfo.z = parseFloatSafe(tr1[25].trim());
        gtUserInfo.A = parseFloatSafe(tr1[26].trim());
        gtUserInfo.B = parseFloatSafe(tr1[27].trim());
        gtUserInfo.C = parseFloatSafe(tr1[28].trim());
        gtUserInfo.D = parseFloatSafe(tr1[29].trim());
        gtUserInfo.E = parseFloatSafe(tr1[30].trim());
        gtUserInfo.F = parseFloatSafe(tr1[31].trim());
        gtUserInfo.G = parseFloatSafe(tr1[32].trim());
        gtUserInfo.H = parseFloatSafe(tr1[33].trim());
        gtUserInfo.I = parseFloatSafe(tr1[34].trim());
        gtUserInfo.J = parseFloatSafe(tr1[35].trim());
        gtUserInfo.K = parseFloatSafe(tr1[36].trim());
        gtUserInfo.L = parseFloatSafe(tr1[37].trim());

        return gtUserInfo;
    }

    public static BackupFull parseFullRecord(BackupActivity activity, String data) {
        activity.getClass();
        BackupFull gtRecord = new BackupFull();
        String[] tr1 = data.split(";");
        // Full records need at least 18 fields to be parsed at all. Fields 6 to 37 go through
        // EditTextHelper.parseValue rather than the int helper.
        if (tr1.length <= 17) {
            gtRecord = null;
            return gtRecord;
        }

        gtRecord.a = parseIntSafe(tr1[0].trim());
        gtRecord.b = tr1[1].trim();
        gtRecord.c = tr1[2].trim();
        gtRecord.d = parseIntSafe(tr1[3].trim());
        gtRecord.e = parseIntSafe(tr1[4].trim());
        gtRecord.f = parseIntSafe(tr1[5].trim());
        gtRecord.g = EditTextHelper.parseValue(tr1[6]);
        gtRecord.h = parseIntSafe(tr1[7].trim());
        gtRecord.i = EditTextHelper.parseValue(tr1[8]);
        gtRecord.j = EditTextHelper.parseValue(tr1[9]);
        gtRecord.k = EditTextHelper.parseValue(tr1[10]);
        gtRecord.l = EditTextHelper.parseValue(tr1[11]);
        gtRecord.m = EditTextHelper.parseValue(tr1[12]);
        gtRecord.n = EditTextHelper.parseValue(tr1[13]);
        gtRecord.o = EditTextHelper.parseValue(tr1[14]);
        gtRecord.p = EditTextHelper.parseValue(tr1[15]);
        gtRecord.q = EditTextHelper.parseValue(tr1[16]);
        gtRecord.r = EditTextHelper.parseValue(tr1[17]);
        gtRecord.s = EditTextHelper.parseValue(tr1[18]);
        gtRecord.t = EditTextHelper.parseValue(tr1[19]);
        gtRecord.u = EditTextHelper.parseValue(tr1[20]);
        gtRecord.v = EditTextHelper.parseValue(tr1[21]);
        gtRecord.w = EditTextHelper.parseValue(tr1[22]);
        gtRecord.x = EditTextHelper.parseValue(tr1[23]);
        gtRecord.y = EditTextHelper.parseValue(tr1[24]);
        gtRecord.z = EditTextHelper.parseValue(tr1[25]);
        gtRecord.A = EditTextHelper.parseValue(tr1[26]);
        gtRecord.B = EditTextHelper.parseValue(tr1[27]);
        gtRecord.C = EditTextHelper.parseValue(tr1[28]);
        gtRecord.D = EditTextHelper.parseValue(tr1[29]);
        gtRecord.E = EditTextHelper.parseValue(tr1[30]);
        gtRecord.F = EditTextHelper.parseValue(tr1[31]);
        gtRecord.G = EditTextHelper.parseValue(tr1[32]);
        gtRecord.H = EditTextHelper.parseValue(tr1[33]);
        gtRecord.I = EditTextHelper.parseValue(tr1[34]);
        gtRecord.J = EditTextHelper.parseValue(tr1[35]);
        gtRecord.K = EditTextHelper.parseValue(tr1[36]);
        gtRecord.L = EditTextHelper.parseValue(tr1[37]);
        gtRecord.M = parseIntSafe(tr1[38].trim());
        gtRecord.N = tr1[39].trim();
        gtRecord.O = tr1[40].trim();
        // split drops trailing empty fields, so a record whose 42nd field is empty also has length
        // 41 and gets "regime". When the field is present, it is kept untrimmed.
        if (tr1.length == 42) {
            gtRecord.P = tr1[41];
        } else {
            gtRecord.P = "regime";
        }

        return gtRecord;
    }

    public static WaterRecord parseLink(BackupActivity activity, String data) {
        activity.getClass();
        WaterRecord gtLink = new WaterRecord();
        String[] tr1 = data.split(";");
        if (tr1.length <= 4) {
            gtLink = null;
            return gtLink;
        }
        gtLink.a = parseIntSafe(tr1[0].trim());
        gtLink.b = parseIntSafe(tr1[1].trim());
        gtLink.c = parseIntSafe(tr1[2].trim());
        gtLink.d = tr1[3].trim();
        gtLink.e = tr1[4].trim();
        return gtLink;
    }

    /**
     * Any parse failure, including null input, prints the stack trace and returns 0. A stored 0
     * therefore cannot be told apart from an unreadable field.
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
     * Any failure returns 0F. Float.parseFloat throws NullPointerException on null, which the
     * catch also covers.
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
