/*
 * Draws a pregnancy weight chart and a week list in one of two modes, chosen by the "type" intent
 * extra. In the "مادر" mode, recorded weights are plotted against a band made from a base weight
 * plus per-week gain tables. In the "جنین" mode, they are plotted against three fixed per-week
 * curves for weeks 16 to 40. onCreate loads profiles and goal entries and finds the pregnancy
 * goal, then calls loadWeekEntries to fill weekEntries in week order, then refreshChart to turn
 * weekEntries and the tables into point lists for populateChart. These steps share the list fields
 * and recordId, so loadWeekEntries must run before refreshChart.
 */
package com.example.jazireh.Madaran;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickListener;
import adapter.DataSource;
import app.adapter.ItemListAdapter;
import app.database.DatabaseHelper;
import app.tordevik.handlers.TrackerDbHelper;
import model.ChartPoint;
import model.GoalEntry;
import model.UserProfile;
import model.WeightEntry;
import backup.MultiCallback;

import com.example.jazireh.R;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.PersianCalendar;
import com.github.mikephil.charting.charts.LineChart;

import app.listeners.BaseActivity;

import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import app.ui2.EditTextHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NemodarVazniBardari extends BaseActivity implements DataSource {

    /**
     * Supplies the goal entries read into weightRecords.
     */
    public TrackerDbHelper entryStore;
    public DatabaseHelper userStore;
    /**
     * Supplies the weight rows that loadWeekEntries groups by week.
     */
    public TrackerDbHelper weightStore;
    /**
     * All user profiles; only the ones flagged as selected are used.
     */
    public List entries = new ArrayList();
    /**
     * Profiles whose userSelected is 1; every later lookup reads index 0 of this list.
     */
    public final ArrayList selectedUsers = new ArrayList();
    /**
     * X-axis labels for whichever type is shown; refreshChart rebuilds it on each call.
     */
    public final ArrayList motherWeekLabels = new ArrayList();
    /**
     * First reference line: the lower gain band in the "مادر" mode, the fetusLowCurve points in
     * the "جنین" mode.
     */
    public final ArrayList motherLowerBounds = new ArrayList();
    /**
     * Second reference line: the upper gain band in the "مادر" mode, the fetusMidCurve points in
     * the "جنین" mode.
     */
    public final ArrayList motherUpperBounds = new ArrayList();
    /**
     * Third reference line, used only in the "جنین" mode.
     */
    public final ArrayList fetusPoints = new ArrayList();
    /**
     * The user's recorded points, rebuilt from weekEntries on each refreshChart call.
     */
    public final ArrayList chartPoints = new ArrayList();
    public final PersianCalendar persianCalendar = new PersianCalendar();
    /**
     * Tells populateChart whether the recorded-points set is included; it is set to true once
     * recorded points exist.
     */
    public boolean hasRecords = false;
    /**
     * Goal entries of the first selected user, scanned for the pregnancy goal.
     */
    public ArrayList weightRecords = new ArrayList();
    /**
     * Ordered point lists handed to populateChart, which styles each one by its position in this
     * list.
     */
    public final ArrayList chartDataSets = new ArrayList();
    /**
     * Weight the "مادر" band is offset from; 0 until refreshChart or onCreate sets it.
     */
    public float baseWeight = 0.0f;
    public String type = "";
    /**
     * Current pregnancy week as a string from "1" to "40", used to preselect the week spinner.
     */
    public String gestationWeek = "";
    /**
     * One weight per week, ordered by week; feeds both the list adapter and the recorded chart
     * points.
     */
    public ArrayList weekEntries = new ArrayList();
    /**
     * Scratch list where loadWeekEntries merges rows by week before ordering them into
     * weekEntries.
     */
    public ArrayList groupedEntries = new ArrayList();
    public ArrayList spareEntries = new ArrayList();
    /**
     * Holds 41 values, one for each week from 0 to 40, each added to baseWeight; the weekly step
     * is 0.032 up to index 14 and 0.418 after that.
     */
    public final double[] motherLowerGains = {0.0d, 0.0d, 0.032d, 0.064d, 0.096d, 0.128d, 0.16d, 0.192d, 0.224d, 0.256d, 0.288d, 0.32d, 0.352d, 0.384d, 0.416d, 0.834d, 1.252d, 1.67d, 2.088d, 2.506d, 2.924d, 3.342d, 3.76d, 4.178d, 4.596d, 5.014d, 5.432d, 5.85d, 6.268d, 6.686d, 7.104d, 7.522d, 7.94d, 8.358d, 8.776d, 9.194d, 9.612d, 10.03d, 10.448d, 10.866d, 11.28d};
    /**
     * Upper counterpart of motherLowerGains, with 41 values; the weekly step is 0.161 up to index
     * 14 and 0.523 after that.
     */
    public final double[] motherUpperGains = {0.0d, 0.0d, 0.161d, 0.322d, 0.483d, 0.644d, 0.805d, 0.966d, 1.127d, 1.288d, 1.449d, 1.61d, 1.771d, 1.932d, 2.093d, 2.616d, 3.139d, 3.662d, 4.185d, 4.708d, 5.231d, 5.754d, 6.277d, 6.8d, 7.323d, 7.846d, 8.369d, 8.892d, 9.415d, 9.938d, 10.461d, 10.984d, 11.507d, 12.03d, 12.553d, 13.076d, 13.599d, 14.122d, 14.645d, 15.168d, 15.67d};
    /**
     * Holds 25 values; index 0 stands for week 16 and index 24 for week 40, matching the 25 fetus
     * axis labels.
     */
    public final double[] fetusLowCurve = {121.0d, 150.0d, 185.0d, 227.0d, 275.0d, 331.0d, 398.0d, 471.0d, 556.0d, 652.0d, 758.0d, 876.0d, 1004.0d, 1145.0d, 1294.0d, 1453.0d, 1621.0d, 1794.0d, 1973.0d, 2154.0d, 2335.0d, 2513.0d, 2686.0d, 2851.0d, 3005.0d};
    public final double[] fetusMidCurve = {146.0d, 181.0d, 223.0d, 273.0d, 331.0d, 399.0d, 478.0d, 568.0d, 670.0d, 785.0d, 913.0d, 1055.0d, 1210.0d, 1379.0d, 1559.0d, 1751.0d, 1953.0d, 2162.0d, 2377.0d, 2595.0d, 2813.0d, 3028.0d, 3236.0d, 3435.0d, 3620.0d};
    public final double[] fetusHighCurve = {171.0d, 212.0d, 261.0d, 319.0d, 378.0d, 467.0d, 559.0d, 665.0d, 784.0d, 918.0d, 1068.0d, 1234.0d, 1416.0d, 1613.0d, 1824.0d, 2049.0d, 2285.0d, 2530.0d, 2781.0d, 3036.0d, 3291.0d, 3543.0d, 3786.0d, 4019.0d, 4230.0d};
    public final ArrayList spinnerLabels = new ArrayList();
    public LineChart chart;
    public RelativeLayout previousWeightRow;
    public EditText previousWeightInput;
    public TextView saveButton;
    public TextView maxWeightText;
    public TextView avgWeightText;
    public TextView minWeightText;
    public LinearLayout averageLayout;
    public RelativeLayout valuesLayout;
    public TextView weekText;
    public EditText weightInput;
    public Spinner weekSpinner;
    public ImageView captureImage;
    public RecyclerView recyclerView;
    public CardView titleCard;
    public TextView janinText;
    public TextView unitText;
    public TextView titleText;
    public LinearLayout setWeightLayout;
    /**
     * Id of the pregnancy goal in use: the last active one in weightRecords, or else
     * fallbackRecordId.
     */
    public int recordId;
    /**
     * Id of the last inactive pregnancy goal seen in weightRecords.
     */
    public int fallbackRecordId;

    public NemodarVazniBardari() {
        new ArrayList();
        recordId = 0;
        fallbackRecordId = 0;
    }

    /**
     * Rounds to two decimal places by scaling, rounding and scaling back; for example 3.14159
     * becomes 314.159, rounds to 314 and returns 3.14.
     */
    public static double roundTwoDecimals(NemodarVazniBardari activity, double d) {
        return Math.round(d * 100.0d) / 100.0d;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int i;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nemodar_vazni_bardari);

        // The two TrackerDbHelper instances get different constructor arguments and serve
        // different queries: goal entries and weight rows.
        entryStore = new TrackerDbHelper(this, 3);
        userStore = new DatabaseHelper(this, 1);
        weightStore = new TrackerDbHelper(this, 2);
        type = this.getIntent().getStringExtra("type");

        Window window = getWindow();
        // Changes window flags before setting the status bar color below.
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(getResources().getColor(R.color.cream_bardari));

        // Both lists are rebuilt from the database, so entries is replaced by the query result.
        selectedUsers.clear();
        entries.clear();
        entries = userStore.getUserRecords();

        if (entries.size() > 0) {
            for (i = 0; i < entries.size(); i++) {
                if (((UserProfile) entries.get(i)).userSelected == 1) {
                    selectedUsers.add((UserProfile) entries.get(i));
                }
            }
        } else {
            // A toast is shown when there are no profiles at all; selectedUsers is then empty.
            new CustomToast(this, "هیچ کاربری انتخاب نشده", "den");
        }

        weightRecords.clear();
        // Goal entries come from the first selected profile.
        weightRecords = entryStore.getHadafEntries(((UserProfile) selectedUsers.get(0)).id);
        chart = (LineChart) findViewById(R.id.lineChartBardari);
        previousWeightRow = (RelativeLayout) findViewById(R.id.rl_nemodar_vazni_bardari_vaznghabli);
        previousWeightInput = (EditText) findViewById(R.id.edt_nemodar_vani_bardari_vazn_ghable_bardari);
        saveButton = (TextView) findViewById(R.id.txt_nemodar_vazni_bardari_sabt);
        maxWeightText = (TextView) findViewById(R.id.txt_nemodar_vazni_hadaksar);
        avgWeightText = (TextView) findViewById(R.id.txt_nemodar_vazni_miyangin);
        minWeightText = (TextView) findViewById(R.id.txt_nemodar_vazni_hadaghal);
        averageLayout = (LinearLayout) findViewById(R.id.ll_nemodar_vazni_miyangin);
        valuesLayout = (RelativeLayout) findViewById(R.id.rl_nemodar_vazni_bardari_maghadir);
        // The values and average panels start hidden.
        valuesLayout.setVisibility(View.GONE);
        averageLayout.setVisibility(View.GONE);
        weekText = (TextView) findViewById(R.id.txt_nemodar_vazni_bardari_maghadir_hafteh);
        weightInput = (EditText) findViewById(R.id.edt_nemodar_bardari_vazn);
        weekSpinner = (Spinner) findViewById(R.id.spinner_nemodar_bardari_hafte);
        captureImage = (ImageView) findViewById(R.id.img_nemodar_vazni_bardari_sabt_vazn);
        recyclerView = (RecyclerView) findViewById(R.id.recy_nomodar_vazni_bardari);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleCard = (CardView) findViewById(R.id.cv_nemodar_vazni_bardari_title);
        janinText = (TextView) findViewById(R.id.txt_nemodar_vazni_bardari_janin);
        unitText = (TextView) findViewById(R.id.txt_nemodarvazni_vahed);
        titleText = (TextView) findViewById(R.id.txt_nemodar_vazni_bardari_title);
        setWeightLayout = (LinearLayout) findViewById(R.id.ll_nemodar_vazni_set_weight);

        // The "مادر" mode hides the week spinner and shows the pre-pregnancy weight row;
        // loadWeekEntries(0) derives week numbers from timestamps.
        if (type.equals("مادر")) {
            setWeightLayout.setVisibility(View.GONE);
            previousWeightRow.setVisibility(View.VISIBLE);
            weekSpinner.setVisibility(View.GONE);
            loadWeekEntries(0);
            // The adapter is built only after loading, because loadWeekEntries can replace the
            // weekEntries list object.
            ItemListAdapter listAdapter = new ItemListAdapter(this, weekEntries, type, this);
            recyclerView.setAdapter(listAdapter);
            unitText.setText("کیلوگرم");
            titleText.setText("وزن مادر");
        } else if (type.equals("جنین")) {
            setWeightLayout.setVisibility(View.VISIBLE);
            previousWeightRow.setVisibility(View.GONE);
            weekSpinner.setVisibility(View.VISIBLE);
            // Stays "40" when no active pregnancy goal is found.
            gestationWeek = "40";

            // When several goals match, the last active pregnancy goal in the list sets recordId
            // and gestationWeek, while inactive pregnancy goals only update fallbackRecordId.
            for (i = 0; i < weightRecords.size(); i++) {
                if (((GoalEntry) weightRecords.get(i)).active == 1) {
                    if (((GoalEntry) weightRecords.get(i)).type.equals("بارداری")) {
                        recordId = ((GoalEntry) weightRecords.get(i)).id;
                        float weight = ((GoalEntry) weightRecords.get(i)).startWeight;

                        if (weight != 0.0f) {
                            baseWeight = weight;
                        }

                        // Whole weeks elapsed since the pregnancy start time
                        int weeksSinceStart = (int) ((System.currentTimeMillis() - ((GoalEntry) weightRecords.get(i)).createdAt) / 86400000L) / 7;

                        // Weeks are shown one-based and capped at 40: 100 days gives 14 whole
                        // weeks and "15", and 280 or more days gives "40".
                        if (weeksSinceStart >= 40) {
                            gestationWeek = "40";
                        } else {
                            gestationWeek = "" + ++weeksSinceStart;
                        }
                    }
                } else if (((GoalEntry) weightRecords.get(i)).type.equals("بارداری")) {
                    fallbackRecordId = ((GoalEntry) weightRecords.get(i)).id;
                }
            }

            // Without an active pregnancy goal, the last inactive one is used.
            if (recordId == 0) {
                recordId = fallbackRecordId;
            }

            spinnerLabels.clear();
            int defaultSpinnerIndex = 0;

            // Builds 25 labels for weeks 16 to 40; defaultSpinnerIndex keeps the matching week
            // number, not a position.
            for (int week = 16; week <= 40; week++) {
                spinnerLabels.add("هفته " + week);

                if (Integer.parseInt(gestationWeek) == week && !gestationWeek.equals("")) {
                    defaultSpinnerIndex = week;
                }
            }

            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerLabels);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            weekSpinner.setAdapter(adapter);

            // Turns the week number into a spinner position: week 20 selects position 4 ("هفته
            // 20"), and weeks below 16 select the first item.
            if (Integer.parseInt(gestationWeek) >= 16) {
                weekSpinner.setSelection(defaultSpinnerIndex - 16);
            } else {
                weekSpinner.setSelection(0);
            }

            // Mode 1 loads the entries stored against recordId instead of grouping timestamped
            // rows.
            loadWeekEntries(1);
            ItemListAdapter listAdapter = new ItemListAdapter(this, weekEntries, type, this);
            recyclerView.setAdapter(listAdapter);
            unitText.setText("گرم");
            titleText.setText("وزن جنین");
        }

        // Runs only after weekEntries is filled, since the recorded points come from it.
        refreshChart(0);

        saveButton.setOnClickListener(new ClickListener(this, 0));

        captureImage.setOnClickListener(new ClickListener(this, 1));
    }

    /**
     * Mode 0 takes baseWeight from the profile, or from the active pregnancy goal's nonzero start
     * weight. Mode 1 reads it from previousWeightInput. Any other mode keeps the current
     * baseWeight.
     */
    public final void refreshChart(int mode) {
        ArrayList tempPoints = chartPoints;
        tempPoints.clear();
        for (int i = 0; i < weekEntries.size(); i++) {
            ChartPoint point = new ChartPoint();
            // The x value is the week number parsed from the entry, so it lines up with the label
            // at that index.
            point.x = Double.parseDouble(((WeightEntry) weekEntries.get(i)).week);
            point.y = Double.valueOf(((WeightEntry) weekEntries.get(i)).weight);
            tempPoints.add(point);
        }

        boolean isMother = type.equals("مادر");
        // The same lists serve both types and are cleared before each refill.
        ArrayList upperBounds = motherUpperBounds;
        ArrayList lowerBounds = motherLowerBounds;
        ArrayList targetWeek = motherWeekLabels;
        ArrayList chartDataSets = this.chartDataSets;
        if (isMother) {
            targetWeek.clear();
            // Makes 41 labels, one per week from 0 to 40, so x equals the week number.
            for (int i = 0; i <= 40; i++) {
                targetWeek.add(i + "هفته");
            }
            if (mode == 0) {
                // The profile weight is the default, and a nonzero start weight on an active
                // pregnancy goal overrides it.
                baseWeight = ((UserProfile) selectedUsers.get(0)).weight;
                for (int i = 0; i < weightRecords.size(); i++) {
                    if (((GoalEntry) weightRecords.get(i)).active == 1 && ((GoalEntry) weightRecords.get(i)).type.equals("بارداری")) {
                        float weight = ((GoalEntry) weightRecords.get(i)).startWeight;
                        if (weight != 0.0f) {
                            baseWeight = weight;
                        }
                    }
                }
            } else if (mode == 1) {
                baseWeight = EditTextHelper.getFloat(previousWeightInput);
            }

            // Recommended weight range: pre-pregnancy weight plus the weekly gain
            lowerBounds.clear();
            upperBounds.clear();
            // With baseWeight 60, index 20 gives 60 + 2.924 = 62.924 here and 60 + 5.231 = 65.231
            // in the upper loop.
            for (int i = 0; i < this.motherLowerGains.length; i++) {
                ChartPoint point = new ChartPoint();
                point.x = i;
                point.y = baseWeight + this.motherLowerGains[i];
                lowerBounds.add(point);
            }

            for (int i = 0; i < this.motherUpperGains.length; i++) {
                ChartPoint point = new ChartPoint();
                point.x = i;
                point.y = baseWeight + this.motherUpperGains[i];
                upperBounds.add(point);
            }
            // The order (lower, upper, then records) is the order populateChart relies on for
            // styling and selection.
            chartDataSets.clear();
            chartDataSets.add(lowerBounds);
            chartDataSets.add(upperBounds);
            // The recorded set is added only when there are points, and the title card is shown
            // only then.
            if (tempPoints.size() > 0) {
                titleCard.setVisibility(View.VISIBLE);
                janinText.setVisibility(View.GONE);
                chartDataSets.add(tempPoints);
                hasRecords = true;
            } else {
                titleCard.setVisibility(View.GONE);
            }
            populateChart(chartDataSets, targetWeek, chart, hasRecords);
        } else if (type.equals("جنین")) {
            targetWeek.clear();
            // Makes 25 labels; x index 0 shows as week 16.
            for (int i = 16; i <= 40; i++) {
                targetWeek.add("هفته " + i);
            }

            lowerBounds.clear();
            upperBounds.clear();
            fetusPoints.clear();

            // The three curves use indices as x, so index 4 (week 20) plots 275, 331 and 378.
            for (int i = 0; i < this.fetusLowCurve.length; i++) {
                ChartPoint point = new ChartPoint();
                point.x = i;
                point.y = this.fetusLowCurve[i];
                lowerBounds.add(point);
            }

            for (int i = 0; i < this.fetusMidCurve.length; i++) {
                ChartPoint point = new ChartPoint();
                point.x = i;
                point.y = this.fetusMidCurve[i];
                upperBounds.add(point);
            }

            for (int i = 0; i < this.fetusHighCurve.length; i++) {
                ChartPoint point = new ChartPoint();
                point.x = i;
                point.y = this.fetusHighCurve[i];
                fetusPoints.add(point);
            }

            chartDataSets.clear();
            chartDataSets.add(lowerBounds);
            chartDataSets.add(upperBounds);
            // In the "جنین" mode the three reference curves take positions 0 to 2, and the
            // recorded points, if any, go in position 3.
            chartDataSets.add(fetusPoints);

            if (tempPoints.size() > 0) {
                titleCard.setVisibility(View.VISIBLE);
                janinText.setVisibility(View.VISIBLE);
                chartDataSets.add(tempPoints);
                hasRecords = true;
            } else {
                titleCard.setVisibility(View.GONE);
            }

            populateChart(chartDataSets, targetWeek, chart, hasRecords);
        }
    }

    /**
     * Finds the pregnancy goal's start time and id, then fills weekEntries with one entry per
     * week, sorted by week. Mode 0 groups timestamped weight rows into weeks counted from the
     * start time. Mode 1 reads entries already keyed by week for recordId.
     */
    public final void loadWeekEntries(int mode) {
        boolean match = false;
        long greatTime = 0L;
        long time2 = 0L;

        for (int i = 0; i < weightRecords.size(); i++) {
            if (((GoalEntry) weightRecords.get(i)).active == 1) {
                if (((GoalEntry) weightRecords.get(i)).type.equals("بارداری")) {
                    // When several goals match, the last active pregnancy goal wins, and time2
                    // keeps the last inactive one's start time.
                    greatTime = ((GoalEntry) weightRecords.get(i)).createdAt;
                    recordId = ((GoalEntry) weightRecords.get(i)).id;
                    match = true;
                }
            } else if (((GoalEntry) weightRecords.get(i)).type.equals("بارداری")) {
                time2 = ((GoalEntry) weightRecords.get(i)).createdAt;
                fallbackRecordId = ((GoalEntry) weightRecords.get(i)).id;
            }
        }

        // Without an active pregnancy goal, the last inactive one's time is used; if there is
        // none, the time is 0 and fallbackRecordId keeps its current value.
        if (match == false) {
            recordId = fallbackRecordId;
            greatTime = time2;
        }

        int i = 0;
        weekEntries.clear();
        groupedEntries.clear();

        if (mode == 0) {
            try {
                // Here each returned row's week field holds a millisecond timestamp, which is
                // turned into a week number below.
                weekEntries = weightStore.getMissedWeightDays(((UserProfile) selectedUsers.get(0)).id, greatTime);
                if (weekEntries.size() > 0) {
                    // Keep only the latest weight of each pregnancy week
                    for (i = 0; i < weekEntries.size(); i++) {
                        String startWeek = ((WeightEntry) weekEntries.get(i)).week;
                        // Converts to a one-based week. A row 10 days after the start gives
                        // 864000000 / 604800000 = 1, so week 2. Because division truncates toward
                        // zero, a row up to 6 days before the start still lands in week 1.
                        long week = (Long.parseLong(startWeek) - greatTime) / 604800000L + 1L;

                        if (groupedEntries.size() == 0) {
                            WeightEntry v = new WeightEntry();
                            v.weight = ((WeightEntry) weekEntries.get(i)).weight;
                            v.week = "" + week;
                            groupedEntries.add(v);
                        } else {
                            // When a week already exists, the later row in the query order
                            // overwrites its weight; otherwise a new week entry is added.
                            boolean index3 = false;

                            for (int j = 0; j < groupedEntries.size(); j++) {
                                if (((WeightEntry) groupedEntries.get(j)).week.equals("" + week)) {
                                    ((WeightEntry) groupedEntries.get(j)).weight = ((WeightEntry) weekEntries.get(i)).weight;
                                    // Setting j to the size ends the inner search once a match is
                                    // found.
                                    j = groupedEntries.size();
                                    index3 = true;
                                }
                            }

                            if (index3 == false) {
                                WeightEntry v = new WeightEntry();
                                v.weight = ((WeightEntry) weekEntries.get(i)).weight;
                                v.week = "" + week;
                                groupedEntries.add(v);
                            }
                        }
                    }
                }
            } catch (ParseException e) {
                // The catch is for the ParseException that getMissedWeightDays declares; whatever
                // was grouped before it stays in groupedEntries.
                e.printStackTrace();
            }
        } else if (mode == 1) {
            int userId = ((UserProfile) selectedUsers.get(0)).id;
            // These entries already carry week numbers, so they go straight to the ordering step.
            groupedEntries = weightStore.getWeightGoalEntries(recordId);
        }

        // Order the grouped entries by week number
        if (groupedEntries.size() > 0) {
            weekEntries.clear();
            int j = 0;
            // Sorts the week numbers, then appends the entries in that order. For example, weeks
            // "12", "3", "7" become 3, 7, 12, and weekEntries is rebuilt to follow that order.
            ArrayList hafteha = new ArrayList();

            for (i = 0; i < groupedEntries.size(); i++) {
                int j2 = Integer.parseInt(((WeightEntry) groupedEntries.get(i)).week);
                hafteha.add(j2);
            }
            Collections.sort(hafteha);

            while (j < hafteha.size()) {
                for (i = 0; i < groupedEntries.size(); i++) {
                    if (Integer.parseInt(((WeightEntry) groupedEntries.get(i)).week) == ((Integer) hafteha.get(j)).intValue()) {
                        weekEntries.add((WeightEntry) groupedEntries.get(i));
                    }
                }
                j++;
            }
        }
    }

    /**
     * Each list in data becomes one LineDataSet, styled by its position. Which sets are drawn
     * depends on type and hasData. The x values are indices into labels.
     */
    public final void populateChart(ArrayList data, ArrayList labels, LineChart lineChart, boolean hasData) {
        int i;
        ArrayList list = new ArrayList();
        list.addAll(labels);

        XAxis axis = lineChart.getXAxis();
        axis.setPosition(XAxis.XAxisPosition.BOTTOM);
        axis.setAxisLineColor(-16777216);
        axis.setTextColor(-16777216);
        axis.setTextSize(9.0f);
        axis.setGridColor(-7829368);
        axis.setDrawLabels(true);
        axis.setDrawAxisLine(true);
        axis.setDrawGridLines(false);
        axis.setGranularityEnabled(true);

        // IndexAxisValueFormatter shows the label at each integer x, so x 5 shows labels[5].
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(list));
        lineChart.getAxisLeft().setAxisLineColor(-16777216);
        lineChart.findFocus();
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);
        lineChart.setExtraRightOffset(8.0f);
        lineChart.setExtraLeftOffset(8.0f);
        lineChart.setExtraBottomOffset(8.0f);
        lineChart.getDescription().setTextSize(10.0f);
        lineChart.getDescription().setTextColor(-16777216);
        lineChart.getDescription().setText("");
        lineChart.getLegend().setEnabled(false);
        // Old data is cleared before new sets are built.
        lineChart.clear();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        lineChart.getAxisRight().setEnabled(false);
        ArrayList lineDataSets = new ArrayList();

        // Turns each ChartPoint list into chart entries, converting double to float.
        for (int j = 0; j < data.size(); j++) {
            new ArrayList();
            ArrayList values = new ArrayList();
            List currentList = (List) data.get(j);

            for (i = 0; i < currentList.size(); i++) {
                values.add(new Entry((float) ((ChartPoint) currentList.get(i)).x, (float) ((ChartPoint) currentList.get(i)).y));
            }

            LineDataSet set = new LineDataSet(values);
            // Positions 0 and 1 are plain reference lines. Position 2 is a reference line in the
            // "جنین" mode and the filled record line in the "مادر" mode. Position 3 exists only
            // for "جنین" records.
            if (j == 0) {
                set.setFillDrawable(ContextCompat.getDrawable(this, R.color.transparent));
                set.setColor(getResources().getColor(R.color.indigo_300));
                set.setCircleColor(getResources().getColor(R.color.black));
                set.setDrawValues(false);
                set.setDrawCircles(false);
                set.setDrawFilled(false);
            } else if (j == 1) {
                set.setFillDrawable(ContextCompat.getDrawable(this, R.color.transparent));

                if (type.equals("جنین")) {
                    set.setColor(getResources().getColor(R.color.green_bardari));
                    set.setDrawValues(false);
                    set.setDrawCircles(false);
                    set.setDrawFilled(false);
                } else {
                    set.setColor(getResources().getColor(R.color.red_bardari));
                    set.setDrawValues(false);
                    set.setDrawCircles(false);
                    set.setDrawFilled(false);
                }

                set.setCircleColor(getResources().getColor(R.color.black));
            } else if (j == 2) {
                set.setFillDrawable(ContextCompat.getDrawable(this, R.color.transparent));

                if (type.equals("جنین")) {
                    set.setColor(getResources().getColor(R.color.red_bardari));
                    set.setDrawValues(false);
                    set.setDrawCircles(false);
                    set.setDrawFilled(false);
                } else {
                    set.setColor(getResources().getColor(R.color.cream_bardari));
                    set.setDrawFilled(true);
                    set.setDrawValues(true);
                    set.setDrawCircles(true);
                }

                set.setCircleColor(getResources().getColor(R.color.black));
            } else if (j == 3) {
                set.setFillDrawable(ContextCompat.getDrawable(this, R.color.transparent));
                set.setColor(getResources().getColor(R.color.cream_bardari));
                set.setCircleColor(getResources().getColor(R.color.black));
                set.setDrawFilled(true);
                set.setDrawValues(true);
                set.setDrawCircles(true);
            }

            set.setLineWidth(4.0f);
            lineDataSets.add(set);
        }

        // For "مادر", the record set at position 2 is drawn only when hasData is true.
        if (type.equals("مادر")) {
            if (hasData) {
                lineChart.setData(new LineData(new LineDataSet[]{(LineDataSet) lineDataSets.get(0), (LineDataSet) lineDataSets.get(1), (LineDataSet) lineDataSets.get(2)}));
                lineChart.invalidate();
            } else {
                lineChart.setData(new LineData(new LineDataSet[]{(LineDataSet) lineDataSets.get(0), (LineDataSet) lineDataSets.get(1)}));
                lineChart.invalidate();
            }
        } else if (type.equals("جنین")) {
            if (hasData) {
                // For "جنین", a fourth set is drawn only when refreshChart added recorded points.
                if (lineDataSets.size() > 3) {
                    lineChart.setData(new LineData(new LineDataSet[]{(LineDataSet) lineDataSets.get(0), (LineDataSet) lineDataSets.get(1), (LineDataSet) lineDataSets.get(2), (LineDataSet) lineDataSets.get(3)}));
                } else {
                    lineChart.setData(new LineData(new LineDataSet[]{(LineDataSet) lineDataSets.get(0), (LineDataSet) lineDataSets.get(1), (LineDataSet) lineDataSets.get(2)}));
                }

                lineChart.invalidate();
            } else {
                lineChart.setData(new LineData(new LineDataSet[]{(LineDataSet) lineDataSets.get(0), (LineDataSet) lineDataSets.get(1), (LineDataSet) lineDataSets.get(2)}));
                lineChart.invalidate();
            }
        }

        // The value-selection listener is attached again after each redraw.
        lineChart.setOnChartValueSelectedListener(new MultiCallback(13, this));
    }
}
