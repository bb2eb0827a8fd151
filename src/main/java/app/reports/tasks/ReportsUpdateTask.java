/*
 * Runnable that applies a finished monthly report to the Reports screen held as owner.target. It
 * sets the from and until texts from dateRanges entries 0 and 1 and negates every value in
 * series1. It then draws each series into its own chart, as bars when chartType is "mile" and as
 * lines otherwise, all against the shared labels and the "mahane" tag. Both branches end by
 * leaving the loading state: main layout shown, progress bar and type panel hidden, isLoading
 * cleared, empty state updated and main scroll clickable. As it touches views, it has to run on
 * the UI thread.
 */
package app.reports.tasks;

import android.view.View;

import model.ChartEntry;
import app.dispatch.ReportTask;

import com.example.jazireh.Reports.Reports;

import java.util.ArrayList;
import java.util.List;

public final class ReportsUpdateTask implements Runnable {
    /**
     * owner.target is cast to Reports at each use, so a target of another type throws
     * ClassCastException when run.
     */
    public final ReportTask owner;
    /**
     * The lists are kept as given, without copying, so the caller's ChartEntry objects are the
     * ones changed by run.
     */
    public final List series1;
    public final List series2;
    public final List labels;
    public final List series3;
    public final List series4;
    public final List series5;
    public final List series6;
    public final List series7;
    public final List series8;
    public final List series9;
    public final List series10;
    public final List series11;
    public final List series12;
    public final List series13;
    /**
     * labels is the third argument, between series2 and series3, not the last.
     */
    public ReportsUpdateTask(ReportTask owner, ArrayList series1, ArrayList series2, ArrayList labels, ArrayList series3, ArrayList series4, ArrayList series5, ArrayList series6, ArrayList series7, ArrayList series8, ArrayList series9, ArrayList series10, ArrayList series11, ArrayList series12, ArrayList series13) {
        super();
        this.owner = owner;
        this.series1 = series1;
        this.series2 = series2;
        this.labels = labels;
        this.series3 = series3;
        this.series4 = series4;
        this.series5 = series5;
        this.series6 = series6;
        this.series7 = series7;
        this.series8 = series8;
        this.series9 = series9;
        this.series10 = series10;
        this.series11 = series11;
        this.series12 = series12;
        this.series13 = series13;
    }

    /**
     * Reads dateRanges entries 0 and 1, so fewer than two entries throws. series1 is negated in
     * place on every call, so a second run of the same task turns -250 back into 250.
     */
    @Override
    public final void run() {
        ((Reports) owner.target).txt_report_title_dateFrom.setText(((CharSequence) (((Reports) owner.target).dateRanges.get(0))));
        ((Reports) owner.target).txt_report_title_dateUntil.setText(((CharSequence) (((Reports) owner.target).dateRanges.get(1))));
        // the first series is shown with its sign flipped
        for(int i = 0; i < series1.size(); ++i) {
            ((ChartEntry) series1.get(i)).value = ((ChartEntry) series1.get(i)).value * -1;
        }
        // Only the exact string "mile" selects bars; any other value falls through to the line
        // charts.
        if (((Reports) owner.target).chartType.equals("mile")) {
            // series2 goes to the calory chart and series1 to the burn chart; series3 to series10
            // fill barayand, protein, charbi, carbo, fibr, salt, suger and water in order.
            Reports.drawBarChart((Reports) owner.target, series2, labels, ((Reports) owner.target).barChartGetCalory, "mahane");
            Reports.drawBarChart((Reports) owner.target, series1, labels, ((Reports) owner.target).barChartBurnEnerfy, "mahane");
            Reports.drawBarChart((Reports) owner.target, series3, labels, ((Reports) owner.target).barChartBarayand, "mahane");
            Reports.drawBarChart((Reports) owner.target, series4, labels, ((Reports) owner.target).barChartProtein, "mahane");
            Reports.drawBarChart((Reports) owner.target, series5, labels, ((Reports) owner.target).barChartCharbi, "mahane");
            Reports.drawBarChart((Reports) owner.target, series6, labels, ((Reports) owner.target).barChartCarbo, "mahane");
            Reports.drawBarChart((Reports) owner.target, series7, labels, ((Reports) owner.target).barChartFibr, "mahane");
            Reports.drawBarChart((Reports) owner.target, series8, labels, ((Reports) owner.target).barChartSalt, "mahane");
            Reports.drawBarChart((Reports) owner.target, series9, labels, ((Reports) owner.target).barChartSuger, "mahane");
            Reports.drawBarChart((Reports) owner.target, series10, labels, ((Reports) owner.target).barChartWater, "mahane");
            // Without isTordevikMode, series11 to series13 are ignored and those three charts are
            // left untouched here.
            if (((Reports) owner.target).isTordevikMode) {
                Reports.drawBarChart((Reports) owner.target, series11, labels, ((Reports) owner.target).barChartBolandAsar, "mahane");
                Reports.drawBarChart((Reports) owner.target, series12, labels, ((Reports) owner.target).barChartBloadSuger, "mahane");
                Reports.drawBarChart((Reports) owner.target, series13, labels, ((Reports) owner.target).barChartKoltahAsar, "mahane");
            }
            ((Reports) owner.target).ln_reports_type_main.setVisibility(View.VISIBLE);
            ((Reports) owner.target).pb_reports_type.setVisibility(View.GONE);
            ((Reports) owner.target).ln_reports_type.setVisibility(View.GONE);
            ((Reports) owner.target).isLoading = false;
            // The empty-state check runs after isLoading is cleared, with the same "mahane" tag as
            // the charts.
            Reports.updateEmptyState((Reports) owner.target, "mahane");
            ((Reports) owner.target).sc_reports_main.setClickable(true);
            // Returning here keeps the line charts below from also being drawn; the line branch
            // then repeats the same finishing steps.
            return;
        }

        // The line branch maps series to charts in the same order as the bar branch, into the
        // LineChart fields.
        Reports.drawLineChart((Reports) owner.target, series2, labels, ((Reports) owner.target).caloryLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series1, labels, ((Reports) owner.target).burnLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series3, labels, ((Reports) owner.target).barayandLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series4, labels, ((Reports) owner.target).proteinLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series5, labels, ((Reports) owner.target).charbiLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series6, labels, ((Reports) owner.target).carboLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series7, labels, ((Reports) owner.target).fibrLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series8, labels, ((Reports) owner.target).saltLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series9, labels, ((Reports) owner.target).sugerLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series10, labels, ((Reports) owner.target).waterLineChart, "mahane");
        // As in the bar branch, series11 to series13 are drawn only in isTordevikMode.
        if (((Reports) owner.target).isTordevikMode) {
            Reports.drawLineChart((Reports) owner.target, series11, labels, ((Reports) owner.target).bolandAsarLineChart, "mahane");
            Reports.drawLineChart((Reports) owner.target, series12, labels, ((Reports) owner.target).bloadSugarLineChart, "mahane");
            Reports.drawLineChart((Reports) owner.target, series13, labels, ((Reports) owner.target).koltahAsarLineChart, "mahane");
        }
        ((Reports) owner.target).ln_reports_type_main.setVisibility(View.VISIBLE);
        ((Reports) owner.target).pb_reports_type.setVisibility(View.GONE);
        ((Reports) owner.target).ln_reports_type.setVisibility(View.GONE);
        ((Reports) owner.target).isLoading = false;
        Reports.updateEmptyState((Reports) owner.target, "mahane");
        ((Reports) owner.target).sc_reports_main.setClickable(true);
    }






}
