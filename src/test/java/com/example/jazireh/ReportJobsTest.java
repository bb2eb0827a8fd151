/*
 * Drives the report, weight-history, goal-history and pregnancy screens under Robolectric against
 * their local databases, then reads the numbers back out of their charts, lists and views. Each
 * test seeds rows through the database helpers, with food and exercise going through
 * CalorieDbHelper and blood-sugar, weight and goal rows through TrackerDbHelper with different
 * second arguments. It then launches the activity, drains the main looper so that posted chart
 * work has run, and asserts on the first data set of a chart. setUp fixes the time zone, creates
 * the one user whose id every seeded row carries, and sets the premium flag. The chartType
 * preferences choose between per-day averages and totals before launch.
 */
package com.example.jazireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.tordevik.handlers.TrackerDbHelper;

import com.example.jazireh.Class.DateConverter;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.Madaran.NemodarVazniBardari;
import com.example.jazireh.Reports.ReportDatabaseHadafWeightCalorie;
import com.example.jazireh.Reports.ReportOfWeight_Dorha;
import com.example.jazireh.Reports.Reports;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import model.GoalEntry;
import model.HadafItem;
import model.WeightRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs C13 (goal history), C14 (reports by month, week and day), C15 (weight and body-size chart), C16 (pregnancy
 * home) and C17 (pregnancy weight chart).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
    /**
     * Application context shared by the helpers, the database helpers and the preference reads.
     */
    private Context context;
    /**
     * Id of the user created in setUp, narrowed to int because the helpers take an int user id.
     */
    private int userId;
    /**
     * Today's Shamsi date in the same slash-separated form the seeded rows use, so rows dated
     * today fall on today's bar.
     */
    private String today;
    /**
     * Year part of today, used to date seeded rows inside the current year's pages.
     */
    private String year;

    @Before
    public void setUp() {
        // Day and week counts over a daylight-saving change would shift by an hour.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Robolectric gives each test a fresh application, so the databases and preferences start
        // empty here.
        context = RuntimeEnvironment.getApplication();
        // The profile's weight argument is 70f; the weight screen falls back to it once stored
        // weights are deleted.
        userId = (int) new DatabaseHelper(context, 1).insertUser("Sara", "09120000000", "", 1, 30, 70f, 165, 80, 95, 55, 30, 35, 0, 0, 2);
        // The period buttons are premium: a test's own purchase unlocks them.
        context.getSharedPreferences("buyInfo", Context.MODE_PRIVATE).edit().putBoolean("lock", true).commit();
        // Must run after the time zone is set so the date agrees with the Calendar arithmetic in
        // pregnancy().
        today = new PersianCalendar().getCurrentShamsiShort();
        // For example "1403/08/10" splits into "1403", "08" and "10"; only the first part is kept.
        year = today.split("/")[0];
    }

    /**
     * Stores one food row for the user on the given date. Only energy and protein vary; the other
     * nutrients are fixed or zero, so the charts under test see just these two.
     */
    private void eat(String date, float energy, float protein) {
        new CalorieDbHelper(context, 1).insertCalori("food", 1, 1, energy, protein, 10f, 2f, 5f, 3f, 1f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, userId, date, "10:00:00", "azad");
    }

    private Reports launch(String dataMode) {
        // The mode is written before the activity is built because the screen reads it while it is
        // set up; commit() makes the write synchronous.
        context.getSharedPreferences("chartType", Context.MODE_PRIVATE).edit().putString("data", dataMode).commit();
        // The "where" extra of "main" selects the food report layout rather than the diabetes one.
        Reports reports = Robolectric.buildActivity(Reports.class, new Intent(context, Reports.class).putExtra("where", "main")).setup().get();
        // Runs the work the activity posted during setup, such as drawing the default page, before
        // the test reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return reports;
    }

    /**
     * Returns the entries of a chart's first data set. It takes the Chart base type so the same
     * call reads both bar and line charts.
     */
    private static List<? extends Entry> bars(Chart chart) {
        return chart.getData().getDataSetByIndex(0).getValues();
    }

    @Test
    public void monthChartsShowTheDailyAverageOfTheMonth() {
        // Two rows on one day and one on the next: 1200 kcal over two days of the eighth month,
        // which the current half year's month page shows second.
        eat(year + "/08/10", 500f, 20f);
        // A second row on the same day must count once as a day, so the divisor stays 2 rather
        // than 3.
        eat(year + "/08/10", 300f, 10f);
        eat(year + "/08/11", 400f, 30f);
        Reports reports = launch("average");
        reports.cv_reports_month.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, reports.ln_reports_type_main.getVisibility());
        // Six bars means one bar per month of a half year, so index 1 is the eighth month.
        assertEquals(6, bars(reports.barChartGetCalory).size());
        // 500 + 300 + 400 = 1200 kcal divided by 2 days gives 600.
        assertEquals(600f, bars(reports.barChartGetCalory).get(1).getY(), 0.01f);
        // Protein 20 + 10 + 30 = 60 over the same 2 days gives 30.
        assertEquals(30f, bars(reports.barChartProtein).get(1).getY(), 0.01f);
    }

    @Test
    public void switchingToTotalsTurnsTheAveragesBackIntoSums() {
        eat(year + "/08/10", 500f, 20f);
        eat(year + "/08/11", 400f, 30f);
        Reports reports = launch("average");
        reports.cv_reports_month.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 500 + 400 = 900 kcal averaged over 2 days gives 450.
        assertEquals(450f, bars(reports.barChartGetCalory).get(1).getY(), 0.01f);
        // The data dialog: "total in the period" instead of the daily average.
        reports.fb_reports_data.performClick();
        // The data dialog uses the same view id as the chart-type dialog's option; here it selects
        // totals.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_report_khati).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click writes "max" into chartType, the same key launch() sets, so the choice
        // persists for later launches.
        assertEquals("max", context.getSharedPreferences("chartType", Context.MODE_PRIVATE).getString("data", ""));
        // Without averaging, the same month shows the full 900 kcal and 20 + 30 = 50 g protein.
        assertEquals(900f, bars(reports.barChartGetCalory).get(1).getY(), 0.01f);
        assertEquals(50f, bars(reports.barChartProtein).get(1).getY(), 0.01f);
    }

    @Test
    public void burnedEnergyIsChartedApartFromEatenEnergy() {
        eat(year + "/08/10", 500f, 20f);
        // An exercise row on the same day as the food row, burning 200 kcal.
        new CalorieDbHelper(context, 1).insertExercise("run", 1, 30f, 200f, userId, year + "/08/10", "11:00:00");
        Reports reports = launch("max");
        reports.cv_reports_month.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The "max" mode shows plain sums, so eaten energy stays at the single row's 500.
        assertEquals(500f, bars(reports.barChartGetCalory).get(1).getY(), 0.01f);
        assertEquals(200f, bars(reports.barChartBurnEnerfy).get(1).getY(), 0.01f);
        // This chart shows eaten minus burned: 500 − 200 = 300.
        assertEquals(300f, bars(reports.barChartBarayand).get(1).getY(), 0.01f);
    }

    @Test
    public void diabetesModeChartsBloodSugarAndInsulin() {
        eat(year + "/08/10", 500f, 20f);
        // Blood-sugar rows live in the TrackerDbHelper opened with 0 as its second argument.
        TrackerDbHelper tracker = new TrackerDbHelper(context, 0);
        // The three numbers after the user id are the blood sugar, the value charted in
        // barChartKoltahAsar and the value charted in barChartBolandAsar.
        tracker.insertTordevikValues("", userId, 120, 4, 10, year + "/08/10", "08:00:00");
        tracker.insertTordevikValues("", userId, 140, 6, 0, year + "/08/12", "08:00:00");
        context.getSharedPreferences("chartType", Context.MODE_PRIVATE).edit().putString("data", "average").commit();
        // The "tordevik" extra opens the diabetes layout instead of the food one, so this test
        // builds the activity itself rather than through launch().
        Reports reports = Robolectric.buildActivity(Reports.class, new Intent(context, Reports.class).putExtra("where", "tordevik")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, reports.ln_reports_tordevik.getVisibility());
        reports.cv_reports_month.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Blood sugar averages over its two days; the long insulin was taken on one of them.
        assertEquals(130f, bars(reports.barChartBloadSuger).get(1).getY(), 0.01f);
        // The second value, 4 and 6 on the two days, averages to 5.
        assertEquals(5f, bars(reports.barChartKoltahAsar).get(1).getY(), 0.01f);
        // The third value is 10 and then 0, yet the bar shows 10, so the zero day is left out of
        // that average.
        assertEquals(10f, bars(reports.barChartBolandAsar).get(1).getY(), 0.01f);
    }

    @Test
    public void weekPageShowsTheDailyAverageOfEachWeek() {
        // The screen is launched first because the week's day strings come from the running
        // activity.
        Reports reports = launch("average");
        // The first and the last day of this week's page (Saturday to Friday).
        eat((String) reports.weekDays.get(0), 700f, 25f);
        // weekDays holds seven dates, so index 6 is the last day of the page.
        eat((String) reports.weekDays.get(6), 100f, 5f);
        reports.cv_reports_week.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<? extends Entry> week = bars(reports.barChartGetCalory);
        // Four bars, one per week of the page.
        assertEquals(4, week.size());
        // The newest week is drawn last: 800 kcal over two days.
        assertEquals(400f, week.get(3).getY(), 0.01f);
        // The previous week has no rows, so its bar is zero rather than missing.
        assertEquals(0f, week.get(2).getY(), 0.01f);
        // Protein 25 + 5 = 30 over 2 days gives 15.
        assertEquals(15f, bars(reports.barChartProtein).get(3).getY(), 0.01f);
    }

    @Test
    public void dayPageShowsTodayAndListsItsFoods() {
        eat(today, 450f, 15f);
        Reports reports = launch("average");
        reports.cv_reports_day.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<? extends Entry> days = bars(reports.barChartGetCalory);
        // Six bars, one per day, with today last at index 5.
        assertEquals(6, days.size());
        assertEquals(450f, days.get(5).getY(), 0.01f);
        // Tapping today's bar lists the day's foods.
        reports.barChartGetCalory.highlightValue(new com.github.mikephil.charting.highlight.Highlight(5f, 450f, 0), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, reports.ln_report_getCaloryLog.getVisibility());
        // The one food row stored for today gives one list item.
        assertEquals(1, reports.rv_reports_GetCalory.getAdapter().getItemCount());
    }

    @Test
    public void lockedPeriodsOpenTheStoreInsteadOfAReport() {
        // Overrides the unlock from setUp so every period button stays locked.
        context.getSharedPreferences("buyInfo", Context.MODE_PRIVATE).edit().putBoolean("lock", false).commit();
        eat(year + "/08/10", 500f, 20f);
        Reports reports = launch("max");
        assertEquals(View.VISIBLE, reports.img_reports_lock.getVisibility());
        reports.cv_reports_month.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chart never receives data, so getData() is still null.
        assertEquals(null, reports.barChartGetCalory.getData());
        // The month button starts the purchase activity instead of filling the charts.
        assertEquals("com.example.jazireh.Myket.MyketBuy", shadowOf(reports).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chartTypeDialogSwitchesToLines() {
        eat(year + "/08/10", 500f, 20f);
        Reports reports = launch("max");
        reports.cv_reports_month.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reports.fb_reports_charts.performClick();
        // In the chart-type dialog this id stores "khati" under the "type" key.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_report_khati).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("khati", context.getSharedPreferences("chartType", Context.MODE_PRIVATE).getString("type", ""));
        assertEquals(View.VISIBLE, reports.caloryLineChart.getVisibility());
        assertEquals(View.GONE, reports.barChartGetCalory.getVisibility());
        // A single day's sum is 500 in either data mode, so index 1 of the line chart still reads
        // 500.
        assertEquals(500f, bars(reports.caloryLineChart).get(1).getY(), 0.01f);
    }

    @Test
    public void weightChartShowsStoredWeightsAndDeleteAllEmptiesIt() {
        // Weight rows live in the TrackerDbHelper opened with 2 as its second argument.
        TrackerDbHelper weights = new TrackerDbHelper(context, 2);
        weight(weights, 72f, year + "/01/05");
        weight(weights, 70f, year + "/02/05");
        ReportOfWeight_Dorha activity = Robolectric.buildActivity(ReportOfWeight_Dorha.class, new Intent(context, ReportOfWeight_Dorha.class).putExtra("type", "weight")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<? extends Entry> points = bars(activity.lineChart);
        assertEquals(2, points.size());
        // The two weights come out in date order: 72 in the first month, then 70 in the second.
        assertEquals(72f, points.get(0).getY(), 0.01f);
        assertEquals(70f, points.get(1).getY(), 0.01f);
        activity.deleteDataText.performClick();
        // Confirms deletion in the dialog that the delete text opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_hadaf_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored weights are gone: the chart shows only the profile's weight, which the
        // screen stores again when it finds no weight.
        points = bars(activity.lineChart);
        assertEquals(1, points.size());
        assertEquals(70f, points.get(0).getY(), 0.01f);
        // Counts the weight rows left in the table to confirm the profile weight was stored again
        // as exactly one row.
        android.database.Cursor rows = weights.getReadableDatabase().rawQuery("SELECT weight FROM weight_dorha WHERE user_id = ? AND weight > 0", new String[]{"" + userId});
        assertEquals(1, rows.getCount());
        rows.close();
    }

    @Test
    public void goalHistoryChartsTheWeightsSinceTheGoalStarted() {
        GoalEntry goal = new GoalEntry();
        goal.userId = userId;
        goal.startWeight = 72f;
        goal.targetWeight = 65f;
        goal.calorieChange = -500;
        goal.startDate = year + "/01/01";
        goal.endDate = "";
        goal.description = "";
        goal.startTime = "";
        goal.endTime = "";
        // The goal's type is the Persian word the goal screen matches for weight goals; the
        // pregnancy helper below uses another word.
        goal.type = "وزن";
        goal.active = 1;
        // Goal rows live in the TrackerDbHelper opened with 3 as its second argument.
        new TrackerDbHelper(context, 3).insertHadaf(goal);
        TrackerDbHelper weights = new TrackerDbHelper(context, 2);
        // Inserted out of date order on purpose, so the chart must sort by date and not by
        // insertion.
        weight(weights, 70f, year + "/02/05");
        weight(weights, 69f, year + "/01/20");
        ReportDatabaseHadafWeightCalorie activity = Robolectric.buildActivity(ReportDatabaseHadafWeightCalorie.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.hadafItems.size());
        HadafItem item = activity.hadafItems.get(0);
        // For this active goal the item's state is 1.
        assertEquals(1, item.state);
        // The start value first, then the weights in date order.
        assertEquals(java.util.Arrays.asList(72f, 69f, 70f), item.values);
        assertEquals(1, activity.hadafRecycler.getAdapter().getItemCount());
        // The reached-goals filter shows nothing for an active goal.
        activity.movafagLayout.performClick();
        assertEquals(View.VISIBLE, activity.notFoundText.getVisibility());
    }

    /**
     * Stores one weight row for the user at a fixed time, so only the value and date vary.
     */
    private void weight(TrackerDbHelper weights, float value, String date) {
        WeightRecord record = new WeightRecord();
        record.userId = userId;
        record.weight = value;
        record.date = date;
        record.time = "08:00:00";
        weights.insertWeight(record);
    }

    /** A pregnancy goal that started the given number of days ago, at midnight. */
    private void pregnancy(int daysAgo, float weightBefore) {
        Calendar start = Calendar.getInstance();
        // Calendar.add steps back across month and year ends, so any daysAgo gives a valid date.
        start.add(Calendar.DATE, -daysAgo);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        GoalEntry goal = new GoalEntry();
        goal.userId = userId;
        goal.startWeight = weightBefore;
        goal.createdAt = start.getTimeInMillis();
        // 280 days written as milliseconds; the L keeps the product in long, since 280 ×
        // 86,400,000 = 24,192,000,000 would overflow an int.
        goal.deadline = start.getTimeInMillis() + 280L * 24 * 60 * 60 * 1000;
        goal.type = "بارداری";
        goal.active = 1;
        // startDate is today even though createdAt lies in the past; the screens count the
        // pregnancy from createdAt.
        goal.startDate = today;
        goal.endDate = "";
        goal.description = "";
        goal.startTime = "";
        goal.endTime = "";
        goal.details = "";
        goal.extraInfo = "";
        goal.remark = "";
        new TrackerDbHelper(context, 3).insertHadaf(goal);
    }

    @Test
    public void lastPeriodDateStartsThePregnancyWithItsWeekAndDaysLeft() {
        // With no pregnancy goal stored, the screen opens on the date-entry layout.
        Bardari_SafeAsli activity = Robolectric.buildActivity(Bardari_SafeAsli.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.dateZayemanLayout.getVisibility());
        // The last period began 70 days ago: 10 weeks, 210 days left.
        Calendar period = Calendar.getInstance();
        period.add(Calendar.DATE, -70);
        DateConverter converter = new DateConverter();
        // Calendar.MONTH is zero-based, hence the +1 before converting to a Shamsi date.
        converter.gregorianToPersian(period.get(Calendar.YEAR), period.get(Calendar.MONTH) + 1, period.get(Calendar.DATE));
        // The year spinner holds year strings, so the index is looked up; the month and day
        // spinners start at 1, so their indexes are the value minus 1.
        activity.yearSpinner.setSelection(activity.yearList.indexOf("" + converter.getYear()));
        activity.monthSpinner.setSelection(converter.getMonth() - 1);
        activity.daySpinner.setSelection(converter.getDay() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("سن بارداری شما : 10 هفته", activity.ageText.getText().toString());
        activity.zayemanSabtText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.safeAsliLayout.getVisibility());
        assertEquals("10 هفته", activity.titleText.getText().toString());
        // 280 − 70 = 210 days left.
        assertEquals("210 روز مانده تا زایمان", activity.timerText.getText().toString());
        assertEquals("ساقه نخود", activity.janinShapeText.getText().toString());
        // Saving the date stores exactly one goal row.
        assertEquals(1, new TrackerDbHelper(context, 3).getHadafEntries(userId).size());
    }

    @Test
    public void pregnancyHomeShowsTheWeekOfTheStoredPregnancyAndSavesNotes() {
        pregnancy(45, 60f);
        Bardari_SafeAsli activity = Robolectric.buildActivity(Bardari_SafeAsli.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 45 days is 6 × 7 + 3, so 6 weeks and 3 days.
        assertEquals("6 هفته و 3 روز", activity.titleText.getText().toString());
        // 280 − 45 = 235 days left.
        assertEquals("235 روز مانده تا زایمان", activity.timerText.getText().toString());
        assertEquals("دانه انگور", activity.janinShapeText.getText().toString());
        activity.noteEdit.setText("ویتامین فراموش نشود");
        activity.noteSubmitLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.noteList.getAdapter().getItemCount());
        assertEquals("ویتامین فراموش نشود", ((model.BardariEntry) activity.allNotes.get(0)).note);
        // A saved note carries today's date.
        assertEquals(today, ((model.BardariEntry) activity.allNotes.get(0)).date);
    }

    @Test
    public void motherChartDrawsTheWeightOfTheWeekBetweenItsBounds() {
        // Today is day 70 of the pregnancy, 10 full weeks.
        pregnancy(70, 60f);
        WeightRecord record = new WeightRecord();
        record.userId = userId;
        record.weight = 63f;
        record.date = today;
        record.time = "08:00:00";
        new TrackerDbHelper(context, 2).insertWeight(record);
        NemodarVazniBardari activity = Robolectric.buildActivity(NemodarVazniBardari.class, new Intent(context, NemodarVazniBardari.class).putExtra("type", "مادر")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The single weight row falls in one week entry.
        assertEquals(1, activity.weekEntries.size());
        // Three data sets: the lower bound first, the mother's weights third, and another set
        // between them.
        assertEquals(3, activity.chart.getData().getDataSetCount());
        List<? extends Entry> lower = activity.chart.getData().getDataSetByIndex(0).getValues();
        // The lower bound starts at the 60 kg weight before pregnancy.
        assertEquals(60f, lower.get(0).getY(), 0.01f);
        List<? extends Entry> mother = activity.chart.getData().getDataSetByIndex(2).getValues();
        // The weight on day 70 is drawn at x 11, one more than its 10 full weeks.
        assertEquals(11f, mother.get(0).getX(), 0.01f);
        assertEquals(63f, mother.get(0).getY(), 0.01f);
        // A new weight before pregnancy is stored on the goal and moves the range.
        activity.previousWeightInput.setText("58");
        activity.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(58f, activity.chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        // The saved value replaces the goal's startWeight in the database, not just on the chart.
        assertEquals(58f, ((GoalEntry) new TrackerDbHelper(context, 3).getHadafEntries(userId).get(0)).startWeight, 0.01f);
    }

    @Test
    public void fetusWeightOfAWeekIsSavedListedAndDrawn() {
        // Day 140 of the pregnancy.
        pregnancy(140, 60f);
        NemodarVazniBardari activity = Robolectric.buildActivity(NemodarVazniBardari.class, new Intent(context, NemodarVazniBardari.class).putExtra("type", "جنین")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.chart.getData().getDataSetCount());
        // Spinner index 4 becomes the x value 4 of the drawn point.
        activity.weekSpinner.setSelection(4);
        activity.weightInput.setText("330");
        activity.captureImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        // Saving adds a fourth data set for the fetus weights to the three already drawn.
        assertEquals(4, activity.chart.getData().getDataSetCount());
        Entry fetus = (Entry) activity.chart.getData().getDataSetByIndex(3).getValues().get(0);
        assertEquals(4f, fetus.getX(), 0.01f);
        assertEquals(330f, fetus.getY(), 0.01f);
    }
}
