/*
 * Runs one workout session screen for a selected user profile. onCreate reads the Type, dayid and
 * level extras, builds exerciseItems from the tracker, exercise and calorie databases, attaches
 * the controls and shows the first item. showExercise fills the preview layer (layer1) and posts a
 * DispatchRunnable, while showExerciseDetails fills the exercise layer (layer2) and either starts
 * a countdown or switches to count mode. The methods share index, remainingTime, mode, paused and
 * the two handlers; onStop pauses and clears the posted callbacks, and onResume posts a fresh
 * resume runnable. Back presses go through a confirmation dialog, and the static helpers reach the
 * real back navigation.
 */
package com.example.jazireh.Exercises;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import app.tordevik.handlers.TrackerDbHelper;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.R;

import app.adapters.CheckChangeListener;
import app.adapters.ExerciseControlListener;
import app.adapters.ExerciseItem;
import app.adapters.ExerciseTimerRunnable;

import app.listeners.BaseActivity;

import app.ui2.DispatchRunnable;
import app.ui2.MultiClickListener;

import model.DailyRecord;
import model.DayItem;
import model.ExerciseInfo;
import model.ExerciseRow;
import model.WomanExercise;
import model.MaleExercise;
import model.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.database.ExerciseDatabase;

/**
 * Fields are public, and the listeners and runnables are built with this activity as an argument,
 * so those objects can read and change the session state kept here.
 */
public class Page5_DoExercise extends BaseActivity {
    public PersianCalendar pc;
    public LinearLayout layer1;
    public LinearLayout layer2;
    public TextView timerText;
    public TextView skipRestText;
    public TextView cancelRestText;
    public TextView progressText;
    public TextView exerciseNameText;
    public TextView exerciseAmountText;
    public ImageView previewImage;
    public ImageView exerciseImage;
    public ImageView backImage;
    public TextView nameText;
    public TextView amountText;
    public ImageView prevExerciseImage;
    public TextView finishText;
    public TextView restLabel;
    public DatabaseHelper db1;
    public TrackerDbHelper dbf;
    public TrackerDbHelper dbm;
    public CalorieDbHelper dbc;
    public ImageView nextExerciseImage;
    /**
     * Both handlers are created with no Looper argument, so they bind to the looper of the thread
     * that constructs the activity; timerHandler carries timerRunnable and resumeHandler carries
     * resumeRunnable.
     */
    public final Handler timerHandler = new Handler();
    public final Handler resumeHandler = new Handler();
    public Runnable timerRunnable;
    public TextView timeShowText;
    public ArrayList<ExerciseInfo> listzan = new ArrayList<>();
    public ArrayList<WomanExercise> daySlots = new ArrayList<>();
    public ArrayList<ExerciseRow> exerciseRows = new ArrayList<>();
    public int lvlzan = 0;
    public int lvlmard = 0;
    public int dayid = 0;
    public List<UserProfile> dbUserList = new ArrayList<>();
    public MediaPlayer mediaPlayer;
    public String type;
    public String exerciseIdsRow;
    public String amountsRow;
    public ArrayList<DayItem> dbfModels = new ArrayList<>();
    public ArrayList<MaleExercise> dbmModels = new ArrayList<>();
    public final ArrayList<ExerciseItem> exerciseItems = new ArrayList<>();
    /**
     * Starts at 20 but is reset to 25 by each showExercise call and to the item's amount when a
     * timed item reaches showExerciseDetails.
     */
    public int remainingTime = 20;
    public final ArrayList<String> exerciseIds = new ArrayList<>();
    public final ArrayList<Integer> amounts = new ArrayList<>();
    /**
     * Holds "timer" or "count"; showExerciseDetails sets it from the item's unit type and onStop
     * only pauses when it is "timer".
     */
    public String mode = "timer";
    /**
     * Set to true by onStop when a timed exercise is interrupted, which keeps a second onStop from
     * restyling the finish button again.
     */
    public boolean paused = false;
    /**
     * Position in exerciseItems of the exercise on screen; progressText shows it one-based, and 0
     * selects the get-ready label instead of the rest label and sound.
     */
    public int index = 0;
    public float totalProgress = 0;
    public ExerciseTimerRunnable resumeRunnable;
    /**
     * Reset to 0 on every onResume before the resume runnable is posted.
     */
    public int countresume = 0;
    public int cs = 0;

