/*
 * Shows and edits a user's weight goal: it loads the selected profile from DatabaseHelper,
 * restores the seekbars from that user's active goal entries in TrackerDbHelper, and computes the
 * allowed daily calories with BMR_FormolGhazayi. updateGoal turns the goal weight and the daily
 * calorie difference into a grams-per-day and weeks estimate, and it sets the public flags that
 * other objects can read. The two seekbar listeners, the weeks text watcher and the save
 * dispatcher each receive this activity with an integer tag. updateGoal parses allowedCaloriesText
 * as a float, so it only works after onCreate has written a number into that view.
 */
package com.example.jazireh.Hadaf;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.tordevik.handlers.TrackerDbHelper;

import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.R;

import app.adapters.UiHelper;

import goal.GoalSeekBarListener;

import app.listeners.BaseActivity;
import app.listeners.ClickDispatcher;

import widgets.WeeksTextWatcher;

import model.GoalEntry;
import model.UserProfile;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseHelper;

public class Hadaf extends BaseActivity {

    // Enabling fields
    public boolean flag = true;
    public boolean selected = true;
    /**
     * updateGoal sets this true at the start of every call and clears it when the goal weight is
     * 0. The flag field above is false when the computed grams per day come out negative.
     */
    public boolean weightKey = true;

    // UI elements
    public SeekBar weightSeekBar;
    public TextView saveButton;
    public SeekBar calorieSeekBar;
    public TextView allowedCaloriesText;
    public TextView goalCaloriesText;
    public TextView detailText;
    public TextView weightGoalText;
    public TextView calorieManagerText;

    // Data access
    public DatabaseHelper database2;
    public TrackerDbHelper dataAccess;
    // Entities
    public GoalEntry entryRecord;
    public UserProfile userProfile;
    public BMR_FormolGhazayi calorieCalculator;

    /**
     * These are the allowed daily calories from the BMR formula for the selected profile. The
     * value stays 0 if no profile is marked as selected.
     */
    public float calories = 0;
    /**
     * Holds the calorie seekbar progress as it was last read by updateGoal.
     */
    public float calorieSetting = 0;



