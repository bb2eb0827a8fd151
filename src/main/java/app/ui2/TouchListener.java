/*
 * Drives the hold-breath clock from touch events. A press zeroes the four clock digits, sets
 * running to false and posts a DispatchTask (case 26) on a new Handler one second later; the task
 * receives this listener. A release or cancel removes the pending tick, clears breathTimer, builds
 * the record text and seconds, and saves them when they beat the best. A null breathTimer means no
 * hold is in progress, so a release without a matching press does nothing.
 */
package app.ui2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.dispatch.DispatchTask;

import com.example.jazireh.challenges.Challenge_Result;
import com.example.jazireh.challenges.Hold_Breath;

/**
 * Touch listener of the hold-breath screen (kind 1): pressing starts the one-second tick
 * (DispatchTask case 26), releasing stops it, keeps a longer time as the best record and opens the result.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // target must be a Hold_Breath whatever kind is, or this cast throws.
        Hold_Breath activity = (Hold_Breath) target;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.seconds = 0;
                activity.minutes = 0;
                activity.tenths = 0;
                activity.ticks = 0;
                // As on the plank screen, running is false while the clock counts.
                activity.running = false;
                // A Handler made without a Looper binds to the calling thread's looper, which is
                // the UI thread for touch events.
                activity.handler = new Handler();
                activity.breathTimer = new DispatchTask(26, this);
                // Returning true from ACTION_DOWN is what makes the view go on delivering the
                // later UP or CANCEL to this listener.
                activity.handler.postDelayed(activity.breathTimer, 1000);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activity.breathTimer == null) {
                    return true;
                }
                // The pending tick is removed before the field is cleared, so no tick fires after
                // release.
                activity.handler.removeCallbacks(activity.breathTimer);
                activity.breathTimer = null;
                activity.running = true;
                // The four digits are joined into mm:ss. For example, ticks 0, tenths 1, minutes 3
                // and seconds 5 give "01:35".
                activity.recordText = "" + activity.ticks + activity.tenths + ":" + activity.minutes + activity.seconds;
                // The same digits as a number of seconds: 0·600 + 1·60 + 3·10 + 5 = 95, which is
                // 1:35.
                activity.bestRecordSeconds = activity.ticks * 600 + activity.tenths * 60 + activity.minutes * 10 + activity.seconds;
                // Only a strictly longer hold replaces the stored best record.
                if (activity.bestRecordSeconds > activity.bestRecordInt) {
                    activity.bestRecordText = activity.recordText;
                    activity.bestRecordInt = activity.bestRecordSeconds;
                    // Both keys go to the "challenge" preferences in private mode; apply() writes
                    // to disk asynchronously.
                    activity.prefs = activity.getSharedPreferences("challenge", 0);
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    editor.putString("best_record_strHold", activity.bestRecordText);
                    editor.putInt("best_record_intHold", activity.bestRecordInt);
                    editor.apply();
                    activity.bestRecordView.setText(activity.bestRecordText);
                }
                // The result screen opens after every completed hold, whether or not it set a new
                // record.
                Intent intent = new Intent(activity, Challenge_Result.class);
                intent.putExtra("str_record", activity.recordText);
                intent.putExtra("type", "hold");
                activity.startActivity(intent);
                return true;
            // Other actions, such as ACTION_MOVE, are consumed as well.
            default:
                return true;
        }
    }
}
