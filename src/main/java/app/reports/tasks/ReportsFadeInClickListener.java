/*
 * Click listener that makes ln_reports_type visible and plays FadeInLeft on it once over 500 ms.
 * It also makes sc_reports_main unclickable. ReportsRefreshTask later hides that panel and makes
 * the scroll view clickable again.
 */
package app.reports.tasks;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.jazireh.Reports.Reports;

public final class ReportsFadeInClickListener implements View.OnClickListener {
    public final Reports owner;

    public ReportsFadeInClickListener(Reports owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Reports owner = this.owner;
        owner.ln_reports_type.setVisibility(0);
        YoYo.with(Techniques.FadeInLeft).duration(500L).repeat(0).playOn(owner.ln_reports_type);
        owner.sc_reports_main.setClickable(false);
    }
}
