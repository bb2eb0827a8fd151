/*
 * Shows a line chart of one body measurement for the first selected user profile: weight, or one
 * of five circumferences. onCreate reads the requested type from the launching intent, maps it to
 * a spinner position, gathers the profiles flagged as selected into activeProfiles, and attaches
 * handlers to the spinner and the delete text. The static loadReport fills the activity's public
 * list fields in turn: fetched rows, then date-sorted rows, then parallel chartValues and
 * chartDates lists, which it turns into chart points and axis labels. loadReport reads
 * activeProfiles.get(0), so onCreate must have found at least one selected profile first.
 */
package com.example.jazireh.Reports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.tordevik.handlers.TrackerDbHelper;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import app.adapters.UiHelper;

import app.ui2.ItemSelectedHandler;

import model.ReportEntry;
import model.UserProfile;
import model.WeightRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.ChartEntry;

import backup.MultiCallback;

import app.database.DatabaseHelper;

import app.listeners.BaseActivity;
import app.listeners.ClickDispatcher;

public class ReportOfWeight_Dorha extends BaseActivity {

  /**
   * Holds the fetched rows, then the date-sorted rows. loadReport replaces this reference with the
   * repository's list, which is why it is not final.
   */
  public ArrayList         entries       = new ArrayList();
  public final ArrayList   sortedEntries = new ArrayList();
  public final ArrayList   chartValues   = new ArrayList();
  /**
   * All user records from databaseHelper; only those with userSelected == 1 are copied into
   * activeProfiles.
   */
  public List              users         = new ArrayList();
  /**
   * Filled twice per load: first to build sort keys, then as the x-axis labels, where label i
   * belongs to chartValues entry i.
   */
  public final ArrayList   chartDates         = new ArrayList();
  public final ArrayList   spinnerItems  = new ArrayList();
  public TrackerDbHelper   reportRepository     ;
  /**
   * One of "weight", "dore_basan", "dore_shekam", "dore_sine", "dore_ran" or "dore_bazo"; onCreate
   * overwrites it from the intent.
   */
  public String            reportType    = "weight";
  public DatabaseHelper    databaseHelper;
  public TextView          valueDateText      ;
  public LineChart         lineChart     ;
  public TextView          valueText     ;
  public CardView          showValueCard     ;
  public TextView          deleteDataText;
  public TextView          noDataText    ;
  public Spinner           typeSpinner   ;
  public final PersianCalendar calendar = new PersianCalendar();
  public ChartEntry        chartEntry;
  public int               selectedIndex = 0;
  public final ArrayList<UserProfile> activeProfiles  = new ArrayList<>();

