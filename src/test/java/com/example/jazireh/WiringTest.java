/*
 * Robolectric tests that click controls in the app's screens and check that each click starts the
 * expected activity. The @Before method seeds shared preferences and one user row. launch builds
 * and idles a screen, and opens or inDialog clicks a view in that screen or in its latest dialog.
 * built then idles the main looper, takes the next started intent and checks its target class. It
 * also builds the target screen from that intent, so the target's startup runs with the extras its
 * caller really sent. MainActivity keeps some state in static fields that tests read and write,
 * and @After puts them back.
 */
package com.example.jazireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.net.ConnectivityManager;
import android.hardware.SensorManager;
import android.os.Looper;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.DrugsDb1.Drugsdb1;
import com.example.jazireh.Exercises.Adjust_Exercises;
import com.example.jazireh.Exercises.Kids_doExercises;
import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Food.Food;
import com.example.jazireh.Hadaf.Hadaf_Varzeshi;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.Madaran.NemodarVazniBardari;
import com.example.jazireh.Main.BmiDetails;
import com.example.jazireh.Main.Contact_Us;
import com.example.jazireh.Main.Library;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Mavad_madani;
import com.example.jazireh.Main.Shakhes;
import com.example.jazireh.Myket.MyketBuy;
import com.example.jazireh.Plants.Plants;
import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.Reports.ReportOfWeight_Dorha;
import com.example.jazireh.Reports.Reports;
import com.example.jazireh.Tordevik.TordevikActivity;
import com.example.jazireh.ValviRen.ValviRenActivity;
import com.example.jazireh.WorkOut.Workout;
import com.example.jazireh.challenges.Challenge;
import com.example.jazireh.challenges.Hold_Breath;
import com.example.jazireh.challenges.Plank;
import com.example.jazireh.challenges.Push_up;
import com.example.jazireh.cooking.Cook1;
import com.example.jazireh.ValviRen.ValvirenService;
import com.example.jazireh.login.Auto_BackUp;
import com.example.jazireh.login.Learning;
import com.example.jazireh.login.SplashActivity;
import com.example.jazireh.login.SplashActivitySecend;
import com.example.jazireh.login.NotificationSettings;
import com.example.jazireh.login.Profile;
import com.example.jazireh.login.Register;
import com.example.jazireh.login.Sabtenammm;
import com.example.jazireh.login.Tanzimat_BMR;

import app.database.DatabaseHelper;
import app.database.FoodDatabase;
import app.tordevik.handlers.TrackerDbHelper;
import model.Food2;
import model.GoalEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/**
 * The links of JOBS.md's "started by" column that the area tests don't take: each control is
 * clicked where the program shows it, and the screen it starts is built from that very intent.
 */
@RunWith(RobolectricTestRunner.class)
public class WiringTest {

    /**
     * The Robolectric application; preferences and databases written through it are what the
     * screens built in the same test read.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Row id of the seeded user; seedWeightGoal ties its goal to this id.
     */
    private int userId;

    /** A returning, subscribed user past the first run, as MainJobsTest seeds it. */
    @Before
    public void returningUser() {
        // commit() writes before returning, so every value is in place before launch() runs any
        // screen's onCreate.
        context.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putString("token", "t").putString("tokenp", "").commit();
        // lock is true for every test except lockedWorkoutLevelOpensThePurchaseScreen, which sets
        // it false and sees level 2 open MyketBuy instead of a plan.
        context.getSharedPreferences("buyInfo", Context.MODE_PRIVATE).edit().putBoolean("lock", true).commit();
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("first_run", false).commit();
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("first_time_guide", false).putBoolean("migration_done", true).commit();
        // The insert's row id is narrowed to int; the arguments are positional and passed as they
        // stand.
        userId = (int) new DatabaseHelper(context, 1).insertUser("Ali", "0912", "", 0, 30, 80f, 175, 90, 100, 55, 30, 38, 0, 1, 1);
        // Sets the shared static date to today's short Shamsi date, so the screens and
        // seedWeightGoal's startDate agree on the day.
        MainActivity.currentDate = new PersianCalendar().getCurrentShamsiShort();
    }

