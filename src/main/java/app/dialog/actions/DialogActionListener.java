/*
 * Routes clicks from several unrelated dialogs through one View.OnClickListener and picks the
 * behaviour from the integer action given at construction. Each case casts target, payload and
 * extra to the types it expects, so whoever builds the listener must pass a matching combination
 * or the click throws ClassCastException. The cases save reminder times to SharedPreferences,
 * store goal calories, record body weight, start a new shirdehi goal while closing other active
 * goals, choose a profile image, and submit a new food through startSubscription. Successful cases
 * end by dismissing a dialog. Failed validation shows a toast and leaves the dialog open.
 */
package app.dialog.actions;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.jazireh.Class.CallNotification;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.NetworkUtils;
import com.example.jazireh.Exercises.Page6_FinishExercise;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.login.NotificationSettings;
import com.example.jazireh.login.Profile;

import app.adapters.UiHelper;

import app.food.FoodClickListener2;
import app.food.FoodSubmitRequest;

import app.ui2.EditTextHelper;

import model.Food2;
import model.FoodUnit;
import model.GoalEntry;
import model.UserProfile;
import model.WeightRecord;

import app.network.ResponseHandler;

import app.adapter.BardariClickListener;

import app.ui.handlers.ProfileClickListener;

import java.util.ArrayList;

import android.widget.Toast;
import app.network.SharedRequestQueue;

// Click handler shared by several dialogs; action selects the behaviour.
public final class DialogActionListener implements View.OnClickListener {
    /**
     * Chooses the switch case in onClick. Values 0 to 8 each have a case, 2 delegates to
     * startSubscription, and every other value falls to the default branch, which handles the
     * profile image choice.
     */
    public final int action;
    /**
     * Its concrete type depends on action: Page6_FinishExercise for 1, FoodClickListener2 for 2,
     * BardariClickListener for 3, Bardari_SafeAsli for 4, MainActivity for 5 and 6,
     * NotificationSettings for 7, ProfileClickListener for 8 and Profile for the default branch.
     * Case 0 never reads it.
     */
    public final Object target;      // screen or listener that owns the dialog
    /**
     * Holds a StatusListener for 0 and the picker whose value goes before the colon for 1 and 7.
     * For 2 it is the Food2 to submit, for 3, 4, 6 and 8 the EditText, and for 5 the clicked
     * Button. For the default branch it is an int[] whose first element selects the image option.
     */
    public final Object payload;     // input view, picker or data passed to the action
    /**
     * Holds the Dialog to dismiss for 0, 3, 4, 5, 6, 8 and the default branch. For 1 and 7 it is
     * the picker whose value goes after the colon, and for 2 the FoodUnit sent with the new food.
     */
    public final Object extra;       // dialog to dismiss, second picker or food unit

