/*
 * Shows the exercise list for one workout day, chosen by intent extras, as a RecyclerView under a
 * header image, a title, an exercise count and a time value. onCreate binds the views and reads
 * the purchase lock flag and the extras: the workout type ("man" or "woman") and the day or level.
 * It then works out the level. loadExerciseImage reads the matching day rows and sets the header,
 * populateExercises turns those rows into ExerciseItem entries in adapterItems, and bindAdapter
 * attaches a new ExerciseAdapter over that list. Each step reads fields set by the one before it,
 * so the call order matters, and every resume after the first clears the list and runs the same
 * chain again.
 */
package com.example.jazireh.Exercises;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.tordevik.handlers.TrackerDbHelper;

import com.bumptech.glide.Glide;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.R;

import app.adapters.ExerciseAdapter;
import app.adapters.ExerciseClickListener;
import app.adapters.ExerciseItem;
import app.adapters.UiHelper;

import app.listeners.BaseActivity;

import model.DayItem;
import model.ExerciseInfo;
import model.ExerciseRow;
import model.MaleExercise;
import model.WomanExercise;

import java.util.ArrayList;

import app.database.ExerciseDatabase;

/**
 * Fields are public and act as shared state between the steps below; most are assigned in onCreate
 * and read again on each later resume.
 */
public class Page4_Day_Exercises extends BaseActivity {
    /**
     * bodyPart holds the parsed "Day" extra for the man type and is compared with the dayId column
     * when rows are filtered. level is the man level set by initLevel: 10 or below uses the
     * day-by-day plan and its generic header, 11 to 17 select the other headers in
     * loadExerciseImage.
     */
    public int bodyPart, level;
    public RecyclerView exerciseRecycler;
    /**
     * The list ExerciseAdapter displays. It is final, so every rebuild refills this same instance,
     * and a rebuild must clear it first or entries from the previous pass stay on screen.
     */
    public final ArrayList<ExerciseItem> adapterItems = new ArrayList<>();

    /**
     * Rows of fitness_table matching level and bodyPart; populateExercises reads only element 0.
     */
    public ArrayList<DayItem> exerciseRows = new ArrayList<>();
    /**
     * Result of the per-id lookup for type 0 man rows, replaced on every loop step.
     */
    public ArrayList<MaleExercise> currentSteps = new ArrayList<>();
    /**
     * The raw "Day" extra as text, read by the type 1 man branch and used as the lookup key for
     * the woman level 5 plan.
     */
    public String dayExtra = "";
    /**
     * Lets onResume skip its first call, because onCreate has already built the list by then.
     */
    public boolean firstResume = true;
    /**
     * Result of ExerciseDatabase.getExerciseById, replaced for each exercise id in the type 1 man
     * path and in both woman paths.
     */
    public ArrayList<ExerciseInfo> currentExercises = new ArrayList<>();


    /**
     * Entries for woman levels other than 5, fetched by the level written as a string.
     */
    public ArrayList<WomanExercise> womanItems = new ArrayList<>();
    /**
     * Per-day entries for woman level 5, fetched by the day string.
     */
    public ArrayList<ExerciseRow> womanRows = new ArrayList<>();
    /**
     * repsSpec, restSpec and exerciseIdspec are dash-joined lists copied from the first day row,
     * holding exercise ids, amounts and unit types. workoutType comes from the "Type" extra.
     */
    public String exerciseIdspec, repsSpec, restSpec,workoutType;
    /**
     * Source of exercise details and of the woman plans; created in readInitialParams.
     */
    public ExerciseDatabase repository;
    /**
     * Helper built with argument 5 in populateExercises for the type 0 man lookups. dbHelper below
     * is built with 6 in onCreate and reads fitness_table.
     */
    public TrackerDbHelper exerciseDb;
    /**
     * Parsed "lvl_zan" extra; it picks the woman header, counts and exercise list.
     */
    public int womanLevel;

    public TrackerDbHelper dbHelper;
    public TextView dayTitle, timeText, workoutCountText;

