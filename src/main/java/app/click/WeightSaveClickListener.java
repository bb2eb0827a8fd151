/*
 * Ends the user's active goals when a new weight is saved. It scans the main activity's goalItems,
 * and for each active weight or exercise goal writes the result through goalHelper, then copies
 * the same values onto the in-memory GoalEntry. Afterwards it saves the BMR calories for the
 * profile, sets the banner and dismisses the dialog. Weight, date and note are fixed at
 * construction, so they are the values held when the listener was created.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Main.MainActivity;

import app.database.DatabaseHelper;
import model.GoalEntry;
import model.UserProfile;

public final class WeightSaveClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final float weight;
    public final String date;
    /**
     * Written into the goal's endTime field, both in the database call and in the list entry.
     */
    public final String note;
    public final DatabaseHelper calorieRecorder;
    public final UserProfile profile;
    public final BMR_FormolGhazayi bmr;
    public final Dialog dialog;

    public WeightSaveClickListener(MainActivity activity, float weight, String date, String note, DatabaseHelper calorieRecorder, UserProfile profile, BMR_FormolGhazayi bmr, Dialog dialog) {
        this.activity = activity;
        this.weight = weight;
        this.date = date;
        this.note = note;
        this.calorieRecorder = calorieRecorder;
        this.profile = profile;
        this.bmr = bmr;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Every entry is checked, so several active goals of either type are all closed in one
        // click.
        for (int i = 0; i < this.activity.goalItems.size(); i++) {
            // غیرفعال کردن هدف فعال از نوع وزن و ثبت وزن جدید
            GoalEntry negahDashtan = (GoalEntry) this.activity.goalItems.get(i);
            // Only goals whose type text matches exactly and whose active flag is 1 are updated;
            // already closed goals are skipped.
            if (negahDashtan.type.equals("وزن") && negahDashtan.active == 1) {
                // The 0 passed here matches the achieved = 0 set on the list entry.
                // currentTimeMillis is read again for the list entry, so its finishedAt can differ
                // by a few milliseconds from the stored value.
                this.activity.goalHelper.updateHadafResult(
                        negahDashtan.id,
                        0,
                        weight,
                        date,
                        note,
                        System.currentTimeMillis()
                );
                ((GoalEntry) this.activity.goalItems.get(i)).achieved = 0;
                ((GoalEntry) this.activity.goalItems.get(i)).active = 0;
                ((GoalEntry) this.activity.goalItems.get(i)).endWeight = weight;
                ((GoalEntry) this.activity.goalItems.get(i)).endDate = date;
                ((GoalEntry) this.activity.goalItems.get(i)).endTime = note;
                ((GoalEntry) this.activity.goalItems.get(i)).finishedAt = System.currentTimeMillis();
            }
            // غیرفعال کردن هدف فعال از نوع ورزش
            GoalEntry varzesh = (GoalEntry) this.activity.goalItems.get(i);
            // Exercise goals are closed with end weight 0 rather than the entered weight; the
            // other steps match the weight branch.
            if (varzesh.type.equals("ورزش") && varzesh.active == 1) {
                this.activity.goalHelper.updateHadafResult(
                        varzesh.id,
                        0,
                        0,
                        date,
                        note,
                        System.currentTimeMillis()
                );
                ((GoalEntry) this.activity.goalItems.get(i)).achieved = 0;
                ((GoalEntry) this.activity.goalItems.get(i)).active = 0;
                ((GoalEntry) this.activity.goalItems.get(i)).endWeight = 0;
                ((GoalEntry) this.activity.goalItems.get(i)).endDate = date;
                ((GoalEntry) this.activity.goalItems.get(i)).endTime = note;
                ((GoalEntry) this.activity.goalItems.get(i)).finishedAt = System.currentTimeMillis();
            }
        }

        // Calories are updated after the loop whether or not any goal was closed.
        calorieRecorder.updateCalorieInDay(bmr.Calories(), profile.id);
        this.activity.setBannerText("emroz", "بدون هدف");
        // The dialog closes last, after the banner text is set.
        dialog.dismiss();
    }
}
