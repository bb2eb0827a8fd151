/*
 * Shows a workout plan of 30 day cells, or 28 for level 14, and tracks progress through it.
 * onCreate reads the user's name and numeric level from the launching Intent, binds the views and
 * styles the day cells for that level. It then attaches one listener per view, each built with
 * this activity and an integer code, and makes every day cell unclickable. updateProgress loads
 * the level's DayItem rows from TrackerDbHelper, then highlights and enables the completed days
 * plus the next one and fills the percentage bar. The listeners work through this activity's
 * public fields, and updateProgress can only run after dayViews is filled.
 */
package com.example.jazireh.Exercises;

import app.dispatch.TextFormatter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import app.tordevik.handlers.TrackerDbHelper;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import app.adapters.WorkoutWomenPeriodClickListener;
import app.adapters.DayClickListener2;

import app.listeners.BaseActivity;

import model.DayItem;

import java.util.ArrayList;

public class Page3_WorkoutWomenPeriod extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public TextView day1Text, day2Text, day3Text, day4Text, day5Text, day6Text, day7Text, day8Text, day9Text, day10Text;
    public TextView day11Text, day12Text, day13Text, day14Text, day15Text, day16Text, day17Text, day18Text, day19Text, day20Text;
    public TextView day21Text, day22Text, day23Text, day24Text, day25Text, day26Text, day27Text, day28Text, day29Text, day30Text;
    public Button firstButton, secondButton, thirdButton, fourthButton, fifthButton;
    public TextView nameText;
    public ImageView workoutImage, resetImage;
    public CardView goCard;
    public RelativeLayout restDayLayout ;
    public EditText inputField ;

    public Integer level ;
    public String userName ;
    public boolean flagSet = false ;

    public TrackerDbHelper workoutRepository;
    /**
     * Replaced by the repository's list on each updateProgress call, so the ArrayList created here
     * only serves until the first refresh.
     */
    public ArrayList workoutDays = new ArrayList();
    /**
     * Rebuilt on each refresh from the rows of workoutDays whose complete value equals 100; its
     * size drives both the unlocked-day count and the percentage.
     */
    public final ArrayList completedDays = new ArrayList() ;
    /**
     * Holds day1Text to day30Text in order, so index i is day i + 1; updateProgress addresses
     * cells only by this index.
     */
    public final ArrayList dayViews = new ArrayList() ;

    public LinearLayout weekFiveLayout,sectionLayoutOne,sectionLayoutTwo,sectionLayoutThree ;

    public Dialog dialog;
    /**
     * Holds the id of the row that follows a completed row, set during updateProgress; it stays 0
     * until a completed day is found and is never set for level 14.
     */
    public Integer nextStep = 0 ;
    /**
     * Read only by updateProgress when no day is complete. In that case it makes updateProgress
     * gray out every cell after the first, and it is cleared once that is done.
     */
    public boolean pendingReset = false ;

    public TextView percentText, weekFiveText ;
    public TextRoundCornerProgressBar progressBar ;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page3_workout_women_period);

        Intent bundle = getIntent();
        bundle.getStringExtra("Type");
        bundle.getStringExtra("period");
        userName = bundle.getStringExtra("name");
        // Integer.parseInt throws NumberFormatException if the "lvl" extra is absent or not a
        // number, so the screen needs a numeric level string to open.
        level = Integer.parseInt(bundle.getStringExtra("lvl"));
        // The repository is created before any call to updateProgress, which reads every day row
        // through it.
        workoutRepository = new TrackerDbHelper(this, 6);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));

        workoutImage = findViewById(R.id.img_Page3w_workout_period);
        goCard = findViewById(R.id.fab_Page3w_Go);
        day1Text = findViewById(R.id.txt_Page3w_day1);
        day2Text = findViewById(R.id.txt_Page3w_day2);
        day3Text = findViewById(R.id.txt_Page3w_day3);
        day4Text = findViewById(R.id.txt_Page3w_day4);
        day5Text = findViewById(R.id.txt_Page3w_day5);
        day6Text = findViewById(R.id.txt_Page3w_day6);
        day7Text = findViewById(R.id.txt_Page3w_day7);
        day8Text = findViewById(R.id.txt_Page3w_day8);
        day9Text = findViewById(R.id.txt_Page3w_day9);
        day10Text = findViewById(R.id.txt_Page3w_day10);
        day11Text = findViewById(R.id.txt_Page3w_day11);
        day12Text = findViewById(R.id.txt_Page3w_day12);
        day13Text = findViewById(R.id.txt_Page3w_day13);
        day14Text = findViewById(R.id.txt_Page3w_day14);
        day15Text = findViewById(R.id.txt_Page3w_day15);
        day16Text = findViewById(R.id.txt_Page3w_day16);
        day17Text = findViewById(R.id.txt_Page3w_day17);
        day18Text = findViewById(R.id.txt_Page3w_day18);
        day19Text = findViewById(R.id.txt_Page3w_day19);
        day20Text = findViewById(R.id.txt_Page3w_day20);
        day21Text = findViewById(R.id.txt_Page3w_day21);
        day22Text = findViewById(R.id.txt_Page3w_day22);
        day23Text = findViewById(R.id.txt_Page3w_day23);
        day24Text = findViewById(R.id.txt_Page3w_day24);
        day25Text = findViewById(R.id.txt_Page3w_day25);
        day26Text = findViewById(R.id.txt_Page3w_day26);
        day27Text = findViewById(R.id.txt_Page3w_day27);
        day28Text = findViewById(R.id.txt_Page3w_day28);
        day29Text = findViewById(R.id.txt_Page3w_day29);
        day30Text = findViewById(R.id.txt_Page3w_day30);
        nameText = findViewById(R.id.txt_workwoman_name);
        restDayLayout = findViewById(R.id.rl_page3_restday) ;
        weekFiveText = findViewById(R.id.txt_hafteye5) ;
        weekFiveLayout = findViewById(R.id.ll_page3w_hafteye5) ;
        resetImage = findViewById(R.id.img_page3w_reset);
        percentText = findViewById(R.id.txt_Page3w_darsad);
        progressBar = (TextRoundCornerProgressBar)findViewById(R.id.progress_indeterminate_determinate);
        ImageView day3Image = findViewById(R.id.img_hafteye3);
        ImageView day4Image = findViewById(R.id.img_hafteye4);


        nameText.setText(userName);
        // Levels 14 to 17 each get their own layout. Level 14 hides days 29 and 30 and the row
        // bound to weekFiveLayout, which matches the 28-day length used in updateProgress. Level
        // 15 puts the cup background on every fifth day, and levels 16 and 17 put it on every
        // fourth. Any other level keeps the default layout.
        if (level == 14) {
            day29Text.setVisibility(View.GONE);
            day30Text.setVisibility(View.GONE);
            weekFiveText.setVisibility(View.GONE);
            weekFiveLayout.setVisibility(View.GONE);
        }
        else if (level == 15) {
            setCupBackground(day5Text);
            setCupBackground(day10Text);
            setCupBackground(day15Text);
            setCupBackground(day20Text);
            setCupBackground(day25Text);
        }
        else if (level == 16|| level == 17) {
            setCupBackground(day4Text);
            setCupBackground(day8Text);
            setCupBackground(day12Text);
            setCupBackground(day16Text);
            setCupBackground(day20Text);
            setCupBackground(day24Text);
            setCupBackground(day28Text);
        }

        // The listener codes are unique across views. Codes 10 and 21 go to the reset image and
        // the go card, so the day cells from day 8 on skip those values (0–9, 11–20, 22–24), and
        // the rest-day layout gets 25. Days 1 to 7 use DayClickListener2 with codes equal to their
        // day numbers.
        resetImage.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 10));
        goCard.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 21));
        day1Text.setOnClickListener(new DayClickListener2(this, 1));
        day2Text.setOnClickListener(new DayClickListener2(this, 2));
        day3Text.setOnClickListener(new DayClickListener2(this, 3));
        day4Text.setOnClickListener(new DayClickListener2(this, 4));
        day5Text.setOnClickListener(new DayClickListener2(this, 5));
        day6Text.setOnClickListener(new DayClickListener2(this, 6));
        day7Text.setOnClickListener(new DayClickListener2(this, 7));
        day8Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 0));
        day9Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 1));
        day10Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 2));
        day11Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 3));
        day12Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 4));
        day13Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 5));
        day14Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 6));
        day15Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 7));
        day16Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 8));
        day17Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 9));
        day18Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 11));
        day19Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 12));
        day20Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 13));
        day21Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 14));
        day22Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 15));
        day23Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 16));
        day24Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 17));
        day25Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 18));
        day26Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 19));
        day27Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 20));
        day28Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 22));
        day29Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 23));
        day30Text.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 24));
        restDayLayout.setOnClickListener(new WorkoutWomenPeriodClickListener(this, 25));

        // Every cell starts locked; updateProgress re-enables only the cells it unlocks, so a day
        // cannot be tapped before the days before it are done.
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
        day29Text.setClickable(false);
        day30Text.setClickable(false);


        // The list must be complete before updateProgress runs on the next line, because that
        // method calls dayViews.get(i) for the unlocked days, and an empty list would throw
        // IndexOutOfBoundsException.
        dayViews.add(day1Text); dayViews.add(day2Text); dayViews.add(day3Text); dayViews.add(day4Text); dayViews.add(day5Text);
        dayViews.add(day6Text); dayViews.add(day7Text); dayViews.add(day8Text); dayViews.add(day9Text); dayViews.add(day10Text);
        dayViews.add(day11Text); dayViews.add(day12Text); dayViews.add(day13Text); dayViews.add(day14Text); dayViews.add(day15Text);
        dayViews.add(day16Text); dayViews.add(day17Text); dayViews.add(day18Text); dayViews.add(day19Text); dayViews.add(day20Text);
        dayViews.add(day21Text); dayViews.add(day22Text); dayViews.add(day23Text); dayViews.add(day24Text); dayViews.add(day25Text);
        dayViews.add(day26Text); dayViews.add(day27Text); dayViews.add(day28Text); dayViews.add(day29Text); dayViews.add(day30Text);

        // Called after the cup backgrounds are set, so any unlocked cup day has its background
        // replaced by the blue one.
        updateProgress();

        if (level == 14) {
            Glide.with(this).load(R.drawable.img_muscle).into(workoutImage);
        }
        else if (level == 15) {
            Glide.with(this).load(R.drawable.img_losebellyfat).into(workoutImage);
        } else if (level == 16) {
            Glide.with(this).load(R.drawable.img_keepfit).into(workoutImage);
        }
        else if (level == 17) {
            Glide.with(this).load(R.drawable.img_butt_lift).into(workoutImage);
        }
        // Sets a color drawable as the view background behind the picture Glide loads for levels
        // 14 to 17; other levels show only this color.
        workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.pink_50));
    }



    /**
     * Applies the cup drawable that marks special days in the level layouts chosen in onCreate.
     */
    public final void setCupBackground(TextView textView) {
        textView.setBackground(ContextCompat.getDrawable(this, R.drawable.img_cup));
    }
    /**
     * Refreshes the screen from stored data and can be called again after the data changes. It
     * reads the rows for the current level, counts those whose complete value is 100, highlights
     * and enables that many cells plus one, and writes the percentage. For example, with 10 of 30
     * days complete, cells 1 to 11 turn blue and become clickable, and the bar shows 33.33.
     */
    public final void updateProgress()
    {
        this.workoutDays.clear();
        this.workoutDays = this.workoutRepository.getFitnessByLevel(this.level);
        this.completedDays.clear();
        for (int i = 0; i < this.workoutDays.size(); i++)
        {
            // A day counts as done only when complete equals exactly 100; partial values leave it
            // out of completedDays and out of the unlocked count.
            if (((DayItem)this.workoutDays.get(i)).complete == 100)
            {
                this.completedDays.add((DayItem)this.workoutDays.get(i));
                // The i < 29 guard keeps get(i + 1) within a 30-row list when the last day is
                // complete. Because the loop keeps going, nextStep ends as the id after the last
                // completed row in list order.
                if ((i < 29) && (this.level != 14)) {
                    this.nextStep = ((DayItem)this.workoutDays.get(i+1)).id;
                }
            }
        }
        // Completed days plus the next unlocked day, capped at the program length (28 days for level 14, else 30)
        int completedDaysSize = this.completedDays.size() + 1;
        // With 28 of 28 days done on level 14, the count starts at 29 and drops to 28; with 30 of
        // 30 on other levels, 31 drops to 30. This keeps the loop below within the cells the plan
        // uses.
        if ((completedDaysSize == 29 && this.level == 14) || (completedDaysSize == 31 && this.level != 14)) {
            completedDaysSize = completedDaysSize - 1;
        } else if ((completedDaysSize == 1) && (pendingReset == true) && (this.level == 14)) {
            for (int i = 1; i < 28; i++) {
                ((TextView)this.dayViews.get(i)).setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_gray500));
                pendingReset = false;
            }
        } else if ((completedDaysSize == 1) && (pendingReset == true) && (this.level == 15)) {
            for (int i = 1; i < 30; i++) {
                ((TextView)this.dayViews.get(i)).setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_gray500));
                pendingReset = false;
            }
        } else if ((completedDaysSize == 1) && (pendingReset == true) && (this.level == 16)) {
            for (int i = 1; i < 30; i++) {
                ((TextView)this.dayViews.get(i)).setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_gray500));
                pendingReset = false;
            }
        } else if ((completedDaysSize == 1) && (pendingReset == true) && (this.level == 17)) {
            for (int i = 1; i < 30; i++) {
                ((TextView)this.dayViews.get(i)).setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_gray500));
                pendingReset = false;
            }
        }

        // Colors and enables the first completedDaysSize cells. Cells past that are not touched
        // here, so they keep whatever background they already had.
        for (int i = 0; i < completedDaysSize; i++)
        {
            ((TextView)this.dayViews.get(i)).setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_bluea200));
            ((TextView)this.dayViews.get(i)).setClickable(true);
        }
        float completedCount = this.completedDays.size();
        // The percentage is based on 28 days for level 14 and 30 for the others. For example, 14
        // completed days on level 14 gives 14 × 100 / 28 = 50.0, and 7 completed days on a 30-day
        // level gives 23.33.
        float targetProgress = (this.level == 14) ? completedCount * 100.0F / 28.0F : completedCount * 100.0F / 30.0F;
        // When every day of the plan is complete, the value is set to exactly 100 rather than left
        // to the float division.
        if ((completedCount == 28.0F) && (this.level == 14)) {
            targetProgress = 100.0F;
        } else if ((completedCount == 30.0F) && (this.level != 14)) {
            targetProgress = 100.0F;
        }

        this.progressBar.setProgress(targetProgress);
        // The cast truncates the value, so 23.33 is passed to TextFormatter along with the " %"
        // suffix and the percentage TextView as 23.
        TextFormatter.format(new StringBuilder(), (int)targetProgress, " %", this.percentText);
    }
}