    /**
     * Read from the "buyInfo" preferences key "lock", false when absent. initLevel reads it, so
     * loadSharedPreferences must run first.
     */
    public Boolean locked;
    public LinearLayout lockLayout;
    public ImageView adjustImage, workoutImage;
    public TextView startButton;
    public WhichMyket marketChecker;
    public CardView adjustCard;
    public Integer sessionCount;
    /**
     * Works out the man level and sets the adjust card and lock layout; the woman type changes
     * nothing here. Example: a "lvl" extra of "12" gives level 12 and hides the adjust card. An
     * extra of "3" falls back to the "lvl" preference, which is 5 when unset, so the card stays
     * and the lock layout follows the flag.
     */
    public final void initLevel() {
        if (workoutType.equals("man")) {
            // The extra is parsed twice; only values above 10 are taken from the intent, and lower
            // ones are replaced by the stored preference.
            if (Integer.parseInt(getIntent().getStringExtra("lvl")) > 10) {
                level = Integer.parseInt(getIntent().getStringExtra("lvl"));
            } else {
                level = getSharedPreferences("lvl", MODE_PRIVATE).getInt("lvl", 5);
            }
            // Levels above 10 have no adjust card, and the lock layout is left as inflated.
            if (level > 10) {
                adjustCard.setVisibility(View.GONE);
            } else {

                // When the lock flag is true the lock layout is hidden; when false it is shown.
                if (locked) {
                    lockLayout.setVisibility(View.GONE);
                }else {
                    lockLayout.setVisibility(View.VISIBLE);
                }
            }


        }
    }

    /**
     * Builds a new ExerciseAdapter over adapterItems on every call, passing the type string. A
     * workoutType other than "man" or "woman" sets no adapter.
     */
    public final void bindAdapter() {
        RecyclerView.Adapter<?> adapter;
        if (workoutType.equals("man")) {
            adapter = new ExerciseAdapter(this, adapterItems, "man");
            exerciseRecycler.setAdapter(adapter);
        } else if (workoutType.equals("woman")) {
            adapter = new ExerciseAdapter(this, adapterItems, "woman");
            exerciseRecycler.setAdapter(adapter);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page4_day_exercises);

        // Created here but not read again in the code shown.
        marketChecker = new WhichMyket(this);
        setupStatusBar();


        // Binds views and the vertical layout manager before anything writes to them.
        initializeViews();

        // The lock flag must be loaded before initLevel reads it.
        loadSharedPreferences();
        // Sets workoutType, bodyPart or womanLevel, and repository, which the later steps read.
        readInitialParams();

        initLevel();
        // Built after initLevel, since only loadExerciseImage and its queries need it.
        dbHelper = new TrackerDbHelper(this, 6);

        // Also fills exerciseRows for the man type, so it must precede populateExercises.
        loadExerciseImage();
        populateExercises();
        // The adapter is attached only after the list is filled.
        bindAdapter();

        setupClickListeners();
    }

