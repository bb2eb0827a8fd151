package goal;

import android.widget.SeekBar;

import app.adapters.UiHelper;

import com.example.jazireh.Hadaf.Hadaf;

/**
 * The two seek bars of the weight goal screen: 0 is the target weight, 1 the daily calorie
 * change. Each shows its value in its label and recomputes the goal summary.
 */
public final class GoalSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Hadaf hadaf;
    public final int kind;

    public GoalSeekBarListener(Hadaf hadaf, int kind) {
        this.hadaf = hadaf;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 0) {
            UiHelper.showSeekProgress(hadaf.weightSeekBar, new StringBuilder("می خواهم "), " کیلوگرم شوم", hadaf.weightGoalText);
        }
        if (hadaf.userProfile.weight > hadaf.weightSeekBar.getProgress()) {
            UiHelper.showSeekProgress(hadaf.calorieSeekBar, new StringBuilder("می خواهم "), " کالری کمتر مصرف کنم", hadaf.calorieManagerText);
        } else if (hadaf.userProfile.weight < hadaf.weightSeekBar.getProgress()) {
            UiHelper.showSeekProgress(hadaf.calorieSeekBar, new StringBuilder("می خواهم "), " کالری بیشتر مصرف کنم", hadaf.calorieManagerText);
        }
        hadaf.updateGoal(hadaf.weightSeekBar.getProgress());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
