/*
 * Builds a goal history screen: it loads the selected user's goals, dated weight-and-measurement
 * entries and per-date calorie rows from three database helpers. Each goal becomes a HadafItem
 * carrying a time-ordered series of values, and the items are shown in a RecyclerView. onCreate
 * does all loading once and fills hadafItems, and filterHadafs only regroups that list by goal
 * type tab and status flags, so it must run after onCreate has filled it. The four status layouts
 * and the type tabs are wired to listeners that receive this activity, and highlightLayout and
 * highlightLabel restyle the status controls as one set.
 */
package com.example.jazireh.Reports;

import app.adapters.ExerciseAdapter;
import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.tordevik.handlers.TrackerDbHelper;
import app.listeners.BaseActivity;
import app.reports.tasks.DataPoint;
import app.reports.tasks.ReportHost;
import app.reports.tasks.KeyCallbackWrapper;
import app.reports.tasks.ReportTabClickListener;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;
import com.google.android.material.tabs.TabLayout;

import model.BackupFull;
import model.GoalEntry;
import model.HadafItem;
import model.UserProfile;
import model.WeightRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the ReportHost for the tab and click listeners it creates; all state lives in public
 * fields so those listeners and the adapter can read and change it.
 */
public class ReportDatabaseHadafWeightCalorie extends BaseActivity implements ReportHost {

    /**
     * Source of per-date calorie rows, queried once per daily entry when a goal is of the exercise
     * type.
     */
    public CalorieDbHelper weightTable;
    public TrackerDbHelper entryTable;
    /**
     * Raw list as returned by entryTable; each element is cast to WeightRecord, and its timestamp
     * is rewritten in onCreate from the record's date string.
     */
    public ArrayList dailyEntries = new ArrayList();
    public TrackerDbHelper hadafTable;
    /**
     * Raw list from hadafTable; each element is cast to GoalEntry when items are built.
     */
    public ArrayList hadafs = new ArrayList();
    public DatabaseHelper hadafCountTable;
    /**
     * The four status layouts map to ACTIVE_TAB, COMPLETED_TAB, FAILED_TAB and ALL_TAB in that
     * order; chooseLayout holds the list and is swapped with notFoundText when nothing matches.
     */
    public LinearLayout fayalLayout, movafagLayout, namovafagLayout, allLayout, chooseLayout;
    public TextView fayalLabel, movafagLabel, namovafagLabel, allLabel, notFoundText;
    // Goal type tabs: 0 = sizes, 1 = weight
    final static private int SIZE_TAB = 0;
    final static private int WEIGHT_TAB = 1;
    /**
     * Stays 0 unless a UserProfile marked as selected is found; the value is then used as the user
     * key for every goal, entry and calorie query.
     */
    public int selectedHadafId = 0;
    public TabLayout tabLayout;
    /**
     * Starts at 1, matching the weight tab that onCreate selects and filters first.
     */
    public int selectedTab = 1;
    public RecyclerView hadafRecycler;
    /**
     * Self-reference set in onCreate and handed to the adapter alongside the context.
     */
    public ReportDatabaseHadafWeightCalorie activity;
    // Status filter: 0 = active, 1 = completed, 2 = failed, 3 = all
    final static private int ACTIVE_TAB = 0;
    final static private int COMPLETED_TAB = 1;
    final static private int FAILED_TAB = 2;
    final static private int ALL_TAB = 3;
    // Goal type keys
    final static private String WEIGHT = "وزن";
    final static private String SIZE = "سایز";
    final static private String EXERCISE = "ورزش";
    /**
     * Status flags read by filterHadafs; the initial values show only active goals, and showAll
     * overrides the other three.
     */
    public boolean showActive = true;
    public boolean showCompleted = false;
    public boolean showFailed = false;
    public boolean showAll = false;
    // Filtered lists by category and status
    public final ArrayList filteredHadafs = new ArrayList();
    public final ArrayList activeHadafs = new ArrayList();
    public final ArrayList completedHadafs = new ArrayList();
    public final ArrayList failedHadafs = new ArrayList();
    /**
     * Every goal loaded in onCreate, with its chart series already sorted; the filters only pick
     * from this list and never reload data.
     */
    public final ArrayList<HadafItem> hadafItems = new ArrayList<>();
    /**
     * UserProfile rows used only to find the selected user's id.
     */
    public List hadafCounts = new ArrayList();

