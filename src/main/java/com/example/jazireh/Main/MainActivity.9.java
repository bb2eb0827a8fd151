package com.example.jazireh.Main;

import app.dispatch.ReportTask;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import app.tordevik.handlers.TrackerDbHelper;
import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.listeners.BaseActivity;

import app.click.CalorieGoalDialogListener;
import model.DailyRecord;
import model.DayItem;
import model.GoalEntry;
import model.UserProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import me.itangqi.waveloadingview.WaveLoadingView;

import database.DailyDbHelper;
import app.database.DatabaseHelper;
import app.database.ExerciseDatabase;

    /**
     * Main screen. It reads preferences and local databases on every resume to refresh lock
     * overlays, badges, goals and the daily data view, and it exposes itself through the static
     * instance.
     */
    public class MainActivity extends BaseActivity {
        public static MainActivity instance;
        public static String stepType = "stepcount";
        public static String currentDate = "";
        public static boolean goalDialogShown;
        public NavigationView navigationView;
        public LinearLayout dietLayout;
        public LinearLayout page2Lock1;
        public LinearLayout page2Lock2;
        public ProgressBar loadingBar;
        public LinearLayout mealRow;
        public BubbleNavigationLinearView bubbleNavigation;
        public LinearLayout page2Lock4;
        public TextView emptyText;
        public LinearLayout page2Lock5;
        public LinearLayout page2Lock6;
        public LinearLayout page2Lock7;
        public ArcProgress arcProgress;
        public LinearLayout page2Lock8;
        public FloatingActionButton floatingButton;
        public LinearLayout page2Lock9;
        public LinearLayout page2Lock10;
        public LinearLayout headerLayout;
        public LinearLayout page2Lock11;
        public LinearLayout bodyLayout;
        public LinearLayout page2Lock12;
        public SharedPreferences refrence;
        public LinearLayout page2Lock13;
        public LinearLayout footerLayout;
        public LinearLayout page2Lock14;
        public LinearLayout page2Lock15;
        public LinearLayout rowLayout;
        public CardView bardariCard;
        public CardView infoCard;
        public LinearLayout lockedLayout1;
        public WaveLoadingView waveView;
        public LinearLayout lockedLayout2;
        public CardView statusCard;
        public LinearLayout bazoIntermediateLock;
        public DatabaseHelper chartRenderer;
        public LinearLayout bazoAdvancedLock;
        public LinearLayout lockedLayout5;
        public LinearLayout contentLayout;
        public LinearLayout lockedLayout6;
        public LinearLayout detailLayout;
        public DatabaseHelper profileDatabase;
        public LinearLayout lockedLayout7;
        public LinearLayout lessonLayout;
        public TrackerDbHelper goalHelper;
        public LinearLayout lockedLayout8;
        public LinearLayout paIntermediateLock;
        public LinearLayout buyLayout;
        public LinearLayout paAdvancedLock;
        public LinearLayout instaLayout;
        public ImageView iconImage;
        public ImageView avatarImage;
        public ImageView badgeImage;
        public ReportTask reportTask;
        public TrackerDbHelper primaryLoader;
        public TextView userNameText;
        public TrackerDbHelper calorieHistory;
        public TrackerDbHelper secondaryLoader;
        public DailyDbHelper dailyDatabase;
        public ExerciseDatabase exerciseDatabase;
        public SwitchCompat stepSwitch;
        public TextView pointsText;
        public final Handler handler = new Handler();
        public boolean started = false;
        public Boolean isLocked = Boolean.FALSE;
        public int currentIndex = 0;
        public long lastTime = 0L;
        public final Handler uiHandler = new Handler();
        public List<UserProfile> userList = new ArrayList<>();
        public UserProfile currentUser = new UserProfile();
        public final PersianCalendar calendar = new PersianCalendar();
        public int categoryId;
        public final Handler reportHandler;
        public String pendingScreen;
        public ArrayList<GoalEntry> goalItems;
        public boolean hasData;
        public final Handler updateHandler;
        public ArrayList<DayItem> primaryItems;
        public ArrayList<DayItem> calorieEntries;
        public ArrayList<DayItem> secondaryItems;
        public ArrayList<DailyRecord> dailyRecords;
        public boolean hasPendingGoal;
        public final ExecutorService executor;
        public final Handler backgroundHandler;

        @Override
        public final void onDestroy() {
            uiHandler.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);
            reportHandler.removeCallbacksAndMessages(null);
            updateHandler.removeCallbacksAndMessages(null);
            backgroundHandler.removeCallbacksAndMessages(null);

            // The static instance is cleared only if it still points to this activity, so a newer
            // instance stays registered.
            if (instance == this) instance = null;

            executor.shutdownNow();

            super.onDestroy();
        }

        @Override
        public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // The follow-up action runs only for request 250 and only when the first permission
            // was granted.
            if (requestCode == 250) {
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (stepType.equals("stepCount")) {
                        showStepCounterDialog();
                    } else if (stepType.equals("stepDetector")) {
                        enableStepDetector();
                    }
                }
            }
        }

        @Override
        public final void onResume() {

            super.onResume();


            // refrence is reassigned to a different preferences file before each group of reads,
            // so every read uses the file opened just above it.
            refrence = getSharedPreferences("valviren", MODE_PRIVATE);
            // The stored value is an int and is widened to long.
            lastTime = refrence.getInt("userVal", 00);
            pointsText.setText(lastTime + "");
            stepType = refrence.getString("type", "stepcount");

            refrence = getSharedPreferences("buyInfo", MODE_PRIVATE);
            isLocked = refrence.getBoolean("lock", false);
            // When "lock" is true, every lock overlay and the buy row are hidden and instaLayout
            // is shown. Otherwise the reverse applies. Both branches must list the same views.
            if (isLocked) {
                lockedLayout1.setVisibility(View.GONE);
                lockedLayout2.setVisibility(View.GONE);
                bazoIntermediateLock.setVisibility(View.GONE);
                bazoAdvancedLock.setVisibility(View.GONE);
                lockedLayout5.setVisibility(View.GONE);
                lockedLayout6.setVisibility(View.GONE);
                lockedLayout7.setVisibility(View.GONE);
                lockedLayout8.setVisibility(View.GONE);
                paIntermediateLock.setVisibility(View.GONE);
                paAdvancedLock.setVisibility(View.GONE);
                page2Lock1.setVisibility(View.GONE);
                page2Lock2.setVisibility(View.GONE);
                mealRow.setVisibility(View.GONE);
                page2Lock4.setVisibility(View.GONE);
                page2Lock5.setVisibility(View.GONE);
                page2Lock6.setVisibility(View.GONE);
                page2Lock7.setVisibility(View.GONE);
                page2Lock8.setVisibility(View.GONE);
                page2Lock9.setVisibility(View.GONE);
                page2Lock10.setVisibility(View.GONE);
                page2Lock11.setVisibility(View.GONE);
                page2Lock12.setVisibility(View.GONE);
                page2Lock13.setVisibility(View.GONE);
                page2Lock14.setVisibility(View.GONE);
                page2Lock15.setVisibility(View.GONE);
                buyLayout.setVisibility(View.GONE);
                instaLayout.setVisibility(View.VISIBLE);
            } else {
                lockedLayout1.setVisibility(View.VISIBLE);
                lockedLayout2.setVisibility(View.VISIBLE);
                bazoIntermediateLock.setVisibility(View.VISIBLE);
                bazoAdvancedLock.setVisibility(View.VISIBLE);
                lockedLayout5.setVisibility(View.VISIBLE);
                lockedLayout6.setVisibility(View.VISIBLE);
                lockedLayout7.setVisibility(View.VISIBLE);
                lockedLayout8.setVisibility(View.VISIBLE);
                paIntermediateLock.setVisibility(View.VISIBLE);
                paAdvancedLock.setVisibility(View.VISIBLE);
                page2Lock1.setVisibility(View.VISIBLE);
                page2Lock2.setVisibility(View.VISIBLE);
                mealRow.setVisibility(View.VISIBLE);
                page2Lock4.setVisibility(View.VISIBLE);
                page2Lock5.setVisibility(View.VISIBLE);
                page2Lock6.setVisibility(View.VISIBLE);
                page2Lock7.setVisibility(View.VISIBLE);
                page2Lock8.setVisibility(View.VISIBLE);
                page2Lock9.setVisibility(View.VISIBLE);
                page2Lock10.setVisibility(View.VISIBLE);
                page2Lock11.setVisibility(View.VISIBLE);
                page2Lock12.setVisibility(View.VISIBLE);
                page2Lock13.setVisibility(View.VISIBLE);
                page2Lock14.setVisibility(View.VISIBLE);
                page2Lock15.setVisibility(View.VISIBLE);
                buyLayout.setVisibility(View.VISIBLE);
                instaLayout.setVisibility(View.GONE);
            }
            refrence = getSharedPreferences("update", MODE_PRIVATE);
            // The lesson row is hidden only when "amouzesh" is exactly "gone"; a missing key shows
            // it.
            if (refrence.getString("amouzesh", "").equals("gone")) {
                lessonLayout.setVisibility(View.GONE);
            } else {
                lessonLayout.setVisibility(View.VISIBLE);
            }
            refrence = getSharedPreferences("number_sms", MODE_PRIVATE);
            int n = refrence.getInt("number_sms", 0);
            int r = refrence.getInt("number_smsRead", 0);
            int np = refrence.getInt("number_poshtibani", 0);
            int rp = refrence.getInt("number_poshtibaniRead", 0);
            int sn = refrence.getInt("numberPoshtibaniNotification", 0);
            int ns = refrence.getInt("numberSmsNotification", 0);

            // The badge icon shows when either source has unread items. Each menu badge is still
            // cleared on its own when its difference is not positive.
            if (n > r || np > rp) {
                badgeImage.setVisibility(View.VISIBLE);
                int i = n - r;
                if (i > 0) {
                    setMenuBadge(R.id.nav_shoe_chat, i);
                    // A notification fires only when the total count has grown past the last
                    // notified total. Example: n=5, r=2, ns=3 shows a badge of 3 and notifies,
                    // then stores 5. The next resume with n still at 5 keeps the badge but does
                    // not notify again.
                    if (n > ns) {
                        showNotification("chat", "شما " + i + " اعلان خوانده نشده دارید");
                        refrence = getSharedPreferences("number_sms", MODE_PRIVATE);
                        SharedPreferences.Editor editor = refrence.edit();
                        editor.putInt("numberSmsNotification", n);
                        editor.apply();
                    }
                } else {
                    setMenuBadge(R.id.nav_shoe_chat, 0);
                }
                int i2 = np - rp;
                if (i2 > 0) {
                    setMenuBadge(R.id.nav_callUs, i2);
                    if (np > sn) {
                        showNotification("poshtibani", "شما " + i2 + " پیام جدید از پشتیبانی دارید");
                        refrence = getSharedPreferences("number_sms", MODE_PRIVATE);
                        SharedPreferences.Editor editor = refrence.edit();
                        editor.putInt("numberPoshtibaniNotification", np);
                        editor.apply();
                    }
                } else {
                    setMenuBadge(R.id.nav_callUs, 0);
                }
            } else {
                badgeImage.setVisibility(View.GONE);
                setMenuBadge(R.id.nav_shoe_chat, 0);
                setMenuBadge(R.id.nav_callUs, 0);
            }
            userList = chartRenderer.getUserRecords();Log.d("DATABASE_DEBUG", "User list size: " + userList.size());
            // stays 0 when no active user is found
            categoryId = 0;
            if (userList.size() > 0) {
                // The first user with active == 1 wins. If none is active, categoryId stays 0 and
                // currentUser keeps its previous value.
                for (int i = 0; i < userList.size(); i++) {
                    if (userList.get(i).active == 1) {
                        currentUser = userList.get(i);
                        userNameText.setText(userList.get(i).name);
                        categoryId = userList.get(i).id;
                        break;
                    }
                }
            } else {
                refrence = getSharedPreferences("token", MODE_PRIVATE);
                SharedPreferences.Editor d = refrence.edit();
                d.putString("token", null);
                d.apply();
                startActivity(new Intent(MainActivity.this, Sabtenammm.class));
                // finish() does not end this method. The rest of onResume still runs with
                // categoryId 0 and the default currentUser.
                finish();
            }
            // This clears the previous list before the new one replaces it, so goalItems must
            // already be non-null on the first resume.
            goalItems.clear();
            goalItems = goalHelper.getHadafEntries(categoryId);

            // The factor 6.25 reaches 100 at a sum of 16. For example, a sum of 8 gives 50.
            setWaveProgress((int) (sumTodayWeight() * 6.25), getWaterAmountLabel(currentIndex));
            bardariCard.setVisibility(View.GONE);



            updateDailyGoal(
                    currentUser.weight,
                    currentUser.gender,
                    currentUser.height,
                    currentUser.age,
                    currentUser.activityLevel,
                    currentUser,
                    chartRenderer,
                    this,
                    "main",
                    currentDate
            );
            updateStats();
            postUpdate(categoryId, currentDate);

            if (goalItems.size() > 0) {
                for (int i = 0; i < goalItems.size(); i++) {
                    if (goalItems.get(i).type.equals("وزن") && goalItems.get(i).active == 1) {
                        float goal = goalItems.get(i).target;
                        float weight = currentUser.weight;
                        if (goalItems.get(i).mode == 0) {
                            long time = System.currentTimeMillis();
                            // Only weight goals with mode 0 whose end time has passed are closed
                            // here. Each one is written to the database and then mirrored into the
                            // in-memory entry, so later checks in this method see it as inactive.
                            if (goalItems.get(i).endTime <= time) {
                                // goal counts as reached within one unit of the target weight
                                int achieved = 0;
                                // Example with a target of 70: a weight of 69.0 or 70.5 counts as
                                // reached, but 71.0 does not, since the upper bound is exclusive.
                                if ((goal - 1f <= weight && weight < goal + 1f)) {
                                    achieved = 1;
                                }
                                goalHelper.updateHadafResult(goalItems.get(i).id, achieved,
                                        weight, calendar.getCurrentShamsiShort(), getTime(), System.currentTimeMillis());
                                goalItems.get(i).active = 0;
                                goalItems.get(i).result = achieved;
                                goalItems.get(i).finalValue = weight;
                                goalItems.get(i).finishDate = calendar.getCurrentShamsiShort();
                                goalItems.get(i).finishTime = getTime();
                                goalItems.get(i).finishMillis = System.currentTimeMillis();
                                // Closing a weight goal also closes every active "ورزش" goal with
                                // result 0 and final value 0, in the database and in memory alike.
                                for (int j = 0; j < goalItems.size(); j++) {
                                    if (goalItems.get(j).type.equals("ورزش") && goalItems.get(j).active == 1) {
                                        goalHelper.updateHadafResult(goalItems.get(j).id, 0, 0, calendar.getCurrentShamsiShort(), getTime(), System.currentTimeMillis());
                                        goalItems.get(j).active = 0;
                                        goalItems.get(j).result = 0;
                                        goalItems.get(j).finalValue = 0;
                                        goalItems.get(j).finishDate = calendar.getCurrentShamsiShort();
                                        goalItems.get(j).finishTime = getTime();
                                        goalItems.get(j).finishMillis = System.currentTimeMillis();
                                    }
                                }
                                BMR_FormolGhazayi a = new BMR_FormolGhazayi(currentUser.height, currentUser.weight, currentUser.age, currentUser.gender, currentUser.activityLevel);

                                Dialog mDialog = new Dialog(this);
                                mDialog.setContentView(R.layout.dialog_tabrik);
                                // The dialog cannot be dismissed with back. It closes only through
                                // the yes or no listeners, which get 0 and 1 respectively.
                                mDialog.setCancelable(false);
                                mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                LinearLayout tabrik = (LinearLayout) mDialog.findViewById(R.id.ll_dialog_tabrik);
                                LinearLayout hadaf = (LinearLayout) mDialog.findViewById(R.id.ll_dialog_taghire_hadaf);
                                tabrik.setVisibility(View.VISIBLE);
                                hadaf.setVisibility(View.GONE);
                                TextView txtTabrik = (TextView) mDialog.findViewById(R.id.txt_dialog_tabrik_negahdari_vazn);
                                TextView btYes = (TextView) mDialog.findViewById(R.id.txt_dialog_hadaf_yes);
                                TextView btNo = (TextView) mDialog.findViewById(R.id.txt_dialog_hadaf_no);
                                txtTabrik.setText("شما به هدف نگداری وزن خود رسیده اید و حالا هدف نگهداری وزن برای شما غیر فعال میشود اگر دوست داشتید میتوانید هدف جدید برای خود تعیین کنید :)");
                                btYes.setOnClickListener(new CalorieGoalDialogListener(this, a, mDialog, 0));
                                btNo.setOnClickListener(new CalorieGoalDialogListener(this, a, mDialog, 1));
                                mDialog.show();
                            }
                        }
                    }
                }
            }
            if (isNetworkAvailable()){
                // goalDialogShown is static and is set only when the network is available. The
                // server request therefore runs once per process, and a resume while offline tries
                // again later.
                if (!goalDialogShown) {
                    pendingScreen = "main";
                    requestServerData();
                    goalDialogShown = true;
                }


            }

            loadProfileImage();
            // The local lists are loaded and checked only when the shown date is today's Shamsi
            // date.
            if (MainActivity.currentDate.equals(calendar.getCurrentShamsiShort())) {
                primaryItems = primaryLoader.getAllItems();
                calorieEntries = calorieHistory.getAllItems();
                secondaryItems = secondaryLoader.getAllItems();
                DailyDbHelper dailyDatabase = this.dailyDatabase;
                // Columns are read by position, so the order of columns in tbl must match this
                // mapping. Column 0 is read and ignored.
                Cursor cursor = dailyDatabase.getReadableDatabase().rawQuery("SELECT*FROM tbl", null);
                // The helper's own list is cleared and refilled, and dailyRecords refers to that
                // same list rather than to a copy.
                dailyDatabase.records.clear();
                // On an empty table moveToFirst leaves the cursor after the last row, so the loop
                // is skipped and records stays empty.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    DailyRecord record = new DailyRecord();
                    cursor.getInt(0);
                    record.day = cursor.getInt(1);
                    record.calories = cursor.getFloat(2);
                    record.protein = cursor.getFloat(3);
                    record.carbs = cursor.getFloat(4);
                    record.fat = cursor.getFloat(5);
                    record.fiber = cursor.getFloat(6);
                    record.sugar = cursor.getFloat(7);
                    record.sodium = cursor.getFloat(8);
                    dailyDatabase.records.add(record);
                    cursor.moveToNext();
                }
                cursor.close();
                dailyRecords = dailyDatabase.records;
                String datestart[] = {""};
                // The date check applies only when there are more than 325 primary items.
                // Otherwise datestart keeps its one-element default and hasData stays false.
                if (primaryItems.size() > 325) {
                    datestart = primaryItems.get(325).date.split("-");
                }
                // All of these are needed for hasData: at least 400 primary items, 50 calorie
                // entries, 100 secondary items and 100 daily records, plus a date at index 325
                // that contains "-".
                if (primaryItems.size() >= 400 && calorieEntries.size() >= 50 && secondaryItems.size() >= 100 && dailyRecords.size() >= 100 && datestart.length != 1) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                if (hasData) {
                    dietLayout.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                    emptyText.setVisibility(View.GONE);
                } else {
                    refreshData();
                }
            }
            // hasPendingGoal is only ever set to true here, never back to false.
            if (goalItems.size() > 0) {
                for (int i = 0; i < goalItems.size(); i++) {
                    if (goalItems.get(i).active == 1 && (goalItems.get(i).type.equals("وزن") || goalItems.get(i).type.equals("بارداری") || goalItems.get(i).type.equals("شیردهی"))) {
                        hasPendingGoal = true;
                    }
                }
            }
            refrence = getSharedPreferences("buyInfo", MODE_PRIVATE);
            Log.i("devtag", "Main onCreate: getlinks2 " + refrence.getBoolean("lock", false));
        }

        @Override
        public final void onStop() {
            super.onStop();
            // Only the report task is cancelled on stop. The other handlers keep their callbacks
            // until onDestroy.
            reportHandler.removeCallbacks(reportTask);
        }

        @Override
        public final void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
        }

        public final String readTokenValue(String token) {
            File file = new File(Environment.getExternalStorageDirectory() + "/db", "temp");
            SDB sdb = new SDB(this);
            sdb.readLine(file, 20);
            refrence = getSharedPreferences("token", MODE_PRIVATE);
            String tokenp = refrence.getString("tokenp", "");
            Code code = new Code();
            // An empty stored "tokenp" returns "" without decrypting.
            return tokenp.equals("")  ? ""  : code.decrypt(token, tokenp);
        }
        public final void seedExercises() {

                exerciseDatabase.addExercise("مشت زدن", "punchesw");
                exerciseDatabase.addExercise("قدم از پهلو", "sidestepjacks");
                exerciseDatabase.addExercise("کرانچ ایستاده راست", "standingobliquecrunchesright");
                exerciseDatabase.addExercise("کرانچ ایستاده چپ", "standingobliquecrunchesleft");
                exerciseDatabase.addExercise("شنا جعبه ای", "boxpushups");
                exerciseDatabase.addExercise("شنای دست جمع", "crossarmcrunches");
                exerciseDatabase.addExercise("کرانچ پهلو راست", "sidecrunchesright");
                exerciseDatabase.addExercise("کرانچ پهلو چپ", "sidecrunchesleft");
                exerciseDatabase.addExercise("کرانچ", "clappingcrunches");
                exerciseDatabase.addExercise("شنا رو نیمکت", "inclinepushups");
                exerciseDatabase.addExercise("خیز آرام", "curtsylunges");
                exerciseDatabase.addExercise("خیز به عقب با ضربه ی پای راست", "backwardlungewithfrontkickright");
                exerciseDatabase.addExercise("خیز به عقب با ضربه ی پای چپ", "backwardlungewithfrontkickleft");
                exerciseDatabase.addExercise("پلانک رونده", "lateralplankwalk");
                exerciseDatabase.addExercise("خیزش پای راست", "rightlungkneehops");
                exerciseDatabase.addExercise("خیزش پای چپ", "leftlungkneehops");
                // The "add" flag is written only after all sixteen inserts. Nothing here checks
                // it, so calling this again adds the same exercises again unless the caller checks
                // it first.
                refrence = getSharedPreferences("add", MODE_PRIVATE);
                SharedPreferences.Editor addEdit = refrence.edit();
                addEdit.putString("add", "yes");
                addEdit.apply();

        }

        public final void postUpdate(int userId, String date) {
            Log.i("CALory", "hadafListSize=" + goalItems.size() + " date=" + MainActivity.currentDate);
            Handler reportHandler = this.reportHandler;
            if (reportHandler != null) {
                // Removing the queued reportTask before posting a new one keeps at most one in the
                // queue. The field then holds the new task, so onStop and the next call cancel the
                // latest one.
                reportHandler.removeCallbacks(reportTask);
            }
            reportHandler.post(reportTask = new ReportTask(this, date, userId, 8));
        }
}
