/*
 * Robolectric tests drive the food screen as a user would and check what ends up in its views, its
 * adapter and its SQLite tables. Each test seeds foods or starts the local server, then launches
 * the screen through launch(), which waits until the view model has published its first list.
 * After that the test clicks views, sets field text and reads results from the activity's public
 * fields. Static state that outlives a test (the search index, the sync flag, the current date) is
 * reset in setUp before every test. Background work is awaited by polling with waitFor, which also
 * drains the main looper between checks.
 */
package com.example.jazireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.CalorieDbHelper;
import app.database.FoodDatabase;
import app.food.FoodDatabaseSync;
import app.food.FoodIndex;

import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Food.Food;
import com.example.jazireh.Main.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import model.Food2;
import model.FoodUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

/** Jobs C1-C7 (food logging, sync, search, own food, free entry, nutrient edit, barcode). */
@RunWith(RobolectricTestRunner.class)
public class FoodJobsTest {
    /**
     * Application context from Robolectric, reset for each test and used for preferences and every
     * database helper.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The index and the sync flag are static, so they survive from one test to the next in the
        // same JVM; clearing them keeps a search or an unfinished sync from leaking into the
        // following test.
        FoodIndex.clearIndex();
        FoodDatabaseSync.syncing = false;
        // The log rows are written under this static date, so it is pinned to today before the
        // screen reads or writes any entry.
        MainActivity.currentDate = new PersianCalendar().getCurrentShamsiShort();
        // A returning user: the login left its token.
        context.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putString("token", "user-token").commit();
    }

    /** Starts the local server and trusts its certificate for the https endpoints. */
    private static void startServer() throws Exception {
        // Must run before any network call in a test. The https endpoints are then trusted through
        // a process-wide default socket factory, so every later HttpsURLConnection in the test JVM
        // uses this trust store.
        LocalServer.start(Paths.get("stubs/server"));
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/server/truststore.p12")) {
            trusted.load(in, "localserver".toCharArray());
        }
        // The trust manager factory accepts only the certificates in the loaded store, and the TLS
        // context built from it becomes the default for HttpsURLConnection.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    /** The food list the sync would download now. */
    private static String serverFoodList() throws Exception {
        // Sends the same form-encoded POST the sync sends and returns the raw body, so a test can
        // check text in it without parsing its format.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://food-sync.example/api/sendFoodDatabase.php").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write("token=user-token&data=getFood".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Polls until the condition holds, running the main looper in between. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1500 rounds of about 20 ms, so a condition gets roughly 30 s plus looper time
        // before the test fails.
        for (int i = 0; i < 1500; i++) {
            // Idling first runs posted callbacks such as LiveData updates and adapter refreshes
            // before the condition is read, so a result that only needs main-thread work is seen
            // without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /**
     * Writes one food through the database handle with second argument 1, the same handle the sync
     * tests read back. The nutrient values are strings because the model fields are strings.
     */
    private void seedFood(int id, String name, int category, String kcal, String carb, String fat, String protein, String fiber) {
        Food2 food = new Food2();
        food.id = id;
        food.nameFa = name;
        food.categoryId = category;
        food.totalCalorie = kcal;
        food.totalCarb = carb;
        food.totalFat = fat;
        food.totalProtein = protein;
        food.fiber = fiber;
        food.createdAt = "0";
        new FoodDatabase(context, 1).insertFood(food);
    }

    private Food launch() throws InterruptedException {
        // setup() runs the activity through create, start and resume, so its views and view model
        // exist when this returns.
        ActivityController<Food> controller = Robolectric.buildActivity(Food.class).setup();
        Food food = controller.get();
        // The list source is null until the first load finishes; any click before that would act
        // on an empty screen.
        waitFor(() -> food.foodViewModel.foodsSource.getValue() != null);
        return food;
    }

    private static List<Food2> shown(Food food) {
        // Reads the adapter's live list, which is what the user sees after the latest filter or
        // search.
        return (List<Food2>) food.fooDrugsAdapter.items;
    }

    /** Taps the title of the list row at position, as the user picks a food. */
    private static void tapRow(Food food, int position) {
        RecyclerView list = food.reFood;
        // RecyclerView creates view holders only during layout, so without this measure and layout
        // at a phone-sized frame findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_food).performClick();
    }

    private Cursor calorieRows() {
        return new CalorieDbHelper(context, 1).getReadableDatabase()
                .rawQuery("SELECT foodname, energy, protein, meal FROM user_calori_table", null);
    }

    private Food openFruitSheet() throws InterruptedException {
        // One fruit with 52 kcal, 13.8 g carbohydrate and 2.4 g fibre per 100 g; the calorie and
        // net-carb checks in C1 are derived from these numbers.
        seedFood(1, "سیب", 1, "52", "13.8", "0.2", "0.3", "2.4");
        Food food = launch();
        // The fruit tile filters to the seeded category 1, so exactly one row is expected.
        food.fruitLayout.performClick();
        waitFor(() -> shown(food).size() == 1);
        tapRow(food, 0);
        // Picking a row opens the portion sheet, which holds the amount field, the nutrient labels
        // and the save button.
        assertTrue(food.barcodeDialog.isShowing());
        return food;
    }

    // C1: a fruit picked from its category, 200 g of it added to the breakfast log.
    @Test
    public void c1_addFoodToMeal() throws Exception {
        Food food = openFruitSheet();
        food.edgFoodBottomAmount.setText("200");
        // 52 kcal per 100 g times 200 g gives 104.0.
        assertEquals("104.0 کالری ", food.txtFoodBottomCalorie.getText().toString());
        // Net carbohydrate: (13.8 - 2.4) per 100 g, the fibre taken off once.
        assertEquals("22.8gr", food.txtFoodBottomPureCarb.getText().toString());
        // Saving writes one row to the calorie log table; the cursor below checks its name, its
        // energy and that it is the only row.
        food.btnFoodBottomSave.performClick();
        try (Cursor c = calorieRows()) {
            assertTrue(c.moveToFirst());
            assertEquals("سیب", c.getString(0));
            assertEquals(104.0, c.getFloat(1), 0.01);
            assertEquals(1, c.getCount());
        }
    }

    // C2: an empty foods table; retry downloads the list from the local server.
    @Test
    public void c2_syncFillsFoodsTable() throws Exception {
        // The foods table starts empty, which is what makes the retry button show.
        startServer();
        Food food = launch();
        waitFor(() -> food.btnEmpty.getVisibility() == View.VISIBLE);
        food.btnEmpty.performClick();
        FoodDatabase fooddata = new FoodDatabase(context, 1);
        // Waits for both the rows and the cleared flag, because rows can appear while the sync is
        // still writing units.
        waitFor(() -> fooddata.getAllFoods().size() >= 26 && !FoodDatabaseSync.syncing);
        assertFalse(fooddata.getFoodUnits(1).isEmpty());
        // The screen's list is refreshed separately from the table, so it is awaited on its own
        // before the visibility check.
        waitFor(() -> ((List) food.foodViewModel.foodsSource.getValue()).size() >= 26);
        assertEquals(View.VISIBLE, food.reFood.getVisibility());
        // a second download keeps one row per unit
        int units = fooddata.getFoodUnits(1).size();
        // Runs the download a second time over a full table; the unit count for food 1 must not
        // change, so units are replaced or skipped rather than appended.
        food.loadFoodsFromServer();
        waitFor(() -> !FoodDatabaseSync.syncing);
        assertEquals(units, fooddata.getFoodUnits(1).size());
    }

    // C3: typing a prefix finds the food through the Lucene index.
    @Test
    public void c3_searchFindsByPrefix() throws Exception {
        // Two names share the typed prefix and a third does not, so the search must return exactly
        // the first two in this order.
        seedFood(1, "سیب", 1, "52", "13.8", "0.2", "0.3", "2.4");
        seedFood(2, "سیب زمینی", 2, "77", "17", "0.1", "2", "2.2");
        seedFood(3, "موز", 1, "89", "22.8", "0.3", "1.1", "2.6");
        Food food = launch();
        food.edtFoodSearch.setText("سیب");
        waitFor(() -> shown(food).size() == 2);
        assertEquals("سیب", shown(food).get(0).name);
        assertEquals("سیب زمینی", shown(food).get(1).name);
    }

    // C4: the add-food sheet saves an own food with its unit; it shows under its category.
    @Test
    public void c4_ownFoodSaved() throws Exception {
        // An empty table for the handle with second argument 2 holds the user's own foods; saving
        // must add exactly one.
        Food food = launch();
        food.addLayout.performClick();
        food.nameInput.setText("کیک خانگی");
        food.brandInput.setText("350");
        // Spinner position 6 is read back as category 7, so the saved category is one more than
        // the position.
        food.foodTypeSpinner.setSelection(6);
        food.edgAddFoodFat.setText("18");
        // Despite their names, these fields carry the unit name and the unit weight in grams for
        // the new food.
        food.barcodeInput.setText("برش");
        food.edgAddFoodUnitValue.setText("60");
        food.bottomAddFood.performClick();
        FoodDatabase userData = new FoodDatabase(context, 2);
        waitFor(() -> userData.getUserCreatedFoodSummaries().size() == 1);
        Food2 saved = userData.getFoodById(1);
        assertEquals("کیک خانگی", saved.nameFa);
        assertEquals("350", saved.totalCalorie);
        assertEquals(7, saved.categoryId);
        assertEquals("برش", ((FoodUnit) userData.getFoodUnits(1).get(0)).nameFa);
        // The own food appears in the list with the delete marker set to "1", which is what
        // separates user foods from downloaded ones.
        waitFor(() -> shown(food).size() == 1 && "1".equals(shown(food).get(0).showDelete));
    }

    // C4 (share): the saved food is sent to the local server, which then serves it to everyone.
    @Test
    public void c4_ownFoodShared() throws Exception {
        startServer();
        Food food = launch();
        // The server holds more foods than this phone: the screen offers them first.
        waitFor(() -> food.newFoodDialog != null && food.newFoodDialog.isShowing());
        food.cvNewFoodNo.performClick();
        food.addLayout.performClick();
        food.nameInput.setText("آش رشته خانگی");
        food.brandInput.setText("120");
        food.bottomAddFood.performClick();
        // Agreeing to share posts the food to the server; the dialog closes once that work has
        // finished, and only then is the server's list read.
        food.newFoodShareYes.performClick();
        waitFor(() -> !food.newFoodDialog.isShowing());
        assertTrue(serverFoodList().contains("آش رشته خانگی"));
    }

    // C5: a free entry keeps only its name, calories and meal.
    @Test
    public void c5_freeCalorieEntry() throws Exception {
        Food food = launch();
        // The free-entry sheet has no nutrient fields, so protein is expected to be stored as 0.
        food.azadLayout.performClick();
        food.waterInput.setText("چای شیرین");
        food.ashInput.setText("45");
        // The meal is the spinner position itself: position 2 is stored as meal 2.
        food.mealSpinner.setSelection(2);
        // Despite its name, this button saves the free entry.
        food.cancelNewFoodButton.performClick();
        try (Cursor c = calorieRows()) {
            assertTrue(c.moveToFirst());
            assertEquals("چای شیرین", c.getString(0));
            assertEquals(45.0, c.getFloat(1), 0.01);
            assertEquals(0.0, c.getFloat(2), 0.01);
            assertEquals(2, c.getInt(3));
        }
    }

    // C6: the portion's nutrients are edited before it is saved.
    @Test
    public void c6_editNutrients() throws Exception {
        Food food = openFruitSheet();
        // 100 g of the seeded fruit, so every label starts equal to its per-100 g value before the
        // edit.
        food.edgFoodBottomAmount.setText("100");
        food.lnFoodServing.performClick();
        assertTrue(food.editFoodDialog.isShowing());
        food.edtEditProtein.setText("12");
        // The edited protein replaces the computed one in the sheet, and the save below must use
        // the edited value, 12 g, not 0.3 g.
        food.btnEditSave.performClick();
        assertFalse(food.editFoodDialog.isShowing());
        assertEquals("12.0gr", food.txtFoodBottomProtein.getText().toString());
        food.btnFoodBottomSave.performClick();
        try (Cursor c = calorieRows()) {
            assertTrue(c.moveToFirst());
            assertEquals(12.0, c.getFloat(2), 0.01);
        }
    }

    // C7: the barcode control asks for the camera; a scanned code lists the food with that unit.
    @Test
    public void c7_scanResultShowsFood() throws Exception {
        // Writes to the user-food handle directly; the barcode is stored as the name of a unit of
        // this food, which is how a scan finds it.
        FoodDatabase userData = new FoodDatabase(context, 2);
        Food2 milk = new Food2();
        milk.nameFa = "شیر پاکتی";
        milk.categoryId = 4;
        long id = userData.insertUserFood(milk);
        FoodUnit unit = new FoodUnit();
        unit.nameFa = "6260100110014";
        unit.factor = "1000";
        userData.insertFoodUnit(unit, (int) id);
        Food food = launch();
        food.barcodeImage.performClick();
        // The barcode control requests the camera permission under request code 150 rather than
        // opening the scanner at once.
        assertEquals(150, shadowOf(food).getLastRequestedPermission().requestCode);
        // Robolectric grants nothing by itself, so the grant is delivered by hand; the scanner
        // wrapper then becomes visible.
        food.onRequestPermissionsResult(150, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, food.ln_wrapper.getVisibility());
        // Hands the scanner a decoded EAN-13 result; the screen hides the scanner and lists foods
        // whose unit carries that code.
        food.handleResult(new Result("6260100110014", null, null, BarcodeFormat.EAN_13));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, food.ln_wrapper.getVisibility());
        assertEquals(1, shown(food).size());
        assertEquals("شیر پاکتی", shown(food).get(0).name);
    }

    // Rules of the amount: a unit turns the count into grams, and net carbohydrate never goes
    // below zero.
    @Test
    public void amountInUnitsAndNetCarbs() throws Exception {
        // Fibre (5 g) is larger than carbohydrate (2 g), so raw net carb would be negative: 2 - 5
        // = -3.
        seedFood(1, "سیب", 1, "50", "2", "0", "0", "5");
        // A unit weighing 30 g; it is added at spinner position 1 after the default gram entry at
        // position 0.
        FoodUnit piece = new FoodUnit();
        piece.nameFa = "عدد";
        piece.factor = "30";
        new FoodDatabase(context, 1).insertFoodUnit(piece, 1);
        Food food = launch();
        food.fruitLayout.performClick();
        waitFor(() -> shown(food).size() == 1);
        tapRow(food, 0);
        food.unitSpinner.setSelection(1);
        food.edgFoodBottomAmount.setText("2");
        // 2 units of 30 g each gives 60 g, and 50 kcal per 100 g times 60 g gives 30.0 kcal.
        assertEquals(60.0F, food.amountGramsValue, 0.001F);
        assertEquals("30.0 کالری ", food.txtFoodBottomCalorie.getText().toString());
        // Net carb is clamped: -3 per 100 g becomes 0.0 rather than a negative value.
        assertEquals("0.0gr", food.txtFoodBottomPureCarb.getText().toString());
        food.edgFoodBottomAmount.setText("abc");
        // Non-numeric text clears the validity flag; the sheet does not throw.
        assertFalse(food.hasValidAmount);
    }

    // Form checks: a unit name without its grams, or calories that are not a number, save
    // nothing.
    @Test
    public void invalidFormsSaveNothing() throws Exception {
        Food food = launch();
        food.addLayout.performClick();
        food.nameInput.setText("کیک");
        food.brandInput.setText("300");
        food.barcodeInput.setText("برش");
        // A unit name with no gram weight is refused, and the unit dialog stays open, which the
        // final assertion checks.
        food.bottomAddFood.performClick();
        food.azadLayout.performClick();
        food.waterInput.setText("چای");
        // Calories that are not a number must also save nothing.
        food.ashInput.setText("زیاد");
        food.cancelNewFoodButton.performClick();
        // Saving may be handed to another thread, so the test gives it time and drains the looper
        // before asserting that nothing was written.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, new FoodDatabase(context, 2).getUserCreatedFoodSummaries().size());
        try (Cursor c = calorieRows()) {
            assertEquals(0, c.getCount());
        }
        assertTrue(food.customUnitDialog.isShowing());
    }

    // C4: an own food under a name the food list already holds shows a message and saves nothing.
    @Test
    public void ownFoodWithExistingNameIsRefused() throws Exception {
        seedFood(1, "سیب", 1, "52", "13.8", "0.2", "0.3", "2.4");
        Food food = launch();
        food.addLayout.performClick();
        food.nameInput.setText("سیب");
        food.brandInput.setText("60");
        // The name matches a downloaded food, so the save is refused before any row is written.
        food.bottomAddFood.performClick();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal is reported only as a toast; the latest toast's text is read from its view.
        assertEquals("نام غذا تکراری است", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(0, new FoodDatabase(context, 2).getUserCreatedFoodSummaries().size());
    }

    // Search ranking: an exact name comes first, then a name starting with the query as a word,
    // then a prefix; a one-letter typo still matches.
    @Test
    public void searchRankingAndFuzzy() throws Exception {
        seedFood(1, "موز", 1, "89", "22.8", "0.3", "1.1", "2.6");
        seedFood(2, "شیر موز", 10, "90", "14", "2", "3", "1");
        seedFood(3, "موزاییک کیک", 7, "400", "50", "20", "5", "1");
        Food food = launch();
        // The three names give one exact match, one name with the query as a separate word, and
        // one name that starts with the query, so the order shows the ranking.
        food.edtFoodSearch.setText("موز");
        waitFor(() -> shown(food).size() == 3);
        assertEquals("موز", shown(food).get(0).name);
        assertEquals("شیر موز", shown(food).get(1).name);
        assertEquals("موزاییک کیک", shown(food).get(2).name);
        // The query differs from the name in its last letter; the fuzzy match still finds it, but
        // only two results are expected now.
        food.edtFoodSearch.setText("موذ");
        waitFor(() -> shown(food).size() == 2);
        assertEquals("موز", shown(food).get(0).name);
    }

    // Favourites: the heart of a row marks the food, and the favourites tile lists it.
    @Test
    public void favouriteToggle() throws Exception {
        seedFood(1, "سیب", 1, "52", "13.8", "0.2", "0.3", "2.4");
        Food food = launch();
        food.fruitLayout.performClick();
        waitFor(() -> shown(food).size() == 1);
        tapRow(food, 0);
        // Picking the row opened the portion sheet; it is dismissed so the heart in the list row
        // can be clicked.
        food.barcodeDialog.dismiss();
        food.reFood.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_food_heart).performClick();
        // The favourite flag is written to the food's row on the main foods handle, so it is read
        // back from there.
        waitFor(() -> new FoodDatabase(context, 1).getFoodById(1).favorite == 1);
        food.heartLayout.performClick();
        waitFor(() -> shown(food).size() == 1);
    }

    // Offline: retry only says the internet is not connected, and no sync starts.
    @Test
    public void offlineRetryStartsNoSync() throws Exception {
        Food food = launch();
        waitFor(() -> food.btnEmpty.getVisibility() == View.VISIBLE);
        // Removing the active network makes the retry report no connection instead of starting a
        // download.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        food.btnEmpty.performClick();
        // The flag stays false and the table stays empty, which shows that no sync started at all.
        assertFalse(FoodDatabaseSync.syncing);
        assertEquals(0, new FoodDatabase(context, 1).getAllFoods().size());
    }
}
