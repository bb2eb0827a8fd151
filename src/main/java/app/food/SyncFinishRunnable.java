/*
 * FoodDatabaseSync posts this to the main thread when offline; for any mode it reports a failed
 * sync through dispatchResult, which releases the syncing flag and dismisses progress.
 */
package app.food;

public final class SyncFinishRunnable implements Runnable {
    public final int mode;
    public final FoodDatabaseSync sync;

    public SyncFinishRunnable(FoodDatabaseSync sync, int mode) {
        this.mode = mode;
        this.sync = sync;
    }

    @Override
    public final void run() {
        int n2 = this.mode;
        FoodDatabaseSync sync = this.sync;

        switch (n2) {
            case 0: {
                sync.dispatchResult(false);
                break;
            }
            default: {
                sync.dispatchResult(false);
                break;
            }
        }
    }
}
