/*
 * Builds a nutrient overview screen for one user profile. onCreate inflates the layout and binds
 * the text, progress-bar, row and lock views. It then picks the profile flagged as selected from
 * DatabaseHelper and builds a BMR_FormolGhazayi from that profile's fields. A boolean stored under
 * "lock" in the "buyInfo" preferences decides whether most nutrient amounts and bars are shown or
 * hidden behind lock icons. Filling the screen is left to a FinishCallback posted on uiHandler,
 * which runs only after onCreate returns, and every nutrient row gets a numeric click code through
 * UiHelper.
 */
package com.example.jazireh.Main;

import callbacks.FinishCallback;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.R;

import app.adapters.UiHelper;

import app.listeners.BaseActivity;

import app.click.DialogItemAdapter;
import app.click.NutrientFilterListener;

import model.BackupFull;
import model.UserProfile;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseHelper;
import app.database.CalorieDbHelper;


/**
 * Activity whose state is held in public fields, so the FinishCallback, listeners and adapters
 * built from this instance can read and write them. Every field below starts fresh per instance,
 * so a recreated activity begins again from zero totals and a default profile.
 */
public class Mavad_madani extends BaseActivity {


    /**
     * Made with the no-argument constructor while the activity is being built on the main thread,
     * so it is bound to the main looper. Anything posted here runs on the UI thread, after the
     * current message (such as onCreate) finishes.
     */
    public final Handler uiHandler = new Handler();
    public ArrayList<BackupFull> itemList = new ArrayList<>();

    public DatabaseHelper dbHelper;
    public WhichMyket marketHelper;



    /**
     * Starts as a default UserProfile rather than null, so the BMR_FormolGhazayi constructor below
     * always gets a profile object, even when no stored profile is flagged as selected.
     */
    public UserProfile selectedProfile = new UserProfile();

    /**
     * Raw list filled from dbHelper.getUserRecords(); every element is cast to UserProfile on
     * access, so any other element type would throw ClassCastException in onCreate.
     */
    public List Userlist = new ArrayList();
    public String unusedText1;
    public String unusedText2;
    public String unusedText3;
    public String unusedText4;
    public String unusedText5;
    public String unusedText6;
    public String unusedText7;
    public String unusedText8;
    public String unusedText9;
    public String unusedText10;
    public String unusedText11;
    public String unusedText12;
    public String unusedText13;
    public String unusedText14;
    public String unusedText15;
    public String unusedText16;
    public String unusedText17;
    public String unusedText18;
    public String unusedText19;
    public String unusedText20;
    public String unusedText21;
    public String unusedText22;
    public String unusedText23;
    public String unusedText24;
    public String unusedText25;
    public String unusedText26;
    public String unusedText27;
    public String unusedText28;
    public String unusedText29;
    public String unusedText30;

    /**
     * Boxed Boolean that stays null until onCreate reads the preference; unboxing it in an if
     * before then would throw NullPointerException.
     */
    public Boolean unlock;
    public CalorieDbHelper uiHelper;

    /**
     * Source of today's short Shamsi date, which onCreate compares with MainActivity.currentDate
     * to decide whether the date banner is shown.
     */
    public final PersianCalendar persianCalendar = new PersianCalendar();

    public BMR_FormolGhazayi bmr_formolGhazayi;

    public int selectedIndex;

    public TextView vitaminEUsedText;
    public TextView vitaminDUsedText;
    public TextView vitaminKUsedText;
    public TextView pantothenicUsedText;
    public TextView magnesiumUsedText;
    public TextView energyUsedText;
    public TextView mesUsedText;
    public TextView sugarUsedText;

    /**
     * One clickable row per nutrient; onCreate gives each a distinct click code through
     * UiHelper.setMavadClickListener, whatever the unlock state.
     */
    public LinearLayout energyRow, fatRow, proteinRow, carbRow, saltRow, sugarRow, fibreRow, cholesterolRow, potassiumRow, phosphorusRow,
            ironRow, calciumRow, magnesiumRow, royRow, seleniumRow, vitaminCRow, b1Row, b2Row, b3Row, b5Row,
            b7Row, b9Row, b12Row, vitaminARow, vitaminDRow, vitaminERow, vitaminKRow, b6Row,mesRow;

    /**
     * Twenty-five lock overlays shown only when the "lock" preference is false; in that state each
     * one gets the same listener code 22.
     */
    public ImageView lockIcon1, lockIcon2, lockIcon3, lockIcon4, lockIcon5, lockIcon6, lockIcon7,
            lockIcon8, lockIcon9, lockIcon10, lockIcon11, lockIcon12, lockIcon13, lockIcon14, lockIcon15, lockIcon16,
            lockIcon17, lockIcon18, lockIcon19, lockIcon20, lockIcon21, lockIcon22, lockIcon23, lockIcon24, lockIcon25;

