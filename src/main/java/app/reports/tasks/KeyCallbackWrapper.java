package app.reports.tasks;

import android.view.KeyEvent;

import com.example.jazireh.Reports.ReportDatabaseHadafWeightCalorie;
import com.google.android.material.tabs.TabLayout;

/**
 * The tab listener of the goal report: the callback it is given is the report screen, which
 * shows the goals of the selected tab (0 size goals, 1 weight goals). No null check is made.
 */
public final class KeyCallbackWrapper implements TabLayout.OnTabSelectedListener {
    public final KeyEvent.Callback callback;
    public KeyCallbackWrapper(KeyEvent.Callback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ReportDatabaseHadafWeightCalorie report = (ReportDatabaseHadafWeightCalorie) callback;
        report.selectedTab = tab.getPosition();
        report.filterHadafs(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
