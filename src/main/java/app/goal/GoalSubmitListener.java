/*
 * Validates and saves a new goal when a submit view is clicked on a Type_Hadaf screen, with one
 * branch per mode value. Modes 0 to 2 read a number from inputWeight and build a weight goal.
 * Modes 4 to 8 read a measurement from inputSize and build a size goal. Each accepted branch first
 * closes the matching active goals in goalScreen.goals, scoring each as reached or not and writing
 * that result through dataAccess. It then fills a fresh GoalEntry, inserts it through dataAccess
 * and appends it to the same list. The screen's submitEnabled flag serializes submissions: it is
 * cleared on entry, set back on each refusal, and left cleared when a GoalDismissTask is posted to
 * run one second later.
 */
package app.goal;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Hadaf.Type_Hadaf;

import app.adapters.UiHelper;

import app.ui2.EditTextHelper;

import model.GoalEntry;

import java.util.Date;

public final class GoalSubmitListener implements View.OnClickListener {
    /**
     * The screen whose public fields this listener reads and changes directly: the submitEnabled
     * guard, the goals and profiles lists, dataAccess, calorieStore, calorieCalculator,
     * calendarHelper, paceMode, hasInitialSize, newGoal and the goalForm and sizeDialog views. The
     * field holds the screen object itself, so every assignment below lands on that screen at
     * once.
     */
    public final Type_Hadaf goalScreen;
    /**
     * Chooses the branch in onClick. 0 keeps the current weight for a number of weeks, 1 sets a
     * target below the current weight, 2 sets one above it, and 4 to 8 each set a target for one
     * profile measurement.
     */
    public final int mode;
    /**
     * Source of the number for modes 0 to 2: a count of weeks in mode 0 and a target weight in
     * modes 1 and 2. It is read several times per click through EditTextHelper and UiHelper rather
     * than parsed once.
     */
    public final EditText inputWeight;
    /**
     * Source of the target measurement for modes 4 to 8; modes 0 to 2 never read it.
     */
    public final EditText inputSize;

    /**
     * Only stores its arguments, with no checks. The listener later passes itself to each
     * GoalDismissTask it posts, so these fields must stay usable after the click has returned.
     */
    public GoalSubmitListener(Type_Hadaf goalScreen, int mode, EditText inputWeight, EditText inputSize) {
        this.goalScreen = goalScreen;
        this.mode = mode;
        this.inputWeight = inputWeight;
        this.inputSize = inputSize;
    }

