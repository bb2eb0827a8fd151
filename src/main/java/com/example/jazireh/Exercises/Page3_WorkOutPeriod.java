/*
 * Shows one workout period as a grid of 28 day cells for a man or woman program. It reads the user
 * type, level and program name from the launching intent, binds the day cells and the reset, go
 * and progress views, and attaches click listeners. rataProgressBar counts completed days from one
 * of two databases, saves that count plus one in the "Exercises" preferences, and passes the same
 * number to highlightDays, which colors and enables the cells from day 1 up to it. Both methods
 * index into listday, which onCreate fills in day order before the first refresh. The woman
 * program covers 14 days and hides the week-three and week-four views.
 */
package com.example.jazireh.Exercises;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import app.tordevik.handlers.TrackerDbHelper;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import app.adapters.DayClickListener;

import app.adapters.WorkoutPeriodClickListener;

import app.listeners.BaseActivity;

import model.ExerciseRow;

import model.DayItem;

import app.database.ExerciseDatabase;

import java.util.ArrayList;

public class Page3_WorkOutPeriod extends BaseActivity {

    /**
     * listday holds these same cells in day order; inside this class the separate fields are used
     * only while wiring them in onCreate.
     */
    public TextView day1Text,percentText, day2Text, day3Text, day4Text, day5Text, day6Text, day7Text, day8Text, day9Text, day10Text, day11Text, day12Text, day13Text, day14Text, day15Text, day16Text, day17Text, day18Text, day19Text, day20Text, day21Text, day22Text, day23Text, day24Text, day25Text, day26Text, day27Text, day28Text;
    public TextView spareText;
    public TextRoundCornerProgressBar progressBar;
    public ImageView backgroundImage;
    public ImageView resetImage;
    public CardView goCard;
    public Dialog dialog;
    /**
     * Only one of these is set, depending on type: level for "man", levelWoman for "woman"; the
     * other stays null.
     */
    public Integer level,levelWoman;
    public String  type, workoutName;
    public ExerciseDatabase womanDataSource;
    public EditText nameEditText;
    public Button optionButton1, optionButton2, optionButton3, optionButton4, optionButton5;

    public ImageView weekThreeImage, weekFourImage;

    public TextView weekThreeLabel, weekFourLabel;

    public LinearLayout weekThreeLayout, weekFourLayout;

    public LinearLayout firstSpareLayout, secondSpareLayout, thirdSpareLayout;

    /**
     * On each man refresh this field is pointed at the list the tracker helper returns, rather
     * than being refilled in place.
     */
    public ArrayList<DayItem> dailyFitnessList = new ArrayList<>();


    // دريافت اسامي روزها و بررسي درصد انها
    public TrackerDbHelper dataSource_MAro;

    //برای زمانی که روزهاي تکميل شده را بررسی مي کنيم
    public final ArrayList<DayItem> completeSelectedList = new ArrayList<>();

    /**
     * On each woman refresh this field is replaced by the list returned by getAllRows.
     */
    public ArrayList<ExerciseRow> womanRecords = new ArrayList<>();

    /**
     * Holds the rows at the fixed positions whose status is "100"; it is cleared before each count
     * so repeated refreshes do not pile up entries.
     */
    public final ArrayList<ExerciseRow> completedWomanRecords = new ArrayList<>();


    // رفرش شود بازه هاي هابلايت شده در این گيف
    public boolean isRestBeyond = false;
    /**
     * Index of day 1 in listday: the highlight fill starts here and the gray reset starts one past
     * it.
     */
    public static final int INITIAL_PERIOD = 0;

    /**
     * Index i holds the cell for day i+1, so with 28 entries the valid indexes are 0 to 27; that
     * size is why highlightDays clamps 29 down to 28.
     */
    public final ArrayList<TextView> listday = new ArrayList<>();

