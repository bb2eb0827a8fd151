/*
 * Handles clicks on the main screen by an integer action code fixed at construction, and every
 * branch works on the MainActivity passed in. Simple codes start another screen, open the drawer,
 * show a dialog or call the market helper. The water codes read the day's glass count, write it
 * through the activity's CalorieDbHelper and redraw the wave. The date codes move dateIndex
 * through historyEntries and set the shared static currentDate, then refresh water, daily goal and
 * stats. Any code without its own case falls to the sale-offer branch.
 */
package app.click;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Food.Food;
import com.example.jazireh.ValviRen.ValviRenActivity;
import com.example.jazireh.ValviRen.ValvirenService;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.Main.Library;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Mavad_madani;
import com.example.jazireh.R;
import com.example.jazireh.Reports.Reports;
import com.example.jazireh.WorkOut.Workout;
import com.example.jazireh.login.Learning;

import app.database.CalorieDbHelper;
import model.UserProfile;
import model.WaterRecord;
import model.WeightRecord;

import java.util.ArrayList;

/**
 * One instance is created per view and code; its only fields are the final code and activity, so
 * every effect lands in fields of the activity.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values 0 to 28 have their own cases and any other
     * value runs the default sale-offer branch.
     */
    public final int action;
    /**
     * Activity whose views, database helpers and fields each branch reads and changes.
     */
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Loop counter used only by the log dump of water rows after a fresh insert.
        int i = 0;
        final MainActivity mainActivity = this.activity;
        switch (this.action) {
            // Cases 0 to 3 first close the quick-access panel (8 is View.GONE), clear isLoading,
            // reset the add button icon and refresh today's data, then start the chosen screen.
            case 0:
                mainActivity.quickAccessLayout.setVisibility(8);
                mainActivity.isLoading = false;
                mainActivity.addButton.setImageResource(R.drawable.plus);
                MainActivity.refreshToday(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) Type_Hadaf.class));
                return;
            case 1:
                mainActivity.quickAccessLayout.setVisibility(8);
                mainActivity.isLoading = false;
                mainActivity.addButton.setImageResource(R.drawable.plus);
                MainActivity.refreshToday(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) Library.class));
                return;
            case 2:
                mainActivity.quickAccessLayout.setVisibility(8);
                mainActivity.isLoading = false;
                mainActivity.addButton.setImageResource(R.drawable.plus);
                MainActivity.refreshToday(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) Bardari_SafeAsli.class));
                return;
            case 3:
                mainActivity.quickAccessLayout.setVisibility(8);
                mainActivity.isLoading = false;
                mainActivity.addButton.setImageResource(R.drawable.plus);
                MainActivity.refreshToday(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) Reports.class));
                return;
            // Adds one glass for currentDate. The pulse plays on every tap, but the count only
            // grows while it is below 32; at 32 nothing is written or redrawn.
            case 4:
                MainActivity plusInstance = MainActivity.instance;
                YoYo.with(Techniques.Pulse).duration(500L).repeat(1).playOn(mainActivity.findViewById(R.id.cv_main_waterPluse));
                mainActivity.currentIndex = 0;
                // The stored count from sumTodayWeight seeds currentIndex, e.g. 5 becomes 6 below.
                int waterCount = mainActivity.sumTodayWeight();
                mainActivity.currentIndex = waterCount;
                if (waterCount < 32) {
                    mainActivity.currentIndex = waterCount + 1;
                    new ArrayList<>();
                    CalorieDbHelper calorieDbHelper = mainActivity.firstListener;
                    int userId = mainActivity.categoryId;
                    String date = MainActivity.currentDate;
                    ArrayList todayWater = calorieDbHelper.getWaterByDate(userId, date);
                    // When rows exist for this user and date, only the first row's value is
                    // overwritten with the new count; otherwise a new row is inserted.
                    if (todayWater.size() > 0) {
                        mainActivity.firstListener.updateWater(((WaterRecord) todayWater.get(0)).id, mainActivity.currentIndex);
                    } else {
                        SQLiteOpenHelper helper = mainActivity.firstListener;
                        int newValue = mainActivity.currentIndex;
                        int insertUserId = mainActivity.categoryId;
                        String insertDate = MainActivity.currentDate;
                        String time = MainActivity.getTime();
                        // New row carrying the user, the selected date, the current time and the
                        // new count.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("userId", Integer.valueOf(insertUserId));
                        contentValues.put("date", insertDate);
                        contentValues.put("time", time);
                        contentValues.put("value", Integer.valueOf(newValue));
                        helper.getWritableDatabase().insert("table_water", null, contentValues);
                        // After an insert, the cached waterRecords list is replaced from the
                        // database and each row is logged; the update branch leaves the cache as
                        // it was.
                        mainActivity.waterRecords.clear();
                        mainActivity.waterRecords = mainActivity.firstListener.getWaterByUser(mainActivity.categoryId);
                        while (i < mainActivity.waterRecords.size()) {
                            StringBuilder sb = new StringBuilder("id ");
                            sb.append(((WaterRecord) mainActivity.waterRecords.get(i)).id);
                            sb.append("val ");
                            sb.append(((WaterRecord) mainActivity.waterRecords.get(i)).value);
                            sb.append("date ");
                            sb.append(((WaterRecord) mainActivity.waterRecords.get(i)).date);
                            sb.append("time ");
                            sb.append(((WaterRecord) mainActivity.waterRecords.get(i)).time);
                            Log.i("robin", sb.toString());
                            i++;
                        }
                    }
                    // Wave percent is the count times 6.25, truncated: 6 glasses give 37.5, drawn
                    // as 37, and 16 glasses give 100.
                    int progressCount = mainActivity.currentIndex;
                    // each glass fills 6.25 percent of the wave
                    mainActivity.setWaveProgress((int) (progressCount * 6.25d), MainActivity.getWaterAmountLabel(progressCount));
                    return;
                }
                return;
            // Removes one glass for currentDate, but only when the count is above zero and a
            // stored row exists for that date; otherwise currentIndex just mirrors the count and
            // the wave is not redrawn.
            case 5:
                MainActivity minusInstance = MainActivity.instance;
                YoYo.with(Techniques.Pulse).duration(500L).repeat(1).playOn(mainActivity.findViewById(R.id.cv_main_waterNegetive));
                int currentWater = mainActivity.sumTodayWeight();
                mainActivity.currentIndex = currentWater;
                if (currentWater > 0) {
                    new ArrayList<>();
                    CalorieDbHelper waterHelper = mainActivity.firstListener;
                    int minusUserId = mainActivity.categoryId;
                    String minusDate = MainActivity.currentDate;
                    ArrayList minusTodayWater = waterHelper.getWaterByDate(minusUserId, minusDate);
                    if (minusTodayWater.size() > 0) {
                        // The decrement comes before the update so the database and the wave both
                        // get the lowered count, e.g. 3 becomes 2 and the wave 12.
                        int decreased = mainActivity.currentIndex - 1;
                        mainActivity.currentIndex = decreased;
                        mainActivity.firstListener.updateWater(((WaterRecord) minusTodayWater.get(0)).id, mainActivity.currentIndex);
                        int minusProgress = mainActivity.currentIndex;
                        mainActivity.setWaveProgress((int) (minusProgress * 6.25d), MainActivity.getWaterAmountLabel(minusProgress));
                        return;
                    }
                    return;
                }
                return;
            case 6:
                DrawerLayout drawerLayout = mainActivity.drawerLayout;
                // 5 is Gravity.RIGHT, so the drawer attached to that edge opens.
                drawerLayout.openDrawer(5);
                return;
            case 7:
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) Workout.class));
                return;
            case 8:
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) Food.class));
                return;
            case 9:
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) ValviRenActivity.class));
                return;
            case 10:
                // Same Reports screen as case 3, but tagged with a where extra of main and without
                // closing the quick-access panel.
                Intent intent = new Intent(mainActivity, (Class<?>) Reports.class);
                intent.putExtra("where", "main");
                mainActivity.startActivity(intent);
                return;
            // Steps dateIndex down by one and never below 0; the reset in case 13 pairs index 0
            // with today.
            case 11:
                int previousIndex = mainActivity.dateIndex;
                if (previousIndex > 0) {
                    // A list shorter than 5 is rebuilt from getRecentDates before indexing, so the
                    // lookup below has entries to read.
                    if (mainActivity.historyEntries.size() < 5) {
                        mainActivity.historyEntries.clear();
                        mainActivity.historyEntries = MainActivity.getRecentDates();
                    }
                    int newIndex = previousIndex - 1;
                    mainActivity.dateIndex = newIndex;
                    // The chosen entry becomes the static currentDate. The water cases write under
                    // it, and it is passed to postUpdate and updateDailyGoal.
                    String selectedDate = mainActivity.historyEntries.get(newIndex);
                    MainActivity.currentDate = selectedDate;
                    // A date matching today's short Shamsi date shows the today label in grey with
                    // content visible; any other date shows the date itself in red with content
                    // hidden.
                    if (selectedDate.equals(mainActivity.calendar.getCurrentShamsiShort())) {
                        mainActivity.dateLabel.setText("امروز");
                        mainActivity.dateLabel.setTextColor(mainActivity.getResources().getColor(R.color.grey_500));
                        mainActivity.setContentVisibility("show");
                    } else {
                        mainActivity.dateLabel.setText(mainActivity.historyEntries.get(mainActivity.dateIndex));
                        mainActivity.dateLabel.setTextColor(mainActivity.getResources().getColor(R.color.red_500));
                        mainActivity.setContentVisibility("hide");
                    }
                    // Everything shown is refreshed: the water count and wave, postUpdate for the
                    // user and date, the goal from readCurrentWeight and the profile fields, then
                    // the stats.
                    int previousWater = mainActivity.sumTodayWeight();
                    mainActivity.currentIndex = previousWater;
                    mainActivity.setWaveProgress((int) (previousWater * 6.25d), MainActivity.getWaterAmountLabel(previousWater));
                    mainActivity.postUpdate(mainActivity.categoryId, MainActivity.currentDate);
                    float previousTarget = mainActivity.readCurrentWeight();
                    UserProfile previousProfile = mainActivity.currentUser;
                    mainActivity.updateDailyGoal(previousTarget, previousProfile.age, previousProfile.jensiyat, previousProfile.height, previousProfile.activity, previousProfile, mainActivity.chartRenderer, mainActivity, "main", MainActivity.currentDate);
                    mainActivity.updateStats();
                    return;
                }
                return;
            case 12:
                // Steps dateIndex up by one and never past 9, so the reachable range is 0 to 9;
                // content is hidden whatever date is reached.
                if (mainActivity.dateIndex < 9) {
                    if (mainActivity.historyEntries.size() < 5) {
                        mainActivity.historyEntries.clear();
                        mainActivity.historyEntries = MainActivity.getRecentDates();
                    }
                    int nextIndex = mainActivity.dateIndex + 1;
                    mainActivity.dateIndex = nextIndex;
                    mainActivity.setContentVisibility("hide");
                    // Reaching today's date makes sure a weight row exists for today. A first row
                    // whose weight is 0 is filled with the profile weight and flag 1. A missing
                    // row is inserted with the profile weight, zero body measurements and
                    // autoAdded 1, and is also kept as the activity's weightRecord.
                    if (mainActivity.historyEntries.get(nextIndex).equals(mainActivity.calendar.getCurrentShamsiShort())) {
                        new ArrayList<>();
                        ArrayList weightsByDay = mainActivity.dbHelper.getWeightsByDay(mainActivity.currentUser.id, mainActivity.calendar.getCurrentShamsiShort());
                        if (weightsByDay.size() > 0) {
                            if (((WeightRecord) weightsByDay.get(0)).weight == 0.0f) {
                                mainActivity.dbHelper.updateWeightAddedFlag(mainActivity.currentUser.weight, ((WeightRecord) weightsByDay.get(0)).id, 1);
                            }
                        } else {
                            WeightRecord createdRecord = new WeightRecord();
                            mainActivity.weightRecord = createdRecord;
                            createdRecord.userId = mainActivity.currentUser.id;
                            createdRecord.time = MainActivity.getTime();
                            mainActivity.weightRecord.date = mainActivity.calendar.getCurrentShamsiShort();
                            WeightRecord savedRecord = mainActivity.weightRecord;
                            savedRecord.weight = mainActivity.currentUser.weight;
                            savedRecord.stomach = 0.0f;
                            savedRecord.leg = 0.0f;
                            savedRecord.butt = 0.0f;
                            savedRecord.chest = 0.0f;
                            savedRecord.arm = 0.0f;
                            savedRecord.autoAdded = 1;
                            mainActivity.dbHelper.insertWeight(savedRecord);
                        }
                        weightsByDay.clear();
                        mainActivity.dateLabel.setText("امروز");
                        mainActivity.dateLabel.setTextColor(mainActivity.getResources().getColor(R.color.grey_500));
                    } else {
                        mainActivity.dateLabel.setText(mainActivity.historyEntries.get(mainActivity.dateIndex));
                        mainActivity.dateLabel.setTextColor(mainActivity.getResources().getColor(R.color.red_500));
                    }
                    // Unlike the backward step, postUpdate here runs before the water count is
                    // read.
                    String nextDate = mainActivity.historyEntries.get(mainActivity.dateIndex);
                    MainActivity.currentDate = nextDate;
                    mainActivity.postUpdate(mainActivity.categoryId, nextDate);
                    int nextWater = mainActivity.sumTodayWeight();
                    mainActivity.currentIndex = nextWater;
                    mainActivity.setWaveProgress((int) (nextWater * 6.25d), MainActivity.getWaterAmountLabel(nextWater));
                    float nextTarget = mainActivity.readCurrentWeight();
                    UserProfile nextProfile = mainActivity.currentUser;
                    mainActivity.updateDailyGoal(nextTarget, nextProfile.age, nextProfile.jensiyat, nextProfile.height, nextProfile.activity, nextProfile, mainActivity.chartRenderer, mainActivity, "main", MainActivity.currentDate);
                    mainActivity.updateStats();
                    return;
                }
                return;
            case 13:
                // Jumps straight back to today from any index, skipping the history lookup and the
                // weight-row check of case 12.
                mainActivity.dateIndex = 0;
                mainActivity.dateLabel.setText("امروز");
                mainActivity.dateLabel.setTextColor(mainActivity.getResources().getColor(R.color.grey_500));
                String today = mainActivity.calendar.getCurrentShamsiShort();
                MainActivity.currentDate = today;
                mainActivity.postUpdate(mainActivity.categoryId, today);
                int todayWaterCount = mainActivity.sumTodayWeight();
                mainActivity.currentIndex = todayWaterCount;
                mainActivity.setWaveProgress((int) (todayWaterCount * 6.25d), MainActivity.getWaterAmountLabel(todayWaterCount));
                float todayTarget = mainActivity.readCurrentWeight();
                UserProfile todayProfile = mainActivity.currentUser;
                mainActivity.updateDailyGoal(todayTarget, todayProfile.age, todayProfile.jensiyat, todayProfile.height, todayProfile.activity, todayProfile, mainActivity.chartRenderer, mainActivity, "main", MainActivity.currentDate);
                mainActivity.updateStats();
                mainActivity.setContentVisibility("show");
                return;
            case 14:
                // Cases 14 to 16 open the same consumption dialog with the profile target, the
                // matching intake field of the activity and a label text.
                MainActivity.showConsumptionDialog(mainActivity, mainActivity.currentUser.carb, mainActivity.carbIntake, "کربوهیدرات");
                return;
            case 15:
                MainActivity.showConsumptionDialog(mainActivity, mainActivity.currentUser.protein, mainActivity.proteinIntake, "پروتئین");
                return;
            case 16:
                MainActivity.showConsumptionDialog(mainActivity, mainActivity.currentUser.fat, mainActivity.fatIntake, "چربی");
                return;
            case 17:
                // Codes 17, 18 and 23 open the edit dialog in modes 0, 1 and 2; codes 19 and 21
                // call updateList with 1 and 0.
                MainActivity.showEditDialog(mainActivity, 0);
                return;
            case 18:
                MainActivity.showEditDialog(mainActivity, 1);
                return;
            case 19:
                MainActivity.updateList(mainActivity, 1);
                return;
            case 20:
                // isReady marks the step counter as running. A tap while it runs turns it off and
                // stops ValvirenService; otherwise a chooser dialog is shown and starting is left
                // to its listeners.
                if (mainActivity.isReady) {
                    mainActivity.stepSwitch.setChecked(false);
                    mainActivity.stepStatusText.setText("غیرفعال");
                    mainActivity.stepStatusText.setTextColor(mainActivity.getResources().getColor(R.color.grey_500));
                    mainActivity.isReady = false;
                    mainActivity.stopService(new Intent(mainActivity, (Class<?>) ValvirenService.class));
                    new CustomToast(mainActivity, "گام شمار غیرفعال شد !", "acc");
                    return;
                }
                // Dialog without a title bar (feature 1), sized to wrap its content (-2) on a
                // transparent background.
                Dialog dialog = new Dialog(mainActivity);
                dialog.requestWindowFeature(1);
                Window window = dialog.getWindow();
                dialog.setContentView(R.layout.dialog_valviren_choosetype);
                dialog.setCancelable(true);
                window.setLayout(-2, -2);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                final RelativeLayout stepCountRow = (RelativeLayout) dialog.findViewById(R.id.ln_dialog_gham_StepCount);
                final RelativeLayout stepDetectorRow = (RelativeLayout) dialog.findViewById(R.id.ln_dialog_gham_stepDetector);
                final RelativeLayout accelerometerRow = (RelativeLayout) dialog.findViewById(R.id.ln_dialog_gham_shetab);
                final ImageView exampleImage1 = (ImageView) dialog.findViewById(R.id.img_dialog_gham_ex1);
                final ImageView exampleImage2 = (ImageView) dialog.findViewById(R.id.img_dialog_gham_ex2);
                final ImageView backImage = (ImageView) dialog.findViewById(R.id.img_dialog_gham_back);
                final TextView explainTitle = (TextView) dialog.findViewById(R.id.txt_dialog_gham_explain);
                final TextView explainText = (TextView) dialog.findViewById(R.id.txt_dialog_gham_explainTxt);
                final LinearLayout mainLayout = (LinearLayout) dialog.findViewById(R.id.ln_dialog_gham_main);
                // The three sensor rows pass the dialog to DialogActionListener codes 6, 7 and 10.
                // The two example images and the back image drive HintStateClickListener states 0,
                // 1 and 2 over the same back image, text and main layout.
                stepCountRow.setOnClickListener(new DialogActionListener(mainActivity, dialog, 6));
                stepDetectorRow.setOnClickListener(new DialogActionListener(mainActivity, dialog, 7));
                accelerometerRow.setOnClickListener(new DialogActionListener(mainActivity, dialog, 10));
                exampleImage1.setOnClickListener(new HintStateClickListener(mainActivity, backImage, explainText, mainLayout, 0));
                exampleImage2.setOnClickListener(new HintStateClickListener(mainActivity, backImage, explainText, mainLayout, 1));
                backImage.setOnClickListener(new HintStateClickListener(mainActivity, backImage, explainText, mainLayout, 2));
                dialog.show();
                return;
            case 21:
                MainActivity.updateList(mainActivity, 0);
                return;
            case 22:
                // Hides the chart row and reloads data for the history entry at dateIndex; no
                // rebuild happens first, so dateIndex must already be a valid position in
                // historyEntries.
                mainActivity.chartRow.setVisibility(8);
                String selectedDay = mainActivity.historyEntries.get(mainActivity.dateIndex);
                mainActivity.postUpdate(mainActivity.categoryId, selectedDay);
                return;
            case 23:
                MainActivity.showEditDialog(mainActivity, 2);
                return;
            case 24:
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) Mavad_madani.class));
                return;
            case 25:
                mainActivity.marketHelper.ertebat_ba_market();
                return;
            case 26:
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) Learning.class));
                return;
            case 27:
                mainActivity.marketHelper.ertebat_ba_market();
                // Contacts the market and then closes the notice; case 28 closes it after only
                // storing a reminder time.
                mainActivity.showNotice("close", "");
                return;
            case 28:
                // Mode 0 is private storage; rememberTime holds an epoch-millisecond deadline of
                // now plus 604800000 ms, which is 7 times 86400000.
                mainActivity.prefs = mainActivity.getSharedPreferences("update", 0);
                SharedPreferences.Editor editor = mainActivity.prefs.edit();
                // remind again in one week
                editor.putLong("rememberTime", System.currentTimeMillis() + 604800000);
                editor.apply();
                mainActivity.showNotice("close", "");
                return;
            default:
                // Reached by any code without its own case; acts only while saleImageClickable is
                // set, hiding the offer frame and sending the user to the market.
                if (mainActivity.saleImageClickable) {
                    mainActivity.saleOfferFrame.setVisibility(8);
                    mainActivity.marketHelper.intenttomarket();
                    return;
                }
                return;
        }
    }
}
