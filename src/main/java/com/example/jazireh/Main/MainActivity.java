/*
 * Runs the home dashboard of the app. onCreate binds the dashboard views, attaches numbered click
 * listeners, registers the result launchers, reflects whether the step counter service is running,
 * calls setupViews, queues MainActivityTask and then either shows notifications or schedules the
 * first-run guide. onResume then refreshes the purchase lock, badges, active user, goals, water
 * wave, calorie goal (updateDailyGoal), body stats (updateStats) and day report (postUpdate), and
 * can refill the exercise tables from the server. State is shared through public fields and the
 * statics instance and currentDate, which the listener classes and static helpers read and write.
 * Order matters: goalItems must be loaded before updateDailyGoal, which must set hadafStatus
 * before updateLockState reads it.
 */
package com.example.jazireh.Main;

import app.dispatch.ReportTask;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.tordevik.handlers.TrackerDbHelper;
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.BmiBarView;
import com.example.jazireh.Class.DateConverter;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.WhichMyket;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import app.adapters.UiHelper;
import app.listeners.BaseActivity;
import app.click.UpdateCheckHandler;
import model.GoalEntry;
import model.UserProfile;
import model.WeightRecord;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import me.itangqi.waveloadingview.WaveLoadingView;
import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.database.ExerciseDatabase;
import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.example.jazireh.R;
import app.click.DialogItemAdapter;
import model.BackupFull;
import model.DayRecord;
import model.Food2;
import app.click.DialogActionListener;
import app.click.MainChildAdapter;
import app.database.AppDatabaseHelper;
import app.database.FoodDatabase;
import model.NutrientEntry;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import android.content.Context;
import android.widget.EditText;
import app.click.GoalSaveClickListener;
import app.click.HintUpdater;
import app.click.MainClickListener;
import app.click.MainMenuClickListener;
import app.click.TabSelectListener;
import app.dispatch.TextFormatter;
import androidx.core.content.ContextCompat;
import model.WaterRecord;
import app.click.GoalResultClickListener;
import app.click.GoalTypeClickListener;
import app.click.WeightGoalClickListener;
import app.click.WeightSaveClickListener;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.example.jazireh.Class.CallNotification;
import com.example.jazireh.Class.NetworkUtils;
import app.click.SyncParamsRequest;
import app.click.WorkoutDataHandler;
import model.UserProfile;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.MenuItem;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.ValviRen.ValvirenService;
import app.tasks.StepCheckRunnable;
import app.click.MainActivityTask;
import app.click.GuideSequenceListener;
import java.util.Collection;
import java.util.Collections;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;
import android.widget.Button;
import android.app.ActivityManager;
import android.database.DataSetObservable;
import android.os.Bundle;
import callbacks.PermissionResultCallback;
import app.click.MainActivityClickListener;
import app.click.MainActivityLongClickListener;
import app.click.ExerciseMenuListener;
import androidx.activity.result.contract.ActivityResultContracts;
import java.util.Iterator;
import android.database.Cursor;
import android.os.Environment;
import androidx.annotation.NonNull;
import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.login.Sabtenammm;
import app.click.CalorieGoalDialogListener;
import model.DailyRecord;
import model.DayItem;

/**
 * Besides the screen's view and data fields, this class holds static helpers for building recent
 * date lists, water amount labels and sensor checks.
 *
 * Views and data are public fields so that the static helpers below can act on whichever instance
 * is passed to them.
 *
 * Dashboard state lives in public fields that the static helpers and the listener classes read and
 * write directly.
 *
 * Home screen. setupViews wires the databases, restores the exercise tab, loads the tile images
 * and attaches the tile listeners. prefs is reassigned to a different preference file in several
 * methods, so read it only right after its assignment.
 *
 * Home screen activity. It binds the dashboard views, wires their click handlers, and reflects
 * whether the step counter service is running. It also holds a static reference to the latest
 * created instance.
 *
 * Main screen. It reads preferences and local databases on every resume to refresh lock
 * overlays, badges, goals and the daily data view, and it exposes itself through the static
 * instance.
 */
public class MainActivity extends BaseActivity {
    /**
     * Set in onCreate once the views and listeners are bound. onDestroy clears it only while it
     * still points at the same object, so a newer instance keeps its reference. Code outside the
     * activity can therefore find it null.
     */
    public static MainActivity instance;
    public static float lastSensorValue;
    /**
     * Chooses the branch in showStepCounterDialog: true shows the dialog with the animated image,
     * false switches the step counter on directly. enableStepDetector sets it back to true.
     */
    public static boolean autoStepMode = true;
    /**
     * Mirrors the "type" entry of the "valviren" preferences and is reloaded in onResume.
     * onRequestPermissionsResult compares it with "stepcount" and "stepDetector" to decide what to
     * start once permission is granted.
     */
    public static String stepType = "stepcount";
    /**
     * Date the dashboard currently shows, in the yyyy/MM/dd form that
     * calendar.getCurrentShamsiShort() returns. It is static, so every instance and every listener
     * sees the same value. onCreate sets it to today, refreshToday resets it, and
     * readCurrentWeight, sumTodayWeight, updateStats and showEditDialog read it directly rather
     * than taking a parameter.
     */
    public static String currentDate = "";
    public static int counter;
    /**
     * Static, so once onResume sets it after its first online server request, requestServerData is
     * not called from onResume again for the rest of the process, even by a newly created
     * instance.
     */
    public static boolean goalDialogShown;
    public NavigationView navigationView;
    public TextView textView1;
    public LinearLayout linearLayout1;
    public RelativeLayout relativeLayout1;
    public LinearLayout linearLayout2;
    public LinearLayout linearLayout3;
    public DrawerLayout drawerLayout;
    public TextView textView2;
    public RelativeLayout relativeLayout2;
    public LinearLayout linearLayout4;
    public LinearLayout linearLayout5;
    public TextView textView3;
    public RelativeLayout relativeLayout3;
    public ProgressBar progressBar1;
    public LinearLayout linearLayout6;
    public BubbleNavigationLinearView bottomNavigation;
    public TextView textView4;
    public LinearLayout linearLayout7;
    public ProgressBar progressBar2;
    public LinearLayout linearLayout8;
    public LinearLayout linearLayout9;
    public TextView textView5;
    public RecyclerView recyclerView;
    public TextView textView6;
    public LinearLayout linearLayout10;
    public LinearLayout linearLayout11;
    public TextView textView7;
    public TextView textView8;
    public RelativeLayout relativeLayout4;
    public LinearLayout linearLayout12;
    public LinearLayout linearLayout13;
    public TextView textView9;
    public double bmiDisplay;
    public TextView textView10;
    public ImageView imageView1;
    public LinearLayout linearLayout14;
    public ArcProgress arcProgress;
    public TextView textView11;
    public double bfpDisplay;
    public ImageView imageView2;
    public LinearLayout linearLayout15;
    public FloatingActionButton addButton;
    public TextView textView12;
    public double tdee;
    public ImageView imageView3;
    public LinearLayout linearLayout16;
    public TextRoundCornerProgressBar carbonProgress;
    public double eer;
    public ImageView imageView4;
    public LinearLayout linearLayout17;
    public LinearLayout linearLayout18;
    public TextRoundCornerProgressBar proteinProgress;
    public double amount4;
    public WeightRecord weightRecord;
    public ImageView imageView5;
    public LinearLayout linearLayout19;
    public LinearLayout linearLayout20;
    public TextRoundCornerProgressBar fatProgress;
    public double amount5;
    public ImageView imageView6;
    public LinearLayout linearLayout21;
    public LinearLayout linearLayout22;
    public SharedPreferences prefs;
    public ImageView imageView7;
    public LinearLayout linearLayout23;
    public LinearLayout linearLayout24;
    public LinearLayout linearLayout25;
    public ImageView imageView8;
    public LinearLayout linearLayout26;
    public LinearLayout linearLayout27;
    public LinearLayout linearLayout28;
    public TextView textView13;
    public ImageView imageView9;
    public LinearLayout linearLayout29;
    public LinearLayout linearLayout30;
    public LinearLayout linearLayout31;
    public TextView textView14;
    public ImageView imageView10;
    public ImageView imageView11;
    public LinearLayout linearLayout32;
    public LinearLayout linearLayout33;
    public TextView textView15;
    public ImageView imageView12;
    public ImageView imageView13;
    public LinearLayout linearLayout34;
    public LinearLayout linearLayout35;
    public TextView textView16;
    public ImageView imageView14;
    public ImageView imageView15;
    public LinearLayout linearLayout36;
    public LinearLayout linearLayout37;
    public WhichMyket whichMyket;
    public ImageView imageView16;
    public ImageView imageView17;
    public LinearLayout linearLayout38;
    /**
     * Holds the "type_dorha" preferences after showEditDialog (page 1) or updateStats assigns it.
     * Page 2 of showEditDialog reads "shakhesha" through this field without reassigning it, so it
     * depends on one of those earlier assignments.
     */
    public SharedPreferences preferences;
    public LinearLayout linearLayout39;
    public ImageView imageView18;
    public RelativeLayout relativeLayout5;
    public CardView cardView1;
    public TextView textView17;
    public ImageView imageView19;
    public RelativeLayout relativeLayout6;
    public CardView cardView2;
    public RelativeLayout relativeLayout7;
    public GoalEntry goalEntry;
    public ImageView imageView20;
    public RelativeLayout relativeLayout8;
    public CardView cardView3;
    public RelativeLayout relativeLayout9;
    public Integer selectedIndex;
    public RelativeLayout relativeLayout10;
    public CardView cardView4;
    public RelativeLayout relativeLayout11;
    /**
     * Opened on "lvl" in setupViews. The int under the same key is copied into userLevel,
     * defaulting to 0.
     */
    public SharedPreferences levelPrefs;
    public ImageView imageView21;
    public WaveLoadingView calorieWave;
    public RelativeLayout relativeLayout12;
    public LinearLayout linearLayout40;
    public ImageView imageView22;
    public WaveLoadingView calorieWave2;
    public RelativeLayout relativeLayout13;
    public CardView cardView5;
    public LinearLayout linearLayout41;
    public ImageView imageView23;
    public CardView cardView6;
    public DatabaseHelper databaseHelper;
    public RelativeLayout relativeLayout14;
    public CardView cardView7;
    public LinearLayout linearLayout42;
    public LinearLayout linearLayout43;
    public CalorieDbHelper calorieDbHelper;
    public RelativeLayout relativeLayout15;
    public TextView textView18;
    public LinearLayout linearLayout44;
    public TextView textView19;
    public LinearLayout linearLayout45;
    public DatabaseHelper databaseHelper2;
    public RelativeLayout relativeLayout16;
    public RelativeLayout relativeLayout17;
    public LinearLayout linearLayout46;
    public TextView textView20;
    public LinearLayout linearLayout47;
    public TrackerDbHelper dbHelper;
    public RelativeLayout relativeLayout18;
    public FrameLayout frameLayout1;
    public LinearLayout linearLayout48;
    public LinearLayout linearLayout49;
    public LinearLayout linearLayout50;
    public CalorieDbHelper calorieDbHelper2;
    public RelativeLayout relativeLayout19;
    public FrameLayout frameLayout2;
    public LinearLayout linearLayout51;
    public NestedScrollView scrollView;
    public LinearLayout linearLayout52;
    public TrackerDbHelper trackerDbHelper;
    public RelativeLayout relativeLayout20;
    public ImageView imageView24;
    public LinearLayout linearLayout53;
    public RelativeLayout relativeLayout21;
    public LinearLayout linearLayout54;
    public BMR_FormolGhazayi bmrCalculator;
    public RelativeLayout relativeLayout22;
    public LinearLayout linearLayout55;
    public LinearLayout linearLayout56;
    public RelativeLayout relativeLayout23;
    public TextView textView21;
    public LinearLayout linearLayout57;
    public LinearLayout linearLayout58;
    public ImageView imageView25;
    public RelativeLayout relativeLayout24;
    public TextView textView22;
    public ImageView imageView26;
    public ActivityResultLauncher resultLauncher;
    public ImageView imageView27;
    public RelativeLayout relativeLayout25;
    public TextView textView23;
    public ImageView imageView28;
    public ImageView imageView29;
    public RelativeLayout relativeLayout26;
    public LinearLayout linearLayout59;
    public ImageView imageView30;
    public ImageView imageView31;
    public RelativeLayout relativeLayout27;
    public LinearLayout linearLayout60;
    public ImageView imageView32;
    public ImageView imageView33;
    public ReportTask reportTask;
    public RelativeLayout relativeLayout28;
    public LinearLayout linearLayout61;
    public ImageView imageView34;
    public BmiBarView bmiBarView;
    public ImageView imageView35;
    public RelativeLayout relativeLayout29;
    public LinearLayout linearLayout62;
    public ImageView imageView36;
    public TextView textView24;
    public RelativeLayout relativeLayout30;
    public TrackerDbHelper trackerDbHelper2;
    public ImageView imageView37;
    public TextView textView25;
    public RelativeLayout relativeLayout31;
    public TrackerDbHelper trackerDbHelper3;
    public ImageView imageView38;
    public TextView textView26;
    public RelativeLayout relativeLayout32;
    public TrackerDbHelper trackerDbHelper4;
    public ImageView imageView39;
    public TextView textView27;
    public RelativeLayout relativeLayout33;
    public DatabaseHelper databaseHelper3;
    public ImageView imageView40;
    public TextView textView28;
    public LinearLayout linearLayout63;
    public RelativeLayout relativeLayout34;
    public ExerciseDatabase exerciseDatabase;
    public ImageView imageView41;
    public TextView textView29;
    public LinearLayout linearLayout64;
    public RelativeLayout relativeLayout35;
    public ImageView imageView42;
    public TextView textView30;
    public LinearLayout linearLayout65;
    public RelativeLayout relativeLayout36;
    public ImageView imageView43;
    public TextView textView31;
    public LinearLayout linearLayout66;
    public RelativeLayout relativeLayout37;
    public ImageView imageView44;
    public TextView textView32;
    public LinearLayout linearLayout67;
    public RelativeLayout relativeLayout38;
    public ImageView imageView45;
    public TextView textView33;
    public LinearLayout linearLayout68;
    public RelativeLayout relativeLayout39;
    public ImageView imageView46;
    public TextView textView34;
    public LinearLayout linearLayout69;
    public RelativeLayout relativeLayout40;
    public ImageView imageView47;
    public SwitchCompat pointsSwitch;
    public TextView textView35;
    public LinearLayout linearLayout70;
    public RelativeLayout relativeLayout41;
    public ImageView imageView48;
    /**
     * Created on the thread that constructs the activity. onDestroy removes all of its callbacks
     * and messages.
     */
    public final Handler handler = new Handler();
    /**
     * True when the step counter service was found running in onCreate or was just started by
     * showStepCounterDialog or enableStepDetector. It is always set together with the switch and
     * the status text.
     */
    public boolean isReady = false;
    /**
     * Copy of the "lock" flag from the "buyInfo" preferences, read at the start of each onResume.
     * When true, the lock overlays are hidden, the back-press dialog may ask for a rating, and
     * updateDailyGoal keeps the goal-adjusted calories in the in-memory profile.
     */
    public Boolean isLocked = Boolean.FALSE;
    /**
     * Shown in pointsText by onCreate. onResume overwrites that text with the stored "userVal"
     * count, so this value appears only until the first resume.
     */
    public int minValue = -20;
    /**
     * Starts at 1. No shown method reads or changes it.
     */
    public int currentPage = 1;
    public int currentStep = 1;
    /**
     * Id of the user whose userSelected is 1, set in onResume and left at 0 when none is found. It
     * serves as the user key in the water, weight, goal and report queries.
     */
    public int categoryId = 0;
    public boolean isLoading = false;
    /**
     * onResume stores the int from the "userVal" preference here before showing it in pointsText.
     */
    public long lastTime = 0L;
    public final Handler handler2 = new Handler();
    public ArrayList items = new ArrayList<>();
    public ArrayList items2 = new ArrayList<>();
    public List itemList = new ArrayList<>();
    /**
     * Empty placeholder profile until onResume replaces it with the selected user from
     * chartRenderer. updateDailyGoal then changes this same object's weight, calories and nutrient
     * targets in place.
     */
    public UserProfile currentUser = new UserProfile();
    public final PersianCalendar persianCalendar = new PersianCalendar();
    /**
     * Date strings for the day list. updateList replaces them with getRecentDates() whenever fewer
     * than five are held, so the list normally has ten entries with today at index 0.
     */
    public ArrayList<String> historyEntries;
    public int dorhaCount;
    public String selectedText;
    public final Handler handler3;
    public float value1;
    public float value2;
    public float value3;
    public float value4;
    public float value5;
    public float bmiValue;
    public double amount1;
    public float rawWhr;
    public double amount2;
    public double amount3;
    /**
     * Index into historyEntries for the day shown in the list. It is 0 for today and must stay
     * below the list's size, because updateList reads that position without a bounds check.
     */
    public int dateIndex;
    public final ArrayList<DayRecord> entries;
    public String pendingScreen;
    public ArrayList records;
    public int dorhaType;
    public String firstText;
    public String secondText;
    public ArrayList values;
    /**
     * Goals of the current user, reloaded in onResume before updateDailyGoal runs. updateDailyGoal
     * and onResume change entries in place (active, achieved, end fields) whenever they write a
     * result to goalHelper, so later reads during the same pass see the goal as closed.
     */
    public ArrayList<GoalEntry> goalItems;
    public int count;
    public boolean isChecked;
    /**
     * Set only on updateDailyGoal's today path, with "main" as the call site. The values are
     * "KAHESH", "AFZAYESH", "SABET", "BARDAR", "SHIRDE", or the string "null" when no goal was
     * found. updateLockState reads it.
     */
    public String hadafStatus;
    public boolean isShown;
    public boolean isDone;
    public final Handler handler4;
    public String message;
    public ArrayList dataList;
    public ArrayList calorieEntries;
    public ArrayList exerciseEntries;
    public ArrayList otherEntries;
    public boolean hasLoaded;
    public boolean isPaused;
    public boolean isSynced;
    public boolean isFirstRun;
    /**
     * A single worker thread, so queued tasks such as MainActivityTask kind 0 and HintUpdater run
     * one at a time in submission order. onDestroy calls shutdownNow, which also interrupts a task
     * that is running.
     */
    public final ExecutorService executor;
    public final Handler mainHandler;
    /**
     * Registered in onCreate with a RequestPermission contract. The first-run branch of onCreate
     * uses it to ask for POST_NOTIFICATIONS, and PermissionResultCallback receives the answer.
     */
    public ActivityResultLauncher permissionLauncher;

    /**
     * The field setup happens here instead of in declarations. The four main-looper handlers are
     * created so that the callbacks posted to them always run on the UI thread, whatever thread
     * posts them.
     */
    public MainActivity() {
        new DateConverter();
        historyEntries = new ArrayList<>();
        dorhaCount = 0;
        selectedText = "";
        handler3 = new Handler();
        value1 = 0.0F;
        value2 = 0.0F;
        value3 = 0.0F;
        value4 = 0.0F;
        value5 = 0.0F;
        bmiValue = 0.0F;
        amount1 = 0.0;
        rawWhr = 0.0F;
        amount2 = 0.0;
        amount3 = 0.0;
        dateIndex = 0;
        entries = new ArrayList<>();
        filteredEntries = new ArrayList<>();
        pendingScreen = "main";
        records = new ArrayList<>();
        dorhaType = 1;
        firstText = "";
        secondText = "";
        values = new ArrayList<>();
        goalItems = new ArrayList<>();
        count = 0;
        isChecked = false;
        hadafStatus = "";
        isShown = false;
        new ArrayList<>();
        isDone = false;
        handler4 = new Handler();
        message = "";
        dataList = new ArrayList<>();
        calorieEntries = new ArrayList<>();
        exerciseEntries = new ArrayList<>();
        otherEntries = new ArrayList<>();
        hasLoaded = false;
        isPaused = false;
        isSynced = false;
        isFirstRun = true;
        // One worker thread. HintUpdater, from showEditDialog, and MainActivityTask kind 0, from
        // onCreate, queue behind each other on it.
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
        // reportHandler carries ReportTask posts from postUpdate. onStop removes the pending task,
        // and onDestroy clears everything else on it.
        reportHandler = new Handler(Looper.getMainLooper());
        updateHandler = new Handler(Looper.getMainLooper());
        backgroundHandler = new Handler(Looper.getMainLooper());
        // Registering in the constructor satisfies the activity result API, which accepts
        // registrations only before the activity reaches STARTED. UpdateCheckHandler receives
        // whatever activity is launched through resultLauncher.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UpdateCheckHandler(this));
    }