    /**
     * These statics live on the class rather than on one activity, so they would otherwise carry
     * one test's changes into the next.
     */
    @After
    public void resetStatics() {
        MainActivity.stepType = "stepcount";
        MainActivity.autoStepMode = true;
        MainActivity.goalDialogShown = false;
    }

    private static void idle() {
        // Runs main-looper tasks due within one second, including delayed posts; anything
        // scheduled later stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <T extends Activity> T launch(Class<T> screen) {
        // setup() drives the activity through create, start, postCreate, resume and visible before
        // the looper is idled.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Clicks the control, checks the screen it starts and builds that screen from its intent. */
    private static Intent opens(Activity from, int controlId, Class<? extends Activity> screen) {
        // If the id is not in the screen's current layout, findViewById gives null and the click
        // throws, failing the test.
        from.findViewById(controlId).performClick();
        return built(from, screen);
    }

    private static Intent inDialog(Activity from, int controlId, Class<? extends Activity> screen) {
        // The click before this call must have shown the dialog; otherwise getLatestDialog may be
        // null or an older dialog.
        ShadowDialog.getLatestDialog().findViewById(controlId).performClick();
        return built(from, screen);
    }

    /**
     * Shared check behind opens and inDialog; returns the intent so callers can assert on its
     * extras.
     */
    private static Intent built(Activity from, Class<? extends Activity> screen) {
        // Idling first lets click handlers that post or delay their startActivity call run before
        // the queue is read.
        idle();
        // getNextStartedActivity removes the intent it returns, so each call checks exactly one
        // start, in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Starts made through the application context rather than the activity are recorded on the
        // application's shadow, so that queue is tried next.
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing started for " + screen.getSimpleName(), intent);
        // Compares class names, so the intent must carry an explicit component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A target that fails on the extras it was sent fails the test here, not only a wrong
        // target.
        assertNotNull(Robolectric.buildActivity(screen, intent).setup().get());
        return intent;
    }

    /**
     * Seeds an active weight goal; the diet card, the goal-status card and the sport goal are
     * tested only after this.
     */
    private void seedWeightGoal() {
        GoalEntry goal = new GoalEntry();
        goal.userId = userId;
        goal.startWeight = 80f;
        goal.targetWeight = 75f;
        goal.type = "وزن";
        goal.active = 1;
        goal.calorieChange = -500;
        // 30 × 86,400,000 ms = 2,592,000,000 ms, above int's maximum of 2,147,483,647, so the L
        // suffix keeps the product in long.
        goal.deadline = System.currentTimeMillis() + 30 * 86400000L;
        goal.startDate = MainActivity.currentDate;
        new TrackerDbHelper(context, 3).insertHadaf(goal);
    }

    // ---- B1 main screen: drawer, cards, quick-add menu ----

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = launch(MainActivity.class);
        // items[i] is paired with screens[i]; both arrays must stay the same length and order.
        int[] items = {R.id.nav_profile, R.id.nav_backup, R.id.nav_callUs, R.id.nav_amozesh, R.id.nav_shoe_chat, R.id.nav_buy};
        Class[] screens = {Profile.class, BackupActivity.class, Contact_Us.class, Learning.class, Show_chat.class, MyketBuy.class};
        for (int i = 0; i < items.length; i++) {
            // Fires the drawer item's selection as a tap would, without opening the drawer.
            main.navigationView.getMenu().performIdentifierAction(items[i], 0);
            built(main, screens[i]);
        }
    }

