/*
 * Chart selection listener that acts only while periodMode is "rozane". It turns the tapped
 * entry's x into an index and posts a PageRunnable for it, with mode 3 when this listener's mode
 * is 0 and mode 2 otherwise. Any runnable held in owner.pendingRunnable is removed from the
 * handler first, and the new one is stored there, so only the latest tap waits to run. Clearing
 * the selection hides ln_report_getCaloryLog for nonzero modes.
 */
package app.reports.tasks;

import android.os.Handler;

import com.example.jazireh.Reports.Reports;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public final class ReportsStateListener implements OnChartValueSelectedListener {
    public final int mode;
    public final Reports owner;

    public ReportsStateListener(Reports owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onNothingSelected() {
        switch (mode) {
            case 0: {
                // For mode 0, clearing the selection changes nothing, so any panel already shown
                // stays visible.
                break;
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
                if (!owner.periodMode.equals("rozane")) return;
                {
                    // The cast drops any fraction, so an x of 2.7 gives index 2.
                    int index = (int) entry.getX();
                    Handler handler = owner.handler;
                    if (handler != null) {
                        handler.removeCallbacks(owner.pendingRunnable);
                    }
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
