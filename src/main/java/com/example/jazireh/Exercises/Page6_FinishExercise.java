/*
 * Summarises a finished workout from the intent extras, finds the selected profile that the
 * calories are saved for, and wires three action cards to FinishExerciseClickListener. The
 * reminder takes two calls: showWorkoutNotifDialog lets the user pick a time, which goes to
 * DialogActionListener with mode 1, and scheduleWorkoutNotif reads a stored time from the
 * "notification" preferences and passes it to CallNotification.
 */
package com.example.jazireh.Exercises;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.jazireh.Class.CallNotification;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.adapters.FinishExerciseClickListener;
import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.dialog.actions.DialogActionListener;
import app.listeners.BaseActivity;
import model.UserProfile;

/**
 * The end of a guided workout: shows the session's time and calories, adds them to the day as a
 * gym workout, shares the app and sets the daily gym reminder. Page5_DoExercise opens it with the
 * extras "time" (the stopwatch text, "ss : mm : hh"), "calory", "lastId" and "maxSize".
 */
public class Page6_FinishExercise extends BaseActivity {
    public PersianCalendar calendar;
    /**
     * Stays "" when the intent carries no time.
     */
    public String time = "";
    public float calory = 0;
    /**
     * Stays 0 until a profile with userSelected 1 is found, and remains 0 when none is selected.
     */
    public int selectedId = 0;
    public CalorieDbHelper settingsStore;
    /**
     * The last reminder sheet shown; each call to showWorkoutNotifDialog replaces it.
     */
    public BottomSheetDialog notifDialog;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page6_finish_exercise);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));

        calendar = new PersianCalendar();
        settingsStore = new CalorieDbHelper(this, 1);
        if (getIntent().getStringExtra("time") != null) {
            time = getIntent().getStringExtra("time");
        }
        calory = getIntent().getFloatExtra("calory", 0);

        // The calories are saved for the selected profile.
        List<UserProfile> users = new DatabaseHelper(this, 1).getUserRecords();
        // The first selected profile wins, and later profiles are not looked at.
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).userSelected == 1) {
                selectedId = users.get(i).id;
                break;
            }
        }

        ((TextView) findViewById(R.id.txt_page6_time)).setText(time);
        ((TextView) findViewById(R.id.txt_page6_calory)).setText(Math.round(calory) + " کالری");
        ((TextView) findViewById(R.id.txt_page6_count)).setText(getIntent().getIntExtra("lastId", 0) + " / " + getIntent().getIntExtra("maxSize", 0));

        // Kinds 0, 1 and 2 go to the add-calorie, share and reminder cards, in that order.
        findViewById(R.id.cv_page6_addCalory).setOnClickListener(new FinishExerciseClickListener(this, 0));
        findViewById(R.id.cv_page6_share).setOnClickListener(new FinishExerciseClickListener(this, 1));
        findViewById(R.id.cv_page6_notif).setOnClickListener(new FinishExerciseClickListener(this, 2));
    }

    /** The bottom sheet that picks the hour and minute of the daily gym reminder. */
    public void showWorkoutNotifDialog() {
        notifDialog = new BottomSheetDialog(this, R.style.DialogStyleHadaf);
        // Inflated without a parent, so the bottom sheet supplies the container; that container's
        // background is cleared to transparent right after setContentView, once the container
        // exists.
        View views = getLayoutInflater().inflate(R.layout.bottom_sheet_workout_notification, null);
        notifDialog.setContentView(views);
        ((View) views.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        NumberPicker hourPicker = views.findViewById(R.id.np_bottom_sheet_notif_hour);
        NumberPicker minutePicker = views.findViewById(R.id.np_bottom_sheet_notif_minute);
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        // The hour starts at the current hour of the device clock and the minute at 0, and both
        // wheels wrap around at their ends.
        hourPicker.setValue(c.get(Calendar.HOUR_OF_DAY));
        hourPicker.setWrapSelectorWheel(true);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(0);
        minutePicker.setWrapSelectorWheel(true);

        // Save passes both pickers to DialogActionListener with mode 1, while close uses
        // FinishExerciseClickListener with kind 3.
        views.findViewById(R.id.txt_bottom_sheet_workout_notif_save).setOnClickListener(new DialogActionListener(this, hourPicker, minutePicker, 1));
        views.findViewById(R.id.txt_bottom_sheet_workout_notif_close).setOnClickListener(new FinishExerciseClickListener(this, 3));
        notifDialog.show();
    }

    /** Arms the gym reminder at the stored "hour:minute" while it is enabled. */
    public void scheduleWorkoutNotif() {
        prefs = getSharedPreferences("notification", MODE_PRIVATE);
        String stored = prefs.getString("timeOfWorkoutNotif", "");
        // Nothing is armed when "notif_2" is off or no time has been stored; an absent "notif_2"
        // counts as on.
        if (prefs.getBoolean("notif_2", true) && !stored.isEmpty()) {
            // The stored value must be two integers joined by ":", so "7:30" arms workoutNotif(7,
            // 30); any other form throws from the array indexing or from parseInt.
            String[] parts = stored.split(":");
            new CallNotification(this).workoutNotif(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        }
    }
}