    /**
     * Posted to uiHandler at the end of onCreate; it is built with the selected profile id, so it
     * must be created after the profile loop has run.
     */
    public FinishCallback updateRunnable;
    public float targetEnergy;
    /** Calories taken off the profile's energy goal before it is shown (the goal text of DispatchTask case 22). */
    public int energyOffset;
    public float targetFat;
    public float targetSaltPercent;
    public float targetSugarPercent;
    public float targetCarb;
    public float targetCholesterol;
    public float targetFibre;
    public float targetProtein;
    public float targetPhosphorus;
    public float targetPotassium;
    public float targetIron, targetCalcium, targetRoy, targetMagnesium, targetMes, targetSelenium, targetVitaminC;
    public float targetA, targetB1, targetB2, targetB3, targetB5, targetB6, targetB7, targetB9, targetD, targetE, targetB12, targetK;

    /**
     * Running totals start at 0 for each new instance; macronutrients and some minerals are kept
     * as float, while vitamins and the other minerals use double.
     */
    public float totalCarb = 0;
    public float totalFat = 0;
    public float totalSalt = 0;
    public float totalSugar = 0;
    public float totalEnergy = 0;
    public float totalFibre = 0;
    public float totalCholesterol = 0;
    public float totalProtein = 0;

    public double totalA = 0;
    public double totalB1 = 0;
    public double totalB2 = 0;
    public double totalB3 = 0;
    public double totalB5 = 0;
    public double totalB6 = 0;
    public double totalB7 = 0;
    public double totalB9 = 0;
    public double totalD = 0;
    public double totalE = 0;
    public double totalB12 = 0;
    public double totalK = 0;

    public float totalPotassium = 0;
    public float totalPhosphorus = 0;
    public double totalIron = 0;
    public double totalCalcium = 0;
    public double totalMagnesium = 0;
    public double totalRoy = 0;
    public float totalMes = 0;
    public double totalSelenium = 0;
    public double totalVitaminC = 0;

    public final ArrayList pendingItems = new ArrayList();


    public TextView carbUsedText;
    public TextView fatUsedText;
    public TextView cholesterolUsedText;
    public TextView fibreUsedText;
    public TextView proteinUsedText;
    public TextView phosphorusUsedText;
    public TextView calciumUsedText;
    public TextView saltUsedText;
    public TextView ironUsedText;
    public TextView potassiumUsedText;
    public TextView niacinUsedText;
    public TextView b2UsedText;
    public TextView b1UsedText;
    public TextView vitaminCUsedText;
    public TextView royUsedText;
    public TextView seleniumUsedText;
    public TextView b6UsedText;
    public TextView b12UsedText;
    public TextView b9UsedText;
    public TextView biotinUsedText;
    public TextView vitaminAUsedText;



    /**
     * Twenty-nine bars, one per nutrient; the energy, fat and carb bars keep the layout's own
     * visibility, because neither unlock branch touches them.
     */
    public TextRoundCornerProgressBar energyBar;
    public TextRoundCornerProgressBar fatBar;
    public TextRoundCornerProgressBar saltBar;
    public TextRoundCornerProgressBar sugarBar;
    public TextRoundCornerProgressBar carbBar;
    public TextRoundCornerProgressBar fibreBar;
    public TextRoundCornerProgressBar proteinBar;
    public TextRoundCornerProgressBar cholesterolBar;
    public TextRoundCornerProgressBar potassiumBar;
    public TextRoundCornerProgressBar phosphorusBar;
    public TextRoundCornerProgressBar ironBar;
    public TextRoundCornerProgressBar calciumBar;
    public TextRoundCornerProgressBar magnesiumBar;
    public TextRoundCornerProgressBar royBar;
    public TextRoundCornerProgressBar mesBar;
    public TextRoundCornerProgressBar seleniumBar;
    public TextRoundCornerProgressBar vitaminCBar;
    public TextRoundCornerProgressBar b1Bar;
    public TextRoundCornerProgressBar b2Bar;
    public TextRoundCornerProgressBar b6Bar;
    public TextRoundCornerProgressBar niacinBar;
    public TextRoundCornerProgressBar pantothenicBar;
    public TextRoundCornerProgressBar b12Bar;
    public TextRoundCornerProgressBar b9Bar;
    public TextRoundCornerProgressBar biotinBar;
    public TextRoundCornerProgressBar vitaminABar;
    public TextRoundCornerProgressBar vitaminDBar;
    public TextRoundCornerProgressBar vitaminEBar;
    public TextRoundCornerProgressBar vitaminKBar;

