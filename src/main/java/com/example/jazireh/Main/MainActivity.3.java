package com.example.jazireh.Main;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapters.UiHelper;
import app.click.DialogActionListener;
import app.click.GoalSaveClickListener;
import app.click.HintUpdater;
import app.click.MainClickListener;
import app.click.MainMenuClickListener;
import app.click.TabSelectListener;
import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.tordevik.handlers.TrackerDbHelper;
import app.dispatch.TextFormatter;
import app.listeners.BaseActivity;
import app.resources.ColorCompat;
import app.resources.ResourceHelper;
import app.weight.ChangeWeightClickListener;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.R;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.google.android.material.navigation.NavigationView;
import model.UserProfile;
import model.WaterRecord;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Dashboard state lives in public fields that the static helpers and the listener classes read and
 * write directly.
 */
public class MainActivity extends BaseActivity {
    /**
     * Shared by every instance and compared by equals against getCurrentShamsiShort, so it must
     * use that short Shamsi form. It starts empty, which never matches today.
     */
    public static String selectedDate = "";
    public NavigationView navigationView;
    public LinearLayout whrItem;
    public DrawerLayout drawerLayout;
    public BubbleNavigationLinearView bottomNavigation;
    public LinearLayout mainLayout;
    public double bmrValue;
    public double tdeeValue;
    public double eerValue;
    public double whrValue;
    public double bmiDisplay;
    public LinearLayout weightListLayout;
    public LinearLayout footerLayout;
    public LinearLayout headLayout;
    public SharedPreferences preferences;
    public CardView cardTabOne;
    public CardView cardTabTwo;
    public CardView cardTabThree;
    public CardView cardTabFour;
    public CalorieDbHelper calorieDbHelper;
    public DatabaseHelper databaseHelper;
    public LinearLayout rightMainLayout;
    public TrackerDbHelper dbHelper;
    public LinearLayout chartContainer;
    public TrackerDbHelper helper;
    public TextView exerciseText1;
    public TextView exerciseText0;
    public ImageView bannerImage;
    public TextView exerciseText2;
    public TextView dateLabel;
    public LinearLayout recordDaysLayout;
    public LinearLayout bmiItem;
    public LinearLayout bmrItem;
    public LinearLayout eerItem;
    public LinearLayout tdeeItem;
    public SwitchCompat postUpdate;
    public LinearLayout bfpItem;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    public final Handler handler = new Handler();
    public int dorhaType = 1;
    public int shakhesType = 1;
    public int currentIndex = 0;
    public ArrayList waterRecords = new ArrayList<>();
    public UserProfile currentUser = new UserProfile();
    public final PersianCalendar calendar = new PersianCalendar();
    public ArrayList records;
    public int categoryId;
    public float bmiValue;
    public double bmrAmount;
    public float rawWhr;
    public double tdeeAmount;
    public double eerAmount;
    public int dateIndex;
    public ArrayList weightsByDay;
    public String selectedDorhaKey;
    public ArrayList weightHistory;
    public final ExecutorService executor;

