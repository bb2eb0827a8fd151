package com.example.jazireh.Reports;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.tordevik.handlers.TrackerDbHelper;
import app.reports.tasks.ReportsClickListener;
import app.reports.tasks.ReportsDataListener;
import app.reports.tasks.ReportsFadeInClickListener;
import app.reports.tasks.ReportsStateListener;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;
import com.example.jazireh.Class.GetTime;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.WhichMyket;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.listeners.BaseActivity;

import model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports screen with bar and line charts. The diabetes section shows only when the launching
 * intent carries "where" = "tordevik", and the lock icons depend on the "lock" flag in the "buyInfo"
 * preferences.
 */
public class Reports extends BaseActivity {
    public FloatingActionButton fb_reports_charts,fb_reports_data;
    public TextView txt_reportChart_energy,txt_reportChart_caloryBurn,txt_reportChart_barayand,txt_reportChart_protein,txt_eachDay_fat;
    /**
     * These defaults match the values onCreate writes to the "chartType" preferences when none are
     * stored yet.
     */
    public String chartType="mile",chartData="average";
    public CardView cv_reports_month, cv_reports_day, cv_reports_week;
    public LinearLayout ln_reports_type, ln_reports_type_main, ln_report_BurnEnergyLog, ln_report_getCaloryLog, ln_reports_tordevik;
    public ProgressBar pb_reports_type;
    public TextView carbohydrate,fibre,salt,sugar,ghand,bolandAsar,kotahAsar,water;
    public BarChart barChartGetCalory, barChartBurnEnerfy, barChartBarayand, barChartProtein, barChartCharbi, barChartCarbo, barChartFibr, barChartSalt, barChartSuger, barChartBloadSuger, barChartBolandAsar, barChartKoltahAsar, barChartWater;
    public LineChart caloryLineChart,burnLineChart,barayandLineChart,proteinLineChart, charbiLineChart, carboLineChart, fibrLineChart, saltLineChart, sugerLineChart, bloadSugarLineChart, bolandAsarLineChart, koltahAsarLineChart, waterLineChart;
    public LinearLayout lineChartBurnEnerfy_main,lineChartGetCalory_main;
    public SharedPreferences sharedPreferences;
    public TextView text_reports_burnLineText, text_reports_caloryLineText;
    public ScrollView sc_reports_main;
    public TextView txt_report_title_daySelected, txt_report_title_dateUntil, txt_report_title_dateFrom;
    public ImageView img_report_title_next,img_report_title_befor,img_reports_lock,img_reports_lock1,img_reports_lock2;
    public RecyclerView rv_reports_GetCalory, rv_reports_BurnEnerfy;
    public ArrayList weekDays = new ArrayList<>();
    /**
     * Stays 0 when no user record is marked active.
     */
    public int activeUserId = 0;
    public float chartValueSum = 0.0F, chartValueAverage = 0.0F, chartValueMax = 0.0F;
    public final Handler handler = new Handler();
    public WhichMyket whichMyket;
    public GetTime getTime;
    public Runnable runnable;
    public DatabaseHelper helper;
    public List dataList = new ArrayList<>();
    public CalorieDbHelper calorieDbHelper,calorieDbHelperDay;
    public PersianCalendar persianCalendar;
    public TrackerDbHelper trackerDbHelper;
    public boolean isTordevikMode=false,isUnlocked=false;


    @Override
    public final void onBackPressed() {
        // finish() is called explicitly after super.onBackPressed().
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tordevik_ghozaresh);
        whichMyket = new WhichMyket(Reports.this);
        getTime = new GetTime();
        helper = new DatabaseHelper(this, 1);
        // Runs on every creation of the screen, including each relaunch after onPause has finished
        // it.
        helper.incrementTrackerCounter("COL_REPORTCOUNT");

        calorieDbHelper=new CalorieDbHelper(this,1);

        calorieDbHelperDay=new CalorieDbHelper(this,0);
        persianCalendar=new PersianCalendar();


