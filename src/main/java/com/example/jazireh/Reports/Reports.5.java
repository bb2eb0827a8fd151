package com.example.jazireh.Reports;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Class.DateConverter;
import com.example.jazireh.Class.GetTime;
import com.example.jazireh.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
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
import app.reports.tasks.PageRunnable;
import util.Outline;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Report screen that shows each nutrition series either as bar charts or as line charts, with the
 * summary labels switched by the selected period. Updates are queued on handler so that only the
 * latest one runs.
 */
public class Reports extends AppCompatActivity {
    public GetTime getTimeZ;

    public TextView energyAbsorbedTotalText, caloryBurnText, barayandText, proteinText, charbiText, carbText, fiberTotalText, namakText, shekarText, textViewGo, dailyCholesterolAverageText, bolandAsarText, dailyFiberAverageText, burnLineText, caloryLineText, textViewO;
    public ImageView imageViewH, imageViewI, imageViewK, imageViewL;
    public LinearLayout caloryLineMainLayout, burnLineMainLayout;
    public CardView cardViewP, cardViewR;
    public LineChart caloryLineChart, burnLineChart, barayandLineChart, lineChartI, charbiLineChart, carboLineChart, fibrLineChart, lineChartM, lineChartN, lineChartR, bloodSugarLineChart, bolandAsarLineChart, koltahAsarLineChart;
    /**
     * Created while the activity is constructed, so it is bound to that thread's Looper, and every
     * posted task runs on it.
     */
    public final Handler handler = new Handler();
    public Runnable pendingRunnable;
    public BarChart barChartA, barChartB, barChartC, barChartD, barChartE, barChartS, barChartT, barChartU, barChartV, barChartW, barChartX, barChartY, barChartZ;

    public float barTotal = 0.0F;
    public float lineTotal = 0.0F;
    public float averageValue = 0.0F;
    public float thresholdValue = 0.0F;