    /**
     * Text of the banner that names the viewed date when it differs from today.
     */
    public TextView dateShowText;



    /**
     * Rounds to one decimal by scaling by 10.0, rounding to the nearest long and scaling back.
     * Example: 3.14f becomes 31.4, then 31, then 3.1. Halves go toward positive infinity, as
     * Math.round does: 1.25f gives 12.5, then 13, then 1.3, while -1.25f gives -12.5, then -12,
     * then -1.2.
     */
    public static double roundOneDecimal(Mavad_madani activity, float value) {
        return Math.round(value * 10.0) / 10.0;
    }

    /**
     * Card that holds dateShowText; it is only made visible when the viewed date differs from
     * today.
     */
    public CardView dateShowCard;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, or every lookup returns null and the later
        // setVisibility calls would throw.
        setContentView(R.layout.activity_mavad_madani);

        marketHelper = new WhichMyket(Mavad_madani.this);
        // Opened with version argument 1; it supplies both the tracker counter and the user
        // records read further down.
        dbHelper = new DatabaseHelper(this, 1);


        // Bumps the COL_MADANICOUNT counter each time onCreate runs, including when Android
        // recreates the activity, so one visit can count more than once.
        dbHelper.incrementTrackerCounter("COL_MADANICOUNT");



        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, so both flag changes must come before the color is
        // set.
        Window w = this.getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(getResources().getColor(R.color.green_new));


        // Amount labels, looked up once here and kept in fields so the posted FinishCallback and
        // the unlock branch can reach them.
        energyUsedText = findViewById(R.id.txt_mavad_energyused);
        carbUsedText = findViewById(R.id.txt_mavad_carbused);
        fatUsedText = findViewById(R.id.txt_mavad_fatused);
        fibreUsedText = findViewById(R.id.txt_mavad_fibrused);
        proteinUsedText = findViewById(R.id.txt_mavad_proteinused);
        saltUsedText = findViewById(R.id.txt_mavad_saltused);
        sugarUsedText = findViewById(R.id.txt_mavad_sugerused);
        cholesterolUsedText = findViewById(R.id.txt_mavad_colostrolused);
        potassiumUsedText = findViewById(R.id.txt_mavad_potasiumused);
        phosphorusUsedText = findViewById(R.id.txt_mavad_phosphorused);
        ironUsedText = findViewById(R.id.txt_mavad_ironused);
        calciumUsedText = findViewById(R.id.txt_mavad_calsiumused);
        magnesiumUsedText = findViewById(R.id.txt_mavad_manyasiumused);
        royUsedText = findViewById(R.id.txt_mavad_royused);
        mesUsedText = findViewById(R.id.txt_mavad_mesused);
        seleniumUsedText = findViewById(R.id.txt_mavad_seleniumused);
        vitaminCUsedText = findViewById(R.id.txt_mavad_Cused);
        biotinUsedText = findViewById(R.id.txt_mavad_biotinused);
        pantothenicUsedText = findViewById(R.id.txt_mavad_pantonicused);
        b1UsedText = findViewById(R.id.txt_mavad_b1used);
        b2UsedText = findViewById(R.id.txt_mavad_b2used);
        niacinUsedText = findViewById(R.id.txt_mavad_niyasinused);
        b6UsedText = findViewById(R.id.txt_mavad_b6used);

        b12UsedText = findViewById(R.id.txt_mavad_b12used);
        vitaminAUsedText = findViewById(R.id.txt_mavad_Aused);
        vitaminDUsedText = findViewById(R.id.txt_mavad_Dused);
        vitaminEUsedText = findViewById(R.id.txt_mavad_Eused);
        vitaminKUsedText = findViewById(R.id.txt_mavad_Kused);
        b9UsedText = findViewById(R.id.txt_mavad_b9used);



        // The lock overlays are looked up by their sequential ids; the unlock check below needs
        // all twenty-five of them to be non-null.
        lockIcon1 = findViewById(R.id.img_lock1);
        lockIcon2 = findViewById(R.id.img_lock2);
        lockIcon3 = findViewById(R.id.img_lock3);
        lockIcon4 = findViewById(R.id.img_lock4);
        lockIcon5 = findViewById(R.id.img_lock5);
        lockIcon6 = findViewById(R.id.img_lock6);
        lockIcon7 = findViewById(R.id.img_lock7);
        lockIcon8 = findViewById(R.id.img_lock8);
        lockIcon9 = findViewById(R.id.img_lock9);
        lockIcon10 = findViewById(R.id.img_lock10);
        lockIcon11 = findViewById(R.id.img_lock11);
        lockIcon12 = findViewById(R.id.img_lock12);
        lockIcon13 = findViewById(R.id.img_lock13);
        lockIcon14 = findViewById(R.id.img_lock14);
        lockIcon15 = findViewById(R.id.img_lock15);
        lockIcon16 = findViewById(R.id.img_lock16);
        lockIcon17 = findViewById(R.id.img_lock17);
        lockIcon18 = findViewById(R.id.img_lock18);
        lockIcon19 = findViewById(R.id.img_lock19);
        lockIcon20 = findViewById(R.id.img_lock20);
        lockIcon21 = findViewById(R.id.img_lock21);
        lockIcon22 = findViewById(R.id.img_lock22);
        lockIcon23 = findViewById(R.id.img_lock23);
        lockIcon24 = findViewById(R.id.img_lock24);
        lockIcon25 = findViewById(R.id.img_lock25);

