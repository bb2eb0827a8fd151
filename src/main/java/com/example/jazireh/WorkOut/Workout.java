/*
 * Shows a list of activities read from the SQLite table workout_table and lets the user narrow it
 * by category, by liked rows or by their own entries. onCreate opens the helpers, bumps a usage
 * counter and shows a date banner when the app's working date is not today. It then picks the
 * selected user profile, loads every row into allWorkouts, and wires the category tiles and search
 * box to WorkoutClickListener codes and WorkoutSearchWatcher. filterWorkouts copies matching rows
 * from allWorkouts into filteredWorkouts and binds a fresh WorkoutAdapter, while highlightCategory
 * restyles the tiles. Categories 1 to 12 read only the cached rows, so loadWorkouts must have run
 * first; onCreate makes that call before any listener exists.
 */
package com.example.jazireh.WorkOut;

import com.bumptech.glide.Glide;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.database.AppDatabaseHelper;
import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;

import app.listeners.BaseActivity;

import app.workout.listeners.WorkoutActionListener;
import app.workout.listeners.WorkoutAdapter;
import app.workout.listeners.WorkoutClickListener;
import app.workout.listeners.WorkoutItem;
import app.workout.listeners.WorkoutSearchWatcher;

import model.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The activity hands itself to WorkoutAdapter both as the Context and as the
 * WorkoutActionListener, so row actions come back to this instance.
 */
public class Workout extends BaseActivity implements WorkoutActionListener {
    public AppDatabaseHelper databaseHelper;
    /**
     * Raw list whose elements are WorkoutItem objects and are cast on every read. It is final and
     * loadWorkouts clears and refills it in place, so any reference taken earlier sees the
     * reloaded rows.
     */
    public final ArrayList allWorkouts = new ArrayList();
    /**
     * Holds the id of the first saved profile whose userSelected is 1, and stays 0 when no profile
     * is selected.
     */
    public int selectedId = 0;
    public ImageView runIcon,restIcon,azadIcon,danceIcon,transferIcon,bicycleIcon,jobIcon,homeworkIcon,walkIcon,musicIcon,fishingIcon,workoutIcon,mazhabiIcon;
    public ImageView heartIcon,addIcon,myWorkoutIcon;
    public EditText searchInput;
    public List savedItems = new ArrayList();
    /**
     * Stays a blank UserProfile when no saved record has userSelected equal to 1.
     */
    public  UserProfile selectedItem = new UserProfile();
    public RelativeLayout heartLayout,myWorkoutLayout ,addLayout,azadLayout,runLayout,danceLayout,workoutLayout,bicycleLayout,
            transferLayout,jobLayout,homeworkLayout,walkLayout,fishingLayout,musicLayout,mazhabiLayout,restLayout;
    public CardView dateCard;
    public TextView dateText;
    public PersianCalendar calendar;
    public DatabaseHelper countStore;
    public CalorieDbHelper exerciseStore;
    public float touchStartX = 0, touchStartY = 0;
    public RecyclerView workoutList;
    public final ArrayList<WorkoutItem> allWorkoutItems = new ArrayList<>();
    public final ArrayList<WorkoutItem> tempWorkouts = new ArrayList<>();
    /**
     * The list bound to the adapter. filterWorkouts clears and refills this same object, and
     * onCreate leaves it empty.
     */
    public ArrayList<WorkoutItem> filteredWorkouts = new ArrayList<>();

    public BottomSheetDialog startPicker,durationPicker,endPicker;
    public EditText nameInput,setsInput,repsInput,weightInput,durationInput,speedInput,distanceInput,caloriesInput,noteInput;
    public Spinner intensitySpinner;
    public Button saveButton,clearButton,confirmButton ;
    public TextView titleText,subtitleText;
    public final ArrayList<String> archivedWorkouts = new ArrayList<>();

