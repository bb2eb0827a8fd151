/*
 * Saves a new weight goal, gated by the boolean "lock" in the "buyInfo" preferences. When it is
 * true, active weight goals are closed as not achieved, active exercise goals are cleared, and a
 * new weight goal is built, stored, added to activity.goalItems and used to set the daily calorie
 * target to Calories() plus or minus 500. When it is false, a toast is shown, active weight and
 * exercise goals are closed as not achieved, and the daily calories are reset to Calories() alone.
 * Both paths dismiss the dialog.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Main.MainActivity;

import app.database.DatabaseHelper;
import model.GoalEntry;
import model.UserProfile;

import java.util.Date;

/**
 * کلاس: WeightGoalClickListener
 *  مدیریت کلیک دکمه ذخیره هدف وزنی کاربر و محاسبه مدت زمان رسیدن به وزن هدف
 */
public final class WeightGoalClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Context context;
    /**
     * The current weight; it becomes the new goal's startWeight and the endWeight of weight goals
     * closed here.
     */
    public final float weight;
    /**
     * Written as endDate on goals closed here; inside the saving branch a local of the same name
     * later shadows it.
     */
    public final String shamsiDate; // shamsidate
    public final String source;           // time
    public final float targetWeight;
    public final PersianCalendar calendar;
    public final UserProfile profile;
    /**
     * Copied into the new goal's startDate.
     */
    public final String label;
    public final DatabaseHelper calorieTracker;
    public final BMR_FormolGhazayi calorieCalculator;
    /**
     * Only the value "main" triggers the home screen refresh and banner update after saving.
     */
    public final String origin;
    public final Dialog dialog;

    public WeightGoalClickListener(
            MainActivity activity,
            Context context,
            float weight,
            String shamsiDate,
            String source,
            float targetWeight,
            PersianCalendar calendar,
            UserProfile profile,
            String label,
            DatabaseHelper calorieTracker,
            BMR_FormolGhazayi calorieCalculator,
            String origin,
            Dialog dialog
    ) {
        this.activity = activity;
        this.context = context;
        this.weight = weight;
        this.shamsiDate = shamsiDate;
        this.source = source;
        this.targetWeight = targetWeight;
        this.calendar = calendar;
        this.profile = profile;
        this.label = label;
        this.calorieTracker = calorieTracker;
        this.calorieCalculator = calorieCalculator;
        this.origin = origin;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean locked = false;
        // A missing key reads as false, which leads to the branch that closes goals without
        // creating one.
        locked = context.getSharedPreferences("buyInfo", Context.MODE_PRIVATE).getBoolean("lock", false);
        if (locked) {
            Log.d("DEBUG_Hadaf3", "تعداد اهداف یافت شده: " + activity.goalItems.size());
            for (int i = 0; i < activity.goalItems.size(); i++) {
                // Any active goal of type وزن is ended with achieved 0, the current weight and the
                // passed date and time, both in storage and in goalItems, so only the new goal
                // below stays active.
                if (activity.goalItems.get(i).type.equals("وزن")) {
                    if (activity.goalItems.get(i).active == 1) {
                        activity.goalHelper.updateHadafResult(
                                activity.goalItems.get(i).id,
                                0,
                                weight,
                                shamsiDate,
                                source,
                                System.currentTimeMillis());
                        activity.goalItems.get(i).active = 0;
                        activity.goalItems.get(i).achieved = 0;
                        activity.goalItems.get(i).endWeight = weight;
                        activity.goalItems.get(i).endDate = shamsiDate;
                        activity.goalItems.get(i).endTime = source;
                        activity.goalItems.get(i).finishedAt = System.currentTimeMillis();
                    }
                    continue;
                }
                if (activity.goalItems.get(i).type.equals("ورزش")) {
                    if (activity.goalItems.get(i).active == 1) {
                        // Active exercise goals stay active: clearHadafTarget is called with flag
                        // 1 and the in-memory endDate, endTime and details are blanked to match.
                        activity.goalHelper.clearHadafTarget(
                                activity.goalItems.get(i).id,
                                1);
                        activity.goalItems.get(i).active = 1;
                        activity.goalItems.get(i).endDate = "";
                        activity.goalItems.get(i).endTime = "";
                        activity.goalItems.get(i).details = "";
                    }
                }
            }
            // محاسبه زمان رسیدن به هدف
            float ejtemaj = 2;
            // Doubling the kilogram gap gives the weeks allowed, half a kilogram per week: weight
            // 80 and target 75 give -10, so 10 weeks and -500 calories; target 83 gives 6, so 6
            // weeks and +500.
            float farGarm = (targetWeight - weight) * ejtemaj;
            int haftehayeLazem = 0;
            int kalori = 0;
            // The unrounded sign picks the branch: a gap of 0.3 below gives -0.6, which takes the
            // -500 branch with 0 weeks, so the deadline is now. An equal target
            // also gives +500.
            if (farGarm < 0) {
                kalori = -500;
                // The int cast truncates toward zero, so a gap of 4.7 kg gives 9.4 and then 9
                // weeks.
                haftehayeLazem = (int) (farGarm * (-1));
            } else {
                kalori = 500;
                haftehayeLazem = (int) farGarm;
            }

            // تعداد هفته‌ها × ثانیه‌های یک هفته × 1000 میلی‌ثانیه
            long deadline = System.currentTimeMillis() + (haftehayeLazem * 604800 * 1000L);
            // The deadline in milliseconds is turned into a Date so the calendar can format it as
            // a Shamsi date.
            Date action = new Date(deadline);
            // This local shadows the shamsiDate field for the rest of the branch, so the new
            // goal's description receives the deadline's date, not the date passed in.
            String shamsiDate = calendar.getShamsidate(action);

            // ذخیره هدف جدید
            activity.pendingGoal = new GoalEntry();
            // The new goal stays on activity.pendingGoal after it is inserted; every field the
            // calculation does not set is zeroed or blanked.
            activity.pendingGoal.userId = profile.id;
            activity.pendingGoal.startWeight = weight;
            activity.pendingGoal.endWeight = 0;
            activity.pendingGoal.targetWeight = targetWeight;
            activity.pendingGoal.calorieChange = kalori;
            activity.pendingGoal.startDate = label;
            activity.pendingGoal.endDate = "";
            activity.pendingGoal.description = shamsiDate;
            activity.pendingGoal.createdAt = System.currentTimeMillis();
            activity.pendingGoal.finishedAt = 0;
            // deadline keeps the raw millisecond value next to the formatted date in description.
            activity.pendingGoal.deadline = deadline;
            // startTime receives source (the time string), while startDate receives label.
            activity.pendingGoal.startTime = source;
            activity.pendingGoal.endTime = "";
            activity.pendingGoal.type = "وزن";
            activity.pendingGoal.active = 1;
            activity.pendingGoal.achieved = 0;
            activity.pendingGoal.details = "";
            activity.pendingGoal.extraInfo = "";
            activity.pendingGoal.remark = "";
            activity.pendingGoal.amount = 0;
            activity.pendingGoal.goalAmount = 0;
            activity.pendingGoal.doneAmount = 0;
            activity.pendingGoal.floatValue1 = 0;
            activity.pendingGoal.floatValue2 = 0;
            activity.pendingGoal.floatValue3 = 0;
            // Inserted into storage first, then the same object is appended to goalItems so the
            // in-memory list matches without a reload.
            activity.goalHelper.insertHadaf(activity.pendingGoal);
            activity.goalItems.add(activity.pendingGoal);
            // به‌روزرسانی جدول مصرف کالری و کالری هدف کاربر
            calorieTracker.setCalorieInDay(calorieCalculator.Calories() + kalori, profile.id);
            // setCalorieInDay just before this and the profile update after both use Calories()
            // plus kalori, e.g. 2000 + (-500) = 1500.
            new CustomToast(context, "هدف با موفقیت ثبت شد", "acc");
            // Mirrors the stored calorie target on the in-memory profile.
            profile.calorieInDay = calorieCalculator.Calories() + kalori;

            // بروزرسانی صفحه اصلی
            if (origin.equals("main")) {
                // Reads the entry at activity.dateIndex from historyEntries, so that index must
                // lie within the list whenever origin is "main".
                String date = activity.historyEntries.get(activity.dateIndex);
                activity.postUpdate(activity.categoryId, date);
                // kalori is positive when the target is equal to or above the current weight, so
                // an unchanged target also shows the increase banner.
                if (kalori > 0) {
                    activity.setBannerText("emroz", " افزایش وزن به " + targetWeight);
                } else {
                    activity.setBannerText("emroz", " کاهش وزن به " + targetWeight);
                }
            }
            dialog.dismiss(); // بستن دیالوگ پس از ثبت هدف
        } else { // اشتراک ندارد
            // With the flag false no goal is created: active weight goals are closed with the
            // current weight and active exercise goals with end value 0, all with achieved 0.
            new CustomToast(context, "شما اشتراک فعال ندارید", "den");
            for (int i = 0; i < activity.goalItems.size(); i++) {
                if (activity.goalItems.get(i).type.equals("وزن")) {
                    if (activity.goalItems.get(i).active == 1) {
                        activity.goalHelper.updateHadafResult(
                                activity.goalItems.get(i).id,
                                0,
                                weight,
                                shamsiDate,
                                source,
                                System.currentTimeMillis());
                        activity.goalItems.get(i).active = 0;
                        activity.goalItems.get(i).achieved = 0;
                        activity.goalItems.get(i).endWeight = weight;
                        activity.goalItems.get(i).endDate = shamsiDate;
                        activity.goalItems.get(i).endTime = source;
                        activity.goalItems.get(i).finishedAt = System.currentTimeMillis();
                    }
                }
                if (activity.goalItems.get(i).type.equals("ورزش")) {
                    if (activity.goalItems.get(i).active == 1) {
                        activity.goalHelper.updateHadafResult(
                                activity.goalItems.get(i).id,
                                0,
                                0,
                                shamsiDate,
                                source,
                                System.currentTimeMillis());
                        activity.goalItems.get(i).active = 0;
                        activity.goalItems.get(i).achieved = 0;
                        activity.goalItems.get(i).endWeight = 0;
                        activity.goalItems.get(i).endDate = shamsiDate;
                        activity.goalItems.get(i).endTime = source;
                        activity.goalItems.get(i).finishedAt = System.currentTimeMillis();
                    }
                }
            }
            // Sets the daily calories back to Calories() with no ±500 adjustment;
            // profile.calorieInDay is left unchanged on this path.
            calorieTracker.updateCalorieInDay(calorieCalculator.Calories(), profile.id);
            dialog.dismiss();
        }
    }

}
