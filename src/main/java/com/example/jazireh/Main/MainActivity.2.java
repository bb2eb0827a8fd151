package com.example.jazireh.Main;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

import app.adapters.UiHelper;

import app.listeners.BaseActivity;

import app.click.DialogItemAdapter;

import model.BackupFull;
import model.FoodItem;
import java.util.ArrayList;

import app.click.DialogActionListener;
import app.click.MainChildAdapter;
import app.database.AppDatabaseHelper;
import app.database.FoodDatabase;
import model.NutrientEntry;
import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Views and data are public fields so that the static helpers below can act on whichever instance
 * is passed to them.
 */
public class MainActivity extends BaseActivity {

//////////**Init**//////////

    //تاریخ
    public final PersianCalendar calendar = new PersianCalendar();

    public TextView chiNakhordehText;
    public RecyclerView chiKhordehRecycler;
    public TextView chiKhordehDateText;
    public LinearLayout chartRow, panelTodayIntake;
    public RelativeLayout relativePanel;
    public LinearLayout cardLayout, progressLayout;
    public TextView goalText;

    public WaveLoadingView calorieWave;
    public WaveLoadingView secondWaveView;
    public LinearLayout footerLayout;
    public CardView cardView;
    public ArcProgress arcProgress;
    public TextView dateText;
    public TextView page2SportText;
    public TextView emptyGoalText, positiveLabel;
    public LinearLayout goalContainer;

    public ImageView bannerImage, iconImage, centerIcon;

    // Data Classes
    public final ArrayList<BackupFull> filteredEntries;
    public ArrayList<BackupFull> entries = new ArrayList<>();
    public ArrayList<String> historyEntries;
    public int dateIndex;