    /**
     * Deletes depth first, because File.delete fails on a directory that still has entries. A null
     * or missing path returns at once. If listFiles returns null, as it does on an I/O error, the
     * children are skipped and the directory delete simply fails. The boolean results of delete
     * are ignored, so a partial failure is silent.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null || !fileOrDirectory.exists()) return;
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        fileOrDirectory.delete();
    }

    public static String getTime() {
        // Text from UiHelper.getTimeText with the "time" key. onResume stamps goal end times with
        // it.
        return UiHelper.getTimeText("time");
    }

    // Today's Persian date followed by the nine days before it, as yyyy/MM/dd.
    public static ArrayList getRecentDates() {
        // Index 0 is today and index i is i days earlier, which lets updateList use dateIndex as a
        // days-back offset.
        ArrayList dates = new ArrayList<>();
        DateConverter converter = new DateConverter();
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. The Persian year is returned, while month
        // and day are read from the same converter afterwards, so these three reads must stay in
        // this order.
        int year = UiHelper.getPersianYear(today, Calendar.DAY_OF_MONTH, converter, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        int month = converter.getMonth();
        int day = converter.getDay();
        // Pads month and day to two digits. For year 1402, month 3 and day 7 the result is
        // "1402/03/07". updateList compares these strings with calendar.getCurrentShamsiShort(),
        // so the two formats must agree for today's entry to be labeled.
        String todayStr = (year + "/") + (month < 10 ? "0" + month : "" + month) + "/" + (day < 10 ? "0" + day : "" + day);
        dates.add(todayStr);

        // Nine passes, each with a fresh Calendar, so every subtraction starts from now rather
        // than accumulating. Calendar.add carries the change across month and year boundaries
        // before the Persian conversion.
        for (int i = 1; i < 10; i++) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -i);
            int y = UiHelper.getPersianYear(cal, Calendar.DAY_OF_MONTH, converter, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
            int m = converter.getMonth();
            int d = converter.getDay();
            String dateStr = (y + "/") + (m < 10 ? "0" + m : "" + m) + "/" + (d < 10 ? "0" + d : "" + d);
            dates.add(dateStr);
        }
        return dates;
    }

    public static double roundToOneDecimal(float value) {
        // Rounds half up on the tenths digit through a double. For 72.46f the product is about
        // 724.6, Math.round gives 725, and the result is 72.5. For -0.25 the product -2.5 rounds
        // to -2, giving -0.2.
        return Math.round(value * 10.0) / 10.0;
    }

    // Label for an amount of water counted in half glasses.
    public static String getWaterAmountLabel(int level) {
        // The level counts half glasses, so the label for level n shows n/2 glasses. Any level
        // outside 0 to 32, negative or larger, falls to default and returns "0". Callers scale the
        // same level by 6.25 for the wave, so level 16 reaches 100 and higher levels pass it.
        switch (level) {
            case 0:
            default: return "0";
            case 1:  return "نصف لیوان";
            case 2:  return "1 لیوان";
            case 3:  return "1.5 لیوان";
            case 4:  return "2 لیوان";
            case 5:  return "2.5 لیوان";
            case 6:  return "3 لیوان";
            case 7:  return "3.5 لیوان";
            case 8:  return "4 لیوان";
            case 9:  return "4.5 لیوان";
            case 10: return "5 لیوان";
            case 11: return "5.5 لیوان";
            case 12: return "6 لیوان";
            case 13: return "6.5 لیوان";
            case 14: return "7 لیوان";
            case 15: return "7.5 لیوان";
            case 16: return "8 لیوان";
            case 17: return "8.5 لیوان";
            case 18: return "9 لیوان";
            case 19: return "9.5 لیوان";
            case 20: return "10 لیوان";
            case 21: return "10.5 لیوان";
            case 22: return "11 لیوان";
            case 23: return "11.5 لیوان";
            case 24: return "12 لیوان";
            case 25: return "12.5 لیوان";
            case 26: return "13 لیوان";
            case 27: return "13.5 لیوان";
            case 28: return "14 لیوان";
            case 29: return "14.5 لیوان";
            case 30: return "15 لیوان";
            case 31: return "15.5 لیوان";
            case 32: return "16 لیوان";
        }
    }

    public static boolean hasSensor(MainActivity context, String type) {
        // The type keys are compared case-sensitively ("stepCount", "stepDetector", "acc"), and
        // any other string returns false. getDefaultSensor returns null on devices without that
        // sensor, which is what each branch tests.
        if (type.equals("stepCount")) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(SENSOR_SERVICE);
            return sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null;
        } else if (type.equals("stepDetector")) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(SENSOR_SERVICE);
            if(sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null){
                // Log output under the "tester" tag tells which stepDetector result was returned.
                Log.i("tester", "true ");
                return true;
            }else {
                Log.i("tester", "false ");
                return false;
            }
        } else if (type.equals("acc")) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(SENSOR_SERVICE);
            return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
        }
        return false;
    }


//////////**Init**//////////

    //تاریخ
    public final PersianCalendar calendar = new PersianCalendar();

    public TextView chiNakhordehText;
    public RecyclerView chiKhordehRecycler;
    public TextView chiKhordehDateText;
    public LinearLayout chartRow, panelTodayIntake;
    public RelativeLayout relativePanel;
    public LinearLayout cardLayout, progressLayout;
    public TextView goalText;
    public WaveLoadingView secondWaveView;
    public LinearLayout footerLayout;
    public CardView cardView;
    public TextView dateText;
    public TextView page2SportText;
    public TextView emptyGoalText, positiveLabel;
    public LinearLayout goalContainer;

    public ImageView bannerImage, iconImage, centerIcon;

    // Data Classes
    public final ArrayList<DayRecord> filteredEntries;

