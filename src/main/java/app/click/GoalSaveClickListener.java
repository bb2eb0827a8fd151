/*
 * Saves five body size values entered in a dialog and checks them against the user's active size
 * goals. onClick reads each EditText, falling back to its hint when the text is empty or fails the
 * "datDare" digit check, and rejects the whole save if any value exceeds 300. Otherwise it
 * refreshes today's measures, closes each active size goal whose target the matching value has
 * reached, and stores activity.dorhaType in preferences. It then writes the five values onto the
 * first entry of activity.weightsByDay or into a new WeightRecord, calls activity.updateStats()
 * and dismisses the dialog.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Main.MainActivity;

import app.adapters.UiHelper;
import app.ui2.EditTextHelper;
import model.WeightRecord;

/**
 * کلاس: GoalSaveClickListener
 *  مدیریت کلیک دکمه ذخیره در فرم‌های مرتبط با هدف‌گذاری اندازه‌گیری و پردازش داده‌های ورودی توسط کاربر
 */
public final class GoalSaveClickListener implements View.OnClickListener {

    /**
     * Holds the shared state this listener reads and changes: currentUser, goalItems,
     * weightsByDay, the storage helpers, and the preferences field it replaces.
     */
    public final MainActivity activity;
    /**
     * Each input feeds one value in a fixed slot: first is goal1, second goal2, third goal3,
     * fourth goal4 and fifth goal5. The new record and the goal checks below both rely on this
     * order.
     */
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final EditText fifthInput;
    /**
     * Dismissed only at the end of a successful save; when a value over 300 is rejected the dialog
     * stays open so the user can correct it.
     */
    public final Dialog dialog;

