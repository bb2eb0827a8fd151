/*
 * Robolectric tests cover the main screen and the screens reached from it: the daily dashboard,
 * navigation, water and weight entry, the date strip, the first-run guide, reminders, the update
 * check, the step service and the protein detail list. Before each test, returningUser stores the
 * preferences of a logged-in, subscribed user past the first run and inserts one user whose id
 * scopes the water, log and weight rows. Most tests launch MainActivity through launchMain, act on
 * views by id and then read the databases, preferences, notifications or alarms through
 * Robolectric shadows. resetStatics restores the static step mode and goal-dialog flag that some
 * tests change.
 */
package com.example.jazireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Class.MyNotificationPublisher;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Main.About_Us;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.ValviRen.ValviRenActivity;
import com.example.jazireh.ValviRen.ValvirenService;
import com.example.jazireh.login.NotificationSettings;
import com.example.jazireh.login.Sabtenammm;
import com.getkeepsafe.taptargetview.TapTargetView;

import app.click.DialogItemAdapter;
import app.click.UpdateCheckHandler;
import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.database.FoodDatabase;
import app.food.FoodDatabaseSync;
import app.tordevik.handlers.TrackerDbHelper;
import model.BackupFull;
import model.NutrientEntry;
import model.WeightRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.LocalServer;

