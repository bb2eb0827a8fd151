/*
 * Robolectric tests that open the app's calculator, library, recipe, plant, goal and diet screens
 * and check what they show, which screens they start, and what they write to the databases and
 * shared preferences. Private helpers first set up state: a user row, the purchase flag, a diet
 * plan catalogue, and the static date and meal fields that the screens read. Each test then builds
 * an activity, clicks its views or calls its callbacks, and checks the visible text or reads rows
 * back through the same database helpers. Intents that a screen starts are taken from the
 * Robolectric shadow queue one at a time, so a click that starts nothing leaves that queue
 * returning null.
 */
package com.example.jazireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Bimariha.Bimariha_Detail;
import com.example.jazireh.Bimariha.Bimariha_recy;
import com.example.jazireh.Hadaf.Hadaf;
import com.example.jazireh.Hadaf.Hadaf_Varzeshi;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Main.BmiDetails;
import com.example.jazireh.Main.Library;
import com.example.jazireh.Main.Shakhes;
import com.example.jazireh.Plants.DetailPlant;
import com.example.jazireh.Plants.InPlants;
import com.example.jazireh.Plants.Plants;
import com.example.jazireh.cooking.Cook1;
import com.example.jazireh.cooking.Cook2;
import com.example.jazireh.Damnosh_Aragh_Db1.Damnosh_Aragh_Db1;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Regime.Regime_getdata;

import app.database.CalorieDbHelper;
import app.regime.ui.DietEntry;
import app.regime.ui.RegimeFragment;
import model.BackupFull;
import model.DetailEntry;

import app.database.AppDatabaseHelper;
import app.database.DatabaseHelper;
import app.tordevik.handlers.TrackerDbHelper;
import model.GoalEntry;
import model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.database.Cursor;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Jobs B17-B18, C10-C12, D1-D5: calculators, goal hub, weight and sport goals, libraries. */
@RunWith(RobolectricTestRunner.class)
public class RegimeJobsTest {

    /**
     * Every helper and activity in a test uses this application context, so the databases and
     * preferences written in the setup are the same ones the screens open.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A selected male user of 80 kg, 180 cm and 30 years with a 90 cm waist, as a login leaves it. */
    private int seedUser() {
        // All tests that take this default rely on its numbers: 80 kg and 180 cm give the BMI and
        // weight-goal results, and the 90 cm waist becomes the starting size of a belly goal.
        return seedUser(0, 30, 80f, 180);
    }

    private int seedUser(int sex, int age, float weight, int height) {
        // insertUser returns the new row id as a long, and it is narrowed to int here. That id is
        // the key later passed to goals() and todaysLog() to read back what the screens stored.
        return (int) new DatabaseHelper(context, 1).insertUser("Ali", "0912", "", sex, age, weight, height, 90, 100, 55, 30, 38, 0, 1, 1);
    }

    private void buyPlan() {
        // commit() writes at once, so a screen built right after this call already sees the plan
        // as bought. Tests that leave the flag unset get the locked paths that start the purchase
        // screen.
        context.getSharedPreferences("buyInfo", Context.MODE_PRIVATE).edit().putBoolean("lock", true).commit();
    }

    private List<GoalEntry> goals(int userId) {
        // The assertions read the list in the order the goals were saved: index 0 is the first
        // goal stored and index 1 the one that replaced it.
        return new TrackerDbHelper(context, 3).getHadafEntries(userId);
    }

