/*
 * Listens for chart selections on the Reports screen. Mode 0 and the other modes differ only in
 * which log panel they hide and which PageRunnable mode they post. A selected value has an effect
 * only while periodMode is "rozane". The entry's x becomes an index, any runnable still pending on
 * owner.handler is removed, and a new PageRunnable for that index is posted and kept in
 * owner.pendingRunnable. Clearing the selection hides ln_report_BurnEnergyLog for mode 0 and
 * ln_report_getCaloryLog otherwise.
 */
package app.reports.tasks;

import android.os.Handler;

import com.example.jazireh.Reports.Reports;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public final class ReportsDataListener implements OnChartValueSelectedListener {
    public final int mode;
    public final Reports owner;

    public ReportsDataListener(Reports owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onNothingSelected() {
        int mode = this.mode;
        Reports owner = this.owner;
        switch (mode) {
            case 0: {
                owner.ln_report_BurnEnergyLog.setVisibility(8);
                return;
            }
            default: {
                owner.ln_report_getCaloryLog.setVisibility(8);
            }
        }
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        int mode = this.mode;
        Reports owner = this.owner;
        switch (mode) {
            case 0: {
                // In other period modes a tap schedules nothing.
                if (!owner.periodMode.equals("rozane")) return;
                {
                    // The value from entry.getX() is cast to int, so any fraction is dropped.
                    int index = (int) entry.getX();
                    Handler handler = owner.handler;
                    if (handler != null) {
                        // Removing the previous runnable first means rapid taps leave only the
                        // latest index queued.
                        handler.removeCallbacks(owner.pendingRunnable);
                    }
                    // Keeping the new runnable in pendingRunnable is what lets the next tap cancel
                    // it.
                    handler.post(owner.pendingRunnable = new PageRunnable(owner, index, 3));
                    return;
                }
            }
            default: {
                if (!owner.periodMode.equals("rozane")) return;
                {
                    int index = (int) entry.getX();
                    Handler handler = owner.handler;
                    if (handler != null) {
                        handler.removeCallbacks(owner.pendingRunnable);
                    }
                    handler.post(owner.pendingRunnable = new PageRunnable(owner, index, 2));
                    return;
                }
            }
        }
    }
}