        // Progress bars paired with the amount labels above; their visibility follows the same
        // unlock rule as the labels.
        energyBar = findViewById(R.id.pbp_mavadmadani_energy);
        fatBar = findViewById(R.id.pbp_mavadmadani_charbi);
        saltBar = findViewById(R.id.pbp_mavadmadani_namak);
        sugarBar = findViewById(R.id.pbp_mavadmadani_shekar);
        carbBar = findViewById(R.id.pbp_mavadmadani_carb);
        fibreBar = findViewById(R.id.pbp_mavadmadani_fibr);
        proteinBar = findViewById(R.id.pbp_mavadmadani_protein);
        cholesterolBar = findViewById(R.id.pbp_mavadmadani_colostrol);
        potassiumBar = findViewById(R.id.pbp_mavadmadani_potasium);
        phosphorusBar = findViewById(R.id.pbp_mavadmadani_phosphor);
        ironBar = findViewById(R.id.pbp_mavadmadani_iron);
        calciumBar = findViewById(R.id.pbp_mavadmadani_calsium);
        magnesiumBar = findViewById(R.id.pbp_mavadmadani_manyasium);
        royBar = findViewById(R.id.pbp_mavadmadani_roy);
        mesBar = findViewById(R.id.pbp_mavadmadani_mes);
        seleniumBar = findViewById(R.id.pbp_mavadmadani_selenium);
        vitaminCBar = findViewById(R.id.pbp_mavadmadani_Cused);
        b1Bar = findViewById(R.id.pbp_mavadmadani_b1);
        b2Bar = findViewById(R.id.pbp_mavadmadani_b2);
        niacinBar = findViewById(R.id.pbp_mavadmadani_niyasin);
        pantothenicBar = findViewById(R.id.pbp_mavadmadani_pantonic);
        b6Bar = findViewById(R.id.pbp_mavadmadani_b6);
        biotinBar = findViewById(R.id.pbp_mavadmadani_biotin);
        b9Bar = findViewById(R.id.pbp_mavadmadani_b9);
        b12Bar = findViewById(R.id.pbp_mavadmadani_b12);
        vitaminABar = findViewById(R.id.pbp_mavadmadani_A);
        vitaminDBar = findViewById(R.id.pbp_mavadmadani_D);
        vitaminEBar = findViewById(R.id.pbp_mavadmadani_E);
        vitaminKBar = findViewById(R.id.pbp_mavadmadani_K);


        // Row containers that receive the click codes at the end of onCreate.
        energyRow = findViewById(R.id.ln_mavadmadani_energi);
        fatRow = findViewById(R.id.ln_mavadmadani_fat);
        proteinRow = findViewById(R.id.ln_mavadmadani_protein);
        carbRow = findViewById(R.id.ln_mavadmadani_carb);
        saltRow = findViewById(R.id.ln_mavadmadani_salt);
        sugarRow = findViewById(R.id.ln_mavadmadani_suger);
        fibreRow = findViewById(R.id.ln_mavadmadani_fibr);
        cholesterolRow = findViewById(R.id.ln_mavadmadani_colostrol);
        potassiumRow = findViewById(R.id.ln_mavadmadani_potasium);
        phosphorusRow = findViewById(R.id.ln_mavadmadani_phosphor);
        ironRow = findViewById(R.id.ln_mavadmadani_iron);
        calciumRow = findViewById(R.id.ln_mavadmadani_calsium);
        magnesiumRow = findViewById(R.id.ln_mavadmadani_magnesium);
        royRow = findViewById(R.id.ln_mavadmadani_roy);
        seleniumRow = findViewById(R.id.ln_mavadmadani_selenium);
        vitaminCRow = findViewById(R.id.ln_mavadmadani_vitaminc);
        b1Row = findViewById(R.id.ln_mavadmadani_b1);
        b2Row = findViewById(R.id.ln_mavadmadani_b2);
        b3Row = findViewById(R.id.ln_mavadmadani_b3);
        b5Row = findViewById(R.id.ln_mavadmadani_b5);
        b7Row = findViewById(R.id.ln_mavadmadani_b7);
        b9Row = findViewById(R.id.ln_mavadmadani_b9);
        b12Row = findViewById(R.id.ln_mavadmadani_b12);
        vitaminARow = findViewById(R.id.ln_mavadmadani_A);
        vitaminDRow = findViewById(R.id.ln_mavadmadani_D);
        vitaminERow = findViewById(R.id.ln_mavadmadani_E);
        vitaminKRow = findViewById(R.id.ln_mavadmadani_K);
        b6Row = findViewById(R.id.ln_mavadmadani_b6);
        mesRow = findViewById(R.id.ln_mavadmadani_mes);


