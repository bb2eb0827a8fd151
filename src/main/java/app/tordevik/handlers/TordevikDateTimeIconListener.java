/*
 * Click handler for the date and time icons in the blood-test dialog built by
 * TordevikButtonListener action 10. Action 0 shows a new DateHolder in mode 2 with
 * tordevikActivity, and any other action shows mode 3 with the activity's context.
 */
package app.tordevik.handlers;

import android.view.View;

import app.ui2.DateHolder;

public final class TordevikDateTimeIconListener implements View.OnClickListener {
    public final TordevikButtonListener owner;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                DateHolder dateHolder = new DateHolder(2, owner.activity, owner.activity.tordevikActivity);
                dateHolder.show();
                break;
            }

            default: {
                // Mode 3 receives owner.activity.context, where mode 2 receives tordevikActivity.
                DateHolder dateHolder = new DateHolder(3, owner.activity, owner.activity.context);
                dateHolder.show();
                break;
            }
        }
    }

    public final int action;

    public TordevikDateTimeIconListener(TordevikButtonListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
