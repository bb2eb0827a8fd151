package app.click;

import androidx.core.widget.NestedScrollView;

import app.handlers.DataCallback;
import app.widget.ScrollListener;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Main.MainActivity;

import model.DailyRecord;
import model.DayItem;
import model.ExerciseRecord;
import model.MaleExercise;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills MainActivity's lists and local databases from the workout response and toggles the header
 * shadow on scroll.
 */
public final class WorkoutDataHandler implements t2.q_2, t2.r_2, ScrollListener, DataCallback {
    public final MainActivity activity;

    public WorkoutDataHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollY, int threshold) {
        MainActivity mainActivity = this.activity;
        // Past the threshold the header gets 4 px of elevation; at or below it, it stays flat.
        if (scrollY > threshold) {
            mainActivity.headerLayout.setElevation(4.0f);
        } else {
            mainActivity.headerLayout.setElevation(0.0f);
        }
    }

    @Override
    public void onErrorResponse(t2.v_2 error) {
        error.toString();
    }

    @Override
    public void onResponse(Object obj) {
        MainActivity mainActivity = this.activity;
        try {
            JSONObject json = new JSONObject((String) obj);
            // Any status other than "ok" leaves every view as it is.
            if (json.getString("status").equals("ok")) {
                JSONArray dayArray = json.getJSONArray("fitnesscod");
                // Items are only appended, to both the list and its database. A key missing
                // partway through leaves the items already added in place before the catch block
                // runs.
                for (int i = 0; i < dayArray.length(); i++) {
                    JSONObject dayJson = dayArray.getJSONObject(i);
                    DayItem dayItem = new DayItem();
                    dayItem.id = dayJson.getInt("id");
                    dayItem.type = dayJson.getInt("type");
                    dayItem.levelId = dayJson.getInt("level_id");
                    dayItem.dayId = dayJson.getInt("day_id");
                    dayItem.numberWorkout = dayJson.getInt("number_workout");
                    dayItem.timeWorkout = dayJson.getInt("time_workout");
                    dayItem.workoutId = dayJson.getString("workout_id");
                    dayItem.amountId = dayJson.getString("amount_id");
                    dayItem.complete = dayJson.getInt("complete");
                    int levelId = dayItem.levelId;
                    // Only levels 15 to 17 carry a time-or-count value
                    if (levelId == 15 || levelId == 16 || levelId == 17) {
                        dayItem.timeOrCount = dayJson.getString("timeOrCount");
                    } else {
                        dayItem.timeOrCount = "0";
                    }
                    mainActivity.dayItems.add(dayItem);
                    mainActivity.dayItemDatabase.addDayItem(dayItem);
                }
                JSONArray manArray = json.getJSONArray("man_img");
                for (int i = 0; i < manArray.length(); i++) {
                    JSONObject manJson = manArray.getJSONObject(i);
                    MaleExercise maleExercise = new MaleExercise();
                    maleExercise.id = manJson.getInt("id");
                    maleExercise.name = manJson.getString("name");
                    maleExercise.description = manJson.getString("description");
                    maleExercise.timerCounter = manJson.getInt("timer_counter");
                    maleExercise.gift = manJson.getString("gift");
                    maleExercise.calories = (float) manJson.getDouble("calories");
                    maleExercise.calories51to75 = (float) manJson.getDouble("calories51_75");
                    maleExercise.calories76to90 = (float) manJson.getDouble("calories76_90");
                    maleExercise.calories90 = (float) manJson.getDouble("calories90");
                    mainActivity.maleExercises.add(maleExercise);
                    mainActivity.maleExerciseDatabase.addMaleExercise(maleExercise);
                }
                JSONArray kidsArray = json.getJSONArray("kids");
                for (int i = 0; i < kidsArray.length(); i++) {
                    JSONObject kidJson = kidsArray.getJSONObject(i);
                    ExerciseRecord exerciseRecord = new ExerciseRecord();
                    exerciseRecord.id = kidJson.getInt("id");
                    exerciseRecord.name = kidJson.getString("name");
                    // The key is spelled "describtion" and must match the response exactly.
                    exerciseRecord.description = kidJson.getString("describtion");
                    exerciseRecord.img = kidJson.getString("img");
                    exerciseRecord.level = kidJson.getInt("level");
                    mainActivity.calorieEntries.add(exerciseRecord);
                    mainActivity.calorieHistory.addExerciseRecord(exerciseRecord);
                }
                JSONArray womenArray = json.getJSONArray("womenCalory");
                for (int i = 0; i < womenArray.length(); i++) {
                    JSONObject womenJson = womenArray.getJSONObject(i);
                    DailyRecord dailyRecord = new DailyRecord();
                    dailyRecord.workoutId = womenJson.getInt("workoutid");
                    dailyRecord.cal = (float) womenJson.getDouble("cal");
                    // These keys use hyphens (cal51-75), while man_img uses underscores
                    // (calories51_75).
                    dailyRecord.cal51to75 = (float) womenJson.getDouble("cal51-75");
                    dailyRecord.cal76to90 = (float) womenJson.getDouble("cal76-90");
                    dailyRecord.cal90 = (float) womenJson.getDouble("cal90");
                    dailyRecord.calCount51to75 = (float) womenJson.getDouble("calCount51-75");
                    dailyRecord.calCount76to90 = (float) womenJson.getDouble("calCount76-90");
                    dailyRecord.calCount90 = (float) womenJson.getDouble("calCount90");
                    mainActivity.dailyRecords.add(dailyRecord);
                    mainActivity.dailyDatabase.addDailyRecord(dailyRecord);
                }
                MainActivity mainInstance = MainActivity.instance;
                // This runs only after all four arrays have parsed; then the content is revealed.
                mainActivity.seedExercises();
                mainActivity.contentLayout.setVisibility(0);
                mainActivity.loadingBar.setVisibility(8);
                mainActivity.emptyText.setVisibility(8);
                mainActivity.hasData = true;
            }
        } catch (JSONException e) {
            // Any JSONException, including a missing array, shows the error toast and the empty
            // state.
            e.printStackTrace();
            new CustomToast(mainActivity, "\u0645\u0634\u06a9\u0644 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u0627\u0637\u0644\u0627\u0639\u0627\u062a.\u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", "den");
            mainActivity.contentLayout.setVisibility(8);
            mainActivity.loadingBar.setVisibility(8);
            mainActivity.emptyText.setVisibility(0);
            mainActivity.hasData = false;
        }
    }
}
