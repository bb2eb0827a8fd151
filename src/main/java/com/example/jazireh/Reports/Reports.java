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

import app.tordevik.handlers.h_2;
import com.example.jazireh.Class.GetTime;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.WhichMyket;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.listeners.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.database.a_2;
import app.database.b_2;

/**
 * This class holds the state of the reports screen: loaders, date and mode settings, chart and
 * text views, and the running metric values. Every field is public, so any class can read or
 * change this state directly.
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
    public h_2 dataHelper;
    public a_2 sourceHelper;
    public b_2 mainLoader;
    public b_2 dayLoader;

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
    public ScrollView mainScroll;
    public FloatingActionButton chartsFab;
    public FloatingActionButton menuFab;

    public RecyclerView recyclerView;
    public RecyclerView caloryRecycler;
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
    public TextView dateFromText;
    public TextView dateUntilText;
    public ArrayList sugarList = new ArrayList<>();
    /**
     * Each line chart has a matching bar chart and TextView further down, one set per metric.
     * Adding a metric means adding all three fields, and each stays null until assigned.
     */
    public LineChart bloodSugarLineChart;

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
    public BarChart caloryBarChart;
    public BarChart burnBarChart;
    public BarChart energyBarChart;
    public BarChart distanceBarChart;
    public BarChart minutesBarChart;
    public BarChart proteinBarChart;
    public BarChart carboBarChart;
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
    public TextView proteinText;
    public TextView carboText;
    public TextView fatText;
    public TextView waterText;
    public TextView weightText;
    public TextView stepsText;
    public TextView insulinText;

    /**
     * chartUnit, dataMode and periodMode start as these literal strings and are public and
     * reassignable. Compare them with equals(), not ==, because a value assigned later need not be
     * the same interned instance.
     */
    public String chartUnit = "mile";
    public String dataMode = "average";
    /**
     * averaged starts as false independently of dataMode. The two fields are separate, and nothing
     * here keeps them in step.
     */
    public boolean averaged = false;
    public String periodMode = "mahane";
    public int dayOffset = 0;
    /**
     * prefs is null until assigned. Read or write preferences only after it is set.
     */
    public SharedPreferences prefs;
    public LinearLayout caloryLineMainLayout;
    public LinearLayout burnLineMainLayout;
    public LinearLayout tordevikLayout;
    public LinearLayout containerLayout;
    public CardView summaryCard;
    public CardView chartCard;
    public CardView listCard;
    public LinearLayout burnEnergyLogLayout;
    public LinearLayout summaryLayout;
    public LinearLayout detailsLayout;
    public TextView energyAbsorbedTotalText;
    public TextView burnLineText;
    public TextView daySelectedText;
    public ProgressBar progressBar;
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
    public float metricLowerD1 = 0f;
    public float lastEnergy = 0f;
    public float metricLowerF1 = 0f;
    public float metricLowerG1 = 0f;
    public float metricLowerH1 = 0f;
    public float metricLowerI1 = 0f;
    public float metricLowerJ1 = 0f;
    public float metricLowerK1 = 0f;
    /**
     * lastAverage and averageValue are separate fields, both starting at 0f. Writing one does not
     * update the other.
     */
    public float lastAverage = 0f;
    public float metricLowerM1 = 0f;
    public float metricLowerN1 = 0f;
    public float metricLowerO1 = 0f;
    public float metricLowerP1 = 0f;
    public float metricLowerQ1 = 0f;
    public float metricLowerR1 = 0f;
    public float metricLowerS1 = 0f;
    public float metricLowerT1 = 0f;
    public float metricLowerU1 = 0f;
    public float metricLowerV1 = 0f;
    public float metricLowerW1 = 0f;
    public float metricLowerX1 = 0f;
    public float metricLowerY1 = 0f;
    public float metricLowerZ1 = 0f;
    public float metricA1 = 0f;
    public float metricB1 = 0f;
    public float metricC1 = 0f;
    public float metricD1 = 0f;
    public float metricE1 = 0f;
    public float metricF1 = 0f;
    public float metricG1 = 0f;
    public float metricH1 = 0f;
    public float metricI1 = 0f;
    public float metricJ1 = 0f;
    public float metricK1 = 0f;
    public float metricL1 = 0f;
    public float metricM1 = 0f;
    public float metricN1 = 0f;
    public float metricO1 = 0f;
    public float metricP1 = 0f;
    public float metricQ1 = 0f;
    public float metricR1 = 0f;
    public float metricS1 = 0f;
    public float metricT1 = 0f;
    public float metricU1 = 0f;
    public float metricV1 = 0f;
    public float metricW1 = 0f;
    public float metricX1 = 0f;
    public float metricY1 = 0f;
    public float metricZ1 = 0f;
    public float metricLowerA2 = 0f;
    /**
     * distance and minutes are plain floats among the metric fields, starting at 0f. Float keeps
     * only about seven significant digits, so large running totals lose small increments.
     */
    public float distance = 0f;
    public float metricLowerC2 = 0f;
    public float metricLowerD2 = 0f;
    public float metricLowerE2 = 0f;
    public float metricLowerF2 = 0f;
    public float metricLowerG2 = 0f;
    public float metricLowerH2 = 0f;
    public float metricLowerI2 = 0f;
    public float metricLowerJ2 = 0f;
    public float metricLowerK2 = 0f;
    public float minutes = 0f;
    public float metricLowerM2 = 0f;
    public float metricLowerN2 = 0f;
    public float metricLowerO2 = 0f;
    public float metricLowerP2 = 0f;
    public float metricLowerQ2 = 0f;
    public float metricLowerR2 = 0f;
    public float metricLowerS2 = 0f;
    public float metricLowerT2 = 0f;
    public float metricLowerU2 = 0f;
    public float metricLowerV2 = 0f;
    public float metricLowerW2 = 0f;
    public float metricLowerX2 = 0f;
    public float metricLowerY2 = 0f;
    public float metricLowerZ2 = 0f;
    public float metricA2 = 0f;
    public float metricB2 = 0f;
    public float metricC2 = 0f;
    public float metricD2 = 0f;
    public float metricE2 = 0f;
    public float metricF2 = 0f;
    public float metricG2 = 0f;
    public float metricH2 = 0f;
    public float metricI2 = 0f;
    public float metricJ2 = 0f;
    public float metricK2 = 0f;
    public float metricL2 = 0f;
    public float metricM2 = 0f;
    public float metricN2 = 0f;
    public float metricO2 = 0f;
    public float metricP2 = 0f;
    public float metricQ2 = 0f;
    public float metricR2 = 0f;
    public float metricS2 = 0f;
    public float metricT2 = 0f;
    public float metricU2 = 0f;
    public float metricV2 = 0f;
    public float metricW2 = 0f;
    public float metricX2 = 0f;
    public float metricY2 = 0f;
    public float metricZ2 = 0f;
    public float metricLowerA3 = 0f;
    public float metricLowerB3 = 0f;
    public float metricLowerC3 = 0f;
    public float metricLowerD3 = 0f;
    public float metricLowerE3 = 0f;
    public float metricLowerF3 = 0f;
    public float metricLowerG3 = 0f;
    public float metricLowerH3 = 0f;
    public float metricLowerI3 = 0f;
    public float metricLowerJ3 = 0f;
    public float metricLowerK3 = 0f;
    public float metricLowerL3 = 0f;
    public float metricLowerM3 = 0f;
    public float metricLowerN3 = 0f;
    public float metricLowerO3 = 0f;
    public float metricLowerP3 = 0f;
    public float metricLowerQ3 = 0f;
    public float metricLowerR3 = 0f;
    public float metricLowerS3 = 0f;
    public float metricLowerT3 = 0f;
    public float metricLowerU3 = 0f;
    public float metricLowerV3 = 0f;
    public float metricLowerW3 = 0f;
    public float metricLowerX3 = 0f;
    public float metricLowerY3 = 0f;
    public float metricLowerZ3 = 0f;
    public float metricA3 = 0f;
    public float metricB3 = 0f;
    public float metricC3 = 0f;
    public float metricD3 = 0f;
    public float metricE3 = 0f;
    public float metricF3 = 0f;
    public float metricG3 = 0f;
    public float metricH3 = 0f;
    public float metricI3 = 0f;
    public float metricJ3 = 0f;
    public float metricK3 = 0f;
    public float metricL3 = 0f;
    public float metricM3 = 0f;
    public float metricN3 = 0f;
    public float metricO3 = 0f;
    public float metricP3 = 0f;
    public float metricQ3 = 0f;
    public float metricR3 = 0f;
    public float metricS3 = 0f;
    public float metricT3 = 0f;
    public float metricU3 = 0f;
    public float metricV3 = 0f;
    public float metricW3 = 0f;
    public float metricX3 = 0f;
    public float metricY3 = 0f;
    public float metricZ3 = 0f;
    public float metricLowerA4 = 0f;
    public float metricLowerB4 = 0f;
    public float metricLowerC4 = 0f;
    public float metricLowerD43 = 0f;
    public float metricLowerE4 = 0f;
    public float metricLowerF4 = 0f;
    public float metricLowerG4 = 0f;
    public float metricLowerH4 = 0f;
    public float metricLowerI4 = 0f;
    public float metricLowerJ4 = 0f;
    public float metricLowerK4 = 0f;
    public float metricLowerL4 = 0f;
    public float metricLowerM4 = 0f;
    public float metricLowerN4 = 0f;
    public float lastOffset = 0f;
    public float metricLowerP4 = 0f;
    public float metricLowerQ4 = 0f;
    /**
     * barTotal and lineTotal are independent accumulators that start at 0f. Each must be reset on
     * its own before it is reused.
     */
    public float barTotal = 0f;
    public float metricLowerS4 = 0f;
    public float metricLowerT4 = 0f;
    public float metricLowerU4 = 0f;
    public float metricLowerV4 = 0f;
    public float metricLowerW4 = 0f;
    public float metricLowerX4 = 0f;
    public float metricLowerY4 = 0f;
    public float metricLowerZ4 = 0f;
    public float metricA4 = 0f;
    public float metricB4 = 0f;
    public float metricC4 = 0f;
    public float metricD4 = 0f;
    public float metricE4 = 0f;
    public float metricF4 = 0f;
    public float metricG4 = 0f;
    public float metricH4 = 0f;
    public float metricI4 = 0f;
    public float metricJ4 = 0f;
    public float metricK4 = 0f;
    public float metricL4 = 0f;
    public float metricM4 = 0f;
    public float metricN4 = 0f;
    public float metricO4 = 0f;
    public float metricP4 = 0f;
    public float metricQ4 = 0f;
    public float metricR4 = 0f;
    public float metricS4 = 0f;
    public float metricT4 = 0f;
    public float metricU4 = 0f;
    public float metricV4 = 0f;
    public float metricW4 = 0f;
    public float metricX4 = 0f;
    public float metricY4 = 0f;
    public float metricZ4 = 0f;
    public float metricLowerA5 = 0f;
    public float metricLowerB5 = 0f;
    public float metricLowerC5 = 0f;
    public float metricLowerD5 = 0f;
    public float metricLowerE5 = 0f;
    public float metricLowerF5 = 0f;
    public float metricLowerG5 = 0f;
    public float metricLowerH5 = 0f;
    public float metricLowerI5 = 0f;
    public float metricLowerJ5 = 0f;
    public float metricLowerK5 = 0f;
    public float metricLowerL5 = 0f;
    public float metricLowerM5 = 0f;
    public float metricLowerN5 = 0f;
    public float metricLowerO5 = 0f;
    public float metricLowerP5 = 0f;
    public float metricLowerQ5 = 0f;
    public float metricLowerR5 = 0f;
    public float metricLowerS5 = 0f;
    public float metricLowerT5 = 0f;
    public float metricLowerU5 = 0f;
    public float metricLowerV5 = 0f;
    public float metricLowerW5 = 0f;
    public float metricLowerX5 = 0f;
    public float metricLowerY5 = 0f;
    public float metricLowerZ5 = 0f;
    public float metricA5 = 0f;
    public float metricB5 = 0f;
    public float metricC5 = 0f;
    public float metricD5 = 0f;
    public float lineTotal = 0f;
    public float metricF5 = 0f;
    public float averageValue = 0f;
    public float metricH5 = 0f;
    public float metricI5 = 0f;
    public float metricJ5 = 0f;
    public float metricK5 = 0f;
    public float metricL5 = 0f;
    public float metricM5 = 0f;
    public float metricN5 = 0f;
    public float metricO5 = 0f;
    public float metricP5 = 0f;
    public float metricQ5 = 0f;
    public float metricR5 = 0f;
    public float metricS5 = 0f;
    public float metricT5 = 0f;
    public float metricU5 = 0f;
    public float metricV5 = 0f;
    public float metricW5 = 0f;
    public float metricX5 = 0f;
    public float metricY5 = 0f;
    public float metricZ5 = 0f;
    public float metricLowerA6 = 0f;
    public float metricLowerB6 = 0f;
    public float metricLowerC6 = 0f;
    public float metricLowerD6 = 0f;
    public float metricLowerE6 = 0f;
    public float metricLowerF6 = 0f;
    public float metricLowerG6 = 0f;
    public float metricLowerH6 = 0f;
    public float metricLowerI6 = 0f;
    public float metricLowerJ6 = 0f;
    public float metricLowerK6 = 0f;
    public float metricLowerL6 = 0f;
    public float metricLowerM6 = 0f;
    public float metricLowerN6 = 0f;
    public float metricLowerO6 = 0f;
    public float metricLowerP6 = 0f;
    public float metricLowerQ6 = 0f;
    public float metricLowerR6 = 0f;
    public float metricLowerS6 = 0f;
    public float metricLowerT6 = 0f;
    public float metricLowerU6 = 0f;
    public float metricLowerV6 = 0f;
    public float metricLowerW6 = 0f;
    public float metricLowerX6 = 0f;
    public float metricLowerY6 = 0f;
    public float metricLowerZ6 = 0f;
    public float metricA6 = 0f;
    public float metricB6 = 0f;
    public float metricC6 = 0f;
    public float metricD6 = 0f;
    public float metricE6 = 0f;
    public float metricF6 = 0f;
    public float metricG6 = 0f;
    public float metricH6 = 0f;
    public float metricI6 = 0f;
    public float metricJ6 = 0f;
    public float metricK6 = 0f;
    public float metricL6 = 0f;
    public float metricM6 = 0f;
    public float metricN6 = 0f;
    public float metricO6 = 0f;
    public float metricP6 = 0f;
    public float metricQ6 = 0f;
    public float metricR6 = 0f;
    public float metricS6 = 0f;
    public float metricT6 = 0f;
    public float metricU6 = 0f;
    public float metricV6 = 0f;
    public float metricW6 = 0f;
    public float metricX6 = 0f;
    public float metricY6 = 0f;
    public float metricZ6 = 0f;
    public float metricLowerA7 = 0f;
    public float metricLowerB7 = 0f;
    public float metricLowerC7 = 0f;
    public float metricLowerD7 = 0f;
    public float metricLowerE7 = 0f;
    public float metricLowerF7 = 0f;
    public float metricLowerG7 = 0f;
    public float metricLowerH7 = 0f;
    public float metricLowerI7 = 0f;
    public float metricLowerJ7 = 0f;
    public float metricLowerK7 = 0f;
    public float metricLowerL7 = 0f;
    public float metricLowerM7 = 0f;
    public float metricLowerN7 = 0f;
    public float metricLowerO7 = 0f;
    public float metricLowerP7 = 0f;
    public float metricLowerQ7 = 0f;
    public float metricLowerR7 = 0f;
    public float metricLowerS7 = 0f;
    public float metricLowerT7 = 0f;
    public float metricLowerU7 = 0f;
    public float metricLowerV7 = 0f;
    public float metricLowerW7 = 0f;
    public float metricLowerX7 = 0f;
    public float metricLowerY7 = 0f;
    public float metricLowerZ7 = 0f;
    public float metricA7 = 0f;
    public float metricB7 = 0f;
    public float metricC7 = 0f;
    public float metricD7 = 0f;
    public float metricE7 = 0f;
    public float metricF7 = 0f;
    public float metricG7 = 0f;
    public float metricH7 = 0f;
    public float metricI7 = 0f;
    public float metricJ7 = 0f;
    public float metricK7 = 0f;
    public float metricL7 = 0f;
    public float metricM7 = 0f;
    public float metricN7 = 0f;
    public float metricO7 = 0f;
    public float metricP7 = 0f;
    public float metricQ7 = 0f;
    public float metricR7 = 0f;
    public float metricS7 = 0f;
    public float metricT7 = 0f;
    public float metricU7 = 0f;
    public float metricV7 = 0f;
    public float metricW7 = 0f;
    public float metricX7 = 0f;
    public float metricY7 = 0f;
    public float metricZ7 = 0f;
    public float metricLowerA8 = 0f;
    public float metricLowerB8 = 0f;
    public float metricLowerC8 = 0f;
    public float metricLowerD8 = 0f;
    public float metricLowerE8 = 0f;
    public float metricLowerF8 = 0f;
    public float metricLowerG8 = 0f;
    public float metricLowerH8 = 0f;
    public float metricLowerI8 = 0f;
    public float metricLowerJ8 = 0f;
    public float metricLowerK8 = 0f;
    public float metricLowerL8 = 0f;
    public float metricLowerM8 = 0f;
    public float metricLowerN8 = 0f;
    public float metricLowerO8 = 0f;
    public float metricLowerP8 = 0f;
    public float metricLowerQ8 = 0f;
    public float metricLowerR8 = 0f;
    public float metricLowerS8 = 0f;
    public float metricLowerT8 = 0f;
    public float metricLowerU8 = 0f;
    public float metricLowerV8 = 0f;
    public float metricLowerW8 = 0f;
    public float metricLowerX8 = 0f;
    public float metricLowerY8 = 0f;
    public float metricLowerZ8 = 0f;
    public float metricA8 = 0f;
    public float metricB8 = 0f;
    public float metricC8 = 0f;
    public float metricD8 = 0f;
    public float metricE8 = 0f;
    public float metricF8 = 0f;
    public float metricG8 = 0f;
    public float metricH8 = 0f;
    public float metricI8 = 0f;
    public float metricJ8 = 0f;
    public float metricK8 = 0f;
    public float metricL8 = 0f;
    public float metricM8 = 0f;
    public float metricN8 = 0f;
    public float metricO8 = 0f;
    public float metricP8 = 0f;
    public float metricQ8 = 0f;
    public float metricR8 = 0f;
    public float metricS8 = 0f;
    public float metricT8 = 0f;
    public float metricU8 = 0f;
    public float metricV8 = 0f;
    public float metricW8 = 0f;
    public float metricX8 = 0f;
    public float metricY8 = 0f;
    public float metricZ8 = 0f;
    public float metricLowerA9 = 0f;
    public float metricLowerB9 = 0f;
    public float metricLowerC9 = 0f;
    public float metricLowerD9 = 0f;
    public float metricLowerE9 = 0f;
    public float metricLowerF9 = 0f;
    public float metricLowerG9 = 0f;
    public float metricLowerH9 = 0f;
    public float metricLowerI9 = 0f;
    public float metricLowerJ9 = 0f;
    public float metricLowerK9 = 0f;
    public float metricLowerL9 = 0f;
    public float metricLowerM9 = 0f;
    public float metricLowerN9 = 0f;
    public float metricLowerO9 = 0f;
    public float metricLowerP9 = 0f;
    public float metricLowerQ9 = 0f;
    public float metricLowerR9 = 0f;
    public float metricLowerS9 = 0f;
    public float metricLowerT9 = 0f;
    public float metricLowerU9 = 0f;
    public float metricLowerV9 = 0f;
    public float metricLowerW9 = 0f;
    public float metricLowerX9 = 0f;
    public float metricLowerY9 = 0f;
    public float metricLowerZ9 = 0f;
    public float metricA9 = 0f;
    public float metricB9 = 0f;
    public float metricC9 = 0f;
    public float metricD9 = 0f;
    public float metricE9 = 0f;
    public float metricF9 = 0f;
    public float metricG9 = 0f;
    public float metricH9 = 0f;
    public float metricI9 = 0f;
    public float metricJ9 = 0f;
    public float metricK9 = 0f;
    public float metricL9 = 0f;
    public float metricM9 = 0f;
    public float metricN9 = 0f;
    public float metricO9 = 0f;
    public float metricP9 = 0f;
    public float metricQ9 = 0f;
    public float metricR9 = 0f;
    public float metricS9 = 0f;
    public float metricT9 = 0f;
    public float metricU9 = 0f;
    public float metricV9 = 0f;
    public float metricW9 = 0f;
    public float metricX9 = 0f;
    public float metricY9 = 0f;
    public float metricZ9 = 0f;
    public float metricLowerAa = 0f;
    public float metricLowerBa = 0f;
    public float metricLowerCa = 0f;
    public float metricLowerDa = 0f;
    public float metricLowerEa = 0f;
    public float metricLowerFa = 0f;
    public float metricLowerGa = 0f;
    public float metricLowerHa = 0f;
    public float metricLowerIa = 0f;
    public float metricLowerJa = 0f;
    public float metricLowerKa = 0f;
    public float metricLowerLa = 0f;
    public float metricLowerMa = 0f;
    public float metricLowerNa = 0f;
    public float metricLowerOa = 0f;
    public float metricLowerPa = 0f;
    public float metricLowerQa = 0f;
    public float metricLowerRa = 0f;
    public float metricLowerSa = 0f;
    public float metricLowerTa = 0f;
    public float metricLowerUa = 0f;
    public float metricLowerVa = 0f;
    public float metricLowerWa = 0f;
    public float metricLowerXa = 0f;
    public float metricLowerYa = 0f;
    public float metricLowerZa = 0f;
    public float metricAa = 0f;
    public float metricBa = 0f;
    public float metricCa = 0f;
    public float metricDa = 0f;
    public float metricEa = 0f;
    public float metricFa = 0f;
}
