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

import i0.a_2;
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

/**
 * Besides the screen's view and data fields, this class holds static helpers for building recent
 * date lists, water amount labels and sensor checks.
 */
public class MainActivity extends BaseActivity {
    /**
     * Static state here outlives any single instance and is shared by every instance of the
     * activity.
     */
    public static MainActivity instance;
    public static float lastSensorValue;
    public static boolean autoStepMode = true;
    public static String stepType = "stepcount";
    public static String currentDate = "";
    public static int counter;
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
    public SharedPreferences preferences;
    public LinearLayout linearLayout39;
    public ImageView imageView18;
    public RelativeLayout relativeLayout5;
    public CardView cardView1;
    public TextView textView17;
    public ImageView imageView19;
    public RelativeLayout relativeLayout6;
    public CardView cardView2;
    public a_2 compatHelper;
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
    public final Handler handler = new Handler();
    public boolean isReady = false;
    public Boolean isLocked = Boolean.FALSE;
    public int minValue = -20;
    public int currentPage = 1;
    public int currentStep = 1;
    public int categoryId = 0;
    public boolean isLoading = false;
    public long lastTime = 0L;
    public final Handler handler2 = new Handler();
    public ArrayList items = new ArrayList<>();
    public ArrayList items2 = new ArrayList<>();
    public List itemList = new ArrayList<>();
    public UserProfile currentUser = new UserProfile();
    public final PersianCalendar persianCalendar = new PersianCalendar();
    public ArrayList historyEntries;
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
    public int dateIndex;
    public final ArrayList entries;
    public String pendingScreen;
    public ArrayList records;
    public String dorhaType;
    public String firstText;
    public String secondText;
    public ArrayList values;
    public ArrayList goalItems;
    public int count;
    public boolean isChecked;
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
    public final ExecutorService executor;
    public final Handler mainHandler;
    public final ActivityResultLauncher permissionLauncher;

    public MainActivity() {
        new DateConverter();
        historyEntries = new ArrayList<>();
        dorhaCount = 0;
        selectedText = "";
        // The no-argument Handler binds to the looper of the thread constructing the activity,
        // which is the main thread for an activity the system creates.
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
        // The screen name starts as "main", and the text fields start empty rather than null.
        pendingScreen = "main";
        records = new ArrayList<>();
        dorhaType = "weight";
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
        // Starts true for every new instance, so each recreation of the activity counts as a first
        // run until the flag is cleared.
        isFirstRun = true;
        // A single worker thread runs submitted tasks one at a time, in the order they were
        // submitted.
        executor = Executors.newSingleThreadExecutor();
        // Bound to the main looper so work finishing on the executor can post its UI updates back
        // to the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // The launcher is registered while the activity is being constructed. AndroidX requires
        // registration before the activity reaches STARTED, so this call can't be moved into a
        // click handler or any later lifecycle step.
        permissionLauncher = registerForActivityResult(new c.d_2(), new UpdateCheckHandler(this));
    }

    /**
     * Removes a file, or a directory and everything under it. A null or missing path returns
     * without doing anything.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null || !fileOrDirectory.exists()) return;
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            // listFiles() returns null when the directory can't be read, so those children are
            // skipped rather than failing.
            if (children != null) {
                // Children are removed first because File.delete() fails on a directory that still
                // has entries.
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        // The boolean result is ignored, so a file that can't be deleted is left in place without
        // any error.
        fileOrDirectory.delete();
    }

    public static String getTime() {
        return UiHelper.getTimeText("time");
    }

    // Today's Persian date followed by the nine days before it, as yyyy/MM/dd.
    public static ArrayList getRecentDates() {
        ArrayList dates = new ArrayList<>();
        DateConverter converter = new DateConverter();
        Calendar today = Calendar.getInstance();
        int year = UiHelper.getPersianYear(today, Calendar.DAY_OF_MONTH, converter, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        // Month and day are read from the same converter right after the getPersianYear call that
        // was given it. They must be read before the next conversion, or they would belong to a
        // different day.
        int month = converter.getMonth();
        int day = converter.getDay();
        // Calendar.MONTH counts from 0, so the +1 gives months 1 to 12. Months and days below 10
        // get a leading zero, so 3 becomes "03" and every entry has the same fixed width.
        String todayStr = (year + "/") + (month < 10 ? "0" + month : "" + month) + "/" + (day < 10 ? "0" + day : "" + day);
        dates.add(todayStr);

        // i runs from 1 to 9, so the list holds ten entries with the newest first.
        for (int i = 1; i < 10; i++) {
            // A fresh Calendar is used for each day so the offsets don't add up. Subtracting i
            // from today gives exactly i days back, and add() rolls over month and year
            // boundaries.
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

    /**
     * Multiplies by ten, rounds to the nearest whole number, then divides back. For example, 23.46
     * becomes 234.6, then 235, then 23.5. Halves round toward positive infinity, so -1.25 gives
     * -1.2 and 1.25 gives 1.3. The result is a double, so it may still print with a long binary
     * tail.
     */
    public static double roundToOneDecimal(float value) {
        return Math.round(value * 10.0) / 10.0;
    }

    // Label for an amount of water counted in half glasses.
    public static String getWaterAmountLabel(int level) {
        // Only levels 1 to 32 have a label, which caps the amount at 16 glasses. Zero, negative
        // levels and anything above 32 all fall to "0". Level 1 uses a word instead of a number.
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

    /**
     * type must match one of the three keys exactly, including case. Any other string returns
     * false, and a null type throws. Each branch asks only for the platform's default sensor of
     * its kind.
     */
    public static boolean hasSensor(MainActivity context, String type) {
        if (type.equals("stepCount")) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(SENSOR_SERVICE);
            return sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null;
        } else if (type.equals("stepDetector")) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(SENSOR_SERVICE);
            if(sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null){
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

}
