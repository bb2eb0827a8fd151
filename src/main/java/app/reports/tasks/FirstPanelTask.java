/*
 * Runnable that shows or hides the ln_report_getCaloryLog panel of its PageRunnable's Reports
 * screen. Mode 0 shows the panel and its line chart, sets a fixed heading, and binds a
 * ChartAdapter over reports.logItems with type 3. Any other mode only hides the panel. Each branch
 * ends by removing this runnable from reports.handler, so a copy still queued there is dropped.
 */
package app.reports.tasks;

import com.example.jazireh.Reports.Reports;
import app.chat.ChartAdapter;

public final class FirstPanelTask implements Runnable {
    public final PageRunnable parent;
    public final int mode;

    public FirstPanelTask(PageRunnable parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        PageRunnable parent = this.parent;
        switch (mode) {
            case 0: {
                parent.reports.ln_report_getCaloryLog.setVisibility(0);
                Reports reports = parent.reports;
                reports.lineChartGetCalory_main.setVisibility(0);
                reports.text_reports_caloryLineText.setText("غذاهایی که میل کردین");
                ChartAdapter adapter = new ChartAdapter(reports, reports.logItems, 3);
                reports.rv_reports_GetCalory.setAdapter(adapter);
                reports.handler.removeCallbacks(this);
                return;
            }
            default: {
                parent.reports.ln_report_getCaloryLog.setVisibility(8);
                parent.reports.handler.removeCallbacks(this);
            }
        }
    }
}
