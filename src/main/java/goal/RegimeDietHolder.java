/*
 * Saves a sport goal for the first selected user, or with kind 1 only selects the amount field's
 * text. Before saving it checks that a user is selected and that the amount passes the digit
 * check. Every active sport goal of that user is closed with today's date and time, then a new
 * active one is inserted and the screen finishes.
 */
package goal;

import android.view.View;

import app.adapters.UiHelper;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Hadaf.Hadaf_Varzeshi;

import java.util.List;

import model.GoalEntry;

/**
 * Clicks of the sport goal screen: 0 saves the daily exercise kcal as the user's active sport
 * goal (ending the earlier one), 1 selects the kcal field's text for editing.
 */
public final class RegimeDietHolder implements View.OnClickListener {
    public final Hadaf_Varzeshi activity;
    public final int kind;

    public RegimeDietHolder(Hadaf_Varzeshi activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 0 only selects the field's text, so the user can type over it.
        if (kind != 0) {
            activity.edt_meghdar.selectAll();
            return;
        }
        if (activity.selectedUsers.isEmpty()) {
            new CustomToast(activity, "هیچ کاربری انتخاب نشده", "den");
            return;
        }
        // An empty field is rejected before the digit check is run.
        if (UiHelper.textEquals(activity.edt_meghdar, "") || !UiHelper.isDigitValid(activity.edt_meghdar, "datNdare")) {
            new CustomToast(activity, "لطفا مقدار صحیح وارد کنید", "den");
            return;
        }
        // Only the first selected user receives the goal, even when several users are selected.
        int userId = activity.selectedUsers.get(0).id;
        String date = activity.mPersianCalendar.getCurrentShamsiShort();
        String time = UiHelper.getTimeText("time");
        List<GoalEntry> goals = activity.goalRepository.getHadafEntries(userId);
        // Closing earlier active sport goals before inserting keeps at most one active sport goal,
        // as long as no other code adds one. Goals of other types are left untouched.
        for (GoalEntry goal : goals) {
            if (goal.active == 1 && goal.type.equals("ورزش")) {
                activity.goalRepository.updateHadafResult(goal.id, 0, 0.0F, date, time, System.currentTimeMillis());
            }
        }
        GoalEntry goal = new GoalEntry();
        goal.userId = userId;
        // The daily kcal amount is stored in the targetWeight field of the goal.
        goal.targetWeight = UiHelper.parseIntText(activity.edt_meghdar);
        goal.startDate = date;
        goal.endDate = "";
        goal.description = "";
        goal.createdAt = System.currentTimeMillis();
        goal.startTime = time;
        goal.endTime = "";
        goal.type = "ورزش";
        goal.active = 1;
        goal.details = activity.Switch_commen.isChecked() ? "کمک به کاهش وزن" : "";
        goal.extraInfo = "";
        goal.remark = "";
        activity.goalRepository.insertHadaf(goal);
        // Cleared before finish so the screen closes without flagging unsaved edits.
        activity.hasUnsavedChanges = false;
        new CustomToast(activity, "هدف با موفقیت ثبت شد", "acc");
        activity.finish();
    }
}
