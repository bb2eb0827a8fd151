/*
 * Builds a tracker screen with a blood sugar panel and two insulin panels, and shows per-type
 * averages for the active user. onCreate looks up the views and bumps a counter in DatabaseHelper.
 * It then picks the selected user, attaches integer-coded click listeners, shows the current
 * Shamsi date and time, and posts a clock task. After that it fills the averages through
 * tordevikValue and starts an image request. toggleSection expands or collapses a panel with slide
 * animations and flips the giri or options flag. onBackPressed cancels the image request unless
 * response has reported true, and handleSelectedDate either writes a picked date into a text view
 * or opens Reports with it.
 */
package com.example.jazireh.Tordevik;

import app.database.DatabaseHelper;

import dialog.DiabetDialogCallback;
import dialog.DiabetDialogListener;

import app.dispatch.TextFormatter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.tordevik.handlers.BackupSummary;
import app.tordevik.handlers.TordevikButtonListener;
import app.tordevik.handlers.TordevikClockTask;
import app.tordevik.handlers.EmrozClickListener;
import app.tordevik.handlers.TrackerDbHelper;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.jazireh.Class.GetTime;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.RequestForImageClassCallback;
import com.example.jazireh.Class.RequestForImagesClass;
import com.example.jazireh.R;
import com.example.jazireh.Reports.Reports;

import app.listeners.BaseActivity;

