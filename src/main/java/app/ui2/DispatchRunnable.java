/*
 * Runs one of several small UI and data tasks, chosen by kind, against the captured target and
 * arg. Several branches are countdowns that repost a runnable every second through a Handler and
 * cancel it at zero. The diet branch parses a server response, rewrites the local database, then
 * posts a new DispatchRunnable of kind 17 through runOnUiThread, so the follow-up task runs only
 * if the activity is still alive. Kind is fixed at construction, and the two constructors differ
 * only in where the int goes.
 */
package app.ui2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import app.adapters.ExerciseItem;
import app.adapters.UiHelper;
import app.challenges.PlankTimerTask;
import app.dispatch.DispatchTask;
import app.tordevik.handlers.TordevikClockTask;
import app.listeners.ClickDispatcher;
import app.regime.ui.DietEntry;
import app.regime.ui.RegimeTask;
import app.ui.handlers.LoginResponseListener;

import backup.MultiCallback;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.DrugsDb1.Drugsdb1;
import com.example.jazireh.Exercises.Kids_doExercises;
import com.example.jazireh.Exercises.Page5_DoExercise;
import com.example.jazireh.Food.Food;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.challenges.Plank;
import com.example.jazireh.cooking.Cook1;
import com.example.jazireh.login.Sabtenammm;
import com.google.zxing.Result;

