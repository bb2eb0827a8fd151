package com.example.jazireh.Reports;

import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.jazireh.Class.GetTime;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.WhichMyket;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.listeners.BaseActivity;
import java.util.ArrayList;
import java.util.List;
import app.reports.tasks.PageRunnable;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.example.jazireh.Class.DateConverter;
import com.example.jazireh.R;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import app.dispatch.ReportTask;
import model.ChartEntry;
import util.Outline;
import java.util.Calendar;
import app.dispatch.TextFormatter;
import app.reports.tasks.ReportsRefreshTask;
import app.adapters.UiHelper;
import app.ui2.EditTextHelper;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.tordevik.handlers.TrackerDbHelper;
import app.reports.tasks.ReportsClickListener;
import app.reports.tasks.ReportsDataListener;
import app.reports.tasks.ReportsFadeInClickListener;
import app.reports.tasks.ReportsStateListener;
import com.bumptech.glide.Glide;
import model.UserProfile;

/**
 * This class holds the state of the reports screen: loaders, date and mode settings, chart and
 * text views, and the running metric values. Every field is public, so any class can read or
 * change this state directly.
 *
 * This activity keeps its report state in public fields and schedules page changes through its own
 * handler.
 *
 * Report state lives in public fields that all start at 0.0f, the same value resetAll writes. A
 * freshly created screen and a reset one therefore begin from the same numbers. Any code holding
 * the instance can change a field directly, and resetAll is the one place that clears them all in
 * a single call.
 *
 * Activity holding rows of tally counters, plus static helpers for Solar Hijri date ranges, month
 * names, month keys and seven-entry paging.
 *
 * Report screen that shows each nutrition series either as bar charts or as line charts, with the
 * summary labels switched by the selected period. Updates are queued on handler so that only the
 * latest one runs.
 *
 * Holds a large set of public float values that applyDataMode rescales in place, switching between
 * totals and per-entry figures. The divisor and tally fields are only read here, never written.
 *
 * Reports keeps its per-slot figures as separate float fields, each paired by number with a count
 * field, and switches them between totals and averages.
 *
 * This Activity keeps the report values as single float fields for each section, row and column.
 * loadReportPage turns one section into thirteen chart entry lists and posts them to the UI.
 *
 * Screen that builds the Persian date list used by reports; it reads the weekday and dates through
 * the calendar field and UiHelper.
 *
 * Screen that turns the date strings held in weekDays into short range labels, four pages per
 * period. Everything it shows comes from getPage, so the page layout rules below must hold for
 * whatever fills weekDays.
 *
 * Reports screen with bar and line charts. The diabetes section shows only when the launching
 * intent carries "where" = "tordevik", and the lock icons depend on the "lock" flag in the "buyInfo"
 * preferences.
 */
public class Reports extends BaseActivity {

    /**
     * new Handler() with no argument binds to the Looper of the thread that builds this object.
     * Field initializers run during construction, so a Reports must be created on a thread that
     * has a Looper, or construction throws. Everything posted here runs on that same thread. The
     * field is final, so posts and removals always go through this one instance.
     */
    public final Handler handler = new Handler();

    /**
     * A posted Runnable can only be removed with the same instance it was posted with. Keep the
     * reference here if it may need to be passed to handler.removeCallbacks later. It starts as
     * null.
     */
    public Runnable pendingRunnable;
    /**
     * dataHelper, sourceHelper, mainLoader and dayLoader have no initializer and stay null until
     * assigned. Calling through any of them earlier throws NullPointerException.
     */
    public TrackerDbHelper dataHelper;
    public DatabaseHelper sourceHelper;
    public CalorieDbHelper mainLoader;
    public CalorieDbHelper dayLoader;

    /**
     * timeHelper, whichMyket and persianCalendar are null until assigned. Nothing here creates
     * them.
     */
    public GetTime timeHelper;
    public WhichMyket whichMyket;
    public PersianCalendar persianCalendar;

    /**
     * All view fields from here down start as null. They must be assigned before any method
     * touches them, or the first access throws NullPointerException.
     */
    public ScrollView sc_reports_main;
    public FloatingActionButton chartsFab;
    public FloatingActionButton menuFab;

    public RecyclerView recyclerView;
    public RecyclerView rv_reports_GetCalory;
    /**
     * dayItems is a raw ArrayList, so it accepts elements of any type without a compile-time
     * check. A wrong element type only shows up as a ClassCastException when a reader casts it.
     * The same holds for sugarList, caloryList, burnList, labelList, valueList, dateList and
     * titleList.
     */
    public ArrayList dayItems = new ArrayList<>();
    /**
     * dataList is declared as List, not ArrayList, so it can be replaced with any List
     * implementation. Code that reads it should rely only on the List interface. It is also raw,
     * with no element type checked.
     */
    public List dataList = new ArrayList<>();

    /**
     * chartRange starts at 4, and pageIndex, selectedIndex and dayOffset start at 0. All are
     * public and can be changed from outside this class, so code that reads them cannot assume
     * these defaults still hold.
     */
    public int chartRange = 4;
    public int pageIndex = 0;
    public int selectedIndex = 0;
    public TextView txt_report_title_dateFrom;
    public TextView txt_report_title_dateUntil;
    public ArrayList sugarList = new ArrayList<>();
    /**
     * Each line chart has a matching bar chart and TextView further down, one set per metric.
     * Adding a metric means adding all three fields, and each stays null until assigned.
     */
    public LineChart bloadSugarLineChart;

    public ArrayList caloryList = new ArrayList<>();
    public LineChart caloryLineChart;

    public ArrayList burnList = new ArrayList<>();
    public LineChart burnLineChart;

    public LineChart energyLineChart;
    public LineChart distanceLineChart;
    public LineChart minutesLineChart;
    public LineChart proteinLineChart;
    public LineChart carboLineChart;
    public LineChart fatLineChart;
    public LineChart waterLineChart;
    public LineChart weightLineChart;
    public LineChart stepsLineChart;
    public LineChart insulinLineChart;

    public BarChart sugarBarChart;
    public BarChart barChartGetCalory;
    public BarChart barChartBurnEnerfy;
    public BarChart energyBarChart;
    public BarChart distanceBarChart;
    public BarChart minutesBarChart;
    public BarChart proteinBarChart;
    public BarChart barChartCarbo;
    public BarChart fatBarChart;
    public BarChart waterBarChart;
    public BarChart weightBarChart;
    public BarChart stepsBarChart;
    public BarChart insulinBarChart;

    public TextView sugarText;
    public TextView caloryText;
    public TextView burnText;
    public TextView energyText;
    public TextView distanceText;
    public TextView minutesText;
    public TextView txt_reportChart_protein;
    public TextView carboText;
    public TextView fatText;
    public TextView waterText;
    public TextView weightText;
    public TextView stepsText;
    public TextView insulinText;

    /**
     * chartType, chartData and periodMode start as these literal strings and are public and
     * reassignable. Compare them with equals(), not ==, because a value assigned later need not be
     * the same interned instance.
     */
    public String chartType = "mile";
    public String chartData = "average";
    /**
     * averaged starts as false independently of chartData. The two fields are separate, and nothing
     * here keeps them in step.
     */
    public boolean averaged = false;
    public String periodMode = "mahane";
    public int dayOffset = 0;
    /**
     * prefs is null until assigned. Read or write preferences only after it is set.
     */
    public SharedPreferences prefs;
    public LinearLayout lineChartGetCalory_main;
    public LinearLayout lineChartBurnEnerfy_main;
    public LinearLayout tordevikLayout;
    public LinearLayout ln_reports_type;
    public CardView summaryCard;
    public CardView chartCard;
    public CardView listCard;
    public LinearLayout ln_report_BurnEnergyLog;
    public LinearLayout summaryLayout;
    public LinearLayout detailsLayout;
    public TextView txt_reportChart_energy;
    public TextView text_reports_burnLineText;
    public TextView txt_report_title_daySelected;
    public ProgressBar pb_reports_type;
    public ImageView iconImage;
    public ImageView arrowImage;
    public ImageView toggleImage;
    public ImageView menuImage;
    public ImageView infoImage;

    public ArrayList labelList = new ArrayList<>();
    public ArrayList valueList = new ArrayList<>();
    public ArrayList dateList = new ArrayList<>();
    public ArrayList titleList = new ArrayList<>();
    /**
     * entryList is final, so the reference never changes. Refresh it with clear() and add(), not
     * by assigning a new list. Anyone holding this reference sees every change to its contents.
     */
    public final ArrayList entryList = new ArrayList<>();
    /**
     * rowCount, columnCount and itemCount start at 0. Any division by one of them must handle the
     * zero case before these are set.
     */
    public int rowCount = 0;
    public int columnCount = 0;
    public int itemCount = 0;
    /**
     * Every float metric below starts at 0f and is public and mutable. A value read before it is
     * assigned is 0f, not "missing", so 0f cannot be told apart from "not yet computed". Dividing
     * by one of them while it is still 0f gives Infinity or NaN, not an exception.
     */
    public float positiveSum0 = 0f;
    public float lastEnergy = 0f;
    public float firstTotal0 = 0f;
    public float secondTotal0 = 0f;
    public float thirdTotal0 = 0f;
    public float fourthTotal0 = 0f;
    public float fifthTotal0 = 0f;
    public float sixthTotal0 = 0f;
    /**
     * lastAverage and averageValue are separate fields, both starting at 0f. Writing one does not
     * update the other.
     */
    public float lastAverage = 0f;
    public float trackedFirst0 = 0f;
    public float trackedSecond0 = 0f;
    public float trackedThird0 = 0f;
    public float positiveSum1 = 0f;
    public float negativeSum1 = 0f;
    public float firstTotal1 = 0f;
    public float secondTotal1 = 0f;
    public float thirdTotal1 = 0f;
    public float fourthTotal1 = 0f;
    public float fifthTotal1 = 0f;
    public float sixthTotal1 = 0f;
    public float countTotal1 = 0f;
    public float trackedFirst1 = 0f;
    public float trackedSecond1 = 0f;
    public float trackedThird1 = 0f;
    public float positiveSum2 = 0f;
    public float negativeSum2 = 0f;
    public float firstTotal2 = 0f;
    public float secondTotal2 = 0f;
    public float thirdTotal2 = 0f;
    public float fourthTotal2 = 0f;
    public float fifthTotal2 = 0f;
    public float sixthTotal2 = 0f;
    public float countTotal2 = 0f;
    public float trackedFirst2 = 0f;
    public float trackedSecond2 = 0f;
    public float trackedThird2 = 0f;
    public float positiveSum3 = 0f;
    public float negativeSum3 = 0f;
    public float firstTotal3 = 0f;
    public float secondTotal3 = 0f;
    public float thirdTotal3 = 0f;
    public float fourthTotal3 = 0f;
    public float fifthTotal3 = 0f;
    public float sixthTotal3 = 0f;
    public float countTotal3 = 0f;
    public float trackedFirst3 = 0f;
    public float trackedSecond3 = 0f;
    public float trackedThird3 = 0f;
    public float positiveSum4 = 0f;
    public float negativeSum4 = 0f;
    /**
     * distance and minutes are plain floats among the metric fields, starting at 0f. Float keeps
     * only about seven significant digits, so large running totals lose small increments.
     */
    public float distance = 0f;
    public float secondTotal4 = 0f;
    public float metricLowerD2 = 0f;
    public float fourthTotal4 = 0f;
    public float fifthTotal4 = 0f;
    public float sixthTotal4 = 0f;
    public float countTotal4 = 0f;
    public float trackedFirst4 = 0f;
    public float trackedSecond4 = 0f;
    public float trackedThird4 = 0f;
    public float minutes = 0f;
    public float negativeSum5 = 0f;
    public float firstTotal5 = 0f;
    public float secondTotal5 = 0f;
    public float thirdTotal5 = 0f;
    public float fourthTotal5 = 0f;
    public float fifthTotal5 = 0f;
    public float sixthTotal5 = 0f;
    public float countTotal5 = 0f;
    public float trackedFirst5 = 0f;
    public float trackedSecond5 = 0f;
    public float trackedThird5 = 0f;
    public float positiveSum6 = 0f;
    public float negativeSum6 = 0f;
    public float firstTotal6 = 0f;
    public float secondTotal6 = 0f;
    public float thirdTotal6 = 0f;
    public float fourthTotal6 = 0f;
    public float fifthTotal6 = 0f;
    public float sixthTotal6 = 0f;
    public float countTotal6 = 0f;
    public float trackedFirst6 = 0f;
    public float trackedSecond6 = 0f;
    public float trackedThird6 = 0f;
    public float positiveSum7 = 0f;
    public float negativeSum7 = 0f;
    public float firstTotal7 = 0f;
    public float secondTotal7 = 0f;
    public float thirdTotal7 = 0f;
    public float fourthTotal7 = 0f;
    public float fifthTotal7 = 0f;
    public float sixthTotal7 = 0f;
    public float countTotal7 = 0f;
    public float trackedFirst7 = 0f;
    public float trackedSecond7 = 0f;
    public float trackedThird7 = 0f;
    public float positiveSum8 = 0f;
    public float negativeSum8 = 0f;
    public float firstTotal8 = 0f;
    public float secondTotal8 = 0f;
    public float thirdTotal8 = 0f;
    public float fourthTotal8 = 0f;
    public float fifthTotal8 = 0f;
    public float sixthTotal8 = 0f;
    public float countTotal8 = 0f;
    public float trackedFirst8 = 0f;
    public float trackedSecond8 = 0f;
    public float trackedThird8 = 0f;
    public float positiveSum9 = 0f;
    public float negativeSum9 = 0f;
    public float firstTotal9 = 0f;
    public float secondTotal9 = 0f;
    public float thirdTotal9 = 0f;
    public float fourthTotal9 = 0f;
    public float fifthTotal9 = 0f;
    public float sixthTotal9 = 0f;
    public float countTotal9 = 0f;
    public float trackedFirst9 = 0f;
    public float trackedSecond9 = 0f;
    public float trackedThird9 = 0f;
    public float positiveSum10 = 0f;
    public float negativeSum10 = 0f;
    public float firstTotal10 = 0f;
    public float secondTotal10 = 0f;
    public float thirdTotal10 = 0f;
    public float fourthTotal10 = 0f;
    public float fifthTotal10 = 0f;
    public float sixthTotal10 = 0f;
    public float thirdTotal11 = 0f;
    public float fourthTotal11 = 0f;
    public float fifthTotal11 = 0f;
    public float sixthTotal11 = 0f;
    public float countTotal10 = 0f;
    public float trackedFirst10 = 0f;
    public float trackedSecond10 = 0f;
    public float trackedThird10 = 0f;
    public float positiveSum11 = 0f;
    public float negativeSum11 = 0f;
    public float firstTotal11 = 0f;
    public float secondTotal11 = 0f;
    public float thirdTotal12 = 0f;
    public float fourthTotal12 = 0f;
    public float fifthTotal12 = 0f;
    public float sixthTotal12 = 0f;
    public float countTotal11 = 0f;
    public float trackedFirst11 = 0f;
    public float trackedSecond11 = 0f;
    public float trackedThird11 = 0f;
    public float positiveSum12 = 0f;
    public float negativeSum12 = 0f;
    public float firstTotal12 = 0f;
    public float secondTotal12 = 0f;
    public float thirdTotal13 = 0f;
    public float fourthTotal13 = 0f;
    public float fifthTotal13 = 0f;
    public float sixthTotal13 = 0f;
    public float countTotal12 = 0f;
    public float trackedFirst12 = 0f;
    public float trackedSecond12 = 0f;
    public float trackedThird12 = 0f;
    public float positiveSum13 = 0f;
    public float negativeSum13 = 0f;
    public float firstTotal13 = 0f;
    public float secondTotal13 = 0f;
    public float thirdTotal14 = 0f;
    public float fourthTotal14 = 0f;
    public float fifthTotal14 = 0f;
    public float lastOffset = 0f;
    public float countTotal13 = 0f;
    public float trackedFirst13 = 0f;
    /**
     * barTotal and lineTotal are independent accumulators that start at 0f. Each must be reset on
     * its own before it is reused.
     */
    public float barTotal = 0f;
    public float trackedThird13 = 0f;
    public float positiveSum14 = 0f;
    public float negativeSum14 = 0f;
    public float firstTotal14 = 0f;
    public float secondTotal14 = 0f;
    public float thirdTotal15 = 0f;
    public float fourthTotal15 = 0f;
    public float fifthTotal15 = 0f;
    public float sixthTotal15 = 0f;
    public float countTotal14 = 0f;
    public float trackedFirst14 = 0f;
    public float trackedSecond14 = 0f;
    public float trackedThird14 = 0f;
    public float positiveSum15 = 0f;
    public float negativeSum15 = 0f;
    public float firstTotal15 = 0f;
    public float secondTotal15 = 0f;
    public float thirdTotal16 = 0f;
    public float fourthTotal16 = 0f;
    public float fifthTotal16 = 0f;
    public float sixthTotal16 = 0f;
    public float countTotal15 = 0f;
    public float trackedFirst15 = 0f;
    public float trackedSecond15 = 0f;
    public float trackedThird15 = 0f;
    public float positiveSum16 = 0f;
    public float negativeSum16 = 0f;
    public float firstTotal16 = 0f;
    public float secondTotal16 = 0f;
    public float thirdTotal17 = 0f;
    public float fourthTotal17 = 0f;
    public float fifthTotal17 = 0f;
    public float sixthTotal17 = 0f;
    public float countTotal16 = 0f;
    public float trackedFirst16 = 0f;
    public float trackedSecond16 = 0f;
    public float trackedThird16 = 0f;
    public float positiveSum17 = 0f;
    public float negativeSum17 = 0f;
    public float firstTotal17 = 0f;
    public float secondTotal17 = 0f;
    public float thirdTotal18 = 0f;
    public float fourthTotal18 = 0f;
    public float fifthTotal18 = 0f;
    public float sixthTotal18 = 0f;
    public float countTotal17 = 0f;
    public float trackedFirst17 = 0f;
    public float trackedSecond17 = 0f;
    public float trackedThird17 = 0f;
    public float positiveSum18 = 0f;
    public float negativeSum18 = 0f;
    public float firstTotal18 = 0f;
    public float secondTotal18 = 0f;
    public float thirdTotal19 = 0f;
    public float fourthTotal19 = 0f;
    public float fifthTotal19 = 0f;
    public float sixthTotal19 = 0f;
    public float countTotal18 = 0f;
    public float trackedFirst18 = 0f;
    public float trackedSecond18 = 0f;
    public float trackedThird18 = 0f;
    public float positiveSum19 = 0f;
    public float negativeSum19 = 0f;
    public float firstTotal19 = 0f;
    public float lineTotal = 0f;
    public float thirdTotal20 = 0f;
    public float averageValue = 0f;
    public float fifthTotal20 = 0f;
    public float sixthTotal20 = 0f;
    public float countTotal19 = 0f;
    public float trackedFirst19 = 0f;
    public float trackedSecond19 = 0f;
    public float trackedThird19 = 0f;
    public float positiveSum20 = 0f;
    public float negativeSum20 = 0f;
    public float firstTotal20 = 0f;
    public float secondTotal20 = 0f;
    public float thirdTotal21 = 0f;
    public float fourthTotal21 = 0f;
    public float fifthTotal21 = 0f;
    public float sixthTotal21 = 0f;
    public float countTotal20 = 0f;
    public float trackedFirst20 = 0f;
    public float trackedSecond20 = 0f;
    public float trackedThird20 = 0f;
    public float positiveSum21 = 0f;
    public float negativeSum21 = 0f;
    public float firstTotal21 = 0f;
    public float secondTotal21 = 0f;
    public float thirdTotal22 = 0f;
    public float fourthTotal22 = 0f;
    public float fifthTotal22 = 0f;
    public float sixthTotal22 = 0f;
    public float countTotal21 = 0f;
    public float trackedFirst21 = 0f;
    public float trackedSecond21 = 0f;
    public float trackedThird21 = 0f;
    public float positiveSum22 = 0f;
    public float negativeSum22 = 0f;
    public float firstTotal22 = 0f;
    public float secondTotal22 = 0f;
    public float thirdTotal23 = 0f;
    public float fourthTotal23 = 0f;
    public float fifthTotal23 = 0f;
    public float sixthTotal23 = 0f;
    public float countTotal22 = 0f;
    public float trackedFirst22 = 0f;
    public float trackedSecond22 = 0f;
    public float trackedThird22 = 0f;
    public float positiveSum23 = 0f;
    public float negativeSum23 = 0f;
    public float firstTotal23 = 0f;
    public float secondTotal23 = 0f;
    public float thirdTotal24 = 0f;
    public float fourthTotal24 = 0f;
    public float fifthTotal24 = 0f;
    public float sixthTotal24 = 0f;
    public float countTotal23 = 0f;
    public float trackedFirst23 = 0f;
    public float trackedSecond23 = 0f;
    public float trackedThird23 = 0f;
    public float positiveSum24 = 0f;
    public float negativeSum24 = 0f;
    public float firstTotal24 = 0f;
    public float secondTotal24 = 0f;
    public float thirdTotal25 = 0f;
    public float fourthTotal25 = 0f;
    public float fifthTotal25 = 0f;
    public float sixthTotal25 = 0f;
    public float countTotal24 = 0f;
    public float trackedFirst24 = 0f;
    public float trackedSecond24 = 0f;
    public float trackedThird24 = 0f;
    public float positiveSum25 = 0f;
    public float negativeSum25 = 0f;
    public float firstTotal25 = 0f;
    public float secondTotal25 = 0f;
    public float thirdTotal26 = 0f;
    public float fourthTotal26 = 0f;
    public float fifthTotal26 = 0f;
    public float sixthTotal26 = 0f;
    public float countTotal25 = 0f;
    public float trackedFirst25 = 0f;
    public float trackedSecond25 = 0f;
    public float trackedThird25 = 0f;
    public float positiveSum26 = 0f;
    public float negativeSum26 = 0f;
    public float firstTotal26 = 0f;
    public float secondTotal26 = 0f;
    public float thirdTotal27 = 0f;
    public float fourthTotal27 = 0f;
    public float fifthTotal27 = 0f;
    public float sixthTotal27 = 0f;
    public float countTotal26 = 0f;
    public float trackedFirst26 = 0f;
    public float trackedSecond26 = 0f;
    public float trackedThird26 = 0f;
    public float positiveSum27 = 0f;
    public float negativeSum27 = 0f;
    public float firstTotal27 = 0f;
    public float secondTotal27 = 0f;
    public float thirdTotal28 = 0f;
    public float fourthTotal28 = 0f;
    public float fifthTotal28 = 0f;
    public float sixthTotal28 = 0f;
    public float countTotal27 = 0f;
    public float trackedFirst27 = 0f;
    public float trackedSecond27 = 0f;
    public float trackedThird27 = 0f;
    public float positiveSum28 = 0f;
    public float negativeSum28 = 0f;
    public float firstTotal28 = 0f;
    public float secondTotal28 = 0f;
    public float thirdTotal29 = 0f;
    public float fourthTotal29 = 0f;
    public float fifthTotal29 = 0f;
    public float sixthTotal29 = 0f;
    public float countTotal28 = 0f;
    public float trackedFirst28 = 0f;
    public float trackedSecond28 = 0f;
    public float trackedThird28 = 0f;
    public float positiveSum29 = 0f;
    public float negativeSum29 = 0f;
    public float firstTotal29 = 0f;
    public float secondTotal29 = 0f;
    public float thirdTotal30 = 0f;
    public float fourthTotal30 = 0f;
    public float fifthTotal30 = 0f;
    public float sixthTotal30 = 0f;
    public float countTotal29 = 0f;
    public float trackedFirst29 = 0f;
    public float trackedSecond29 = 0f;
    public float trackedThird29 = 0f;
    public float positiveSum30 = 0f;
    public float negativeSum30 = 0f;
    public float firstTotal30 = 0f;
    public float secondTotal30 = 0f;
    public float thirdTotal31 = 0f;
    public float fourthTotal31 = 0f;
    public float fifthTotal31 = 0f;
    public float sixthTotal31 = 0f;
    public float countTotal30 = 0f;
    public float trackedFirst30 = 0f;
    public float trackedSecond30 = 0f;
    public float trackedThird30 = 0f;
    public float positiveSum31 = 0f;
    public float negativeSum31 = 0f;
    public float firstTotal31 = 0f;
    public float secondTotal31 = 0f;
    public float thirdTotal32 = 0f;
    public float fourthTotal32 = 0f;
    public float fifthTotal32 = 0f;
    public float sixthTotal32 = 0f;
    public float countTotal31 = 0f;
    public float trackedFirst31 = 0f;
    public float trackedSecond31 = 0f;
    public float trackedThird31 = 0f;
    public float positiveSum32 = 0f;
    public float negativeSum32 = 0f;
    public float firstTotal32 = 0f;
    public float secondTotal32 = 0f;
    public float thirdTotal33 = 0f;
    public float fourthTotal33 = 0f;
    public float fifthTotal33 = 0f;
    public float sixthTotal33 = 0f;
    public float countTotal32 = 0f;
    public float trackedFirst32 = 0f;
    public float trackedSecond32 = 0f;
    public float trackedThird32 = 0f;
    public float positiveSum33 = 0f;
    public float negativeSum33 = 0f;
    public float firstTotal33 = 0f;
    public float secondTotal33 = 0f;
    public float thirdTotal34 = 0f;
    public float fourthTotal34 = 0f;
    public float fifthTotal34 = 0f;
    public float sixthTotal34 = 0f;
    public float countTotal33 = 0f;
    public float trackedFirst33 = 0f;
    public float trackedSecond33 = 0f;
    public float trackedThird33 = 0f;
    public float positiveSum34 = 0f;
    public float negativeSum34 = 0f;
    public float firstTotal34 = 0f;
    public float secondTotal34 = 0f;
    public float thirdTotal35 = 0f;
    public float fourthTotal35 = 0f;
    public float fifthTotal35 = 0f;
    public float sixthTotal35 = 0f;
    public float countTotal34 = 0f;
    public float trackedFirst34 = 0f;
    public float trackedSecond34 = 0f;
    public float trackedThird34 = 0f;
    public float positiveSum35 = 0f;
    public float negativeSum35 = 0f;
    public float firstTotal35 = 0f;
    public float secondTotal35 = 0f;
    public float thirdTotal36 = 0f;
    public float fourthTotal36 = 0f;
    public float fifthTotal36 = 0f;
    public float sixthTotal36 = 0f;
    public float countTotal35 = 0f;
    public float trackedFirst35 = 0f;
    public float trackedSecond35 = 0f;
    public float trackedThird35 = 0f;
    public float positiveSum36 = 0f;
    public float negativeSum36 = 0f;
    public float firstTotal36 = 0f;
    public float secondTotal36 = 0f;
    public float thirdTotal37 = 0f;
    public float fourthTotal37 = 0f;
    public float fifthTotal37 = 0f;
    public float sixthTotal37 = 0f;
    public float countTotal36 = 0f;
    public float trackedFirst36 = 0f;
    public float trackedSecond36 = 0f;
    public float trackedThird36 = 0f;
    public float positiveSum37 = 0f;
    public float negativeSum37 = 0f;
    public float firstTotal37 = 0f;
    public float secondTotal37 = 0f;
    public float thirdTotal38 = 0f;
    public float fourthTotal38 = 0f;
    public float fifthTotal38 = 0f;
    public float sixthTotal38 = 0f;
    public float countTotal37 = 0f;
    public float trackedFirst37 = 0f;
    public float trackedSecond37 = 0f;
    public float trackedThird37 = 0f;
    public float positiveSum38 = 0f;
    public float negativeSum38 = 0f;
    public float firstTotal38 = 0f;
    public float secondTotal38 = 0f;
    public float thirdTotal39 = 0f;
    public float fourthTotal39 = 0f;
    public float fifthTotal39 = 0f;
    public float sixthTotal39 = 0f;
    public float countTotal38 = 0f;
    public float trackedFirst38 = 0f;
    public float trackedSecond38 = 0f;
    public float trackedThird38 = 0f;
    public float positiveSum39 = 0f;
    public float negativeSum39 = 0f;
    public float firstTotal39 = 0f;
    public float secondTotal39 = 0f;
    public float thirdTotal40 = 0f;
    public float fourthTotal40 = 0f;
    public float fifthTotal40 = 0f;
    public float sixthTotal40 = 0f;
    public float countTotal39 = 0f;
    public float trackedFirst39 = 0f;
    public float trackedSecond39 = 0f;
    public float trackedThird39 = 0f;
    public float positiveSum40 = 0f;
    public float negativeSum40 = 0f;
    public float firstTotal40 = 0f;
    public float secondTotal40 = 0f;
    public float thirdTotal41 = 0f;
    public float fourthTotal41 = 0f;
    public float fifthTotal41 = 0f;
    public float sixthTotal41 = 0f;
    public float countTotal40 = 0f;
    public float trackedFirst40 = 0f;
    public float trackedSecond40 = 0f;
    public float trackedThird40 = 0f;
    public float positiveSum41 = 0f;
    /**
     * These float accumulators all start at zero and are public fields, so code outside this class
     * can read and change them directly.
     */
    public float amount0 = 0, amount1 = 0, amount2 = 0, amount3 = 0, sum124 = 0, sum125 = 0, sum126 = 0, amount7 = 0, amount8 = 0, amount9 = 0, amount10 = 0, amount11 = 0, amount12 = 0, amount13 = 0, amount14 = 0, amount15 = 0, sum127 = 0, sum128 = 0, sum129 = 0, amount19 = 0, amount20 = 0, amount21 = 0, amount22 = 0, amount23 = 0, amount24 = 0, amount25 = 0, amount26 = 0, amount27 = 0, sum130 = 0, sum131 = 0, sum132 = 0, amount31 = 0, amount32 = 0, amount33 = 0, amount34 = 0, amount35 = 0, amount36 = 0, amount37 = 0, amount38 = 0, amount39 = 0, sum133 = 0, sum134 = 0, sum135 = 0, amount43 = 0, amount44 = 0, amount45 = 0, amount46 = 0, amount47 = 0, amount48 = 0, amount49 = 0, amount50 = 0, amount51 = 0, sum136 = 0, sum137 = 0, sum138 = 0, amount55 = 0, amount56 = 0, amount57 = 0, amount58 = 0, amount59 = 0, amount60 = 0, amount61 = 0, amount62 = 0, amount63 = 0, sum139 = 0, sum140 = 0, amount66 = 0, amount67 = 0, amount68 = 0, amount69 = 0, amount70 = 0, amount71 = 0, amount72 = 0, amount73 = 0, amount74 = 0, amount75 = 0, sum141 = 0, amount77 = 0, amount78 = 0;
    /**
     * These int counters all start at zero and, like the floats above, are open to direct access
     * from outside this class.
     */
    public int count0 = 0, count1 = 0, tally0Item1 = 0, tally0Item2 = 0, tally0Item3 = 0, tally0Item4 = 0, tally0Item5 = 0, tally0Item6 = 0, count8 = 0, count9 = 0, count10 = 0, count11 = 0, count12 = 0, count13 = 0, tally1Item1 = 0, tally1Item2 = 0, tally1Item3 = 0, tally1Item4 = 0, tally1Item5 = 0, tally1Item6 = 0, count20 = 0, count21 = 0, count22 = 0, count23 = 0, count24 = 0, count25 = 0, tally2Item1 = 0, tally2Item2 = 0, tally2Item3 = 0, tally2Item4 = 0, tally2Item5 = 0, tally2Item6 = 0, count32 = 0, count33 = 0, count34 = 0, count35 = 0, count36 = 0, count37 = 0, tally3Item1 = 0, tally3Item2 = 0, tally3Item3 = 0, tally3Item4 = 0, tally3Item5 = 0, tally3Item6 = 0, count44 = 0, count45 = 0, count46 = 0, count47 = 0, count48 = 0, count49 = 0, tally4Item1 = 0, tally4Item2 = 0, tally4Item3 = 0, tally4Item4 = 0, tally4Item5 = 0, tally4Item6 = 0, count56 = 0, count57 = 0, count58 = 0, count59 = 0, count60 = 0, count61 = 0, tally5Item1 = 0, tally5Item2 = 0, tally5Item3 = 0, tally5Item4 = 0, tally5Item5 = 0, tally5Item6 = 0, count68 = 0, count69 = 0, count70 = 0, count71 = 0, count72 = 0, count73 = 0, tally6Item1 = 0, tally6Item2 = 0, tally6Item3 = 0, tally6Item4 = 0, tally6Item5 = 0, tally6Item6 = 0, count80 = 0, count81 = 0, count82 = 0, count83 = 0, count84 = 0, count85 = 0, tally7Item1 = 0, tally7Item2 = 0, tally7Item3 = 0, tally7Item4 = 0, tally7Item5 = 0, tally7Item6 = 0, count92 = 0, count93 = 0, count94 = 0, count95 = 0, count96 = 0, count97 = 0, tally8Item1 = 0, tally8Item2 = 0, tally8Item3 = 0, tally8Item4 = 0, tally8Item5 = 0, tally8Item6 = 0, count104 = 0, count105 = 0, count106 = 0, count107 = 0, count108 = 0, count109 = 0, tally9Item1 = 0, tally9Item2 = 0, tally9Item3 = 0, tally9Item4 = 0, tally9Item5 = 0, tally9Item6 = 0, count116 = 0, count117 = 0, count118 = 0, count119 = 0, count120 = 0, count121 = 0, tally10Item1 = 0, tally10Item2 = 0, tally10Item3 = 0, tally10Item4 = 0, tally10Item5 = 0, tally10Item6 = 0, count128 = 0, count129 = 0, count130 = 0, count131 = 0, count132 = 0, count133 = 0, tally11Item1 = 0, tally11Item2 = 0, tally11Item3 = 0, tally11Item4 = 0, tally11Item5 = 0, tally11Item6 = 0, count140 = 0, count141 = 0, count142 = 0, count143 = 0, count144 = 0, count145 = 0, tally12Item1 = 0, tally12Item2 = 0, tally12Item3 = 0, tally12Item4 = 0, tally12Item5 = 0, tally12Item6 = 0, count152 = 0, count153 = 0, count154 = 0, count155 = 0, count156 = 0, count157 = 0, tally13Item1 = 0, tally13Item2 = 0, tally13Item3 = 0, tally13Item4 = 0, tally13Item5 = 0, tally13Item6 = 0, count164 = 0, count165 = 0, count166 = 0, count167 = 0, count168 = 0, count169 = 0, tally14Item1 = 0, tally14Item2 = 0, tally14Item3 = 0, tally14Item4 = 0, tally14Item5 = 0, tally14Item6 = 0, count176 = 0, count177 = 0, count178 = 0, count179 = 0, count180 = 0, count181 = 0, tally15Item1 = 0, tally15Item2 = 0, tally15Item3 = 0, tally15Item4 = 0, tally15Item5 = 0, tally15Item6 = 0, count188 = 0, count189 = 0, count190 = 0, count191 = 0, count192 = 0, count193 = 0, tally16Item1 = 0, tally16Item2 = 0, tally16Item3 = 0, tally16Item4 = 0, tally16Item5 = 0, tally16Item6 = 0, count200 = 0, count201 = 0, count202 = 0, count203 = 0, count204 = 0, count205 = 0, tally17Item1 = 0, tally17Item2 = 0, tally17Item3 = 0, tally17Item4 = 0, tally17Item5 = 0, tally17Item6 = 0, count212 = 0, count213 = 0, count214 = 0, count215 = 0, count216 = 0, count217 = 0, tally18Item1 = 0, tally18Item2 = 0, tally18Item3 = 0, tally18Item4 = 0, tally18Item5 = 0, tally18Item6 = 0, count224 = 0, count225 = 0, count226 = 0, count227 = 0, count228 = 0, count229 = 0, tally19Item1 = 0, tally19Item2 = 0, tally19Item3 = 0, tally19Item4 = 0, tally19Item5 = 0, tally19Item6 = 0, count236 = 0, count237 = 0, count238 = 0, count239 = 0, count240 = 0, count241 = 0, tally20Item1 = 0, tally20Item2 = 0, tally20Item3 = 0, tally20Item4 = 0, tally20Item5 = 0, tally20Item6 = 0, count248 = 0, count249 = 0, count250 = 0, count251 = 0, count252 = 0, count253 = 0, tally21Item1 = 0, tally21Item2 = 0, tally21Item3 = 0, tally21Item4 = 0, tally21Item5 = 0, tally21Item6 = 0, count260 = 0, count261 = 0, count262 = 0, count263 = 0, count264 = 0, count265 = 0, tally22Item1 = 0, tally22Item2 = 0, tally22Item3 = 0, tally22Item4 = 0, tally22Item5 = 0, tally22Item6 = 0, count272 = 0, count273 = 0, count274 = 0, count275 = 0, count276 = 0, count277 = 0, tally23Item1 = 0, tally23Item2 = 0, tally23Item3 = 0, tally23Item4 = 0, tally23Item5 = 0, tally23Item6 = 0, count284 = 0, count285 = 0, count286 = 0, count287 = 0, count288 = 0, count289 = 0, tally24Item1 = 0, tally24Item2 = 0, tally24Item3 = 0, tally24Item4 = 0, tally24Item5 = 0, tally24Item6 = 0, count296 = 0, count297 = 0, count298 = 0, count299 = 0, count300 = 0, count301 = 0, tally25Item1 = 0, tally25Item2 = 0, tally25Item3 = 0, tally25Item4 = 0, tally25Item5 = 0, tally25Item6 = 0, count308 = 0, count309 = 0, count310 = 0, count311 = 0, count312 = 0, count313 = 0, tally26Item1 = 0, tally26Item2 = 0, tally26Item3 = 0, tally26Item4 = 0, tally26Item5 = 0, tally26Item6 = 0, count320 = 0, count321 = 0, count322 = 0, count323 = 0, count324 = 0, count325 = 0, tally27Item1 = 0, tally27Item2 = 0, tally27Item3 = 0, tally27Item4 = 0, tally27Item5 = 0, tally27Item6 = 0, count332 = 0, count333 = 0, count334 = 0, count335 = 0, count336 = 0, count337 = 0, tally28Item1 = 0, tally28Item2 = 0, tally28Item3 = 0, tally28Item4 = 0, tally28Item5 = 0, tally28Item6 = 0, count344 = 0, count345 = 0, count346 = 0, count347 = 0, count348 = 0, count349 = 0, tally29Item1 = 0, tally29Item2 = 0, tally29Item3 = 0, tally29Item4 = 0, tally29Item5 = 0, tally29Item6 = 0, count356 = 0, count357 = 0, count358 = 0, count359 = 0, count360 = 0, count361 = 0, tally30Item1 = 0, tally30Item2 = 0, tally30Item3 = 0, tally30Item4 = 0, tally30Item5 = 0, tally30Item6 = 0, count368 = 0, count369 = 0, count370 = 0, count371 = 0, count372 = 0, count373 = 0, tally31Item1 = 0, tally31Item2 = 0, tally31Item3 = 0, tally31Item4 = 0, tally31Item5 = 0, tally31Item6 = 0, count380 = 0, count381 = 0, count382 = 0, count383 = 0, count384 = 0, count385 = 0, tally32Item1 = 0, tally32Item2 = 0, tally32Item3 = 0, tally32Item4 = 0, tally32Item5 = 0, tally32Item6 = 0, count392 = 0, count393 = 0, count394 = 0, count395 = 0, count396 = 0, count397 = 0, tally33Item1 = 0, tally33Item2 = 0, tally33Item3 = 0, tally33Item4 = 0, tally33Item5 = 0, tally33Item6 = 0, count404 = 0, count405 = 0, count406 = 0, count407 = 0, count408 = 0, count409 = 0, tally34Item1 = 0, tally34Item2 = 0, tally34Item3 = 0, tally34Item4 = 0, tally34Item5 = 0, tally34Item6 = 0, count416 = 0, count417 = 0, count418 = 0, count419 = 0, count420 = 0, count421 = 0, tally35Item1 = 0, tally35Item2 = 0, tally35Item3 = 0, tally35Item4 = 0, tally35Item5 = 0, tally35Item6 = 0, count428 = 0, count429 = 0, count430 = 0, count431 = 0, count432 = 0, count433 = 0, tally36Item1 = 0, tally36Item2 = 0, tally36Item3 = 0, tally36Item4 = 0, tally36Item5 = 0, tally36Item6 = 0, count440 = 0, count441 = 0, count442 = 0, count443 = 0, count444 = 0, count445 = 0, tally37Item1 = 0, tally37Item2 = 0, tally37Item3 = 0, tally37Item4 = 0, tally37Item5 = 0, tally37Item6 = 0, count452 = 0, count453 = 0, count454 = 0, count455 = 0, count456 = 0, count457 = 0, tally38Item1 = 0, tally38Item2 = 0, tally38Item3 = 0, tally38Item4 = 0, tally38Item5 = 0, tally38Item6 = 0, count464 = 0, count465 = 0, count466 = 0, count467 = 0, count468 = 0, count469 = 0, tally39Item1 = 0, tally39Item2 = 0, tally39Item3 = 0, tally39Item4 = 0, tally39Item5 = 0, tally39Item6 = 0, count476 = 0, count477 = 0, count478 = 0, count479 = 0, count480 = 0, count481 = 0, tally40Item1 = 0, tally40Item2 = 0, tally40Item3 = 0, tally40Item4 = 0, tally40Item5 = 0, tally40Item6 = 0, count488 = 0, count489 = 0, count490 = 0, count491 = 0, count492 = 0, count493 = 0, tally41Item1 = 0, tally41Item2 = 0, tally41Item3 = 0, tally41Item4 = 0, tally41Item5 = 0, tally41Item6 = 0, count500 = 0, count501 = 0, count502 = 0, count503 = 0, count504 = 0, count505 = 0, tally42Item1 = 0, tally42Item2 = 0, tally42Item3 = 0, tally42Item4 = 0, tally42Item5 = 0, tally42Item6 = 0, count512 = 0, count513 = 0, count514 = 0, count515 = 0, count516 = 0, count517 = 0, tally43Item1 = 0, tally43Item2 = 0, tally43Item3 = 0, tally43Item4 = 0, tally43Item5 = 0, tally43Item6 = 0, count524 = 0, count525 = 0, count526 = 0, count527 = 0, count528 = 0, count529 = 0, tally44Item1 = 0, tally44Item2 = 0, tally44Item3 = 0, tally44Item4 = 0, tally44Item5 = 0, tally44Item6 = 0, count536 = 0, count537 = 0, count538 = 0, count539 = 0, count540 = 0, count541 = 0, tally45Item1 = 0, tally45Item2 = 0, tally45Item3 = 0, tally45Item4 = 0, tally45Item5 = 0, tally45Item6 = 0, count548 = 0, count549 = 0, count550 = 0, count551 = 0, count552 = 0, count553 = 0, tally46Item1 = 0, tally46Item2 = 0, tally46Item3 = 0, tally46Item4 = 0, tally46Item5 = 0, tally46Item6 = 0, count560 = 0, count561 = 0, count562 = 0, count563 = 0, count564 = 0, count565 = 0, tally47Item1 = 0, tally47Item2 = 0, tally47Item3 = 0, tally47Item4 = 0, tally47Item5 = 0, tally47Item6 = 0, count572 = 0, count573 = 0, count574 = 0, count575 = 0, count576 = 0, count577 = 0, tally48Item1 = 0, tally48Item2 = 0, tally48Item3 = 0, tally48Item4 = 0, tally48Item5 = 0, tally48Item6 = 0, count584 = 0, count585 = 0, count586 = 0, count587 = 0, count588 = 0, count589 = 0, tally49Item1 = 0, tally49Item2 = 0, tally49Item3 = 0, tally49Item4 = 0, tally49Item5 = 0, tally49Item6 = 0, count596 = 0, count597 = 0, count598 = 0, count599 = 0, count600 = 0, count601 = 0, tally50Item1 = 0, tally50Item2 = 0, tally50Item3 = 0, tally50Item4 = 0, tally50Item5 = 0, tally50Item6 = 0, count608 = 0, count609 = 0, count610 = 0, count611 = 0;
    /**
     * isEnabled starts true, while the other two flags start false.
     */
    public boolean  isTordevikMode = false, isEnabled = true,isUnlocked = false;

