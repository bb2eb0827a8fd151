/*
 * Runs a seven-page onboarding form that collects name, gender, age, weight, height and activity
 * level, then writes them to the local database. Only one page layout is visible at a time:
 * showPage swaps them, currentPage records which one is shown, and onBackPressed steps back
 * through the same order. Each page has its own HorizontalStepView, which the showStep methods
 * refill. Click listeners and text watchers are built with a reference to this activity and an
 * integer code, and they drive the forward flow through the public fields and static helpers.
 * saveUserData stores the profile, today's weight and nutrition targets, then opens the next
 * screen, and it clears shouldClearToken first so that onPause keeps the stored token.
 */
package com.example.jazireh.login;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.tordevik.handlers.TrackerDbHelper;

import com.baoyachi.stepview.HorizontalStepView;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.BmiBarView;
import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.R;

import app.adapters.UiHelper;

import app.listeners.BaseActivity;

import app.ui2.EditTextHelper;

import model.UserProfile;
import model.WeightRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.handlers.GetdataTextWatcher;

import app.model.IndexHolder;

import app.actions.ContentValuesFactory;

import app.database.DatabaseHelper;

import app.ui.handlers.GetdataClickListener;

/**
 * Fields are public because GetdataClickListener and GetdataTextWatcher receive this activity and
 * read or change its views and its state directly.
 */
public class Getdata extends BaseActivity {


    /**
     * The two gender choices; loadGenderImages reloads both images on every selection so that only
     * one appears selected.
     */
    public ImageView manImage, womanImage;
    public EditText ageInput, nameInput, surnameInput, lastNameInput, emailInput, cityInput, passwordInput;
    public ProgressBar enterProgress;
    public TextView enterText;
    public TextView helloText;
    public TextView moreDataText;
    public Dialog dialog;

    public WhichMyket marketHelper;
    /**
     * Forward buttons for each page plus the five activity-level rows; highlightActivityButton
     * treats those five rows as one exclusive group.
     */
    public LinearLayout nextNameButton, nextGenderButton, nextAgeButton, nextWeightButton, nextHeightButton, nextActivityButton, nextFinalButton, veryWeakLayout, weakLayout, middleLayout, strongLayout, veryStrongLayout;
    public Button  submitButton;
    /**
     * Page containers in order name, gender, age, weight, height, activity, final, which is the
     * index order used by currentPage in onBackPressed.
     */
    public RelativeLayout genderLayout, nameLayout, ageLayout, weightLayout, heightLayout, activityLayout, finalLayout;
    public DatabaseHelper dbHelper;
    public TrackerDbHelper historyDao;
    public WeightRecord currentEntry;
    public NumberPicker weightPicker, weightDecimalPicker, heightPicker;
    public BmiBarView bmiBar;
    /**
     * Activity level passed to BMR_FormolGhazayi and saved to the "activity" column; it stays 0
     * unless a listener changes it.
     */
    public int activityLevel = 0;
    public TextView bmiText, analysisText, idealWeightText, healthAdviceText, pregnantText;

    /**
     * Reassigned by every showStep method, so these fields always hold the items of the most
     * recently drawn indicator.
     */
    public IndexHolder stepItem2, stepItem3, stepItem4, stepItem5, stepItem6;

    /**
     * Index of the visible page, 0 (name) to 6 (final); onBackPressed decrements it and never goes
     * below 0.
     */
    public int currentPage = 0;
    /**
     * Gender code: 0 selects the man image, 1 the woman image, and 2 (the start value) selects
     * neither in loadGenderImages.
     */
    public int gender = 2;

    public List<UserProfile> profiles = new ArrayList<>();
    public UserProfile currentUser = new UserProfile();
    public final String urlCompleteUserData = "http://app.example/Application/Jazireh/Main/compliteUserData.php";
    public static final int defaultValue = 0x0;
    /**
     * While true, onPause wipes the token preferences and the active table; saveUserData clears it
     * just before leaving so the saved session survives.
     */
    public boolean shouldClearToken = true;

    public boolean isLoading = false;

