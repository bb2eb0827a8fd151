/*
 * Handles the sport-goal reset dialog from GoalClickListener action 6. On Yes, while resetPending
 * is set, it clears the flag and marks each active goal whose type equals the sport label as
 * closed, with result 0 and end value 0 in storage. It then resets the activity's note text,
 * refreshes the list and dismisses the dialog.
 */
package app.goal;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Hadaf.Type_Hadaf;

public final class SportResetConfirmListener implements View.OnClickListener {
    /**
     * 0 runs the reset; any other value only dismisses.
     */
    public final int action;
    public final GoalClickListener owner;
    public final Dialog dialog;

    public SportResetConfirmListener(GoalClickListener owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Only active, fully matching sport goals change. In memory, achieved and endWeight are left
     * as they were, even though the stored row gets 0 for both.
     */
    @Override public void onClick(View v){switch(action){case 0: if(owner.activity.resetPending){owner.activity.resetPending=false; for(int i=0;i<owner.activity.goals.size();i++){if(owner.activity.goals.get(i).type.equals("ورزش") && owner.activity.goals.get(i).active==1){owner.activity.dataAccess.updateHadafResult(owner.activity.goals.get(i).id,0,0.0F,owner.activity.calendarHelper.getCurrentShamsiShort(),Type_Hadaf.currentTime(owner.activity),System.currentTimeMillis()); owner.activity.goals.get(i).active=0; owner.activity.goals.get(i).endDate=owner.activity.calendarHelper.getCurrentShamsiShort(); owner.activity.goals.get(i).endTime=Type_Hadaf.currentTime(owner.activity); owner.activity.goals.get(i).finishedAt=System.currentTimeMillis();} } new CustomToast(owner.activity,"هدف ورزشی با موفقیت غیر فعال شد","acc"); owner.activity.noteText.setText("برای خود هدف ورزشی تعیین کنید"); owner.activity.refreshList(); dialog.dismiss(); } break; default: dialog.dismiss(); } }
}
