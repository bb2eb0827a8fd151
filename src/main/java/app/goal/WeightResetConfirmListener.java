/*
 * Handles the reset dialog from GoalClickListener action 5. On Yes, while resetPending is set, it
 * clears the flag, closes each active weight goal with a result judged against the first profile's
 * current weight, and closes each active sport goal as not achieved. It then clears hasWeightGoal
 * and weightEnabled, shows the weight hint, recomputes and stores the first profile's daily
 * calories, and refreshes the list.
 */
package app.goal;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Hadaf.Type_Hadaf;

/**
 * The direction comes from calorieChange. Positive needs current >= target: target 70 with current
 * 71 gives 1. Zero needs target - 1 <= current < target + 1: with target 60, a current of 59.5
 * gives 1 and 61 gives 0. Negative needs current <= target.
 */
public final class WeightResetConfirmListener implements View.OnClickListener {
    /**
     * 0 runs the reset, which needs a non-empty profiles list; any other value only dismisses the
     * dialog.
     */
    public final int action;
    public final GoalClickListener owner;
    public final Dialog dialog;

    public WeightResetConfirmListener(GoalClickListener owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    // Deactivates the active weight and sport goals; a weight goal is judged by its direction (gain, keep within one unit, lose).
    @Override public void onClick(View v){switch(action){case 0: if(owner.activity.resetPending){owner.activity.resetPending=false; for(int i=0;i<owner.activity.goals.size();i++){if(owner.activity.goals.get(i).type.equals("وزن")){if(owner.activity.goals.get(i).active==1){int state; float current=owner.activity.profiles.get(0).weight, target=owner.activity.goals.get(i).targetWeight; if(owner.activity.goals.get(i).calorieChange>0) state=target<=current?1:0; else if(owner.activity.goals.get(i).calorieChange==0) state=target-1<=current && current<target+1?1:0; else state=target>=current?1:0; owner.activity.dataAccess.updateHadafResult(owner.activity.goals.get(i).id,state,current,owner.activity.calendarHelper.getCurrentShamsiShort(),Type_Hadaf.currentTime(owner.activity),System.currentTimeMillis()); owner.activity.goals.get(i).active=0; owner.activity.goals.get(i).achieved=state; owner.activity.goals.get(i).endWeight=current; owner.activity.goals.get(i).endDate=owner.activity.calendarHelper.getCurrentShamsiShort(); owner.activity.goals.get(i).endTime=Type_Hadaf.currentTime(owner.activity); owner.activity.goals.get(i).finishedAt=System.currentTimeMillis();} } else if(owner.activity.goals.get(i).type.equals("ورزش")){if(owner.activity.goals.get(i).active==1){owner.activity.dataAccess.updateHadafResult(owner.activity.goals.get(i).id,0,0.0F,owner.activity.calendarHelper.getCurrentShamsiShort(),Type_Hadaf.currentTime(owner.activity),System.currentTimeMillis()); owner.activity.goals.get(i).active=0; owner.activity.goals.get(i).endDate=owner.activity.calendarHelper.getCurrentShamsiShort(); owner.activity.goals.get(i).endTime=Type_Hadaf.currentTime(owner.activity); owner.activity.goals.get(i).finishedAt=System.currentTimeMillis();} } } new CustomToast(owner.activity,"هدف وزنی با موفقیت غیر فعال شد","acc"); owner.activity.hasWeightGoal=owner.activity.weightEnabled=false; owner.activity.weightHintLayout.setVisibility(View.VISIBLE); owner.activity.noteText.setText("برای خود هدف ورزشی تعیین کنید"); owner.activity.calorieStore.setCalorieInDay(owner.activity.calorieCalculator.Calories(),owner.activity.profiles.get(0).id); owner.activity.refreshList(); dialog.dismiss(); } break; default: dialog.dismiss(); } }
}