    /**
     * Shared raw list reused by the showStep methods; each call clears it before adding six fresh
     * items.
     */
    public final ArrayList stepItems = new ArrayList();

    public final PersianCalendar persianCalendar = new PersianCalendar();
    /**
     * Replaced, not merged, by the query in saveUserData; clearing it beforehand only empties the
     * previous list object.
     */
    public ArrayList<WeightRecord> weightRecords = new ArrayList<>();

    /**
     * Body measurements kept at 0 here; nothing in this class reads or writes them.
     */
    public int chestSize = 0;
    public int stomachSize = 0;
    public int buttSize = 0;
    public int armSize = 0;
    public int legSize = 0;

    /**
     * Checked in saveUserData to choose the "towhere" extra passed to the next screen.
     */
    public final String targetAction = "";

    /**
     * Loads the chosen image into the selected side and the "2" variant into the other side; for 2
     * both sides get the "2" variants, and any other value leaves the images as they are.
     */
    public static void loadGenderImages(Getdata activity, int selected) {
        if (selected == 0) {
            Glide.with(activity).load(R.drawable.img_man).into(activity.manImage);
            Glide.with(activity).load(R.drawable.img_woman2).into(activity.womanImage);
        } else if (selected == 1) {
            Glide.with(activity).load(R.drawable.img_woman).into(activity.womanImage);
            Glide.with(activity).load(R.drawable.img_man2).into(activity.manImage);
        } else if (selected == 2) {
            Glide.with(activity).load(R.drawable.img_woman2).into(activity.womanImage);
            Glide.with(activity).load(R.drawable.img_man2).into(activity.manImage);
        }
    }

    /**
     * Resets all five activity rows to grey before colouring the chosen one green, so exactly one
     * row is highlighted whenever the argument is one of those five rows.
     */
    public static void highlightActivityButton(Getdata activity, LinearLayout selected) {
        Log.i("alex", "btnsLoadBackground: ");
        activity.veryWeakLayout.setBackground(ContextCompat.getDrawable(activity, R.color.new_light_grey));
        activity.weakLayout.setBackground(ContextCompat.getDrawable(activity, R.color.new_light_grey));
        activity.middleLayout.setBackground(ContextCompat.getDrawable(activity, R.color.new_light_grey));
        activity.strongLayout.setBackground(ContextCompat.getDrawable(activity, R.color.new_light_grey));
        activity.veryStrongLayout.setBackground(ContextCompat.getDrawable(activity, R.color.new_light_grey));
        selected.setBackground(ContextCompat.getDrawable(activity, R.color.green_new));
    }

