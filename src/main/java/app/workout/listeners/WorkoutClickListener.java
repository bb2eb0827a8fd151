/*
 * Dispatches the clicks of the workout screen by the integer actionType. Category buttons
 * highlight a category layout and filter the list, and two actions open bottom sheets, a free
 * calorie entry and a new custom workout, whose save buttons are wired back to actions 10 and 9.
 * Any unlisted code, used with 19 by CalorieTimeWatcher, stores the duration and calories worked
 * out for a listed workout. target is the Workout activity for codes 0–18 and a CalorieTimeWatcher
 * otherwise. The sheets keep their views in activity fields, so each save action needs the action
 * that built its sheet to run first.
 */
package app.workout.listeners;

import android.content.ContentValues;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.ValidatorUtils;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.WorkOut.Workout;

import app.adapters.UiHelper;

import app.ui2.EditTextHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

// actionType selects which action of the workout screen a click performs
public final class WorkoutClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; codes 0–18 are handled explicitly and every other value falls
     * through to the default branch.
     */
    public final int actionType;
    /**
     * A Workout for codes 0–18 and a CalorieTimeWatcher otherwise; each branch casts it, so a
     * mismatched pair throws ClassCastException at click time.
     */
    public final Object target;

    public WorkoutClickListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Actions 0–2, 4–8 and 13–18 share one shape: they pass one category layout to
        // highlightCategory, then scroll to that category's id string. The id must stay in step
        // with the layout and with the mapping in action 9. For example, action 6 pairs
        // bicycleLayout with "1", and action 9 maps "1" to bicycleLayout.
        switch (actionType) {
            case 0: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.homeworkLayout);
                Workout.filterWorkouts(activity, "6");
                return;
            }
            case 1: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.walkLayout);
                Workout.filterWorkouts(activity, "5");
                return;
            }
            case 2: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.runLayout);
                Workout.filterWorkouts(activity, "4");
                return;
            }
            // Action 3 highlights the free-entry category but does not filter the list; instead it
            // opens a sheet where the user types a name and a calorie amount directly.
            case 3: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.azadLayout);
                // The dialog is stored in durationPicker so action 10 can dismiss it after saving.
                activity.durationPicker = new BottomSheetDialog(activity, R.style.DialogStyleHadaf);
                activity.durationPicker.setContentView(R.layout.fragment_bottom_sheet_workout_free);
                // The second setContentView replaces the layout set just above with this inflated
                // view, and the findViewById calls then search the dialog's content, which is now
                // this view.
                View bottomSheet = activity.getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_workout_free, null);
                activity.durationPicker.setContentView(bottomSheet);
                // saveButton, nameInput and caloriesInput are reassigned each time this sheet
                // opens, and action 10 reads the latter two.
                activity.saveButton = (Button) activity.durationPicker.findViewById(R.id.btn_workout_sabtFree);
                activity.nameInput = (EditText) activity.durationPicker.findViewById(R.id.edt_workout_name);
                activity.caloriesInput = (EditText) activity.durationPicker.findViewById(R.id.edt_workout_calory);
                activity.saveButton.setOnClickListener(new WorkoutClickListener(10, activity));
                ((View) bottomSheet.getParent()).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                // The parent used just above exists because setContentView has already placed
                // bottomSheet inside the dialog's container.
                activity.durationPicker.show();
                return;
            }
            case 4: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.danceLayout);
                Workout.filterWorkouts(activity, "3");
                return;
            }
            case 5: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.workoutLayout);
                Workout.filterWorkouts(activity, "2");
                return;
            }
            case 6: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.bicycleLayout);
                Workout.filterWorkouts(activity, "1");
                return;
            }
            case 7: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.heartLayout);
                Workout.filterWorkouts(activity, "13");
                return;
            }
            case 8: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.myWorkoutLayout);
                Workout.filterWorkouts(activity, "14");
                return;
            }
            // Action 9 saves the custom workout from the sheet built by action 12; it reads fields
            // assigned there, so it cannot run first.
            case 9: {
                Workout activity = (Workout) target;
                // distanceInput holds the name and speedInput the base calorie value; both must be
                // non-empty, and the base plus the four optional fields must pass
                // ValidatorUtils.digit with mode "datNdare". Any failure shows the warning toast
                // at the end of this case and keeps the sheet open.
                if (activity.distanceInput.length() > 0 && activity.speedInput.length() > 0 &&
                    ValidatorUtils.digit("datNdare", activity.repsInput.getText().toString()) &&
                    ValidatorUtils.digit("datNdare", activity.setsInput.getText().toString()) &&
                    ValidatorUtils.digit("datNdare", activity.weightInput.getText().toString()) &&
                    ValidatorUtils.digit("datNdare", activity.noteInput.getText().toString()) &&
                    ValidatorUtils.digit("datNdare", activity.speedInput.getText().toString())) {
                    // Spinner positions start at 0 while category ids start at 1, so the first
                    // entry of the list built in action 12 becomes category "1".
                    int selectedCategoryId = activity.intensitySpinner.getSelectedItemPosition() + 1;
                    // Each range starts as the base value from speedInput, and its own field
                    // overrides it only when that field holds something other than "" or "0". For
                    // example, base "200", reps "250", sets "0", and weight and note empty give
                    // range_1 "250" and range_2, range_3 and range_4 "200".
                    String range1 = activity.speedInput.getText().toString();
                    String range2 = activity.speedInput.getText().toString();
                    String range3 = activity.speedInput.getText().toString();
                    String range4 = activity.speedInput.getText().toString();
                    if (!(UiHelper.textEquals(activity.repsInput, "") || UiHelper.textEquals(activity.repsInput, "0"))) {
                        range1 = activity.repsInput.getText().toString();
                    }
                    if (!(UiHelper.textEquals(activity.setsInput, "") || UiHelper.textEquals(activity.setsInput, "0"))) {
                        range2 = activity.setsInput.getText().toString();
                    }
                    if (!(UiHelper.textEquals(activity.weightInput, "") || UiHelper.textEquals(activity.weightInput, "0"))) {
                        range3 = activity.weightInput.getText().toString();
                    }
                    if (!(UiHelper.textEquals(activity.noteInput, "") || UiHelper.textEquals(activity.noteInput, "0"))) {
                        range4 = activity.noteInput.getText().toString();
                    }
                    // other_name is set to "100", the same value WorkoutItemClickListener checks
                    // before it deletes a row.
                    ContentValues values = new ContentValues();
                    values.put("name", activity.distanceInput.getText().toString());
                    values.put("category", String.valueOf(selectedCategoryId));
                    values.put("bookmark", "0");
                    values.put("range_1", range1);
                    values.put("range_2", range2);
                    values.put("range_3", range3);
                    values.put("range_4", range4);
                    values.put("other_name", "100");
                    // insert returns the new row id, or -1 when the insert fails; the id is
                    // narrowed to int and kept in the in-memory item so a later delete can find
                    // the row by id.
                    long newId = activity.databaseHelper.getWritableDatabase().insert("workout_table", null, values);
                    WorkoutItem newItem = new WorkoutItem();
                    newItem.id = (int) newId;
                    newItem.name = activity.distanceInput.getText().toString();
                    newItem.category = String.valueOf(selectedCategoryId);
                    newItem.bookmark = "0";
                    newItem.range1 = range1;
                    newItem.range2 = range2;
                    newItem.range3 = range3;
                    newItem.range4 = range4;
                    newItem.otherName = "100";
                    // The in-memory item mirrors the row just inserted, so the list can show it
                    // without reloading the table; its name also joins archivedWorkouts, the
                    // suggestion source reset on searchInput below.
                    activity.allWorkouts.add(newItem);
                    activity.archivedWorkouts.add(activity.distanceInput.getText().toString());
                    // Filters to the new workout's category; the switches below then pick the
                    // matching layout so the highlight agrees with the filter.
                    Workout.filterWorkouts(activity, "" + selectedCategoryId);
                    String layoutKey = String.valueOf(selectedCategoryId);
                    // 65535 marks no match. The string switch relies on String.hashCode, where "1"
                    // to "9" hash to 49–57 and "10" hashes to 49 * 31 + 48 = 1567, with equals
                    // guarding against collisions.
                    char c = 65535;
                    switch (layoutKey.hashCode()) {
                        case 49:
                            if (layoutKey.equals("1")) c = 0;
                            break;
                        case 50:
                            if (layoutKey.equals("2")) c = 1;
                            break;
                        case 51:
                            if (layoutKey.equals("3")) c = 2;
                            break;
                        case 52:
                            if (layoutKey.equals("4")) c = 3;
                            break;
                        case 53:
                            if (layoutKey.equals("5")) c = 4;
                            break;
                        case 54:
                            if (layoutKey.equals("6")) c = 5;
                            break;
                        case 55:
                            if (layoutKey.equals("7")) c = 6;
                            break;
                        case 56:
                            if (layoutKey.equals("8")) c = 7;
                            break;
                        case 57:
                            if (layoutKey.equals("9")) c = '\b';
                            break;
                        case 1567:
                            if (layoutKey.equals("10")) c = '\t';
                            break;
                        case 1568:
                            if (layoutKey.equals("11")) c = '\n';
                            break;
                        case 1569:
                            if (layoutKey.equals("12")) c = 11;
                            break;
                    }
                    // Maps ids to layouts the same way as the category actions above; with the
                    // twelve spinner entries every id from 1 to 12 is matched, and an unmatched id
                    // would leave targetLayout null.
                    RelativeLayout targetLayout = null;
                    switch (c) {
                        case 0:
                            targetLayout = activity.bicycleLayout;
                            break;
                        case 1:
                            targetLayout = activity.workoutLayout;
                            break;
                        case 2:
                            targetLayout = activity.danceLayout;
                            break;
                        case 3:
                            targetLayout = activity.runLayout;
                            break;
                        case 4:
                            targetLayout = activity.walkLayout;
                            break;
                        case 5:
                            targetLayout = activity.homeworkLayout;
                            break;
                        case 6:
                            targetLayout = activity.jobLayout;
                            break;
                        case 7:
                            targetLayout = activity.transferLayout;
                            break;
                        case '\b':
                            targetLayout = activity.restLayout;
                            break;
                        case '\t':
                            targetLayout = activity.mazhabiLayout;
                            break;
                        case '\n':
                            targetLayout = activity.musicLayout;
                            break;
                        case 11:
                            targetLayout = activity.fishingLayout;
                            break;
                    }
                    // After the highlight, searchInput gets a fresh adapter over archivedWorkouts,
                    // so the new name is offered as a suggestion at once.
                    Workout.highlightCategory(activity, targetLayout);
                    ((AutoCompleteTextView) activity.searchInput).setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, activity.archivedWorkouts));
                    // The sheet from action 12 closes only after a successful save; invalid input
                    // keeps it open.
                    activity.endPicker.dismiss();
                    return;
                }
                new CustomToast(activity, "\u0644\u0637\u0641\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0648 \u062f\u0631\u0633\u062a \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", "den");
                return;
            }
            // Action 10 saves the free entry from action 3 as an exercise with category 0 and
            // duration 0, taking the calories from caloriesInput; an empty name or calorie field
            // shows a warning and leaves the sheet open.
            case 10: {
                Workout activity = (Workout) target;
                if (EditTextHelper.textEquals(activity.nameInput, "") || EditTextHelper.textEquals(activity.caloriesInput, "")) {
                    new CustomToast(activity, "\u0644\u0637\u0641\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", "den");
                    return;
                }
                // selectedId, MainActivity.currentDate and the time text from UiHelper.getTimeText
                // complete the record, as in the default branch.
                activity.exerciseStore.insertExercise(activity.nameInput.getText().toString(), 0, 0f, EditTextHelper.getFloat(activity.caloriesInput), activity.selectedId, MainActivity.currentDate, UiHelper.getTimeText("time"));
                new CustomToast(activity, "\u0628\u0647 \u06a9\u0627\u0644\u0631\u06cc \u0645\u062c\u0627\u0632 \u0634\u0645\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f", "acc");
                activity.durationPicker.dismiss();
                return;
            }
            // Action 11 only shows the cursor in the search box, leaving its text and the list
            // unchanged.
            case 11: {
                ((Workout) target).searchInput.setCursorVisible(true);
                return;
            }
            // Action 12 builds the add-workout sheet, stores its dialog in endPicker and its
            // inputs in activity fields, then wires the confirm button to action 9.
            case 12: {
                Workout activity = (Workout) target;
                activity.endPicker = new BottomSheetDialog(activity);
                activity.endPicker.setContentView(R.layout.fragment_bottom_sheet_add_workout);
                View bottomSheet = activity.getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_add_workout, null);
                activity.endPicker.setContentView(bottomSheet);
                // These assignments replace the fields from any earlier open, so action 9 reads
                // the sheet opened last.
                activity.repsInput = (EditText) activity.endPicker.findViewById(R.id.edt_fragment_addworkout_59);
                activity.setsInput = (EditText) activity.endPicker.findViewById(R.id.edt_fragment_addworkout_70);
                activity.weightInput = (EditText) activity.endPicker.findViewById(R.id.edt_fragment_addworkout_81);
                activity.noteInput = (EditText) activity.endPicker.findViewById(R.id.edt_fragment_addworkout_more93);
                TextView nameLabel = (TextView) activity.endPicker.findViewById(R.id.txt_fragment_addworkout_name);
                activity.distanceInput = (EditText) activity.endPicker.findViewById(R.id.edt_fragment_addworkout_name);
                activity.intensitySpinner = (Spinner) activity.endPicker.findViewById(R.id.sp_fragment_addworkout_category);
                activity.speedInput = (EditText) activity.endPicker.findViewById(R.id.edt_fragment_addworkout_calery);
                activity.confirmButton = (Button) activity.endPicker.findViewById(R.id.btn_fragment_bottom_addfood_sabt);
                // The order of this list fixes the category ids through position + 1 in action 9:
                // the first entry saves as "1" and the twelfth as "12". Reordering it changes
                // which category and layout new workouts get.
                ArrayList<String> categories = new ArrayList<>();
                categories.add("\u062f\u0648\u0686\u0631\u062e\u0647");
                categories.add("\u0648\u0631\u0632\u0634");
                categories.add("\u0631\u0642\u0635");
                categories.add("\u062f\u0648\u06cc\u062f\u0646");
                categories.add("\u0642\u062f\u0645 \u0632\u062f\u0646");
                categories.add("\u0641\u0639\u0627\u0644\u06cc\u062a \u062e\u0627\u0646\u0647");
                categories.add("\u0634\u063a\u0644");
                categories.add("\u062d\u0645\u0644 \u0648 \u0646\u0642\u0644");
                categories.add("\u0627\u0633\u062a\u0631\u0627\u062d\u062a");
                categories.add(" \u0645\u0630\u0647\u0628\u06cc");
                categories.add("\u0645\u0648\u0632\u06cc\u06a9 ");
                categories.add(" \u0645\u0627\u0647\u06cc\u06af\u06cc\u0631\u06cc");
                ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, categories);
                // The closed spinner uses the platform simple_spinner_item layout, and the open
                // list uses the app's spinner_workout_categori layout.
                categoryAdapter.setDropDownViewResource(R.layout.spinner_workout_categori);
                activity.intensitySpinner.setAdapter(categoryAdapter);
                // Set before show, so the first tap already reaches action 9.
                activity.confirmButton.setOnClickListener(new WorkoutClickListener(9, activity));
                ((View) bottomSheet.getParent()).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                activity.endPicker.show();
                return;
            }
            case 13: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.fishingLayout);
                Workout.filterWorkouts(activity, "12");
                return;
            }
            case 14: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.musicLayout);
                Workout.filterWorkouts(activity, "11");
                return;
            }
            case 15: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.mazhabiLayout);
                Workout.filterWorkouts(activity, "10");
                return;
            }
            case 16: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.restLayout);
                Workout.filterWorkouts(activity, "9");
                return;
            }
            case 17: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.transferLayout);
                Workout.filterWorkouts(activity, "8");
                return;
            }
            case 18: {
                Workout activity = (Workout) target;
                Workout.highlightCategory(activity, activity.jobLayout);
                Workout.filterWorkouts(activity, "7");
                return;
            }
            // Reached with code 19 from CalorieTimeWatcher: target is that watcher, which carries
            // the activity and the list position of the workout shown in the detail sheet.
            default: {
                CalorieTimeWatcher watcher = (CalorieTimeWatcher) target;
                Workout activity = watcher.workout;
                // The duration is checked again here because the button stays wired after the text
                // becomes invalid; an empty field is rejected too.
                if (ValidatorUtils.digit("datDare", activity.durationInput.getText().toString()) && activity.durationInput.getText().toString().length() > 0) {
                    // Stores the workout's name and numeric category with the minutes in
                    // touchStartY and the calories in touchStartX, as last computed by the
                    // watcher; 30 minutes of a 300-per-hour range saves 30 and 150.
                    activity.exerciseStore.insertExercise(((WorkoutItem) activity.filteredWorkouts.get(watcher.position)).name, Integer.parseInt(((WorkoutItem) activity.filteredWorkouts.get(watcher.position)).category), activity.touchStartY, activity.touchStartX, activity.selectedId, MainActivity.currentDate, UiHelper.getTimeText("time"));
                    new CustomToast(activity, "\u0628\u0647 \u06a9\u0627\u0644\u0631\u06cc \u0645\u062c\u0627\u0632 \u0634\u0645\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f", "acc");
                    // startPicker is the detail sheet opened by WorkoutItemClickListener action 0,
                    // closed only after a successful save.
                    activity.startPicker.dismiss();
                    return;
                }
                new CustomToast(activity, "\u0644\u0637\u0641\u0627 \u0632\u0645\u0627\u0646 \u0641\u0639\u0627\u0644\u06cc\u062a \u0631\u0627 \u062f\u0631\u0633\u062a \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", "den");
                return;
            }
        }
    }
}
