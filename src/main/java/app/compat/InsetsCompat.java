/*
 * Static helpers around Android window-insets and activity-manager calls; all but one pass their
 * arguments to a single platform constructor or method and return the result, and one has an empty
 * body. No state is kept, so calls may come in any order.
 */
package app.compat;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class InsetsCompat {
    public static void applyInsets(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsets(types, insets);
    }

    public static void doNothing() {
    }

    public static WindowInsetsAnimation.Bounds newBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation newAnimation(
            int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static List historicalExitReasons(ActivityManager manager) {
        // Under the platform contract, a null package means the caller's own package, and zeros
        // for pid and maxNum ask for every process and every stored record.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