    /**
     * Runs the whole submission synchronously inside the click: guard, validate, close old goals,
     * build and persist the new one, then schedule the follow-up task. Each refusal shows a
     * CustomToast tagged den and returns before any goal is closed or written. Each success shows
     * one tagged acc. The refusal paths differ only in message, except the size modes, which also
     * dismiss sizeDialog when hasInitialSize is false.
     */
    @Override
    public final void onClick(View view) {
        // Local alias of the field; all reads and writes below go through this one screen object.
        Type_Hadaf goalScreen = this.goalScreen;
        // Re-entry guard. A click that arrives while a previous accepted submission has left the
        // flag false returns here with no effect.
        if (!goalScreen.submitEnabled) return;
        // Cleared before any validation so further clicks are ignored until a branch sets it back.
        // Every refusal branch below restores true; the success paths leave it false after posting
        // GoalDismissTask.
        goalScreen.submitEnabled = false;
        EditText inputWeight = this.inputWeight;
        int mode = this.mode;
        // Mode 0: the entered number is a duration in weeks, and the new goal keeps the current
        // weight as its target.
        if (mode == 0) {
            // An empty field gets its own message and is refused before isDigitValid is consulted.
            if (EditTextHelper.textEquals(inputWeight, "")) {
                new CustomToast(goalScreen, "هیچ مقداری وارد نکرده اید", "den");
                goalScreen.submitEnabled = true;
                return;
            }else if (UiHelper.isDigitValid(inputWeight, "datNdare")) {
                // Upper bound only: 48 is accepted and 49 is refused with the 48-week toast.
                // getIntValue reads the field again for this comparison.
                if (EditTextHelper.getIntValue(inputWeight) <= 48) {
                    // Walks the whole list but acts only on entries whose active flag is 1. Weight
                    // goals are closed and scored, exercise goals are restarted, and any other
                    // type is left alone.
                    for (int i = 0; i < goalScreen.goals.size(); i++) {
                        // Goal kinds are told apart by exact equality on getType(), so these
                        // literals must match the type strings set on goals before insertHadaf
                        // stores them.
                        if (goalScreen.goals.get(i).getType().equals("وزن")) {
                            if (goalScreen.goals.get(i).getActive() == 1) {
                                // close the active weight goal, recording whether it was reached
                                float sizeSet, sizeReal;
                                sizeSet = goalScreen.goals.get(i).getTargetValue();
                                sizeReal = goalScreen.profiles.get(0).weight;

                                // The old goal's calorie delta gives its direction: positive for a
                                // gain goal, negative for a loss goal, zero for the maintenance
                                // goals this mode creates. goalStt starts at 0 and becomes 1 only
                                // when the rule for that direction holds.
                                int direction = goalScreen.goals.get(i).getCalorieDelta(), goalStt = 0;
                                if (direction > 0) {
                                    // Gain rule: reached once the current weight is at or above
                                    // the target. Target 75 with weight 76 scores 1; weight 74
                                    // scores 0.
                                    if (sizeSet <= sizeReal) {
                                        goalStt = 1;
                                    }
                                } else if (direction == 0) {
                                    // Maintenance rule: reached inside a half-open band of one
                                    // unit each side of the target. With target 70, weights 69 and
                                    // 70 score 1, while 68 and 71 score 0.
                                    if ((sizeSet - 1) <= sizeReal && sizeReal < (sizeSet + 1)) {
                                        goalStt = 1;
                                    }
                                } else if (direction < 0) {
                                    // Loss rule: reached at or below the target. Target 70 with
                                    // weight 69 scores 1; weight 72 scores 0.
                                    if (sizeSet >= sizeReal) {
                                        goalStt = 1;
                                    }
                                }
                                // Persists the closing first, keyed by getId(). It stores the
                                // score, the current weight as end value, and the current date,
                                // time and epoch millis. The in-memory entry is then set to the
                                // same values so the list and storage agree. Each
                                // currentTimeMillis call reads the clock again, so the stored and
                                // in-memory millis can differ by a few milliseconds.
                                goalScreen.dataAccess.updateHadafResult(goalScreen.goals.get(i).getId(), goalStt, sizeReal, Type_Hadaf.currentDate(goalScreen), Type_Hadaf.currentTime(goalScreen), System.currentTimeMillis());
                                // Clearing the active flag is what keeps this entry out of every
                                // later closing loop, since those loops only touch entries whose
                                // flag is 1.
                                goalScreen.goals.get(i).setActive(0);
                                goalScreen.goals.get(i).setResult(goalStt);
                                goalScreen.goals.get(i).setEndValue(sizeReal);
                                goalScreen.goals.get(i).setEndDate(Type_Hadaf.currentDate(goalScreen));
                                goalScreen.goals.get(i).setEndTime(Type_Hadaf.currentTime(goalScreen));
                                goalScreen.goals.get(i).setEndMillis(System.currentTimeMillis());
                            }
                        }else if (goalScreen.goals.get(i).getType().equals("ورزش")){
                            if (goalScreen.goals.get(i).getActive() == 1) {
                                goalScreen.dataAccess.clearHadafTarget(goalScreen.goals.get(i).getId(), 1);
                                // Written as 1 again, so the entry keeps matching the active
                                // checks in later submissions.
                                goalScreen.goals.get(i).setActive(1);
                                goalScreen.goals.get(i).setEndDate("");
                                goalScreen.goals.get(i).setEndTime("");
                                goalScreen.goals.get(i).resetProgress();
                            }
                        }
                    }
                    // Each success path replaces goalScreen.newGoal, so that field holds the most
                    // recently submitted goal; the entry appended to goals below is this same
                    // object.
                    goalScreen.newGoal = new GoalEntry();
                    goalScreen.newGoal.setProfileId(goalScreen.profiles.get(0).id);
                    // Start and target are both the current weight and the calorie delta is 0.
                    // This is what makes the direction check treat this goal as maintenance, with
                    // the one-unit band, when a later submission closes it.
                    goalScreen.newGoal.setStartValue(goalScreen.profiles.get(0).weight);
                    // End value and end millis start at 0 and the end date and time at empty
                    // strings; the closing code fills them in when the goal is ended.
                    goalScreen.newGoal.setEndValue(0);
                    goalScreen.newGoal.setTargetValue(goalScreen.profiles.get(0).weight);
                    goalScreen.newGoal.setCalorieDelta(0);
                    goalScreen.newGoal.setStartDate(Type_Hadaf.currentDate(goalScreen));
                    goalScreen.newGoal.setEndDate("");
                    // No target date string is produced for this mode; only targetMillis records
                    // the deadline.
                    goalScreen.newGoal.setTargetDate("");
                    goalScreen.newGoal.setStartMillis(System.currentTimeMillis());
                    goalScreen.newGoal.setEndMillis(0);
                    // entered value is a number of weeks; 604800 seconds per week
                    goalScreen.newGoal.setTargetMillis(System.currentTimeMillis() + UiHelper.parseIntText(inputWeight) * 604800 * 1000L);
                    goalScreen.newGoal.setStartTime(Type_Hadaf.currentTime(goalScreen));
                    goalScreen.newGoal.setEndTime("");
                    // This type string is the one the closing loop in modes 0 to 2 matches, so any
                    // later weight submission will close this goal.
                    goalScreen.newGoal.setType("وزن");
                    goalScreen.newGoal.setActive(1);
                    goalScreen.newGoal.setResult(0);
                    // The progress, streak, missed, daily, weekly, monthly and three reminder
                    // counters are reset on the fresh entry; every mode runs the same sequence.
                    goalScreen.newGoal.resetProgress();
                    goalScreen.newGoal.resetStreak();
                    goalScreen.newGoal.resetMissed();
                    goalScreen.newGoal.resetDailyLog();
                    goalScreen.newGoal.resetWeeklyLog();
                    goalScreen.newGoal.resetMonthlyLog();
                    goalScreen.newGoal.resetFirstReminder();
                    goalScreen.newGoal.resetSecondReminder();
                    goalScreen.newGoal.resetThirdReminder();
                    // Written to storage before being appended to goals; the size modes do these
                    // two steps in the opposite order.
                    goalScreen.dataAccess.insertHadaf(goalScreen.newGoal);
                    goalScreen.goals.add(goalScreen.newGoal);
                    // Maintenance stores Calories() unchanged as the daily figure for the first
                    // profile's id, whereas modes 1 and 2 add their delta first.
                    goalScreen.calorieStore.setCalorieInDay(goalScreen.calorieCalculator.Calories(), goalScreen.profiles.get(0).id);
                    new CustomToast(goalScreen, "هدف نگهداری وزن با موفقیت ثبت شد", "acc");
                    // needsRefresh and goalsChanged are set here and in modes 1 and 2; the size
                    // modes do not set them.
                    goalScreen.needsRefresh = true;
                    goalScreen.goalsChanged = true;
                    // The form is hidden at once. GoalDismissTask, given this listener and index
                    // 0, runs about one second later on the current thread's Looper, through a
                    // Handler created with no arguments.
                    goalScreen.goalForm.setVisibility(View.GONE);
                    Handler handler = new Handler();
                    Runnable runnable = new GoalDismissTask(this, 0);
                    handler.postDelayed(runnable, 1000);
                }else {
                    // Entries above 48 weeks land here. Restoring submitEnabled lets the user edit
                    // the field and submit again.
                    new CustomToast(goalScreen, "نهایتا تا 48 هفته میتوانید هدف نگهداری وزن ثبت کنید", "den");
                    goalScreen.submitEnabled = true;
                }
            }else {
                // Reached when isDigitValid rejects the field.
                new CustomToast(goalScreen, "لطفا مقادیر صحیح وارد کنید", "den");
                goalScreen.submitEnabled = true;
            }
        }else if (mode == 1) {
            if (EditTextHelper.textEquals(inputWeight, "")) {
                new CustomToast(goalScreen, "هیچ مقداری وارد نکرده اید", "den");
                goalScreen.submitEnabled = true;
                return;
            }else if (UiHelper.isDigitValid(inputWeight, "datNdare")) {
                // Strict comparison: entering exactly the current weight is refused by the else
                // branch at the end of this mode. The code relies on profiles having an entry at
                // index 0 here and throughout.
                if (EditTextHelper.getIntValue(inputWeight) < goalScreen.profiles.get(0).weight) {
                    // Also strict: 10 is refused and 11 passes.
                    if (EditTextHelper.getIntValue(inputWeight) > 10) {
                        int targetWeight = EditTextHelper.getIntValue(inputWeight);
                        // paceMode is read from the screen at click time. 0, 1 and 2 choose a
                        // speed; any other value falls to the last branch.
                        int speedLevel = goalScreen.paceMode;
                        long targetMillis;
                        int calorieDelta;
                        // the chosen speed sets the daily calorie deficit and the weeks per kilogram
                        if (speedLevel == 0) {
                            // Weeks = (current − target) × 2, truncated by the int cast before
                            // scaling. Weight 80 and target 70 give 20 weeks, 20 * 604800 * 1000L
                            // = 12096000000 ms after now, with a deficit of 500.
                            targetMillis = (int) ((goalScreen.profiles.get(0).weight - targetWeight) * 2.0F) * 604800 * 1000L + System.currentTimeMillis();
                            calorieDelta = -500;
                        } else if (speedLevel == 1) {
                            // The 1.5 factor is a double, so the product is formed in double
                            // before truncation. 80 to 70 gives 15 weeks; 80 to 73 gives 10.5,
                            // cast to 10 weeks.
                            targetMillis = (int) ((goalScreen.profiles.get(0).weight - targetWeight) * 1.5) * 604800 * 1000L + System.currentTimeMillis();
                            calorieDelta = -750;
                        } else if (speedLevel == 2) {
                            // One week per unit lost: 80 to 70 gives 10 weeks with a deficit of
                            // 1000.
                            targetMillis = (int) ((goalScreen.profiles.get(0).weight - targetWeight) * 1.0F) * 604800 * 1000L + System.currentTimeMillis();
                            calorieDelta = -1000;
                        } else {
                            // For other paceMode values targetMillis stays 0, so the date below is
                            // built from epoch millisecond 0, and the deficit is 750.
                            targetMillis = 0;
                            calorieDelta = -750;
                        }
                        // getShamsidate turns the deadline millis into the string stored as the
                        // target date. It is computed before the calorie check, so on a refusal it
                        // is simply dropped.
                        String shamsidate = goalScreen.calendarHelper.getShamsidate(new Date(targetMillis));
                        // Read once for the floor check; the stored daily figure below calls
                        // Calories() again.
                        float calories = goalScreen.calorieCalculator.Calories();
                        // Floor check: the reduced daily figure must stay strictly above 400. With
                        // Calories() = 1800, speed 2 gives 1800 − 1000 = 800 and passes; with 1300
                        // it gives 300 and the goal is refused.
                        if (calories + calorieDelta > 400) {
                            // Only weight goals are closed, and only once the new goal passes;
                            // exercise goals are left as they are.
                            for (int i = 0; i < goalScreen.goals.size(); i++) {
                                if (goalScreen.goals.get(i).getType().equals("وزن")) {
                                    if (goalScreen.goals.get(i).getActive() == 1) {
                                        // close the active weight goal, recording whether it was reached
                                        float sizeSet, sizeReal;
                                        sizeSet = goalScreen.goals.get(i).getTargetValue();
                                        sizeReal = goalScreen.profiles.get(0).weight;

                                        // Same scoring as in mode 0, so a maintenance goal left by
                                        // mode 0 is still judged by the one-unit band.
                                        int direction = goalScreen.goals.get(i).getCalorieDelta(), goalStt = 0;
                                        if (direction > 0) {
                                            if (sizeSet <= sizeReal) {
                                                goalStt = 1;
                                            }
                                        } else if (direction == 0) {
                                            if ((sizeSet - 1) <= sizeReal && sizeReal < (sizeSet + 1)) {
                                                goalStt = 1;
                                            }
                                        } else if (direction < 0) {
                                            if (sizeSet >= sizeReal) {
                                                goalStt = 1;
                                            }
                                        }
                                        goalScreen.dataAccess.updateHadafResult(goalScreen.goals.get(i).getId(), goalStt, sizeReal, Type_Hadaf.currentDate(goalScreen), Type_Hadaf.currentTime(goalScreen), System.currentTimeMillis());
                                        goalScreen.goals.get(i).setActive(0);
                                        goalScreen.goals.get(i).setResult(goalStt);
                                        goalScreen.goals.get(i).setEndValue(sizeReal);
                                        goalScreen.goals.get(i).setEndDate(Type_Hadaf.currentDate(goalScreen));
                                        goalScreen.goals.get(i).setEndTime(Type_Hadaf.currentTime(goalScreen));
                                        goalScreen.goals.get(i).setEndMillis(System.currentTimeMillis());
                                    }
                                }
                            }
                            goalScreen.newGoal = new GoalEntry();
                            goalScreen.newGoal.setProfileId(goalScreen.profiles.get(0).id);
                            goalScreen.newGoal.setStartValue(goalScreen.profiles.get(0).weight);
                            goalScreen.newGoal.setEndValue(0);
                            // The int read from the field becomes the target value that a later
                            // close compares against.
                            goalScreen.newGoal.setTargetValue(targetWeight);
                            // The negative delta is saved, so a later close scores this goal with
                            // the loss rule: reached when the target is at or above the weight at
                            // that time.
                            goalScreen.newGoal.setCalorieDelta(calorieDelta);
                            goalScreen.newGoal.setStartDate(Type_Hadaf.currentDate(goalScreen));
                            goalScreen.newGoal.setEndDate("");
                            // The string computed before the floor check is stored only now, on
                            // success.
                            goalScreen.newGoal.setTargetDate(shamsidate);
                            goalScreen.newGoal.setStartMillis(System.currentTimeMillis());
                            goalScreen.newGoal.setEndMillis(0);
                            goalScreen.newGoal.setTargetMillis(targetMillis);
                            goalScreen.newGoal.setStartTime(Type_Hadaf.currentTime(goalScreen));
                            goalScreen.newGoal.setEndTime("");
                            goalScreen.newGoal.setType("وزن");
                            goalScreen.newGoal.setActive(1);
                            goalScreen.newGoal.setResult(0);
                            goalScreen.newGoal.resetProgress();
                            goalScreen.newGoal.resetStreak();
                            goalScreen.newGoal.resetMissed();
                            goalScreen.newGoal.resetDailyLog();
                            goalScreen.newGoal.resetWeeklyLog();
                            goalScreen.newGoal.resetMonthlyLog();
                            goalScreen.newGoal.resetFirstReminder();
                            goalScreen.newGoal.resetSecondReminder();
                            goalScreen.newGoal.resetThirdReminder();
                            goalScreen.dataAccess.insertHadaf(goalScreen.newGoal);
                            goalScreen.goals.add(goalScreen.newGoal);
                            // Stores the reduced figure, e.g. 2000 + (−750) = 1250, for the first
                            // profile's id.
                            goalScreen.calorieStore.setCalorieInDay(goalScreen.calorieCalculator.Calories() + calorieDelta, goalScreen.profiles.get(0).id);
                            new CustomToast(goalScreen, "هدف با موفقیت ثبت شد", "acc");
                            goalScreen.needsRefresh = true;
                            goalScreen.goalsChanged = true;
                            goalScreen.goalForm.setVisibility(View.GONE);
                            Handler handler = new Handler();
                            // Index 1 for this mode; the form was hidden just above, before the
                            // delay starts.
                            Runnable runnable = new GoalDismissTask(this, 1);
                            handler.postDelayed(runnable, 1000);
                        } else {
                            // On this refusal nothing is written and the active weight goal stays.
                            new CustomToast(goalScreen, "کالری روزانه شما بیش از حد پایین میشود و این سرعت برای شما مناسب نیست", "den");
                            // Only the flag is restored; the goals list and storage are unchanged
                            // on this refusal.
                            goalScreen.submitEnabled = true;
                        }
                    } else {
                        new CustomToast(goalScreen, "در کاهش وزن نمیتوانید هدف کمتر از 10 کیلو گرم مقداری ثبت کنید", "den");
                        goalScreen.submitEnabled = true;
                    }
                } else {
                    new CustomToast(goalScreen, "در کاهش وزن نمیتوانید بیشتر از وزن خودتان مقداری وارد کنید", "den");
                    goalScreen.submitEnabled = true;
                }
            }else {
                new CustomToast(goalScreen, "لطفا مقادیر صحیح وارد کنید", "den");
                goalScreen.submitEnabled = true;
            }
        }else if (mode == 2) {
            if (EditTextHelper.textEquals(inputWeight, "")) {
                new CustomToast(goalScreen, "هیچ وزنی وارد نکرده اید", "den");
                goalScreen.submitEnabled = true;
                return;
            }else if (UiHelper.isDigitValid(inputWeight, "datNdare")) {
                // Equal to the current weight is refused with the toast at the end of this mode.
                if (EditTextHelper.getIntValue(inputWeight) > goalScreen.profiles.get(0).weight) {
                    // 200 itself is refused; 199 is the highest accepted entry. No calorie floor
                    // check applies in this mode, since the delta raises the daily figure.
                    if (EditTextHelper.getIntValue(inputWeight) < 200) {
                        // Unlike mode 1, old goals are closed before the target is computed. No
                        // refusal follows this loop, so the closing writes are always followed by
                        // the new goal's insert.
                        for (int i = 0; i < goalScreen.goals.size(); i++) {
                            if (goalScreen.goals.get(i).getType().equals("وزن")) {
                                if (goalScreen.goals.get(i).getActive() == 1) {
                                    // close the active weight goal, recording whether it was reached
                                    float sizeSet, sizeReal;
                                    sizeSet = goalScreen.goals.get(i).getTargetValue();
                                    sizeReal = goalScreen.profiles.get(0).weight;

                                    // Same direction scoring as in modes 0 and 1.
                                    int direction = goalScreen.goals.get(i).getCalorieDelta(), goalStt = 0;
                                    if (direction > 0) {
                                        if (sizeSet <= sizeReal) {
                                            goalStt = 1;
                                        }
                                    } else if (direction == 0) {
                                        if ((sizeSet - 1) <= sizeReal && sizeReal < (sizeSet + 1)) {
                                            goalStt = 1;
                                        }
                                    } else if (direction < 0) {
                                        if (sizeSet >= sizeReal) {
                                            goalStt = 1;
                                        }
                                    }
                                    goalScreen.dataAccess.updateHadafResult(goalScreen.goals.get(i).getId(), goalStt, sizeReal, Type_Hadaf.currentDate(goalScreen), Type_Hadaf.currentTime(goalScreen), System.currentTimeMillis());
                                    goalScreen.goals.get(i).setActive(0);
                                    goalScreen.goals.get(i).setResult(goalStt);
                                    goalScreen.goals.get(i).setEndValue(sizeReal);
                                    goalScreen.goals.get(i).setEndDate(Type_Hadaf.currentDate(goalScreen));
                                    goalScreen.goals.get(i).setEndTime(Type_Hadaf.currentTime(goalScreen));
                                    goalScreen.goals.get(i).setEndMillis(System.currentTimeMillis());
                                }
                            }else if (goalScreen.goals.get(i).getType().equals("ورزش")){
                                if (goalScreen.goals.get(i).getActive() == 1) {
                                    goalScreen.dataAccess.clearHadafTarget(goalScreen.goals.get(i).getId(), 1);
                                    goalScreen.goals.get(i).setActive(1);
                                    goalScreen.goals.get(i).setEndDate("");
                                    goalScreen.goals.get(i).setEndTime("");
                                    goalScreen.goals.get(i).resetProgress();
                                }
                            }
                        }
                        // Read again from the field after the loop; the value is the same one
                        // validated above.
                        int targetWeight = EditTextHelper.getIntValue(inputWeight);
                        int speedLevel = goalScreen.paceMode;
                        long targetMillis;
                        int calorieDelta;
                        // the chosen speed sets the daily calorie surplus and the weeks per kilogram
                        if (speedLevel == 0) {
                            // Weeks = (target − current) × 2, truncated. Weight 60 and target 66
                            // give 12 weeks and a surplus of 500.
                            targetMillis = (int) ((targetWeight - goalScreen.profiles.get(0).weight) * 2.0F) * 604800 * 1000L + System.currentTimeMillis();
                            calorieDelta = 500;
                        } else if (speedLevel == 1) {
                            // 60 to 65 gives 7.5, truncated to 7 weeks, with a surplus of 750.
                            targetMillis = (int) ((targetWeight - goalScreen.profiles.get(0).weight) * 1.5) * 604800 * 1000L + System.currentTimeMillis();
                            calorieDelta = 750;
                        } else if (speedLevel == 2) {
                            // One week per unit gained, with a surplus of 1000.
                            targetMillis = (int) ((targetWeight - goalScreen.profiles.get(0).weight) * 1.0F) * 604800 * 1000L + System.currentTimeMillis();
                            calorieDelta = 1000;
                        } else {
                            // Other paceMode values give a surplus of 750 and targetMillis 0.
                            calorieDelta = 750;
                            targetMillis = 0;
                        }
                        // Built from the same millis, so the stored date and deadline describe one
                        // instant.
                        String shamsidate = goalScreen.calendarHelper.getShamsidate(new Date(targetMillis));
                        goalScreen.newGoal = new GoalEntry();
                        goalScreen.newGoal.setProfileId(goalScreen.profiles.get(0).id);
                        goalScreen.newGoal.setStartValue(goalScreen.profiles.get(0).weight);
                        goalScreen.newGoal.setEndValue(0);
                        goalScreen.newGoal.setTargetValue(targetWeight);
                        // A positive delta makes a later close use the gain rule: reached when the
                        // target is at or below the weight at that time.
                        goalScreen.newGoal.setCalorieDelta(calorieDelta);
                        goalScreen.newGoal.setStartDate(Type_Hadaf.currentDate(goalScreen));
                        goalScreen.newGoal.setEndDate("");
                        goalScreen.newGoal.setTargetDate(shamsidate);
                        goalScreen.newGoal.setStartMillis(System.currentTimeMillis());
                        goalScreen.newGoal.setEndMillis(0);
                        goalScreen.newGoal.setTargetMillis(targetMillis);
                        goalScreen.newGoal.setStartTime(Type_Hadaf.currentTime(goalScreen));
                        goalScreen.newGoal.setEndTime("");
                        goalScreen.newGoal.setType("وزن");
                        goalScreen.newGoal.setActive(1);
                        goalScreen.newGoal.setResult(0);
                        goalScreen.newGoal.resetProgress();
                        goalScreen.newGoal.resetStreak();
                        goalScreen.newGoal.resetMissed();
                        goalScreen.newGoal.resetDailyLog();
                        goalScreen.newGoal.resetWeeklyLog();
                        goalScreen.newGoal.resetMonthlyLog();
                        goalScreen.newGoal.resetFirstReminder();
                        goalScreen.newGoal.resetSecondReminder();
                        goalScreen.newGoal.resetThirdReminder();
                        goalScreen.dataAccess.insertHadaf(goalScreen.newGoal);
                        goalScreen.goals.add(goalScreen.newGoal);
                        // Stores the raised figure, e.g. 2000 + 750 = 2750, for the first
                        // profile's id.
                        goalScreen.calorieStore.setCalorieInDay(goalScreen.calorieCalculator.Calories() + calorieDelta, goalScreen.profiles.get(0).id);
                        new CustomToast(goalScreen, "هدف با موفقیت ثبت شد", "acc");
                        goalScreen.needsRefresh = true;
                        goalScreen.goalsChanged = true;
                        goalScreen.goalForm.setVisibility(View.GONE);
                        Handler handler = new Handler();
                        // Index 2 for this mode.
                        Runnable runnable = new GoalDismissTask(this, 2);
                        handler.postDelayed(runnable, 1000);
                    } else {
                        // 200 and above land here, with the flag restored for another attempt.
                        new CustomToast(goalScreen, "در افزایش وزن نمیتوانید هدف بیشتر از 200 کیلو گرم ثبت کنید", "den");
                        goalScreen.submitEnabled = true;
                    }
                } else {
                    // Targets at or below the current weight land here.
                    new CustomToast(goalScreen, "در افزایش وزن نمیتوانید کمتر از وزن خودتان مقداری وارد کنید", "den");
                    goalScreen.submitEnabled = true;
                }
            } else {
                new CustomToast(goalScreen, "لطفا مقادیر صحیح وارد کنید", "den");
                goalScreen.submitEnabled = true;
            }
        }else {
            // The size modes read only inputSize; inputWeight is not consulted below.
            EditText inputSize = this.inputSize;
            // Mode 4: a size goal built on the profile's doreKamar value, stored under its own
            // type string.
            if (mode == 4) {
                // Here the flag is restored before the toast is shown, the reverse order of the
                // weight modes; the outcome is the same.
                if (EditTextHelper.textEquals(inputSize, "")) {
                    goalScreen.submitEnabled = true;
                    new CustomToast(goalScreen, "هیچ مقداری وارد نکرده اید", "den");
                    return;
                }else if (goalScreen.hasInitialSize) {
                    if (UiHelper.isDigitValid(inputSize, "datNdare")) {
                        // Only active goals with this mode's type string are closed; weight,
                        // exercise and other size goals are untouched.
                        for (int i = 0; i < goalScreen.goals.size(); i++) {
                            if (goalScreen.goals.get(i).getType().equals("سایز/شکم")) {
                                if (goalScreen.goals.get(i).getActive() == 1) {
                                    float sizeSetG, sizeRealG, sizeRealM;
                                    sizeSetG = goalScreen.goals.get(i).getTargetValue();
                                    // A size goal's direction is judged from the goal's own start
                                    // value against its target. The profile's current measurement
                                    // is what gets recorded as the end value.
                                    sizeRealG = goalScreen.goals.get(i).getStartValue();
                                    sizeRealM = goalScreen.profiles.get(0).doreKamar;

                                    int goalStt = 0;
                                    // Growth case, start below target: reached once the current
                                    // value is at or above the target. Start 30, target 33 and
                                    // current 34 score 1; current 32 scores 0.
                                    if (sizeRealG < sizeSetG) {
                                        if (sizeRealM >= sizeSetG) {
                                            goalStt = 1;
                                        }
                                    } else if (sizeRealG == sizeSetG) {
                                        if (sizeRealG == sizeSetG) {
                                            goalStt = 1;
                                        }
                                    } else if (sizeRealG > sizeSetG) {
                                        if (sizeRealM <= sizeSetG) {
                                            goalStt = 1;
                                        }
                                    }
                                    // Size goals are persisted under getRecordId(), while the
                                    // weight modes use getId(); the rest of the closing mirrors
                                    // the weight case.
                                    goalScreen.dataAccess.updateHadafResult(goalScreen.goals.get(i).getRecordId(), goalStt, sizeRealM, Type_Hadaf.currentDate(goalScreen), Type_Hadaf.currentTime(goalScreen), System.currentTimeMillis());
                                    goalScreen.goals.get(i).setActive(0);
                                    goalScreen.goals.get(i).setResult(goalStt);
                                    goalScreen.goals.get(i).setEndValue(sizeRealM);
                                    goalScreen.goals.get(i).setEndDate(Type_Hadaf.currentDate(goalScreen));
                                    goalScreen.goals.get(i).setEndTime(Type_Hadaf.currentTime(goalScreen));
                                    goalScreen.goals.get(i).setEndMillis(System.currentTimeMillis());
                                }
                            }
                        }
                        // Parsed as float, unlike the int reads in the weight modes, after trim()
                        // drops surrounding spaces. It runs only after isDigitValid accepted the
                        // field; parseFloat throws NumberFormatException on text it cannot read.
                        float targetSize = Float.parseFloat(inputSize.getText().toString().trim());

                        goalScreen.newGoal = new GoalEntry();
                        goalScreen.newGoal.setProfileId(goalScreen.profiles.get(0).id);
                        // The start value is the current measurement. A later close compares it
                        // with the target to pick the growth or reduction rule.
                        goalScreen.newGoal.setStartValue(goalScreen.profiles.get(0).doreKamar);
                        goalScreen.newGoal.setEndValue(0);
                        goalScreen.newGoal.setTargetValue(targetSize);
                        // Size goals carry no calorie delta, target date or target millis; those
                        // stay 0 or empty.
                        goalScreen.newGoal.setCalorieDelta(0);
                        goalScreen.newGoal.setStartDate(Type_Hadaf.currentDate(goalScreen));
                        goalScreen.newGoal.setEndDate("");
                        goalScreen.newGoal.setTargetDate("");
                        goalScreen.newGoal.setStartMillis(System.currentTimeMillis());
                        goalScreen.newGoal.setEndMillis(0);
                        goalScreen.newGoal.setTargetMillis(0);
                        goalScreen.newGoal.setStartTime(Type_Hadaf.currentTime(goalScreen));
                        goalScreen.newGoal.setEndTime("");
                        goalScreen.newGoal.setType("سایز/شکم");
                        goalScreen.newGoal.setActive(1);
                        goalScreen.newGoal.setResult(0);
                        goalScreen.newGoal.resetProgress();
                        goalScreen.newGoal.resetStreak();
                        goalScreen.newGoal.resetMissed();
                        goalScreen.newGoal.resetDailyLog();
                        goalScreen.newGoal.resetWeeklyLog();
                        goalScreen.newGoal.resetMonthlyLog();
                        goalScreen.newGoal.resetFirstReminder();
                        goalScreen.newGoal.resetSecondReminder();
                        goalScreen.newGoal.resetThirdReminder();
                        // Appended to goals before insertHadaf, the reverse of the weight modes.
                        goalScreen.goals.add(goalScreen.newGoal);
                        goalScreen.dataAccess.insertHadaf(goalScreen.newGoal);
                        // Size modes do not hide goalForm, change calorieStore or set needsRefresh
                        // and goalsChanged.
                        new CustomToast(goalScreen, "هدف با موفقیت ثبت شد", "acc");
                        Handler handler = new Handler();
                        // The task index is one less than the mode: mode 4 posts 3.
                        Runnable runnable = new GoalDismissTask(this, 3);
                        handler.postDelayed(runnable, 1000);
                    } else {
                        new CustomToast(goalScreen, "لطفا مقادیر صحیح وارد کنید", "den");
                        goalScreen.submitEnabled = true;
                    }
                } else {
                    // The dialog is dismissed here but nothing else changes; the flag is restored
                    // so the user can submit again later.
                    new CustomToast(goalScreen, "ابتدا باید سایز اولیه خود را وارد کنید", "den");
                    goalScreen.sizeDialog.dismiss();
                    goalScreen.submitEnabled = true;
                }
            }else if (mode == 5) {
                if (EditTextHelper.textEquals(inputSize, "")) {
                    goalScreen.submitEnabled = true;
                    new CustomToast(goalScreen, "هیچ مقداری وارد نکرده اید", "den");
                    return;
                }else if (goalScreen.hasInitialSize) {
                    if (UiHelper.isDigitValid(inputSize, "datNdare")) {
                        for (int i = 0; i < goalScreen.goals.size(); i++) {
                            // Matches only active goals created by this mode's type string.
                            if (goalScreen.goals.get(i).getType().equals("سایز/باسن")) {
                                if (goalScreen.goals.get(i).getActive() == 1) {
                                    float sizeSetG, sizeRealG, sizeRealM;
                                    sizeSetG = goalScreen.goals.get(i).getTargetValue();
                                    sizeRealG = goalScreen.goals.get(i).getStartValue();
                                    // doreBasan supplies both the scored current value and the
                                    // stored end value.
                                    sizeRealM = goalScreen.profiles.get(0).doreBasan;

                                    int goalStt = 0;
                                    if (sizeRealG < sizeSetG) {
                                        if (sizeRealM >= sizeSetG) {
                                            goalStt = 1;
                                        }
                                    } else if (sizeRealG == sizeSetG) {
                                        if (sizeRealG == sizeSetG) {
                                            goalStt = 1;
                                        }
                                    } else if (sizeRealG > sizeSetG) {
                                        if (sizeRealM <= sizeSetG) {
                                            goalStt = 1;
                                        }
                                    }
                                    // Keyed by getRecordId(), as in mode 4.
                                    goalScreen.dataAccess.updateHadafResult(goalScreen.goals.get(i).getRecordId(), goalStt, sizeRealM, Type_Hadaf.currentDate(goalScreen), Type_Hadaf.currentTime(goalScreen), System.currentTimeMillis());
                                    goalScreen.goals.get(i).setActive(0);
                                    goalScreen.goals.get(i).setResult(goalStt);
                                    goalScreen.goals.get(i).setEndValue(sizeRealM);
                                    goalScreen.goals.get(i).setEndDate(Type_Hadaf.currentDate(goalScreen));
                                    goalScreen.goals.get(i).setEndTime(Type_Hadaf.currentTime(goalScreen));
                                    goalScreen.goals.get(i).setEndMillis(System.currentTimeMillis());
                                }
                            }
                        }
                        // Same trimmed float parse as mode 4.
                        float targetSize = Float.parseFloat(inputSize.getText().toString().trim());

                        goalScreen.newGoal = new GoalEntry();
                        goalScreen.newGoal.setProfileId(goalScreen.profiles.get(0).id);
                        // The current doreBasan becomes the start that a later close compares with
                        // the target.
                        goalScreen.newGoal.setStartValue(goalScreen.profiles.get(0).doreBasan);
                        goalScreen.newGoal.setEndValue(0);
                        goalScreen.newGoal.setTargetValue(targetSize);
                        goalScreen.newGoal.setCalorieDelta(0);
                        goalScreen.newGoal.setStartDate(Type_Hadaf.currentDate(goalScreen));
                        goalScreen.newGoal.setEndDate("");
                        goalScreen.newGoal.setTargetDate("");
                        goalScreen.newGoal.setStartMillis(System.currentTimeMillis());
                        goalScreen.newGoal.setEndMillis(0);
                        goalScreen.newGoal.setTargetMillis(0);
                        goalScreen.newGoal.setStartTime(Type_Hadaf.currentTime(goalScreen));
                        goalScreen.newGoal.setEndTime("");
                        goalScreen.newGoal.setType("سایز/باسن");
                        goalScreen.newGoal.setActive(1);
                        goalScreen.newGoal.setResult(0);
                        goalScreen.newGoal.resetProgress();
                        goalScreen.newGoal.resetStreak();
                        goalScreen.newGoal.resetMissed();
                        goalScreen.newGoal.resetDailyLog();
                        goalScreen.newGoal.resetWeeklyLog();
                        goalScreen.newGoal.resetMonthlyLog();
                        goalScreen.newGoal.resetFirstReminder();
                        goalScreen.newGoal.resetSecondReminder();
                        goalScreen.newGoal.resetThirdReminder();
                        goalScreen.goals.add(goalScreen.newGoal);
                        goalScreen.dataAccess.insertHadaf(goalScreen.newGoal);
                        new CustomToast(goalScreen, "هدف با موفقیت ثبت شد", "acc");
                        Handler handler = new Handler();
                        // Mode 5 posts index 4.
                        Runnable runnable = new GoalDismissTask(this, 4);
                        handler.postDelayed(runnable, 1000);
                    } else {
                        new CustomToast(goalScreen, "لطفا مقادیر صحیح وارد کنید", "den");
                        goalScreen.submitEnabled = true;
                    }
                } else {
                    // Same refusal as mode 4 when hasInitialSize is false.
                    new CustomToast(goalScreen, "ابتدا باید سایز اولیه خود را وارد کنید", "den");
                    goalScreen.sizeDialog.dismiss();
                    goalScreen.submitEnabled = true;
                }
            }else if (mode == 6) {
                if (EditTextHelper.textEquals(inputSize, "")) {
                    goalScreen.submitEnabled = true;
                    new CustomToast(goalScreen, "هیچ مقداری وارد نکرده اید", "den");
                    return;
                }else if (goalScreen.hasInitialSize) {
                    if (UiHelper.isDigitValid(inputSize, "datNdare")) {
                        for (int i = 0; i < goalScreen.goals.size(); i++) {
                            // Only active goals of this mode's type are closed.
                            if (goalScreen.goals.get(i).getType().equals("سایز/بازو")) {
                                if (goalScreen.goals.get(i).getActive() == 1) {
                                    float sizeSetG, sizeRealG, sizeRealM;
                                    sizeSetG = goalScreen.goals.get(i).getTargetValue();
                                    sizeRealG = goalScreen.goals.get(i).getStartValue();
                                    // doreBazo is both scored against the target and saved as the
                                    // end value.
                                    sizeRealM = goalScreen.profiles.get(0).doreBazo;

                                    int goalStt = 0;
                                    if (sizeRealG < sizeSetG) {
                                        if (sizeRealM >= sizeSetG) {
                                            goalStt = 1;
                                        }
                                    } else if (sizeRealG == sizeSetG) {
                                        if (sizeRealG == sizeSetG) {
                                            goalStt = 1;
                                        }
                                    } else if (sizeRealG > sizeSetG) {
                                        if (sizeRealM <= sizeSetG) {
                                            goalStt = 1;
                                        }
                                    }
                                    goalScreen.dataAccess.updateHadafResult(goalScreen.goals.get(i).getRecordId(), goalStt, sizeRealM, Type_Hadaf.currentDate(goalScreen), Type_Hadaf.currentTime(goalScreen), System.currentTimeMillis());
                                    goalScreen.goals.get(i).setActive(0);
                                    goalScreen.goals.get(i).setResult(goalStt);
                                    goalScreen.goals.get(i).setEndValue(sizeRealM);
                                    goalScreen.goals.get(i).setEndDate(Type_Hadaf.currentDate(goalScreen));
                                    goalScreen.goals.get(i).setEndTime(Type_Hadaf.currentTime(goalScreen));
                                    goalScreen.goals.get(i).setEndMillis(System.currentTimeMillis());
                                }
                            }
                        }
                        float targetSize = Float.parseFloat(inputSize.getText().toString().trim());

                        goalScreen.newGoal = new GoalEntry();
                        goalScreen.newGoal.setProfileId(goalScreen.profiles.get(0).id);
                        // The current doreBazo is the start value that a later close uses to pick
                        // the direction.
                        goalScreen.newGoal.setStartValue(goalScreen.profiles.get(0).doreBazo);
                        goalScreen.newGoal.setEndValue(0);
                        goalScreen.newGoal.setTargetValue(targetSize);
                        goalScreen.newGoal.setCalorieDelta(0);
                        goalScreen.newGoal.setStartDate(Type_Hadaf.currentDate(goalScreen));
                        goalScreen.newGoal.setEndDate("");
                        goalScreen.newGoal.setTargetDate("");
                        goalScreen.newGoal.setStartMillis(System.currentTimeMillis());
                        goalScreen.newGoal.setEndMillis(0);
                        goalScreen.newGoal.setTargetMillis(0);
                        goalScreen.newGoal.setStartTime(Type_Hadaf.currentTime(goalScreen));
                        goalScreen.newGoal.setEndTime("");
                        goalScreen.newGoal.setType("سایز/بازو");
                        goalScreen.newGoal.setActive(1);
                        goalScreen.newGoal.setResult(0);
                        goalScreen.newGoal.resetProgress();
                        goalScreen.newGoal.resetStreak();
                        goalScreen.newGoal.resetMissed();
                        goalScreen.newGoal.resetDailyLog();
                        goalScreen.newGoal.resetWeeklyLog();
                        goalScreen.newGoal.resetMonthlyLog();
                        goalScreen.newGoal.resetFirstReminder();
                        goalScreen.newGoal.resetSecondReminder();
                        goalScreen.newGoal.resetThirdReminder();
                        goalScreen.goals.add(goalScreen.newGoal);
                        goalScreen.dataAccess.insertHadaf(goalScreen.newGoal);
                        new CustomToast(goalScreen, "هدف با موفقیت ثبت شد", "acc");
                        Handler handler = new Handler();
                        // Mode 6 posts index 5.
                        Runnable runnable = new GoalDismissTask(this, 5);
                        handler.postDelayed(runnable, 1000);
                    } else {
                        new CustomToast(goalScreen, "لطفا مقادیر صحیح وارد کنید", "den");
                        goalScreen.submitEnabled = true;
                    }
                } else {
                    // Same refusal as mode 4 when hasInitialSize is false.
                    new CustomToast(goalScreen, "ابتدا باید سایز اولیه خود را وارد کنید", "den");
                    goalScreen.sizeDialog.dismiss();
                    goalScreen.submitEnabled = true;
                }
            }else if (mode == 7) {
                if (EditTextHelper.textEquals(inputSize, "")) {
                    goalScreen.submitEnabled = true;
                    new CustomToast(goalScreen, "هیچ مقداری وارد نکرده اید", "den");
                    return;
                }else if (goalScreen.hasInitialSize) {
                    if (UiHelper.isDigitValid(inputSize, "datNdare")) {
                        for (int i = 0; i < goalScreen.goals.size(); i++) {
                            // Only active goals of this mode's type are closed.
                            if (goalScreen.goals.get(i).getType().equals("سایز/ران")) {
                                if (goalScreen.goals.get(i).getActive() == 1) {
                                    float sizeSetG, sizeRealG, sizeRealM;
                                    sizeSetG = goalScreen.goals.get(i).getTargetValue();
                                    sizeRealG = goalScreen.goals.get(i).getStartValue();
                                    // doreRan is both scored against the target and saved as the
                                    // end value.
                                    sizeRealM = goalScreen.profiles.get(0).doreRan;

                                    int goalStt = 0;
                                    if (sizeRealG < sizeSetG) {
                                        if (sizeRealM >= sizeSetG) {
                                            goalStt = 1;
                                        }
                                    } else if (sizeRealG == sizeSetG) {
                                        if (sizeRealG == sizeSetG) {
                                            goalStt = 1;
                                        }
                                    } else if (sizeRealG > sizeSetG) {
                                        if (sizeRealM <= sizeSetG) {
                                            goalStt = 1;
                                        }
                                    }
                                    goalScreen.dataAccess.updateHadafResult(goalScreen.goals.get(i).getRecordId(), goalStt, sizeRealM, Type_Hadaf.currentDate(goalScreen), Type_Hadaf.currentTime(goalScreen), System.currentTimeMillis());
                                    goalScreen.goals.get(i).setActive(0);
                                    goalScreen.goals.get(i).setResult(goalStt);
                                    goalScreen.goals.get(i).setEndValue(sizeRealM);
                                    goalScreen.goals.get(i).setEndDate(Type_Hadaf.currentDate(goalScreen));
                                    goalScreen.goals.get(i).setEndTime(Type_Hadaf.currentTime(goalScreen));
                                    goalScreen.goals.get(i).setEndMillis(System.currentTimeMillis());
                                }
                            }
                        }
                        float targetSize = Float.parseFloat(inputSize.getText().toString().trim());

                        goalScreen.newGoal = new GoalEntry();
                        goalScreen.newGoal.setProfileId(goalScreen.profiles.get(0).id);
                        // The current doreRan is the start value that a later close uses to pick
                        // the direction.
                        goalScreen.newGoal.setStartValue(goalScreen.profiles.get(0).doreRan);
                        goalScreen.newGoal.setEndValue(0);
                        goalScreen.newGoal.setTargetValue(targetSize);
                        goalScreen.newGoal.setCalorieDelta(0);
                        goalScreen.newGoal.setStartDate(Type_Hadaf.currentDate(goalScreen));
                        goalScreen.newGoal.setEndDate("");
                        goalScreen.newGoal.setTargetDate("");
                        goalScreen.newGoal.setStartMillis(System.currentTimeMillis());
                        goalScreen.newGoal.setEndMillis(0);
                        goalScreen.newGoal.setTargetMillis(0);
                        goalScreen.newGoal.setStartTime(Type_Hadaf.currentTime(goalScreen));
                        goalScreen.newGoal.setEndTime("");
                        goalScreen.newGoal.setType("سایز/ران");
                        goalScreen.newGoal.setActive(1);
                        goalScreen.newGoal.setResult(0);
                        goalScreen.newGoal.resetProgress();
                        goalScreen.newGoal.resetStreak();
                        goalScreen.newGoal.resetMissed();
                        goalScreen.newGoal.resetDailyLog();
                        goalScreen.newGoal.resetWeeklyLog();
                        goalScreen.newGoal.resetMonthlyLog();
                        goalScreen.newGoal.resetFirstReminder();
                        goalScreen.newGoal.resetSecondReminder();
                        goalScreen.newGoal.resetThirdReminder();
                        goalScreen.goals.add(goalScreen.newGoal);
                        goalScreen.dataAccess.insertHadaf(goalScreen.newGoal);
                        new CustomToast(goalScreen, "هدف با موفقیت ثبت شد", "acc");
                        Handler handler = new Handler();
                        // Mode 7 posts index 6.
                        Runnable runnable = new GoalDismissTask(this, 6);
                        handler.postDelayed(runnable, 1000);
                    } else {
                        new CustomToast(goalScreen, "لطفا مقادیر صحیح وارد کنید", "den");
                        goalScreen.submitEnabled = true;
                    }
                } else {
                    // Same refusal as mode 4 when hasInitialSize is false.
                    new CustomToast(goalScreen, "ابتدا باید سایز اولیه خود را وارد کنید", "den");
                    goalScreen.sizeDialog.dismiss();
                    goalScreen.submitEnabled = true;
                }
            }else if (mode == 8) {
                if (EditTextHelper.textEquals(inputSize, "")) {
                    goalScreen.submitEnabled = true;
                    new CustomToast(goalScreen, "هیچ مقداری وارد نکرده اید", "den");
                    return;
                }else if (goalScreen.hasInitialSize) {
                    if (UiHelper.isDigitValid(inputSize, "datNdare")) {
                        for (int i = 0; i < goalScreen.goals.size(); i++) {
                            // Only active goals of this mode's type are closed.
                            if (goalScreen.goals.get(i).getType().equals("سایز/سینه")) {
                                if (goalScreen.goals.get(i).getActive() == 1) {
                                    float sizeSetG, sizeRealG, sizeRealM;
                                    sizeSetG = goalScreen.goals.get(i).getTargetValue();
                                    sizeRealG = goalScreen.goals.get(i).getStartValue();
                                    // doreGardan is both scored against the target and saved as
                                    // the end value.
                                    sizeRealM = goalScreen.profiles.get(0).doreGardan;

                                    int goalStt = 0;
                                    if (sizeRealG < sizeSetG) {
                                        if (sizeRealM >= sizeSetG) {
                                            goalStt = 1;
                                        }
                                    } else if (sizeRealG == sizeSetG) {
                                        if (sizeRealG == sizeSetG) {
                                            goalStt = 1;
                                        }
                                    } else if (sizeRealG > sizeSetG) {
                                        if (sizeRealM <= sizeSetG) {
                                            goalStt = 1;
                                        }
                                    }
                                    goalScreen.dataAccess.updateHadafResult(goalScreen.goals.get(i).getRecordId(), goalStt, sizeRealM, Type_Hadaf.currentDate(goalScreen), Type_Hadaf.currentTime(goalScreen), System.currentTimeMillis());
                                    goalScreen.goals.get(i).setActive(0);
                                    goalScreen.goals.get(i).setResult(goalStt);
                                    goalScreen.goals.get(i).setEndValue(sizeRealM);
                                    goalScreen.goals.get(i).setEndDate(Type_Hadaf.currentDate(goalScreen));
                                    goalScreen.goals.get(i).setEndTime(Type_Hadaf.currentTime(goalScreen));
                                    goalScreen.goals.get(i).setEndMillis(System.currentTimeMillis());
                                }
                            }
                        }
                        float targetSize = Float.parseFloat(inputSize.getText().toString().trim());

                        goalScreen.newGoal = new GoalEntry();
                        goalScreen.newGoal.setProfileId(goalScreen.profiles.get(0).id);
                        // The current doreGardan is the start value that a later close uses to
                        // pick the direction.
                        goalScreen.newGoal.setStartValue(goalScreen.profiles.get(0).doreGardan);
                        goalScreen.newGoal.setEndValue(0);
                        goalScreen.newGoal.setTargetValue(targetSize);
                        goalScreen.newGoal.setCalorieDelta(0);
                        goalScreen.newGoal.setStartDate(Type_Hadaf.currentDate(goalScreen));
                        goalScreen.newGoal.setEndDate("");
                        goalScreen.newGoal.setTargetDate("");
                        goalScreen.newGoal.setStartMillis(System.currentTimeMillis());
                        goalScreen.newGoal.setEndMillis(0);
                        goalScreen.newGoal.setTargetMillis(0);
                        goalScreen.newGoal.setStartTime(Type_Hadaf.currentTime(goalScreen));
                        goalScreen.newGoal.setEndTime("");
                        // This type string must match the one the closing loop above compares, so
                        // the next mode 8 submission closes this goal.
                        goalScreen.newGoal.setType("سایز/سینه");
                        goalScreen.newGoal.setActive(1);
                        goalScreen.newGoal.setResult(0);
                        goalScreen.newGoal.resetProgress();
                        goalScreen.newGoal.resetStreak();
                        goalScreen.newGoal.resetMissed();
                        goalScreen.newGoal.resetDailyLog();
                        goalScreen.newGoal.resetWeeklyLog();
                        goalScreen.newGoal.resetMonthlyLog();
                        goalScreen.newGoal.resetFirstReminder();
                        goalScreen.newGoal.resetSecondReminder();
                        goalScreen.newGoal.resetThirdReminder();
                        goalScreen.goals.add(goalScreen.newGoal);
                        goalScreen.dataAccess.insertHadaf(goalScreen.newGoal);
                        new CustomToast(goalScreen, "هدف با موفقیت ثبت شد", "acc");
                        Handler handler = new Handler();
                        // Mode 8 posts index 7, the highest index any branch passes to
                        // GoalDismissTask.
                        Runnable runnable = new GoalDismissTask(this, 7);
                        handler.postDelayed(runnable, 1000);
                    } else {
                        new CustomToast(goalScreen, "لطفا مقادیر صحیح وارد کنید", "den");
                        goalScreen.submitEnabled = true;
                    }
                } else {
                    // Same refusal as mode 4 when hasInitialSize is false.
                    new CustomToast(goalScreen, "ابتدا باید سایز اولیه خود را وارد کنید", "den");
                    goalScreen.sizeDialog.dismiss();
                    goalScreen.submitEnabled = true;
                }
            }
        }
    }
}