    /**
     * Persists the collected profile in three stores in a fixed order: the user_table row for
     * currentUser.id, today's weight history, and the nutrition targets computed from the same
     * inputs, then confirms with a toast and starts SplashActivitySecend.
     */
    public static void saveUserData(Getdata activity) {
        // The decimal picker index 0–9 becomes tenths of a kilogram, for example whole picker 72
        // with index 5 gives 72.5; the labels it shows are index × 100 (index 5 shows "500").
        float decimal = activity.weightDecimalPicker.getValue() / 10.0F;
        float weight = activity.weightPicker.getValue() + decimal;
        // The formula gets the float weight with decimals, while the weight bucket below uses only
        // the whole-kilogram picker value.
        BMR_FormolGhazayi formula = new BMR_FormolGhazayi(activity.gender, weight, activity.heightPicker.getValue(),
                EditTextHelper.getIntValue(activity.ageInput), activity.activityLevel);
        int userId = activity.currentUser.id;
        String name = activity.nameInput.getText().toString();
        int userGender = activity.gender;
        int age = EditTextHelper.getIntValue(activity.ageInput);
        int wholeWeight = activity.weightPicker.getValue();
        // weight bucket stored in the "reng" column
        int weightRange = wholeWeight <= 60 ? 1 : wholeWeight > 60 && wholeWeight <= 75 ? 2 : wholeWeight > 75 && wholeWeight < 93 ? 3 : wholeWeight >= 93 ? 4 : 0;
        int height = activity.heightPicker.getValue();
        int level = activity.activityLevel;
        // The update targets only the row whose id equals currentUser.id and marks it selected; if
        // loadUserProfile found no selected user, the id comes from a blank UserProfile.
        SQLiteDatabase database = activity.dbHelper.getWritableDatabase();
        ContentValues values = ContentValuesFactory.create("name", name);
        values.put("jensiyat", Integer.valueOf(userGender));
        values.put("age", Integer.valueOf(age));
        values.put("weight", Float.valueOf(weight));
        values.put("height", Integer.valueOf(height));
        values.put("reng", Integer.valueOf(weightRange));
        values.put("activity", Integer.valueOf(level));
        // Sets this row's selection flag; other rows are not touched here.
        values.put("userSelected", Integer.valueOf(1));
        database.update("user_table", values, "id =? ", new String[]{String.valueOf(userId)});

        activity.weightRecords.clear();
        PersianCalendar calendar = activity.persianCalendar;
        // Looks up weight entries for currentUser on today's Shamsi date, so rerunning the form on
        // the same day edits those entries instead of adding duplicates.
        activity.weightRecords = activity.historyDao.getWeightsByDay(activity.currentUser.id, calendar.getCurrentShamsiShort());
        if (activity.weightRecords.size() > 0) {
            for (int i = 0; i < activity.weightRecords.size(); i++) {
                // Every entry already logged today is overwritten with the new weight and a flag
                // value of 0.
                activity.historyDao.updateWeightAddedFlag(weight, activity.weightRecords.get(i).id, 0);
            }
        } else {
            // No entry exists for today, so a single new record with user id, time, date and
            // weight is inserted.
            activity.currentEntry = new WeightRecord();
            activity.currentEntry.userId = activity.currentUser.id;
            activity.currentEntry.time = UiHelper.getTimeText("time");
            activity.currentEntry.date = calendar.getCurrentShamsiShort();
            activity.currentEntry.weight = weight;
            activity.historyDao.insertWeight(activity.currentEntry);
            Log.i("sam", "onClick:inja omadehhhhh");
        }
        // Nutrition targets come from the formula built above, so they match the gender, weight,
        // height, age and activity that were just saved.
        activity.dbHelper.updateNutrition(activity.currentUser.id, formula.Sugar(), formula.carb(), formula.Salt(),
                formula.Fat(), formula.Fiber(), formula.Protein());
        new CustomToast(activity,
                "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f",
                "acc");
        Intent intent = new Intent(activity, SplashActivitySecend.class);
        if (activity.targetAction.equals("buy")) {
            intent.putExtra("towhere", "buy");
        } else {
            intent.putExtra("towhere", "");
        }
        // Must be cleared before startActivity, because leaving this screen triggers onPause,
        // which would otherwise wipe the token preferences and the active table.
        activity.shouldClearToken = false;
        activity.startActivity(intent);
    }

    /**
     * Reads a line from the "temp" file under the external "db" folder, then decrypts data with
     * the "tokenp" string from the "token" preferences. It returns an empty result when that
     * preference is empty or missing.
     */
    public static String decryptWithToken(Getdata activity, String data) {
        new SDB(activity).readLine(new File(Environment.getExternalStorageDirectory() + "/db", "temp"), 20);
        String key = activity.getSharedPreferences("token", 0).getString("tokenp", "");
        Code code = new Code();
        return !key.equals("") ? code.decrypt(data, key) : "";
    }

    /**
     * Replaces profiles with the database records and points currentUser at the last record whose
     * userSelected is 1. If no record matches, or the table is empty, currentUser keeps its
     * earlier value, which at first is a blank UserProfile.
     */
    public final void loadUserProfile() {
        profiles.clear();
        profiles = dbHelper.getUserRecords();

        if (profiles.size() > 0) {
            for (int i = 0; i < profiles.size(); i++) {
                if (profiles.get(i).userSelected == 1) {
                    currentUser = profiles.get(i);
                }
            }
        }

    }