        trackerDbHelper = new TrackerDbHelper(this, 0);

        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, so both flags are set first.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.orange_400));

        LinearLayout ln_report_title = findViewById(R.id.ln_report_title);
        img_report_title_next = findViewById(R.id.img_report_title_next);
        img_report_title_befor = findViewById(R.id.img_report_title_befor);

        txt_report_title_dateUntil = findViewById(R.id.txt_report_title_dateUntil);
        txt_report_title_daySelected = findViewById(R.id.txt_report_title_daySelected);
        txt_report_title_dateFrom = findViewById(R.id.txt_report_title_dateFrom);


        txt_reportChart_energy = findViewById(R.id.txt_reportChart_energy);
        txt_reportChart_caloryBurn = findViewById(R.id.txt_reportChart_caloryBurn);
        txt_reportChart_barayand = findViewById(R.id.txt_reportChart_barayand);
        txt_reportChart_protein = findViewById(R.id.txt_reportChart_protein);
        txt_eachDay_fat = findViewById(R.id.txt_reportChart_charbi);
        carbohydrate = findViewById(R.id.txt_reportChart_carb);
        fibre = findViewById(R.id.txt_reportChart_fibr);
        salt = findViewById(R.id.txt_reportChart_namak);
        sugar = findViewById(R.id.txt_reportChart_shekar);
        water = findViewById(R.id.txt_reportChart_water);
        ghand = findViewById(R.id.txt_reportChart_ghand);
        bolandAsar = findViewById(R.id.txt_reportChart_bolandAsar);
        kotahAsar = findViewById(R.id.txt_reportChart_kotahAsar);
        ln_reports_type = findViewById(R.id.ln_reports_type);
        ln_reports_type_main = findViewById(R.id.ln_reports_type_main);
        ln_report_BurnEnergyLog = findViewById(R.id.ln_report_BurnEnergyLog);
        ln_report_getCaloryLog = findViewById(R.id.ln_report_getCaloryLog);
        pb_reports_type = findViewById(R.id.pb_reports_type);
        cv_reports_month = findViewById(R.id.cv_reports_month);
        cv_reports_week = findViewById(R.id.cv_reports_week);
        cv_reports_day = findViewById(R.id.cv_reports_day);
        sc_reports_main = findViewById(R.id.sc_reports_main);
        lineChartGetCalory_main = findViewById(R.id.lineChartGetCalory_main);
        lineChartBurnEnerfy_main = findViewById(R.id.lineChartBurnEnerfy_main);
        text_reports_burnLineText = findViewById(R.id.lineChartBurnEnerfy_text);
        text_reports_caloryLineText = findViewById(R.id.lineChartGetCalory_text);
        barChartGetCalory = findViewById(R.id.barChartGetCalory);
        barChartBurnEnerfy = findViewById(R.id.barChartBurnEnerfy);
        barChartBarayand = findViewById(R.id.barChartBarayand);
        barChartProtein = findViewById(R.id.barChartProtein);
        barChartCharbi = findViewById(R.id.barChartCharbi);
        barChartCarbo = findViewById(R.id.barChartCarbo);
        barChartFibr = findViewById(R.id.barChartFibr);
        barChartSalt = findViewById(R.id.barChartSalt);
        barChartSuger = findViewById(R.id.barChartSuger);
        barChartBloadSuger = findViewById(R.id.barChartBloadSuger);
        barChartBolandAsar = findViewById(R.id.barChartBolandAsar);
        barChartKoltahAsar = findViewById(R.id.barChartKoltahAsar);
        barChartWater = findViewById(R.id.barChartWater);
        caloryLineChart = findViewById(R.id.lineChartGetCalory);
        burnLineChart = findViewById(R.id.lineChartBurnEnerfy);
        barayandLineChart = findViewById(R.id.lineChartBarayand);
        proteinLineChart = findViewById(R.id.lineChartProtein);
        charbiLineChart = findViewById(R.id.lineChartCharbi);
        carboLineChart = findViewById(R.id.lineChartCarbo);
        fibrLineChart = findViewById(R.id.lineChartFibr);
        saltLineChart = findViewById(R.id.lineChartSalt);
        sugerLineChart = findViewById(R.id.lineChartSuger);
        bloadSugarLineChart = findViewById(R.id.lineChartBloadSuger);
        bolandAsarLineChart = findViewById(R.id.lineChartBolandAsar);
        koltahAsarLineChart = findViewById(R.id.lineChartKoltahAsar);
        waterLineChart = findViewById(R.id.lineChartWater);
        ln_reports_tordevik = findViewById(R.id.ln_report_tordevik);
        fb_reports_charts = findViewById(R.id.fb_reports_charts);
        fb_reports_data = findViewById(R.id.fb_reports_data);

        img_reports_lock = findViewById(R.id.img_report_lock);
        img_reports_lock1 = findViewById(R.id.img_report_lock1);
        img_reports_lock2 = findViewById(R.id.img_report_lock2);

        Glide.with(this).load(R.drawable.vector_report).into(fb_reports_charts);
        Glide.with(this).load(R.drawable.vector_calculate).into(fb_reports_data);


        rv_reports_GetCalory = findViewById(R.id.rv_reports_GetCalory);
        rv_reports_GetCalory.setLayoutManager(new LinearLayoutManager(this));

        rv_reports_BurnEnerfy = findViewById(R.id.rv_reports_BurnEnerfy);
        rv_reports_BurnEnerfy.setLayoutManager(new LinearLayoutManager(this));

        // Without a "where" extra, getStringExtra returns null and equals throws. The catch logs
        // it, isTordevikMode keeps false, and ln_reports_tordevik keeps the visibility given in the
        // layout.
        try {
            String extras=getIntent().getStringExtra("where");
            if (extras.equals("tordevik")){
                isTordevikMode=true;
                ln_reports_tordevik.setVisibility(View.VISIBLE);
            }else {
                isTordevikMode=false;
                ln_reports_tordevik.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Log.i("appdev", "getExtrasFromIntent: "+e.toString());
            e.printStackTrace();
        }

        sharedPreferences = getSharedPreferences("buyInfo", Context.MODE_PRIVATE);
         // A missing key reads as false, so the lock icons show until "lock" is stored as true.
         isUnlocked = sharedPreferences.getBoolean("lock", false);

        if (isUnlocked) {
            img_reports_lock.setVisibility(View.GONE);
            img_reports_lock1.setVisibility(View.GONE);
            img_reports_lock2.setVisibility(View.GONE);
        } else {
            img_reports_lock.setVisibility(View.VISIBLE);
            img_reports_lock1.setVisibility(View.VISIBLE);
            img_reports_lock2.setVisibility(View.VISIBLE);
        }
        // id of the first record marked as active
        dataList = helper.getUserRecords();
        // Takes the first record with active == 1. An empty list or no active record leaves
        // activeUserId at 0.
        if (dataList.size() > 0)
            for (int i = 0; i < dataList.size(); i++) {
                if (((UserProfile) dataList.get(i)).active == 1) {
                    activeUserId = ((UserProfile) dataList.get(i)).id;
                    break;
                }
            }
        weekDays = getWeekDays(persianCalendar.getCurrentShamsiWeekDay());

        // Start in the loading state: the type list and progress bar are visible, the main list is
        // hidden, and the scroll view ignores clicks.
        ln_reports_type.setVisibility(View.VISIBLE);
        sc_reports_main.setClickable(false);
        ln_reports_type.setVisibility(View.VISIBLE);
        ln_reports_type_main.setVisibility(View.GONE);
        pb_reports_type.setVisibility(View.VISIBLE);
        sc_reports_main.setClickable(false);
        // Posted to a Handler created on the main thread, so it runs after onCreate returns and
        // the first layout pass has been queued. It then swaps to the main list and makes the
        // scroll view clickable again.
        runnable = new Runnable() {
            @Override
            public void run() {
                ln_reports_type.setVisibility(View.GONE);
                ln_reports_type_main.setVisibility(View.VISIBLE);
                sc_reports_main.setClickable(true);
            }
        };
        handler.post(runnable);
        // The second argument differs for each control, so one listener class can tell them apart.
        // Keep these codes in step with ReportsClickListener.
        ln_reports_type.setOnClickListener(new ReportsClickListener(this, 1));
        cv_reports_month.setOnClickListener(new ReportsClickListener(this, 2));
        cv_reports_week.setOnClickListener(new ReportsClickListener(this, 3));
        cv_reports_day.setOnClickListener(new ReportsClickListener(this, 4));

        txt_report_title_daySelected.setOnClickListener(new ReportsFadeInClickListener(this));
        img_report_title_next.setOnClickListener(new ReportsClickListener(this, 5));
        img_report_title_befor.setOnClickListener(new ReportsClickListener(this, 6));

        fb_reports_charts.setOnClickListener(new ReportsClickListener(this, 7));
        fb_reports_data.setOnClickListener(new ReportsClickListener(this, 0));




        // This replaces the "buyInfo" reference. From here on, sharedPreferences points at the
        // "chartType" file.
        sharedPreferences = getSharedPreferences("chartType", Context.MODE_PRIVATE);

        String type = sharedPreferences.getString("type", "");
        String data = sharedPreferences.getString("data", "");

        // An empty string means nothing is stored yet. "mile" is saved so the next launch reads it
        // back instead of falling through to this branch again.
        if (type.equals("")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("type", "mile");
            editor.apply();
            chartType="mile";
        }else chartType=type;


        // Both branches end in setSummaryTexts with the mode now held in chartData, so the summary
        // texts always match the stored choice.
        if (data.equals("")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("data", "average");
            editor.apply();
            chartData="average";

            setSummaryTexts("average");
        }else {
            chartData=data;
            setSummaryTexts(data);
        }






        // Index 0 is burned energy and index 1 is calorie intake. Bar charts use
        // ReportsDataListener and line charts use ReportsStateListener.
        barChartBurnEnerfy.setOnChartValueSelectedListener(new ReportsDataListener(this,0));
        burnLineChart.setOnChartValueSelectedListener(new ReportsStateListener(this,0));

        barChartGetCalory.setOnChartValueSelectedListener(new ReportsDataListener(this,1));
        caloryLineChart.setOnChartValueSelectedListener(new ReportsStateListener(this,1));
    }





    @Override
    public final void onPause() {
        super.onPause();
        // Removing the pending runnable keeps it from touching the views after the screen has
        // paused.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // The activity does not survive leaving the foreground. Coming back recreates it and runs
        // onCreate again.
        finish();
    }
}