    public LinearLayout containerLayout;
    public RecyclerView recyclerView;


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
            energyAbsorbedTotalText.setText("\u0645\u062c\u0645\u0648\u0639 \u0627\u0646\u0631\u0698\u06cc \u062c\u0630\u0628 \u0634\u062f\u0647");
            caloryBurnText.setText("\u0645\u062c\u0645\u0648\u0639 \u0627\u0646\u0631\u0698\u06cc \u0633\u0648\u0632\u0627\u0646\u062f\u0647 \u0634\u062f\u0647");
            barayandText.setText("\u0628\u0631\u0627\u06cc\u0646\u062f \u0627\u0646\u0631\u0698\u06cc");
            proteinText.setText("\u0645\u062c\u0645\u0648\u0639 \u067e\u0631\u0648\u062a\u0626\u06cc\u0646 \u062c\u0630\u0628 \u0634\u062f\u0647");
            charbiText.setText("\u0645\u062c\u0645\u0648\u0639 \u0686\u0631\u0628\u06cc \u062c\u0630\u0628 \u0634\u062f\u0647");
            carbText.setText("\u0645\u062c\u0645\u0648\u0639 \u06a9\u0631\u0628\u0648\u0647\u06cc\u062f\u0631\u0627\u062a \u062c\u0630\u0628 \u0634\u062f\u0647");
            fiberTotalText.setText("\u0645\u062c\u0645\u0648\u0639 \u0641\u06cc\u0628\u0631 \u062c\u0630\u0628 \u0634\u062f\u0647");
            namakText.setText("\u0645\u062c\u0645\u0648\u0639 \u0646\u0645\u06a9 \u062c\u0630\u0628 \u0634\u062f\u0647");
            shekarText.setText("\u0645\u062c\u0645\u0648\u0639 \u0634\u06a9\u0631 \u062c\u0630\u0628 \u0634\u062f\u0647");
            textViewGo.setText("\u0645\u062c\u0645\u0648\u0639 \u0622\u0628 \u0646\u0648\u0634\u06cc\u062f\u0647 \u0634\u062f\u0647");
            dailyCholesterolAverageText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0642\u0646\u062f \u062e\u0648\u0646");
            bolandAsarText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0627\u0646\u0633\u0648\u0644\u06cc\u0646 \u0628\u0644\u0646\u062f \u0627\u062b\u0631");
            dailyFiberAverageText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0627\u0646\u0633\u0648\u0644\u06cc\u0646 \u06a9\u0648\u062a\u0627\u0647 \u0627\u062b\u0631");
        } else {
            energyAbsorbedTotalText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0627\u0646\u0631\u0698\u06cc \u062c\u0630\u0628 \u0634\u062f\u0647");
            caloryBurnText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0627\u0646\u0631\u0698\u06cc \u0633\u0648\u0632\u0627\u0646\u062f\u0647 \u0634\u062f\u0647");
            barayandText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0628\u0631\u0627\u06cc\u0646\u062f \u0627\u0646\u0631\u0698\u06cc \u0647\u0627 ");
            proteinText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u067e\u0631\u0648\u062a\u0626\u06cc\u0646 \u062c\u0630\u0628 \u0634\u062f\u0647");
            charbiText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0686\u0631\u0628\u06cc \u062c\u0630\u0628 \u0634\u062f\u0647");
            carbText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u06a9\u0631\u0628\u0648\u0647\u06cc\u062f\u0631\u0627\u062a \u062c\u0630\u0628 \u0634\u062f\u0647");
            fiberTotalText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0641\u06cc\u0628\u0631 \u062c\u0630\u0628 \u0634\u062f\u0647");
            namakText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0646\u0645\u06a9 \u062c\u0630\u0628 \u0634\u062f\u0647");
            shekarText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0634\u06a9\u0631 \u062c\u0630\u0628 \u0634\u062f\u0647");
            textViewGo.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0644\u06cc\u0648\u0627\u0646 \u0622\u0628");
            dailyCholesterolAverageText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0642\u0646\u062f \u062c\u0630\u0628 \u0634\u062f\u0647");
            bolandAsarText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0627\u0646\u0633\u0648\u0644\u06cc\u0646 \u0628\u0644\u0646\u062f \u0627\u062b\u0631");
            dailyFiberAverageText.setText("\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0631\u0648\u0632\u0627\u0646\u0647 \u0627\u0646\u0633\u0648\u0644\u06cc\u0646 \u06a9\u0648\u062a\u0627\u0647 \u0627\u062b\u0631");
        }
    }


    /**
     * Only "bar" and "line" change anything. Any other value leaves every chart as it was. Each
     * mode shows one whole family of thirteen charts and hides the other thirteen.
     */
    public final void setChartVisibility(String visibility) {
        if (visibility.equals("bar")) {
            barChartS.setVisibility(View.VISIBLE);
            barChartT.setVisibility(View.VISIBLE);
            barChartU.setVisibility(View.VISIBLE);
            barChartV.setVisibility(View.VISIBLE);
            barChartW.setVisibility(View.VISIBLE);
            barChartX.setVisibility(View.VISIBLE);
            barChartY.setVisibility(View.VISIBLE);
            barChartZ.setVisibility(View.VISIBLE);
            barChartA.setVisibility(View.VISIBLE);
            barChartE.setVisibility(View.VISIBLE);
            barChartB.setVisibility(View.VISIBLE);
            barChartC.setVisibility(View.VISIBLE);
            barChartD.setVisibility(View.VISIBLE);
            caloryLineChart.setVisibility(View.GONE);
            burnLineChart.setVisibility(View.GONE);
            barayandLineChart.setVisibility(View.GONE);
            lineChartI.setVisibility(View.GONE);
            charbiLineChart.setVisibility(View.GONE);
            carboLineChart.setVisibility(View.GONE);
            fibrLineChart.setVisibility(View.GONE);
            lineChartM.setVisibility(View.GONE);
            lineChartN.setVisibility(View.GONE);
            lineChartR.setVisibility(View.GONE);
            bloodSugarLineChart.setVisibility(View.GONE);
            bolandAsarLineChart.setVisibility(View.GONE);
            koltahAsarLineChart.setVisibility(View.GONE);

        } else if (visibility.equals("line")) {
            barChartS.setVisibility(View.GONE);
            barChartT.setVisibility(View.GONE);
            barChartU.setVisibility(View.GONE);
            barChartV.setVisibility(View.GONE);
            barChartW.setVisibility(View.GONE);
            barChartX.setVisibility(View.GONE);
            barChartY.setVisibility(View.GONE);
            barChartZ.setVisibility(View.GONE);
            barChartA.setVisibility(View.GONE);
            barChartE.setVisibility(View.GONE);
            barChartB.setVisibility(View.GONE);
            barChartC.setVisibility(View.GONE);
            barChartD.setVisibility(View.GONE);
            caloryLineChart.setVisibility(View.VISIBLE);
            burnLineChart.setVisibility(View.VISIBLE);
            barayandLineChart.setVisibility(View.VISIBLE);
            lineChartI.setVisibility(View.VISIBLE);
            charbiLineChart.setVisibility(View.VISIBLE);
            carboLineChart.setVisibility(View.VISIBLE);
            fibrLineChart.setVisibility(View.VISIBLE);
            lineChartM.setVisibility(View.VISIBLE);
            lineChartN.setVisibility(View.VISIBLE);
            lineChartR.setVisibility(View.VISIBLE);
            bloodSugarLineChart.setVisibility(View.VISIBLE);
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
            xAxis.e();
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

            lineChart.b();
            lineChart.a();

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
            lineDataSet.B = true;
            lineDataSet.C = 4;
            lineDataSet.l(4f);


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

            lineChart.b();
            lineChart.a();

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
            lineDataSet.C = 4;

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
            xAxis.e();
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

            barChart.b();
            barChart.a();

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
            xAxis.e();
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

            barChart.b();
            barChart.a();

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
            activity.caloryLineMainLayout.setVisibility(View.GONE);
            activity.burnLineMainLayout.setVisibility(View.GONE);
            activity.burnLineText.setVisibility(View.VISIBLE);
            activity.caloryLineText.setVisibility(View.VISIBLE);
        } else {
            activity.caloryLineMainLayout.setVisibility(View.GONE);
            activity.burnLineMainLayout.setVisibility(View.GONE);
            activity.burnLineText.setVisibility(View.GONE);
            activity.caloryLineText.setVisibility(View.GONE);
        }
    }


    public static ArrayList loadReportOf(Reports reports, String s) {
        return reports.loadReport(s);
    }

    public static ArrayList getPageItemsOf(Reports reports, int i, List list) {
        return getPageItems(i, list);
    }

    public static void showPageOf(Reports reports, int i) {
        reports.showPage(i);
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
        reports.refreshReports();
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
}