    @Test
    public void drawerResetClearsTheDataAndOpensTheLogin() {
        MainActivity main = launch(MainActivity.class);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_shoe_reset, 0);
        // The reset item shows a confirm dialog; confirming must open the phone login and leave no
        // user rows.
        inDialog(main, R.id.btn_profile_dialogexit, Sabtenammm.class);
        assertEquals(0, new DatabaseHelper(context, 1).getUserRecords().size());
    }

    @Test
    public void dashboardCardsOpenTheirScreens() {
        MainActivity main = launch(MainActivity.class);
        // cards[i] is paired with screens[i], as in the drawer test.
        int[] cards = {R.id.ln_main_food, R.id.ln_main_sport, R.id.ln_main_hadaf, R.id.img_main_diabetes, R.id.img_main_challeng,
                R.id.img_main_library, R.id.ln_main_teach, R.id.txt_main_more_gam_shomar, R.id.ll_main_analiz, R.id.ln_main_macro, R.id.ll_main_buy};
        Class[] screens = {Food.class, Workout.class, Type_Hadaf.class, TordevikActivity.class, Challenge.class,
                Library.class, Learning.class, ValviRenActivity.class, BmiDetails.class, Mavad_madani.class, MyketBuy.class};
        for (int i = 0; i < cards.length; i++) {
            opens(main, cards[i], screens[i]);
        }
        // Reports receives where="main" from here and where="tordevik" from the diabetes screen,
        // so the extra is checked on both paths.
        assertEquals("main", opens(main, R.id.ln_main_report, Reports.class).getStringExtra("where"));
    }

    @Test
    public void quickAddMenuOpensItsScreens() {
        MainActivity main = launch(MainActivity.class);
        int[] tiles = {R.id.ll_quick_access_food, R.id.ll_quick_access_activity, R.id.ll_quick_access_hadaf,
                R.id.ll_quick_access_library, R.id.ll_quick_access_bardari, R.id.ll_quick_access_reporte};
        Class[] screens = {Food.class, Workout.class, Type_Hadaf.class, Library.class, Bardari_SafeAsli.class, Reports.class};
        for (int i = 0; i < tiles.length; i++) {
            // The quick-add menu is opened again before each tile, so every tile is clicked from a
            // freshly opened menu.
            main.findViewById(R.id.fb_main_quick_access).performClick();
            opens(main, tiles[i], screens[i]);
        }
    }

    @Test
    public void dietCardAndGoalStatusOpenTheirScreensOnceAWeightGoalIsSet() {
        seedWeightGoal();
        MainActivity main = launch(MainActivity.class);
        opens(main, R.id.ln_main_diet, Regime_getdata.class);
        main.findViewById(R.id.fb_main_quick_access).performClick();
        opens(main, R.id.ll_quick_access_regime, Regime_getdata.class);
        // Sets the status field directly, so the card's branch for this value is taken without
        // computing it from data.
        main.hadafStatus = "KAHESH";
        assertEquals("weight", opens(main, R.id.ln_main_vaziat, ReportOfWeight_Dorha.class).getStringExtra("type"));
    }

    @Test
    public void macroAndIndexCardsOpenTargetSettingsAndCalculators() {
        // The carbohydrate dialog lists foods from the downloaded food table.
        Food2 rice = new Food2();
        // One food row is enough for the carbohydrate dialog to list something; the nutrient
        // values are stored as strings.
        rice.id = 230;
        rice.nameFa = "برنج";
        rice.totalCalorie = "130";
        rice.totalCarb = "28";
        rice.totalFat = "0.3";
        rice.totalProtein = "2.7";
        rice.fiber = "0.4";
        rice.createdAt = "0";
        new FoodDatabase(context, 1).insertFood(rice);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_main_dialog_carbon).performClick();
        inDialog(main, R.id.img_dialog_main, Tanzimat_BMR.class);
        main.findViewById(R.id.ll_main_standardha).performClick();
        // getIntExtra's default is 0, so a missing lnNumber fails the check rather than passing.
        assertEquals(1, inDialog(main, R.id.txt_dialog_BMImore, Shakhes.class).getIntExtra("lnNumber", 0));
    }

    @Test
    public void weightAndBodySizeCardsOpenTheirCharts() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_main_weight).performClick();
        // Both the weight card and the body-size card open ReportOfWeight_Dorha; only the type
        // extra tells the two charts apart.
        assertEquals("weight", inDialog(main, R.id.txt_report_weight, ReportOfWeight_Dorha.class).getStringExtra("type"));
        main.findViewById(R.id.ll_main_dorha).performClick();
        assertEquals("dore_sine", inDialog(main, R.id.txt_dialog_main_dorha_report, ReportOfWeight_Dorha.class).getStringExtra("type"));
    }

    @Test
    public void stepCardStartsTheStepServiceWithTheChosenSensor() {
        // Robolectric's SensorManager lists no sensors by default, so a step counter is added.
        shadowOf(context.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        // ACTIVITY_RECOGNITION is granted in advance, so choosing step counting gets past the
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACTIVITY_RECOGNITION");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ln_main_step).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ln_dialog_gham_StepCount).performClick();
        // Services started from the activity are queued on its shadow, like started activities.
        Intent service = shadowOf(main).getNextStartedService();
        assertNotNull(service);
        assertEquals(ValvirenService.class.getName(), service.getComponent().getClassName());
    }

    // ---- E2-E4, E8: the workout menu ----

    @Test
    public void lockedWorkoutLevelOpensThePurchaseScreen() {
        // Overrides the @Before value for this test only.
        context.getSharedPreferences("buyInfo", Context.MODE_PRIVATE).edit().putBoolean("lock", false).commit();
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rl_TypeExercises_FullBody).performClick();
        inDialog(main, R.id.txt_dialog_lvl_2, MyketBuy.class);
    }

    @Test
    public void manWorkoutMenuOpensPlanAndRoutine() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rl_TypeExercises_FullBody).performClick();
        // The first tap on the tile shows the level dialog; choosing level 1 sends lvl "1".
        assertEquals("1", inDialog(main, R.id.txt_dialog_lvl_1, Page3_WorkOutPeriod.class).getStringExtra("lvl"));
        // Once a level is chosen the tile opens that level's plan directly.
        assertEquals("1", opens(main, R.id.rl_TypeExercises_FullBody, Page3_WorkOutPeriod.class).getStringExtra("lvl"));
        // The abdominal tile sends its own lvl value, "11", without a dialog.
        assertEquals("11", opens(main, R.id.rl_TypeExercises_shekam1, Page4_Day_Exercises.class).getStringExtra("lvl"));
    }

    @Test
    public void womanAndKidsWorkoutMenuOpenTheirScreens() {
        MainActivity main = launch(MainActivity.class);
        opens(main, R.id.rl_woman_morning, Page4_Day_Exercises.class);
        opens(main, R.id.rl_woman_14days, Page3_WorkOutPeriod.class);
        opens(main, R.id.rl_woman_keepFit, Page3_WorkoutWomenPeriod.class);
        // Both kids tiles open the same screen and differ only in the type extra.
        assertEquals("easy", opens(main, R.id.rl_ex_baby_easy, Kids_doExercises.class).getStringExtra("type"));
        assertEquals("hard", opens(main, R.id.rl_ex_baby_hard, Kids_doExercises.class).getStringExtra("type"));
    }

    @Test
    public void dayListAdjustButtonOpensTheAdjuster() {
        // The day list is built straight from an intent carrying the Type, lvl and Day extras it
        // is given elsewhere.
        Intent start = new Intent(context, Page4_Day_Exercises.class).putExtra("Type", "man").putExtra("lvl", "11").putExtra("Day", "1");
        Page4_Day_Exercises day = Robolectric.buildActivity(Page4_Day_Exercises.class, start).setup().get();
        opens(day, R.id.img_page4_adjust, Adjust_Exercises.class);
    }

    @Test
    public void challengeHubOpensEachChallenge() {
        Challenge hub = launch(Challenge.class);
        opens(hub, R.id.cv_holdBreath, Hold_Breath.class);
        opens(hub, R.id.cv_plank, Plank.class);
        opens(hub, R.id.cv_pushUp, Push_up.class);
    }

    // ---- D1, C10, C16, D7: hubs reached from the main screen ----

    @Test
    public void libraryTilesOpenRecipesPlantsAndDrugs() {
        Library library = launch(Library.class);
        opens(library, R.id.img_library_cook, Cook1.class);
        // Library sends PlantsOrFruits="Plants" to the shared Plants screen.
        assertEquals("Plants", opens(library, R.id.img_library_plants, Plants.class).getStringExtra("PlantsOrFruits"));
        opens(library, R.id.img_library_drugs, Drugsdb1.class);
    }

    @Test
    public void goalHubOpensTheSportGoalOnceAWeightGoalIsSet() {
        seedWeightGoal();
        Type_Hadaf hub = launch(Type_Hadaf.class);
        opens(hub, R.id.ln_type_hadaf_sport, Hadaf_Varzeshi.class);
    }

    @Test
    public void pregnancyHomeOpensTheWeightCharts() {
        Bardari_SafeAsli home = launch(Bardari_SafeAsli.class);
        // Mother-weight and foetus-weight rows open the same chart screen.
        opens(home, R.id.ll_bardari_vazn_madar, NemodarVazniBardari.class);
        opens(home, R.id.ll_bardari_vazn_janin, NemodarVazniBardari.class);
    }

    @Test
    public void diabetesReportRowOpensReports() {
        TordevikActivity tracker = launch(TordevikActivity.class);
        assertEquals("tordevik", opens(tracker, R.id.rl_tordevik_gozaresh, Reports.class).getStringExtra("where"));
    }

    // ---- B6, B8, B14, A3, A5: profile and login links ----

    @Test
    public void profileRowsOpenRemindersPregnancyBackupAndLogin() {
        Profile profile = launch(Profile.class);
        opens(profile, R.id.rl_profile_notif, NotificationSettings.class);
        opens(profile, R.id.rl_bardari_profile, Bardari_SafeAsli.class);
        // The exit button shows a dialog with both backup and log-out buttons.
        profile.findViewById(R.id.btn_profile_exit).performClick();
        inDialog(profile, R.id.btn_profile_backup, BackupActivity.class);
        // Clicks in whatever dialog is now latest, which the test expects to still be the exit
        // dialog.
        inDialog(profile, R.id.btn_profile_dialogexit, Sabtenammm.class);
    }

    @Test
    public void backupPromptsOpenTheBackupScreenWhichContinuesToTheSecondSplash() {
        // The prompt is built with the phone and email extras it reads, the email holding the
        // literal "khali".
        Intent prompt = new Intent(context, Auto_BackUp.class).putExtra("phone", "0912").putExtra("email", "khali");
        Auto_BackUp autoBackup = Robolectric.buildActivity(Auto_BackUp.class, prompt).setup().get();
        Intent backup = opens(autoBackup, R.id.txt_auto_backup_yes, BackupActivity.class);
        // The backup screen opened from this prompt is told where="login"; its continue card then
        // leads to the second splash.
        assertEquals("login", backup.getStringExtra("where"));
        BackupActivity screen = Robolectric.buildActivity(BackupActivity.class, backup).setup().get();
        opens(screen, R.id.cv_backup_inter, SplashActivitySecend.class);
    }

    @Test
    public void incompleteRestorePromptAtStartOpensTheBackupScreen() {
        // A stored tokenr, backup value "nashod" and no network, together, make the splash show
        // the restore prompt.
        context.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putString("tokenr", "r").commit();
        context.getSharedPreferences("backup", Context.MODE_PRIVATE).edit().putString("value", "nashod").commit();
        // With a null active network, getActiveNetworkInfo returns null, so the device looks
        // offline.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals("login", inDialog(splash, R.id.btn_dialog_profileyes, BackupActivity.class).getStringExtra("where"));
    }

    @Test
    public void phoneLoginEmailLinkOpensRegister() {
        Sabtenammm login = launch(Sabtenammm.class);
        // The rules box is ticked first, as a user would, before the email link is clicked.
        login.rulesCheckBox.setChecked(true);
        opens(login, R.id.txt_satenammm_vorod_email, Register.class);
    }
}
