package model;

/**
 * A row of hadaf_weight_calorie: one weight, sport, size or pregnancy goal of a user, one field
 * per column in table order.
 */
public class GoalEntry {
    public int id;
    public int userId;
    /** start_value, end_value and target_value: the measurement at the start, end and target. */
    public float startWeight;
    public float endWeight;
    public float targetWeight;
    /** target_calorie: the daily calorie change (negative to lose, 0 to keep, positive to gain). */
    public int calorieChange;
    public String startDate;
    public String endDate;
    /** target_day */
    public String description;
    /** start_daymillis, end_daymillis and target_daymillis. */
    public long createdAt;
    public long finishedAt;
    public long deadline;
    public String startTime;
    public String endTime;
    /** type_target: "وزن" (weight), "ورزش" (sport), a size goal, "بارداری" (pregnancy) ... */
    public String type;
    public int active;
    /** success: 1 when the goal was reached. */
    public int achieved;
    /** item_string_1 to item_string_3. */
    public String details;
    public String extraInfo;
    public String remark;
    /** item_int_1 to item_int_3. */
    public int amount;
    public int goalAmount;
    public int doneAmount;
    /** item_float_1 to item_float_3. */
    public float floatValue1;
    public float floatValue2;
    public float floatValue3;

    // Accessors in the form the goal form (GoalSubmitListener) uses.
    public int getId() { return id; }
    public int getRecordId() { return id; }
    public int getActive() { return active; }
    public int getCalorieDelta() { return calorieChange; }
    public float getStartValue() { return startWeight; }
    public float getTargetValue() { return targetWeight; }
    public String getType() { return type; }
    public void setProfileId(int v) { userId = v; }
    public void setStartValue(float v) { startWeight = v; }
    public void setEndValue(float v) { endWeight = v; }
    public void setTargetValue(float v) { targetWeight = v; }
    public void setCalorieDelta(int v) { calorieChange = v; }
    public void setStartDate(String v) { startDate = v; }
    public void setEndDate(String v) { endDate = v; }
    public void setTargetDate(String v) { description = v; }
    public void setStartMillis(long v) { createdAt = v; }
    public void setEndMillis(long v) { finishedAt = v; }
    public void setTargetMillis(long v) { deadline = v; }
    public void setStartTime(String v) { startTime = v; }
    public void setEndTime(String v) { endTime = v; }
    public void setType(String v) { type = v; }
    public void setActive(int v) { active = v; }
    public void setResult(int v) { achieved = v; }

    // Clear the item_* columns, in table order.
    public void resetProgress() { details = ""; }
    public void resetStreak() { extraInfo = ""; }
    public void resetMissed() { remark = ""; }
    public void resetDailyLog() { amount = 0; }
    public void resetWeeklyLog() { goalAmount = 0; }
    public void resetMonthlyLog() { doneAmount = 0; }
    public void resetFirstReminder() { floatValue1 = 0; }
    public void resetSecondReminder() { floatValue2 = 0; }
    public void resetThirdReminder() { floatValue3 = 0; }
}