import model.DetailEntry;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that dispatches on {@code kind} to one of several small tasks,
 * using the captured {@code target} and {@code arg}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch run() takes. Values 12 to 20 have their own case; any other value falls
     * through to the scan-result branch. Each branch casts target and arg to its own types, so a
     * mismatched pair throws ClassCastException.
     */
    public final int kind;
    /**
     * Object whose fields or methods the chosen branch uses; its runtime type must match the
     * branch, for example Regime_getdata for kind 17.
     */
    public final Object target;
    /**
     * Per-branch input: text, an adapter, an exercise item, a response string, a Runnable, a
     * counter or an exception, depending on kind.
     */
    public final Object arg;

    /**
     * The diet branch calls this as new DispatchRunnable(regime, 17, task), so target is the
     * activity and arg is the task to run.
     */
    public DispatchRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Sets the same fields with arg first; the position of the int picks this overload, so the
     * order of the two objects decides which becomes target.
     */
    public DispatchRunnable(Object arg, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                String text = (String) arg;
                TordevikClockTask msg = (TordevikClockTask) target;
                msg.activity.txt_dialog_time.setText(text);
            }
            break;
            case 13: {
                Drugsdb1 drugsdb1 = (Drugsdb1) target;
                drugsdb1.searchInput.setAdapter((ArrayAdapter) arg);
                // The item-click handler is built with this runnable, not with the activity.
                drugsdb1.searchInput.setOnItemClickListener(new ListClickHandler(3, this));
            }
            break;
            case 14: {
                // One tick of the kids' exercise countdown
                Kids_doExercises kidsdoexercises = (Kids_doExercises) target;
                // Queues the next tick before checking the count, so the loop keeps going unless
                // the zero branch removes the callback.
                kidsdoexercises.handler.postDelayed(kidsdoexercises.timerTask, 1000);

                if (kidsdoexercises.secondsLeft >= 1) {
                    kidsdoexercises.secondsLeft--;
                    Log.i("applog", "value" + kidsdoexercises.secondsLeft);

                    String timeString;
                    // Pads single digits: when secondsLeft drops to 9, the label reads "00 : 09";
                    // a value of 12 is appended unpadded.
                    if (kidsdoexercises.secondsLeft < 10) {
                        timeString = "0" + kidsdoexercises.secondsLeft;
                    } else {
                        timeString = UiHelper.appendIntAndString(new StringBuilder(), kidsdoexercises.secondsLeft, "");
                    }

                    kidsdoexercises.textTimer.setText("00 : " + timeString);

                } else {
                    // At zero the countdown resets to 40 for the next round, the progress bar is
                    // filled and the countdown layout is swapped for the main one before the item
                    // is previewed.
                    kidsdoexercises.secondsLeft = 40;
                    Log.i("applog", "value" + kidsdoexercises.secondsLeft);
                    kidsdoexercises.progressTime.setMax(40);
                    kidsdoexercises.progressTime.setProgress(40);
                    kidsdoexercises.countdownLayout.setVisibility(View.GONE);
                    kidsdoexercises.layoutMain.setVisibility(View.VISIBLE);
                    kidsdoexercises.showPreview((ExerciseItem) arg);
                    // Cancels the tick queued at the top of this call; without it the timer would
                    // keep running and count down from 40 again.
                    kidsdoexercises.handler.removeCallbacks(kidsdoexercises.timerTask);
                }
            }
            break;
            case 15: {
                // One tick of the exercise countdown
                Page5_DoExercise page5_do = (Page5_DoExercise) target;
                // The next tick is queued first; the zero branch undoes it with removeCallbacks.
                page5_do.timerHandler.postDelayed(page5_do.timerRunnable, 1000);
                if (page5_do.remainingTime >= 1) {
                    page5_do.remainingTime--;
                    String timeText;
                    if (page5_do.remainingTime < 10) {
                        timeText = "0" + page5_do.remainingTime;
                    } else {
                        timeText = UiHelper.appendIntAndString(new StringBuilder(), page5_do.remainingTime, "");
                    }
                    // Here the padded value goes before the colon, so 5 is shown as "05 : 00".
                    page5_do.timerText.setText(timeText + " : 00");

                } else {
                    page5_do.timerHandler.removeCallbacks(page5_do.timerRunnable);
                    page5_do.layer1.setVisibility(View.GONE);
                    page5_do.layer2.setVisibility(View.VISIBLE);
                    // Sound plays only when soundOff is 0, and any earlier player is released
                    // before a new one replaces it.
                    if (page5_do.soundOff == 0) {
                        if (page5_do.mediaPlayer != null) {
                            page5_do.mediaPlayer.release();
                        }
                        page5_do.mediaPlayer = MediaPlayer.create(page5_do, R.raw.sot);
                        page5_do.mediaPlayer.start();
                    }

                    // Static call that receives both the activity and the finished item.
                    Page5_DoExercise.showExerciseDetails(page5_do, (ExerciseItem) arg);
                }

            }
            break;
            case 16: {
                // Parse the diet response and store it in the local database
                Regime_getdata regime = (Regime_getdata) ((MultiCallback) target).target;
                // The raw server response; it must be JSON with a string status field, or
                // getString throws and the catch reports failure.
                String result = (String) arg;
                String mealtype = Regime_getdata.currentMeal;

                try {
                    JSONObject jsonResponse = new JSONObject(result);
                    String status = jsonResponse.getString("status");

                    // Any status other than "ok" posts RegimeTask kind 0 and leaves the database
                    // untouched.
                    if (!status.equals("ok")) {

                        RegimeTask task = new RegimeTask(regime, 0);
                        regime.runOnUiThread(new DispatchRunnable(regime, 17, task));

                    } else {

                       // ==================== SQLite Part ====================
                        JSONArray regimeArray = jsonResponse.getJSONArray("FoodRegime");
                        // Both arrays are parsed fully into memory before the database changes, so
                        // a malformed entry throws JSONException while the stored data is still
                        // intact.
                        JSONArray detailsArray = jsonResponse.getJSONArray("FoodRegimeDetails");

                        // Build ArrayLists in memory
                        ArrayList<DietEntry> foodList = new ArrayList<>();
                        for (int i = 0; i < regimeArray.length(); i++) {
                            JSONObject item = regimeArray.getJSONObject(i);

                            DietEntry entry = new DietEntry();
                            // Every key is required; one missing key throws JSONException and
                            // aborts the whole update.
                            entry.id = item.getInt("id");
                            entry.foodNames = item.getString("foodnames");
                            entry.foodIds = item.getString("foodids");
                            entry.meal = item.getString("meal");
                            entry.percent = item.getString("percent");

                            foodList.add(entry);
                        }

                        ArrayList<DetailEntry> searchList = new ArrayList<>();
                        for (int i = 0; i < detailsArray.length(); i++) {
                            JSONObject item = detailsArray.getJSONObject(i);

                            DetailEntry entry = new DetailEntry();
                            entry.name = item.getString("name");
                            entry.foodsId = item.getString("foodsid");
                            entry.bestUnitId = item.getString("bestunitid");
                            entry.value = item.getString("value");

                            searchList.add(entry);
                        }

                        // ==================== Database Operations ====================
                        regime.saveMovafagh("nok");

                        // "nok" is saved before the tables are cleared and "ok" only after all
                        // inserts, so the saved value stays "nok" if the rewrite stops partway.
                        regime.mydb.clearTable();

                        // Clear the details table
                        regime.mydb.getWritableDatabase().delete("details", null, null);


                        // Save all food items
                        for (DietEntry entry : foodList) {
                            // The tables are emptied first and then refilled, so the stored diet
                            // is replaced rather than merged.
                            regime.mydb.insertDiet(entry);
                        }

                        // Save all details
                        for (DetailEntry detail : searchList) {
                            regime.mydb.insertDetail(detail);
                        }

                        // ==================== Logging ====================
                        Log.d("REGIME_TEST", "server diet=" + foodList.size()
                              + " search=" + searchList.size());

                        // ==================== Finish ====================
                        regime.saveMovafagh("ok");

                        // Flag the database for refresh
                      regime.getSharedPreferences("update", Context.MODE_PRIVATE).edit()
                                .putBoolean("regimeRefreshDatabase", true).apply();

                      // Success posts RegimeTask kind 1 only after the refresh preference is
                      // written.
                      RegimeTask task = new RegimeTask(regime, 1);
                      regime.runOnUiThread(new DispatchRunnable(regime, 17, task));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure posts kind 2; all three outcomes pass through the liveness
                    // check in kind 17.
                    RegimeTask task = new RegimeTask(regime, 2);
                    regime.runOnUiThread(new DispatchRunnable(regime, 17, task));
                }
            }
            break;
            case 17: {
                // Run the task only while the activity is still alive
                Regime_getdata activity = (Regime_getdata) target;
                // Skips the task if the activity is finishing or destroyed, because the posted
                // result can arrive after the screen has closed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ((Runnable) arg).run();
                }
            }
            break;
            case 18: {
                // Plank start countdown: tick every second, then start the exercise timer
                ClickDispatcher clickDispatcher = (ClickDispatcher) target;
                ((Plank) clickDispatcher.target).timeView.setText(Integer.toString(((AtomicInteger) arg).get()));
                // getAndDecrement returns the old value. Starting from 3, the view shows 3, 2 and
                // 1 with reposts. The call that shows 0 takes the else branch, which overwrites
                // that text, zeroes the plank counters and starts a Timer that fires every 1000 ms
                // after a 1000 ms delay.
                if (((AtomicInteger) arg).getAndDecrement() >= 1) {
                    ((Plank) clickDispatcher.target).handler.postDelayed(this, 1000);
                } else {
                    ((Plank) clickDispatcher.target).seconds = 0;
                    ((Plank) clickDispatcher.target).minutes = 0;
                    ((Plank) clickDispatcher.target).tenths = 0;
                    ((Plank) clickDispatcher.target).ticks = 0;
                    ((Plank) clickDispatcher.target).timeView.setText("\u0628\u0631\u0648");
                    ((Plank) clickDispatcher.target).timer = new Timer();
                    ((Plank) clickDispatcher.target).timer.scheduleAtFixedRate(new PlankTimerTask(this), 1000, 1000);
                }
            }
            break;
            // Gives the search adapter to the Cook1 activity reached through the task's target.
            case 19: {
                ((Cook1) ((DispatchTask) target).target).searchView.setAdapter((ArrayAdapter) arg);
            }
            break;
            case 20: {
                // Sign-up request failed: show a message and offer a retry
                LoginResponseListener r = (LoginResponseListener) target;
                Sabtenammm activity = r.activity;
                new CustomToast(activity,
                        "\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0631\u062f\u0647 \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                        "den");
                // arg must be the JSONException that caused the failure.
                Log.i("applog", "JSONException: " + ((JSONException) arg).toString());
                // Hiding the progress view and showing the button again, relabelled, lets the user
                // resubmit.
                activity.submitProgress.setVisibility(View.GONE);
                activity.submitButton.setVisibility(View.VISIBLE);
                activity.submitButton.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
            }
            break;
            default: {
                // Food's barcode result (the scanner delivers it to Food.handleResult)
                ((Food) target).handleResult((Result) arg);
            }
        }
    }
}