    /**
     * Builds and shows the weight, measurement or index dialog for the date in selectedDate,
     * wiring its click targets to the activity.
     */
    public static void showEditDialog(MainActivity activity, int showPage) {
        // The day's weights are reloaded for the selected date every time the dialog opens.
        activity.weightsByDay = activity.dbHelper.getWeightsByDay(
                activity.currentUser.userId,
                selectedDate
        );

        Dialog dialog = new Dialog(activity);
        // The title feature must be requested before the content view is set, so this has to stay
        // ahead of setupDialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout has to be in place before any findViewById below; otherwise every lookup
        // returns null.
        UiHelper.setupDialog(dialog, R.layout.dialog_main_change_weight, WRAP_CONTENT, WRAP_CONTENT, android.R.color.transparent);

        TextView txtReportWeight = dialog.findViewById(R.id.txt_report_weight);
        TextView txtReportDorha = dialog.findViewById(R.id.txt_dialog_main_dorha_report);

        EditText changeWeight;
        changeWeight = dialog.findViewById(R.id.edt_dialog_main_change_weight);
        TextView txtSabt = dialog.findViewById(R.id.txt_dialog_main_sabt);
        LinearLayout li1 = dialog.findViewById(R.id.ll_dialog_weight);
        LinearLayout llDorha = dialog.findViewById(R.id.ll_dialog_dorha);
        TextView dorhaSabt = dialog.findViewById(R.id.txt_dialog_main_dorha_sabt);

        TextView txtMainBmi = dialog.findViewById(R.id.txt_main_bmi);
        TextView txtMainBmr = dialog.findViewById(R.id.txt_main_bmr);
        TextView txtMainBfp = dialog.findViewById(R.id.txt_main_bfp);
        TextView txtMainWhr = dialog.findViewById(R.id.txt_main_whr);
        TextView txtMainTdee = dialog.findViewById(R.id.txt_main_tdee);
        TextView txtMainEer = dialog.findViewById(R.id.txt_main_eer);

        TextView txtReportZakhireShakhes = dialog.findViewById(R.id.txt_dialog_main_shakhes_sabt);
        TextView txtReportCancleShakhes = dialog.findViewById(R.id.txt_dialog_main_shakhes_cancle);

        LinearLayout llSine = dialog.findViewById(R.id.ll_dialog_main_sineh);
        LinearLayout llShekam = dialog.findViewById(R.id.ll_dialog_main_shekam);
        LinearLayout llBasan = dialog.findViewById(R.id.ll_dialog_main_basan);
        LinearLayout llBazo = dialog.findViewById(R.id.ll_dialog_main_bazo);
        LinearLayout llRan = dialog.findViewById(R.id.ll_dialog_main_ran);

        EditText edtSine = dialog.findViewById(R.id.edt_dialog_main_sineh);
        EditText edtShekam = dialog.findViewById(R.id.edt_dialog_main_shekam);
        EditText edtBasan = dialog.findViewById(R.id.edt_dialog_main_basan);
        EditText edtBazo = dialog.findViewById(R.id.edt_dialog_main_bazo);
        EditText edtRan = dialog.findViewById(R.id.edt_dialog_main_ran);

        LinearLayout llSandogh = dialog.findViewById(R.id.ll_dialog_estandardha);

        // These items are stored on the activity, so each opening of the dialog replaces them with
        // the newest dialog's views. highlightTab and the listeners then act on that dialog.
        activity.bmiItem = dialog.findViewById(R.id.ll_dialog_main_bmi);
        activity.bmrItem = dialog.findViewById(R.id.ll_dialog_main_bmr);
        activity.eerItem = dialog.findViewById(R.id.ll_dialog_main_eer);
        activity.tdeeItem = dialog.findViewById(R.id.ll_dialog_main_tdee);
        activity.bfpItem = dialog.findViewById(R.id.ll_dialog_main_bfp);
        activity.whrItem = dialog.findViewById(R.id.ll_dialog_main_whr);

        TextView txtBmi = dialog.findViewById(R.id.txt_dialog_BMImore);
        TextView txtBmr = dialog.findViewById(R.id.txt_dialog_BMRmore);
        TextView txtWhr = dialog.findViewById(R.id.txt_dialog_WHRmore);
        TextView txtBfp = dialog.findViewById(R.id.txt_dialog_BFPmore);
        TextView txtTdee = dialog.findViewById(R.id.txt_dialog_TDEEmore);
        TextView txtEer = dialog.findViewById(R.id.txt_dialog_EERmore);

        CardView cvDialog= dialog.findViewById(R.id.cv_dialogWeight_dateShow);
        TextView txtDialog= dialog.findViewById(R.id.txt_dialogWeight_regime);
        // The date banner is hidden when today is selected and otherwise names the selected date.
        if (selectedDate.equals(activity.calendar.getCurrentShamsiShort())) {
            cvDialog.setVisibility(View.GONE);
        } else {
            TextFormatter.formatDateText(new StringBuilder(" شما در تاریخ "), selectedDate, " هستید ", txtDialog);
            cvDialog.setVisibility(View.VISIBLE);
        }

        // Page 0 is weight entry, 1 is body measurements and 2 is the indices panel. Any other
        // value wires no listeners and still shows the dialog with the layout's default
        // visibility.
        if (showPage == 0) {
            li1.setVisibility(View.VISIBLE);
            llDorha.setVisibility(View.GONE);
            llSandogh.setVisibility(View.GONE);
            changeWeight.setHint(String.valueOf(activity.getCurrentWeight()));

            txtSabt.setOnClickListener(new ChangeWeightClickListener(activity, changeWeight, dialog, 6));
            txtReportWeight.setOnClickListener(new DialogActionListener(activity, dialog, 9));

        } else if (showPage == 1) {
            li1.setVisibility(View.GONE);
            llDorha.setVisibility(View.VISIBLE);
            llSandogh.setVisibility(View.GONE);
            activity.preferences = activity.getSharedPreferences("type_dorha", Context.MODE_PRIVATE);
            activity.dorhaType = activity.preferences.getInt("dorha", 1);

            // Types 1 to 5 map to the five measurement rows in layout order. Any other stored
            // value highlights nothing and leaves selectedDorhaKey as it was.
            if (activity.dorhaType == 1) {
                llSine.setBackgroundColor(ColorCompat.getColor(activity,R.color.light_green_click));
                activity.selectedDorhaKey = "dore_sine";
            } else if (activity.dorhaType == 2) {
                llShekam.setBackgroundColor(ColorCompat.getColor(activity,R.color.light_green_click));
                activity.selectedDorhaKey = "dore_shekam";
            } else if (activity.dorhaType == 3) {
                llBasan.setBackgroundColor(ColorCompat.getColor(activity,R.color.light_green_click));
                activity.selectedDorhaKey = "dore_basan";
            } else if (activity.dorhaType == 4) {
                llBazo.setBackgroundColor(ColorCompat.getColor(activity,R.color.light_green_click));
                activity.selectedDorhaKey = "dore_bazo";
            } else if (activity.dorhaType == 5) {
                llRan.setBackgroundColor(ColorCompat.getColor(activity,R.color.light_green_click));
                activity.selectedDorhaKey = "dore_ran";
            }

            Runnable loadHints = new HintUpdater(activity, edtSine, edtShekam, edtBasan, edtBazo, edtRan);
            // Hints are filled in on the executor rather than inline, so the dialog shows without
            // waiting for them.
            activity.executor.execute(loadHints);

            // Every tab listener gets all five layouts so it can highlight the chosen one
            llSine.setOnClickListener(new TabSelectListener(activity, llSine, llShekam, llBasan, llBazo, llRan, 0));
            llShekam.setOnClickListener(new TabSelectListener(activity, llSine, llShekam, llBasan, llBazo, llRan, 1));
            llBasan.setOnClickListener(new TabSelectListener(activity, llSine, llShekam, llBasan, llBazo, llRan, 2));
            llBazo.setOnClickListener(new TabSelectListener(activity, llSine, llShekam, llBasan, llBazo, llRan, 3));
            llRan.setOnClickListener(new TabSelectListener(activity, llSine, llShekam, llBasan, llBazo, llRan, 4));

            txtReportDorha.setOnClickListener(new DialogActionListener(activity, dialog, 11));
            dorhaSabt.setOnClickListener(new GoalSaveClickListener(activity, edtSine, edtShekam, edtBasan, edtBazo, edtRan, dialog));

        }
        else if (showPage == 2) {
            li1.setVisibility(View.GONE);
            llDorha.setVisibility(View.GONE);
            llSandogh.setVisibility(View.VISIBLE);
            // This call's result is discarded, so the next line reads from whatever the
            // preferences field already holds. The key "shakhesha" defaults to 1 when absent.
            activity.getSharedPreferences("type_dorha", Context.MODE_PRIVATE);
            activity.shakhesType = activity.preferences.getInt("shakhesha", 1);

            // The stored type selects one item: 1 is BMI, 2 BMR, 3 BFP, 4 WHR, 5 TDEE and 6 EER.
            // Other values leave every item unhighlighted.
            if (activity.shakhesType == 1) {activity.highlightTab(activity.bmiItem);
            } else if (activity.shakhesType == 2) {activity.highlightTab(activity.bmrItem);
            } else if (activity.shakhesType == 3) {activity.highlightTab(activity.bfpItem);
            } else if (activity.shakhesType == 4) {activity.highlightTab(activity.whrItem);
            } else if (activity.shakhesType == 5) {activity.highlightTab(activity.tdeeItem);
            }else if (activity.shakhesType == 6) {activity.highlightTab(activity.eerItem);
            }

            activity.bmrValue     = roundToOneDecimal((float) activity.bmrAmount);
            activity.bmiDisplay     = roundToOneDecimal(activity.bmiValue);
            activity.tdeeValue    = roundToOneDecimal((float) activity.tdeeAmount);
            activity.eerValue     = roundToOneDecimal((float) activity.eerAmount);

            txtMainBmr.setText(String.valueOf(activity.bmrValue));
            txtMainBmi.setText(String.valueOf(activity.bmiDisplay));
            txtMainTdee.setText(String.valueOf(activity.tdeeValue));
            txtMainEer.setText(String.valueOf(activity.eerValue));

            float whr = activity.rawWhr;
            // A ratio of exactly zero shows placeholder text instead of a number, and whrValue
            // keeps its previous value.
            if (whr == 0f) {
                txtMainWhr.setText("ناموجود");
            } else {
                activity.whrValue = roundToOneDecimal(whr);
                txtMainWhr.setText(String.valueOf(activity.whrValue));
            }
            activity.bmiItem.setOnClickListener(new MainClickListener(activity, 25));
            activity.bmrItem.setOnClickListener(new MainClickListener(activity, 26));
            activity.bfpItem.setOnClickListener(new MainClickListener(activity, 27));
            activity.eerItem.setOnClickListener(new MainClickListener(activity, 28));
            activity.tdeeItem.setOnClickListener(new MainClickListener(activity, 29));

            // The WHR item goes through the menu listener, unlike the other items, which use
            // MainClickListener codes 25 to 29.
            activity.whrItem.setOnClickListener(new MainMenuClickListener(activity, 0));


            txtBmi.setOnClickListener(new MainClickListener(activity, 17));
            txtBmr.setOnClickListener(new MainClickListener(activity, 18));
            txtBfp.setOnClickListener(new MainClickListener(activity, 19));
            txtWhr.setOnClickListener(new MainClickListener(activity, 20));
            txtTdee.setOnClickListener(new MainClickListener(activity, 21));
            txtEer.setOnClickListener(new MainClickListener(activity, 22));


            txtReportZakhireShakhes.setOnClickListener(new DialogActionListener(activity, dialog, 12));
            txtReportCancleShakhes.setOnClickListener(new DialogActionListener(activity, dialog, 13));
        }

        dialog.show();
    }