    /**
     * Indicator for the gender page: step one complete (1), step two current (0), the rest pending
     * (-1). Each later showStep method moves the 0 one slot to the right.
     */
    public final void showStepOne() {
        stepItems.clear();
        // Each page has its own step view id, so each showStep method must target the view inside
        // the page it belongs to.
        final HorizontalStepView stepview = findViewById(R.id.step_view1);


        IndexHolder stepItem1 = new IndexHolder(1);
        stepItem2 = new IndexHolder(0);
        stepItem3 = new IndexHolder(-1);
        stepItem4 = new IndexHolder(-1);
        stepItem5 = new IndexHolder(-1);
        stepItem6 = new IndexHolder(-1);


        stepItems.add(stepItem1);
        stepItems.add(stepItem2);
        stepItems.add(stepItem3);
        stepItems.add(stepItem4);
        stepItems.add(stepItem5);
        stepItems.add(stepItem6);


        stepview.setStepViewTexts(stepItems);
        stepview.setTextSize(12);
        stepview.setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(Getdata.this, R.color.green_new));
        stepview.setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(Getdata.this, R.color.grey_80));
        stepview.setStepViewComplectedTextColor(ContextCompat.getColor(Getdata.this, R.color.green_200));
        stepview.setStepViewUnComplectedTextColor(ContextCompat.getColor(Getdata.this, R.color.grey_80));
        stepview.setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_taeed));
        stepview.setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_load_gray));
        stepview.setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_load));
    }

    /**
     * Indicator for the age page: steps one and two are 1, step three is 0 and the last three are
     * -1.
     */
    public final void showStepTwo() {
        stepItems.clear();
        final HorizontalStepView stepview = findViewById(R.id.step_view2);


        IndexHolder stepItem1 = new IndexHolder(1);
        stepItem2 = new IndexHolder(1);
        stepItem3 = new IndexHolder(0);
        stepItem4 = new IndexHolder(-1);
        stepItem5 = new IndexHolder(-1);
        stepItem6 = new IndexHolder(-1);


        stepItems.add(stepItem1);
        stepItems.add(stepItem2);
        stepItems.add(stepItem3);
        stepItems.add(stepItem4);
        stepItems.add(stepItem5);
        stepItems.add(stepItem6);


        stepview.setStepViewTexts(stepItems);
        stepview.setTextSize(12);
        stepview.setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(Getdata.this, R.color.green_500));
        stepview.setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(Getdata.this, R.color.grey_80));
        stepview.setStepViewComplectedTextColor(ContextCompat.getColor(Getdata.this, R.color.green_200));
        stepview.setStepViewUnComplectedTextColor(ContextCompat.getColor(Getdata.this, R.color.grey_80));
        stepview.setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_taeed));
        stepview.setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_load_gray));
        stepview.setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_load));
    }

    /**
     * Indicator for the weight page: the first three steps are 1, step four is 0 and the last two
     * are -1.
     */
    public final void showStepThree() {
        stepItems.clear();
        final HorizontalStepView stepview = findViewById(R.id.step_view3);


        IndexHolder stepItem1 = new IndexHolder(1);
        stepItem2 = new IndexHolder(1);
        stepItem3 = new IndexHolder(1);
        stepItem4 = new IndexHolder(0);
        stepItem5 = new IndexHolder(-1);
        stepItem6 = new IndexHolder(-1);


        stepItems.add(stepItem1);
        stepItems.add(stepItem2);
        stepItems.add(stepItem3);
        stepItems.add(stepItem4);
        stepItems.add(stepItem5);
        stepItems.add(stepItem6);


        stepview.setStepViewTexts(stepItems);
        stepview.setTextSize(12);
        stepview.setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(Getdata.this, R.color.green_500));
        stepview.setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(Getdata.this, R.color.grey_80));
        stepview.setStepViewComplectedTextColor(ContextCompat.getColor(Getdata.this, R.color.green_200));
        stepview.setStepViewUnComplectedTextColor(ContextCompat.getColor(Getdata.this, R.color.grey_80));
        stepview.setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_taeed));
        stepview.setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_load_gray));
        stepview.setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_load));
    }

    /**
     * Indicator for the height page: the first four steps are 1, step five is 0 and step six is
     * -1.
     */
    public final void showStepFour() {
        stepItems.clear();
        final HorizontalStepView stepview = findViewById(R.id.step_view4);


        IndexHolder stepItem1 = new IndexHolder(1);
        stepItem2 = new IndexHolder(1);
        stepItem3 = new IndexHolder(1);
        stepItem4 = new IndexHolder(1);
        stepItem5 = new IndexHolder(0);
        stepItem6 = new IndexHolder(-1);


        stepItems.add(stepItem1);
        stepItems.add(stepItem2);
        stepItems.add(stepItem3);
        stepItems.add(stepItem4);
        stepItems.add(stepItem5);
        stepItems.add(stepItem6);


        stepview.setStepViewTexts(stepItems);
        stepview.setTextSize(12);
        stepview.setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(Getdata.this, R.color.green_500));
        stepview.setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(Getdata.this, R.color.grey_80));
        stepview.setStepViewComplectedTextColor(ContextCompat.getColor(Getdata.this, R.color.green_200));
        stepview.setStepViewUnComplectedTextColor(ContextCompat.getColor(Getdata.this, R.color.grey_80));
        stepview.setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_taeed));
        stepview.setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_load_gray));
        stepview.setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_load));
    }

    /**
     * Indicator for the activity page: the first five steps are 1 and the sixth is 0, so no step
     * is left at -1.
     */
    public final void showStepFive() {
        stepItems.clear();
        final HorizontalStepView stepview = findViewById(R.id.step_view5);


        IndexHolder stepItem1 = new IndexHolder(1);
        stepItem2 = new IndexHolder(1);
        stepItem3 = new IndexHolder(1);
        stepItem4 = new IndexHolder(1);
        stepItem5 = new IndexHolder(1);
        stepItem6 = new IndexHolder(0);


        stepItems.add(stepItem1);
        stepItems.add(stepItem2);
        stepItems.add(stepItem3);
        stepItems.add(stepItem4);
        stepItems.add(stepItem5);
        stepItems.add(stepItem6);


        stepview.setStepViewTexts(stepItems);
        stepview.setTextSize(12);
        stepview.setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(Getdata.this, R.color.green_500));
        stepview.setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(Getdata.this, R.color.grey_80));
        stepview.setStepViewComplectedTextColor(ContextCompat.getColor(Getdata.this, R.color.green_200));
        stepview.setStepViewUnComplectedTextColor(ContextCompat.getColor(Getdata.this, R.color.grey_80));
        stepview.setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_taeed));
        stepview.setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_load_gray));
        stepview.setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_load));
    }

    /**
     * Hides all seven pages before showing the requested one, so only one page is ever visible,
     * then slides it in from the left over 500 ms.
     */
    public final void showPage(RelativeLayout layout) {
        nameLayout.setVisibility(View.GONE);
        genderLayout.setVisibility(View.GONE);
        ageLayout.setVisibility(View.GONE);
        weightLayout.setVisibility(View.GONE);
        heightLayout.setVisibility(View.GONE);
        activityLayout.setVisibility(View.GONE);
        finalLayout.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.FadeInLeft)
                .duration(500)
                .repeat(0)
                .playOn(layout);
    }


    /**
     * Stops the loading state by hiding the progress bar and showing the label. When retry is true
     * the label text is replaced; when false the text is left as it was.
     */
    public final void showEnterButton(boolean retry) {
        enterProgress.setVisibility(View.GONE);
        enterText.setVisibility(View.VISIBLE);
        if (retry) {
            enterText.setText("تلاش مجدد");
        }
    }

    @Override
    public final void onBackPressed() {
        // On the first page the press is consumed and nothing happens, so Back never leaves this
        // screen from here.
        if (currentPage > 0) {
            currentPage--;
            // Maps the decremented index to its layout; for example leaving the weight page (3)
            // gives 2, which shows ageLayout.
            showPage(currentPage == 0 ? nameLayout :
                    currentPage == 1 ? genderLayout :
                            currentPage == 2 ? ageLayout :
                                    currentPage == 3 ? weightLayout :
                                            currentPage == 4 ? heightLayout :
                                                    currentPage == 5 ? activityLayout :
                                                            currentPage == 6 ? finalLayout : nameLayout);
            // Only pages 1 to 5 redraw their indicator; page 0 has its indicator set once in
            // onCreate and is not redrawn.
            if (currentPage == 1) {
                showStepOne();
            }
            else if (currentPage == 2) {
                showStepTwo();
            }
            else if (currentPage == 3) {
                showStepThree();
            }
            else if (currentPage == 4) {
                showStepFour();
            }
            else if (currentPage == 5) {
                showStepFive();
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_getdata);

        // Initialize database
        dbHelper = new DatabaseHelper(this, 1);
        historyDao = new TrackerDbHelper(this, 2);
        marketHelper = new WhichMyket(this);

        nextGenderButton = findViewById(R.id.ln_getdata_nextGender);
        nextNameButton = findViewById(R.id.ln_getdata_nextName);
        nextAgeButton = findViewById(R.id.ln_getdata_nextage);
        genderLayout = findViewById(R.id.rl_getdata_gender);
        nameLayout = findViewById(R.id.rl_getdata_name);
        ageLayout = findViewById(R.id.rl_getdata_age);
        weightLayout = findViewById(R.id.rl_getdata_weight);
        heightLayout = findViewById(R.id.rl_getdata_height);
        activityLayout = findViewById(R.id.rl_getdata_act);
        finalLayout = findViewById(R.id.rl_getdata_final);
        manImage = findViewById(R.id.img_getData_man);
        womanImage = findViewById(R.id.img_getData_woman);
        nameInput = findViewById(R.id.edt_getdata_name);
        ageInput = findViewById(R.id.edt_getdata_age);
        helloText = findViewById(R.id.txt_getdata_hi);
        weightPicker = findViewById(R.id.np_getdata_weight);
        weightDecimalPicker = findViewById(R.id.np_getdata_weightAshar);
        heightPicker = findViewById(R.id.np_getdata_height);
        nextWeightButton = findViewById(R.id.ln_getdata_nextweight);
        nextHeightButton = findViewById(R.id.ln_getdata_nextheight);
        nextActivityButton = findViewById(R.id.ln_getdata_nextact);
        veryWeakLayout = findViewById(R.id.ln_workout_veryweak);
        weakLayout = findViewById(R.id.ln_workout_weak);
        middleLayout = findViewById(R.id.ln_workout_middle);
        strongLayout = findViewById(R.id.ln_workout_strong);
        veryStrongLayout = findViewById(R.id.ln_workout_verystrong);
        nextFinalButton = findViewById(R.id.ln_getdata_nextfinal);
        moreDataText = findViewById(R.id.txt_getdata_moreData);
        enterProgress = findViewById(R.id.pb_getdata_enter);
        enterText = findViewById(R.id.txt_getdata_enter);
        pregnantText = findViewById(R.id.txt_getdata_pragnent);


        bmiBar = findViewById(R.id.speedview);
        bmiText = findViewById(R.id.txt_getdata_bmi);
        analysisText = findViewById(R.id.txt_getdata_analiz);
        idealWeightText = findViewById(R.id.txt_getdata_ideal_weight);
        healthAdviceText = findViewById(R.id.txt_getdata_health_advice);

        // The watcher code tells the shared watcher class which field it watches: 0 for name, 1
        // for age.
        nameInput.addTextChangedListener(new GetdataTextWatcher(this, 0));
        ageInput.addTextChangedListener(new GetdataTextWatcher(this, 1));



        // Height runs from 50 to 300 and starts at 160; with wrapping on, scrolling past 300
        // continues at 50.
        heightPicker.setMinValue(50);
        heightPicker.setMaxValue(300);
        heightPicker.setValue(160);
        heightPicker.setWrapSelectorWheel(true);

        // Whole kilograms run from 10 to 250 and start at 60, the top of weight bucket 1.
        weightPicker.setMinValue(10);
        weightPicker.setMaxValue(250);
        weightPicker.setValue(60);
        weightPicker.setWrapSelectorWheel(true);

        // The displayed labels are "0", "100" … "900", one for each index 0–9; saveUserData reads
        // the index and divides it by 10.
        String[] displayedValues = new String[10];
        for (int i = 0; i <= 9; i++) {
            displayedValues[i] = String.valueOf(i * 100);
        }
        weightDecimalPicker.setMinValue(0);
        weightDecimalPicker.setMaxValue(9);
        weightDecimalPicker.setValue(0);
        weightDecimalPicker.setDisplayedValues(displayedValues);
        weightDecimalPicker.setWrapSelectorWheel(true);


        // stepItems is cleared here but not filled; the first page's indicator is built from the
        // local firstSteps list, with step one at 0 and the rest at -1.
        stepItems.clear();
        final HorizontalStepView stepview = findViewById(R.id.step_view0);
        ArrayList firstSteps = new ArrayList();

        IndexHolder stepItem1 = new IndexHolder(0);
        IndexHolder stepItem2 = new IndexHolder(-1);
        IndexHolder stepItem3 = new IndexHolder(-1);
        IndexHolder stepItem4 = new IndexHolder(-1);
        IndexHolder stepItem5 = new IndexHolder(-1);
        IndexHolder stepItem6 = new IndexHolder(-1);


        firstSteps.add(stepItem1);
        firstSteps.add(stepItem2);
        firstSteps.add(stepItem3);
        firstSteps.add(stepItem4);
        firstSteps.add(stepItem5);
        firstSteps.add(stepItem6);


        stepview.setStepViewTexts(firstSteps);
        stepview.setTextSize(12);
        stepview.setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(Getdata.this, R.color.green_new));
        stepview.setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(Getdata.this, R.color.grey_80));
        stepview.setStepViewComplectedTextColor(ContextCompat.getColor(Getdata.this, R.color.green_200));
        stepview.setStepViewUnComplectedTextColor(ContextCompat.getColor(Getdata.this, R.color.grey_80));
        stepview.setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_taeed));
        stepview.setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_load_gray));
        stepview.setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(Getdata.this, R.drawable.ic_load));


        // Every listener shares one class and is told apart by an integer code: 7–8 for the gender
        // images, 9–15 for the page-forward buttons, 0 for the extra-data text and 1–5 for the
        // activity rows.
        manImage.setOnClickListener(new GetdataClickListener(this, 7));
        womanImage.setOnClickListener(new GetdataClickListener(this, 8));
        nextGenderButton.setOnClickListener(new GetdataClickListener(this, 9));
        nextNameButton.setOnClickListener(new GetdataClickListener(this, 10));
        nextAgeButton.setOnClickListener(new GetdataClickListener(this, 11));
        nextWeightButton.setOnClickListener(new GetdataClickListener(this, 12));
        nextHeightButton.setOnClickListener(new GetdataClickListener(this, 13));
        nextActivityButton.setOnClickListener(new GetdataClickListener(this, 14));
        nextFinalButton.setOnClickListener(new GetdataClickListener(this, 15));
        moreDataText.setOnClickListener(new GetdataClickListener(this, 0));
        middleLayout.setOnClickListener(new GetdataClickListener(this, 1));
        veryWeakLayout.setOnClickListener(new GetdataClickListener(this, 2));
        weakLayout.setOnClickListener(new GetdataClickListener(this, 3));
        strongLayout.setOnClickListener(new GetdataClickListener(this, 4));
        veryStrongLayout.setOnClickListener(new GetdataClickListener(this, 5));

        // Load existing user data if available
        loadUserProfile();
    }

    /**
     * Runs whenever the screen loses focus, including when the app goes to the background, not
     * only when the user finishes the form.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (shouldClearToken) {
            // Empties the "token" preferences and then writes a null "token" and an empty
            // "tokenp", so later reads of "tokenp", for example in decryptWithToken, find an empty
            // value.
            SharedPreferences sharedPreferencesBackground = getSharedPreferences("token", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorCleaner = sharedPreferencesBackground.edit();
            editorCleaner.clear();
            editorCleaner.putString("token", null);
            editorCleaner.putString("tokenp", "");
            editorCleaner.apply();

            // Runs together with the token wipe, so the active table is cleared on every pause
            // until saveUserData sets shouldClearToken to false.
            dbHelper.clearActiveTable();
        }
    }
}
