/*
 * An Android activity that tracks one pregnancy for the first selected user profile. It shows a
 * dashboard with elapsed time, due date, a size comparison, the calorie target and saved notes,
 * or, when no pregnancy record exists, a panel for entering a date. onCreate opens the databases
 * and builds the selected-user list. It then calls updatePregnancyView, setupSpinners and
 * loadWeightNotes in that order, because each step reads fields the one before it sets. Most state
 * lives in public fields so that the separate listener classes, each given this activity and an
 * integer code, can read and change it.
 */
package com.example.jazireh.Madaran;

import app.dispatch.TextFormatter;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tordevik.handlers.TrackerDbHelper;

import com.bumptech.glide.Glide;
import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.DateConverter;
import com.example.jazireh.Class.GetTime;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.adapter.BardariClickListener;
import app.adapter.BardariItemListener;
import app.adapter.BardariTextWatcher;
import app.adapter.NoteAdapter;

import app.adapters.UiHelper;

import app.dialog.actions.DialogActionListener;

import model.BardariEntry;
import model.GoalEntry;
import model.UserProfile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.database.DatabaseHelper;
import app.listeners.BaseActivity;

public class Bardari_SafeAsli extends BaseActivity {

    /**
     * Assigned in showCaloryDialog to the private "bardari" preferences file; it stays null until
     * that method first runs.
     */
    public SharedPreferences prefs;

    public LinearLayout periodLayout, zayemanLayout;
    public TextView periodText, zayemanText,zayemanSabtText,ageText;
    public Spinner daySpinner, monthSpinner, yearSpinner;
    public RelativeLayout dateZayemanLayout, safeAsliLayout;
    public ImageView ivPayan, janinImage;
    public CircularProgressBar progressBar;
    public TextView titleText, timerText, janinShapeText, janinWeightText, janinLengthText,zayemanDateText;

    public LinearLayout senLayout, vaznMadarLayout, vaznJaninLayout, caloryLayout, noteSubmitLayout;

    public TextView caloryText;
    public RecyclerView noteList;
    public EditText noteEdit;


    /**
     * Raw list from db.getUserRecords(); onCreate replaces it with a new list and casts each
     * element to UserProfile.
     */
    public List users = new ArrayList();
    /**
     * Holds only the profiles whose userSelected is 1. updatePregnancyView, loadWeightNotes and
     * showCaloryDialog all read element 0, so at least one selected profile must exist before they
     * run.
     */
    public final ArrayList<UserProfile> userList = new ArrayList<>();
    public final PersianCalendar persianCal = new PersianCalendar();

    /**
     * The three lists back the day, month and year spinners as strings; setupSpinners fills them
     * in ascending order, so a value's index can be found by scanning and comparing parsed
     * integers.
     */
    public final ArrayList<String> dayList = new ArrayList<>();
    public final ArrayList<String> monList = new ArrayList<>();
    public final ArrayList<String> yearList = new ArrayList<>();
    /**
     * Converts the Persian date picked in the spinners into a Gregorian "year/month/day" string
     * that parseDateMillis can read.
     */
    public final DateConverter dateConverter = new DateConverter();

    /**
     * Main app database; onCreate uses it to read user records and to increment the "COL_BARDARI"
     * tracker counter.
     */
    public DatabaseHelper db;// db barnamme asli

    /**
     * Today's Persian month and year, set by setupSpinners and used to preselect the spinners when
     * no active pregnancy exists.
     */
    public int currentMonth = 0;
    public int currentYear = 0;

    /**
     * Becomes true when the age computed in updateAgeFromDate (or the first-day case in
     * updatePregnancyView) falls inside the accepted range. At the same moment zayemanSabtText
     * switches from grey to the cream colour.
     */
    public boolean isInPregnancyRange = false;
    /**
     * Start and end of the 280-day window derived from the picked date in updateAgeFromDate; the
     * two always differ by exactly 280 days.
     */
    public long periodStart = 0, periodEnd = 0;

    /**
     * Selects the branch taken in updateAgeFromDate and in setupSpinners, which preselects the
     * spinners from either createdAt or deadline.
     */
    public int mode = 0; // 0: last period date, 1: due date

    /**
     * Active goal entries of the pregnancy type found by updatePregnancyView; element 0 supplies
     * the calorie change and the spinner preselection.
     */
    public final ArrayList<GoalEntry> col = new ArrayList<>();
    /**
     * Every goal entry of the first selected user, reloaded from dbHelper on each
     * updatePregnancyView call.
     */
    public ArrayList<GoalEntry> allCol = new ArrayList<>();

    /**
     * Epoch milliseconds taken from the last matching pregnancy entry: createdAt goes into
     * startTime, and finishedAt goes into endTime for inactive entries only.
     */
    public long startTime = 0, endTime = 0;

    /**
     * updatePregnancyView sets these flags only to true and never clears them itself. A later call
     * therefore keeps a flag that an earlier call set.
     */
    public boolean hasActivePregnancy = false, hasPastPregnancy = false, hasPending = false;

    /**
     * dbHelper is built with 3 and reads goal entries. dbWeight is built with 2 and is queried
     * directly for the weightbardari table.
     */
    public TrackerDbHelper dbHelper,dbWeight;
    /**
     * Raw rows read from weightbardari for the current user, before they are filtered down to
     * notes.
     */
    public ArrayList colWeight = new ArrayList();

    /**
     * The subset of colWeight whose type is the notes string; this is the list handed to
     * NoteAdapter.
     */
    public final ArrayList allNotes = new ArrayList();

    public GoalEntry selectedRecord;//record barnameh baray zayman

    /**
     * recordId and hadafVal hold the id and calorieChange of the last pregnancy entry met in
     * updatePregnancyView's loop, whether that entry is active or not.
     */
    public int recordId = 0;
    public int hadafVal=0;

    /**
     * While true, a missing calorie value opens showCaloryDialog and the back key leaves the
     * activity. While false, back only switches from the date panel to the main panel.
     */
    public boolean actMain=true;