    /**
     * Switches the dashboard back to today, then reloads records, the water total, the daily goal
     * and stats in that order.
     */
    public static void refreshToday(MainActivity activity) {
        // Acts only when another day is selected. If today is already shown, nothing is reloaded
        // or redrawn.
        if (!selectedDate.equals(activity.calendar.getCurrentShamsiShort())) {
            activity.dateIndex = 0;
            activity.dateLabel.setText("امروز");
            activity.dateLabel.setTextColor(activity.getResources().getColor(R.color.grey_500));
            // selectedDate must switch to today before the reload below, because sumTodayWeight
            // reads the static field rather than a parameter.
            selectedDate = activity.calendar.getCurrentShamsiShort();

            activity.loadRecordsForDate(activity.categoryId, selectedDate);
            int todayAmount = activity.sumTodayWeight();
            activity.currentIndex = todayAmount;
            // Wave progress is the day's total times 6.25, truncated to int. For example, 8 gives
            // 50, and 3 gives 18.75, which becomes 18.
            activity.setWaveProgress((int) (todayAmount * 6.25), getWaterAmountLabel(todayAmount));

            activity.updateDailyGoal(
                    activity.getCurrentWeight(),
                    activity.currentUser.activityLevel,
                    activity.currentUser.gender,
                    activity.currentUser.height,
                    activity.currentUser.age,
                    activity.currentUser,
                    activity.databaseHelper,
                    activity,
                     "main",
                    selectedDate
            );
            activity.updateStats();
            activity.setContentVisibility("show");
        }
    }

