/*
 * Handles the Yes and No buttons of the size-goal reset dialog opened by GoalClickListener action
 * 4. Yes acts only while the activity's resetPending flag is set, and clears it first so a second
 * tap does nothing. It then walks the activity's goal list, stores each closed goal's result
 * through dataAccess.updateHadafResult and copies the same values into the in-memory goal. Finally
 * it clears the activity's five list-filter flags, refreshes the list and dismisses the dialog.
 */
package app.goal;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Hadaf.Type_Hadaf;

/**
 * Each active goal whose type contains the size marker is compared with the matching girth field
 * of the first profile, so profiles must be non-empty when such a goal exists. Example: start 90,
 * target 80, current 78; start is above target and 78 - 80 <= 0, so state is 1 and 78 becomes the
 * end value. A size type that matches no listed body part is closed with state 0 and end value 0.
 */
public final class GoalResetConfirmListener implements View.OnClickListener {
    /**
     * 0 means Yes and performs the reset; any other value, such as the 1 passed for No, only
     * dismisses the dialog.
     */
    public final int action;
    /**
     * Gives access to the shared activity whose goals, profiles, flags and storage helpers are
     * changed.
     */
    public final GoalClickListener owner;
    /**
     * Dismissed after a completed reset or on any non-zero action.
     */
    public final Dialog dialog;

    public GoalResetConfirmListener(GoalClickListener owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    // Deactivates every active size goal; a goal counts as reached when the current measurement has met the target coming from the starting side.
    @Override public void onClick(View v){switch(action){case 0: if(owner.activity.resetPending){owner.activity.resetPending=false; for(int i=0;i<owner.activity.goals.size();i++){int state;float achieved; if(owner.activity.goals.get(i).active==1 && owner.activity.goals.get(i).type.contains("سایز")){float start=owner.activity.goals.get(i).startWeight; if(owner.activity.goals.get(i).type.contains("شکم")){achieved=owner.activity.profiles.get(0).doreKamar; if(start<owner.activity.goals.get(i).targetWeight) state=owner.activity.goals.get(i).targetWeight-achieved<=0?1:0; else if(start==owner.activity.goals.get(i).targetWeight) state=achieved==owner.activity.goals.get(i).targetWeight?1:0; else state=start>owner.activity.goals.get(i).targetWeight && achieved-owner.activity.goals.get(i).targetWeight<=0?1:0;} else if(owner.activity.goals.get(i).type.contains("باسن")){achieved=owner.activity.profiles.get(0).doreBasan; if(start<owner.activity.goals.get(i).targetWeight) state=owner.activity.goals.get(i).targetWeight-achieved<=0?1:0; else if(start==owner.activity.goals.get(i).targetWeight) state=achieved==owner.activity.goals.get(i).targetWeight?1:0; else state=start>owner.activity.goals.get(i).targetWeight && achieved-owner.activity.goals.get(i).targetWeight<=0?1:0;} else if(owner.activity.goals.get(i).type.contains("بازو")){achieved=owner.activity.profiles.get(0).doreBazo; if(start<owner.activity.goals.get(i).targetWeight) state=owner.activity.goals.get(i).targetWeight-achieved<=0?1:0; else if(start==owner.activity.goals.get(i).targetWeight) state=achieved==owner.activity.goals.get(i).targetWeight?1:0; else state=start>owner.activity.goals.get(i).targetWeight && achieved-owner.activity.goals.get(i).targetWeight<=0?1:0;} else if(owner.activity.goals.get(i).type.contains("ران")){achieved=owner.activity.profiles.get(0).doreRan; if(start<owner.activity.goals.get(i).targetWeight) state=owner.activity.goals.get(i).targetWeight-achieved<=0?1:0; else if(start==owner.activity.goals.get(i).targetWeight) state=achieved==owner.activity.goals.get(i).targetWeight?1:0; else state=start>owner.activity.goals.get(i).targetWeight && achieved-owner.activity.goals.get(i).targetWeight<=0?1:0;} else if(owner.activity.goals.get(i).type.contains("سینه")){achieved=owner.activity.profiles.get(0).doreGardan; if(start<owner.activity.goals.get(i).targetWeight) state=owner.activity.goals.get(i).targetWeight-achieved<=0?1:0; else if(start==owner.activity.goals.get(i).targetWeight) state=achieved==owner.activity.goals.get(i).targetWeight?1:0; else state=start>owner.activity.goals.get(i).targetWeight && achieved-owner.activity.goals.get(i).targetWeight<=0?1:0;} else {state=0; achieved=0.0F;} owner.activity.dataAccess.updateHadafResult(owner.activity.goals.get(i).id,state,achieved,owner.activity.calendarHelper.getCurrentShamsiShort(),Type_Hadaf.currentTime(owner.activity),System.currentTimeMillis()); owner.activity.goals.get(i).active=0; owner.activity.goals.get(i).achieved=state; owner.activity.goals.get(i).endWeight=achieved; owner.activity.goals.get(i).endDate=owner.activity.calendarHelper.getCurrentShamsiShort(); owner.activity.goals.get(i).endTime=Type_Hadaf.currentTime(owner.activity); owner.activity.goals.get(i).finishedAt=System.currentTimeMillis();} } new CustomToast(owner.activity,"هدف ها با موفقیت غیر فعال شدند","acc"); owner.activity.showActive=false; owner.activity.showCompleted=false; owner.activity.showFailed=false; owner.activity.showAll=false; owner.activity.showExtra=false; owner.activity.refreshList(); dialog.dismiss(); } break; default: dialog.dismiss(); } }
}