    /**
     * Defers entirely to the default back behaviour, and final stops subclasses from overriding
     * it.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The order of steps matters: type and level are read and listday is filled before
     * rataProgressBar runs, because it reads all three.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page3_work_out_period);

        womanDataSource = new ExerciseDatabase(this);
        // The intent must carry "Type": without it the equals calls below throw a
        // NullPointerException, and a value other than "man" or "woman" leaves both levels null,
        // skips both progress branches and loads no background image.
        type = getIntent().getStringExtra("Type");//کاربر آقا یا خانم
        getIntent().getStringExtra("period");
        workoutName = getIntent().getStringExtra("name");
        if (type.equals("man")) {
            // The level extra must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException and the activity fails during creation.
            level = Integer.parseInt(getIntent().getStringExtra("lvl"));
        } else if(type.equals("woman"))
        {
            levelWoman=Integer.parseInt(getIntent().getStringExtra("lvl_zan"));
        }

        // This helper supplies the man program's per-day rows with their completion values.
        dataSource_MAro = new TrackerDbHelper(this, 6);

        // Drawing system bar backgrounds must be enabled and the translucent status flag cleared
        // for setStatusBarColor to take effect.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));

        backgroundImage = findViewById(R.id.img_Page3_workout_period);

        goCard = findViewById(R.id.fab_Page3_Go);

        day1Text = findViewById(R.id.txt_Page3_day1);
        day2Text = findViewById(R.id.txt_Page3_day2);
        day3Text = findViewById(R.id.txt_Page3_day3);
        day4Text = findViewById(R.id.txt_Page3_day4);
        day5Text = findViewById(R.id.txt_Page3_day5);
        day6Text = findViewById(R.id.txt_Page3_day6);
        day7Text = findViewById(R.id.txt_Page3_day7);
        day8Text = findViewById(R.id.txt_Page3_day8);
        day9Text = findViewById(R.id.txt_Page3_day9);
        day10Text = findViewById(R.id.txt_Page3_day10);
        day11Text = findViewById(R.id.txt_Page3_day11);
        day12Text = findViewById(R.id.txt_Page3_day12);
        day13Text = findViewById(R.id.txt_Page3_day13);
        day14Text = findViewById(R.id.txt_Page3_day14);
        day15Text = findViewById(R.id.txt_Page3_day15);
        day16Text = findViewById(R.id.txt_Page3_day16);
        day17Text = findViewById(R.id.txt_Page3_day17);
        day18Text = findViewById(R.id.txt_Page3_day18);
        day19Text = findViewById(R.id.txt_Page3_day19);
        day20Text = findViewById(R.id.txt_Page3_day20);
        day21Text = findViewById(R.id.txt_Page3_day21);
        day22Text = findViewById(R.id.txt_Page3_day22);
        day23Text = findViewById(R.id.txt_Page3_day23);
        day24Text = findViewById(R.id.txt_Page3_day24);
        day25Text = findViewById(R.id.txt_Page3_day25);
        day26Text = findViewById(R.id.txt_Page3_day26);
        day27Text = findViewById(R.id.txt_Page3_day27);
        day28Text = findViewById(R.id.txt_Page3_day28);

        resetImage = findViewById(R.id.img_page3w_reset_man);
        percentText = findViewById(R.id.txt_Page3w_darsad_man);
        progressBar = findViewById(R.id.progress_indeterminate_determinate_man);

        weekThreeImage = findViewById(R.id.img_hafteye3);
        weekFourImage = findViewById(R.id.img_hafteye4);

        weekThreeLabel = findViewById(R.id.txt_hafteye3);
        weekFourLabel = findViewById(R.id.txt_hafteye4);

        weekThreeLayout = findViewById(R.id.ll_hafteye3);
        weekFourLayout = findViewById(R.id.ll_hafteye4);


        TextView nameTextView = findViewById(R.id.txt_workoutperiod_name_man);
        nameTextView.setText(workoutName);

        // Reset and go share one listener class told apart by the integers 1 and 2; the first two
        // day cells use it with 3 and 4, and the rest use DayClickListener with an index argument.
        resetImage.setOnClickListener(new WorkoutPeriodClickListener(this, 1));
        goCard.setOnClickListener(new WorkoutPeriodClickListener(this, 2));

        day1Text.setOnClickListener(new WorkoutPeriodClickListener(this, 3));
        day2Text.setOnClickListener(new WorkoutPeriodClickListener(this, 4));
        day3Text.setOnClickListener(new DayClickListener(this, 0));
        day4Text.setOnClickListener(new DayClickListener(this, 1));
        day5Text.setOnClickListener(new DayClickListener(this, 2));
        day6Text.setOnClickListener(new DayClickListener(this, 3));
        day7Text.setOnClickListener(new DayClickListener(this, 4));
        day8Text.setOnClickListener(new DayClickListener(this, 5));
        day9Text.setOnClickListener(new DayClickListener(this, 6));
        day10Text.setOnClickListener(new DayClickListener(this, 7));
        day11Text.setOnClickListener(new DayClickListener(this, 8));
        day12Text.setOnClickListener(new DayClickListener(this, 9));
        day13Text.setOnClickListener(new DayClickListener(this, 11));
        day14Text.setOnClickListener(new DayClickListener(this, 12));
        day15Text.setOnClickListener(new DayClickListener(this, 13));
        day16Text.setOnClickListener(new DayClickListener(this, 14));
        day17Text.setOnClickListener(new DayClickListener(this, 15));
        day18Text.setOnClickListener(new DayClickListener(this, 16));
        day19Text.setOnClickListener(new DayClickListener(this, 17));
        day20Text.setOnClickListener(new DayClickListener(this, 18));
        day21Text.setOnClickListener(new DayClickListener(this, 19));
        day22Text.setOnClickListener(new DayClickListener(this, 20));
        day23Text.setOnClickListener(new DayClickListener(this, 22));
        day24Text.setOnClickListener(new DayClickListener(this, 23));
        day25Text.setOnClickListener(new DayClickListener(this, 24));
        day26Text.setOnClickListener(new DayClickListener(this, 25));
        day27Text.setOnClickListener(new DayClickListener(this, 26));
        day28Text.setOnClickListener(new DayClickListener(this, 27));

        // setOnClickListener marks a view clickable, so this disabling must come after the
        // listeners above; highlightDays later re-enables only the cells it colors.
        day1Text.setClickable(false);
        day2Text.setClickable(false);
        day3Text.setClickable(false);
        day4Text.setClickable(false);
        day5Text.setClickable(false);
        day6Text.setClickable(false);
        day7Text.setClickable(false);
        day8Text.setClickable(false);
        day9Text.setClickable(false);
        day10Text.setClickable(false);
        day11Text.setClickable(false);
        day12Text.setClickable(false);
        day13Text.setClickable(false);
        day14Text.setClickable(false);
        day15Text.setClickable(false);
        day16Text.setClickable(false);
        day17Text.setClickable(false);
        day18Text.setClickable(false);
        day19Text.setClickable(false);
        day20Text.setClickable(false);
        day21Text.setClickable(false);
        day22Text.setClickable(false);
        day23Text.setClickable(false);
        day24Text.setClickable(false);
        day25Text.setClickable(false);
        day26Text.setClickable(false);
        day27Text.setClickable(false);
        day28Text.setClickable(false);

        // Adding in this exact order is what makes index i stand for day i+1.
        listday.add(day1Text);
        listday.add(day2Text);
        listday.add(day3Text);
        listday.add(day4Text);
        listday.add(day5Text);
        listday.add(day6Text);
        listday.add(day7Text);
        listday.add(day8Text);
        listday.add(day9Text);
        listday.add(day10Text);
        listday.add(day11Text);
        listday.add(day12Text);
        listday.add(day13Text);
        listday.add(day14Text);
        listday.add(day15Text);
        listday.add(day16Text);
        listday.add(day17Text);
        listday.add(day18Text);
        listday.add(day19Text);
        listday.add(day20Text);
        listday.add(day21Text);
        listday.add(day22Text);
        listday.add(day23Text);
        listday.add(day24Text);
        listday.add(day25Text);
        listday.add(day26Text);
        listday.add(day27Text);
        listday.add(day28Text);


        // Runs once here after listday is built; since it clears and refetches everything, calling
        // it again later recomputes the screen without duplicates.
        rataProgressBar();



        // Each type gets its own image, with a light color set behind it as the view background.
        if (type.equals("man")) {
            Glide.with(this)
                    .load(R.drawable.img_man_full)
                    .into(backgroundImage);
            backgroundImage.setBackground(ContextCompat.getDrawable(this, R.color.cyan_50));
        } else if (type.equals("woman")) {
            Glide.with(this)
                    .load(R.drawable.img_woman_14)
                    .into(backgroundImage);
            backgroundImage.setBackground(ContextCompat.getDrawable(this, R.color.blue_50));
        }
    }

    /**
     * Recomputes completion for the current type, saves the next day number, highlights up to it
     * and updates the bar and the truncated percent label.
     */
    public final void rataProgressBar() {

        if (type.equals("man")) {
            //واکشی مجدد لیست از دیتابیص
            dailyFitnessList.clear();
            // The helper returns its own list for this level, so the clear above empties only the
            // previous list object.
            dailyFitnessList = dataSource_MAro.getFitnessByLevel(level);
            Log.i("adel", "action0_get_period: " + dailyFitnessList.size());

            //کل روزهای تکمیل شده که درصد روی آنها بود مشخص می شود

            //پاکسازی لیست را انجام میدهیم برای جلوگیری از روی هم دیگر افتادن لیستها
            completeSelectedList.clear();
            for (int i = 0; i < dailyFitnessList.size(); i++) {

                //پر کردن لیست روزهاي انتخاب شده
                Log.i("farsh", "Complete:" + dailyFitnessList.get(i).complete + "/i=" + i);
                // Only an exact value of 100 counts as complete; a partly done day, for example
                // 99, adds nothing.
                if (dailyFitnessList.get(i).complete == 100) {
                    Log.i("farsh", "add");
                    completeSelectedList.add(dailyFitnessList.get(i));
                }
            }

            // در اینجا مشخص میشود که اگر مثلا 2 در ارایه وجود داشت یعنی 2 روز  تکمیل شده
            // و باید هلایت روز سوم را انجام دهیم اما ارایه همیشه از صفر شروع میشود.
            // پس برای هابلايت کردن روز سوم بايد، یک اضافه کنيم.
            SharedPreferences settings = getSharedPreferences("Exercises", 0);
            // Mode 0 equals MODE_PRIVATE, the mode the woman branch names. The stored value is the
            // count plus one, the first unfinished day: 7 complete days store 8, and the same 8
            // goes to highlightDays.
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("listfitness_100_Man", completeSelectedList.size() + 1);
            editor.apply();

            highlightDays(completeSelectedList.size() + 1);

            //محاسبه درصد روزهای تکمیل شده براي دوره تمرين
            float persent = completeSelectedList.size() * 100.0F / 28.0F;

            // For example 10 complete days give 10 * 100 / 28 = 35.71, shown as "35 %" because the
            // int cast truncates; all 28 complete fixes the bar and label at exactly 100.
            if (completeSelectedList.size() == 28) {
                progressBar.setProgress(100);
                percentText.setText((int) 100 + " %");
            } else {
                progressBar.setProgress((float) persent);
                percentText.setText((int) persent + " %");
            }

        } else if (type.equals("woman")) {


            // The woman program spans 14 days, so the week-three and week-four images, labels and
            // rows are hidden.
            weekThreeImage.setVisibility(View.GONE);
            weekFourImage.setVisibility(View.GONE);
            weekThreeLabel.setVisibility(View.GONE);
            weekFourLabel.setVisibility(View.GONE);
            weekThreeLayout.setVisibility(View.GONE);
            weekFourLayout.setVisibility(View.GONE);


            womanRecords.clear();
            womanRecords = womanDataSource.getAllRows();

            //پاکسازی لیست را انجام میدهیم برای جلوگیری از روی هم دیگر افتادن لیستها
            completedWomanRecords.clear();
            // Fourteen fixed row positions are checked, so womanRecords must hold more than 227
            // rows or get throws IndexOutOfBoundsException.
            int[] SELECT_401 = {1, 16, 32, 48, 64, 81, 99, 117, 133, 150, 169, 188, 208, 227};


            for (int i : SELECT_401) {
                String v = womanRecords.get(i).status;
                // Status is compared as the string "100"; a row with a null status would throw
                // here.
                if (v.equals("100")) {

                    //پر کردن لیست روزهاي انتخاب شده
                    completedWomanRecords.add(womanRecords.get(i));
                }
            }

            //در اینجا مشخص میشود که اگر مثلا 2 در ارایه وجود داشت یعنی 2 روز  تکمیل شده
            // و باید هلایت روز سوم را انجام دهیم اما ارایه همیشه از صفر شروع میشود.
            // پس برای هابلايت کردن روز سوم بايد، یک اضافه کنيم.
            SharedPreferences settings = getSharedPreferences("Exercises", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("listfitness_100_Woman", completedWomanRecords.size() + 1);
            editor.apply();

            // At most 15 reaches highlightDays here, so its clamp is never hit; with nothing
            // complete only day 1 is highlighted.
            highlightDays(completedWomanRecords.size() + 1);

            //محاسبه درصد روزهای تکمیل شده براي دوره تمرين
            float persent = completedWomanRecords.size() * 100.0F / 14.0F;

            // For example 3 complete days give 3 * 100 / 14 = 21.43, shown as "21 %"; all 14
            // complete fixes the bar and label at 100.
            if (completedWomanRecords.size() == 14) {
                progressBar.setProgress(100);
                percentText.setText((int) 100 + " %");
            } else {
                progressBar.setProgress((float) persent);
                percentText.setText((int) persent + " %");
            }
        }

    }

    /**
     * Marks days 1 to actionDay as reached; actionDay is the completed count plus one, coming from
     * rataProgressBar, and at most 29.
     */
    public final void highlightDays(int actionDay) {

        //  حالتي پيش ميايد براي روز آخر که درصد پر است و بايد هاي لایت بشن
        if (actionDay == 29) {
            // 29 arrives when all 28 man days are complete, and clamping keeps the fill loop
            // inside listday's 28 cells.
            actionDay = 28;
        }// حالتي پيش مي آيد براي روز اول که همه هاي لايت هاي قبلي رو پاک کنيم

        else if (actionDay == 1 && isRestBeyond) {

            // Only when actionDay is 1 and isRestBeyond is set do days 2 to 28 return to gray; day
            // 1 is skipped because the fill loop recolors it at once, and clearing the flag makes
            // the next call skip this reset.
            for (int i = INITIAL_PERIOD + 1; i < 28; i++) {
                listday.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_gray500));
                isRestBeyond = false;
            }
        }

        //پیشرفت برنامه با هایلایت زدن روزهای بعدی
        for (int i = INITIAL_PERIOD; i < actionDay; i++) {
            // Colors and enables indexes 0 to actionDay-1, so actionDay 8 turns days 1 to 8 blue
            // and clickable; apart from the reset above, earlier highlights are never removed
            // here.
            listday.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_bluea200));
            listday.get(i).setClickable(true);
        }
    }
}
