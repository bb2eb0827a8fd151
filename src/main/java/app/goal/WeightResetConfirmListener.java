package app.goal;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Hadaf.Type_Hadaf;

/**
 * Weight and sport categories are matched exactly with equals, unlike the size reset. For a keep
 * goal (direction 0) with target 70, a current weight from 69 up to just under 71 counts as
 * reached, and 71 does not. Sport goals are always recorded as not reached with value 0, and their
 * in-memory resultCode and achievedValue keep their old values. Afterwards both weight flags are
 * cleared, the weight hint is shown, and the daily calorie value of the first profile is
 * recalculated.
 */
public final class WeightResetConfirmListener implements View.OnClickListener {
    public final int action;
    public final GoalClickListener owner;
    public final Dialog dialog;

    public WeightResetConfirmListener(GoalClickListener owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    // Deactivates the active weight and sport goals; a weight goal is judged by its direction (gain, keep within one unit, lose).
    @Override public void onClick(View v){switch(action){case 0: if(owner.activity.resetPending){owner.activity.resetPending=false; for(int i=0;i<owner.activity.goalEntries.size();i++){if(owner.activity.goalEntries.get(i).category.equals("وزن")){if(owner.activity.goalEntries.get(i).status==1){int state; float current=owner.activity.userProfiles.get(0).weightValue, target=owner.activity.goalEntries.get(i).targetValue; if(owner.activity.goalEntries.get(i).direction>0) state=target<=current?1:0; else if(owner.activity.goalEntries.get(i).direction==0) state=target-1<=current && current<target+1?1:0; else state=target>=current?1:0; owner.activity.dataAccess.recordGoalResult(owner.activity.goalEntries.get(i).id,state,current,owner.activity.calendarHelper.getCurrentShamsiShort(),Type_Hadaf.getTrackingLabel(owner.activity),System.currentTimeMillis()); owner.activity.goalEntries.get(i).status=0; owner.activity.goalEntries.get(i).resultCode=state; owner.activity.goalEntries.get(i).achievedValue=current; owner.activity.goalEntries.get(i).dateText=owner.activity.calendarHelper.getCurrentShamsiShort(); owner.activity.goalEntries.get(i).trackingLabel=Type_Hadaf.getTrackingLabel(owner.activity); owner.activity.goalEntries.get(i).timeMillis=System.currentTimeMillis();} } else if(owner.activity.goalEntries.get(i).category.equals("ورزش")){if(owner.activity.goalEntries.get(i).status==1){owner.activity.dataAccess.recordGoalResult(owner.activity.goalEntries.get(i).id,0,0.0F,owner.activity.calendarHelper.getCurrentShamsiShort(),Type_Hadaf.getTrackingLabel(owner.activity),System.currentTimeMillis()); owner.activity.goalEntries.get(i).status=0; owner.activity.goalEntries.get(i).dateText=owner.activity.calendarHelper.getCurrentShamsiShort(); owner.activity.goalEntries.get(i).trackingLabel=Type_Hadaf.getTrackingLabel(owner.activity); owner.activity.goalEntries.get(i).timeMillis=System.currentTimeMillis();} } } new CustomToast(owner.activity,"هدف وزنی با موفقیت غیر فعال شد","acc"); owner.activity.hasWeightGoal=owner.activity.weightEnabled=false; owner.activity.weightHintLayout.setVisibility(View.VISIBLE); owner.activity.noteText.setText("برای خود هدف ورزشی تعیین کنید"); owner.activity.database.setCalorieInDay(owner.activity.calorieCalculator.Calories(),owner.activity.userProfiles.get(0).profileId); owner.activity.refreshList(); dialog.dismiss(); } break; default: dialog.dismiss(); } }
}