    /**
     * Replaced by the result of getUserRecords in onCreate, so the initial empty list is only a
     * placeholder.
     */
    public List<UserProfile> profiles = new ArrayList<UserProfile>();
    public ArrayList<GoalEntry> records = new ArrayList<GoalEntry>();
    public final PersianCalendar persianCalendar = new PersianCalendar();
    public LinearLayout modeLayout;
    public LinearLayout weeksLayout;
    public EditText weeksEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadaf);

        // Initialize database helpers
        database2 = new DatabaseHelper(this, 1);
        dataAccess = new TrackerDbHelper(this, 3);

        Window window = Hadaf.this.getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds
        // and the translucent status flag is cleared, which is why both flag calls come first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));

        // Initialize UI elements
        weightSeekBar = (SeekBar) findViewById(R.id.bubbleseekbar_hadaf_vazn_hadaf);
        saveButton = (TextView) findViewById(R.id.txt_hadaf_sabt_hadaf);
        calorieSeekBar = (SeekBar) findViewById(R.id.bubbleseekbar_hadaf_calorie);
        allowedCaloriesText = (TextView) findViewById(R.id.txt_hadaf_meghdar_mojaz_calorie);
        goalCaloriesText = (TextView) findViewById(R.id.txt_hadaf_meghdar_hadaf_calorie);
        detailText = (TextView) findViewById(R.id.txt_hadaf_show_detail);
        weightGoalText = (TextView) findViewById(R.id.txt_hadaf_vaznhadaf);
        calorieManagerText = (TextView) findViewById(R.id.txt_hadaf_cal_manager);
        modeLayout = (LinearLayout) findViewById(R.id.ll_modirayat_calorie);
        weeksLayout = (LinearLayout) findViewById(R.id.ll_hafte_vared_kardan);
        weeksEdit = (EditText) findViewById(R.id.edt_chand_hafte);

        // Retrieve selected user profile
        profiles = database2.getUserRecords();
        // The loop keeps the last profile with userSelected == 1. If profiles exist but none is
        // selected, userProfile stays null and later reads of userProfile fail. The toast only
        // covers the empty-list case.
        if (profiles.size() > 0) {
            for (int i = 0; i < profiles.size(); i++) {
                if (profiles.get(i).userSelected == 1) {
                    userProfile = profiles.get(i);
                }
            }
        } else {
            new CustomToast(Hadaf.this, "هیچ کاربری انتخاب نشده", "den");
        }

        // Retrieve user goal information
        records.clear();
        // This lookup is keyed by userProfile.id, so it needs the selected profile found above.
        records = dataAccess.getHadafEntries(userProfile.id);

        if (records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                // Only active entries whose type matches the weight label restore the seekbars. If
                // several such entries exist, the last one wins.
                if (records.get(i).active == 1) {
                    if (records.get(i).type.equals("وزن")) {
                        float cValue = records.get(i).calorieChange;
                        float MValue = records.get(i).targetWeight;
                        weightSeekBar.setProgress((int) MValue);
                        // The calorie change is stored signed, but the seekbar shows its
                        // magnitude, so -300 becomes progress 300. A zero change falls back to
                        // 500.
                        if (cValue < 0) {
                            calorieSeekBar.setProgress((int) (cValue * -1));
                        } else if (cValue == 0) {
                            calorieSeekBar.setProgress(500);
                        } else if (cValue > 0) {
                            calorieSeekBar.setProgress((int) cValue);
                        }
                    }
                    if (records.get(i).type.equals("ورزش")) {
                        float MValue = records.get(i).targetWeight;
                    }
                }
            }
        }

        // Initialize SeekBars and listeners
        UiHelper.showSeekProgress(weightSeekBar, new StringBuilder("می خواهم "), " کیلوگرم شوم", weightGoalText);
        // Picks the eat-less or eat-more label by comparing the current weight with the goal
        // weight. When the two are equal, no label callback is installed.
        if (userProfile.weight > weightSeekBar.getProgress()) {
            UiHelper.showSeekProgress(calorieSeekBar, new StringBuilder("می خواهم "), " کالری کمتر مصرف کنم", calorieManagerText);
        } else if (userProfile.weight < weightSeekBar.getProgress()) {
            UiHelper.showSeekProgress(calorieSeekBar, new StringBuilder("می خواهم "), " کالری بیشتر مصرف کنم", calorieManagerText);
        }
        // Each listener gets this activity plus a tag (0 for weight, 1 for calories, 2 for weeks),
        // so they can act on the public fields and methods here.
        weightSeekBar.setOnSeekBarChangeListener(new GoalSeekBarListener(this, 0));
        calorieSeekBar.setOnSeekBarChangeListener(new GoalSeekBarListener(this, 1));
        weeksEdit.addTextChangedListener(new WeeksTextWatcher(2, this));

        // Calculate allowed calories on activity launch
        if (profiles.size() > 0) {
            for (int i = 0; i < profiles.size(); i++) {
                if (profiles.get(i).userSelected == 1) {
                    calorieCalculator = new BMR_FormolGhazayi(profiles.get(i).jensiyat, profiles.get(i).weight, profiles.get(i).height, profiles.get(i).age, profiles.get(i).activity);
                    calories = calorieCalculator.Calories(); // Calculate allowed calories
                    allowedCaloriesText.setText("" + calories);
                    // The initial goal is the allowed calories minus the current calorie progress.
                    // For example, 2000 allowed with progress 500 gives "1500.0".
                    float remainingCalories = calories - calorieSeekBar.getProgress();
                    goalCaloriesText.setText("" + remainingCalories);
                }
            }
        } else {
            new CustomToast(Hadaf.this, "هیچ کاربری انتخاب نشده", "den");
        }

        // Save button click listener
        saveButton.setOnClickListener(new ClickDispatcher(8, Hadaf.this));

        // Update UI based on goal settings
        float progress = weightSeekBar.getProgress();
        calorieSeekBar.getProgress();
        // Renders the detail text and goal calories for the restored seekbar positions before any
        // user input.
        updateGoal(progress);
    }

    // Update goal based on user input
    public final void updateGoal(float progress) {
        float totalWeekly;
        double dailyCalorieChange;
        int totalAllowedCalories;
        int totalWeeks;

        weightKey = true;
        // Check if the goal is to lose weight
        if (userProfile.weight - progress > 0) {
            modeLayout.setVisibility(View.VISIBLE);
            weeksLayout.setVisibility(View.GONE);
            calorieSetting = calorieSeekBar.getProgress(); // Calories to subtract (burn)
            float cal = Float.parseFloat(allowedCaloriesText.getText().toString()); // Allowed calories
            // Example: progress 500 gives 500 × 0.0001428 ≈ 0.0714 kg per day, which is 71 g once
            // multiplied by 1000 and cast.
            float calorieDaily = (float) (calorieSetting * 0.0001428); // Daily weight change (kg) for the chosen calorie difference
            totalAllowedCalories = (int) (calorieDaily * 1000);
            totalWeekly = userProfile.weight - progress;
            // Continuing the example at 80 kg toward 70 kg: 10 / (0.0714 × 7) ≈ 20.008, plus 1
            // truncates to 21 weeks. With progress 0, calorieDaily is 0 and the float division
            // yields Infinity, which the int cast turns into Integer.MAX_VALUE.
            totalWeeks = (int) (totalWeekly / (calorieDaily * 7) + 1);

            // flag is false only when the derived grams per day are negative. Any non-negative
            // result is treated as reachable.
            if (totalAllowedCalories < 0) {
                detailText.setText("در این شرایط شما به هدف خود دست پیدا نخواهید کرد لطفا شرایط دیگری انتخاب کنید");
                flag = false;
            } else {
                dailyCalorieChange = calorieDaily * 1000;
                detailText.setText("شما روزانه مقدار " + (int) (dailyCalorieChange) +
                        " گرم میسوزانید که در این صورت رسیدن به هدف برای شما حدودا "
                        + (int) (totalWeeks) + " هفته طول میکشد .");
                flag = true;
            }
            // When losing, the goal intake is the allowed calories minus the chosen deficit.
            float remainingCalories = calories - calorieSeekBar.getProgress();
            goalCaloriesText.setText("" + remainingCalories);
        }

        // Check if the goal is to gain weight
        else if (userProfile.weight - progress < 0) {
            modeLayout.setVisibility(View.VISIBLE);
            weeksLayout.setVisibility(View.GONE);
            calorieSetting = calorieSeekBar.getProgress(); // Calories to add
            float cal = Float.parseFloat(allowedCaloriesText.getText().toString()); // Allowed calories
            float calorieDaily = (float) (calorieSetting * 0.0001428); // Daily weight change (kg) for the chosen calorie difference
            totalAllowedCalories = (int) (calorieDaily * 1000);
            totalWeekly = progress - userProfile.weight;
            totalWeeks = (int) (totalWeekly / (calorieDaily * 7) + 1);

            if (totalAllowedCalories < 0) {
                detailText.setText("در این شرایط شما به هدف خود دست پیدا نخواهید کرد لطفا شرایط دیگری انتخاب کنید");
                flag = false;
            } else {
                dailyCalorieChange = calorieDaily * 1000;
                detailText.setText("شما روزانه مقدار " + (int) (dailyCalorieChange) +
                        " گرم افزایش وزن خواهید داشت که در این صورت رسیدن به هدف برای شما حدودا "
                        + (int) (totalWeeks) + " هفته طول میکشد .");
                flag = true;
            }
            // When gaining, the surplus is added to the allowed calories instead of subtracted.
            float remainingCalories = calories + calorieSeekBar.getProgress();
            goalCaloriesText.setText("" + remainingCalories);
        }

        // Check if the goal is to maintain weight
        else if (userProfile.weight == progress) {
            modeLayout.setVisibility(View.GONE);
            weeksLayout.setVisibility(View.VISIBLE);
            calorieSetting = calorieSeekBar.getProgress();
            float cal = Float.parseFloat(allowedCaloriesText.getText().toString()); // Allowed calories
            detailText.setText("هدف شما نگهداری وزن است ");
            goalCaloriesText.setText("" + cal);
        }

        // This check runs after the branches, so a zero goal weight replaces whatever the lose
        // branch wrote and marks weightKey as unset.
        if (progress == 0) {
            detailText.setText("لطفا ابتدا برای خود هدف وزنی تعیین کنید");
            goalCaloriesText.setText(allowedCaloriesText.getText());
            weightKey = false;
        }
    }
}