    /**
     * Sets up the screen. The call order matters: the user list must be filled before
     * updatePregnancyView reads userList.get(0), and updatePregnancyView must fill
     * hasActivePregnancy and col before setupSpinners reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bardari_safe_asli);

        dbHelper = new TrackerDbHelper(this, 3);// hadaf
        db = new DatabaseHelper(this,1);
        // Increments the "COL_BARDARI" counter each time the activity is created, including
        // recreation after a configuration change.
        db.incrementTrackerCounter("COL_BARDARI");

        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // status bar is not translucent, hence the flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.cream_bardari));

        // Rebuilds the selected-user list. An empty user table shows a toast, but execution goes
        // on and later calls to userList.get(0) will find no element. Users that exist with none
        // selected leave userList empty with no toast.
        userList.clear();
        users.clear();
        users=db.getUserRecords();
        if (users.size()>0){
            for (int i=0;i<users.size();i++){
                if (((UserProfile)users.get(i)).userSelected==1){
                    userList.add((UserProfile)users.get(i));
                }
            }
        }else{
            new CustomToast(this,"هیچ کاربری انتخاب نشده","den");
        }

        periodLayout = findViewById(R.id.ln_bardari_period);
        periodText = findViewById(R.id.txt_bardari_period);

        zayemanLayout = findViewById(R.id.ln_bardari_zayeman);
        zayemanText = findViewById(R.id.txt_bardari_zayeman);
        zayemanSabtText = findViewById(R.id.txt_tarikh_zayeman_sabt);
        ageText = findViewById(R.id.txt_bardari_sen);

        daySpinner = findViewById(R.id.sp_bardari_1);
        monthSpinner = findViewById(R.id.sp_bardari_2);
        yearSpinner = findViewById(R.id.sp_bardari_3);

        dateZayemanLayout = findViewById(R.id.rl_bardari_tarikh_zayeman);
        safeAsliLayout = findViewById(R.id.rl_bardari_safe_asli);

        janinImage = findViewById(R.id.img_bardari_safe_asli_progress);
        progressBar = findViewById(R.id.circularprogressbar_bardari_safe_asli_progress);
        titleText = findViewById(R.id.txt_bardari_title_sen_bardari);
        timerText = findViewById(R.id.txt_bardari_timer_sen_bardari);
        janinShapeText = findViewById(R.id.txt_bardari_shape_janin);
        janinWeightText = findViewById(R.id.txt_bardari_vazn_janin);
        janinLengthText = findViewById(R.id.txt_bardari_ghad_janin);

        senLayout = findViewById(R.id.ll_bardari_sen_bardari);
        vaznMadarLayout = findViewById(R.id.ll_bardari_vazn_madar);
        vaznJaninLayout = findViewById(R.id.ll_bardari_vazn_janin);

        caloryText = findViewById(R.id.txt_bardari_safe_asli_calery);
        caloryLayout = findViewById(R.id.ll_bardari_safe_asli_calery);

        noteSubmitLayout = findViewById(R.id.ll_bardari_safe_asli_sbt_nokat);
        noteEdit = findViewById(R.id.edt_bardari_safe_asli_nokat);
        noteList = findViewById(R.id.recy_bardari_safe_asli_nokat);
        // The RecyclerView needs a layout manager before loadWeightNotes attaches NoteAdapter,
        // otherwise it lays out nothing.
        noteList.setLayoutManager(new LinearLayoutManager(this));

        ivPayan = findViewById(R.id.img_bardari_safe_asli_payan);

        zayemanDateText = findViewById(R.id.txt_bardari_date_zayeman);

        // Fills the pregnancy fields and views from the database. Every step after it depends on
        // the flags and the col list it sets.
        updatePregnancyView();

        setupSpinners();

        loadWeightNotes();

        // Each view gets its own BardariClickListener instance; the integer code (0 to 9 across
        // these ten views) tells the shared listener class which action to run.
        periodLayout.setOnClickListener(new BardariClickListener(this,6));

        zayemanLayout.setOnClickListener(new BardariClickListener(this,7));

        zayemanSabtText.setOnClickListener(new BardariClickListener(this,8));

        senLayout.setOnClickListener(new BardariClickListener(this,9));

        vaznMadarLayout.setOnClickListener(new BardariClickListener(this,0));

        vaznJaninLayout.setOnClickListener(new BardariClickListener(this,1));

        caloryLayout.setOnClickListener(new BardariClickListener(this,2));

        noteSubmitLayout.setOnClickListener(new BardariClickListener(this,3));

        ivPayan.setOnClickListener(new BardariClickListener(this,4));

        zayemanDateText.setOnClickListener(new BardariClickListener(this,5));
    }


    /**
     * Reloads goal entries, picks the pregnancy ones and renders either the active dashboard, the
     * finished-pregnancy dashboard or the date-entry panel. Can be called again to refresh: col
     * and allCol are cleared first, but the flags are not.
     */
    public void updatePregnancyView() {
        allCol.clear();
        col.clear();

        // A fresh helper replaces the one made in onCreate, so each refresh reads through a new
        // TrackerDbHelper.
        dbHelper = new TrackerDbHelper(this, 3);
        // Reads entries for the first selected profile only.
        allCol=dbHelper.getHadafEntries(((UserProfile) userList.get(0)).id);
        if (allCol.size()>0){
            for (int i=0;i<allCol.size();i++){
                // An active entry of the pregnancy type marks an active pregnancy and is added to
                // col. An inactive one marks a past pregnancy and also records finishedAt. Both
                // kinds overwrite recordId, hadafVal and startTime, so the last pregnancy entry in
                // list order wins.
                if (((GoalEntry)allCol.get(i)).active==1){
                    if (((GoalEntry)allCol.get(i)).type.equals("بارداری")){
                        hasActivePregnancy=true;
                        recordId=((GoalEntry)allCol.get(i)).id;
                        hadafVal=((GoalEntry)allCol.get(i)).calorieChange;

                        // Visibility is switched as soon as any pregnancy entry is found: the
                        // date-entry panel is hidden and the main panel shown.
                        dateZayemanLayout.setVisibility(View.GONE);
                        safeAsliLayout.setVisibility(View.VISIBLE);

                        startTime=((GoalEntry)allCol.get(i)).createdAt;

                        col.add(allCol.get(i));
                    }
                }else{
                    if (((GoalEntry)allCol.get(i)).type.equals("بارداری")){
                        hasPastPregnancy=true;
                        recordId=((GoalEntry)allCol.get(i)).id;
                        hadafVal=((GoalEntry)allCol.get(i)).calorieChange;

                        dateZayemanLayout.setVisibility(View.GONE);
                        safeAsliLayout.setVisibility(View.VISIBLE);

                        startTime=((GoalEntry)allCol.get(i)).createdAt;
                        endTime=((GoalEntry)allCol.get(i)).finishedAt;
                    }
                }
            }
        }


        // Active pregnancy: elapsed time is measured from createdAt to now against a 280-day term.
        if (hasActivePregnancy) {
            long now = System.currentTimeMillis();

            long diff = now - startTime;
            // The 280L literal forces long arithmetic. 280*24*60*60*1000 is 24,192,000,000, which
            // would overflow int if computed without the L.
            long totalMillis = 280L * 24 * 60 * 60 * 1000;
            // Integer percentage of the term. Example: 70 days elapsed gives 70*100/280 = 25, so
            // the bar shows 25. After 280 days the value exceeds 100, and the bar receives it as
            // it is.
            long percentage = diff * 100 / totalMillis;
            progressBar.setProgress((int) percentage);

            // 24*60*60*1000 is 86,400,000, which fits in an int. Division truncates, so a partial
            // day counts as the lower whole day.
            int days = (int) (diff / (24 * 60 * 60 * 1000));
            int weeks = days / 7;
            // Splits elapsed days into whole weeks and leftover days. Example: 73 days gives weeks
            // 10 and remainingDays 3, and daysLeft = 280 - 73 = 207.
            int remainingDays = days - (weeks * 7);
            int daysLeft = 280 - days;

            //zayeman
            long concbirthmillis = startTime + (280L * 24 * 60 * 60 * 1000);
            Date cd = new Date(concbirthmillis);
            String birthDay = persianCal.getPersianDateFormat2(cd);
            zayemanDateText.setText("تاریخ تقریبی زایمان : " + birthDay);


            // Less than one full day elapsed (weeks is then also 0), so a fixed first-day title is
            // shown and the submit text gets the active cream colour.
            if (days ==0 && weeks == 0) {
                titleText.setText("در روز اول بارداری هستید");
                isInPregnancyRange = true;
                zayemanSabtText.setBackgroundColor(ContextCompat.getColor(this,R.color.cream_bardari));
                TextFormatter.formatValue(daysLeft, " روز مانده تا زایمان", timerText);
            } else if (weeks < 40) {
                if (weeks == 0){
                    TextFormatter.formatValue(remainingDays, " روز", titleText);

                }else if (remainingDays == 0){
                    TextFormatter.formatValue(weeks, " هفته", titleText);
                }else{
                    titleText.setText(weeks + " هفته و " + remainingDays + " روز");
                }

                TextFormatter.formatValue(daysLeft, " روز مانده تا زایمان", timerText);

            } else if (weeks <= 42) {
                titleText.setText("در هفته زایمان هستید");
                timerText.setText("");
            }


            // col.get(0) is the active entry. A calorieChange of 0 means no value is set yet, so
            // placeholder text is shown and, while actMain is true, showCaloryDialog is opened.
            if (col.size()>0){
                if (((GoalEntry)col.get(0)).calorieChange==0){
                    caloryText.setText("هنوز تعیین نشده است !");
                    if (actMain){
                        showCaloryDialog();
                    }

                }else{
                    TextFormatter.format(new StringBuilder(), ((GoalEntry) col.get(0)).calorieChange, " کالری", caloryText);
                }
            }


            // Resets the due-date text to grey, since the finished-pregnancy branch turns it red.
            zayemanDateText.setTextColor(getResources().getColor(R.color.grey_700));
            // Fixed per-week table of comparison text, weight and length for weeks 0 to 41; weeks
            // 39, 40 and 41 share the same values. From week 42 on, no branch matches and the
            // three texts keep whatever they showed before.
            if(weeks==0){
                janinShapeText.setText("---");
                janinWeightText.setText("0 گرم");
                janinLengthText.setText("0 سانتی متر");
            }else if(weeks==1){
                janinShapeText.setText("دانه خشخاش");
                janinWeightText.setText("0 گرم");
                janinLengthText.setText("0 سانتی متر");
            }else if(weeks==2){
                janinShapeText.setText("دانه کنجد");
                janinWeightText.setText("0.06 گرم");
                janinLengthText.setText("0.08 سانتی متر");
            }else if(weeks==3){
                janinShapeText.setText("دانه عدس");
                janinWeightText.setText("0.11 گرم");
                janinLengthText.setText("0.13 سانتی متر");
            }else if(weeks==4){
                janinShapeText.setText("زغال اخته");
                janinWeightText.setText("0.19 گرم");
                janinLengthText.setText("0.23 سانتی متر");
            }else if(weeks==5){
                janinShapeText.setText("لوبیا قرمز");
                janinWeightText.setText("0.28 گرم");
                janinLengthText.setText("0.6-0.3 سانتی متر");
            }else if(weeks==6){
                janinShapeText.setText("دانه انگور");
                janinWeightText.setText("0.5 گرم");
                janinLengthText.setText("0.79 سانتی متر");
            }else if(weeks==7){
                janinShapeText.setText("کامکوات");
                janinWeightText.setText("1 گرم");
                janinLengthText.setText("1.6 سانتی متر");
            }else if(weeks==8){
                janinShapeText.setText("انجیر");
                janinWeightText.setText("2 گرم");
                janinLengthText.setText("2.3 سانتی متر");
            }else if(weeks==9){
                janinShapeText.setText("لیموی ریز");
                janinWeightText.setText("4 گرم");
                janinLengthText.setText("3.1 سانتی متر");
            }else if(weeks==10){
                janinShapeText.setText("ساقه نخود");
                janinWeightText.setText("7.9 گرم");
                janinLengthText.setText("4.3 سانتی متر");
            }else if(weeks==11){
                janinShapeText.setText("لیمو");
                janinWeightText.setText("14 گرم");
                janinLengthText.setText("5.8 سانتی متر");
            }else if(weeks==12){
                janinShapeText.setText("سیب");
                janinWeightText.setText("25.5 گرم");
                janinLengthText.setText("7.62 سانتی متر");
            }else if(weeks==13){
                janinShapeText.setText("آووکادو");
                janinWeightText.setText("45.4 گرم");
                janinLengthText.setText("8.92 سانتی متر");
            }else if(weeks==14){
                janinShapeText.setText("شلغم");
                janinWeightText.setText("72.6 گرم");
                janinLengthText.setText("10.59 سانتی متر");
            }else if(weeks==15){
                janinShapeText.setText("فلفل دلمه");
                janinWeightText.setText("103 گرم");
                janinLengthText.setText("11.9 سانتی متر");
            }else if(weeks==16){
                janinShapeText.setText("انار");
                janinWeightText.setText("142 گرم");
                janinLengthText.setText("13 سانتی متر");
            }else if(weeks==17){
                janinShapeText.setText("موز");
                janinWeightText.setText("170 گرم");
                janinLengthText.setText("14.4سانتی متر");
            }else if(weeks==18){
                janinShapeText.setText("انبه");
                janinWeightText.setText("243 گرم");
                janinLengthText.setText("15.7 سانتی متر");
            }else if(weeks==19){
                janinShapeText.setText("طالبی کوچک");
                janinWeightText.setText("303 گرم");
                janinLengthText.setText("26 سانتی متر");
            }else if(weeks==20){
                janinShapeText.setText("کاهوی کوچک");
                janinWeightText.setText("365 گرم");
                janinLengthText.setText("27.1 سانتی متر");
            }else if(weeks==21){
                janinShapeText.setText("بلال");
                janinWeightText.setText("434 گرم");
                janinLengthText.setText("28 سانتی متر");
            }else if(weeks==22){
                janinShapeText.setText("گریپ فروت");
                janinWeightText.setText("512 گرم");
                janinLengthText.setText("29.2 سانتی متر");
            }else if(weeks==23){
                janinShapeText.setText("پیازچه");
                janinWeightText.setText("630 گرم");
                janinLengthText.setText("30 سانتی متر");
            }else if(weeks==24){
                janinShapeText.setText("گل کلم");
                janinWeightText.setText("675 گرم");
                janinLengthText.setText("32 سانتی متر");
            }else if(weeks==25){
                janinShapeText.setText("بادمجان");
                janinWeightText.setText("725 گرم");
                janinLengthText.setText("35.6 سانتی متر");
            }else if(weeks==26){
                janinShapeText.setText("کدو حلوایی کوچک");
                janinWeightText.setText("884 گرم");
                janinLengthText.setText("37.3 سانتی متر");
            }else if(weeks==27){
                janinShapeText.setText("کاهو پیچ");
                janinWeightText.setText("1038 گرم");
                janinLengthText.setText("38.1 سانتی متر");
            }else if(weeks==28){
                janinShapeText.setText("نارگیل");
                janinWeightText.setText("1165.7 گرم");
                janinLengthText.setText("39.4 سانتی متر");
            }else if(weeks==29){
                janinShapeText.setText("کدوی سبز بزرگ");
                janinWeightText.setText("1333 گرم");
                janinLengthText.setText("40.4 سانتی متر");
            }else if(weeks==30){
                janinShapeText.setText("آناناس");
                janinWeightText.setText("1519 گرم");
                janinLengthText.setText("41.1 سانتی متر");
            }else if(weeks==31){
                janinShapeText.setText("گرمک");
                janinWeightText.setText("1728 گرم");
                janinLengthText.setText("43.3 سانتی متر");
            }else if(weeks==32){
                janinShapeText.setText("ساقه کرفس");
                janinWeightText.setText("1950 گرم");
                janinLengthText.setText("44.8 سانتی متر");
            }else if(weeks==33){
                janinShapeText.setText("کاهوی ایرانی");
                janinWeightText.setText("2186 گرم");
                janinLengthText.setText("46 سانتی متر");
            }else if(weeks==34){
                janinShapeText.setText("گیاه اسفناج");
                janinWeightText.setText("2417 گرم");
                janinLengthText.setText("47.2 سانتی متر");
            }else if(weeks==35){
                janinShapeText.setText("تره فرنگی");
                janinWeightText.setText("2648 گرم");
                janinLengthText.setText("48.2 سانتی متر");
            }else if(weeks==36){
                janinShapeText.setText("هندوانه کوچک");
                janinWeightText.setText("2884 گرم");
                janinLengthText.setText("49.5 سانتی متر");
            }else if(weeks==37){
                janinShapeText.setText("کدو تنبل کوچک");
                janinWeightText.setText("3293 گرم");
                janinLengthText.setText("50.7 سانتی متر");
            }else if(weeks==38){
                janinShapeText.setText("کدو تنبل");
                janinWeightText.setText("3528 گرم");
                janinLengthText.setText("51.7 سانتی متر");
            }else if(weeks==39){
                janinShapeText.setText("هندوانه");
                janinWeightText.setText("3619 گرم");
                janinLengthText.setText("52.2 سانتی متر");
            }else if(weeks==40){
                janinShapeText.setText("هندوانه");
                janinWeightText.setText("3619 گرم");
                janinLengthText.setText("52.2 سانتی متر");
            }else if(weeks==41){
                janinShapeText.setText("هندوانه");
                janinWeightText.setText("3619 گرم");
                janinLengthText.setText("52.2 سانتی متر");
            }


            // The image is chosen separately from the text table, in four-week buckets.
            setJaninImage(weeks);

        } else {
            // No pregnancy entry of either kind: only the date-entry panel is shown and the
            // dashboard stays hidden.
            if (!hasPastPregnancy) {
                dateZayemanLayout.setVisibility(View.VISIBLE);
                safeAsliLayout.setVisibility(View.GONE);
            } else {
                // Finished pregnancy: the span from createdAt to finishedAt drives the bar and the
                // week table. Example: 140 days gives 140*100/280 = 50 percent and weeks = 20.
                long diff = endTime - startTime;
                long totalMillis = 280L * 24 * 60 * 60 * 1000;
                long percentage = diff * 100 / totalMillis;
                progressBar.setProgress((int) percentage);

                int days = (int) (diff / (24 * 60 * 60 * 1000));
                int weeks = days / 7;

                dateZayemanLayout.setVisibility(View.GONE);
                safeAsliLayout.setVisibility(View.VISIBLE);
                // The due-date line is reused as a red prompt to reactivate pregnancy mode;
                // zayemanDateText has its own click listener (code 5) set in onCreate.
                zayemanDateText.setText("حالت بارداری برای شما غیر فعال است برای فعال سازی اینجا کلیک کنید");
                zayemanDateText.setTextColor(getResources().getColor(R.color.red_new));

                titleText.setText("بارداری قبلی");
                timerText.setText("");

                if (col.size()>0){
                    if (((GoalEntry)col.get(0)).calorieChange==0){
                        caloryText.setText("هنوز تعیین نشده است !");
                        if (actMain){
                            showCaloryDialog();
                        }

                    }else{
                        TextFormatter.format(new StringBuilder(), ((GoalEntry) col.get(0)).calorieChange, " کالری", caloryText);
                    }
                }


                // Same per-week table as in the active branch, here indexed by the length of the
                // finished pregnancy.
                if(weeks==0){
                    janinShapeText.setText("---");
                    janinWeightText.setText("0 گرم");
                    janinLengthText.setText("0 سانتی متر");
                }else if(weeks==1){
                    janinShapeText.setText("دانه خشخاش");
                    janinWeightText.setText("0 گرم");
                    janinLengthText.setText("0 سانتی متر");
                }else if(weeks==2){
                    janinShapeText.setText("دانه کنجد");
                    janinWeightText.setText("0.06 گرم");
                    janinLengthText.setText("0.08 سانتی متر");
                }else if(weeks==3){
                    janinShapeText.setText("دانه عدس");
                    janinWeightText.setText("0.11 گرم");
                    janinLengthText.setText("0.13 سانتی متر");
                }else if(weeks==4){
                    janinShapeText.setText("زغال اخته");
                    janinWeightText.setText("0.19 گرم");
                    janinLengthText.setText("0.23 سانتی متر");
                }else if(weeks==5){
                    janinShapeText.setText("لوبیا قرمز");
                    janinWeightText.setText("0.28 گرم");
                    janinLengthText.setText("0.6-0.3 سانتی متر");
                }else if(weeks==6){
                    janinShapeText.setText("دانه انگور");
                    janinWeightText.setText("0.5 گرم");
                    janinLengthText.setText("0.79 سانتی متر");
                }else if(weeks==7){
                    janinShapeText.setText("کامکوات");
                    janinWeightText.setText("1 گرم");
                    janinLengthText.setText("1.6 سانتی متر");
                }else if(weeks==8){
                    janinShapeText.setText("انجیر");
                    janinWeightText.setText("2 گرم");
                    janinLengthText.setText("2.3 سانتی متر");
                }else if(weeks==9){
                    janinShapeText.setText("لیموی ریز");
                    janinWeightText.setText("4 گرم");
                    janinLengthText.setText("3.1 سانتی متر");
                }else if(weeks==10){
                    janinShapeText.setText("ساقه نخود");
                    janinWeightText.setText("7.9 گرم");
                    janinLengthText.setText("4.3 سانتی متر");
                }else if(weeks==11){
                    janinShapeText.setText("لیمو");
                    janinWeightText.setText("14 گرم");
                    janinLengthText.setText("5.8 سانتی متر");
                }else if(weeks==12){
                    janinShapeText.setText("سیب");
                    janinWeightText.setText("25.5 گرم");
                    janinLengthText.setText("7.62 سانتی متر");
                }else if(weeks==13){
                    janinShapeText.setText("آووکادو");
                    janinWeightText.setText("45.4 گرم");
                    janinLengthText.setText("8.92 سانتی متر");
                }else if(weeks==14){
                    janinShapeText.setText("شلغم");
                    janinWeightText.setText("72.6 گرم");
                    janinLengthText.setText("10.59 سانتی متر");
                }else if(weeks==15){
                    janinShapeText.setText("فلفل دلمه");
                    janinWeightText.setText("103 گرم");
                    janinLengthText.setText("11.9 سانتی متر");
                }else if(weeks==16){
                    janinShapeText.setText("انار");
                    janinWeightText.setText("142 گرم");
                    janinLengthText.setText("13 سانتی متر");
                }else if(weeks==17){
                    janinShapeText.setText("موز");
                    janinWeightText.setText("170 گرم");
                    janinLengthText.setText("14.4سانتی متر");
                }else if(weeks==18){
                    janinShapeText.setText("انبه");
                    janinWeightText.setText("243 گرم");
                    janinLengthText.setText("15.7 سانتی متر");
                }else if(weeks==19){
                    janinShapeText.setText("طالبی کوچک");
                    janinWeightText.setText("303 گرم");
                    janinLengthText.setText("26 سانتی متر");
                }else if(weeks==20){
                    janinShapeText.setText("کاهوی کوچک");
                    janinWeightText.setText("365 گرم");
                    janinLengthText.setText("27.1 سانتی متر");
                }else if(weeks==21){
                    janinShapeText.setText("بلال");
                    janinWeightText.setText("434 گرم");
                    janinLengthText.setText("28 سانتی متر");
                }else if(weeks==22){
                    janinShapeText.setText("گریپ فروت");
                    janinWeightText.setText("512 گرم");
                    janinLengthText.setText("29.2 سانتی متر");
                }else if(weeks==23){
                    janinShapeText.setText("پیازچه");
                    janinWeightText.setText("630 گرم");
                    janinLengthText.setText("30 سانتی متر");
                }else if(weeks==24){
                    janinShapeText.setText("گل کلم");
                    janinWeightText.setText("675 گرم");
                    janinLengthText.setText("32 سانتی متر");
                }else if(weeks==25){
                    janinShapeText.setText("بادمجان");
                    janinWeightText.setText("725 گرم");
                    janinLengthText.setText("35.6 سانتی متر");
                }else if(weeks==26){
                    janinShapeText.setText("کدو حلوایی کوچک");
                    janinWeightText.setText("884 گرم");
                    janinLengthText.setText("37.3 سانتی متر");
                }else if(weeks==27){
                    janinShapeText.setText("کاهو پیچ");
                    janinWeightText.setText("1038 گرم");
                    janinLengthText.setText("38.1 سانتی متر");
                }else if(weeks==28){
                    janinShapeText.setText("نارگیل");
                    janinWeightText.setText("1165.7 گرم");
                    janinLengthText.setText("39.4 سانتی متر");
                }else if(weeks==29){
                    janinShapeText.setText("کدوی سبز بزرگ");
                    janinWeightText.setText("1333 گرم");
                    janinLengthText.setText("40.4 سانتی متر");
                }else if(weeks==30){
                    janinShapeText.setText("آناناس");
                    janinWeightText.setText("1519 گرم");
                    janinLengthText.setText("41.1 سانتی متر");
                }else if(weeks==31){
                    janinShapeText.setText("گرمک");
                    janinWeightText.setText("1728 گرم");
                    janinLengthText.setText("43.3 سانتی متر");
                }else if(weeks==32){
                    janinShapeText.setText("ساقه کرفس");
                    janinWeightText.setText("1950 گرم");
                    janinLengthText.setText("44.8 سانتی متر");
                }else if(weeks==33){
                    janinShapeText.setText("کاهوی ایرانی");
                    janinWeightText.setText("2186 گرم");
                    janinLengthText.setText("46 سانتی متر");
                }else if(weeks==34){
                    janinShapeText.setText("گیاه اسفناج");
                    janinWeightText.setText("2417 گرم");
                    janinLengthText.setText("47.2 سانتی متر");
                }else if(weeks==35){
                    janinShapeText.setText("تره فرنگی");
                    janinWeightText.setText("2648 گرم");
                    janinLengthText.setText("48.2 سانتی متر");
                }else if(weeks==36){
                    janinShapeText.setText("هندوانه کوچک");
                    janinWeightText.setText("2884 گرم");
                    janinLengthText.setText("49.5 سانتی متر");
                }else if(weeks==37){
                    janinShapeText.setText("کدو تنبل کوچک");
                    janinWeightText.setText("3293 گرم");
                    janinLengthText.setText("50.7 سانتی متر");
                }else if(weeks==38){
                    janinShapeText.setText("کدو تنبل");
                    janinWeightText.setText("3528 گرم");
                    janinLengthText.setText("51.7 سانتی متر");
                }else if(weeks==39){
                    janinShapeText.setText("هندوانه");
                    janinWeightText.setText("3619 گرم");
                    janinLengthText.setText("52.2 سانتی متر");
                }else if(weeks==40){
                    janinShapeText.setText("هندوانه");
                    janinWeightText.setText("3619 گرم");
                    janinLengthText.setText("52.2 سانتی متر");
                }else if(weeks==41){
                    janinShapeText.setText("هندوانه");
                    janinWeightText.setText("3619 گرم");
                    janinLengthText.setText("52.2 سانتی متر");
                }

                // The image bucket also follows the finished pregnancy's length in weeks.
                setJaninImage(weeks);
            }
        }
    }