    /**
     * Per-slot day counts, the divisors that applyDataMode uses to turn a slot's totals into
     * daily averages. ReportTask counts them while it sums the records of each month.
     */
    public int count2 = 0, count3 = 0, count4 = 0, count5 = 0, count6 = 0, count7 = 0, count14 = 0, count15 = 0, count16 = 0, count17 = 0, count18 = 0, count19 = 0, count26 = 0, count27 = 0, count28 = 0, count29 = 0, count30 = 0, count31 = 0, count38 = 0, count39 = 0, count40 = 0, count41 = 0, count42 = 0, count43 = 0, count50 = 0, count51 = 0, count52 = 0, count53 = 0, count54 = 0, count55 = 0, count62 = 0, count63 = 0, count64 = 0, count65 = 0, count66 = 0, count67 = 0, count74 = 0, count75 = 0, count76 = 0, count77 = 0, count78 = 0, count79 = 0, count86 = 0, count87 = 0, count88 = 0, count89 = 0, count90 = 0, count91 = 0, count98 = 0, count99 = 0, count100 = 0, count101 = 0, count102 = 0, count103 = 0, count110 = 0, count111 = 0, count112 = 0, count113 = 0, count114 = 0, count115 = 0, count122 = 0, count123 = 0, count124 = 0, count125 = 0, count126 = 0, count127 = 0, count134 = 0, count135 = 0, count136 = 0, count137 = 0, count138 = 0, count139 = 0, countDays0 = 0, countDays1 = 0, countDays2 = 0, countDays3 = 0, countDays4 = 0, countDays5 = 0, countDays6 = 0, countDays7 = 0, countDays8 = 0, countDays9 = 0, countDays10 = 0, countDays11 = 0, countDays12 = 0, countDays13 = 0, countDays14 = 0, countDays15 = 0, countDays16 = 0, countDays17 = 0, countDays18 = 0, countDays19 = 0, countDays20 = 0, countDays21 = 0, countDays22 = 0, countDays23 = 0, countDays24 = 0, countDays25 = 0, countDays26 = 0, countDays27 = 0, countDays28 = 0, countDays29 = 0, countDays30 = 0, countDays31 = 0, countDays32 = 0, countDays33 = 0, countDays34 = 0, countDays35 = 0, countDays36 = 0, countDays37 = 0, countDays38 = 0, countDays39 = 0, countDays40 = 0, countDays41 = 0, countDays42 = 0, countDays43 = 0, countDays44 = 0, countDays45 = 0, countDays46 = 0, countDays47 = 0, counterAd2 = 0, counterAn = 0, counterBd2 = 0, counterBn = 0, counterCd2 = 0, counterCn = 0, counterDd2 = 0, counterDd3 = 0, counterDn = 0, counterEd2 = 0, counterEd3 = 0, counterEn = 0, counterFd2 = 0, counterFn = 0, counterGd2 = 0, counterGn = 0, counterHd2 = 0, counterHn = 0, counterId2 = 0, counterIn = 0, counterJd2 = 0, counterJn = 0, counterKd2 = 0, counterKn = 0, counterLd2 = 0, counterLn = 0, counterLowerLn = 0, counterLowerMn = 0, counterLowerNn = 0, counterLowerOn = 0, counterLowerPn = 0, counterLowerQn = 0, counterLowerRn = 0, counterLowerSn = 0, counterLowerTn = 0, counterLowerUn = 0, counterLowerVn = 0, counterLowerWn = 0, counterLowerXn = 0, counterLowerYn = 0, counterLowerZn = 0, counterMd2 = 0, counterMn = 0, counterNd2 = 0, counterNn = 0, counterOd2 = 0, counterOn = 0, counterPc2 = 0, counterPd2 = 0, counterPn = 0, counterQd2 = 0, counterQn = 0, counterRd2 = 0, counterRn = 0, counterSc2 = 0, counterSd2 = 0, counterSn = 0, counterTd2 = 0, counterTn = 0, counterUd2 = 0, counterUn = 0, counterVd2 = 0, counterWd2 = 0, counterXd2 = 0, counterYd2 = 0, counterZd2 = 0, negativeDays0 = 0, negativeDays1 = 0, negativeDays2 = 0, negativeDays3 = 0, negativeDays4 = 0, negativeDays5 = 0, negativeDays6 = 0, negativeDays7 = 0, negativeDays8 = 0, negativeDays9 = 0, negativeDays10 = 0, negativeDays11 = 0, negativeDays12 = 0, negativeDays13 = 0, negativeDays14 = 0, negativeDays15 = 0, negativeDays16 = 0, negativeDays17 = 0, negativeDays18 = 0, negativeDays19 = 0, negativeDays20 = 0, negativeDays21 = 0, negativeDays22 = 0, negativeDays23 = 0, negativeDays24 = 0, negativeDays25 = 0, negativeDays26 = 0, negativeDays27 = 0, negativeDays28 = 0, negativeDays29 = 0, negativeDays30 = 0, negativeDays31 = 0, negativeDays32 = 0, negativeDays33 = 0, negativeDays34 = 0, negativeDays35 = 0, negativeDays36 = 0, negativeDays37 = 0, negativeDays38 = 0, negativeDays39 = 0, negativeDays40 = 0, negativeDays41 = 0, negativeDays42 = 0, negativeDays43 = 0, negativeDays44 = 0, negativeDays45 = 0, negativeDays46 = 0, negativeDays47 = 0, positiveDays0 = 0, positiveDays1 = 0, positiveDays2 = 0, positiveDays3 = 0, positiveDays4 = 0, positiveDays5 = 0, positiveDays6 = 0, positiveDays7 = 0, positiveDays8 = 0, positiveDays9 = 0, positiveDays10 = 0, positiveDays11 = 0, positiveDays12 = 0, positiveDays13 = 0, positiveDays14 = 0, positiveDays15 = 0, positiveDays16 = 0, positiveDays17 = 0, positiveDays18 = 0, positiveDays19 = 0, positiveDays20 = 0, positiveDays21 = 0, positiveDays22 = 0, positiveDays23 = 0, positiveDays24 = 0, positiveDays25 = 0, positiveDays26 = 0, positiveDays27 = 0, positiveDays28 = 0, positiveDays29 = 0, positiveDays30 = 0, positiveDays31 = 0, positiveDays32 = 0, positiveDays33 = 0, positiveDays34 = 0, positiveDays35 = 0, positiveDays36 = 0, positiveDays37 = 0, positiveDays38 = 0, positiveDays39 = 0, positiveDays40 = 0, positiveDays41 = 0, positiveDays42 = 0, positiveDays43 = 0, positiveDays44 = 0, positiveDays45 = 0, positiveDays46 = 0, positiveDays47 = 0, trackedFirstDays0 = 0, trackedFirstDays1 = 0, trackedFirstDays2 = 0, trackedFirstDays3 = 0, trackedFirstDays4 = 0, trackedFirstDays5 = 0, trackedFirstDays6 = 0, trackedFirstDays7 = 0, trackedFirstDays8 = 0, trackedFirstDays9 = 0, trackedFirstDays10 = 0, trackedFirstDays11 = 0, trackedFirstDays12 = 0, trackedFirstDays13 = 0, trackedFirstDays14 = 0, trackedFirstDays15 = 0, trackedFirstDays16 = 0, trackedFirstDays17 = 0, trackedFirstDays18 = 0, trackedFirstDays19 = 0, trackedFirstDays20 = 0, trackedFirstDays21 = 0, trackedFirstDays22 = 0, trackedFirstDays23 = 0, trackedFirstDays24 = 0, trackedFirstDays25 = 0, trackedFirstDays26 = 0, trackedFirstDays27 = 0, trackedFirstDays28 = 0, trackedFirstDays29 = 0, trackedFirstDays30 = 0, trackedFirstDays31 = 0, trackedFirstDays32 = 0, trackedFirstDays33 = 0, trackedFirstDays34 = 0, trackedFirstDays35 = 0, trackedFirstDays36 = 0, trackedFirstDays37 = 0, trackedFirstDays38 = 0, trackedFirstDays39 = 0, trackedFirstDays40 = 0, trackedFirstDays41 = 0, trackedFirstDays42 = 0, trackedFirstDays43 = 0, trackedFirstDays44 = 0, trackedFirstDays45 = 0, trackedFirstDays46 = 0, trackedFirstDays47 = 0, trackedSecondDays0 = 0, trackedSecondDays1 = 0, trackedSecondDays2 = 0, trackedSecondDays3 = 0, trackedSecondDays4 = 0, trackedSecondDays5 = 0, trackedSecondDays6 = 0, trackedSecondDays7 = 0, trackedSecondDays8 = 0, trackedSecondDays9 = 0, trackedSecondDays10 = 0, trackedSecondDays11 = 0, trackedSecondDays12 = 0, trackedSecondDays13 = 0, trackedSecondDays14 = 0, trackedSecondDays15 = 0, trackedSecondDays16 = 0, trackedSecondDays17 = 0, trackedSecondDays18 = 0, trackedSecondDays19 = 0, trackedSecondDays20 = 0, trackedSecondDays21 = 0, trackedSecondDays22 = 0, trackedSecondDays23 = 0, trackedSecondDays24 = 0, trackedSecondDays25 = 0, trackedSecondDays26 = 0, trackedSecondDays27 = 0, trackedSecondDays28 = 0, trackedSecondDays29 = 0, trackedSecondDays30 = 0, trackedSecondDays31 = 0, trackedSecondDays32 = 0, trackedSecondDays33 = 0, trackedSecondDays34 = 0, trackedSecondDays35 = 0, trackedSecondDays36 = 0, trackedSecondDays37 = 0, trackedSecondDays38 = 0, trackedSecondDays39 = 0, trackedSecondDays40 = 0, trackedSecondDays41 = 0, trackedSecondDays42 = 0, trackedSecondDays43 = 0, trackedSecondDays44 = 0, trackedSecondDays45 = 0, trackedSecondDays46 = 0, trackedSecondDays47 = 0, trackedThirdDays0 = 0, trackedThirdDays1 = 0, trackedThirdDays2 = 0, trackedThirdDays3 = 0, trackedThirdDays4 = 0, trackedThirdDays5 = 0, trackedThirdDays6 = 0, trackedThirdDays7 = 0, trackedThirdDays8 = 0, trackedThirdDays9 = 0, trackedThirdDays10 = 0, trackedThirdDays11 = 0, trackedThirdDays12 = 0, trackedThirdDays13 = 0, trackedThirdDays14 = 0, trackedThirdDays15 = 0, trackedThirdDays16 = 0, trackedThirdDays17 = 0, trackedThirdDays18 = 0, trackedThirdDays19 = 0, trackedThirdDays20 = 0, trackedThirdDays21 = 0, trackedThirdDays22 = 0, trackedThirdDays23 = 0, trackedThirdDays24 = 0, trackedThirdDays25 = 0, trackedThirdDays26 = 0, trackedThirdDays27 = 0, trackedThirdDays28 = 0, trackedThirdDays29 = 0, trackedThirdDays30 = 0, trackedThirdDays31 = 0, trackedThirdDays32 = 0, trackedThirdDays33 = 0, trackedThirdDays34 = 0, trackedThirdDays35 = 0, trackedThirdDays36 = 0, trackedThirdDays37 = 0, trackedThirdDays38 = 0, trackedThirdDays39 = 0, trackedThirdDays40 = 0, trackedThirdDays41 = 0, trackedThirdDays42 = 0, trackedThirdDays43 = 0, trackedThirdDays44 = 0, trackedThirdDays45 = 0, trackedThirdDays46 = 0, trackedThirdDays47 = 0;
    /**
     * Per-slot totals that no other declaration above holds; ReportTask and loadReportPage read
     * them by slot number.
     */
    public float countTotal41 = 0, countTotal42 = 0, countTotal43 = 0, countTotal44 = 0, countTotal45 = 0, countTotal46 = 0, countTotal47 = 0, fifthTotal42 = 0, fifthTotal43 = 0, fifthTotal44 = 0, fifthTotal45 = 0, fifthTotal46 = 0, fifthTotal47 = 0, firstTotal41 = 0, firstTotal42 = 0, firstTotal43 = 0, firstTotal44 = 0, firstTotal45 = 0, firstTotal46 = 0, firstTotal47 = 0, fourthTotal20 = 0, fourthTotal42 = 0, fourthTotal43 = 0, fourthTotal44 = 0, fourthTotal45 = 0, fourthTotal46 = 0, fourthTotal47 = 0, metricDc = 0, negativeSum41 = 0, negativeSum42 = 0, negativeSum43 = 0, negativeSum44 = 0, negativeSum45 = 0, negativeSum46 = 0, negativeSum47 = 0, positiveSum42 = 0, positiveSum43 = 0, positiveSum44 = 0, positiveSum45 = 0, positiveSum46 = 0, positiveSum47 = 0, secondTotal19 = 0, secondTotal41 = 0, secondTotal42 = 0, secondTotal43 = 0, secondTotal44 = 0, secondTotal45 = 0, secondTotal46 = 0, secondTotal47 = 0, sixthTotal14 = 0, sixthTotal42 = 0, sixthTotal43 = 0, sixthTotal44 = 0, sixthTotal45 = 0, sixthTotal46 = 0, sixthTotal47 = 0, sum143 = 0, sum144 = 0, thirdTotal42 = 0, thirdTotal43 = 0, thirdTotal44 = 0, thirdTotal45 = 0, thirdTotal46 = 0, thirdTotal47 = 0, trackedFirst41 = 0, trackedFirst42 = 0, trackedFirst43 = 0, trackedFirst44 = 0, trackedFirst45 = 0, trackedFirst46 = 0, trackedFirst47 = 0, trackedSecond13 = 0, trackedSecond41 = 0, trackedSecond42 = 0, trackedSecond43 = 0, trackedSecond44 = 0, trackedSecond45 = 0, trackedSecond46 = 0, trackedSecond47 = 0, trackedThird41 = 0, trackedThird42 = 0, trackedThird43 = 0, trackedThird44 = 0, trackedThird45 = 0, trackedThird46 = 0, trackedThird47 = 0;

    /**
     * The rows ReportTask sums for the month charts: calorie records, water counts and, in the
     * diabetes mode, the tracked blood sugar and insulin values. Each list is replaced on every
     * rebuild.
     */
    public ArrayList dayRecords = new ArrayList<>(), dayCounts = new ArrayList<>(), trackedRecords = new ArrayList<>();
    /**
     * The two labels (first and last date) of the half year the month charts show.
     */
    public ArrayList dateRanges = new ArrayList<>();
    /**
     * 0 until ReportTask has summed the records; 1 reuses the sums when only the period changes.
     */
    public int loadState = 0, firstCursor = 0, secondCursor = 0;
    /**
     * The half year (0 oldest to 5 current) and the week page (0 newest to 11) shown.
     */
    public int monthOffset = 5, weekOffset = 0;
    /**
     * True while a page is being built; the dialogs do not open meanwhile.
     */
    public boolean isLoading = false;
    /**
     * The records of the tapped day that the log panel lists.
     */
    public ArrayList logItems = new ArrayList<>();

    // Replaces any pending page runnable with a new one and posts it.
    public static void postPage(Reports reports, int direction) {
        // This reads the activity's own handler, so removing and posting always hit the same
        // queue.
        Handler handler = reports.handler;
        // Cancel before overwriting the field below; once the field holds the new runnable, the
        // older one could no longer be removed, and both would run. Only runnables still waiting
        // in the queue are dropped. One that is already running is not stopped. On the first call
        // the field is still null, so there is nothing earlier to cancel.
        handler.removeCallbacks(reports.pendingRunnable);
        // A fresh instance per call carries this call's direction. Reusing one instance would make
        // each request indistinguishable from the last one.
        reports.pendingRunnable = new PageRunnable(reports, direction, 1);
        // This posts with no delay. The runnable runs on a later turn of the handler's Looper,
        // after the message that called postPage has finished.
        handler.post(reports.pendingRunnable);
    }
    public float firstTotal4 = 0.0f;
    public float positiveSum5 = 0.0f;