    /**
     * Replaces waterRecords with the selected date's records and returns the sum of their amounts.
     * An empty result gives 0. This also overwrites currentIndex with the same total.
     */
    public final int sumTodayWeight() {
        waterRecords.clear();
        waterRecords = calorieDbHelper.getWaterRecords(categoryId, selectedDate);
        currentIndex = 0;
        for (int i = 0; i < waterRecords.size(); i++) {
            // The list is untyped, so every element is cast to WaterRecord.
            WaterRecord cw = (WaterRecord) waterRecords.get(i);
            currentIndex += cw.amount;
        }
        return currentIndex;
    }

    /**
     * All three texts are reset to grey first, so the selected one ends up white even when it is
     * one of them.
     */
    public final void highlightText(TextView selected) {
        exerciseText1.setTextColor(getResources().getColor(R.color.grey_700));
        exerciseText0.setTextColor(getResources().getColor(R.color.grey_700));
        exerciseText2.setTextColor(getResources().getColor(R.color.grey_700));
        selected.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * The other tabs are reset before the selected card gets the green background, so the
     * selection wins when it is one of them. Every tab ends at zero elevation.
     */
    public final void selectTab(CardView selected) {
        cardTabTwo.setBackground(ResourceHelper.getDrawable(this, R.drawable.background_newlightgray_corner30));
        cardTabThree.setBackground(ResourceHelper.getDrawable(this,R.drawable.background_newlightgray_corner30));
        cardTabFour.setBackground(ResourceHelper.getDrawable(this,R.drawable.background_newlightgray_corner30));

        cardTabTwo.setCardElevation(0f);
        cardTabThree.setCardElevation(0f);
        cardTabFour.setCardElevation(0f);

        selected.setBackground(ResourceHelper.getDrawable(this,R.drawable.background_green_corner30));
        selected.setCardElevation(0f);
    }
}
