/*
 * Handles a tap on one of the two options in the chart-choice dialog: mode 0 stores "max" and any
 * other mode "average", both in the "chartType" preferences under key "data" and in
 * reports.chartData. It swaps which of its two icons is visible to mark the choice, then redraws
 * the current period through one of three Reports methods picked by periodMode. The report screen
 * is reached through the ReportsClickListener that created this listener.
 */
package app.reports.tasks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.example.jazireh.Reports.Reports;

public final class ChartTypeClickListener implements View.OnClickListener {
    /**
     * 0 selects the max option; every other value selects average.
     */
    public final int mode;
    public final ReportsClickListener owner;
    public final ImageView maxIcon;
    public final ImageView averageIcon;
    public ChartTypeClickListener(ReportsClickListener owner, ImageView maxIcon, ImageView averageIcon, int mode) {
this.mode=mode;
this.owner=owner;
this.maxIcon=maxIcon;

        this.averageIcon = averageIcon;
    }
@Override
    public final void onClick(View view) {
        switch (mode){
            case 0 : {
                maxIcon.setVisibility(View.GONE);
                averageIcon.setVisibility(View.VISIBLE);
                (owner.reports).prefs = (owner.reports).getSharedPreferences("chartType", 0);
                SharedPreferences.Editor editor = (owner.reports).prefs.edit();
                editor.putString("data", "max");
                // apply commits to the in-memory preferences at once and writes to disk
                // asynchronously.
                editor.apply();
                (owner.reports).chartData = "max";

                // The three checks are separate ifs, so a periodMode other than mahane, haftegi or
                // rozane redraws nothing.
                if ((owner.reports).periodMode.equals("mahane")) {
                    Reports.postReportUpdate(owner.reports, Reports.getMonthKeys(owner.reports), (owner.reports).monthOffset);
                }
                if ((owner.reports).periodMode.equals("haftegi")) {
                    Reports.postPageUpdate(owner.reports, (owner.reports).weekOffset);
                }
                if ((owner.reports).periodMode.equals("rozane")) {
                    Reports.postPage(owner.reports, (owner.reports).dayOffset);
                }
            }
            break;
            // Any mode other than 0 ends here, mirroring case 0 with "average" and the icons
            // swapped the other way.
            default:
            {
                maxIcon.setVisibility(View.VISIBLE);
                averageIcon.setVisibility(View.GONE);
                (owner.reports).prefs = (owner.reports).getSharedPreferences("chartType", 0);
                SharedPreferences.Editor editor = (owner.reports).prefs.edit();
                editor.putString("data", "average");
                editor.apply();
                (owner.reports).chartData = "average";

                if ((owner.reports).periodMode.equals("mahane")) {
                    Reports.postReportUpdate(owner.reports, Reports.getMonthKeys(owner.reports), (owner.reports).monthOffset);
                }
                if ((owner.reports).periodMode.equals("haftegi")) {
                    Reports.postPageUpdate(owner.reports, (owner.reports).weekOffset);
                }
                if ((owner.reports).periodMode.equals("rozane")) {
                    Reports.postPage(owner.reports, (owner.reports).dayOffset);
                }
            }
        }

        }
    }