    /**
     * Only stores references; nothing is read from the inputs until onClick runs, so the values
     * used are those present at click time.
     */
    public GoalSaveClickListener(
            MainActivity activity,
            EditText firstInput,
            EditText secondInput,
            EditText thirdInput,
            EditText fourthInput,
            EditText fifthInput,
            Dialog dialog
    ) {
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // goal1 ends up as chest in a new WeightRecord and is compared with goals whose type
        // contains سینه; goal2 pairs with stomach and شکم, goal3 with butt and باسن, goal4 with
        // arm and بازو, goal5 with leg and ران.
        float goal1 = 0;                //هدف 1
        float goal2 = 0;                //هدف 2
        float goal3 = 0;                //هدف 3
        float goal4 = 0;                //هدف 4
        float goal5 = 0;                //هدف 5
        // در صورت خالی یا نامعتبر بودن ورودی، مقدار hint استفاده می‌شود
        if (!EditTextHelper.textEquals(firstInput, "") && UiHelper.isDigitValid(firstInput, "datDare")){
            goal1  = EditTextHelper.getFloat(firstInput);
        }else {
            // The fallback parses the hint with Float.parseFloat, so each hint must hold a plain
            // number; a non-numeric hint throws NumberFormatException and the click ends there
            // with nothing saved.
            goal1  = Float.parseFloat(firstInput.getHint().toString());
        }
        if (!EditTextHelper.textEquals(secondInput, "") && UiHelper.isDigitValid(secondInput, "datDare")){
            goal2  = EditTextHelper.getFloat(secondInput);
        }else {
            goal2  = Float.parseFloat(secondInput.getHint().toString());
        }
        if (!EditTextHelper.textEquals(thirdInput, "") && UiHelper.isDigitValid(thirdInput, "datDare")){
            goal3  = EditTextHelper.getFloat(thirdInput);
        }else {
            goal3  = Float.parseFloat(thirdInput.getHint().toString());
        }
        if (!EditTextHelper.textEquals(fourthInput, "") && UiHelper.isDigitValid(fourthInput, "datDare")){
            goal4  = EditTextHelper.getFloat(fourthInput);
        }else {
            goal4  = Float.parseFloat(fourthInput.getHint().toString());
        }
        if (!EditTextHelper.textEquals(fifthInput, "") && UiHelper.isDigitValid(fifthInput, "datDare")){
            goal5  = EditTextHelper.getFloat(fifthInput);
        }else {
            goal5  = Float.parseFloat(fifthInput.getHint().toString());
        }
        // The check is strict, so 300 itself passes while 300.1 in any single field rejects all
        // five values; nothing is stored or updated in that case.
        if (goal5 > 300 || goal1 > 300 || goal2 > 300 || goal3 > 300 || goal4 > 300){
            new CustomToast(activity, "سایز وارد شده نمیتواند بیش از 300 باشد", "den");
        }else {
            // Becomes 1 when at least one goal is closed in the loop below; it only decides which
            // toast is shown.
            int pishRoo = 0;
            // The chart measures and the in-memory user are refreshed only when the selected day
            // in MainActivity.currentDate is today's short Shamsi date; saving for another day
            // still writes the record further down.
            if (MainActivity.currentDate.equals(activity.calendar.getCurrentShamsiShort())) {
                activity.chartRenderer.updateBodyMeasures(
                        activity.currentUser.id,
                        goal1,
                        goal2,
                        goal3,
                        goal4,
                        goal5
                );
                // The int casts truncate, so an entry of 38.9 is kept on the user as 38 while the
                // chart and the stored record get the full float.
                activity.currentUser.doreGardan = (int) goal1;
                activity.currentUser.doreKamar = (int) goal2;
                activity.currentUser.doreBasan = (int) goal3;
                activity.currentUser.doreBazo = (int) goal4;
                activity.currentUser.doreRan = (int) goal5;
            }
            //تبریک دوراسایز:
            for (int i = 0; i < activity.goalItems.size(); i++) {
                // Only active goals whose type contains سایز are considered. The else-if chain
                // below takes the first body-part keyword found in the type, so a type holding two
                // keywords is compared against the value of whichever check comes first.
                if (activity.goalItems.get(i).type.contains("سایز") && activity.goalItems.get(i).active == 1) {
                    //شکم:
                    if (activity.goalItems.get(i).type.contains("شکم")) {
                        //حالت اول: فاصله دارد و جلو می ره:
                        if (activity.goalItems.get(i).targetWeight > activity.goalItems.get(i).startWeight) {
                            if (goal2 >= activity.goalItems.get(i).targetWeight) {
                                pishRoo = 1;
                                // Records the result with achieved flag 1 and the reached value,
                                // then the lines after it copy the same fields onto the in-memory
                                // item so goalItems agrees with storage without a reload.
                                activity.goalHelper.updateHadafResult(
                                        activity.goalItems.get(i).id,
                                        1,
                                        goal2,
                                        activity.calendar.getCurrentShamsiShort(),
                                        MainActivity.getTime(),
                                        System.currentTimeMillis());
                                // Setting active to 0 keeps this item out of the loop on later
                                // clicks, so a goal is closed at most once.
                                activity.goalItems.get(i).active = 0;
                                activity.goalItems.get(i).achieved = 1;
                                // endWeight holds the reached size here, not a body weight; size
                                // goals reuse the weight fields of the goal item.
                                activity.goalItems.get(i).endWeight = goal2;
                                activity.goalItems.get(i).endDate = activity.calendar.getCurrentShamsiShort();
                                activity.goalItems.get(i).endTime = MainActivity.getTime();
                                activity.goalItems.get(i).finishedAt = System.currentTimeMillis();
                            }
                        }
                        //حالت دوم: فاصله دارد و بر می گردد:
                        else if (activity.goalItems.get(i).targetWeight < activity.goalItems.get(i).startWeight) {
                            // Example for the decreasing case: start 90 and target 80; entering
                            // 79.5 for goal2 gives 79.5 <= 80, so the goal is closed with
                            // endWeight 79.5.
                            if (goal2 <= activity.goalItems.get(i).targetWeight) {
                                pishRoo = 1;
                                activity.goalHelper.updateHadafResult(
                                        activity.goalItems.get(i).id,
                                        1,
                                        goal2,
                                        activity.calendar.getCurrentShamsiShort(),
                                        MainActivity.getTime(),
                                        System.currentTimeMillis());
                                activity.goalItems.get(i).active = 0;
                                activity.goalItems.get(i).achieved = 1;
                                activity.goalItems.get(i).endWeight = goal2;
                                activity.goalItems.get(i).endDate = activity.calendar.getCurrentShamsiShort();
                                activity.goalItems.get(i).endTime = MainActivity.getTime();
                                activity.goalItems.get(i).finishedAt = System.currentTimeMillis();
                            }
                        }
                    }
                    //سینه:
                    else if (activity.goalItems.get(i).type.contains("سینه")) {
                        //حالت اول: فاصله دارد و جلو می ره:
                        if (activity.goalItems.get(i).targetWeight > activity.goalItems.get(i).startWeight) {
                            // Same rule as the stomach goal, but using goal1.
                            if (goal1 >= activity.goalItems.get(i).targetWeight) {
                                pishRoo = 1;
                                activity.goalHelper.updateHadafResult(
                                        activity.goalItems.get(i).id,
                                        1,
                                        goal1,
                                        activity.calendar.getCurrentShamsiShort(),
                                        MainActivity.getTime(),
                                        System.currentTimeMillis());
                                activity.goalItems.get(i).active = 0;
                                activity.goalItems.get(i).achieved = 1;
                                activity.goalItems.get(i).endWeight = goal1;
                                activity.goalItems.get(i).endDate = activity.calendar.getCurrentShamsiShort();
                                activity.goalItems.get(i).endTime = MainActivity.getTime();
                                activity.goalItems.get(i).finishedAt = System.currentTimeMillis();
                            }
                        }
                        //حالت دوم: فاصله دارد و بر می گردد:
                        else if (activity.goalItems.get(i).targetWeight < activity.goalItems.get(i).startWeight) {
                            // Decreasing chest goal: reached when goal1 is at most the target.
                            if (goal1 <= activity.goalItems.get(i).targetWeight) {
                                pishRoo = 1;
                                activity.goalHelper.updateHadafResult(
                                        activity.goalItems.get(i).id,
                                        1,
                                        goal1,
                                        activity.calendar.getCurrentShamsiShort(),
                                        MainActivity.getTime(),
                                        System.currentTimeMillis());
                                activity.goalItems.get(i).active = 0;
                                activity.goalItems.get(i).achieved = 1;
                                activity.goalItems.get(i).endWeight = goal1;
                                activity.goalItems.get(i).endDate = activity.calendar.getCurrentShamsiShort();
                                activity.goalItems.get(i).endTime = MainActivity.getTime();
                                activity.goalItems.get(i).finishedAt = System.currentTimeMillis();
                            }
                        }
                    }
                    //بازو:
                    else if (activity.goalItems.get(i).type.contains("بازو")) {
                        //حالت اول: فاصله دارد و جلو می ره:
                        if (activity.goalItems.get(i).targetWeight > activity.goalItems.get(i).startWeight) {
                            // Same rule, using goal4.
                            if (goal4 >= activity.goalItems.get(i).targetWeight) {
                                pishRoo = 1;
                                activity.goalHelper.updateHadafResult(
                                        activity.goalItems.get(i).id,
                                        1,
                                        goal4,
                                        activity.calendar.getCurrentShamsiShort(),
                                        MainActivity.getTime(),
                                        System.currentTimeMillis());
                                activity.goalItems.get(i).active = 0;
                                activity.goalItems.get(i).achieved = 1;
                                activity.goalItems.get(i).endWeight = goal4;
                                activity.goalItems.get(i).endDate = activity.calendar.getCurrentShamsiShort();
                                activity.goalItems.get(i).endTime = MainActivity.getTime();
                                activity.goalItems.get(i).finishedAt = System.currentTimeMillis();
                            }
                        }
                        //حالت دوم: فاصله دارد و بر می گردد:
                        else if (activity.goalItems.get(i).targetWeight < activity.goalItems.get(i).startWeight) {
                            // Decreasing arm goal: reached when goal4 is at most the target.
                            if (goal4 <= activity.goalItems.get(i).targetWeight) {
                                pishRoo = 1;
                                activity.goalHelper.updateHadafResult(
                                        activity.goalItems.get(i).id,
                                        1,
                                        goal4,
                                        activity.calendar.getCurrentShamsiShort(),
                                        MainActivity.getTime(),
                                        System.currentTimeMillis());
                                activity.goalItems.get(i).active = 0;
                                activity.goalItems.get(i).achieved = 1;
                                activity.goalItems.get(i).endWeight = goal4;
                                activity.goalItems.get(i).endDate = activity.calendar.getCurrentShamsiShort();
                                activity.goalItems.get(i).endTime = MainActivity.getTime();
                                activity.goalItems.get(i).finishedAt = System.currentTimeMillis();
                            }
                        }
                    }
                    //باسن:
                    else if (activity.goalItems.get(i).type.contains("باسن")) {
                        //حالت اول: فاصله دارد و جلو می ره:
                        if (activity.goalItems.get(i).targetWeight > activity.goalItems.get(i).startWeight) {
                            // Same rule, using goal3.
                            if (goal3 >= activity.goalItems.get(i).targetWeight) {
                                pishRoo = 1;
                                activity.goalHelper.updateHadafResult(
                                        activity.goalItems.get(i).id,
                                        1,
                                        goal3,
                                        activity.calendar.getCurrentShamsiShort(),
                                        MainActivity.getTime(),
                                        System.currentTimeMillis());
                                activity.goalItems.get(i).active = 0;
                                activity.goalItems.get(i).achieved = 1;
                                activity.goalItems.get(i).endWeight = goal3;
                                activity.goalItems.get(i).endDate = activity.calendar.getCurrentShamsiShort();
                                activity.goalItems.get(i).endTime = MainActivity.getTime();
                                activity.goalItems.get(i).finishedAt = System.currentTimeMillis();
                            }
                        }
                        //حالت دوم: فاصله دارد و بر می گردد:
                        else if (activity.goalItems.get(i).targetWeight < activity.goalItems.get(i).startWeight) {
                            // Decreasing goal: reached when goal3 is at most the target.
                            if (goal3 <= activity.goalItems.get(i).targetWeight) {
                                pishRoo = 1;
                                activity.goalHelper.updateHadafResult(
                                        activity.goalItems.get(i).id,
                                        1,
                                        goal3,
                                        activity.calendar.getCurrentShamsiShort(),
                                        MainActivity.getTime(),
                                        System.currentTimeMillis());
                                activity.goalItems.get(i).active = 0;
                                activity.goalItems.get(i).achieved = 1;
                                activity.goalItems.get(i).endWeight = goal3;
                                activity.goalItems.get(i).endDate = activity.calendar.getCurrentShamsiShort();
                                activity.goalItems.get(i).endTime = MainActivity.getTime();
                                activity.goalItems.get(i).finishedAt = System.currentTimeMillis();
                            }
                        }
                    }
                    //ران:
                    else if (activity.goalItems.get(i).type.contains("ران")) {
                        //حالت اول: فاصله دارد و جلو می ره:
                        if (activity.goalItems.get(i).targetWeight > activity.goalItems.get(i).startWeight) {
                            // Same rule, using goal5.
                            if (goal5 >= activity.goalItems.get(i).targetWeight) {
                                pishRoo = 1;
                                activity.goalHelper.updateHadafResult(
                                        activity.goalItems.get(i).id,
                                        1,
                                        goal5,
                                        activity.calendar.getCurrentShamsiShort(),
                                        MainActivity.getTime(),
                                        System.currentTimeMillis());
                                activity.goalItems.get(i).active = 0;
                                activity.goalItems.get(i).achieved = 1;
                                activity.goalItems.get(i).endWeight = goal5;
                                activity.goalItems.get(i).endDate = activity.calendar.getCurrentShamsiShort();
                                activity.goalItems.get(i).endTime = MainActivity.getTime();
                                activity.goalItems.get(i).finishedAt = System.currentTimeMillis();
                            }
                        }
                        //حالت دوم: فاصله دارد و بر می گردد:
                        else if (activity.goalItems.get(i).targetWeight < activity.goalItems.get(i).startWeight) {
                            // Decreasing goal: reached when goal5 is at most the target.
                            if (goal5 <= activity.goalItems.get(i).targetWeight) {
                                pishRoo = 1;
                                activity.goalHelper.updateHadafResult(
                                        activity.goalItems.get(i).id,
                                        1,
                                        goal5,
                                        activity.calendar.getCurrentShamsiShort(),
                                        MainActivity.getTime(),
                                        System.currentTimeMillis());
                                activity.goalItems.get(i).active = 0;
                                activity.goalItems.get(i).achieved = 1;
                                activity.goalItems.get(i).endWeight = goal5;
                                activity.goalItems.get(i).endDate = activity.calendar.getCurrentShamsiShort();
                                activity.goalItems.get(i).endTime = MainActivity.getTime();
                                activity.goalItems.get(i).finishedAt = System.currentTimeMillis();
                            }
                        }
                    }
                }
            }
            // Reassigns activity.preferences to the "type_dorha" file, so later code using that
            // field on the activity reads this file until something replaces it again.
            activity.preferences = activity.getSharedPreferences("type_dorha", Context.MODE_PRIVATE);
            SharedPreferences.Editor dorha_edit = activity.preferences.edit();
            // Stores activity.dorhaType unchanged under "dorha"; apply() updates the in-memory
            // preferences at once and writes to disk in the background.
            dorha_edit.putInt("dorha", activity.dorhaType);
            dorha_edit.apply();
            // One congratulation toast covers any number of goals closed in this click; otherwise
            // a plain success toast is shown.
            if (pishRoo == 1) {
                new CustomToast(activity, "تبریک ، شما به هدف دور سایز خود رسیده اید", "acc");
            } else {
                new CustomToast(activity, "ثبت با موفقیت انجام شد", "acc");
            }
            // When the selected day already has weight entries, the five sizes overwrite the body
            // composition of the first one at index 0 instead of adding another row.
            if (activity.weightsByDay.size() > 0) {
                activity.dbHelper.updateBodyComposition(
                        ((WeightRecord) activity.weightsByDay.get(0)).id,
                        goal1,
                        goal2,
                        goal3,
                        goal4,
                        goal5);
            } else {
                // Otherwise a new row is built with weight 0 and the selected day's date,
                // inserted, and left on activity.pendingSizeRecord where other activity code can
                // reach it.
                activity.pendingSizeRecord = new WeightRecord();
                activity.pendingSizeRecord.userId = activity.currentUser.id;
                activity.pendingSizeRecord.time = MainActivity.getTime();
                activity.pendingSizeRecord.date = MainActivity.currentDate;
                activity.pendingSizeRecord.chest = goal1;
                activity.pendingSizeRecord.stomach = goal2;
                activity.pendingSizeRecord.leg = goal5;
                activity.pendingSizeRecord.butt = goal3;
                activity.pendingSizeRecord.arm = goal4;
                activity.pendingSizeRecord.weight = 0;
                activity.dbHelper.insertWeight(activity.pendingSizeRecord);
            }
            // Runs after the storage writes so the stats reflect the new sizes; the dialog is
            // closed last.
            activity.updateStats();
            dialog.dismiss();
        }
    }

}
