package app.reports.tasks;

import android.view.View;

import app.charts.ChartEntry;
import app.dispatch.ReportTask;

import com.example.jazireh.Reports.Reports;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the mahane charts from the prepared series and ends the loading state. It touches views,
 * so it must run on the main thread. dateRangeTexts must hold at least two entries.
 */
public final class ReportsUpdateTask implements Runnable {
    public final ReportTask owner;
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
     * The lists are stored, not copied. run() negates series1 in place, so the caller's list
     * changes too, and running it twice restores the original sign.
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

    @Override
    public final void run() {
        ((Reports) owner.target).dateFromText.setText(((CharSequence) (((Reports) owner.target).dateRangeTexts.get(0))));
        ((Reports) owner.target).dateUntilText.setText(((CharSequence) (((Reports) owner.target).dateRangeTexts.get(1))));
        // the first series is shown with its sign flipped
        for(int i = 0; i < series1.size(); ++i) {
            ((ChartEntry) series1.get(i)).value = ((ChartEntry) series1.get(i)).value * -1;
        }
        // When chartUnit is "mile", bar charts are drawn and the method returns. Any other value
        // draws line charts instead.
        if (((Reports) owner.target).chartUnit.equals("mile")) {
            Reports.drawBarChart((Reports) owner.target, series2, labels, ((Reports) owner.target).caloryBarChart, "mahane");
            // series2 feeds the calory chart and series1 the burn chart, so the series numbers do
            // not follow the chart order.
            Reports.drawBarChart((Reports) owner.target, series1, labels, ((Reports) owner.target).burnBarChart, "mahane");
            Reports.drawBarChart((Reports) owner.target, series3, labels, ((Reports) owner.target).bloodSugarBarChart, "mahane");
            Reports.drawBarChart((Reports) owner.target, series4, labels, ((Reports) owner.target).fourthBarChart, "mahane");
            Reports.drawBarChart((Reports) owner.target, series5, labels, ((Reports) owner.target).charbiBarChart, "mahane");
            Reports.drawBarChart((Reports) owner.target, series6, labels, ((Reports) owner.target).carboBarChart, "mahane");
            Reports.drawBarChart((Reports) owner.target, series7, labels, ((Reports) owner.target).fibrBarChart, "mahane");
            Reports.drawBarChart((Reports) owner.target, series8, labels, ((Reports) owner.target).eighthBarChart, "mahane");
            Reports.drawBarChart((Reports) owner.target, series9, labels, ((Reports) owner.target).ninthBarChart, "mahane");
            Reports.drawBarChart((Reports) owner.target, series10, labels, ((Reports) owner.target).tenthBarChart, "mahane");
            // Without isTordevikMode, series11 to series13 are ignored and those three charts are
            // left untouched here.
            if (((Reports) owner.target).isTordevikMode) {
                Reports.drawBarChart((Reports) owner.target, series11, labels, ((Reports) owner.target).bolandAsarBarChart, "mahane");
                Reports.drawBarChart((Reports) owner.target, series12, labels, ((Reports) owner.target).twelfthBarChart, "mahane");
                Reports.drawBarChart((Reports) owner.target, series13, labels, ((Reports) owner.target).koltahAsarBarChart, "mahane");
            }
            ((Reports) owner.target).contentLayout.setVisibility(View.VISIBLE);
            ((Reports) owner.target).loadingLayout.setVisibility(View.GONE);
            ((Reports) owner.target).containerLayout.setVisibility(View.GONE);
            ((Reports) owner.target).isLoading = false;
            // isLoading is cleared before this point, which lets ReportsClickListener open its
            // dialogs again.
            Reports.updateEmptyState((Reports) owner.target, "mahane");
            ((Reports) owner.target).mainScroll.setClickable(true);
            // The return keeps the line charts from also being drawn. Both branches end with the
            // same state reset.
            return;
        }

        // The series-to-chart mapping matches the bar branch above. A change to one branch needs
        // the same change in the other.
        Reports.drawLineChart((Reports) owner.target, series2, labels, ((Reports) owner.target).caloryLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series1, labels, ((Reports) owner.target).burnLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series3, labels, ((Reports) owner.target).bloodSugarLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series4, labels, ((Reports) owner.target).fourthLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series5, labels, ((Reports) owner.target).charbiLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series6, labels, ((Reports) owner.target).carboLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series7, labels, ((Reports) owner.target).fibrLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series8, labels, ((Reports) owner.target).eighthLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series9, labels, ((Reports) owner.target).ninthLineChart, "mahane");
        Reports.drawLineChart((Reports) owner.target, series10, labels, ((Reports) owner.target).tenthLineChart, "mahane");
        // As in the bar branch, series11 to series13 are drawn only in isTordevikMode.
        if (((Reports) owner.target).isTordevikMode) {
            Reports.drawLineChart((Reports) owner.target, series11, labels, ((Reports) owner.target).bolandAsarLineChart, "mahane");
            Reports.drawLineChart((Reports) owner.target, series12, labels, ((Reports) owner.target).twelfthLineChart, "mahane");
            Reports.drawLineChart((Reports) owner.target, series13, labels, ((Reports) owner.target).koltahAsarLineChart, "mahane");
        }
        ((Reports) owner.target).contentLayout.setVisibility(View.VISIBLE);
        ((Reports) owner.target).loadingLayout.setVisibility(View.GONE);
        ((Reports) owner.target).containerLayout.setVisibility(View.GONE);
        ((Reports) owner.target).isLoading = false;
        // The same reset as the bar branch: content visible, loading and container hidden, and
        // scrolling re-enabled.
        Reports.updateEmptyState((Reports) owner.target, "mahane");
        ((Reports) owner.target).mainScroll.setClickable(true);
    }






}