  /**
   * Rebuilds the chart for the given type. Any other type string leaves entries as the empty list
   * cleared below, so the no-data text is shown. Throws IndexOutOfBoundsException if
   * activeProfiles is empty.
   */
  public static void loadReport(ReportOfWeight_Dorha activity, String type) {
    // A new repository is opened on every load, replacing the one created in onCreate.
    activity.reportRepository = new TrackerDbHelper((Context) activity, 2);
    // The value card is hidden on each reload.
    activity.showValueCard.setVisibility(View.GONE);
    activity.entries.clear();
    activity.sortedEntries.clear();
    activity.chartDates.clear();

    if (type.equals("weight")) {
      // Only the weight type seeds a record when nothing is stored. The five circumference types
      // can come back empty and fall through to the no-data view.
      activity.entries = activity.reportRepository.getWeightChartData(((UserProfile) activity.activeProfiles.get(0)).id, "weight");
      if (activity.entries.size() == 0) {
        // no weight stored yet: store the profile's current values for today
        WeightRecord weight = new WeightRecord();
        weight.userId = ((UserProfile) activity.activeProfiles.get(0)).id;
        weight.time = UiHelper.getTimeText("time");
        weight.date = activity.calendar.getCurrentShamsiShort();
        weight.butt = ((UserProfile) activity.activeProfiles.get(0)).doreBasan;
        weight.stomach = ((UserProfile) activity.activeProfiles.get(0)).doreKamar;
        weight.leg = ((UserProfile) activity.activeProfiles.get(0)).doreRan;
        weight.arm = ((UserProfile) activity.activeProfiles.get(0)).doreBazo;
        weight.weight = ((UserProfile) activity.activeProfiles.get(0)).weight;
                weight.autoAdded = 0;
        // The seed row is written to the database, and a matching in-memory item is added, so the
        // chart shows one point now without a second query.
        activity.reportRepository.insertWeight(weight);
        ReportEntry item = new ReportEntry();
        item.value = ((UserProfile) activity.activeProfiles.get(0)).weight;
        item.date = activity.calendar.getCurrentShamsiShort();
        activity.entries.add(item);
      }
    } else if (type.equals("dore_basan")) {
      activity.entries = activity.reportRepository.getWeightChartData(((UserProfile) activity.activeProfiles.get(0)).id, "dore_basan");
    } else if (type.equals("dore_shekam")) {
      activity.entries = activity.reportRepository.getWeightChartData(((UserProfile) activity.activeProfiles.get(0)).id, "dore_shekam");
    } else if (type.equals("dore_sine")) {
      activity.entries = activity.reportRepository.getWeightChartData(((UserProfile) activity.activeProfiles.get(0)).id, "dore_sine");
    } else if (type.equals("dore_ran")) {
      activity.entries = activity.reportRepository.getWeightChartData(((UserProfile) activity.activeProfiles.get(0)).id, "dore_ran");
    } else if (type.equals("dore_bazo")) {
      activity.entries = activity.reportRepository.getWeightChartData(((UserProfile) activity.activeProfiles.get(0)).id, "dore_bazo");
    }

    activity.chartValues.clear();

    // Rows with a value of zero or less get no sort key, so they stay out of the sorted list
    // unless another row shares their date.
    for (int i = 0; i < activity.entries.size(); i++) {
      if (((ReportEntry) activity.entries.get(i)).value > 0.0f) {
        activity.chartDates.add(((ReportEntry) activity.entries.get(i)).date);
      }
    }

    // chartDates are "y/m/d"; joined into a number they can be sorted
    ArrayList arrayList = new ArrayList();
    for (int i = 0; i < activity.chartDates.size(); i++) {
      String[] split = ((String) activity.chartDates.get(i)).split("/");
      // Dates with fewer than three slash-separated parts are skipped here and never become a key.
      if (split.length > 2) {
        // The three parts are joined as text and then parsed, so the numeric order follows the
        // digit strings as they are stored.
        arrayList.add(Long.parseLong(split[0] + split[1] + split[2]));
      }
    }

    Collections.sort((List) arrayList);

    // For each sorted key, the first entry with that date not yet taken is taken, and setting k to the
    // size ends the inner scan. A key that appears twice takes the next entry with that date.
    boolean[] used = new boolean[activity.entries.size()];
    for (int j = 0; j < arrayList.size(); j++) {
      for (int k = 0; k < activity.entries.size(); k++) {
        String[] split2 = ((ReportEntry) activity.entries.get(k)).date.split("/");
        if (!used[k] && Long.parseLong(split2[0] + split2[1] + split2[2]) == Long.parseLong(arrayList.get(j).toString())) {
          used[k] = true;
          activity.sortedEntries.add((ReportEntry) activity.entries.get(k));
          k = activity.entries.size();
        }
      }
    }

    // entries now holds the date-ordered rows. chartDates is cleared so it can be rebuilt in step with
    // chartValues, keeping label i paired with point i.
    activity.entries.clear();
    activity.entries.addAll(activity.sortedEntries);
    activity.sortedEntries.clear();
    activity.chartDates.clear();

    for (int i2 = 0; i2 < activity.entries.size(); i2++) {
      if (((ReportEntry) activity.entries.get(i2)).value > 0.0f) {
        activity.chartEntry = new ChartEntry();
        // The cast truncates toward zero, so a stored 72.8 is plotted as 72.
        activity.chartEntry.value = (int) ((ReportEntry) activity.entries.get(i2)).value;
        activity.chartValues.add(activity.chartEntry);
        activity.chartDates.add(((ReportEntry) activity.entries.get(i2)).date);
      }
    }

    // Chooses between the chart and the no-data text, showing exactly one of them.
    if (activity.chartValues.size() > 0) {
      activity.lineChart.setVisibility(View.VISIBLE);
      activity.noDataText.setVisibility(View.GONE);
      List list = activity.chartValues;
      List list2 = activity.chartDates;
      LineChart chart = activity.lineChart;
      ArrayList labels = new ArrayList();
      labels.addAll(list2);
      XAxis xAxis = chart.getXAxis();
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
      // The ARGB ints are the standard Android colors: -16777216 is black, -7829368 gray and
      // -16711936 green.
      xAxis.setAxisLineColor(-16777216);
      xAxis.setTextColor(-16777216);
      xAxis.setTextSize(9.0f);
      xAxis.setGridColor(-7829368);
      xAxis.setDrawLabels(true);
      xAxis.setDrawAxisLine(true);
      xAxis.setDrawGridLines(false);
      // Granularity keeps the axis on whole x steps, so each label lands on one index and
      // therefore on one date.
      xAxis.setGranularityEnabled(true);
      // IndexAxisValueFormatter turns x value i into labels.get(i), matching the index x values
      // set below.
      chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
      chart.getAxisLeft().setAxisLineColor(-16777216);
      chart.findFocus();
      chart.setTouchEnabled(true);
      chart.setDragEnabled(true);
      chart.setScaleEnabled(true);
      chart.setPinchZoom(true);
      chart.setExtraRightOffset(8.0f);
      chart.setExtraLeftOffset(8.0f);
      chart.setExtraBottomOffset(8.0f);
      chart.getDescription().setTextSize(10.0f);
      chart.getDescription().setTextColor(-16777216);
      chart.getDescription().setText("");
      chart.getLegend().setEnabled(false);
      // Clearing drops the data from any earlier load before the new data set is attached.
      chart.clear();
      chart.notifyDataSetChanged();
      chart.invalidate();
      chart.getAxisRight().setEnabled(false);
      ArrayList values = new ArrayList();
      if (list.size() > 0) {
        for (int i = 0; i < list.size(); i++) {
          // The x value is the list index, which is what lets the index-based label formatter show
          // chartDates.get(i) under each point.
          values.add(new Entry(i, ((ChartEntry) list.get(i)).value));
        }
      }
      LineDataSet dataSet = new LineDataSet(values);
      dataSet.setColor(ContextCompat.getColor(activity, R.color.green_new));
      dataSet.setCircleColor(-16711936);
      dataSet.setDrawFilled(true);
      dataSet.setValueTextSize(Utils.convertDpToPixel(8.0f));
      dataSet.setValueTextColor(-16777216);
      dataSet.setLineWidth(3.0f);
      dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
      dataSet.setFillDrawable(ContextCompat.getDrawable(activity, R.drawable.weight_report));
      // Attaching the data and invalidating draws the line. The selection listener is replaced on
      // every load.
      chart.setData(new LineData(new LineDataSet[]{dataSet}));
      chart.invalidate();
      chart.setOnChartValueSelectedListener(new MultiCallback(15, activity));
    } else {
      activity.lineChart.setVisibility(View.GONE);
      activity.noDataText.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView((int) R.layout.activity_report_of_weight_dorha);
    // A second helper is built with a different int argument from the TrackerDbHelper below. It
    // serves the user records and the visit counter.
    this.databaseHelper = new DatabaseHelper((Context) this, 1);
    this.databaseHelper.incrementTrackerCounter("COL_REPORTOFWEIGHTCOUNT");
    this.reportRepository = new TrackerDbHelper((Context) this, 2);
    Intent intent = getIntent();
    // The intent must carry a "type" extra. A null value throws at the first equals call below.
    this.reportType = intent.getStringExtra("type");
    // These are the bit values of FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS (added) and
    // FLAG_TRANSLUCENT_STATUS (cleared). Both are needed for setStatusBarColor to take effect.
    getWindow().addFlags(Integer.MIN_VALUE);
    getWindow().clearFlags(67108864);
    getWindow().setStatusBarColor(getResources().getColor(R.color.green_new));
    this.lineChart = (LineChart) findViewById(R.id.lineChartGetWeight);
    this.typeSpinner = (Spinner) findViewById(R.id.sp_weight_report);
    this.noDataText = (TextView) findViewById(R.id.txt_no_data);
    this.showValueCard = (CardView) findViewById(R.id.cv_report_weight_dorha_show_value);
    this.valueDateText = (TextView) findViewById(R.id.txt_report_weight_dorha_date);
    this.valueText = (TextView) findViewById(R.id.txt_report_weight_dorha_value);
    this.deleteDataText = (TextView) findViewById(R.id.txt_report_of_wd_delete_data);

    // The labels are in the same order as the type strings mapped to selectedIndex below, so
    // position 0 is weight and position 5 is arm.
    this.spinnerItems.add("تغییرات وزن");
    this.spinnerItems.add("تغییرات دور باسن");
    this.spinnerItems.add("تغییرات دور شکم");
    this.spinnerItems.add("تغییرات دور سینه");
    this.spinnerItems.add("تغییرات دور ران");
    this.spinnerItems.add("تغییرات دور بازو");
    this.users.clear();
    this.users = this.databaseHelper.getUserRecords();

    if (this.users.size() > 0) {
      for (int i = 0; i < this.users.size(); i++) {
        // Every selected profile is collected, but loadReport only reads the first one.
        if (((UserProfile) this.users.get(i)).userSelected == 1) {
          this.activeProfiles.add((UserProfile) this.users.get(i));
        }
      }
    } else {
      // With no users, activeProfiles stays empty, and any later loadReport call would fail on
      // get(0).
      new CustomToast(this, "هیچ کاربری انتخاب نشده", "den");
    }

    // 17367048 and 17367049 are the framework's simple_spinner_item and
    // simple_spinner_dropdown_item layouts.
    ArrayAdapter arrayAdapter = new ArrayAdapter(this, 17367048, this.spinnerItems);
    arrayAdapter.setDropDownViewResource(17367049);
    this.typeSpinner.setAdapter(arrayAdapter);

    // An unrecognised type leaves selectedIndex at its default of 0, which is the weight entry.
    if (this.reportType.equals("weight")) {
      this.selectedIndex = 0;
    } else if (this.reportType.equals("dore_basan")) {
      this.selectedIndex = 1;
    } else if (this.reportType.equals("dore_shekam")) {
      this.selectedIndex = 2;
    } else if (this.reportType.equals("dore_sine")) {
      this.selectedIndex = 3;
    } else if (this.reportType.equals("dore_ran")) {
      this.selectedIndex = 4;
    } else if (this.reportType.equals("dore_bazo")) {
      this.selectedIndex = 5;
    }

    // The selection is set before the listener is attached below.
    this.typeSpinner.setSelection(this.selectedIndex);

    this.typeSpinner
            .setOnItemSelectedListener(new ItemSelectedHandler(2, this));

    this.deleteDataText.setOnClickListener(new ClickDispatcher(16, this));
  }
}