    /**
     * Stores the four references with no checks. A wrong type for the chosen action only surfaces
     * as a ClassCastException when the button is clicked.
     */
    public DialogActionListener(Object target, Object payload, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * The clicked view v is never read; everything the handler needs comes from the four fields
     * set in the constructor.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            // The listener's onComplete runs before dismiss, so it executes while the dialog is
            // still showing.
            case 0: {
                ((StatusListener) payload).onComplete();
                ((Dialog) extra).dismiss();
                break;
            }
            case 1: {
                ((Page6_FinishExercise) target).prefs = ((Page6_FinishExercise) target).getSharedPreferences("notification", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor4 = ((Page6_FinishExercise) target).prefs.edit();
                editor4.putString("timeOfWorkoutNotif", ((NumberPicker) payload).getValue() + ":" + ((NumberPicker) extra).getValue());
                editor4.putBoolean("notif_2", true);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so any read of this preference file after this line already sees the
                // new time and flag.
                editor4.apply();
                ((Page6_FinishExercise) target).scheduleWorkoutNotif();
                ((Page6_FinishExercise) target).notifDialog.dismiss();
                // The success toast appears only after scheduleWorkoutNotif has returned and
                // notifDialog has been dismissed.
                new CustomToast(((Page6_FinishExercise) target), "یادآور باشگاه با موفقیت فعال شد و از فردا بهت یادآوری میکنیم", "acc");
                break;
            }
            case 2: {
                // All of case 2 lives in startSubscription, which dismisses no dialog itself.
                startSubscription();
                break;
            }
            case 3: {
                // Cases 3 and 4 run the same save logic. They differ only in whether the screen is
                // reached through the BardariClickListener's activity field or is the
                // Bardari_SafeAsli target itself. Empty text gives one error toast and text
                // failing isDigitValid with "datNdare" gives another; in both cases the dialog
                // stays open.
                if (!EditTextHelper.textEquals(((EditText) payload), "")) {
                    // col must be non-empty once validation passes, because the value is
                    // written to the id of its first entry and get(0) throws on an empty list.
                    if (UiHelper.isDigitValid((EditText) payload, "datNdare")) {
                        ((BardariClickListener) target).activity.hadafVal = EditTextHelper.getIntValue(((EditText) payload));
                        ((BardariClickListener) target).activity.dbHelper.updateHadafTarget(((GoalEntry) ((BardariClickListener) target).activity.col.get(0)).id,
                                ((BardariClickListener) target).activity.hadafVal, 1, 0L, ((BardariClickListener) target).activity.persianCal.getCurrentShamsiShort());

                        // The goal row has already been updated with the parsed value, 1, 0L and
                        // today's short Shamsi date, so this toast follows a completed database
                        // call.
                        new CustomToast(((BardariClickListener) target).activity, "کالری بارداری با موفقیت ثبت شد", "acc");

                        // The raw text is parsed again for the label. A value of 0 shows the
                        // placeholder text instead of a number, so "0" shows the placeholder while
                        // "1800" shows "1800 کالری".
                        if (Integer.parseInt(((EditText) payload).getText().toString()) == 0) {
                            ((BardariClickListener) target).activity.caloryText.setText("هنوز تعیین نشده است !");
                        } else {
                            ((BardariClickListener) target).activity.caloryText.setText(((EditText) payload).getText().toString() + " کالری");
                        }

                        ((Dialog) extra).dismiss();
                    } else {
                        new CustomToast(((BardariClickListener) target).activity, "لطفا مقادیر درست وارد نمایید" , "den");
                    }
                } else {
                    new CustomToast(((BardariClickListener) target).activity, "هیچ مقداری وارد نکرده اید" , "den");
                }
                break;
            }
            case 4: {
                if (!EditTextHelper.textEquals(((EditText) payload), "")) {
                    // Same validation and save as case 3, with every field read directly from the
                    // Bardari_SafeAsli target.
                    if (UiHelper.isDigitValid((EditText) payload, "datNdare")) {
                        ((Bardari_SafeAsli) target).hadafVal = EditTextHelper.getIntValue(((EditText) payload));
                        ((Bardari_SafeAsli) target).dbHelper.updateHadafTarget(((GoalEntry) ((Bardari_SafeAsli) target).col.get(0)).id,
                                ((Bardari_SafeAsli) target).hadafVal, 1, 0L, ((Bardari_SafeAsli) target).persianCal.getCurrentShamsiShort());

                        new CustomToast(((Bardari_SafeAsli) target), "کالری بارداری با موفقیت ثبت شد" , "acc");

                        if (Integer.parseInt(((EditText) payload).getText().toString()) == 0) {
                            ((Bardari_SafeAsli) target).caloryText.setText("هنوز تعیین نشده است !");
                        } else {
                            ((Bardari_SafeAsli) target).caloryText.setText(((EditText) payload).getText().toString() + " کالری");
                        }

                        ((Dialog) extra).dismiss();
                    } else {
                        new CustomToast(((Bardari_SafeAsli) target), "لطفا مقادیر درست وارد نمایید" , "den");
                    }
                } else {
                    new CustomToast(((Bardari_SafeAsli) target), "هیچ مقداری وارد نکرده اید" , "den");
                }
                break;
            }
            case 5: {
                // Compares the clicked button's text with "خیر". A match only closes the dialog.
                // Any other button stores nazar = "are" in the update preferences, then calls
                // marketHelper.ertebat_ba_market before closing.
                if (((Button) payload).getText().equals("خیر")) {
                    ((Dialog) extra).dismiss();
                } else {
                    ((MainActivity) target).prefs = ((MainActivity) target).getSharedPreferences("update", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = ((MainActivity) target).prefs.edit();
                    editor.putString("nazar", "are");
                    editor.apply();

                    ((MainActivity) target).marketHelper.ertebat_ba_market();
                    ((Dialog) extra).dismiss();
                }
                break;
            }
            case 6: {
                // An empty field counts as a cancel and simply dismisses. Text failing
                // isDigitValid with "datDare" shows an error and keeps the dialog open.
                if (!UiHelper.textEquals((EditText) payload, "")) {
                    if (UiHelper.isDigitValid((EditText) payload, "datDare")) {
                        // Accepted weights run from 10 to 200 inclusive. 9.9 is rejected here with
                        // a plain Toast, 200.1 is rejected by the next check with a CustomToast,
                        // and exactly 10 or 200 pass.
                        if (EditTextHelper.getFloat(((EditText) payload)) < 10) {
                            Toast.makeText(((MainActivity) target), " وزن شما نمیتواند کوچک تر از 10 کیلوگرم باشد", Toast.LENGTH_SHORT).show();
                        } else if (EditTextHelper.getFloat(((EditText) payload)) > 200) {
                            new CustomToast(((MainActivity) target), "وزن شما نمیتواند بیشتر از 200 کیلوگرم باشد" , "den");
                        } else {
                            float val_weight = EditTextHelper.getFloat(((EditText) payload));
                            // When the static currentDate equals today's short Shamsi date, the
                            // weight goes straight to today. If weightsByDay holds at least one
                            // record, its first record is overwritten with 0 as the last argument.
                            // Otherwise a new WeightRecord with zeroed body measurements and
                            // autoAdded 0 is inserted.
                            if (MainActivity.currentDate.equals(((MainActivity) target).calendar.getCurrentShamsiShort())) {
                                if (((MainActivity) target).weightsByDay.size() > 0) {
                                    ((MainActivity) target).dbHelper.updateWeightAddedFlag(val_weight, ((WeightRecord) ((MainActivity) target).weightsByDay.get(0)).id, 0);
                                } else {
                                    ((MainActivity) target).weightRecord = new WeightRecord();
                                    ((MainActivity) target).weightRecord.userId = ((MainActivity) target).currentUser.id;
                                    ((MainActivity) target).weightRecord.time = MainActivity.getTime();
                                    ((MainActivity) target).weightRecord.date = MainActivity.currentDate;
                                    ((MainActivity) target).weightRecord.weight = val_weight;
                                    ((MainActivity) target).weightRecord.stomach = 0;
                                    ((MainActivity) target).weightRecord.leg = 0;
                                    ((MainActivity) target).weightRecord.butt = 0;
                                    ((MainActivity) target).weightRecord.chest = 0;
                                    ((MainActivity) target).weightRecord.arm = 0;
                                    ((MainActivity) target).weightRecord.autoAdded = 0;
                                    ((MainActivity) target).dbHelper.insertWeight(((MainActivity) target).weightRecord);
                                }
                            } else {
                                // make sure today has a weight record before saving the selected day
                                ArrayList<WeightRecord> weights = new ArrayList<>();
                                // Today's records are fetched directly from the database. If the
                                // first one has weight 0, it is given currentUser.weight with flag
                                // 1. If today has no record at all, one is inserted with
                                // currentUser.weight and autoAdded 1.
                                weights = ((MainActivity) target).dbHelper.getWeightsByDay(((MainActivity) target).currentUser.id, ((MainActivity) target).calendar.getCurrentShamsiShort());
                                if (weights.size() > 0) {
                                    if (weights.get(0).weight == 0) {
                                        ((MainActivity) target).dbHelper.updateWeightAddedFlag(((MainActivity) target).currentUser.weight, weights.get(0).id, 1);
                                    }
                                } else {
                                    ((MainActivity) target).weightRecord = new WeightRecord();
                                    ((MainActivity) target).weightRecord.userId = ((MainActivity) target).currentUser.id;
                                    ((MainActivity) target).weightRecord.time = MainActivity.getTime();
                                    ((MainActivity) target).weightRecord.date = ((MainActivity) target).calendar.getCurrentShamsiShort();
                                    ((MainActivity) target).weightRecord.weight = ((MainActivity) target).currentUser.weight;
                                    ((MainActivity) target).weightRecord.stomach = 0;
                                    ((MainActivity) target).weightRecord.leg = 0;
                                    ((MainActivity) target).weightRecord.butt = 0;
                                    ((MainActivity) target).weightRecord.chest = 0;
                                    ((MainActivity) target).weightRecord.arm = 0;
                                    ((MainActivity) target).weightRecord.autoAdded = 1;
                                    ((MainActivity) target).dbHelper.insertWeight(((MainActivity) target).weightRecord);
                                }
                                // Once today is covered, the entered weight is saved for the
                                // selected day. It uses the same update-or-insert rule as the
                                // today branch, keyed on weightsByDay and dated
                                // MainActivity.currentDate.
                                if (((MainActivity) target).weightsByDay.size() > 0) {
                                    ((MainActivity) target).dbHelper.updateWeightAddedFlag(val_weight, ((WeightRecord) ((MainActivity) target).weightsByDay.get(0)).id, 0);
                                } else {
                                    ((MainActivity) target).weightRecord = new WeightRecord();
                                    ((MainActivity) target).weightRecord.userId = ((MainActivity) target).currentUser.id;
                                    ((MainActivity) target).weightRecord.time = MainActivity.getTime();
                                    ((MainActivity) target).weightRecord.date = MainActivity.currentDate;
                                    ((MainActivity) target).weightRecord.weight = val_weight;
                                    ((MainActivity) target).weightRecord.stomach = 0;
                                    ((MainActivity) target).weightRecord.leg = 0;
                                    ((MainActivity) target).weightRecord.butt = 0;
                                    ((MainActivity) target).weightRecord.chest = 0;
                                    ((MainActivity) target).weightRecord.arm = 0;
                                    ((MainActivity) target).weightRecord.autoAdded = 0;
                                    ((MainActivity) target).dbHelper.insertWeight(((MainActivity) target).weightRecord);
                                }
                            }

                            // update today's weight for goal
                            ((MainActivity) target).updateDailyGoal(val_weight,
                                    ((MainActivity) target).currentUser.age, ((MainActivity) target).currentUser.jensiyat,
                                    ((MainActivity) target).currentUser.height, ((MainActivity) target).currentUser.activity,
                                    ((MainActivity) target).currentUser, ((MainActivity) target).chartRenderer,
                                    ((MainActivity) target), "main", MainActivity.currentDate);

                            ((MainActivity) target).updateStats();
                            // The success toast comes after updateDailyGoal and updateStats have
                            // both run with the new weight.
                            new CustomToast(((MainActivity) target), "وزن شما با موفقیت ثبت شد", "acc");

                            // With fewer than five history entries, the list is cleared and
                            // replaced by getRecentDates. dateIndex must lie within whichever list
                            // results, or get throws IndexOutOfBoundsException.
                            if (((MainActivity) target).historyEntries.size() < 5) {
                                ((MainActivity) target).historyEntries.clear();
                                ((MainActivity) target).historyEntries = MainActivity.getRecentDates();
                            }
                            // postUpdate receives the history entry at dateIndex together with
                            // categoryId, not currentDate. The dialog is dismissed only after that
                            // call.
                            String currentDate = (String) ((MainActivity) target).historyEntries.get(((MainActivity) target).dateIndex);
                            ((MainActivity) target).postUpdate(((MainActivity) target).categoryId, currentDate);
                            ((Dialog) extra).dismiss();

                        }
                    } else {
                        new CustomToast(((MainActivity) target), "لطفا مقادیر درست وارد کنید." , "den");
                    }
                } else {
                    ((Dialog) extra).dismiss();
                }
                break;
            }
            case 7: {
                ((NotificationSettings) target).notificationPrefs = ((NotificationSettings) target).getSharedPreferences("notification", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor4 = ((NotificationSettings) target).notificationPrefs.edit();
                editor4.putString("timeOfWorkoutNotif", ((NumberPicker) payload).getValue() + ":" + ((NumberPicker) extra).getValue());
                editor4.apply();

                ((NotificationSettings) target).notificationPrefs = ((NotificationSettings) target).getSharedPreferences("notification", Context.MODE_PRIVATE);
                if (((NotificationSettings) target).notificationPrefs.getBoolean("notif_2", true)) {
                    // Reads back the time just saved. An empty string skips scheduling entirely.
                    String time = ((NotificationSettings) target).notificationPrefs.getString("timeOfWorkoutNotif", "");

                    if (!time.isEmpty()) {
                        // Splits on the colon written above: "18:45" becomes ["18","45"] and then
                        // workoutNotif(18, 45). Parsing relies on the value having exactly that
                        // form.
                        String[] splitedTime = time.split(":");
                        new CallNotification(((NotificationSettings) target)).workoutNotif(Integer.parseInt(splitedTime[0]), Integer.parseInt(splitedTime[1]));
                    }
                }

                // The toast and settingsHelper.dismiss run even when notif_2 is false and nothing
                // was scheduled.
                new CustomToast(((NotificationSettings) target), "یادآور باشگاه با موفقیت فعال شد و از امروز/فردا برات میاد", "acc");
                ((NotificationSettings) target).settingsHelper.dismiss();

                break;
            }
            case 8: {
                // Starts a new shirdehi goal. When flagActivity is 3, the target comes from the
                // EditText after the empty and "datNdare" checks. Any other value skips the input
                // and uses a fixed target. In both branches, every active goal whose type matches
                // one of the three labels checked in the loop is closed before the new goal is
                // added.
                if (((ProfileClickListener) target).profile.flagActivity == 3) {
                    if (!EditTextHelper.textEquals(((EditText) payload), "")) {
                        if (UiHelper.isDigitValid((EditText) payload, "datNdare")) {
                            int shirdehi_target = EditTextHelper.getIntValue(((EditText) payload));
                            // The date, time text and millisecond timestamp are captured once, so
                            // the closed goals and the new goal share the same moment.
                            String currentDate = ((ProfileClickListener) target).profile.calendar.getCurrentShamsiShort();
                            String currentTime = Profile.cTime();
                            long currentTime2 = System.currentTimeMillis();
                            UserProfile cprofile = ((ProfileClickListener) target).profile.currentProfile;
                            // Walks the in-memory measurements list. Each change goes to
                            // measureDao and is mirrored on the GoalEntry itself, so the list
                            // matches the database without reloading.
                            for (int i1 = 0; i1 < ((ProfileClickListener) target).profile.measurements.size(); i1++) {
                                // update weight if weight is selected
                                if (((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).type.equals("وزن")) {
                                    if (((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).active == 1) {

                                        // Scores the weight goal by the sign of calorieChange.
                                        // Positive counts as reached when the current weight is at
                                        // or above target, e.g. target 70 and current 71 give 1.
                                        // Zero counts when current lies in [target−1, target+1):
                                        // target 60 with 59 or 60.9 gives 1, with 61 gives 0.
                                        // Negative counts when current is at or below target, e.g.
                                        // target 60 and current 62 give 0.
                                        float target_weight = ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).targetWeight;
                                        float current_weight = cprofile.weight;
                                        int direction = ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).calorieChange;
                                        int result = 0;
                                        if (direction > 0) {
                                            if (target_weight <= current_weight) {
                                                result = 1;
                                            }
                                        } else if (direction == 0) {
                                            if ((target_weight - 1.0f <= current_weight) && (current_weight < target_weight + 1.0f)) {
                                                result = 1;
                                            }
                                        } else if (direction < 0) {
                                            if (target_weight >= current_weight) {
                                                result = 1;
                                            }
                                        }

                                        // update hadaf in database
                                        ((ProfileClickListener) target).profile.measureDao.updateHadafResult(((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).id, result, cprofile.weight, currentDate, currentTime, currentTime2);
                                        // update data
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).active = 0;
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).achieved = result;
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endWeight = cprofile.weight;
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endDate = currentDate;
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endTime = currentTime;
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).finishedAt = currentTime2;
                                    }
                                } else if (((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).type.equals("ورزش")) {
                                    // Active goals under the second and third labels are cleared
                                    // through clearHadafTarget with 0 rather than scored. Their
                                    // end date, end time and details are blanked in memory.
                                    if (((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).active == 1) {
                                        // cancel exercise
                                        ((ProfileClickListener) target).profile.measureDao.clearHadafTarget(((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).id, 0);
                                        // update data
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).active = 0;
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endDate = "";
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endTime = "";
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).details = "";
                                    }
                                } else if (((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).type.equals("بارداری")) {
                                    if (((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).active == 1) {
                                        // cancel pregnancy
                                        ((ProfileClickListener) target).profile.measureDao.clearHadafTarget(((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).id, 0);
                                        // update data
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).active = 0;
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endDate = "";
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endTime = "";
                                        ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).details = "";
                                    }
                                }
                            }

                            // The new goal keeps the entered number in calorieChange, zero
                            // weights, today as start, active 1, achieved 0 and empty text fields.
                            // It is inserted into the database, then appended to measurements so
                            // later passes over the list see it.
                            GoalEntry hadaf = new GoalEntry();
                            hadaf.userId = (((ProfileClickListener) target).profile.currentProfile.id);
                            hadaf.startWeight = 0;
                            hadaf.endWeight = 0;
                            hadaf.targetWeight = 0;
                            hadaf.calorieChange = (shirdehi_target);
                            hadaf.startDate = (currentDate);
                            hadaf.endDate = ("");
                            hadaf.description = ("");
                            hadaf.createdAt = (currentTime2);
                            hadaf.finishedAt = (0);
                            hadaf.deadline = (0);
                            hadaf.startTime = (currentTime);
                            hadaf.endTime = ("");
                            hadaf.type = ("شیردهی");
                            hadaf.active = (1);
                            hadaf.achieved = (0);
                            hadaf.details = ("");
                            hadaf.extraInfo = ("");
                            hadaf.remark = ("");
                            hadaf.amount = (0);
                            hadaf.goalAmount = (0);
                            hadaf.doneAmount = (0);
                            hadaf.floatValue1 = (0.0f);
                            hadaf.floatValue2 = (0.0f);
                            hadaf.floatValue3 = (0.0f);

                            ((ProfileClickListener) target).profile.measureDao.insertHadaf(hadaf);

                            ((ProfileClickListener) target).profile.measurements.add(hadaf);
                            // After the toast, shirdehiTxt shows the manual-mode label, bardariTxt
                            // shows the inactive label, and the shirdehi field is set true before
                            // closing.
                            new CustomToast(((ProfileClickListener) target).profile, "حالت شیردهی با موفقیت فعال شد", "acc");

                            ((ProfileClickListener) target).profile.shirdehiTxt.setText("فعال ( حالت دستی )");
                            ((ProfileClickListener) target).profile.bardariTxt.setText("غیر فعال");
                            ((ProfileClickListener) target).profile.shirdehi = true;
                            ((Dialog) extra).dismiss();
                        } else {
                            new CustomToast(((ProfileClickListener) target).profile, "لطفا مقادیر صحیح وارد کنید" , "den");
                        }
                    } else {
                        new CustomToast(((ProfileClickListener) target).profile, "هیچ مقداری وارد نکرده اید" , "den");
                    }
                } else {
                    // Without manual input, flagActivity 2 gives 250. Flag 1, and every value
                    // other than 2 and 3, gives 500.
                    int shirdehi_target = 500;
                    if (((ProfileClickListener) target).profile.flagActivity == 1) {
                        shirdehi_target = 500;
                    } else if (((ProfileClickListener) target).profile.flagActivity == 2) {
                        shirdehi_target = 250;
                    }

                    String currentDate = ((ProfileClickListener) target).profile.calendar.getCurrentShamsiShort();
                    String currentTime = Profile.cTime();
                    long currentTime2 = System.currentTimeMillis();
                    UserProfile cprofile = ((ProfileClickListener) target).profile.currentProfile;
                    // Same closing loop as the manual branch, except that updateHadafResult and
                    // the in-memory end fields read the date, cTime and clock again on each use.
                    // They can therefore differ slightly from the captured values stored on the
                    // new goal.
                    for (int i1 = 0; i1 < ((ProfileClickListener) target).profile.measurements.size(); i1++) {
                        // update weight if weight is selected
                        if (((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).type.equals("وزن")) {
                            if (((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).active == 1) {

                                // Same three-way scoring as above: e.g. direction 0 with target 60
                                // and current 59.5 passes, since 59 ≤ 59.5 < 61.
                                float target_weight = ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).targetWeight;
                                float current_weight = cprofile.weight;
                                int direction = ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).calorieChange;
                                int result = 0;
                                if (direction > 0) {
                                    if (target_weight <= current_weight) {
                                        result = 1;
                                    }
                                } else if (direction == 0) {
                                    if ((target_weight - 1.0f <= current_weight) && (current_weight < target_weight + 1.0f)) {
                                        result = 1;
                                    }
                                } else if (direction < 0) {
                                    if (target_weight >= current_weight) {
                                        result = 1;
                                    }
                                }

                                // update in db
                                ((ProfileClickListener) target).profile.measureDao.updateHadafResult(((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).id, result, cprofile.weight, ((ProfileClickListener) target).profile.calendar.getCurrentShamsiShort(), Profile.cTime(), System.currentTimeMillis());
                                // update data
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).active = 0;
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).achieved = result;
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endWeight = cprofile.weight;
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endDate = ((ProfileClickListener) target).profile.calendar.getCurrentShamsiShort();
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endTime = Profile.cTime();
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).finishedAt = System.currentTimeMillis();
                            }
                        } else if (((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).type.equals("ورزش")) {
                            if (((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).active == 1) {
                                // cancel exercise
                                ((ProfileClickListener) target).profile.measureDao.clearHadafTarget(((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).id, 0);
                                // update data
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).active = 0;
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endDate = "";
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endTime = "";
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).details = "";
                            }
                        } else if (((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).type.equals("بارداری")) {
                            if (((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).active == 1) {
                                // cancel pregnancy
                                ((ProfileClickListener) target).profile.measureDao.clearHadafTarget(((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).id, 0);
                                // update data
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).active = 0;
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endDate = "";
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).endTime = "";
                                ((GoalEntry) ((ProfileClickListener) target).profile.measurements.get(i1)).details = "";
                            }
                        }
                    }

                    // Built with the same field values as the manual branch, except that
                    // calorieChange holds the fixed 500 or 250.
                    GoalEntry hadaf = new GoalEntry();
                    hadaf.userId = (((ProfileClickListener) target).profile.currentProfile.id);
                    hadaf.startWeight = 0;
                    hadaf.endWeight = 0;
                    hadaf.targetWeight = 0;
                    hadaf.calorieChange = (shirdehi_target);
                    hadaf.startDate = (currentDate);
                    hadaf.endDate = ("");
                    hadaf.description = ("");
                    hadaf.createdAt = (currentTime2);
                    hadaf.finishedAt = (0);
                    hadaf.deadline = (0);
                    hadaf.startTime = (currentTime);
                    hadaf.endTime = ("");
                    hadaf.type = ("شیردهی");
                    hadaf.active = (1);
                    hadaf.achieved = (0);
                    hadaf.details = ("");
                    hadaf.extraInfo = ("");
                    hadaf.remark = ("");
                    hadaf.amount = (0);
                    hadaf.goalAmount = (0);
                    hadaf.doneAmount = (0);
                    hadaf.floatValue1 = (0.0f);
                    hadaf.floatValue2 = (0.0f);
                    hadaf.floatValue3 = (0.0f);

                    ((ProfileClickListener) target).profile.measureDao.insertHadaf(hadaf);

                    ((ProfileClickListener) target).profile.measurements.add(hadaf);
                    new CustomToast(((ProfileClickListener) target).profile, "حالت شیردهی با موفقیت فعال شد", "acc");

                    // The status label is chosen from the target. 250 gets the label with the
                    // extra wording and 500 the plain default label. Then bardariTxt is set
                    // inactive and onResume is called directly on the profile screen. Unlike the
                    // manual branch, the shirdehi field is not set here.
                    if (shirdehi_target == 250) {
                        ((ProfileClickListener) target).profile.shirdehiTxt.setText("فعال ( حالت پیش فرض به همراه کمک غذا )");
                    } else if (shirdehi_target == 500) {
                        ((ProfileClickListener) target).profile.shirdehiTxt.setText("فعال ( حالت پیش فرض )");
                    } else {
                        ((ProfileClickListener) target).profile.shirdehiTxt.setText("فعال ( حالت دستی )");
                    }
                    ((ProfileClickListener) target).profile.bardariTxt.setText("غیر فعال");
                    ((ProfileClickListener) target).profile.onResume();
                    ((Dialog) extra).dismiss();
                }
                break;
            }
            default:
                // Requires payload to be an int[] with at least one element. 4 opens the image
                // picker. 1, 2 or 3 store that digit as the profile image string, reload the image
                // and close. Any other value does nothing and leaves the dialog open.
                int result = ((int[]) payload)[0];
                if (result == 4) {
                    int defaultState = Profile.DEFAULT_STATE;

                    // From Android 13 (TIRAMISU), reading images needs READ_MEDIA_IMAGES; earlier
                    // releases use READ_EXTERNAL_STORAGE.
                    String permission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            ? Manifest.permission.READ_MEDIA_IMAGES
                            : Manifest.permission.READ_EXTERNAL_STORAGE;

                    boolean hasPermission = ContextCompat.checkSelfPermission(((Profile) target), permission) == PackageManager.PERMISSION_GRANTED;

                    // 10005 is the request code for picking a profile image
                    if (hasPermission) {
                        // When the permission is granted, the gallery opens for a result.
                        // Otherwise requestPermissions is called with the same code and no picker
                        // opens on this click. The dialog is dismissed in both cases.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        ((Profile) target).startActivityForResult(intent, 10005);
                    } else {
                        // Request permission
                        ActivityCompat.requestPermissions(((Profile) target), new String[]{permission}, 10005);

                    }

                    ((Dialog) extra).dismiss();
                } else if (result == 1) {
                    ((Profile) target).profileRepository.updateImage(((Profile) target).currentProfile.id, "1");
                    ((Profile) target).currentProfile.image = "1";
                    ((Profile) target).loadProfileImage();
                    ((Dialog) extra).dismiss();
                } else if (result == 2) {
                    ((Profile) target).profileRepository.updateImage(((Profile) target).currentProfile.id, "2");
                    ((Profile) target).currentProfile.image = "2";
                    ((Profile) target).loadProfileImage();
                    ((Dialog) extra).dismiss();
                } else if (result == 3) {
                    ((Profile) target).profileRepository.updateImage(((Profile) target).currentProfile.id, "3");
                    ((Profile) target).currentProfile.image = "3";
                    ((Profile) target).loadProfileImage();
                    ((Dialog) extra).dismiss();
                }
                break;
        }
    }





        /**
         * Shares a new food with the server. Offline, it shows an error toast and changes nothing.
         * Online, newFoodDialog is shown in its loading state and cannot be cancelled. The saved
         * token is loaded from the "token" preferences into authToken, which is null when absent.
         * A FoodSubmitRequest carrying payload as Food2 and extra as FoodUnit is then queued.
         * Success goes to onFoodShared with the response as a String; errors go to a
         * ResponseHandler built with 18 and the same food screen.
         */
        private void startSubscription() {
            // check net connect
            if (NetworkUtils.isOnline(((FoodClickListener2) target).food)) {
                // prepare view
                ((FoodClickListener2) target).food.newFoodShare.setText("در حال اشتراک گذاری،لطفا چند لحظه صبر کنید");
                ((FoodClickListener2) target).food.progressLayout.setVisibility(View.GONE);
                ((FoodClickListener2) target).food.newFoodLoadLayout.setVisibility(View.VISIBLE);
                ((FoodClickListener2) target).food.newFoodDialog.setCancelable(false);
                ((FoodClickListener2) target).food.newFoodDialog.show();

                // send new food to server
                String url = ((FoodClickListener2) target).food.foodsUrl;

                // These casts run after the dialog is shown, so a wrong payload or extra type
                // throws with the non-cancelable dialog on screen.
                Food2 newFood = (Food2) payload;

                FoodUnit newFoodUnit = (FoodUnit) extra;

                ((FoodClickListener2) target).food.prefs = ((FoodClickListener2) target).food.getSharedPreferences("token", Context.MODE_PRIVATE);
                ((FoodClickListener2) target).food.authToken = ((FoodClickListener2) target).food.prefs.getString("token", null);
                ((FoodClickListener2) target).food.newFoodDialog.setCancelable(false);

                // The success lambda casts the response to String before handing it to
                // onFoodShared.
                FoodSubmitRequest stringRequest1 = new FoodSubmitRequest(((FoodClickListener2) target).food, url,
                        response -> ((FoodClickListener2) target).food.onFoodShared((String) response),
                        new ResponseHandler(18, ((FoodClickListener2) target).food), newFood, newFoodUnit);

                // add only queues the request on the shared queue for this context. The method
                // returns before any response arrives, and the callbacks run later.
                SharedRequestQueue.get(((FoodClickListener2) target).food).add(stringRequest1);

            } else {
                new CustomToast(((FoodClickListener2) target).food, "لطفا اتصال به اینترنت خود را چک کنید", "den");
            }

        }

}
