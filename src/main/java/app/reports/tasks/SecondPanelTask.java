/*
 * Runnable that shows or hides the ln_report_BurnEnergyLog panel of its PageRunnable's Reports
 * screen. Mode 0 shows the panel and lineChartBurnEnerfy_main, sets a fixed heading, and binds a
 * ChartAdapter over reports.logItems with type 2. Any other mode only hides the panel. Each branch
 * ends by removing this runnable from reports.handler, so a copy still queued there does not run.
 */
package app.reports.tasks;

import com.example.jazireh.Reports.Reports;
import app.chat.ChartAdapter;

public final class SecondPanelTask implements Runnable {
    public final PageRunnable parent;
    public final int mode;

    public SecondPanelTask(PageRunnable parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        PageRunnable pageRunnable = this.parent;
        switch (mode) {
            case 0: {
                pageRunnable.reports.ln_report_BurnEnergyLog.setVisibility(0);
                Reports reports = pageRunnable.reports;
                reports.lineChartBurnEnerfy_main.setVisibility(0);
                reports.text_reports_burnLineText.setText("ورزش هایی که انجام دادی");
                ChartAdapter adapter = new ChartAdapter(reports, reports.logItems, 2);
                reports.rv_reports_BurnEnerfy.setAdapter(adapter);
                reports.handler.removeCallbacks(this);
                return;
            }
            default: {
                pageRunnable.reports.ln_report_BurnEnergyLog.setVisibility(8);
                pageRunnable.reports.handler.removeCallbacks(this);
            }
        }
    }
}
