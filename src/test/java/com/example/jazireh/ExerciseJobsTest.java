/*
 * Drives the exercise, challenge, drug and diabetes screens through Robolectric and checks what
 * they save or start. It reads rows of the calorie table through burned(), fitness days through
 * TrackerDbHelper, shared preferences, scheduled alarms, and the next started activity through
 * next(). seedUser runs before each test so every screen finds a selected profile with id 1. The
 * seed helpers write catalogue rows as the screens read them. Timers move forward with idle(),
 * which advances the main looper's clock. List rows are reached with row(), which lays a
 * RecyclerView out first so its view holders exist.
 */
package com.example.jazireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.DrugsDb1.DrugYadavari;
import com.example.jazireh.DrugsDb1.DrugsBroadcastReciever;
import com.example.jazireh.DrugsDb1.Drugsdb1;
import com.example.jazireh.DrugsDb1.InDrugsdb1;
import com.example.jazireh.Exercises.Adjust_Exercises;
import com.example.jazireh.Exercises.Kids_doExercises;
import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Exercises.Page5_DoExercise;
import com.example.jazireh.Exercises.Page6_FinishExercise;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Tordevik.TordevikActivity;
import com.example.jazireh.WorkOut.Workout;
import com.example.jazireh.challenges.Challenge;
import com.example.jazireh.challenges.Challenge_Result;
import com.example.jazireh.challenges.Hold_Breath;
import com.example.jazireh.challenges.Plank;
import com.example.jazireh.challenges.Push_up;