    /**
     * Clears the background of all four status layouts first, so when the given layout is one of
     * them it ends up as the only highlighted one.
     */
    public static void highlightLayout(ReportDatabaseHadafWeightCalorie report, LinearLayout layout) {
        report.fayalLayout.setBackgroundResource(0);
        report.movafagLayout.setBackgroundResource(0);
        report.namovafagLayout.setBackgroundResource(0);
        report.allLayout.setBackgroundResource(0);
        layout.setBackgroundResource(R.drawable.background_green_corner30);
    }

    /**
     * Resets all four labels to grey before whitening the given one, so a single label stands out
     * after each call.
     */
    public static void highlightLabel(ReportDatabaseHadafWeightCalorie report, TextView label) {
        report.fayalLabel.setTextColor(report.getResources().getColor(R.color.grey_700));
        report.movafagLabel.setTextColor(report.getResources().getColor(R.color.grey_700));
        report.namovafagLabel.setTextColor(report.getResources().getColor(R.color.grey_700));
        report.allLabel.setTextColor(report.getResources().getColor(R.color.grey_700));
        label.setTextColor(report.getResources().getColor(R.color.white));
    }

    /**
     * Builds the display summary for a goal from its type and targetWeight; the same field holds a
     * weight, a daily calorie amount or a body measurement depending on type. A type matching none
     * of the three branches yields an empty string.
     */
    public static String buildHadafTitle(GoalEntry g) {
        String title = "";
        if (g.type.equals(WEIGHT)) {
            // Gaining and losing goals get the same wording; only a calorieChange of exactly zero
            // switches to the maintain-weight wording.
            if (g.calorieChange > 0) {
                title = "نام هدف\u200c : رسیدن وزن به " + g.targetWeight + " کیلو ";
            } else if (g.calorieChange < 0) {
                title = "نام هدف\u200c : رسیدن وزن به " + g.targetWeight + " کیلو ";
            } else if (g.calorieChange == 0) {
                title = "نام هدف\u200c : نگهداری وزن در " + g.targetWeight + " کیلو ";
            }
        } else if (g.type.equals(EXERCISE)) {
            title = "نام هدف\u200c : ورزش روزانه " + g.targetWeight + " کالری ";
        } else if (g.type.contains(SIZE)) {
            String[] parts = g.type.split("/");
            String size = (parts.length > 0) ? parts[1] : "";
            title = "نام هدف\u200c : رسیدن دور " + size + " به " + g.targetWeight;
        }
        return title;
    }

