/*
 * Runs a pool thread's task at lowered priority, optionally forbids network access on that thread,
 * and stops any throwable from the task from propagating out of run.
 */
package app.concurrent;

import android.os.StrictMode;
import android.util.Log;

public final class PriorityThread extends Thread {
    public final PriorityThreadFactory factory;

    public PriorityThread(PriorityThreadFactory factory, Runnable runnable, String name) {
        super(runnable, name);
        this.factory = factory;
    }

    @Override
    public void run() {
        // A positive nice value places this thread below the default priority of 0.
        android.os.Process.setThreadPriority(9);
        if (factory.daemon) {
            // With penaltyDeath, any network access detected on this thread kills the process.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
            super.run();
        } catch (Throwable th) {
            // The constant 14 always selects the logging case, so the throwable is logged when
            // ERROR level is enabled for the tag and is then dropped.
            switch (14) {
                case 13:
                    break;
                case 14:
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                    }
                    break;
                default:
                    throw new RuntimeException("Request threw uncaught throwable", th);
            }
        }
    }
}
