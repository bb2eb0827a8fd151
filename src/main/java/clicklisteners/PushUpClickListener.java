/*
 * Drives the push-up counter from two buttons that share the activity's running flag, repCount and
 * best record. The start button either resets the counter or finishes a session; finishing saves a
 * new best to the "challenge" preferences and opens Challenge_Result.
 */
package clicklisteners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.challenges.Challenge_Result;
import com.example.jazireh.challenges.Push_up;

/**
 * Clicks of the push-up screen: 0 starts the count or, once started, ends it (a higher count
 * becomes the best record, then the result opens); 1 counts one push-up while started.
 */
public final class PushUpClickListener implements View.OnClickListener {
    public final Push_up activity;
    public final int kind;

    public PushUpClickListener(Push_up activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            // Taps are counted only while running is false; otherwise the tap is ignored.
            if (!activity.running) {
                activity.repCount++;
                activity.countView.setText("" + activity.repCount);
            }
            return;
        }
        // With running true, the start button clears the count to 0, shows the counter layout and
        // labels itself "پایان".
        if (activity.running) {
            activity.running = false;
            activity.repCount = 0;
            activity.countView.setText("0");
            activity.textLayout.setVisibility(View.GONE);
            activity.counterLayout.setVisibility(View.VISIBLE);
            activity.startView.setText("پایان");
            return;
        }
        activity.running = true;
        activity.recordText = "" + activity.repCount;
        // Only a strictly higher count replaces the best: with a best of 20, a session of 20
        // leaves the stored record alone, while 21 saves both the string key and the int key.
        if (activity.repCount > activity.bestRecordInt) {
            activity.bestRecordInt = activity.repCount;
            activity.bestRecordText = activity.recordText;
            activity.prefs = activity.getSharedPreferences("challenge", 0);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putString("best_record_strPushUp", activity.bestRecordText);
            editor.putInt("best_record_intPushUp", activity.bestRecordInt);
            editor.apply();
            activity.bestRecordView.setText(activity.bestRecordText);
        }
        Intent intent = new Intent(activity, Challenge_Result.class);
        intent.putExtra("str_record", activity.recordText);
        intent.putExtra("type", "pushup");
        activity.startActivity(intent);
    }
}