        // The banner card and its text must be bound before the date comparison below sets them.
        dateShowCard = findViewById(R.id.cv_mavad_madani_dateShow);
        dateShowText = findViewById(R.id.txt_mavad_madani_dateShow);


        // Read once per onCreate; a profile flagged later in the database is not picked up until
        // the activity is created again.
        Userlist = dbHelper.getUserRecords();


        // Pick the user marked as selected; selectedIndex stays 0 when none is
        if (!Userlist.isEmpty()){
            // Only the first profile flagged userSelected == 1 is taken. The break skips any later
            // flagged ones.
            for (int x = 0; x < Userlist.size(); x++) {


                // Compares the flag with 1 exactly, so any other value, such as 2, counts as not
                // selected.
                if (((UserProfile) Userlist.get(x)).userSelected == 1) {


                    selectedProfile = (UserProfile) Userlist.get(x);
                    // selectedIndex holds the profile's id, not its position in Userlist.
                    // FinishCallback receives it below, and it stays 0 when no profile has
                    // userSelected == 1.
                    selectedIndex =((UserProfile) Userlist.get(x)).id;
                    break;
                }
            }
        }else{
            // Shown only when no profiles exist at all; a non-empty list with no flagged profile
            // gives no toast and falls through with the default profile.
            new CustomToast(this, "هیچ کاربری انتخاب نشده", "den");

        }
        // Built from whichever profile the loop left in selectedProfile, which is the default
        // UserProfile's values when nothing was flagged.
        bmr_formolGhazayi = new BMR_FormolGhazayi(selectedProfile.jensiyat, selectedProfile.weight
                ,selectedProfile.height,selectedProfile.age,selectedProfile.activity);

        // Private preferences file "buyInfo"; the key "lock" holds the flag that is copied into
        // unlock.
        SharedPreferences prefs = getSharedPreferences("buyInfo", MODE_PRIVATE);
        // Defaults to false, so a missing key takes the locked branch with the lock icons shown.
        unlock = prefs.getBoolean("lock", false);
        Log.i("LOCK_DEBUG","unlock mavadmadani= "+unlock);