    // Sets every report total and counter back to zero.
    public static void resetAll(Reports reports) {
        // resetAll is static, so the caller supplies the instance. If reports is null, the first
        // write throws NullPointerException and nothing is cleared. Each line is an independent
        // store and none reads another field, so the order of the lines has no effect on the
        // result. That is also why the grouping below does not follow declaration order. A field
        // added to the class but not listed here keeps its old value across a reset. No lock is
        // taken, so a reader running at the same time can see some fields already zero and others
        // still holding old values.
        reports.positiveSum0 = 0.0f;
        reports.lastEnergy = 0.0f;
        reports.firstTotal0 = 0.0f;
        reports.secondTotal0 = 0.0f;
        reports.thirdTotal0 = 0.0f;
        reports.fourthTotal0 = 0.0f;
        reports.fifthTotal0 = 0.0f;
        reports.sixthTotal0 = 0.0f;
        reports.lastAverage = 0.0f;
        reports.trackedFirst0 = 0.0f;
        reports.trackedSecond0 = 0.0f;
        reports.trackedThird0 = 0.0f;
        reports.positiveSum1 = 0.0f;
        reports.negativeSum1 = 0.0f;
        reports.firstTotal1 = 0.0f;
        reports.secondTotal1 = 0.0f;
        reports.thirdTotal1 = 0.0f;
        reports.fourthTotal1 = 0.0f;
        reports.fifthTotal1 = 0.0f;
        reports.sixthTotal1 = 0.0f;
        reports.countTotal1 = 0.0f;
        reports.trackedFirst1 = 0.0f;
        reports.trackedSecond1 = 0.0f;
        reports.trackedThird1 = 0.0f;
        reports.positiveSum2 = 0.0f;
        reports.negativeSum2 = 0.0f;
        reports.firstTotal2 = 0.0f;
        reports.secondTotal2 = 0.0f;
        reports.thirdTotal2 = 0.0f;
        reports.fourthTotal2 = 0.0f;
        reports.fifthTotal2 = 0.0f;
        reports.sixthTotal2 = 0.0f;
        reports.countTotal2 = 0.0f;
        reports.trackedFirst2 = 0.0f;
        reports.trackedSecond2 = 0.0f;
        reports.trackedThird2 = 0.0f;
        reports.positiveSum3 = 0.0f;
        reports.negativeSum3 = 0.0f;
        reports.firstTotal3 = 0.0f;
        reports.secondTotal3 = 0.0f;
        reports.thirdTotal3 = 0.0f;
        reports.fourthTotal3 = 0.0f;
        reports.fifthTotal3 = 0.0f;
        reports.sixthTotal3 = 0.0f;
        reports.countTotal3 = 0.0f;
        reports.trackedFirst3 = 0.0f;
        reports.trackedSecond3 = 0.0f;
        reports.trackedThird3 = 0.0f;
        reports.positiveSum4 = 0.0f;
        reports.negativeSum4 = 0.0f;
        reports.firstTotal4 = 0.0f;
        reports.secondTotal4 = 0.0f;
        // distance is cleared in the middle of the lower-case block, matching where it is declared
        // among those fields. Moving it elsewhere in the method would not change anything.
        reports.distance = 0.0f;
        reports.fourthTotal4 = 0.0f;
        reports.fifthTotal4 = 0.0f;
        reports.sixthTotal4 = 0.0f;
        reports.countTotal4 = 0.0f;
        reports.trackedFirst4 = 0.0f;
        reports.trackedSecond4 = 0.0f;
        reports.trackedThird4 = 0.0f;
        reports.positiveSum5 = 0.0f;
        reports.negativeSum5 = 0.0f;
        reports.firstTotal5 = 0.0f;
        reports.secondTotal5 = 0.0f;
        reports.thirdTotal5 = 0.0f;
        reports.fourthTotal5 = 0.0f;
        reports.fifthTotal5 = 0.0f;
        reports.sixthTotal5 = 0.0f;
        reports.countTotal5 = 0.0f;
        reports.trackedFirst5 = 0.0f;
        reports.trackedSecond5 = 0.0f;
        reports.trackedThird5 = 0.0f;
        reports.positiveSum6 = 0.0f;
        reports.negativeSum6 = 0.0f;
        reports.firstTotal6 = 0.0f;
        reports.secondTotal6 = 0.0f;
        reports.thirdTotal6 = 0.0f;
        reports.fourthTotal6 = 0.0f;
        reports.fifthTotal6 = 0.0f;
        reports.sixthTotal6 = 0.0f;
        reports.countTotal6 = 0.0f;
        reports.trackedFirst6 = 0.0f;
        reports.trackedSecond6 = 0.0f;
        reports.trackedThird6 = 0.0f;
        reports.positiveSum7 = 0.0f;
        reports.negativeSum7 = 0.0f;
        reports.firstTotal7 = 0.0f;
        reports.secondTotal7 = 0.0f;
        reports.thirdTotal7 = 0.0f;
        reports.fourthTotal7 = 0.0f;
        reports.fifthTotal7 = 0.0f;
        reports.sixthTotal7 = 0.0f;
        reports.countTotal7 = 0.0f;
        reports.trackedFirst7 = 0.0f;
        reports.trackedSecond7 = 0.0f;
        reports.trackedThird7 = 0.0f;
        reports.positiveSum8 = 0.0f;
        reports.negativeSum8 = 0.0f;
        reports.firstTotal8 = 0.0f;
        reports.secondTotal8 = 0.0f;
        reports.thirdTotal8 = 0.0f;
        reports.fourthTotal8 = 0.0f;
        reports.fifthTotal8 = 0.0f;
        reports.sixthTotal8 = 0.0f;
        reports.countTotal8 = 0.0f;
        reports.trackedFirst8 = 0.0f;
        reports.trackedSecond8 = 0.0f;
        reports.trackedThird8 = 0.0f;
        reports.positiveSum9 = 0.0f;
        reports.negativeSum9 = 0.0f;
        reports.firstTotal9 = 0.0f;
        reports.secondTotal9 = 0.0f;
        reports.thirdTotal9 = 0.0f;
        reports.fourthTotal9 = 0.0f;
        reports.fifthTotal9 = 0.0f;
        reports.sixthTotal9 = 0.0f;
        reports.positiveSum10 = 0.0f;
        reports.negativeSum10 = 0.0f;
        reports.firstTotal10 = 0.0f;
        reports.secondTotal10 = 0.0f;
        reports.thirdTotal10 = 0.0f;
        reports.fourthTotal10 = 0.0f;
        reports.fifthTotal10 = 0.0f;
        reports.sixthTotal10 = 0.0f;
        // Within each letter group the writes jump around, for example P3 to S3 after A3 and B3 to
        // E3 after M3. Because the writes are independent, this ordering carries no meaning and
        // does not need to be kept when fields are added or removed.
        reports.countTotal9 = 0.0f;
        reports.trackedFirst9 = 0.0f;
        reports.trackedSecond9 = 0.0f;
        reports.trackedThird9 = 0.0f;
        reports.countTotal10 = 0.0f;
        reports.trackedFirst10 = 0.0f;
        reports.trackedSecond10 = 0.0f;
        reports.trackedThird10 = 0.0f;
        reports.positiveSum11 = 0.0f;
        reports.negativeSum11 = 0.0f;
        reports.firstTotal11 = 0.0f;
        reports.secondTotal11 = 0.0f;
        reports.thirdTotal11 = 0.0f;
        reports.fourthTotal11 = 0.0f;
        reports.fifthTotal11 = 0.0f;
        reports.sixthTotal11 = 0.0f;
        reports.countTotal11 = 0.0f;
        reports.trackedFirst11 = 0.0f;
        reports.trackedSecond11 = 0.0f;
        reports.trackedThird11 = 0.0f;
        reports.positiveSum12 = 0.0f;
        reports.negativeSum12 = 0.0f;
        reports.firstTotal12 = 0.0f;
        reports.secondTotal12 = 0.0f;
        reports.thirdTotal12 = 0.0f;
        reports.fourthTotal12 = 0.0f;
        reports.fifthTotal12 = 0.0f;
        reports.sixthTotal12 = 0.0f;
        reports.countTotal12 = 0.0f;
        reports.trackedFirst12 = 0.0f;
        reports.trackedSecond12 = 0.0f;
        reports.trackedThird12 = 0.0f;
        reports.positiveSum13 = 0.0f;
        reports.negativeSum13 = 0.0f;
        reports.firstTotal13 = 0.0f;
        reports.secondTotal13 = 0.0f;
        reports.thirdTotal13 = 0.0f;
        reports.fourthTotal13 = 0.0f;
        reports.fifthTotal13 = 0.0f;
        reports.sixthTotal13 = 0.0f;
        reports.countTotal13 = 0.0f;
        reports.trackedFirst13 = 0.0f;
        reports.trackedSecond13 = 0.0f;
        // barTotal is cleared together with the numbered metrics, so a bar total and its parts all
        // return to zero in the same call.
        reports.barTotal = 0.0f;
        reports.trackedThird13 = 0.0f;
        reports.positiveSum14 = 0.0f;
        reports.negativeSum14 = 0.0f;
        reports.firstTotal14 = 0.0f;
        reports.secondTotal14 = 0.0f;
        reports.thirdTotal14 = 0.0f;
        reports.fourthTotal14 = 0.0f;
        reports.fifthTotal14 = 0.0f;
        reports.sixthTotal14 = 0.0f;
        // lastOffset is zeroed like the other "last" values. After a reset it reads 0.0f, not the
        // offset seen before the reset.
        reports.lastOffset = 0.0f;
        reports.countTotal14 = 0.0f;
        reports.trackedFirst14 = 0.0f;
        reports.trackedSecond14 = 0.0f;
        reports.trackedThird14 = 0.0f;
        reports.positiveSum15 = 0.0f;
        reports.negativeSum15 = 0.0f;
        reports.firstTotal15 = 0.0f;
        reports.secondTotal15 = 0.0f;
        reports.thirdTotal15 = 0.0f;
        reports.fourthTotal15 = 0.0f;
        reports.fifthTotal15 = 0.0f;
        reports.sixthTotal15 = 0.0f;
        reports.countTotal15 = 0.0f;
        reports.trackedFirst15 = 0.0f;
        reports.trackedSecond15 = 0.0f;
        reports.trackedThird15 = 0.0f;
        reports.positiveSum16 = 0.0f;
        reports.negativeSum16 = 0.0f;
        reports.firstTotal16 = 0.0f;
        reports.secondTotal16 = 0.0f;
        reports.thirdTotal16 = 0.0f;
        reports.fourthTotal16 = 0.0f;
        reports.fifthTotal16 = 0.0f;
        reports.sixthTotal16 = 0.0f;
        reports.countTotal16 = 0.0f;
        reports.trackedFirst16 = 0.0f;
        reports.trackedSecond16 = 0.0f;
        reports.trackedThird16 = 0.0f;
        reports.positiveSum17 = 0.0f;
        reports.negativeSum17 = 0.0f;
        // lineTotal is cleared in the same call as barTotal, so the two totals never straddle a
        // reset, one old and one new, once the method returns.
        reports.lineTotal = 0.0f;
        reports.firstTotal17 = 0.0f;
        reports.secondTotal17 = 0.0f;
        // averageValue is written directly to 0.0f, not recomputed. It reads 0 even though every
        // total and counter it might be formed from is also zero.
        reports.averageValue = 0.0f;
        reports.thirdTotal17 = 0.0f;
        reports.fourthTotal17 = 0.0f;
        reports.fifthTotal17 = 0.0f;
        reports.sixthTotal17 = 0.0f;
        reports.countTotal17 = 0.0f;
        reports.trackedFirst17 = 0.0f;
        reports.trackedSecond17 = 0.0f;
        reports.trackedThird17 = 0.0f;
        reports.positiveSum18 = 0.0f;
        reports.negativeSum18 = 0.0f;
        reports.firstTotal18 = 0.0f;
        reports.secondTotal18 = 0.0f;
        reports.thirdTotal18 = 0.0f;
        reports.fourthTotal18 = 0.0f;
        reports.fifthTotal18 = 0.0f;
        reports.sixthTotal18 = 0.0f;
        reports.countTotal18 = 0.0f;
        reports.trackedFirst18 = 0.0f;
        reports.trackedSecond18 = 0.0f;
        reports.trackedThird18 = 0.0f;
        reports.positiveSum19 = 0.0f;
        reports.negativeSum19 = 0.0f;
        reports.firstTotal19 = 0.0f;
        reports.secondTotal19 = 0.0f;
        reports.thirdTotal19 = 0.0f;
        reports.fourthTotal19 = 0.0f;
        reports.fifthTotal19 = 0.0f;
        reports.sixthTotal19 = 0.0f;
        reports.countTotal19 = 0.0f;
        reports.trackedFirst19 = 0.0f;
        reports.trackedSecond19 = 0.0f;
        reports.trackedThird19 = 0.0f;
        reports.positiveSum20 = 0.0f;
        reports.negativeSum20 = 0.0f;
        reports.firstTotal20 = 0.0f;
        reports.secondTotal20 = 0.0f;
        reports.thirdTotal20 = 0.0f;
        reports.fourthTotal20 = 0.0f;
        reports.fifthTotal20 = 0.0f;
        reports.sixthTotal20 = 0.0f;
        reports.countTotal20 = 0.0f;
        reports.trackedFirst20 = 0.0f;
        reports.trackedSecond20 = 0.0f;
        reports.trackedThird20 = 0.0f;
        reports.positiveSum21 = 0.0f;
        reports.negativeSum21 = 0.0f;
        reports.firstTotal21 = 0.0f;
        reports.secondTotal21 = 0.0f;
        reports.thirdTotal21 = 0.0f;
        reports.fourthTotal21 = 0.0f;
        reports.fifthTotal21 = 0.0f;
        reports.sixthTotal21 = 0.0f;
        reports.countTotal21 = 0.0f;
        reports.trackedFirst21 = 0.0f;
        reports.trackedSecond21 = 0.0f;
        reports.trackedThird21 = 0.0f;
        reports.positiveSum22 = 0.0f;
        reports.negativeSum22 = 0.0f;
        reports.firstTotal22 = 0.0f;
        reports.secondTotal22 = 0.0f;
        reports.thirdTotal22 = 0.0f;
        reports.fourthTotal22 = 0.0f;
        reports.fifthTotal22 = 0.0f;
        reports.sixthTotal22 = 0.0f;
        reports.countTotal22 = 0.0f;
        reports.trackedFirst22 = 0.0f;
        reports.trackedSecond22 = 0.0f;
        reports.trackedThird22 = 0.0f;
        reports.positiveSum23 = 0.0f;
        reports.negativeSum23 = 0.0f;
        reports.firstTotal23 = 0.0f;
        reports.secondTotal23 = 0.0f;
        reports.thirdTotal23 = 0.0f;
        reports.fourthTotal23 = 0.0f;
        reports.fifthTotal23 = 0.0f;
        reports.sixthTotal23 = 0.0f;
        reports.countTotal23 = 0.0f;
        reports.trackedFirst23 = 0.0f;
        reports.trackedSecond23 = 0.0f;
        reports.trackedThird23 = 0.0f;
        reports.positiveSum24 = 0.0f;
        reports.negativeSum24 = 0.0f;
        reports.firstTotal24 = 0.0f;
        reports.secondTotal24 = 0.0f;
        reports.thirdTotal24 = 0.0f;
        reports.fourthTotal24 = 0.0f;
        reports.fifthTotal24 = 0.0f;
        reports.sixthTotal24 = 0.0f;
        reports.countTotal24 = 0.0f;
        reports.trackedFirst24 = 0.0f;
        reports.trackedSecond24 = 0.0f;
        reports.trackedThird24 = 0.0f;
        reports.positiveSum25 = 0.0f;
        reports.negativeSum25 = 0.0f;
        reports.firstTotal25 = 0.0f;
        reports.secondTotal25 = 0.0f;
        reports.thirdTotal25 = 0.0f;
        reports.fourthTotal25 = 0.0f;
        reports.fifthTotal25 = 0.0f;
        reports.sixthTotal25 = 0.0f;
        reports.countTotal25 = 0.0f;
        reports.trackedFirst25 = 0.0f;
        reports.trackedSecond25 = 0.0f;
        reports.trackedThird25 = 0.0f;
        reports.positiveSum26 = 0.0f;
        reports.negativeSum26 = 0.0f;
        reports.firstTotal26 = 0.0f;
        reports.secondTotal26 = 0.0f;
        reports.thirdTotal26 = 0.0f;
        reports.fourthTotal26 = 0.0f;
        reports.fifthTotal26 = 0.0f;
        reports.sixthTotal26 = 0.0f;
        reports.countTotal26 = 0.0f;
        reports.trackedFirst26 = 0.0f;
        reports.trackedSecond26 = 0.0f;
        reports.trackedThird26 = 0.0f;
        reports.positiveSum27 = 0.0f;
        reports.negativeSum27 = 0.0f;
        reports.firstTotal27 = 0.0f;
        reports.secondTotal27 = 0.0f;
        reports.thirdTotal27 = 0.0f;
        reports.fourthTotal27 = 0.0f;
        reports.fifthTotal27 = 0.0f;
        reports.sixthTotal27 = 0.0f;
        reports.countTotal27 = 0.0f;
        reports.trackedFirst27 = 0.0f;
        reports.trackedSecond27 = 0.0f;
        reports.trackedThird27 = 0.0f;
        reports.positiveSum28 = 0.0f;
        reports.negativeSum28 = 0.0f;
        reports.firstTotal28 = 0.0f;
        reports.secondTotal28 = 0.0f;
        reports.thirdTotal28 = 0.0f;
        reports.fourthTotal28 = 0.0f;
        reports.fifthTotal28 = 0.0f;
        reports.sixthTotal28 = 0.0f;
        reports.countTotal28 = 0.0f;
        reports.trackedFirst28 = 0.0f;
        reports.trackedSecond28 = 0.0f;
        reports.trackedThird28 = 0.0f;
        reports.positiveSum29 = 0.0f;
        reports.negativeSum29 = 0.0f;
        reports.firstTotal29 = 0.0f;
        reports.secondTotal29 = 0.0f;
        reports.thirdTotal29 = 0.0f;
        reports.fourthTotal29 = 0.0f;
        reports.fifthTotal29 = 0.0f;
        reports.sixthTotal29 = 0.0f;
        reports.countTotal29 = 0.0f;
        reports.trackedFirst29 = 0.0f;
        reports.trackedSecond29 = 0.0f;
        reports.trackedThird29 = 0.0f;
        reports.positiveSum30 = 0.0f;
        reports.negativeSum30 = 0.0f;
        reports.firstTotal30 = 0.0f;
        reports.secondTotal30 = 0.0f;
        reports.thirdTotal30 = 0.0f;
        reports.fourthTotal30 = 0.0f;
        reports.fifthTotal30 = 0.0f;
        reports.sixthTotal30 = 0.0f;
        reports.countTotal30 = 0.0f;
        reports.trackedFirst30 = 0.0f;
        reports.trackedSecond30 = 0.0f;
        reports.trackedThird30 = 0.0f;
        reports.positiveSum31 = 0.0f;
        reports.negativeSum31 = 0.0f;
        reports.firstTotal31 = 0.0f;
        reports.secondTotal31 = 0.0f;
        reports.thirdTotal31 = 0.0f;
        reports.fourthTotal31 = 0.0f;
        reports.fifthTotal31 = 0.0f;
        reports.sixthTotal31 = 0.0f;
        reports.countTotal31 = 0.0f;
        reports.trackedFirst31 = 0.0f;
        reports.trackedSecond31 = 0.0f;
        reports.trackedThird31 = 0.0f;
        reports.positiveSum32 = 0.0f;
        reports.negativeSum32 = 0.0f;
        reports.firstTotal32 = 0.0f;
        reports.secondTotal32 = 0.0f;
        reports.thirdTotal32 = 0.0f;
        reports.fourthTotal32 = 0.0f;
        reports.fifthTotal32 = 0.0f;
        reports.sixthTotal32 = 0.0f;
        reports.countTotal32 = 0.0f;
        reports.trackedFirst32 = 0.0f;
        reports.trackedSecond32 = 0.0f;
        reports.trackedThird32 = 0.0f;
        reports.positiveSum33 = 0.0f;
        reports.negativeSum33 = 0.0f;
        reports.firstTotal33 = 0.0f;
        reports.secondTotal33 = 0.0f;
        reports.thirdTotal33 = 0.0f;
        reports.fourthTotal33 = 0.0f;
        reports.fifthTotal33 = 0.0f;
        reports.sixthTotal33 = 0.0f;
        reports.countTotal33 = 0.0f;
        reports.trackedFirst33 = 0.0f;
        reports.trackedSecond33 = 0.0f;
        reports.trackedThird33 = 0.0f;
        reports.positiveSum34 = 0.0f;
        reports.negativeSum34 = 0.0f;
        reports.firstTotal34 = 0.0f;
        reports.secondTotal34 = 0.0f;
        reports.thirdTotal34 = 0.0f;
        reports.fourthTotal34 = 0.0f;
        reports.fifthTotal34 = 0.0f;
        reports.sixthTotal34 = 0.0f;
        reports.countTotal34 = 0.0f;
        reports.trackedFirst34 = 0.0f;
        reports.trackedSecond34 = 0.0f;
        reports.trackedThird34 = 0.0f;
        reports.positiveSum35 = 0.0f;
        reports.negativeSum35 = 0.0f;
        reports.firstTotal35 = 0.0f;
        reports.secondTotal35 = 0.0f;
        reports.thirdTotal35 = 0.0f;
        reports.fourthTotal35 = 0.0f;
        reports.fifthTotal35 = 0.0f;
        reports.sixthTotal35 = 0.0f;
        reports.countTotal35 = 0.0f;
        reports.trackedFirst35 = 0.0f;
        reports.trackedSecond35 = 0.0f;
        reports.trackedThird35 = 0.0f;
        reports.positiveSum36 = 0.0f;
        reports.negativeSum36 = 0.0f;
        reports.firstTotal36 = 0.0f;
        reports.secondTotal36 = 0.0f;
        reports.thirdTotal36 = 0.0f;
        reports.fourthTotal36 = 0.0f;
        reports.fifthTotal36 = 0.0f;
        reports.sixthTotal36 = 0.0f;
        reports.countTotal36 = 0.0f;
        reports.trackedFirst36 = 0.0f;
        reports.trackedSecond36 = 0.0f;
        reports.trackedThird36 = 0.0f;
        reports.positiveSum37 = 0.0f;
        reports.negativeSum37 = 0.0f;
        reports.firstTotal37 = 0.0f;
        reports.secondTotal37 = 0.0f;
        reports.thirdTotal37 = 0.0f;
        reports.fourthTotal37 = 0.0f;
        reports.fifthTotal37 = 0.0f;
        reports.sixthTotal37 = 0.0f;
        reports.countTotal37 = 0.0f;
        reports.trackedFirst37 = 0.0f;
        reports.trackedSecond37 = 0.0f;
        reports.trackedThird37 = 0.0f;
        reports.positiveSum38 = 0.0f;
        reports.negativeSum38 = 0.0f;
        reports.firstTotal38 = 0.0f;
        reports.secondTotal38 = 0.0f;
        reports.thirdTotal38 = 0.0f;
        reports.fourthTotal38 = 0.0f;
        reports.fifthTotal38 = 0.0f;
        reports.sixthTotal38 = 0.0f;
        reports.countTotal38 = 0.0f;
        reports.trackedFirst38 = 0.0f;
        reports.trackedSecond38 = 0.0f;
        reports.trackedThird38 = 0.0f;
        reports.positiveSum39 = 0.0f;
        reports.negativeSum39 = 0.0f;
        reports.firstTotal39 = 0.0f;
        reports.secondTotal39 = 0.0f;
        reports.thirdTotal39 = 0.0f;
        reports.fourthTotal39 = 0.0f;
        reports.fifthTotal39 = 0.0f;
        reports.sixthTotal39 = 0.0f;
        reports.countTotal39 = 0.0f;
        reports.trackedFirst39 = 0.0f;
        reports.trackedSecond39 = 0.0f;
        reports.trackedThird39 = 0.0f;
        reports.positiveSum40 = 0.0f;
        reports.negativeSum40 = 0.0f;
        reports.firstTotal40 = 0.0f;
        reports.secondTotal40 = 0.0f;
        reports.thirdTotal40 = 0.0f;
        reports.fourthTotal40 = 0.0f;
        reports.fifthTotal40 = 0.0f;
        reports.sixthTotal40 = 0.0f;
        reports.countTotal40 = 0.0f;
        reports.trackedFirst40 = 0.0f;
        reports.trackedSecond40 = 0.0f;
        reports.trackedThird40 = 0.0f;
        reports.positiveSum41 = 0.0f;
        reports.negativeSum41 = 0.0f;
        reports.firstTotal41 = 0.0f;
        reports.secondTotal41 = 0.0f;
        reports.thirdTotal41 = 0.0f;
        reports.fourthTotal41 = 0.0f;
        reports.fifthTotal41 = 0.0f;
        reports.sixthTotal41 = 0.0f;
        reports.countTotal41 = 0.0f;
        reports.trackedFirst41 = 0.0f;
        reports.trackedSecond41 = 0.0f;
        reports.trackedThird41 = 0.0f;
        reports.positiveSum42 = 0.0f;
        reports.negativeSum42 = 0.0f;
        reports.firstTotal42 = 0.0f;
        reports.secondTotal42 = 0.0f;
        reports.thirdTotal42 = 0.0f;
        reports.fourthTotal42 = 0.0f;
        reports.fifthTotal42 = 0.0f;
        reports.sixthTotal42 = 0.0f;
        reports.countTotal42 = 0.0f;
        reports.trackedFirst42 = 0.0f;
        reports.trackedSecond42 = 0.0f;
        reports.trackedThird42 = 0.0f;
        reports.positiveSum43 = 0.0f;
        reports.negativeSum43 = 0.0f;
        reports.firstTotal43 = 0.0f;
        reports.secondTotal43 = 0.0f;
        reports.thirdTotal43 = 0.0f;
        reports.fourthTotal43 = 0.0f;
        reports.fifthTotal43 = 0.0f;
        reports.sixthTotal43 = 0.0f;
        reports.countTotal43 = 0.0f;
        reports.trackedFirst43 = 0.0f;
        reports.trackedSecond43 = 0.0f;
        reports.trackedThird43 = 0.0f;
        reports.positiveSum44 = 0.0f;
        reports.negativeSum44 = 0.0f;
        reports.firstTotal44 = 0.0f;
        reports.secondTotal44 = 0.0f;
        reports.thirdTotal44 = 0.0f;
        reports.fourthTotal44 = 0.0f;
        reports.fifthTotal44 = 0.0f;
        reports.sixthTotal44 = 0.0f;
        reports.countTotal44 = 0.0f;
        reports.trackedFirst44 = 0.0f;
        reports.trackedSecond44 = 0.0f;
        reports.trackedThird44 = 0.0f;
        reports.positiveSum45 = 0.0f;
        reports.negativeSum45 = 0.0f;
        reports.firstTotal45 = 0.0f;
        reports.secondTotal45 = 0.0f;
        reports.thirdTotal45 = 0.0f;
        reports.fourthTotal45 = 0.0f;
        reports.fifthTotal45 = 0.0f;
        reports.sixthTotal45 = 0.0f;
        reports.countTotal45 = 0.0f;
        reports.trackedFirst45 = 0.0f;
        reports.trackedSecond45 = 0.0f;
        reports.trackedThird45 = 0.0f;
        reports.positiveSum46 = 0.0f;
        reports.negativeSum46 = 0.0f;
        reports.firstTotal46 = 0.0f;
        reports.secondTotal46 = 0.0f;
        reports.thirdTotal46 = 0.0f;
        reports.fourthTotal46 = 0.0f;
        reports.fifthTotal46 = 0.0f;
        reports.sixthTotal46 = 0.0f;
        reports.countTotal46 = 0.0f;
        reports.trackedFirst46 = 0.0f;
        reports.trackedSecond46 = 0.0f;
        reports.trackedThird46 = 0.0f;
        reports.positiveSum47 = 0.0f;
        reports.negativeSum47 = 0.0f;
        reports.firstTotal47 = 0.0f;
        reports.secondTotal47 = 0.0f;
        reports.thirdTotal47 = 0.0f;
        reports.fourthTotal47 = 0.0f;
        reports.fifthTotal47 = 0.0f;
        reports.sixthTotal47 = 0.0f;
        reports.countTotal47 = 0.0f;
        reports.trackedFirst47 = 0.0f;
        reports.trackedSecond47 = 0.0f;
        reports.trackedThird47 = 0.0f;
        // Everything from here on is cleared with the integer literal 0, not 0.0f. After this
        // block every counter is zero. Any later division of a total by one of these counts must
        // check for zero first. In float arithmetic 0.0f / 0 gives NaN, and in int arithmetic 0 /
        // 0 throws ArithmeticException.
        reports.positiveDays0 = 0;
        reports.negativeDays0 = 0;
        // The tally fields come in four groups, tally0 to tally3, each with Item1 to Item6. That
        // makes 4 × 6 = 24 tally fields, all cleared here. Each group is followed by six other
        // counters before the next group starts.
        reports.tally0Item1 = 0;
        reports.tally0Item2 = 0;
        reports.tally0Item3 = 0;
        reports.tally0Item4 = 0;
        reports.tally0Item5 = 0;
        reports.tally0Item6 = 0;
        reports.countDays0 = 0;
        reports.trackedFirstDays0 = 0;
        reports.trackedSecondDays0 = 0;
        reports.trackedThirdDays0 = 0;
        reports.positiveDays1 = 0;
        reports.negativeDays1 = 0;
        // The second tally group is cleared exactly like the first. Adding an Item7 to one group
        // would need its own line here, or it would keep counting across resets.
        reports.tally1Item1 = 0;
        reports.tally1Item2 = 0;
        reports.tally1Item3 = 0;
        reports.tally1Item4 = 0;
        reports.tally1Item5 = 0;
        reports.tally1Item6 = 0;
        reports.countDays1 = 0;
        reports.trackedFirstDays1 = 0;
        reports.trackedSecondDays1 = 0;
        reports.trackedThirdDays1 = 0;
        reports.positiveDays2 = 0;
        reports.negativeDays2 = 0;
        // The third tally group is cleared exactly like the others, six items from Item1 to Item6.
        reports.tally2Item1 = 0;
        reports.tally2Item2 = 0;
        reports.tally2Item3 = 0;
        reports.tally2Item4 = 0;
        reports.tally2Item5 = 0;
        reports.tally2Item6 = 0;
        reports.countDays2 = 0;
        reports.trackedFirstDays2 = 0;
        reports.counterPc2 = 0;
        reports.trackedThirdDays2 = 0;
        reports.positiveDays3 = 0;
        reports.counterSc2 = 0;
        // Last of the four tally groups. The counters after this point follow no tally grouping.
        reports.tally3Item1 = 0;
        reports.tally3Item2 = 0;
        reports.tally3Item3 = 0;
        reports.tally3Item4 = 0;
        reports.tally3Item5 = 0;
        reports.tally3Item6 = 0;
        reports.countDays3 = 0;
        reports.trackedFirstDays3 = 0;
        reports.trackedSecondDays3 = 0;
        reports.trackedThirdDays3 = 0;
        reports.positiveDays4 = 0;
        reports.negativeDays4 = 0;
        reports.tally4Item1 = 0;
        reports.tally4Item2 = 0;
        reports.tally4Item3 = 0;
        reports.tally4Item4 = 0;
        reports.tally4Item5 = 0;
        reports.tally4Item6 = 0;
        reports.countDays4 = 0;
        reports.trackedFirstDays4 = 0;
        reports.trackedSecondDays4 = 0;
        reports.trackedThirdDays4 = 0;
        reports.positiveDays5 = 0;
        reports.negativeDays5 = 0;
        reports.tally5Item1 = 0;
        reports.tally5Item2 = 0;
        reports.tally5Item3 = 0;
        reports.tally5Item4 = 0;
        reports.tally5Item5 = 0;
        reports.tally5Item6 = 0;
        reports.countDays5 = 0;
        reports.trackedFirstDays5 = 0;
        reports.trackedSecondDays5 = 0;
        reports.trackedThirdDays5 = 0;
        reports.positiveDays6 = 0;
        reports.negativeDays6 = 0;
        // Some counters carry a trailing digit, such as Dd2, Ed2 and later Ad2 and Dd3. These are
        // separate fields from the ones without the digit, and each needs its own line to be
        // cleared.
        reports.counterDd2 = 0;
        reports.counterEd2 = 0;
        reports.tally6Item1 = 0;
        reports.tally6Item2 = 0;
        reports.tally6Item3 = 0;
        reports.tally6Item4 = 0;
        reports.tally6Item5 = 0;
        reports.tally6Item6 = 0;
        reports.countDays6 = 0;
        reports.trackedFirstDays6 = 0;
        reports.trackedSecondDays6 = 0;
        reports.trackedThirdDays6 = 0;
        reports.positiveDays7 = 0;
        reports.negativeDays7 = 0;
        reports.tally7Item1 = 0;
        reports.tally7Item2 = 0;
        reports.tally7Item3 = 0;
        reports.tally7Item4 = 0;
        reports.tally7Item5 = 0;
        reports.tally7Item6 = 0;
        reports.countDays7 = 0;
        reports.trackedFirstDays7 = 0;
        reports.trackedSecondDays7 = 0;
        reports.trackedThirdDays7 = 0;
        reports.positiveDays8 = 0;
        reports.counterAd2 = 0;
        reports.counterBd2 = 0;
        reports.counterCd2 = 0;
        reports.counterDd3 = 0;
        reports.counterEd3 = 0;
        reports.counterFd2 = 0;
        reports.counterGd2 = 0;
        reports.counterHd2 = 0;
        reports.counterId2 = 0;
        reports.counterJd2 = 0;
        reports.counterKd2 = 0;
        reports.counterLd2 = 0;
        reports.counterMd2 = 0;
        reports.counterNd2 = 0;
        reports.counterOd2 = 0;
        reports.counterPd2 = 0;
        reports.counterQd2 = 0;
        reports.counterRd2 = 0;
        reports.counterSd2 = 0;
        reports.counterTd2 = 0;
        reports.counterUd2 = 0;
        reports.counterVd2 = 0;
        reports.counterWd2 = 0;
        reports.counterXd2 = 0;
        reports.counterYd2 = 0;
        reports.counterZd2 = 0;
        reports.negativeDays8 = 0;
        reports.tally8Item1 = 0;
        reports.tally8Item2 = 0;
        reports.tally8Item3 = 0;
        reports.tally8Item4 = 0;
        reports.tally8Item5 = 0;
        reports.tally8Item6 = 0;
        reports.countDays8 = 0;
        reports.trackedFirstDays8 = 0;
        reports.trackedSecondDays8 = 0;
        reports.trackedThirdDays8 = 0;
        reports.positiveDays9 = 0;
        reports.negativeDays9 = 0;
        reports.tally9Item1 = 0;
        reports.tally9Item2 = 0;
        reports.tally9Item3 = 0;
        reports.tally9Item4 = 0;
        reports.tally9Item5 = 0;
        reports.tally9Item6 = 0;
        reports.countDays9 = 0;
        reports.trackedFirstDays9 = 0;
        reports.trackedSecondDays9 = 0;
        reports.trackedThirdDays9 = 0;
        reports.positiveDays10 = 0;
        reports.negativeDays10 = 0;
        reports.tally10Item1 = 0;
        reports.tally10Item2 = 0;
        reports.tally10Item3 = 0;
        reports.tally10Item4 = 0;
        reports.tally10Item5 = 0;
        reports.tally10Item6 = 0;
        // The Rn to Un counters sit among the e-suffixed counters here rather than with the other
        // n-suffixed ones near the end. As with every other line, their position has no effect on
        // the result.
        reports.counterRn = 0;
        reports.counterSn = 0;
        reports.counterTn = 0;
        reports.counterUn = 0;
        reports.countDays10 = 0;
        reports.trackedFirstDays10 = 0;
        reports.trackedSecondDays10 = 0;
        reports.trackedThirdDays10 = 0;
        reports.positiveDays11 = 0;
        reports.negativeDays11 = 0;
        reports.tally11Item1 = 0;
        reports.tally11Item2 = 0;
        reports.tally11Item3 = 0;
        reports.tally11Item4 = 0;
        reports.tally11Item5 = 0;
        reports.tally11Item6 = 0;
        reports.countDays11 = 0;
        reports.trackedFirstDays11 = 0;
        reports.trackedSecondDays11 = 0;
        reports.trackedThirdDays11 = 0;
        reports.positiveDays12 = 0;
        reports.negativeDays12 = 0;
        reports.tally12Item1 = 0;
        reports.tally12Item2 = 0;
        reports.tally12Item3 = 0;
        reports.tally12Item4 = 0;
        reports.tally12Item5 = 0;
        reports.tally12Item6 = 0;
        reports.countDays12 = 0;
        reports.trackedFirstDays12 = 0;
        reports.trackedSecondDays12 = 0;
        reports.trackedThirdDays12 = 0;
        reports.positiveDays13 = 0;
        reports.negativeDays13 = 0;
        reports.tally13Item1 = 0;
        reports.tally13Item2 = 0;
        reports.tally13Item3 = 0;
        reports.tally13Item4 = 0;
        reports.tally13Item5 = 0;
        reports.tally13Item6 = 0;
        reports.countDays13 = 0;
        reports.trackedFirstDays13 = 0;
        reports.trackedSecondDays13 = 0;
        reports.trackedThirdDays13 = 0;
        reports.positiveDays14 = 0;
        reports.negativeDays14 = 0;
        reports.tally14Item1 = 0;
        reports.tally14Item2 = 0;
        reports.tally14Item3 = 0;
        reports.tally14Item4 = 0;
        reports.tally14Item5 = 0;
        reports.tally14Item6 = 0;
        reports.countDays14 = 0;
        reports.trackedFirstDays14 = 0;
        reports.trackedSecondDays14 = 0;
        reports.trackedThirdDays14 = 0;
        reports.positiveDays15 = 0;
        reports.negativeDays15 = 0;
        reports.tally15Item1 = 0;
        reports.tally15Item2 = 0;
        reports.tally15Item3 = 0;
        reports.tally15Item4 = 0;
        reports.tally15Item5 = 0;
        reports.tally15Item6 = 0;
        reports.countDays15 = 0;
        reports.trackedFirstDays15 = 0;
        reports.trackedSecondDays15 = 0;
        reports.trackedThirdDays15 = 0;
        reports.positiveDays16 = 0;
        reports.negativeDays16 = 0;
        reports.tally16Item1 = 0;
        reports.tally16Item2 = 0;
        reports.tally16Item3 = 0;
        reports.tally16Item4 = 0;
        reports.tally16Item5 = 0;
        reports.tally16Item6 = 0;
        reports.countDays16 = 0;
        reports.trackedFirstDays16 = 0;
        reports.trackedSecondDays16 = 0;
        reports.trackedThirdDays16 = 0;
        reports.positiveDays17 = 0;
        reports.negativeDays17 = 0;
        reports.tally17Item1 = 0;
        reports.tally17Item2 = 0;
        reports.tally17Item3 = 0;
        reports.tally17Item4 = 0;
        reports.tally17Item5 = 0;
        reports.tally17Item6 = 0;
        reports.countDays17 = 0;
        reports.trackedFirstDays17 = 0;
        reports.trackedSecondDays17 = 0;
        reports.trackedThirdDays17 = 0;
        reports.positiveDays18 = 0;
        reports.negativeDays18 = 0;
        reports.tally18Item1 = 0;
        reports.tally18Item2 = 0;
        reports.tally18Item3 = 0;
        reports.tally18Item4 = 0;
        reports.tally18Item5 = 0;
        reports.tally18Item6 = 0;
        reports.countDays18 = 0;
        reports.trackedFirstDays18 = 0;
        reports.trackedSecondDays18 = 0;
        reports.trackedThirdDays18 = 0;
        reports.positiveDays19 = 0;
        reports.negativeDays19 = 0;
        reports.tally19Item1 = 0;
        reports.tally19Item2 = 0;
        reports.tally19Item3 = 0;
        reports.tally19Item4 = 0;
        reports.tally19Item5 = 0;
        reports.tally19Item6 = 0;
        reports.countDays19 = 0;
        reports.trackedFirstDays19 = 0;
        reports.trackedSecondDays19 = 0;
        reports.trackedThirdDays19 = 0;
        reports.positiveDays20 = 0;
        reports.negativeDays20 = 0;
        reports.tally20Item1 = 0;
        reports.tally20Item2 = 0;
        reports.tally20Item3 = 0;
        reports.tally20Item4 = 0;
        reports.tally20Item5 = 0;
        reports.tally20Item6 = 0;
        reports.countDays20 = 0;
        reports.trackedFirstDays20 = 0;
        reports.trackedSecondDays20 = 0;
        reports.trackedThirdDays20 = 0;
        reports.positiveDays21 = 0;
        reports.negativeDays21 = 0;
        reports.tally21Item1 = 0;
        reports.tally21Item2 = 0;
        reports.tally21Item3 = 0;
        reports.tally21Item4 = 0;
        reports.tally21Item5 = 0;
        reports.tally21Item6 = 0;
        reports.countDays21 = 0;
        reports.trackedFirstDays21 = 0;
        reports.trackedSecondDays21 = 0;
        reports.trackedThirdDays21 = 0;
        reports.positiveDays22 = 0;
        reports.negativeDays22 = 0;
        reports.tally22Item1 = 0;
        reports.tally22Item2 = 0;
        reports.tally22Item3 = 0;
        reports.tally22Item4 = 0;
        reports.tally22Item5 = 0;
        reports.tally22Item6 = 0;
        reports.countDays22 = 0;
        reports.trackedFirstDays22 = 0;
        reports.trackedSecondDays22 = 0;
        reports.trackedThirdDays22 = 0;
        reports.positiveDays23 = 0;
        reports.negativeDays23 = 0;
        reports.tally23Item1 = 0;
        reports.tally23Item2 = 0;
        reports.tally23Item3 = 0;
        reports.tally23Item4 = 0;
        reports.tally23Item5 = 0;
        reports.tally23Item6 = 0;
        reports.countDays23 = 0;
        reports.trackedFirstDays23 = 0;
        reports.trackedSecondDays23 = 0;
        reports.trackedThirdDays23 = 0;
        reports.positiveDays24 = 0;
        reports.negativeDays24 = 0;
        reports.tally24Item1 = 0;
        reports.tally24Item2 = 0;
        reports.tally24Item3 = 0;
        reports.tally24Item4 = 0;
        reports.tally24Item5 = 0;
        reports.tally24Item6 = 0;
        reports.countDays24 = 0;
        reports.trackedFirstDays24 = 0;
        reports.trackedSecondDays24 = 0;
        reports.trackedThirdDays24 = 0;
        reports.positiveDays25 = 0;
        reports.negativeDays25 = 0;
        reports.tally25Item1 = 0;
        reports.tally25Item2 = 0;
        reports.tally25Item3 = 0;
        reports.tally25Item4 = 0;
        reports.tally25Item5 = 0;
        reports.tally25Item6 = 0;
        reports.countDays25 = 0;
        reports.trackedFirstDays25 = 0;
        reports.trackedSecondDays25 = 0;
        reports.trackedThirdDays25 = 0;
        reports.positiveDays26 = 0;
        reports.negativeDays26 = 0;
        reports.tally26Item1 = 0;
        reports.tally26Item2 = 0;
        reports.tally26Item3 = 0;
        reports.tally26Item4 = 0;
        reports.tally26Item5 = 0;
        reports.tally26Item6 = 0;
        reports.countDays26 = 0;
        reports.trackedFirstDays26 = 0;
        reports.trackedSecondDays26 = 0;
        reports.trackedThirdDays26 = 0;
        reports.positiveDays27 = 0;
        reports.negativeDays27 = 0;
        reports.tally27Item1 = 0;
        reports.tally27Item2 = 0;
        reports.tally27Item3 = 0;
        reports.tally27Item4 = 0;
        reports.tally27Item5 = 0;
        reports.tally27Item6 = 0;
        reports.countDays27 = 0;
        reports.trackedFirstDays27 = 0;
        reports.trackedSecondDays27 = 0;
        reports.trackedThirdDays27 = 0;
        reports.positiveDays28 = 0;
        reports.negativeDays28 = 0;
        reports.tally28Item1 = 0;
        reports.tally28Item2 = 0;
        reports.tally28Item3 = 0;
        reports.tally28Item4 = 0;
        reports.tally28Item5 = 0;
        reports.tally28Item6 = 0;
        reports.countDays28 = 0;
        reports.trackedFirstDays28 = 0;
        reports.trackedSecondDays28 = 0;
        reports.trackedThirdDays28 = 0;
        reports.positiveDays29 = 0;
        reports.negativeDays29 = 0;
        reports.tally29Item1 = 0;
        reports.tally29Item2 = 0;
        reports.tally29Item3 = 0;
        reports.tally29Item4 = 0;
        reports.tally29Item5 = 0;
        reports.tally29Item6 = 0;
        reports.countDays29 = 0;
        reports.trackedFirstDays29 = 0;
        reports.trackedSecondDays29 = 0;
        reports.trackedThirdDays29 = 0;
        reports.positiveDays30 = 0;
        reports.negativeDays30 = 0;
        reports.tally30Item1 = 0;
        reports.tally30Item2 = 0;
        reports.tally30Item3 = 0;
        reports.tally30Item4 = 0;
        reports.tally30Item5 = 0;
        reports.tally30Item6 = 0;
        reports.countDays30 = 0;
        reports.trackedFirstDays30 = 0;
        reports.trackedSecondDays30 = 0;
        reports.trackedThirdDays30 = 0;
        reports.positiveDays31 = 0;
        reports.negativeDays31 = 0;
        reports.tally31Item1 = 0;
        reports.tally31Item2 = 0;
        reports.tally31Item3 = 0;
        reports.tally31Item4 = 0;
        reports.tally31Item5 = 0;
        reports.tally31Item6 = 0;
        reports.countDays31 = 0;
        reports.trackedFirstDays31 = 0;
        reports.trackedSecondDays31 = 0;
        reports.trackedThirdDays31 = 0;
        reports.positiveDays32 = 0;
        reports.negativeDays32 = 0;
        reports.tally32Item1 = 0;
        reports.tally32Item2 = 0;
        reports.tally32Item3 = 0;
        reports.tally32Item4 = 0;
        reports.tally32Item5 = 0;
        reports.tally32Item6 = 0;
        reports.countDays32 = 0;
        reports.trackedFirstDays32 = 0;
        reports.trackedSecondDays32 = 0;
        reports.trackedThirdDays32 = 0;
        reports.positiveDays33 = 0;
        reports.negativeDays33 = 0;
        reports.tally33Item1 = 0;
        reports.tally33Item2 = 0;
        reports.tally33Item3 = 0;
        reports.tally33Item4 = 0;
        reports.tally33Item5 = 0;
        reports.tally33Item6 = 0;
        reports.countDays33 = 0;
        reports.trackedFirstDays33 = 0;
        reports.trackedSecondDays33 = 0;
        reports.trackedThirdDays33 = 0;
        reports.positiveDays34 = 0;
        reports.negativeDays34 = 0;
        reports.tally34Item1 = 0;
        reports.tally34Item2 = 0;
        reports.tally34Item3 = 0;
        reports.tally34Item4 = 0;
        reports.tally34Item5 = 0;
        reports.tally34Item6 = 0;
        reports.countDays34 = 0;
        reports.trackedFirstDays34 = 0;
        reports.trackedSecondDays34 = 0;
        reports.trackedThirdDays34 = 0;
        reports.positiveDays35 = 0;
        reports.negativeDays35 = 0;
        reports.tally35Item1 = 0;
        reports.tally35Item2 = 0;
        reports.tally35Item3 = 0;
        reports.tally35Item4 = 0;
        reports.tally35Item5 = 0;
        reports.tally35Item6 = 0;
        reports.countDays35 = 0;
        reports.trackedFirstDays35 = 0;
        reports.trackedSecondDays35 = 0;
        reports.trackedThirdDays35 = 0;
        reports.positiveDays36 = 0;
        reports.negativeDays36 = 0;
        reports.tally36Item1 = 0;
        reports.tally36Item2 = 0;
        reports.tally36Item3 = 0;
        reports.tally36Item4 = 0;
        reports.tally36Item5 = 0;
        reports.tally36Item6 = 0;
        reports.countDays36 = 0;
        reports.trackedFirstDays36 = 0;
        reports.trackedSecondDays36 = 0;
        reports.trackedThirdDays36 = 0;
        reports.positiveDays37 = 0;
        reports.negativeDays37 = 0;
        reports.tally37Item1 = 0;
        reports.tally37Item2 = 0;
        reports.tally37Item3 = 0;
        reports.tally37Item4 = 0;
        reports.tally37Item5 = 0;
        reports.tally37Item6 = 0;
        reports.countDays37 = 0;
        reports.trackedFirstDays37 = 0;
        reports.trackedSecondDays37 = 0;
        reports.trackedThirdDays37 = 0;
        reports.positiveDays38 = 0;
        reports.negativeDays38 = 0;
        reports.tally38Item1 = 0;
        reports.tally38Item2 = 0;
        reports.tally38Item3 = 0;
        reports.tally38Item4 = 0;
        reports.tally38Item5 = 0;
        reports.tally38Item6 = 0;
        reports.countDays38 = 0;
        reports.trackedFirstDays38 = 0;
        reports.trackedSecondDays38 = 0;
        reports.trackedThirdDays38 = 0;
        reports.positiveDays39 = 0;
        reports.negativeDays39 = 0;
        reports.tally39Item1 = 0;
        reports.tally39Item2 = 0;
        reports.tally39Item3 = 0;
        reports.tally39Item4 = 0;
        reports.tally39Item5 = 0;
        reports.tally39Item6 = 0;
        reports.countDays39 = 0;
        reports.trackedFirstDays39 = 0;
        reports.trackedSecondDays39 = 0;
        reports.trackedThirdDays39 = 0;
        reports.positiveDays40 = 0;
        reports.negativeDays40 = 0;
        reports.tally40Item1 = 0;
        reports.tally40Item2 = 0;
        reports.tally40Item3 = 0;
        reports.tally40Item4 = 0;
        reports.tally40Item5 = 0;
        reports.tally40Item6 = 0;
        reports.countDays40 = 0;
        reports.trackedFirstDays40 = 0;
        reports.trackedSecondDays40 = 0;
        reports.trackedThirdDays40 = 0;
        reports.positiveDays41 = 0;
        reports.negativeDays41 = 0;
        reports.tally41Item1 = 0;
        reports.tally41Item2 = 0;
        reports.tally41Item3 = 0;
        reports.tally41Item4 = 0;
        reports.tally41Item5 = 0;
        reports.tally41Item6 = 0;
        reports.countDays41 = 0;
        reports.trackedFirstDays41 = 0;
        reports.trackedSecondDays41 = 0;
        reports.trackedThirdDays41 = 0;
        reports.positiveDays42 = 0;
        reports.negativeDays42 = 0;
        reports.tally42Item1 = 0;
        reports.tally42Item2 = 0;
        reports.tally42Item3 = 0;
        reports.tally42Item4 = 0;
        reports.tally42Item5 = 0;
        reports.tally42Item6 = 0;
        reports.countDays42 = 0;
        reports.trackedFirstDays42 = 0;
        reports.trackedSecondDays42 = 0;
        reports.trackedThirdDays42 = 0;
        reports.positiveDays43 = 0;
        reports.negativeDays43 = 0;
        reports.tally43Item1 = 0;
        reports.tally43Item2 = 0;
        reports.tally43Item3 = 0;
        reports.tally43Item4 = 0;
        reports.tally43Item5 = 0;
        reports.tally43Item6 = 0;
        reports.countDays43 = 0;
        reports.trackedFirstDays43 = 0;
        reports.trackedSecondDays43 = 0;
        reports.trackedThirdDays43 = 0;
        reports.positiveDays44 = 0;
        reports.negativeDays44 = 0;
        reports.tally44Item1 = 0;
        reports.tally44Item2 = 0;
        reports.tally44Item3 = 0;
        reports.tally44Item4 = 0;
        reports.tally44Item5 = 0;
        reports.tally44Item6 = 0;
        reports.countDays44 = 0;
        reports.trackedFirstDays44 = 0;
        reports.trackedSecondDays44 = 0;
        reports.trackedThirdDays44 = 0;
        reports.positiveDays45 = 0;
        reports.negativeDays45 = 0;
        reports.tally45Item1 = 0;
        reports.tally45Item2 = 0;
        reports.tally45Item3 = 0;
        reports.tally45Item4 = 0;
        reports.tally45Item5 = 0;
        reports.tally45Item6 = 0;
        reports.countDays45 = 0;
        reports.trackedFirstDays45 = 0;
        reports.trackedSecondDays45 = 0;
        reports.trackedThirdDays45 = 0;
        reports.positiveDays46 = 0;
        reports.negativeDays46 = 0;
        reports.tally46Item1 = 0;
        reports.tally46Item2 = 0;
        reports.tally46Item3 = 0;
        reports.tally46Item4 = 0;
        reports.tally46Item5 = 0;
        reports.tally46Item6 = 0;
        reports.countDays46 = 0;
        reports.trackedFirstDays46 = 0;
        reports.trackedSecondDays46 = 0;
        reports.trackedThirdDays46 = 0;
        reports.positiveDays47 = 0;
        reports.negativeDays47 = 0;
        reports.tally47Item1 = 0;
        reports.tally47Item2 = 0;
        reports.tally47Item3 = 0;
        reports.tally47Item4 = 0;
        reports.tally47Item5 = 0;
        reports.tally47Item6 = 0;
        reports.counterLowerLn = 0;
        reports.counterLowerMn = 0;
        reports.counterLowerNn = 0;
        reports.counterLowerOn = 0;
        reports.counterLowerPn = 0;
        reports.counterLowerQn = 0;
        reports.counterLowerRn = 0;
        reports.counterLowerSn = 0;
        reports.countDays47 = 0;
        reports.trackedFirstDays47 = 0;
        reports.trackedSecondDays47 = 0;
        reports.trackedThirdDays47 = 0;
        reports.counterLowerXn = 0;
        reports.counterLowerYn = 0;
        reports.counterLowerZn = 0;
        reports.counterAn = 0;
        reports.counterBn = 0;
        reports.counterCn = 0;
        reports.counterDn = 0;
        reports.counterEn = 0;
        reports.counterLowerTn = 0;
        reports.counterLowerUn = 0;
        reports.counterLowerVn = 0;
        reports.counterLowerWn = 0;
        reports.counterJn = 0;
        reports.counterKn = 0;
        reports.counterLn = 0;
        reports.counterMn = 0;
        reports.counterNn = 0;
        reports.counterOn = 0;
        reports.counterPn = 0;
        reports.counterQn = 0;
        reports.counterFn = 0;
        reports.counterGn = 0;
        reports.counterHn = 0;
        // This is the last write. Once the method returns, every field listed above holds zero;
        // fields not listed keep their previous values.
        reports.counterIn = 0;
    }