import model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class TordevikActivity extends BaseActivity implements DiabetDialogListener, DiabetDialogCallback, RequestForImageClassCallback {

    /**
     * Fallback for userId when a user record is checked and is not the selected one.
     */
    public static final int DEFAULT_VALUE = 0;
    public CardView cv_blood, cv_ansulin;
    /**
     * Built with the no-argument constructor, so it runs tasks on the thread that created the
     * activity; onCreate, toggleSection and onPause all share this one instance.
     */
    public final Handler handler = new Handler();
    public CardView cv_dialog_emroz, cv_dialog_dayChoose, cv_dialog_Baze, cv_dialog_Kotah_asar, cv_dialog_boland_asar;
    public LinearLayout ln_giri, ln_options;
    public RelativeLayout rel, rl_gozaresh;
    public Button btn_blood_test, btn_ansulin_kotah_asar, btn_ansulin_boland_asar;
    public ImageView img_blood, img_blood_vector_pluse, img_blood_Khone_UpAndDown, img_Ansolin_UpAndDown, img_vectorKhone_upPart, img_Ansolin_Line1, img_Ansolin_Line2;
    public EditText edt_kCalori, edt_ansulin1_date, edt_ansulin2_date;
    public TextView txt_blood_TxtShow, txt_blood_vector_plus, txt_dialog_date, txt_dialog_time, txt_kotharAsar_average, txt_bolandAsar_average, txt_suger_aveage;
    /**
     * giri is true while the blood panel is expanded and options while the insulin panel is; both
     * start false, so the first toggle of each panel expands it.
     */
    public boolean giri = false, options = false;
    public TordevikClockTask tordevikClockTask;
    /**
     * Both are assigned to this near the end of onCreate, so they stay null until onCreate has run
     * that far.
     */
    public TordevikActivity tordevikActivity, context;
    public TrackerDbHelper trackerDbHelper;
    /**
     * Holds the rows of the last tordevikValue call; that call replaces the list with the one
     * returned by getTordevikByUser.
     */
    public ArrayList<BackupSummary> tordevikArraysList = new ArrayList<BackupSummary>();
    /**
     * Chooses the branch in handleSelectedDate: true writes the date into txt_dialog_subject,
     * false opens Reports.
     */
    public boolean isDatePicker = false;
    /**
     * onCreate does not look this view up, so it must be assigned before handleSelectedDate runs
     * with isDatePicker true, or setText fails on null.
     */
    public TextView txt_dialog_subject;
    public TextView txt_dialog_secondary;
    public DatabaseHelper db;
    public List<UserProfile> user = new ArrayList<UserProfile>();
    /**
     * Set in onCreate before tordevikValue runs, because tordevikValue filters rows by it.
     */
    public int userId = 0;
    public ImageView imgClose, imgShow;
    public RequestForImagesClass requestForImagesClass;
    /**
     * Written only through response(); while it is false, pressing back cancels the image request
     * first.
     */
    public boolean isCancell = false;


    @Override
    public final void onBackPressed() {
        // Both branches end in super.onBackPressed, so back always leaves the screen; the flag
        // only decides whether cancellRequest runs first.
        if (isCancell == true) {
            super.onBackPressed();
        } else {
            requestForImagesClass.cancellRequest();
            super.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tordevik);
        Window window = getWindow();
        // Setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clearing FLAG_TRANSLUCENT_STATUS are both
        // required before setStatusBarColor takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        RelativeLayout rel_tordevik_title = findViewById(R.id.rl_tordevik_title);

        rel = findViewById(R.id.rl_tordevik_main);
        cv_blood = findViewById(R.id.cv_dialog_blood);
        cv_ansulin = findViewById(R.id.cv_dialog_ansolin);
        cv_dialog_emroz = findViewById(R.id.cv_tordevik_emroz);
        cv_dialog_dayChoose = findViewById(R.id.cv_tordevik_dayChoose);
        cv_dialog_Baze = findViewById(R.id.cv_tordevik_baze);
        cv_dialog_Kotah_asar = findViewById(R.id.cv_tordevik_kotahasar);
        cv_dialog_boland_asar = findViewById(R.id.cv_tordevik_bolandAsar);

        ScrollView scrollView = findViewById(R.id.sc_tordevik);

        btn_blood_test = findViewById(R.id.btn_tordevik_bloodTest);
        btn_ansulin_kotah_asar = findViewById(R.id.btn_tordevik_ansolinKotahAsar);
        btn_ansulin_boland_asar = findViewById(R.id.btn_tordevik_ansolinBolandAsar);
        ImageView img_vector_blood = findViewById(R.id.img_tordevik_vectorblood);
        img_blood = findViewById(R.id.img_tordevik_bloodTxt);
        ImageView img_vector_ansulin = findViewById(R.id.img_tordevik_vectorAnsolin);
        img_blood_vector_pluse = findViewById(R.id.img_tordevik_vectorPluse);
        img_blood_Khone_UpAndDown = findViewById(R.id.img_tordevik_KhoneUpAndDown);
        img_Ansolin_UpAndDown = findViewById(R.id.img_tordevik_AnsolinUpAndDown);

        img_vectorKhone_upPart = findViewById(R.id.img_tordevik_KhoneLine);
        img_Ansolin_Line1 = findViewById(R.id.img_tordevik_AnsolinLine1);
        img_Ansolin_Line2 = findViewById(R.id.img_tordevik_AnsolinLine2);

        edt_kCalori = findViewById(R.id.edt_tordevik_bloodTest);
        edt_ansulin1_date = findViewById(R.id.edt_tordevik_ansolinKotahAsar);
        edt_ansulin2_date = findViewById(R.id.edt_tordevik_ansolinBolandAsar);
        rl_gozaresh = findViewById(R.id.rl_tordevik_gozaresh);

        txt_blood_TxtShow = findViewById(R.id.txt_tordevik_bloodTxtShow);
        txt_blood_vector_plus = findViewById(R.id.txt_tordevik_vectorPlusee);
        txt_dialog_date = findViewById(R.id.txt_dialog_date);
        txt_dialog_time = findViewById(R.id.txt_dialog_time);

        txt_kotharAsar_average = findViewById(R.id.txt_tordevik_AvrageKotahAsar);
        txt_bolandAsar_average = findViewById(R.id.txt_tordevik_AvrageBolandAsar);
        txt_suger_aveage = findViewById(R.id.txt_tordevik_AvrageSuger);

        ln_giri = findViewById(R.id.ln_tordevik_gozareshGiri_choose);
        ln_options = findViewById(R.id.ln_tordevik_KotahBoland_choose);


        imgShow = findViewById(R.id.img_handler_imageShow);
        imgClose = findViewById(R.id.img_handler_close);


        trackerDbHelper = new TrackerDbHelper(this, 0);
        db = new DatabaseHelper(this, 1);
        // Runs on every call to onCreate, so the named column counts each time this activity is
        // created.
        db.incrementTrackerCounter("COL_DIABETCOUNT");
        // Built before any listener or back press can reach it, since onBackPressed and the codes
        // 8 and 9 use it; the request itself is only sent near the end of onCreate.
        requestForImagesClass = new RequestForImagesClass(this, "tordevik", imgShow, imgClose, this);

        // Use the id of the active user, or the default when there is none
        user = db.getUserRecords();
        if (user.size() > 0) {
            // The first user with userSelected == 1 wins. An empty list or no active user leaves userId
            // at 0.
            for (int i = 0; i < user.size(); i++) {
                // Example: with users {id 3, userSelected 0} then {id 7, userSelected 1}, the
                // first pass sets 0 and the second sets 7 and stops.
                if (user.get(i).userSelected == 1) {
                    userId = user.get(i).id;
                    break;
                } else {
                    userId = DEFAULT_VALUE;
                }
            }
        }

        // Each TordevikButtonListener receives the activity and an integer code. The codes 0 to 16
        // are each used once in onCreate, with 8 and 9 near its end, so a new clickable view needs
        // a code of its own that the listener handles.
        btn_blood_test.setOnClickListener(new TordevikButtonListener(this, 10));
        btn_ansulin_kotah_asar.setOnClickListener(new TordevikButtonListener(this, 11));
        btn_ansulin_boland_asar.setOnClickListener(new TordevikButtonListener(this, 12));
        cv_blood.setOnClickListener(new TordevikButtonListener(this, 13));
        cv_ansulin.setOnClickListener(new TordevikButtonListener(this, 14));
        rl_gozaresh.setOnClickListener(new TordevikButtonListener(this, 15));
        ln_giri.setOnClickListener(new TordevikButtonListener(this, 16));
        // The one view here that gets EmrozClickListener instead of a coded
        // TordevikButtonListener.
        cv_dialog_emroz.setOnClickListener(new EmrozClickListener(this));
        cv_dialog_dayChoose.setOnClickListener(new TordevikButtonListener(this, 0));
        cv_dialog_Baze.setOnClickListener(new TordevikButtonListener(this, 1));
        txt_blood_TxtShow.setOnClickListener(new TordevikButtonListener(this, 2));
        img_blood_vector_pluse.setOnClickListener(new TordevikButtonListener(this, 3));
        txt_blood_vector_plus.setOnClickListener(new TordevikButtonListener(this, 4));
        ln_options.setOnClickListener(new TordevikButtonListener(this, 5));
        cv_dialog_Kotah_asar.setOnClickListener(new TordevikButtonListener(this, 6));
        cv_dialog_boland_asar.setOnClickListener(new TordevikButtonListener(this, 7));

        PersianCalendar persianCalendar = new PersianCalendar();
        final String currentShamsiShort = persianCalendar.getCurrentShamsiShort();
        // The date and time are set once here; later refreshes come from the clock tasks posted
        // below and in toggleSection.
        txt_dialog_date.setText(currentShamsiShort);

        GetTime gettime = new GetTime();
        final String time = gettime.getTimeMetod("time");
        txt_dialog_time.setText(time);

        tordevikClockTask = new TordevikClockTask(this, 2);
        // post queues the task and does not run it inline, so it runs only after onCreate returns.
        // onPause removes this instance, and toggleSection posts it again.
        handler.post(tordevikClockTask);

        // Must come after the user loop, because the averages are read for userId.
        tordevikValue();
        tordevikActivity = this;
        context = this;

        // imgShow and imgClose were handed to the constructor above; their click listeners are
        // attached only after the request is sent.
        requestForImagesClass.sendRequest("tordevik");
        imgShow.setOnClickListener(new TordevikButtonListener(this, 8));
        imgClose.setOnClickListener(new TordevikButtonListener(this, 9));

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (handler != null) {
            // removeCallbacks matches by instance, so only tordevikClockTask is removed; the
            // TordevikClockTask objects created in toggleSection are separate runnables.
            handler.removeCallbacks(tordevikClockTask);
        }
    }

    /**
     * Static and given the activity explicitly. "khone" toggles the blood panel, "ansolin" toggles
     * the insulin panel, and any other string does nothing; a null str throws on equals.
     */
    public static void toggleSection(TordevikActivity tordevikActivity, String str) {
        if (str.equals("khone")) {
            // A collapse slides the six blood views out, swaps the arrow to the down drawable and
            // queues a clock task with code 0. An expand makes the views visible, swaps in the up
            // arrow and slides them in.
            if (tordevikActivity.giri) {
                tordevikActivity.slideOut(R.id.edt_tordevik_bloodTest);
                tordevikActivity.slideOut(R.id.img_tordevik_KhoneLine);
                tordevikActivity.slideOut(R.id.btn_tordevik_bloodTest);
                tordevikActivity.slideOut(R.id.txt_tordevik_bloodTxtShow);
                tordevikActivity.slideOut(R.id.img_tordevik_bloodTxt);
                tordevikActivity.slideOut(R.id.img_tordevik_vectorPluse);

                // Glide loads the drawable resource into the arrow view without delay, so the
                // arrow changes before the slide-out finishes.
                Glide.with(tordevikActivity).
                        load(R.drawable.vector_down_blue).
                        into(tordevikActivity.img_blood_Khone_UpAndDown);
                // Runs 800 ms later, while the 1000 ms slide-out is still playing; tordevikClockTask
                // is posted again right after.
                tordevikActivity.handler.postDelayed(new TordevikClockTask(tordevikActivity, 0), 800);
                tordevikActivity.handler.post(tordevikActivity.tordevikClockTask);
                // The flag flips only after the animations and tasks are queued, so the next call
                // takes the other branch.
                tordevikActivity.giri = false;
            } else {
                // Visibility is set before slideIn so that the slide-in animation plays on views
                // that are already shown.
                tordevikActivity.edt_kCalori.setVisibility(View.VISIBLE);
                tordevikActivity.img_vectorKhone_upPart.setVisibility(View.VISIBLE);
                tordevikActivity.btn_blood_test.setVisibility(View.VISIBLE);
                tordevikActivity.txt_blood_TxtShow.setVisibility(View.VISIBLE);
                tordevikActivity.img_blood_vector_pluse.setVisibility(View.VISIBLE);
                Glide.with(tordevikActivity).
                        load(R.drawable.vector_up_blue).
                        into(tordevikActivity.img_blood_Khone_UpAndDown);
                tordevikActivity.slideIn(R.id.edt_tordevik_bloodTest);
                tordevikActivity.slideIn(R.id.img_tordevik_KhoneLine);
                tordevikActivity.slideIn(R.id.btn_tordevik_bloodTest);
                tordevikActivity.slideIn(R.id.txt_tordevik_bloodTxtShow);
                tordevikActivity.slideIn(R.id.img_tordevik_bloodTxt);
                tordevikActivity.slideIn(R.id.img_tordevik_vectorPluse);
                tordevikActivity.giri = true;
            }

        } else {
            if (str.equals("ansolin")) {
                // Same pattern as the blood panel, over seven insulin views; the delayed task here
                // gets code 1.
                if (tordevikActivity.options) {
                    tordevikActivity.slideOut(R.id.edt_tordevik_ansolinKotahAsar);
                    tordevikActivity.slideOut(R.id.img_tordevik_AnsolinLine1);
                    tordevikActivity.slideOut(R.id.btn_tordevik_ansolinKotahAsar);
                    tordevikActivity.slideOut(R.id.edt_tordevik_ansolinBolandAsar);
                    tordevikActivity.slideOut(R.id.img_tordevik_AnsolinLine2);
                    tordevikActivity.slideOut(R.id.btn_tordevik_ansolinBolandAsar);
                    tordevikActivity.slideOut(R.id.txt_tordevik_vectorPlusee);

                    Glide.with(tordevikActivity).
                            load(R.drawable.vector_down_blue).
                            into(tordevikActivity.img_Ansolin_UpAndDown);
                    tordevikActivity.handler.postDelayed(new TordevikClockTask(tordevikActivity, 1), 800);
                    tordevikActivity.handler.post(tordevikActivity.tordevikClockTask);
                    tordevikActivity.options = false;
                } else {

                    // txt_blood_vector_plus is the view with id txt_tordevik_vectorPlusee, which is
                    // the one slid in below.
                    tordevikActivity.edt_ansulin1_date.setVisibility(View.VISIBLE);
                    tordevikActivity.img_Ansolin_Line1.setVisibility(View.VISIBLE);
                    tordevikActivity.btn_ansulin_kotah_asar.setVisibility(View.VISIBLE);
                    tordevikActivity.edt_ansulin2_date.setVisibility(View.VISIBLE);
                    tordevikActivity.img_Ansolin_Line2.setVisibility(View.VISIBLE);
                    tordevikActivity.btn_ansulin_boland_asar.setVisibility(View.VISIBLE);
                    tordevikActivity.txt_blood_vector_plus.setVisibility(View.VISIBLE);
                    Glide.with(tordevikActivity).
                            load(R.drawable.vector_up_blue).
                            into(tordevikActivity.img_Ansolin_UpAndDown);
                    tordevikActivity.slideIn(R.id.edt_tordevik_ansolinKotahAsar);
                    tordevikActivity.slideIn(R.id.img_tordevik_AnsolinLine1);
                    tordevikActivity.slideIn(R.id.btn_tordevik_ansolinKotahAsar);
                    tordevikActivity.slideIn(R.id.edt_tordevik_ansolinBolandAsar);
                    tordevikActivity.slideIn(R.id.img_tordevik_AnsolinLine2);
                    tordevikActivity.slideIn(R.id.btn_tordevik_ansolinBolandAsar);
                    tordevikActivity.slideIn(R.id.txt_tordevik_vectorPlusee);
                    tordevikActivity.options = true;

                }

            }
        }
    }

    /**
     * i must be a view id from activity_tordevik. The animation lasts 1000 ms, and repeat(0) plays
     * it once.
     */
    public final void slideOut(int i) {
        YoYo.with(Techniques.SlideOutLeft)
                .duration(1000)
                .repeat(0)
                .playOn(findViewById(i));
    }

    /**
     * Mirror of slideOut using SlideInLeft. It only animates, so toggleSection makes the views
     * VISIBLE before calling it.
     */
    public final void slideIn(int i) {
        YoYo.with(Techniques.SlideInLeft)
                .duration(1000)
                .repeat(0)
                .playOn(findViewById(i));
    }

    /**
     * Recomputes the three average text views from the active user's stored rows. Each row adds
     * its value to the sum for its type, and each sum is divided by its own count with integer
     * division.
     */
    public final void tordevikValue() {
        // The switch runs a full-table query on a table chosen by trackerDbHelper.kind; none of
        // its rows are read here.
        switch (trackerDbHelper.kind) {
            case 0:
                trackerDbHelper.getReadableDatabase().rawQuery("SELECT*FROM tordevikDb", null).close();
                break;
            default:
                trackerDbHelper.getReadableDatabase().rawQuery("SELECT*FROM hadaf_weight_calorie", null);
                break;
        }
        tordevikArraysList.clear();

        tordevikArraysList.clear();
        // The returned list replaces the field, so the list cleared just above is dropped.
        tordevikArraysList = trackerDbHelper.getTordevikByUser(userId);
        if (tordevikArraysList.size() > 0) {
            int khon_value_normal = 0, khon_number = 0;
            int kotahAsarValue_normal = 0, kotahAsarNumber = 0;
            int bolandAsarValue_normal = 0, bolandAsarNumber = 0;

            // Rows whose type is none of "khon", "kotahAsar" or "bolandAsar" add to no sum and no
            // count.
            for (int i = 0; i < tordevikArraysList.size(); i++) {
                if (tordevikArraysList.get(i).type.equals("khon")) {
                    khon_value_normal = khon_value_normal + tordevikArraysList.get(i).khonValue;
                    khon_number = khon_number + 1;
                } else if (tordevikArraysList.get(i).type.equals("kotahAsar")) {
                    kotahAsarValue_normal = kotahAsarValue_normal + tordevikArraysList.get(i).kotahAsarValue;
                    kotahAsarNumber = kotahAsarNumber + 1;

                } else if (tordevikArraysList.get(i).type.equals("bolandAsar")) {
                    bolandAsarValue_normal = bolandAsarValue_normal + tordevikArraysList.get(i).bolandAsarValue;
                    bolandAsarNumber = bolandAsarNumber + 1;
                }
            }
            // A positive sum implies a count of at least 1, so the division cannot be by zero.
            // Example: 120 + 95 + 100 = 315 over 3 gives 105; 100 + 101 = 201 over 2 truncates to
            // 100. A zero sum, or an int sum that overflowed to a negative value, shows "0".
            if (khon_value_normal > 0) {
                khon_value_normal = khon_value_normal / khon_number;
                // The average goes through TextFormatter with an empty second argument, while the
                // else branches write a plain "0".
                TextFormatter.formatValue(khon_value_normal, "", txt_suger_aveage);
            } else {
                txt_suger_aveage.setText("0");
            }
            if (kotahAsarValue_normal > 0) {
                kotahAsarValue_normal = kotahAsarValue_normal / kotahAsarNumber;
                TextFormatter.formatValue(kotahAsarValue_normal, "", txt_kotharAsar_average);
            } else {
                txt_kotharAsar_average.setText("0");
            }
            if (bolandAsarValue_normal > 0) {
                bolandAsarValue_normal = bolandAsarValue_normal / bolandAsarNumber;
                TextFormatter.formatValue(bolandAsarValue_normal, "", txt_bolandAsar_average);

            } else {
                txt_bolandAsar_average.setText("0");
            }
        } else {
            // With no rows for the user, all three averages read "0".
            txt_kotharAsar_average.setText("0");
            txt_bolandAsar_average.setText("0");
            txt_suger_aveage.setText("0");
        }
    }

    @Override
    public final void response(boolean response) {
        // Callback from RequestForImageClassCallback; the boolean is stored as given and only read
        // by onBackPressed.
        isCancell = response;
    }

    // Shows the chosen date in the picker, or opens the reports for it
    public final void handleSelectedDate(String str) {
        // An empty string does nothing in either branch, and a null one throws on equals. Example:
        // with isDatePicker false and str non-empty, Reports starts with that string under the key
        // "date".
        if (isDatePicker) {
            if (!str.equals("")) {
                txt_dialog_subject.setText(str);
            }
        } else if (!str.equals("")) {
            Intent intent = new Intent(this, Reports.class);
            intent.putExtra("date", str);
            startActivity(intent);
        }
    }
}
