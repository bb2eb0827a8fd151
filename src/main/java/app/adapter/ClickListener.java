/*
 * Both branches refuse empty input with a toast, write one row to the screen's database, redraw
 * from it and confirm with a toast; any mode other than 0 takes the fetus branch.
 */
package app.adapter;

import android.content.ContentValues;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Madaran.NemodarVazniBardari;

import app.adapters.UiHelper;
import app.ui2.EditTextHelper;

import model.UserProfile;

/**
 * The two save buttons of the pregnancy weight chart. Mode 0 stores the weight before pregnancy
 * on the pregnancy goal and redraws the mother's range from it; mode 1 stores the fetus weight of
 * the week picked in the spinner.
 */
public final class ClickListener implements View.OnClickListener {
    public final NemodarVazniBardari activity;
    public final int mode;

    public ClickListener(NemodarVazniBardari activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // A blank field stops the save before any database write.
                if (EditTextHelper.textEquals(activity.previousWeightInput, "")) {
                    new CustomToast(activity, "وزن قبل از بارداری را وارد کنید", "den");
                    return;
                }
                ContentValues values = new ContentValues();
                // Stored as a parsed float, unlike the fetus weight, which is kept as the raw
                // text.
                values.put("start_value", EditTextHelper.getFloat(activity.previousWeightInput));
                // Only the goal row whose id is recordId changes.
                activity.entryStore.getWritableDatabase().update("hadaf_weight_calorie", values, "id =? ", new String[]{String.valueOf(activity.recordId)});
                // Redraws only after the update so the chart reads the new start value.
                activity.refreshChart(1);
                new CustomToast(activity, "با موفقیت ثبت شد", "acc");
                return;
            }
            default: {
                if (EditTextHelper.textEquals(activity.weightInput, "")) {
                    new CustomToast(activity, "وزن جنین را وارد کنید", "den");
                    return;
                }
                ContentValues values = new ContentValues();
                // selectedUsers must hold at least one profile; an empty list throws
                // IndexOutOfBoundsException here.
                values.put("user_idbardari", ((UserProfile) activity.selectedUsers.get(0)).id);
                values.put("hadaf_idbardari", activity.recordId);
                values.put("typebardari", "وزن جنین");
                values.put("valuebardari1", activity.weightInput.getText().toString());
                // The week is kept as the spinner position: position 0 is week 16.
                values.put("valuebardari2", String.valueOf(activity.weekSpinner.getSelectedItemPosition()));
                values.put("valuebardari3", "");
                values.put("timebardari", UiHelper.getTimeText("time"));
                values.put("daybardari", activity.persianCalendar.getCurrentShamsiShort());
                // Inserted before the reload below so the refreshed week list and chart include
                // this row.
                activity.weightStore.getWritableDatabase().insert("weightbardari", null, values);
                activity.weightInput.setText("");
                activity.loadWeekEntries(1);
                // A new adapter over the just-reloaded weekEntries replaces the old one instead of
                // notifying it.
                activity.recyclerView.setAdapter(new ItemListAdapter(activity, activity.weekEntries, activity.type, activity));
                activity.refreshChart(0);
                new CustomToast(activity, "با موفقیت ثبت شد", "acc");
            }
        }
    }
}