    /**
     * The flag picks one row and raises every counter in that row by exactly one. Any other flag
     * value, including a negative one, leaves every tally unchanged. Nothing here ever decrements
     * or resets a counter.
     */
    public static void bumpTallies(Reports reports, int flag) {
        if( flag == 0){ reports.tally0Item1++; reports.tally0Item2++; reports.tally0Item3++; reports.tally0Item4++; reports.tally0Item5++; reports.tally0Item6++; }
        else if(flag == 1){ reports.tally1Item1++; reports.tally1Item2++; reports.tally1Item3++; reports.tally1Item4++; reports.tally1Item5++; reports.tally1Item6++; }
        else if(flag == 2){ reports.tally2Item1++; reports.tally2Item2++; reports.tally2Item3++; reports.tally2Item4++; reports.tally2Item5++; reports.tally2Item6++; }
        else if(flag == 3){ reports.tally3Item1++; reports.tally3Item2++; reports.tally3Item3++; reports.tally3Item4++; reports.tally3Item5++; reports.tally3Item6++; }
        else if(flag == 4){ reports.tally4Item1++; reports.tally4Item2++; reports.tally4Item3++; reports.tally4Item4++; reports.tally4Item5++; reports.tally4Item6++; }
        else if(flag == 5){ reports.tally5Item1++; reports.tally5Item2++; reports.tally5Item3++; reports.tally5Item4++; reports.tally5Item5++; reports.tally5Item6++; }
        else if(flag == 6){ reports.tally6Item1++; reports.tally6Item2++; reports.tally6Item3++; reports.tally6Item4++; reports.tally6Item5++; reports.tally6Item6++; }
        else if(flag == 7){ reports.tally7Item1++; reports.tally7Item2++; reports.tally7Item3++; reports.tally7Item4++; reports.tally7Item5++; reports.tally7Item6++; }
        else if(flag == 8){ reports.tally8Item1++; reports.tally8Item2++; reports.tally8Item3++; reports.tally8Item4++; reports.tally8Item5++; reports.tally8Item6++; }
        else if(flag == 9){ reports.tally9Item1++; reports.tally9Item2++; reports.tally9Item3++; reports.tally9Item4++; reports.tally9Item5++; reports.tally9Item6++; }
        else if(flag == 10){reports.tally10Item1++; reports.tally10Item2++; reports.tally10Item3++; reports.tally10Item4++; reports.tally10Item5++; reports.tally10Item6++; }
        else if(flag == 11){reports.tally11Item1++; reports.tally11Item2++; reports.tally11Item3++; reports.tally11Item4++; reports.tally11Item5++; reports.tally11Item6++; }
        else if(flag == 12){reports.tally12Item1++; reports.tally12Item2++; reports.tally12Item3++; reports.tally12Item4++; reports.tally12Item5++; reports.tally12Item6++; }
        else if(flag == 13){reports.tally13Item1++; reports.tally13Item2++; reports.tally13Item3++; reports.tally13Item4++; reports.tally13Item5++; reports.tally13Item6++; }
        else if(flag == 14){reports.tally14Item1++; reports.tally14Item2++; reports.tally14Item3++; reports.tally14Item4++; reports.tally14Item5++; reports.tally14Item6++; }
        else if(flag == 15){reports.tally15Item1++; reports.tally15Item2++; reports.tally15Item3++; reports.tally15Item4++; reports.tally15Item5++; reports.tally15Item6++; }
        else if(flag == 16){reports.tally16Item1++; reports.tally16Item2++; reports.tally16Item3++; reports.tally16Item4++; reports.tally16Item5++; reports.tally16Item6++; }
        else if(flag == 17){reports.tally17Item1++; reports.tally17Item2++; reports.tally17Item3++; reports.tally17Item4++; reports.tally17Item5++; reports.tally17Item6++; }
        else if(flag == 18){reports.tally18Item1++; reports.tally18Item2++; reports.tally18Item3++; reports.tally18Item4++; reports.tally18Item5++; reports.tally18Item6++; }
        else if(flag == 19){reports.tally19Item1++; reports.tally19Item2++; reports.tally19Item3++; reports.tally19Item4++; reports.tally19Item5++; reports.tally19Item6++; }
        else if(flag == 20){reports.tally20Item1++; reports.tally20Item2++; reports.tally20Item3++; reports.tally20Item4++; reports.tally20Item5++; reports.tally20Item6++; }
        else if(flag == 21){reports.tally21Item1++; reports.tally21Item2++; reports.tally21Item3++; reports.tally21Item4++; reports.tally21Item5++; reports.tally21Item6++; }
        else if(flag == 22){reports.tally22Item1++; reports.tally22Item2++; reports.tally22Item3++; reports.tally22Item4++; reports.tally22Item5++; reports.tally22Item6++; }
        else if(flag == 23){reports.tally23Item1++; reports.tally23Item2++; reports.tally23Item3++; reports.tally23Item4++; reports.tally23Item5++; reports.tally23Item6++; }
        else if(flag == 24){reports.tally24Item1++; reports.tally24Item2++; reports.tally24Item3++; reports.tally24Item4++; reports.tally24Item5++; reports.tally24Item6++; }
        else if(flag == 25){reports.tally25Item1++; reports.tally25Item2++; reports.tally25Item3++; reports.tally25Item4++; reports.tally25Item5++; reports.tally25Item6++; }
        else if(flag == 26){reports.tally26Item1++; reports.tally26Item2++; reports.tally26Item3++; reports.tally26Item4++; reports.tally26Item5++; reports.tally26Item6++; }
        else if(flag == 27){reports.tally27Item1++; reports.tally27Item2++; reports.tally27Item3++; reports.tally27Item4++; reports.tally27Item5++; reports.tally27Item6++; }
        else if(flag == 28){reports.tally28Item1++; reports.tally28Item2++; reports.tally28Item3++; reports.tally28Item4++; reports.tally28Item5++; reports.tally28Item6++; }
        else if(flag == 29){reports.tally29Item1++; reports.tally29Item2++; reports.tally29Item3++; reports.tally29Item4++; reports.tally29Item5++; reports.tally29Item6++; }
        else if(flag == 30){reports.tally30Item1++; reports.tally30Item2++; reports.tally30Item3++; reports.tally30Item4++; reports.tally30Item5++; reports.tally30Item6++; }
        else if(flag == 31){reports.tally31Item1++; reports.tally31Item2++; reports.tally31Item3++; reports.tally31Item4++; reports.tally31Item5++; reports.tally31Item6++; }
        else if(flag == 32){reports.tally32Item1++; reports.tally32Item2++; reports.tally32Item3++; reports.tally32Item4++; reports.tally32Item5++; reports.tally32Item6++; }
        else if(flag == 33){reports.tally33Item1++; reports.tally33Item2++; reports.tally33Item3++; reports.tally33Item4++; reports.tally33Item5++; reports.tally33Item6++; }
        else if(flag == 34){reports.tally34Item1++; reports.tally34Item2++; reports.tally34Item3++; reports.tally34Item4++; reports.tally34Item5++; reports.tally34Item6++; }
        else if(flag == 35){reports.tally35Item1++; reports.tally35Item2++; reports.tally35Item3++; reports.tally35Item4++; reports.tally35Item5++; reports.tally35Item6++; }
        else if(flag == 36){reports.tally36Item1++; reports.tally36Item2++; reports.tally36Item3++; reports.tally36Item4++; reports.tally36Item5++; reports.tally36Item6++; }
        else if(flag == 37){reports.tally37Item1++; reports.tally37Item2++; reports.tally37Item3++; reports.tally37Item4++; reports.tally37Item5++; reports.tally37Item6++; }
        else if(flag == 38){reports.tally38Item1++; reports.tally38Item2++; reports.tally38Item3++; reports.tally38Item4++; reports.tally38Item5++; reports.tally38Item6++; }
        else if(flag == 39){reports.tally39Item1++; reports.tally39Item2++; reports.tally39Item3++; reports.tally39Item4++; reports.tally39Item5++; reports.tally39Item6++; }
        else if(flag == 40){reports.tally40Item1++; reports.tally40Item2++; reports.tally40Item3++; reports.tally40Item4++; reports.tally40Item5++; reports.tally40Item6++; }
        else if(flag == 41){reports.tally41Item1++; reports.tally41Item2++; reports.tally41Item3++; reports.tally41Item4++; reports.tally41Item5++; reports.tally41Item6++; }
        else if(flag == 42){reports.tally42Item1++; reports.tally42Item2++; reports.tally42Item3++; reports.tally42Item4++; reports.tally42Item5++; reports.tally42Item6++; }
        else if(flag == 43){reports.tally43Item1++; reports.tally43Item2++; reports.tally43Item3++; reports.tally43Item4++; reports.tally43Item5++; reports.tally43Item6++; }
        else if(flag == 44){reports.tally44Item1++; reports.tally44Item2++; reports.tally44Item3++; reports.tally44Item4++; reports.tally44Item5++; reports.tally44Item6++; }
        else if(flag == 45){reports.tally45Item1++; reports.tally45Item2++; reports.tally45Item3++; reports.tally45Item4++; reports.tally45Item5++; reports.tally45Item6++; }
        else if(flag == 46){reports.tally46Item1++; reports.tally46Item2++; reports.tally46Item3++; reports.tally46Item4++; reports.tally46Item5++; reports.tally46Item6++; }
        else if(flag == 47){reports.tally47Item1++; reports.tally47Item2++; reports.tally47Item3++; reports.tally47Item4++; reports.tally47Item5++; reports.tally47Item6++; }
        else if(flag == 48){reports.tally48Item1++; reports.tally48Item2++; reports.tally48Item3++; reports.tally48Item4++; reports.tally48Item5++; reports.tally48Item6++; }
        else if(flag == 49){reports.tally49Item1++; reports.tally49Item2++; reports.tally49Item3++; reports.tally49Item4++; reports.tally49Item5++; reports.tally49Item6++; }
        else if(flag == 50){reports.tally50Item1++; reports.tally50Item2++; reports.tally50Item3++; reports.tally50Item4++; reports.tally50Item5++; reports.tally50Item6++; }
    }
    /**
     * Divides each value by 2 in place, so repeated calls compound: two calls leave a quarter and
     * three leave an eighth. No assignment reads another field, so the order of the lines does not
     * affect the result.
     */
    public static void halveSizes(Reports reports) {
        reports.lastAverage      /= 2f;
        reports.countTotal1     /= 2f;
        reports.thirdTotal27     /= 2f;
        reports.thirdTotal28     /= 2f;
        reports.countTotal2     /= 2f;
        reports.countTotal3     /= 2f;
        reports.thirdTotal29     /= 2f;
        reports.thirdTotal30     /= 2f;

        reports.countTotal4      /= 2f;
        reports.countTotal5 /= 2f;
        reports.thirdTotal31     /= 2f;
        reports.thirdTotal32   /= 2f;
        reports.countTotal6        /= 2f;
        reports.countTotal7     /= 2f;
        reports.thirdTotal33    /= 2f;
        reports.thirdTotal34    /= 2f;


        reports.countTotal8      /= 2f;
        reports.countTotal9 /= 2f;
        reports.thirdTotal35     /= 2f;
        reports.thirdTotal36   /= 2f;
        reports.thirdTotal11        /= 2f;
        reports.thirdTotal12     /= 2f;
        reports.thirdTotal37    /= 2f;
        reports.thirdTotal38    /= 2f;
        reports.thirdTotal13    /= 2f;

        reports.thirdTotal14     /= 2f;
        reports.thirdTotal39     /= 2f;
        reports.thirdTotal40     /= 2f;

        reports.thirdTotal15     /= 2f;
        reports.thirdTotal16     /= 2f;
        reports.thirdTotal41     /= 2f;
        reports.thirdTotal42     /= 2f;
        reports.thirdTotal17     /= 2f;

        reports.thirdTotal18     /= 2f;
        reports.thirdTotal43     /= 2f;
        reports.fifthTotal46     /= 2f;

        reports.thirdTotal19  /= 2f;
        reports.thirdTotal20       /= 2f;
        reports.fifthTotal47       /= 2f;
        reports.thirdTotal46       /= 2f;
        reports.thirdTotal21       /= 2f;

        reports.thirdTotal22  /= 2f;
        reports.thirdTotal47       /= 2f;
        reports.metricDc       /= 2f;

        reports.thirdTotal23 /= 2f;
        reports.thirdTotal24      /= 2f;
        reports.thirdTotal25      /= 2f;
        reports.thirdTotal26      /= 2f;
    }
    public static void populateReportOf(Reports reports) {
        reports.toggleAverage();
    }
    /**
     * The result depends only on the month part of date. For example, "1402/07/15" gives the name
     * for month 07.
     */
    public static String getMonthName(Reports reports, String date){

        return persianMonthName(date);

    }
    /**
     * Returns an inclusive [start, end] pair of zero-padded YYYY/MM/DD strings for one half-year
     * in the three-year window ending at the current year. Any subject outside 0..5 returns an
     * empty list.
     */
    public static ArrayList<String> getDateRanges(Reports reports, int subject) {

        String date = reports.getTime.getTimeMetod("date");
        ArrayList<String> range =new ArrayList<>();

        String[] currentDate = date.split("/");

        // A date string without "/" falls back to year 1400. A non-numeric year part makes
        // parseInt throw NumberFormatException.
        int currentYear = currentDate.length > 1 ? Integer.parseInt(currentDate[0]) : 1400;

        // last day of the current year's twelfth month
        String trLastDay = "/12/" + lastDayOfMonth(currentYear);

        // Subjects run oldest first. 0 and 1 are the first and second halves of two years ago, 2
        // and 3 are last year, and 4 and 5 are the current year. For example, if today is
        // 1402/05/10, subject 1 gives ["1400/07/01", "1400/12/29"].
        if (subject == 0){
            range.add((currentYear - 2) + "/01/01");
            // Day 31 is valid here because the first six Solar Hijri months have 31 days each.
            range.add((currentYear - 2) + "/06/31");
        } else if (subject == 1) {
            range.add((currentYear - 2) + "/07/01");
            // The end day is looked up for that range's own year, not the current year, because
            // the twelfth month has 29 or 30 days depending on the year.
            range.add((currentYear - 2) + "/12/" + lastDayOfMonth(currentYear - 2));

        } else if (subject == 2) {
            range.add((currentYear - 1) + "/01/01");
            range.add((currentYear - 1) + "/06/31");

        } else if (subject == 3) {
            range.add((currentYear - 1) + "/07/01");
            range.add((currentYear - 1) + "/12/" + lastDayOfMonth(currentYear - 1));

        } else if (subject == 4) {
            range.add((currentYear) + "/01/01");
            range.add((currentYear) + "/06/31");

        } else if (subject == 5) {
            range.add((currentYear) + "/07/01");
            // trLastDay was computed for currentYear, which is the year this range covers. For
            // example, in 1403 this gives "1403/12/30".
            range.add((currentYear) + trLastDay);

        }
        return range;
    }
    // Last day of the twelfth month of the given Solar Hijri year: 30 in leap years, else 29.
    public static String lastDayOfMonth(int yearTr) {
        // Any year not listed below gets "29", including every year before 1399 and after 1416.
        String lastDay = "29";
        if (yearTr == 1399 || yearTr == 1403 || yearTr == 1408
                || yearTr == 1412 || yearTr == 1416)
            lastDay = "30";
        return lastDay;
    }
    /**
     * Maps the two-digit month after the first "/" to its Persian month name.
     */
    public static String persianMonthName(String mm) {
        String date = mm;
        String[] split = date.split("/");
        String s = " ";
        // An empty string returns a single space " " without splitting.
        if (date.length()>0) {
            // A non-empty input must contain at least one "/", otherwise split[1] throws
            // ArrayIndexOutOfBoundsException. The month must be zero-padded: "1" or "13" matches
            // nothing and returns " ".
            if (split[1].equals("01")) {
                s = "فروردین";
            } else if (split[1].equals("02")) {
                s = "اردیبهشت";
            } else if (split[1].equals("03")) {
                s = "خرداد";
            } else if (split[1].equals("04")) {
                s = "تیر";
            } else if (split[1].equals("05")) {
                s = "مرداد";
            } else if (split[1].equals("06")) {
                s = "شهریور";
            } else if (split[1].equals("07")) {
                s = "مهر";
            } else if (split[1].equals("08")) {
                s = "آبان";
            } else if (split[1].equals("09")) {
                s = "آذر";
            } else if (split[1].equals("10")) {
                s = "دی";
            } else if (split[1].equals("11")) {
                s = "بهمن";
            } else if (split[1].equals("12")) {
                s = "اسفند";
            }
        }

        return s;
    }
    // Returns the i-th page of seven entries, or null when the list does not reach past that page.
    public static ArrayList<String> getPage(int i,List<String> list){

        // Page i covers indices 7*i through 7*i+6.
        int rowCellInsidePage = 7;

        ArrayList<String> page = new ArrayList<>();

        // The comparison is strict, so the list must hold at least one entry past the end of the
        // page. For a 15-entry list, page 0 returns indices 0..6 and page 1 returns 7..13. Page 2
        // returns null, so index 14 is never returned. A list of exactly 7 entries returns null
        // even for page 0. i must not be negative: with i = -1 and a non-empty list, the loop
        // starts at index -7 and list.get throws.
        if (list.size() > rowCellInsidePage + (i * rowCellInsidePage)){
           for (int j = 0 + (i * rowCellInsidePage) ; j < rowCellInsidePage + (i * rowCellInsidePage); j++) {
                page.add(list.get(j));
           }
        }else {
            page = null;
        }


        return page;
    }
    /**
     * Returns 36 month prefixes of the form YYYY/MM/, oldest first, covering two years ago through
     * the current year. The key for year offset y (0..2) and month m is at index 12*y + (m-1). For
     * example, in 1402 index 0 is "1400/01/" and index 35 is "1402/12/".
     */
    public static ArrayList<String> getMonthKeys(Reports reports){

        String date = reports.getTime.getTimeMetod("date");
        ArrayList<String> range =new ArrayList<>();

        String[] currentDate = date.split("/");

        // Uses the same 1400 fallback as getDateRanges, so the two methods agree on the window
        // when the date has no "/".
        int currentYear = currentDate.length > 1 ? Integer.parseInt(currentDate[0]) : 1400;


            // The trailing "/" makes each key a prefix of every full date in that month. For
            // example, "1400/01/" is a prefix of "1400/01/15".
            range.add((currentYear - 2) + "/" + "01" + "/");
            range.add((currentYear - 2) + "/" + "02" + "/");
            range.add((currentYear - 2) + "/" + "03" + "/");
            range.add((currentYear - 2) + "/" + "04" + "/");
            range.add((currentYear - 2) + "/" + "05" + "/");
            range.add((currentYear - 2) + "/" + "06" + "/");
            range.add((currentYear - 2) + "/" + "07" + "/");
            range.add((currentYear - 2) + "/" + "08" + "/");
            range.add((currentYear - 2) + "/" + "09" + "/");
            range.add((currentYear - 2) + "/" + "10" + "/");
            range.add((currentYear - 2) + "/" + "11" + "/");
            range.add((currentYear - 2) + "/" + "12" + "/");


            range.add((currentYear - 1) + "/" + "01" + "/");
            range.add((currentYear - 1) + "/" + "02" + "/");
            range.add((currentYear - 1) + "/" + "03" + "/");
            range.add((currentYear - 1) + "/" + "04" + "/");
            range.add((currentYear - 1) + "/" + "05" + "/");
            range.add((currentYear - 1) + "/" + "06" + "/");
            range.add((currentYear - 1) + "/" + "07" + "/");
            range.add((currentYear - 1) + "/" + "08" + "/");
            range.add((currentYear - 1) + "/" + "09" + "/");
            range.add((currentYear - 1) + "/" + "10" + "/");
            range.add((currentYear - 1) + "/" + "11" + "/");
            range.add((currentYear - 1) + "/" + "12" + "/");

            range.add((currentYear) + "/" + "01" + "/");
            range.add((currentYear) + "/" + "02" + "/");
            range.add((currentYear) + "/" + "03" + "/");
            range.add((currentYear) + "/" + "04" + "/");
            range.add((currentYear) + "/" + "05" + "/");
            range.add((currentYear) + "/" + "06" + "/");
            range.add((currentYear) + "/" + "07" + "/");
            range.add((currentYear) + "/" + "08" + "/");
            range.add((currentYear) + "/" + "09" + "/");
            range.add((currentYear) + "/" + "10" + "/");
            range.add((currentYear) + "/" + "11" + "/");
            range.add((currentYear) + "/" + "12" + "/");



        return range;
    }
    public GetTime getTime;

    public TextView txt_reportChart_caloryBurn, txt_reportChart_barayand, txt_eachDay_fat, carbohydrate, fibre, salt, sugar, water, ghand, bolandAsar, kotahAsar, text_reports_caloryLineText, textViewO;
    public ImageView imageViewH, imageViewI, imageViewK, imageViewL;
    public CardView cardViewP, cardViewR;
    public LineChart barayandLineChart, charbiLineChart, fibrLineChart, saltLineChart, sugerLineChart, bolandAsarLineChart, koltahAsarLineChart;
    public BarChart barChartSuger, barChartBloadSuger, barChartBolandAsar, barChartKoltahAsar, barChartWater, barChartBarayand, barChartProtein, barChartCharbi, barChartFibr, barChartSalt;
    public float thresholdValue = 0.0F;


    // Replaces any pending update with a new report task.
    public static void postReportUpdate(Reports reports, ArrayList list, int i) {
        Handler handler = reports.handler;
        // Report and page updates share the single pendingRunnable slot, so posting either kind
        // cancels whichever task was still queued. At most one update is ever pending.
        handler.removeCallbacks(reports.pendingRunnable);
        // The reference is stored before posting so that the next call can remove this task if it
        // has not run yet.
        handler.post(reports.pendingRunnable = new ReportTask(reports, list, i, 9));
    }