        // True hides every lock icon and shows the gated amount labels and bars; no click listener
        // is bound on the icons in this branch, because they are GONE anyway.
        if (unlock) {
            lockIcon1.setVisibility(View.GONE);
            lockIcon2.setVisibility(View.GONE);
            lockIcon3.setVisibility(View.GONE);
            lockIcon4.setVisibility(View.GONE);
            lockIcon5.setVisibility(View.GONE);
            lockIcon6.setVisibility(View.GONE);
            lockIcon7.setVisibility(View.GONE);
            lockIcon8.setVisibility(View.GONE);
            lockIcon9.setVisibility(View.GONE);
            lockIcon10.setVisibility(View.GONE);
            lockIcon11.setVisibility(View.GONE);
            lockIcon12.setVisibility(View.GONE);
            lockIcon13.setVisibility(View.GONE);
            lockIcon14.setVisibility(View.GONE);
            lockIcon15.setVisibility(View.GONE);
            lockIcon16.setVisibility(View.GONE);
            lockIcon17.setVisibility(View.GONE);
            lockIcon18.setVisibility(View.GONE);
            lockIcon19.setVisibility(View.GONE);
            lockIcon20.setVisibility(View.GONE);
            lockIcon21.setVisibility(View.GONE);
            lockIcon22.setVisibility(View.GONE);
            lockIcon23.setVisibility(View.GONE);
            lockIcon24.setVisibility(View.GONE);
            lockIcon25.setVisibility(View.GONE);


            // Gated labels are switched to VISIBLE here; energy, carb and fat labels are not
            // touched in either branch and keep their layout visibility.
            saltUsedText.setVisibility(View.VISIBLE);
            sugarUsedText.setVisibility(View.VISIBLE);
            fibreUsedText.setVisibility(View.VISIBLE);
            proteinUsedText.setVisibility(View.VISIBLE);
            cholesterolUsedText.setVisibility(View.VISIBLE);
            potassiumUsedText.setVisibility(View.VISIBLE);
            phosphorusUsedText.setVisibility(View.VISIBLE);
            ironUsedText.setVisibility(View.VISIBLE);
            calciumUsedText.setVisibility(View.VISIBLE);
            magnesiumUsedText.setVisibility(View.VISIBLE);
            royUsedText.setVisibility(View.VISIBLE);
            mesUsedText.setVisibility(View.VISIBLE);
            seleniumUsedText.setVisibility(View.VISIBLE);
            vitaminCUsedText.setVisibility(View.VISIBLE);
            biotinUsedText.setVisibility(View.VISIBLE);
            pantothenicUsedText.setVisibility(View.VISIBLE);
            b1UsedText.setVisibility(View.VISIBLE);
            b2UsedText.setVisibility(View.VISIBLE);
            b9UsedText.setVisibility(View.VISIBLE);
            niacinUsedText.setVisibility(View.VISIBLE);
            b6UsedText.setVisibility(View.VISIBLE);
            b12UsedText.setVisibility(View.VISIBLE);
            vitaminAUsedText.setVisibility(View.VISIBLE);
            vitaminDUsedText.setVisibility(View.VISIBLE);
            vitaminEUsedText.setVisibility(View.VISIBLE);
            vitaminKUsedText.setVisibility(View.VISIBLE);

            // Bars follow the same list as the labels, so each shown amount has its progress bar
            // beside it.
            saltBar.setVisibility(View.VISIBLE);
            sugarBar.setVisibility(View.VISIBLE);
            fibreBar.setVisibility(View.VISIBLE);
            proteinBar.setVisibility(View.VISIBLE);
            cholesterolBar.setVisibility(View.VISIBLE);
            potassiumBar.setVisibility(View.VISIBLE);
            phosphorusBar.setVisibility(View.VISIBLE);
            ironBar.setVisibility(View.VISIBLE);
            calciumBar.setVisibility(View.VISIBLE);
            magnesiumBar.setVisibility(View.VISIBLE);
            royBar.setVisibility(View.VISIBLE);
            mesBar.setVisibility(View.VISIBLE);
            seleniumBar.setVisibility(View.VISIBLE);
            vitaminCBar.setVisibility(View.VISIBLE);
            b1Bar.setVisibility(View.VISIBLE);
            b2Bar.setVisibility(View.VISIBLE);
            niacinBar.setVisibility(View.VISIBLE);
            pantothenicBar.setVisibility(View.VISIBLE);
            b6Bar.setVisibility(View.VISIBLE);
            biotinBar.setVisibility(View.VISIBLE);
            b9Bar.setVisibility(View.VISIBLE);
            b12Bar.setVisibility(View.VISIBLE);
            vitaminABar.setVisibility(View.VISIBLE);
            vitaminDBar.setVisibility(View.VISIBLE);
            vitaminEBar.setVisibility(View.VISIBLE);
            vitaminKBar.setVisibility(View.VISIBLE);





        } else {
            // Locked state: every overlay is made visible so it sits where the hidden amounts
            // would be.
            lockIcon1.setVisibility(View.VISIBLE);
            lockIcon2.setVisibility(View.VISIBLE);
            lockIcon3.setVisibility(View.VISIBLE);
            lockIcon4.setVisibility(View.VISIBLE);
            lockIcon5.setVisibility(View.VISIBLE);
            lockIcon6.setVisibility(View.VISIBLE);
            lockIcon7.setVisibility(View.VISIBLE);
            lockIcon8.setVisibility(View.VISIBLE);
            lockIcon9.setVisibility(View.VISIBLE);
            lockIcon10.setVisibility(View.VISIBLE);
            lockIcon11.setVisibility(View.VISIBLE);
            lockIcon12.setVisibility(View.VISIBLE);
            lockIcon13.setVisibility(View.VISIBLE);
            lockIcon14.setVisibility(View.VISIBLE);
            lockIcon15.setVisibility(View.VISIBLE);
            lockIcon16.setVisibility(View.VISIBLE);
            lockIcon17.setVisibility(View.VISIBLE);
            lockIcon18.setVisibility(View.VISIBLE);
            lockIcon19.setVisibility(View.VISIBLE);
            lockIcon20.setVisibility(View.VISIBLE);
            lockIcon21.setVisibility(View.VISIBLE);
            lockIcon22.setVisibility(View.VISIBLE);
            lockIcon23.setVisibility(View.VISIBLE);
            lockIcon24.setVisibility(View.VISIBLE);
            lockIcon25.setVisibility(View.VISIBLE);


            // Hides the gated amount labels, so only the lock icon remains for those nutrients.
            saltUsedText.setVisibility(View.GONE);
            sugarUsedText.setVisibility(View.GONE);
            fibreUsedText.setVisibility(View.GONE);
            cholesterolUsedText.setVisibility(View.GONE);
            potassiumUsedText.setVisibility(View.GONE);
            phosphorusUsedText.setVisibility(View.GONE);
            ironUsedText.setVisibility(View.GONE);
            calciumUsedText.setVisibility(View.GONE);
            magnesiumUsedText.setVisibility(View.GONE);
            royUsedText.setVisibility(View.GONE);
            mesUsedText.setVisibility(View.GONE);
            seleniumUsedText.setVisibility(View.GONE);
            vitaminCUsedText.setVisibility(View.GONE);
            biotinUsedText.setVisibility(View.GONE);
            pantothenicUsedText.setVisibility(View.GONE);
            b1UsedText.setVisibility(View.GONE);
            b2UsedText.setVisibility(View.GONE);
            niacinUsedText.setVisibility(View.GONE);
            b6UsedText.setVisibility(View.GONE);
            b12UsedText.setVisibility(View.GONE);
            b9UsedText.setVisibility(View.GONE);
            vitaminAUsedText.setVisibility(View.GONE);
            vitaminDUsedText.setVisibility(View.GONE);
            vitaminEUsedText.setVisibility(View.GONE);
            vitaminKUsedText.setVisibility(View.GONE);

            // Hides the matching bars, so the progress of a locked nutrient is not visible either.
            sugarBar.setVisibility(View.GONE);
            saltBar.setVisibility(View.GONE);
            fibreBar.setVisibility(View.GONE);
            cholesterolBar.setVisibility(View.GONE);
            potassiumBar.setVisibility(View.GONE);
            phosphorusBar.setVisibility(View.GONE);
            ironBar.setVisibility(View.GONE);
            calciumBar.setVisibility(View.GONE);
            magnesiumBar.setVisibility(View.GONE);
            royBar.setVisibility(View.GONE);
            mesBar.setVisibility(View.GONE);
            seleniumBar.setVisibility(View.GONE);
            vitaminCBar.setVisibility(View.GONE);
            b1Bar.setVisibility(View.GONE);
            b2Bar.setVisibility(View.GONE);
            niacinBar.setVisibility(View.GONE);
            pantothenicBar.setVisibility(View.GONE);
            b6Bar.setVisibility(View.GONE);
            biotinBar.setVisibility(View.GONE);
            b9Bar.setVisibility(View.GONE);
            b12Bar.setVisibility(View.GONE);
            vitaminABar.setVisibility(View.GONE);
            vitaminDBar.setVisibility(View.GONE);
            vitaminEBar.setVisibility(View.GONE);
            vitaminKBar.setVisibility(View.GONE);



            // Only bound in the locked branch; each icon opens the same code-22 behaviour,
            // whichever nutrient it covers.
            bindLockClick(lockIcon1);
            bindLockClick(lockIcon2);
            bindLockClick(lockIcon3);
            bindLockClick(lockIcon4);
            bindLockClick(lockIcon5);
            bindLockClick(lockIcon6);
            bindLockClick(lockIcon7);
            bindLockClick(lockIcon8);
            bindLockClick(lockIcon9);
            bindLockClick(lockIcon10);
            bindLockClick(lockIcon11);
            bindLockClick(lockIcon12);
            bindLockClick(lockIcon13);
            bindLockClick(lockIcon14);
            bindLockClick(lockIcon15);
            bindLockClick(lockIcon16);
            bindLockClick(lockIcon17);
            bindLockClick(lockIcon18);
            bindLockClick(lockIcon19);
            bindLockClick(lockIcon20);
            bindLockClick(lockIcon21);
            bindLockClick(lockIcon22);
            bindLockClick(lockIcon23);
            bindLockClick(lockIcon24);
            bindLockClick(lockIcon25);


        }