    /**
     * Builds and shows a dialog comparing consumed against allowed grams for one nutrient. For
     * some nutrient types it also lists foods with their per-item amount of that nutrient.
     */
    public static void showConsumptionDialog(MainActivity mainActivity, float dailyAllowedIntake, float dailyConsumed, String nutrientType) {

        /////////** Create Dialog**//////////
        Dialog dialog = new Dialog(mainActivity);
        // Must come before setupDialog; Android rejects window feature requests once content has
        // been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        UiHelper.setupDialog(dialog, R.layout.dialog_main_click_mavad, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent);
        // These lookups depend on setupDialog having set the layout first; before that they return
        // null.
        TextView txtDialogMavadMaghziTitle = dialog.findViewById(R.id.txt_dialog_main_0);
        TextView txtDialogMavadMaghziText = dialog.findViewById(R.id.txt_dialog_main_1);
        TextView txtDialogMavadMaghziMessageEnd = dialog.findViewById(R.id.txt_dialog_main_2);
        RecyclerView recyclerviewMainDialogMavadMaghzi = dialog.findViewById(R.id.recyclerview_main);
        ImageView imgDialogMavadMaghziClose = dialog.findViewById(R.id.img_dialog_main);

        /////////**   Dialog show**//////////

        float remainingIntake = dailyAllowedIntake - dailyConsumed;

        // Exactly one branch runs. Under the limit keeps the closing message and food list
        // visible; over the limit or an exact float match hides both. For example, 50 allowed and
        // 30 consumed reports 20 remaining.
        if (dailyAllowedIntake > dailyConsumed) {
            txtDialogMavadMaghziText.setText("میزان مجاز مصرف روزانه " + nutrientType + " برای شما مقدار  " + roundToOneDecimal(dailyAllowedIntake)
                    + "  گرم میباشد و از این مقدار تا اکنون مقدار  " + roundToOneDecimal(dailyConsumed)
                    + "  گرم مصرف کرده اید و مقدار  " + roundToOneDecimal(remainingIntake)
                    + "  گرم مجاز به استفاده هستید .");
        } else if (dailyConsumed > dailyAllowedIntake) {
            txtDialogMavadMaghziText.setText("میزان مجاز مصرف روزانه " + nutrientType + " برای شما مقدار  " + roundToOneDecimal(dailyAllowedIntake)
                    + "  گرم میباشد و از این مقدار تا اکنون شما بیشتر و مقدار  "
                    + roundToOneDecimal(dailyConsumed)
                    + "  گرم مصرف کرده اید لطفا برای حفظ سلامتی  بیشتر مصرف نکنید ");
            txtDialogMavadMaghziMessageEnd.setVisibility(View.GONE);
            recyclerviewMainDialogMavadMaghzi.setVisibility(View.GONE);
        } else {
            txtDialogMavadMaghziText.setText("میزان مجاز مصرف روزانه " + nutrientType + " برای شما مقدار  " + roundToOneDecimal(dailyAllowedIntake)
                    + "  گرم میباشد و شما امروز این مقدار را مصرف کرده اید لطفا بیشتر از حد تعیین شده مصرف نکنید");
            txtDialogMavadMaghziMessageEnd.setVisibility(View.GONE);
            recyclerviewMainDialogMavadMaghzi.setVisibility(View.GONE);
        }
        txtDialogMavadMaghziTitle.setText(nutrientType);

        imgDialogMavadMaghziClose.setOnClickListener(new DialogActionListener(
                mainActivity, dialog, 8));

        ////  RecyclerView  ////

        ArrayList<NutrientEntry> nutrientList = new ArrayList<>();
        ArrayList<FoodItem> foodList = new ArrayList<>();
        FoodDatabase dbHelper = new FoodDatabase(mainActivity, 0);
        foodList.clear();
        foodList = dbHelper.getAllFoods();

        // A String switch throws NullPointerException on a null nutrientType. A type not listed
        // here leaves the closing message and list as the layout defines them.
        switch (nutrientType) {
            case "پروتئین":
                ArrayList<Integer> proteinIds = new ArrayList<>();
                proteinIds.add(494);
                proteinIds.add(493);
                proteinIds.add(1785);
                proteinIds.add(396);
                proteinIds.add(450);
                proteinIds.add(1362);
                proteinIds.add(1190);
                proteinIds.add(1801);
                for (int i = 0; i < proteinIds.size(); i++) {
                    NutrientEntry entry = new NutrientEntry();
                    // If no food has this id, index stays 0 and the first food in the list is
                    // shown instead. If several foods share the id, the last one wins. An empty
                    // food list makes the get below throw IndexOutOfBoundsException.
                    int index = 0;
                    for (int j = 0; j < foodList.size(); j++) {
                        if (foodList.get(j).id == proteinIds.get(i)) {
                            index = j;
                        }
                    }
                    FoodItem foodItem = foodList.get(index);
                    entry.name = foodItem.name;
                    // trim drops surrounding spaces before parsing. A non-numeric value throws
                    // NumberFormatException and the dialog is never shown.
                    entry.amount = Float.parseFloat(foodItem.protein.trim());
                    nutrientList.add(entry);
                }

                LinearLayoutManager llmpro = new LinearLayoutManager(mainActivity);
                recyclerviewMainDialogMavadMaghzi.setLayoutManager(llmpro);

                // Create and set the adapter
                DialogItemAdapter adapterpro = new DialogItemAdapter(mainActivity, nutrientList, 100.0F);
                recyclerviewMainDialogMavadMaghzi.setAdapter(adapterpro);
                break;
            case "کربوهیدرات":
                ArrayList<Integer> carboIds = new ArrayList<>();
                carboIds.add(230);
                carboIds.add(1200);
                carboIds.add(91);
                carboIds.add(1216);
                carboIds.add(711);
                carboIds.add(1199);
                carboIds.add(328);
                carboIds.add(815);
                carboIds.add(709);
                carboIds.add(653);
                for (int i = 0; i < carboIds.size(); i++) {
                    NutrientEntry entry = new NutrientEntry();
                    int index = 0;
                    for (int j = 0; j < foodList.size(); j++) {
                        if (foodList.get(j).id == carboIds.get(i)) {
                            index = j;
                        }
                    }
                    FoodItem foodItem = foodList.get(index);
                    entry.name = foodItem.name;
                    entry.amount = Float.parseFloat(foodItem.carbohydrate.trim());
                    nutrientList.add(entry);
                }

                LinearLayoutManager llmcarbo = new LinearLayoutManager(mainActivity);
                recyclerviewMainDialogMavadMaghzi.setLayoutManager(llmcarbo);

                // Create and set the adapter
                DialogItemAdapter adaptercarbo = new DialogItemAdapter(mainActivity, nutrientList, 100.0F);
                recyclerviewMainDialogMavadMaghzi.setAdapter(adaptercarbo);
                break;
            case "فیبر":
                ArrayList<Integer> fatIds = new ArrayList<>();
                fatIds.add(654);
                fatIds.add(514);
                fatIds.add(631);
                fatIds.add(382);
                fatIds.add(349);
                fatIds.add(1216);
                fatIds.add(711);
                for (int i = 0; i < fatIds.size(); i++) {
                    NutrientEntry entry = new NutrientEntry();
                    int index = 0;
                    for (int j = 0; j < foodList.size(); j++) {
                        if (foodList.get(j).id == fatIds.get(i)) {
                            index = j;
                        }
                    }
                    FoodItem foodItem = foodList.get(index);
                    entry.name = foodItem.name;
                    entry.amount = Float.parseFloat(foodItem.fat.trim());
                    nutrientList.add(entry);
                }

                LinearLayoutManager llmfat = new LinearLayoutManager(mainActivity);
                recyclerviewMainDialogMavadMaghzi.setLayoutManager(llmfat);

                // Create and set the adapter
                DialogItemAdapter adapterfat = new DialogItemAdapter(mainActivity, nutrientList, 100.0F);
                recyclerviewMainDialogMavadMaghzi.setAdapter(adapterfat);
                break;
            // This red warning replaces the closing message. It is only visible on the under-limit
            // path, because the other two paths already hid that view.
            case "شکر":
                txtDialogMavadMaghziMessageEnd.setText("سعی کنید از مقدار تعیین شده بیشتر مصرف نکنید .");
                txtDialogMavadMaghziMessageEnd.setTextColor(mainActivity.getResources().getColor(R.color.red_400));
                recyclerviewMainDialogMavadMaghzi.setVisibility(View.GONE);
                break;
            case "نمک":
                txtDialogMavadMaghziMessageEnd.setText("سعی کنید از مقدار تعیین شده بیشتر مصرف نکنید .");
                txtDialogMavadMaghziMessageEnd.setTextColor(mainActivity.getResources().getColor(R.color.red_400));
                recyclerviewMainDialogMavadMaghzi.setVisibility(View.GONE);
                break;
            case "چربی":
                txtDialogMavadMaghziMessageEnd.setText("سعی کنید از مقدار تعیین شده بیشتر مصرف نکنید .");
                txtDialogMavadMaghziMessageEnd.setTextColor(mainActivity.getResources().getColor(R.color.red_400));
                recyclerviewMainDialogMavadMaghzi.setVisibility(View.GONE);
                break;
        }
        dialog.show();
    }
    /**
     * Refills filteredEntries from entries and rebinds the list. Mode 0 keeps entries with a
     * positive balance and mode 1 keeps those with a negative balance. Entries with a zero balance
     * are never shown. Any other mode leaves the list as it was but still rebinds it.
     */
    public static void updateList(MainActivity mainActivity, int mode) {
        mainActivity.chartRow.setVisibility(View.VISIBLE);
        // This is the same list object as the field, so it is cleared and refilled in place. The
        // adapter below receives this same object, so later changes to filteredEntries also change
        // the adapter's data.
        ArrayList<BackupFull> filtered = mainActivity.filteredEntries;

        if (mode == 0) {
            filtered.clear();
            for (int i = 0; i < mainActivity.entries.size(); i++) {
                if (mainActivity.entries.get(i).balance > 0) {
                    filtered.add(mainActivity.entries.get(i));
                }
            }
            if (filtered.size() == 0) {
                mainActivity.chiKhordehRecycler.setVisibility(View.GONE);
                mainActivity.positiveLabel.setVisibility(View.GONE);
                mainActivity.chiNakhordehText.setVisibility(View.VISIBLE);
                mainActivity.chiNakhordehText.setText("هیچ مقداری ثبت نکرده اید !");
            } else {
                mainActivity.positiveLabel.setVisibility(View.VISIBLE);
                mainActivity.chiKhordehRecycler.setVisibility(View.VISIBLE);
                mainActivity.chiNakhordehText.setVisibility(View.GONE);
            }
        } else if (mode == 1) {
            filtered.clear();
            // positiveLabel only appears in mode 0 when at least one entry is listed.
            mainActivity.positiveLabel.setVisibility(View.GONE);
            for (int i = 0; i < mainActivity.entries.size(); i++) {
                if (mainActivity.entries.get(i).balance < 0) {
                    filtered.add(mainActivity.entries.get(i));
                }
            }
            if (filtered.size() == 0) {
                mainActivity.chiKhordehRecycler.setVisibility(View.GONE);
                mainActivity.chiNakhordehText.setVisibility(View.VISIBLE);
                mainActivity.chiNakhordehText.setText("هیچ فعالیتی ثبت نکرده اید !");
            } else {
                mainActivity.chiKhordehRecycler.setVisibility(View.VISIBLE);
                mainActivity.chiNakhordehText.setVisibility(View.GONE);
            }
        }
        // Fewer than 5 dates causes a replacement list to be fetched. The old list is cleared
        // first, so any other holder of that object also sees it emptied.
        if (mainActivity.historyEntries.size() < 5) {
            mainActivity.historyEntries.clear();
            mainActivity.historyEntries = getRecentDates();
        }
        // dateIndex must be within historyEntries, or get throws IndexOutOfBoundsException. A date
        // equal to today's short Shamsi date is shown as "امروز".
        if (mainActivity.historyEntries.get(mainActivity.dateIndex).equals(mainActivity.calendar.getCurrentShamsiShort()))
            mainActivity.chiKhordehDateText.setText("امروز");
        else
            mainActivity.chiKhordehDateText.setText(mainActivity.historyEntries.get(mainActivity.dateIndex));

        // A new layout manager and adapter are created on every call, so the scroll position
        // starts from the top again.
        mainActivity.chiKhordehRecycler.setLayoutManager(new LinearLayoutManager(mainActivity, RecyclerView.VERTICAL, false));
        MainChildAdapter adapter = new MainChildAdapter();
        adapter.context = mainActivity;
        adapter.databaseHelper = new AppDatabaseHelper(mainActivity, 0);
        adapter.dataList = filtered;
        adapter.type = mode;
        mainActivity.chiKhordehRecycler.setAdapter(adapter);
    }

