package com.example.jazireh.Main;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import app.listeners.BaseActivity;
import app.click.GoalResultClickListener;
import app.click.GoalTypeClickListener;
import app.click.WeightGoalClickListener;
import app.click.WeightSaveClickListener;
import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.R;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import app.database.DatabaseHelper;
import java.util.ArrayList;
import model.GoalEntry;
import model.UserProfile;
import app.tordevik.handlers.TrackerDbHelper;
import app.adapters.UiHelper;

public class MainActivity extends BaseActivity {

    public BubbleNavigationLinearView bottomNavigation;
    public LinearLayout mainLayout;
    public LinearLayout contentLayout;
    public LinearLayout containerLayout;
    public CardView bardariCard;
    /**
     * Used to write a reached goal's result. It must be set before a weight goal can be completed.
     */
    public TrackerDbHelper trackerHelper;
    public ImageView iconImage;
    /**
     * When true, the in-memory daily calories include the goal delta.
     */
    public Boolean isLocked = Boolean.FALSE;
    public int userId;
    public float lastValue;
    /**
     * Read and changed in place by updateDailyGoal. The first active item of each type decides the
     * day's goal.
     */
    public ArrayList<GoalEntry> goalItems;
    /**
     * Set only on the main screen for today's date, to "KAHESH", "AFZAYESH", "SABET", "BARDAR",
     * "SHIRDE" or the text "null".
     */
    public String hadafStatus;

