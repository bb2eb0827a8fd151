package app.reports.tasks;

import android.os.Handler;

import com.example.jazireh.Reports.Reports;
import f5.i_2;
import l5.d_2;

/**
 * Mode 0 drives the burn-energy log panel and posts PageRunnable with 3. Other modes drive the
 * calory log panel and post it with 2.
 */
public final class ReportsDataListener implements d_2 {
    public final int mode;
    public final Reports owner;

    public ReportsDataListener(Reports owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void b() {
        int mode = this.mode;
        Reports owner = this.owner;
        switch (mode) {
            case 0: {
                // b() hides only the log panel that belongs to this mode.
                owner.burnEnergyLogLayout.setVisibility(8);
                return;
            }
            default: {
                owner.caloryLogLayout.setVisibility(8);
            }
        }
    }

    @Override
    public final void a(i_2 entry) {
        int mode = this.mode;
        Reports owner = this.owner;
        switch (mode) {
            case 0: {
                // Acts only for the "rozane" period. Other periods ignore the event.
                if (!owner.reportPeriod.equals("rozane")) return;
                {
                    // The value from entry.b() is cast to int, so any fraction is dropped.
                    int index = (int) entry.b();
                    Handler handler = owner.handler;
                    if (handler != null) {
                        // The previously pending runnable is cancelled and then replaced, so at
                        // most one stays queued.
                        handler.removeCallbacks(owner.pendingRunnable);
                    }
                    handler.post(owner.pendingRunnable = new PageRunnable(owner, index, 3));
                    return;
                }
            }
            default: {
                if (!owner.reportPeriod.equals("rozane")) return;
                {
                    int index = (int) entry.b();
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
