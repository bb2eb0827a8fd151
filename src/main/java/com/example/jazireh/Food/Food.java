/*
 * Runs a food-logging screen that lists foods from a FoodViewModel, filtered by category taps,
 * search text or a scanned barcode, and turns an entered amount and unit into nutrient totals for
 * one chosen food. onCreate must run first, because it binds the views, the edit dialog, the
 * databases, the view model observers and the click handlers that the later methods use. Foods
 * flow from the view model's filteredResults into showFoods and the adapter, while foodsSource is
 * mirrored into cachedFoods. calculateNutrients writes the shared float nutrient fields, which the
 * bottom-sheet text views, the edit dialog and fillEditDialog then read. Camera permission, the
 * ZXing scanner view and the scannerActivated flag together form the barcode mode, which back
 * presses and onDestroy also check.
 */
package com.example.jazireh.Food;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.drugs.ui.DrugsAdapter;
import app.adapters.UiHelper;
import app.listeners.BaseActivity;
import androidx.core.content.ContextCompat;
import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.database.FoodDatabase;
import app.food.FoodClickListener;
import app.food.FoodClickListener2;
import app.food.FoodClickListener3;
import app.food.FoodCountTask;
import app.food.FoodDatabaseSync;
import app.food.FoodHost;
import app.food.FoodListRequest;
import app.food.FoodProgressTask;
import app.food.FoodViewModel;
import model.Food2;
import model.FoodNutrients;
import model.FoodUnit;
import model.UserProfile;
import util.NumberParser;
import responses.UploadResponseListener;
import ui.SearchTextWatcher;

import android.Manifest;
import android.util.Log;

import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.Result;

import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.NetworkUtils;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.RequestForImageClassCallback;
import com.example.jazireh.Class.RequestForImagesClass;
import com.example.jazireh.Class.ValidatorUtils;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.github.mikephil.charting.charts.PieChart;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The activity passes itself to the adapter, tasks and listeners it creates. It receives the
 * image-request callback through response and barcode results through handleResult.
 */
