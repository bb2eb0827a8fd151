/*
 * Switches the report charts between the "khati" and "mile" styles when clicked. The mode given at
 * construction fixes the choice: 0 picks "khati" and any other value picks "mile". Each click does
 * several things. It swaps which of the two icons is visible. It writes the choice under "type" in
 * the "chartType" preferences and copies it into reports.chartType. It then asks Reports to redraw
 * the page for the current periodMode, using the matching stored offset.
 */
package app.reports.tasks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.example.jazireh.Reports.Reports;

public final class ChartTypeToggleListener implements View.OnClickListener {
    /**
     * Only 0 gets its own branch, so every other value behaves the same and selects "mile".
     */
    public final int mode;

    public final ImageView lineIcon;
    public final ImageView barIcon;
    public final ReportsClickListener owner;

    public ChartTypeToggleListener(ReportsClickListener owner, ImageView lineIcon, ImageView barIcon, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.lineIcon = lineIcon;
        this.barIcon = barIcon;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ReportsClickListener reportsClickListener = this.owner;
        ImageView barIcon = this.barIcon;
        ImageView lineIcon = this.lineIcon;
        switch (mode) {
            case 0: {
                lineIcon.setVisibility(8);
                barIcon.setVisibility(0);
                Reports reports = reportsClickListener.reports;
                // The preferences object is fetched again on each click and kept in reports.prefs,
                // so other code reading that field sees the "chartType" file.
                reports.prefs = reports.getSharedPreferences("chartType", 0);
                SharedPreferences.Editor editor = reports.prefs.edit();
                editor.putString("type", "khati");
                // apply writes asynchronously, but chartType is also set directly below, so the
                // redraw reads the new style without waiting for the write.
                editor.apply();
                reports.chartType = "khati";
                // The three period checks are separate ifs. A periodMode other than "mahane",
                // "haftegi" or "rozane" saves the choice but redraws nothing.
                if (reports.periodMode.equals("mahane")) {
                    Reports.postReportUpdate(reports, Reports.getMonthKeys(reports), reports.monthOffset);
                }
                if (reports.periodMode.equals("haftegi")) {
                    Reports.postPageUpdate(reports, reports.weekOffset);
                }
                if (reports.periodMode.equals("rozane")) {
                    Reports.postPage(reports, reports.dayOffset);
                }
                return;
            }
            default: {
                lineIcon.setVisibility(0);
                barIcon.setVisibility(8);
                Reports reports = reportsClickListener.reports;
                reports.prefs = reports.getSharedPreferences("chartType", 0);
                SharedPreferences.Editor editor = reports.prefs.edit();
                editor.putString("type", "mile");
                editor.apply();
                reports.chartType = "mile";
                if (reports.periodMode.equals("mahane")) {
                    Reports.postReportUpdate(reports, Reports.getMonthKeys(reports), reports.monthOffset);
                }
                if (reports.periodMode.equals("haftegi")) {
                    Reports.postPageUpdate(reports, reports.weekOffset);
                }
                if (reports.periodMode.equals("rozane")) {
                    Reports.postPage(reports, reports.dayOffset);
                }
            }
        }
    }
}