    // فیلتر لیست فعالیت‌ها بر اساس دسته (1 تا 12)، لایک‌شده‌ها (13) یا فعالیت‌های من (14)
    public static void filterWorkouts(Workout workout, String categoryId) {
        // This local alias points at the same list object as the field. When cases 13 and 14 call
        // loadWorkouts, the list is refilled in place, so the loops below read the fresh rows.
        ArrayList allWorkouts = workout.allWorkouts;
        switch (categoryId) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
            case "12":
                // Categories 1 to 12 filter the rows already cached, without reloading. For
                // example, "5" keeps only items whose category string equals "5".
                workout.filteredWorkouts.clear();
                for (int i = 0; i < allWorkouts.size(); i++) {
                    if (((WorkoutItem) allWorkouts.get(i)).category.equals(categoryId)) {
                        workout.filteredWorkouts.add((WorkoutItem) allWorkouts.get(i));
                    }
                }
                break;
            case "13":
                workout.filteredWorkouts.clear();
                // Reloads from the table first, so bookmark changes made since the last load are
                // included.
                workout.loadWorkouts();
                for (int i = 0; i < allWorkouts.size(); i++) {
                    // bookmark is compared without a null check, so a row with a null in that column
                    // throws here. Case 14 guards otherName against null.
                    if (((WorkoutItem) allWorkouts.get(i)).bookmark.equals("1")) {
                        workout.filteredWorkouts.add((WorkoutItem) allWorkouts.get(i));
                    }
                }
                // An empty result shows a toast, but execution continues and an empty adapter is
                // still bound below.
                if (workout.filteredWorkouts.size() < 1) {
                    new CustomToast(workout, "هنوز هیچ فعالیتی را لایک نکردید", "den");
                }
                break;
            case "14":
                workout.filteredWorkouts.clear();
                // Reloads as in case 13, then keeps only rows whose other_name column holds the
                // string "100".
                workout.loadWorkouts();
                for (int i = 0; i < allWorkouts.size(); i++) {
                    WorkoutItem item = (WorkoutItem) allWorkouts.get(i);
                    if (item.otherName != null && item.otherName.equals("100")) {
                        workout.filteredWorkouts.add(item);
                    }
                }
                if (workout.filteredWorkouts.size() < 1) {
                    new CustomToast(workout, "هنوز هیچ فعالیتی ثبت نکردید", "den");
                }
                break;
        }
        // A categoryId outside 1 to 14 matches no case and leaves filteredWorkouts as it was, yet
        // still reaches these lines. Setting the text here also reaches the WorkoutSearchWatcher
        // once onCreate has registered it.
        workout.searchInput.setText("");
        workout.searchInput.setCursorVisible(false);
        // Builds a new adapter on every call instead of notifying an existing one.
        WorkoutAdapter adapter = new WorkoutAdapter(workout, workout.filteredWorkouts, workout);
        workout.workoutList.setAdapter(adapter);
    }

    // پس‌زمینه همه دسته‌ها عادی و دسته انتخاب‌شده برجسته می‌شود
    public static void highlightCategory(Workout workout, RelativeLayout selectedLayout) {
        // Exactly these fifteen tiles are reset. addLayout is not among them, so it is never
        // restyled, while a selectedLayout passed from outside the list still receives the
        // selected background.
        List<RelativeLayout> layouts = Arrays.asList(workout.azadLayout, workout.runLayout, workout.danceLayout,
                workout.workoutLayout, workout.bicycleLayout, workout.transferLayout, workout.jobLayout,
                workout.homeworkLayout, workout.walkLayout, workout.fishingLayout, workout.musicLayout,
                workout.mazhabiLayout, workout.restLayout, workout.heartLayout, workout.myWorkoutLayout);
        Drawable normalBackground = ContextCompat.getDrawable(workout, R.drawable.test);
        Drawable selectedBackground = ContextCompat.getDrawable(workout, R.drawable.background_title_workout_click);
        // Every tile is reset before the chosen one is set, so the earlier selection loses its
        // highlight. Reversing the order would leave the new tile plain.
        for (RelativeLayout layout : layouts) {
            layout.setBackground(normalBackground);
        }
        selectedLayout.setBackground(selectedBackground);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);


        // The counter is incremented on every onCreate, which also runs when Android recreates the
        // activity, for example after a rotation.
        countStore=new DatabaseHelper(this, 1);
        countStore.incrementTrackerCounter("COL_EXERSIZECOUNT");
        exerciseStore = new CalorieDbHelper(this, 1);
        calendar = new PersianCalendar();


        // تغییر رنگ status bar
        Window window = getWindow();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the
        // translucent status flag cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.new_grey));

        workoutList = findViewById(R.id.re_workout_names);
        workoutList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        runLayout = findViewById(R.id.rl_Workout_run);
        danceLayout = findViewById(R.id.rl_Workout_dance);
        workoutLayout = findViewById(R.id.rl_Workout_workout);
        bicycleLayout = findViewById(R.id.rl_Workout_bicycle);
        transferLayout = findViewById(R.id.rl_Workout_transfer);
        jobLayout = findViewById(R.id.rl_Workout_job);
        homeworkLayout = findViewById(R.id.rl_Workout_homework);
        walkLayout = findViewById(R.id.rl_Workout_walk);
        fishingLayout = findViewById(R.id.rl_Workout_fishing);
        musicLayout = findViewById(R.id.rl_Workout_music);
        mazhabiLayout = findViewById(R.id.rl_Workout_mazhabi);
        restLayout = findViewById(R.id.rl_Workout_rest);

        runIcon = findViewById(R.id.img_Workout_run);
        workoutIcon = findViewById(R.id.img_Workout_workout);
        homeworkIcon = findViewById(R.id.img_Workout_homework);
        bicycleIcon = findViewById(R.id.img_Workout_bicycle);
        walkIcon = findViewById(R.id.img_Workout_walk);
        restIcon = findViewById(R.id.img_Workout_rest);
        jobIcon = findViewById(R.id.img_Workout_job);
        musicIcon = findViewById(R.id.img_Workout_music);
        fishingIcon = findViewById(R.id.img_Workout_fishing);
        danceIcon = findViewById(R.id.img_Workout_dance);
        transferIcon = findViewById(R.id.img_Workout_transfer);
        mazhabiIcon = findViewById(R.id.img_Workout_mazhabi);
        heartIcon = findViewById(R.id.img_workout_heart2);
        myWorkoutIcon = findViewById(R.id.img_workout_myworkout);
        addIcon = findViewById(R.id.img_workout_add);
        searchInput = findViewById(R.id.edt_workout_search);
        heartLayout = findViewById(R.id.rl_workout_heart2);
        myWorkoutLayout = findViewById(R.id.rl_workout_myworkout);
        addLayout = findViewById(R.id.rl_workout_add);
        dateCard = findViewById(R.id.cv_workout_dateShow);
        dateText = findViewById(R.id.txt_cv_workout);
        azadLayout = findViewById(R.id.rl_Workout_azad);
        azadIcon = findViewById(R.id.img_Workout_azad);


        // The banner compares the shared working date with today's short Shamsi date. When they
        // differ, it shows the working date. When they match, the card is hidden.
        String today=calendar.getCurrentShamsiShort();
        String ihDate = MainActivity.currentDate;

        if(!ihDate.equals(today)){
            dateCard.setVisibility(View.VISIBLE);
            dateText.setText(" شما در تاریخ "+ihDate+" هستید ");
        }
        else{
            dateCard.setVisibility(View.GONE);
        }

        savedItems=(countStore.getUserRecords());

        // Takes the first profile with userSelected equal to 1. Later selected records are
        // ignored, and with no match the defaults set at declaration remain.
        if(savedItems.size()>0) {
            for (int i = 0; i < savedItems.size(); i++) {
                if (((UserProfile) savedItems.get(i)).userSelected == 1) {
                    selectedItem = (UserProfile) savedItems.get(i);
                    selectedId=((UserProfile) savedItems.get(i)).id;
                    break; // اگر فقط یک آیتم انتخاب شده داریم، کافی است تا اولین موردش را پیدا کنیم و از حلقه خارج شویم.
                }
            }
        }
        // Rows are loaded before any click listener is attached, so a category tap always finds a
        // populated cache.
        loadWorkouts();
        //onUiListeners
        searchInput.setOnClickListener(new WorkoutClickListener( 11,Workout.this));
        addLayout.setOnClickListener(new WorkoutClickListener( 12,Workout.this));
        fishingLayout.setOnClickListener(new WorkoutClickListener( 13,Workout.this));
        musicLayout.setOnClickListener(new WorkoutClickListener( 14,Workout.this));
        mazhabiLayout.setOnClickListener(new WorkoutClickListener( 15,Workout.this));
        restLayout.setOnClickListener(new WorkoutClickListener( 16,Workout.this));
        transferLayout.setOnClickListener(new WorkoutClickListener( 17,Workout.this));
        jobLayout.setOnClickListener(new WorkoutClickListener( 18,Workout.this));
        homeworkLayout.setOnClickListener(new WorkoutClickListener( 0,Workout.this));
        walkLayout.setOnClickListener(new WorkoutClickListener( 1,Workout.this));
        runLayout.setOnClickListener(new WorkoutClickListener( 2,Workout.this));
        azadLayout.setOnClickListener(new WorkoutClickListener( 3,Workout.this));
        danceLayout.setOnClickListener(new WorkoutClickListener( 4,Workout.this));
        workoutLayout.setOnClickListener(new WorkoutClickListener( 5,Workout.this));
        bicycleLayout.setOnClickListener(new WorkoutClickListener( 6,Workout.this));
        heartLayout.setOnClickListener(new WorkoutClickListener( 7,Workout.this));
        myWorkoutLayout.setOnClickListener(new WorkoutClickListener( 8,Workout.this));


        // Glide loads each drawable resource into its icon view.
        Glide.with(this).load(R.drawable.img_run2).into(runIcon);
        Glide.with(this).load(R.drawable.img_dumbelhand).into(workoutIcon);
        Glide.with(this).load(R.drawable.img_broom2).into(homeworkIcon);
        Glide.with(this).load(R.drawable.vector_fire).into(azadIcon);
        Glide.with(this).load(R.drawable.img_bicycle).into(bicycleIcon);
        Glide.with(this).load(R.drawable.img_walk2).into(walkIcon);
        Glide.with(this).load(R.drawable.img_tv).into(restIcon);
        Glide.with(this).load(R.drawable.img_job2).into(jobIcon);
        Glide.with(this).load(R.drawable.img_gitar).into(musicIcon);
        Glide.with(this).load(R.drawable.img_fishing3).into(fishingIcon);
        Glide.with(this).load(R.drawable.img_dance2).into(danceIcon);
        Glide.with(this).load(R.drawable.img_car2).into(transferIcon);
        Glide.with(this).load(R.drawable.img_mosque2).into(mazhabiIcon);
        Glide.with(this).load(R.drawable.ic_heart_1).into(heartIcon);
        Glide.with(this).load(R.drawable.ic_add).into(addIcon);
        Glide.with(this).load(R.drawable.ic_person).into(myWorkoutIcon);


        // No adapter is set here, so the list stays blank until filterWorkouts or the search
        // watcher binds one.
        filteredWorkouts.clear();
        searchInput.addTextChangedListener(new WorkoutSearchWatcher(Workout.this));
    }

    /**
     * Rebuilds allWorkouts from every row of workout_table. filterWorkouts calls this for cases 13
     * and 14, and onCreate calls it once at startup.
     */
    public final void loadWorkouts() {
        // A helper with version 3 is created on the first call and reused afterwards.
        if (databaseHelper == null) {
            databaseHelper=new AppDatabaseHelper(this, 3 );
        }
        allWorkouts.clear();
        String selectQuery = "SELECT*FROM workout_table";
        // The readable database comes from the helper kept in databaseHelper. Only the cursor is
        // closed below, so the same connection serves later reloads.
        SQLiteDatabase sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery,null);
        // On an empty table, moveToFirst finds no row and isAfterLast is already true. The loop is
        // then skipped and allWorkouts stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            WorkoutItem item =new  WorkoutItem();
            // Columns are read by position from SELECT *, so the column order of workout_table
            // must stay id, name, category, range_1 to range_4, bookmark, other_name.
            item.id=cursor.getInt(0);
            item.name=cursor.getString(1);
            item.category=cursor.getString(2);
            item.range1=cursor.getString(3);
            item.range2=cursor.getString(4);
            item.range3=cursor.getString(5);
            item.range4=cursor.getString(6);
            item.bookmark=cursor.getString(7);
            item.otherName=cursor.getString(8);
            // Each row becomes a new WorkoutItem, so the filtered list and adapters built earlier
            // keep their old objects after a reload.
            allWorkouts.add(item);
            cursor.moveToNext();
        }
        // The cursor is closed once every row has been copied.
        cursor.close();
    }

    public  static final int DEFAULT_MODE = 0;
}