    public String hs = "00";
    public String ms = "00";
    public String ss = "00";

    public UserProfile dbUser = new UserProfile();

    public ArrayList<DailyRecord> dbCaloryModels = new ArrayList<>();
    /**
     * Id of the profile whose userSelected flag is 1; stays 0 when no profile is marked.
     */
    public int profileId = 0;
    /**
     * Read from the intent only for women's level 5 and then used as the key for getDayExercises.
     */
    public String womanDayId = "";
    /** 0 plays the sound at the end of each preview. */
    public int soundOff = 0;

    public ExerciseDatabase db;

    /**
     * The drawable is looked up by the item's imageName at runtime. Unit type 0 is timed:
     * remainingTime takes the item's amount and startTimer posts the tick runnable, so the tick
     * does not run inside this call and mode is already "timer" by the time it runs. Any other
     * unit type shows a count and sets mode to "count" with no timer. A null item, or a type other
     * than man or woman, changes nothing.
     */
    public static void showExerciseDetails(Page5_DoExercise activity, ExerciseItem item) {
        if (activity.type.equals("man")) {
            if (item != null) {
                Glide.with(activity).load(activity.getResources().getIdentifier(item.imageName, "drawable", activity.getPackageName())).into(activity.exerciseImage);
                if (item.unitType == 0) {
                    activity.finishText.setText("توقف");
                    activity.nameText.setText(item.title);
                    activity.remainingTime = item.amount;
                    activity.amountText.setText(" ثانیه " + item.amount);
                    activity.startTimer();
                    activity.mode = "timer";
                } else {
                    activity.finishText.setText("تمام");
                    activity.nameText.setText(item.title);
                    activity.amountText.setText(" عدد " + item.amount);
                    // The label shown is the one from this later call, with the amount first and
                    // the count word after it.
                    activity.amountText.setText(item.amount + " عدد ");
                    activity.mode = "count";
                }
            }
        } else if (activity.type.equals("woman") && item != null) {
            Glide.with(activity).load(activity.getResources().getIdentifier(item.imageName, "drawable", activity.getPackageName())).into(activity.exerciseImage);
            if (item.unitType == 0) {
                activity.finishText.setText("توقف");
                activity.nameText.setText(item.title);
                activity.remainingTime = item.amount;
                activity.amountText.setText(" ثانیه " + item.amount);
                activity.startTimer();
                activity.mode = "timer";
            } else {
                activity.finishText.setText("تمام");
                activity.amountText.setText(" عدد " + item.amount);
                // As in the man branch, this second setText decides the visible label.
                activity.amountText.setText(item.amount + " عدد ");
                activity.mode = "count";
            }
        }
    }

    /**
     * All four static helpers call the private wrapper, which runs the base back navigation and
     * skips the confirmExit override below.
     */
    public static void goBack(Page5_DoExercise activity) {
        activity.callSuperOnBackPressed();
    }

    public static void navigateBack(Page5_DoExercise activity) {
        activity.callSuperOnBackPressed();
    }

    public static void exitScreen(Page5_DoExercise activity) {
        activity.callSuperOnBackPressed();
    }

    public static void closeScreen(Page5_DoExercise activity) {
        activity.callSuperOnBackPressed();
    }