    /**
     * Turns a Persian date picked in the spinners into a gestational age shown in ageText, and
     * sets periodStart, periodEnd and isInPregnancyRange. In mode 0 the date is the last period;
     * in mode 1 it is the due date. A ParseException from parseDateMillis propagates to the
     * caller.
     */
    public void updateAgeFromDate(int year, int month, int day) throws ParseException {
        // persianToGregorian's result is split as year/month/day, so index 2 is passed as the day
        // and index 0 as the year to parseDateMillis(d, m, y).
        String[] arrGregorianDate = dateConverter.persianToGregorian(year, month, day).split("/");

        long inputTime = parseDateMillis(Integer.parseInt(arrGregorianDate[2]),Integer.parseInt(arrGregorianDate[1]),Integer.parseInt(arrGregorianDate[0]));
        long currentTime = System.currentTimeMillis();

        if (mode == 0) {
            // Mode 0 counts days elapsed since the picked date. Example: a date 45 days ago gives
            // days 45, weeks 6 and day1 3.
            long diff = currentTime - inputTime;

            int days = (int) (diff / (1000 * 60 * 60 * 24));
            int weeks = days / 7;
            int day1 = days - (weeks * 7);

            periodStart = inputTime;
            // The window end is set even when the date proves invalid below, so periodStart and
            // periodEnd always reflect the last picked date.
            periodEnd = inputTime + (280L * 24 * 60 * 60 * 1000);

            // A future date gives a negative diff, which is rejected: ageText shows an error, the
            // range flag is cleared and the submit text turns grey.
            if (diff < 0) {
                ageText.setText("لطفا تاریخ صحیح وارد نمایید");
                isInPregnancyRange = false;
                zayemanSabtText.setBackgroundColor(ContextCompat.getColor(this,R.color.grey_400));
            } else if (days == 0 && weeks == 0) {
                ageText.setText("سن بارداری شما : در روز اول بارداری هستید");
                isInPregnancyRange = true;
                zayemanSabtText.setBackgroundColor(ContextCompat.getColor(this,R.color.cream_bardari));
            } else if (weeks <= 40) {
                if (weeks == 0){
                    ageText.setText("سن بارداری شما : " + day1 + " روز");
                }else if (day1 == 0){
                    ageText.setText("سن بارداری شما : " + weeks + " هفته");
                }else{
                    ageText.setText("سن بارداری شما : " + weeks + " هفته و " + day1 + " روز");
                }

                isInPregnancyRange = true;
                zayemanSabtText.setBackgroundColor(ContextCompat.getColor(this,R.color.cream_bardari));
            } else {
                ageText.setText("از تاریخ تقریبی زایمان شما گذشته است");
                isInPregnancyRange = false;
                zayemanSabtText.setBackgroundColor(ContextCompat.getColor(this,R.color.grey_400));
            }
        } else if (mode == 1) {

            // Mode 1 measures time from now until the picked due date. Elapsed pregnancy days are
            // 280 minus that count. Example: a due date 70 days ahead gives 210 days, which is 30
            // weeks 0 days.
            long diff = inputTime - currentTime;

            int days = (int) (diff / (1000 * 60 * 60 * 24));
            days = 280 - days; // days of pregnancy already passed, counted back from the due date

            int weeks = days / 7;
            int day1 = days - (weeks * 7);

            // The window is placed so it ends on the picked due date.
            periodStart = inputTime - (280L * 24 * 60 * 60 * 1000);
            periodEnd = inputTime;

            // diff < 0 means the due date has already passed. days < 0 means it lies more than 280
            // days ahead. Both cases are rejected.
            if (diff < 0 || days < 0) {
                ageText.setText("لطفا تاریخ صحیح وارد نمایید");
                isInPregnancyRange = false;
                zayemanSabtText.setBackgroundColor(ContextCompat.getColor(this,R.color.grey_400));
            } else if (days == 0 && weeks == 0) {
                ageText.setText("سن بارداری شما : در روز اول بارداری هستید");
                isInPregnancyRange = true;
                zayemanSabtText.setBackgroundColor(ContextCompat.getColor(this,R.color.cream_bardari));
            } else if (weeks < 40) {
                if (weeks == 0){
                    ageText.setText("سن بارداری شما : " + day1 + " روز");
                }else if (day1 == 0){
                    ageText.setText("سن بارداری شما : " + weeks + " هفته");
                }else{
                    ageText.setText("سن بارداری شما : " + weeks + " هفته و " + day1 + " روز");
                }

                isInPregnancyRange = true;
                zayemanSabtText.setBackgroundColor(ContextCompat.getColor(this,R.color.cream_bardari));
            } else {
                ageText.setText("از تاریخ تقریبی زایمان شما گذشته است");
                isInPregnancyRange = false;
                zayemanSabtText.setBackgroundColor(ContextCompat.getColor(this,R.color.grey_400));
            }
        }
    }