        // Show a banner when the viewed date is not today
        String ksj = persianCalendar.getCurrentShamsiShort();
        // MainActivity.currentDate is a static value that must be set before this screen opens,
        // since equals is called on it directly; a null value would throw here.
        if (!MainActivity.currentDate.equals(ksj)) {
            dateShowCard.setVisibility(View.VISIBLE);
            // The banner names the viewed date, so the user knows the figures are not for today.
            dateShowText.setText(" شما در تاریخ " + MainActivity.currentDate + " هستید ");

        } else {
            // Viewing today: the banner is hidden, so no stale date text from a previous visit
            // stays on screen.
            dateShowCard.setVisibility(View.GONE);

        }
        // Opened with version argument 1 and kept in the uiHelper field, so the posted callback
        // can reach it through the activity.
        uiHelper = new CalorieDbHelper(this, 1);
        String selectedDate = persianCalendar.getCurrentShamsiShort();
        if (uiHandler != null) {
            // Drops any earlier posted run of updateRunnable before it is replaced, so two updates
            // do not queue for the same handler.
            uiHandler.removeCallbacks(updateRunnable);
        }
        // Receives the selected profile id (0 when none is flagged), the value 1 and this
        // activity, from whose public fields it reads.
        updateRunnable = new FinishCallback(selectedIndex, 1,this);