public class Food extends BaseActivity implements  FoodHost
,RequestForImageClassCallback, ZXingScannerView.ResultHandler{
    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the "token" preferences file. Several methods fetch it again before reading from it.
     */
    public SharedPreferences prefs;
    /**
     * Created once in onCreate. Each scan session adds it to CameraContainer when permission is
     * granted and removes it again when a result arrives or back is pressed.
     */
    public ZXingScannerView mScannerView;
    public RecyclerView reFood;
    public LinearLayout lnFoodFrame;
    public FrameLayout ln_wrapper;
    /**
     * Stays null until the camera permission is granted. It then points at the same content_framee
     * view as ln_wrapper, so onBackPressed relies on a scan having started before it removes the
     * scanner from it.
     */
    public ViewGroup CameraContainer;
    public CalorieDbHelper dbHandler;
    public DatabaseHelper myDb;
    public PersianCalendar calendar;
    public Food2 selectedFood;
    public PieChart rvAddFoodPieChart;

    public Dialog editFoodDialog,newFoodDialog;
    public BottomSheetDialog appLoadDialog,barcodeDialog,customUnitDialog;

    public ImageView fruitIcon,vegetableIcon,meatIcon,dairyIcon,breadIcon,hobobatIcon,sweetIcon;
    public ImageView nutsIcon,oilIcon,drinkIcon,fastFoodIcon,foodIcon,tanagholatIcon,adviyehIcon,sauceIcon,pickleIcon,soupIcon,saladIcon;
    public ImageView babyFoodIcon,chiniIcon,elseIcon,newFoodIcon,azadIcon,barcodeImage,heartIcon,addIcon,myFoodIcon;
    public ImageView imageShowHandler,closeHandler;
    public ImageView tvMeal,mealIconAlt;

    public RelativeLayout fruitLayout,vegetableLayout,meatLayout,dairyLayout,breadLayout,hobobatLayout,sweetLayout;
    public RelativeLayout ajilLayout,oilLayout,drinkLayout,fastFoodLayout,foodLayout,tanagholatLayout,adviyehLayout;
    public RelativeLayout sousLayout,torshiLayout,soupLayout,saladLayout,babyLayout,chiniLayout,elseLayout,newLayout
            ,heartLayout,addLayout,myFoodLayout,azadLayout;

    public EditText edtFoodSearch,edtFoodInput;
    public EditText edgAddFoodAmount,edgAddFoodFiber,edgAddFoodFat,edgAddFoodProtein,edgAddFoodSaturatedFat,edgAddFoodUnsaturatedFat;
    public EditText edgAddFoodUnitValue,edgAddFoodSugar,edgAddFoodSalt,edgAddFoodPureCarb,edgAddFoodSodium,txtSaltAddFood;
    public EditText edgFoodBottomUnitValue,edgFoodBottomAmount;
    public EditText edtEditSugar,edtEditFiber,edtEditSalt,edtEditPureCarb,edtEditFat,edtEditProtein,edtEditSaturatedFat,edtEditUnsaturatedFat;

    public TextView txtFoodBottomTitle,txtFoodBottomBrand,txtFoodBottomUnitName,txtFoodBottomCarb;
    public TextView txtFoodBottomSugar,txtFoodBottomFiber,txtFoodBottomSodium,txtFoodBottomPureCarb,txtFoodBottomSaturatedFat;
    public TextView txtFoodBottomUnsaturatedFat,txtFoodBottomCalorie,txtFoodBottomProtein,txtFoodBottomFat;
    public TextView txtCvAddFood,txtEmpty;
    public TextView newFoodText,newFoodShareYes,newFoodShareNo,newFoodShare;

    public Spinner unitSpinner,spnMealType,spnAddFoodMealType,spnAddFoodSizeOption,mealSpinner,foodTypeSpinner;
    /** Free-entry sheet: the food's name (waterInput) and its calories (ashInput). */
    public EditText waterInput,ashInput,nameInput,brandInput,barcodeInput;
    public Button cancelNewFoodButton;
    public TextView fatPercentText,proteinPercentText,carbPercentText;
    public String chartLabel = "";
    public boolean sheetDirty = false;
    public Button btnFoodBottomSave,bottomAddFood,cancelAddFood,btnEmpty,btnEditSave,btnEditCancel;
    public LinearLayout lnFoodServing,lnEmptyFFood;
    public LinearLayout newFoodStep1Layout,newFoodStep2Layout,newFoodStep3Layout,progressLayout,newFoodLoadLayout;
    public CardView cvAddFoodOnDateShow,cvNewFoodYes,cvNewFoodNo;

    public RequestForImagesClass requestForImagesClass;
    /**
     * Read from the "token" preference in onCreate. It is the empty string when nothing is saved,
     * and it is handed to FoodDatabaseSync when foods are loaded from the server.
     */
    public String authToken;
    public DrugsAdapter fooDrugsAdapter;
    public FoodViewModel foodViewModel;
    public String dialogMessage;

    /**
     * Target of the Volley request built in uploadFoodDatabase.
     */
    public final String foodDatabaseUrl = "https://food-app.example/Application/Jazireh/Database/sendFoodDatabase.php";
    /**
     * Replaced as a whole, by clear and then addAll, every time the view model's foodsSource
     * emits. Between emissions it holds the previous list.
     */
    public final ArrayList<Food2> cachedFoods = new ArrayList<>();
    /**
     * Only cleared in the rollback branch of onCreate. Its size also bounds the food_units ids
     * that branch deletes.
     */
    public final ArrayList cachedUnits = new ArrayList<>();
    /**
     * Nutrient amounts for the amount the user entered, not per 100 g. calculateNutrients writes
     * them and fillEditDialog copies the main ones into the edit dialog.
     */
    public float fat=0,totalCarbs=0,fiber=0,protein=0,pureCarb = 0,calories=0,salt=0,saturatedFat=0,unsaturatedFat=0,sugar=0,nutrientAmount01=0,nutrientAmount02=0,nutrientAmount03=0,nutrientAmount04=0,nutrientAmount05=0,nutrientAmount06=0,nutrientAmount07=0,nutrientAmount08=0,nutrientAmount09=0,nutrientAmount10=0,nutrientAmount11=0,nutrientAmount12=0,nutrientAmount13=0,nutrientAmount14=0,nutrientAmount15=0,nutrientAmount16=0,nutrientAmount17=0,nutrientAmount18=0,nutrientAmount19=0,nutrientAmount20=0,nutrientAmount21=0,nutrientAmount22=0,nutrientAmount23=0;
    /**
     * Set to the chosen food's categoryId once calculateNutrients has resolved a valid amount.
     */
    public int selectedFoodCode=0;
    /**
     * Names shown by unitSpinner, index for index. calculateNutrients reads entry N as unit N-1 of
     * the food's unit list, because the first entry stands for plain grams.
     */
    public final ArrayList unitNames=new ArrayList<>();
    /**
     * Starts as one of the exact meal strings that loadMealIcon and loadSecondaryMealIcon match.
     */
    public String currentMeal = "صبحانه";
    public final String emptyValue="";
    /**
     * Filled in onCreate with the id of the first profile whose userSelected is 1, or 0 when none
     * is.
     */
    public int activeUserId=0;
    /**
     * The entered amount converted to grams. calculateNutrients resets it to 0 first, so an early
     * return leaves 0 or whatever partial value was parsed.
     */
    public float amountGramsValue=0;
    /**
     * True from the camera permission grant until a scan result or a back press. It decides
     * whether back closes the scanner or leaves the screen, and whether onDestroy stops the
     * camera.
     */
    public boolean scannerActivated=false;
    /**
     * Becomes true only after calculateNutrients has mapped the amount onto a valid unit.
     */
    public boolean hasValidAmount=false;
    public String foodsUrl="";
    /**
     * Counts read from the "last_id_food" and "last_id_units" preferences. The rollback branch in
     * onCreate uses them to decide how many trailing rows to delete.
     */
    public int lastId=0,lastUnitId=0;
    /**
     * Set by the response callback. While false, onBackPressed cancels the pending image request
     * before leaving.
     */
    public boolean requestFinished = false;
    public final int[] chartColors = {
            Color.rgb(255, 241, 118),
            Color.rgb(255, 183, 77),
            Color.rgb(161, 136, 127)
    };

    public Food() {
        // Unused list allocations
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Multiplies by 100.0 in double, rounds to the nearest long and divides back. For example,
     * 0.125 becomes 12.5, rounds up to 13 and returns 0.13. The result is a double, so string
     * concatenation prints whole values with a trailing ".0", such as "9.0".
     */
    public static double roundToTwoDecimals(float value) {
        return Math.round(value * 100.0) / 100.0;
    }

    /**
     * Normalizes user text before parsing. Input is trimmed, Persian and Arabic-Indic digits
     * become ASCII digits, and the Arabic decimal separator, the ASCII comma and the Arabic comma
     * all become '.'. Null, unparsable text, NaN and infinite results all give 0. For example,
     * "۱٫۵" normalizes to "1.5" and returns 1.5.
     */
    public static float parseLocalizedFloat(String text) {

        if (text == null) {
            return 0.0f;
        }

        StringBuilder normalized = new StringBuilder();

        for (char c : text.trim().toCharArray()) {

            // Each digit maps by its offset from its script's zero, so U+06F3 becomes '0' + 3,
            // which is '3'.
            if (c >= '\u06F0' && c <= '\u06F9') { // ۰-۹
                normalized.append((char) ('0' + (c - '\u06F0')));

            } else if (c >= '\u0660' && c <= '\u0669') { // ٠-٩
                normalized.append((char) ('0' + (c - '\u0660')));

            } else if (c == '\u066B' || c == ',' || c == '\u060C') {
                // ٫ , ،
                normalized.append('.');

            } else {
                normalized.append(c);
            }
        }

        try {
            float value = Float.parseFloat(normalized.toString());
            // Text such as "NaN", or a number too large for a float such as "1e40" (which
            // parseFloat turns into Infinity), also returns 0.
            return (Float.isNaN(value) || Float.isInfinite(value)) ? 0.0f : value;
        } catch (NumberFormatException e) {
            return 0.0f;
        }
    }

    /**
     * Loads one of four drawables into tvMeal by matching mealType exactly against the meal
     * strings. Any other string leaves the icon unchanged, and a null mealType throws
     * NullPointerException at the first equals call.
     */
    public static void loadMealIcon(Food food, String mealType) {
        // The first two meal strings share the same sun drawable.
        if (mealType.equals("صبحانه") || mealType.equals("میان وعده صبح")) {
            com.bumptech.glide.Glide.with(food)
                    .load(R.drawable.ic_sun)
                    .into(food.tvMeal);
        } else if (mealType.equals("ناهار")) {
            com.bumptech.glide.Glide.with(food)
                    .load(R.drawable.ic_sunshin)
                    .into(food.tvMeal);
        } else if (mealType.equals("میان وعده عصر")) {
            com.bumptech.glide.Glide.with(food)
                    .load(R.drawable.ic_afternoon)
                    .into(food.tvMeal);
        } else if (mealType.equals("شام")) {
            com.bumptech.glide.Glide.with(food)
                    .load(R.drawable.ic_moon)
                    .into(food.tvMeal);
        }
    }

    /**
     * True when the trimmed text is empty or when ValidatorUtils.digit accepts it with the
     * "datDare" mode. So a blank field counts as acceptable here.
     */
    public static boolean isBlankOrDigits(Food fragment, EditText textView) {
        String text = textView.getText().toString().trim();

        return text.isEmpty() || ValidatorUtils.digit("datDare", text);

    }

    /**
     * Same meal-to-drawable mapping as loadMealIcon, but it targets mealIconAlt. Unmatched strings
     * leave that view unchanged.
     */
    public static void loadSecondaryMealIcon(Food food, String mealType) {
        if (mealType.equals("صبحانه") || mealType.equals("میان وعده صبح")) {
            com.bumptech.glide.Glide.with(food)
                    .load(R.drawable.ic_sun)
                    .into(food.mealIconAlt);
        } else if (mealType.equals("ناهار")) {
            com.bumptech.glide.Glide.with(food)
                    .load(R.drawable.ic_sunshin)
                    .into(food.mealIconAlt);
        } else if (mealType.equals("میان وعده عصر")) {
            com.bumptech.glide.Glide.with(food)
                    .load(R.drawable.ic_afternoon)
                    .into(food.mealIconAlt);
        } else if (mealType.equals("شام")) {
            com.bumptech.glide.Glide.with(food)
                    .load(R.drawable.ic_moon)
                    .into(food.mealIconAlt);
        }
    }

    /**
     * Unlike parseLocalizedFloat, this uses Float.parseFloat directly with no digit or separator
     * normalization. So "۱۲" or "1,5" give 0, while "NaN" is passed through as NaN rather than
     * replaced by 0.
     */
    public static float parseEditTextFloat(Food fragment, EditText textView) {
        String text = textView.getText().toString().trim();
        float value = 0.0f;
        if (!text.isEmpty()) {
            try {
                value = Float.parseFloat(text);
            } catch (NumberFormatException e) {
            }
        }
        return value;
    }

    /**
     * Clears the search box and then hands the category id to the view model's categorySource. The
     * list shown afterwards is whatever filteredResults then emits, which showFoods observes.
     */
    public static void searchFoods(Food fragment, String categoryId) {
        fragment.edtFoodSearch.setText("");
        fragment.foodViewModel.categorySource.setValue(categoryId);
    }

    /**
     * Resets all 25 category layouts in the array to the normal background, then gives the
     * selected one the highlighted background. Because the reset comes first, the selected layout
     * ends up highlighted even though it is also in the array. Every entry must already be bound
     * by onCreate, or setBackground throws on a null element.
     */
    public static void highlightCategoryLayout(Food fragment, RelativeLayout selectedLayout) {

        RelativeLayout[] layouts = {
                fragment.fruitLayout,
                fragment.azadLayout,
                fragment.vegetableLayout,
                fragment.meatLayout,
                fragment.dairyLayout,
                fragment.breadLayout,
                fragment.hobobatLayout,
                fragment.sweetLayout,
                fragment.ajilLayout,
                fragment.oilLayout,
                fragment.drinkLayout,
                fragment.fastFoodLayout,
                fragment.foodLayout,
                fragment.tanagholatLayout,
                fragment.adviyehLayout,
                fragment.sousLayout,
                fragment.torshiLayout,
                fragment.soupLayout,
                fragment.saladLayout,
                fragment.babyLayout,
                fragment.chiniLayout,
                fragment.elseLayout,
                fragment.newLayout,
                fragment.heartLayout,
                fragment.myFoodLayout
        };

        for (RelativeLayout layout : layouts) {
            layout.setBackground(ContextCompat.getDrawable(fragment,
                    R.drawable.background_title_food));
        }

        // A layout outside the array, such as addLayout, still gets highlighted here, but a later
        // call will not reset it.
        selectedLayout.setBackground(
                ContextCompat.getDrawable(fragment,
                        R.drawable.background_title_food_click));
    }

    /**
     * Switches the empty-state panel to a waiting message and hides and disables the retry button
     * so a second tap cannot start another sync. It then starts FoodDatabaseSync with the saved
     * token and a FoodProgressTask in mode 1.
     */
    public final void loadFoodsFromServer() {
        txtEmpty.setText("در حال دریافت غذاها، لطفا چند لحظه صبر کنید...");

        btnEmpty.setEnabled(false);
        btnEmpty.setVisibility(View.GONE);
        lnEmptyFFood.setVisibility(View.VISIBLE);

        new FoodDatabaseSync(
                this,
                authToken,
                new FoodProgressTask(1,this)
        ).startSync();

    }

    /**
     * Shows the empty-state panel with the retry button in place of the list. The message depends
     * on NetworkUtils.isOnline: online gets a retry prompt, and offline explains that the first
     * download needs an internet connection.
     */
    public final void showNoFoodsMessage() {
        txtEmpty.setText(
                NetworkUtils.isOnline(this)
                        ? "لیست غذاها هنوز دریافت نشده است. روی تلاش مجدد بزنید."
                        : "برای اولین بار باید به اینترنت وصل شوید تا لیست غذاها دانلود شود."
        );

        btnEmpty.setVisibility(View.VISIBLE);
        btnEmpty.setEnabled(true);
        lnEmptyFFood.setVisibility(View.VISIBLE);
        reFood.setVisibility(View.GONE);
    }

    /**
     * Handles three cases. An open scanner is closed without leaving the screen; a finished image
     * request lets the screen close normally; and otherwise the pending image request is cancelled
     * first and then the screen closes.
     */
    @Override
    public final void onBackPressed() {

        // In scanner mode, back only undoes what the permission grant set up: the scanner view is
        // removed, the camera stopped, the main layout restored and the flag cleared.
        if (scannerActivated) {
            // Return to main layout
            CameraContainer.removeView(mScannerView);
            mScannerView.stopCamera();
            lnFoodFrame.setVisibility(View.VISIBLE);
            ln_wrapper.setVisibility(View.GONE);
            scannerActivated = false;
        } else if (requestFinished) {
            super.onBackPressed();
        } else {
            requestForImagesClass.cancellRequest();
            super.onBackPressed();
        }
    }

    /**
     * Builds the whole screen in order: window colors, view binding, the edit dialog, the view
     * model and its observers, background count tasks, the current date, the active user, the
     * icons, an optional rollback of partly synced rows, the click handlers, the image request and
     * the date banner.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

       setContentView(R.layout.activity_food);


        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the translucent-status flag is cleared, so both flag changes come first.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.new_grey));


        reFood=(RecyclerView)findViewById(R.id.re);
        reFood.setLayoutManager(new LinearLayoutManager(this));
        fruitLayout=(RelativeLayout)findViewById(R.id.rl_Food_fruit);
        vegetableLayout=(RelativeLayout)findViewById(R.id.rl_Food_vegtable);
        meatLayout=(RelativeLayout)findViewById(R.id.rl_Food_meat);
        dairyLayout=(RelativeLayout)findViewById(R.id.rl_Food_dairy);
        breadLayout=(RelativeLayout)findViewById(R.id.rl_Food_bread);
        hobobatLayout=(RelativeLayout)findViewById(R.id.rl_Food_hobobat);
        sweetLayout=(RelativeLayout)findViewById(R.id.rl_Food_sweet);
        ajilLayout=(RelativeLayout)findViewById(R.id.rl_Food_ajil);
        oilLayout=(RelativeLayout)findViewById(R.id.rl_Food_oil);
        drinkLayout=(RelativeLayout)findViewById(R.id.rl_Food_drink);
        fastFoodLayout=(RelativeLayout)findViewById(R.id.rl_Food_fastfood);
        foodLayout=(RelativeLayout)findViewById(R.id.rl_Food_food);
        tanagholatLayout=(RelativeLayout)findViewById(R.id.rl_Food_tanagholat);
        adviyehLayout=(RelativeLayout)findViewById(R.id.rl_Food_adviyeh);
        sousLayout=(RelativeLayout)findViewById(R.id.rl_Food_sous);
        torshiLayout=(RelativeLayout)findViewById(R.id.rl_Food_torshi);
        soupLayout=(RelativeLayout)findViewById(R.id.rl_Food_soup);
        saladLayout=(RelativeLayout)findViewById(R.id.rl_Food_salad);
        babyLayout=(RelativeLayout)findViewById(R.id.rl_Food_baby);
        chiniLayout=(RelativeLayout)findViewById(R.id.rl_Food_chini);
        elseLayout=(RelativeLayout)findViewById(R.id.rl_Food_else);
        newLayout=(RelativeLayout)findViewById(R.id.rl_Food_new);
        edtFoodSearch =(EditText)findViewById(R.id.edt_food_search);
        azadLayout=(RelativeLayout)findViewById(R.id.rl_Food_azad);
        azadIcon=(ImageView)findViewById(R.id.img_Food_azad);
        heartLayout=(RelativeLayout)findViewById(R.id.rl_food_heart2);
        addLayout=(RelativeLayout)findViewById(R.id.rl_food_add);
        fruitIcon=(ImageView)findViewById(R.id.img_Food_fruit);
        vegetableIcon=(ImageView)findViewById(R.id.img_Food_vegtable);
        meatIcon=(ImageView)findViewById(R.id.img_Food_meat);
        dairyIcon=(ImageView)findViewById(R.id.img_Food_dairy);
        breadIcon=(ImageView)findViewById(R.id.img_Food_bread);
        hobobatIcon=(ImageView)findViewById(R.id.img_Food_hobobat);
        sweetIcon=(ImageView)findViewById(R.id.img_Food_sweet);
        nutsIcon=(ImageView)findViewById(R.id.img_Food_ajil);
        oilIcon=(ImageView)findViewById(R.id.img_Food_oil);
        drinkIcon=(ImageView)findViewById(R.id.img_Food_drink);
        fastFoodIcon=(ImageView)findViewById(R.id.img_Food_fastfood);
        foodIcon=(ImageView)findViewById(R.id.img_Food_food);
        tanagholatIcon=(ImageView)findViewById(R.id.img_Food_tanagholat);
        adviyehIcon=(ImageView)findViewById(R.id.img_Food_adviyeh);
        sauceIcon=(ImageView)findViewById(R.id.img_Food_sous);
        pickleIcon=(ImageView)findViewById(R.id.img_Food_torshi);
        soupIcon=(ImageView)findViewById(R.id.img_Food_soup);
        saladIcon=(ImageView)findViewById(R.id.img_Food_salad);
        babyFoodIcon=(ImageView)findViewById(R.id.img_Food_baby);
        chiniIcon=(ImageView)findViewById(R.id.img_Food_chini);
        elseIcon=(ImageView)findViewById(R.id.img_Food_else);
        newFoodIcon=(ImageView)findViewById(R.id.img_Food_new);
        TextView newFoodLabel = (TextView) findViewById(R.id.txt_new_food);
        barcodeImage=(ImageView)findViewById(R.id.img_food_barcode);
        heartIcon=(ImageView)findViewById(R.id.img_food_heart2);
        addIcon=(ImageView)findViewById(R.id.img_food_add);
        myFoodIcon=(ImageView)findViewById(R.id.img_food_myfood);
        myFoodLayout=(RelativeLayout)findViewById(R.id.rl_food_myfood);

        imageShowHandler =(ImageView) findViewById(R.id.img_handler_imageShow);
        closeHandler = (ImageView) findViewById(R.id.img_handler_close);
        TextView loadingText = (TextView) findViewById(R.id.txt_food_loading);

        // The edit dialog is built once here, not shown. Its EditTexts are bound now so that
        // calculateNutrients and fillEditDialog can write into them at any later time.
        editFoodDialog = new Dialog(this);
        editFoodDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = editFoodDialog.getWindow();
        editFoodDialog.setContentView(R.layout.dialog_edit_food);
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editFoodDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        edtEditSugar = (EditText) editFoodDialog.findViewById(R.id.edt_fragment_bottom_suger);
        // The salt field of the add-food form is also looked up inside the edit dialog's layout.
        txtSaltAddFood = (EditText) editFoodDialog.findViewById(R.id.edt_fragment_addfood_salt);
        edtEditFiber = (EditText) editFoodDialog.findViewById(R.id.edt_fragment_bottom_fibr);
        edtEditSalt = (EditText) editFoodDialog.findViewById(R.id.edt_fragment_bottom_salt);
        edtEditPureCarb = (EditText) editFoodDialog.findViewById(R.id.edt_bottomcsheet_pure_carb);
        edtEditFat = (EditText) editFoodDialog.findViewById(R.id.edt_fragment_bottom_fat);
        edtEditProtein = (EditText) editFoodDialog.findViewById(R.id.edt_fragment_bottom_protein);
        edtEditSaturatedFat = (EditText) editFoodDialog.findViewById(R.id.edt_fragment_bottom_charbi_eshba);
        edtEditUnsaturatedFat = (EditText) editFoodDialog.findViewById(R.id.edt_fragment_bottom_charbi_gheyr_eshba);
        btnEditSave = (Button) editFoodDialog.findViewById(R.id.btn_dialogEdit_sabt);
        btnEditCancel = (Button) editFoodDialog.findViewById(R.id.btn_dialogEdit_cancel);

        // Empty-state views shared by loadFoodsFromServer and showNoFoodsMessage.
        lnEmptyFFood =(LinearLayout)findViewById(R.id.ln_food_empty);
        txtEmpty = (TextView) findViewById(R.id.txt_food_empty);
        btnEmpty = (Button) findViewById(R.id.btn_food_retry);
        lnFoodFrame=(LinearLayout)findViewById(R.id.ln_food_main);
        ln_wrapper = (FrameLayout) findViewById(R.id.content_framee);
        // The scanner view exists from the start, but it only enters the view tree after the
        // camera permission is granted.
        mScannerView = new ZXingScannerView(this);
        LinearLayout lnFoodLoading=(LinearLayout)findViewById(R.id.ln_food_loading);

        txtCvAddFood = (TextView) findViewById(R.id.txt_cv_food);
        cvAddFoodOnDateShow = (CardView) findViewById(R.id.cv_food_dateShow);

        dbHandler =new CalorieDbHelper(this,1);
        // An absent token gives the empty string, not null, so later string use of authToken does
        // not throw.
        prefs = getSharedPreferences("token", MODE_PRIVATE);
        authToken = prefs.getString("token", "");

        // AndroidViewModelFactory builds a FoodViewModel scoped to this activity, so the same
        // instance is returned for as long as the activity's ViewModelStore lives.
        foodViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(FoodViewModel.class);
        // The adapter starts empty. Its items list is filled later by showFoods.
        fooDrugsAdapter = new DrugsAdapter(this, new ArrayList(), this);
        reFood.setLayoutManager(new LinearLayoutManager(this));
        reFood.setAdapter(fooDrugsAdapter);

        // Registered with this activity as the lifecycle owner, so updates are delivered on the
        // main thread only while the activity is at least started.
        foodViewModel.filteredResults.observe(this, list -> showFoods((List) list));
        foodViewModel.foodsSource.observe(this, list -> { cachedFoods.clear(); cachedFoods.addAll((List) list); });
        // Search typing is handled by a SearchTextWatcher in mode 1, which receives this activity.
        edtFoodSearch.addTextChangedListener(new SearchTextWatcher(1,this));

        FoodViewModel viewModel = foodViewModel;
        viewModel.seed(viewModel::loadFoods);

        // A single-thread executor runs FoodCountTask in mode 1 off the main thread. shutdown lets
        // the already submitted task finish and then releases the thread.
        ExecutorService countExecutor = Executors.newSingleThreadExecutor();
        countExecutor.execute(new FoodCountTask(this,1));
        countExecutor.shutdown();


        calendar = new PersianCalendar();

        // MainActivity.currentDate is a shared static. When it is null or empty it is set to
        // today's short Shamsi date, so the banner comparison at the end of onCreate always has a
        // value to compare.
        String savedDate = MainActivity.currentDate;
        if (savedDate == null || savedDate.isEmpty()) {

            MainActivity.currentDate = calendar.getCurrentShamsiShort();
        }

        myDb = new DatabaseHelper(this,1);
        // Each creation of this screen bumps the "COL_FOODSCOUNT" tracker counter.
        myDb.incrementTrackerCounter("COL_FOODSCOUNT");

        // Id of the first active user profile, 0 when there is none
        int userId = 0;
        for (Object record : myDb.getUserRecords()) {
            // Every record is cast to UserProfile, so a record of any other type would throw
            // ClassCastException here.
            UserProfile profile = (UserProfile) record;
            if (profile.userSelected == 1) {
                userId = profile.id;
                break;
            }
        }
        activeUserId = userId;

        decryptWithToken(getResources().getString(R.string.name8));



        foodsUrl="https://food-app.example/Application/Jazireh/Main/newFoodsAndUnits.php";
        // This second executor is separate from the first, so the two FoodCountTask runs (modes 1
        // and 0) have no ordering between them and may overlap.
        countExecutor = Executors.newSingleThreadExecutor();
        countExecutor.execute(new FoodCountTask(this,0));
        countExecutor.shutdown();

        // The nested calls read from the innermost outward. Each drawable passed to load is paired
        // with the icon argument that follows it, so apple_vector goes with azadIcon and
        // img_fruit2 with fruitIcon, and the final into call puts img_food2 into foodIcon.
        UiHelper.loadFoodImage(UiHelper.loadFoodImage(UiHelper.loadFoodImage(UiHelper.loadFoodImage(
                UiHelper.loadFoodImage(UiHelper.loadFoodImage(UiHelper.loadFoodImage(UiHelper.loadFoodImage(
                UiHelper.loadFoodImage(UiHelper.loadFoodImage(UiHelper.loadFoodImage(UiHelper.loadFoodImage(
                com.bumptech.glide.Glide.with(this).load(R.drawable.apple_vector),
                azadIcon, this, this).load(R.drawable.img_fruit2),
                fruitIcon, this, this).load(R.drawable.img_vegtable2),
                vegetableIcon, this, this).load(R.drawable.img_meat2),
                meatIcon, this, this).load(R.drawable.img_milk),
                dairyIcon, this, this).load(R.drawable.img_bread2),
                breadIcon, this, this).load(R.drawable.img_milk),
                hobobatIcon, this, this).load(R.drawable.img_candy),
                sweetIcon, this, this).load(R.drawable.img_ajil),
                nutsIcon, this, this).load(R.drawable.img_oil),
                oilIcon, this, this).load(R.drawable.img_juice),
                drinkIcon, this, this).load(R.drawable.img_hamburger),
                fastFoodIcon, this, this).load(R.drawable.img_food2)
                .into(foodIcon);
        // Same nesting for the second icon group. The innermost call pairs img_pickls with
        // pickleIcon, and the outermost into call puts img_new_food into newFoodIcon.
        UiHelper.loadFoodImage(UiHelper.loadFoodImage(UiHelper.loadFoodImage(UiHelper.loadFoodImage(
                UiHelper.loadFoodImage(UiHelper.loadFoodImage(UiHelper.loadFoodImage(UiHelper.loadFoodImage(
                UiHelper.loadFoodImage(UiHelper.loadFoodImage(UiHelper.loadFoodImage(UiHelper.loadFoodImage(
                UiHelper.loadFoodImage(UiHelper.loadFoodImage(
                com.bumptech.glide.Glide.with(this).load(R.drawable.img_pickls),
                pickleIcon, this, this).load(R.drawable.img_adviyeh),
                adviyehIcon, this, this).load(R.drawable.img_chips),
                tanagholatIcon, this, this).load(R.drawable.img_chini),
                chiniIcon, this, this).load(R.drawable.img_hobobat),
                hobobatIcon, this, this).load(R.drawable.img_sauce2),
                sauceIcon, this, this).load(R.drawable.img_babyfood),
                babyFoodIcon, this, this).load(R.drawable.img_salad2),
                saladIcon, this, this).load(R.drawable.img_soup2),
                soupIcon, this, this).load(R.drawable.img_else),
                elseIcon, this, this).load(R.drawable.ic_heart_1),
                heartIcon, this, this).load(R.drawable.ic_add),
                addIcon, this, this).load(R.drawable.img_barcode),
                barcodeImage, this, this).load(R.drawable.img_chef3),
                myFoodIcon, this, this).load(R.drawable.img_new_food)
                .into(newFoodIcon);

            prefs = getSharedPreferences("token", MODE_PRIVATE);
            // Both counts default to 0, so with nothing saved the deletion loops below run zero
            // times.
            lastId=prefs.getInt("last_id_food",0);
            lastUnitId = prefs.getInt("last_id_units",0);

            // When the "movafagh" preference is "no", rows are deleted from the primary store. For
            // each table, the deleted ids run from the list size minus the saved count up to the
            // list size minus one. For example, a size of 100 with lastId 5 deletes ids 95 to 99
            // from "foods".
            if(prefs.getString("movafagh","").equals("no")) {
                for (int i = cachedFoods.size() - lastId; i < cachedFoods.size(); i++) {
                    foodViewModel.primaryStore.getWritableDatabase().delete("foods", "id = ? ", new String[]{String.valueOf(i)});

                }

                for (int i = cachedUnits.size() - lastUnitId; i < cachedUnits.size(); i++) {
                    foodViewModel.primaryStore.getWritableDatabase().delete("food_units", "id = ? ", new String[]{String.valueOf(i)});

                }
                // Only the units list is cleared here. cachedFoods keeps its contents until
                // foodsSource emits again.
                cachedUnits.clear();
            }
            // The search box and the first four category tiles use FoodClickListener3 modes 1 to
            // 5. The barcode icon asks for the camera permission with request code 150, which
            // onRequestPermissionsResult matches.
            edtFoodSearch.setOnClickListener(new FoodClickListener3(this,1));
            addLayout.setOnClickListener(new FoodClickListener3(this,2));
            fruitLayout.setOnClickListener(new FoodClickListener3(this,3));
            vegetableLayout.setOnClickListener(new FoodClickListener3(this,4));
            meatLayout.setOnClickListener(new FoodClickListener3(this,5));
            barcodeImage.setOnClickListener(v -> ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 150));
            // Each remaining tile gets a listener from UiHelper keyed by a distinct index from 0
            // to 21. Reordering these calls changes which index each layout carries.
            UiHelper.setFoodClickListener(this,0,dairyLayout);
            UiHelper.setFoodClickListener(this,1,breadLayout);
            UiHelper.setFoodClickListener(this,2,hobobatLayout);
            UiHelper.setFoodClickListener(this,3,sweetLayout);
            UiHelper.setFoodClickListener(this,4,ajilLayout);
            UiHelper.setFoodClickListener(this,5,oilLayout);
            UiHelper.setFoodClickListener(this,6,drinkLayout);
            UiHelper.setFoodClickListener(this,7,fastFoodLayout);
            UiHelper.setFoodClickListener(this,8,foodLayout);
            UiHelper.setFoodClickListener(this,9,tanagholatLayout);
            UiHelper.setFoodClickListener(this,10,adviyehLayout);
            UiHelper.setFoodClickListener(this,11,sousLayout);
            UiHelper.setFoodClickListener(this,12,torshiLayout);
            UiHelper.setFoodClickListener(this,13,soupLayout);
            UiHelper.setFoodClickListener(this,14,saladLayout);
            UiHelper.setFoodClickListener(this,15,babyLayout);
            UiHelper.setFoodClickListener(this,16,chiniLayout);
            UiHelper.setFoodClickListener(this,17,elseLayout);
            UiHelper.setFoodClickListener(this,18,newLayout);
            UiHelper.setFoodClickListener(this,19,heartLayout);
            UiHelper.setFoodClickListener(this,20,myFoodLayout);
            UiHelper.setFoodClickListener(this,21,azadLayout);
            btnEmpty.setOnClickListener(new FoodClickListener(this,1));


        // Starts the "food" image request with the show and close handles. Its completion comes
        // back through response, which sets requestFinished.
        requestForImagesClass = new RequestForImagesClass(this, "food",   imageShowHandler, closeHandler,this);
        requestForImagesClass.sendRequest("food");

        imageShowHandler.setOnClickListener(new FoodClickListener2(this,25));
        closeHandler.setOnClickListener(new FoodClickListener2(this,26));
        // When the shared date differs from today, a card shows the selected date so the user
        // knows entries go to another day. When they match, the card is hidden.
        String s = calendar.getCurrentShamsiShort();
                String s1 =MainActivity.currentDate ;

                if(!s1.equals(s)){
                    cvAddFoodOnDateShow.setVisibility(View.VISIBLE);
                    txtCvAddFood.setText(" شما در تاریخ "+s1+" هستید ");
                }else
                    cvAddFoodOnDateShow.setVisibility(View.GONE);



    }

    /**
     * Dismisses every dialog that is still showing so none outlives the activity window.
     * BottomSheetDialog is a Dialog, so all five fit one array. Several are only created on
     * demand, hence the null check. The camera is stopped only if a scan session is still open.
     */
    @Override
    public final void onDestroy() {
        Dialog[] dialogs = {editFoodDialog, newFoodDialog, barcodeDialog, customUnitDialog, appLoadDialog};
        for (Dialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing()) {
        dialog.dismiss();
            }
        }
        if (scannerActivated) {
            mScannerView.stopCamera();
        }
        super.onDestroy();
    }

    /**
     * Only request code 150 with a non-empty result counts as a scan start. A cancelled request,
     * which gives an empty grantResults array, a denial or any other code falls through to the
     * camera-access toast.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 150 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                lnFoodFrame.setVisibility(View.GONE);
                ln_wrapper.setVisibility(View.VISIBLE);
                scannerActivated = true;
                // The first back-facing camera, or the last one when none faces back.
                mScannerView.startCamera();
                mScannerView.setResultHandler(this);
                // CameraContainer is assigned only here, on the same content_framee view that
                // ln_wrapper refers to. onBackPressed and handleResult later remove the scanner
                // from it.
                CameraContainer = (ViewGroup) findViewById(R.id.content_framee);
                CameraContainer.addView(mScannerView);
                // Returning here skips the permission-denied toast below.
                return;
            }
        }

        new CustomToast(this, "جزیره برای خواندن بارکد,دسترسی به دوربین نیاز داره", "den");
    }

    /**
     * Image-request callback that records whether the request has finished. onBackPressed reads
     * the flag to decide whether to cancel the request.
     */
    @Override
    public final void response(boolean a) {
        requestFinished = a;
    }

    /**
     * Reads the "tokenp" preference as the key. When it is empty, Code.decrypt is not called and
     * "" is returned. Otherwise the result of Code.decrypt(x, key) is returned.
     */
    public final String decryptWithToken(String x) {
        prefs = getSharedPreferences("token", MODE_PRIVATE);
        String s = prefs.getString("tokenp", "");

        Code c = new Code();
        if (!s.equals("")) {
            return c.decrypt(x, s);
        }
        return "";

    }

    /**
     * Builds a fresh dialog on every call and rebinds all the step fields to its views, so older
     * dialog instances lose their field references. Step 0 reveals the first panel and shows the
     * dialog. Steps 1 and 3 only switch panel visibility on the new, unshown instance. Any other
     * value leaves the layout as inflated.
     */
    public final void showNewFoodDialog(int step) {
        newFoodDialog = new Dialog(this);
        newFoodDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = newFoodDialog.getWindow();
        newFoodDialog.setContentView(R.layout.dialog_newfood);
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        newFoodDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        newFoodDialog.setCancelable(true);
        LinearLayout dialogRoot = (LinearLayout) newFoodDialog.findViewById(R.id.ln_dialog_newfood);
        newFoodText = (TextView) newFoodDialog.findViewById(R.id.txt_dialog_newfood);
        TextView stepDescription = (TextView) newFoodDialog.findViewById(R.id.txt_dialogNewfood_bashe);
        cvNewFoodYes = (CardView) newFoodDialog.findViewById(R.id.cv_dialogNewfood_yes);
        cvNewFoodNo = (CardView) newFoodDialog.findViewById(R.id.cv_dialogNewfood_no);
        newFoodStep1Layout = (LinearLayout) newFoodDialog.findViewById(R.id.ln_dialogNewfood_1);
        newFoodStep2Layout = (LinearLayout) newFoodDialog.findViewById(R.id.ln_dialogNewfood_2);
        newFoodStep3Layout = (LinearLayout) newFoodDialog.findViewById(R.id.ln_dialogNewfood_3);
        progressLayout = (LinearLayout) newFoodDialog.findViewById(R.id.ln_dialognewfood_progress);
        newFoodLoadLayout = (LinearLayout) newFoodDialog.findViewById(R.id.ln_dialognewFood_load);
        newFoodShareYes = (TextView) newFoodDialog.findViewById(R.id.txt_dialogNewfood_shareYes);
        newFoodShareNo = (TextView) newFoodDialog.findViewById(R.id.txt_dialogNewfood_shareNo);
        newFoodShare = (TextView) newFoodDialog.findViewById(R.id.txt_dialognewfood_share);
        ProgressBar loadProgress = (ProgressBar) newFoodDialog.findViewById(R.id.prb_dialognewFood_load);
        if (step == 0) {
            newFoodStep1Layout.setVisibility(View.VISIBLE);
            newFoodStep2Layout.setVisibility(View.GONE);
            newFoodStep3Layout.setVisibility(View.GONE);
            newFoodLoadLayout.setVisibility(View.GONE);
            newFoodDialog.show();
        } else if (step == 1) {
            newFoodStep1Layout.setVisibility(View.GONE);
            newFoodStep2Layout.setVisibility(View.VISIBLE);
            newFoodStep3Layout.setVisibility(View.GONE);
            newFoodLoadLayout.setVisibility(View.GONE);
        } else if (step == 3) {
            newFoodStep3Layout.setVisibility(View.VISIBLE);
            newFoodStep1Layout.setVisibility(View.GONE);
            newFoodStep2Layout.setVisibility(View.GONE);
            newFoodLoadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the eight current nutrient fields into the edit dialog, each rounded to two decimals.
     * It shows whatever the last calculateNutrients run left in those fields.
     */
    public final void fillEditDialog() {
        edtEditFiber.setText("" + roundToTwoDecimals(fiber));
        edtEditProtein.setText("" + roundToTwoDecimals(protein));
        edtEditPureCarb.setText("" + roundToTwoDecimals(pureCarb));
        edtEditFat.setText("" + roundToTwoDecimals(fat));
        edtEditSugar.setText("" + roundToTwoDecimals(sugar));
        edtEditSalt.setText("" + roundToTwoDecimals(salt));
        edtEditSaturatedFat.setText("" + roundToTwoDecimals(saturatedFat));
        edtEditUnsaturatedFat.setText("" + roundToTwoDecimals(unsaturatedFat));
    }

    /**
     * When online, it builds a new Volley queue and sends a FoodListRequest to foodDatabaseUrl.
     * Success goes to UploadResponseListener, and a failure is logged and, if showToast is set,
     * reported in a toast. When offline, the user is told only if showToast is set; otherwise
     * nothing happens.
     */
    public final void uploadFoodDatabase(boolean showToast) {
        if (NetworkUtils.isOnline(this)) {
            Volley.newRequestQueue(this).add(new FoodListRequest(this, this.foodDatabaseUrl,
                    new UploadResponseListener(this, showToast), error -> {
                        Log.e("VolleyError", "food count: " + error);
                        if (showToast) {
                            new CustomToast(this, "ارسال انجام نشد، لطفاً مجدد تلاش کنید", "den");
                        }
                    }, 0));
        } else if (showToast) {
            new CustomToast(this, "لطفاً اتصال اینترنت را بررسی کنید و مجدد تلاش کنید", "den");
        }
    }

    /**
     * Converts the entered amount into grams through the selected unit and scales the food's
     * per-100 g values to those grams. It then stores the results in the shared fields and shows
     * them in the bottom sheet and the edit dialog. unitSpinner, unitNames, lnFoodServing and the
     * bottom-sheet text views must be assigned before this runs.
     */
    public final void calculateNutrients(String amountText, Food2 food, List units) {
        float unsaturated = 0.0F;
        amountGramsValue = 0.0F;
        hasValidAmount = false;
        // Text that fails validation gets an error toast. Empty text is ignored silently.
        if (amountText.length() > 0 && ValidatorUtils.digit("datDare", amountText)) {
            // An amount of 0 or less leaves this method with no message, and amountGramsValue
            // keeps that parsed value.
            if ((amountGramsValue = parseLocalizedFloat(amountText)) > 0.0F) {
                // A spinner with no selection gives -1 and ends here silently.
                int selectedItemPosition = unitSpinner.getSelectedItemPosition();
                if (selectedItemPosition >= 0) {
                    ArrayList names = unitNames;
                    if (selectedItemPosition < names.size()) {
                        // Position 0 is grams, the others map to the food's units
                        if (!((String) names.get(selectedItemPosition)).equals("گرم")) {
                            // The first entry is expected to be the gram unit. If it has a
                            // different name, nothing is calculated.
                            if (selectedItemPosition < 1) {
                                return;
                            }
                            // Spinner entry N maps to units[N-1]. For example, selecting entry 2
                            // reads units.get(1), and an index past the end of units stops the
                            // calculation.
                            int unitIndex = selectedItemPosition - 1;
                            if (unitIndex >= units.size()) {
                                return;
                            }
                            float amount = amountGramsValue;
                            // The entered amount counts units of the chosen kind, and multiplying
                            // by that unit's gram value gives grams. For example, 2 of a unit
                            // whose factor is "30" gives 60 g. A factor that does not parse
                            // gives 0 g.
                            amountGramsValue = parseLocalizedFloat(((FoodUnit) units.get(unitIndex)).factor) * amount;
                        }
                        // Set only once a gram amount is known, whether entered directly or
                        // converted through a unit.
                        hasValidAmount = true;
                        float grams = amountGramsValue;
                        FoodNutrients nutrients;
                        if (food == null) {
                            nutrients = null;
                        } else {
                            // Values per 100 g scaled to the entered amount
                            nutrients = new FoodNutrients();
                            nutrients.id = food.id;
                            nutrients.name = food.nameFa;
                            nutrients.foodCode = food.categoryId;
                            // Net carbs per 100 g, parsed with NumberParser. The result can be
                            // negative when fiber exceeds total carbs.
                            float netCarbs = NumberParser.parse(food.totalCarb) - NumberParser.parse(food.fiber);
                            nutrients.fiber = UiHelper.parseFloatRatio(food.fiber, grams, 100.0F);
                            nutrients.fat = UiHelper.parseFloatRatio(food.totalFat, grams, 100.0F);
                            // Carbohydrate is scaled here with its own formula, while the other
                            // nutrients go through UiHelper.parseFloatRatio. With carbs 20 and
                            // fiber 5 per 100 g, 60 g gives (20 - 5) * 60 / 100 = 9.
                            nutrients.carbs = netCarbs * grams / 100.0F;
                            nutrients.protein = UiHelper.parseFloatRatio(food.totalProtein, grams, 100.0F);
                            nutrients.calories = UiHelper.parseFloatRatio(food.totalCalorie, grams, 100.0F);
                            nutrients.sugar = UiHelper.parseFloatRatio(food.sugar, grams, 100.0F);
                            // Sodium feeds both nutrient02 and salt, so the two values are equal.
                            nutrients.nutrient02 = UiHelper.parseFloatRatio(food.sodium, grams, 100.0F);
                            nutrients.nutrient01 = UiHelper.parseFloatRatio(food.cholesterol, grams, 100.0F);
                            nutrients.salt = UiHelper.parseFloatRatio(food.sodium, grams, 100.0F);
                            nutrients.nutrient03 = UiHelper.parseFloatRatio(food.potassium, grams, 100.0F);
                            nutrients.nutrient04 = UiHelper.parseFloatRatio(food.phosphorus, grams, 100.0F);
                            nutrients.nutrient05 = UiHelper.parseFloatRatio(food.iron, grams, 100.0F);
                            nutrients.nutrient06 = UiHelper.parseFloatRatio(food.calcium, grams, 100.0F);
                            nutrients.nutrient07 = UiHelper.parseFloatRatio(food.magnesium, grams, 100.0F);
                            nutrients.nutrient08 = UiHelper.parseFloatRatio(food.copper, grams, 100.0F);
                            nutrients.nutrient09 = UiHelper.parseFloatRatio(food.zinc, grams, 100.0F);
                            nutrients.nutrient10 = UiHelper.parseFloatRatio(food.selenium, grams, 100.0F);
                            nutrients.nutrient11 = UiHelper.parseFloatRatio(food.vitaminC, grams, 100.0F);
                            nutrients.nutrient12 = UiHelper.parseFloatRatio(food.biotin, grams, 100.0F);
                            nutrients.nutrient13 = UiHelper.parseFloatRatio(food.folicAcid, grams, 100.0F);
                            nutrients.nutrient14 = UiHelper.parseFloatRatio(food.pantothenicAcid, grams, 100.0F);
                            nutrients.nutrient15 = UiHelper.parseFloatRatio(food.b1, grams, 100.0F);
                            nutrients.nutrient16 = UiHelper.parseFloatRatio(food.b2, grams, 100.0F);
                            nutrients.nutrient17 = UiHelper.parseFloatRatio(food.b3, grams, 100.0F);
                            nutrients.nutrient18 = UiHelper.parseFloatRatio(food.b6, grams, 100.0F);
                            nutrients.nutrient19 = UiHelper.parseFloatRatio(food.b12, grams, 100.0F);
                            nutrients.nutrient20 = UiHelper.parseFloatRatio(food.vitaminA, grams, 100.0F);
                            nutrients.nutrient21 = UiHelper.parseFloatRatio(food.vitaminD, grams, 100.0F);
                            nutrients.nutrient22 = UiHelper.parseFloatRatio(food.vitaminE, grams, 100.0F);
                            nutrients.nutrient23 = UiHelper.parseFloatRatio(food.vitaminK, grams, 100.0F);
                        }
                        fiber = nutrients.fiber;
                        fat = nutrients.fat;
                        totalCarbs = nutrients.carbs;
                        protein = nutrients.protein;
                        // Display carbs are clamped at zero, while totalCarbs keeps the raw value.
                        // For example, carbs 2 and fiber 5 at 100 g give totalCarbs -3 and
                        // pureCarb 0.
                        pureCarb = Math.max(0.0F, totalCarbs);
                        calories = nutrients.calories;
                        salt = nutrients.salt;
                        // Saturated fat is parsed with plain Float.parseFloat. A null value or
                        // non-ASCII digits throw and leave 0. For example, "3" at 60 g gives 3 *
                        // 60 / 100 = 1.8.
                        String saturatedText = food.saturatedFat;
                        float saturatedGrams = amountGramsValue;
                        float saturated = 0.0F;
                        try {
                            saturated = Float.parseFloat(saturatedText) * saturatedGrams / 100.0F;
                        } catch (Exception e) {
                        }
                        saturatedFat = saturated;
                        // The unsaturated-fat field is filled from the food's transFat value, with
                        // the same parsing and zero fallback as saturated fat.
                        String unsaturatedText = food.transFat;
                        float unsaturatedGrams = amountGramsValue;
                        try {
                            unsaturated = Float.parseFloat(unsaturatedText) * unsaturatedGrams / 100.0F;
                        } catch (Exception e) {
                        }
                        unsaturatedFat = unsaturated;
                        sugar = nutrients.sugar;
                        nutrientAmount01 = nutrients.nutrient01;
                        nutrientAmount02 = nutrients.nutrient02;
                        nutrientAmount03 = nutrients.nutrient03;
                        nutrientAmount04 = nutrients.nutrient04;
                        nutrientAmount05 = nutrients.nutrient05;
                        nutrientAmount06 = nutrients.nutrient06;
                        nutrientAmount07 = nutrients.nutrient07;
                        nutrientAmount08 = nutrients.nutrient08;
                        nutrientAmount09 = nutrients.nutrient09;
                        nutrientAmount10 = nutrients.nutrient10;
                        nutrientAmount11 = nutrients.nutrient11;
                        nutrientAmount12 = nutrients.nutrient12;
                        nutrientAmount13 = nutrients.nutrient13;
                        nutrientAmount14 = nutrients.nutrient14;
                        nutrientAmount15 = nutrients.nutrient15;
                        nutrientAmount16 = nutrients.nutrient16;
                        nutrientAmount17 = nutrients.nutrient17;
                        nutrientAmount18 = nutrients.nutrient18;
                        nutrientAmount19 = nutrients.nutrient19;
                        nutrientAmount20 = nutrients.nutrient20;
                        nutrientAmount21 = nutrients.nutrient21;
                        nutrientAmount22 = nutrients.nutrient22;
                        nutrientAmount23 = nutrients.nutrient23;
                        salt = nutrients.salt;
                        sugar = nutrients.sugar;
                        // Values are rounded for display only. The stored fields keep full float
                        // precision.
                        txtFoodBottomSodium.setText(roundToTwoDecimals(salt) + "mg");
                        txtFoodBottomSugar.setText(roundToTwoDecimals(sugar) + "gr");
                        txtFoodBottomSaturatedFat.setText(roundToTwoDecimals(saturatedFat) + "gr");
                        txtFoodBottomUnsaturatedFat.setText(roundToTwoDecimals(unsaturatedFat) + "gr");
                        txtFoodBottomFiber.setText(roundToTwoDecimals(fiber) + "gr");
                        txtFoodBottomCalorie.setText(roundToTwoDecimals(calories) + " کالری ");
                        txtFoodBottomFat.setText(roundToTwoDecimals(fat) + "gr");
                        txtFoodBottomPureCarb.setText(roundToTwoDecimals(pureCarb) + "gr");
                        txtFoodBottomProtein.setText(roundToTwoDecimals(protein) + "gr");
                        // The edit dialog fields are kept in step with the bottom sheet, so
                        // opening the dialog shows these same rounded values.
                        edtEditFiber.setText("" + roundToTwoDecimals(fiber));
                        edtEditSalt.setText("" + roundToTwoDecimals(salt));
                        edtEditPureCarb.setText("" + roundToTwoDecimals(pureCarb));
                        edtEditFat.setText("" + roundToTwoDecimals(fat));
                        edtEditProtein.setText("" + roundToTwoDecimals(protein));
                        edtEditSugar.setText("" + roundToTwoDecimals(sugar));
                        edtEditSaturatedFat.setText("" + roundToTwoDecimals(saturatedFat));
                        edtEditUnsaturatedFat.setText("" + roundToTwoDecimals(unsaturatedFat));
                        // The serving click handler is attached only after a successful
                        // calculation, so the serving row stays unresponsive until a valid amount
                        // has been entered.
                        selectedFoodCode = food.categoryId;
                        lnFoodServing.setOnClickListener(new FoodClickListener3(this, 0));
                        return;
                    }
                }
                return;
            }
        } else if (!amountText.isEmpty()) {
            new CustomToast(this, "لطفا مقدار مصرفی را درست وارد کنید", "den");
        }
    }

    /**
     * Returns the parsed value, or shows errorMessage and returns null. Callers must check for
     * null before unboxing. Text that ValidatorUtils accepts but Float.parseFloat rejects also
     * ends in the toast and null.
     */
    public final Float readValidFloat(EditText field, String errorMessage) {
        String text = field.getText().toString().trim();
        if (text.length() > 0 && ValidatorUtils.digit("datDare", text)) {
            try {
                return Float.parseFloat(text);
            } catch (NumberFormatException e) {
            }
        }
        new CustomToast(this, errorMessage, "den");
        return null;
    }

    /** Shows the filtered or searched foods in the list, with the search text highlighted. */
    public final void showFoods(List foods) {
        // The adapter's own list is cleared and refilled in place. The trimmed search text is
        // stored as the adapter's query before the full refresh.
        fooDrugsAdapter.items.clear();
        fooDrugsAdapter.items.addAll(foods);
        fooDrugsAdapter.query = edtFoodSearch.getText().toString().trim();
        fooDrugsAdapter.notifyDataSetChanged();
    }

    /**
     * A scanned barcode: the scanner closes, and the food whose unit carries that barcode is
     * listed for adding, or a message says there is none.
     */
    @Override
    public final void handleResult(Result result) {
        // The scanner is taken down the same way as on a back press before the lookup, so the main
        // layout returns even when no food matches.
        Log.v("applog", result.getText());
        CameraContainer.removeView(mScannerView);
        mScannerView.stopCamera();
        lnFoodFrame.setVisibility(View.VISIBLE);
        ln_wrapper.setVisibility(View.GONE);
        scannerActivated = false;
        ArrayList<Food2> found = new ArrayList<>();
        // The scanned text is looked up as a unit name in both stores. Each store adds at most one
        // match, so the list holds zero, one or two foods.
        for (FoodDatabase store : new FoodDatabase[]{foodViewModel.primaryStore, foodViewModel.secondaryStore}) {
            Food2 food = store.getFoodByUnitName(result.getText());
            if (food != null) {
                // name is overwritten with the Persian name so the list shows that text for
                // scanned foods.
                food.name = food.nameFa;
                found.add(food);
            }
        }
        if (found.isEmpty()) {
            new CustomToast(this, "غذایی با این بارکد پیدا نشد", "den");
            return;
        }
        // Pushing the matches into filteredResults replaces the current category or search results
        // through the same observer that calls showFoods.
        foodViewModel.filteredResults.setValue(found);
    }

    /** The server's answer to a shared own food: {"status":"ok"} thanks the user. */
    public final void onFoodShared(String response) {
        // A reply that arrives after the screen is finishing or destroyed is dropped, because its
        // views and dialog must not be touched then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        newFoodLoadLayout.setVisibility(View.GONE);
        // The dialog is dismissed whatever the reply says, which requires newFoodDialog to have
        // been created by showNewFoodDialog.
        newFoodDialog.dismiss();
        try {
            // getString throws JSONException for a missing "status" key, and the constructor
            // throws for non-JSON text. Both cases, like any status other than "ok", end in the
            // error toast.
            if (new JSONObject(response).getString("status").equals("ok")) {
                new CustomToast(this, "غذای شما با موفقیت به اشتراک گذاشته شد", "acc");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new CustomToast(this, "خطا در اشتراک گذاری غذا، لطفا دوباره تلاش کنید", "den");
    }
}
