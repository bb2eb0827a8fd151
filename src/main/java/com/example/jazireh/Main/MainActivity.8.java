package com.example.jazireh.Main;
import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.database.DataSetObservable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.d_2;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.tordevik.handlers.TrackerDbHelper;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.example.jazireh.R;
import com.example.jazireh.Class.BmiBarView;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.ValviRen.ValvirenService;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.listeners.BaseActivity;

import callbacks.PermissionResultCallback;
import app.click.UpdateCheckHandler;
import app.click.MainActivityClickListener;
import app.click.MainActivityLongClickListener;
import app.click.MainClickListener;
import app.click.MainActivityTask;
import app.click.ExerciseMenuListener;
import app.click.WorkoutDataHandler;
import contract.ResultContract;

import java.util.Iterator;

import me.itangqi.waveloadingview.WaveLoadingView;

import app.database.DatabaseHelper;
import database.RegimeDietHolder;

/**
 * Home screen activity. It binds the dashboard views, wires their click handlers, and reflects
 * whether the step counter service is running. It also holds a static reference to the latest
 * created instance.
 */
public class MainActivity extends BaseActivity {

    /**
     * Assigned near the end of onCreate, after every listener is attached. Before the first
     * onCreate it is null.
     */
    public static MainActivity instance;
    /**
     * Filled from calendar.getCurrentShamsiShort() at the start of onCreate.
     */
    public static String currentDate = "";
    public NavigationView navigationView;
    public TextView dorhaText;
    public RelativeLayout armLayout3;
    public LinearLayout exercisesShowListLayout;
    public LinearLayout page2Lock1;
    public DrawerLayout drawerLayout;
    public TextView emptyGoalText;
    public RelativeLayout legLayout3;
    public LinearLayout exercisesListLayout;
    public LinearLayout page2Lock2;
    public TextView captionText;
    public RelativeLayout shoulderLayout3;
    public ProgressBar loadingBar;
    public LinearLayout page2Lock3;
    public BubbleNavigationLinearView bottomNavigation;
    public TextView sportBurnText;
    public LinearLayout chartRow;
    public ProgressBar progressBar;
    public LinearLayout page2Lock4;
    public LinearLayout contentLayout2;
    public TextView goalText;
    public RecyclerView chiKhordehRecycler;
    public TextView emptyText;
    public LinearLayout page2Lock5;
    public LinearLayout premiumLayout;
    public TextView analizText;
    public TextView chiKhordehDateText;
    public RelativeLayout gamShomarLayout;
    public LinearLayout page2Lock6;
    public LinearLayout cardLayout;
    public TextView startWeightText;
    public TextView chiNakhordehText;
    public ImageView fullBodyImage;
    public LinearLayout page2Lock7;
    public ArcProgress arcProgress;
    public TextView targetWeightText;
    public ImageView absImage1;
    public LinearLayout page2Lock8;
    public FloatingActionButton addButton;
    public TextView remainingWeightText;
    public ImageView chestImage1;
    public LinearLayout page2Lock9;
    public TextRoundCornerProgressBar fatProgress;
    public ImageView armImage1;
    public LinearLayout page2Lock10;
    public LinearLayout quickAccessLayout;
    public TextRoundCornerProgressBar carbonProgress;
    public ImageView legImage1;
    public LinearLayout page2Lock11;
    public LinearLayout quickWeightLayout;
    public TextRoundCornerProgressBar proteinProgress;
    public ImageView shoulderImage1;
    public LinearLayout page2Lock12;
    public LinearLayout quickFoodLayout;
    public SharedPreferences updatePreferences;
    public ImageView absImage2;
    public LinearLayout page2Lock13;
    public LinearLayout quickActivityLayout;
    public LinearLayout sportLayout;
    public ImageView chestImage2;
    public LinearLayout page2Lock14;
    public LinearLayout quickRegimeLayout;
    public LinearLayout foodLayout;
    public TextView caloriMandehText;
    public ImageView armImage2;
    public LinearLayout page2Lock15;
    public LinearLayout quickGoalLayout;
    public LinearLayout reportLayout;
    public TextView caloriMasrafiText;
    public ImageView legImage2;
    public ImageView easyKidsImage;
    public LinearLayout quickLibraryLayout;
    public LinearLayout dietLayout;
    public TextView caloriKolText;
    public ImageView shoulderImage2;
    public ImageView middleKidsImage;
    public LinearLayout quickPregnancyLayout;
    public LinearLayout hadafLayout;
    public TextView regimeStarText;
    public ImageView absImage3;
    public ImageView hardKidsImage;
    public LinearLayout quickReportLayout;
    public LinearLayout macroLayout;
    public WhichMyket marketHelper;
    public ImageView chestImage3;
    public ImageView animalsKidsImage;
    public LinearLayout analizLayout;
    public LinearLayout stepLayout;
    public ImageView armImage3;
    public RelativeLayout babyEasyLayout;
    public CardView pregnancyCard;
    public TextView bargashtText;
    public ImageView legImage3;
    public RelativeLayout babyMiddleLayout;
    public CardView womanExercisesCard;
    public RelativeLayout womanMorningLayout;
    public ImageView shoulderImage3;
    public RelativeLayout babyHardLayout;
    public CardView manExercisesCard;
    public RelativeLayout womanStretchFullBodyLayout;
    public RelativeLayout babyAnimalLayout;
    public CardView childrenExercisesCard;
    public RelativeLayout womanSleepyStretchLayout;
    public ImageView tordevikImage;
    public WaveLoadingView calorieWave;
    public RelativeLayout woman180Layout;
    public LinearLayout shekamIntermediateLock;
    public ImageView challengeImage;
    public WaveLoadingView waterWave;
    public RelativeLayout woman14DaysLayout;
    public CardView goUpdateCard;
    public LinearLayout shekamAdvancedLock;
    public ImageView libraryImage;
    public CardView profileCard;
    public RegimeDietHolder firstListener;
    public RelativeLayout womanReliefNeckLayout;
    public CardView closeUpdateCard;
    public LinearLayout bazoIntermediateLock;
    public LinearLayout defaultLayout;
    public DatabaseHelper chartRenderer;
    public RelativeLayout womanReliefKneeLayout;
    public TextView messageText;
    public LinearLayout bazoAdvancedLock;
    public TextView hadafText;
    public LinearLayout weightLayout;
    public RegimeDietHolder thirdListener;
    public RelativeLayout womanBowLegsLayout;
    public RelativeLayout updateLayout;
    public LinearLayout sinehIntermediateLock;
    public TextView page2SportText;
    public LinearLayout dorhaLayout;
    public TrackerDbHelper dbHelper;
    public RelativeLayout womanKnockLegsLayout;
    public FrameLayout saleOfferFrame;
    public LinearLayout sinehAdvancedLock;
    public LinearLayout pageTwoLayout;
    public LinearLayout standardsLayout;
    public DatabaseHelper fifthListener;
    public RelativeLayout womanStretchBack7Layout;
    public FrameLayout saleOfferCloseFrame;
    public LinearLayout shanehIntermediateLock;
    public NestedScrollView mainScrollView;
    public LinearLayout lessonLayout;
    public TrackerDbHelper instanceRef;
    public RelativeLayout womanStretchBack12Layout;
    public ImageView saleOfferImage;
    public LinearLayout shanehAdvancedLock;
    public RelativeLayout toolbarLayout;
    public LinearLayout goalContainer;
    public RelativeLayout womanStretchNeckLayout;
    public LinearLayout paIntermediateLock;
    public LinearLayout buyLayout;
    public RelativeLayout womanStretchUpperBodyLayout;
    public TextView womanExercisesText;
    public LinearLayout paAdvancedLock;
    public LinearLayout instaLayout;
    public ImageView nextImage;
    public RelativeLayout womanReliefBackLayout;
    public TextView manExercisesText;
    public ImageView womanMorningImage;
    public d_2 permissionLauncher;
    public ImageView beforeImage;
    public RelativeLayout womanKeepFitLayout;
    public TextView childrenExercisesText;
    public ImageView womanStretchFullBodyImage;
    public ImageView waterPlusImage;
    public RelativeLayout womanBuildMuscleLayout;
    public LinearLayout womanExercisesList;
    public ImageView womanSleepyStretchImage;
    public ImageView notificationNumsImage;
    public RelativeLayout buttLiftLayout;
    public LinearLayout manExercisesList;

