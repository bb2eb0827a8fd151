/*
 * Handles taps on one row of the workout list. Action 0 opens the detail sheet for that workout
 * and attaches a CalorieTimeWatcher to its duration field, while any other code deletes the row
 * when its table entry holds "100". The detail sheet's views are stored in fields of the Workout
 * activity, where CalorieTimeWatcher and WorkoutClickListener read them. Deletion updates the
 * table, the activity's allWorkouts list and the adapter's items together.
 */
package app.workout.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.jazireh.R;
import com.example.jazireh.WorkOut.Workout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public final class WorkoutItemClickListener implements View.OnClickListener {
    /**
     * 0 opens the detail sheet; every other value deletes.
     */
    public final int actionType;
    public final WorkoutAdapter adapter;
    /**
     * Adapter position captured when the listener was made; action 0 indexes the activity's
     * filteredWorkouts with it and the delete branch indexes the adapter's items.
     */
    public final int position;

    public WorkoutItemClickListener(WorkoutAdapter adapter, int position, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                Workout activity = (Workout) adapter.context;
                // A null entry at this position opens nothing.
                if (((WorkoutItem) activity.filteredWorkouts.get(position)) == null) {
                    return;
                }
                activity.findViewById(android.R.id.content);
                activity.findViewById(R.id.bottom_sheet);
                // The dialog is kept in startPicker so the save action can dismiss it; the title,
                // calorie text, save button and duration field found below are stored on the
                // activity for CalorieTimeWatcher and the save action.
                activity.startPicker = new BottomSheetDialog(activity, R.style.DialogStyleHadaf);
                activity.startPicker.setContentView(R.layout.fragment_bottom_sheet_workout);
                View bottomSheet = activity.getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_workout, null);
                // Replaces the layout set just above; the lookups below search this inflated view.
                activity.startPicker.setContentView(bottomSheet);
                Spinner mealSpinner = (Spinner) activity.startPicker.findViewById(R.id.sp_Food_meal);
                Spinner measureSpinner = (Spinner) activity.startPicker.findViewById(R.id.sp_Food_measure);
                activity.titleText = (TextView) activity.startPicker.findViewById(R.id.txt_fragment_bottom_workout_name);
                LinearLayout layoutMore = (LinearLayout) activity.startPicker.findViewById(R.id.ln_Fragment_bottom_food_more);
                LinearLayout layoutMore2 = (LinearLayout) activity.startPicker.findViewById(R.id.ln_Fragment_bottom_food_more2);
                activity.subtitleText = (TextView) activity.startPicker.findViewById(R.id.txt_workout_caleri);
                activity.saveButton = (Button) activity.startPicker.findViewById(R.id.btn_fragment_bottom_workout_sabt);
                activity.durationInput = (EditText) activity.startPicker.findViewById(R.id.edt_fragment_workout_time);
                ((View) bottomSheet.getParent()).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                activity.startPicker.show();
                activity.titleText.setText(((WorkoutItem) activity.filteredWorkouts.get(position)).name);
                // durationInput comes from the new dialog, so each open adds its watcher to a fresh
                // field.
                activity.durationInput.addTextChangedListener(new CalorieTimeWatcher(activity, position));
                return;
            }
            default: {
                WorkoutAdapter ad = adapter;
                // The delete branch works on the adapter's own list, the one the notify calls
                // below describe.
                List<WorkoutItem> allRecords = ad.items;
                String inputWord = ((WorkoutItem) allRecords.get(position)).id + "";
                SQLiteDatabase db = ad.dbHelper.getReadableDatabase();
                // Looks up the row by id to read its column at index 8; the loop leaves
                // lastBookmark holding that column of the last row returned.
                Cursor cursor = db.rawQuery("SELECT*FROM workout_table WHERE id =? ", new String[]{String.valueOf(inputWord)});
                cursor.moveToFirst();
                String word;
                while (!cursor.isAfterLast()) {
                    ad.lastBookmark = cursor.getString(8);
                    cursor.moveToNext();
                }
                cursor.close();
                word = ad.lastBookmark;
                // only entries the user added ("100") can be deleted
                if (word != null && word.equals("100")) {
                    // Id of the row to drop, read before allRecords loses the entry.
                    int delID = ((WorkoutItem) allRecords.get(position)).id;
                    Workout activityNew = (Workout) ad.context;
                    for (int i = 0; i < activityNew.allWorkouts.size(); i++) {
                        if (((WorkoutItem) activityNew.allWorkouts.get(i)).id == delID) {
                            activityNew.allWorkouts.remove(i);
                        }
                    }
                    // Deletes by id from workout_table, the same table and id that action 9 of
                    // WorkoutClickListener inserts into.
                    ad.dbHelper.getWritableDatabase().delete("workout_table", "id = ? ", new String[]{String.valueOf(String.valueOf((((WorkoutItem) allRecords.get(position)).id)))});
                    allRecords.remove(position);
                    ad.notifyItemRemoved(position);
                    // Rows after the removed one shift up and are rebound; with 10 items and
                    // position 3, the list shrinks to 9 and positions 3 to 8, six rows, are
                    // refreshed.
                    ad.notifyItemRangeChanged(position, allRecords.size() - position);
                }
                return;
            }
        }
    }
}