/** Jobs B1-B6 and B20: main screen, first-run guide, water, weight, step counter, reminders, update check. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Robolectric gives each test a fresh application, so these fields are set up again for every
     * test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Today's short Shamsi date, the key under which water, log and weight rows for today are
     * stored and searched.
     */
    private final String today = new PersianCalendar().getCurrentShamsiShort();
    private int userId;

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** What a past login, subscription and first run leave behind, and one user. */
    @Before
    public void returningUser() {
        // A stored token makes the app treat the user as logged in; the update-check test later
        // asserts that a "nok" response removes it.
        prefs("token").edit().putString("token", "t").putString("tokenp", "").commit();
        prefs("buyInfo").edit().putBoolean("lock", true).commit();
        prefs("prefs").edit().putBoolean("first_run", false).commit();
        // With the guide flag false and migration marked done, launching the main screen neither
        // shows the guide nor runs the migration; firstRunShowsTheGuideOnce removes the guide
        // flags to bring the guide back.
        prefs("app_prefs").edit().putBoolean("first_time_guide", false).putBoolean("migration_done", true).commit();
        // The returned row id is kept because every later query filters by this user.
        userId = (int) new DatabaseHelper(context, 1).insertUser("Ali", "0912", "", 0, 30, 80f, 175, 90, 100, 55, 30, 38, 0, 1, 1);
    }

    /** The main screen keeps the step mode and the once-per-process server check in statics. */
    @After
    public void resetStatics() {
        // These statics persist across tests in the same JVM; the step-service test sets a
        // different step type, so all three are restored after every test.
        MainActivity.stepType = "stepcount";
        MainActivity.autoStepMode = true;
        MainActivity.goalDialogShown = false;
    }

    private MainActivity launchMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper by one second of virtual time so posted and delayed start-up
        // work runs before the test inspects the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int waterToday() {
        // Returns today's glass count for this user, or 0 when no row exists yet, which is what
        // the below-zero test relies on.
        Cursor cursor = new CalorieDbHelper(context, 0).getReadableDatabase()
                .rawQuery("SELECT value FROM table_water WHERE userId = ? AND date = ?", new String[]{"" + userId, today});
        int value = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return value;
    }

    @Test
    public void dashboardShowsTodaysEatenAndBurnedCalories() {
        BackupFull food = new BackupFull();
        food.id = 1;
        food.foodName = "نان";
        food.energy = 450f;
        food.protein = 12f;
        food.carb = 80f;
        food.fat = 5f;
        food.userId = userId;
        food.date = today;
        food.time = "08:00";
        CalorieDbHelper calories = new CalorieDbHelper(context, 1);
        calories.insertCalori(food);
        BackupFull walk = new BackupFull();
        walk.id = 2;
        walk.workoutName = "پیاده روی";
        // Burned calories are stored as negative energy: the field reads -150 while the eaten
        // total and its label stay at 450.
        walk.energy = -150f;
        walk.userId = userId;
        walk.date = today;
        walk.time = "09:00";
        calories.insertCalori(walk);

        MainActivity activity = launchMain();

        // The label shows only the eaten total, 450; the -150 of the walk is kept apart in
        // caloriesBurned.
        assertEquals("450", text(activity, R.id.txt_calori_masrafi));
        assertEquals(450f, activity.caloriesEaten, 0.01f);
        assertEquals(-150f, activity.caloriesBurned, 0.01f);
        assertEquals(12f, activity.proteinIntake, 0.01f);
    }

    @Test
    public void bottomNavigationAndDrawerOpenTheirPagesAndScreens() {
        MainActivity activity = launchMain();

        ViewGroup bar = activity.findViewById(R.id.bottom_navigation_view_linear);
        // Child 1 of the bar is the second page; it shows contentLayout2 and hides the default
        // layout.
        bar.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, activity.contentLayout2.getVisibility());
        assertEquals(View.GONE, activity.defaultLayout.getVisibility());

        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_aboutUs, 0);
        // The drawer item starts the About Us screen; the shadow records the intent instead of
        // opening it.
        assertEquals(About_Us.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waterGlassAddAndRemoveChangeTheDatabase() {
        MainActivity activity = launchMain();

        // Each click adds one glass: two clicks give 2, and one removal brings it to 1.
        activity.findViewById(R.id.cv_main_waterPluse).performClick();
        activity.findViewById(R.id.cv_main_waterPluse).performClick();
        assertEquals(2, waterToday());

        activity.findViewById(R.id.cv_main_waterNegetive).performClick();
        assertEquals(1, waterToday());
    }

    @Test
    public void waterNeverGoesBelowZero() {
        MainActivity activity = launchMain();

        // Removing a glass at zero is ignored: the stored value and the glass index both stay at
        // 0.
        activity.findViewById(R.id.cv_main_waterNegetive).performClick();

        assertEquals(0, waterToday());
        assertEquals(0, activity.currentIndex);
    }

    @Test
    public void dateStripGoesBackADayAndReturnsToToday() {
        MainActivity activity = launchMain();
        // Entry 1 of the recent-dates list is the day before today.
        String yesterday = (String) MainActivity.getRecentDates().get(1);

        activity.findViewById(R.id.img_main_next).performClick();
        // Only the "before" click is expected to move the date; state is read before the
        // return-to-today click so the assertions see the value from yesterday.
        activity.findViewById(R.id.img_main_befor).performClick();
        boolean movedBack = yesterday.equals(MainActivity.currentDate);
        String label = activity.dateLabel.getText().toString();
        activity.findViewById(R.id.txt_main_bargashtbeEmroz_gham).performClick();

        assertTrue(movedBack);
        assertEquals(yesterday, label);
        assertEquals(today, MainActivity.currentDate);
        // Back on today, the label shows the word for today instead of a date.
        assertEquals("امروز", activity.dateLabel.getText().toString());
    }

    @Test
    public void weightEntryFromTheMainScreenIsSaved() {
        MainActivity activity = launchMain();

        activity.findViewById(R.id.ll_main_weight).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.edt_dialog_main_change_weight)).setText("76.5");
        dialog.findViewById(R.id.txt_dialog_main_sabt).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList weights = new TrackerDbHelper(context, 2).getWeightsByDay(userId, today);
        assertEquals(1, weights.size());
        assertEquals(76.5f, ((WeightRecord) weights.get(0)).weight, 0.01f);
    }

    @Test
    public void weightOutsideTheLimitsIsNotSaved() {
        MainActivity activity = launchMain();

        activity.findViewById(R.id.ll_main_weight).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_dialog_main_change_weight)).setText("250");
        dialog.findViewById(R.id.txt_dialog_main_sabt).performClick();

        assertEquals(0, new TrackerDbHelper(context, 2).getWeightsByDay(userId, today).size());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void firstRunShowsTheGuideOnce() {
        // Removing both flags makes this launch look like the first one.
        prefs("prefs").edit().remove("first_run").commit();
        prefs("app_prefs").edit().remove("first_time_guide").commit();
        // The notification permission is granted so a permission request does not come up in front
        // of the guide.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");

        MainActivity activity = launchMain();

        View decor = activity.getWindow().getDecorView();
        // The guide is drawn as a tap-target overlay, so the decor view is searched for one.
        assertTrue(hasTapTarget(decor));
    }

    @Test
    public void finishedOnboardingPostsTheWelcomeAndSetsTheMealAndWeightRemindersOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Exact alarms must be allowed, or the reminders could not be scheduled as exact alarms.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        // Launching twice checks the one-time rule: the second launch adds no welcome notification
        // and no further alarms.
        launchMain();
        launchMain();

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // Six alarms in all for the meal and weight reminders, set once and recorded by the seeded
        // flag.
        assertEquals(6, shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        assertTrue(prefs("notification").getBoolean("meal_weight_seeded", false));
    }

    /**
     * Depth-first walk over the view tree that stops at the first TapTargetView.
     */
    private static boolean hasTapTarget(View view) {
        if (view instanceof TapTargetView) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasTapTarget(group.getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Test
    public void updateCheckLogsOutOnNokAndShowsForcedUpdate() {
        MainActivity activity = launchMain();
        UpdateCheckHandler handler = new UpdateCheckHandler(activity);

        // Reports the installed version as both the latest version and the force-stop version,
        // which makes the handler show the forced-update layout and store "stop".
        String installed = activity.marketHelper.Mainversion;
        handler.onResponse("{\"status\":\"ok\",\"lastUpdateVersion\":\"" + installed + "\",\"forceStop\":\"" + installed
                + "\",\"dialogpm\":\"new\",\"completepm\":\"please update\",\"morabiyab\":\"0\",\"newFoodsSize\":\"0\","
                + "\"FoodRegimeSize\":\"0\",\"tell\":\"\",\"imageClick\":\"no\",\"generalSale\":\"no\",\"saleLinkMain\":\"\","
                + "\"numRows\":\"\",\"poshtibaniNumRows\":\"\"}");
        assertEquals(View.VISIBLE, activity.updateLayout.getVisibility());
        assertEquals("please update", activity.messageText.getText().toString());
        assertEquals("stop", prefs("update").getString("forceStop", ""));

        // A "nok" status removes the token and sends the user to the sign-up screen.
        handler.onResponse("{\"status\":\"nok\"}");
        assertEquals(null, prefs("token").getString("token", null));
        assertEquals(Sabtenammm.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stepServiceCountsSensorStepsAndTheStepScreenShowsThem() {
        // Switches the service to the step-detector path, where each event counts one step.
        MainActivity.stepType = "stepDetector";
        ValvirenService service = Robolectric.buildService(ValvirenService.class).create().startCommand(0, 1).get();
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);

        // One detector event with value 1 raises the stored count from 0 to 1 and refreshes the
        // ongoing notification, id 10.
        service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[]{1f}).build());

        assertEquals(1, prefs("valviren").getInt("userVal", 0));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(10);
        assertEquals("تعداد گام ها :  1", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The step screen reads the same stored count, so it shows the one step counted above.
        ValviRenActivity screen = Robolectric.buildActivity(ValviRenActivity.class).setup().get();
        assertEquals(" 1 قدم ", screen.stepText.getText().toString());
        // The "very low" option stores a sensitivity of 400.
        screen.veryLowText.performClick();
        assertEquals(400, prefs("valviren").getInt("sensitiv", 0));
    }

    @Test
    public void mealReminderSchedulesAlarmsAndTheAlarmPostsItsNotification() {
        NotificationSettings screen = Robolectric.buildActivity(NotificationSettings.class).setup().get();
        SwitchCompat meals = screen.findViewById(R.id.switch_notif_1);
        // Switching off then on runs the change listener whatever the switch's starting state was.
        meals.setChecked(false);
        meals.setChecked(true);

        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Turning meal reminders on schedules six alarms and stores notif_1 as true.
        assertEquals(6, scheduled.size());
        assertTrue(prefs("notification").getBoolean("notif_1", false));

        // The pending intent saved with the first alarm is delivered to the publisher by hand, as
        // if the alarm had fired.
        Intent fired = shadowOf(scheduled.get(0).operation).getSavedIntent();
        new MyNotificationPublisher().onReceive(context, fired);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void gymReminderSavesThePickedTimeAndSchedulesItsAlarm() {
        NotificationSettings screen = Robolectric.buildActivity(NotificationSettings.class).setup().get();
        SwitchCompat gym = screen.findViewById(R.id.switch_notif_2);
        gym.setChecked(false);
        // Turning the gym reminder on opens the time sheet; the test then sets the hour and minute
        // pickers on it.
        gym.setChecked(true);

        View sheet = screen.settingsHelper.findViewById(R.id.np_bottom_sheet_notif_hour).getRootView();
        ((android.widget.NumberPicker) sheet.findViewById(R.id.np_bottom_sheet_notif_hour)).setValue(18);
        ((android.widget.NumberPicker) sheet.findViewById(R.id.np_bottom_sheet_notif_minute)).setValue(30);
        sheet.findViewById(R.id.txt_bottom_sheet_workout_notif_save).performClick();

        // The time is stored as "18:30" and exactly one alarm is scheduled.
        assertEquals("18:30", prefs("notification").getString("timeOfWorkoutNotif", ""));
        assertEquals(1, shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }

    @Test
    public void turnedOffReminderPostsNothingWhenItsAlarmFires() {
        NotificationSettings screen = Robolectric.buildActivity(NotificationSettings.class).setup().get();
        SwitchCompat meals = screen.findViewById(R.id.switch_notif_1);
        meals.setChecked(false);
        meals.setChecked(true);
        Intent fired = shadowOf(shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms().get(0).operation).getSavedIntent();
        // The alarm's intent was taken while the reminder was on; switching it off afterwards must
        // make the publisher skip it.
        meals.setChecked(false);

        new MyNotificationPublisher().onReceive(context, fired);

        assertEquals(0, shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void proteinRowListsTheDownloadedProteinFoodsAndTheLooperGoesIdle() throws Exception {
        LocalServer.start(Paths.get("stubs/server"));
        FoodDatabaseSync.syncing = false;
        // Sets the user's daily carb, protein and fat targets so the nutrient dialogs have targets
        // to compare against.
        new DatabaseHelper(context, 1).getWritableDatabase().execSQL("UPDATE user_table SET carb = 234.7, protein = 71.5, fat = 163.2");
        MainActivity activity = launchMain();
        // an empty food table: the main screen downloads the food list from the local server
        FoodDatabase foods = new FoodDatabase(context, 1);
        // Waits up to 500 rounds for the start-up download to fill the table and clear the sync
        // flag, idling 100 ms of looper time each round.
        for (int i = 0; i < 500 && (FoodDatabaseSync.syncing || foods.getAllFoods().isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        activity.findViewById(R.id.ll_main_dialog_protein).performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks one at a time, at most 500, so a task that keeps reposting itself
        // ends the loop and the isIdle assertion below fails.
        for (int i = 0; i < 500 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("پروتئین", ((TextView) dialog.findViewById(R.id.txt_dialog_main_0)).getText().toString());
        assertTrue(looper.isIdle());
        List items = ((DialogItemAdapter) ((RecyclerView) dialog.findViewById(R.id.recyclerview_main)).getAdapter()).items;
        Set<String> names = new HashSet<>();
        for (Object item : items) {
            names.add(((NutrientEntry) item).foodName);
        }
        // Counts distinct food names, because the adapter can hold several entries for one food;
        // eight different protein foods are expected.
        assertEquals(8, names.size());
    }

    @Test
    public void eachBottomNavigationPageHidesTheOtherPagesControls() {
        MainActivity activity = launchMain();
        ViewGroup bar = activity.findViewById(R.id.bottom_navigation_view_linear);

        // Page 1 hides the page-0 container, so its food controls are no longer shown; switching
        // back to page 0 reverses this.
        bar.getChildAt(1).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ln_main_main).getVisibility());
        assertFalse(activity.findViewById(R.id.ln_main_food).isShown());
        assertTrue(activity.findViewById(R.id.ln_main_main2).isShown());

        bar.getChildAt(0).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ln_main_main2).getVisibility());
        assertFalse(activity.findViewById(R.id.rl_TypeExercises_FullBody).isShown());
        assertTrue(activity.findViewById(R.id.ln_main_food).isShown());
    }
}