    /**
     * Fills the three date spinners, attaches their item listeners and preselects a date: the
     * stored pregnancy date if one is active, otherwise a default built from today's Persian date.
     * Reads hasActivePregnancy and col, so it must run after updatePregnancyView.
     */
    public void setupSpinners() {
        Calendar calendar2 = Calendar.getInstance();
        Date currentDate2 = calendar2.getTime();
        PersianCalendar persianCalendar = new PersianCalendar();
        // getPersianDateFormat2 is read here as "year/month/day", which the next lines rely on
        // when picking indices 0 and 1.
        String data = persianCalendar.getPersianDateFormat2(currentDate2);
        String[] arrfarsidate = data.split("/");
        currentYear = Integer.parseInt(arrfarsidate[0]);
        currentMonth = Integer.parseInt(arrfarsidate[1]);
        Integer.parseInt(arrfarsidate[2]);

        dayList.clear();
        monList.clear();
        yearList.clear();
        // The values are 1 to 31 for days, 1 to 12 for months and 1400 to 1410 for years (11
        // entries).
        for (int i = 1; i <= 31; i++)
            dayList.add(i + "");
        for (int i = 1; i <= 12; i++)
            monList.add(i + "");
        // A year outside 1400 to 1410 matches no item in the scans below, so the year spinner
        // keeps its current selection.
        for (int i = 1400; i <=1410; i++)
            yearList.add(i + "");

        ArrayAdapter<String> dayAda = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dayList);
        dayAda.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        daySpinner.setAdapter(dayAda);
        // Each spinner shares the BardariItemListener class and is told apart by code 0, 1 or 2.
        daySpinner.setOnItemSelectedListener(new BardariItemListener(this,0));

