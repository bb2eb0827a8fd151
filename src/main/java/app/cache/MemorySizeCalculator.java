/*
 * Gathers inputs for memory sizing: the ActivityManager, a BitmapPool built from the display
 * metrics, and a multiplier that starts at 1 and drops to 0 on low-RAM devices.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;

import app.bitmap.BitmapPool;

public final class MemorySizeCalculator {

    public final Context context;
    public final ActivityManager activityManager;
    public final BitmapPool bitmapPool;
    public float memoryMultiplier = 1;

    public MemorySizeCalculator(Context context) {
        this.context = context;

        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        bitmapPool = new BitmapPool(18, context.getResources().getDisplayMetrics());

        if (activityManager.isLowRamDevice()) {
            memoryMultiplier = 0;
        }
    }
}
