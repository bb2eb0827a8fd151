package clicklisteners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.challenges.Challenge;
import com.example.jazireh.challenges.Challenge_Result;

/**
 * Clicks of the challenge result: 0 "again" returns to the challenge just done, 1 "finish"
 * returns to the challenges hub, which shows the best records afresh.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final Challenge_Result activity;
    public final int kind;

    public ResultClickListener(Challenge_Result activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            Intent intent = new Intent(activity, Challenge.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