    /**
     * "max" selects the first set of labels, and every other period gets the second set.
     * selectedPeriod must not be null.
     */
    private void setSummaryTexts(String selectedPeriod) {
        if (selectedPeriod.equals("max")) {
            txt_reportChart_energy.setText("\u0645\u062c\u0645\u0648\u0639 \u0627\u0646\u0631\u0698\u06cc \u062c\u0630\u0628 \u0634\u062f\u0647");
            txt_reportChart_caloryBurn.setText("\u0645\u062c\u0645\u0648\u0639 \u0627\u0646\u0631\u0698\u06cc \u0633\u0648\u0632\u0627\u0646\u062f\u0647 \u0634\u062f\u0647");
            txt_reportChart_barayand.setText("\u0628\u0631\u0627\u06cc\u0646\u062f \u0627\u0646\u0631\u0698\u06cc");
            txt_reportChart_protein.setText("\u0645\u062c\u0645\u0648\u0639 \u067e\u0631\u0648\u062a\u0626\u06cc\u0646 \u062c\u0630\u0628 \u0634\u062f\u0647");
            txt_eachDay_fat.setText("\u0645\u062c\u0645\u0648\u0639 \u0686\u0631\u0628\u06cc \u062c\u0630\u0628 \u0634\u062f\u0647");
            carbohydrate.setText("\u0645\u062c\u0645\u0648\u0639 \u06a9\u0631\u0628\u0648\u0647\u06cc\u062f\u0631\u0627\u062a \u062c\u0630\u0628 \u0634\u062f\u0647");
            fibre.setText("\u0645\u062c\u0645\u0648\u0639 \u0641\u06cc\u0628\u0631 \u062c\u0630\u0628 \u0634\u062f\u0647");
            salt.setText("\u0645\u062c\u0645\u0648\u0639 \u0646\u0645\u06a9 \u062c\u0630\u0628 \u0634\u062f\u0647");
            sugar.setText("\u0645\u062c\u0645\u0648\u0639 \u0634\u06a9\u0631 \u062c\u0630\u0628 \u0634\u062f\u0647");
            water.setText("\u0645\u062c\u0645\u0648\u0639 \u0622\u0628 \u0646\u0648\u0634\u06cc\u062f\u0647 \u0634\u062f\u0647");
            ghand.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0642\u0646\u062f \u062e\u0648\u0646");
            bolandAsar.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0627\u0646\u0633\u0648\u0644\u06cc\u0646 \u0628\u0644\u0646\u062f \u0627\u062b\u0631");
            kotahAsar.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0627\u0646\u0633\u0648\u0644\u06cc\u0646 \u06a9\u0648\u062a\u0627\u0647 \u0627\u062b\u0631");
        } else {
            txt_reportChart_energy.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0627\u0646\u0631\u0698\u06cc \u062c\u0630\u0628 \u0634\u062f\u0647");
            txt_reportChart_caloryBurn.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0627\u0646\u0631\u0698\u06cc \u0633\u0648\u0632\u0627\u0646\u062f\u0647 \u0634\u062f\u0647");
            txt_reportChart_barayand.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0628\u0631\u0627\u06cc\u0646\u062f \u0627\u0646\u0631\u0698\u06cc \u0647\u0627 ");
            txt_reportChart_protein.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u067e\u0631\u0648\u062a\u0626\u06cc\u0646 \u062c\u0630\u0628 \u0634\u062f\u0647");
            txt_eachDay_fat.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0686\u0631\u0628\u06cc \u062c\u0630\u0628 \u0634\u062f\u0647");
            carbohydrate.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u06a9\u0631\u0628\u0648\u0647\u06cc\u062f\u0631\u0627\u062a \u062c\u0630\u0628 \u0634\u062f\u0647");
            fibre.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0641\u06cc\u0628\u0631 \u062c\u0630\u0628 \u0634\u062f\u0647");
            salt.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0646\u0645\u06a9 \u062c\u0630\u0628 \u0634\u062f\u0647");
            sugar.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0634\u06a9\u0631 \u062c\u0630\u0628 \u0634\u062f\u0647");
            water.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0644\u06cc\u0648\u0627\u0646 \u0622\u0628");
            ghand.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0642\u0646\u062f \u062c\u0630\u0628 \u0634\u062f\u0647");
            bolandAsar.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0627\u0646\u0633\u0648\u0644\u06cc\u0646 \u0628\u0644\u0646\u062f \u0627\u062b\u0631");
            kotahAsar.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0627\u0646\u0633\u0648\u0644\u06cc\u0646 \u06a9\u0648\u062a\u0627\u0647 \u0627\u062b\u0631");
        }
    }


    /**
     * Only "bar" and "line" change anything. Any other value leaves every chart as it was. Each
     * mode shows one whole family of thirteen charts and hides the other thirteen.
     */
    public final void setChartVisibility(String visibility) {
        if (visibility.equals("bar")) {
            barChartGetCalory.setVisibility(View.VISIBLE);
            barChartBurnEnerfy.setVisibility(View.VISIBLE);
            barChartBarayand.setVisibility(View.VISIBLE);
            barChartProtein.setVisibility(View.VISIBLE);
            barChartCharbi.setVisibility(View.VISIBLE);
            barChartCarbo.setVisibility(View.VISIBLE);
            barChartFibr.setVisibility(View.VISIBLE);
            barChartSalt.setVisibility(View.VISIBLE);
            barChartSuger.setVisibility(View.VISIBLE);
            barChartWater.setVisibility(View.VISIBLE);
            barChartBloadSuger.setVisibility(View.VISIBLE);
            barChartBolandAsar.setVisibility(View.VISIBLE);
            barChartKoltahAsar.setVisibility(View.VISIBLE);
            caloryLineChart.setVisibility(View.GONE);
            burnLineChart.setVisibility(View.GONE);
            barayandLineChart.setVisibility(View.GONE);
            proteinLineChart.setVisibility(View.GONE);
            charbiLineChart.setVisibility(View.GONE);
            carboLineChart.setVisibility(View.GONE);
            fibrLineChart.setVisibility(View.GONE);
            saltLineChart.setVisibility(View.GONE);
            sugerLineChart.setVisibility(View.GONE);
            waterLineChart.setVisibility(View.GONE);
            bloadSugarLineChart.setVisibility(View.GONE);
            bolandAsarLineChart.setVisibility(View.GONE);
            koltahAsarLineChart.setVisibility(View.GONE);

        } else if (visibility.equals("line")) {
            barChartGetCalory.setVisibility(View.GONE);
            barChartBurnEnerfy.setVisibility(View.GONE);
            barChartBarayand.setVisibility(View.GONE);
            barChartProtein.setVisibility(View.GONE);
            barChartCharbi.setVisibility(View.GONE);
            barChartCarbo.setVisibility(View.GONE);
            barChartFibr.setVisibility(View.GONE);
            barChartSalt.setVisibility(View.GONE);
            barChartSuger.setVisibility(View.GONE);
            barChartWater.setVisibility(View.GONE);
            barChartBloadSuger.setVisibility(View.GONE);
            barChartBolandAsar.setVisibility(View.GONE);
            barChartKoltahAsar.setVisibility(View.GONE);
            caloryLineChart.setVisibility(View.VISIBLE);
            burnLineChart.setVisibility(View.VISIBLE);
            barayandLineChart.setVisibility(View.VISIBLE);
            proteinLineChart.setVisibility(View.VISIBLE);
            charbiLineChart.setVisibility(View.VISIBLE);
            carboLineChart.setVisibility(View.VISIBLE);
            fibrLineChart.setVisibility(View.VISIBLE);
            saltLineChart.setVisibility(View.VISIBLE);
            sugerLineChart.setVisibility(View.VISIBLE);
            waterLineChart.setVisibility(View.VISIBLE);
            bloadSugarLineChart.setVisibility(View.VISIBLE);
            bolandAsarLineChart.setVisibility(View.VISIBLE);
            koltahAsarLineChart.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fills one line chart from chartDataList for the "mahane" or "haftegi" period. The monthly
     * style uses R.color.chartColor with the fade_red fill drawable; the weekly style uses plain
     * white with no fill drawable.
     */
    public static void drawLineChart(Reports activity, List<ChartEntry> chartDataList, List<String> labels, LineChart lineChart, String selectedPeriod) {
        // Every line chart is made visible and every bar chart hidden, not only the one being
        // drawn. This happens before the period check, so an unknown period still switches the
        // charts but draws nothing.
        activity.setChartVisibility("line");

        if (selectedPeriod.equals("mahane")) {
            ArrayList<String> labelList = new ArrayList<>();
            labelList.addAll(labels);

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisLineColor(Color.WHITE);
            xAxis.setTextColor(Color.WHITE);
            xAxis.setTextSize(14f);
            xAxis.setGridColor(Color.WHITE);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(true);
            xAxis.setDrawGridLines(false);
            xAxis.setGranularityEnabled(true);


            // The formatter gets a fresh copy of labels rather than the caller's list.
            lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labelList));

            AxisBase xAxisLine = lineChart.getXAxis();
            // Passing true forces exactly six evenly spaced labels, however many points there are.
            // The weekly line chart forces four.
            xAxisLine.setLabelCount(6, true);

            lineChart.getAxisLeft().setAxisLineColor(Color.WHITE);
            lineChart.getAxisRight().setAxisLineColor(Color.WHITE);
            lineChart.setTouchEnabled(true);
            lineChart.setDragEnabled(true);
            lineChart.setScaleEnabled(true);
            lineChart.setPinchZoom(true);
            lineChart.setExtraRightOffset(5f);
            lineChart.setExtraLeftOffset(5f);
            lineChart.setExtraBottomOffset(5f);
            lineChart.getDescription().setTextSize(14f);
            lineChart.getDescription().setTextColor(Color.WHITE);
            lineChart.getDescription().setText("");
            lineChart.getLegend().setEnabled(false);

            lineChart.clear();
            lineChart.notifyDataSetChanged();

            ArrayList<Entry> entries = new ArrayList<>();
            // An empty chartDataList still produces a data set, just with no entries, and the
            // chart is redrawn empty.
            if (chartDataList.size() > 0) {
                for (int i = 0; i < chartDataList.size(); i++) {
                    ChartEntry chartEntry = chartDataList.get(i);
                    // The x value is the list index, so IndexAxisValueFormatter shows
                    // labels.get(i) under point i. Labels must be in the same order as
                    // chartDataList.
                    Entry lineEntry = new Entry(i, chartEntry.value);
                    entries.add(lineEntry);
                }
            }

            LineDataSet lineDataSet = new LineDataSet(entries);
            lineDataSet.setColor(ContextCompat.getColor(activity, R.color.chartColor));
            lineDataSet.setValueTextColor(-1);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setLineWidth(4f);


            Drawable drawableFadered = ContextCompat.getDrawable(activity, R.drawable.fade_red);
            lineDataSet.setFillDrawable(drawableFadered);

            LineData lineData = new LineData(lineDataSet);
            lineChart.setData(lineData);

            lineChart.invalidate();

        } else if (selectedPeriod.equals("haftegi")) {
            ArrayList<String> labelList = new ArrayList<>();
            labelList.addAll(labels);

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisLineColor(Color.WHITE);
            xAxis.setTextColor(Color.WHITE);
            xAxis.setTextSize(10f);
            xAxis.setGridColor(Color.WHITE);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(true);


            lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labelList));

            AxisBase xAxisLine = lineChart.getXAxis();
            xAxisLine.setLabelCount(4, true);

            lineChart.getAxisLeft().setAxisLineColor(Color.WHITE);
            lineChart.getAxisRight().setAxisLineColor(Color.WHITE);
            lineChart.setTouchEnabled(true);
            lineChart.setDragEnabled(true);
            lineChart.setScaleEnabled(true);
            lineChart.setPinchZoom(true);
            lineChart.setExtraRightOffset(5f);
            lineChart.setExtraLeftOffset(5f);
            lineChart.setExtraBottomOffset(5f);
            lineChart.getDescription().setTextSize(14f);
            lineChart.getDescription().setTextColor(Color.WHITE);
            lineChart.getDescription().setText("");
            lineChart.getLegend().setEnabled(false);

            lineChart.clear();
            lineChart.notifyDataSetChanged();

            ArrayList<Entry> entries = new ArrayList<>();
            if (chartDataList.size() > 0) {
                for (int i = 0; i < chartDataList.size(); i++) {
                    ChartEntry chartEntry = chartDataList.get(i);
                    Entry lineEntry = new Entry(i, chartEntry.value);
                    entries.add(lineEntry);
                }
            }

            LineDataSet lineDataSet = new LineDataSet(entries);
            lineDataSet.setColor(Color.WHITE);
            lineDataSet.setValueTextColor(-1);
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            LineData lineData = new LineData(lineDataSet);
            lineChart.setData(lineData);

