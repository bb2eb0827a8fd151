package app.tordevik.handlers;

import android.view.View;

import com.example.jazireh.Tordevik.TordevikActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui2.DispatchRunnable;

/**
 * Action 0 hides the blood test inputs and action 1 hides the insulin inputs. Any other value is a
 * clock tick that reschedules itself.
 */
public final class TordevikClockTask implements Runnable {

    public final TordevikActivity activity;

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // hide the blood test input views
                activity.bloodTestEdit.setVisibility(View.GONE);
                activity.bloodTestLabel.setVisibility(View.GONE);
                activity.bloodTestCard.setVisibility(View.GONE);
                activity.bloodTestButton.setVisibility(View.GONE);
                activity.bloodTestUnit.setVisibility(View.GONE);
                activity.bloodTestHint.setVisibility(View.GONE);
                break;
            }
            case 1: {
                // hide the insulin input views
                activity.ansolinKotahAsarEdit.setVisibility(View.GONE);
                activity.ansolinKotahAsarLabel.setVisibility(View.GONE);
                activity.ansolinKotahAsarCard.setVisibility(View.GONE);
                activity.ansolinBolandAsarEdit.setVisibility(View.GONE);
                activity.ansolinBolandAsarLabel.setVisibility(View.GONE);
                activity.ansolinBolandAsarCard.setVisibility(View.GONE);
                activity.ansolinButton.setVisibility(View.GONE);
                break;
            }
            default: {
                // Reposts sectionRunnable one second ahead before doing any work, so the tick
                // repeats until the handler's callbacks are removed.
                activity.handler.postDelayed(activity.sectionRunnable, 1000);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmmss", Locale.getDefault());
                String myTime = simpleDateFormat.format(new Date());
                // Inserts colons between digit pairs. For example, "093005" becomes "09:30:05".
                String finalTime = myTime.charAt(0) + "" + myTime.charAt(1) + ":" + myTime.charAt(2) + "" + myTime.charAt(3) + ":" + myTime.charAt(4) + "" + myTime.charAt(5);
                activity.handler.post(new DispatchRunnable(this, 12, finalTime));
                break;
            }
        }
    }

    public final int action;

    public TordevikClockTask(TordevikActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
