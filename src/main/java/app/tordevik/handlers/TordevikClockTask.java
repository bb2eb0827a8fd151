/*
 * Runnable whose action picks one of three jobs. Action 0 hides the blood-test input views, action
 * 1 hides the insulin input views, and any other action acts as a clock tick. A tick schedules
 * activity.tordevikClockTask again on activity.handler after 1000 ms, then posts a
 * DispatchRunnable carrying the current time as text. The ticking therefore repeats until the
 * handler's pending callbacks are removed.
 */
package app.tordevik.handlers;

import android.view.View;

import com.example.jazireh.Tordevik.TordevikActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui2.DispatchRunnable;

public final class TordevikClockTask implements Runnable {

    public final TordevikActivity activity;

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // hide the blood test input views
                activity.edt_kCalori.setVisibility(View.GONE);
                activity.txt_blood_TxtShow.setVisibility(View.GONE);
                activity.img_vectorKhone_upPart.setVisibility(View.GONE);
                activity.btn_blood_test.setVisibility(View.GONE);
                activity.img_blood.setVisibility(View.GONE);
                activity.img_blood_vector_pluse.setVisibility(View.GONE);
                break;
            }
            case 1: {
                // hide the insulin input views
                activity.edt_ansulin1_date.setVisibility(View.GONE);
                activity.img_Ansolin_Line1.setVisibility(View.GONE);
                activity.btn_ansulin_kotah_asar.setVisibility(View.GONE);
                activity.edt_ansulin2_date.setVisibility(View.GONE);
                activity.img_Ansolin_Line2.setVisibility(View.GONE);
                activity.btn_ansulin_boland_asar.setVisibility(View.GONE);
                activity.txt_blood_vector_plus.setVisibility(View.GONE);
                break;
            }
            default: {
                // Rescheduling comes first and targets the activity's tordevikClockTask field
                // rather than this object, so the chain follows whatever instance that field
                // holds.
                activity.handler.postDelayed(activity.tordevikClockTask, 1000);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmmss", Locale.getDefault());
                String myTime = simpleDateFormat.format(new Date());
                // Inserts colons into the six-character "HHmmss" text: "093005" becomes
                // "09:30:05", in 24-hour form.
                String finalTime = myTime.charAt(0) + "" + myTime.charAt(1) + ":" + myTime.charAt(2) + "" + myTime.charAt(3) + ":" + myTime.charAt(4) + "" + myTime.charAt(5);
                // Code 12 and the formatted time go to DispatchRunnable, which is posted to run
                // later on the same handler.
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