    /**
     * Order matters here. setContentView must come before any findViewById, all views are looked
     * up before their listeners are attached, and setupViews runs only after the lookups. The
     * notification permission path runs last, and only on a first run.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Static and refreshed on every onCreate. It holds "" only until the first MainActivity is
        // created.
        currentDate = calendar.getCurrentShamsiShort();

        marketHelper = new WhichMyket(this);

        // Each helper is built with this activity and an int argument. Two classes appear with
        // several different ints.
        fifthListener = new DatabaseHelper(this, 0);
        firstListener = new RegimeDietHolder(this, 0);
        thirdListener = new RegimeDietHolder(this, 1);
        chartRenderer = new DatabaseHelper(this, 1);
        new TrackerDbHelper(this, 0);
        dbHelper = new TrackerDbHelper(this, 2);
        instanceRef = new TrackerDbHelper(this, 3);

        getResources().getString(R.string.name5);
        baseUrl = getResources().getString(R.string.name50);

        Window window = this.getWindow();
        // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is cleared. Both flags are adjusted first for that reason.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        mainScrollView = (NestedScrollView) findViewById(R.id.sv_main);
        toolbarLayout = findViewById(R.id.rl_main_toolbar);
        // Attached after toolbarLayout is looked up, since it is the only toolbar field set before
        // scrolling can begin.
        mainScrollView.setOnScrollChangeListener(new WorkoutDataHandler(this));
        drawerLayout = findViewById(R.id.drawer_main);
        navigationView = findViewById(R.id.nav_main);

        bottomNavigation = findViewById(R.id.bottom_navigation_view_linear);
        // The first bottom item starts active, matching defaultLayout shown and contentLayout2
        // hidden just below.
        bottomNavigation.setCurrentActiveItem(0);

        defaultLayout = findViewById(R.id.ln_main_main);
        contentLayout2 = findViewById(R.id.ln_main_main2);
        // Exactly one of the two content layouts is visible at start.
        defaultLayout.setVisibility(View.VISIBLE);
        contentLayout2.setVisibility(View.GONE);


        addButton = (FloatingActionButton) findViewById(R.id.fb_main_quick_access);
        quickAccessLayout = (LinearLayout) findViewById(R.id.ll_main_quick_access);
        quickWeightLayout = (LinearLayout) findViewById(R.id.ll_quick_access_weight);
        quickFoodLayout = (LinearLayout) findViewById(R.id.ll_quick_access_food);
        quickActivityLayout = (LinearLayout) findViewById(R.id.ll_quick_access_activity);
        quickRegimeLayout = (LinearLayout) findViewById(R.id.ll_quick_access_regime);
        quickGoalLayout = (LinearLayout) findViewById(R.id.ll_quick_access_hadaf);
        quickLibraryLayout = (LinearLayout) findViewById(R.id.ll_quick_access_library);
        quickReportLayout = (LinearLayout) findViewById(R.id.ll_quick_access_reporte);
        quickPregnancyLayout = (LinearLayout) findViewById(R.id.ll_quick_access_bardari);
        pregnancyCard = (CardView) findViewById(R.id.cv_quick_access_bardari);
        // The pregnancy card starts hidden. Its inner layout still gets a click listener, which
        // only matters once the card is made visible.
        pregnancyCard.setVisibility(View.GONE);

        addButton.setImageResource(R.drawable.plus);
        calorieWave = (WaveLoadingView) findViewById(R.id.wvl_cal);
        waterWave = (WaveLoadingView) findViewById(R.id.wvl_water);
        waterPlusImage = (ImageView) findViewById(R.id.cv_main_waterPluse);
        waterMinusImage = (ImageView) findViewById(R.id.cv_main_waterNegetive);

        ImageView lock1 = findViewById(R.id.img_lock1);
        ImageView lock2 = findViewById(R.id.img_lock2);
        ImageView lock3 = findViewById(R.id.img_lock3);

        profileCard = (CardView) findViewById(R.id.cv_main_profile);
        sportLayout = (LinearLayout) findViewById(R.id.ln_main_sport);
        foodLayout = (LinearLayout) findViewById(R.id.ln_main_food);
        reportLayout = (LinearLayout) findViewById(R.id.ln_main_report);
        dietLayout = (LinearLayout) findViewById(R.id.ln_main_diet);
        hadafLayout = (LinearLayout) findViewById(R.id.ln_main_hadaf);
        macroLayout = (LinearLayout) findViewById(R.id.ln_main_macro);
        stepLayout = (LinearLayout) findViewById(R.id.ln_main_step);
        dateLabel = (TextView) findViewById(R.id.txt_main_date);
        // Persian for "today". It starts in grey.
        dateLabel.setText("امروز");
        dateLabel.setTextColor(getResources().getColor(R.color.grey_500));
        carbonText = (TextView) findViewById(R.id.txt_main_carbon);
        proteinText = (TextView) findViewById(R.id.txt_main_protoein);
        lostGramsText = (TextView) findViewById(R.id.txt_main_lostGrams);
        doreKamarValue = (TextView) findViewById(R.id.txt_main_doreKamarValue);
        TextView bmiText = (TextView) findViewById(R.id.txt_main_bmi);
        weightValue = (TextView) findViewById(R.id.txt_main_weightValue);
        stepCountText = (TextView) findViewById(R.id.txt_main_stpCount);
        nextImage = (ImageView) findViewById(R.id.img_main_next);
        beforeImage = (ImageView) findViewById(R.id.img_main_befor);
        new DataSetObservable();
        fatProgress = (TextRoundCornerProgressBar) findViewById(R.id.pbp_main_fat);
        carbonProgress = (TextRoundCornerProgressBar) findViewById(R.id.pbp_main_carbon);
        proteinProgress = (TextRoundCornerProgressBar) findViewById(R.id.pbp_main_protein);
        fatProgress = (TextRoundCornerProgressBar) findViewById(R.id.pbp_main_fat);
        lessonLayout = (LinearLayout) findViewById(R.id.ln_main_teach);
        carbonDialogLayout = (LinearLayout) findViewById(R.id.ll_main_dialog_carbon);
        proteinDialogLayout = (LinearLayout) findViewById(R.id.ll_main_dialog_protein);
        fatDialogLayout = (LinearLayout) findViewById(R.id.ll_main_dialog_fat);
        weightLayout = (LinearLayout) findViewById(R.id.ll_main_weight);

        dorhaLayout = (LinearLayout) findViewById(R.id.ll_main_dorha);
        dorhaText = (TextView) findViewById(R.id.txt_main_dorha);
        dorhaText = (TextView) findViewById(R.id.txt_main_dorha);
        LinearLayout waterButtonLayout = (LinearLayout) findViewById(R.id.ln_main_waterButton);
        bargashtText = (TextView) findViewById(R.id.txt_main_bargashtbeEmroz_gham);
        RelativeLayout waterFrame = (RelativeLayout) findViewById(R.id.fm_main_water);
        captionText = (TextView) findViewById(R.id.txt_main_more_gam_shomar);
        chartRow = (LinearLayout) findViewById(R.id.ll_main_chi_khordeh);
        chiKhordehRecycler = (RecyclerView) findViewById(R.id.recyclerview_chi_khordeh);
        chiKhordehDateText = (TextView) findViewById(R.id.txt_main_date_chi_khordeh);
        chiNakhordehText = (TextView) findViewById(R.id.txt_main_chizi_nakhordeh);
        metricLabel = (TextView) findViewById(R.id.txt_main_shakhes);
        metricValue = (TextView) findViewById(R.id.txt_main_adadShakhes);
        standardsLayout = (LinearLayout) findViewById(R.id.ll_main_standardha);
        goUpdateCard = (CardView) findViewById(R.id.cv_main_update_goUpdate);
        messageText = (TextView) findViewById(R.id.txt_main_update_text);
        updateLayout = (RelativeLayout) findViewById(R.id.rl_main_update);
        closeUpdateCard = (CardView) findViewById(R.id.cv_main_update_close);
        caloriMandehText = (TextView) findViewById(R.id.txt_calori_mandeh);
        caloriMasrafiText = (TextView) findViewById(R.id.txt_calori_masrafi);
        caloriKolText = (TextView) findViewById(R.id.txt_calori_kol);
        regimeStarText = (TextView) findViewById(R.id.txt_matn_setareh_regime);
        notificationNumsImage = (ImageView) findViewById(R.id.img_main_notificationNums);
        saleOfferFrame = (FrameLayout) findViewById(R.id.fm_main_saleOffer);
        saleOfferImage = (ImageView) findViewById(R.id.img_saleOffer);
        saleOfferCloseFrame = (FrameLayout) findViewById(R.id.fm_saleOffer_close);
        womanMorningLayout = (RelativeLayout) findViewById(R.id.rl_woman_morning);
        womanStretchFullBodyLayout = (RelativeLayout) findViewById(R.id.rl_woman_strechFullBody);
        womanSleepyStretchLayout = (RelativeLayout) findViewById(R.id.rl_woman_sleepyStretch);
        woman180Layout = (RelativeLayout) findViewById(R.id.rl_woman_180);
        woman14DaysLayout = (RelativeLayout) findViewById(R.id.rl_woman_14days);
        womanReliefNeckLayout = (RelativeLayout) findViewById(R.id.rl_woman_relief_neck);
        womanReliefKneeLayout = (RelativeLayout) findViewById(R.id.rl_woman_reliefknee);
        womanBowLegsLayout = (RelativeLayout) findViewById(R.id.rl_woman_bowLegs);
        womanKnockLegsLayout = (RelativeLayout) findViewById(R.id.rl_woman_knockLegs);
        womanStretchBack7Layout = (RelativeLayout) findViewById(R.id.rl_woman_stretchback7);
        womanStretchBack12Layout = (RelativeLayout) findViewById(R.id.rl_woman_stretchback12);
        womanStretchNeckLayout = (RelativeLayout) findViewById(R.id.rl_woman_stretchneck);
        womanStretchUpperBodyLayout = (RelativeLayout) findViewById(R.id.rl_woman_stretchUpperbody);
        womanReliefBackLayout = (RelativeLayout) findViewById(R.id.rl_woman_relief_back);
        womanKeepFitLayout = (RelativeLayout) findViewById(R.id.rl_woman_keepFit);
        womanBuildMuscleLayout = (RelativeLayout) findViewById(R.id.rl_woman_buildMuscle);
        buttLiftLayout = (RelativeLayout) findViewById(R.id.rl_buttLift);
        womanLoseBellyFatLayout = (RelativeLayout) findViewById(R.id.rl_woman_loseBellyFat);
        womanExercisesCard = (CardView) findViewById(R.id.cv_main_exercises_woman);
        manExercisesCard = (CardView) findViewById(R.id.cv_main_exercises_man);
        childrenExercisesCard = (CardView) findViewById(R.id.cv_main_exercises_children);
        womanExercisesText = (TextView) findViewById(R.id.txt_main_exercises_woman);
        manExercisesText = (TextView) findViewById(R.id.txt_main_exercises_man);
        childrenExercisesText = (TextView) findViewById(R.id.txt_main_exercises_children);
        womanExercisesList = (LinearLayout) findViewById(R.id.ll_main_exercises_list_woman);
        manExercisesList = (LinearLayout) findViewById(R.id.ll_main_exercises_list_man);
        childrenExercisesList = (LinearLayout) findViewById(R.id.ll_main_exercises_list_children);
        exercisesShowListLayout = (LinearLayout) findViewById(R.id.ll_main_exercises_show_list);


        exercisesListLayout = (LinearLayout) findViewById(R.id.ll_main_exercises_list);
        loadingBar = (ProgressBar) findViewById(R.id.pb_main_exercises_show_list);
        progressBar = (ProgressBar) findViewById(R.id.weightProgressBar);
        emptyText = (TextView) findViewById(R.id.txt_main_exercises_talash_mojadad);
        gamShomarLayout = (RelativeLayout) findViewById(R.id.rl_main_exercises_gham_shomar);
        fullBodyImage = (ImageView) findViewById(R.id.img_TypeExercises_FullBody);
        absImage1 = (ImageView) findViewById(R.id.img_TypeExercises_shekam1);
        chestImage1 = (ImageView) findViewById(R.id.img_TypeExercises_sineh1);
        armImage1 = (ImageView) findViewById(R.id.img_TypeExercises_bazo1);
        legImage1 = (ImageView) findViewById(R.id.img_TypeExercises_pa1);
        shoulderImage1 = (ImageView) findViewById(R.id.img_TypeExercises_shaneh1);
        absImage2 = (ImageView) findViewById(R.id.img_TypeExercises_shekam2);
        chestImage2 = (ImageView) findViewById(R.id.img_TypeExercises_sineh2);
        armImage2 = (ImageView) findViewById(R.id.img_TypeExercises_bazo2);
        legImage2 = (ImageView) findViewById(R.id.img_TypeExercises_pa2);
        shoulderImage2 = (ImageView) findViewById(R.id.img_TypeExercises_shaneh2);
        absImage3 = (ImageView) findViewById(R.id.img_TypeExercises_shekam3);
        chestImage3 = (ImageView) findViewById(R.id.img_TypeExercises_sineh3);
        armImage3 = (ImageView) findViewById(R.id.img_TypeExercises_bazo3);
        legImage3 = (ImageView) findViewById(R.id.img_TypeExercises_pa3);
        shoulderImage3 = (ImageView) findViewById(R.id.img_TypeExercises_shaneh3);
        fullBodyLayout = (RelativeLayout) findViewById(R.id.rl_TypeExercises_FullBody);
        absLayout1 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_shekam1);
        chestLayout1 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_sineh1);
        armLayout1 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_bazo1);
        legLayout1 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_pa1);
        shoulderLayout1 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_shaneh1);
        absLayout2 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_shekam2);
        chestLayout2 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_sineh2);
        armLayout2 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_bazo2);
        legLayout2 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_pa2);
        shoulderLayout2 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_shaneh2);
        absLayout3 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_shekam3);
        chestLayout3 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_sineh3);
        armLayout3 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_bazo3);
        legLayout3 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_pa3);
        shoulderLayout3 = (RelativeLayout) findViewById(R.id.rl_TypeExercises_shaneh3);
        shekamIntermediateLock = (LinearLayout) findViewById(R.id.ll_shekam_motevaset_lock);
        shekamAdvancedLock = (LinearLayout) findViewById(R.id.ll_shekam_pishrafteh_lock);
        bazoIntermediateLock = (LinearLayout) findViewById(R.id.ll_bazo_motevaset_lock);
        bazoAdvancedLock = (LinearLayout) findViewById(R.id.ll_bazo_pishrafteh_lock);
        sinehIntermediateLock = (LinearLayout) findViewById(R.id.ll_sineh_motevaset_lock);
        sinehAdvancedLock = (LinearLayout) findViewById(R.id.ll_sineh_pishrafteh_lock);
        shanehIntermediateLock = (LinearLayout) findViewById(R.id.ll_shaneh_motevaset_lock);
        shanehAdvancedLock = (LinearLayout) findViewById(R.id.ll_shaneh_pishrafteh_lock);
        paIntermediateLock = (LinearLayout) findViewById(R.id.ll_pa_motevaset_lock);
        paAdvancedLock = (LinearLayout) findViewById(R.id.ll_pa_pishrafteh_lock);
        womanMorningImage = (ImageView) findViewById(R.id.img_woman_morning);
        womanStretchFullBodyImage = (ImageView) findViewById(R.id.img_woman_strechFullBody);
        womanSleepyStretchImage = (ImageView) findViewById(R.id.img_woman_sleepyStretch);
        woman180Image = (ImageView) findViewById(R.id.img_woman_180);
        woman14DaysImage = (ImageView) findViewById(R.id.img_woman_14days);
        womanReliefNeckImage = (ImageView) findViewById(R.id.img_woman_relief_neck);
        womanReliefBackImage = (ImageView) findViewById(R.id.img_woman_relief_back);
        womanReliefKneeImage = (ImageView) findViewById(R.id.img_woman_reliefknee);
        womanBowLegsImage = (ImageView) findViewById(R.id.img_woman_bowLegs);
        womanKnockLegsImage = (ImageView) findViewById(R.id.img_woman_knockLegs);
        womanStretchBack7Image = (ImageView) findViewById(R.id.img_woman_stretchback7);
        womanStretchBack12Image = (ImageView) findViewById(R.id.img_woman_stretchback12);
        womanStretchNeckImage = (ImageView) findViewById(R.id.img_woman_stretchneck);
        womanStretchUpperBodyImage = (ImageView) findViewById(R.id.img_woman_stretchUpperbody);
        womanKeepFitImage = (ImageView) findViewById(R.id.img_woman_keepFit);
        womanBuildMuscleImage = (ImageView) findViewById(R.id.img_woman_buildMuscle);
        buttLiftImage = (ImageView) findViewById(R.id.img_buttLift);
        womanLoseBellyFatImage = (ImageView) findViewById(R.id.img_woman_loseBellyFat);
        page2Lock1 = (LinearLayout) findViewById(R.id.ll_Page2_lock1);
        page2Lock2 = (LinearLayout) findViewById(R.id.ll_Page2_lock2);
        page2Lock3 = (LinearLayout) findViewById(R.id.ll_Page2_lock3);
        page2Lock4 = (LinearLayout) findViewById(R.id.ll_Page2_lock4);
        page2Lock5 = (LinearLayout) findViewById(R.id.ll_Page2_lock5);
        page2Lock6 = (LinearLayout) findViewById(R.id.ll_Page2_lock6);
        page2Lock7 = (LinearLayout) findViewById(R.id.ll_Page2_lock7);
        page2Lock8 = (LinearLayout) findViewById(R.id.ll_Page2_lock8);
        page2Lock9 = (LinearLayout) findViewById(R.id.ll_Page2_lock9);
        page2Lock10 = (LinearLayout) findViewById(R.id.ll_Page2_lock10);
        page2Lock11 = (LinearLayout) findViewById(R.id.ll_Page2_lock11);
        page2Lock12 = (LinearLayout) findViewById(R.id.ll_Page2_lock12);
        page2Lock13 = (LinearLayout) findViewById(R.id.ll_Page2_lock13);
        page2Lock14 = (LinearLayout) findViewById(R.id.ll_Page2_lock14);
        page2Lock15 = (LinearLayout) findViewById(R.id.ll_Page2_lock15);
        babyEasyLayout = (RelativeLayout) findViewById(R.id.rl_ex_baby_easy);
        babyMiddleLayout = (RelativeLayout) findViewById(R.id.rl_ex_baby_motavaset);
        babyHardLayout = (RelativeLayout) findViewById(R.id.rl_ex_baby_hard);
        babyAnimalLayout = (RelativeLayout) findViewById(R.id.rl_ex_baby_animal);
        easyKidsImage = (ImageView) findViewById(R.id.img_exkids_easy);
        middleKidsImage = (ImageView) findViewById(R.id.img_exkids_middle);
        hardKidsImage = (ImageView) findViewById(R.id.img_exkids_hard);
        animalsKidsImage = (ImageView) findViewById(R.id.img_exkids_animals);
        tordevikImage = (ImageView) findViewById(R.id.img_main_diabetes);
        challengeImage = (ImageView) findViewById(R.id.img_main_challeng);
        libraryImage = (ImageView) findViewById(R.id.img_main_library);
        arcProgress = (ArcProgress) findViewById(R.id.arc_progress_sport);
        womanExercisesCard = (CardView) findViewById(R.id.cv_main_exercises_woman);
        manExercisesCard = (CardView) findViewById(R.id.cv_main_exercises_man);
        childrenExercisesCard = (CardView) findViewById(R.id.cv_main_exercises_children);
        sportBurnText = (TextView) findViewById(R.id.sport_burn);
        goalText = (TextView) findViewById(R.id.sport_goal);
        emptyGoalText = (TextView) findViewById(R.id.txt_main_emptyhadaf);
        goalContainer = (LinearLayout) findViewById(R.id.ln_hadaf_showcalorie);
        stepSwitch = (SwitchCompat) findViewById(R.id.switch_main_step);
        stepStatusText = (TextView) findViewById(R.id.txt_main_step);
        hadafText = (TextView) findViewById(R.id.txt_main_hadaf);
        page2SportText = (TextView) findViewById(R.id.txt_main_page2_sport);
        pageTwoLayout = (LinearLayout) findViewById(R.id.ln_main_pageTwo);
        buyLayout = (LinearLayout) findViewById(R.id.ll_main_buy);
        instaLayout = (LinearLayout) findViewById(R.id.ll_main_insta);
        bmiBar = (BmiBarView) findViewById(R.id.bmiBarView);
        analizText = (TextView) findViewById(R.id.txt_main_analiz);
        startWeightText = (TextView) findViewById(R.id.txtStartWeight_main);
        targetWeightText = (TextView) findViewById(R.id.txtTargetWeight_main);
        remainingWeightText = (TextView) findViewById(R.id.txtRemainingWeight);
        statusLayout = (LinearLayout) findViewById(R.id.ln_main_vaziat);
        analizLayout = (LinearLayout) findViewById(R.id.ll_main_analiz);
        premiumLayout = (LinearLayout) findViewById(R.id.ln_weight_premium);
        cardLayout = (LinearLayout) findViewById(R.id.ln_weight_free);
        currentWeightText = (TextView) findViewById(R.id.txtCurrentWeight_free);
        TextView weightLockText = (TextView) findViewById(R.id.txtWeightLock);

        // Registers the launcher used to ask for the notification permission
        ResultContract start = new ResultContract(0);
        PermissionResultCallback callback = new PermissionResultCallback(this);
        String key = "activity_rq#" + l.getAndIncrement();
        // Kept in a field so the first-run branch at the end of onCreate can launch the
        // notification request.
        permissionLauncher = m.c(key, this, start, callback);

        // Mode 0 is MODE_PRIVATE. updatePreferences is assigned here and again from the same
        // "update" file before the force-stop check.
        String vipMode = (updatePreferences = getSharedPreferences("update", 0)).getString("morabiyab", "0");
        if (!vipMode.equals("0")) {
            vipMode.equals("1");
        }
        bottomNavigation.setNavigationChangeListener(new UpdateCheckHandler(this));



        // Each listener gets the activity plus an int code. The codes are chosen per listener
        // class: ExerciseMenuListener uses 15 and 25 to 29 here, while MainActivityClickListener
        // has its own 25 to 29 further down.
        addButton.setOnClickListener(new ExerciseMenuListener(this, 15));

        quickAccessLayout.setOnClickListener(new ExerciseMenuListener(this, 25));
        quickWeightLayout.setOnClickListener(new ExerciseMenuListener(this, 26));
        quickFoodLayout.setOnClickListener(new ExerciseMenuListener(this, 27));
        quickActivityLayout.setOnClickListener(new ExerciseMenuListener(this, 28));
        quickRegimeLayout.setOnClickListener(new ExerciseMenuListener(this, 29));
        // MainActivityClickListener codes 0 to 29 are spread over these views. Codes 9 and 20 are
        // attached after the step service check, to the step caption and the step layout.
        quickGoalLayout.setOnClickListener(new MainActivityClickListener(this, 0));
        quickLibraryLayout.setOnClickListener(new MainActivityClickListener(this, 1));
        quickPregnancyLayout.setOnClickListener(new MainActivityClickListener(this, 2));
        quickReportLayout.setOnClickListener(new MainActivityClickListener(this, 3));
        waterPlusImage.setOnClickListener(new MainActivityClickListener(this, 4));
        waterMinusImage.setOnClickListener(new MainActivityClickListener(this, 5));
        profileCard.setOnClickListener(new MainActivityClickListener(this, 6));
        sportLayout.setOnClickListener(new MainActivityClickListener(this, 7));

        foodLayout.setOnClickListener(new MainActivityClickListener(MainActivity.this, 8));
        reportLayout.setOnClickListener(new MainActivityClickListener(MainActivity.this, 10));
        nextImage.setOnClickListener(new MainActivityClickListener(MainActivity.this, 11));
        beforeImage.setOnClickListener(new MainActivityClickListener(MainActivity.this, 12));
        bargashtText.setOnClickListener(new MainActivityClickListener(MainActivity.this, 13));
        carbonDialogLayout.setOnClickListener(new MainActivityClickListener(this, 14));
        proteinDialogLayout.setOnClickListener(new MainActivityClickListener(this, 15));
        fatDialogLayout.setOnClickListener(new MainActivityClickListener(this, 16));
        weightLayout.setOnClickListener(new MainActivityClickListener(this, 17));
        dorhaLayout.setOnClickListener(new MainActivityClickListener(this, 18));
        pageTwoLayout.setOnClickListener(new MainActivityClickListener(this, 19));
        calorieWave.setOnClickListener(new MainActivityClickListener(MainActivity.this, 21));
        // The calorie wave has both a tap action (code 21) and a separate long-press listener.
        calorieWave.setOnLongClickListener(new MainActivityLongClickListener(this, 0));
        chartRow.setOnClickListener(new MainActivityClickListener(MainActivity.this, 22));
        standardsLayout.setOnClickListener(new MainActivityClickListener(MainActivity.this, 23));
        macroLayout.setOnClickListener(new MainActivityClickListener(MainActivity.this, 24));
        goUpdateCard.setOnClickListener(new MainActivityClickListener(this, 25));
        lessonLayout.setOnClickListener(new MainActivityClickListener(this, 26));
        goUpdateCard.setOnClickListener(new MainActivityClickListener(this, 27));
        closeUpdateCard.setOnClickListener(new MainActivityClickListener(this, 28));
        saleOfferImage.setOnClickListener(new MainActivityClickListener(this, 29));

        // MainClickListener codes 0 to 16 are attached here. Codes 23 and 24 go on the drawer
        // header's name and picture once the header is found.
        saleOfferCloseFrame.setOnClickListener(new MainClickListener(MainActivity.this, 0));
        womanExercisesCard.setOnClickListener(new MainClickListener(MainActivity.this, 1));
        manExercisesCard.setOnClickListener(new MainClickListener(MainActivity.this, 2));
        childrenExercisesCard.setOnClickListener(new MainClickListener(this, 3));
        emptyText.setOnClickListener(new MainClickListener(this, 4));
        gamShomarLayout.setOnClickListener(new MainClickListener(this, 5));
        hadafLayout.setOnClickListener(new MainClickListener(this, 6));
        dietLayout.setOnClickListener(new MainClickListener(this, 7));
        tordevikImage.setOnClickListener(new MainClickListener(this, 8));
        challengeImage.setOnClickListener(new MainClickListener(this, 9));
        libraryImage.setOnClickListener(new MainClickListener(this, 10));
        emptyGoalText.setOnClickListener(new MainClickListener(MainActivity.this, 11));
        buyLayout.setOnClickListener(new MainClickListener(MainActivity.this, 12));
        instaLayout.setOnClickListener(new MainClickListener(MainActivity.this, 13));
        statusLayout.setOnClickListener(new MainClickListener(MainActivity.this, 14));

        analizLayout.setOnClickListener(new MainClickListener(this, 15));
        cardLayout.setOnClickListener(new MainClickListener(this, 16));

        // Concatenating with "" passes a String. TextView.setText(int) would treat a bare number
        // as a string resource id.
        stepCountText.setText("" + stepCount);

        // Reflects whether the step counter service is already running
        Iterator<ActivityManager.RunningServiceInfo> iterator = ((ActivityManager) getSystemService(ACTIVITY_SERVICE))
                .getRunningServices(Integer.MAX_VALUE).iterator();
        // Walks the running services until it finds ValvirenService. The switch, the status text
        // and isReady are set together in both outcomes. An empty service list ends on the
        // inactive branch.
        while (true) {
            if (!iterator.hasNext()) {
                stepSwitch.setChecked(false);
                // Persian for "inactive". It is shown grey while the switch is off.
                stepStatusText.setText("غیرفعال");
                stepStatusText.setTextColor(getResources().getColor(R.color.grey_500));
                isReady = false;
                break;
            }
            ActivityManager.RunningServiceInfo info = iterator.next();
            // The match compares the fully qualified class name from Class.getName with the
            // ComponentName class name, so the service's package and class name must stay as they
            // are for this check to find it.
            if (!ValvirenService.class.getName().equals(info.service.getClassName())) {
                continue;
            }
            stepSwitch.setChecked(true);
            // Persian for "active". It is shown green while the switch is on.
            stepStatusText.setText("فعال");
            stepStatusText.setTextColor(getResources().getColor(R.color.green_new));
            isReady = true;
            break;
        }


        captionText.setOnClickListener(new MainActivityClickListener(this, 9));
        stepLayout.setOnClickListener(new MainActivityClickListener(this, 20));


        // The static instance is published only after all listeners above are attached. A later
        // onCreate replaces it with the newer activity.
        instance = this;

        // Takes the drawer header as the first child of that container, so the header layout must
        // already be inflated when onCreate reaches this point.
        View headerView = this.navigationView.l.e.getChildAt(0);

        profileNameText = (TextView) headerView.findViewById(R.id.txt_name_profile);

        headerImage = (ImageView) headerView.findViewById(R.id.img_header_picture);
        // Raised to the front so the drawer draws above the main content and receives its touches.
        this.navigationView.bringToFront();
        this.navigationView.setNavigationItemSelectedListener(new WorkoutDataHandler(this));
        profileNameText.setOnClickListener(new MainClickListener(this, 23));
        headerImage.setOnClickListener(new MainClickListener(this, 24));

        // Only the exact value "stop" triggers the notice. The empty default and any other value
        // leave the screen usable. The stored "forceStopText" is shown as given and may be empty.
        String forceUpdate = (updatePreferences = getSharedPreferences("update", 0)).getString("forceStop", "");
        String updateText = updatePreferences.getString("forceStopText", "");
        if (forceUpdate.equals("stop")) {
            this.showNotice("force", updateText);
        }

        // Runs after every findViewById above, so setupViews can rely on these fields being
        // assigned.
        setupViews();

        // The task is handed to the executor and onCreate does not wait for it. The first-run
        // checks below run regardless of its progress.
        MainActivityTask updateTask = new MainActivityTask(this, 0);
        executor.execute(updateTask);
        // A missing "first_run" key counts as a first run because the default is true. Only a
        // stored false takes the notifications path and clears guidePending.
        if (!getSharedPreferences("prefs", 0).getBoolean("first_run", true)) {
            guidePending = false;
            showNotifications();
        } else {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, and only when the app
            // also targets 33 or higher. On older devices or targets, or once the permission is
            // granted (checkSelfPermission returns 0, PERMISSION_GRANTED), the request is skipped
            // and startDelayedTask runs directly.
            if (Build.VERSION.SDK_INT >= 33 && getApplicationInfo().targetSdkVersion >= 33 && Build.VERSION.SDK_INT >= 33 && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                // guideShown is set before the permission dialog is launched, on the same
                // first-run path that otherwise calls startDelayedTask.
                guideShown = true;
                permissionLauncher.a("android.permission.POST_NOTIFICATIONS");
            } else {
                this.startDelayedTask();
            }
        }
    }
}
