/*
 * Runnable that finishes a report refresh by drawing up to thirteen data series on the Reports
 * charts. Mode 0 takes its labels from reports.sectionLines and draws in the "haftegi" style. Any
 * other mode reaches Reports through a PageRunnable, takes labels from reports.dateList, and draws
 * in the "mahane" style. In both paths the values series is negated and every series is reversed
 * along with the labels. Each series is then drawn as a bar chart when chartType is "mile", or as
 * a line chart otherwise. Finally the progress bar and type panel are hidden, isLoading is cleared
 * and sc_reports_main becomes clickable again.
 */
package app.reports.tasks;

import com.example.jazireh.Reports.Reports;
import model.ChartEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportsRefreshTask implements Runnable {
    public final int mode;
    /**
     * Holds a Reports for mode 0 and a PageRunnable for other modes. run casts to the type its
     * branch expects, so a mismatched pair throws ClassCastException.
     */
    public final Object target;
    /**
     * The lists are held by reference and changed in place by run, so the caller's lists end up
     * negated and reversed. Running the same task twice would undo both changes.
     */
    public final List values;
    public final List dates;
    public final List highs;
    public final List lows;
    public final List opens;
    public final List closes;
    public final List volumes;
    public final List averages;
    public final List minimums;
    public final List maximums;
    /**
     * extraA to extraC feed the three extra charts (BolandAsar, BloadSuger, KoltahAsar), which are
     * drawn only when isTordevikMode is true.
     */
    public final List extraA;
    public final List extraB;
    public final List extraC;

    /**
     * The lists must be passed in field order, because run binds each one to a fixed chart. For
     * example, highs always goes to the Barayand chart and maximums to the Water chart.
     */
    public ReportsRefreshTask(Object target, ArrayList values, ArrayList dates, ArrayList highs, ArrayList lows, ArrayList opens, ArrayList closes, ArrayList volumes, ArrayList averages, ArrayList minimums, ArrayList maximums, ArrayList extraA, ArrayList extraB, ArrayList extraC, int mode) {
        this.mode = mode;
        this.target = target;
        this.values = values;
        this.dates = dates;
        this.highs = highs;
        this.lows = lows;
        this.opens = opens;
        this.closes = closes;
        this.volumes = volumes;
        this.averages = averages;
        this.minimums = minimums;
        this.maximums = maximums;
        this.extraA = extraA;
        this.extraB = extraB;
        this.extraC = extraC;
    }

    @Override
    public final void run() {
        List labels;
        int mode = this.mode;
        List extraC = this.extraC;
        List extraB = this.extraB;
        List extraA = this.extraA;
        List maximums = this.maximums;
        List minimums = this.minimums;
        List averages = this.averages;
        List volumes = this.volumes;
        List closes = this.closes;
        List opens = this.opens;
        List lows = this.lows;
        List highs = this.highs;
        List dates = this.dates;
        List values = this.values;
        Object target = this.target;
        switch (mode) {
            case 0: {
                labels = new ArrayList();
                Reports reports = (Reports) target;
                // Indices 0 to 5 are read, so at least six dates are needed. Index 5 fills the
                // "from" text and index 0 the "until" text, so sectionLines runs newest first. With
                // five or fewer dates the labels stay empty and the date texts keep their old
                // values.
                if (reports.sectionLines.size() > 5) {
                    reports.txt_report_title_dateFrom.setText((CharSequence) reports.sectionLines.get(5));
                    reports.txt_report_title_dateUntil.setText((CharSequence) reports.sectionLines.get(0));
                    // Only indices 1 to 4 become labels, so the week path gets four labels. For
                    // sectionLines [a,b,c,d,e,f], dateFrom shows f, dateUntil shows a, labels
                    // become [b,c,d,e], and after reversal they become [e,d,c,b].
                    for (int i = 1; i < 5; ++i) {
                        labels.add((String) reports.sectionLines.get(i));
                    }
                }
                // Negate the values series before plotting
                for (int i = 0; i < values.size(); ++i) {
                    ((ChartEntry) values.get(i)).value = ((ChartEntry) values.get(i)).value * -1;
                }
                // The labels and every series are reversed together, so label i stays paired with
                // point i after both change order.
                Collections.reverse(labels);
                Collections.reverse(dates);
                Collections.reverse(values);
                Collections.reverse(highs);
                Collections.reverse(lows);
                Collections.reverse(opens);
                Collections.reverse(closes);
                Collections.reverse(volumes);
                Collections.reverse(averages);
                Collections.reverse(minimums);
                Collections.reverse(maximums);
                // The extra series are reversed only under the same flag that draws them, so they
                // are left as passed when isTordevikMode is false.
                if (reports.isTordevikMode) {
                    Collections.reverse(extraA);
                    Collections.reverse(extraB);
                    Collections.reverse(extraC);
                }
                // "mile" selects bar charts, otherwise line charts are drawn
                if (reports.chartType.equals("mile")) {
                    // Every chart gets the same labels list. The last argument picks the drawing
                    // style, "haftegi" in this branch.
                    Reports.drawBarChart(reports, dates, labels, reports.barChartGetCalory, "haftegi");
                    Reports.drawBarChart(reports, values, labels, reports.barChartBurnEnerfy, "haftegi");
                    Reports.drawBarChart(reports, highs, labels, reports.barChartBarayand, "haftegi");
                    Reports.drawBarChart(reports, lows, labels, reports.barChartProtein, "haftegi");
                    Reports.drawBarChart(reports, opens, labels, reports.barChartCharbi, "haftegi");
                    Reports.drawBarChart(reports, closes, labels, reports.barChartCarbo, "haftegi");
                    Reports.drawBarChart(reports, volumes, labels, reports.barChartFibr, "haftegi");
                    Reports.drawBarChart(reports, averages, labels, reports.barChartSalt, "haftegi");
                    Reports.drawBarChart(reports, minimums, labels, reports.barChartSuger, "haftegi");
                    Reports.drawBarChart(reports, maximums, labels, reports.barChartWater, "haftegi");
                    if (reports.isTordevikMode) {
                        Reports.drawBarChart(reports, extraA, labels, reports.barChartBolandAsar, "haftegi");
                        Reports.drawBarChart(reports, extraB, labels, reports.barChartBloadSuger, "haftegi");
                        Reports.drawBarChart(reports, extraC, labels, reports.barChartKoltahAsar, "haftegi");
                    }
                    // The screen is restored only after all charts are drawn. The main type layout
                    // is shown (0 is View.VISIBLE), the progress bar and type panel are hidden (8
                    // is View.GONE), isLoading is cleared, and updateEmptyState runs with
                    // "haftegi".
                    reports.ln_reports_type_main.setVisibility(0);
                    reports.pb_reports_type.setVisibility(8);
                    reports.ln_reports_type.setVisibility(8);
                    reports.isLoading = false;
                    Reports.updateEmptyState(reports, "haftegi");
                    reports.sc_reports_main.setClickable(true);
                    // break skips the line-chart block, so each run draws only one chart style.
                    break;
                }
                // This line-chart path runs for any chartType other than "mile", including
                // "khati".
                Reports.drawLineChart(reports, dates, labels, reports.caloryLineChart, "haftegi");
                Reports.drawLineChart(reports, values, labels, reports.burnLineChart, "haftegi");
                Reports.drawLineChart(reports, highs, labels, reports.barayandLineChart, "haftegi");
                Reports.drawLineChart(reports, lows, labels, reports.proteinLineChart, "haftegi");
                Reports.drawLineChart(reports, opens, labels, reports.charbiLineChart, "haftegi");
                Reports.drawLineChart(reports, closes, labels, reports.carboLineChart, "haftegi");
                Reports.drawLineChart(reports, volumes, labels, reports.fibrLineChart, "haftegi");
                Reports.drawLineChart(reports, averages, labels, reports.saltLineChart, "haftegi");
                Reports.drawLineChart(reports, minimums, labels, reports.sugerLineChart, "haftegi");
                Reports.drawLineChart(reports, maximums, labels, reports.waterLineChart, "haftegi");
                if (reports.isTordevikMode) {
                    Reports.drawLineChart(reports, extraA, labels, reports.bolandAsarLineChart, "haftegi");
                    Reports.drawLineChart(reports, extraB, labels, reports.bloadSugarLineChart, "haftegi");
                    Reports.drawLineChart(reports, extraC, labels, reports.koltahAsarLineChart, "haftegi");
                }
                reports.ln_reports_type_main.setVisibility(0);
                reports.pb_reports_type.setVisibility(8);
                reports.ln_reports_type.setVisibility(8);
                reports.isLoading = false;
                Reports.updateEmptyState(reports, "haftegi");
                reports.sc_reports_main.setClickable(true);
                break;
            }
            default: {
                labels = new ArrayList();
                // In this mode target is a PageRunnable, and the Reports screen is reached through
                // its reports field.
                PageRunnable pageRunnable = (PageRunnable) target;
                // dateList needs more than five entries. Index 5 fills the from text, index 0 the
                // until text, and indices 0 to 5 are all split into labels.
                int i = pageRunnable.reports.dateList.size();
                Reports reports = pageRunnable.reports;
                if (i > 5) {
                    reports.txt_report_title_dateFrom.setText((CharSequence) reports.dateList.get(5));
                    reports.txt_report_title_dateUntil.setText((CharSequence) reports.dateList.get(0));
                    for (i = 0; i < 6; ++i) {
                        // Each date is split on "/" and its third part becomes the label, so
                        // "a/b/c" gives "c". An entry with no "/" is skipped, which leaves fewer
                        // than six labels.
                        String[] parts = ((String) reports.dateList.get(i)).split("/");
                        if (parts.length <= 1) continue;
                        labels.add(parts[2]);
                    }
                }
                // The labels are reversed before any series, just as in the week path. With
                // dateList [d0..d5], the label from d5 comes first and the one from d0 comes last.
                Collections.reverse(labels);
                // Negate the values series before plotting
                for (i = 0; i < values.size(); ++i) {
                    ((ChartEntry) values.get(i)).value = ((ChartEntry) values.get(i)).value * -1;
                }
                Collections.reverse(dates);
                Collections.reverse(values);
                Collections.reverse(highs);
                Collections.reverse(lows);
                Collections.reverse(opens);
                Collections.reverse(closes);
                Collections.reverse(volumes);
                Collections.reverse(averages);
                Collections.reverse(minimums);
                Collections.reverse(maximums);
                if (reports.isTordevikMode) {
                    Collections.reverse(extraA);
                    Collections.reverse(extraB);
                    Collections.reverse(extraC);
                }
                if (reports.chartType.equals("mile")) {
                    // This branch draws in the "mahane" style, while updateEmptyState below
                    // receives "rozane". The week path passes "haftegi" to both.
                    Reports.drawBarChart(reports, dates, labels, reports.barChartGetCalory, "mahane");
                    Reports.drawBarChart(reports, values, labels, reports.barChartBurnEnerfy, "mahane");
                    Reports.drawBarChart(reports, highs, labels, reports.barChartBarayand, "mahane");
                    Reports.drawBarChart(reports, lows, labels, reports.barChartProtein, "mahane");
                    Reports.drawBarChart(reports, opens, labels, reports.barChartCharbi, "mahane");
                    Reports.drawBarChart(reports, closes, labels, reports.barChartCarbo, "mahane");
                    Reports.drawBarChart(reports, volumes, labels, reports.barChartFibr, "mahane");
                    Reports.drawBarChart(reports, averages, labels, reports.barChartSalt, "mahane");
                    Reports.drawBarChart(reports, minimums, labels, reports.barChartSuger, "mahane");
                    Reports.drawBarChart(reports, maximums, labels, reports.barChartWater, "mahane");
                    if (reports.isTordevikMode) {
                        Reports.drawBarChart(reports, extraA, labels, reports.barChartBolandAsar, "mahane");
                        Reports.drawBarChart(reports, extraB, labels, reports.barChartBloadSuger, "mahane");
                        Reports.drawBarChart(reports, extraC, labels, reports.barChartKoltahAsar, "mahane");
                    }
                    reports.ln_reports_type_main.setVisibility(0);
                    reports.pb_reports_type.setVisibility(8);
                    reports.ln_reports_type.setVisibility(8);
                    reports.isLoading = false;
                    Reports.updateEmptyState(reports, "rozane");
                    reports.sc_reports_main.setClickable(true);
                    break;
                }
                Reports.drawLineChart(reports, dates, labels, reports.caloryLineChart, "mahane");
                Reports.drawLineChart(reports, values, labels, reports.burnLineChart, "mahane");
                Reports.drawLineChart(reports, highs, labels, reports.barayandLineChart, "mahane");
                Reports.drawLineChart(reports, lows, labels, reports.proteinLineChart, "mahane");
                Reports.drawLineChart(reports, opens, labels, reports.charbiLineChart, "mahane");
                Reports.drawLineChart(reports, closes, labels, reports.carboLineChart, "mahane");
                Reports.drawLineChart(reports, volumes, labels, reports.fibrLineChart, "mahane");
                Reports.drawLineChart(reports, averages, labels, reports.saltLineChart, "mahane");
                Reports.drawLineChart(reports, minimums, labels, reports.sugerLineChart, "mahane");
                Reports.drawLineChart(reports, maximums, labels, reports.waterLineChart, "mahane");
                if (reports.isTordevikMode) {
                    Reports.drawLineChart(reports, extraA, labels, reports.bolandAsarLineChart, "mahane");
                    Reports.drawLineChart(reports, extraB, labels, reports.bloadSugarLineChart, "mahane");
                    Reports.drawLineChart(reports, extraC, labels, reports.koltahAsarLineChart, "mahane");
                }
                // Same restoration as the bar path, with the statements in a different order. They
                // set the same views and flags.
                reports.ln_reports_type_main.setVisibility(0);
                reports.pb_reports_type.setVisibility(8);
                Reports.updateEmptyState(reports, "rozane");
                reports.isLoading = false;
                reports.ln_reports_type.setVisibility(8);
                reports.sc_reports_main.setClickable(true);
            }
        }
    }
}
