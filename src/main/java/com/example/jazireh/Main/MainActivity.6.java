package com.example.jazireh.Main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import app.tordevik.handlers.TrackerDbHelper;
import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.BmiBarView;
import com.example.jazireh.Class.CallNotification;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.ValviRen.ValvirenService;
import com.example.jazireh.R;
import com.google.android.material.navigation.NavigationView;

import app.listeners.BaseActivity;

import app.tasks.StepCheckRunnable;
import app.click.MainActivityTask;
import app.click.DialogActionListener;
import app.click.GuideSequenceListener;

import model.UserProfile;
import model.WeightRecord;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import me.itangqi.waveloadingview.WaveLoadingView;

public class MainActivity extends BaseActivity {

    /**
     * This is static, so the value is shared by every MainActivity instance. enableStepDetector
     * sets it to true, which makes the next showStepCounterDialog take the dialog branch.
     */
    public static boolean autoStepMode = true;
    // نوع حالت گام شمار: "stepDetector" یا "stepcount"
    public static String stepType = "stepcount";
    /**
     * Empty until a date is chosen. An empty value never equals today's date, so updateStats then
     * looks up records under "".
     */
    public static String currentDate = "";
    public NavigationView navigationView;
    public SwitchCompat stepSwitch;
    public BmiBarView bmiBar;
    public ImageView bannerImage, buttLiftImage;
    public TextView metricLabel, metricValue, weightText, dorhaText, analizText, phaseValue, stepStatusText;
    public LinearLayout mainLayout2, rowLayout, footerLayout, cardLayout, analizLayout, bmiItem, bmrItem, eerItem, bfpItem,
            tdeeItem, whrItem;
    public CardView bardariCard, bmrCard, cardTabThree, cardTabFour, cardTabFive;
    public WaveLoadingView calorieWave, secondWaveView;
    public LinearLayout exercisePanel1;
    public int dorhaType = 1;
    public int shakhesType = 1;
    public boolean isReady = false;
    public double bmr, tdee, eer;
    public UserProfile currentUser = new UserProfile();
    public SharedPreferences prefs, preferences;
    public BMR_FormolGhazayi bmrCalculator;
    public double whrDisplay, bfpDisplay, bmiDisplay;
    public final PersianCalendar calendar = new PersianCalendar();
    public int categoryId;
    public float bmiValue;
    public double bmrResult;
    public TrackerDbHelper dbHelper;
    public double tdeeResult;
    public double eerResult;
    public float rawWhr;
    public StepCheckRunnable stepCheckTask;
    public boolean hasPendingGoal;
    public boolean guideShown;
    public boolean guideScheduled;
    public boolean guidePending;

    // Handler برای اجرای کارهای UI
    public final Handler uiHandler = new Handler();

    /**
     * وزن تاریخ انتخاب‌شده را از TrackerDbHelper می‌خواند؛
     * در نبود آن، وزن امروز یا وزن پروفایل برگردانده می‌شود.
     */
    public final float readCurrentWeight() {
        // A record for the selected day is only consulted when today also has a record; with no
        // record for today, the profile weight is returned whatever the selected day holds.
        ArrayList<WeightRecord> weightRecords = new ArrayList<>();
        weightRecords = dbHelper.getWeightsByDay(categoryId, calendar.getCurrentShamsiShort());
        float w = 0;
        // A stored weight of 0 counts as "not entered" and falls back to the profile weight.
        if (weightRecords.size() > 0) {
            if (weightRecords.get(0).weight == 0) {
                w = currentUser.weight;
            } else {
                w = weightRecords.get(0).weight;
            }
            weightRecords.clear();
            // The selected day's weight overrides today's value only when it is non-zero. For
            // example, today 72 and selected day 70 give 70, while today 72 and selected day 0
            // give 72.
            weightRecords = dbHelper.getWeightsByDay(categoryId, currentDate);
            if (weightRecords.size() > 0) {
                if (weightRecords.get(0).weight == 0) {
                    weightRecords.clear();
                } else {
                    w = weightRecords.get(0).weight;
                }
            }
        } else {
            w = currentUser.weight;
        }
        return w;
    }