    @Override
    public void onBackPressed() {
        confirmExit();

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mode.equals("timer") && !paused) {
            paused = true;
            finishText.setBackgroundColor(ContextCompat.getColor(this, R.color.red_500));
            finishText.setText("ادامه دهید");

        }
        // The player is stopped and released only while it is playing; a finished player keeps its
        // reference until showExercise releases it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // Both posted runnables are removed so no tick runs while the activity is stopped.
        if (resumeHandler != null) {
            resumeHandler.removeCallbacks(resumeRunnable);
        }
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        countresume = 0;
        resumeRunnable = new ExerciseTimerRunnable(this, 1);
        resumeHandler.post(resumeRunnable);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page5_do_exercise);
        // Keeps the display on for the whole session so timed exercises are not cut off by the
        // screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        pc = new PersianCalendar();

        db1 = new DatabaseHelper(this, 1);
        dbf = new TrackerDbHelper(this, 6);
        dbm = new TrackerDbHelper(this, 5);
        dbc = new CalorieDbHelper(this, 2);
        db = new ExerciseDatabase(this);
        //Get intent
        try {
            type = getIntent().getStringExtra("Type");
            if (type.equals("man")) {
                dayid = Integer.parseInt(getIntent().getStringExtra("dayid"));
                lvlmard = Integer.parseInt(getIntent().getStringExtra("lvl_man"));
            } else if (type.equals("woman")) {
                lvlzan = Integer.parseInt(getIntent().getStringExtra("lvl_zan"));
                // Among women's levels, only level 5 carries a day id; other levels are loaded by
                // level number alone.
                if (lvlzan == 5) {
                    womanDayId = getIntent().getStringExtra("dayid");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbUserList = db1.getUserRecords();
        if (dbUserList.size() > 0) {
            // The loop does not stop at the first match, so when several profiles are marked
            // selected the last one wins. With none marked, dbUser stays a new default
            // UserProfile.
            for (int t = 0; t < dbUserList.size(); t++) {
                if (dbUserList.get(t).userSelected == 1) {
                    profileId = dbUserList.get(t).id;
                    dbUser = dbUserList.get(t);
                }
            }
        } else {
            new CustomToast(this, "هیچ کاربری انتخاب نشده", "den");
        }
        /// ballaye safhe ro reang kon
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the translucent status flag is cleared, hence the two flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));


        // Views of the preview layer (layer1), shown between exercises.
        layer1 = findViewById(R.id.page5_ll_laye1);
        timerText = findViewById(R.id.page5_txt_laye1_zamanbaraxs);
        skipRestText = findViewById(R.id.page5_txt_laye1_tolanitar_shodane_esterahat);
        cancelRestText = findViewById(R.id.page5_txt_laye1_rad_kardane_esterahat);
        progressText = findViewById(R.id.page5_txt_laye1_tamrin_chandazchand);
        exerciseNameText = findViewById(R.id.page5_txt_laye1_name_tamrin);
        exerciseAmountText = findViewById(R.id.page5_txt_laye1_meghdare_tamrin);
        previewImage = findViewById(R.id.page5_img_laye1_namayesh_tamrinbadi);

        // Views of the exercise layer (layer2), shown while an exercise is performed.
        CardView finishExercise = findViewById(R.id.page5_cv_laye2_finish_exercise);
        layer2 = findViewById(R.id.page5_ll_laye2);
        exerciseImage = findViewById(R.id.page5_img_laye2_exercises);
        backImage = findViewById(R.id.page5_img_laye2_back);
        nameText = findViewById(R.id.page5_txt_laye2_name_exercise);
        TextView removeText = findViewById(R.id.page5_txt_laye2_hartaraf);
        amountText = findViewById(R.id.page5_txt_laye2_amount_exercises);
        prevExerciseImage = findViewById(R.id.page5_img_laye2_backexercise);
        finishText = findViewById(R.id.page5_txt_laye2_finish_exercise);
        restLabel = findViewById(R.id.page5_txt_laye1_restText);
        timeShowText = findViewById(R.id.txt_rx_oage6_timeShow);
        nextExerciseImage = findViewById(R.id.page5_img_laye2_nextexercise);


        if (type.equals("man")) {
            dbfModels.clear();
            // load the day's row from fitness_table
            ArrayList<DayItem> dayRows = new ArrayList<>();
            SQLiteDatabase readableDatabase = dbf.getReadableDatabase();
            // Columns are read by position 0 to 9 below, so the order of fitness_table's columns
            // must match those indexes.
            Cursor cursor = readableDatabase.rawQuery("SELECT*FROM fitness_table WHERE id =? ", new String[]{String.valueOf(dayid)});
            dayRows.clear();
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DayItem row = new DayItem();
                row.id = cursor.getInt(0);
                row.type = cursor.getInt(1);
                row.dayId = cursor.getInt(2);
                row.levelId = cursor.getInt(3);
                row.numberWorkout = cursor.getInt(4);
                row.timeWorkout = cursor.getInt(5);
                row.workoutId = cursor.getString(6);
                row.amountId = cursor.getString(7);
                row.complete = cursor.getInt(8);
                row.timeOrCount = cursor.getString(9);
                dayRows.add(row);
                cursor.moveToNext();
            }
            cursor.close();
            dbfModels = dayRows;
            // workoutId and amountId are dash-separated lists matched by position; for example
            // "3-7-12" with "30-15-20" gives exercise 3 an amount of 30, exercise 7 an amount of
            // 15, and so on.
            exerciseIdsRow = dbfModels.get(0).workoutId;
            amountsRow = dbfModels.get(0).amountId;
            String[] exe = exerciseIdsRow.split("-");
            String[] amo = amountsRow.split("-");
            dbmModels.clear();
            exerciseItems.clear();
            dbm = new TrackerDbHelper(this, 5);
            // Items are built only when both lists have exactly numberWorkout entries. Row type 0
            // takes its data from the tracker helper and type 1 from ExerciseDatabase with the
            // calorie table; in any other case exerciseItems stays empty.
            if (exe.length == dbfModels.get(0).numberWorkout && amo.length == dbfModels.get(0).numberWorkout && dbfModels.get(0).type == 0) { //beadunkhoone dakhele database mobna peida kone
                for (int d = 0; d < exe.length; d++) {
                    // Only the first matching record is used; its calorie value goes into
                    // item.progress directly, with no weight adjustment.
                    dbmModels = dbm.getItemById(exe[d]);
                    ExerciseItem item = new ExerciseItem();
                    item.imageName = (dbmModels.get(0).name);
                    item.title = (dbmModels.get(0).description);
                    item.subtitle = (dbmModels.get(0).gift);
                    item.unitType = (dbmModels.get(0).timerCounter);
                    item.progress = (dbmModels.get(0).calories);
                    int f = Integer.parseInt(exe[d]);
                    item.amount = Integer.parseInt(amo[d]);
                    exerciseItems.add(item);

                }
            } else if (exe.length == dbfModels.get(0).numberWorkout && amo.length == dbfModels.get(0).numberWorkout && dbfModels.get(0).type == 1) {
                // timeOrCount is a third dash list giving each position's unit type, 0 timed or 1
                // counted, except that level 14 forces every item to be timed.
                String[] aaa = dbfModels.get(0).timeOrCount.split("-");
                for (int d = 0; d < exe.length; d++) {
                    listzan.clear();
                    listzan = db.getExerciseById(Integer.parseInt(exe[d]));
                    ExerciseItem item = new ExerciseItem();
                    item.imageName = (listzan.get(0).imageName);
                    item.title = (listzan.get(0).title);
                    item.subtitle = (listzan.get(0).subtitle);
                    if (dbfModels.get(0).levelId == 14) {
                        item.unitType = 0;
                    } else {
                        item.unitType = Integer.parseInt(aaa[d]);
                    }
                    item.amount = Integer.parseInt(amo[d]);

                    dbCaloryModels.clear();
                    dbCaloryModels = dbc.getRecords(listzan.get(0).id + "");
                    if (dbCaloryModels.size() > 0) {
                        // calorie value depends on the unit type and the user's weight range
                        if (item.unitType == 0) {
                            // Weight bands for timed items: under 51 uses cal, 51 to 76 uses
                            // cal51to75, above 76 up to 90 uses cal76to90, and above 90 uses
                            // cal90. A user of 80 gets cal76to90.
                            if (dbUser.weight < 51) {
                                item.progress = dbCaloryModels.get(0).cal;
                            } else if (dbUser.weight >= 51 && dbUser.weight <= 76) {
                                item.progress = dbCaloryModels.get(0).cal51to75;
                            } else if (dbUser.weight > 76 && dbUser.weight <= 90) {
                                item.progress = dbCaloryModels.get(0).cal76to90;
                            } else if (dbUser.weight > 90) {
                                item.progress = dbCaloryModels.get(0).cal90;
                            }
                        } else if (item.unitType == 1) {
                            // Counted items have no band below 51, so a user of 45 also gets
                            // calCount51to75; a weight of exactly 76 matches this first branch
                            // before the next one is checked.
                            if (dbUser.weight <= 76) {
                                item.progress = dbCaloryModels.get(0).calCount51to75;
                            } else if (dbUser.weight >= 76 && dbUser.weight <= 90) {
                                item.progress = dbCaloryModels.get(0).calCount76to90;
                            } else if (dbUser.weight > 90) {
                                item.progress = dbCaloryModels.get(0).calCount90;
                            }
                        }
                    } else {
                        // An exercise with no calorie row counts as 0.
                        item.progress = 0;
                    }
                    exerciseItems.add(item);
                }
            }
        } else if (type.equals("woman")) {
            if (lvlzan == 5) {
                // Level 5 takes its list from the rows stored for womanDayId, each holding an
                // exercise id and an amount as strings that are parsed here.
                exerciseRows.clear();
                exerciseRows = db.getDayExercises(womanDayId);
                for (int q = 0; q < exerciseRows.size(); q++) {
                    listzan.clear();
                    int idExercise = Integer.parseInt(exerciseRows.get(q).exerciseId);
                    listzan = db.getExerciseById(idExercise);
                    ExerciseItem item = new ExerciseItem();
                    item.imageName = (listzan.get(0).imageName);
                    item.title = (listzan.get(0).title);
                    item.subtitle = (listzan.get(0).subtitle);
                    item.amount = Integer.parseInt(exerciseRows.get(q).amount);
                    dbCaloryModels.clear();
                    dbCaloryModels = dbc.getRecords(listzan.get(0).id + "");
                    if (dbCaloryModels.size() > 0) {
                        // Branches are tested in order, so a weight of exactly 76 matches the
                        // second branch and gets cal51to75, not cal76to90.
                        if (dbUser.weight < 51) {
                            item.progress = dbCaloryModels.get(0).cal;
                        } else if (dbUser.weight >= 51 && dbUser.weight <= 76) {
                            item.progress = dbCaloryModels.get(0).cal51to75;
                        } else if (dbUser.weight >= 76 && dbUser.weight <= 90) {
                            item.progress = dbCaloryModels.get(0).cal76to90;
                        } else if (dbUser.weight > 90) {
                            item.progress = dbCaloryModels.get(0).cal90;
                        }
                    } else {
                        item.progress = 0;
                        // Logs under the devuser tag which exercise id had no calorie row, while
                        // the item still gets added with 0.
                        Log.i("devuser", "womenCaloryModels.size()<0 :  Exid ke moshkelDasht " + exerciseRows.get(q).exerciseId);
                    }
                    exerciseItems.add(item);
                }
            } else {
                // Other women's levels use the fixed list stored for the level number, passed as a
                // string.
                daySlots = db.getWomanExercises(lvlzan + "");
                for (int i = 0; i < daySlots.size(); i++) {
                    listzan.clear();
                    int idExercise = Integer.parseInt(daySlots.get(i).exerciseId);
                    listzan = db.getExerciseById(idExercise);
                    ExerciseItem item = new ExerciseItem();
                    item.imageName = (listzan.get(0).imageName);
                    item.title = (listzan.get(0).title);
                    item.subtitle = (listzan.get(0).subtitle);
                    item.amount = Integer.parseInt(daySlots.get(i).amount);
                    dbCaloryModels.clear();
                    dbCaloryModels = dbc.getRecords(listzan.get(0).id + "");
                    if (dbCaloryModels.size() > 0) {
                        if (dbUser.weight < 51) {
                            item.progress = dbCaloryModels.get(0).cal;
                        } else if (dbUser.weight >= 51 && dbUser.weight <= 76) {
                            item.progress = dbCaloryModels.get(0).cal51to75;
                        } else if (dbUser.weight >= 76 && dbUser.weight <= 90) {
                            item.progress = dbCaloryModels.get(0).cal76to90;
                        } else if (dbUser.weight > 90) {
                            item.progress = dbCaloryModels.get(0).cal90;
                        }
                    } else {
                        item.progress = 0;
                        // Same weight bands and missing-row fallback as the level 5 branch above.
                        Log.i("devuser", "womenCaloryModels.size()<0 :  Exid ke moshkelDasht " + listzan.get(0).id);
                    }
                    exerciseItems.add(item);
                }
            }
        }

        // Each control gets an ExerciseControlListener with its own numeric code, which tells that
        // listener which button fired.
        finishText.setOnClickListener(new ExerciseControlListener(this, 1));
        nextExerciseImage.setOnClickListener(new ExerciseControlListener(this, 2));
        prevExerciseImage.setOnClickListener(new ExerciseControlListener(this, 3));
        backImage.setOnClickListener(new ExerciseControlListener(this, 4));
        skipRestText.setOnClickListener(new ExerciseControlListener(this, 5));
        cancelRestText.setOnClickListener(new ExerciseControlListener(this, 6));

        // Rebuilds exerciseIds and amounts from the same dash lists of the day row, and refreshes
        // dbmModels with the first id. Any exception here is printed and ignored, leaving the
        // lists empty or partly filled.
        if (type.equals("man")) {
            try {
                String exeIds = dbfModels.get(0).workoutId.trim();
                String[] eightAmount = exeIds.split("-");
                exerciseIds.clear();
                exerciseIds.addAll(Arrays.asList(eightAmount));
                String amm = dbfModels.get(0).amountId.trim();
                String[] ff = amm.split("-");
                amounts.clear();
                for (int j = 0; j < ff.length; j++) {
                    amounts.add(Integer.valueOf(ff[j]));
                }
                dbmModels = dbm.getItemById(exerciseIds.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (type.equals("woman")) {
            try {
                String expIds = dbfModels.get(0).workoutId.trim();
                String[] walt = expIds.split("-");
                exerciseIds.clear();
                exerciseIds.addAll(Arrays.asList(walt));
                String amts = dbfModels.get(0).amountId.trim();
                String[] salti = amts.split("-");
                amounts.clear();
                for (int j = 0; j < salti.length; j++) {
                    amounts.add(Integer.valueOf(salti[j]));
                }
                dbmModels = dbm.getItemById(exerciseIds.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // index is still 0 here, so the session opens on the get-ready preview of the first item.
        showExercise(exerciseItems.get(index));

    }

    public void confirmExit() {
        // This helper is created with version 1, unlike the version 2 helper kept in dbc, and is
        // handed to the listener of the no button.
        CalorieDbHelper dbb;
        dbb = new CalorieDbHelper(this, 1);
        // The countdown is halted while the dialog is open; resuming or leaving is then up to the
        // dialog's listeners.
        timerHandler.removeCallbacks(timerRunnable);
        Dialog dialog = new Dialog(Page5_DoExercise.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // Non-cancelable, so neither back nor a touch outside closes the dialog; the user has to
        // pick one of its actions.
        dialog.setCancelable(false);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_confirm);
        // A transparent window background lets the dialog layout's own shape show through.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView i = dialog.findViewById(R.id.img_dialogConfirm_cancell);
        // The close icon is hidden and the separate dismiss text is shown instead, wired to
        // listener code 17 with the dialog itself.
        i.setVisibility(View.GONE);
        RelativeLayout lnBack;
        TextView txtSubject;
        TextView txtenseraf = dialog.findViewById(R.id.txt_dialog_confirm_enseraf);
        lnBack = dialog.findViewById(R.id.ln_dialog_confirm_parent);
        txtSubject = dialog.findViewById(R.id.txt_dialog_confirm);
        txtenseraf.setVisibility(View.VISIBLE);
        txtSubject.setText("تا همینجا انرژی شما محاسبه شود یا خیر ؟ ");
        Button yes = dialog.findViewById(R.id.btn_dialog_confirm_yes);
        // The two buttons carry the not-counted and counted choices: yes goes to
        // ExerciseControlListener code 0, no to MultiClickListener code 16 with the calorie
        // helper.
        yes.setText("محاسبه نشود");
        Button no = dialog.findViewById(R.id.btn_dialog_confirm_no);
        no.setText("محاسبه شود");
        CheckBox cb_check = dialog.findViewById(R.id.cb_dialog_confirm_checkbox);
        no.setOnClickListener(new MultiClickListener(this, 16, dbb));
        yes.setOnClickListener(new ExerciseControlListener(this, 0));
        txtenseraf.setOnClickListener(new MultiClickListener(this, 17, dialog));
        // The checkbox reports changes through CheckChangeListener with code 0.
        cb_check.setOnCheckedChangeListener(new CheckChangeListener(0, this));
        dialog.show();
    }

    /**
     * Every preview starts from a fixed 25-unit remainingTime whatever the item, switches to
     * layer1 and posts a DispatchRunnable for the given item.
     */
    public void showExercise(ExerciseItem model) {
        remainingTime = 25;
        layer1.setVisibility(View.VISIBLE);
        layer2.setVisibility(View.GONE);
        // the first exercise gets a "get ready" label, later ones a rest label and a sound
        if (this.index == 0) {
            restLabel.setText("آماده شروع باشید !");
        } else {
            restLabel.setText("استراحت ");
            // The previous player is released before a new one replaces the reference, so each
            // transition holds at most one player.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this, R.raw.ding);
            mediaPlayer.start();
        }
        Glide.with(this).load(getResources().getIdentifier(model.imageName, "drawable", getPackageName())).into(previewImage);
        // One-based position over the list size; index 2 of 8 items shows "3 / 8".
        progressText.setText((this.index + 1) + " / " + exerciseItems.size());
        exerciseNameText.setText(model.title);
        // Unit type 1 is labelled as a count; every other value, including 0, is labelled in
        // seconds.
        if (model.unitType == 1) {
            exerciseAmountText.setText(model.amount + " عدد ");
        } else {
            exerciseAmountText.setText(model.amount + " ثانیه ");
        }
        // Removing the old runnable first keeps two runnables from ticking on the same handler
        // after a fast move between items.
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        // timerRunnable now points at this dispatch runnable, so later removeCallbacks calls, such
        // as the one in confirmExit, cancel it.
        timerRunnable = new DispatchRunnable(this, 15, model);
        timerHandler.post(timerRunnable);
    }

    /**
     * Nothing is posted when remainingTime is 0 or negative, so an item with an amount of 0 gets
     * no countdown. Otherwise timerRunnable is replaced, making it the one that onStop and
     * confirmExit remove.
     */
    public void startTimer() {
        if (remainingTime > 0) {
            timerRunnable = new ExerciseTimerRunnable(this, 0);
            timerHandler.post(timerRunnable);
        }
    }

    /**
     * Private wrapper for the base back navigation; the static helpers can call it because they
     * are members of this same class.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