    /**
     * The status bar colour only takes effect when the window draws system bar backgrounds and the
     * translucent status flag is cleared, so both flag changes come before the colour.
     */
    private void setupStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white2));
    }

    /**
     * Must run before readInitialParams and initLevel, which change the visibility of adjustCard,
     * dayTitle and lockLayout.
     */
    private void initializeViews() {
        dayTitle = findViewById(R.id.txt_Page4_showDay);
        exerciseRecycler = findViewById(R.id.recyclerview_Page4_showExercises);
        // Vertical and not reversed, so items appear in the order they were added to adapterItems.
        exerciseRecycler.setLayoutManager(new LinearLayoutManager(Page4_Day_Exercises.this, LinearLayoutManager.VERTICAL, false));

        startButton = findViewById(R.id.fab_Page4_Start);
        workoutImage = findViewById(R.id.img_Page4_workout_Day);
        adjustImage = findViewById(R.id.img_page4_adjust);
        workoutCountText = findViewById(R.id.txt_page4_shownumber_workout);
        timeText = findViewById(R.id.txt_page4_show_timeneed);
        adjustCard = findViewById(R.id.fab_Page4_adjust);
        lockLayout = findViewById(R.id.ll_page4_lock);
    }

    private void loadSharedPreferences() {
        // Private preferences file; a missing file or key yields false.
        SharedPreferences pref = getSharedPreferences("buyInfo", MODE_PRIVATE);
        locked = pref.getBoolean("lock", false);
    }

    /**
     * Any exception while reading the extras is printed and swallowed, leaving the fields at their
     * previous values. Example: "Type" = "woman" with "lvl_zan" = "5" sets womanLevel 5, hides the
     * adjust card and shows the day title.
     */
    private void readInitialParams() {
        repository = new ExerciseDatabase(this);

        try {
            workoutType = getIntent().getStringExtra("Type");
            if (workoutType.equals("man")) {
                // For the man type the "Day" extra is the value compared with the dayId column.
                bodyPart = Integer.parseInt(getIntent().getStringExtra("Day"));
            } else if (workoutType.equals("woman")) {
                womanLevel = Integer.parseInt(getIntent().getStringExtra("lvl_zan"));
                // The adjust card is man-only, so it is hidden for every woman level.
                adjustCard.setVisibility(View.GONE);
                // Only the level 5 plan shows the day title view, which loadExerciseImage then
                // fills.
                if (womanLevel == 5) {
                    dayTitle.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Man type: loads the rows for the current level and day into exerciseRows, then sets the
     * header image, background and, for levels 11 to 13, the title. Woman type: sets the header
     * from womanLevel alone. Values not listed leave the header as inflated.
     */
    public final void loadExerciseImage() {
        if (workoutType.equals("man")) {
            ArrayList<DayItem> dayList = new ArrayList<>();
            // Reads the whole table and filters in Java. Columns are read by index 0 to 9, so this
            // order must match the table layout.
            Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT*FROM fitness_table", null);
            // On an empty cursor isAfterLast is true at once, so the loop body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DayItem dayItem = new DayItem();
                dayItem.id = cursor.getInt(0);
                dayItem.type = cursor.getInt(1);
                dayItem.dayId = cursor.getInt(2);
                dayItem.levelId = cursor.getInt(3);
                dayItem.numberWorkout = cursor.getInt(4);
                dayItem.timeWorkout = cursor.getInt(5);
                dayItem.workoutId = cursor.getString(6);
                dayItem.amountId = cursor.getString(7);
                dayItem.complete = cursor.getInt(8);
                dayItem.timeOrCount = cursor.getString(9);
                // keep only the rows of the current level and day
                if (cursor.getInt(3) == level && cursor.getInt(2) == bodyPart) {
                    dayList.add(dayItem);
                }
                cursor.moveToNext();
            }
            // Closed after the loop; a new query runs on every resume.
            cursor.close();
            // An empty table, or no row for this level and day, leaves this list empty, and
            // populateExercises then shows no exercises.
            exerciseRows = dayList;

            // Levels 10 and below share one image whatever the day; their day title comes later
            // from populateExercises.
            if (level <= 10) {
                Glide.with(this)
                        .load(R.drawable.img_man_full)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.cyan_50));

            } else if (level == 11) {
                if (bodyPart == 1) {
                    // The helper sets the title text and returns a request on which the drawable
                    // is loaded into the header image.
                    UiHelper.setTextAndLoadImage(dayTitle, "شکم ابتدایی", this, this)
                            .load(R.drawable.img_man_stomack1)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.green_50));

                } else if (bodyPart == 2) {
                    UiHelper.setTextAndLoadImage(dayTitle, "سینه ابتدایی", this, this)
                            .load(R.drawable.img_man_chest1)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.orange_50));

                } else if (bodyPart == 3) {
                    UiHelper.setTextAndLoadImage(dayTitle, "بازو ابتدایی", this, this)
                            .load(R.drawable.img_man_arm1)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.blue_50));


                } else if (bodyPart == 4) {
                    UiHelper.setTextAndLoadImage(dayTitle, "پا ابتدایی", this, this)
                            .load(R.drawable.img_man_leg1)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.red_50));

                } else if (bodyPart == 5) {
                    UiHelper.setTextAndLoadImage(dayTitle, "شانه ابتدایی", this, this)
                            .load(R.drawable.img_man_shoulder1)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.indigo_50));

                }

            } else if (level == 12) {
                if (bodyPart == 1) {
                    UiHelper.setTextAndLoadImage(dayTitle, "شکم متوسط", this, this)
                            .load(R.drawable.img_man_stomack2)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.green_50));

                } else if (bodyPart == 2) {
                    UiHelper.setTextAndLoadImage(dayTitle, "سینه متوسط", this, this)
                            .load(R.drawable.img_man_chest2)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.orange_50));
                } else if (bodyPart == 3) {
                    UiHelper.setTextAndLoadImage(dayTitle, "بازو متوسط", this, this)
                            .load(R.drawable.img_man_arm2)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.blue_50));
                } else if (bodyPart == 4) {
                    UiHelper.setTextAndLoadImage(dayTitle, "پا متوسط", this, this)
                            .load(R.drawable.img_man_leg2)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.red_50));
                } else if (bodyPart == 5) {
                    UiHelper.setTextAndLoadImage(dayTitle, "شانه متوسط", this, this)
                            .load(R.drawable.img_man_shoulder2)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.indigo_50));

                }
            } else if (level == 13) {
                if (bodyPart == 1) {
                    UiHelper.setTextAndLoadImage(dayTitle, "شکم پیشرفته", this, this)
                            .load(R.drawable.img_man_stomack3)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.green_50));

                } else if (bodyPart == 2) {
                    UiHelper.setTextAndLoadImage(dayTitle, "سینه پیشرفته", this, this)
                            .load(R.drawable.img_man_chest3)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.orange_50));

                } else if (bodyPart == 3) {
                    UiHelper.setTextAndLoadImage(dayTitle, "بازو پیشرفته", this, this)
                            .load(R.drawable.img_man_arm3)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.blue_50));

                } else if (bodyPart == 4) {
                    UiHelper
                            .setTextAndLoadImage(dayTitle, "پا پیشرفته", this, this)
                            .load(R.drawable.img_man_leg3)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.red_50));
                } else if (bodyPart == 5) {
                    UiHelper.setTextAndLoadImage(dayTitle, "شانه پیشرفته", this, this)
                            .load(R.drawable.img_man_shoulder3)
                            .into(workoutImage);
                    workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.indigo_50));

                }
            } else if (level == 14) {
                // Levels 14 to 17 each have one image with the same background; their title is set
                // from the day row in populateExercises.
                Glide.with(this)
                        .load(R.drawable.img_muscle)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this,R.color.pink_50));

            } else if (level == 15) {
                Glide.with(this)
                        .load(R.drawable.img_losebellyfat)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this,R.color.pink_50));

            } else if (level == 16) {
                Glide.with(this)
                        .load(R.drawable.img_keepfit)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this,R.color.pink_50));

            } else if (level == 17) {
                Glide.with(this)
                        .load(R.drawable.img_butt_lift)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this,R.color.pink_50));

            }

        } else if (workoutType.equals("woman")) {
            // Header per womanLevel. Several levels share a background colour, and 29, 30 and 31
            // share one image with different titles.
            if (womanLevel == 5) {
                UiHelper.setTextAndLoadImage(dayTitle, "کششی 14 روزه", this, this)
                        .load(R.drawable.img_woman_14)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.blue_50));

            } else if (womanLevel == 2) {
                UiHelper.setTextAndLoadImage(dayTitle, "گرم کردن صبحگاهی", this, this)
                        .load(R.drawable.img_woman_morning)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.grey_200));

            } else if (womanLevel == 8) {
                UiHelper.setTextAndLoadImage(dayTitle, "کششی کل بدن", this, this)
                        .load(R.drawable.img_stretchfull)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.blue_50));


            } else if (womanLevel == 3) {
                UiHelper.setTextAndLoadImage(dayTitle, "کششی زمان خواب", this, this)
                        .load(R.drawable.img_woman_sleepp)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.blue_50));

            } else if (womanLevel == 29) {
                UiHelper.setTextAndLoadImage(dayTitle, "کششی 180 مبتدی", this, this)
                        .load(R.drawable.img_woman_180)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.blue_50));

            } else if (womanLevel == 30) {
                UiHelper.setTextAndLoadImage(dayTitle, "کششی 180 متوسط", this, this)
                        .load(R.drawable.img_woman_180)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.blue_50));

            } else if (womanLevel == 31) {
                UiHelper.setTextAndLoadImage(dayTitle, "کششی 180 حرفه ای", this, this)
                        .load(R.drawable.img_woman_180)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.blue_50));

            } else if (womanLevel == 27) {
                UiHelper.setTextAndLoadImage(dayTitle, "کشش گردن و شانه", this, this)
                        .load(R.drawable.img_woman_reliefneck)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.teal_50));

            } else if (womanLevel == 11) {
                UiHelper.setTextAndLoadImage(dayTitle, "کشش کمر", this, this)
                        .load(R.drawable.img_woman_releifback)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.teal_50));

            } else if (womanLevel == 12) {
                UiHelper.setTextAndLoadImage(dayTitle, "رفع زانو درد با حرکت چرخشی", this, this)
                        .load(R.drawable.img_woman_releifknee)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.teal_50));

            } else if (womanLevel == 21) {
                UiHelper.setTextAndLoadImage(dayTitle, "پای پرانتزی", this, this)
                        .load(R.drawable.img_woman_bowlegs)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.deep_orange_50));

            } else if (womanLevel == 22) {
                UiHelper.setTextAndLoadImage(dayTitle, "پای ضربدری", this, this)
                        .load(R.drawable.img_woman_knocklegs)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.deep_orange_50));

            } else if (womanLevel == 24) {
                UiHelper.setTextAndLoadImage(dayTitle, "کشش کمر در 7 دقیقه", this, this)
                        .load(R.drawable.img_woman_7)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.blue_50));

            } else if (womanLevel == 25) {
                UiHelper.setTextAndLoadImage(dayTitle, "کشش کمر در 12 دقیقه", this, this)
                        .load(R.drawable.img_woman_12)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.blue_50));

            } else if (womanLevel == 10) {
                UiHelper.setTextAndLoadImage(dayTitle, "کشش گردن و شانه", this, this)
                        .load(R.drawable.img_woman_stretchneck)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.purple_50));

            } else if (womanLevel == 28) {
                UiHelper.setTextAndLoadImage(dayTitle, "کشش بالاتنه", this, this)
                        .load(R.drawable.img_woman_upper)
                        .into(workoutImage);
                workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.purple_50));

            }
        }
    }

    @Override
    public final void onBackPressed() {
        // No extra handling; this defers to the base activity.
        super.onBackPressed();

    }

    /**
     * Both views use the same listener class with this activity; the second argument, 0 or 1,
     * tells the two actions apart.
     */
    private void setupClickListeners() {
        startButton.setOnClickListener(new ExerciseClickListener(this,0));

        adjustImage.setOnClickListener(new ExerciseClickListener(this,1));

    }

    /**
     * Fills adapterItems, the count text and the time text. The man path decodes the first day
     * row; the woman path uses fixed counts and database lookups. The woman path never clears
     * adapterItems itself, so callers must clear it first, as onResume does.
     */
    public final void populateExercises() {
        if (workoutType.equals("man")) {
            // With no matching row the method returns before clearing anything, so the list keeps
            // whatever the caller left in it.
            if (exerciseRows.isEmpty()) {
                return;
            }
            // Example: workoutId "3-7-9" gives ids {3,7,9} and amountId "30-20-15" gives amounts
            // {30,20,15}; both must have numberWorkout entries for any branch below to run.
            repsSpec = exerciseRows.get(0).workoutId;
            restSpec = exerciseRows.get(0).amountId;
            String[] reps = repsSpec.split("-");
            String[] rests = restSpec.split("-");

            // Count and time come straight from the first row, appended to "" to form text.
            workoutCountText.setText(exerciseRows.get(0).numberWorkout + "");
            timeText.setText(exerciseRows.get(0).timeWorkout + "");


            // These levels get a fixed title for each dayId from 1 to 30; any other dayId leaves
            // the title unchanged. Levels 11 to 13 keep the body-part title from
            // loadExerciseImage.
            if ((level <= 10) || (level == 14) || (level == 15) || (level == 16) || (level == 17)) {
                if (exerciseRows.get(0).dayId == 1) {
                    dayTitle.setText("روز اول");
                } else if (exerciseRows.get(0).dayId == 2) {
                    dayTitle.setText("روز دوم");
                } else if (exerciseRows.get(0).dayId == 3) {
                    dayTitle.setText("روز سوم");
                } else if (exerciseRows.get(0).dayId == 4) {
                    dayTitle.setText("روز چهارم");
                } else if (exerciseRows.get(0).dayId == 5) {
                    dayTitle.setText("روز پنجم");
                } else if (exerciseRows.get(0).dayId == 6) {
                    dayTitle.setText("روز ششم");
                } else if (exerciseRows.get(0).dayId == 7) {
                    dayTitle.setText("روز هفتم");
                } else if (exerciseRows.get(0).dayId == 8) {
                    dayTitle.setText("روز هشتم");
                } else if (exerciseRows.get(0).dayId == 9) {
                    dayTitle.setText("روز نهم");
                } else if (exerciseRows.get(0).dayId == 10) {
                    dayTitle.setText("روز دهم");
                } else if (exerciseRows.get(0).dayId == 11) {
                    dayTitle.setText("روز یازدهم");
                } else if (exerciseRows.get(0).dayId == 12) {
                    dayTitle.setText("روز دوازدهم");
                } else if (exerciseRows.get(0).dayId == 13) {
                    dayTitle.setText("روز سیزدهم");
                } else if (exerciseRows.get(0).dayId == 14) {
                    dayTitle.setText("روز چهاردهم");
                } else if (exerciseRows.get(0).dayId == 15) {
                    dayTitle.setText("روز پانزدهم");
                } else if (exerciseRows.get(0).dayId == 16) {
                    dayTitle.setText("روز شانزدهم");
                } else if (exerciseRows.get(0).dayId == 17) {
                    dayTitle.setText("روز هفدهم");
                } else if (exerciseRows.get(0).dayId == 18) {
                    dayTitle.setText("روز هیجدهم");
                } else if (exerciseRows.get(0).dayId == 19) {
                    dayTitle.setText("روز نوزدهم");
                } else if (exerciseRows.get(0).dayId == 20) {
                    dayTitle.setText("روز بیستم");
                } else if (exerciseRows.get(0).dayId == 21) {
                    dayTitle.setText("روز بیست و یکم");
                } else if (exerciseRows.get(0).dayId == 22) {
                    dayTitle.setText("روز بیست و دوم");
                } else if (exerciseRows.get(0).dayId == 23) {
                    dayTitle.setText("روز بیست و سوم");
                } else if (exerciseRows.get(0).dayId == 24) {
                    dayTitle.setText("روز بیست و چهارم");
                } else if (exerciseRows.get(0).dayId == 25) {
                    dayTitle.setText("روز بیست و پنجم");
                } else if (exerciseRows.get(0).dayId == 26) {
                    dayTitle.setText("روز بیست و ششم");
                } else if (exerciseRows.get(0).dayId == 27) {
                    dayTitle.setText("روز بیست و هفتم");
                } else if (exerciseRows.get(0).dayId == 28) {
                    dayTitle.setText("روز بیست و هشتم");
                } else if (exerciseRows.get(0).dayId == 29) {
                    dayTitle.setText("روز بیست و نهم");
                } else if (exerciseRows.get(0).dayId == 30) {
                    dayTitle.setText("روز سی ام");
                }
            }
            // Clearing here makes the man path safe to repeat.
            currentSteps.clear();
            adapterItems.clear();
            // A new helper is built on every call.
            exerciseDb = new TrackerDbHelper(this, 5);

            // Type 0 rows are built only when both lists match numberWorkout. Example:
            // numberWorkout 3, "3-7-9" and "30-20-15" make three items with amounts 30, 20 and 15.
            // A length mismatch, or a type other than 0 or 1, adds nothing.
            if (reps.length == exerciseRows.get(0).numberWorkout && (rests.length == exerciseRows.get(0).numberWorkout) && exerciseRows.get(0).type == 0) {
                for (int i = 0; i < reps.length; i++) {
                    // Only the first row returned for each id is used.
                    currentSteps = exerciseDb.getItemById(reps[i]);
                    ExerciseItem exerciseItem = new ExerciseItem();
                    exerciseItem.imageName = currentSteps.get(0).name;
                    exerciseItem.title = currentSteps.get(0).description;
                    exerciseItem.subtitle = currentSteps.get(0).gift;
                    exerciseItem.unitType = currentSteps.get(0).timerCounter;

                    // Amount i is paired with id i by position.
                    exerciseItem.amount = Integer.parseInt(rests[i]);
                    adapterItems.add(exerciseItem);
                }
            } else if (reps.length == exerciseRows.get(0).numberWorkout && (rests.length == exerciseRows.get(0).numberWorkout) && exerciseRows.get(0).type == 1) {
                exerciseIdspec = exerciseRows.get(0).timeOrCount;
                dayExtra = getIntent().getStringExtra("Day");
                // timeOrCount gives one unit type per position, read at the same index as the id.
                String[] attribute = exerciseIdspec.split("-");

                for (int i = 0; i < reps.length; i++) {
                    currentExercises.clear();

                    // The id text is parsed to an int before the lookup; the list is then replaced
                    // by the result.
                    currentExercises = repository.getExerciseById(Integer.parseInt(reps[i]));
                    ExerciseItem exerciseItem = new ExerciseItem();
                    exerciseItem.imageName = currentExercises.get(0).imageName;
                    exerciseItem.title = currentExercises.get(0).title;
                    exerciseItem.subtitle = currentExercises.get(0).subtitle;

                    // Level 14 rows force unit type 0 and ignore the timeOrCount entry.
                    if (exerciseRows.get(0).levelId == 14) {
                        exerciseItem.unitType = 0;
                    } else {
                        exerciseItem.unitType = Integer.parseInt(attribute[i]);
                    }

                    exerciseItem.amount = Integer.parseInt(rests[i]);
                    adapterItems.add(exerciseItem);

                }
            }
        } else if (workoutType.equals("woman")) {

            // Level 5 is a per-day plan; the others are a single list keyed by the level.
            if (womanLevel == 5) {
                try {
                    // Reads the day again; if this fails, dayExtra keeps its earlier value.
                    dayExtra = getIntent().getStringExtra("Day");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // day 15 shows the exercises of day 14
                if (dayExtra.equals("15")) {
                    dayExtra = "14";
                }
                // Must come after the day 15 remap so the lookup uses "14".
                womanRows = repository.getDayExercises(dayExtra);

                // Fixed display values: day 1 shows 15 exercises, days 2 to 14 show 16, and all
                // show 17 for time.
                if (dayExtra.equals("1")) {
                    workoutCountText.setText("15");
                    timeText.setText("17");
                } else if (dayExtra.equals("2")) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                } else if (dayExtra.equals("3")) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                } else if (dayExtra.equals("4")) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                } else if (dayExtra.equals("5")) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                } else if (dayExtra.equals("6")) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                } else if (dayExtra.equals("7")) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                } else if (dayExtra.equals("8")) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                } else if (dayExtra.equals("9")) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                } else if (dayExtra.equals("10")) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                } else if (dayExtra.equals("11")) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                } else if (dayExtra.equals("12")) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                } else if (dayExtra.equals("13")) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                } else if (dayExtra.equals("14")) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                }

                // Each row holds an exercise id and an amount as text; both are parsed to int, and
                // the first lookup result supplies the image, title and subtitle.
                for (int i = 0; i < womanRows.size(); i++) {

                    currentExercises.clear();
                    int id = Integer.parseInt(womanRows.get(i).exerciseId);

                    currentExercises = repository.getExerciseById(id);
                    ExerciseItem exerciseItem = new ExerciseItem();
                    exerciseItem.imageName = currentExercises.get(0).imageName;
                    exerciseItem.title = currentExercises.get(0).title;
                    exerciseItem.subtitle = currentExercises.get(0).subtitle;
                    // The level 5 plan sets unit type 0 for every item.
                    exerciseItem.unitType = 0;
                    exerciseItem.amount = Integer.parseInt(womanRows.get(i).amount);
                    adapterItems.add(exerciseItem);
                }

            } else {
                // The level is converted to a string key, e.g. 24 becomes "24".
                womanItems = repository.getWomanExercises(womanLevel + "");

                // Fixed display values per level. Example: level 24 shows 15 exercises and 7 for
                // time. Levels not listed leave the texts unchanged.
                if (womanLevel == 2) {
                    workoutCountText.setText("10");
                    timeText.setText("5");
                } else if (womanLevel == 8) {
                    workoutCountText.setText("13");
                    timeText.setText("8");
                } else if (womanLevel == 3) {
                    workoutCountText.setText("13");
                    timeText.setText("8");
                } else if (womanLevel == 27) {
                    workoutCountText.setText("14");
                    timeText.setText("11");
                } else if (womanLevel == 11) {
                    workoutCountText.setText("18");
                    timeText.setText("11");
                } else if (womanLevel == 11) {
                    workoutCountText.setText("18");
                    timeText.setText("11");
                } else if (womanLevel == 12) {
                    workoutCountText.setText("9");
                    timeText.setText("16");
                } else if (womanLevel == 21) {
                    workoutCountText.setText("13");
                    timeText.setText("18");
                } else if (womanLevel == 22) {
                    workoutCountText.setText("17");
                    timeText.setText("15");
                } else if (womanLevel == 11) {
                    workoutCountText.setText("18");
                    timeText.setText("11");
                } else if (womanLevel == 24) {
                    workoutCountText.setText("15");
                    timeText.setText("7");
                } else if (womanLevel == 25) {
                    workoutCountText.setText("21");
                    timeText.setText("12");
                } else if (womanLevel == 10) {
                    workoutCountText.setText("14");
                    timeText.setText("11");
                } else if (womanLevel == 28) {
                    workoutCountText.setText("16");
                    timeText.setText("8");
                } else if (womanLevel == 29) {
                    workoutCountText.setText("16");
                    timeText.setText("17");
                } else if (womanLevel == 30) {
                    workoutCountText.setText("20");
                    timeText.setText("24");
                } else if (womanLevel == 31) {
                    workoutCountText.setText("22");
                    timeText.setText("33");
                }

                // Same lookup as the level 5 loop, but unitType is not assigned here, so each item
                // keeps the value ExerciseItem starts with.
                for (int i = 0; i < womanItems.size(); i++) {

                    currentExercises.clear();
                    int id = Integer.parseInt(womanItems.get(i).exerciseId);

                    currentExercises = repository.getExerciseById(id);
                    ExerciseItem exerciseItem = new ExerciseItem();
                    exerciseItem.imageName = currentExercises.get(0).imageName;
                    exerciseItem.title = currentExercises.get(0).title;
                    exerciseItem.subtitle = currentExercises.get(0).subtitle;

                    exerciseItem.amount = Integer.parseInt(womanItems.get(i).amount);
                    adapterItems.add(exerciseItem);
                }
            }


        }
    }

    @Override
    public final void onResume() {
        if (!firstResume) {
            adapterItems.clear();
            initLevel();
            loadExerciseImage();
            populateExercises();
            bindAdapter();
        }
        // Set after the check so only the first resume, which directly follows onCreate, is
        // skipped.
        firstResume = false;
        super.onResume();
    }


}
