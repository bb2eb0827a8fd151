package app.click;

import android.content.SharedPreferences;

import com.example.jazireh.Main.MainActivity;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

/**
 * Listener of the main screen's first-time guide. When the sequence ends, first_time_guide is
 * stored as false so the guide shows only once, and the onboarding finishes.
 */
public final class GuideSequenceListener implements TapTargetSequence.Listener {
    public final MainActivity activity;
    public final int kind;
    public final SharedPreferences prefs;

    public GuideSequenceListener(MainActivity activity, int kind, SharedPreferences prefs) {
        this.activity = activity;
        this.kind = kind;
        this.prefs = prefs;
    }

    @Override
    public void onSequenceFinish() {
        prefs.edit().putBoolean("first_time_guide", false).apply();
        activity.finishOnboarding();
    }

    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
    }

    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        onSequenceFinish();
    }
}