    private static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so two calls after one click give
        // the intent and then null. The refusal checks rely on that null.
        return shadowOf(activity).getNextStartedActivity();
    }


    /** Polls until the condition holds, running the main looper in between. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop waits at most 500 rounds of 20 ms, about ten seconds. Each round idles the main
        // looper, so results that a background filter posts back to the UI thread are delivered
        // before the condition is checked again.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final assert makes a timeout fail the test rather than let it go on with an unmet
        // condition.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The diet screen of a 2000 kcal user with the plan catalogue a past download left (100 plans,
     * 14 details), the illness question answered and the one-time sync done.
     */
    private Regime_getdata openDietScreen() {
        int userId = seedUser();
        // With 2000 kcal a day, the screen offers 400 kcal for breakfast and 640 for lunch, as
        // dietPlanShowsMealsAndAddsPickedPlanToTheLog checks.
        new DatabaseHelper(context, 1).setCalorieInDay(2000f, userId);
        context.getSharedPreferences("regime_getdata", Context.MODE_PRIVATE).edit().putBoolean("bimari", true).commit();
        // These flags mark the illness question as answered and the catalogue refresh and sync as
        // done. The activity then goes straight to its main page instead of the question, the
        // download or the log sync.
        context.getSharedPreferences("update", Context.MODE_PRIVATE).edit()
                .putBoolean("regimeRefreshDatabase", true).putBoolean("regimeHamgamsazi", true).commit();
        TrackerDbHelper plans = new TrackerDbHelper(context, 1);
        // Odd ids are breakfast and even ids are lunch, so 50 of the 100 plans are breakfast
        // plans. That is the 50 rows the breakfast plan list shows.
        for (int i = 1; i <= 100; i++) {
            DietEntry plan = new DietEntry();
            plan.id = i;
            plan.foodIds = "1;2;3";
            plan.foodNames = "نان سنگک;پنیر;گردو";
            plan.meal = i % 2 == 1 ? "sob" : "ghaza";
            // The shares split the meal's calories. For a 400 kcal breakfast that is 200, 120 and
            // 80 kcal, which gives the 200 kcal first item and the 400 kcal total asserted later.
            plan.percent = "50;30;20";
            plans.insertDiet(plan);
        }
        for (int i = 1; i <= 14; i++) {
            DetailEntry detail = new DetailEntry();
            detail.name = "food" + i;
            detail.foodsId = "1";
            detail.bestUnitId = "1";
            detail.value = "1";
            plans.insertDetail(detail);
        }
        // currentDate is a static field that both the diet screen and todaysLog read. Setting it
        // to today makes the log rows the screen writes match the rows the test reads back.
        MainActivity.currentDate = new PersianCalendar().getCurrentShamsiShort();
        // Also static, so it has to be set before the activity is built.
        Regime_getdata.currentMeal = "sob";
        return Robolectric.buildActivity(Regime_getdata.class).setup().get();
    }

    private List<BackupFull> todaysLog(int userId) {
        // The rows come back in the order the screen wrote them, so index 0 is the plan's first
        // food.
        return new CalorieDbHelper(context, 1).getCaloriByDate(userId, MainActivity.currentDate);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A RecyclerView in a test is never laid out on its own, and
        // findViewHolderForAdapterPosition returns null for an unlaid list. Measuring and laying
        // it out at a fixed 1080 by 1920 size binds the row that was scrolled to.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // ---- one test a job ----

    @Test
    public void libraryMenuOpensEachSection() {
        // Each click below is followed by started(), which takes that click's intent off the
        // queue, so every assertion sees only the intent of the section just opened.
        Library library = Robolectric.buildActivity(Library.class).setup().get();
        library.diseasesImage.performClick();
        assertEquals(Bimariha_recy.class.getName(), started(library).getComponent().getClassName());
        library.herbalTeaImage.performClick();
        Intent teas = started(library);
        assertEquals(Damnosh_Aragh_Db1.class.getName(), teas.getComponent().getClassName());
        assertEquals("Damnosh", teas.getStringExtra("DamnoshOrAragh"));
        library.fruitsImage.performClick();
        assertEquals("Fruits", started(library).getStringExtra("PlantsOrFruits"));
    }

    /**
     * With lnNumber 1 the screen shows only the BMI panel. 80 kg over 1.8 m squared (3.24) is
     * 24.69, shown rounded to one decimal as 24.7.
     */
    @Test
    public void bmiCalculatorGivesKnownValue() {
        Intent intent = new Intent(context, Shakhes.class).putExtra("lnNumber", 1);
        Shakhes shakhes = Robolectric.buildActivity(Shakhes.class, intent).setup().get();
        assertEquals(View.VISIBLE, shakhes.bmiLayout.getVisibility());
        assertEquals(View.GONE, shakhes.bmrLayout.getVisibility());
        shakhes.weightEdit.setText("80");
        shakhes.heightEdit.setText("180");
        shakhes.bmiCard.performClick();
        assertEquals("24.7", shakhes.bmiText.getText().toString());
    }

    @Test
    public void bmrCalculatorUsesMifflinForBothSexes() {
        // With lnNumber 2 the BMR panel is used. The expected values follow the Mifflin formula.
        Intent intent = new Intent(context, Shakhes.class).putExtra("lnNumber", 2);
        Shakhes shakhes = Robolectric.buildActivity(Shakhes.class, intent).setup().get();
        shakhes.weightBmrEdit.setText("70");
        shakhes.heightBmrEdit.setText("175");
        shakhes.ageBmrEdit.setText("30");
        shakhes.maleBmrRadio.setChecked(true);
        shakhes.bmrCard.performClick();
        // 10 × 70 + 6.25 × 175 − 5 × 30 + 5 = 700 + 1093.75 − 150 + 5 = 1648.75.
        assertEquals("1648.75", shakhes.bmrText.getText().toString());
        shakhes.femaleBmrRadio.setChecked(true);
        shakhes.bmrCard.performClick();
        // The same sum with −161 in place of +5 gives 1482.75. The radio change alone changes the
        // result, because the card is clicked again.
        assertEquals("1482.75", shakhes.bmrText.getText().toString());
    }

    @Test
    public void bmiDetailsShowsStatusAndIdealRange() {
        Intent intent = new Intent(context, BmiDetails.class)
                .putExtra("USER_NAME", "Ali").putExtra("USER_WEIGHT", 90f)
                .putExtra("USER_HEIGHT", 180f).putExtra("USER_BMI", 27.8f);
        // The screen takes its input from the intent extras. The stored user plays no part here.
        BmiDetails details = Robolectric.buildActivity(BmiDetails.class, intent).setup().get();
        assertEquals("اضافه وزن", details.bmiStatusText.getText().toString());
        // At 1.8 m (3.24 m²), a BMI of 18.5 gives 59.94 kg and a BMI of 24.9 gives 80.68 kg, shown
        // as 59.9 to 80.7.
        assertEquals("59.9 تا 80.7 کیلوگرم", details.idealWeightText.getText().toString());
        // 90 kg minus the 80.7 kg upper bound is the 9.3 kg that the advice mentions.
        assertTrue(details.weightAdviceText.getText().toString().contains("9.3"));
    }

    @Test
    public void diseasesListAndDetailComeFromTheLibraryDatabase() {
        Bimariha_recy list = Robolectric.buildActivity(Bimariha_recy.class).setup().get();
        // The library data gives 3 disease rows but 6 search suggestions, so the suggestion list
        // has more entries than there are rows.
        assertEquals(3, list.recyclerView.getAdapter().getItemCount());
        assertEquals(6, list.autocompleteList.size());
        row(list.recyclerView, 1).performClick();
        Intent intent = started(list);
        // Clicking the row at position 1 passes the id "2" as a string extra, which the detail
        // screen then uses for its lookup.
        assertEquals("2", intent.getStringExtra("id"));
        Bimariha_Detail detail = Robolectric.buildActivity(Bimariha_Detail.class, intent).setup().get();
        assertEquals("فشار خون بالا", detail.persianNameView.getText().toString());
        assertEquals("رژیم کم نمک", detail.dietView.getText().toString());
    }

    @Test
    public void recipeCategoryListsItsRecipesAndDetailShowsInstructions() {
        Cook1 cook = Robolectric.buildActivity(Cook1.class).setup().get();
        // The ash category holds two recipes and sets idL to 1. The detail screen and the
        // favourite row below belong to recipe 1.
        cook.ashCard.performClick();
        assertEquals(2, cook.recyclerView.getAdapter().getItemCount());
        assertEquals(1, cook.idL);
        row(cook.recyclerView, 0).performClick();
        Intent intent = started(cook);
        Cook2 detail = Robolectric.buildActivity(Cook2.class, intent).setup().get();
        assertEquals("آش رشته", detail.titleText.getText().toString());
        assertTrue(detail.descriptionText.getText().toString().startsWith("سبزی"));
        // The heart marks the recipe as a favourite.
        detail.heartImage.performClick();
        // The favourite flag is read straight from the Contents table, not from the screen, to
        // show that the click was stored.
        Cursor c = new AppDatabaseHelper(context, 1).getReadableDatabase().rawQuery("SELECT favorite FROM Contents WHERE id = 1", null);
        c.moveToFirst();
        assertEquals(1, c.getInt(0));
        c.close();
    }

    @Test
    public void plantsListFiltersAndOpensDetails() throws Exception {
        Intent intent = new Intent(context, Plants.class).putExtra("PlantsOrFruits", "Plants");
        // The PlantsOrFruits extra decides which table the list loads. The detail intent carries
        // the same value on.
        Plants plants = Robolectric.buildActivity(Plants.class, intent).setup().get();
        assertEquals(3, plants.recyclerView.getAdapter().getItemCount());
        row(plants.recyclerView, 0).performClick();
        Intent opened = started(plants);
        assertEquals("Plants", opened.getStringExtra("PlantsOrFruits"));
        InPlants mint = Robolectric.buildActivity(InPlants.class, opened).setup().get();
        assertEquals("نعناع", mint.persianName.getText().toString());
        // The garm filter card narrows the list to one plant. filteredPlants holds the result
        // apart from the adapter's full list.
        plants.cardGarm.performClick();
        assertEquals(1, plants.filteredPlants.size());
        assertEquals("زنجبیل", plants.filteredPlants.get(0).name);
        // The search box opens the picked suggestion on its own detail page.
        ArrayAdapter suggestions = (ArrayAdapter) plants.searchText.getAdapter();
        // The filter runs off the main thread and posts its result back to it, so the count is
        // polled with waitFor instead of being read at once.
        suggestions.getFilter().filter("با");
        waitFor(() -> suggestions.getCount() == 1);
        // The listener gets the picked suggestion from the parent view it is passed, so a ListView
        // carrying the suggestions adapter is given in that role.
        ListView popup = new ListView(plants);
        popup.setAdapter(suggestions);
        plants.searchText.getOnItemClickListener().onItemClick(popup, null, 0, 0);
        Intent found = started(plants);
        assertEquals(DetailPlant.class.getName(), found.getComponent().getClassName());
        DetailPlant detail = Robolectric.buildActivity(DetailPlant.class, found).setup().get();
        assertEquals("بابونه", ((TextView) detail.findViewById(R.id.txt_InPlants_namefarsi)).getText().toString());
    }

    @Test
    public void herbalTeasListTheirTable() {
        // The Aragh extra selects the tea table that the list loads. The Damnosh value is the one
        // the library menu sends.
        Intent intent = new Intent(context, Damnosh_Aragh_Db1.class).putExtra("DamnoshOrAragh", "Aragh");
        Damnosh_Aragh_Db1 teas = Robolectric.buildActivity(Damnosh_Aragh_Db1.class, intent).setup().get();
        assertEquals(3, teas.recyclerView.getAdapter().getItemCount());
        assertEquals("گلاب", teas.names.get(1));
        row(teas.recyclerView, 1).performClick();
        // A row click opens a dialog, not a new activity, so the dialog is found through
        // ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("گلاب", ((TextView) dialog.findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void weightGoalSavesActiveGoalAndDailyCalories() {
        int userId = seedUser();
        Hadaf hadaf = Robolectric.buildActivity(Hadaf.class).setup().get();
        // The weight bar's progress is the target in kilograms and the calorie bar's progress is
        // the daily cut, stored as the negative change −500.
        hadaf.weightSeekBar.setProgress(70);
        hadaf.calorieSeekBar.setProgress(500);
        hadaf.saveButton.performClick();
        GoalEntry goal = goals(userId).get(0);
        assertEquals("وزن", goal.type);
        assertEquals(1, goal.active);
        assertEquals(70f, goal.targetWeight, 0.01f);
        assertEquals(-500, goal.calorieChange);
        UserProfile user = (UserProfile) new DatabaseHelper(context, 1).getUserRecords().get(0);
        // hadaf.calories holds the user's daily need as the screen worked it out. Saving the goal
        // writes that need minus the 500 kcal cut to the user row, compared within half a
        // kilocalorie.
        assertEquals(hadaf.calories - 500, user.calorieInDay, 0.5f);
    }

    @Test
    public void sportGoalSavesDailyExerciseTarget() {
        int userId = seedUser();
        Hadaf_Varzeshi sport = Robolectric.buildActivity(Hadaf_Varzeshi.class).setup().get();
        // Typing the amount also moves the seek bar to 300, so the text box and the bar stay in
        // step.
        sport.edt_meghdar.setText("300");
        assertEquals(300, sport.seekbar_cheghadr_varzesh.getProgress());
        sport.Switch_commen.setChecked(true);
        sport.txt_sabte_hadaf.performClick();
        GoalEntry goal = goals(userId).get(0);
        assertEquals("ورزش", goal.type);
        // A sport goal stores its daily exercise amount in the targetWeight field.
        assertEquals(300f, goal.targetWeight, 0.01f);
        assertEquals("کمک به کاهش وزن", goal.details);
        // Saving closes the screen, which the isFinishing check shows.
        assertTrue(sport.isFinishing());
    }

    @Test
    public void goalHubOpensTheGoalScreens() {
        // The user exists and the plan is bought, so the weight entry opens the goal screen, not
        // the purchase screen.
        seedUser();
        buyPlan();
        Type_Hadaf hub = Robolectric.buildActivity(Type_Hadaf.class).setup().get();
        hub.findViewById(R.id.ln_type_hadaf_weight).performClick();
        assertEquals(Hadaf.class.getName(), started(hub).getComponent().getClassName());
        hub.findViewById(R.id.ln_type_hadaf_report).performClick();
        assertNotNull(started(hub));
        // Without a weight goal the sport screen is refused.
        hub.findViewById(R.id.ln_type_hadaf_sport).performClick();
        // The sport entry needs an active weight goal. None was stored, so the click starts
        // nothing and started() returns null.
        assertEquals(null, started(hub));
    }


    @Test
    public void dietPlanShowsMealsAndAddsPickedPlanToTheLog() {
        Regime_getdata regime = openDietScreen();
        assertEquals(View.VISIBLE, regime.pageAsliLayout.getVisibility());
        // 2000 kcal gives 400 kcal for breakfast (20%) and 640 kcal for lunch (32%). The daily
        // allowance is shown whole as 2000.
        assertEquals("کالری پیشنهادی = 400", regime.offerSobText.getText().toString());
        assertEquals("کالری پیشنهادی = 640", regime.offerNaharText.getText().toString());
        assertEquals("2000", regime.mojazCaloryText.getText().toString());
        // The breakfast "+" opens the plan list of that meal; tapping a plan adds it.
        regime.addSobButton.performClick();
        // The plan list is a fragment added by a transaction. Idling the looper lets that
        // transaction finish before findFragmentById looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        RegimeFragment plansList = (RegimeFragment) regime.fragmentManager.findFragmentById(R.id.ln_regime_list_regime);
        assertEquals(50, plansList.recyclerView.getAdapter().getItemCount());
        row(plansList.recyclerView, 0).findViewById(R.id.cv_fragmentRegim_main).performClick();
        List<BackupFull> log = todaysLog(regime.userId);
        // Plan 1 has three foods, so three log rows are written. Their names carry a leading
        // asterisk, and the first is 50% of 400 kcal, or 200 kcal.
        assertEquals(3, log.size());
        assertEquals("*نان سنگک", log.get(0).foodName);
        assertEquals(200f, log.get(0).energy, 0.5f);
        assertEquals("400", regime.masrafiCaloryText.getText().toString());
        // Eaten is 200 + 120 + 80 = 400, and 2000 − 400 leaves 1600.
        assertEquals("1600", regime.barayandCaloryText.getText().toString());
        // Picking again for the same meal replaces the earlier items.
        regime.onSelected(3, "regime");
        assertEquals(3, todaysLog(regime.userId).size());
    }

    @Test
    public void dietPlanItemIsEditedAndDeleted() {
        Regime_getdata regime = openDietScreen();
        // Plan 1 is added through the same callback the plan list uses, which skips the list
        // itself.
        regime.onSelected(1, "regime");
        assertEquals("200 کالری ", ((TextView) row(regime.sobRecyclerView, 0).findViewById(R.id.txt_recy_regime_calorie)).getText().toString());
        row(regime.sobRecyclerView, 0).findViewById(R.id.img_tvTrgim_edite).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edt_bottomSheet_value)).setText("100");
        sheet.findViewById(R.id.cv_bottomSheet_sabt).performClick();
        // After the edit the first item holds 250 kcal, so eaten becomes 250 + 120 + 80 = 450.
        assertEquals(250f, todaysLog(regime.userId).get(0).energy, 0.5f);
        assertEquals("450", regime.masrafiCaloryText.getText().toString());
        row(regime.sobRecyclerView, 0).findViewById(R.id.img_tvTrgim_delete).performClick();
        assertEquals(2, todaysLog(regime.userId).size());
        // Deleting the edited item removes its row and its 250 kcal, leaving 120 + 80 = 200 eaten.
        assertEquals("200", regime.masrafiCaloryText.getText().toString());
    }

    // ---- rules and branches ----

    @Test
    public void goalHubWithoutPlanSendsToThePurchaseScreen() {
        // No buyPlan call here, so the locked hub starts the purchase screen, named here by its
        // full class name.
        seedUser();
        Type_Hadaf hub = Robolectric.buildActivity(Type_Hadaf.class).setup().get();
        hub.findViewById(R.id.ln_type_hadaf_weight).performClick();
        assertEquals("com.example.jazireh.Myket.MyketBuy", started(hub).getComponent().getClassName());
    }

    @Test
    public void loseGoalFormStoresGoalAndReplacesTheActiveOne() {
        // The seeded user weighs 80 kg, which is the upper bound the form checks a loss target
        // against.
        int userId = seedUser();
        buyPlan();
        Type_Hadaf hub = Robolectric.buildActivity(Type_Hadaf.class).setup().get();
        hub.findViewById(R.id.ln_type_hadaf_lose).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // More than the user's own weight is refused and the form stays usable.
        ((EditText) form.findViewById(R.id.edt_goal_form_weight)).setText("90");
        // 90 kg is above the user's 80 kg, so nothing is stored and the same dialog stays open for
        // the next entry.
        form.findViewById(R.id.txt_goal_form_submit).performClick();
        assertTrue(goals(userId).isEmpty());
        ((EditText) form.findViewById(R.id.edt_goal_form_weight)).setText("75");
        form.findViewById(R.id.txt_goal_form_submit).performClick();
        // The form closes only after the clock has moved on, so two seconds are advanced before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!form.isShowing());
        hub.findViewById(R.id.ln_type_hadaf_lose).performClick();
        form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edt_goal_form_weight)).setText("72");
        form.findViewById(R.id.txt_goal_form_submit).performClick();
        List<GoalEntry> stored = goals(userId);
        // A second loss goal is stored next to the first rather than over it. Only the newer one
        // stays active, with a 750 kcal daily cut.
        assertEquals(2, stored.size());
        assertEquals(0, stored.get(0).active);
        assertEquals(1, stored.get(1).active);
        assertEquals(72f, stored.get(1).targetWeight, 0.01f);
        assertEquals(-750, stored.get(1).calorieChange);
    }

    @Test
    public void loseGoalRefusedForTooFewCaloriesKeepsTheActiveOne() {
        // 857 kcal a day less 750 leaves too little.
        int userId = seedUser(1, 80, 40f, 140);
        buyPlan();
        // An active weight goal is stored first, so the test can show that a refused new goal
        // leaves that one as it was.
        GoalEntry active = new GoalEntry();
        active.userId = userId;
        active.type = "وزن";
        active.active = 1;
        active.targetWeight = 39;
        new TrackerDbHelper(context, 3).insertHadaf(active);
        Type_Hadaf hub = Robolectric.buildActivity(Type_Hadaf.class).setup().get();
        hub.findViewById(R.id.ln_type_hadaf_lose).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edt_goal_form_weight)).setText("38");
        form.findViewById(R.id.txt_goal_form_submit).performClick();
        List<GoalEntry> stored = goals(userId);
        // The 38 kg target is refused because 857 − 750 leaves only 107 kcal a day. No row is
        // added and the earlier goal stays active.
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).active);
    }

    @Test
    public void sizeGoalAndItsResetFromTheHub() {
        int userId = seedUser();
        buyPlan();
        Type_Hadaf hub = Robolectric.buildActivity(Type_Hadaf.class).setup().get();
        // The belly form stores a size goal. Its start value comes from the user's 90 cm waist,
        // held in the startWeight field.
        hub.findViewById(R.id.ln_type_hadaf_belly).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edt_goal_form_size)).setText("85");
        form.findViewById(R.id.txt_goal_form_submit).performClick();
        GoalEntry goal = goals(userId).get(0);
        assertEquals("سایز/شکم", goal.type);
        assertEquals(90f, goal.startWeight, 0.01f);
        // Two seconds are advanced first, so delayed work posted by the submit has run before the
        // reset is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        hub.findViewById(R.id.txt_type_hadaf_reset_size).performClick();
        // The reset asks for confirmation in a dialog. After the yes button, the goal is kept but
        // marked neither active nor achieved.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_hadaf_yes).performClick();
        goal = goals(userId).get(0);
        assertEquals(0, goal.active);
        assertEquals(0, goal.achieved);
    }

    @Test
    public void weightGoalRefusesTooLowDailyCalories() {
        // A 45 kg woman of 70 needs about 1052 kcal a day; a 1000 kcal cut leaves less than 400.
        int userId = seedUser(1, 70, 45f, 150);
        // A 1000 kcal cut from about 1052 kcal leaves 52 kcal, under the 400 kcal floor named
        // above, so no goal is saved.
        Hadaf hadaf = Robolectric.buildActivity(Hadaf.class).setup().get();
        hadaf.weightSeekBar.setProgress(40);
        hadaf.calorieSeekBar.setProgress(1000);
        hadaf.saveButton.performClick();
        assertTrue(goals(userId).isEmpty());
    }

    @Test
    public void lockedRecipeCategoryOpensThePurchaseScreen() {
        // Without a bought plan the first category shows its lock layer, and clicking it starts
        // the purchase screen.
        Cook1 cook = Robolectric.buildActivity(Cook1.class).setup().get();
        assertEquals(View.VISIBLE, cook.lockLayout1.getVisibility());
        cook.lockLayout1.performClick();
        assertEquals("com.example.jazireh.Myket.MyketBuy", started(cook).getComponent().getClassName());
    }

    @Test
    public void plantBookmarkIsStoredAndShownAgain() {
        // The plant id arrives as the string extra "Id". Plant 2 is the one whose Persian name is
        // checked.
        Intent intent = new Intent(context, InPlants.class).putExtra("PlantsOrFruits", "Plants").putExtra("Id", "2");
        InPlants plant = Robolectric.buildActivity(InPlants.class, intent).setup().get();
        assertEquals("بابونه", plant.persianName.getText().toString());
        plant.likeImage.performClick();
        // The bookmark is read from the plant's database row, where the value read at column 9
        // becomes 1 after the click.
        Cursor c = new AppDatabaseHelper(context, 5).getPlantById(2);
        c.moveToFirst();
        assertEquals(1, c.getInt(9));
        c.close();
        // A fresh activity for the same plant reads favoriteState back as 1, which shows the
        // bookmark outlives the screen that set it.
        assertEquals(1, Robolectric.buildActivity(InPlants.class, intent).setup().get().favoriteState);
        // The heart on a row of the plant list stores the bookmark too.
        Plants list = Robolectric.buildActivity(Plants.class, new Intent(context, Plants.class).putExtra("PlantsOrFruits", "Plants")).setup().get();
        // The list row at position 2 is plant id 3, whose row is read next.
        row(list.recyclerView, 2).findViewById(R.id.img_rv_plants_bedonelike).performClick();
        c = new AppDatabaseHelper(context, 5).getPlantById(3);
        c.moveToFirst();
        assertEquals(1, c.getInt(9));
        c.close();
    }

    @Test
    public void lunchIsLockedWithoutSubscription() {
        // The diet screen is open but no plan was bought, so lunch is locked.
        Regime_getdata regime = openDietScreen();
        regime.addNaharButton.performClick();
        assertEquals("com.example.jazireh.Myket.MyketBuy", started(regime).getComponent().getClassName());
        // Breakfast needs no purchase, so its button shows the plan list in place.
        regime.addSobButton.performClick();
        assertEquals(View.VISIBLE, regime.listLayout.getVisibility());
    }

    @Test
    public void dietScreenAsksAboutIllnessFirst() {
        // None of the preferences openDietScreen sets are present, so the screen starts with the
        // illness question.
        seedUser();
        MainActivity.currentDate = new PersianCalendar().getCurrentShamsiShort();
        Regime_getdata regime = Robolectric.buildActivity(Regime_getdata.class).setup().get();
        assertEquals(View.VISIBLE, regime.bimariLayout.getVisibility());
        regime.bimariNoText.performClick();
        // Answering no stores the bimari flag, which lets later visits skip the question.
        assertTrue(context.getSharedPreferences("regime_getdata", Context.MODE_PRIVATE).getBoolean("bimari", false));
        // Without a catalogue and without a token the download can't start: the retry card shows.
        assertEquals(View.VISIBLE, regime.netLayout.getVisibility());
        assertEquals(View.VISIBLE, regime.retryCardView.getVisibility());
    }

    @Test
    public void tdeeUsesTheChosenActivityLevel() {
        // lnNumber 5 selects the TDEE panel.
        Intent intent = new Intent(context, Shakhes.class).putExtra("lnNumber", 5);
        Shakhes shakhes = Robolectric.buildActivity(Shakhes.class, intent).setup().get();
        shakhes.weightTdeeEdit.setText("70");
        shakhes.heightTdeeEdit.setText("175");
        shakhes.ageTdeeEdit.setText("30");
        shakhes.maleTdeeRadio.setChecked(true);
        shakhes.tdeeActivitySpinner.setSelection(2);
        shakhes.tdeeCard.performClick();
        // The Mifflin BMR for these inputs is 1648.75, and 1648.75 × 1.55 = 2555.5625, shown as
        // 2555.56. So the activity level at spinner index 2 multiplies by 1.55.
        assertEquals("2555.56", shakhes.tdeeText.getText().toString());
    }

    @Test
    public void calculatorsRefuseMissingOrInvalidInputAndBodyFatAsksHipOnlyForWomen() {
        Intent intent = new Intent(context, Shakhes.class).putExtra("lnNumber", 1);
        Shakhes shakhes = Robolectric.buildActivity(Shakhes.class, intent).setup().get();
        shakhes.weightEdit.setText("80");
        // Height is empty, so the click leaves the result blank rather than computing.
        shakhes.bmiCard.performClick();
        assertEquals("", shakhes.bmiText.getText().toString());
        // "1.8.0" is not a number, so it is also refused and the result stays blank.
        shakhes.heightEdit.setText("1.8.0");
        shakhes.bmiCard.performClick();
        assertEquals("", shakhes.bmiText.getText().toString());

        Shakhes bodyFat = Robolectric.buildActivity(Shakhes.class, new Intent(context, Shakhes.class).putExtra("lnNumber", 3)).setup().get();
        bodyFat.femaleRadio.setChecked(true);
        // Choosing female shows the hip card, and choosing male hides it again.
        assertEquals(View.VISIBLE, bodyFat.laganBfpCard.getVisibility());
        // A woman's body fat without the hip is refused, not computed.
        bodyFat.waistBfpEdit.setText("80");
        bodyFat.neckBfpEdit.setText("35");
        bodyFat.heightBfpEdit.setText("165");
        bodyFat.bfpCard.performClick();
        assertEquals("", bodyFat.bfpText.getText().toString());
        bodyFat.maleRadio.setChecked(true);
        assertEquals(View.GONE, bodyFat.laganBfpCard.getVisibility());
    }

    @Test
    public void librarySearchBoxesFindRowsByTheirPersianName() {
        Bimariha_recy diseases = Robolectric.buildActivity(Bimariha_recy.class).setup().get();
        // The typed text must match a disease's full Persian name. The listener looks the name up
        // and opens its detail with id "3".
        diseases.autoCompleteTextView.setText("کم خونی");
        diseases.autoCompleteTextView.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("3", started(diseases).getStringExtra("id"));
        // A partial name matches nothing, so no screen starts and started() returns null.
        diseases.autoCompleteTextView.setText("کم");
        diseases.autoCompleteTextView.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(null, started(diseases));

        // The plan is bought before building Cook1, so the recipe search is not held back by the
        // lock on the category.
        buyPlan();
        Cook1 cook = Robolectric.buildActivity(Cook1.class).setup().get();
        cook.searchView.setText("زرشک پلو");
        cook.searchView.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(4, started(cook).getIntExtra("idContent", 0));
        // Opening a recipe from search also sets idL to the category of that recipe.
        assertEquals(3, cook.idL);
    }

    @Test
    public void openPlanSlotIsFilledFromTheFoodChooser() {
        Regime_getdata regime = openDietScreen();
        TrackerDbHelper plans = new TrackerDbHelper(context, 1);
        DietEntry plan = new DietEntry();
        // foodIds uses −1 for the second food. That open slot is the row the test later fills from
        // the chooser.
        plan.id = 101;
        plan.foodIds = "1;-1";
        plan.foodNames = "نان سنگک;میوه";
        plan.meal = "sob";
        plan.percent = "60;40";
        plans.insertDiet(plan);
        DetailEntry choices = new DetailEntry();
        choices.name = "میوه";
        // The detail named like the open slot lists food ids 4 and 6, which are the two choices
        // the chooser shows.
        choices.foodsId = "4, 6";
        choices.bestUnitId = "0";
        choices.value = "1";
        plans.insertDetail(choices);
        regime.onSelected(101, "regime");
        View slot = row(regime.sobRecyclerView, 1);
        slot.findViewById(R.id.ln_rv_regime_main).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView foods = chooser.findViewById(R.id.rv_rvRegime_chooseFood);
        assertEquals(2, foods.getAdapter().getItemCount());
        android.widget.AutoCompleteTextView search = chooser.findViewById(R.id.ac_rvRegime_chooseFood);
        search.setText("برنج پخته");
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The filled slot is read through FoodDatabase. Index 1 is the plan's second food, now
        // holding food 4 and its name.
        model.FoodEntry filled = (model.FoodEntry) new app.database.FoodDatabase(context, 0).getDietEntriesByDateAndUser(regime.userId, MainActivity.currentDate).get(1);
        assertEquals("4", filled.foodIds);
        assertEquals("برنج پخته", filled.foodNames);
        // 40% of 400 kcal is 160 kcal, 123 g of rice: a little over two 60 g ladles.
        assertEquals("123", filled.gramEat);
        assertEquals(" تقریبا 2 +  10 درصد کفگیر", filled.vahedEat);
    }

    @Test
    public void newPlansPromptAnUpdateThatCanBeSnoozedForAWeek() {
        // The server announced 130 plans; 100 are cached.
        MainActivity.counter = 130;
        // MainActivity.counter is static and outlives this test, so the finally block puts it back
        // to 0 whether or not the assertions pass.
        try {
            Regime_getdata regime = openDietScreen();
            assertEquals(View.VISIBLE, regime.updateLayout.getVisibility());
            // 130 announced minus 100 cached is 30 new plans, the number at the start of the
            // prompt.
            assertTrue(regime.updateText.getText().toString().startsWith("30 "));
            regime.updateNoText.performClick();
            assertEquals(View.VISIBLE, regime.pageAsliLayout.getVisibility());
            long remind = context.getSharedPreferences("update", Context.MODE_PRIVATE).getLong("rememberDiet", 0L);
            // Snoozing stores a reminder time more than six days ahead, so the prompt stays hidden
            // for about a week.
            assertTrue(remind > System.currentTimeMillis() + 6L * 24 * 3600 * 1000);
        } finally {
            MainActivity.counter = 0;
        }
    }

    @Test
    public void firstVisitMarksEarlierPlanRowsOfTheLogAsRegime() {
        // Unlike openDietScreen, regimeHamgamsazi is left unset here, so opening the screen runs
        // the one-time log sync.
        int userId = seedUser();
        MainActivity.currentDate = new PersianCalendar().getCurrentShamsiShort();
        android.content.ContentValues planRow = new android.content.ContentValues();
        planRow.put("foodname", "*نان سنگک");
        planRow.put("energy", 100f);
        planRow.put("userid", userId);
        planRow.put("date", MainActivity.currentDate);
        android.content.ContentValues ownRow = new android.content.ContentValues(planRow);
        // This copy is given the azad type while the plan row gets none, so the two rows show
        // which kind the sync changes.
        ownRow.put("foodname", "سیب");
        ownRow.put("regimtype", "azad");
        new CalorieDbHelper(context, 1).getWritableDatabase().insert("user_calori_table", null, planRow);
        new CalorieDbHelper(context, 1).getWritableDatabase().insert("user_calori_table", null, ownRow);
        context.getSharedPreferences("regime_getdata", Context.MODE_PRIVATE).edit().putBoolean("bimari", true).commit();
        context.getSharedPreferences("update", Context.MODE_PRIVATE).edit().putBoolean("regimeRefreshDatabase", true).commit();
        TrackerDbHelper plans = new TrackerDbHelper(context, 1);
        for (int i = 1; i <= 100; i++) {
            DietEntry plan = new DietEntry();
            plan.id = i;
            plan.foodIds = "1";
            plan.foodNames = "نان سنگک";
            plan.meal = "sob";
            plan.percent = "100";
            plans.insertDiet(plan);
        }
        for (int i = 1; i <= 14; i++) {
            DetailEntry detail = new DetailEntry();
            detail.name = "food" + i;
            detail.foodsId = "1";
            detail.bestUnitId = "1";
            detail.value = "1";
            plans.insertDetail(detail);
        }
        Regime_getdata regime = Robolectric.buildActivity(Regime_getdata.class).setup().get();
        assertEquals(View.VISIBLE, regime.pageAsliLayout.getVisibility());
        List<BackupFull> log = todaysLog(userId);
        // The row whose name starts with an asterisk and had no type is marked regime. The row
        // already typed azad is left as it is.
        assertEquals("regime", log.get(0).regimeType);
        assertEquals("azad", log.get(1).regimeType);
        // The sync sets this flag when it finishes, so later visits do not run it again.
        assertTrue(context.getSharedPreferences("update", Context.MODE_PRIVATE).getBoolean("regimeHamgamsazi", false));
    }
}