        ArrayAdapter<String> monAda = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, monList);
        monAda.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monAda);
        monthSpinner.setOnItemSelectedListener(new BardariItemListener(this,1));

        ArrayAdapter<String> yearAda = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, yearList);
        yearAda.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAda);
        yearSpinner.setOnItemSelectedListener(new BardariItemListener(this,2));

        // An active pregnancy preselects its stored date: createdAt in mode 0, deadline in mode 1.
        // Each scan compares parsed integers, so day 5 matches item "5" at index 4.
        if (hasActivePregnancy) {

            if (col.size()>0){
                if (mode == 0) {

                    long conceptionMillis = ((GoalEntry) col.get(0)).createdAt;
                    Date cd = new Date(conceptionMillis);
                    String moonconcep = persianCalendar.getPersianDateFormat2(cd);
                    String[] moonconcep2 = moonconcep.split("/");
                    int t1 = Integer.parseInt(moonconcep2[0]);
                    int t2 = Integer.parseInt(moonconcep2[1]);
                    int t3 = Integer.parseInt(moonconcep2[2]);


                    for (int i = 0; i < dayList.size(); i++) {
                        if (t3 == (Integer.parseInt((String) dayList.get(i)))) {
                            daySpinner.setSelection(i);
                        }
                    }
                    for (int i = 0; i < monList.size(); i++) {
                        if (t2 == (Integer.parseInt((String) monList.get(i)))) {
                            monthSpinner.setSelection(i);
                        }
                    }
                    for (int i = 0; i < yearList.size(); i++) {
                        if (t1 == (Integer.parseInt((String) yearList.get(i)))) {
                            yearSpinner.setSelection(i);
                        }
                    }


                } else {

                    long conceptionMillis = ((GoalEntry) col.get(0)).deadline;
                    Date cd = new Date(conceptionMillis);
                    String moonconcep = persianCalendar.getPersianDateFormat2(cd);
                    String[] moonconcep2 = moonconcep.split("/");
                    int t1 = Integer.parseInt(moonconcep2[0]);
                    int t2 = Integer.parseInt(moonconcep2[1]);
                    int t3 = Integer.parseInt(moonconcep2[2]);


                    for (int i = 0; i < dayList.size(); i++) {
                        if (t3 == (Integer.parseInt((String) dayList.get(i)))) {
                            daySpinner.setSelection(i);
                        }
                    }
                    for (int i = 0; i < monList.size(); i++) {
                        if (t2 == (Integer.parseInt((String) monList.get(i)))) {
                            monthSpinner.setSelection(i);
                        }
                    }

                    for (int i = 0; i < yearList.size(); i++) {
                        if (t1 == (Integer.parseInt((String) yearList.get(i)))) {
                            yearSpinner.setSelection(i);
                        }
                    }
                }
            }

        } else {
            // Mode 0 without a pregnancy defaults to day 1 (index 0) of the current Persian month
            // and year.
            if (mode == 0) {

                daySpinner.setSelection(0);

                for (int i = 0; i < monList.size(); i++) {
                    if (currentMonth == (Integer.parseInt((String) monList.get(i)))) {
                        monthSpinner.setSelection(i);
                    }
                }

                for (int i = 0; i < yearList.size(); i++) {
                    if (currentYear == Integer.parseInt((String) yearList.get(i))) {
                        yearSpinner.setSelection(i);
                    }
                }
            } else {

                // Mode 1 without a pregnancy proposes a due date 280 days after the first of the
                // current Persian month. Example: the first of month 3 plus 280 days lands about
                // nine months later, and that date is selected.
                try {
                    String[] arrGregorianDate = dateConverter.persianToGregorian(currentYear, currentMonth, 1).split("/");

                    long inputTime = parseDateMillis(Integer.parseInt(arrGregorianDate[2]),Integer.parseInt(arrGregorianDate[1]),Integer.parseInt(arrGregorianDate[0]));

                    long concbirthmillis = inputTime + (280L * 24 * 60 * 60 * 1000);

                    Date cd = new Date(concbirthmillis);
                    String birthDay = persianCalendar.getPersianDateFormat2(cd);
                    String[] s = birthDay.split("/");
                    int cy = Integer.parseInt(s[0]);
                    int cm = Integer.parseInt(s[1]);
                    int cd2 = Integer.parseInt(s[2]);


                    for (int i = 0; i < dayList.size(); i++) {
                        if (cd2 == Integer.parseInt((String) dayList.get(i))) {
                            daySpinner.setSelection(i);
                        }
                    }
                    for (int i = 0; i < monList.size(); i++) {
                        if (cm == Integer.parseInt((String) monList.get(i))) {
                            monthSpinner.setSelection(i);
                        }
                    }
                    for (int i = 0; i < yearList.size(); i++) {
                        if (cy == Integer.parseInt((String) yearList.get(i))) {
                            yearSpinner.setSelection(i);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        }


    }

    /**
     * Loads this user's rows from the weightbardari table, keeps those whose type is the notes
     * string, and shows them through NoteAdapter. Needs userList to hold at least one profile and
     * noteList to have its layout manager already set.
     */
    public void loadWeightNotes() {
        dbWeight = new TrackerDbHelper(this,  2);
        colWeight.clear();
        allNotes.clear();

        String[] args = new String[1];
        int userId = ((UserProfile) userList.get(0)).id;
        SQLiteDatabase readableDatabase = dbWeight.getReadableDatabase();
        // The user id is bound through the ? placeholder as a string argument rather than joined
        // into the SQL text.
        args[0] = String.valueOf(userId);
        // SELECT * ties the column indices below to the table's column order: 0 id, 3 type,
        // 4 the note text (valuebardari1), 8 the day. The other columns are read and dropped.
        Cursor cursor = readableDatabase.rawQuery("SELECT*FROM weightbardari WHERE user_idbardari =? ", args);
        ArrayList entries = new ArrayList();
        // On an empty result moveToFirst leaves the cursor with isAfterLast true, so the loop body
        // never runs and entries stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            BardariEntry entry = new BardariEntry();
            entry.id = cursor.getInt(0);
            // The getInt and getString calls whose results are not stored do not change the cursor
            // position; only the assigned indices reach the entry.
            cursor.getInt(1);
            cursor.getInt(2);
            entry.type = cursor.getString(3);
            entry.note = cursor.getString(4);
            cursor.getString(5);
            cursor.getString(6);
            cursor.getString(7);
            entry.date = cursor.getString(8);
            entries.add(entry);
            cursor.moveToNext();
        }
        cursor.close();
        // colWeight now points to the new list; the earlier clear() only emptied the previous list
        // object.
        colWeight = entries;

        for (int i=0;i<colWeight.size();i++){
            if (((BardariEntry)colWeight.get(i)).type.equals("نکات")){
                allNotes.add(((BardariEntry)colWeight.get(i)));
            }
        }
        // The adapter is attached only when at least one note exists. With none, the RecyclerView
        // keeps whatever adapter it had, which on the first call is none.
        if (allNotes.size()>0){
            NoteAdapter noteAdapter = new NoteAdapter(this, allNotes);
            noteList.setAdapter(noteAdapter);
        }

    }



    /**
     * Picks one of nine images in four-week buckets: weeks below 5 use the first, 5 to 8 the
     * second, and so on up to 33 and above, which use the last. Example: week 10 falls below 13
     * and gets the third image. Glide loads the resource into janinImage with centre-crop scaling.
     */
    public void setJaninImage(int weeks) {

        if (weeks < 5) {
            Glide.with(this).load(R.drawable.janin1mahe).centerCrop().into(janinImage);
        } else if (weeks < 9) {
            Glide.with(this).load(R.drawable.janin2mahe).centerCrop().into(janinImage);
        } else if (weeks < 13) {
            Glide.with(this).load(R.drawable.janin3mahe).centerCrop().into(janinImage);
        } else if (weeks < 17) {
            Glide.with(this).load(R.drawable.janin4mahe).centerCrop().into(janinImage);
        } else if (weeks < 21) {
            Glide.with(this).load(R.drawable.janin5mahe).centerCrop().into(janinImage);
        } else if (weeks < 25) {
            Glide.with(this).load(R.drawable.janin6mahe).centerCrop().into(janinImage);
        } else if (weeks < 29) {
            Glide.with(this).load(R.drawable.janin7mahe).centerCrop().into(janinImage);
        } else if (weeks < 33) {
            Glide.with(this).load(R.drawable.janin8mahe).centerCrop().into(janinImage);
        } else {
            Glide.with(this).load(R.drawable.janin9mahe).centerCrop().into(janinImage);
        }
    }


    // arguments are day, month, year of a Gregorian date
    public static long parseDateMillis(int d, int m, int y) throws ParseException {
        // SimpleDateFormat is lenient by default, so an out-of-range day such as 31/2 rolls over
        // into the next month instead of failing. The result is midnight of that date in the
        // device's default time zone.
        String dateString = d + "/" + m + "/" + y;
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date date = formatter.parse(dateString);
        return date.getTime();
    }

    /**
     * While the date panel is open (actMain false), back returns to the main panel and sets
     * actMain to true instead of closing the activity.
     */
    @Override
    public void onBackPressed() {
        if (actMain){
            super.onBackPressed();
        }else{
            dateZayemanLayout.setVisibility(View.GONE);
            safeAsliLayout.setVisibility(View.VISIBLE);
            actMain=true;
        }
    }

    /**
     * Returns the string GetTime gives for the "time" key.
     */
    public static String currentTimeText(Bardari_SafeAsli activity) {
        return new GetTime().getTimeMetod("time");
    }
    /**
     * Resets both tab labels to grey, then colours the given one white. activeTab is coloured
     * last, so it stays white even when it is one of the two labels just reset.
     */
    public static void highlightTab(Bardari_SafeAsli activity, TextView activeTab) {
        activity.periodText.setTextColor(activity.getResources().getColor(R.color.grey_700));
        activity.zayemanText.setTextColor(activity.getResources().getColor(R.color.grey_700));
        activeTab.setTextColor(activity.getResources().getColor(R.color.white));
    }


    /**
     * Shows a dialog for setting the pregnancy calorie adjustment. The "vorod" preference gates
     * it: the first call only stores 1 and shows nothing, so the dialog appears from the second
     * call onward. Reads userList.get(0) and col.get(0), so it needs an active pregnancy entry.
     */
    public void showCaloryDialog() {
        prefs = getSharedPreferences("bardari",MODE_PRIVATE);
        int vorod=prefs.getInt("vorod",0);

        if (vorod==1){
            Dialog dialog = new Dialog(this);
            // Requesting no title has to happen before the dialog's content is set, so it comes
            // before UiHelper.setupDialog, which is given the layout. The -2 arguments equal the
            // value of ViewGroup.LayoutParams.WRAP_CONTENT.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            UiHelper.setupDialog(dialog, R.layout.dialog_bardari_safe_asli_calery, -2, -2, android.R.color.transparent);

            LinearLayout layout1 = (LinearLayout) dialog.findViewById(R.id.ll_dialog_bardari_safe_asli1);
            LinearLayout layout2 = (LinearLayout) dialog.findViewById(R.id.ll_dialog_bardari_safe_asli2);
            LinearLayout layout3 = (LinearLayout) dialog.findViewById(R.id.ll_dialog_bardari_safe_asli3);

            // Of the three sections in the dialog layout, only the first starts visible.
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);

            EditText caloryEdit = (EditText) dialog.findViewById(R.id.edt_dialog_bardari_caleri);
            TextView mojazText = (TextView) dialog.findViewById(R.id.txt_dialog_bardari_caleri_mojaz);
            TextView bardariText = (TextView) dialog.findViewById(R.id.txt_dialog_bardari_caleri_bardari);
            TextView payeText = (TextView) dialog.findViewById(R.id.txt_dialog_bardari_caleri_paye);
            TextView sbtText = (TextView) dialog.findViewById(R.id.txt_dialog_bardari_sabt);

            UserProfile user = (UserProfile) userList.get(0);
            // The base daily calories come from BMR_FormolGhazayi using the profile's sex, weight,
            // height, age and activity; the result is truncated to int.
            int calBasic = (int)  (new BMR_FormolGhazayi(user.jensiyat, user.weight, user.height, user.age, user.activity).Calories());
            int periodC = ((GoalEntry)col.get(0)).calorieChange;



            // The allowed intake is base plus the pregnancy adjustment. Example: base 1850 and
            // adjustment 300 give 2150. Because the dialog opens when the stored adjustment is 0,
            // it usually starts equal to the base.
            int mojaz = calBasic + periodC;
            mojazText.setText("" + mojaz);
            bardariText.setText("" + periodC);
            payeText.setText("" + calBasic);

            // The text watcher (code 1) receives the typed field, the three result views and the
            // starting numbers, so it can recompute the totals as the user types.
            caloryEdit.addTextChangedListener(new BardariTextWatcher(this,caloryEdit,bardariText,calBasic,mojazText,mojaz,periodC,payeText,1));

            // The submit text passes the entered value and the dialog to DialogActionListener with
            // code 4.
            sbtText.setOnClickListener(new DialogActionListener(this,caloryEdit,dialog,4));


            dialog.show();
        }else{
            // First visit: only the flag is written. apply() saves it asynchronously, and the next
            // call then takes the dialog branch.
            prefs = getSharedPreferences("bardari",MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("vorod",1);
            editor.apply();
        }


    }
}