            lineChart.invalidate();
        }

    }


    /**
     * Same flow as drawLineChart for bar charts. It switches the whole screen to bar mode first
     * and draws only for "mahane" or "haftegi". No label count is forced here.
     */
    public static void drawBarChart(Reports activity, List<ChartEntry> chartDataList, List<String> labels, BarChart barChart, String selectedPeriod) {
        // This runs before the period check, so any period hides all line charts.
        activity.setChartVisibility("bar");


        if (selectedPeriod.equals("mahane")) {
            ArrayList<String> labelList = new ArrayList<>();
            labelList.addAll(labels);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisLineColor(Color.WHITE);
            xAxis.setTextColor(Color.WHITE);
            xAxis.setTextSize(14f);
            xAxis.setGridColor(Color.WHITE);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(true);
            xAxis.setDrawGridLines(false);
            xAxis.setGranularityEnabled(true);


            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labelList));

            barChart.getAxisLeft().setAxisLineColor(Color.WHITE);
            barChart.getAxisRight().setAxisLineColor(Color.WHITE);
            barChart.setTouchEnabled(true);
            barChart.setDragEnabled(true);
            barChart.setScaleEnabled(true);
            barChart.setPinchZoom(true);
            barChart.setExtraRightOffset(5f);
            barChart.setExtraLeftOffset(5f);
            barChart.setExtraBottomOffset(5f);
            barChart.getDescription().setTextSize(14f);
            barChart.getDescription().setTextColor(Color.WHITE);
            barChart.getDescription().setText("");
            barChart.getLegend().setEnabled(false);

            barChart.clear();
            barChart.notifyDataSetChanged();

            ArrayList<BarEntry> entries = new ArrayList<>();
            if (chartDataList.size() > 0) {
                for (int i = 0; i < chartDataList.size(); i++) {
                    ChartEntry chartEntry = chartDataList.get(i);
                    BarEntry barEntry = new BarEntry(i, chartEntry.value);
                    entries.add(barEntry);
                }
            }

            BarDataSet barDataSet = new BarDataSet(entries);
            barDataSet.setColor(ContextCompat.getColor(activity, R.color.chartColor));
            barDataSet.setValueTextColor(Color.WHITE);

            BarData barData = new BarData(barDataSet);
            barChart.setData(barData);

            barChart.invalidate();

        } else if (selectedPeriod.equals("haftegi")) {
            ArrayList<String> labelList = new ArrayList<>();
            labelList.addAll(labels);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisLineColor(Color.WHITE);
            xAxis.setTextColor(Color.WHITE);
            xAxis.setTextSize(14f);
            xAxis.setGridColor(Color.WHITE);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(true);
            xAxis.setDrawGridLines(false);
            xAxis.setGranularityEnabled(true);


            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labelList));

            barChart.getAxisLeft().setAxisLineColor(Color.WHITE);
            barChart.getAxisRight().setAxisLineColor(Color.WHITE);
            barChart.setTouchEnabled(true);
            barChart.setDragEnabled(true);
            barChart.setScaleEnabled(true);
            barChart.setPinchZoom(true);
            barChart.setExtraRightOffset(5f);
            barChart.setExtraLeftOffset(5f);
            barChart.setExtraBottomOffset(5f);
            barChart.getDescription().setTextSize(14f);
            barChart.getDescription().setTextColor(Color.WHITE);
            barChart.getDescription().setText("");
            barChart.getLegend().setEnabled(false);

            barChart.clear();
            barChart.notifyDataSetChanged();

            ArrayList<BarEntry> entries = new ArrayList<>();
            if (chartDataList.size() > 0) {
                for (int i = 0; i < chartDataList.size(); i++) {
                    ChartEntry chartEntry = chartDataList.get(i);
                    BarEntry barEntry = new BarEntry(i, chartEntry.value);
                    entries.add(barEntry);
                }
            }

            BarDataSet barDataSet = new BarDataSet(entries);
            // The weekly bars are white, while the monthly bars use R.color.chartColor.
            barDataSet.setColor(Color.WHITE);
            barDataSet.setValueTextColor(Color.WHITE);

            BarData barData = new BarData(barDataSet);
            barChart.setData(barData);

            barChart.invalidate();
        }
    }


    /**
     * Both branches hide the two line layouts. They differ only in the two texts, which are shown
     * for periods other than "mahane" and "haftegi" and hidden for those two.
     */
    public static void updateEmptyState(Reports activity, String selectedPeriod) {
        if (!selectedPeriod.equals("mahane") && !selectedPeriod.equals("haftegi")) {
            activity.lineChartGetCalory_main.setVisibility(View.GONE);
            activity.lineChartBurnEnerfy_main.setVisibility(View.GONE);
            activity.text_reports_burnLineText.setVisibility(View.VISIBLE);
            activity.text_reports_caloryLineText.setVisibility(View.VISIBLE);
        } else {
            activity.lineChartGetCalory_main.setVisibility(View.GONE);
            activity.lineChartBurnEnerfy_main.setVisibility(View.GONE);
            activity.text_reports_burnLineText.setVisibility(View.GONE);
            activity.text_reports_caloryLineText.setVisibility(View.GONE);
        }
    }


    public static ArrayList loadReportOf(Reports reports, String s) {
        return reports.returnWeekDays(s);
    }

    public static ArrayList getPageItemsOf(Reports reports, int i, List list) {
        return getPage(i, list);
    }

    public static void showPageOf(Reports reports, int i) {
        reports.loadReportPage(i);
    }

    // Persian dates (yyyy/MM/dd) of today and the 399 days before it, newest first.
    public static ArrayList<String> buildDateList(Reports reports) {
        DateConverter converter = new DateConverter();
        ArrayList<String> list = new ArrayList<>();
        // The Gregorian month is zero-based in Calendar, which is why one is added before
        // conversion.
        for (int i = 0; i < 400; i++) {
            // A fresh Calendar each pass keeps the offsets from adding up. Reusing one instance
            // would step back 0, 1, 3, 6… days instead of 0, 1, 2, 3….
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.DATE, -i);
            int year = Outline.toPersianYear(instance, 5, converter, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1);
            // Month and day are read from the converter, so they are valid only after the
            // toPersianYear call above has run.
            int month = converter.getMonth();
            int day = converter.getDay();
            // Month and day are zero-padded to two digits. Month 3 becomes "03", day 7 becomes
            // "07", and day 12 stays "12".
            list.add(Outline.join(year, "/", month < 10 ? Outline.concat("0", month) : Outline.concat("", month), "/",
                    day < 10 ? Outline.concat("0", day) : Outline.concat("", day)));
        }
        return list;
    }

    public static void refreshReportsOf(Reports reports) {
        reports.applyDataMode();
    }

    // Returns the six items of the given page, or null when the list does not reach past that page.
    public static ArrayList<String> sliceDates(Reports reports, int i, List<String> list) {
        ArrayList<String> pageItems = new ArrayList<>();
        int size = list.size();
        int start = i * 6;
        int end = start + 6;
        if (size > end) {
            for (; start < end; start++) {
                pageItems.add(list.get(start));
            }
        } else {
            Log.i("ReportsDebug", "i: null");
            pageItems = null;
        }
        return pageItems;
    }

    // Replaces any pending update with a new page task.
    public static void postPageUpdate(Reports reports, int i) {
        Handler handler = reports.handler;
        handler.removeCallbacks(reports.pendingRunnable);
        // Same replacement rule as postReportUpdate. The stored reference lets a later report or
        // page update cancel this task.
        handler.post(reports.pendingRunnable = new PageRunnable(reports, i, 0));
    }
    public ImageView imageViewJ;


    // Converts every value to a per-entry average or back to its total, each only once per switch.
    public final void applyDataMode() {
        // The comparison is exact and case-sensitive, so "Average" or any string other than
        // "average" and "max" leaves every value unchanged. chartData must not be null, since
        // calling equals on it would throw a NullPointerException.
        if (chartData.equals("average")) {
            if (!averaged) {
                // This runs before any value is rescaled, and only when a conversion will happen.
                // Asking again for the mode already in effect does not call it.
                setSummaryTexts("average");

                // Each value is divided by its own divisor, and the multiply branch below must use
                // exactly the same pairing. Any field added to or removed from this list needs the
                // same change there. Otherwise that field is left scaled with no way back, or gets
                // multiplied without ever having been divided. For example, a total of 12 with
                // divisor 4 becomes 3 here, and 3 times 4 gives 12 again in the other branch.
                positiveSum0 /= positiveDays0;
                // A divisor of zero makes a nonzero value Infinity and a zero value NaN, because
                // this is float division and does not throw. Multiplying back by zero then gives
                // NaN rather than the old total, so that field's total is lost after one switch.
                lastEnergy /= negativeDays0;
                // The tally fields act as divisors in the same way as the divisor fields. A zero
                // tally has the same effect as a zero divisor described above.
                firstTotal0 /= tally0Item1;
                secondTotal0 /= tally0Item2;
                thirdTotal0 /= tally0Item3;
                fourthTotal0 /= tally0Item4;
                fifthTotal0 /= tally0Item5;
                sixthTotal0 /= tally0Item6;
                lastAverage /= countDays0;
                trackedFirst0 /= trackedFirstDays0;
                trackedSecond0 /= trackedSecondDays0;
                trackedThird0 /= trackedThirdDays0;
                positiveSum1 /= positiveDays1;
                negativeSum1 /= negativeDays1;
                firstTotal1 /= tally1Item1;
                secondTotal1 /= tally1Item2;
                thirdTotal1 /= tally1Item3;
                fourthTotal1 /= tally1Item4;
                fifthTotal1 /= tally1Item5;
                sixthTotal1 /= tally1Item6;
                countTotal1 /= countDays1;
                trackedFirst1 /= trackedFirstDays1;
                trackedSecond1 /= trackedSecondDays1;
                trackedThird1 /= trackedThirdDays1;
                positiveSum2 /= positiveDays2;
                negativeSum2 /= negativeDays2;
                firstTotal2 /= tally2Item1;
                secondTotal2 /= tally2Item2;
                thirdTotal2 /= tally2Item3;
                fourthTotal2 /= tally2Item4;
                fifthTotal2 /= tally2Item5;
                sixthTotal2 /= tally2Item6;
                countTotal2 /= countDays2;
                trackedFirst2 /= trackedFirstDays2;
                trackedSecond2 /= trackedSecondDays2;
                trackedThird2 /= trackedThirdDays2;
                positiveSum3 /= positiveDays3;
                negativeSum3 /= negativeDays3;
                firstTotal3 /= tally3Item1;
                secondTotal3 /= tally3Item2;
                thirdTotal3 /= tally3Item3;
                fourthTotal3 /= tally3Item4;
                fifthTotal3 /= tally3Item5;
                sixthTotal3 /= tally3Item6;
                countTotal3 /= countDays3;
                trackedFirst3 /= trackedFirstDays3;
                trackedSecond3 /= trackedSecondDays3;
                trackedThird3 /= trackedThirdDays3;
                positiveSum4 /= positiveDays4;
                negativeSum4 /= negativeDays4;
                firstTotal4 /= tally4Item1;
                secondTotal4 /= tally4Item2;
                distance /= tally4Item3;
                fourthTotal4 /= tally4Item4;
                fifthTotal4 /= tally4Item5;
                sixthTotal4 /= tally4Item6;
                countTotal4 /= countDays4;
                trackedFirst4 /= trackedFirstDays4;
                trackedSecond4 /= trackedSecondDays4;
                trackedThird4 /= trackedThirdDays4;
                positiveSum5 /= positiveDays5;
                negativeSum5 /= negativeDays5;
                firstTotal5 /= tally5Item1;
                secondTotal5 /= tally5Item2;
                thirdTotal5 /= tally5Item3;
                fourthTotal5 /= tally5Item4;
                fifthTotal5 /= tally5Item5;
                sixthTotal5 /= tally5Item6;
                countTotal5 /= countDays5;
                trackedFirst5 /= trackedFirstDays5;
                trackedSecond5 /= trackedSecondDays5;
                trackedThird5 /= trackedThirdDays5;
                positiveSum6 /= positiveDays6;
                negativeSum6 /= negativeDays6;
                firstTotal6 /= tally6Item1;
                secondTotal6 /= tally6Item2;
                thirdTotal6 /= tally6Item3;
                fourthTotal6 /= tally6Item4;
                fifthTotal6 /= tally6Item5;
                sixthTotal6 /= tally6Item6;
                countTotal6 /= countDays6;
                trackedFirst6 /= trackedFirstDays6;
                trackedSecond6 /= trackedSecondDays6;
                trackedThird6 /= trackedThirdDays6;
                positiveSum7 /= positiveDays7;
                negativeSum7 /= negativeDays7;
                firstTotal7 /= tally7Item1;
                secondTotal7 /= tally7Item2;
                thirdTotal7 /= tally7Item3;
                fourthTotal7 /= tally7Item4;
                fifthTotal7 /= tally7Item5;
                sixthTotal7 /= tally7Item6;
                countTotal7 /= countDays7;
                trackedFirst7 /= trackedFirstDays7;
                trackedSecond7 /= trackedSecondDays7;
                trackedThird7 /= trackedThirdDays7;
                positiveSum8 /= positiveDays8;
                negativeSum8 /= negativeDays8;
                firstTotal8 /= tally8Item1;
                secondTotal8 /= tally8Item2;
                thirdTotal8 /= tally8Item3;
                fourthTotal8 /= tally8Item4;
                fifthTotal8 /= tally8Item5;
                sixthTotal8 /= tally8Item6;
                countTotal8 /= countDays8;
                trackedFirst8 /= trackedFirstDays8;
                trackedSecond8 /= trackedSecondDays8;
                trackedThird8 /= trackedThirdDays8;
                positiveSum9 /= positiveDays9;
                negativeSum9 /= negativeDays9;
                firstTotal9 /= tally9Item1;
                secondTotal9 /= tally9Item2;
                thirdTotal9 /= tally9Item3;
                fourthTotal9 /= tally9Item4;
                fifthTotal9 /= tally9Item5;
                sixthTotal9 /= tally9Item6;
                countTotal9 /= countDays9;
                trackedFirst9 /= trackedFirstDays9;
                trackedSecond9 /= trackedSecondDays9;
                trackedThird9 /= trackedThirdDays9;
                positiveSum10 /= positiveDays10;
                negativeSum10 /= negativeDays10;
                firstTotal10 /= tally10Item1;
                secondTotal10 /= tally10Item2;
                thirdTotal10 /= tally10Item3;
                fourthTotal10 /= tally10Item4;
                fifthTotal10 /= tally10Item5;
                sixthTotal10 /= tally10Item6;
                countTotal10 /= countDays10;
                trackedFirst10 /= trackedFirstDays10;
                trackedSecond10 /= trackedSecondDays10;
                trackedThird10 /= trackedThirdDays10;
                positiveSum11 /= positiveDays11;
                negativeSum11 /= negativeDays11;
                firstTotal11 /= tally11Item1;
                secondTotal11 /= tally11Item2;
                // The statements inside each branch are independent of one another, so their order
                // has no effect on the result. The two branches list the fields in the same
                // sequence, which lets them be compared side by side.
                thirdTotal11 /= tally11Item3;
                fourthTotal11 /= tally11Item4;
                fifthTotal11 /= tally11Item5;
                sixthTotal11 /= tally11Item6;
                countTotal11 /= countDays11;
                trackedFirst11 /= trackedFirstDays11;
                trackedSecond11 /= trackedSecondDays11;
                trackedThird11 /= trackedThirdDays11;
                positiveSum12 /= positiveDays12;
                negativeSum12 /= negativeDays12;
                firstTotal12 /= tally12Item1;
                secondTotal12 /= tally12Item2;
                thirdTotal12 /= tally12Item3;
                fourthTotal12 /= tally12Item4;
                fifthTotal12 /= tally12Item5;
                sixthTotal12 /= tally12Item6;
                countTotal12 /= countDays12;
                trackedFirst12 /= trackedFirstDays12;
                trackedSecond12 /= trackedSecondDays12;
                trackedThird12 /= trackedThirdDays12;
                positiveSum13 /= positiveDays13;
                negativeSum13 /= negativeDays13;
                firstTotal13 /= tally13Item1;
                secondTotal13 /= tally13Item2;
                thirdTotal13 /= tally13Item3;
                fourthTotal13 /= tally13Item4;
                fifthTotal13 /= tally13Item5;
                sixthTotal13 /= tally13Item6;
                countTotal13 /= countDays13;
                trackedFirst13 /= trackedFirstDays13;
                trackedSecond13 /= trackedSecondDays13;
                trackedThird13 /= trackedThirdDays13;
                positiveSum14 /= positiveDays14;
                negativeSum14 /= negativeDays14;
                firstTotal14 /= tally14Item1;
                secondTotal14 /= tally14Item2;
                thirdTotal14 /= tally14Item3;
                fourthTotal14 /= tally14Item4;
                fifthTotal14 /= tally14Item5;
                sixthTotal14 /= tally14Item6;
                countTotal14 /= countDays14;
                trackedFirst14 /= trackedFirstDays14;
                trackedSecond14 /= trackedSecondDays14;
                trackedThird14 /= trackedThirdDays14;
                positiveSum15 /= positiveDays15;
                negativeSum15 /= negativeDays15;
                firstTotal15 /= tally15Item1;
                secondTotal15 /= tally15Item2;
                thirdTotal15 /= tally15Item3;
                fourthTotal15 /= tally15Item4;
                fifthTotal15 /= tally15Item5;
                sixthTotal15 /= tally15Item6;
                countTotal15 /= countDays15;
                trackedFirst15 /= trackedFirstDays15;
                trackedSecond15 /= trackedSecondDays15;
                trackedThird15 /= trackedThirdDays15;
                positiveSum16 /= positiveDays16;
                negativeSum16 /= negativeDays16;
                firstTotal16 /= tally16Item1;
                secondTotal16 /= tally16Item2;
                thirdTotal16 /= tally16Item3;
                fourthTotal16 /= tally16Item4;
                fifthTotal16 /= tally16Item5;
                sixthTotal16 /= tally16Item6;
                countTotal16 /= countDays16;
                trackedFirst16 /= trackedFirstDays16;
                trackedSecond16 /= trackedSecondDays16;
                trackedThird16 /= trackedThirdDays16;
                positiveSum17 /= positiveDays17;
                negativeSum17 /= negativeDays17;
                firstTotal17 /= tally17Item1;
                secondTotal17 /= tally17Item2;
                thirdTotal17 /= tally17Item3;
                fourthTotal17 /= tally17Item4;
                fifthTotal17 /= tally17Item5;
                sixthTotal17 /= tally17Item6;
                countTotal17 /= countDays17;
                trackedFirst17 /= trackedFirstDays17;
                trackedSecond17 /= trackedSecondDays17;
                trackedThird17 /= trackedThirdDays17;
                positiveSum18 /= positiveDays18;
                negativeSum18 /= negativeDays18;
                firstTotal18 /= tally18Item1;
                secondTotal18 /= tally18Item2;
                thirdTotal18 /= tally18Item3;
                fourthTotal18 /= tally18Item4;
                fifthTotal18 /= tally18Item5;
                sixthTotal18 /= tally18Item6;
                countTotal18 /= countDays18;
                trackedFirst18 /= trackedFirstDays18;
                trackedSecond18 /= trackedSecondDays18;
                trackedThird18 /= trackedThirdDays18;
                positiveSum19 /= positiveDays19;
                negativeSum19 /= negativeDays19;
                firstTotal19 /= tally19Item1;
                secondTotal19 /= tally19Item2;
                thirdTotal19 /= tally19Item3;
                fourthTotal19 /= tally19Item4;
                fifthTotal19 /= tally19Item5;
                sixthTotal19 /= tally19Item6;
                countTotal19 /= countDays19;
                trackedFirst19 /= trackedFirstDays19;
                trackedSecond19 /= trackedSecondDays19;
                trackedThird19 /= trackedThirdDays19;
                positiveSum20 /= positiveDays20;
                negativeSum20 /= negativeDays20;
                firstTotal20 /= tally20Item1;
                secondTotal20 /= tally20Item2;
                thirdTotal20 /= tally20Item3;
                fourthTotal20 /= tally20Item4;
                fifthTotal20 /= tally20Item5;
                sixthTotal20 /= tally20Item6;
                countTotal20 /= countDays20;
                trackedFirst20 /= trackedFirstDays20;
                trackedSecond20 /= trackedSecondDays20;
                trackedThird20 /= trackedThirdDays20;
                positiveSum21 /= positiveDays21;
                negativeSum21 /= negativeDays21;
                firstTotal21 /= tally21Item1;
                secondTotal21 /= tally21Item2;
                thirdTotal21 /= tally21Item3;
                fourthTotal21 /= tally21Item4;
                fifthTotal21 /= tally21Item5;
                sixthTotal21 /= tally21Item6;
                countTotal21 /= countDays21;
                trackedFirst21 /= trackedFirstDays21;
                trackedSecond21 /= trackedSecondDays21;
                trackedThird21 /= trackedThirdDays21;
                positiveSum22 /= positiveDays22;
                negativeSum22 /= negativeDays22;
                firstTotal22 /= tally22Item1;
                secondTotal22 /= tally22Item2;
                thirdTotal22 /= tally22Item3;
                fourthTotal22 /= tally22Item4;
                fifthTotal22 /= tally22Item5;
                sixthTotal22 /= tally22Item6;
                countTotal22 /= countDays22;
                trackedFirst22 /= trackedFirstDays22;
                trackedSecond22 /= trackedSecondDays22;
                trackedThird22 /= trackedThirdDays22;
                positiveSum23 /= positiveDays23;
                negativeSum23 /= negativeDays23;
                firstTotal23 /= tally23Item1;
                secondTotal23 /= tally23Item2;
                thirdTotal23 /= tally23Item3;
                fourthTotal23 /= tally23Item4;
                fifthTotal23 /= tally23Item5;
                sixthTotal23 /= tally23Item6;
                countTotal23 /= countDays23;
                trackedFirst23 /= trackedFirstDays23;
                trackedSecond23 /= trackedSecondDays23;
                trackedThird23 /= trackedThirdDays23;
                positiveSum24 /= positiveDays24;
                negativeSum24 /= negativeDays24;
                firstTotal24 /= tally24Item1;
                secondTotal24 /= tally24Item2;
                thirdTotal24 /= tally24Item3;
                fourthTotal24 /= tally24Item4;
                fifthTotal24 /= tally24Item5;
                sixthTotal24 /= tally24Item6;
                countTotal24 /= countDays24;
                trackedFirst24 /= trackedFirstDays24;
                trackedSecond24 /= trackedSecondDays24;
                trackedThird24 /= trackedThirdDays24;
                positiveSum25 /= positiveDays25;
                negativeSum25 /= negativeDays25;
                firstTotal25 /= tally25Item1;
                secondTotal25 /= tally25Item2;
                thirdTotal25 /= tally25Item3;
                fourthTotal25 /= tally25Item4;
                fifthTotal25 /= tally25Item5;
                sixthTotal25 /= tally25Item6;
                countTotal25 /= countDays25;
                trackedFirst25 /= trackedFirstDays25;
                trackedSecond25 /= trackedSecondDays25;
                trackedThird25 /= trackedThirdDays25;
                positiveSum26 /= positiveDays26;
                negativeSum26 /= negativeDays26;
                firstTotal26 /= tally26Item1;
                secondTotal26 /= tally26Item2;
                thirdTotal26 /= tally26Item3;
                fourthTotal26 /= tally26Item4;
                fifthTotal26 /= tally26Item5;
                sixthTotal26 /= tally26Item6;
                countTotal26 /= countDays26;
                trackedFirst26 /= trackedFirstDays26;
                trackedSecond26 /= trackedSecondDays26;
                trackedThird26 /= trackedThirdDays26;
                positiveSum27 /= positiveDays27;
                negativeSum27 /= negativeDays27;
                firstTotal27 /= tally27Item1;
                secondTotal27 /= tally27Item2;
                thirdTotal27 /= tally27Item3;
                fourthTotal27 /= tally27Item4;
                fifthTotal27 /= tally27Item5;
                sixthTotal27 /= tally27Item6;
                countTotal27 /= countDays27;
                trackedFirst27 /= trackedFirstDays27;
                trackedSecond27 /= trackedSecondDays27;
                trackedThird27 /= trackedThirdDays27;
                positiveSum28 /= positiveDays28;
                negativeSum28 /= negativeDays28;
                firstTotal28 /= tally28Item1;
                secondTotal28 /= tally28Item2;
                thirdTotal28 /= tally28Item3;
                fourthTotal28 /= tally28Item4;
                fifthTotal28 /= tally28Item5;
                sixthTotal28 /= tally28Item6;
                countTotal28 /= countDays28;
                trackedFirst28 /= trackedFirstDays28;
                trackedSecond28 /= trackedSecondDays28;
                trackedThird28 /= trackedThirdDays28;
                positiveSum29 /= positiveDays29;
                negativeSum29 /= negativeDays29;
                firstTotal29 /= tally29Item1;
                secondTotal29 /= tally29Item2;
                thirdTotal29 /= tally29Item3;
                fourthTotal29 /= tally29Item4;
                fifthTotal29 /= tally29Item5;
                sixthTotal29 /= tally29Item6;
                countTotal29 /= countDays29;
                trackedFirst29 /= trackedFirstDays29;
                trackedSecond29 /= trackedSecondDays29;
                trackedThird29 /= trackedThirdDays29;
                positiveSum30 /= positiveDays30;
                negativeSum30 /= negativeDays30;
                firstTotal30 /= tally30Item1;
                secondTotal30 /= tally30Item2;
                thirdTotal30 /= tally30Item3;
                fourthTotal30 /= tally30Item4;
                fifthTotal30 /= tally30Item5;
                sixthTotal30 /= tally30Item6;
                countTotal30 /= countDays30;
                trackedFirst30 /= trackedFirstDays30;
                trackedSecond30 /= trackedSecondDays30;
                trackedThird30 /= trackedThirdDays30;
                positiveSum31 /= positiveDays31;
                negativeSum31 /= negativeDays31;
                firstTotal31 /= tally31Item1;
                secondTotal31 /= tally31Item2;
                thirdTotal31 /= tally31Item3;
                fourthTotal31 /= tally31Item4;
                fifthTotal31 /= tally31Item5;
                sixthTotal31 /= tally31Item6;
                countTotal31 /= countDays31;
                trackedFirst31 /= trackedFirstDays31;
                trackedSecond31 /= trackedSecondDays31;
                trackedThird31 /= trackedThirdDays31;
                positiveSum32 /= positiveDays32;
                negativeSum32 /= negativeDays32;
                firstTotal32 /= tally32Item1;
                secondTotal32 /= tally32Item2;
                thirdTotal32 /= tally32Item3;
                fourthTotal32 /= tally32Item4;
                fifthTotal32 /= tally32Item5;
                sixthTotal32 /= tally32Item6;
                countTotal32 /= countDays32;
                trackedFirst32 /= trackedFirstDays32;
                trackedSecond32 /= trackedSecondDays32;
                trackedThird32 /= trackedThirdDays32;
                positiveSum33 /= positiveDays33;
                negativeSum33 /= negativeDays33;
                firstTotal33 /= tally33Item1;
                secondTotal33 /= tally33Item2;
                thirdTotal33 /= tally33Item3;
                fourthTotal33 /= tally33Item4;
                fifthTotal33 /= tally33Item5;
                sixthTotal33 /= tally33Item6;
                countTotal33 /= countDays33;
                trackedFirst33 /= trackedFirstDays33;
                trackedSecond33 /= trackedSecondDays33;
                trackedThird33 /= trackedThirdDays33;
                positiveSum34 /= positiveDays34;
                negativeSum34 /= negativeDays34;
                firstTotal34 /= tally34Item1;
                secondTotal34 /= tally34Item2;
                thirdTotal34 /= tally34Item3;
                fourthTotal34 /= tally34Item4;
                fifthTotal34 /= tally34Item5;
                sixthTotal34 /= tally34Item6;
                countTotal34 /= countDays34;
                trackedFirst34 /= trackedFirstDays34;
                trackedSecond34 /= trackedSecondDays34;
                trackedThird34 /= trackedThirdDays34;
                positiveSum35 /= positiveDays35;
                negativeSum35 /= negativeDays35;
                firstTotal35 /= tally35Item1;
                secondTotal35 /= tally35Item2;
                thirdTotal35 /= tally35Item3;
                fourthTotal35 /= tally35Item4;
                fifthTotal35 /= tally35Item5;
                sixthTotal35 /= tally35Item6;
                countTotal35 /= countDays35;
                trackedFirst35 /= trackedFirstDays35;
                trackedSecond35 /= trackedSecondDays35;
                trackedThird35 /= trackedThirdDays35;
                positiveSum36 /= positiveDays36;
                negativeSum36 /= negativeDays36;
                firstTotal36 /= tally36Item1;
                secondTotal36 /= tally36Item2;
                thirdTotal36 /= tally36Item3;
                fourthTotal36 /= tally36Item4;
                fifthTotal36 /= tally36Item5;
                sixthTotal36 /= tally36Item6;
                countTotal36 /= countDays36;
                trackedFirst36 /= trackedFirstDays36;
                trackedSecond36 /= trackedSecondDays36;
                trackedThird36 /= trackedThirdDays36;
                positiveSum37 /= positiveDays37;
                negativeSum37 /= negativeDays37;
                firstTotal37 /= tally37Item1;
                secondTotal37 /= tally37Item2;
                thirdTotal37 /= tally37Item3;
                fourthTotal37 /= tally37Item4;
                fifthTotal37 /= tally37Item5;
                sixthTotal37 /= tally37Item6;
                countTotal37 /= countDays37;
                trackedFirst37 /= trackedFirstDays37;
                trackedSecond37 /= trackedSecondDays37;
                trackedThird37 /= trackedThirdDays37;
                positiveSum38 /= positiveDays38;
                negativeSum38 /= negativeDays38;
                firstTotal38 /= tally38Item1;
                secondTotal38 /= tally38Item2;
                thirdTotal38 /= tally38Item3;
                fourthTotal38 /= tally38Item4;
                fifthTotal38 /= tally38Item5;
                sixthTotal38 /= tally38Item6;
                countTotal38 /= countDays38;
                trackedFirst38 /= trackedFirstDays38;
                trackedSecond38 /= trackedSecondDays38;
                trackedThird38 /= trackedThirdDays38;
                positiveSum39 /= positiveDays39;
                negativeSum39 /= negativeDays39;
                firstTotal39 /= tally39Item1;
                secondTotal39 /= tally39Item2;
                thirdTotal39 /= tally39Item3;
                fourthTotal39 /= tally39Item4;
                fifthTotal39 /= tally39Item5;
                sixthTotal39 /= tally39Item6;
                countTotal39 /= countDays39;
                trackedFirst39 /= trackedFirstDays39;
                trackedSecond39 /= trackedSecondDays39;
                trackedThird39 /= trackedThirdDays39;
                positiveSum40 /= positiveDays40;
                negativeSum40 /= negativeDays40;
                firstTotal40 /= tally40Item1;
                secondTotal40 /= tally40Item2;
                thirdTotal40 /= tally40Item3;
                fourthTotal40 /= tally40Item4;
                fifthTotal40 /= tally40Item5;
                sixthTotal40 /= tally40Item6;
                countTotal40 /= countDays40;
                trackedFirst40 /= trackedFirstDays40;
                trackedSecond40 /= trackedSecondDays40;
                trackedThird40 /= trackedThirdDays40;
                positiveSum41 /= positiveDays41;
                negativeSum41 /= negativeDays41;
                firstTotal41 /= tally41Item1;
                secondTotal41 /= tally41Item2;
                thirdTotal41 /= tally41Item3;
                fourthTotal41 /= tally41Item4;
                fifthTotal41 /= tally41Item5;
                sixthTotal41 /= tally41Item6;
                countTotal41 /= countDays41;
                trackedFirst41 /= trackedFirstDays41;
                trackedSecond41 /= trackedSecondDays41;
                trackedThird41 /= trackedThirdDays41;
                positiveSum42 /= positiveDays42;
                negativeSum42 /= negativeDays42;
                firstTotal42 /= tally42Item1;
                secondTotal42 /= tally42Item2;
                thirdTotal42 /= tally42Item3;
                fourthTotal42 /= tally42Item4;
                fifthTotal42 /= tally42Item5;
                sixthTotal42 /= tally42Item6;
                countTotal42 /= countDays42;
                trackedFirst42 /= trackedFirstDays42;
                trackedSecond42 /= trackedSecondDays42;
                trackedThird42 /= trackedThirdDays42;
                positiveSum43 /= positiveDays43;
                negativeSum43 /= negativeDays43;
                firstTotal43 /= tally43Item1;
                secondTotal43 /= tally43Item2;
                thirdTotal43 /= tally43Item3;
                fourthTotal43 /= tally43Item4;
                fifthTotal43 /= tally43Item5;
                sixthTotal43 /= tally43Item6;
                countTotal43 /= countDays43;
                trackedFirst43 /= trackedFirstDays43;
                trackedSecond43 /= trackedSecondDays43;
                trackedThird43 /= trackedThirdDays43;
                positiveSum44 /= positiveDays44;
                negativeSum44 /= negativeDays44;
                firstTotal44 /= tally44Item1;
                secondTotal44 /= tally44Item2;
                thirdTotal44 /= tally44Item3;
                fourthTotal44 /= tally44Item4;
                fifthTotal44 /= tally44Item5;
                sixthTotal44 /= tally44Item6;
                countTotal44 /= countDays44;
                trackedFirst44 /= trackedFirstDays44;
                trackedSecond44 /= trackedSecondDays44;
                trackedThird44 /= trackedThirdDays44;
                positiveSum45 /= positiveDays45;
                negativeSum45 /= negativeDays45;
                firstTotal45 /= tally45Item1;
                secondTotal45 /= tally45Item2;
                thirdTotal45 /= tally45Item3;
                fourthTotal45 /= tally45Item4;
                fifthTotal45 /= tally45Item5;
                sixthTotal45 /= tally45Item6;
                countTotal45 /= countDays45;
                trackedFirst45 /= trackedFirstDays45;
                trackedSecond45 /= trackedSecondDays45;
                trackedThird45 /= trackedThirdDays45;
                positiveSum46 /= positiveDays46;
                negativeSum46 /= negativeDays46;
                firstTotal46 /= tally46Item1;
                secondTotal46 /= tally46Item2;
                thirdTotal46 /= tally46Item3;
                fourthTotal46 /= tally46Item4;
                fifthTotal46 /= tally46Item5;
                sixthTotal46 /= tally46Item6;
                countTotal46 /= countDays46;
                trackedFirst46 /= trackedFirstDays46;
                trackedSecond46 /= trackedSecondDays46;
                trackedThird46 /= trackedThirdDays46;
                positiveSum47 /= positiveDays47;
                negativeSum47 /= negativeDays47;
                firstTotal47 /= tally47Item1;
                secondTotal47 /= tally47Item2;
                thirdTotal47 /= tally47Item3;
                fourthTotal47 /= tally47Item4;
                fifthTotal47 /= tally47Item5;
                sixthTotal47 /= tally47Item6;
                countTotal47 /= countDays47;
                trackedFirst47 /= trackedFirstDays47;
                trackedSecond47 /= trackedSecondDays47;
                trackedThird47 /= trackedThirdDays47;

                // The flag flips only after the whole pass, and float division never throws, so
                // once this branch starts it always finishes. Setting the flag is what stops a
                // second "average" request from dividing again. Without it, 12 would become 3 and
                // then 0.75 with a divisor of 4.
                averaged = true;
            }
        } else if (chartData.equals("max")) {
            // The multiply runs only if the values were divided earlier. When averaged is false
            // they already hold totals, and multiplying would inflate them: 12 with a divisor of 4
            // would become 48.
            if (averaged) {
                // This is called before the multiply pass, and only when the values are actually
                // switching back.
                setSummaryTexts("max");

                // Each multiplier is read at the moment of this call, not at the time of the
                // division. The round trip restores the total only if every divisor is unchanged
                // since the matching division. For example, 12 divided by 4 gives 3; if that
                // divisor later becomes 6, this line yields 18 instead of 12.
                positiveSum0 *= positiveDays0;
                lastEnergy *= negativeDays0;
                firstTotal0 *= tally0Item1;
                // Float rounding means a divide followed by a multiply can differ from the
                // original total in its last bits. Repeated switching can therefore drift slightly
                // even when no divisor changes.
                secondTotal0 *= tally0Item2;
                thirdTotal0 *= tally0Item3;
                fourthTotal0 *= tally0Item4;
                fifthTotal0 *= tally0Item5;
                sixthTotal0 *= tally0Item6;
                lastAverage *= countDays0;
                trackedFirst0 *= trackedFirstDays0;
                trackedSecond0 *= trackedSecondDays0;
                trackedThird0 *= trackedThirdDays0;
                positiveSum1 *= positiveDays1;
                negativeSum1 *= negativeDays1;
                firstTotal1 *= tally1Item1;
                secondTotal1 *= tally1Item2;
                thirdTotal1 *= tally1Item3;
                fourthTotal1 *= tally1Item4;
                fifthTotal1 *= tally1Item5;
                sixthTotal1 *= tally1Item6;
                countTotal1 *= countDays1;
                trackedFirst1 *= trackedFirstDays1;
                trackedSecond1 *= trackedSecondDays1;
                trackedThird1 *= trackedThirdDays1;
                positiveSum2 *= positiveDays2;
                negativeSum2 *= negativeDays2;
                firstTotal2 *= tally2Item1;
                secondTotal2 *= tally2Item2;
                thirdTotal2 *= tally2Item3;
                fourthTotal2 *= tally2Item4;
                fifthTotal2 *= tally2Item5;
                sixthTotal2 *= tally2Item6;
                countTotal2 *= countDays2;
                trackedFirst2 *= trackedFirstDays2;
                trackedSecond2 *= trackedSecondDays2;
                trackedThird2 *= trackedThirdDays2;
                positiveSum3 *= positiveDays3;
                negativeSum3 *= negativeDays3;
                firstTotal3 *= tally3Item1;
                secondTotal3 *= tally3Item2;
                thirdTotal3 *= tally3Item3;
                fourthTotal3 *= tally3Item4;
                fifthTotal3 *= tally3Item5;
                sixthTotal3 *= tally3Item6;
                countTotal3 *= countDays3;
                trackedFirst3 *= trackedFirstDays3;
                trackedSecond3 *= trackedSecondDays3;
                trackedThird3 *= trackedThirdDays3;
                positiveSum4 *= positiveDays4;
                negativeSum4 *= negativeDays4;
                firstTotal4 *= tally4Item1;
                secondTotal4 *= tally4Item2;
                distance *= tally4Item3;
                fourthTotal4 *= tally4Item4;
                fifthTotal4 *= tally4Item5;
                sixthTotal4 *= tally4Item6;
                countTotal4 *= countDays4;
                trackedFirst4 *= trackedFirstDays4;
                trackedSecond4 *= trackedSecondDays4;
                trackedThird4 *= trackedThirdDays4;
                positiveSum5 *= positiveDays5;
                negativeSum5 *= negativeDays5;
                firstTotal5 *= tally5Item1;
                secondTotal5 *= tally5Item2;
                thirdTotal5 *= tally5Item3;
                fourthTotal5 *= tally5Item4;
                fifthTotal5 *= tally5Item5;
                sixthTotal5 *= tally5Item6;
                countTotal5 *= countDays5;
                trackedFirst5 *= trackedFirstDays5;
                trackedSecond5 *= trackedSecondDays5;
                trackedThird5 *= trackedThirdDays5;
                positiveSum6 *= positiveDays6;
                negativeSum6 *= negativeDays6;
                firstTotal6 *= tally6Item1;
                secondTotal6 *= tally6Item2;
                thirdTotal6 *= tally6Item3;
                fourthTotal6 *= tally6Item4;
                fifthTotal6 *= tally6Item5;
                sixthTotal6 *= tally6Item6;
                countTotal6 *= countDays6;
                trackedFirst6 *= trackedFirstDays6;
                trackedSecond6 *= trackedSecondDays6;
                trackedThird6 *= trackedThirdDays6;
                positiveSum7 *= positiveDays7;
                negativeSum7 *= negativeDays7;
                firstTotal7 *= tally7Item1;
                secondTotal7 *= tally7Item2;
                thirdTotal7 *= tally7Item3;
                fourthTotal7 *= tally7Item4;
                fifthTotal7 *= tally7Item5;
                sixthTotal7 *= tally7Item6;
                countTotal7 *= countDays7;
                trackedFirst7 *= trackedFirstDays7;
                trackedSecond7 *= trackedSecondDays7;
                trackedThird7 *= trackedThirdDays7;
                positiveSum8 *= positiveDays8;
                negativeSum8 *= negativeDays8;
                firstTotal8 *= tally8Item1;
                secondTotal8 *= tally8Item2;
                thirdTotal8 *= tally8Item3;
                fourthTotal8 *= tally8Item4;
                fifthTotal8 *= tally8Item5;
                sixthTotal8 *= tally8Item6;
                countTotal8 *= countDays8;
                trackedFirst8 *= trackedFirstDays8;
                trackedSecond8 *= trackedSecondDays8;
                trackedThird8 *= trackedThirdDays8;
                positiveSum9 *= positiveDays9;
                negativeSum9 *= negativeDays9;
                firstTotal9 *= tally9Item1;
                secondTotal9 *= tally9Item2;
                thirdTotal9 *= tally9Item3;
                fourthTotal9 *= tally9Item4;
                fifthTotal9 *= tally9Item5;
                sixthTotal9 *= tally9Item6;
                countTotal9 *= countDays9;
                trackedFirst9 *= trackedFirstDays9;
                trackedSecond9 *= trackedSecondDays9;
                trackedThird9 *= trackedThirdDays9;
                positiveSum10 *= positiveDays10;
                negativeSum10 *= negativeDays10;
                firstTotal10 *= tally10Item1;
                secondTotal10 *= tally10Item2;
                thirdTotal10 *= tally10Item3;
                fourthTotal10 *= tally10Item4;
                fifthTotal10 *= tally10Item5;
                sixthTotal10 *= tally10Item6;
                countTotal10 *= countDays10;
                trackedFirst10 *= trackedFirstDays10;
                trackedSecond10 *= trackedSecondDays10;
                trackedThird10 *= trackedThirdDays10;
                positiveSum11 *= positiveDays11;
                negativeSum11 *= negativeDays11;
                firstTotal11 *= tally11Item1;
                secondTotal11 *= tally11Item2;
                // This follows the same sequence as the divide branch, so any field added there
                // appears at the matching place here.
                thirdTotal11 *= tally11Item3;
                fourthTotal11 *= tally11Item4;
                fifthTotal11 *= tally11Item5;
                sixthTotal11 *= tally11Item6;
                countTotal11 *= countDays11;
                trackedFirst11 *= trackedFirstDays11;
                trackedSecond11 *= trackedSecondDays11;
                trackedThird11 *= trackedThirdDays11;
                positiveSum12 *= positiveDays12;
                negativeSum12 *= negativeDays12;
                firstTotal12 *= tally12Item1;
                secondTotal12 *= tally12Item2;
                thirdTotal12 *= tally12Item3;
                fourthTotal12 *= tally12Item4;
                fifthTotal12 *= tally12Item5;
                sixthTotal12 *= tally12Item6;
                countTotal12 *= countDays12;
                trackedFirst12 *= trackedFirstDays12;
                trackedSecond12 *= trackedSecondDays12;
                trackedThird12 *= trackedThirdDays12;
                positiveSum13 *= positiveDays13;
                negativeSum13 *= negativeDays13;
                firstTotal13 *= tally13Item1;
                secondTotal13 *= tally13Item2;
                thirdTotal13 *= tally13Item3;
                fourthTotal13 *= tally13Item4;
                fifthTotal13 *= tally13Item5;
                sixthTotal13 *= tally13Item6;
                countTotal13 *= countDays13;
                trackedFirst13 *= trackedFirstDays13;
                trackedSecond13 *= trackedSecondDays13;
                trackedThird13 *= trackedThirdDays13;
                positiveSum14 *= positiveDays14;
                negativeSum14 *= negativeDays14;
                firstTotal14 *= tally14Item1;
                secondTotal14 *= tally14Item2;
                thirdTotal14 *= tally14Item3;
                fourthTotal14 *= tally14Item4;
                fifthTotal14 *= tally14Item5;
                sixthTotal14 *= tally14Item6;
                countTotal14 *= countDays14;
                trackedFirst14 *= trackedFirstDays14;
                trackedSecond14 *= trackedSecondDays14;
                trackedThird14 *= trackedThirdDays14;
                positiveSum15 *= positiveDays15;
                negativeSum15 *= negativeDays15;
                firstTotal15 *= tally15Item1;
                secondTotal15 *= tally15Item2;
                thirdTotal15 *= tally15Item3;
                fourthTotal15 *= tally15Item4;
                fifthTotal15 *= tally15Item5;
                sixthTotal15 *= tally15Item6;
                countTotal15 *= countDays15;
                trackedFirst15 *= trackedFirstDays15;
                trackedSecond15 *= trackedSecondDays15;
                trackedThird15 *= trackedThirdDays15;
                positiveSum16 *= positiveDays16;
                negativeSum16 *= negativeDays16;
                firstTotal16 *= tally16Item1;
                secondTotal16 *= tally16Item2;
                thirdTotal16 *= tally16Item3;
                fourthTotal16 *= tally16Item4;
                fifthTotal16 *= tally16Item5;
                sixthTotal16 *= tally16Item6;
                countTotal16 *= countDays16;
                trackedFirst16 *= trackedFirstDays16;
                trackedSecond16 *= trackedSecondDays16;
                trackedThird16 *= trackedThirdDays16;
                positiveSum17 *= positiveDays17;
                negativeSum17 *= negativeDays17;
                firstTotal17 *= tally17Item1;
                secondTotal17 *= tally17Item2;
                thirdTotal17 *= tally17Item3;
                fourthTotal17 *= tally17Item4;
                fifthTotal17 *= tally17Item5;
                sixthTotal17 *= tally17Item6;
                countTotal17 *= countDays17;
                trackedFirst17 *= trackedFirstDays17;
                trackedSecond17 *= trackedSecondDays17;
                trackedThird17 *= trackedThirdDays17;
                positiveSum18 *= positiveDays18;
                negativeSum18 *= negativeDays18;
                firstTotal18 *= tally18Item1;
                secondTotal18 *= tally18Item2;
                thirdTotal18 *= tally18Item3;
                fourthTotal18 *= tally18Item4;
                fifthTotal18 *= tally18Item5;
                sixthTotal18 *= tally18Item6;
                countTotal18 *= countDays18;
                trackedFirst18 *= trackedFirstDays18;
                trackedSecond18 *= trackedSecondDays18;
                trackedThird18 *= trackedThirdDays18;
                positiveSum19 *= positiveDays19;
                negativeSum19 *= negativeDays19;
                firstTotal19 *= tally19Item1;
                secondTotal19 *= tally19Item2;
                thirdTotal19 *= tally19Item3;
                fourthTotal19 *= tally19Item4;
                fifthTotal19 *= tally19Item5;
                sixthTotal19 *= tally19Item6;
                countTotal19 *= countDays19;
                trackedFirst19 *= trackedFirstDays19;
                trackedSecond19 *= trackedSecondDays19;
                trackedThird19 *= trackedThirdDays19;
                positiveSum20 *= positiveDays20;
                negativeSum20 *= negativeDays20;
                firstTotal20 *= tally20Item1;
                secondTotal20 *= tally20Item2;
                thirdTotal20 *= tally20Item3;
                fourthTotal20 *= tally20Item4;
                fifthTotal20 *= tally20Item5;
                sixthTotal20 *= tally20Item6;
                countTotal20 *= countDays20;
                trackedFirst20 *= trackedFirstDays20;
                trackedSecond20 *= trackedSecondDays20;
                trackedThird20 *= trackedThirdDays20;
                positiveSum21 *= positiveDays21;
                negativeSum21 *= negativeDays21;
                firstTotal21 *= tally21Item1;
                secondTotal21 *= tally21Item2;
                thirdTotal21 *= tally21Item3;
                fourthTotal21 *= tally21Item4;
                fifthTotal21 *= tally21Item5;
                sixthTotal21 *= tally21Item6;
                countTotal21 *= countDays21;
                trackedFirst21 *= trackedFirstDays21;
                trackedSecond21 *= trackedSecondDays21;
                trackedThird21 *= trackedThirdDays21;
                positiveSum22 *= positiveDays22;
                negativeSum22 *= negativeDays22;
                firstTotal22 *= tally22Item1;
                secondTotal22 *= tally22Item2;
                thirdTotal22 *= tally22Item3;
                fourthTotal22 *= tally22Item4;
                fifthTotal22 *= tally22Item5;
                sixthTotal22 *= tally22Item6;
                countTotal22 *= countDays22;
                trackedFirst22 *= trackedFirstDays22;
                trackedSecond22 *= trackedSecondDays22;
                trackedThird22 *= trackedThirdDays22;
                positiveSum23 *= positiveDays23;
                negativeSum23 *= negativeDays23;
                firstTotal23 *= tally23Item1;
                secondTotal23 *= tally23Item2;
                thirdTotal23 *= tally23Item3;
                fourthTotal23 *= tally23Item4;
                fifthTotal23 *= tally23Item5;
                sixthTotal23 *= tally23Item6;
                countTotal23 *= countDays23;
                trackedFirst23 *= trackedFirstDays23;
                trackedSecond23 *= trackedSecondDays23;
                trackedThird23 *= trackedThirdDays23;
                positiveSum24 *= positiveDays24;
                negativeSum24 *= negativeDays24;
                firstTotal24 *= tally24Item1;
                secondTotal24 *= tally24Item2;
                thirdTotal24 *= tally24Item3;
                fourthTotal24 *= tally24Item4;
                fifthTotal24 *= tally24Item5;
                sixthTotal24 *= tally24Item6;
                countTotal24 *= countDays24;
                trackedFirst24 *= trackedFirstDays24;
                trackedSecond24 *= trackedSecondDays24;
                trackedThird24 *= trackedThirdDays24;
                positiveSum25 *= positiveDays25;
                negativeSum25 *= negativeDays25;
                firstTotal25 *= tally25Item1;
                secondTotal25 *= tally25Item2;
                thirdTotal25 *= tally25Item3;
                fourthTotal25 *= tally25Item4;
                fifthTotal25 *= tally25Item5;
                sixthTotal25 *= tally25Item6;
                countTotal25 *= countDays25;
                trackedFirst25 *= trackedFirstDays25;
                trackedSecond25 *= trackedSecondDays25;
                trackedThird25 *= trackedThirdDays25;
                positiveSum26 *= positiveDays26;
                negativeSum26 *= negativeDays26;
                firstTotal26 *= tally26Item1;
                secondTotal26 *= tally26Item2;
                thirdTotal26 *= tally26Item3;
                fourthTotal26 *= tally26Item4;
                fifthTotal26 *= tally26Item5;
                sixthTotal26 *= tally26Item6;
                countTotal26 *= countDays26;
                trackedFirst26 *= trackedFirstDays26;
                trackedSecond26 *= trackedSecondDays26;
                trackedThird26 *= trackedThirdDays26;
                positiveSum27 *= positiveDays27;
                negativeSum27 *= negativeDays27;
                firstTotal27 *= tally27Item1;
                secondTotal27 *= tally27Item2;
                thirdTotal27 *= tally27Item3;
                fourthTotal27 *= tally27Item4;
                fifthTotal27 *= tally27Item5;
                sixthTotal27 *= tally27Item6;
                countTotal27 *= countDays27;
                trackedFirst27 *= trackedFirstDays27;
                trackedSecond27 *= trackedSecondDays27;
                trackedThird27 *= trackedThirdDays27;
                positiveSum28 *= positiveDays28;
                negativeSum28 *= negativeDays28;
                firstTotal28 *= tally28Item1;
                secondTotal28 *= tally28Item2;
                thirdTotal28 *= tally28Item3;
                fourthTotal28 *= tally28Item4;
                fifthTotal28 *= tally28Item5;
                sixthTotal28 *= tally28Item6;
                countTotal28 *= countDays28;
                trackedFirst28 *= trackedFirstDays28;
                trackedSecond28 *= trackedSecondDays28;
                trackedThird28 *= trackedThirdDays28;
                positiveSum29 *= positiveDays29;
                negativeSum29 *= negativeDays29;
                firstTotal29 *= tally29Item1;
                secondTotal29 *= tally29Item2;
                thirdTotal29 *= tally29Item3;
                fourthTotal29 *= tally29Item4;
                fifthTotal29 *= tally29Item5;
                sixthTotal29 *= tally29Item6;
                countTotal29 *= countDays29;
                trackedFirst29 *= trackedFirstDays29;
                trackedSecond29 *= trackedSecondDays29;
                trackedThird29 *= trackedThirdDays29;
                positiveSum30 *= positiveDays30;
                negativeSum30 *= negativeDays30;
                firstTotal30 *= tally30Item1;
                secondTotal30 *= tally30Item2;
                thirdTotal30 *= tally30Item3;
                fourthTotal30 *= tally30Item4;
                fifthTotal30 *= tally30Item5;
                sixthTotal30 *= tally30Item6;
                countTotal30 *= countDays30;
                trackedFirst30 *= trackedFirstDays30;
                trackedSecond30 *= trackedSecondDays30;
                trackedThird30 *= trackedThirdDays30;
                positiveSum31 *= positiveDays31;
                negativeSum31 *= negativeDays31;
                firstTotal31 *= tally31Item1;
                secondTotal31 *= tally31Item2;
                thirdTotal31 *= tally31Item3;
                fourthTotal31 *= tally31Item4;
                fifthTotal31 *= tally31Item5;
                sixthTotal31 *= tally31Item6;
                countTotal31 *= countDays31;
                trackedFirst31 *= trackedFirstDays31;
                trackedSecond31 *= trackedSecondDays31;
                trackedThird31 *= trackedThirdDays31;
                positiveSum32 *= positiveDays32;
                negativeSum32 *= negativeDays32;
                firstTotal32 *= tally32Item1;
                secondTotal32 *= tally32Item2;
                thirdTotal32 *= tally32Item3;
                fourthTotal32 *= tally32Item4;
                fifthTotal32 *= tally32Item5;
                sixthTotal32 *= tally32Item6;
                countTotal32 *= countDays32;
                trackedFirst32 *= trackedFirstDays32;
                trackedSecond32 *= trackedSecondDays32;
                trackedThird32 *= trackedThirdDays32;
                positiveSum33 *= positiveDays33;
                negativeSum33 *= negativeDays33;
                firstTotal33 *= tally33Item1;
                secondTotal33 *= tally33Item2;
                thirdTotal33 *= tally33Item3;
                fourthTotal33 *= tally33Item4;
                fifthTotal33 *= tally33Item5;
                sixthTotal33 *= tally33Item6;
                countTotal33 *= countDays33;
                trackedFirst33 *= trackedFirstDays33;
                trackedSecond33 *= trackedSecondDays33;
                trackedThird33 *= trackedThirdDays33;
                positiveSum34 *= positiveDays34;
                negativeSum34 *= negativeDays34;
                firstTotal34 *= tally34Item1;
                secondTotal34 *= tally34Item2;
                thirdTotal34 *= tally34Item3;
                fourthTotal34 *= tally34Item4;
                fifthTotal34 *= tally34Item5;
                sixthTotal34 *= tally34Item6;
                countTotal34 *= countDays34;
                trackedFirst34 *= trackedFirstDays34;
                trackedSecond34 *= trackedSecondDays34;
                trackedThird34 *= trackedThirdDays34;
                positiveSum35 *= positiveDays35;
                negativeSum35 *= negativeDays35;
                firstTotal35 *= tally35Item1;
                secondTotal35 *= tally35Item2;
                thirdTotal35 *= tally35Item3;
                fourthTotal35 *= tally35Item4;
                fifthTotal35 *= tally35Item5;
                sixthTotal35 *= tally35Item6;
                countTotal35 *= countDays35;
                trackedFirst35 *= trackedFirstDays35;
                trackedSecond35 *= trackedSecondDays35;
                trackedThird35 *= trackedThirdDays35;
                positiveSum36 *= positiveDays36;
                negativeSum36 *= negativeDays36;
                firstTotal36 *= tally36Item1;
                secondTotal36 *= tally36Item2;
                thirdTotal36 *= tally36Item3;
                fourthTotal36 *= tally36Item4;
                fifthTotal36 *= tally36Item5;
                sixthTotal36 *= tally36Item6;
                countTotal36 *= countDays36;
                trackedFirst36 *= trackedFirstDays36;
                trackedSecond36 *= trackedSecondDays36;
                trackedThird36 *= trackedThirdDays36;
                positiveSum37 *= positiveDays37;
                negativeSum37 *= negativeDays37;
                firstTotal37 *= tally37Item1;
                secondTotal37 *= tally37Item2;
                thirdTotal37 *= tally37Item3;
                fourthTotal37 *= tally37Item4;
                fifthTotal37 *= tally37Item5;
                sixthTotal37 *= tally37Item6;
                countTotal37 *= countDays37;
                trackedFirst37 *= trackedFirstDays37;
                trackedSecond37 *= trackedSecondDays37;
                trackedThird37 *= trackedThirdDays37;
                positiveSum38 *= positiveDays38;
                negativeSum38 *= negativeDays38;
                firstTotal38 *= tally38Item1;
                secondTotal38 *= tally38Item2;
                thirdTotal38 *= tally38Item3;
                fourthTotal38 *= tally38Item4;
                fifthTotal38 *= tally38Item5;
                sixthTotal38 *= tally38Item6;
                countTotal38 *= countDays38;
                trackedFirst38 *= trackedFirstDays38;
                trackedSecond38 *= trackedSecondDays38;
                trackedThird38 *= trackedThirdDays38;
                positiveSum39 *= positiveDays39;
                negativeSum39 *= negativeDays39;
                firstTotal39 *= tally39Item1;
                secondTotal39 *= tally39Item2;
                thirdTotal39 *= tally39Item3;
                fourthTotal39 *= tally39Item4;
                fifthTotal39 *= tally39Item5;
                sixthTotal39 *= tally39Item6;
                countTotal39 *= countDays39;
                trackedFirst39 *= trackedFirstDays39;
                trackedSecond39 *= trackedSecondDays39;
                trackedThird39 *= trackedThirdDays39;
                positiveSum40 *= positiveDays40;
                negativeSum40 *= negativeDays40;
                firstTotal40 *= tally40Item1;
                secondTotal40 *= tally40Item2;
                thirdTotal40 *= tally40Item3;
                fourthTotal40 *= tally40Item4;
                fifthTotal40 *= tally40Item5;
                sixthTotal40 *= tally40Item6;
                countTotal40 *= countDays40;
                trackedFirst40 *= trackedFirstDays40;
                trackedSecond40 *= trackedSecondDays40;
                trackedThird40 *= trackedThirdDays40;
                positiveSum41 *= positiveDays41;
                negativeSum41 *= negativeDays41;
                firstTotal41 *= tally41Item1;
                secondTotal41 *= tally41Item2;
                thirdTotal41 *= tally41Item3;
                fourthTotal41 *= tally41Item4;
                fifthTotal41 *= tally41Item5;
                sixthTotal41 *= tally41Item6;
                countTotal41 *= countDays41;
                trackedFirst41 *= trackedFirstDays41;
                trackedSecond41 *= trackedSecondDays41;
                trackedThird41 *= trackedThirdDays41;
                positiveSum42 *= positiveDays42;
                negativeSum42 *= negativeDays42;
                firstTotal42 *= tally42Item1;
                secondTotal42 *= tally42Item2;
                thirdTotal42 *= tally42Item3;
                fourthTotal42 *= tally42Item4;
                fifthTotal42 *= tally42Item5;
                sixthTotal42 *= tally42Item6;
                countTotal42 *= countDays42;
                trackedFirst42 *= trackedFirstDays42;
                trackedSecond42 *= trackedSecondDays42;
                trackedThird42 *= trackedThirdDays42;
                positiveSum43 *= positiveDays43;
                negativeSum43 *= negativeDays43;
                firstTotal43 *= tally43Item1;
                secondTotal43 *= tally43Item2;
                thirdTotal43 *= tally43Item3;
                fourthTotal43 *= tally43Item4;
                fifthTotal43 *= tally43Item5;
                sixthTotal43 *= tally43Item6;
                countTotal43 *= countDays43;
                trackedFirst43 *= trackedFirstDays43;
                trackedSecond43 *= trackedSecondDays43;
                trackedThird43 *= trackedThirdDays43;
                positiveSum44 *= positiveDays44;
                negativeSum44 *= negativeDays44;
                firstTotal44 *= tally44Item1;
                secondTotal44 *= tally44Item2;
                thirdTotal44 *= tally44Item3;
                fourthTotal44 *= tally44Item4;
                fifthTotal44 *= tally44Item5;
                sixthTotal44 *= tally44Item6;
                countTotal44 *= countDays44;
                trackedFirst44 *= trackedFirstDays44;
                trackedSecond44 *= trackedSecondDays44;
                trackedThird44 *= trackedThirdDays44;
                positiveSum45 *= positiveDays45;
                negativeSum45 *= negativeDays45;
                firstTotal45 *= tally45Item1;
                secondTotal45 *= tally45Item2;
                thirdTotal45 *= tally45Item3;
                fourthTotal45 *= tally45Item4;
                fifthTotal45 *= tally45Item5;
                sixthTotal45 *= tally45Item6;
                countTotal45 *= countDays45;
                trackedFirst45 *= trackedFirstDays45;
                trackedSecond45 *= trackedSecondDays45;
                trackedThird45 *= trackedThirdDays45;
                positiveSum46 *= positiveDays46;
                negativeSum46 *= negativeDays46;
                firstTotal46 *= tally46Item1;
                secondTotal46 *= tally46Item2;
                thirdTotal46 *= tally46Item3;
                fourthTotal46 *= tally46Item4;
                fifthTotal46 *= tally46Item5;
                sixthTotal46 *= tally46Item6;
                countTotal46 *= countDays46;
                trackedFirst46 *= trackedFirstDays46;
                trackedSecond46 *= trackedSecondDays46;
                trackedThird46 *= trackedThirdDays46;
                positiveSum47 *= positiveDays47;
                negativeSum47 *= negativeDays47;
                firstTotal47 *= tally47Item1;
                secondTotal47 *= tally47Item2;
                thirdTotal47 *= tally47Item3;
                fourthTotal47 *= tally47Item4;
                fifthTotal47 *= tally47Item5;
                sixthTotal47 *= tally47Item6;
                countTotal47 *= countDays47;
                trackedFirst47 *= trackedFirstDays47;
                trackedSecond47 *= trackedSecondDays47;
                trackedThird47 *= trackedThirdDays47;

                // The flag is cleared only after every value has been multiplied back. The next
                // "average" request then divides from the restored totals.
                averaged = false;
            }
        }
    }
    public ImageView imageView;
    /**
     * Each sumN is paired with countN. Keep both statement lists in toggleAverage matching in
     * order and membership, or a slot will be divided and never restored.
     */
    public float sum1, sum2, sum3, sum4, sum5, sum6, sum7, sum8, sum9, sum10, sum11, sum12, sum13, sum14, sum15, sum16, sum17, sum18, sum19, sum20, sum21, sum22, sum23, sum24;
    public float sum25, sum26, sum27, sum28, sum29, sum30, sum31, sum32, sum33, sum34, sum35, sum36, sum37, sum38, sum39, sum40, sum41, sum43, sum44, sum45, sum46, sum47, sum48, sum49, sum50, sum51, sum52, sum53, sum54, sum55, sum56, sum57, sum58, sum59, sum60, sum61, sum62, sum63;
    public float sum64, sum65, sum66, sum67, sum68, sum69, sum70, sum71, sum72, sum73, sum74, sum75, sum76, sum77, sum78, sum79, sum80, sum81, sum82, sum83, sum84, sum85, sum86, sum87, sum88, sum89, sum90, sum91, sum92, sum93, sum94, sum95, sum96, sum97, sum98, sum99, sum100, sum101, sum102;
    public float sum103, sum104, sum105, sum106, sum107, sum108, sum109, sum110, sum111, sum112, sum113, sum114, sum115, sum116, sum117, sum118, sum119, sum120, sum121, sum122, sum123;
    public float sum142;

    // In "average" mode each total is divided once by its count; in "max" mode the division is undone.
    public final void toggleAverage() {
        // This method never changes chartData. The caller sets the mode first, and this brings the
        // fields into line with it. Any value other than "average" or "max" leaves every field
        // untouched.
        if (chartData.equals("average")) {
            // The averaged flag makes a repeated call in the same mode do nothing. Without it a
            // second call would divide again: a total of 10 with count 4 would go to 2.5 and then
            // to 0.625.
            if (!averaged) {
                // Each sum is a float, so this is float division. A zero count throws no
                // exception. It gives Infinity for a nonzero sum and NaN for a zero sum, and the
                // later multiplication cannot bring the total back.
                sum1 /= count1;
                sum2 /= count2;
                sum3 /= count3;
                sum4 /= count4;
                sum5 /= count5;
                sum6 /= count6;
                sum7 /= count7;
                sum8 /= count8;
                sum9 /= count9;
                sum10 /= count10;
                sum11 /= count11;
                sum12 /= count12;
                sum13 /= count13;
                sum14 /= count14;
                sum15 /= count15;
                sum16 /= count16;
                sum17 /= count17;
                sum18 /= count18;
                sum19 /= count19;
                sum20 /= count20;
                sum21 /= count21;
                sum22 /= count22;
                sum23 /= count23;
                sum24 /= count24;
                sum25 /= count25;
                sum26 /= count26;
                sum27 /= count27;
                sum28 /= count28;
                sum29 /= count29;
                sum30 /= count30;
                sum31 /= count31;
                sum32 /= count32;
                sum33 /= count33;
                sum34 /= count34;
                sum35 /= count35;
                sum36 /= count36;
                sum37 /= count37;
                sum38 /= count38;
                sum39 /= count39;
                sum40 /= count40;
                sum41 /= count41;
                // lastOffset sits in the forty-second slot and is paired with count42. It is
                // averaged and restored together with the sums, so it has to stay in both lists.
                lastOffset /= count42;
                sum43 /= count43;
                sum44 /= count44;
                sum45 /= count45;
                sum46 /= count46;
                sum47 /= count47;
                sum48 /= count48;
                sum49 /= count49;
                sum50 /= count50;
                sum51 /= count51;
                sum52 /= count52;
                sum53 /= count53;
                sum54 /= count54;
                sum55 /= count55;
                sum56 /= count56;
                sum57 /= count57;
                sum58 /= count58;
                sum59 /= count59;
                sum60 /= count60;
                sum61 /= count61;
                sum62 /= count62;
                sum63 /= count63;
                sum64 /= count64;
                sum65 /= count65;
                sum66 /= count66;
                sum67 /= count67;
                sum68 /= count68;
                sum69 /= count69;
                sum70 /= count70;
                sum71 /= count71;
                sum72 /= count72;
                sum73 /= count73;
                sum74 /= count74;
                sum75 /= count75;
                sum76 /= count76;
                sum77 /= count77;
                sum78 /= count78;
                sum79 /= count79;
                sum80 /= count80;
                sum81 /= count81;
                sum82 /= count82;
                sum83 /= count83;
                sum84 /= count84;
                sum85 /= count85;
                sum86 /= count86;
                sum87 /= count87;
                sum88 /= count88;
                sum89 /= count89;
                sum90 /= count90;
                sum91 /= count91;
                sum92 /= count92;
                sum93 /= count93;
                sum94 /= count94;
                sum95 /= count95;
                sum96 /= count96;
                sum97 /= count97;
                sum98 /= count98;
                sum99 /= count99;
                sum100 /= count100;
                sum101 /= count101;
                sum102 /= count102;
                sum103 /= count103;
                sum104 /= count104;
                sum105 /= count105;
                sum106 /= count106;
                sum107 /= count107;
                sum108 /= count108;
                sum109 /= count109;
                sum110 /= count110;
                sum111 /= count111;
                sum112 /= count112;
                sum113 /= count113;
                sum114 /= count114;
                sum115 /= count115;
                sum116 /= count116;
                sum117 /= count117;
                sum118 /= count118;
                sum119 /= count119;
                sum120 /= count120;
                sum121 /= count121;
                sum122 /= count122;
                sum123 /= count123;
                sum124 /= count124;
                sum125 /= count125;
                sum126 /= count126;
                sum127 /= count127;
                sum128 /= count128;
                sum129 /= count129;
                sum130 /= count130;
                sum131 /= count131;
                sum132 /= count132;
                sum133 /= count133;
                sum134 /= count134;
                sum135 /= count135;
                sum136 /= count136;
                sum137 /= count137;
                sum138 /= count138;
                sum139 /= count139;
                sum140 /= count140;
                sum141 /= count141;
                sum142 /= count142;
                sum143 /= count143;
                sum144 /= count144;
                // Set only after every division, so the flag describes all fields at once.
                averaged = true;
            }
        } else if (chartData.equals("max")) {
            // Only undoes a division that actually happened. Switching to "max" before any
            // averaging leaves the totals as they are.
            if (averaged) {
                // Restoring assumes every count still holds the value it had when the division
                // ran. For example, 10 / 4 = 2.5 comes back as 10 only if count1 is still 4. Float
                // rounding can also leave a restored total slightly different from the one before
                // division.
                sum1 *= count1;
                sum2 *= count2;
                sum3 *= count3;
                sum4 *= count4;
                sum5 *= count5;
                sum6 *= count6;
                sum7 *= count7;
                sum8 *= count8;
                sum9 *= count9;
                sum10 *= count10;
                sum11 *= count11;
                sum12 *= count12;
                sum13 *= count13;
                sum14 *= count14;
                sum15 *= count15;
                sum16 *= count16;
                sum17 *= count17;
                sum18 *= count18;
                sum19 *= count19;
                sum20 *= count20;
                sum21 *= count21;
                sum22 *= count22;
                sum23 *= count23;
                sum24 *= count24;
                sum25 *= count25;
                sum26 *= count26;
                sum27 *= count27;
                sum28 *= count28;
                sum29 *= count29;
                sum30 *= count30;
                sum31 *= count31;
                sum32 *= count32;
                sum33 *= count33;
                sum34 *= count34;
                sum35 *= count35;
                sum36 *= count36;
                sum37 *= count37;
                sum38 *= count38;
                sum39 *= count39;
                sum40 *= count40;
                sum41 *= count41;
                // Mirrors the lastOffset division above, so both lists treat this slot the same
                // way.
                lastOffset *= count42;
                sum43 *= count43;
                sum44 *= count44;
                sum45 *= count45;
                sum46 *= count46;
                sum47 *= count47;
                sum48 *= count48;
                sum49 *= count49;
                sum50 *= count50;
                sum51 *= count51;
                sum52 *= count52;
                sum53 *= count53;
                sum54 *= count54;
                sum55 *= count55;
                sum56 *= count56;
                sum57 *= count57;
                sum58 *= count58;
                sum59 *= count59;
                sum60 *= count60;
                sum61 *= count61;
                sum62 *= count62;
                sum63 *= count63;
                sum64 *= count64;
                sum65 *= count65;
                sum66 *= count66;
                sum67 *= count67;
                sum68 *= count68;
                sum69 *= count69;
                sum70 *= count70;
                sum71 *= count71;
                sum72 *= count72;
                sum73 *= count73;
                sum74 *= count74;
                sum75 *= count75;
                sum76 *= count76;
                sum77 *= count77;
                sum78 *= count78;
                sum79 *= count79;
                sum80 *= count80;
                sum81 *= count81;
                sum82 *= count82;
                sum83 *= count83;
                sum84 *= count84;
                sum85 *= count85;
                sum86 *= count86;
                sum87 *= count87;
                sum88 *= count88;
                sum89 *= count89;
                sum90 *= count90;
                sum91 *= count91;
                sum92 *= count92;
                sum93 *= count93;
                sum94 *= count94;
                sum95 *= count95;
                sum96 *= count96;
                sum97 *= count97;
                sum98 *= count98;
                sum99 *= count99;
                sum100 *= count100;
                sum101 *= count101;
                sum102 *= count102;
                sum103 *= count103;
                sum104 *= count104;
                sum105 *= count105;
                sum106 *= count106;
                sum107 *= count107;
                sum108 *= count108;
                sum109 *= count109;
                sum110 *= count110;
                sum111 *= count111;
                sum112 *= count112;
                sum113 *= count113;
                sum114 *= count114;
                sum115 *= count115;
                sum116 *= count116;
                sum117 *= count117;
                sum118 *= count118;
                sum119 *= count119;
                sum120 *= count120;
                sum121 *= count121;
                sum122 *= count122;
                sum123 *= count123;
                sum124 *= count124;
                sum125 *= count125;
                sum126 *= count126;
                sum127 *= count127;
                sum128 *= count128;
                sum129 *= count129;
                sum130 *= count130;
                sum131 *= count131;
                sum132 *= count132;
                sum133 *= count133;
                sum134 *= count134;
                sum135 *= count135;
                sum136 *= count136;
                sum137 *= count137;
                sum138 *= count138;
                sum139 *= count139;
                sum140 *= count140;
                sum141 *= count141;
                sum142 *= count142;
                sum143 *= count143;
                sum144 *= count144;
                // Cleared only after every field has been multiplied back, so the next switch to
                // "average" divides the full set once more.
                averaged = false;
            }
        }
    }
    public CardView cardView;
    /**
     * This list is overwritten by formatSectionLines each time a known section type is loaded.
     */
    public ArrayList sectionLines = new ArrayList<>();

    // Report values: each section holds twelve rows, each row four columns.
    public float section0Row0Col0 = 0.0F;
    public float section0Row2Col0 = 0.0F;
    public float section0Row3Col0 = 0.0F;
    public float section0Row4Col0 = 0.0F;
    public float section0Row5Col0 = 0.0F;
    public float section0Row6Col0 = 0.0F;
    public float section0Row7Col0 = 0.0F;
    public float section0Row9Col0 = 0.0F;
    public float section0Row10Col0 = 0.0F;
    public float section0Row11Col0 = 0.0F;
    public float section0Row0Col1 = 0.0F;
    public float section0Row1Col1 = 0.0F;
    public float section0Row2Col1 = 0.0F;
    public float section0Row3Col1 = 0.0F;
    public float section0Row4Col1 = 0.0F;
    public float section0Row5Col1 = 0.0F;
    public float section0Row6Col1 = 0.0F;
    public float section0Row7Col1 = 0.0F;
    public float section0Row8Col1 = 0.0F;
    public float section0Row9Col1 = 0.0F;
    public float section0Row10Col1 = 0.0F;
    public float section0Row11Col1 = 0.0F;
    public float section0Row0Col2 = 0.0F;
    public float section0Row1Col2 = 0.0F;
    public float section0Row2Col2 = 0.0F;
    public float section0Row3Col2 = 0.0F;
    public float section0Row4Col2 = 0.0F;
    public float section0Row5Col2 = 0.0F;
    public float section0Row6Col2 = 0.0F;
    public float section0Row7Col2 = 0.0F;
    public float section0Row8Col2 = 0.0F;
    public float section0Row9Col2 = 0.0F;
    public float section0Row10Col2 = 0.0F;
    public float section0Row11Col2 = 0.0F;
    public float section0Row0Col3 = 0.0F;
    public float section0Row1Col3 = 0.0F;
    public float section0Row2Col3 = 0.0F;
    public float section0Row3Col3 = 0.0F;
    public float section0Row4Col3 = 0.0F;
    public float section0Row5Col3 = 0.0F;
    public float section0Row6Col3 = 0.0F;
    public float section0Row7Col3 = 0.0F;
    public float section0Row8Col3 = 0.0F;
    public float section0Row9Col3 = 0.0F;
    public float section0Row10Col3 = 0.0F;
    public float section0Row11Col3 = 0.0F;
    public float section1Row0Col0 = 0.0F;
    public float section1Row1Col0 = 0.0F;
    public float section1Row2Col0 = 0.0F;
    public float section1Row3Col0 = 0.0F;
    public float section1Row5Col0 = 0.0F;
    public float section1Row6Col0 = 0.0F;
    public float section1Row7Col0 = 0.0F;
    public float section1Row8Col0 = 0.0F;
    public float section1Row9Col0 = 0.0F;
    public float section1Row10Col0 = 0.0F;
    public float section1Row11Col0 = 0.0F;
    public float section1Row0Col1 = 0.0F;
    public float section1Row1Col1 = 0.0F;
    public float section1Row2Col1 = 0.0F;
    public float section1Row3Col1 = 0.0F;
    public float section1Row4Col1 = 0.0F;
    public float section1Row5Col1 = 0.0F;
    public float section1Row6Col1 = 0.0F;
    public float section1Row7Col1 = 0.0F;
    public float section1Row8Col1 = 0.0F;
    public float section1Row9Col1 = 0.0F;
    public float section1Row10Col1 = 0.0F;
    public float section1Row11Col1 = 0.0F;
    public float section1Row0Col2 = 0.0F;
    public float section1Row1Col2 = 0.0F;
    public float section1Row2Col2 = 0.0F;
    public float section1Row3Col2 = 0.0F;
    public float section1Row4Col2 = 0.0F;
    public float section1Row5Col2 = 0.0F;
    public float section1Row6Col2 = 0.0F;
    public float section1Row7Col2 = 0.0F;
    public float section1Row8Col2 = 0.0F;
    public float section1Row9Col2 = 0.0F;
    public float section1Row10Col2 = 0.0F;
    public float section1Row11Col2 = 0.0F;
    public float section1Row0Col3 = 0.0F;
    public float section1Row1Col3 = 0.0F;
    public float section1Row2Col3 = 0.0F;
    public float section1Row3Col3 = 0.0F;
    public float section1Row4Col3 = 0.0F;
    public float section1Row5Col3 = 0.0F;
    public float section1Row6Col3 = 0.0F;
    public float section1Row7Col3 = 0.0F;
    public float section1Row8Col3 = 0.0F;
    public float section1Row9Col3 = 0.0F;
    public float section1Row10Col3 = 0.0F;
    public float section1Row11Col3 = 0.0F;
    public float section2Row0Col0 = 0.0F;
    public float section2Row1Col0 = 0.0F;
    public float section2Row2Col0 = 0.0F;
    public float section2Row3Col0 = 0.0F;
    public float section2Row4Col0 = 0.0F;
    public float section2Row5Col0 = 0.0F;
    public float section2Row6Col0 = 0.0F;
    public float section2Row7Col0 = 0.0F;
    public float section2Row8Col0 = 0.0F;
    public float section2Row9Col0 = 0.0F;
    public float section2Row10Col0 = 0.0F;
    public float section2Row11Col0 = 0.0F;
    public float section2Row0Col1 = 0.0F;
    public float section2Row1Col1 = 0.0F;
    public float section2Row2Col1 = 0.0F;
    public float section2Row3Col1 = 0.0F;
    public float section2Row4Col1 = 0.0F;
    public float section2Row5Col1 = 0.0F;
    public float section2Row6Col1 = 0.0F;
    public float section2Row7Col1 = 0.0F;
    public float section2Row8Col1 = 0.0F;
    public float section2Row9Col1 = 0.0F;
    public float section2Row10Col1 = 0.0F;
    public float section2Row11Col1 = 0.0F;
    public float section2Row0Col2 = 0.0F;
    public float section2Row1Col2 = 0.0F;
    public float section2Row2Col2 = 0.0F;
    public float section2Row3Col2 = 0.0F;
    public float section2Row4Col2 = 0.0F;
    public float section2Row5Col2 = 0.0F;
    public float section2Row6Col2 = 0.0F;
    public float section2Row7Col2 = 0.0F;
    public float section2Row8Col2 = 0.0F;
    public float section2Row9Col2 = 0.0F;
    public float section2Row10Col2 = 0.0F;
    public float section2Row11Col2 = 0.0F;
    public float section2Row0Col3 = 0.0F;
    public float section2Row1Col3 = 0.0F;
    public float section2Row2Col3 = 0.0F;
    public float section2Row3Col3 = 0.0F;
    public float section2Row4Col3 = 0.0F;
    public float section2Row5Col3 = 0.0F;

    /**
     * Builds the chart entry lists for the given report section and posts them for display.
     */
    public final void loadReportPage(int type) {
        // These are the thirteen lists, one for each charted row or total. Each gets four entries,
        // one per column, when its row is filled.
        ArrayList<ChartEntry> entries1 = new ArrayList<>();
        ArrayList<ChartEntry> entries2 = new ArrayList<>();
        ArrayList<ChartEntry> entries3 = new ArrayList<>();
        ArrayList<ChartEntry> entries4 = new ArrayList<>();
        ArrayList<ChartEntry> entries5 = new ArrayList<>();
        ArrayList<ChartEntry> entries6 = new ArrayList<>();
        ArrayList<ChartEntry> entries7 = new ArrayList<>();
        ArrayList<ChartEntry> entries8 = new ArrayList<>();
        ArrayList<ChartEntry> entries9 = new ArrayList<>();
        ArrayList<ChartEntry> entries10 = new ArrayList<>();
        ArrayList<ChartEntry> entries11 = new ArrayList<>();
        ArrayList<ChartEntry> entries12 = new ArrayList<>();
        ArrayList<ChartEntry> entries13 = new ArrayList<>();
        // No value is given here. Each loop body assigns entry before the update clause passes it
        // to addEntry. So every addEntry call, including the first one of each row, gets the entry
        // made for that column.
        ChartEntry entry;

        // The type selects one of the sections 0 to 11. Any other value matches no branch. Then
        // all thirteen lists stay empty, sectionLines keeps its old value, and the empty lists are
        // still posted.
        if (type == 0) {
            // Each float is cast to int, which drops the fraction toward zero. For example, 3.9F
            // becomes 3 and -2.7F becomes -2. A float too large for an int becomes
            // Integer.MAX_VALUE, and NaN becomes 0.
            int[] values = {(int) positiveSum0, (int) positiveSum1, (int) positiveSum2, (int) positiveSum3};
            // The loop does not step its own index. It takes the next index from the value
            // addEntry returns, so it ends only once that value reaches 4. The body makes a new
            // ChartEntry for each column before addEntry uses it, so no two columns share one
            // entry object. The last argument, 1, is the same in every row of every section.
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // For section 0, lastEnergy fills the column 0 place of row 1, so it also feeds the
            // column 0 total in the next row.
            int[] values1 = {(int) lastEnergy, (int) negativeSum1, (int) negativeSum2, (int) negativeSum3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // Totals of the first two rows.
            int[] values2 = {(int) (lastEnergy + positiveSum0), (int) (negativeSum1 + positiveSum1), (int) (negativeSum2 + positiveSum2), (int) (negativeSum3 + positiveSum3)};
            // Each pair is added as floats and the sum is cast once. So 1.6F + 1.6F = 3.2F, which
            // charts as 3. Casting each value first would give 1 + 1 = 2. Keep the addition inside
            // the cast if the charted totals must stay the same.
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) firstTotal0, (int) firstTotal1, (int) firstTotal2, (int) firstTotal3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) secondTotal0, (int) secondTotal1, (int) secondTotal2, (int) secondTotal3};
            // The list a row goes into does not follow row order. Row 3 goes to entries6, row 4 to
            // entries7, row 5 to entries5, row 6 to entries9 and row 7 to entries8. Every branch
            // repeats this mapping, so a change to it has to be made in all of them.
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) thirdTotal0, (int) thirdTotal1, (int) thirdTotal2, (int) thirdTotal3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) fourthTotal0, (int) fourthTotal1, (int) fourthTotal2, (int) fourthTotal3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) fifthTotal0, (int) fifthTotal1, (int) fifthTotal2, (int) fifthTotal3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) sixthTotal0, (int) sixthTotal1, (int) sixthTotal2, (int) sixthTotal3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // For section 0, lastAverage fills the column 0 place of row 8.
            int[] values9 = {(int) lastAverage, (int) countTotal1, (int) countTotal2, (int) countTotal3};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // Rows 9 to 11 are added only when isTordevikMode is true. Otherwise entries11,
            // entries12 and entries13 are left empty but are still handed to the refresh task.
            if (isTordevikMode) {
                int[] values10 = {(int) trackedFirst0, (int) trackedFirst1, (int) trackedFirst2, (int) trackedFirst3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) trackedSecond0, (int) trackedSecond1, (int) trackedSecond2, (int) trackedSecond3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) trackedThird0, (int) trackedThird1, (int) trackedThird2, (int) trackedThird3};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            // sectionLines is replaced, not appended to, so it always holds the lines of the last
            // section that was loaded. Each branch passes its own section number.
            sectionLines = formatSectionLines(0);
            Log.i("TAG", "run: ");

        } else if (type == 1) {
            int[] values = {(int) positiveSum4, (int) positiveSum5, (int) positiveSum6, (int) positiveSum7};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) negativeSum4, (int) negativeSum5, (int) negativeSum6, (int) negativeSum7};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // This is the same column-by-column total of rows 0 and 1 as in section 0, summed as
            // floats before the cast.
            int[] values2 = {(int) (negativeSum4 + positiveSum4), (int) (negativeSum5 + positiveSum5), (int) (negativeSum6 + positiveSum6), (int) (negativeSum7 + positiveSum7)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) firstTotal4, (int) firstTotal5, (int) firstTotal6, (int) firstTotal7};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) secondTotal4, (int) secondTotal5, (int) secondTotal6, (int) secondTotal7};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // For section 1, distance fills the column 0 place of row 4.
            int[] values5 = {(int) distance, (int) thirdTotal5, (int) thirdTotal6, (int) thirdTotal7};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) fourthTotal4, (int) fourthTotal5, (int) fourthTotal6, (int) fourthTotal7};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) fifthTotal4, (int) fifthTotal5, (int) fifthTotal6, (int) fifthTotal7};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) sixthTotal4, (int) sixthTotal5, (int) sixthTotal6, (int) sixthTotal7};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) countTotal4, (int) countTotal5, (int) countTotal6, (int) countTotal7};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) trackedFirst4, (int) trackedFirst5, (int) trackedFirst6, (int) trackedFirst7};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) trackedSecond4, (int) trackedSecond5, (int) trackedSecond6, (int) trackedSecond7};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) trackedThird4, (int) trackedThird5, (int) trackedThird6, (int) trackedThird7};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            // Section 1 is done the same way as section 0, with distance in place of row 4, column
            // 0.
            sectionLines = formatSectionLines(1);
        } else if (type == 2) {
            int[] values = {(int) positiveSum8, (int) positiveSum9, (int) positiveSum10, (int) positiveSum11};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) negativeSum8, (int) negativeSum9, (int) negativeSum10, (int) negativeSum11};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (negativeSum8 + positiveSum8), (int) (negativeSum9 + positiveSum9), (int) (negativeSum10 + positiveSum10), (int) (negativeSum11 + positiveSum11)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) firstTotal8, (int) firstTotal9, (int) firstTotal10, (int) firstTotal11};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) secondTotal8, (int) secondTotal9, (int) secondTotal10, (int) secondTotal11};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) thirdTotal8, (int) thirdTotal9, (int) thirdTotal10, (int) thirdTotal11};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) fourthTotal8, (int) fourthTotal9, (int) fourthTotal10, (int) fourthTotal11};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) fifthTotal8, (int) fifthTotal9, (int) fifthTotal10, (int) fifthTotal11};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) sixthTotal8, (int) sixthTotal9, (int) sixthTotal10, (int) sixthTotal11};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) countTotal8, (int) countTotal9, (int) countTotal10, (int) countTotal11};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // Rows 9 to 11 of section 2 are charted only when isTordevikMode is true, as in the
            // other sections.
            if (isTordevikMode) {
                int[] values10 = {(int) trackedFirst8, (int) trackedFirst9, (int) trackedFirst10, (int) trackedFirst11};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) trackedSecond8, (int) trackedSecond9, (int) trackedSecond10, (int) trackedSecond11};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) trackedThird8, (int) trackedThird9, (int) trackedThird10, (int) trackedThird11};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(2);
        } else if (type == 3) {
            int[] values = {(int) positiveSum12, (int) positiveSum13, (int) positiveSum14, (int) positiveSum15};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) negativeSum12, (int) negativeSum13, (int) negativeSum14, (int) negativeSum15};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (negativeSum12 + positiveSum12), (int) (negativeSum13 + positiveSum13), (int) (negativeSum14 + positiveSum14), (int) (negativeSum15 + positiveSum15)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // For section 3, barTotal fills the column 2 place of row 2.
            int[] values3 = {(int) firstTotal12, (int) firstTotal13, (int) firstTotal14, (int) firstTotal15};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) secondTotal12, (int) secondTotal13, (int) secondTotal14, (int) secondTotal15};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) thirdTotal12, (int) thirdTotal13, (int) thirdTotal14, (int) thirdTotal15};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) fourthTotal12, (int) fourthTotal13, (int) fourthTotal14, (int) fourthTotal15};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) fifthTotal12, (int) fifthTotal13, (int) fifthTotal14, (int) fifthTotal15};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) sixthTotal12, (int) sixthTotal13, (int) sixthTotal14, (int) sixthTotal15};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) countTotal12, (int) countTotal13, (int) countTotal14, (int) countTotal15};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) trackedFirst12, (int) trackedFirst13, (int) trackedFirst14, (int) trackedFirst15};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) trackedSecond12, (int) trackedSecond13, (int) trackedSecond14, (int) trackedSecond15};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                // For section 3, lastOffset fills the column 1 place of row 11, which is read only
                // when isTordevikMode is true.
                int[] values12 = {(int) trackedThird12, (int) trackedThird13, (int) trackedThird14, (int) trackedThird15};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(3);
        } else if (type == 4) {
            int[] values = {(int) positiveSum16, (int) positiveSum17, (int) positiveSum18, (int) positiveSum19};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) negativeSum16, (int) negativeSum17, (int) negativeSum18, (int) negativeSum19};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (negativeSum16 + positiveSum16), (int) (negativeSum17 + positiveSum17), (int) (negativeSum18 + positiveSum18), (int) (negativeSum19 + positiveSum19)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) firstTotal16, (int) firstTotal17, (int) firstTotal18, (int) firstTotal19};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) secondTotal16, (int) secondTotal17, (int) secondTotal18, (int) secondTotal19};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) thirdTotal16, (int) thirdTotal17, (int) thirdTotal18, (int) thirdTotal19};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // For section 4, lineTotal fills the column 1 place of row 5.
            int[] values6 = {(int) fourthTotal16, (int) fourthTotal17, (int) fourthTotal18, (int) fourthTotal19};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) fifthTotal16, (int) fifthTotal17, (int) fifthTotal18, (int) fifthTotal19};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            // For section 4, averageValue fills the column 1 place of row 7.
            int[] values8 = {(int) sixthTotal16, (int) sixthTotal17, (int) sixthTotal18, (int) sixthTotal19};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) countTotal16, (int) countTotal17, (int) countTotal18, (int) countTotal19};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) trackedFirst16, (int) trackedFirst17, (int) trackedFirst18, (int) trackedFirst19};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) trackedSecond16, (int) trackedSecond17, (int) trackedSecond18, (int) trackedSecond19};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) trackedThird16, (int) trackedThird17, (int) trackedThird18, (int) trackedThird19};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(4);
        } else if (type == 5) {
            int[] values = {(int) positiveSum20, (int) positiveSum21, (int) positiveSum22, (int) positiveSum23};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) negativeSum20, (int) negativeSum21, (int) negativeSum22, (int) negativeSum23};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (negativeSum20 + positiveSum20), (int) (negativeSum21 + positiveSum21), (int) (negativeSum22 + positiveSum22), (int) (negativeSum23 + positiveSum23)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) firstTotal20, (int) firstTotal21, (int) firstTotal22, (int) firstTotal23};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) secondTotal20, (int) secondTotal21, (int) secondTotal22, (int) secondTotal23};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) thirdTotal20, (int) thirdTotal21, (int) thirdTotal22, (int) thirdTotal23};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) fourthTotal20, (int) fourthTotal21, (int) fourthTotal22, (int) fourthTotal23};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) fifthTotal20, (int) fifthTotal21, (int) fifthTotal22, (int) fifthTotal23};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) sixthTotal20, (int) sixthTotal21, (int) sixthTotal22, (int) sixthTotal23};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) countTotal20, (int) countTotal21, (int) countTotal22, (int) countTotal23};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) trackedFirst20, (int) trackedFirst21, (int) trackedFirst22, (int) trackedFirst23};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) trackedSecond20, (int) trackedSecond21, (int) trackedSecond22, (int) trackedSecond23};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) trackedThird20, (int) trackedThird21, (int) trackedThird22, (int) trackedThird23};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(5);
        } else if (type == 6) {
            int[] values = {(int) positiveSum24, (int) positiveSum25, (int) positiveSum26, (int) positiveSum27};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) negativeSum24, (int) negativeSum25, (int) negativeSum26, (int) negativeSum27};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (negativeSum24 + positiveSum24), (int) (negativeSum25 + positiveSum25), (int) (negativeSum26 + positiveSum26), (int) (negativeSum27 + positiveSum27)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) firstTotal24, (int) firstTotal25, (int) firstTotal26, (int) firstTotal27};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) secondTotal24, (int) secondTotal25, (int) secondTotal26, (int) secondTotal27};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) thirdTotal24, (int) thirdTotal25, (int) thirdTotal26, (int) thirdTotal27};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) fourthTotal24, (int) fourthTotal25, (int) fourthTotal26, (int) fourthTotal27};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) fifthTotal24, (int) fifthTotal25, (int) fifthTotal26, (int) fifthTotal27};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) sixthTotal24, (int) sixthTotal25, (int) sixthTotal26, (int) sixthTotal27};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) countTotal24, (int) countTotal25, (int) countTotal26, (int) countTotal27};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) trackedFirst24, (int) trackedFirst25, (int) trackedFirst26, (int) trackedFirst27};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) trackedSecond24, (int) trackedSecond25, (int) trackedSecond26, (int) trackedSecond27};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) trackedThird24, (int) trackedThird25, (int) trackedThird26, (int) trackedThird27};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(6);
        } else if (type == 7) {
            int[] values = {(int) positiveSum28, (int) positiveSum29, (int) positiveSum30, (int) positiveSum31};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) negativeSum28, (int) negativeSum29, (int) negativeSum30, (int) negativeSum31};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (negativeSum28 + positiveSum28), (int) (negativeSum29 + positiveSum29), (int) (negativeSum30 + positiveSum30), (int) (negativeSum31 + positiveSum31)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) firstTotal28, (int) firstTotal29, (int) firstTotal30, (int) firstTotal31};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) secondTotal28, (int) secondTotal29, (int) secondTotal30, (int) secondTotal31};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) thirdTotal28, (int) thirdTotal29, (int) thirdTotal30, (int) thirdTotal31};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) fourthTotal28, (int) fourthTotal29, (int) fourthTotal30, (int) fourthTotal31};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) fifthTotal28, (int) fifthTotal29, (int) fifthTotal30, (int) fifthTotal31};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) sixthTotal28, (int) sixthTotal29, (int) sixthTotal30, (int) sixthTotal31};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) countTotal28, (int) countTotal29, (int) countTotal30, (int) countTotal31};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) trackedFirst28, (int) trackedFirst29, (int) trackedFirst30, (int) trackedFirst31};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) trackedSecond28, (int) trackedSecond29, (int) trackedSecond30, (int) trackedSecond31};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) trackedThird28, (int) trackedThird29, (int) trackedThird30, (int) trackedThird31};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(7);
        } else if (type == 8) {
            int[] values = {(int) positiveSum32, (int) positiveSum33, (int) positiveSum34, (int) positiveSum35};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) negativeSum32, (int) negativeSum33, (int) negativeSum34, (int) negativeSum35};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (negativeSum32 + positiveSum32), (int) (negativeSum33 + positiveSum33), (int) (negativeSum34 + positiveSum34), (int) (negativeSum35 + positiveSum35)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) firstTotal32, (int) firstTotal33, (int) firstTotal34, (int) firstTotal35};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) secondTotal32, (int) secondTotal33, (int) secondTotal34, (int) secondTotal35};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) thirdTotal32, (int) thirdTotal33, (int) thirdTotal34, (int) thirdTotal35};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) fourthTotal32, (int) fourthTotal33, (int) fourthTotal34, (int) fourthTotal35};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) fifthTotal32, (int) fifthTotal33, (int) fifthTotal34, (int) fifthTotal35};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) sixthTotal32, (int) sixthTotal33, (int) sixthTotal34, (int) sixthTotal35};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) countTotal32, (int) countTotal33, (int) countTotal34, (int) countTotal35};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) trackedFirst32, (int) trackedFirst33, (int) trackedFirst34, (int) trackedFirst35};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) trackedSecond32, (int) trackedSecond33, (int) trackedSecond34, (int) trackedSecond35};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) trackedThird32, (int) trackedThird33, (int) trackedThird34, (int) trackedThird35};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(8);
        } else if (type == 9) {
            int[] values = {(int) positiveSum36, (int) positiveSum37, (int) positiveSum38, (int) positiveSum39};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) negativeSum36, (int) negativeSum37, (int) negativeSum38, (int) negativeSum39};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (negativeSum36 + positiveSum36), (int) (negativeSum37 + positiveSum37), (int) (negativeSum38 + positiveSum38), (int) (negativeSum39 + positiveSum39)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) firstTotal36, (int) firstTotal37, (int) firstTotal38, (int) firstTotal39};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) secondTotal36, (int) secondTotal37, (int) secondTotal38, (int) secondTotal39};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) thirdTotal36, (int) thirdTotal37, (int) thirdTotal38, (int) thirdTotal39};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) fourthTotal36, (int) fourthTotal37, (int) fourthTotal38, (int) fourthTotal39};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) fifthTotal36, (int) fifthTotal37, (int) fifthTotal38, (int) fifthTotal39};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) sixthTotal36, (int) sixthTotal37, (int) sixthTotal38, (int) sixthTotal39};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) countTotal36, (int) countTotal37, (int) countTotal38, (int) countTotal39};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) trackedFirst36, (int) trackedFirst37, (int) trackedFirst38, (int) trackedFirst39};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) trackedSecond36, (int) trackedSecond37, (int) trackedSecond38, (int) trackedSecond39};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) trackedThird36, (int) trackedThird37, (int) trackedThird38, (int) trackedThird39};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(9);
        } else if (type == 10) {
            int[] values = {(int) positiveSum40, (int) positiveSum41, (int) positiveSum42, (int) positiveSum43};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) negativeSum40, (int) negativeSum41, (int) negativeSum42, (int) negativeSum43};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (negativeSum40 + positiveSum40), (int) (negativeSum41 + positiveSum41), (int) (negativeSum42 + positiveSum42), (int) (negativeSum43 + positiveSum43)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) firstTotal40, (int) firstTotal41, (int) firstTotal42, (int) firstTotal43};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) secondTotal40, (int) secondTotal41, (int) secondTotal42, (int) secondTotal43};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) thirdTotal40, (int) thirdTotal41, (int) thirdTotal42, (int) thirdTotal43};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) fourthTotal40, (int) fourthTotal41, (int) fourthTotal42, (int) fourthTotal43};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) fifthTotal40, (int) fifthTotal41, (int) fifthTotal42, (int) fifthTotal43};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) sixthTotal40, (int) sixthTotal41, (int) sixthTotal42, (int) sixthTotal43};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) countTotal40, (int) countTotal41, (int) countTotal42, (int) countTotal43};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) trackedFirst40, (int) trackedFirst41, (int) trackedFirst42, (int) trackedFirst43};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) trackedSecond40, (int) trackedSecond41, (int) trackedSecond42, (int) trackedSecond43};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) trackedThird40, (int) trackedThird41, (int) trackedThird42, (int) trackedThird43};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(10);
        } else if (type == 11) {
            int[] values = {(int) positiveSum44, (int) positiveSum45, (int) positiveSum46, (int) positiveSum47};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values[i], entries1, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values1 = {(int) negativeSum44, (int) negativeSum45, (int) negativeSum46, (int) negativeSum47};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values1[i], entries2, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values2 = {(int) (negativeSum44 + positiveSum44), (int) (negativeSum45 + positiveSum45), (int) (negativeSum46 + positiveSum46), (int) (negativeSum47 + positiveSum47)};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values2[i], entries3, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values3 = {(int) firstTotal44, (int) firstTotal45, (int) firstTotal46, (int) firstTotal47};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values3[i], entries4, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values4 = {(int) secondTotal44, (int) secondTotal45, (int) secondTotal46, (int) secondTotal47};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values4[i], entries6, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values5 = {(int) thirdTotal44, (int) thirdTotal45, (int) thirdTotal46, (int) thirdTotal47};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values5[i], entries7, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values6 = {(int) fourthTotal44, (int) fourthTotal45, (int) fourthTotal46, (int) fourthTotal47};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values6[i], entries5, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values7 = {(int) fifthTotal44, (int) fifthTotal45, (int) fifthTotal46, (int) fifthTotal47};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values7[i], entries9, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values8 = {(int) sixthTotal44, (int) sixthTotal45, (int) sixthTotal46, (int) sixthTotal47};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values8[i], entries8, entry, i, 1)) {
                entry = new ChartEntry();
            }

            int[] values9 = {(int) countTotal44, (int) countTotal45, (int) countTotal46, (int) countTotal47};
            for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values9[i], entries10, entry, i, 1)) {
                entry = new ChartEntry();
            }

            if (isTordevikMode) {
                int[] values10 = {(int) trackedFirst44, (int) trackedFirst45, (int) trackedFirst46, (int) trackedFirst47};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values10[i], entries11, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values11 = {(int) trackedSecond44, (int) trackedSecond45, (int) trackedSecond46, (int) trackedSecond47};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values11[i], entries12, entry, i, 1)) {
                    entry = new ChartEntry();
                }

                int[] values12 = {(int) trackedThird44, (int) trackedThird45, (int) trackedThird46, (int) trackedThird47};
                for (int i = 0; i < 4; i = TextFormatter.addEntry(entry, values12[i], entries13, entry, i, 1)) {
                    entry = new ChartEntry();
                }
            }

            sectionLines = formatSectionLines(11);
        }

        // The task is posted, not run here, so it runs later on the thread that owns the handler.
        // Each call builds thirteen new lists, so a task that is still waiting keeps its own lists
        // and is not changed by a later call. Note the argument order: entries2 is passed before
        // entries1, and then entries3 through entries13 follow in order. Any change to which list
        // a row lands in must match the order the task expects. The task is posted even when no
        // branch ran, and then every list is empty.
        handler.post(new ReportsRefreshTask(this, entries2, entries1, entries3, entries4, entries5, entries6, entries7, entries8, entries9, entries10, entries11, entries12, entries13, 0));

    }


    /**
     * Must be assigned before returnWeekDays runs, or the weekday lookup throws a
     * NullPointerException.
     */
    public PersianCalendar calendar;


    // Builds Persian dates: the remaining days up to Friday (furthest first), today, then the 399 previous days.
    public final ArrayList returnWeekDays(String tripSearchDate) {
        // The weekday is matched by exact string equality against seven names. Any other text,
        // including a different spacing of a two-word name, matches no branch and the method
        // returns an empty list. A null weekday throws on the first equals call.
        String weekDay = persianCalendar.getCurrentShamsiWeekDay();
        ArrayList<String> strings = new ArrayList<>();

        Log.i("jordan", "returnWeekDays: " + tripSearchDate);
        // Sunday branch: five days ahead reach Friday, so the list holds 5 + 1 + 399 = 405 dates.
        if (weekDay.equals("یکشنبه")) {
            DateConverter dateConverter = new DateConverter();
            // Counting down from the largest offset puts the furthest future date first. A fresh
            // Calendar is needed on each pass because add() accumulates on the same instance.
            for (int i = 5; i > 0; i--) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, i);

                int currentYear = calendar1.get(Calendar.YEAR);
                int currentMonth = calendar1.get(Calendar.MONTH);
                // Calendar.MONTH is zero-based, so January comes back as 0 and becomes 1 here.
                currentMonth = currentMonth + 1;
                // The same converter is reused for every date in the branch. getMonth and getDay
                // must be read after this call and before the next one, or they belong to another
                // date.
                currentYear = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear, currentMonth);

                int monthField = dateConverter.getMonth();
                int dayField = dateConverter.getDay();

                // Pads to two digits: month 3 becomes "03", day 9 becomes "09", and 11 stays "11".
                // The year is never padded.
                String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
                String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

                // Joins year, month and day with "/" separators. For month 3 and day 9 this ends
                // in "/03/09".
                String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
                strings.add(persianDateFromDtc);
            }

            // Inside the branches, the local name calendar shadows the PersianCalendar field, so
            // this refers to java.util.Calendar for the current moment.
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;
            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);


            // Offsets 1 through 399 run from yesterday backwards, so today, already added above,
            // is not repeated.
            for (int i = 1; i < 400; i++) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;

                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }
        } else if (weekDay.equals("دوشنبه")) {
            DateConverter dateConverter = new DateConverter();
            for (int i = 4; i > 0; i--) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, i);

                int currentYear = calendar1.get(Calendar.YEAR);
                int currentMonth = calendar1.get(Calendar.MONTH);
                currentMonth = currentMonth + 1;
                currentYear = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear, currentMonth);

                int monthField = dateConverter.getMonth();
                int dayField = dateConverter.getDay();

                String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
                String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

                String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
                strings.add(persianDateFromDtc);
            }

            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;
            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);


            for (int i = 1; i < 400; i++) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;

                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }
        } else if (weekDay.equals("سه شنبه")) {
            DateConverter dateConverter = new DateConverter();
            for (int i = 3; i > 0; i--) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, i);

                int currentYear = calendar1.get(Calendar.YEAR);
                int currentMonth = calendar1.get(Calendar.MONTH);
                currentMonth = currentMonth + 1;
                currentYear = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear, currentMonth);

                int monthField = dateConverter.getMonth();
                int dayField = dateConverter.getDay();

                String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
                String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

                String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
                strings.add(persianDateFromDtc);
            }

            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;
            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);

            for (int i = 1; i < 400; i++) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;

                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }
        } else if (weekDay.equals("چهارشنبه")) {
            DateConverter dateConverter = new DateConverter();
            for (int i = 2; i > 0; i--) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, i);

                int currentYear = calendar1.get(Calendar.YEAR);
                int currentMonth = calendar1.get(Calendar.MONTH);
                currentMonth = currentMonth + 1;
                currentYear = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear, currentMonth);

                int monthField = dateConverter.getMonth();
                int dayField = dateConverter.getDay();

                String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
                String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

                String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
                strings.add(persianDateFromDtc);
            }

            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;
            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);

            for (int i = 1; i < 400; i++) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;

                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }
        } else if (weekDay.equals("پنج شنبه")) {
            Calendar calendar = Calendar.getInstance();
            DateConverter dateConverter = new DateConverter();
            // Moves this instance one day forward, so it cannot be reused for today.
            calendar.add(Calendar.DATE, 1);
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;
            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);

            // A new instance is taken because the first one was moved to tomorrow.
            Calendar calendar2 = Calendar.getInstance();
            int currentYear2 = calendar2.get(Calendar.YEAR);
            int currentMonth2 = calendar2.get(Calendar.MONTH);
            currentMonth2 = currentMonth2 + 1;
            currentYear2 = UiHelper.getPersianYear(calendar2, 5, dateConverter, currentYear2, currentMonth2);

            int monthField2 = dateConverter.getMonth();
            int dayField2 = dateConverter.getDay();

            String monthFinal2 = monthField2 < 10 ? ("0" + monthField2) : "" + monthField2;
            String dayFinal2 = dayField2 < 10 ? ("0" + dayField2) : "" + dayField2;

            String persianDateFromDtc2 = UiHelper.concatFive(currentYear2, "/", monthFinal2, "/", dayFinal2);
            strings.add(persianDateFromDtc2);

            for (int i = 1; i < 400; i++) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;

                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }
        } else if (weekDay.equals("جمعه")) {
            DateConverter dateConverter = new DateConverter();
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;

            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);

            for (int i = 1; i < 400; i++) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;



                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }

        } else if (weekDay.equals("شنبه")) {
            DateConverter dateConverter = new DateConverter();
            // Same descending order as the other branches: the date six days ahead comes first and
            // tomorrow comes last before today.
            for (int i = 6; i > 0; i--) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, i);

                int currentYear = calendar1.get(Calendar.YEAR);
                int currentMonth = calendar1.get(Calendar.MONTH);
                currentMonth = currentMonth + 1;
                currentYear = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear, currentMonth);

                int monthField = dateConverter.getMonth();
                int dayField = dateConverter.getDay();

                String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
                String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

                String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
                strings.add(persianDateFromDtc);
            }

            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            currentMonth = currentMonth + 1;
            currentYear = UiHelper.getPersianYear(calendar, 5, dateConverter, currentYear, currentMonth);

            int monthField = dateConverter.getMonth();
            int dayField = dateConverter.getDay();

            String monthFinal = monthField < 10 ? ("0" + monthField) : "" + monthField;
            String dayFinal = dayField < 10 ? ("0" + dayField) : "" + dayField;

            String persianDateFromDtc = UiHelper.concatFive(currentYear, "/", monthFinal, "/", dayFinal);
            strings.add(persianDateFromDtc);

            for (int i = 1; i < 400; i++) {

                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DATE, -i);

                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMonth1 = calendar1.get(Calendar.MONTH);
                currentMonth1 = currentMonth1 + 1;
                currentYear1 = UiHelper.getPersianYear(calendar1, 5, dateConverter, currentYear1, currentMonth1);

                int monthField1 = dateConverter.getMonth();
                int dayField1 = dateConverter.getDay();

                String monthFinal1 = monthField1 < 10 ? ("0" + monthField1) : "" + monthField1;
                String dayFinal1 = dayField1 < 10 ? ("0" + dayField1) : "" + dayField1;

                String persianDateFromDtc1 = UiHelper.concatFive(currentYear1, "/", monthFinal1, "/", dayFinal1);
                strings.add(persianDateFromDtc1);
            }

        }
        // The size depends only on the weekday, from 400 on Friday to 406 on Saturday. It is 0
        // when no name matched. Every element is a String, although the return type is a raw
        // ArrayList.
        return strings;
    }
    /**
     * Source list passed to every getPage call in formatSectionLines. It starts empty and is a raw
     * list, so nothing here checks its element type. The pages read from it are treated as lists
     * of "/"-separated date strings.
     */
    public ArrayList weekDays = new ArrayList();
    public CardView cardViewQ;
    public float s1 = 0f, s2 = 0f, s3 = 0f, s4 = 0f, s5 = 0f;

    // Builds the range labels of the four pages that belong to the given period (0-11); null for any other value.
    public final ArrayList formatSectionLines(int durationV) {
        ArrayList arrayList = new ArrayList();
        // Period k reads pages 4k to 4k+3. For example, period 2 reads pages 8, 9, 10 and 11, and
        // period 11 reads pages 44 to 47. The twelve branches differ only in these indices, so a
        // change to one branch has to be made in all twelve.
        if (durationV == 0) {
            ArrayList arrayList1 = new ArrayList();
            // A page must hold at least seven entries, because entry 0 (start) and entry 6 (end)
            // are read. Fewer throws IndexOutOfBoundsException. A null page adds no label at all,
            // so the result gets shorter instead of holding a placeholder.
            ArrayList<String> listTemp = getPage(0, weekDays);
            if (listTemp != null) {
                // Only the first page of a period adds its whole start string. When that page
                // exists, this string is the first element of the result.
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                // Each date string is split on "/", with part 2 taken as the day and part 1 as the
                // month. A string with fewer than three parts throws
                // ArrayIndexOutOfBoundsException.
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                // Months are compared as integers, so "03" and "3" count as the same month. A
                // non-numeric month part throws NumberFormatException, which ends the whole
                // method, not just this page.
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    // When the start and end fall in different months, the helpers get the whole
                    // start string, the start day, the end day, and the page with index 6. In the
                    // same-month case they get only the two day numbers.
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    // The cast requires TextFormatter.appendAndGet to return a String here; any
                    // other type throws ClassCastException.
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            // The clear runs only after every value needed from the page has been read into local
            // strings. It empties the very list object getPage returned, so any other holder of
            // that object sees it empty from here on.
            if (listTemp != null) listTemp.clear();
            // Pages 1 to 3 of a period add only their label, never their own start string.
            listTemp = getPage(1, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, " - ");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(2, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(3, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only the last page of the period adds its end entry. A complete result therefore
                // has six elements: page 0's start string, four labels, and page 3's end entry. If
                // page 2 is null, the result has five elements and the end entry moves to position
                // 4. If page 3 is null, there is no end entry at all.
                arrayList1.add(dm0);
            }
            // For periods 0 to 11 the result is never null. When all four pages are null it is an
            // empty list.
            return arrayList1;
        } else if (durationV == 1) {
            // Period 1 reads pages 4 to 7 (4 × 1 = 4) and builds a new list, so results from
            // earlier calls are not touched.
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(4, weekDays);
            if (listTemp != null) {
                // As in period 0, only this first page adds its whole start string ahead of the
                // labels.
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(5, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(6, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(7, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // End entry of page 7 closes the period 1 result. It is absent when page 7 is
                // null.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 2) {
            // Period 2 reads pages 8 to 11 (4 × 2 = 8), with the same layout and the same
            // exceptions on short pages or bad months.
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(8, weekDays);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(9, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(10, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(11, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 11 adds an end entry for period 2.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 3) {
            // Period 3 reads pages 12 to 15 (4 × 3 = 12).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(12, weekDays);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(13, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(14, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(15, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 15 adds an end entry for period 3.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 4) {
            // Period 4 reads pages 16 to 19 (4 × 4 = 16).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(16, weekDays);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(17, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(18, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(19, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 19 adds an end entry for period 4.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 5) {
            // Period 5 reads pages 20 to 23 (4 × 5 = 20).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(20, weekDays);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(21, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(22, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(23, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 23 adds an end entry for period 5.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 6) {
            // Period 6 reads pages 24 to 27 (4 × 6 = 24).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(24, weekDays);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(25, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(26, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(27, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 27 adds an end entry for period 6.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 7) {
            // Period 7 reads pages 28 to 31 (4 × 7 = 28).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(28, weekDays);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(29, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(30, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(31, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 31 adds an end entry for period 7.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 8) {
            // Period 8 reads pages 32 to 35 (4 × 8 = 32).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(32, weekDays);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(33, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(34, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(35, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 35 adds an end entry for period 8.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 9) {
            // Period 9 reads pages 36 to 39 (4 × 9 = 36).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(36, weekDays);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(37, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(38, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(39, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 39 adds an end entry for period 9.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 10) {
            // Period 10 reads pages 40 to 43 (4 × 10 = 40).
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(40, weekDays);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(41, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(42, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(43, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 43 adds an end entry for period 10.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else if (durationV == 11) {
            // Period 11 reads pages 44 to 47 (4 × 11 = 44). Page 47 is the highest index any call
            // here asks getPage for, so 48 pages cover all periods.
            ArrayList arrayList1 = new ArrayList();
            ArrayList<String> listTemp = getPage(44, weekDays);
            if (listTemp != null) {
                arrayList1.add(listTemp.get(0));
                String dm0 = listTemp.get(6);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(45, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(46, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
            }
            if (listTemp != null) listTemp.clear();
            listTemp = getPage(47, weekDays);
            if (listTemp != null) {
                String dm0 = listTemp.get(6);
                String dm1 = listTemp.get(0);
                String day1 = listTemp.get(0).split("/")[2];
                String month1 = listTemp.get(0).split("/")[1];
                String day2 = listTemp.get(6).split("/")[2];
                String month2 = listTemp.get(6).split("/")[1];
                if (Integer.parseInt(month1) == Integer.parseInt(month2))
                    EditTextHelper.addJoined(day2, " - ", day1, arrayList1);
                else {
                    StringBuilder builder = new StringBuilder();
                    EditTextHelper.appendAll(listTemp.get(0), builder, " ", day1, "-");
                    EditTextHelper.appendAndAdd((String) TextFormatter.appendListItem(builder, day2, " ", listTemp, 6), builder, arrayList1);
                }
                // Only page 47 adds an end entry for period 11.
                arrayList1.add(dm0);
            }
            return arrayList1;
        } else {
            // Any period outside 0 to 11, negatives included, returns null instead of an empty
            // list, so callers must check for null before reading the result.
            return null;
        }
    }
    public FloatingActionButton fb_reports_charts,fb_reports_data;
    public CardView cv_reports_month, cv_reports_day, cv_reports_week;
    public LinearLayout ln_reports_type_main, ln_report_getCaloryLog, ln_reports_tordevik;
    public SharedPreferences sharedPreferences;
    public ImageView img_report_title_next,img_report_title_befor,img_reports_lock,img_reports_lock1,img_reports_lock2;
    public RecyclerView rv_reports_BurnEnerfy;
    /**
     * Stays 0 when no user record is marked active.
     */
    public int activeUserId = 0;
    public float chartValueSum = 0.0F, chartValueAverage = 0.0F, chartValueMax = 0.0F;
    public Runnable runnable;
    public DatabaseHelper helper;
    public CalorieDbHelper calorieDbHelper,calorieDbHelperDay;
    public TrackerDbHelper trackerDbHelper;


    @Override
    public final void onBackPressed() {
        // finish() is called explicitly after super.onBackPressed().
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tordevik_ghozaresh);
        whichMyket = new WhichMyket(Reports.this);
        getTime = new GetTime();
        helper = new DatabaseHelper(this, 1);
        // Runs on every creation of the screen, including each relaunch after onPause has finished
        // it.
        helper.incrementTrackerCounter("COL_REPORTCOUNT");

        calorieDbHelper=new CalorieDbHelper(this,1);

        calorieDbHelperDay=new CalorieDbHelper(this,0);
        persianCalendar=new PersianCalendar();


        trackerDbHelper = new TrackerDbHelper(this, 0);

        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, so both flags are set first.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.orange_400));

        LinearLayout ln_report_title = findViewById(R.id.ln_report_title);
        img_report_title_next = findViewById(R.id.img_report_title_next);
        img_report_title_befor = findViewById(R.id.img_report_title_befor);

        txt_report_title_dateUntil = findViewById(R.id.txt_report_title_dateUntil);
        txt_report_title_daySelected = findViewById(R.id.txt_report_title_daySelected);
        txt_report_title_dateFrom = findViewById(R.id.txt_report_title_dateFrom);


        txt_reportChart_energy = findViewById(R.id.txt_reportChart_energy);
        txt_reportChart_caloryBurn = findViewById(R.id.txt_reportChart_caloryBurn);
        txt_reportChart_barayand = findViewById(R.id.txt_reportChart_barayand);
        txt_reportChart_protein = findViewById(R.id.txt_reportChart_protein);
        txt_eachDay_fat = findViewById(R.id.txt_reportChart_charbi);
        carbohydrate = findViewById(R.id.txt_reportChart_carb);
        fibre = findViewById(R.id.txt_reportChart_fibr);
        salt = findViewById(R.id.txt_reportChart_namak);
        sugar = findViewById(R.id.txt_reportChart_shekar);
        water = findViewById(R.id.txt_reportChart_water);
        ghand = findViewById(R.id.txt_reportChart_ghand);
        bolandAsar = findViewById(R.id.txt_reportChart_bolandAsar);
        kotahAsar = findViewById(R.id.txt_reportChart_kotahAsar);
        ln_reports_type = findViewById(R.id.ln_reports_type);
        ln_reports_type_main = findViewById(R.id.ln_reports_type_main);
        ln_report_BurnEnergyLog = findViewById(R.id.ln_report_BurnEnergyLog);
        ln_report_getCaloryLog = findViewById(R.id.ln_report_getCaloryLog);
        pb_reports_type = findViewById(R.id.pb_reports_type);
        cv_reports_month = findViewById(R.id.cv_reports_month);
        cv_reports_week = findViewById(R.id.cv_reports_week);
        cv_reports_day = findViewById(R.id.cv_reports_day);
        sc_reports_main = findViewById(R.id.sc_reports_main);
        lineChartGetCalory_main = findViewById(R.id.lineChartGetCalory_main);
        lineChartBurnEnerfy_main = findViewById(R.id.lineChartBurnEnerfy_main);
        text_reports_burnLineText = findViewById(R.id.lineChartBurnEnerfy_text);
        text_reports_caloryLineText = findViewById(R.id.lineChartGetCalory_text);
        barChartGetCalory = findViewById(R.id.barChartGetCalory);
        barChartBurnEnerfy = findViewById(R.id.barChartBurnEnerfy);
        barChartBarayand = findViewById(R.id.barChartBarayand);
        barChartProtein = findViewById(R.id.barChartProtein);
        barChartCharbi = findViewById(R.id.barChartCharbi);
        barChartCarbo = findViewById(R.id.barChartCarbo);
        barChartFibr = findViewById(R.id.barChartFibr);
        barChartSalt = findViewById(R.id.barChartSalt);
        barChartSuger = findViewById(R.id.barChartSuger);
        barChartBloadSuger = findViewById(R.id.barChartBloadSuger);
        barChartBolandAsar = findViewById(R.id.barChartBolandAsar);
        barChartKoltahAsar = findViewById(R.id.barChartKoltahAsar);
        barChartWater = findViewById(R.id.barChartWater);
        caloryLineChart = findViewById(R.id.lineChartGetCalory);
        burnLineChart = findViewById(R.id.lineChartBurnEnerfy);
        barayandLineChart = findViewById(R.id.lineChartBarayand);
        proteinLineChart = findViewById(R.id.lineChartProtein);
        charbiLineChart = findViewById(R.id.lineChartCharbi);
        carboLineChart = findViewById(R.id.lineChartCarbo);
        fibrLineChart = findViewById(R.id.lineChartFibr);
        saltLineChart = findViewById(R.id.lineChartSalt);
        sugerLineChart = findViewById(R.id.lineChartSuger);
        bloadSugarLineChart = findViewById(R.id.lineChartBloadSuger);
        bolandAsarLineChart = findViewById(R.id.lineChartBolandAsar);
        koltahAsarLineChart = findViewById(R.id.lineChartKoltahAsar);
        waterLineChart = findViewById(R.id.lineChartWater);
        ln_reports_tordevik = findViewById(R.id.ln_report_tordevik);
        fb_reports_charts = findViewById(R.id.fb_reports_charts);
        fb_reports_data = findViewById(R.id.fb_reports_data);

        img_reports_lock = findViewById(R.id.img_report_lock);
        img_reports_lock1 = findViewById(R.id.img_report_lock1);
        img_reports_lock2 = findViewById(R.id.img_report_lock2);

        Glide.with(this).load(R.drawable.vector_report).into(fb_reports_charts);
        Glide.with(this).load(R.drawable.vector_calculate).into(fb_reports_data);


        rv_reports_GetCalory = findViewById(R.id.rv_reports_GetCalory);
        rv_reports_GetCalory.setLayoutManager(new LinearLayoutManager(this));

        rv_reports_BurnEnerfy = findViewById(R.id.rv_reports_BurnEnerfy);
        rv_reports_BurnEnerfy.setLayoutManager(new LinearLayoutManager(this));

        // Without a "where" extra, getStringExtra returns null and equals throws. The catch logs
        // it, isTordevikMode keeps false, and ln_reports_tordevik keeps the visibility given in the
        // layout.
        try {
            String extras=getIntent().getStringExtra("where");
            if (extras.equals("tordevik")){
                isTordevikMode=true;
                ln_reports_tordevik.setVisibility(View.VISIBLE);
            }else {
                isTordevikMode=false;
                ln_reports_tordevik.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Log.i("appdev", "getExtrasFromIntent: "+e.toString());
            e.printStackTrace();
        }

        sharedPreferences = getSharedPreferences("buyInfo", Context.MODE_PRIVATE);
         // A missing key reads as false, so the lock icons show until "lock" is stored as true.
         isUnlocked = sharedPreferences.getBoolean("lock", false);

        if (isUnlocked) {
            img_reports_lock.setVisibility(View.GONE);
            img_reports_lock1.setVisibility(View.GONE);
            img_reports_lock2.setVisibility(View.GONE);
        } else {
            img_reports_lock.setVisibility(View.VISIBLE);
            img_reports_lock1.setVisibility(View.VISIBLE);
            img_reports_lock2.setVisibility(View.VISIBLE);
        }
        // id of the first record marked as active
        dataList = helper.getUserRecords();
        // Takes the first record with active == 1. An empty list or no active record leaves
        // activeUserId at 0.
        if (dataList.size() > 0)
            for (int i = 0; i < dataList.size(); i++) {
                if (((UserProfile) dataList.get(i)).userSelected == 1) {
                    activeUserId = ((UserProfile) dataList.get(i)).id;
                    break;
                }
            }
        weekDays = returnWeekDays(persianCalendar.getCurrentShamsiWeekDay());

        // Start in the loading state: the type list and progress bar are visible, the main list is
        // hidden, and the scroll view ignores clicks.
        ln_reports_type.setVisibility(View.VISIBLE);
        sc_reports_main.setClickable(false);
        ln_reports_type.setVisibility(View.VISIBLE);
        ln_reports_type_main.setVisibility(View.GONE);
        pb_reports_type.setVisibility(View.VISIBLE);
        sc_reports_main.setClickable(false);
        // Posted to a Handler created on the main thread, so it runs after onCreate returns and
        // the first layout pass has been queued. It then swaps to the main list and makes the
        // scroll view clickable again.
        runnable = new Runnable() {
            @Override
            public void run() {
                ln_reports_type.setVisibility(View.GONE);
                ln_reports_type_main.setVisibility(View.VISIBLE);
                sc_reports_main.setClickable(true);
            }
        };
        handler.post(runnable);
        // The second argument differs for each control, so one listener class can tell them apart.
        // Keep these codes in step with ReportsClickListener.
        ln_reports_type.setOnClickListener(new ReportsClickListener(this, 1));
        cv_reports_month.setOnClickListener(new ReportsClickListener(this, 2));
        cv_reports_week.setOnClickListener(new ReportsClickListener(this, 3));
        cv_reports_day.setOnClickListener(new ReportsClickListener(this, 4));

        txt_report_title_daySelected.setOnClickListener(new ReportsFadeInClickListener(this));
        img_report_title_next.setOnClickListener(new ReportsClickListener(this, 5));
        img_report_title_befor.setOnClickListener(new ReportsClickListener(this, 6));

        fb_reports_charts.setOnClickListener(new ReportsClickListener(this, 7));
        fb_reports_data.setOnClickListener(new ReportsClickListener(this, 0));




        // This replaces the "buyInfo" reference. From here on, sharedPreferences points at the
        // "chartType" file.
        sharedPreferences = getSharedPreferences("chartType", Context.MODE_PRIVATE);

        String type = sharedPreferences.getString("type", "");
        String data = sharedPreferences.getString("data", "");

        // An empty string means nothing is stored yet. "mile" is saved so the next launch reads it
        // back instead of falling through to this branch again.
        if (type.equals("")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("type", "mile");
            editor.apply();
            chartType="mile";
        }else chartType=type;


        // Both branches end in setSummaryTexts with the mode now held in chartData, so the summary
        // texts always match the stored choice.
        if (data.equals("")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("data", "average");
            editor.apply();
            chartData="average";

            setSummaryTexts("average");
        }else {
            chartData=data;
            setSummaryTexts(data);
        }






        // Index 0 is burned energy and index 1 is calorie intake. Bar charts use
        // ReportsDataListener and line charts use ReportsStateListener.
        barChartBurnEnerfy.setOnChartValueSelectedListener(new ReportsDataListener(this,0));
        burnLineChart.setOnChartValueSelectedListener(new ReportsStateListener(this,0));

        barChartGetCalory.setOnChartValueSelectedListener(new ReportsDataListener(this,1));
        caloryLineChart.setOnChartValueSelectedListener(new ReportsStateListener(this,1));
    }





    @Override
    public final void onPause() {
        super.onPause();
        // Removing the pending runnable keeps it from touching the views after the screen has
        // paused.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // The activity does not survive leaving the foreground. Coming back recreates it and runs
        // onCreate again.
        finish();
    }
}