        // Posting, instead of running the callback now, delays it until onCreate has returned, so
        // every view lookup and listener above is in place when it runs.
        uiHandler.post(updateRunnable);


        // Click codes: potassium through vitamin E take 0 to 19 in the order listed, energy takes
        // 20, vitamin K takes 21, and fat through cholesterol take 23 to 29.
        UiHelper.setMavadClickListener(this,20, energyRow);
        UiHelper.setMavadClickListener(this,23, fatRow);
        UiHelper.setMavadClickListener(this,24, proteinRow);
        UiHelper.setMavadClickListener(this,25, carbRow);
        UiHelper.setMavadClickListener(this,26, saltRow);
        UiHelper.setMavadClickListener(this,27, sugarRow);
        UiHelper.setMavadClickListener(this,28, fibreRow);
        UiHelper.setMavadClickListener(this,29, cholesterolRow);
        // Mineral and vitamin codes start at 0 here, not after the macronutrient codes, so a
        // code's number does not follow the on-screen order.
        UiHelper.setMavadClickListener(this,0, potassiumRow);
        UiHelper.setMavadClickListener(this,1, phosphorusRow);
        UiHelper.setMavadClickListener(this,2, ironRow);
        UiHelper.setMavadClickListener(this,3, calciumRow);
        UiHelper.setMavadClickListener(this,4, magnesiumRow);
        UiHelper.setMavadClickListener(this,5, royRow);
        UiHelper.setMavadClickListener(this,6, mesRow);
        UiHelper.setMavadClickListener(this,7, seleniumRow);
        UiHelper.setMavadClickListener(this,8, vitaminCRow);
        UiHelper.setMavadClickListener(this,9, b1Row);
        UiHelper.setMavadClickListener(this,10, b2Row);
        UiHelper.setMavadClickListener(this,11, b3Row);
        UiHelper.setMavadClickListener(this,12, b5Row);
        UiHelper.setMavadClickListener(this,13, b6Row);
        UiHelper.setMavadClickListener(this,14, b7Row);
        UiHelper.setMavadClickListener(this,15, b9Row);
        UiHelper.setMavadClickListener(this,16, b12Row);
        UiHelper.setMavadClickListener(this,17, vitaminARow);
        UiHelper.setMavadClickListener(this,18, vitaminDRow);
        UiHelper.setMavadClickListener(this,19, vitaminERow);
        // Code 22 is skipped among the rows because the lock icons use it, so every code from 0 to
        // 29 has exactly one owner between the rows and the icons.
        UiHelper.setMavadClickListener(this,21, vitaminKRow);

    }

    /**
     * Gives the icon its own NutrientFilterListener with code 22; calling it twice on one icon
     * simply replaces the earlier listener.
     */
    public final void bindLockClick(ImageView imageView) {
        // One listener instance per icon, all with the same code, so the 25 icons behave the same
        // when tapped.
        imageView.setOnClickListener(new NutrientFilterListener(this,22));
    }



    /**
     * Static so callers outside the activity can open the dialog by passing the activity in; the
     * dialog is tied to that activity's window.
     */
    public static void showDetailDialog(Mavad_madani activity, ArrayList itemList, float totalAmount) {
        Dialog dialog = new Dialog(activity);
        // setupDialog must set this layout on the dialog, since the findViewById calls below
        // search the dialog's content; otherwise ln is null and setVisibility throws.
        UiHelper.setupDialog(dialog,R.layout.dialog_main_click_mavad, -2, -2,
                android.R.color.transparent);


        RecyclerView rvItems = dialog.findViewById(R.id.recyclerview_main);
        LinearLayout ln = dialog.findViewById(R.id.linearLayout4);

        // linearLayout4 is hidden, so only the item list of the shared layout is shown in this
        // dialog.
        ln.setVisibility(View.GONE);
        // A LinearLayoutManager stacks the items in one vertical list; without a layout manager
        // the RecyclerView draws nothing.
        rvItems.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives both the list and totalAmount, so each row can be shown against
        // that same total.
        DialogItemAdapter adapter = new DialogItemAdapter(activity, itemList, totalAmount);
        rvItems.setAdapter(adapter);
        // Shown straight away; nothing here dismisses the dialog, so it stays open until the user
        // or the system closes it.
        dialog.show();
    }




}