import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.drugs.ui.DrugRecord;
import app.tordevik.handlers.BackupSummary;
import app.tordevik.handlers.TrackerDbHelper;
import model.DayItem;
import model.ExerciseRecord;
import model.MaleExercise;
import model.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Jobs E1-E11 (activity logger, plans, day list, adjuster, player, finish screen, kids, challenges)
 * and D6-D7 (drug reminder, diabetes tracker), then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The selected profile a past onboarding left: id 1, 70 kg, weight band 2. */
    @Before
    public void seedUser() {
        // The screens' sounds (ding, sot, ticktock, alarm) play through Robolectric's player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Only these fields are set; the rest keep their defaults. The logger's kcal figures
        // depend on weight band reng 2.
        UserProfile user = new UserProfile();
        user.id = 1;
        user.name = "u";
        user.weight = 70;
        user.userSelected = 1;
        user.reng = 2;
        new DatabaseHelper(app, 1).insertUserProfile(user);
        // The tests never start MainActivity, so its static currentDate is set here to today's
        // short Shamsi date.
        MainActivity.currentDate = new PersianCalendar().getCurrentShamsiShort();
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every callback that falls
     * due, which is how the countdowns tick.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * A RecyclerView binds no rows until it is measured and laid out. Before that,
     * findViewHolderForAdapterPosition returns null and itemView would throw. 1080×1920 leaves
     * room for the first rows.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Pops the next activity the screen started, or null when it started none.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A fitness_table day as the catalogue download leaves it. */
    private void seedDay(int id, int level, int day, String exercises, String amounts) {
        // The exercise count comes from the dash-separated id list: "1-4-7" gives 3 and "1" gives
        // 1. amounts holds one value per exercise in the same order.
        DayItem item = new DayItem();
        item.id = id;
        item.type = 0;
        item.dayId = day;
        item.levelId = level;
        item.numberWorkout = exercises.split("-").length;
        item.timeWorkout = 5;
        item.workoutId = exercises;
        item.amountId = amounts;
        item.timeOrCount = "0";
        new TrackerDbHelper(app, 6).insertFitness(item);
    }

    /** A man_img exercise: timed, 0.5 kcal a second. */
    private void seedExercise(int id) {
        // The player test relies on this rate: a 3 s exercise at 0.5 kcal a second yields 1.5
        // kcal.
        MaleExercise exercise = new MaleExercise();
        exercise.id = id;
        exercise.name = "plank";
        exercise.description = "پلانک";
        exercise.timerCounter = 0;
        exercise.gift = "";
        exercise.calories = 0.5f;
        new TrackerDbHelper(app, 5).insertManImg(exercise);
    }

    /**
     * Exercise rows are expected in user_calori_table with foodname 'khali'. Their workout name,
     * energy and user id are what the tests compare.
     */
    private Cursor burned() {
        return new CalorieDbHelper(app, 1).getReadableDatabase()
                .rawQuery("SELECT workoutname, energy, userid FROM user_calori_table WHERE foodname = 'khali'", null);
    }

    // ---- one test a job ----

    @Test
    public void activityLoggerSavesBurnedCaloriesForTheMinutesEntered() {
        // Taps the walking category, picks its first activity and saves 30 minutes.
        Workout activity = Robolectric.buildActivity(Workout.class).setup().get();
        activity.walkLayout.performClick();
        row(activity.workoutList, 0).performClick();
        activity.durationInput.setText("30");
        activity.saveButton.performClick();

        Cursor cursor = burned();
        assertTrue(cursor.moveToFirst());
        assertEquals("پیاده روی", cursor.getString(0));
        // Walking burns 220 kcal an hour in weight band 2: 30 minutes burn 110.
        assertEquals(-110f, cursor.getFloat(1), 0.01f);
        // The row belongs to profile 1, the user chosen in seedUser.
        assertEquals(1, cursor.getInt(2));
    }

    @Test
    public void ownActivityIsSavedAndListedUnderMyActivities() {
        Workout activity = Robolectric.buildActivity(Workout.class).setup().get();
        activity.addLayout.performClick();
        activity.distanceInput.setText("یوگا");
        activity.speedInput.setText("200");
        activity.repsInput.setText("0");
        activity.setsInput.setText("250");
        activity.weightInput.setText("0");
        activity.noteInput.setText("0");
        activity.intensitySpinner.setSelection(1);
        activity.confirmButton.performClick();

        // A confirmed entry is expected to close the picker and leave a single item in the search
        // suggestions.
        assertFalse(activity.endPicker.isShowing());
        assertEquals(1, ((AutoCompleteTextView) activity.searchInput).getAdapter().getCount());
        activity.myWorkoutLayout.performClick();
        assertEquals(1, activity.filteredWorkouts.size());
        assertEquals("یوگا", activity.filteredWorkouts.get(0).name);
        // Spinner selection 1 is expected to be stored as category "2".
        assertEquals("2", activity.filteredWorkouts.get(0).category);
        // An empty or "0" band falls back to the general kcal an hour.
        assertEquals("200", activity.filteredWorkouts.get(0).range1);
        // speedInput's 200 and setsInput's 250 are expected to land in range1 and range2, while
        // the zero fields fall back as the comment above says.
        assertEquals("250", activity.filteredWorkouts.get(0).range2);
    }

    @Test
    public void heartLikesAnActivityForTheLikedList() {
        Workout activity = Robolectric.buildActivity(Workout.class).setup().get();
        activity.runLayout.performClick();
        // The heart icon is inside the row, so the row is laid out first and the icon is clicked
        // rather than the row.
        row(activity.workoutList, 0).findViewById(R.id.img_recy_workout_heart).performClick();
        activity.heartLayout.performClick();
        // The liked list is expected to hold only the hearted running activity.
        assertEquals(1, activity.filteredWorkouts.size());
        assertEquals("دویدن", activity.filteredWorkouts.get(0).name);
    }

    @Test
    public void planScreenOpensTheDayTapped() {
        // Two days of level 1, neither completed, so the progress reads "0 %".
        seedDay(1, 1, 1, "1", "20");
        seedDay(2, 1, 2, "1", "20");
        Intent start = new Intent(app, Page3_WorkOutPeriod.class)
                .putExtra("Type", "man").putExtra("lvl", "1").putExtra("name", "full body");
        Page3_WorkOutPeriod activity = Robolectric.buildActivity(Page3_WorkOutPeriod.class, start).setup().get();

        assertEquals("0 %", activity.percentText.getText().toString());
        activity.day1Text.performClick();
        // A tap on day 1 is expected to open the day list with the day number and the plan type as
        // extras.
        Intent day = next(activity);
        assertEquals(Page4_Day_Exercises.class.getName(), day.getComponent().getClassName());
        assertEquals("1", day.getStringExtra("Day"));
        assertEquals("man", day.getStringExtra("Type"));
    }

    @Test
    public void playerCountsDownAndFinishesIntoTheScreenThatAddsTheCalories() {
        seedExercise(1);
        // Day 7 holds exercise 1 with an amount of 3, so the player runs a single 3 s exercise.
        seedDay(7, 1, 1, "1", "3");
        Intent start = new Intent(app, Page5_DoExercise.class)
                .putExtra("Type", "man").putExtra("dayid", "7").putExtra("lvl_man", "1");
        ActivityController<Page5_DoExercise> controller = Robolectric.buildActivity(Page5_DoExercise.class, start).setup();
        Page5_DoExercise player = controller.get();
        assertEquals(View.VISIBLE, player.layer1.getVisibility());

        // 25 s of preview, then the 3 s exercise; leaving the player stops its timers.
        for (int second = 0; second < 40 && shadowOf(player).peekNextStartedActivity() == null; second++) {
            idle(1);
        }
        // The countdown stops with the last exercise; a tick past it would read beyond the list.
        idle(2);
        // The finish screen's intent was already recorded when it started. Pausing and stopping
        // only ends the player's timers before the intent is read.
        controller.pause().stop();
        Intent finish = next(player);
        assertEquals(Page6_FinishExercise.class.getName(), finish.getComponent().getClassName());
        // 3 s × 0.5 kcal a second = 1.5 kcal is passed on as "calory".
        assertEquals(1.5f, finish.getFloatExtra("calory", 0), 0.001f);
        ArrayList days = new TrackerDbHelper(app, 6).getFitnessByLevel(1);
        // Finishing the day's only exercise is expected to mark day 7, the first row of level 1,
        // as 100 complete.
        assertEquals(100, ((DayItem) days.get(0)).complete);

        Page6_FinishExercise done = Robolectric.buildActivity(Page6_FinishExercise.class, finish).setup().get();
        // The add button stores the passed calories as a negative row and returns to MainActivity.
        done.findViewById(R.id.cv_page6_addCalory).performClick();
        Cursor cursor = burned();
        assertTrue(cursor.moveToFirst());
        // The finish screen's row is expected to carry this workout name. The back-out test below
        // expects a different one.
        assertEquals("تمرین در باشگاه جزیره", cursor.getString(0));
        assertEquals(-1.5f, cursor.getFloat(1), 0.001f);
        assertEquals(MainActivity.class.getName(), next(done).getComponent().getClassName());
    }

    @Test
    public void thirtyDayProgramOpensTheDayTapped() {
        seedDay(41, 14, 1, "1", "20");
        seedDay(42, 14, 2, "1", "20");
        Intent start = new Intent(app, Page3_WorkoutWomenPeriod.class)
                .putExtra("Type", "man").putExtra("Day", "1").putExtra("lvl", "14").putExtra("name", "عضله سازی");
        Page3_WorkoutWomenPeriod activity = Robolectric.buildActivity(Page3_WorkoutWomenPeriod.class, start).setup().get();
        activity.day1Text.performClick();
        Intent day = next(activity);
        assertEquals(Page4_Day_Exercises.class.getName(), day.getComponent().getClassName());
        // The 30-day screen passes its level through as "lvl" with the tapped day number.
        assertEquals("14", day.getStringExtra("lvl"));
        assertEquals("1", day.getStringExtra("Day"));
    }

    @Test
    public void aCompletedDayUnlocksTheNextAndCountsInThePercent() {
        seedDay(1, 1, 1, "1", "20");
        seedDay(2, 1, 2, "1", "20");
        // Marks day id 1 as done, before the screen reads the days.
        new TrackerDbHelper(app, 6).markFitnessComplete(1);
        Intent start = new Intent(app, Page3_WorkOutPeriod.class)
                .putExtra("Type", "man").putExtra("lvl", "1").putExtra("name", "full body");
        Page3_WorkOutPeriod activity = Robolectric.buildActivity(Page3_WorkOutPeriod.class, start).setup().get();
        // One of 28 days: 3.57 % shows truncated.
        assertEquals("3 %", activity.percentText.getText().toString());
        // A finished day 1 is expected to unlock day 2 only; day 3 stays locked.
        assertTrue(activity.day2Text.isClickable());
        assertFalse(activity.day3Text.isClickable());
    }

    @Test
    public void leavingThePlayerCanCountTheCaloriesSoFar() {
        seedExercise(1);
        seedDay(7, 1, 1, "1", "3");
        Intent start = new Intent(app, Page5_DoExercise.class)
                .putExtra("Type", "man").putExtra("dayid", "7").putExtra("lvl_man", "1");
        Page5_DoExercise player = Robolectric.buildActivity(Page5_DoExercise.class, start).setup().get();
        // Five seconds into the preview, back asks for confirmation before leaving.
        idle(5);
        player.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The no button is expected to still save a calorie row for the time so far and close the
        // player.
        confirm.findViewById(R.id.btn_dialog_confirm_no).performClick();

        Cursor cursor = burned();
        assertTrue(cursor.moveToFirst());
        assertEquals("تمرین در باشگاه آفتاب", cursor.getString(0));
        assertTrue(player.isFinishing());
    }

    @Test
    public void adjusterSavesTheCurrentLevelPlusTheChosenStep() {
        // Starts at level 5 for the man plan.
        Intent start = new Intent(app, Adjust_Exercises.class)
                .putExtra("Type", "man").putExtra("lvl", "5").putExtra("Day", "1");
        Adjust_Exercises activity = Robolectric.buildActivity(Adjust_Exercises.class, start).setup().get();
        // Choosing textLevel3 and saving is expected to store 5 + 1 = 6 under the "lvl" prefs.
        activity.textLevel3.performClick();
        activity.textZakhire.performClick();
        // Saving finishes the screen only after a delay, so six seconds are idled before the
        // check.
        idle(6);
        assertEquals(6, app.getSharedPreferences("lvl", Context.MODE_PRIVATE).getInt("lvl", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void kidsExerciseRunsItsFortySecondTimer() {
        // One kids exercise at level 1. The "easy" screen is expected to load exactly this one.
        ExerciseRecord record = new ExerciseRecord();
        record.id = 1;
        record.name = "پرش";
        record.level = 1;
        record.img = "jump";
        new TrackerDbHelper(app, 4).insertKid(record);
        Intent start = new Intent(app, Kids_doExercises.class).putExtra("type", "easy");
        Kids_doExercises activity = Robolectric.buildActivity(Kids_doExercises.class, start).setup().get();
        assertEquals(1, activity.exercises.size());

        activity.cardStart.performClick();
        idle(10);
        // Ten seconds into the 40 s timer, the exact count depends on when the first tick fell, so
        // only the window 26 to 39 is checked.
        assertTrue(activity.secondsLeft < 40 && activity.secondsLeft > 25);
    }

    @Test
    public void pushUpChallengeEndsOnTheResultAndKeepsTheBestCount() {
        Push_up activity = Robolectric.buildActivity(Push_up.class).setup().get();
        // The first startView click starts the challenge, each countCard click counts one push-up,
        // and the second startView click ends it.
        activity.startView.performClick();
        activity.countCard.performClick();
        activity.countCard.performClick();
        activity.countCard.performClick();
        activity.startView.performClick();

        Intent result = next(activity);
        assertEquals(Challenge_Result.class.getName(), result.getComponent().getClassName());
        assertEquals("3", result.getStringExtra("str_record"));
        // A fresh Challenge screen reads the saved best and is expected to show 3.
        Challenge hub = Robolectric.buildActivity(Challenge.class).setup().get();
        assertEquals("3", hub.pushUpRecordView.getText().toString());
    }

    @Test
    public void drugFoundByNameOpensItsDetail() throws InterruptedException {
        Drugsdb1 activity = Robolectric.buildActivity(Drugsdb1.class).setup().get();
        // The drugs load on a thread, which then posts the list and the suggestions.
        for (int i = 0; i < 500 && activity.searchInput.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 48 drugs are expected in the suggestions before any text is typed.
        assertEquals(48, activity.searchInput.getAdapter().getCount());
        activity.searchInput.setText("Sample drug 5");
        // The listener is called directly with null views and position 0, the first suggestion
        // after filtering. The detail is expected to open with code "5".
        activity.searchInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Intent detail = next(activity);
        assertEquals(InDrugsdb1.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("Cod"));
    }

    @Test
    public void drugListSaveWithALastDoseOlderThanTheIntervalStoresNoReminder() throws InterruptedException {
        Drugsdb1 activity = Robolectric.buildActivity(Drugsdb1.class).setup().get();
        for (int i = 0; i < 500 && activity.recyclerView.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The alarm icon in the first row opens its reminder fields. The row is fetched again
        // after the click, before the fields are filled.
        row(activity.recyclerView, 0).findViewById(R.id.img_recyDrugsdb1_alarm).performClick();
        View item = row(activity.recyclerView, 0);
        ((EditText) item.findViewById(R.id.edt_recyDrugsdb1_saateghors)).setText("6");
        ((EditText) item.findViewById(R.id.edt_recyDrugsdb1_saateghorsLastUse)).setText("9");
        item.findViewById(R.id.cv_recy_Drugsdb1_sabt).performClick();
        assertEquals(View.GONE, item.findViewById(R.id.img_rvDrugs_alarm).getVisibility());
        // Reloading from the database checks the stored flag, not just what the row shows.
        activity.loadDrugs();
        assertEquals("0", ((DrugRecord) activity.drugs.get(0)).alarmFlag.trim());
    }

    @Test
    public void drugReminderArmsAnAlarmWhoseReceiverOpensTheAlarmScreen() {
        Intent start = new Intent(app, InDrugsdb1.class).putExtra("Cod", "1");
        InDrugsdb1 activity = Robolectric.buildActivity(InDrugsdb1.class, start).setup().get();
        activity.alarmIcon.performClick();
        // Interval 8 hours, last dose 0 hours ago, so the alarm is due about 8 hours from now.
        activity.takingTimeText.setText("8");
        activity.lastUseText.setText("0");
        activity.registerCard.performClick();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        long eightHours = 8 * 3600000L;
        // One minute of slack covers the time that passed between scheduling and this check.
        assertTrue(Math.abs(alarm.triggerAtTime - System.currentTimeMillis() - eightHours) < 60000);

        // The receiver is called by hand with the intent saved in the alarm's PendingIntent, the
        // same intent the alarm would deliver.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new DrugsBroadcastReciever().onReceive(app, fired);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DrugYadavari.class.getName(), opened.getComponent().getClassName());
        // The alarm screen is expected to receive the drug's code as "id".
        assertEquals("1", opened.getStringExtra("id"));
    }

    @Test
    public void bloodSugarEntryIsSavedForTheSelectedUser() {
        TordevikActivity activity = Robolectric.buildActivity(TordevikActivity.class).setup().get();
        // 120 lies inside the accepted range, so the button opens the date-and-time dialog. Its
        // save button writes the entry.
        activity.edt_kCalori.setText("120");
        activity.btn_blood_test.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cv_dialog_dateAndTime_sabt).performClick();

        ArrayList entries = new TrackerDbHelper(app, 0).getTordevikByUser(1);
        assertEquals(1, entries.size());
        assertEquals("khon", ((BackupSummary) entries.get(0)).type);
        assertEquals(120, ((BackupSummary) entries.get(0)).khonValue);
        // With a single reading, the shown average equals that reading.
        assertEquals("120", activity.txt_suger_aveage.getText().toString());
    }

    // ---- rules and branches ----

    @Test
    public void finishScreenCountsHoursAndMinutesOfTheStopwatchText() {
        Intent start = new Intent(app, Page6_FinishExercise.class)
                .putExtra("time", "40 : 30 : 01").putExtra("calory", 200f);
        Page6_FinishExercise done = Robolectric.buildActivity(Page6_FinishExercise.class, start).setup().get();
        done.findViewById(R.id.cv_page6_addCalory).performClick();
        Cursor cursor = new CalorieDbHelper(app, 1).getReadableDatabase()
                .rawQuery("SELECT workoutperiod FROM user_calori_table WHERE foodname = 'khali'", null);
        assertTrue(cursor.moveToFirst());
        // 90 minutes matches 01 × 60 + 30 from the last two fields; the leading 40 is not counted.
        assertEquals(90f, cursor.getFloat(0), 0.01f);
    }

    @Test
    public void dayListWithoutCatalogueRowsShowsNoExercises() {
        Intent start = new Intent(app, Page4_Day_Exercises.class)
                .putExtra("Type", "man").putExtra("lvl", "11").putExtra("Day", "1");
        Page4_Day_Exercises activity = Robolectric.buildActivity(Page4_Day_Exercises.class, start).setup().get();
        // No fitness rows are seeded for level 11, so the list is empty. The start button is then
        // expected to open nothing.
        assertEquals(0, activity.adapterItems.size());
        activity.startButton.performClick();
        assertNull(next(activity));
    }

    @Test
    public void womenStretchDayListsItsExercisesFromTheShippedCatalogue() {
        Intent start = new Intent(app, Page4_Day_Exercises.class)
                .putExtra("Type", "woman").putExtra("lvl_zan", "5").putExtra("Day", "1");
        Page4_Day_Exercises activity = Robolectric.buildActivity(Page4_Day_Exercises.class, start).setup().get();
        // Nothing is seeded here. The 16 exercises of women's level 5, day 1 come from the
        // catalogue shipped with the app.
        assertEquals(16, activity.adapterItems.size());
        activity.startButton.performClick();
        Intent player = next(activity);
        assertEquals(Page5_DoExercise.class.getName(), player.getComponent().getClassName());
        // The player receives the catalogue row's id as "dayid".
        assertEquals("1", player.getStringExtra("dayid"));
    }

    @Test
    public void holdBreathKeepsOnlyALongerHoldAsTheBestRecord() {
        SharedPreferences prefs = app.getSharedPreferences("challenge", Context.MODE_PRIVATE);
        // A stored best of 5 seconds, kept both as text and as seconds.
        prefs.edit().putString("best_record_strHold", "00:05").putInt("best_record_intHold", 5).commit();
        Hold_Breath activity = Robolectric.buildActivity(Hold_Breath.class).setup().get();
        View area = activity.findViewById(R.id.ln_breath);

        long now = SystemClock.uptimeMillis();
        // The press starts the hold, and the idled seconds are how long it lasts. The events' own
        // timestamps are the same for press and release.
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(3);
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // A 3 s hold is shorter than the 5 s best, so the best stays 5 while the result still
        // shows 00:03.
        assertEquals(5, prefs.getInt("best_record_intHold", 0));
        Intent result = next(activity);
        assertEquals(Challenge_Result.class.getName(), result.getComponent().getClassName());
        assertEquals("00:03", result.getStringExtra("str_record"));

        // A second, 9 s hold on the same screen beats 5 and is expected to replace the best.
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(9);
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(prefs.getInt("best_record_intHold", 0) > 5);
    }

    @Test
    public void plankCountsDownFromThreeAndItsStopOpensTheResult() {
        Plank activity = Robolectric.buildActivity(Plank.class).setup().get();
        activity.startButton.performClick();
        idle(2);
        // Two idled seconds after start, the countdown is expected to read "2".
        assertEquals("2", activity.timeView.getText().toString());
        activity.startButton.performClick();
        // The second click stops the plank and opens the result with the type "plank".
        Intent result = next(activity);
        assertEquals(Challenge_Result.class.getName(), result.getComponent().getClassName());
        assertEquals("plank", result.getStringExtra("type"));
    }

    @Test
    public void drugReminderWithALastDoseOlderThanTheIntervalSetsNoAlarm() {
        Intent start = new Intent(app, InDrugsdb1.class).putExtra("Cod", "2");
        InDrugsdb1 activity = Robolectric.buildActivity(InDrugsdb1.class, start).setup().get();
        activity.alarmIcon.performClick();
        activity.takingTimeText.setText("6");
        // A last dose 9 hours ago is older than the 6-hour interval, as in the list test, so no
        // alarm is scheduled.
        activity.lastUseText.setText("9");
        activity.registerCard.performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void alarmScreenLaterReArmsAfterTheDrugsInterval() {
        Intent start = new Intent(app, InDrugsdb1.class).putExtra("Cod", "3");
        InDrugsdb1 detail = Robolectric.buildActivity(InDrugsdb1.class, start).setup().get();
        detail.alarmIcon.performClick();
        // Registers a 4-hour reminder for drug 3, so an alarm already exists before the alarm
        // screen opens.
        detail.takingTimeText.setText("4");
        detail.lastUseText.setText("0");
        detail.registerCard.performClick();
        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(manager).getNextScheduledAlarm());

        DrugYadavari alarm = Robolectric.buildActivity(DrugYadavari.class,
                new Intent(app, DrugYadavari.class).putExtra("id", "3")).setup().get();
        // The later button is expected to schedule the next alarm one interval, 4 hours, from now
        // and close the alarm screen.
        alarm.later.performClick();
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(manager).getNextScheduledAlarm();
        assertNotNull(next);
        assertTrue(Math.abs(next.triggerAtTime - System.currentTimeMillis() - 4 * 3600000L) < 60000);
        assertTrue(alarm.isFinishing());
    }

    @Test
    public void insulinDoseIsListedEditedAndDeleted() {
        TordevikActivity activity = Robolectric.buildActivity(TordevikActivity.class).setup().get();
        // A dose of 10 is saved through the same date-and-time dialog as the blood sugar.
        activity.edt_ansulin1_date.setText("10");
        activity.btn_ansulin_kotah_asar.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_dialog_dateAndTime_sabt).performClick();
        TrackerDbHelper db = new TrackerDbHelper(app, 0);
        assertEquals(10, ((BackupSummary) db.getTordevikByUser(1).get(0)).kotahAsarValue);

        // This card opens the list dialog. Its first row is laid out so the edit, save and delete
        // icons can be clicked.
        activity.cv_dialog_Kotah_asar.performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        View entry = row((RecyclerView) list.findViewById(R.id.rv_dialogRv), 0);
        entry.findViewById(R.id.img_recyTordevik_edit).performClick();
        ((android.widget.EditText) entry.findViewById(R.id.edt_recyTordevik_value)).setText("12");
        entry.findViewById(R.id.txt_recyTordevik_save).performClick();
        assertEquals(12, ((BackupSummary) db.getTordevikByUser(1).get(0)).kotahAsarValue);

        // Deleting the only entry leaves the user with no diabetes records.
        entry.findViewById(R.id.img_recyTordevik_delete).performClick();
        assertEquals(0, db.getTordevikByUser(1).size());
    }

    @Test
    public void bloodSugarOutsideTwentyToSevenHundredOpensNoDialog() {
        TordevikActivity activity = Robolectric.buildActivity(TordevikActivity.class).setup().get();
        // 701 is one above the 700 limit, so the button is expected to open no dialog and save
        // nothing.
        activity.edt_kCalori.setText("701");
        activity.btn_blood_test.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, new TrackerDbHelper(app, 0).getTordevikByUser(1).size());
    }
}