    /**
     * نمایش اعلان خوش‌آمدگویی و زمان‌بندی اعلان‌های وعده و وزن
     */
    public final void showNotifications() {
        // On API 33+ with target 33+, posting needs POST_NOTIFICATIONS. Without it, nothing is
        // shown or scheduled and no flag is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                            != PackageManager.PERMISSION_GRANTED) {
                Log.i("MainActivity", "POST_NOTIFICATIONS not granted (but target<33, so shouldn't happen).");
                return;
            }
        }

        prefs = getSharedPreferences("notification", MODE_PRIVATE);
        boolean notifPermission = prefs.getBoolean("notifPermission", true);
        boolean mealNotif = prefs.getBoolean("notif_1", true);

        boolean hasMeal = prefs.getBoolean("meal_weight_seeded", false);
        CallNotification notify = new CallNotification(MainActivity.this);
        // The flag is flipped right after the first welcome, so the welcome appears once per
        // install unless the "notification" prefs are cleared.
        if (notifPermission == true) {
            notify.notif("welcome", "", "به خانواده جزیره خوش آمدید");
            // اعلان خوش‌آمدگویی فقط یک بار نمایش داده می‌شود
            prefs.edit().putBoolean("notifPermission", false).apply();
        }
        // The seeded flag is written only after both reminders are scheduled. If exact-alarm
        // access is missing, the method returns before the flag is set, so the next call tries
        // again after the user returns from settings.
        if (mealNotif == true && hasMeal == false) {

            /*
             * Android 12+: اگر اجازه‌ی زمان‌بندی آلارم دقیق داده نشده باشد،
             * کاربر به صفحه‌ی تنظیمات آن فرستاده می‌شود.
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                android.app.AlarmManager am =
                        (android.app.AlarmManager) getSystemService(ALARM_SERVICE);
                // canScheduleExactAlarms exists only from API 31, hence the S check around it.
                if (am != null && !am.canScheduleExactAlarms()) {
                    Intent i = new Intent(
                            android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    i.setData(android.net.Uri.parse("package:" + getPackageName()));
                    startActivity(i);
                    return;
                }
            }

            notify.mealNotif(this.hasPendingGoal);
            notify.weightNotif();
            prefs.edit().putBoolean("meal_weight_seeded", true).apply();

        }
    }

    /**
     * به‌روزرسانی نمایش‌های آماری (اندازه‌ی دورها و شاخص‌ها)
     */
    public final void updateStats() {
        preferences = getSharedPreferences("type_dorha", MODE_PRIVATE);
        dorhaType = preferences.getInt("dorha", 1);
        shakhesType = preferences.getInt("shakhesha", 1);

        ArrayList<WeightRecord> weightRecords = new ArrayList<>();
        float weight = readCurrentWeight();
        float waist, hip, arm, chest, thigh;

        // برای امروز اندازه‌ها از پروفایل، برای تاریخ دیگر از رکورد همان روز خوانده می‌شوند
        if (currentDate.equals(calendar.getCurrentShamsiShort())) {
            waist = currentUser.waist;
            hip = currentUser.hip;
            chest = currentUser.chest;
            arm = currentUser.arm;
            thigh = currentUser.thigh;


        } else {

            weightRecords = dbHelper.getWeightsByDay(categoryId, currentDate);
            // If the selected day has no record, the body measurements fall back to the profile
            // values.
            if (weightRecords.size() > 0) {
                waist = weightRecords.get(0).waist;
                hip = weightRecords.get(0).hip;
                chest = weightRecords.get(0).chest;
                arm = weightRecords.get(0).arm;
                thigh = weightRecords.get(0).thigh;
            } else {
                waist = currentUser.waist;
                hip = currentUser.hip;
                chest = currentUser.chest;
                arm = currentUser.arm;
                thigh = currentUser.thigh;
            }

        }

        // ── نمایش اندازه‌ی دور انتخاب‌شده ──
        if (this.dorhaType == 1) {
            phaseValue.setText(chest + "");
            dorhaText.setText("دور سینه");
        } else if (this.dorhaType == 2) {
            phaseValue.setText(waist + "");
            dorhaText.setText("دور شکم");
        } else if (this.dorhaType == 3) {
            phaseValue.setText(hip + "");
            dorhaText.setText("دور باسن");
        } else if (this.dorhaType == 4) {
            phaseValue.setText(arm + "");
            dorhaText.setText("دور بازو");
        } else if (this.dorhaType == 5) {
            phaseValue.setText(thigh + "");
            dorhaText.setText("دور ران");
        }

        // ── محاسبه BMI، BMR، TDEE، WHR و EER ──
        bmrCalculator = new BMR_FormolGhazayi(currentUser.gender, weight, currentUser.height, currentUser.age,
                currentUser.activityLevel);

        this.bmiValue = bmrCalculator.bmi(weight, currentUser.height);
        bmiBar.setBmiValue(bmiValue);
        String res = bmrCalculator.getBmiStatusMessage();
        analizText.setText(res);

        // Order matters: tdee takes the BMR computed on this line, so it must run after it.
        this.bmrResult = bmrCalculator.BmrRenge();

        this.tdeeResult = bmrCalculator.tdee(this.bmrResult, currentUser.activityLevel);

        float whr = bmrCalculator.whr(currentUser.gender, waist, hip);
        rawWhr = whr;
        // A WHR of 0 means "not available". The shakhesType 4 branch relies on this to show the
        // placeholder text instead of a number.
        if (whr != 0) {
            String whrText = String.format("%.1f", whr);
        }

        this.eerResult = bmrCalculator.eer(currentUser.gender, currentUser.age, currentUser.height, weight,
                currentUser.activityLevel);

        // ── نمایش وزن ──
        weightText.setText(weight + "");

        // shakhesType is expected in 1..6. Any other value leaves the previous label and value
        // unchanged.
        if (this.shakhesType == 1) {
            bmiDisplay = roundToOneDecimal(bmiValue);
            metricLabel.setText("BMI");
            metricValue.setText(bmiDisplay + "");
        } else if (this.shakhesType == 2) {
            bmr = roundToOneDecimal((float) bmrResult);
            metricLabel.setText("BMR");
            metricValue.setText(bmr + "");
        } else if (this.shakhesType == 3) {
            bfpDisplay = roundToOneDecimal((float) 0.0);
            metricLabel.setText("BFP");
            metricValue.setText(bfpDisplay + "");
        } else if (this.shakhesType == 4) {
            if (this.rawWhr == 0) {
                metricValue.setText("ناموجود");
            } else {
                whrDisplay = roundToOneDecimal(this.rawWhr);
                metricValue.setText(whrDisplay + "");
            }
            metricLabel.setText("WHR");
        } else if (this.shakhesType == 5) {
            tdee = roundToOneDecimal((float) tdeeResult);
            metricLabel.setText("TDEE");
            metricValue.setText(tdee + "");
        } else if (this.shakhesType == 6) {
            eer = roundToOneDecimal((float) eerResult);
            metricLabel.setText("EER");
            metricValue.setText(eer + "");
        }
    }

    /**
     * Badge رنگی روی آیتم منوی جانبی
     */
    public final void setMenuBadge(int menuItemId, int count) {
        MenuItem item = navigationView.getMenu().findItem(menuItemId);
        // Precondition: menuItemId must exist in the drawer menu and its action view must be a
        // TextView, otherwise this throws.
        TextView tv = (TextView) item.getActionView();
        tv.setTextColor(getResources().getColor(R.color.orange_700));

        // A count of zero or less clears the badge text.
        tv.setText(count > 0 ? String.valueOf(count) : null);
    }

    /**
     * هایلایت تب انتخاب‌شده و پاک‌کردن رنگ بقیه
     */
    public final void highlightTab(LinearLayout selected) {
        // Every tab is reset before the selected one is coloured. Reversing the order would leave
        // no tab highlighted when selected is one of these six.
        bmiItem.setBackground(b0.b_2.b(this, R.color.white2));
        bmrItem.setBackground(b0.b_2.b(this, R.color.white2));
        eerItem.setBackground(b0.b_2.b(this, R.color.white2));
        whrItem.setBackground(b0.b_2.b(this, R.color.white2));
        bfpItem.setBackground(b0.b_2.b(this, R.color.white2));
        tdeeItem.setBackground(b0.b_2.b(this, R.color.white2));

        selected.setBackground(b0.b_2.b(this, R.color.light_green_click));
    }

    /**
     * راهنمای کاربر در اولین اجرا
     */
    public final void showFirstTimeGuide() {
        SharedPreferences userPrefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        boolean isFirstTime = userPrefs.getBoolean("first_time_guide", true);
        // After the guide has been completed, onboarding finishes directly and no targets are
        // built.
        if (isFirstTime == false) {
            finishOnboarding();
            return;
        }
        Typeface font13 = c0.q_2.a(this, R.font.mikhakbold);
        y4.e_2 targets = new y4.e_2(this);
        // The array index sets the display order of the six steps. All six slots must be filled
        // before addAll, otherwise a null would enter the queue.
        y4.k_2[] guideTargets = new y4.k_2[6];

        y4.k_2 calorieTarget = new y4.k_2(this.findViewById(R.id.ll_calorie_adad),
                "اینجا کالری مجاز روزانه ای که هر روز اجازه داری مصرف کنیو ببین", "مرحله 6/1");
        calorieTarget.i = R.color.orange_500;
        calorieTarget.b(font13);
        calorieTarget.g = font13;
        calorieTarget.h = font13;
        calorieTarget.d = dpToPx(40);
        calorieTarget.t = true;
        calorieTarget.r = false;
        guideTargets[0] = calorieTarget;

        y4.k_2 goalTarget = new y4.k_2(this.findViewById(R.id.ln_main_hadaf),
                "اینجا می\u200cتونی هدفت رو مشخص کنی",
                "مرحله 6/2");
        goalTarget.i = R.color.purple_500;
        goalTarget.b(font13);
        goalTarget.g = font13;
        goalTarget.h = font13;
        goalTarget.d = dpToPx(25);
        goalTarget.t = true;
        goalTarget.r = false;
        guideTargets[1] = goalTarget;

        y4.k_2 dietTarget = new y4.k_2(this.findViewById(R.id.ln_main_diet),
                "بعد تعیین هدف میتونی از قسمت رژیم استفاده کنی",
                "مرحله 6/3");
        dietTarget.i = R.color.deep_orange_500;
        dietTarget.b(font13);
        dietTarget.g = font13;
        dietTarget.h = font13;
        dietTarget.d = dpToPx(25);
        dietTarget.t = true;
        dietTarget.r = false;

        y4.k_2 exercisesTarget = new y4.k_2(this.findViewById(R.id.l_item_exercises),
                "باشگاه جزیره هم اینجاست که میتونی فعالیت هاتو ثبت کنی از گام شمار استفاده کنی و به کلی دوره های ورزشی دسترسی داشته باشی",
                "مرحله 6/4");
        exercisesTarget.i = R.color.green_500;
        exercisesTarget.b(font13);
        exercisesTarget.g = font13;
        exercisesTarget.h = font13;
        exercisesTarget.d = dpToPx(20);
        exercisesTarget.t = true;
        exercisesTarget.r = false;

        y4.k_2 weightTarget = new y4.k_2(this.findViewById(R.id.ll_main_weight),
                "یادت نره هر هفته هم وزنت رو اینجا وارد کنی",
                "مرحله 6/5");
        weightTarget.i = R.color.blue_500;
        weightTarget.b(font13);
        weightTarget.g = font13;
        weightTarget.h = font13;
        weightTarget.d = dpToPx(20);
        weightTarget.t = true;
        weightTarget.r = false;

        y4.k_2 teachTarget = new y4.k_2(this.findViewById(R.id.ln_main_teach),
                "یه آموزش ویدیویی کامل هم اینجا برات گذاشتیم که بتونی با همه امکانات و خدمات جزیره آشنا بشی و ازشون استفاده کنی :)",
                "مرحله 6/6");
        teachTarget.i = R.color.red_500;
        teachTarget.b(font13);
        teachTarget.g = font13;
        teachTarget.h = font13;
        teachTarget.d = dpToPx(20);
        teachTarget.t = true;
        teachTarget.r = false;

        // These four targets are placed only after construction, in step order 3 to 6, matching
        // their "6/n" labels.
        guideTargets[2] = dietTarget;
        guideTargets[3] = exercisesTarget;
        guideTargets[4] = weightTarget;
        guideTargets[5] = teachTarget;

        Collection queue = targets.b;
        Collections.addAll(queue, guideTargets);
        targets.d = new GuideSequenceListener(this, 0, userPrefs);
        // شروع نمایش دنباله‌ی راهنما، اگر هنوز شروع نشده باشد
        if (!queue.isEmpty() && !targets.c) {
            targets.c = true;
            targets.a();
        }
    }

    /**
     * اجرای تأخیری (۳۰۰ میلی‌ثانیه) پس از load شدن UI
     */
    public final void startDelayedTask() {
        // Both flags guard against posting the task twice. guideScheduled is set before posting,
        // so repeated calls within the 300 ms window are ignored.
        if (guideScheduled == false && guideShown == false) {
            guideScheduled = true;

            guidePending = true;
            // The handler is bound to the main looper explicitly, so the task runs on the UI
            // thread whichever thread calls this method.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new MainActivityTask(this, 1), 300);
        }

    }

    /**
     * Step Counter
     **********************************************************************************************************************/

    public final void showStepCounterDialog() {

        if (autoStepMode == true) {
            Dialog dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            // The dialog is not cancelable, so it closes only through the step button or the
            // cancel image listeners.
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.dialog_valviren_stepcounter_auto);

            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            LinearLayout stepButton = dialog.findViewById(R.id.ln_valviren_step_btn);
            TextView txtAuto = dialog.findViewById(R.id.txt_valviren_step_auto);


            // The text starts hidden. StepCheckRunnable receives both the image and this text
            // view.
            txtAuto.setVisibility(View.GONE);

            /* GIF را نمایش می‌دهیم */
            ImageView imgAuto = dialog.findViewById(R.id.img_valviren_step_auto);

            imgAuto.setVisibility(View.VISIBLE);
            ImageView cancellImg = dialog.findViewById(R.id.img_valviren_step_auto_cancell);


            /* نوع حالت گام شمار را ثبت می‌کنیم */
            prefs = getSharedPreferences("valviren", MODE_PRIVATE);
            SharedPreferences.Editor autoEd = prefs.edit();
            autoEd.putString("type", "stepcount");
            autoEd.apply();
            stepType = "stepcount";

            /* لود GIF با استفاده از Glide */
            com.bumptech.glide.b_2.c(this)
                    .c(this)
                    .l(k3.c_2.class)
                    .s(com.bumptech.glide.m_2.o)
                    .x(R.raw.gift_setting)
                    .v(imgAuto);

            Intent serviceIntent = new Intent(MainActivity.this, ValvirenService.class);
            b0.d_2.b(MainActivity.this, serviceIntent);

            stepCheckTask = new StepCheckRunnable(this, imgAuto, txtAuto, 9);
            // This is posted, not run inline, so it executes after show() on the UI thread.
            uiHandler.post(stepCheckTask);
            stepButton.setOnClickListener(new DialogActionListener(this, dialog, 4));
            cancellImg.setOnClickListener(new DialogActionListener(this, dialog, 5));
            dialog.show();
        } else {
            prefs = getSharedPreferences("valviren", MODE_PRIVATE);
            SharedPreferences.Editor autoEd = prefs.edit();
            autoEd.putString("type", "stepcount");
            autoEd.apply();
            stepType = "stepcount";
            stepSwitch.setChecked(true);

            stepStatusText.setText("فعال");
            stepStatusText.setTextColor(getResources().getColor(R.color.green_new));
            // This is the direct path with no dialog: the switch and status are marked active
            // immediately and the service is started.
            isReady = true;

            Intent serviceIntent = new Intent(MainActivity.this, ValvirenService.class);
            b0.d_2.b(MainActivity.this, serviceIntent);

            CustomToast toast = new CustomToast(MainActivity.this, "گام شمار فعال شد !", "acc");
        }
    }

    /** فعال‌سازی گام‌شمار در حالت stepDetector */
    public final void enableStepDetector() {
        // This writes "stepDetector" to the same "type" key that showStepCounterDialog overwrites
        // with "stepcount". Whichever method ran last decides the mode.
        prefs = getSharedPreferences("valviren", MODE_PRIVATE);
        SharedPreferences.Editor autoEd = prefs.edit();
        autoEd.putString("type", "stepDetector");
        autoEd.apply();
        stepType = "stepDetector";

        stepSwitch.setChecked(true);
        stepStatusText.setText("فعال");
        stepStatusText.setTextColor(getResources().getColor(R.color.green_new));
        isReady = true;
        autoStepMode = true;

        /* راه‌اندازی سرویس گام شمار */
        Intent svcIntent = new Intent(this, ValvirenService.class);
        b0.d_2.b(this, svcIntent);

        CustomToast toast = new CustomToast(this, "گام شمار فعال شد !", "acc");
    }


}
