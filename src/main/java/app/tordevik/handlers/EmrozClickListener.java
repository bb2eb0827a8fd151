/*
 * Passes today's short Shamsi date to TordevikActivity.handleSelectedDate on click, so today's
 * report takes the same path as a date the user picks.
 */
package app.tordevik.handlers;

import android.view.View;

import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Tordevik.TordevikActivity;

/** The "today" report card: opens the reports for today's date. */
public final class EmrozClickListener implements View.OnClickListener {
    public final TordevikActivity activity;

    public EmrozClickListener(TordevikActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleSelectedDate(new PersianCalendar().getCurrentShamsiShort());
    }
}