    /**
     * Runs the full load in a fixed order: bump the visit counter, open the helpers, bind views,
     * resolve the selected user id, read goals and entries, build one HadafItem per goal, then
     * attach the tab listener and show the weight tab. The user id must be resolved before the
     * goal and entry queries, since both take it as their key.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_database_hadaf_weight_calorie);
        hadafCountTable = new DatabaseHelper(this, 1);
        // Increments a counter under the named column each time this screen is created.
        hadafCountTable.incrementTrackerCounter("COL_REPORTHADAFCOUNT");
        entryTable = new TrackerDbHelper(this, 2);
        weightTable = new CalorieDbHelper(this, 1);
        hadafTable = new TrackerDbHelper(this, 3);
        activity = this;

        // Goal type tabs
        tabLayout = (TabLayout) findViewById(R.id.tb_rp_hadaf);

        TabLayout.Tab weightTab = tabLayout.newTab();
        weightTab.setText(" هدف وزنی ");
        TabLayout.Tab sizeTab = tabLayout.newTab();
        sizeTab.setText(" هدف سایزها ");
        // The size tab goes in at index 0 unselected and the weight tab at index 1 selected, so
        // the tab indexes match SIZE_TAB and WEIGHT_TAB as filterHadafs reads them.
        tabLayout.addTab(sizeTab, SIZE_TAB, false);
        tabLayout.addTab(weightTab, WEIGHT_TAB, true);

        fayalLabel = findViewById(R.id.txt_reportHadaf_fayal);
        movafagLabel = findViewById(R.id.txt_reportHadaf_movafag);
        namovafagLabel = findViewById(R.id.txt_reportHadaf_Namovafag);
        allLabel = findViewById(R.id.txt_reportHadaf_All);

        // Status filter layouts
        fayalLayout = findViewById(R.id.ln_reportHadaf_fayal);
        movafagLayout = findViewById(R.id.ln_reportHadaf_movafag);
        namovafagLayout = findViewById(R.id.ln_reportHadaf_Namovafag);
        allLayout = findViewById(R.id.ln_reportHadaf_All);
        chooseLayout = findViewById(R.id.ln_ReportHadaf_choose);
        notFoundText = findViewById(R.id.txt_ReportHadaf_notFound);

        // Setup RecyclerView
        hadafRecycler = findViewById(R.id.rv_reportHadaf_lisHadaf);
        hadafRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Takes the id of the first profile whose userSelected is 1; later matches are skipped by
        // the break, and with no match selectedHadafId keeps 0.
        hadafCounts = hadafCountTable.getUserRecords();
        if (hadafCounts.size() > 0) {
            for (int j = 0; j < hadafCounts.size(); j++) {
                if (((UserProfile) hadafCounts.get(j)).userSelected == 1) {
                    int max = ((UserProfile) hadafCounts.get(j)).id;
                    selectedHadafId = max;
                    break;
                }
            }
        }
        // Status filter click handlers
        fayalLayout.setOnClickListener(new ReportTabClickListener(this, ACTIVE_TAB));
        movafagLayout.setOnClickListener(new ReportTabClickListener(this, COMPLETED_TAB));
        namovafagLayout.setOnClickListener(new ReportTabClickListener(this, FAILED_TAB));
        allLayout.setOnClickListener(new ReportTabClickListener(this, ALL_TAB));

        // Load hadafs and build item list
        hadafs.clear();
        dailyEntries.clear();
        // Both lists are keyed by the same selected id.
        hadafs = hadafTable.getHadafEntries(selectedHadafId);
        dailyEntries = entryTable.getWeightsByUser(selectedHadafId);
        int i;
        // Turns each entry date into a sortable number by joining its three slash-separated parts,
        // for example parts 12, 34 and 56 become 123456. Comparisons between these numbers follow
        // calendar order only while every part is stored with a fixed width.
        for (i = 0; i < dailyEntries.size(); i++) {
            String[] parts = ((WeightRecord) dailyEntries.get(i)).date.split("/");
            if (parts.length == 3) {
                String date = parts[0] + parts[1] + parts[2];
                // A date that fails to parse prints a stack trace and leaves that record's
                // timestamp as it was, so the loop goes on with the other records.
                try {
                    ((WeightRecord) dailyEntries.get(i)).timestamp = Long.parseLong(date);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Goal states: 1 = active, 2 = successful, 3 = failed
        if (hadafs.size() > 0) {
            // One scratch list reused for every goal; it is cleared at the top of each pass so
            // points from one goal never leak into the next.
            ArrayList detailItems = new ArrayList();
            for (i = 0; i < hadafs.size(); i++) {
                // The goal's start date is converted the same way as entry dates, giving the lower
                // bound that each later entry must exceed.
                String[] startParts = ((GoalEntry) hadafs.get(i)).startDate.split("/");
                String date2 = startParts[0] + startParts[1] + startParts[2];
                long stampStart = Long.parseLong(date2);
                ArrayList weightValues = new ArrayList();
                ArrayList dates = new ArrayList();
                detailItems.clear();
                // Weight and size goals begin their series with the starting value on the start
                // date; exercise goals have no starting point and start with calorie days only.
                if (!((GoalEntry) hadafs.get(i)).type.equals(EXERCISE)) {
                    DataPoint item = new DataPoint();
                    item.label = ((GoalEntry) hadafs.get(i)).startDate;
                    item.timestamp = stampStart;
                    item.value = ((GoalEntry) hadafs.get(i)).startWeight;
                    detailItems.add(item);
                }
                // An active goal (active == 1) takes every entry after its start, with no upper
                // bound; ended goals go to the else branch and are capped at their end date.
                if (((GoalEntry) hadafs.get(i)).active == 1) {
                    // Active goal
                    HadafItem groupItem = new HadafItem();
                    groupItem.id = ((GoalEntry) hadafs.get(i)).id;
                    groupItem.title = "شروع هدف : " + ((GoalEntry) hadafs.get(i)).startDate;
                    groupItem.status = "وضعیت : هدف فعال است ";
                    groupItem.type = ((GoalEntry) hadafs.get(i)).type;
                    groupItem.summary = buildHadafTitle((GoalEntry) hadafs.get(i));
                    groupItem.state = 1;
                    groupItem.endText = "پایان هدف : - ";
                    long stampStartHadaf = ((GoalEntry) hadafs.get(i)).createdAt;
                    long stampEndHadaf = ((GoalEntry) hadafs.get(i)).finishedAt;
                    for (int j2 = 0; j2 < dailyEntries.size(); j2++) {
                        // The comparison is strict, so an entry dated on the start day is left out
                        // and only the start point from the goal itself covers that day.
                        if (((WeightRecord) dailyEntries.get(j2)).timestamp > stampStart) {
                            if (((GoalEntry) hadafs.get(i)).type.equals(WEIGHT)) {
                                if (((WeightRecord) dailyEntries.get(j2)).weight > 0.0f) {
                                    DataPoint item2 = new DataPoint();
                                    item2.label = ((WeightRecord) dailyEntries.get(j2)).date;
                                    item2.timestamp = ((WeightRecord) dailyEntries.get(j2)).timestamp;
                                    item2.value = ((WeightRecord) dailyEntries.get(j2)).weight;
                                    detailItems.add(item2);
                                }
                            } else if (((GoalEntry) hadafs.get(i)).type.equals(EXERCISE)) {
                                CalorieDbHelper wTable = weightTable;
                                String date3 = ((WeightRecord) dailyEntries.get(j2)).date;
                                // For exercise goals, each entry date's calorie rows are loaded
                                // and only negative energy values are summed as positive amounts,
                                // for example energies of -120, 50 and -80 give 200. A day is
                                // charted only when that sum is above zero.
                                ArrayList loadAllCalorie = wTable.getCaloriByDate(selectedHadafId, date3);
                                if (loadAllCalorie.size() > 0) {
                                    float calorieSum = 0.0f;
                                    for (int w = 0; w < loadAllCalorie.size(); w++) {
                                        if (((BackupFull) loadAllCalorie.get(w)).energy < 0.0f) {
                                            calorieSum += ((BackupFull) loadAllCalorie.get(w)).energy * -1.0f;
                                        }
                                    }
                                    if (calorieSum > 0.0f) {
                                        DataPoint wItem = new DataPoint();
                                        wItem.label = ((WeightRecord) dailyEntries.get(j2)).date;
                                        wItem.timestamp = ((WeightRecord) dailyEntries.get(j2)).timestamp;
                                        wItem.value = calorieSum;
                                        detailItems.add(wItem);
                                    }
                                }
                            } else if (((GoalEntry) hadafs.get(i)).type.contains(SIZE)) {
                                // The body part after the slash picks which WeightRecord field is
                                // charted: butt, stomach, chest, leg or arm; zero or negative
                                // measurements are skipped so days without that measurement leave
                                // no point.
                                String[] t = ((GoalEntry) hadafs.get(i)).type.split("/");
                                if (t.length > 0) {
                                    String sType = t[1];
                                    if (sType.equals("باسن")) {
                                        if (((WeightRecord) dailyEntries.get(j2)).butt > 0.0f) {
                                            DataPoint sItem = new DataPoint();
                                            sItem.label = ((WeightRecord) dailyEntries.get(j2)).date;
                                            sItem.timestamp = ((WeightRecord) dailyEntries.get(j2)).timestamp;
                                            sItem.value = ((WeightRecord) dailyEntries.get(j2)).butt;
                                            detailItems.add(sItem);
                                        }
                                    } else if (sType.equals("شکم")) {
                                        if (((WeightRecord) dailyEntries.get(j2)).stomach > 0.0f) {
                                            DataPoint sItem2 = new DataPoint();
                                            sItem2.label = ((WeightRecord) dailyEntries.get(j2)).date;
                                            sItem2.timestamp = ((WeightRecord) dailyEntries.get(j2)).timestamp;
                                            sItem2.value = ((WeightRecord) dailyEntries.get(j2)).stomach;
                                            detailItems.add(sItem2);
                                        }
                                    } else if (sType.equals("سینه")) {
                                        if (((WeightRecord) dailyEntries.get(j2)).chest > 0.0f) {
                                            DataPoint sItem3 = new DataPoint();
                                            sItem3.label = ((WeightRecord) dailyEntries.get(j2)).date;
                                            sItem3.timestamp = ((WeightRecord) dailyEntries.get(j2)).timestamp;
                                            sItem3.value = ((WeightRecord) dailyEntries.get(j2)).chest;
                                            detailItems.add(sItem3);
                                        }
                                    } else if (sType.equals("ران")) {
                                        if (((WeightRecord) dailyEntries.get(j2)).leg > 0.0f) {
                                            DataPoint sItem4 = new DataPoint();
                                            sItem4.label = ((WeightRecord) dailyEntries.get(j2)).date;
                                            sItem4.timestamp = ((WeightRecord) dailyEntries.get(j2)).timestamp;
                                            sItem4.value = ((WeightRecord) dailyEntries.get(j2)).leg;
                                            detailItems.add(sItem4);
                                        }
                                    } else if (sType.equals("بازو") && ((WeightRecord) dailyEntries.get(j2)).arm > 0.0f) {
                                        DataPoint sItem5 = new DataPoint();
                                        sItem5.label = ((WeightRecord) dailyEntries.get(j2)).date;
                                        sItem5.timestamp = ((WeightRecord) dailyEntries.get(j2)).timestamp;
                                        sItem5.value = ((WeightRecord) dailyEntries.get(j2)).arm;
                                        detailItems.add(sItem5);
                                    }
                                }
                            }
                        }
                    }
                    // Orders the points by timestamp: the stamps are sorted ascending, then each
                    // sorted stamp is matched to the first point in detailItems with that stamp.
                    // For example, points stamped 30, 10 and 20 come out in the order 10, 20, 30.
                    ArrayList stampArr = new ArrayList();
                    for (int j3 = 0; j3 < detailItems.size(); j3++) {
                        stampArr.add(Long.valueOf(((DataPoint) detailItems.get(j3)).timestamp));
                    }
                    Collections.sort(stampArr);
                    for (int j4 = 0; j4 < stampArr.size(); j4++) {
                        for (int k = 0; k < detailItems.size(); k++) {
                            if (((Long) stampArr.get(j4)).longValue() == ((DataPoint) detailItems.get(k)).timestamp) {
                                weightValues.add(Float.valueOf(((DataPoint) detailItems.get(k)).value));
                                dates.add(((DataPoint) detailItems.get(k)).label);
                                // Setting k to the list size ends the inner scan after the first
                                // match, so each sorted stamp adds exactly one value and one
                                // label. When two points share a stamp, both turns pick the
                                // earlier-listed point.
                                k = detailItems.size();
                            }
                        }
                    }
                    // values and labels are parallel lists of the same length, one entry per
                    // sorted point, used as the chart series for this goal.
                    groupItem.values = weightValues;
                    groupItem.labels = dates;
                    hadafItems.add(groupItem);
                } else {
                    // Ended goal
                    String date4 = ((GoalEntry) hadafs.get(i)).endDate;
                    String[] endParts = date4.split("/");
                    long stampEnd = Long.parseLong(endParts[0] + endParts[1] + endParts[2]);
                    HadafItem hadafItem = new HadafItem();
                    hadafItem.id = ((GoalEntry) hadafs.get(i)).id;
                    hadafItem.title = "شروع هدف : " + ((GoalEntry) hadafs.get(i)).startDate;
                    // achieved == 1 marks a finished goal as successful (state 2); any other value
                    // counts as failed (state 3), which is how filterHadafs splits completed from
                    // failed.
                    if (((GoalEntry) hadafs.get(i)).achieved == 1) {
                        hadafItem.status = "وضعیت : هدف موفق و به اتمام رسیده ";
                        hadafItem.state = 2;
                    } else {
                        hadafItem.state = 3;
                        hadafItem.status = "وضعیت : هدف ناموفق و به اتمام رسیده ";
                    }
                    hadafItem.summary = buildHadafTitle((GoalEntry) hadafs.get(i));
                    String date5 = ((GoalEntry) hadafs.get(i)).endDate;
                    hadafItem.endText = "پایان هدف : " + date5;
                    hadafItem.type = ((GoalEntry) hadafs.get(i)).type;
                    for (int j5 = 0; j5 < dailyEntries.size(); j5++) {
                        // Unlike active goals, entries here must fall after the start and on or
                        // before the end date, so readings taken after a goal closed stay out of
                        // its chart.
                        if (((WeightRecord) dailyEntries.get(j5)).timestamp > stampStart && ((WeightRecord) dailyEntries.get(j5)).timestamp <= stampEnd) {
                            if (((GoalEntry) hadafs.get(i)).type.equals(WEIGHT)) {
                                if (((WeightRecord) dailyEntries.get(j5)).weight > 0.0f) {
                                    DataPoint dItem = new DataPoint();
                                    dItem.label = ((WeightRecord) dailyEntries.get(j5)).date;
                                    dItem.timestamp = ((WeightRecord) dailyEntries.get(j5)).timestamp;
                                    dItem.value = ((WeightRecord) dailyEntries.get(j5)).weight;
                                    detailItems.add(dItem);
                                }
                            } else if (((GoalEntry) hadafs.get(i)).type.equals(EXERCISE)) {
                                CalorieDbHelper wTable2 = weightTable;
                                String date6 = ((WeightRecord) dailyEntries.get(j5)).date;
                                // Same calorie rule as for active goals: only negative energy rows
                                // count, summed as positive, and days summing to zero are dropped.
                                ArrayList loadCaloriesByDateAndUser = wTable2.getCaloriByDate(selectedHadafId, date6);
                                if (loadCaloriesByDateAndUser.size() > 0) {
                                    float calorieSum2 = 0.0f;
                                    for (int w2 = 0; w2 < loadCaloriesByDateAndUser.size(); w2++) {
                                        if (((BackupFull) loadCaloriesByDateAndUser.get(w2)).energy < 0.0f) {
                                            calorieSum2 += ((BackupFull) loadCaloriesByDateAndUser.get(w2)).energy * -1.0f;
                                        }
                                    }
                                    if (calorieSum2 > 0.0f) {
                                        DataPoint wItem2 = new DataPoint();
                                        wItem2.label = ((WeightRecord) dailyEntries.get(j5)).date;
                                        wItem2.timestamp = ((WeightRecord) dailyEntries.get(j5)).timestamp;
                                        wItem2.value = calorieSum2;
                                        detailItems.add(wItem2);
                                    }
                                }
                            } else if (((GoalEntry) hadafs.get(i)).type.contains(SIZE)) {
                                String[] t2 = ((GoalEntry) hadafs.get(i)).type.split("/");
                                if (t2.length > 0) {
                                    String sType2 = t2[1];
                                    if (sType2.equals("باسن")) {
                                        if (((WeightRecord) dailyEntries.get(j5)).butt > 0.0f) {
                                            DataPoint sItem6 = new DataPoint();
                                            sItem6.label = ((WeightRecord) dailyEntries.get(j5)).date;
                                            sItem6.timestamp = ((WeightRecord) dailyEntries.get(j5)).timestamp;
                                            sItem6.value = ((WeightRecord) dailyEntries.get(j5)).butt;
                                            detailItems.add(sItem6);
                                        }
                                    } else if (sType2.equals("شکم")) {
                                        if (((WeightRecord) dailyEntries.get(j5)).stomach > 0.0f) {
                                            DataPoint sItem7 = new DataPoint();
                                            sItem7.label = ((WeightRecord) dailyEntries.get(j5)).date;
                                            sItem7.timestamp = ((WeightRecord) dailyEntries.get(j5)).timestamp;
                                            sItem7.value = ((WeightRecord) dailyEntries.get(j5)).stomach;
                                            detailItems.add(sItem7);
                                        }
                                    } else if (sType2.equals("سینه")) {
                                        if (((WeightRecord) dailyEntries.get(j5)).chest > 0.0f) {
                                            DataPoint sItem8 = new DataPoint();
                                            sItem8.label = ((WeightRecord) dailyEntries.get(j5)).date;
                                            sItem8.timestamp = ((WeightRecord) dailyEntries.get(j5)).timestamp;
                                            sItem8.value = ((WeightRecord) dailyEntries.get(j5)).chest;
                                            detailItems.add(sItem8);
                                        }
                                    } else if (sType2.equals("ران")) {
                                        if (((WeightRecord) dailyEntries.get(j5)).leg > 0.0f) {
                                            DataPoint sItem9 = new DataPoint();
                                            sItem9.label = ((WeightRecord) dailyEntries.get(j5)).date;
                                            sItem9.timestamp = ((WeightRecord) dailyEntries.get(j5)).timestamp;
                                            sItem9.value = ((WeightRecord) dailyEntries.get(j5)).leg;
                                            detailItems.add(sItem9);
                                        }
                                    } else if (sType2.equals("بازو") && ((WeightRecord) dailyEntries.get(j5)).arm > 0.0f) {
                                        DataPoint sItem10 = new DataPoint();
                                        sItem10.label = ((WeightRecord) dailyEntries.get(j5)).date;
                                        sItem10.timestamp = ((WeightRecord) dailyEntries.get(j5)).timestamp;
                                        sItem10.value = ((WeightRecord) dailyEntries.get(j5)).arm;
                                        detailItems.add(sItem10);
                                    }
                                }
                            }
                        }
                    }
                    // Same sort-and-match step as for active goals, producing parallel value and
                    // label lists in ascending time order.
                    ArrayList stampArr2 = new ArrayList();
                    for (int j6 = 0; j6 < detailItems.size(); j6++) {
                        stampArr2.add(Long.valueOf(((DataPoint) detailItems.get(j6)).timestamp));
                    }
                    Collections.sort(stampArr2);
                    for (int j7 = 0; j7 < stampArr2.size(); j7++) {
                        for (int k2 = 0; k2 < detailItems.size(); k2++) {
                            if (((Long) stampArr2.get(j7)).longValue() == ((DataPoint) detailItems.get(k2)).timestamp) {
                                weightValues.add(Float.valueOf(((DataPoint) detailItems.get(k2)).value));
                                dates.add(((DataPoint) detailItems.get(k2)).label);
                                k2 = detailItems.size();
                            }
                        }
                    }
                    hadafItem.values = weightValues;
                    hadafItem.labels = dates;
                    hadafItems.add(hadafItem);
                }
            }
        }
        // Goal type tab selection listener
        TabLayout tabLayout2 = tabLayout;
        KeyCallbackWrapper keyCallbackWrapper2 = new KeyCallbackWrapper(this);
        tabLayout2.addOnTabSelectedListener(keyCallbackWrapper2);
        filterHadafs(WEIGHT_TAB);
    }

    // Filter and display by goal type tab and status selections
    public final void filterHadafs(int secondaryTab) {
        // Maps the tab index to a type key: 0 gives the size key and 1 the weight key. Any other
        // index leaves the key empty, and since every string contains the empty string, all goals
        // then pass the type test.
        String filterType = "";
        if (secondaryTab == 0) {
            filterType = "سایز";
        } else if (secondaryTab == 1) {
            filterType = "وزن";
        }
        // VISIBLE (0) shows the list area and GONE (8) hides the message; both are reversed below
        // when no item survives the filters.
        if (hadafItems.size() > 0) {
            chooseLayout.setVisibility(0);
            notFoundText.setVisibility(8);
            filteredHadafs.clear();
            activeHadafs.clear();
            completedHadafs.clear();
            failedHadafs.clear();
            for (int i = 0; i < hadafItems.size(); i++) {
                // The contains test lets size goals, whose type is the size key plus a slash and a
                // body part, match the plain size key.
                if (((HadafItem)hadafItems.get(i)).type.equals(filterType) || ((HadafItem)hadafItems.get(i)).type.contains(filterType)) {
                    // State 1 is active and 2 completed; every other state, 3 in practice, is
                    // grouped as failed.
                    if (((HadafItem)hadafItems.get(i)).state == 1) {
                        activeHadafs.add(((HadafItem)hadafItems.get(i)));
                    } else if (((HadafItem)hadafItems.get(i)).state == 2) {
                        completedHadafs.add(((HadafItem)hadafItems.get(i)));
                    } else {
                        failedHadafs.add(((HadafItem)hadafItems.get(i)));
                    }
                }
            }
            // Collect the selected statuses
            if (showAll) {
                filteredHadafs.addAll(activeHadafs);
                filteredHadafs.addAll(completedHadafs);
                filteredHadafs.addAll(failedHadafs);
            } else {
                // Each enabled flag appends its group in a fixed order: active, completed, failed.
                // Any mix of flags is therefore allowed, and with none enabled the list stays
                // empty.
                if (showActive) {
                    filteredHadafs.addAll(activeHadafs);
                }
                if (showCompleted) {
                    filteredHadafs.addAll(completedHadafs);
                }
                if (showFailed) {
                    filteredHadafs.addAll(failedHadafs);
                }
            }
            if (filteredHadafs.size() > 0) {
                // A new adapter is created on every successful filter pass, replacing whatever the
                // recycler showed before.
                ExerciseAdapter adapter = new ExerciseAdapter(this, filteredHadafs, activity);
                hadafRecycler.setAdapter(adapter);
            } else {
                // With no matching goal the list area is hidden and the message is shown instead.
                chooseLayout.setVisibility(8);
                notFoundText.setVisibility(0);
            }
            // The message depends only on the three single-status flags: when none is set the user
            // is asked to pick one, otherwise the no-result text is used. The text is set even
            // when the message view stays hidden.
            if (!showActive && !showCompleted && !showFailed) {
                notFoundText.setText("لطفا یک ایتم را انتخاب کنید.");
            } else {
                notFoundText.setText("موردی یافت نشد.");
            }
        } else {
            chooseLayout.setVisibility(8);
            notFoundText.setVisibility(0);
        }
    }
}
