/*
 * One object plays three roles for the main activity: the Volley listener that parses the
 * exercise-data reply, the scroll listener that sets the toolbar's elevation, and the handler for
 * the navigation drawer's items. A reply with status "ok" is walked through four JSON arrays. Each
 * element becomes a model object that is added to a list on the activity and inserted through one
 * of its data loaders, and the activity then seeds its exercises and shows the list. A JSON
 * failure hides the list and shows the empty text. Drawer items open screens, start a server
 * request, or build the reset dialog, whose buttons are handled by DialogActionListener and
 * MainMenuClickListener.
 */
package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;


import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Main.About_Us;
import com.example.jazireh.Main.Contact_Us;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.login.Learning;
import com.example.jazireh.login.Profile;

import app.adapters.UiHelper;

import model.DailyRecord;
import model.DayItem;
import model.ExerciseRecord;
import model.MaleExercise;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WorkoutDataHandler implements Response.ErrorListener, Response.Listener, NestedScrollView.OnScrollChangeListener,
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * The only state; every handler reads and changes fields on this activity.
     */
    public final MainActivity activity;

    public WorkoutDataHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int threshold) {
        MainActivity mainActivity = this.activity;
        // Scrolled below the top the header gets 4 px of elevation; at the top it stays flat.
        if (scrollY > 0) {
            mainActivity.toolbarLayout.setElevation(4.0f);
        } else {
            mainActivity.toolbarLayout.setElevation(0.0f);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed request leaves the list, the spinner and the empty text as they were; only a
        // parse failure in onResponse switches to the empty text.
        error.toString();
    }

    @Override
    public void onResponse(Object obj) {
        MainActivity mainActivity = this.activity;
        try {
            // The reply is the String delivered by a StringRequest. A status other than "ok"
            // changes no view and no list.
            JSONObject json = new JSONObject((String) obj);
            if (json.getString("status").equals("ok")) {
                // Each getInt, getString or getDouble throws JSONException on a missing key and
                // aborts the parse midway. Items already added to lists and inserted stay there.
                JSONArray dayArray = json.getJSONArray("fitnesscod");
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
                        // For example, level 16 reads "timeOrCount" as a string, while level 14
                        // stores "0" and never touches the key, so the key may be absent for other
                        // levels.
                        dayItem.timeOrCount = dayJson.getString("timeOrCount");
                    } else {
                        dayItem.timeOrCount = "0";
                    }
                    // Each item is both kept in memory and inserted into storage, so the list and
                    // the table grow together.
                    mainActivity.primaryItems.add(dayItem);
                    mainActivity.dataLoaderA.insertFitness(dayItem);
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
                    // The reply's doubles are narrowed to float for the model.
                    maleExercise.calories = (float) manJson.getDouble("calories");
                    maleExercise.calories51to75 = (float) manJson.getDouble("calories51_75");
                    maleExercise.calories76to90 = (float) manJson.getDouble("calories76_90");
                    maleExercise.calories90 = (float) manJson.getDouble("calories90");
                    mainActivity.secondaryItems.add(maleExercise);
                    mainActivity.dataLoaderC.insertManImg(maleExercise);
                }
                JSONArray kidsArray = json.getJSONArray("kids");
                for (int i = 0; i < kidsArray.length(); i++) {
                    JSONObject kidJson = kidsArray.getJSONObject(i);
                    ExerciseRecord exerciseRecord = new ExerciseRecord();
                    exerciseRecord.id = kidJson.getInt("id");
                    exerciseRecord.name = kidJson.getString("name");
                    // This array's key is spelled "describtion", unlike "description" in man_img;
                    // it has to match the reply.
                    exerciseRecord.description = kidJson.getString("describtion");
                    exerciseRecord.img = kidJson.getString("img");
                    exerciseRecord.level = kidJson.getInt("level");
                    mainActivity.calorieEntries.add(exerciseRecord);
                    mainActivity.dataLoaderB.insertKid(exerciseRecord);
                }
                JSONArray womenArray = json.getJSONArray("womenCalory");
                for (int i = 0; i < womenArray.length(); i++) {
                    JSONObject womenJson = womenArray.getJSONObject(i);
                    DailyRecord dailyRecord = new DailyRecord();
                    dailyRecord.workoutId = womenJson.getInt("workoutid");
                    dailyRecord.cal = (float) womenJson.getDouble("cal");
                    // Keys in this array use hyphens, unlike the underscores in man_img.
                    dailyRecord.cal51to75 = (float) womenJson.getDouble("cal51-75");
                    dailyRecord.cal76to90 = (float) womenJson.getDouble("cal76-90");
                    dailyRecord.cal90 = (float) womenJson.getDouble("cal90");
                    dailyRecord.calCount51to75 = (float) womenJson.getDouble("calCount51-75");
                    dailyRecord.calCount76to90 = (float) womenJson.getDouble("calCount76-90");
                    dailyRecord.calCount90 = (float) womenJson.getDouble("calCount90");
                    mainActivity.dailyRecords.add(dailyRecord);
                    mainActivity.dailyDatabase.insertWorkoutCalorie(dailyRecord);
                }
                MainActivity mainInstance = MainActivity.instance;
                // Reached only after all four arrays parsed without an exception.
                mainActivity.seedExercises();
                // Visibility 0 is View.VISIBLE and 8 is View.GONE: the list is shown, and the
                // spinner and empty text are hidden.
                mainActivity.exercisesListLayout.setVisibility(0);
                mainActivity.loadingBar.setVisibility(8);
                mainActivity.emptyText.setVisibility(8);
                mainActivity.hasData = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Shows the fixed error toast, then flips the views to the empty state and clears
            // hasData.
            new CustomToast(mainActivity, "\u0645\u0634\u06a9\u0644 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u0627\u0637\u0644\u0627\u0639\u0627\u062a.\u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", "den");
            mainActivity.exercisesListLayout.setVisibility(8);
            mainActivity.loadingBar.setVisibility(8);
            mainActivity.emptyText.setVisibility(0);
            mainActivity.hasData = false;
        }
    }

    /**
     * The drawer menu of the main screen: each item opens its screen or dialog.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        WorkoutDataHandler inst = this;

        if (menuItem.getItemId() == R.id.nav_profile) {
            // If the stored date is not today's short Shamsi date, the main screen is reset to
            // today before Profile opens.
            if (!MainActivity.currentDate.equals(inst.activity.calendar.getCurrentShamsiShort())) {
                inst.activity.dateIndex = 0;
                inst.activity.dateLabel.setText("امروز");
                inst.activity.dateLabel.setTextColor(inst.activity.getResources().getColor(R.color.grey_500));
                MainActivity.currentDate = inst.activity.calendar.getCurrentShamsiShort();
                inst.activity.postUpdate(inst.activity.categoryId, MainActivity.currentDate);
                inst.activity.currentIndex = inst.activity.sumTodayWeight();
                // For example, currentIndex 4 gives (int)(4 × 6.25) = 25, and 16 gives 100.
                inst.activity.setWaveProgress((int) (inst.activity.currentIndex * 6.25), MainActivity.getWaterAmountLabel(inst.activity.currentIndex));
                // The daily goal is recomputed from the current weight and the user's age, sex,
                // height and activity for the "main" screen on the new date.
                inst.activity.updateDailyGoal(inst.activity.readCurrentWeight(),
                        inst.activity.currentUser.age, inst.activity.currentUser.jensiyat, inst.activity.currentUser.height, inst.activity.currentUser.activity,
                        inst.activity.currentUser, inst.activity.chartRenderer, inst.activity, "main", MainActivity.currentDate);
                inst.activity.updateStats();
                inst.activity.setContentVisibility("show");
            }
            // Profile is launched through resultLauncher, so the activity receives a result when
            // it returns; the other items use plain startActivity.
            inst.activity.resultLauncher.launch(new Intent(inst.activity, Profile.class));
        } else if (menuItem.getItemId() == R.id.nav_backup) {
            Intent intent = new Intent(inst.activity, BackupActivity.class);
            // The "where" extra tells BackupActivity it was opened from "main".
            intent.putExtra("where", "main");
            inst.activity.startActivity(intent);
        } else if (menuItem.getItemId() == R.id.nav_aboutUs) {
            inst.activity.startActivity(new Intent(inst.activity, About_Us.class));
        } else if (menuItem.getItemId() == R.id.nav_check_update) {
            // pendingScreen is set before the network check, so it stays "nav" even when offline.
            inst.activity.pendingScreen = "nav";
            if (inst.activity.isNetworkAvailable()) {
                inst.activity.requestServerData();
            } else {
                new CustomToast(inst.activity, "لطفا اتصال به اینترنت را بررسی کنید", "den");
            }
        } else if (menuItem.getItemId() == R.id.nav_callUs) {
            inst.activity.startActivity(new Intent(inst.activity, Contact_Us.class));
        } else if (menuItem.getItemId() == R.id.nav_buy) {
            inst.activity.marketHelper.intenttomarket();
        } else if (menuItem.getItemId() == R.id.nav_shoe_chat) {
            if (inst.activity.isNetworkAvailable()) {
                inst.activity.startActivity(new Intent(inst.activity, Show_chat.class));
            } else {
                new CustomToast(inst.activity, "لطفا اتصال به اینترنت را بررسی کنید", "den");
            }
        } else if (menuItem.getItemId() == R.id.nav_shoe_reset) {
            //reset

            Dialog mDialog = new Dialog(inst.activity);
            // A window feature must be requested before the dialog's content view is set, so this
            // call stays ahead of setupDialog.
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            UiHelper.setupDialog(mDialog, R.layout.dialog_profile_delete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, android.R.color.transparent);
            Button okBtn = (Button) mDialog.findViewById(R.id.btn_dialog_profileyes);
            Button resetBtn = (Button) mDialog.findViewById(R.id.btn_dialog_profileno);
            Button backupBtn = (Button) mDialog.findViewById(R.id.btn_profile_backup);
            Button exitBtn = (Button) mDialog.findViewById(R.id.btn_profile_dialogexit);
            Button enserafButton = (Button) mDialog.findViewById(R.id.btn_profile_enseraf);
            LinearLayout lnProfileExit = mDialog.findViewById(R.id.ln_profile_exit);
            LinearLayout lnProfileDelete = mDialog.findViewById(R.id.ln_profile_delete);
            TextView dialogText = mDialog.findViewById(R.id.txt_dialogProfile_exit);
            dialogText.setText("تمام اطلاعات، تنظیمات، یادداشت ها و ... حذف خواهند شد و امکان بازگشت وجود ندارد لطفا حتما بک آپ بگیرید.");

            mDialog.setCancelable(true);
            exitBtn.setText("ریستارت");
            // Codes 1, 2 and 3 pick separate actions in DialogActionListener for the exit, the
            // "no" and the enseraf buttons, each of which gets the dialog to act on.
            exitBtn.setOnClickListener(new DialogActionListener(inst.activity, mDialog, 1));

            // This layout is shared with the profile dialog: the delete row is hidden and only the
            // exit row is shown.
            lnProfileDelete.setVisibility(View.GONE);
            lnProfileExit.setVisibility(View.VISIBLE);
            resetBtn.setOnClickListener(new DialogActionListener(inst.activity, mDialog, 2));
            enserafButton.setOnClickListener(new DialogActionListener(inst.activity, mDialog, 3));

            // The backup button is handled by MainMenuClickListener with code 1 rather than by
            // DialogActionListener.
            backupBtn.setOnClickListener(new MainMenuClickListener(inst.activity, 1));
            mDialog.show();

        } else if (menuItem.getItemId() == R.id.nav_amozesh) {
            Intent intent = new Intent(inst.activity, Learning.class);
            inst.activity.startActivity(intent);
        }

        // Returning true marks the item as handled for every id, including ids that match no
        // branch.
        return true;
    }
}