    /**
     * On Android 10 (API 29) and above, ACTIVITY_RECOGNITION must be granted at runtime. If it is
     * missing, only the request is made, and the step action does not run in this call. Its result
     * comes back through onRequestPermissionsResult with request code 250. An unrecognised type
     * does nothing.
     */
    public static void startStepSensing(MainActivity mainActivity, String type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mainActivity.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                mainActivity.requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 250);
            } else {
                if (type.equals("stepCount")) {
                    mainActivity.showStepCounterDialog();
                } else if (type.equals("stepDetector")) {
                    mainActivity.enableStepDetector();
                }
            }
        } else {
            if (type.equals("stepCount")) {
                mainActivity.showStepCounterDialog();
            } else if (type.equals("stepDetector")) {
                mainActivity.enableStepDetector();
            }
        }
    }

    /**
     * Configures only calorieWave; secondWaveView is left untouched.
     */
    public static void setupWaveView(MainActivity mainActivity, int progress, String text, int colorPrimary) {
        mainActivity.calorieWave.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
        mainActivity.calorieWave.setProgressValue(progress);
        mainActivity.calorieWave.setBorderWidth(10);
        mainActivity.calorieWave.setAmplitudeRatio(60);
        mainActivity.calorieWave.setTopTitleStrokeWidth(3);
        mainActivity.calorieWave.setBottomTitleColor(Color.BLACK);
        mainActivity.calorieWave.setBottomTitleSize(12);
        mainActivity.calorieWave.setBottomTitle(text);
        mainActivity.calorieWave.setCenterTitle("");
        mainActivity.calorieWave.setWaveColor(colorPrimary);
        mainActivity.calorieWave.setAnimDuration(10000);
        // each of these only acts when the view's animator set exists
        mainActivity.calorieWave.pauseAnimation();
        mainActivity.calorieWave.resumeAnimation();
        mainActivity.calorieWave.cancelAnimation();
        // Because start comes last, the sequence always ends with the animation running from the
        // new settings.
        mainActivity.calorieWave.startAnimation();
    }

    /**
     * The goal text is set even when exerciseCount is 0 or negative, but then it stays hidden and
     * emptyGoalText is shown instead.
     */
    public static void updateProgress(MainActivity mainActivity, int percentage, String gregorianDate, String ghazaDate, int exerciseCount) {
        mainActivity.arcProgress.setProgress(percentage);
        mainActivity.page2SportText.setText(ghazaDate);
        mainActivity.dateText.setText(gregorianDate);
        mainActivity.goalText.setText("هدف ورزشی : " + exerciseCount + " کالری");
        if (exerciseCount > 0) {
            mainActivity.goalContainer.setVisibility(View.VISIBLE);
            mainActivity.emptyGoalText.setVisibility(View.GONE);
        } else {
            mainActivity.goalContainer.setVisibility(View.GONE);
            mainActivity.emptyGoalText.setVisibility(View.VISIBLE);
        }
    }

}