    /**
     * Recomputes the daily calorie and nutrient targets for the weight and date in dateSelect,
     * updates the goal banner when marg is "main", and may open the goal dialogs. goalItems must
     * be non-null, and dateSelect is compared as text with the calendar's short Shamsi date.
     */
    public final void updateDailyGoal(float weightValue, int rokhdad, int jensiat, int age, int activityId,
                                      UserProfile profile, DatabaseHelper helper,
                                      Context context, String marg, String dateSelect) {

        PersianCalendar persianCalendar = new PersianCalendar();

        String logTime = UiHelper.getTimeText("time");
        String logDate = persianCalendar.getCurrentShamsiShort();


        // Built from the stored profile. It is used only to tell whether the stored nutrient
        // values still equal its own formula.
        BMR_FormolGhazayi calculatorToday = new BMR_FormolGhazayi(
                profile.gender, profile.weight, profile.age, profile.height, profile.activityLevel);
        // Built from the values passed in. Every calorie and nutrient result written below comes
        // from this calculator.
        BMR_FormolGhazayi calculatorSelected = new BMR_FormolGhazayi(
                jensiat, weightValue, age, rokhdad, activityId);

        float burnedKcal = 0f, targetDelta = 0f, targetValue = 0f;
        int tabrik = 0, farda = 0;

        // Today's date takes the branch that also sets hadafStatus and the lock state. Any other
        // date only sets the "rozGhabl" banner.
        if (dateSelect.equals(logDate)) {

            boolean isHadafFound = false;



            if (goalItems.size() > 0) {
                for (int i = 0; i < goalItems.size(); i++) {


                    //هدف فعال
                    if (goalItems.get(i).active == 1) {


                        //حالت وزن
                        if (goalItems.get(i).type.equals("وزن")) {


                            targetDelta = goalItems.get(i).calorieDelta;
                            targetValue = goalItems.get(i).targetValue;

                            // The daily target is the base calories plus the goal delta. For
                            // example, 2000 + (-500) gives 1500.
                            burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieDelta;
                            Log.i("CALory", "hadaf=" + goalItems.get(i).type + " targetcalorie=" + targetDelta + "targetvalue=" + targetValue + " bmrCal=" + calculatorSelected.Calories() + " burn=" + burnedKcal + " userId=" + userId);

                            // Progress uses getCurrentWeight() and not weightValue, so it reflects
                            // the stored weight.
                            updateProgressDisplay(goalItems.get(i).startValue, goalItems.get(i).targetValue, getCurrentWeight(), goalItems.get(i).type, goalItems.get(i).createdAt);

                            tabrik = 1;

                            // Callers other than "main" get only the calorie computation, with no
                            // banner or status change.
                            if (marg.equals("main")) {



                                // The sign of the delta decides the goal direction: negative means
                                // loss, positive means gain, and zero means maintain.
                                if (targetDelta < 0) {
                                    setBannerText("emroz", " کاهش وزن به " + goalItems.get(i).targetValue);
                                    hadafStatus = "KAHESH";
                                    isHadafFound = true;

                                } else if (targetDelta > 0) {
                                    setBannerText("emroz", " افزایش وزن به " + goalItems.get(i).targetValue);
                                    hadafStatus = "AFZAYESH";
                                    isHadafFound = true;
                                } else if (targetDelta == 0) {
                                    hadafStatus = "SABET";
                                    setBannerText("emroz", " نگهداری وزن " + goalItems.get(i).targetValue);
                                    isHadafFound = true;
                                }



                            }
                            // Setting i to the size ends the loop, so the first active goal in
                            // list order wins and later active goals are ignored.
                            i = goalItems.size();

                            //حالت بارداری
                        } else if (goalItems.get(i).type.equals("بارداری")) {


                            targetDelta = goalItems.get(i).calorieDelta;
                            burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieDelta;
                            updateProgressDisplay(goalItems.get(i).startValue, goalItems.get(i).targetValue, getCurrentWeight(), goalItems.get(i).type, goalItems.get(i).createdAt);
                            if (marg.equals("main")) {
                                bardariCard.setVisibility(View.VISIBLE);
                                setBannerText("madar", " وضعیت : بارداری ");
                                hadafStatus = "BARDAR";
                                isHadafFound = true;
                            }
                            i = goalItems.size();

                            tabrik = 0;
                            farda = 1;
                            //حالت شیردهی
                        } else if (goalItems.get(i).type.equals("شیردهی")) {


                            targetDelta = goalItems.get(i).calorieDelta;
                            burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieDelta;
                            updateProgressDisplay(goalItems.get(i).startValue, goalItems.get(i).targetValue, getCurrentWeight(), goalItems.get(i).type, goalItems.get(i).createdAt);
                            if (marg.equals("main")) {
                                setBannerText("madar", " وضعیت : شیردهی ");
                                hadafStatus = "SHIRDE";
                                isHadafFound = true;
                            }
                            Log.d("DEBUG_Hadaf2", "مقدار در تابع changeData تعیین شد: " + hadafStatus);
                            i = goalItems.size();

                            tabrik = 0;
                            farda = 1;
                        }
                    }
                }
            }

            // With no active goal, the status becomes the text "null", not a null reference. The
            // progress start, target and current values are then all the same weight.
            if (!isHadafFound && marg.equals("main")) {
                setBannerText("emroz", "بدون هدف");
                hadafStatus = "null";
                updateProgressDisplay(getCurrentWeight(), getCurrentWeight(), getCurrentWeight(), "تثبیت وزن", 0);
            }

            // The lock state is refreshed only on the main screen and only for today's date.
            if (marg.equals("main")) updateLockState();


            //روزی غیر از امروز
        } else {

            if (goalItems.size() > 0) {
                for (int i = 0; i < goalItems.size(); i++) {


                    //حالت وزن
                    if (goalItems.get(i).active == 1 && goalItems.get(i).type.equals("وزن")) {

                        // startDate and endDate are expected as "Y/M/D" text from the stored goal.
                        String[] hadafDate = goalItems.get(i).startDate.split("/");
                        String[] selectedDate = dateSelect.split("/");


                        // Dates with fewer than three "/" parts are skipped silently, leaving this
                        // goal unmatched.
                        if (hadafDate.length > 2 && selectedDate.length > 2) {
                            String hY = hadafDate[0], hM = hadafDate[1], hD = hadafDate[2];
                            String sY = selectedDate[0], sM = selectedDate[1], sD = selectedDate[2];

                            // Year, month and day are joined and parsed as one number, so this
                            // ordering holds only when month and day are always two digits; for
                            // example "1402/05/09" gives 14020509. A part that is not digits
                            // throws NumberFormatException.
                            if (Long.parseLong(hY + hM + hD) <= Long.parseLong(sY + sM + sD)) {



                                targetDelta = goalItems.get(i).calorieDelta;
                                targetValue = goalItems.get(i).targetValue;
                                burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieDelta;

                                if (marg.equals("main")) {

                                    if (targetDelta < 0) {
                                        setBannerText("rozGhabl", " کاهش وزن به " + goalItems.get(i).targetValue);
                                    } else if (targetDelta > 0) {
                                        setBannerText("rozGhabl", " افزایش وزن به " + goalItems.get(i).targetValue);

                                    } else if (targetDelta == 0) {
                                        setBannerText("rozGhabl", " نگهداری وزن ");
                                    }

                                }

                                i = goalItems.size();
                                tabrik = 1;


                            } else {
                                // A goal that starts after the selected date only sets the banner
                                // here and does not stop the loop.
                                if (marg.equals("main"))
                                    setBannerText("rozGhabl", " بدون هدف ");
                            }
                        }

                        //حالت بارداری
                    } else if (goalItems.get(i).active == 1 && goalItems.get(i).type.equals("بارداری")) {


                        String[] hadafDate = goalItems.get(i).startDate.split("/");
                        String[] selectedDate = dateSelect.split("/");


                        if (hadafDate.length > 2 && selectedDate.length > 2) {
                            String hY = hadafDate[0], hM = hadafDate[1], hD = hadafDate[2];
                            String sY = selectedDate[0], sM = selectedDate[1], sD = selectedDate[2];

                            if (Long.parseLong(hY + hM + hD) <= Long.parseLong(sY + sM + sD)) {



                                targetDelta = goalItems.get(i).calorieDelta;
                                burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieDelta;
                                if (marg.equals("main")) {
                                    bardariCard.setVisibility(View.VISIBLE);
                                    setBannerText("rozGhabl", " وضعیت : بارداری ");
                                }
                                i = goalItems.size();
                                tabrik = 0;


                            } else {
                                if (marg.equals("main"))
                                    setBannerText("rozGhabl", " بدون هدف ");
                            }
                        }


                        //حالت شیردهی

                    } else if (goalItems.get(i).active == 1 && goalItems.get(i).type.equals("شیردهی")) {


                        String[] hadafDate = goalItems.get(i).startDate.split("/");
                        String[] selectedDate = dateSelect.split("/");


                        if (hadafDate.length > 2 && selectedDate.length > 2) {
                            String hY = hadafDate[0], hM = hadafDate[1], hD = hadafDate[2];
                            String sY = selectedDate[0], sM = selectedDate[1], sD = selectedDate[2];

                            if (Long.parseLong(hY + hM + hD) <= Long.parseLong(sY + sM + sD)) {



                                targetDelta = goalItems.get(i).calorieDelta;
                                burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieDelta;
                                if (marg.equals("main")) {
                                    setBannerText("rozGhabl", " وضعیت : شیردهی ");
                                }
                                i = goalItems.size();
                                tabrik = 0;


                            } else {
                                if (marg.equals("main"))
                                    setBannerText("rozGhabl", " بدون هدف ");
                            }
                        }

                    } else {
                        // Every item that matches no branch sets the "no goal" banner, but the
                        // loop goes on, so a later matching item can replace it.
                        if (marg.equals("main"))
                            setBannerText("rozGhabl", " بدون هدف ");
                    }
                }
            } else {
                if (marg.equals("main"))
                    setBannerText("rozGhabl", " بدون هدف ");
            }


            //اهداف منقضی
            if (tabrik == 0) {
                for (int i = 0; i < goalItems.size(); i++) {

                    //حالت وزن
                    if (goalItems.get(i).active == 0 && goalItems.get(i).type.equals("وزن")) {

                        String[] hadafDate = goalItems.get(i).startDate.split("/");
                        String[] selectedDate = dateSelect.split("/");
                        String[] expireDate = goalItems.get(i).endDate.split("/");


                        if (hadafDate.length > 2 && selectedDate.length > 2 && expireDate.length > 2) {

                            String hY = hadafDate[0], hM = hadafDate[1], hD = hadafDate[2];
                            String sY = selectedDate[0], sM = selectedDate[1], sD = selectedDate[2];
                            String eY = expireDate[0], eM = expireDate[1], eD = expireDate[2];

                            long startTimestamp = Long.parseLong(hY + hM + hD);
                            long selectedTimestamp = Long.parseLong(sY + sM + sD);
                            long expiredTimestamp = Long.parseLong(eY + eM + eD);

                            // The window is start <= selected < end, so the end date itself no
                            // longer counts as covered by the expired goal.
                            if (expiredTimestamp > selectedTimestamp && startTimestamp <= selectedTimestamp) {


                                targetDelta = goalItems.get(i).calorieDelta;
                                targetValue = goalItems.get(i).targetValue;
                                burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieDelta;

                                if (marg.equals("main")) {

                                    if (targetDelta < 0) {
                                        setBannerText("rozGhabl", " کاهش وزن به " + goalItems.get(i).targetValue);
                                    } else if (targetDelta > 0) {
                                        setBannerText("rozGhabl", " افزایش وزن به " + goalItems.get(i).targetValue);

                                    } else if (targetDelta == 0) {
                                        setBannerText("rozGhabl", " نگهداری وزن ");
                                    }
                                }

                                i = goalItems.size();
                                farda = 1;

                            } else {
                                if (marg.equals("main"))
                                    setBannerText("rozGhabl", " بدون هدف ");
                            }
                        }


                        //حالت بارداری
                    } else if (goalItems.get(i).active == 0 && goalItems.get(i).type.equals("بارداری")) {

                        String[] hadafDate = goalItems.get(i).startDate.split("/");
                        String[] selectedDate = dateSelect.split("/");
                        String[] expireDate = goalItems.get(i).endDate.split("/");


                        if (hadafDate.length > 2 && selectedDate.length > 2 && expireDate.length > 2) {

                            String hY = hadafDate[0], hM = hadafDate[1], hD = hadafDate[2];
                            String sY = selectedDate[0], sM = selectedDate[1], sD = selectedDate[2];
                            String eY = expireDate[0], eM = expireDate[1], eD = expireDate[2];

                            long startTimestamp = Long.parseLong(hY + hM + hD);
                            long selectedTimestamp = Long.parseLong(sY + sM + sD);
                            long expiredTimestamp = Long.parseLong(eY + eM + eD);

                            if (expiredTimestamp > selectedTimestamp && startTimestamp <= selectedTimestamp) {


                                targetDelta = goalItems.get(i).calorieDelta;
                                burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieDelta;

                                if (marg.equals("main")) {
                                    setBannerText("rozGhabl", " وضعیت : بارداری ");
                                }

                                i = goalItems.size();
                                tabrik = 0;

                            } else {
                                if (marg.equals("main"))
                                    setBannerText("rozGhabl", " بدون هدف ");
                            }
                        }


                        //حالت شیردهی
                    } else if (goalItems.get(i).active == 0 && goalItems.get(i).type.equals("شیردهی")) {

                        String[] hadafDate = goalItems.get(i).startDate.split("/");
                        String[] selectedDate = dateSelect.split("/");
                        String[] expireDate = goalItems.get(i).endDate.split("/");


                        if (hadafDate.length > 2 && selectedDate.length > 2 && expireDate.length > 2) {

                            String hY = hadafDate[0], hM = hadafDate[1], hD = hadafDate[2];
                            String sY = selectedDate[0], sM = selectedDate[1], sD = selectedDate[2];
                            String eY = expireDate[0], eM = expireDate[1], eD = expireDate[2];

                            long startTimestamp = Long.parseLong(hY + hM + hD);
                            long selectedTimestamp = Long.parseLong(sY + sM + sD);
                            long expiredTimestamp = Long.parseLong(eY + eM + eD);

                            if (expiredTimestamp > selectedTimestamp && startTimestamp <= selectedTimestamp) {


                                targetDelta = goalItems.get(i).calorieDelta;
                                burnedKcal = calculatorSelected.Calories() + goalItems.get(i).calorieDelta;
                                if (marg.equals("main")) {
                                    setBannerText("rozGhabl", " وضعیت : شیردهی ");
                                }
                                i = goalItems.size();
                                tabrik = 0;

                            } else {
                                if (marg.equals("main"))
                                    setBannerText("rozGhabl", " بدون هدف ");
                            }
                        }

                    }
                }
            }
        }


        {

            // The bands are ≤60 → 1, up to 75 → 2, below 93 → 3, and 93 and above → 4. So 75 gives
            // 2, 75.1 gives 3 and 93 gives 4. NaN matches no band and stays 1.
            int statusL = 1;
            if (weightValue <= 60) {
                statusL = 1;
            } else if (weightValue > 60 && weightValue <= 75) {
                statusL = 2;
            } else if (weightValue > 75 && weightValue < 93) {
                statusL = 3;
            } else if (weightValue >= 93) {
                statusL = 4;
            }



            // Zero means no goal branch assigned a value, so the plain formula calories are used.
            // A goal whose delta cancels the base exactly to 0 also lands here.
            if (burnedKcal == 0f) burnedKcal = calculatorSelected.Calories();


            float box1 = profile.protein;
            float box2 = profile.carb;
            float box3 = profile.fiber;
            float box4 = profile.fat;
            float box5 = profile.salt;
            float box6 = profile.sugar;


            // values still equal to the profile's own formula are recalculated for the new data
            if ((int) profile.protein - (int) calculatorToday.Protein() == 0)
                box1 = calculatorSelected.Protein();
            if ((int) profile.carb - (int) calculatorToday.carb() == 0)
                box2 = calculatorSelected.carb();
            if ((int) profile.fiber - (int) calculatorToday.Fiber() == 0)
                box3 = calculatorSelected.Fiber();
            if ((int) profile.fat - (int) calculatorToday.Fat() == 0)
                box4 = calculatorSelected.Fat();
            if ((int) profile.salt - (int) calculatorToday.Salt() == 0)
                box5 = calculatorSelected.Salt();
            if ((int) profile.sugar - (int) calculatorToday.Sugar() == 0)
                box6 = calculatorSelected.Sugar();


            // The goal dialogs open only for an active weight goal. The pregnancy and
            // breastfeeding branches, and a matched expired weight goal, set farda to 1 and skip
            // them.
            if (tabrik == 1 && farda == 0) {


                if (targetDelta == 0) {
                    // Maintenance allows a band of ±1 around the target. With target 70, a weight
                    // of 71.5 opens the change-goal dialog, while 70.8 keeps the goal and takes
                    // calories from the target weight.
                    if (targetValue + 1.0f < weightValue || weightValue < targetValue - 1.0f) {

                        // Unlike the goal-reached dialog, this one keeps the default cancelable
                        // state, so it can close without either listener running.
                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.dialog_tabrik);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        TextView yes = dialog.findViewById(R.id.txt_dialog_hadaf_laye2_yesss);
                        TextView nooo = dialog.findViewById(R.id.txt_dialog_hadaf_laye2_noooo);
                        LinearLayout layout1 = dialog.findViewById(R.id.ll_dialog_tabrik);
                        LinearLayout layout2 = dialog.findViewById(R.id.ll_dialog_taghire_hadaf);


                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);

                        yes.setOnClickListener(new WeightGoalClickListener(
                                MainActivity.this,
                                context,
                                weightValue, dateSelect, logTime,
                                targetValue, persianCalendar, profile, logDate,
                                helper, calculatorSelected, marg, dialog
                        ));

                        nooo.setOnClickListener(new WeightSaveClickListener(
                                MainActivity.this,

                                weightValue, dateSelect, logTime, helper, profile,
                                calculatorSelected, dialog
                        ));


                        dialog.show();

                    } else {
                        // While inside the band, calories come from the target weight rather than
                        // the logged weight.
                        burnedKcal = new BMR_FormolGhazayi(profile.gender, targetValue, profile.age,
                                profile.height, profile.activityLevel).Calories();
                    }

                } else if (targetDelta < 0) {

                    // For a loss goal, reaching or passing the target closes every active weight
                    // goal, not only the first.
                    if (weightValue <= targetValue) {
                        for (int i = 0; i < goalItems.size(); i++) {
                            if (goalItems.get(i).type.equals("وزن") && goalItems.get(i).active == 1) {

                                String tarikhDone = dateSelect;
                                String timeDone = logTime;
                                long createdAt = System.currentTimeMillis();

                                trackerHelper.updateHadafResult(
                                        goalItems.get(i).id,
                                        1,
                                        weightValue,
                                        tarikhDone,
                                        timeDone,
                                        createdAt
                                );

                                // The list copy is updated the same way as the stored row, so
                                // later calls in this session see the goal as inactive without
                                // reloading.
                                goalItems.get(i).active = 0;
                                goalItems.get(i).result = 1;
                                goalItems.get(i).doneValue = weightValue;
                                goalItems.get(i).endDate = tarikhDone;
                                goalItems.get(i).doneTime = logTime;
                                goalItems.get(i).doneAt = System.currentTimeMillis();

                            }
                        }
                        // Once the goal is reached, the calorie delta is dropped and the plain
                        // formula value is used.
                        burnedKcal = calculatorSelected.Calories();

                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.dialog_tabrik);
                        // The dialog cannot be dismissed, so one of the two listeners always runs.
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawableResource(
                                android.R.color.transparent);

                        LinearLayout layout = dialog.findViewById(R.id.ll_dialog_tabrik);
                        LinearLayout layout2 = dialog.findViewById(R.id.ll_dialog_taghire_hadaf);


                        layout.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.GONE);


                        TextView yes = dialog.findViewById(R.id.txt_dialog_hadaf_yes);
                        TextView nooo = dialog.findViewById(R.id.txt_dialog_hadaf_no);

                        yes.setOnClickListener(new GoalResultClickListener(
                                MainActivity.this,
                                helper,
                                profile,
                                calculatorSelected,
                                dialog,
                                0
                        ));

                        nooo.setOnClickListener(new GoalTypeClickListener(
                                MainActivity.this,
                                helper,
                                profile,
                                calculatorSelected,
                                dialog,
                                context,
                                0
                        ));


                        dialog.show();

                    }


                } else if (targetDelta > 0) {

                    // For a gain goal, reaching or passing the target closes every active weight
                    // goal. The result code written here is 0, and the listeners below receive 1.
                    if (weightValue >= targetValue) {
                        for (int i = 0; i < goalItems.size(); i++) {
                            if (goalItems.get(i).type.equals("وزن") && goalItems.get(i).active == 1) {

                                String tarikhDone = dateSelect;
                                String timeDone = logTime;
                                long createdAt = System.currentTimeMillis();

                                trackerHelper.updateHadafResult(
                                        goalItems.get(i).id,
                                        0,
                                        weightValue,
                                        tarikhDone,
                                        timeDone,
                                        createdAt
                                );

                                goalItems.get(i).active = 0;
                                goalItems.get(i).result = 0;
                                goalItems.get(i).doneValue = weightValue;
                                goalItems.get(i).endDate = tarikhDone;
                                goalItems.get(i).doneTime = logTime;
                                goalItems.get(i).doneAt = System.currentTimeMillis();

                            }
                        }

                        burnedKcal = calculatorSelected.Calories();

                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.dialog_tabrik);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawableResource(
                                android.R.color.transparent);

                        LinearLayout layout = dialog.findViewById(R.id.ll_dialog_tabrik);
                        LinearLayout layout2 = dialog.findViewById(R.id.ll_dialog_taghire_hadaf);


                        layout.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.GONE);


                        TextView yes = dialog.findViewById(R.id.txt_dialog_hadaf_yes);
                        TextView nooo = dialog.findViewById(R.id.txt_dialog_hadaf_no);

                        yes.setOnClickListener(new GoalResultClickListener(
                                MainActivity.this,
                                helper,
                                profile,
                                calculatorSelected,
                                dialog,
                                1
                        ));

                        nooo.setOnClickListener(new GoalTypeClickListener(
                                MainActivity.this,
                                helper,
                                profile,
                                calculatorSelected,
                                dialog,
                                context,
                                1
                        ));


                        dialog.show();

                    }

                }


            }

            // The argument order is sugar, carb, salt, fat, fiber, protein, and it must match the
            // helper's parameter order. burnedKcal is stored whether or not isLocked is set.
            helper.updateUserMetrics(profile.id, jensiat, rokhdad,
                    weightValue, activityId, age, burnedKcal,
                    box6, box2, box5, box4, box3, box1, statusL);

            // The in-memory profile takes the goal-adjusted calories only when locked, and
            // otherwise the plain formula value. isLocked is unboxed here, so it must not be null.
            float kaloriii = isLocked ? burnedKcal : calculatorSelected.Calories();
            profile.weight = weightValue;
            profile.dailyCalories = kaloriii;
            profile.sugar = box6;
            profile.carb = box2;
            profile.salt = box5;
            profile.fat = box4;
            profile.fiber = box3;
            profile.protein = box1;

        }
    }


}