    /**
     * Dialog that compares allowed and consumed daily grams of one nutrient. For the three types
     * with a food list, it also lists fixed foods from FoodDatabase with their content of that
     * nutrient. nutrientType must match one of the Persian case labels exactly for any
     * type-specific content to appear.
     */
    public static void showConsumptionDialog(MainActivity mainActivity, float dailyAllowedIntake, float dailyConsumed, String nutrientType) {

        /////////** Create Dialog**//////////
        Dialog dialog = new Dialog(mainActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sets the layout, a wrap-content window size and a transparent background before any
        // findViewById call, because those lookups need the inflated layout.
        UiHelper.setupDialog(dialog, R.layout.dialog_main_click_mavad, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent);
        TextView txtDialogMavadMaghziTitle = dialog.findViewById(R.id.txt_dialog_main_0);
        TextView txtDialogMavadMaghziText = dialog.findViewById(R.id.txt_dialog_main_1);
        TextView txtDialogMavadMaghziMessageEnd = dialog.findViewById(R.id.txt_dialog_main_2);
        RecyclerView recyclerviewMainDialogMavadMaghzi = dialog.findViewById(R.id.recyclerview_main);
        ImageView imgDialogMavadMaghziClose = dialog.findViewById(R.id.img_dialog_main);

        /////////**   Dialog show**//////////

        float remainingIntake = dailyAllowedIntake - dailyConsumed;

        // Each figure is rounded on its own. With allowed 50 and consumed 32.44 the text shows
        // 50.0, 32.4 and a remainder of 17.56 rounded to 17.6. Because the float comparison is
        // exact, only identical values reach the final else.
        if (dailyAllowedIntake > dailyConsumed) {
            txtDialogMavadMaghziText.setText("میزان مجاز مصرف روزانه " + nutrientType + " برای شما مقدار  " + roundToOneDecimal(dailyAllowedIntake)
                    + "  گرم میباشد و از این مقدار تا اکنون مقدار  " + roundToOneDecimal(dailyConsumed)
                    + "  گرم مصرف کرده اید و مقدار  " + roundToOneDecimal(remainingIntake)
                    + "  گرم مجاز به استفاده هستید .");
        } else if (dailyConsumed > dailyAllowedIntake) {
            // Over the limit, the closing message and the food list are hidden, since the
            // suggested foods add to this nutrient.
            txtDialogMavadMaghziText.setText("میزان مجاز مصرف روزانه " + nutrientType + " برای شما مقدار  " + roundToOneDecimal(dailyAllowedIntake)
                    + "  گرم میباشد و از این مقدار تا اکنون شما بیشتر و مقدار  "
                    + roundToOneDecimal(dailyConsumed)
                    + "  گرم مصرف کرده اید لطفا برای حفظ سلامتی  بیشتر مصرف نکنید ");
            txtDialogMavadMaghziMessageEnd.setVisibility(View.GONE);
            recyclerviewMainDialogMavadMaghzi.setVisibility(View.GONE);
        } else {
            // Reached only when the two floats are equal. The list and closing message are hidden
            // as in the over-limit case.
            txtDialogMavadMaghziText.setText("میزان مجاز مصرف روزانه " + nutrientType + " برای شما مقدار  " + roundToOneDecimal(dailyAllowedIntake)
                    + "  گرم میباشد و شما امروز این مقدار را مصرف کرده اید لطفا بیشتر از حد تعیین شده مصرف نکنید");
            txtDialogMavadMaghziMessageEnd.setVisibility(View.GONE);
            recyclerviewMainDialogMavadMaghzi.setVisibility(View.GONE);
        }
        txtDialogMavadMaghziTitle.setText(nutrientType);

        // Close icon wired to DialogActionListener with code 8 for this dialog.
        imgDialogMavadMaghziClose.setOnClickListener(new DialogActionListener(
                mainActivity, dialog, 8));

        ////  RecyclerView  ////

        ArrayList<NutrientEntry> nutrientList = new ArrayList<>();
        ArrayList<Food2> foodList = new ArrayList<>();
        // Loads every food on the calling thread. The returned list replaces the empty one created
        // above, so the clear on the next line acts on that empty list.
        FoodDatabase dbHelper = new FoodDatabase(mainActivity, 1);
        foodList.clear();
        foodList = dbHelper.getAllFoods();

        // The three list cases share one pattern: fixed ids, a lookup, then a new
        // LinearLayoutManager and adapter. A type matching no case keeps the list visible with no
        // adapter attached.
        switch (nutrientType) {
            case "پروتئین":
                ArrayList<Integer> proteinIds = new ArrayList<>();
                proteinIds.add(494);
                proteinIds.add(493);
                proteinIds.add(1785);
                proteinIds.add(396);
                proteinIds.add(450);
                proteinIds.add(1362);
                proteinIds.add(1190);
                proteinIds.add(1801);
                // For each id the whole food list is scanned, and the last matching position wins.
                // An id that is not found leaves index at 0, so the first food in the table is
                // shown in its place. The cost grows as ids times foods.
                for (int i = 0; i < proteinIds.size(); i++) {
                    NutrientEntry entry = new NutrientEntry();
                    int index = 0;
                    for (int j = 0; j < foodList.size(); j++) {
                        if (foodList.get(j).id == proteinIds.get(i)) {
                            index = j;
                        }
                    }
                    Food2 foodItem = foodList.get(index);
                    entry.foodName = foodItem.nameFa;
                    // trim allows padded numbers. An empty or non-numeric value throws
                    // NumberFormatException and a null throws NullPointerException, so the stored
                    // text must be a number.
                    entry.amount = Float.parseFloat(foodItem.totalProtein.trim());
                    nutrientList.add(entry);
                }

                LinearLayoutManager llmpro = new LinearLayoutManager(mainActivity);
                recyclerviewMainDialogMavadMaghzi.setLayoutManager(llmpro);

                // Create and set the adapter
                DialogItemAdapter adapterpro = new DialogItemAdapter(mainActivity, nutrientList, 100.0F);
                // The adapter keeps nutrientList. The entries above are in the same order as
                // proteinIds.
                recyclerviewMainDialogMavadMaghzi.setAdapter(adapterpro);
                break;
            case "کربوهیدرات":
                ArrayList<Integer> carboIds = new ArrayList<>();
                carboIds.add(230);
                carboIds.add(1200);
                carboIds.add(91);
                carboIds.add(1216);
                carboIds.add(711);
                carboIds.add(1199);
                carboIds.add(328);
                carboIds.add(815);
                carboIds.add(709);
                carboIds.add(653);
                for (int i = 0; i < carboIds.size(); i++) {
                    NutrientEntry entry = new NutrientEntry();
                    int index = 0;
                    for (int j = 0; j < foodList.size(); j++) {
                        if (foodList.get(j).id == carboIds.get(i)) {
                            index = j;
                        }
                    }
                    Food2 foodItem = foodList.get(index);
                    entry.foodName = foodItem.nameFa;
                    // Same lookup as above, reading totalCarb for each id in carboIds.
                    entry.amount = Float.parseFloat(foodItem.totalCarb.trim());
                    nutrientList.add(entry);
                }

                LinearLayoutManager llmcarbo = new LinearLayoutManager(mainActivity);
                recyclerviewMainDialogMavadMaghzi.setLayoutManager(llmcarbo);

                // Create and set the adapter
                DialogItemAdapter adaptercarbo = new DialogItemAdapter(mainActivity, nutrientList, 100.0F);
                recyclerviewMainDialogMavadMaghzi.setAdapter(adaptercarbo);
                break;
            case "فیبر":
                ArrayList<Integer> fatIds = new ArrayList<>();
                fatIds.add(654);
                fatIds.add(514);
                fatIds.add(631);
                fatIds.add(382);
                fatIds.add(349);
                fatIds.add(1216);
                fatIds.add(711);
                for (int i = 0; i < fatIds.size(); i++) {
                    NutrientEntry entry = new NutrientEntry();
                    int index = 0;
                    for (int j = 0; j < foodList.size(); j++) {
                        if (foodList.get(j).id == fatIds.get(i)) {
                            index = j;
                        }
                    }
                    Food2 foodItem = foodList.get(index);
                    entry.foodName = foodItem.nameFa;
                    // This case reads the fiber column for each id in its list.
                    entry.amount = Float.parseFloat(foodItem.fiber.trim());
                    nutrientList.add(entry);
                }

                LinearLayoutManager llmfat = new LinearLayoutManager(mainActivity);
                recyclerviewMainDialogMavadMaghzi.setLayoutManager(llmfat);

                // Create and set the adapter
                DialogItemAdapter adapterfat = new DialogItemAdapter(mainActivity, nutrientList, 100.0F);
                recyclerviewMainDialogMavadMaghzi.setAdapter(adapterfat);
                break;
            case "شکر":
                // Types without a food list get a fixed warning in red_400 and no list. The next
                // two cases repeat this exactly.
                txtDialogMavadMaghziMessageEnd.setText("سعی کنید از مقدار تعیین شده بیشتر مصرف نکنید .");
                txtDialogMavadMaghziMessageEnd.setTextColor(mainActivity.getResources().getColor(R.color.red_400));
                recyclerviewMainDialogMavadMaghzi.setVisibility(View.GONE);
                break;
            case "نمک":
                txtDialogMavadMaghziMessageEnd.setText("سعی کنید از مقدار تعیین شده بیشتر مصرف نکنید .");
                txtDialogMavadMaghziMessageEnd.setTextColor(mainActivity.getResources().getColor(R.color.red_400));
                recyclerviewMainDialogMavadMaghzi.setVisibility(View.GONE);
                break;
            case "چربی":
                txtDialogMavadMaghziMessageEnd.setText("سعی کنید از مقدار تعیین شده بیشتر مصرف نکنید .");
                txtDialogMavadMaghziMessageEnd.setTextColor(mainActivity.getResources().getColor(R.color.red_400));
                recyclerviewMainDialogMavadMaghzi.setVisibility(View.GONE);
                break;
        }
        // Shown only after all branches have set visibility and content, so the first frame is
        // already final.
        dialog.show();
    }
    public static void updateList(MainActivity mainActivity, int mode) {
        // chartRow is forced visible on every call, whatever the mode.
        mainActivity.chartRow.setVisibility(View.VISIBLE);
        // filtered is the same list object as filteredEntries. It is cleared and refilled in
        // place, and the adapter built below keeps a reference to it.
        ArrayList<DayRecord> filtered = mainActivity.filteredEntries;

        // Mode 0 keeps positive amounts and mode 1 keeps negative ones. Records with amount 0
        // appear in neither. Any other mode leaves the previous contents and still rebuilds the
        // adapter.
        if (mode == 0) {
            filtered.clear();
            for (int i = 0; i < mainActivity.dayRecords.size(); i++) {
                // dayRecords is a raw list, hence the cast on each read.
                if (((DayRecord) mainActivity.dayRecords.get(i)).amount > 0) {
                    filtered.add((DayRecord) mainActivity.dayRecords.get(i));
                }
            }
            // With nothing to show, the list and star note are hidden and the empty-state text
            // takes their place.
            if (filtered.size() == 0) {
                mainActivity.chiKhordehRecycler.setVisibility(View.GONE);
                mainActivity.regimeStarText.setVisibility(View.GONE);
                mainActivity.chiNakhordehText.setVisibility(View.VISIBLE);
                mainActivity.chiNakhordehText.setText("هیچ مقداری ثبت نکرده اید !");
            } else {
                mainActivity.regimeStarText.setVisibility(View.VISIBLE);
                mainActivity.chiKhordehRecycler.setVisibility(View.VISIBLE);
                mainActivity.chiNakhordehText.setVisibility(View.GONE);
            }
        } else if (mode == 1) {
            filtered.clear();
            // The star note is hidden for every mode-1 result, empty or not.
            mainActivity.regimeStarText.setVisibility(View.GONE);
            for (int i = 0; i < mainActivity.dayRecords.size(); i++) {
                if (((DayRecord) mainActivity.dayRecords.get(i)).amount < 0) {
                    filtered.add((DayRecord) mainActivity.dayRecords.get(i));
                }
            }
            if (filtered.size() == 0) {
                mainActivity.chiKhordehRecycler.setVisibility(View.GONE);
                mainActivity.chiNakhordehText.setVisibility(View.VISIBLE);
                mainActivity.chiNakhordehText.setText("هیچ فعالیتی ثبت نکرده اید !");
            } else {
                mainActivity.chiKhordehRecycler.setVisibility(View.VISIBLE);
                mainActivity.chiNakhordehText.setVisibility(View.GONE);
            }
        }
        // Fewer than five entries counts as not filled yet. The list is replaced with ten fresh
        // dates, so dateIndex values from 0 to 9 are valid afterwards.
        if (mainActivity.historyEntries.size() < 5) {
            mainActivity.historyEntries.clear();
            mainActivity.historyEntries = getRecentDates();
        }
        // Only an exact string match with today's short date shows the today label. Any other
        // entry is printed as its raw date.
        if (mainActivity.historyEntries.get(mainActivity.dateIndex).equals(mainActivity.calendar.getCurrentShamsiShort()))
            mainActivity.chiKhordehDateText.setText("امروز");
        else
            mainActivity.chiKhordehDateText.setText(mainActivity.historyEntries.get(mainActivity.dateIndex));

        mainActivity.chiKhordehRecycler.setLayoutManager(new LinearLayoutManager(mainActivity, RecyclerView.VERTICAL, false));
        // A new adapter and a new FoodDatabase are created on every call instead of reusing the
        // old adapter, with the mode copied so rows can be drawn for food or activity.
        MainChildAdapter adapter = new MainChildAdapter();
        adapter.context = mainActivity;
        adapter.store = new FoodDatabase(mainActivity, 0);
        adapter.items = filtered;
        adapter.mode = mode;
        mainActivity.chiKhordehRecycler.setAdapter(adapter);
    }

    public static void startStepSensing(MainActivity mainActivity, String type) {
        // On Android 10 (Q) and later, ACTIVITY_RECOGNITION is a runtime permission. Without it
        // the method only requests it with code 250. onRequestPermissionsResult continues from
        // there, but it chooses by the static stepType, not by this type argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mainActivity.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                mainActivity.requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 250);
            } else {
                // Case-sensitive keys. A type other than "stepCount" or "stepDetector" does
                // nothing, even when permission is held.
                if (type.equals("stepCount")) {
                    mainActivity.showStepCounterDialog();
                } else if (type.equals("stepDetector")) {
                    mainActivity.enableStepDetector();
                }
            }
        } else {
            if (type.equals("stepCount")) {
                mainActivity.showStepCounterDialog();
            } else if (type.equals("stepDetector")) {
                mainActivity.enableStepDetector();
            }
        }
    }

    public static void setupWaveView(MainActivity mainActivity, int progress, String text, int colorPrimary) {
        // Configures calorieWave as a circle with the given progress, bottom title text and wave
        // color. The center title is cleared so only the bottom text shows.
        mainActivity.calorieWave.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
        mainActivity.calorieWave.setProgressValue(progress);
        mainActivity.calorieWave.setBorderWidth(10);
        mainActivity.calorieWave.setAmplitudeRatio(60);
        mainActivity.calorieWave.setTopTitleStrokeWidth(3);
        mainActivity.calorieWave.setBottomTitleColor(Color.BLACK);
        mainActivity.calorieWave.setBottomTitleSize(12);
        mainActivity.calorieWave.setBottomTitle(text);
        mainActivity.calorieWave.setCenterTitle("");
        mainActivity.calorieWave.setWaveColor(colorPrimary);
        mainActivity.calorieWave.setAnimDuration(10000);
        // each of these only acts when the view's animator set exists
        mainActivity.calorieWave.pauseAnimation();
        mainActivity.calorieWave.resumeAnimation();
        mainActivity.calorieWave.cancelAnimation();
        mainActivity.calorieWave.startAnimation();
    }

    public static void updateProgress(MainActivity mainActivity, int percentage, String gregorianDate, String ghazaDate, int exerciseCount) {
        // The argument named gregorianDate fills sportBurnText and ghazaDate fills page2SportText,
        // so callers must pass them in that order.
        mainActivity.arcProgress.setProgress(percentage);
        mainActivity.page2SportText.setText(ghazaDate);
        mainActivity.sportBurnText.setText(gregorianDate);
        mainActivity.goalText.setText("هدف ورزشی : " + exerciseCount + " کالری");
        // A positive goal shows the goal row. Zero or a negative count shows the empty-goal text,
        // whose click listener (MainClickListener 11) is set in onCreate.
        if (exerciseCount > 0) {
            mainActivity.goalContainer.setVisibility(View.VISIBLE);
            mainActivity.emptyGoalText.setVisibility(View.GONE);
        } else {
            mainActivity.goalContainer.setVisibility(View.GONE);
            mainActivity.emptyGoalText.setVisibility(View.VISIBLE);
        }
    }

    public static String selectedDate = "";
    public LinearLayout whrItem;
    public LinearLayout mainLayout;
    public double bmrValue;
    public double tdeeValue;
    public double eerValue;
    public double whrValue;
    public LinearLayout weightListLayout;
    public LinearLayout headLayout;
    public CardView cardTabOne;
    public CardView cardTabTwo;
    public CardView cardTabThree;
    public CardView cardTabFour;
    public LinearLayout rightMainLayout;
    public LinearLayout chartContainer;
    public TrackerDbHelper helper;
    public TextView exerciseText1;
    public TextView exerciseText0;
    public TextView exerciseText2;
    public TextView dateLabel;
    public LinearLayout recordDaysLayout;
    public LinearLayout bmiItem;
    public LinearLayout bmrItem;
    public LinearLayout eerItem;
    public LinearLayout tdeeItem;
    public SwitchCompat postUpdate;
    public LinearLayout bfpItem;
    /**
     * 1 to 6 select BMI, BMR, BFP, WHR, TDEE and EER, both in updateStats and in page 2 of
     * showEditDialog.
     */
    public int shakhesType = 1;
    /**
     * Running total of today's water values, written by sumTodayWeight and read again by onResume
     * for the water label.
     */
    public int currentIndex = 0;
    public ArrayList waterRecords = new ArrayList<>();
    public double bmrAmount;
    public double tdeeAmount;
    public double eerAmount;
    /**
     * Weight records of the current user for currentDate, loaded each time showEditDialog opens so
     * the dialog's listeners can read them.
     */
    public ArrayList weightsByDay;
    /**
     * Preference key of the highlighted measurement ("dore_sine" and so on), chosen from dorhaType
     * in page 1 of showEditDialog.
     */
    public String selectedDorhaKey;
    public ArrayList weightHistory;

    /**
     * Builds and shows the weight, measurement or index dialog for the date in currentDate,
     * wiring its click targets to the activity.
     */
    public static void showEditDialog(MainActivity activity, int showPage) {
        // Loads the records before the dialog is built, keyed by currentUser.id rather than
        // categoryId. onResume sets both from the same selected user.
        activity.weightsByDay = activity.dbHelper.getWeightsByDay(
                activity.currentUser.id,
                currentDate
        );

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // One layout holds all three pages. Each branch below shows exactly one of the weight,
        // measurement and index sections.
        UiHelper.setupDialog(dialog, R.layout.dialog_main_change_weight, WRAP_CONTENT, WRAP_CONTENT, android.R.color.transparent);

        TextView txtReportWeight = dialog.findViewById(R.id.txt_report_weight);
        TextView txtReportDorha = dialog.findViewById(R.id.txt_dialog_main_dorha_report);

        EditText changeWeight;
        changeWeight = dialog.findViewById(R.id.edt_dialog_main_change_weight);
        TextView txtSabt = dialog.findViewById(R.id.txt_dialog_main_sabt);
        LinearLayout li1 = dialog.findViewById(R.id.ll_dialog_weight);
        LinearLayout llDorha = dialog.findViewById(R.id.ll_dialog_dorha);
        TextView dorhaSabt = dialog.findViewById(R.id.txt_dialog_main_dorha_sabt);

        TextView txtMainBmi = dialog.findViewById(R.id.txt_main_bmi);
        TextView txtMainBmr = dialog.findViewById(R.id.txt_main_bmr);
        TextView txtMainBfp = dialog.findViewById(R.id.txt_main_bfp);
        TextView txtMainWhr = dialog.findViewById(R.id.txt_main_whr);
        TextView txtMainTdee = dialog.findViewById(R.id.txt_main_tdee);
        TextView txtMainEer = dialog.findViewById(R.id.txt_main_eer);

        TextView txtReportZakhireShakhes = dialog.findViewById(R.id.txt_dialog_main_shakhes_sabt);
        TextView txtReportCancleShakhes = dialog.findViewById(R.id.txt_dialog_main_shakhes_cancle);

        LinearLayout llSine = dialog.findViewById(R.id.ll_dialog_main_sineh);
        LinearLayout llShekam = dialog.findViewById(R.id.ll_dialog_main_shekam);
        LinearLayout llBasan = dialog.findViewById(R.id.ll_dialog_main_basan);
        LinearLayout llBazo = dialog.findViewById(R.id.ll_dialog_main_bazo);
        LinearLayout llRan = dialog.findViewById(R.id.ll_dialog_main_ran);

        EditText edtSine = dialog.findViewById(R.id.edt_dialog_main_sineh);
        EditText edtShekam = dialog.findViewById(R.id.edt_dialog_main_shekam);
        EditText edtBasan = dialog.findViewById(R.id.edt_dialog_main_basan);
        EditText edtBazo = dialog.findViewById(R.id.edt_dialog_main_bazo);
        EditText edtRan = dialog.findViewById(R.id.edt_dialog_main_ran);

        LinearLayout llSandogh = dialog.findViewById(R.id.ll_dialog_estandardha);

        // The six index rows are stored on the activity because highlightTab resets exactly these
        // fields, so they must be assigned before page 2 calls it.
        activity.bmiItem = dialog.findViewById(R.id.ll_dialog_main_bmi);
        activity.bmrItem = dialog.findViewById(R.id.ll_dialog_main_bmr);
        activity.eerItem = dialog.findViewById(R.id.ll_dialog_main_eer);
        activity.tdeeItem = dialog.findViewById(R.id.ll_dialog_main_tdee);
        activity.bfpItem = dialog.findViewById(R.id.ll_dialog_main_bfp);
        activity.whrItem = dialog.findViewById(R.id.ll_dialog_main_whr);

        TextView txtBmi = dialog.findViewById(R.id.txt_dialog_BMImore);
        TextView txtBmr = dialog.findViewById(R.id.txt_dialog_BMRmore);
        TextView txtWhr = dialog.findViewById(R.id.txt_dialog_WHRmore);
        TextView txtBfp = dialog.findViewById(R.id.txt_dialog_BFPmore);
        TextView txtTdee = dialog.findViewById(R.id.txt_dialog_TDEEmore);
        TextView txtEer = dialog.findViewById(R.id.txt_dialog_EERmore);

        CardView cvDialog= dialog.findViewById(R.id.cv_dialogWeight_dateShow);
        TextView txtDialog= dialog.findViewById(R.id.txt_dialogWeight_regime);
        // On any date other than today, a card tells the user which date they are editing.
        if (currentDate.equals(activity.calendar.getCurrentShamsiShort())) {
            cvDialog.setVisibility(View.GONE);
        } else {
            txtDialog.setText(new StringBuilder(" شما در تاریخ ").append(currentDate).append(" هستید "));
            cvDialog.setVisibility(View.VISIBLE);
        }

        // showPage 0 is weight, 1 is body measurements and 2 is the indices. Any other value shows
        // the dialog with the layout's default visibility and no listeners.
        if (showPage == 0) {
            li1.setVisibility(View.VISIBLE);
            llDorha.setVisibility(View.GONE);
            llSandogh.setVisibility(View.GONE);
            // The hint is the weight readCurrentWeight resolves for currentDate, so an empty field
            // still shows the value in use.
            changeWeight.setHint(String.valueOf(activity.readCurrentWeight()));

            // This is the app.dialog.actions class with the same simple name as the imported one.
            // This overload takes the EditText as well.
            txtSabt.setOnClickListener(new app.dialog.actions.DialogActionListener(activity, changeWeight, dialog, 6));
            txtReportWeight.setOnClickListener(new DialogActionListener(activity, dialog, 9));

        } else if (showPage == 1) {
            li1.setVisibility(View.GONE);
            llDorha.setVisibility(View.VISIBLE);
            llSandogh.setVisibility(View.GONE);
            // Reassigns the shared preferences field to "type_dorha", where the last chosen
            // measurement is kept under "dorha" with default 1.
            activity.preferences = activity.getSharedPreferences("type_dorha", Context.MODE_PRIVATE);
            activity.dorhaType = activity.preferences.getInt("dorha", 1);

            // Values 1 to 5 highlight one row and choose its key. Any other value highlights
            // nothing and leaves selectedDorhaKey at its previous value.
            if (activity.dorhaType == 1) {
                llSine.setBackgroundColor(ContextCompat.getColor(activity,R.color.light_green_click));
                activity.selectedDorhaKey = "dore_sine";
            } else if (activity.dorhaType == 2) {
                llShekam.setBackgroundColor(ContextCompat.getColor(activity,R.color.light_green_click));
                activity.selectedDorhaKey = "dore_shekam";
            } else if (activity.dorhaType == 3) {
                llBasan.setBackgroundColor(ContextCompat.getColor(activity,R.color.light_green_click));
                activity.selectedDorhaKey = "dore_basan";
            } else if (activity.dorhaType == 4) {
                llBazo.setBackgroundColor(ContextCompat.getColor(activity,R.color.light_green_click));
                activity.selectedDorhaKey = "dore_bazo";
            } else if (activity.dorhaType == 5) {
                llRan.setBackgroundColor(ContextCompat.getColor(activity,R.color.light_green_click));
                activity.selectedDorhaKey = "dore_ran";
            }

            Runnable loadHints = new HintUpdater(activity, edtSine, edtShekam, edtBasan, edtBazo, edtRan);
            // Queued on the single-thread executor, so it waits for any earlier task there, such
            // as MainActivityTask kind 0 from onCreate.
            activity.executor.execute(loadHints);

            // Every tab listener gets all five layouts so it can highlight the chosen one
            llSine.setOnClickListener(new TabSelectListener(activity, llSine, llShekam, llBasan, llBazo, llRan, 0));
            llShekam.setOnClickListener(new TabSelectListener(activity, llSine, llShekam, llBasan, llBazo, llRan, 1));
            llBasan.setOnClickListener(new TabSelectListener(activity, llSine, llShekam, llBasan, llBazo, llRan, 2));
            llBazo.setOnClickListener(new TabSelectListener(activity, llSine, llShekam, llBasan, llBazo, llRan, 3));
            llRan.setOnClickListener(new TabSelectListener(activity, llSine, llShekam, llBasan, llBazo, llRan, 4));

            txtReportDorha.setOnClickListener(new DialogActionListener(activity, dialog, 11));
            // Receives all five inputs and the dialog, so the save can read every field at once.
            dorhaSabt.setOnClickListener(new GoalSaveClickListener(activity, edtSine, edtShekam, edtBasan, edtBazo, edtRan, dialog));

        }
        else if (showPage == 2) {
            li1.setVisibility(View.GONE);
            llDorha.setVisibility(View.GONE);
            llSandogh.setVisibility(View.VISIBLE);
            activity.getSharedPreferences("type_dorha", Context.MODE_PRIVATE);
            // Reads "shakhesha" from activity.preferences as last assigned elsewhere in this
            // class, with 1 when the key is missing.
            activity.shakhesType = activity.preferences.getInt("shakhesha", 1);

            // Same 1 to 6 mapping as updateStats. Other values leave every row unhighlighted.
            if (activity.shakhesType == 1) {activity.highlightTab(activity.bmiItem);
            } else if (activity.shakhesType == 2) {activity.highlightTab(activity.bmrItem);
            } else if (activity.shakhesType == 3) {activity.highlightTab(activity.bfpItem);
            } else if (activity.shakhesType == 4) {activity.highlightTab(activity.whrItem);
            } else if (activity.shakhesType == 5) {activity.highlightTab(activity.tdeeItem);
            }else if (activity.shakhesType == 6) {activity.highlightTab(activity.eerItem);
            }

            // Shows the values last computed by updateStats, rounded to one decimal. A bmrResult
            // of 1523.46 appears as 1523.5.
            activity.bmrValue     = roundToOneDecimal((float) activity.bmrResult);
            activity.bmiDisplay     = roundToOneDecimal(activity.bmiValue);
            activity.tdeeValue    = roundToOneDecimal((float) activity.tdeeResult);
            activity.eerValue     = roundToOneDecimal((float) activity.eerResult);

            txtMainBmr.setText(String.valueOf(activity.bmrValue));
            txtMainBmi.setText(String.valueOf(activity.bmiDisplay));
            txtMainTdee.setText(String.valueOf(activity.tdeeValue));
            txtMainEer.setText(String.valueOf(activity.eerValue));

            float whr = activity.rawWhr;
            // A WHR of exactly 0 shows a fixed text instead of a number, and whrValue keeps its
            // previous value.
            if (whr == 0f) {
                txtMainWhr.setText("ناموجود");
            } else {
                activity.whrValue = roundToOneDecimal(whr);
                txtMainWhr.setText(String.valueOf(activity.whrValue));
            }
            // Rows 25 to 29 use MainClickListener, while the WHR row alone uses
            // MainMenuClickListener code 0.
            activity.bmiItem.setOnClickListener(new MainClickListener(activity, 25));
            activity.bmrItem.setOnClickListener(new MainClickListener(activity, 26));
            activity.bfpItem.setOnClickListener(new MainClickListener(activity, 27));
            activity.eerItem.setOnClickListener(new MainClickListener(activity, 28));
            activity.tdeeItem.setOnClickListener(new MainClickListener(activity, 29));

            activity.whrItem.setOnClickListener(new MainMenuClickListener(activity, 0));


            // The detail links use MainClickListener codes 17 to 22. Together with the codes above
            // and those in onCreate, that class receives codes 0 to 29.
            txtBmi.setOnClickListener(new MainClickListener(activity, 17));
            txtBmr.setOnClickListener(new MainClickListener(activity, 18));
            txtBfp.setOnClickListener(new MainClickListener(activity, 19));
            txtWhr.setOnClickListener(new MainClickListener(activity, 20));
            txtTdee.setOnClickListener(new MainClickListener(activity, 21));
            txtEer.setOnClickListener(new MainClickListener(activity, 22));


            // Save and cancel reach DialogActionListener with codes 12 and 13.
            txtReportZakhireShakhes.setOnClickListener(new DialogActionListener(activity, dialog, 12));
            txtReportCancleShakhes.setOnClickListener(new DialogActionListener(activity, dialog, 13));
        }

        dialog.show();
    }

    public static void refreshToday(MainActivity activity) {
        // Does nothing when the dashboard already shows today. Otherwise it resets the index, the
        // label and its grey color, then reloads everything for today.
        if (!currentDate.equals(activity.calendar.getCurrentShamsiShort())) {
            activity.dateIndex = 0;
            activity.dateLabel.setText("امروز");
            activity.dateLabel.setTextColor(activity.getResources().getColor(R.color.grey_500));
            // currentDate must switch to today before the reload below, because sumTodayWeight
            // reads the static field rather than a parameter.
            currentDate = activity.calendar.getCurrentShamsiShort();

            // Replaces any pending day report with one for the new date.
            activity.postUpdate(activity.categoryId, currentDate);
            int todayAmount = activity.sumTodayWeight();
            activity.currentIndex = todayAmount;
            // The water sum is in half glasses, scaled by 6.25. Six half glasses give 37.5,
            // truncated to 37.
            activity.setWaveProgress((int) (todayAmount * 6.25), getWaterAmountLabel(todayAmount));

            // The call passes age in the slot named rokhdad and height in the slot named age.
            // updateDailyGoal builds its calculator from those slots in that order.
            activity.updateDailyGoal(
                    activity.readCurrentWeight(),
                    activity.currentUser.age,
                    activity.currentUser.jensiyat,
                    activity.currentUser.height,
                    activity.currentUser.activity,
                    activity.currentUser,
                    activity.chartRenderer,
                    activity,
                     "main",
                    currentDate
            );
            // updateStats runs after currentDate has changed, so the measurements and indices are
            // read for today.
            activity.updateStats();
            activity.setContentVisibility("show");
        }
    }

    /**
     * Clears the old list, then replaces it with firstListener's water entries for categoryId on
     * currentDate and sums each entry's value. Entries of 2, 1 and 3 return 6. The total also
     * stays in currentIndex, which onResume passes to getWaterAmountLabel.
     */
    public final int sumTodayWeight() {
        waterRecords.clear();
        waterRecords = firstListener.getWaterByDate(categoryId, currentDate);
        currentIndex = 0;
        for (int i = 0; i < waterRecords.size(); i++) {
            WaterRecord cw = (WaterRecord) waterRecords.get(i);
            currentIndex += cw.value;
        }
        return currentIndex;
    }

    public final void highlightText(TextView selected) {
        // All three exercise tab labels go back to grey_700 first, so exactly one label ends
        // white.
        womanExercisesText.setTextColor(getResources().getColor(R.color.grey_700));
        manExercisesText.setTextColor(getResources().getColor(R.color.grey_700));
        childrenExercisesText.setTextColor(getResources().getColor(R.color.grey_700));
        selected.setTextColor(getResources().getColor(R.color.white));
    }

    public final void selectTab(CardView selected) {
        // All three cards are reset to the grey background with no elevation before the chosen one
        // turns green, leaving one highlighted tab.
        womanExercisesCard.setBackground(ContextCompat.getDrawable(this, R.drawable.background_newlightgray_corner30));
        manExercisesCard.setBackground(ContextCompat.getDrawable(this,R.drawable.background_newlightgray_corner30));
        childrenExercisesCard.setBackground(ContextCompat.getDrawable(this,R.drawable.background_newlightgray_corner30));

        womanExercisesCard.setCardElevation(0f);
        manExercisesCard.setCardElevation(0f);
        childrenExercisesCard.setCardElevation(0f);

        selected.setBackground(ContextCompat.getDrawable(this,R.drawable.background_green_corner30));
        selected.setCardElevation(0f);
    }

    public LinearLayout contentLayout;
    public LinearLayout containerLayout;
    public CardView bardariCard;
    public TrackerDbHelper trackerHelper;
    public int userId;
    public float lastValue;

    /**
     * Sets the daily calorie target and nutrient targets for a weight on a date, then writes them
     * through helper and into profile. The parameter named rokhdad carries the age and the one
     * named age carries the height, so calculatorSelected receives (jensiat, weight, height, age,
     * activity), the same order as calculatorToday. With marg "main" it also updates the goal
     * banner and hadafStatus. For today's date only, it can close a reached weight goal and open a
     * dialog.
     */
    public final void updateDailyGoal(float weightValue, int rokhdad, int jensiat, int age, int activityId,
                                      UserProfile profile, DatabaseHelper helper,
                                      Context context, String marg, String dateSelect) {

        // A local calendar is used only to read today's date for logDate, which decides between
        // the today path and the past-date path.
        PersianCalendar persianCalendar = new PersianCalendar();

        String logTime = UiHelper.getTimeText("time");
        String logDate = persianCalendar.getCurrentShamsiShort();


        // calculatorToday is built from the stored profile and is used only to detect nutrient
        // targets still equal to the formula. calculatorSelected is built from the arguments and
        // gives the calories and nutrients actually written.
        BMR_FormolGhazayi calculatorToday = new BMR_FormolGhazayi(
                profile.jensiyat, profile.weight, profile.height, profile.age, profile.activity);
        BMR_FormolGhazayi calculatorSelected = new BMR_FormolGhazayi(
                jensiat, weightValue, age, rokhdad, activityId);

        // burnedKcal stays 0 when no goal applies and is replaced by base calories further down.
        // tabrik = 1 with farda = 0 is the only combination that runs the goal checks.
        float burnedKcal = 0f, targetDelta = 0f, targetValue = 0f;
        int tabrik = 0, farda = 0;

        // dateSelect must be in the same short form as getCurrentShamsiShort for today to be
        // recognized.
        if (dateSelect.equals(logDate)) {

            boolean isHadafFound = false;



            // Only the first active goal in list order is used. Each matching branch jumps the
            // index to the end to stop the loop.
            if (goalItems.size() > 0) {
                for (int i = 0; i < goalItems.size(); i++) {


                    //هدف فعال
                    if (goalItems.get(i).active == 1) {


                        //حالت وزن
                        if (goalItems.get(i).type.equals("وزن")) {


                            // The goal's calorie change is added to base calories. A base of 2100
                            // with a change of -500 gives 1600.
                            targetDelta = goalItems.get(i).calorieChange;
                            targetValue = goalItems.get(i).targetWeight;

                            burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieChange;
                            Log.i("CALory", "hadaf=" + goalItems.get(i).type + " targetcalorie=" + targetDelta + "targetvalue=" + targetValue + " bmrCal=" + calculatorSelected.Calories() + " burn=" + burnedKcal + " userId=" + userId);

                            // Progress uses readCurrentWeight() and not weightValue, so it reflects
                            // the stored weight.
                            updateProgressDisplay(goalItems.get(i).startWeight, goalItems.get(i).targetWeight, readCurrentWeight(), goalItems.get(i).type, goalItems.get(i).createdAt);

                            // Marks an active weight goal, which allows the reached-target checks
                            // below.
                            tabrik = 1;

                            if (marg.equals("main")) {



                                // The sign of the calorie change picks the banner and status:
                                // negative for loss, positive for gain, zero for maintenance.
                                if (targetDelta < 0) {
                                    setBannerText("emroz", " کاهش وزن به " + goalItems.get(i).targetWeight);
                                    hadafStatus = "KAHESH";
                                    isHadafFound = true;

                                } else if (targetDelta > 0) {
                                    setBannerText("emroz", " افزایش وزن به " + goalItems.get(i).targetWeight);
                                    hadafStatus = "AFZAYESH";
                                    isHadafFound = true;
                                } else if (targetDelta == 0) {
                                    hadafStatus = "SABET";
                                    setBannerText("emroz", " نگهداری وزن " + goalItems.get(i).targetWeight);
                                    isHadafFound = true;
                                }



                            }
                            // Sets i past the end so the loop stops after this goal.
                            i = goalItems.size();

                            //حالت بارداری
                        } else if (goalItems.get(i).type.equals("بارداری")) {


                            // As with weight, calories are base plus the goal's change. Progress
                            // is then drawn for this goal's type.
                            targetDelta = goalItems.get(i).calorieChange;
                            burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieChange;
                            updateProgressDisplay(goalItems.get(i).startWeight, goalItems.get(i).targetWeight, readCurrentWeight(), goalItems.get(i).type, goalItems.get(i).createdAt);
                            if (marg.equals("main")) {
                                // The quick-access card appears only on this branch. onResume
                                // hides it before each call, so it tracks the current goal.
                                pregnancyCard.setVisibility(View.VISIBLE);
                                setBannerText("madar", " وضعیت : بارداری ");
                                hadafStatus = "BARDAR";
                                isHadafFound = true;
                            }
                            i = goalItems.size();

                            // farda = 1 with tabrik = 0 keeps the weight-goal checks and dialogs
                            // from running for this goal type.
                            tabrik = 0;
                            farda = 1;
                            //حالت شیردهی
                        } else if (goalItems.get(i).type.equals("شیردهی")) {


                            targetDelta = goalItems.get(i).calorieChange;
                            burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieChange;
                            updateProgressDisplay(goalItems.get(i).startWeight, goalItems.get(i).targetWeight, readCurrentWeight(), goalItems.get(i).type, goalItems.get(i).createdAt);
                            if (marg.equals("main")) {
                                setBannerText("madar", " وضعیت : شیردهی ");
                                hadafStatus = "SHIRDE";
                                isHadafFound = true;
                            }
                            // Debug log of the status this path set.
                            Log.d("DEBUG_Hadaf2", "مقدار در تابع changeData تعیین شد: " + hadafStatus);
                            i = goalItems.size();

                            tabrik = 0;
                            farda = 1;
                        }
                    }
                }
            }

            // No active goal matched, so the banner and status record that, and the progress bar
            // gets the current weight as start, target and current.
            if (!isHadafFound && marg.equals("main")) {
                setBannerText("emroz", "بدون هدف");
                hadafStatus = "null";
                updateProgressDisplay(readCurrentWeight(), readCurrentWeight(), readCurrentWeight(), "تثبیت وزن", 0);
            }

            // Runs after hadafStatus is final for this call, so the lock overlay reflects the
            // status just set.
            if (marg.equals("main")) updateLockState();


            //روزی غیر از امروز
        } else {

            // For a past date, a goal applies when it is active and started on or before that
            // date. Expired goals are handled afterwards only if none applied.
            if (goalItems.size() > 0) {
                for (int i = 0; i < goalItems.size(); i++) {


                    //حالت وزن
                    if (goalItems.get(i).active == 1 && goalItems.get(i).type.equals("وزن")) {

                        // Both dates must split into at least three parts. Otherwise the goal is
                        // skipped without touching the banner.
                        String[] hadafDate = goalItems.get(i).startDate.split("/");
                        String[] selectedDate = dateSelect.split("/");


                        if (hadafDate.length > 2 && selectedDate.length > 2) {
                            String hY = hadafDate[0], hM = hadafDate[1], hD = hadafDate[2];
                            String sY = selectedDate[0], sM = selectedDate[1], sD = selectedDate[2];

                            // Joins the parts into one number: "1402/05/09" becomes 14020509,
                            // which is at most 14020512 for a selected "1402/05/12". The order is
                            // right only for zero-padded parts, as getRecentDates produces.
                            // Non-digit text throws NumberFormatException.
                            if (Long.parseLong(hY + hM + hD) <= Long.parseLong(sY + sM + sD)) {



                                targetDelta = goalItems.get(i).calorieChange;
                                targetValue = goalItems.get(i).targetWeight;
                                burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieChange;

                                if (marg.equals("main")) {

                                    if (targetDelta < 0) {
                                        setBannerText("rozGhabl", " کاهش وزن به " + goalItems.get(i).targetWeight);
                                    } else if (targetDelta > 0) {
                                        setBannerText("rozGhabl", " افزایش وزن به " + goalItems.get(i).targetWeight);

                                    } else if (targetDelta == 0) {
                                        setBannerText("rozGhabl", " نگهداری وزن ");
                                    }

                                }

                                // The first goal that applies ends the search, and tabrik = 1
                                // makes the expired-goal pass below skip.
                                i = goalItems.size();
                                tabrik = 1;


                            } else {
                                // A goal that started after the selected date sets the no-goal
                                // banner, but the loop continues and a later goal can overwrite
                                // that text.
                                if (marg.equals("main"))
                                    setBannerText("rozGhabl", " بدون هدف ");
                            }
                        }

                        //حالت بارداری
                    } else if (goalItems.get(i).active == 1 && goalItems.get(i).type.equals("بارداری")) {


                        String[] hadafDate = goalItems.get(i).startDate.split("/");
                        String[] selectedDate = dateSelect.split("/");


                        if (hadafDate.length > 2 && selectedDate.length > 2) {
                            String hY = hadafDate[0], hM = hadafDate[1], hD = hadafDate[2];
                            String sY = selectedDate[0], sM = selectedDate[1], sD = selectedDate[2];

                            if (Long.parseLong(hY + hM + hD) <= Long.parseLong(sY + sM + sD)) {



                                // Same date test as the weight case. This type changes calories
                                // and the banner but leaves tabrik at 0.
                                targetDelta = goalItems.get(i).calorieChange;
                                burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieChange;
                                if (marg.equals("main")) {
                                    pregnancyCard.setVisibility(View.VISIBLE);
                                    setBannerText("rozGhabl", " وضعیت : بارداری ");
                                }
                                i = goalItems.size();
                                tabrik = 0;


                            } else {
                                if (marg.equals("main"))
                                    setBannerText("rozGhabl", " بدون هدف ");
                            }
                        }


                        //حالت شیردهی

                    } else if (goalItems.get(i).active == 1 && goalItems.get(i).type.equals("شیردهی")) {


                        String[] hadafDate = goalItems.get(i).startDate.split("/");
                        String[] selectedDate = dateSelect.split("/");


                        if (hadafDate.length > 2 && selectedDate.length > 2) {
                            String hY = hadafDate[0], hM = hadafDate[1], hD = hadafDate[2];
                            String sY = selectedDate[0], sM = selectedDate[1], sD = selectedDate[2];

                            if (Long.parseLong(hY + hM + hD) <= Long.parseLong(sY + sM + sD)) {



                                targetDelta = goalItems.get(i).calorieChange;
                                burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieChange;
                                if (marg.equals("main")) {
                                    setBannerText("rozGhabl", " وضعیت : شیردهی ");
                                }
                                i = goalItems.size();
                                tabrik = 0;


                            } else {
                                if (marg.equals("main"))
                                    setBannerText("rozGhabl", " بدون هدف ");
                            }
                        }

                    } else {
                        // Any goal matching none of the three active cases writes the no-goal
                        // banner, so the banner ends up showing whichever goal was examined last
                        // without a match, unless a match stopped the loop first.
                        if (marg.equals("main"))
                            setBannerText("rozGhabl", " بدون هدف ");
                    }
                }
            } else {
                // With no goals at all, the banner shows no goal for the past date.
                if (marg.equals("main"))
                    setBannerText("rozGhabl", " بدون هدف ");
            }


            //اهداف منقضی
            if (tabrik == 0) {
                // Runs whenever tabrik is still 0. That includes an active pregnancy or
                // breastfeeding match above, which leaves tabrik at 0, so this pass may still
                // change burnedKcal and the banner.
                for (int i = 0; i < goalItems.size(); i++) {

                    //حالت وزن
                    if (goalItems.get(i).active == 0 && goalItems.get(i).type.equals("وزن")) {

                        String[] hadafDate = goalItems.get(i).startDate.split("/");
                        String[] selectedDate = dateSelect.split("/");
                        String[] expireDate = goalItems.get(i).endDate.split("/");


                        // An inactive goal counts when start ≤ selected < end. For start 14020101
                        // and end 14020301, the date 14020215 qualifies and 14020301 does not.
                        if (hadafDate.length > 2 && selectedDate.length > 2 && expireDate.length > 2) {

                            String hY = hadafDate[0], hM = hadafDate[1], hD = hadafDate[2];
                            String sY = selectedDate[0], sM = selectedDate[1], sD = selectedDate[2];
                            String eY = expireDate[0], eM = expireDate[1], eD = expireDate[2];

                            long startTimestamp = Long.parseLong(hY + hM + hD);
                            long selectedTimestamp = Long.parseLong(sY + sM + sD);
                            long expiredTimestamp = Long.parseLong(eY + eM + eD);

                            if (expiredTimestamp > selectedTimestamp && startTimestamp <= selectedTimestamp) {


                                targetDelta = goalItems.get(i).calorieChange;
                                targetValue = goalItems.get(i).targetWeight;
                                burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieChange;

                                if (marg.equals("main")) {

                                    if (targetDelta < 0) {
                                        setBannerText("rozGhabl", " کاهش وزن به " + goalItems.get(i).targetWeight);
                                    } else if (targetDelta > 0) {
                                        setBannerText("rozGhabl", " افزایش وزن به " + goalItems.get(i).targetWeight);

                                    } else if (targetDelta == 0) {
                                        setBannerText("rozGhabl", " نگهداری وزن ");
                                    }
                                }

                                i = goalItems.size();
                                // farda = 1 keeps the achievement checks from running for an ended
                                // goal, even though its calories apply.
                                farda = 1;

                            } else {
                                if (marg.equals("main"))
                                    setBannerText("rozGhabl", " بدون هدف ");
                            }
                        }


                        //حالت بارداری
                    } else if (goalItems.get(i).active == 0 && goalItems.get(i).type.equals("بارداری")) {

                        String[] hadafDate = goalItems.get(i).startDate.split("/");
                        String[] selectedDate = dateSelect.split("/");
                        String[] expireDate = goalItems.get(i).endDate.split("/");


                        if (hadafDate.length > 2 && selectedDate.length > 2 && expireDate.length > 2) {

                            String hY = hadafDate[0], hM = hadafDate[1], hD = hadafDate[2];
                            String sY = selectedDate[0], sM = selectedDate[1], sD = selectedDate[2];
                            String eY = expireDate[0], eM = expireDate[1], eD = expireDate[2];

                            long startTimestamp = Long.parseLong(hY + hM + hD);
                            long selectedTimestamp = Long.parseLong(sY + sM + sD);
                            long expiredTimestamp = Long.parseLong(eY + eM + eD);

                            if (expiredTimestamp > selectedTimestamp && startTimestamp <= selectedTimestamp) {


                                // Ended goals of this type change calories and the banner only. No
                                // progress display is drawn on the past-date path.
                                targetDelta = goalItems.get(i).calorieChange;
                                burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieChange;

                                if (marg.equals("main")) {
                                    setBannerText("rozGhabl", " وضعیت : بارداری ");
                                }

                                i = goalItems.size();
                                tabrik = 0;

                            } else {
                                if (marg.equals("main"))
                                    setBannerText("rozGhabl", " بدون هدف ");
                            }
                        }


                        //حالت شیردهی
                    } else if (goalItems.get(i).active == 0 && goalItems.get(i).type.equals("شیردهی")) {

                        String[] hadafDate = goalItems.get(i).startDate.split("/");
                        String[] selectedDate = dateSelect.split("/");
                        String[] expireDate = goalItems.get(i).endDate.split("/");


                        if (hadafDate.length > 2 && selectedDate.length > 2 && expireDate.length > 2) {

                            String hY = hadafDate[0], hM = hadafDate[1], hD = hadafDate[2];
                            String sY = selectedDate[0], sM = selectedDate[1], sD = selectedDate[2];
                            String eY = expireDate[0], eM = expireDate[1], eD = expireDate[2];

                            long startTimestamp = Long.parseLong(hY + hM + hD);
                            long selectedTimestamp = Long.parseLong(sY + sM + sD);
                            long expiredTimestamp = Long.parseLong(eY + eM + eD);

                            if (expiredTimestamp > selectedTimestamp && startTimestamp <= selectedTimestamp) {


                                // Same window test as the two cases above. Its calories replace
                                // any found earlier, and the loop stops.
                                targetDelta = goalItems.get(i).calorieChange;
                                burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieChange;
                                if (marg.equals("main")) {
                                    setBannerText("rozGhabl", " وضعیت : شیردهی ");
                                }
                                i = goalItems.size();
                                tabrik = 0;

                            } else {
                                if (marg.equals("main"))
                                    setBannerText("rozGhabl", " بدون هدف ");
                            }
                        }

                    }
                }
            }
        }


        {

            // Weight band written with the metrics: up to 60 gives 1, above 60 up to 75 gives 2,
            // above 75 and below 93 gives 3, and 93 or more gives 4. A weight of 80 gives 3.
            int statusL = 1;
            if (weightValue <= 60) {
                statusL = 1;
            } else if (weightValue > 60 && weightValue <= 75) {
                statusL = 2;
            } else if (weightValue > 75 && weightValue < 93) {
                statusL = 3;
            } else if (weightValue >= 93) {
                statusL = 4;
            }



            // No goal applied, so the target is the plain formula result for this weight.
            if (burnedKcal == 0f) burnedKcal = calculatorSelected.Calories();


            // Start from the stored targets, so targets the user changed are kept as they are.
            float box1 = profile.protein;
            float box2 = profile.carb;
            float box3 = profile.fiber;
            float box4 = profile.fat;
            float box5 = profile.salt;
            float box6 = profile.suger;


            // values still equal to the profile's own formula are recalculated for the new data
            if ((int) profile.protein - (int) calculatorToday.Protein() == 0)
                box1 = calculatorSelected.Protein();
            if ((int) profile.carb - (int) calculatorToday.carb() == 0)
                box2 = calculatorSelected.carb();
            if ((int) profile.fiber - (int) calculatorToday.Fiber() == 0)
                box3 = calculatorSelected.Fiber();
            if ((int) profile.fat - (int) calculatorToday.Fat() == 0)
                box4 = calculatorSelected.Fat();
            if ((int) profile.salt - (int) calculatorToday.Salt() == 0)
                box5 = calculatorSelected.Salt();
            if ((int) profile.suger - (int) calculatorToday.Sugar() == 0)
                box6 = calculatorSelected.Sugar();


            // Only weight goals that were active and applied reach these checks. Goals matched
            // only through the expired-goal pass, and all pregnancy or breastfeeding matches, skip
            // them.
            if (tabrik == 1 && farda == 0) {


                // Maintenance allows one unit either side of the target. With target 70, a weight
                // of 71.5 opens the change-goal dialog and 70.6 does not.
                if (targetDelta == 0) {
                    if (targetValue + 1.0f < weightValue || weightValue < targetValue - 1.0f) {

                        // Reuses the congratulation layout but shows only its change-goal section.
                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.dialog_tabrik);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        TextView yes = dialog.findViewById(R.id.txt_dialog_hadaf_laye2_yesss);
                        TextView nooo = dialog.findViewById(R.id.txt_dialog_hadaf_laye2_noooo);
                        LinearLayout layout1 = dialog.findViewById(R.id.ll_dialog_tabrik);
                        LinearLayout layout2 = dialog.findViewById(R.id.ll_dialog_taghire_hadaf);


                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);

                        // Everything the yes action needs is passed now, because the dialog
                        // outlives this call.
                        yes.setOnClickListener(new WeightGoalClickListener(
                                MainActivity.this,
                                context,
                                weightValue, dateSelect, logTime,
                                targetValue, persianCalendar, profile, logDate,
                                helper, calculatorSelected, marg, dialog
                        ));

                        nooo.setOnClickListener(new WeightSaveClickListener(
                                MainActivity.this,

                                weightValue, dateSelect, logTime, helper, profile,
                                calculatorSelected, dialog
                        ));


                        dialog.show();

                    } else {
                        // Inside the band, calories are computed for the target weight itself
                        // instead of the current one.
                        burnedKcal = new BMR_FormolGhazayi(profile.jensiyat, targetValue, profile.height,
                                profile.age, profile.activity).Calories();
                    }

                } else if (targetDelta < 0) {

                    // A loss goal counts as reached at or below the target. With target 75, a
                    // weight of 74.8 qualifies.
                    if (weightValue <= targetValue) {
                        // Closes every active weight goal, not just the one matched above. Each is
                        // updated in goalHelper and mirrored in goalItems, so the list matches the
                        // database for the rest of this pass.
                        for (int i = 0; i < goalItems.size(); i++) {
                            if (goalItems.get(i).type.equals("وزن") && goalItems.get(i).active == 1) {

                                String tarikhDone = dateSelect;
                                String timeDone = logTime;
                                long createdAt = System.currentTimeMillis();

                                goalHelper.updateHadafResult(
                                        goalItems.get(i).id,
                                        1,
                                        weightValue,
                                        tarikhDone,
                                        timeDone,
                                        createdAt
                                );

                                goalItems.get(i).active = 0;
                                goalItems.get(i).achieved = 1;
                                goalItems.get(i).endWeight = weightValue;
                                goalItems.get(i).endDate = tarikhDone;
                                goalItems.get(i).endTime = logTime;
                                goalItems.get(i).finishedAt = System.currentTimeMillis();

                            }
                        }
                        // With the goal closed, calories fall back to the plain formula value.
                        burnedKcal = calculatorSelected.Calories();

                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.dialog_tabrik);
                        // Not cancelable, so the user has to pick one of the two buttons.
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawableResource(
                                android.R.color.transparent);

                        LinearLayout layout = dialog.findViewById(R.id.ll_dialog_tabrik);
                        LinearLayout layout2 = dialog.findViewById(R.id.ll_dialog_taghire_hadaf);


                        layout.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.GONE);


                        TextView yes = dialog.findViewById(R.id.txt_dialog_hadaf_yes);
                        TextView nooo = dialog.findViewById(R.id.txt_dialog_hadaf_no);

                        // The last argument is 0 for a loss goal. The gain branch below passes 1.
                        yes.setOnClickListener(new GoalResultClickListener(
                                MainActivity.this,
                                helper,
                                profile,
                                calculatorSelected,
                                dialog,
                                0
                        ));

                        nooo.setOnClickListener(new GoalTypeClickListener(
                                MainActivity.this,
                                helper,
                                profile,
                                calculatorSelected,
                                dialog,
                                context,
                                0
                        ));


                        dialog.show();

                    }


                } else if (targetDelta > 0) {

                    // For a gain goal, reaching or passing the target closes every active weight
                    // goal. The result code written here is 1, and the listeners below receive 1.
                    if (weightValue >= targetValue) {
                        for (int i = 0; i < goalItems.size(); i++) {
                            if (goalItems.get(i).type.equals("وزن") && goalItems.get(i).active == 1) {

                                String tarikhDone = dateSelect;
                                String timeDone = logTime;
                                long createdAt = System.currentTimeMillis();

                                goalHelper.updateHadafResult(
                                        goalItems.get(i).id,
                                        1,
                                        weightValue,
                                        tarikhDone,
                                        timeDone,
                                        createdAt
                                );

                                goalItems.get(i).active = 0;
                                goalItems.get(i).achieved = 1;
                                goalItems.get(i).endWeight = weightValue;
                                goalItems.get(i).endDate = tarikhDone;
                                goalItems.get(i).endTime = logTime;
                                goalItems.get(i).finishedAt = System.currentTimeMillis();

                            }
                        }

                        // Same fallback as the loss case once the gain goal is closed.
                        burnedKcal = calculatorSelected.Calories();

                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.dialog_tabrik);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawableResource(
                                android.R.color.transparent);

                        LinearLayout layout = dialog.findViewById(R.id.ll_dialog_tabrik);
                        LinearLayout layout2 = dialog.findViewById(R.id.ll_dialog_taghire_hadaf);


                        layout.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.GONE);


                        TextView yes = dialog.findViewById(R.id.txt_dialog_hadaf_yes);
                        TextView nooo = dialog.findViewById(R.id.txt_dialog_hadaf_no);

                        yes.setOnClickListener(new GoalResultClickListener(
                                MainActivity.this,
                                helper,
                                profile,
                                calculatorSelected,
                                dialog,
                                1
                        ));

                        nooo.setOnClickListener(new GoalTypeClickListener(
                                MainActivity.this,
                                helper,
                                profile,
                                calculatorSelected,
                                dialog,
                                context,
                                1
                        ));


                        dialog.show();

                    }

                }


            }

            // Written for every call, including past dates. The arguments follow the helper's
            // order: gender, age (rokhdad), weight, activity, height (age), calories, then sugar,
            // carb, salt, fat, fiber, protein and the weight band.
            helper.updateUserMetrics(profile.id, jensiat, rokhdad,
                    weightValue, activityId, age, burnedKcal,
                    box6, box2, box5, box4, box3, box1, statusL);

            // The database above always receives burnedKcal. The in-memory profile keeps the
            // goal-adjusted value only while isLocked is true and the plain formula value
            // otherwise.
            float kaloriii = isLocked ? burnedKcal : calculatorSelected.Calories();
            // From onResume and refreshToday, profile is currentUser itself, so these writes
            // change the dashboard's user object directly.
            profile.weight = weightValue;
            profile.calorieInDay = kaloriii;
            profile.suger = box6;
            profile.carb = box2;
            profile.salt = box5;
            profile.fat = box4;
            profile.fiber = box3;
            profile.protein = box1;

        }
    }

    public LinearLayout bottomPanel,footerPanel;
    public LinearLayout contentLayout2;
    public LinearLayout mainLayout2;
    public LinearLayout dataRowLayout;
    public LinearLayout caloriesLayout;
    public LinearLayout analizLayout;
    public LinearLayout exercisePanel0,exercisePanel1,exercisePanel2;
    public ProgressBar progressBar;
    public TextView genderText, startWeightText, targetWeightText, remainingWeightText, bargashtText;
    public ImageView fullBodyImage,legImage1,legImage2,legImage3,
            stomachImage1,stomachImage2,stomachImage3,shoulderImage1,shoulderImage2,shoulderImage3,
            armImage1,armImage2,armImage3,chestImage1,chestImage2,chestImage3,
            morningImage,stretchFullImage,sleepImage,woman180Image,woman14Image,neckReliefImage,
            backReliefImage,kneeReliefImage,bowLegsImage,knockLegsImage,woman7Image,woman12Image,
            neckStretchImage,upperBodyImage,muscleImage,keepFitImage,buttLiftImage,bellyFatImage,
            easyKidsImage,mediumKidsImage,hardKidsImage,animalsKidsImage,
            tordevikImage,challengeImage,libraryImage,profileImage;
    public RelativeLayout goalPanel,summaryPanel,activityTile2,activityTile3,activityTile4,activityTile5,
            activityTile6,activityTile7,activityTile8,activityTile9,activityTile10,activityTile11,
            activityTile12,activityTile13,activityTile14,activityTile16,activityTile17,activityTile18,
            activityTile19,activityTile20,activityTile21,activityTile22,activityTile23,activityTile24,
            gamShomarLayout,extraPanel;
    public RelativeLayout menuTile16,menuTile17,menuTile18,menuTile19,menuTile20,menuTile21,menuTile22,menuTile23,menuTile24,menuTile25,menuTile26,menuTile27,menuTile28,menuTile29;
    public Integer userLevel;
    public CalorieDbHelper dailyDatabase;
    public TrackerDbHelper dataLoaderA,dataLoaderB,dataLoaderC;
    public CardView bmrCard;
    public boolean isRunning = false;
    public String baseUrl,exerciseUrl;
    public ProgressBar loadingBar;
    public TextView emptyText;
    public ArrayList trackerItemsA;
    public ArrayList trackerItemsC;
    public ArrayList<DailyRecord> dailyRecords;
    public boolean hasData;
    // True while the onboarding wizard is showing; suppresses host notifications.
    public boolean guidePending;

    public final void setBannerText(String t,String msg) {
        // "emroz" draws black text. Every other key, such as "rozGhabl" and "madar", draws red.
        if (t.equals("emroz")) {
            hadafText.setTextColor(Color.BLACK);
            hadafText.setText(msg);
        } else {
            hadafText.setTextColor(Color.RED);
            hadafText.setText(msg);
        }
    }

    public final int dpToPx(int dp) {
        // Adds 0.5 before truncating, to round. At density 2.75, 40 dp gives 110.5 and then 110
        // px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Requires the views bound in onCreate, since it changes their visibility, loads images into
     * them and attaches listeners.
     */
    public final void setupViews(){
        // Tables with ids 6, 4 and 5 and the calorie table 2. refreshData clears them and onResume
        // reads them when checking whether the exercise data is complete.
        dataLoaderA = new TrackerDbHelper(this,6);
        dataLoaderB = new TrackerDbHelper(this,4);
        dataLoaderC = new TrackerDbHelper(this,5);
        dailyDatabase = new CalorieDbHelper(this,2);
        exerciseDatabase = new ExerciseDatabase(this);

        getResources().getString(R.string.name9);
        getResources().getString(R.string.name10);
        getResources().getString(R.string.name11);
        // Encrypted URL that refreshData passes through readTokenValue.
        exerciseUrl = getResources().getString(R.string.name32);

        // The "update" file holds the one-time flag updateSports, 0 until the rewrites below have
        // run.
        prefs = getSharedPreferences("update", MODE_PRIVATE);
        int updateSports = prefs.getInt("updateSports", 0);

        // one-time update of stored exercise entries
        if (updateSports == 0) {
            // Each call rewrites one stored exercise by id. Every call leaves one of its two text
            // arguments empty.
            exerciseDatabase.updateExercise(30, "", "downwardfacingdogonthewall");
            exerciseDatabase.updateExercise(54, "\u062f\u0631\u0627\u0632 \u06a9\u0634\u06cc\u062f\u0646 \u0631\u0648\u06cc \u067e\u0647\u0644\u0648\u0647\u0627 \u0648 \u0641\u0627\u0635\u0644\u0647 \u062f\u0627\u062f\u0646 \u0631\u0627\u0646 \u0647\u0627", "");
            exerciseDatabase.updateExercise(96, "\u0698\u0633\u062a \u0633\u06af \u0631\u0648 \u0628\u0647 \u067e\u0627\u06cc\u06cc\u0646 \u0686\u067e", "");
            exerciseDatabase.updateExercise(97, "\u0698\u0633\u062a \u0633\u06af \u0631\u0648 \u0628\u0647 \u067e\u0627\u06cc\u06cc\u0646 \u0631\u0627\u0633\u062a", "");
            exerciseDatabase.updateExercise(111, "\u062a\u0642\u0633\u06cc\u0645\u0627\u062a \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0686\u067e", "");
            exerciseDatabase.updateExercise(112, "\u062a\u0642\u0633\u06cc\u0645\u0627\u062a \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0631\u0627\u0633\u062a", "");
            exerciseDatabase.updateExercise(38, "", "cheststretch");
            exerciseDatabase.updateExercise(42, "", "trunkrotation");

            // The flag is saved only after all eight rewrites, so an exception part way through
            // repeats them on the next start.
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putInt("updateSports", 1);
            editor1.apply();
        }

        prefs = getSharedPreferences("add", MODE_PRIVATE);
        String add=prefs.getString("add", "no");
        // Seeds only when the flag is still "no" and the lookup with 280 returns nothing.
        // seedExercises then stores "yes".
        if(add.equals("no") && exerciseDatabase.getExercises(280).size() == 0) {
            seedExercises();
        }

        // The file "exercises" holds the tab choice.
        prefs = getSharedPreferences("exercises", MODE_PRIVATE);
        // Until a tab choice is saved, the tab follows currentUser.jensiyat. Value 0 selects the
        // first panel, 1 the second, and any other value the third. Exactly one panel is left
        // visible.
        int c=prefs.getInt("exercisesType", currentUser.jensiyat);

        if(c==0){
            selectTab(manExercisesCard);
            highlightText(manExercisesText);
            womanExercisesList.setVisibility(View.GONE);
            manExercisesList.setVisibility(View.VISIBLE);
            childrenExercisesList.setVisibility(View.GONE);

        }else if(c==1){

            selectTab(womanExercisesCard);
            highlightText(womanExercisesText);
            womanExercisesList.setVisibility(View.VISIBLE);
            manExercisesList.setVisibility(View.GONE);
            childrenExercisesList.setVisibility(View.GONE);
        }else{
            selectTab(childrenExercisesCard);
            highlightText(childrenExercisesText);
            womanExercisesList.setVisibility(View.GONE);
            manExercisesList.setVisibility(View.GONE);
            childrenExercisesList.setVisibility(View.VISIBLE);
        }


        // The level is read here for later use. The default 0 applies to a fresh install.
        levelPrefs = getSharedPreferences("lvl", MODE_PRIVATE);
        userLevel = levelPrefs.getInt("lvl", 0);

        // each loadImage call loads one drawable into its view and hands back a request manager for the next
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
        // Each call starts one load and returns the manager for the next.
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_full), fullBodyImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_stomack1), absImage1, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_stomack2), absImage2, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_stomack3), absImage3, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_arm1), armImage1, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_arm2), armImage2, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_arm3), armImage3, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_chest1), chestImage1, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_chest2), chestImage2, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_chest3), chestImage3, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_shoulder1), shoulderImage1, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_shoulder2), shoulderImage2, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_shoulder3), shoulderImage3, this, this);
        // The chain ends with a plain Glide into() call, and the next group starts from a new
        // Glide.with(this).
        requestManager.load(R.drawable.img_man_leg1).into(legImage1);

        requestManager = com.bumptech.glide.Glide.with(this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_leg2), legImage2, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_man_leg3), legImage3, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_woman_morning), womanMorningImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_stretchfull), womanStretchFullBodyImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_woman_sleepp), womanSleepyStretchImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_woman_180), woman180Image, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_woman_14), woman14DaysImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_woman_reliefneck), womanReliefNeckImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_woman_releifback), womanReliefBackImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_woman_releifknee), womanReliefKneeImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_woman_bowlegs), womanBowLegsImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_woman_knocklegs), womanKnockLegsImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_woman_7), womanStretchBack7Image, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_woman_12), womanStretchBack12Image, this, this);
        requestManager.load(R.drawable.img_woman_stretchneck).into(womanStretchNeckImage);

        requestManager = com.bumptech.glide.Glide.with(this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_woman_upper), womanStretchUpperBodyImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_muscle), womanBuildMuscleImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_keepfit), womanKeepFitImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_butt_lift), buttLiftImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.img_losebellyfat), womanLoseBellyFatImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.kidfitness_1), easyKidsImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.kidfitness_2), middleKidsImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.kidfitness_3), hardKidsImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.kidfitness_4), animalsKidsImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.ic_tordevik_3d), tordevikImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.load(R.drawable.ic_puzzle_3d), challengeImage, this, this);
        // Last image of the third group, loaded directly without UiHelper.
        requestManager.load(R.drawable.library_icon).into(libraryImage);

        // Exercise tiles use MainMenuClickListener codes 16 to 29, one code per tile.
        fullBodyLayout.setOnClickListener(new MainMenuClickListener(this,16));
        absLayout1.setOnClickListener(new MainMenuClickListener(this,17));
        chestLayout1.setOnClickListener(new MainMenuClickListener(this,18));
        armLayout1.setOnClickListener(new MainMenuClickListener(this,19));
        legLayout1.setOnClickListener(new MainMenuClickListener(this,20));
        shoulderLayout1.setOnClickListener(new MainMenuClickListener(this,21));
        absLayout2.setOnClickListener(new MainMenuClickListener(this,22));
        chestLayout2.setOnClickListener(new MainMenuClickListener(this,23));
        armLayout2.setOnClickListener(new MainMenuClickListener(this,24));
        legLayout2.setOnClickListener(new MainMenuClickListener(this,25));
        shoulderLayout2.setOnClickListener(new MainMenuClickListener(this,26));
        absLayout3.setOnClickListener(new MainMenuClickListener(this,27));
        chestLayout3.setOnClickListener(new MainMenuClickListener(this,28));
        armLayout3.setOnClickListener(new MainMenuClickListener(this,29));

        // Codes 0 to 24 in order with 15 unused. Every other tile here gets the same kind of
        // listener through UiHelper.
        UiHelper.setActivityClickListener(this, 0, legLayout3);
        UiHelper.setActivityClickListener(this, 1, shoulderLayout3);
        UiHelper.setActivityClickListener(this, 2, woman14DaysLayout);
        UiHelper.setActivityClickListener(this, 3, womanStretchFullBodyLayout);
        UiHelper.setActivityClickListener(this, 4, womanSleepyStretchLayout);
        UiHelper.setActivityClickListener(this, 5, woman180Layout);
        UiHelper.setActivityClickListener(this, 6, womanMorningLayout);
        UiHelper.setActivityClickListener(this, 7, womanReliefNeckLayout);
        UiHelper.setActivityClickListener(this, 8, womanReliefKneeLayout);
        UiHelper.setActivityClickListener(this, 9, womanBowLegsLayout);
        UiHelper.setActivityClickListener(this, 10, womanKnockLegsLayout);
        UiHelper.setActivityClickListener(this, 11, womanStretchBack7Layout);
        UiHelper.setActivityClickListener(this, 12, womanStretchBack12Layout);
        UiHelper.setActivityClickListener(this, 13, womanStretchNeckLayout);
        UiHelper.setActivityClickListener(this, 14, womanStretchUpperBodyLayout);
        UiHelper.setActivityClickListener(this, 16, womanReliefBackLayout);
        UiHelper.setActivityClickListener(this, 17, womanKeepFitLayout);
        UiHelper.setActivityClickListener(this, 18, womanBuildMuscleLayout);
        UiHelper.setActivityClickListener(this, 19, buttLiftLayout);
        UiHelper.setActivityClickListener(this, 20, womanLoseBellyFatLayout);
        UiHelper.setActivityClickListener(this, 21, babyEasyLayout);
        UiHelper.setActivityClickListener(this, 22, babyMiddleLayout);
        UiHelper.setActivityClickListener(this, 23, babyHardLayout);
        UiHelper.setActivityClickListener(this, 24, babyAnimalLayout);
    }

    public final void loadProfileImage() {

        UserProfile user = currentUser;
        // Without a current user the header image is left as it is.
        if(user==null) return;

        String data = user.image;
        int gender = user.jensiyat;

        // no stored image: show the default for the gender
        if (data == null || data.isEmpty() || data.equals("none") || data.equals("null")) {
            // Gender 0 shows the boy image. Any other value shows the girl image.
            if (gender == 0) {
                headerImage.setImageResource(R.drawable.img_boy);
            } else {
                headerImage.setImageResource(R.drawable.img_girl);
            }
            return;
        }

        // "1", "2" and "3" stand for built-in avatars; anything else is an image URI
        if (data.equals("1")) {
            // The three preset codes load bundled drawables without cropping.
            com.bumptech.glide.Glide.with(this).load(R.drawable.img_boy).into(headerImage);

        } else if (data.equals("2")) {
            com.bumptech.glide.Glide.with(this).load(R.drawable.img_girl).into(headerImage);

        } else if (data.equals("3")) {
            com.bumptech.glide.Glide.with(this).load(R.drawable.img_babyboy).into(headerImage);

        } else {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
            // Any other text is parsed as a URI and loaded with a circle crop.
            Uri uri = Uri.parse(data);

            com.bumptech.glide.RequestBuilder<Drawable> imageRequest = requestManager.as(Drawable.class).load(uri);

            imageRequest.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(headerImage);
        }
    }

    public final void requestServerData(){
        // The saved token goes with the request. A missing token becomes "".
        prefs = getSharedPreferences("token", MODE_PRIVATE);
        String token=prefs.getString("token","");

        // Mode 0, with UpdateCheckHandler first and WorkoutDataHandler second. refreshData swaps
        // the two and uses mode 1.
        SyncParamsRequest request=new SyncParamsRequest(this, readTokenValue(baseUrl), new UpdateCheckHandler(this), new WorkoutDataHandler(this), token, 0);

        // The queue is created once and reused by both request methods. onDestroy stops it.
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    private com.android.volley.RequestQueue requestQueue;

    public final void refreshData(){
        // Offline, the list and spinner are hidden and the retry text shown. hasData becomes
        // false, and the stored tables stay as they are.
        if (!NetworkUtils.isOnline(this)) {
            exercisesShowListLayout.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            hasData=false;
            return;
        }

        exercisesShowListLayout.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        // Each table is cleared only when its in-memory list is non-empty, so the lists must be
        // non-null. Pairs: primaryItems with dataLoaderA, calorieEntries with dataLoaderB,
        // secondaryItems with dataLoaderC, dailyRecords with dailyDatabase. A list that is empty
        // leaves its table as it is.
        if (primaryItems.size()>0){
            dataLoaderA.clearTable();
        }

        if (calorieEntries.size()>0){
            dataLoaderB.clearTable();
        }

        if (secondaryItems.size()>0){
            dataLoaderC.clearTable();
        }

        if (dailyRecords.size()>0){
            dailyDatabase.deleteAll();
        }

        // The token is read again here, in the same way as in requestServerData.
        prefs = getSharedPreferences("token", MODE_PRIVATE);
        String token=prefs.getString("token","");

        // Mode 1 request to the exercise URL, passing the same handler types as requestServerData
        // in the opposite order.
        SyncParamsRequest request= new SyncParamsRequest(this,readTokenValue(exerciseUrl), new WorkoutDataHandler(this), new UpdateCheckHandler(this), token, 1);
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    public final void setContentVisibility(String visibilityStyle) {
        // "hide" shows the back-to-today text and the step panel. "show" reverses that. Any other
        // value changes nothing.
        if(visibilityStyle.equals("hide")){
            exercisesShowListLayout.setVisibility(View.GONE);
            exercisesListLayout.setVisibility(View.GONE);
            bargashtText.setVisibility(View.VISIBLE);
            gamShomarLayout.setVisibility(View.VISIBLE);
        }else  if (visibilityStyle.equals("show")){
            exercisesShowListLayout.setVisibility(View.VISIBLE);
            exercisesListLayout.setVisibility(View.VISIBLE);
            bargashtText.setVisibility(View.GONE);
            gamShomarLayout.setVisibility(View.GONE);
        }
    }

    public final void showNotification(String title, String message) {
        // suppress host notif while onboarding wizard is active.
        if (guidePending) {
            Log.i("MainActivity", "Host notif suppressed during onboarding");
            return;
        }

        SharedPreferences homeSharedPreferences = getSharedPreferences("notification", MODE_PRIVATE);
        // The "notif_3" setting, on by default, can turn off these in-app notifications.
        boolean getRnot=homeSharedPreferences.getBoolean("notif_3", true);
        if (!getRnot) return;

        CallNotification p = new CallNotification(this);
        // The title goes first and the message third. The middle argument is left empty.
        p.notif(title,"",message);
    }

    public final void finishOnboarding() {
        // flip flag so the wizard never shows again
        getSharedPreferences("prefs", MODE_PRIVATE).edit()
                .putBoolean("first_run", false).apply();
        // Clearing the flag before showNotifications lets the notifications it triggers go out.
        guidePending = false;
        showNotifications();
    }

    /**
     * Updates the progress bar and its labels: pregnancy weeks, breastfeeding months,
     * weight maintenance, or progress from start weight toward the target weight.
     */
    public final void updateProgressDisplay(
            float cvl,
            float target_protein_f,
            float start_f,
            String type,
            long cached) {

        // Callers pass the goal's start weight as cvl, its target as target_protein_f and the
        // current weight as start_f, and the weight branch below reads them in that sense. cached
        // is a creation time in milliseconds.
        float s;

        if(type.equals("\u0628\u0627\u0631\u062f\u0627\u0631\u06cc")){
            // Whole days since creation become a 1-based week. 70 days make week 11.
            long ms = System.currentTimeMillis() - cached;
            long days = ms / (1000 * 60 * 60 * 24);
            int weeks = (int) (days / 7) + 1;
            if (weeks < 1) weeks = 1;
            // Weeks are capped at 42, but progress is capped at 100 below, so weeks 40 to 42 all
            // fill the bar.
            if (weeks > 42) weeks =42;

            // Week 11 gives 11/40 × 100 = 27.5, which shows as 27.
            s=Math.max(0, Math.min(100, (weeks / (float)40) * 100));
            progressBar.setProgress((int)s);
            remainingWeightText.setText("\u0647\u0641\u062a\u0647 " + weeks + " \u0628\u0627\u0631\u062f\u0627\u0631\u06cc");
            startWeightText.setText("\u0647\u0641\u062a\u0647 \u06f1");
            targetWeightText.setText("\u0647\u0641\u062a\u0647 \u06f4\u06f0");

        }
        else if(type.equals("\u0634\u06cc\u0631\u062f\u0647\u06cc")){
            long ms = System.currentTimeMillis() - cached;
            long days = ms / (1000 * 60 * 60 * 24);
            // A missing or zero creation time stays in month 1. Otherwise 30-day blocks count from
            // 1 and are capped at 24.
            int month=1;
            if(cached>0){
                month = (int) (days / 30) + 1;
                if (month < 1) month = 1;
                if (month > 24) month = 24;
            }

            // Measured against twelve months. 45 days give month 2, about 16.7, shown as 16. Month
            // 12 or later shows 100.
            float percent = (float) month / 12 * 100;
            if (percent > 100) percent = 100;
            remainingWeightText.setText("\u0645\u0627\u0647 " + month+" \u0634\u06cc\u0631\u062f\u0647\u06cc");
            progressBar.setProgress((int)percent);
            // Only this branch also overwrites the goal banner text.
            hadafText.setText("\u0645\u0627\u0647 " + month+" \u0634\u06cc\u0631\u062f\u0647\u06cc");
            startWeightText.setText("\u0645\u0627\u0647 \u06f1");
            targetWeightText.setText("\u0645\u0627\u0647 \u06f1\u06f2");

        }
        else if(type.equals("\u062a\u062b\u0628\u06cc\u062a \u0648\u0632\u0646")){

            // The maintenance branch always shows a full bar and prints the two weights it was
            // given.
            progressBar.setProgress(100);
            remainingWeightText.setText("\u0648\u0636\u0639\u06cc\u062a: \u0646\u06af\u0647\u062f\u0627\u0631\u06cc");
            startWeightText.setText(String.valueOf(cvl));
            targetWeightText.setText(String.valueOf(target_protein_f));

        }else{
            // Start equal to target counts as complete, so the division below never divides by
            // zero.
            float difference = cvl - target_protein_f;
            if (Math.abs(difference) == 0) {
                s= 100;
            } else if (target_protein_f < cvl) {
                // weight loss goal
                if (start_f >= cvl) {
                    // At or above the start weight, no loss has happened yet.
                    s= 0;
                } else {
                    // With start 90, target 80 and current 85, the first value is 5 and the second
                    // 10, so progress is 50.
                    float totalLossNeeded = cvl - start_f;
                    float lostSoFar = cvl - target_protein_f;
                    s = (totalLossNeeded / lostSoFar) * 100;
                }
            } else {
                // weight gain goal
                if (start_f <= cvl) {
                    // At or below the start weight, no gain has happened yet.
                    s = 0;
                } else {
                    // With start 60, target 70 and current 65, progress is 5/10 × 100 = 50. A
                    // current weight of 72 gives 120, which the clamp cuts to 100.
                    float totalGainNeeded =  start_f- cvl;
                     float gainSoFar =target_protein_f-cvl;
                    s = (totalGainNeeded / gainSoFar) * 100;
                }
            }

            startWeightText.setText(String.valueOf(cvl));
            targetWeightText.setText(String.valueOf(target_protein_f));

            s = Math.max(0, Math.min(100, s));
            progressBar.setProgress((int)s);
            // TextFormatter writes the whole percent and the suffix into the remaining-weight
            // label.
            TextFormatter.formatValue((int)s, "% \u067e\u06cc\u0634\u0631\u0641\u062a", remainingWeightText);
        }
    }

    public SwitchCompat stepSwitch;
    public BmiBarView bmiBar;
    public TextView metricLabel, metricValue, weightText, dorhaText, analizText, phaseValue, stepStatusText;
    public LinearLayout rowLayout;
    public CardView cardTabFive;
    public double bmr;
    public double whrDisplay;
    public double bmrResult;
    public double tdeeResult;
    public double eerResult;
    public StepCheckRunnable stepCheckTask;
    public boolean hasPendingGoal;
    public boolean guideShown;
    public boolean guideScheduled;

    // Handler برای اجرای کارهای UI
    public final Handler uiHandler = new Handler();

    /**
     * وزن تاریخ انتخاب‌شده را از TrackerDbHelper می‌خواند؛
     * در نبود آن، وزن امروز یا وزن پروفایل برگردانده می‌شود.
     */
    public final float readCurrentWeight() {
        // A non-zero record for the selected day is used whether or not today has a record.
        ArrayList<WeightRecord> weightRecords = new ArrayList<>();
        // Today's record is read first and the selected date second. As a result, a non-zero
        // weight on the selected date wins, then a non-zero weight today, then the profile weight.
        // With today at 80 and the selected date at 0, the result is 80. With no record today, a
        // profile weight of 82 and 79 on the selected date, the result is 79.
        weightRecords = dbHelper.getWeightsByDay(categoryId, calendar.getCurrentShamsiShort());
        float w = 0;
        if (weightRecords.size() > 0) {
            // A stored weight of 0 counts as no weight.
            if (weightRecords.get(0).weight == 0) {
                w = currentUser.weight;
            } else {
                w = weightRecords.get(0).weight;
            }
            weightRecords.clear();
            weightRecords = dbHelper.getWeightsByDay(categoryId, currentDate);
            if (weightRecords.size() > 0) {
                if (weightRecords.get(0).weight == 0) {
                    weightRecords.clear();
                } else {
                    w = weightRecords.get(0).weight;
                }
            }
        } else {
            w = currentUser.weight;
            // Without a record for today, the profile weight applies unless the selected date has
            // a non-zero weight.
            weightRecords = dbHelper.getWeightsByDay(categoryId, currentDate);
            if (weightRecords.size() > 0 && weightRecords.get(0).weight != 0) {
                w = weightRecords.get(0).weight;
            }
        }
        return w;
    }

    /**
     * نمایش اعلان خوش‌آمدگویی و زمان‌بندی اعلان‌های وعده و وزن
     */
    public final void showNotifications() {
        // On Android 13 and later, for an app targeting 13 or later, nothing is shown until
        // POST_NOTIFICATIONS is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                            != PackageManager.PERMISSION_GRANTED) {
                Log.i("MainActivity", "POST_NOTIFICATIONS not granted (but target<33, so shouldn't happen).");
                return;
            }
        }

        // The shared prefs field now points to the "notification" file.
        prefs = getSharedPreferences("notification", MODE_PRIVATE);
        boolean notifPermission = prefs.getBoolean("notifPermission", true);
        boolean mealNotif = prefs.getBoolean("notif_1", true);

        // Shows whether the meal and weight reminders were already set up. Once true, this method
        // no longer repeats that setup.
        boolean hasMeal = prefs.getBoolean("meal_weight_seeded", false);
        CallNotification notify = new CallNotification(MainActivity.this);
        if (notifPermission == true) {
            notify.notif("welcome", "", "به خانواده جزیره خوش آمدید");
            // اعلان خوش‌آمدگویی فقط یک بار نمایش داده می‌شود
            prefs.edit().putBoolean("notifPermission", false).apply();
        }
        if (mealNotif == true && hasMeal == false) {

            /*
             * Android 12+: اگر اجازه‌ی زمان‌بندی آلارم دقیق داده نشده باشد،
             * کاربر به صفحه‌ی تنظیمات آن فرستاده می‌شود.
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                android.app.AlarmManager am =
                        (android.app.AlarmManager) getSystemService(ALARM_SERVICE);
                // Without exact-alarm permission it opens the system settings and returns before
                // marking the reminders as seeded, so the next call tries again.
                if (am != null && !am.canScheduleExactAlarms()) {
                    Intent i = new Intent(
                            android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    i.setData(android.net.Uri.parse("package:" + getPackageName()));
                    startActivity(i);
                    return;
                }
            }

            // When this runs from onCreate, onResume has not yet set hasPendingGoal, so the
            // default false is passed.
            notify.mealNotif(this.hasPendingGoal);
            notify.weightNotif();
            // Marked only after both reminders were requested.
            prefs.edit().putBoolean("meal_weight_seeded", true).apply();

        }
    }

    /**
     * به‌روزرسانی نمایش‌های آماری (اندازه‌ی دورها و شاخص‌ها)
     */
    public final void updateStats() {
        preferences = getSharedPreferences("type_dorha", MODE_PRIVATE);
        // Both selectors default to 1, meaning the first measurement and BMI.
        dorhaType = preferences.getInt("dorha", 1);
        shakhesType = preferences.getInt("shakhesha", 1);

        ArrayList<WeightRecord> weightRecords = new ArrayList<>();
        // Resolved through readCurrentWeight, so a past date shows that day's weight when one was
        // recorded.
        float weight = readCurrentWeight();
        float waist, hip, arm, chest, thigh;

        // برای امروز اندازه‌ها از پروفایل، برای تاریخ دیگر از رکورد همان روز خوانده می‌شوند
        if (currentDate.equals(calendar.getCurrentShamsiShort())) {
            // Today's measurements come from the profile. A past date uses that day's first record
            // and falls back to the profile when there is none.
            waist = currentUser.doreKamar;
            hip = currentUser.doreBasan;
            chest = 0; // the user table keeps no chest size
            arm = currentUser.doreBazo;
            thigh = currentUser.doreRan;


        } else {

            // Only the first record of that day is used.
            weightRecords = dbHelper.getWeightsByDay(categoryId, currentDate);
            if (weightRecords.size() > 0) {
                waist = weightRecords.get(0).stomach;
                hip = weightRecords.get(0).butt;
                chest = weightRecords.get(0).chest;
                arm = weightRecords.get(0).arm;
                thigh = weightRecords.get(0).leg;
            } else {
                waist = currentUser.doreKamar;
                hip = currentUser.doreBasan;
                chest = 0;
                arm = currentUser.doreBazo;
                thigh = currentUser.doreRan;
            }

        }

        // ── نمایش اندازه‌ی دور انتخاب‌شده ──
        if (this.dorhaType == 1) {
            // Numbers print as floats, so 85 shows as "85.0". Selector 1 shows the chest size,
            // which is 0 for today.
            doreKamarValue.setText(chest + "");
            dorhaText.setText("دور سینه");
        } else if (this.dorhaType == 2) {
            doreKamarValue.setText(waist + "");
            dorhaText.setText("دور شکم");
        } else if (this.dorhaType == 3) {
            doreKamarValue.setText(hip + "");
            dorhaText.setText("دور باسن");
        } else if (this.dorhaType == 4) {
            doreKamarValue.setText(arm + "");
            dorhaText.setText("دور بازو");
        } else if (this.dorhaType == 5) {
            doreKamarValue.setText(thigh + "");
            dorhaText.setText("دور ران");
        }

        // ── محاسبه BMI، BMR، TDEE، WHR و EER ──
        bmrCalculator = new BMR_FormolGhazayi(currentUser.jensiyat, weight, currentUser.height, currentUser.age,
                currentUser.activity);

        // The BMI and its status message come from the same calculator, so the message always
        // matches the number shown.
        this.bmiValue = bmrCalculator.bmi(weight, currentUser.height);
        bmiBar.setBmiValue(bmiValue);
        String res = bmrCalculator.getBmiStatusMessage();
        analizText.setText(res);

        // TDEE is derived from this BMR result, so the two are computed in this order.
        this.bmrResult = bmrCalculator.BmrRenge();

        this.tdeeResult = bmrCalculator.tdee(this.bmrResult, currentUser.activity);

        // Kept unrounded in rawWhr, which showEditDialog and selector 4 test against 0.
        float whr = bmrCalculator.whr(currentUser.jensiyat, waist, hip);
        rawWhr = whr;
        if (whr != 0) {
            String whrText = String.format("%.1f", whr);
        }

        this.eerResult = bmrCalculator.eer(currentUser.jensiyat, currentUser.age, currentUser.height, weight,
                currentUser.activity);

        // ── نمایش وزن ──
        weightValue.setText(weight + "");

        // Rounds and shows only the chosen index. A selector outside 1 to 6 leaves the label and
        // value as they were.
        if (this.shakhesType == 1) {
            bmiDisplay = roundToOneDecimal(bmiValue);
            metricLabel.setText("BMI");
            metricValue.setText(bmiDisplay + "");
        } else if (this.shakhesType == 2) {
            bmr = roundToOneDecimal((float) bmrResult);
            metricLabel.setText("BMR");
            metricValue.setText(bmr + "");
        } else if (this.shakhesType == 3) {
            bfpDisplay = roundToOneDecimal((float) 0.0);
            metricLabel.setText("BFP");
            metricValue.setText(bfpDisplay + "");
        } else if (this.shakhesType == 4) {
            if (this.rawWhr == 0) {
                metricValue.setText("ناموجود");
            } else {
                whrDisplay = roundToOneDecimal(this.rawWhr);
                metricValue.setText(whrDisplay + "");
            }
            metricLabel.setText("WHR");
        } else if (this.shakhesType == 5) {
            tdee = roundToOneDecimal((float) tdeeResult);
            metricLabel.setText("TDEE");
            metricValue.setText(tdee + "");
        } else if (this.shakhesType == 6) {
            eer = roundToOneDecimal((float) eerResult);
            metricLabel.setText("EER");
            metricValue.setText(eer + "");
        }
    }

    /**
     * Badge رنگی روی آیتم منوی جانبی
     */
    public final void setMenuBadge(int menuItemId, int count) {
        // The menu item must have a TextView as its action view. Any other view type makes the
        // cast throw.
        MenuItem item = navigationView.getMenu().findItem(menuItemId);
        TextView tv = (TextView) item.getActionView();
        tv.setTextColor(getResources().getColor(R.color.orange_700));

        // A count of 0 or less clears the text by setting null.
        tv.setText(count > 0 ? String.valueOf(count) : null);
    }

    /**
     * هایلایت تب انتخاب‌شده و پاک‌کردن رنگ بقیه
     */
    public final void highlightTab(LinearLayout selected) {
        // All six rows are reset before the chosen one is colored, so exactly one ends
        // highlighted.
        bmiItem.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        bmrItem.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        eerItem.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        whrItem.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        bfpItem.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        tdeeItem.setBackground(ContextCompat.getDrawable(this, R.color.white2));

        selected.setBackground(ContextCompat.getDrawable(this, R.color.light_green_click));
    }

    /**
     * راهنمای کاربر در اولین اجرا
     */
    public final void showFirstTimeGuide() {
        SharedPreferences userPrefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        // After the guide has run once, the flag leads straight to finishOnboarding, which clears
        // guidePending and shows notifications.
        boolean isFirstTime = userPrefs.getBoolean("first_time_guide", true);
        if (isFirstTime == false) {
            finishOnboarding();
            return;
        }
        Typeface font13 = ResourcesCompat.getFont(this, R.font.mikhakbold);
        TapTargetSequence targets = new TapTargetSequence(this);
        // Six steps, and the array positions set the display order: calorie, goal, diet,
        // exercises, weight, lesson.
        TapTarget[] guideTargets = new TapTarget[6];

        TapTarget calorieTarget = TapTarget.forView(this.findViewById(R.id.ll_calorie_adad),
                "اینجا کالری مجاز روزانه ای که هر روز اجازه داری مصرف کنیو ببین", "مرحله 6/1");
        calorieTarget.outerCircleColor(R.color.orange_500);
        calorieTarget.textTypeface(font13);
        calorieTarget.titleTypeface(font13);
        calorieTarget.descriptionTypeface(font13);
        // The radius is given in dp and converted with dpToPx.
        calorieTarget.targetRadius(dpToPx(40));
        calorieTarget.transparentTarget(true);
        calorieTarget.cancelable(false);
        guideTargets[0] = calorieTarget;

        TapTarget goalTarget = TapTarget.forView(this.findViewById(R.id.ln_main_hadaf),
                "اینجا می\u200cتونی هدفت رو مشخص کنی",
                "مرحله 6/2");
        goalTarget.outerCircleColor(R.color.purple_500);
        goalTarget.textTypeface(font13);
        goalTarget.titleTypeface(font13);
        goalTarget.descriptionTypeface(font13);
        goalTarget.targetRadius(dpToPx(25));
        goalTarget.transparentTarget(true);
        goalTarget.cancelable(false);
        guideTargets[1] = goalTarget;

        TapTarget dietTarget = TapTarget.forView(this.findViewById(R.id.ln_main_diet),
                "بعد تعیین هدف میتونی از قسمت رژیم استفاده کنی",
                "مرحله 6/3");
        dietTarget.outerCircleColor(R.color.deep_orange_500);
        dietTarget.textTypeface(font13);
        dietTarget.titleTypeface(font13);
        dietTarget.descriptionTypeface(font13);
        dietTarget.targetRadius(dpToPx(25));
        dietTarget.transparentTarget(true);
        dietTarget.cancelable(false);

        TapTarget exercisesTarget = TapTarget.forView(this.findViewById(R.id.l_item_exercises),
                "باشگاه جزیره هم اینجاست که میتونی فعالیت هاتو ثبت کنی از گام شمار استفاده کنی و به کلی دوره های ورزشی دسترسی داشته باشی",
                "مرحله 6/4");
        exercisesTarget.outerCircleColor(R.color.green_500);
        exercisesTarget.textTypeface(font13);
        exercisesTarget.titleTypeface(font13);
        exercisesTarget.descriptionTypeface(font13);
        exercisesTarget.targetRadius(dpToPx(20));
        exercisesTarget.transparentTarget(true);
        exercisesTarget.cancelable(false);

        TapTarget weightTarget = TapTarget.forView(this.findViewById(R.id.ll_main_weight),
                "یادت نره هر هفته هم وزنت رو اینجا وارد کنی",
                "مرحله 6/5");
        weightTarget.outerCircleColor(R.color.blue_500);
        weightTarget.textTypeface(font13);
        weightTarget.titleTypeface(font13);
        weightTarget.descriptionTypeface(font13);
        weightTarget.targetRadius(dpToPx(20));
        weightTarget.transparentTarget(true);
        weightTarget.cancelable(false);

        TapTarget teachTarget = TapTarget.forView(this.findViewById(R.id.ln_main_teach),
                "یه آموزش ویدیویی کامل هم اینجا برات گذاشتیم که بتونی با همه امکانات و خدمات جزیره آشنا بشی و ازشون استفاده کنی :)",
                "مرحله 6/6");
        teachTarget.outerCircleColor(R.color.red_500);
        teachTarget.textTypeface(font13);
        teachTarget.titleTypeface(font13);
        teachTarget.descriptionTypeface(font13);
        teachTarget.targetRadius(dpToPx(20));
        teachTarget.transparentTarget(true);
        teachTarget.cancelable(false);

        // The last four steps are placed here, after all are built.
        guideTargets[2] = dietTarget;
        guideTargets[3] = exercisesTarget;
        guideTargets[4] = weightTarget;
        guideTargets[5] = teachTarget;

        targets.targets(guideTargets);
        targets.listener(new GuideSequenceListener(this, 0, userPrefs));
        // شروع نمایش دنباله‌ی راهنما، اگر هنوز شروع نشده باشد
        targets.start();
    }

    /**
     * اجرای تأخیری (۳۰۰ میلی‌ثانیه) پس از load شدن UI
     */
    public final void startDelayedTask() {
        // Runs once per instance. guideShown, set in onCreate before requesting the notification
        // permission, also keeps it from running.
        if (guideScheduled == false && guideShown == false) {
            guideScheduled = true;

            // Raised before the post, so showNotification calls during the delay are suppressed
            // until finishOnboarding clears the flag.
            guidePending = true;
            Handler handler = new Handler(Looper.getMainLooper());
            // MainActivityTask kind 1 runs on the main looper after 300 ms.
            handler.postDelayed(new MainActivityTask(this, 1), 300);
        }

    }

    /**
     * Step Counter
     **********************************************************************************************************************/

    public final void showStepCounterDialog() {

        // Both branches store "stepcount" and start the service in the foreground. Only the
        // automatic branch shows a dialog.
        if (autoStepMode == true) {
            Dialog dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.dialog_valviren_stepcounter_auto);

            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            LinearLayout stepButton = dialog.findViewById(R.id.ln_valviren_step_btn);
            TextView txtAuto = dialog.findViewById(R.id.txt_valviren_step_auto);


            // The text stays hidden while the animated image shows.
            txtAuto.setVisibility(View.GONE);

            /* GIF را نمایش می‌دهیم */
            ImageView imgAuto = dialog.findViewById(R.id.img_valviren_step_auto);

            imgAuto.setVisibility(View.VISIBLE);
            ImageView cancellImg = dialog.findViewById(R.id.img_valviren_step_auto_cancell);


            /* نوع حالت گام شمار را ثبت می‌کنیم */
            prefs = getSharedPreferences("valviren", MODE_PRIVATE);
            SharedPreferences.Editor autoEd = prefs.edit();
            autoEd.putString("type", "stepcount");
            autoEd.apply();
            // Kept equal to the stored type, so onRequestPermissionsResult makes the same choice.
            stepType = "stepcount";

            /* لود GIF با استفاده از Glide */
            com.bumptech.glide.Glide.with(this)
                    .asGif()
                    .load(R.raw.gift_setting)
                    .into(imgAuto);

            Intent serviceIntent = new Intent(MainActivity.this, ValvirenService.class);
            // ContextCompat uses startForegroundService on Android 8 and later and startService
            // before that.
            ContextCompat.startForegroundService(MainActivity.this, serviceIntent);

            // StepCheckRunnable is posted on uiHandler, which onDestroy clears.
            stepCheckTask = new StepCheckRunnable(this, imgAuto, txtAuto, 9);
            uiHandler.post(stepCheckTask);
            // DialogActionListener codes 4 and 5 handle the button and the close icon.
            stepButton.setOnClickListener(new DialogActionListener(this, dialog, 4));
            cancellImg.setOnClickListener(new DialogActionListener(this, dialog, 5));
            dialog.show();
        } else {
            // Without automatic mode the switch and status update here directly, as when the
            // service is found running in onCreate.
            prefs = getSharedPreferences("valviren", MODE_PRIVATE);
            SharedPreferences.Editor autoEd = prefs.edit();
            autoEd.putString("type", "stepcount");
            autoEd.apply();
            stepType = "stepcount";
            stepSwitch.setChecked(true);

            stepStatusText.setText("فعال");
            stepStatusText.setTextColor(getResources().getColor(R.color.green_new));
            isReady = true;

            Intent serviceIntent = new Intent(MainActivity.this, ValvirenService.class);
            ContextCompat.startForegroundService(MainActivity.this, serviceIntent);

            CustomToast toast = new CustomToast(MainActivity.this, "گام شمار فعال شد !", "acc");
        }
    }

    /** فعال‌سازی گام‌شمار در حالت stepDetector */
    public final void enableStepDetector() {
        prefs = getSharedPreferences("valviren", MODE_PRIVATE);
        SharedPreferences.Editor autoEd = prefs.edit();
        // Stored so onResume reads "stepDetector" back into stepType.
        autoEd.putString("type", "stepDetector");
        autoEd.apply();
        stepType = "stepDetector";

        stepSwitch.setChecked(true);
        stepStatusText.setText("فعال");
        stepStatusText.setTextColor(getResources().getColor(R.color.green_new));
        isReady = true;
        // Switches automatic mode back on, so the next showStepCounterDialog call shows the
        // dialog.
        autoStepMode = true;

        /* راه‌اندازی سرویس گام شمار */
        Intent svcIntent = new Intent(this, ValvirenService.class);
        ContextCompat.startForegroundService(this, svcIntent);

        CustomToast toast = new CustomToast(this, "گام شمار فعال شد !", "acc");
    }

    public LinearLayout lockedLayout;
    public LinearLayout adviceLayout;
    public CardView optionalUpdateCard;
    public LinearLayout defaultLayout;
    public TextView messageText;
    public RelativeLayout forceUpdateLayout;
    public LinearLayout infoLayout;


    public final void updateLockState() {

        boolean locked = getSharedPreferences("buyInfo", MODE_PRIVATE)
                .getBoolean("lock", false);

        // The status string "null" counts like "SABET" here, so no goal and maintenance both keep
        // the locked layout.
        boolean isGoal = "SABET".equals(hadafStatus) || "null".equals(hadafStatus);

        // Cards are shown only when not locked and the goal is not "SABET"/"null"
        boolean showCards = !locked && !isGoal;

        // Exactly one of the two layouts is visible after this call.
        cardLayout.setVisibility(showCards ? View.VISIBLE : View.GONE);
        premiumLayout.setVisibility(showCards ? View.GONE : View.VISIBLE);

        if (showCards) {
            // readCurrentWeight prints as a float, for example "72.5" followed by the unit text.
            currentWeightText.setText(readCurrentWeight() + " کیلوگرم");
        }
    }
    public final void showNotice(String type, String message) {

        // "force" hides the close button. "normal" allows closing. Any other type returns to the
        // default layout. The message is set in every case.
        switch (type) {

            case "force":
                defaultLayout.setVisibility(View.GONE);
                updateLayout.setVisibility(View.VISIBLE);
                closeUpdateCard.setVisibility(View.GONE);
                messageText.setText(message);
                break;

            case "normal":
                defaultLayout.setVisibility(View.GONE);
                updateLayout.setVisibility(View.VISIBLE);
                closeUpdateCard.setVisibility(View.VISIBLE);
                messageText.setText(message);
                break;

            default:
                defaultLayout.setVisibility(View.VISIBLE);
                updateLayout.setVisibility(View.GONE);
                closeUpdateCard.setVisibility(View.VISIBLE);
                messageText.setText(message);
        }
    }
    public final void setWaveProgress(int value, String title) {

        // The water wave is drawn as a rectangle. Callers pass half glasses × 6.25 as the value.
        waterWave.setShapeType(WaveLoadingView.ShapeType.RECTANGLE);
        waterWave.setProgressValue(value);
        waterWave.setBorderWidth(10);
        waterWave.setAmplitudeRatio(60);
        waterWave.setCenterTitle(title);
        waterWave.setAnimDuration(10000);

        // Same call sequence as setupWaveView, applied to the water wave.
        waterWave.pauseAnimation();
        waterWave.resumeAnimation();
        waterWave.cancelAnimation();
        waterWave.startAnimation();
    }
    public final boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A non-null active network counts as available, whether or not it is connected.
        return networkInfo != null;
    }



    @Override
    public final void onBackPressed() {
        // 5 is the value of Gravity.RIGHT, the drawer side checked and closed here.
        if (drawerLayout.isDrawerOpen(5)) {

            drawerLayout.closeDrawer(5);
        } else {
            Dialog dd = new Dialog(this);
            dd.setContentView(R.layout.dialog_exit_main);
            Window window = dd.getWindow();

            dd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            Button btn_yes = dd.findViewById(R.id.btn_dialogexitMain_profileyes);
            btn_yes.setText("بله");
            Button btn_no = dd.findViewById(R.id.btn_dialogexitMain_profileno);
            ImageView img = dd.findViewById(R.id.img_dialogExitMain);
            TextView txt = dd.findViewById(R.id.txt_dialogexitMain);


            // The rating prompt depends on the "nazar" entry in "update": "are" gives the plain
            // exit question and "na" the rating request. Any other value keeps the layout's texts.
            if (isLocked) {
                prefs = getSharedPreferences("update", MODE_PRIVATE);
                String aa = prefs.getString("nazar", "na");
                if (aa.equals("are")) {
                    btn_no.setText("خیر");
                    txt.setText(" آیا مطمئن هستید میخواهید خارج شوید ؟ ");
                    img.setVisibility(View.GONE);
                } else if (aa.equals("na")) {
                    btn_no.setText("ثبت نظر");
                    btn_yes.setText("فعلا نه");
                    txt.setText(" میشه بهمون پنچ ستاره بدی ؟؟؟ اینجوری میتونیم هر روز جزیره رو بهتر کنیم");
                    img.setVisibility(View.VISIBLE);



                }


            } else {
                btn_no.setText("خیر");
                txt.setText(" آیا مطمئن هستید میخواهید خارج شوید ؟ ");
                img.setVisibility(View.GONE);
            }


            // Yes uses the imported DialogActionListener with code 0. No uses the
            // app.dialog.actions class, which also takes the button.
            btn_yes.setOnClickListener(new DialogActionListener(this, dd, 0));
            btn_no.setOnClickListener(new app.dialog.actions.DialogActionListener(this, btn_no, dd, 5));
            dd.show();

        }
    }

    public RelativeLayout armLayout3;
    public LinearLayout exercisesShowListLayout;
    public LinearLayout page2Lock1;
    public RelativeLayout legLayout3;
    public LinearLayout exercisesListLayout;
    public LinearLayout page2Lock2;
    public TextView captionText;
    public RelativeLayout shoulderLayout3;
    public LinearLayout page2Lock3;
    public TextView sportBurnText;
    public LinearLayout page2Lock4;
    public LinearLayout page2Lock5;
    public LinearLayout premiumLayout;
    public LinearLayout page2Lock6;
    public LinearLayout page2Lock7;
    public ImageView absImage1;
    public LinearLayout page2Lock8;
    public LinearLayout page2Lock9;
    public LinearLayout page2Lock10;
    public LinearLayout quickAccessLayout;
    public LinearLayout page2Lock11;
    public LinearLayout quickWeightLayout;
    public LinearLayout page2Lock12;
    public LinearLayout quickFoodLayout;
    public SharedPreferences updatePreferences;
    public ImageView absImage2;
    public LinearLayout page2Lock13;
    public LinearLayout quickActivityLayout;
    public LinearLayout sportLayout;
    public LinearLayout page2Lock14;
    public LinearLayout quickRegimeLayout;
    public LinearLayout foodLayout;
    public TextView caloriMandehText;
    public LinearLayout page2Lock15;
    public LinearLayout quickGoalLayout;
    public LinearLayout reportLayout;
    public TextView caloriMasrafiText;
    public LinearLayout quickLibraryLayout;
    public LinearLayout dietLayout;
    public TextView caloriKolText;
    public ImageView middleKidsImage;
    public LinearLayout quickPregnancyLayout;
    public LinearLayout hadafLayout;
    public TextView regimeStarText;
    public ImageView absImage3;
    public LinearLayout quickReportLayout;
    public LinearLayout macroLayout;
    public WhichMyket marketHelper;
    public LinearLayout stepLayout;
    public RelativeLayout babyEasyLayout;
    public CardView pregnancyCard;
    public RelativeLayout babyMiddleLayout;
    public CardView womanExercisesCard;
    public RelativeLayout womanMorningLayout;
    public RelativeLayout babyHardLayout;
    public CardView manExercisesCard;
    public RelativeLayout womanStretchFullBodyLayout;
    public RelativeLayout babyAnimalLayout;
    public CardView childrenExercisesCard;
    public RelativeLayout womanSleepyStretchLayout;
    public RelativeLayout woman180Layout;
    public LinearLayout shekamIntermediateLock;
    public WaveLoadingView waterWave;
    public RelativeLayout woman14DaysLayout;
    public CardView goUpdateCard;
    public LinearLayout shekamAdvancedLock;
    public CardView profileCard;
    public CalorieDbHelper firstListener;
    public RelativeLayout womanReliefNeckLayout;
    public CardView closeUpdateCard;
    public LinearLayout bazoIntermediateLock;
    public DatabaseHelper chartRenderer;
    public RelativeLayout womanReliefKneeLayout;
    public LinearLayout bazoAdvancedLock;
    public TextView hadafText;
    public LinearLayout weightLayout;
    public CalorieDbHelper thirdListener;
    public RelativeLayout womanBowLegsLayout;
    public RelativeLayout updateLayout;
    public LinearLayout sinehIntermediateLock;
    public LinearLayout dorhaLayout;
    public RelativeLayout womanKnockLegsLayout;
    public FrameLayout saleOfferFrame;
    public LinearLayout sinehAdvancedLock;
    public LinearLayout pageTwoLayout;
    public LinearLayout standardsLayout;
    public DatabaseHelper fifthListener;
    public RelativeLayout womanStretchBack7Layout;
    public FrameLayout saleOfferCloseFrame;
    public LinearLayout shanehIntermediateLock;
    public NestedScrollView mainScrollView;
    public LinearLayout lessonLayout;
    public TrackerDbHelper instanceRef;
    public RelativeLayout womanStretchBack12Layout;
    public ImageView saleOfferImage;
    public LinearLayout shanehAdvancedLock;
    // Day totals that ReportTask kind 8 computes for the shown date and DispatchTask case 21 shows.
    public ArrayList dayRecords = new ArrayList<>();
    public float caloriesEaten, caloriesBurned, proteinIntake, carbIntake, fatIntake;
    public int exerciseGoal;
    public boolean exerciseIncluded;
    // Set by UpdateCheckHandler from the server answer: the sale banner opens the market, and the
    // chat and support message counts.
    public boolean saleImageClickable;
    public String chatNumRows, supportNumRows;
    // BuyDatabase rows MainActivityTask checks for purchases the server has not confirmed.
    public ArrayList purchases;
    // The goal and the size record the goal dialogs build before saving them.
    public GoalEntry pendingGoal;
    public WeightRecord pendingSizeRecord;
    public ImageView waterMinusImage, headerImage;
    public ImageView woman14DaysImage, womanReliefNeckImage, womanReliefBackImage, womanReliefKneeImage, womanBowLegsImage, womanKnockLegsImage;
    public ImageView womanStretchBack7Image, womanStretchBack12Image, womanStretchNeckImage, womanStretchUpperBodyImage, womanKeepFitImage, womanBuildMuscleImage, womanLoseBellyFatImage;
    public TextView carbonText, proteinText, lostGramsText, doreKamarValue, weightValue, currentWeightText, profileNameText;
    public LinearLayout carbonDialogLayout, proteinDialogLayout, fatDialogLayout, childrenExercisesList, statusLayout;
    public RelativeLayout womanLoseBellyFatLayout, fullBodyLayout, absLayout1, absLayout2, absLayout3, chestLayout1, chestLayout2, chestLayout3;
    public RelativeLayout armLayout1, armLayout2, legLayout1, legLayout2, shoulderLayout1, shoulderLayout2;
    public RelativeLayout toolbarLayout;
    public RelativeLayout womanStretchNeckLayout;
    public LinearLayout paIntermediateLock;
    public LinearLayout buyLayout;
    public RelativeLayout womanStretchUpperBodyLayout;
    public TextView womanExercisesText;
    public LinearLayout paAdvancedLock;
    public LinearLayout instaLayout;
    public ImageView nextImage;
    public RelativeLayout womanReliefBackLayout;
    public TextView manExercisesText;
    public ImageView womanMorningImage;
    public ImageView beforeImage;
    public RelativeLayout womanKeepFitLayout;
    public TextView childrenExercisesText;
    public ImageView womanStretchFullBodyImage;
    public ImageView waterPlusImage;
    public RelativeLayout womanBuildMuscleLayout;
    public LinearLayout womanExercisesList;
    public ImageView womanSleepyStretchImage;
    public ImageView notificationNumsImage;
    public RelativeLayout buttLiftLayout;
    public LinearLayout manExercisesList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Set first, because later methods read this static rather than a parameter.
        currentDate = calendar.getCurrentShamsiShort();

        marketHelper = new WhichMyket(this);

        // These helpers must exist before setupViews and onResume use them. goalHelper and
        // instanceRef are two separate objects over the same table id.
        fifthListener = new DatabaseHelper(this, 0);
        firstListener = new CalorieDbHelper(this, 0);
        thirdListener = new CalorieDbHelper(this, 1);
        chartRenderer = new DatabaseHelper(this, 1);
        new TrackerDbHelper(this, 0);
        dbHelper = new TrackerDbHelper(this, 2);
        goalHelper = new TrackerDbHelper(this, 3);
        instanceRef = new TrackerDbHelper(this, 3);

        getResources().getString(R.string.name5);
        // Encrypted base URL that requestServerData decodes through readTokenValue.
        baseUrl = getResources().getString(R.string.name50);

        Window window = this.getWindow();
        // A status bar color shows only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on and the
        // translucent flag off.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        mainScrollView = (NestedScrollView) findViewById(R.id.sv_main);
        toolbarLayout = findViewById(R.id.rl_main_toolbar);
        // WorkoutDataHandler also serves as the navigation item listener further down.
        mainScrollView.setOnScrollChangeListener(new WorkoutDataHandler(this));
        drawerLayout = findViewById(R.id.drawer_main);
        navigationView = findViewById(R.id.nav_main);

        bottomNavigation = findViewById(R.id.bottom_navigation_view_linear);
        bottomNavigation.setCurrentActiveItem(0);

        defaultLayout = findViewById(R.id.ln_main_main);
        contentLayout2 = findViewById(R.id.ln_main_main2);
        // The main content starts visible and the second page hidden.
        defaultLayout.setVisibility(View.VISIBLE);
        contentLayout2.setVisibility(View.GONE);


        addButton = (FloatingActionButton) findViewById(R.id.fb_main_quick_access);
        quickAccessLayout = (LinearLayout) findViewById(R.id.ll_main_quick_access);
        quickWeightLayout = (LinearLayout) findViewById(R.id.ll_quick_access_weight);
        quickFoodLayout = (LinearLayout) findViewById(R.id.ll_quick_access_food);
        quickActivityLayout = (LinearLayout) findViewById(R.id.ll_quick_access_activity);
        quickRegimeLayout = (LinearLayout) findViewById(R.id.ll_quick_access_regime);
        quickGoalLayout = (LinearLayout) findViewById(R.id.ll_quick_access_hadaf);
        quickLibraryLayout = (LinearLayout) findViewById(R.id.ll_quick_access_library);
        quickReportLayout = (LinearLayout) findViewById(R.id.ll_quick_access_reporte);
        quickPregnancyLayout = (LinearLayout) findViewById(R.id.ll_quick_access_bardari);
        pregnancyCard = (CardView) findViewById(R.id.cv_quick_access_bardari);
        // Hidden until updateDailyGoal finds an active pregnancy goal.
        pregnancyCard.setVisibility(View.GONE);

        addButton.setImageResource(R.drawable.plus);
        calorieWave = (WaveLoadingView) findViewById(R.id.wvl_cal);
        waterWave = (WaveLoadingView) findViewById(R.id.wvl_water);
        waterPlusImage = (ImageView) findViewById(R.id.cv_main_waterPluse);
        waterMinusImage = (ImageView) findViewById(R.id.cv_main_waterNegetive);

        ImageView lock1 = findViewById(R.id.img_lock1);
        ImageView lock2 = findViewById(R.id.img_lock2);
        ImageView lock3 = findViewById(R.id.img_lock3);

        profileCard = (CardView) findViewById(R.id.cv_main_profile);
        sportLayout = (LinearLayout) findViewById(R.id.ln_main_sport);
        foodLayout = (LinearLayout) findViewById(R.id.ln_main_food);
        reportLayout = (LinearLayout) findViewById(R.id.ln_main_report);
        dietLayout = (LinearLayout) findViewById(R.id.ln_main_diet);
        hadafLayout = (LinearLayout) findViewById(R.id.ln_main_hadaf);
        macroLayout = (LinearLayout) findViewById(R.id.ln_main_macro);
        stepLayout = (LinearLayout) findViewById(R.id.ln_main_step);
        dateLabel = (TextView) findViewById(R.id.txt_main_date);
        dateLabel.setText("امروز");
        dateLabel.setTextColor(getResources().getColor(R.color.grey_500));
        carbonText = (TextView) findViewById(R.id.txt_main_carbon);
        proteinText = (TextView) findViewById(R.id.txt_main_protoein);
        lostGramsText = (TextView) findViewById(R.id.txt_main_lostGrams);
        doreKamarValue = (TextView) findViewById(R.id.txt_main_doreKamarValue);
        TextView bmiText = (TextView) findViewById(R.id.txt_main_bmi);
        weightValue = (TextView) findViewById(R.id.txt_main_weightValue);
        pointsText = (TextView) findViewById(R.id.txt_main_stpCount);
        nextImage = (ImageView) findViewById(R.id.img_main_next);
        beforeImage = (ImageView) findViewById(R.id.img_main_befor);
        new DataSetObservable();
        fatProgress = (TextRoundCornerProgressBar) findViewById(R.id.pbp_main_fat);
        carbonProgress = (TextRoundCornerProgressBar) findViewById(R.id.pbp_main_carbon);
        proteinProgress = (TextRoundCornerProgressBar) findViewById(R.id.pbp_main_protein);
        fatProgress = (TextRoundCornerProgressBar) findViewById(R.id.pbp_main_fat);
        lessonLayout = (LinearLayout) findViewById(R.id.ln_main_teach);
        carbonDialogLayout = (LinearLayout) findViewById(R.id.ll_main_dialog_carbon);
        proteinDialogLayout = (LinearLayout) findViewById(R.id.ll_main_dialog_protein);
        fatDialogLayout = (LinearLayout) findViewById(R.id.ll_main_dialog_fat);
        weightLayout = (LinearLayout) findViewById(R.id.ll_main_weight);

        dorhaLayout = (LinearLayout) findViewById(R.id.ll_main_dorha);
        dorhaText = (TextView) findViewById(R.id.txt_main_dorha);
        dorhaText = (TextView) findViewById(R.id.txt_main_dorha);
        LinearLayout waterButtonLayout = (LinearLayout) findViewById(R.id.ln_main_waterButton);
        bargashtText = (TextView) findViewById(R.id.txt_main_bargashtbeEmroz_gham);
        RelativeLayout waterFrame = (RelativeLayout) findViewById(R.id.fm_main_water);
        captionText = (TextView) findViewById(R.id.txt_main_more_gam_shomar);
        chartRow = (LinearLayout) findViewById(R.id.ll_main_chi_khordeh);
        chiKhordehRecycler = (RecyclerView) findViewById(R.id.recyclerview_chi_khordeh);
        chiKhordehDateText = (TextView) findViewById(R.id.txt_main_date_chi_khordeh);
        chiNakhordehText = (TextView) findViewById(R.id.txt_main_chizi_nakhordeh);
        metricLabel = (TextView) findViewById(R.id.txt_main_shakhes);
        metricValue = (TextView) findViewById(R.id.txt_main_adadShakhes);
        standardsLayout = (LinearLayout) findViewById(R.id.ll_main_standardha);
        goUpdateCard = (CardView) findViewById(R.id.cv_main_update_goUpdate);
        messageText = (TextView) findViewById(R.id.txt_main_update_text);
        updateLayout = (RelativeLayout) findViewById(R.id.rl_main_update);
        closeUpdateCard = (CardView) findViewById(R.id.cv_main_update_close);
        caloriMandehText = (TextView) findViewById(R.id.txt_calori_mandeh);
        caloriMasrafiText = (TextView) findViewById(R.id.txt_calori_masrafi);
        caloriKolText = (TextView) findViewById(R.id.txt_calori_kol);
        regimeStarText = (TextView) findViewById(R.id.txt_matn_setareh_regime);
        notificationNumsImage = (ImageView) findViewById(R.id.img_main_notificationNums);
        saleOfferFrame = (FrameLayout) findViewById(R.id.fm_main_saleOffer);
        saleOfferImage = (ImageView) findViewById(R.id.img_saleOffer);
        saleOfferCloseFrame = (FrameLayout) findViewById(R.id.fm_saleOffer_close);
        womanMorningLayout = (RelativeLayout) findViewById(R.id.rl_woman_morning);
        womanStretchFullBodyLayout = (RelativeLayout) findViewById(R.id.rl_woman_strechFullBody);
        womanSleepyStretchLayout = (RelativeLayout) findViewById(R.id.rl_woman_sleepyStretch);
        woman180Layout = (RelativeLayout) findViewById(R.id.rl_woman_180);
        woman14DaysLayout = (RelativeLayout) findViewById(R.id.rl_woman_14days);
        womanReliefNeckLayout = (RelativeLayout) findViewById(R.id.rl_woman_relief_neck);
        womanReliefKneeLayout = (RelativeLayout) findViewById(R.id.rl_woman_reliefknee);
        womanBowLegsLayout = (RelativeLayout) findViewById(R.id.rl_woman_bowLegs);
        womanKnockLegsLayout = (RelativeLayout) findViewById(R.id.rl_woman_knockLegs);
        womanStretchBack7Layout = (RelativeLayout) findViewById(R.id.rl_woman_stretchback7);
        womanStretchBack12Layout = (RelativeLayout) findViewById(R.id.rl_woman_stretchback12);
        womanStretchNeckLayout = (RelativeLayout) findViewById(R.id.rl_woman_stretchneck);
        womanStretchUpperBodyLayout = (RelativeLayout) findViewById(R.id.rl_woman_stretchUpperbody);
        womanReliefBackLayout = (RelativeLayout) findViewById(R.id.rl_woman_relief_back);
        womanKeepFitLayout = (RelativeLayout) findViewById(R.id.rl_woman_keepFit);
        womanBuildMuscleLayout = (RelativeLayout) findViewById(R.id.rl_woman_buildMuscle);
        buttLiftLayout = (RelativeLayout) findViewById(R.id.rl_buttLift);
        womanLoseBellyFatLayout = (RelativeLayout) findViewById(R.id.rl_woman_loseBellyFat);
        womanExercisesCard = (CardView) findViewById(R.id.cv_main_exercises_woman);
        manExercisesCard = (CardView) findViewById(R.id.cv_main_exercises_man);
        childrenExercisesCard = (CardView) findViewById(R.id.cv_main_exercises_children);
        womanExercisesText = (TextView) findViewById(R.id.txt_main_exercises_woman);
        manExercisesText = (TextView) findViewById(R.id.txt_main_exercises_man);
        childrenExercisesText = (TextView) findViewById(R.id.txt_main_exercises_children);
        womanExercisesList = (LinearLayout) findViewById(R.id.ll_main_exercises_list_woman);
        manExercisesList = (LinearLayout) findViewById(R.id.ll_main_exercises_list_man);
        childrenExercisesList = (LinearLayout) findViewById(R.id.ll_main_exercises_list_children);
        exercisesShowListLayout = (LinearLayout) findViewById(R.id.ll_main_exercises_show_list);


        exercisesListLayout = (LinearLayout) findViewById(R.id.ll_main_exercises_list);
        loadingBar = (ProgressBar) findViewById(R.id.pb_main_exercises_show_list);
        progressBar = (ProgressBar) findViewById(R.id.weightProgressBar);
        emptyText = (TextView) findViewById(R.id.txt_main_exercises_talash_mojadad);
        gamShomarLayout = (RelativeLayout) findViewById(R.id.rl_main_exercises_gham_shomar);
        fullBodyImage = (ImageView) findViewById(R.id.img_TypeExercises_FullBody);
        absImage1 = (ImageView) findViewById(R.id.img_TypeExercises_shekam1);
        chestImage1 = (ImageView) findViewById(R.id.img_TypeExercises_sineh1);
        armImage1 = (ImageView) findViewById(R.id.img_TypeExercises_bazo1);
        legImage1 = (ImageView) findViewById(R.id.img_TypeExercises_pa1);
        shoulderImage1 = (ImageView) findViewById(R.id.img_TypeExercises_shaneh1);
        absImage2 = (ImageView) findViewById(R.id.img_TypeExercises_shekam2);
        chestImage2 = (ImageView) findViewById(R.id.img_TypeExercises_sineh2);
        armImage2 = (ImageView) findViewById(R.id.img_TypeExercises_bazo2);
        legImage2 = (ImageView) findViewById(R.id.img_TypeExercises_pa2);
        shoulderImage2 = (ImageView) findViewById(R.id.img_TypeExercises_shaneh2);
        absImage3 = (ImageView) findViewById(R.id.img_TypeExercises_shekam3);
        chestImage3 = (ImageView) findViewById(R.id.img_TypeExercises_sineh3);
        armImage3 = (ImageView) findViewById(R.id.img_TypeExercises_bazo3);
        legImage3 = (ImageView) findViewById(R.id.img_TypeExercises_pa3);
        shoulderImage3 = (ImageView) findViewById(R.id.img_TypeExercises_shaneh3);
        fullBodyLayout = (RelativeLayout) findViewById(R.id.rl_TypeExercises_FullBody);
        absLayout1 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_shekam1);
        chestLayout1 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_sineh1);
        armLayout1 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_bazo1);
        legLayout1 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_pa1);
        shoulderLayout1 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_shaneh1);
        absLayout2 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_shekam2);
        chestLayout2 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_sineh2);
        armLayout2 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_bazo2);
        legLayout2 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_pa2);
        shoulderLayout2 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_shaneh2);
        absLayout3 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_shekam3);
        chestLayout3 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_sineh3);
        armLayout3 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_bazo3);
        legLayout3 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_pa3);
        shoulderLayout3 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_shaneh3);
        shekamIntermediateLock = (LinearLayout) findViewById(R.id.ll_shekam_motevaset_lock);
        shekamAdvancedLock = (LinearLayout) findViewById(R.id.ll_shekam_pishrafteh_lock);
        bazoIntermediateLock = (LinearLayout) findViewById(R.id.ll_bazo_motevaset_lock);
        bazoAdvancedLock = (LinearLayout) findViewById(R.id.ll_bazo_pishrafteh_lock);
        sinehIntermediateLock = (LinearLayout) findViewById(R.id.ll_sineh_motevaset_lock);
        sinehAdvancedLock = (LinearLayout) findViewById(R.id.ll_sineh_pishrafteh_lock);
        shanehIntermediateLock = (LinearLayout) findViewById(R.id.ll_shaneh_motevaset_lock);
        shanehAdvancedLock = (LinearLayout) findViewById(R.id.ll_shaneh_pishrafteh_lock);
        paIntermediateLock = (LinearLayout) findViewById(R.id.ll_pa_motevaset_lock);
        paAdvancedLock = (LinearLayout) findViewById(R.id.ll_pa_pishrafteh_lock);
        womanMorningImage = (ImageView) findViewById(R.id.img_woman_morning);
        womanStretchFullBodyImage = (ImageView) findViewById(R.id.img_woman_strechFullBody);
        womanSleepyStretchImage = (ImageView) findViewById(R.id.img_woman_sleepyStretch);
        woman180Image = (ImageView) findViewById(R.id.img_woman_180);
        woman14DaysImage = (ImageView) findViewById(R.id.img_woman_14days);
        womanReliefNeckImage = (ImageView) findViewById(R.id.img_woman_relief_neck);
        womanReliefBackImage = (ImageView) findViewById(R.id.img_woman_relief_back);
        womanReliefKneeImage = (ImageView) findViewById(R.id.img_woman_reliefknee);
        womanBowLegsImage = (ImageView) findViewById(R.id.img_woman_bowLegs);
        womanKnockLegsImage = (ImageView) findViewById(R.id.img_woman_knockLegs);
        womanStretchBack7Image = (ImageView) findViewById(R.id.img_woman_stretchback7);
        womanStretchBack12Image = (ImageView) findViewById(R.id.img_woman_stretchback12);
        womanStretchNeckImage = (ImageView) findViewById(R.id.img_woman_stretchneck);
        womanStretchUpperBodyImage = (ImageView) findViewById(R.id.img_woman_stretchUpperbody);
        womanKeepFitImage = (ImageView) findViewById(R.id.img_woman_keepFit);
        womanBuildMuscleImage = (ImageView) findViewById(R.id.img_woman_buildMuscle);
        buttLiftImage = (ImageView) findViewById(R.id.img_buttLift);
        womanLoseBellyFatImage = (ImageView) findViewById(R.id.img_woman_loseBellyFat);
        page2Lock1 = (LinearLayout) findViewById(R.id.ll_Page2_lock1);
        page2Lock2 = (LinearLayout) findViewById(R.id.ll_Page2_lock2);
        page2Lock3 = (LinearLayout) findViewById(R.id.ll_Page2_lock3);
        page2Lock4 = (LinearLayout) findViewById(R.id.ll_Page2_lock4);
        page2Lock5 = (LinearLayout) findViewById(R.id.ll_Page2_lock5);
        page2Lock6 = (LinearLayout) findViewById(R.id.ll_Page2_lock6);
        page2Lock7 = (LinearLayout) findViewById(R.id.ll_Page2_lock7);
        page2Lock8 = (LinearLayout) findViewById(R.id.ll_Page2_lock8);
        page2Lock9 = (LinearLayout) findViewById(R.id.ll_Page2_lock9);
        page2Lock10 = (LinearLayout) findViewById(R.id.ll_Page2_lock10);
        page2Lock11 = (LinearLayout) findViewById(R.id.ll_Page2_lock11);
        page2Lock12 = (LinearLayout) findViewById(R.id.ll_Page2_lock12);
        page2Lock13 = (LinearLayout) findViewById(R.id.ll_Page2_lock13);
        page2Lock14 = (LinearLayout) findViewById(R.id.ll_Page2_lock14);
        page2Lock15 = (LinearLayout) findViewById(R.id.ll_Page2_lock15);
        babyEasyLayout = (RelativeLayout) findViewById(R.id.rl_ex_baby_easy);
        babyMiddleLayout = (RelativeLayout) findViewById(R.id.rl_ex_baby_motavaset);
        babyHardLayout = (RelativeLayout) findViewById(R.id.rl_ex_baby_hard);
        babyAnimalLayout = (RelativeLayout) findViewById(R.id.rl_ex_baby_animal);
        easyKidsImage = (ImageView) findViewById(R.id.img_exkids_easy);
        middleKidsImage = (ImageView) findViewById(R.id.img_exkids_middle);
        hardKidsImage = (ImageView) findViewById(R.id.img_exkids_hard);
        animalsKidsImage = (ImageView) findViewById(R.id.img_exkids_animals);
        tordevikImage = (ImageView) findViewById(R.id.img_main_diabetes);
        challengeImage = (ImageView) findViewById(R.id.img_main_challeng);
        libraryImage = (ImageView) findViewById(R.id.img_main_library);
        arcProgress = (ArcProgress) findViewById(R.id.arc_progress_sport);
        womanExercisesCard = (CardView) findViewById(R.id.cv_main_exercises_woman);
        manExercisesCard = (CardView) findViewById(R.id.cv_main_exercises_man);
        childrenExercisesCard = (CardView) findViewById(R.id.cv_main_exercises_children);
        sportBurnText = (TextView) findViewById(R.id.sport_burn);
        goalText = (TextView) findViewById(R.id.sport_goal);
        emptyGoalText = (TextView) findViewById(R.id.txt_main_emptyhadaf);
        goalContainer = (LinearLayout) findViewById(R.id.ln_hadaf_showcalorie);
        stepSwitch = (SwitchCompat) findViewById(R.id.switch_main_step);
        stepStatusText = (TextView) findViewById(R.id.txt_main_step);
        hadafText = (TextView) findViewById(R.id.txt_main_hadaf);
        page2SportText = (TextView) findViewById(R.id.txt_main_page2_sport);
        pageTwoLayout = (LinearLayout) findViewById(R.id.ln_main_pageTwo);
        buyLayout = (LinearLayout) findViewById(R.id.ll_main_buy);
        instaLayout = (LinearLayout) findViewById(R.id.ll_main_insta);
        bmiBar = (BmiBarView) findViewById(R.id.bmiBarView);
        analizText = (TextView) findViewById(R.id.txt_main_analiz);
        startWeightText = (TextView) findViewById(R.id.txtStartWeight_main);
        targetWeightText = (TextView) findViewById(R.id.txtTargetWeight_main);
        remainingWeightText = (TextView) findViewById(R.id.txtRemainingWeight);
        statusLayout = (LinearLayout) findViewById(R.id.ln_main_vaziat);
        analizLayout = (LinearLayout) findViewById(R.id.ll_main_analiz);
        premiumLayout = (LinearLayout) findViewById(R.id.ln_weight_premium);
        cardLayout = (LinearLayout) findViewById(R.id.ln_weight_free);
        currentWeightText = (TextView) findViewById(R.id.txtCurrentWeight_free);
        TextView weightLockText = (TextView) findViewById(R.id.txtWeightLock);

        // Registers the launcher used to ask for the notification permission
        ActivityResultContracts.RequestPermission start = new ActivityResultContracts.RequestPermission();
        PermissionResultCallback callback = new PermissionResultCallback(this);
        // Registered during onCreate, before STARTED, as the activity result API requires.
        permissionLauncher = registerForActivityResult(start, callback);

        String vipMode = (updatePreferences = getSharedPreferences("update", 0)).getString("morabiyab", "0");
        if (!vipMode.equals("0")) {
            vipMode.equals("1");
        }
        // UpdateCheckHandler also receives launcher results, through the constructor.
        bottomNavigation.setNavigationChangeListener(new UpdateCheckHandler(this));



        // ExerciseMenuListener codes 15 and 25 to 29 cover the add button and the quick-access
        // items.
        addButton.setOnClickListener(new ExerciseMenuListener(this, 15));

        quickAccessLayout.setOnClickListener(new ExerciseMenuListener(this, 25));
        quickWeightLayout.setOnClickListener(new ExerciseMenuListener(this, 26));
        quickFoodLayout.setOnClickListener(new ExerciseMenuListener(this, 27));
        quickActivityLayout.setOnClickListener(new ExerciseMenuListener(this, 28));
        quickRegimeLayout.setOnClickListener(new ExerciseMenuListener(this, 29));
        // MainActivityClickListener codes 0 to 29. Codes 9 and 20 are attached further down, after
        // the service check.
        quickGoalLayout.setOnClickListener(new MainActivityClickListener(this, 0));
        quickLibraryLayout.setOnClickListener(new MainActivityClickListener(this, 1));
        quickPregnancyLayout.setOnClickListener(new MainActivityClickListener(this, 2));
        quickReportLayout.setOnClickListener(new MainActivityClickListener(this, 3));
        waterPlusImage.setOnClickListener(new MainActivityClickListener(this, 4));
        waterMinusImage.setOnClickListener(new MainActivityClickListener(this, 5));
        profileCard.setOnClickListener(new MainActivityClickListener(this, 6));
        sportLayout.setOnClickListener(new MainActivityClickListener(this, 7));

        foodLayout.setOnClickListener(new MainActivityClickListener(MainActivity.this, 8));
        reportLayout.setOnClickListener(new MainActivityClickListener(MainActivity.this, 10));
        nextImage.setOnClickListener(new MainActivityClickListener(MainActivity.this, 11));
        beforeImage.setOnClickListener(new MainActivityClickListener(MainActivity.this, 12));
        bargashtText.setOnClickListener(new MainActivityClickListener(MainActivity.this, 13));
        carbonDialogLayout.setOnClickListener(new MainActivityClickListener(this, 14));
        proteinDialogLayout.setOnClickListener(new MainActivityClickListener(this, 15));
        fatDialogLayout.setOnClickListener(new MainActivityClickListener(this, 16));
        weightLayout.setOnClickListener(new MainActivityClickListener(this, 17));
        dorhaLayout.setOnClickListener(new MainActivityClickListener(this, 18));
        pageTwoLayout.setOnClickListener(new MainActivityClickListener(this, 19));
        calorieWave.setOnClickListener(new MainActivityClickListener(MainActivity.this, 21));
        calorieWave.setOnLongClickListener(new MainActivityLongClickListener(this, 0));
        chartRow.setOnClickListener(new MainActivityClickListener(MainActivity.this, 22));
        standardsLayout.setOnClickListener(new MainActivityClickListener(MainActivity.this, 23));
        macroLayout.setOnClickListener(new MainActivityClickListener(MainActivity.this, 24));
        goUpdateCard.setOnClickListener(new MainActivityClickListener(this, 25));
        lessonLayout.setOnClickListener(new MainActivityClickListener(this, 26));
        goUpdateCard.setOnClickListener(new MainActivityClickListener(this, 27));
        closeUpdateCard.setOnClickListener(new MainActivityClickListener(this, 28));
        saleOfferImage.setOnClickListener(new MainActivityClickListener(this, 29));

        // MainClickListener codes 0 to 16 are attached here, and 23 and 24 go on the drawer
        // header.
        saleOfferCloseFrame.setOnClickListener(new MainClickListener(MainActivity.this, 0));
        womanExercisesCard.setOnClickListener(new MainClickListener(MainActivity.this, 1));
        manExercisesCard.setOnClickListener(new MainClickListener(MainActivity.this, 2));
        childrenExercisesCard.setOnClickListener(new MainClickListener(this, 3));
        emptyText.setOnClickListener(new MainClickListener(this, 4));
        gamShomarLayout.setOnClickListener(new MainClickListener(this, 5));
        hadafLayout.setOnClickListener(new MainClickListener(this, 6));
        dietLayout.setOnClickListener(new MainClickListener(this, 7));
        tordevikImage.setOnClickListener(new MainClickListener(this, 8));
        challengeImage.setOnClickListener(new MainClickListener(this, 9));
        libraryImage.setOnClickListener(new MainClickListener(this, 10));
        emptyGoalText.setOnClickListener(new MainClickListener(MainActivity.this, 11));
        buyLayout.setOnClickListener(new MainClickListener(MainActivity.this, 12));
        instaLayout.setOnClickListener(new MainClickListener(MainActivity.this, 13));
        statusLayout.setOnClickListener(new MainClickListener(MainActivity.this, 14));

        analizLayout.setOnClickListener(new MainClickListener(this, 15));
        cardLayout.setOnClickListener(new MainClickListener(this, 16));

        // Placeholder until onResume shows the stored count.
        pointsText.setText("" + minValue);

        // Reflects whether the step counter service is already running
        Iterator<ActivityManager.RunningServiceInfo> iterator = ((ActivityManager) getSystemService(ACTIVITY_SERVICE))
                .getRunningServices(Integer.MAX_VALUE).iterator();
        // Walks the running services until it finds ValvirenService. The switch, the status text
        // and isReady are set together in both outcomes. An empty service list ends on the
        // inactive branch.
        while (true) {
            if (!iterator.hasNext()) {
                stepSwitch.setChecked(false);
                stepStatusText.setText("غیرفعال");
                stepStatusText.setTextColor(getResources().getColor(R.color.grey_500));
                isReady = false;
                break;
            }
            ActivityManager.RunningServiceInfo info = iterator.next();
            if (!ValvirenService.class.getName().equals(info.service.getClassName())) {
                continue;
            }
            stepSwitch.setChecked(true);
            stepStatusText.setText("فعال");
            stepStatusText.setTextColor(getResources().getColor(R.color.green_new));
            isReady = true;
            break;
        }


        captionText.setOnClickListener(new MainActivityClickListener(this, 9));
        stepLayout.setOnClickListener(new MainActivityClickListener(this, 20));


        // Published only after all views and listeners are set, so code that reads instance sees a
        // bound screen.
        instance = this;

        // The drawer header is child 0 and holds the name and avatar.
        View headerView = this.navigationView.getHeaderView(0);

        profileNameText = (TextView) headerView.findViewById(R.id.txt_name_profile);

        headerImage = (ImageView) headerView.findViewById(R.id.img_header_picture);
        // Keeps the drawer drawn above the main content.
        this.navigationView.bringToFront();
        this.navigationView.setNavigationItemSelectedListener(new WorkoutDataHandler(this));
        profileNameText.setOnClickListener(new MainClickListener(this, 23));
        headerImage.setOnClickListener(new MainClickListener(this, 24));

        // A stored "stop" shows the forced update notice with its text at once.
        String forceUpdate = (updatePreferences = getSharedPreferences("update", 0)).getString("forceStop", "");
        String updateText = updatePreferences.getString("forceStopText", "");
        if (forceUpdate.equals("stop")) {
            this.showNotice("force", updateText);
        }

        // Runs after every view is bound, because it loads images into them and attaches
        // listeners.
        setupViews();

        // Kind 0 runs on the worker thread, ahead of later tasks queued there.
        MainActivityTask updateTask = new MainActivityTask(this, 0);
        executor.execute(updateTask);
        // After the first run, notifications are shown at once. On the first run, Android 13 and
        // later without permission asks for POST_NOTIFICATIONS first. Otherwise the guide is
        // scheduled.
        if (!getSharedPreferences("prefs", 0).getBoolean("first_run", true)) {
            guidePending = false;
            showNotifications();
        } else {
            if (Build.VERSION.SDK_INT >= 33 && getApplicationInfo().targetSdkVersion >= 33 && Build.VERSION.SDK_INT >= 33 && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                // Setting this first keeps startDelayedTask from scheduling the guide while the
                // permission request is open.
                guideShown = true;
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            } else {
                this.startDelayedTask();
            }
        }
    }

        public LinearLayout mealRow;
        public BubbleNavigationLinearView bubbleNavigation;
        public FloatingActionButton floatingButton;
        public LinearLayout headerLayout;
        public LinearLayout bodyLayout;
        public SharedPreferences refrence;
        public CardView infoCard;
        public LinearLayout lockedLayout1;
        public WaveLoadingView waveView;
        public LinearLayout lockedLayout2;
        public CardView statusCard;
        public LinearLayout lockedLayout5;
        public LinearLayout lockedLayout6;
        public LinearLayout detailLayout;
        public DatabaseHelper profileDatabase;
        public LinearLayout lockedLayout7;
        public TrackerDbHelper goalHelper;
        public LinearLayout lockedLayout8;
        public ImageView avatarImage;
        public ImageView badgeImage;
        public TrackerDbHelper primaryLoader;
        public TextView userNameText;
        public TrackerDbHelper calorieHistory;
        public TrackerDbHelper secondaryLoader;
        public TextView pointsText;
        public boolean started = false;
        public List<UserProfile> userList = new ArrayList<>();
        public final Handler reportHandler;
        public final Handler updateHandler;
        public ArrayList<DayItem> primaryItems;
        public ArrayList secondaryItems;
        public final Handler backgroundHandler;

        @Override
        public final void onDestroy() {
            // Clears every handler callback so no posted task runs against a destroyed activity.
            uiHandler.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);
            reportHandler.removeCallbacksAndMessages(null);
            updateHandler.removeCallbacksAndMessages(null);
            backgroundHandler.removeCallbacksAndMessages(null);

            // Cleared only if still this object, so a newer instance created first keeps its
            // reference.
            if (instance == this) instance = null;

            // shutdownNow interrupts a running task and drops queued ones. The Volley queue is
            // stopped if it was ever created.
            executor.shutdownNow();
            if (requestQueue != null) requestQueue.stop();

            super.onDestroy();
        }

        @Override
        public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Only code 250, from startStepSensing, is handled here. A denial or an empty result
            // does nothing.
            if (requestCode == 250) {
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (stepType.equals("stepcount")) {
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


            refrence = getSharedPreferences("valviren", MODE_PRIVATE);
            // The step count stored under "userVal" is shown in pointsText. The default 00 is the
            // literal 0.
            lastTime = refrence.getInt("userVal", 00);
            pointsText.setText(lastTime + "");
            // Reloaded so a later permission grant starts the type that was saved.
            stepType = refrence.getString("type", "stepcount");

            refrence = getSharedPreferences("buyInfo", MODE_PRIVATE);
            // Read on every resume, so the lock overlays follow the stored flag.
            isLocked = refrence.getBoolean("lock", false);
            // While the flag is true, all 25 lock overlays and the buy entry are hidden and the
            // social entry shown. The else branch reverses every one of them.
            if (isLocked) {
                shekamIntermediateLock.setVisibility(View.GONE);
                shekamAdvancedLock.setVisibility(View.GONE);
                bazoIntermediateLock.setVisibility(View.GONE);
                bazoAdvancedLock.setVisibility(View.GONE);
                sinehIntermediateLock.setVisibility(View.GONE);
                sinehAdvancedLock.setVisibility(View.GONE);
                shanehIntermediateLock.setVisibility(View.GONE);
                shanehAdvancedLock.setVisibility(View.GONE);
                paIntermediateLock.setVisibility(View.GONE);
                paAdvancedLock.setVisibility(View.GONE);
                page2Lock1.setVisibility(View.GONE);
                page2Lock2.setVisibility(View.GONE);
                page2Lock3.setVisibility(View.GONE);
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
                shekamIntermediateLock.setVisibility(View.VISIBLE);
                shekamAdvancedLock.setVisibility(View.VISIBLE);
                bazoIntermediateLock.setVisibility(View.VISIBLE);
                bazoAdvancedLock.setVisibility(View.VISIBLE);
                sinehIntermediateLock.setVisibility(View.VISIBLE);
                sinehAdvancedLock.setVisibility(View.VISIBLE);
                shanehIntermediateLock.setVisibility(View.VISIBLE);
                shanehAdvancedLock.setVisibility(View.VISIBLE);
                paIntermediateLock.setVisibility(View.VISIBLE);
                paAdvancedLock.setVisibility(View.VISIBLE);
                page2Lock1.setVisibility(View.VISIBLE);
                page2Lock2.setVisibility(View.VISIBLE);
                page2Lock3.setVisibility(View.VISIBLE);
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
            // "gone" hides the lesson entry. Any other value shows it.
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

            // Unread counts are totals minus read. With 7 messages and 4 read, the badge shows 3.
            if (n > r || np > rp) {
                notificationNumsImage.setVisibility(View.VISIBLE);
                int i = n - r;
                if (i > 0) {
                    setMenuBadge(R.id.nav_shoe_chat, i);
                    // The notification fires only when the total exceeds the last notified total.
                    // It then stores the total, so the same count never notifies twice.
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
                notificationNumsImage.setVisibility(View.GONE);
                setMenuBadge(R.id.nav_shoe_chat, 0);
                setMenuBadge(R.id.nav_callUs, 0);
            }
            // Reloaded every resume, so switching user elsewhere takes effect here.
            userList = chartRenderer.getUserRecords();Log.d("DATABASE_DEBUG", "User list size: " + userList.size());
            // stays 0 when no active user is found
            categoryId = 0;
            // The first user with userSelected 1 becomes current. Later ones are ignored.
            if (userList.size() > 0) {
                for (int i = 0; i < userList.size(); i++) {
                    if (userList.get(i).userSelected == 1) {
                        currentUser = userList.get(i);
                        profileNameText.setText(userList.get(i).name);
                        categoryId = userList.get(i).id;
                        break;
                    }
                }
            } else {
                // With no users, the token is cleared and the registration screen opens.
                refrence = getSharedPreferences("token", MODE_PRIVATE);
                SharedPreferences.Editor d = refrence.edit();
                d.putString("token", null);
                d.apply();
                startActivity(new Intent(MainActivity.this, Sabtenammm.class));
                finish();
            }
            // Must be reloaded before updateDailyGoal, which searches this list.
            goalItems.clear();
            goalItems = goalHelper.getHadafEntries(categoryId);

            // The water sum and currentIndex are computed first, and then the label uses
            // currentIndex.
            setWaveProgress((int) (sumTodayWeight() * 6.25), getWaterAmountLabel(currentIndex));
            // Hidden before updateDailyGoal, which shows it again only for a pregnancy goal.
            pregnancyCard.setVisibility(View.GONE);



            // Uses currentUser.weight, whereas refreshToday passes readCurrentWeight().
            updateDailyGoal(
                    currentUser.weight,
                    currentUser.age,
                    currentUser.jensiyat,
                    currentUser.height,
                    currentUser.activity,
                    currentUser,
                    chartRenderer,
                    this,
                    "main",
                    currentDate
            );
            updateStats();
            // Posts the day report after the stats, for the current date and user.
            postUpdate(categoryId, currentDate);

            if (goalItems.size() > 0) {
                for (int i = 0; i < goalItems.size(); i++) {
                    if (goalItems.get(i).type.equals("وزن") && goalItems.get(i).active == 1) {
                        float goal = goalItems.get(i).targetWeight;
                        float weight = currentUser.weight;
                        if (goalItems.get(i).calorieChange == 0) {
                            long time = System.currentTimeMillis();
                            // A maintenance goal whose deadline, in milliseconds, has passed is
                            // closed now, reached or not.
                            if (goalItems.get(i).deadline <= time) {
                                // goal counts as reached within one unit of the target weight
                                int achieved = 0;
                                // With goal 70, weight 69 qualifies (69 ≤ 69 < 71) and 71 does
                                // not.
                                if ((goal - 1f <= weight && weight < goal + 1f)) {
                                    achieved = 1;
                                }
                                goalHelper.updateHadafResult(goalItems.get(i).id, achieved,
                                        weight, calendar.getCurrentShamsiShort(), getTime(), System.currentTimeMillis());
                                goalItems.get(i).active = 0;
                                goalItems.get(i).achieved = achieved;
                                goalItems.get(i).endWeight = weight;
                                goalItems.get(i).endDate = calendar.getCurrentShamsiShort();
                                goalItems.get(i).endTime = getTime();
                                goalItems.get(i).finishedAt = System.currentTimeMillis();
                                // Closing a maintenance goal also closes every active "ورزش" goal,
                                // marked not reached with weight 0.
                                for (int j = 0; j < goalItems.size(); j++) {
                                    if (goalItems.get(j).type.equals("ورزش") && goalItems.get(j).active == 1) {
                                        goalHelper.updateHadafResult(goalItems.get(j).id, 0, 0, calendar.getCurrentShamsiShort(), getTime(), System.currentTimeMillis());
                                        goalItems.get(j).active = 0;
                                        goalItems.get(j).achieved = 0;
                                        goalItems.get(j).endWeight = 0;
                                        goalItems.get(j).endDate = calendar.getCurrentShamsiShort();
                                        goalItems.get(j).endTime = getTime();
                                        goalItems.get(j).finishedAt = System.currentTimeMillis();
                                    }
                                }
                                // The follow-up dialog's listeners get a calculator built from the
                                // current profile.
                                BMR_FormolGhazayi a = new BMR_FormolGhazayi(currentUser.jensiyat, currentUser.weight, currentUser.height, currentUser.age, currentUser.activity);

                                Dialog mDialog = new Dialog(this);
                                mDialog.setContentView(R.layout.dialog_tabrik);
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
                                // CalorieGoalDialogListener codes 0 and 1 handle the two buttons.
                                btYes.setOnClickListener(new CalorieGoalDialogListener(this, a, mDialog, 0));
                                btNo.setOnClickListener(new CalorieGoalDialogListener(this, a, mDialog, 1));
                                mDialog.show();
                            }
                        }
                    }
                }
            }
            if (isNetworkAvailable()){
                // The first online resume in the process sends the server request once.
                if (!goalDialogShown) {
                    pendingScreen = "main";
                    requestServerData();
                    goalDialogShown = true;
                }


            }

            loadProfileImage();
            // The exercise tables are checked only while today is shown.
            if (MainActivity.currentDate.equals(calendar.getCurrentShamsiShort())) {
                primaryItems = dataLoaderA.getAllItems();
                calorieEntries = dataLoaderB.getAllItems();
                secondaryItems = dataLoaderC.getAllItems();
                CalorieDbHelper dailyDatabase = this.dailyDatabase;
                // Reads all rows on the main thread by column position. Column 0 is read and
                // dropped, and columns 1 to 8 fill each record.
                Cursor cursor = dailyDatabase.getReadableDatabase().rawQuery("SELECT*FROM tbl", null);
                // The helper's own list is refilled, and dailyRecords points to that same list.
                dailyDatabase.items.clear();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    DailyRecord record = new DailyRecord();
                    cursor.getInt(0);
                    record.workoutId = cursor.getInt(1);
                    record.cal = cursor.getFloat(2);
                    record.cal51to75 = cursor.getFloat(3);
                    record.cal76to90 = cursor.getFloat(4);
                    record.cal90 = cursor.getFloat(5);
                    record.calCount51to75 = cursor.getFloat(6);
                    record.calCount76to90 = cursor.getFloat(7);
                    record.calCount90 = cursor.getFloat(8);
                    dailyDatabase.items.add(record);
                    cursor.moveToNext();
                }
                cursor.close();
                dailyRecords = dailyDatabase.items;
                String datestart[] = {""};
                // Item 325's workoutId must contain "-" for the data to count. Otherwise datestart
                // keeps its single element.
                if (primaryItems.size() > 325) {
                    datestart = primaryItems.get(325).workoutId.split("-");
                }
                // Complete only with at least 400, 50, 100 and 100 rows and a dash in that id.
                // Anything less triggers refreshData.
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
            // Set to true when any active weight, pregnancy or breastfeeding goal exists. No shown
            // code resets it to false.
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
            // Cancels the pending day report, which postUpdate posts again on the next resume.
            reportHandler.removeCallbacks(reportTask);
        }

        @Override
        public final void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
        }

        public final String readTokenValue(String token) {
            // Calls SDB.readLine on a file under external storage. The result is not used.
            File file = new File(Environment.getExternalStorageDirectory() + "/db", "temp");
            SDB sdb = new SDB(this);
            sdb.readLine(file, 20);
            refrence = getSharedPreferences("token", MODE_PRIVATE);
            String tokenp = refrence.getString("tokenp", "");
            Code code = new Code();
            // Without a stored "tokenp" the result is "". Otherwise the encrypted resource string
            // is decrypted with it.
            return tokenp.equals("")  ? ""  : code.decrypt(token, tokenp);
        }
        public final void seedExercises() {

                // Adds 16 exercises, each with a display name and a key. The flag stored
                // afterwards keeps setupViews from adding them again.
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
                refrence = getSharedPreferences("add", MODE_PRIVATE);
                SharedPreferences.Editor addEdit = refrence.edit();
                // Saved only after every add, so a failure part way through repeats the whole set
                // next time.
                addEdit.putString("add", "yes");
                addEdit.apply();

        }

        public final void postUpdate(int userId, String date) {
            // Logs the goal count and the static date, which callers normally pass as date too.
            Log.i("CALory", "hadafListSize=" + goalItems.size() + " date=" + MainActivity.currentDate);
            Handler reportHandler = this.reportHandler;
            if (reportHandler != null) {
                // Removes any pending report first, so at most one ReportTask waits at a time.
                reportHandler.removeCallbacks(reportTask);
            }
            // Kind 8 computes the day totals for the given date and user. The field keeps the task
            // so onStop can cancel it.
            reportHandler.post(reportTask = new ReportTask(this, date, userId, 8));
        }
}
