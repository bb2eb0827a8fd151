/*
 * Binds the step counter screen, gives each control a ValviRenClickListener with its own numeric
 * code, and picks the profile whose userSelected flag is 1. It restores the sensitivity level from
 * preferences and highlights it. refreshView rereads the "valviren" preferences and turns steps
 * into distance and calories with that profile's weight. It runs at creation and again on every
 * resume, so counts stored while the screen was away appear when it returns. The click listeners
 * reach back into the public fields to read inputs and switch pages.
 */
package com.example.jazireh.ValviRen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.RequestForImageClassCallback;
import com.example.jazireh.Class.RequestForImagesClass;
import com.example.jazireh.R;

import java.util.List;

import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.listeners.BaseActivity;
import app.valviren.StepCounterState;
import app.valviren.ValviRenClickListener;
import model.UserProfile;

/**
 * Step counter screen. The main page shows the steps ValvirenService stored in the "valviren"
 * preferences (userVal), the goal and the calories they burned, which can be added to the day's
 * exercise; the settings page holds the stride length, the goal, the counting mode and the
 * sensitivity of the accelerometer mode. Every control is served by ValviRenClickListener.
 */
public class ValviRenActivity extends BaseActivity implements RequestForImageClassCallback {
    /**
     * Reassigned by both onCreate and refreshView; both open the same "valviren" preferences.
     */
    public SharedPreferences prefs;
    public LinearLayout mainLayout, settingLayout, editLayout, dialogMainLayout;
    public EditText editText, settingEditText, goalEditText;
    public TextView stepText, goalText, calorieText, notesText, dialogExplainText;
    public TextView veryLowText, lowText, mediumText, highText, veryHighText;
    public ImageView settingImage, backImage, bannerImage, bannerCloseImage;
    /**
     * Loads the banner into bannerImage and gives bannerCloseImage its role, reporting back
     * through response.
     */
    public RequestForImagesClass imageRequester;
    // Calories the shown steps burned; ValviRenClickListener 21 adds them to the day.
    public float sensitivityFactor;
    public CalorieDbHelper settingsStore;
    /**
     * Kept as a fresh profile when no stored user is selected. Its weight is then not above 0, so
     * refreshView falls back to 70 kg.
     */
    public UserProfile selectedExercise = new UserProfile();
    public final PersianCalendar calendar = new PersianCalendar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valviren);

        mainLayout = findViewById(R.id.ln_valviren_main);
        settingLayout = findViewById(R.id.ln_valviren_setting);
        editLayout = findViewById(R.id.ln_valviren_edit);
        dialogMainLayout = findViewById(R.id.ln_valviren_type);
        editText = findViewById(R.id.edt_valviren_step);
        settingEditText = findViewById(R.id.edt_valviren_leanth);
        goalEditText = findViewById(R.id.edt_valviren_goal);
        stepText = findViewById(R.id.txt_valviren_step);
        goalText = findViewById(R.id.txt_valviren_goal);
        calorieText = findViewById(R.id.txt_valviren_calorie);
        notesText = findViewById(R.id.txt_valviren_notes);
        dialogExplainText = findViewById(R.id.txt_valviren_explain);
        veryLowText = findViewById(R.id.txt_valviren_veryLow);
        lowText = findViewById(R.id.txt_valviren_low);
        mediumText = findViewById(R.id.txt_valviren_medium);
        highText = findViewById(R.id.txt_valviren_high);
        veryHighText = findViewById(R.id.txt_valviren_veryHigh);
        settingImage = findViewById(R.id.img_valviren_setting);
        backImage = findViewById(R.id.img_valviren_back);
        bannerImage = findViewById(R.id.img_valviren_banner);
        bannerCloseImage = findViewById(R.id.img_valviren_banner_close);

        // Handed to the click listeners through the public field; this class never reads it.
        settingsStore = new CalorieDbHelper(this, 1);
        List<UserProfile> users = new DatabaseHelper(this, 1).getUserRecords();
        // Each user with userSelected == 1 replaces the previous one, so when several are flagged
        // the last one in the list wins.
        for (UserProfile user : users) {
            if (user.userSelected == 1) selectedExercise = user;
        }
        imageRequester = new RequestForImagesClass(this, "valviren", bannerImage, bannerCloseImage, this);

        // The code passed to each listener picks what it does; the main edit buttons are 0 to 2,
        // the saves 3 and 4, the sensitivity levels 6 to 9 and 11, and the mode choices 15 to 17.
        findViewById(R.id.txt_valviren_edit).setOnClickListener(new ValviRenClickListener(this, 0));
        findViewById(R.id.txt_valviren_edit_cancel).setOnClickListener(new ValviRenClickListener(this, 1));
        findViewById(R.id.txt_valviren_edit_save).setOnClickListener(new ValviRenClickListener(this, 2));
        findViewById(R.id.txt_valviren_leanth_save).setOnClickListener(new ValviRenClickListener(this, 3));
        findViewById(R.id.txt_valviren_goal_save).setOnClickListener(new ValviRenClickListener(this, 4));
        veryLowText.setOnClickListener(new ValviRenClickListener(this, 6));
        lowText.setOnClickListener(new ValviRenClickListener(this, 7));
        mediumText.setOnClickListener(new ValviRenClickListener(this, 8));
        highText.setOnClickListener(new ValviRenClickListener(this, 9));
        findViewById(R.id.txt_valviren_help).setOnClickListener(new ValviRenClickListener(this, 10));
        veryHighText.setOnClickListener(new ValviRenClickListener(this, 11));
        backImage.setOnClickListener(new ValviRenClickListener(this, 12));
        bannerImage.setOnClickListener(new ValviRenClickListener(this, 13));
        bannerCloseImage.setOnClickListener(new ValviRenClickListener(this, 14));
        findViewById(R.id.txt_valviren_type_stepcount).setOnClickListener(new ValviRenClickListener(this, 15));
        findViewById(R.id.txt_valviren_type_detector).setOnClickListener(new ValviRenClickListener(this, 16));
        findViewById(R.id.txt_valviren_type_acc).setOnClickListener(new ValviRenClickListener(this, 17));
        findViewById(R.id.txt_valviren_type_explain).setOnClickListener(new ValviRenClickListener(this, 19));
        findViewById(R.id.txt_valviren_reset).setOnClickListener(new ValviRenClickListener(this, 20));
        findViewById(R.id.txt_valviren_add_calorie).setOnClickListener(new ValviRenClickListener(this, 21));
        settingImage.setOnClickListener(new ValviRenClickListener(this, 22));

        // Always opens on the main page, whatever page was open before.
        setVisibleScreen(this, "main");
        prefs = getSharedPreferences("valviren", MODE_PRIVATE);
        // A stored "sensitiv" replaces the shared static value. If none is stored, the current
        // static value is kept, because it is passed as the default.
        StepCounterState.sensitivity = prefs.getInt("sensitiv", (int) StepCounterState.sensitivity);
        int sensitivity = (int) StepCounterState.sensitivity;
        // Maps the stored level to its label: 400 very low, 200 low, 50 high, 20 very high. Any
        // other value, such as 100, highlights medium.
        highlightSensitivity(sensitivity == 400 ? veryLowText : sensitivity == 200 ? lowText
                : sensitivity == 50 ? highText : sensitivity == 20 ? veryHighText : mediumText);
        refreshView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the stored counts so steps stored while the screen was in the background are
        // shown on return.
        refreshView();
    }

    /** Shows the "main" page or the "setting" page. */
    public static void setVisibleScreen(ValviRenActivity activity, String screen) {
        // Any value other than "setting", not only "main", shows the main page.
        boolean setting = screen.equals("setting");
        activity.settingLayout.setVisibility(setting ? View.VISIBLE : View.GONE);
        activity.mainLayout.setVisibility(setting ? View.GONE : View.VISIBLE);
    }

    /** Marks the chosen sensitivity and clears the other four. */
    public final void highlightSensitivity(TextView selected) {
        TextView[] all = {veryLowText, lowText, mediumText, highText, veryHighText};
        for (TextView text : all) {
            // All five labels are reset to grey first, so exactly one stays green after each call.
            text.setBackgroundColor(getResources().getColor(R.color.grey_200));
        }
        selected.setBackgroundColor(getResources().getColor(R.color.green_500));
    }

    /**
     * Shows the stored steps and goal and works out the calories: the distance is the steps times
     * the stride ("leanth", cm, 70 by default) and walking burns about 1 kcal per kg per km.
     */
    public final void refreshView() {
        prefs = getSharedPreferences("valviren", MODE_PRIVATE);
        int steps = prefs.getInt("userVal", 0);
        // The goal defaults to 10000 steps when none is stored.
        int goal = prefs.getInt("ghadam", 10000);
        int stride = prefs.getInt("leanth", 70);
        // A weight of 0 or below, as in a default profile, is replaced by 70 kg.
        float weight = selectedExercise.weight > 0 ? selectedExercise.weight : 70f;
        // Steps times stride in cm divided by 100000 gives km, and km times kg gives kcal. For
        // example, 10000 steps at 70 cm is 7 km, and 7 km at 70 kg is 490 kcal. Math.round yields
        // a whole number, so the float never shows a fraction beyond ".0".
        sensitivityFactor = Math.round(steps * stride / 100000f * weight);
        stepText.setText(" " + steps + " قدم ");
        goalText.setText("هدف : " + goal + " قدم");
        calorieText.setText(sensitivityFactor + " کالری");
    }

    /**
     * The banner request's result is ignored on this screen.
     */
    @Override
    public void response(boolean a) {
    }
}
