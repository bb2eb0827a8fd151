/*
 * Runs one of several screen jobs, chosen by id, against the object passed in as target. The jobs
 * include the nutrition goal panel, the calorie and exercise summary, step-counter activation, a
 * list reload from a cursor, a resend-code countdown, and two timers with four digits each. Some
 * jobs chain: case 26 posts a new DispatchTask(25, this) and case 24 posts DispatchTask(23, this).
 * The later task reaches the screen through the earlier task's target. All state lives in the
 * public fields of the target screens. This class only reads and writes those fields and posts or
 * cancels Runnables on their handlers.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Exercises.Kids_doExercises;
import com.example.jazireh.Hadaf.Hadaf;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Mavad_madani;
import com.example.jazireh.R;
import com.example.jazireh.Reports.Reports;
import com.example.jazireh.challenges.Hold_Breath;
import com.example.jazireh.challenges.Plank;
import com.example.jazireh.cooking.Cook1;
import com.example.jazireh.login.Sabtenammm;

import callbacks.FinishCallback;
import challenge.TickHolder;
import app.adapters.AdjustExerciseClickListener;
import app.adapters.ExerciseItem;
import app.listeners.ClickDispatcher;
import app.tasks.StepCheckRunnable;
import app.ui2.DispatchRunnable;
import contents.ContentItem;

import app.ui2.TouchListener;

/**
 * One Runnable type serves many unrelated jobs: id picks the branch in run() and target holds
 * the object that branch works on. Each branch casts target to its own type, so pairing an id with the wrong
 * object fails with a ClassCastException when it runs.
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(). Cases exist for 17 to 28, and any other value, such as 0 or 29,
     * falls to the default branch, which expects a Sabtenammm target.
     */
    public final int id;
    /**
     * Its type depends on id. For example, 22 needs a FinishCallback whose target is a
     * Mavad_madani, 25 and 23 need another DispatchTask, and 28 needs a Cook1.
     */
    public final Object target;

    public DispatchTask (final int id, final Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * Fills the nutrition goal panel in three passes: it stores goals, then builds "eaten / goal"
     * texts, then sets the TextViews and bars. The order matters, because the second and third
     * passes read the target* fields written first. The last step cancels updateRunnable on
     * uiHandler.
     */
    private void fillGoals() {
        // The local named target shadows the field. From here on, every target.x means the
        // Mavad_madani screen, reached through the FinishCallback held in this.target.
        final Mavad_madani target = (Mavad_madani)((FinishCallback)this.target).target;
        // Macronutrient, sugar and salt goals come straight from selectedProfile. The vitamins,
        // minerals and cholesterol below come from bmr_formolGhazayi and are cast to float.
        target.targetFat = target.selectedProfile.fat;
        target.targetCarb = target.selectedProfile.carb;
        target.targetProtein = target.selectedProfile.protein;
        target.targetFibre = target.selectedProfile.fiber;
        target.targetSugarPercent = target.selectedProfile.suger;
        target.targetSaltPercent = target.selectedProfile.salt;
        target.targetPotassium = (float) target.bmr_formolGhazayi.Potassium();
        target.targetPhosphorus = (float) target.bmr_formolGhazayi.Phosphorus();
        target.targetIron = (float) target.bmr_formolGhazayi.Iron();
        target.targetCalcium = (float) target.bmr_formolGhazayi.calcium();
        target.targetMagnesium = (float) target.bmr_formolGhazayi.manyazium();
        target.targetMes = (float) target.bmr_formolGhazayi.copper();
        target.targetRoy = (float) target.bmr_formolGhazayi.zinc();
        target.targetSelenium = (float) target.bmr_formolGhazayi.selenium();
        target.targetVitaminC = (float) target.bmr_formolGhazayi.vitamin_C();
        target.targetB7 = (float) target.bmr_formolGhazayi.vitamin_B7();
        target.bmr_formolGhazayi.vitamin_B9();
        target.targetB5 = (float) target.bmr_formolGhazayi.vitamin_B5();
        target.targetB1 = (float) target.bmr_formolGhazayi.vitamin_B1();
        target.targetB2 = (float) target.bmr_formolGhazayi.vitamin_B2();
        target.targetB3 = (float) target.bmr_formolGhazayi.vitamin_B3();
        target.targetB6 = (float) target.bmr_formolGhazayi.vitamin_B6();
        target.targetB9 = (float) target.bmr_formolGhazayi.vitamin_B9();
        target.targetB12 = (float) target.bmr_formolGhazayi.vitamin_B12();
        target.targetA = (float) target.bmr_formolGhazayi.vitamin_A();
        target.targetD = (float) target.bmr_formolGhazayi.vitamin_D();
        target.targetE = (float) target.bmr_formolGhazayi.vitamin_E();
        target.targetK = (float) target.bmr_formolGhazayi.vitamin_k();
        target.targetCholesterol = (float) target.bmr_formolGhazayi.Cholesterol();
        // Both energy values are truncated to int by the casts, so a calorieInDay of 1999.9
        // becomes 1999.
        final int goalEnergy = (int)target.selectedProfile.calorieInDay;
        final int calculatedEnergy = (int)target.bmr_formolGhazayi.Calories();
        // A goal of 0 in the profile means the calculated energy is used with no offset. For
        // example, Calories() of 2312.7 gives the text 2312. Otherwise the text holds the profile
        // goal minus energyOffset.
        if (goalEnergy == 0) {
            target.unusedText1 = calculatedEnergy + "";
        }
        else {
            target.unusedText1 = "" + (goalEnergy - target.energyOffset);
        }
        // Each text ends with the rounded goal after the " / ". Math.round turns
        // 12.5 into 13 and 12.4 into 12.
        final StringBuilder energyBuilder = new StringBuilder();
        // Energy is the only line whose right side is the unrounded unusedText1 string. With
        // totalEnergy 1234.6 and unusedText1 "1850", unusedText2 becomes "1235 / 1850".
        energyBuilder.append(Math.round(target.totalEnergy)).append(" / ");
        target.unusedText2 = energyBuilder.append(target.unusedText1).toString();
        // Every other nutrient follows the same pattern: rounded total, " / ", rounded goal. For
        // example, totalCarb 180.4 and targetCarb 250.6 give "180 / 251".
        final StringBuilder carbBuilder = new StringBuilder();
        carbBuilder.append(Math.round(target.totalCarb)).append(" / ");
        target.unusedText3 = carbBuilder.append(Math.round(target.targetCarb)).toString();
        final StringBuilder fatBuilder = new StringBuilder();
        fatBuilder.append(Math.round(target.totalFat)).append(" / ");
        target.unusedText4 = fatBuilder.append(Math.round(target.targetFat)).toString();
        final StringBuilder fibreBuilder = new StringBuilder();
        fibreBuilder.append(Math.round(target.totalFibre)).append(" / ");
        target.unusedText5 = fibreBuilder.append(Math.round(target.targetFibre)).toString();
        final StringBuilder proteinBuilder = new StringBuilder();
        proteinBuilder.append(Math.round(target.totalProtein)).append(" / ");
        target.unusedText6 = proteinBuilder.append(Math.round(target.targetProtein)).toString();
        final StringBuilder saltBuilder = new StringBuilder();
        saltBuilder.append(Math.round(target.totalSalt)).append(" / ");
        target.unusedText7 = saltBuilder.append(Math.round(target.targetSaltPercent)).toString();
        final StringBuilder sugarBuilder = new StringBuilder();
        sugarBuilder.append(Math.round(target.totalSugar)).append(" / ");
        target.unusedText8 = sugarBuilder.append(Math.round(target.targetSugarPercent)).toString();
        final StringBuilder cholesterolBuilder = new StringBuilder();
        cholesterolBuilder.append(Math.round(target.totalCholesterol)).append(" / ");
        target.unusedText9 = cholesterolBuilder.append(Math.round(target.targetCholesterol)).toString();
        final StringBuilder potassiumBuilder = new StringBuilder();
        potassiumBuilder.append(Math.round(target.totalPotassium)).append(" / ");
        target.unusedText10 = potassiumBuilder.append(Math.round(target.targetPotassium)).toString();
        final StringBuilder phosphorusBuilder = new StringBuilder();
        phosphorusBuilder.append(Math.round(target.totalPhosphorus)).append(" / ");
        target.unusedText11 = phosphorusBuilder.append(Math.round(target.targetPhosphorus)).toString();
        final StringBuilder ironBuilder = new StringBuilder();
        ironBuilder.append(Math.round(target.totalIron)).append(" / ");
        target.unusedText12 = ironBuilder.append(Math.round(target.targetIron)).toString();
        final StringBuilder calciumBuilder = new StringBuilder();
        calciumBuilder.append(Math.round(target.totalCalcium)).append(" / ");
        target.unusedText13 = calciumBuilder.append(Math.round(target.targetCalcium)).toString();
        final StringBuilder magnesiumBuilder = new StringBuilder();
        magnesiumBuilder.append(Math.round(target.totalMagnesium)).append(" / ");
        target.unusedText14 = magnesiumBuilder.append(Math.round(target.targetMagnesium)).toString();
        final StringBuilder zincBuilder = new StringBuilder();
        zincBuilder.append(Math.round(target.totalRoy)).append(" / ");
        target.unusedText15 = zincBuilder.append(Math.round(target.targetRoy)).toString();
        final StringBuilder copperBuilder = new StringBuilder();
        copperBuilder.append(Math.round(target.totalMes)).append(" / ");
        target.unusedText16 = copperBuilder.append(Math.round(target.targetMes)).toString();
        final StringBuilder seleniumBuilder = new StringBuilder();
        seleniumBuilder.append(Math.round(target.totalSelenium)).append(" / ");
        target.unusedText17 = seleniumBuilder.append(Math.round(target.targetSelenium)).toString();
        final StringBuilder vitaminCBuilder = new StringBuilder();
        vitaminCBuilder.append(Math.round(target.totalVitaminC)).append(" / ");
        target.unusedText18 = vitaminCBuilder.append(Math.round(target.targetVitaminC)).toString();
        final StringBuilder vitaminB7Builder = new StringBuilder();
        vitaminB7Builder.append(Math.round(target.totalB7)).append(" / ");
        target.unusedText19 = vitaminB7Builder.append(Math.round(target.targetB7)).toString();
        final StringBuilder vitaminB5Builder = new StringBuilder();
        vitaminB5Builder.append(Math.round(target.totalB5)).append(" / ");
        target.unusedText20 = vitaminB5Builder.append(Math.round(target.targetB5)).toString();
        final StringBuilder vitaminB1Builder = new StringBuilder();
        vitaminB1Builder.append(Math.round(target.totalB1)).append(" / ");
        target.unusedText21 = vitaminB1Builder.append(Math.round(target.targetB1)).toString();
        final StringBuilder vitaminB2Builder = new StringBuilder();
        vitaminB2Builder.append(Math.round(target.totalB2)).append(" / ");
        target.unusedText22 = vitaminB2Builder.append(Math.round(target.targetB2)).toString();
        final StringBuilder vitaminB3Builder = new StringBuilder();
        vitaminB3Builder.append(Math.round(target.totalB3)).append(" / ");
        target.unusedText23 = vitaminB3Builder.append(Math.round(target.targetB3)).toString();
        final StringBuilder vitaminB6Builder = new StringBuilder();
        vitaminB6Builder.append(Math.round(target.totalB6)).append(" / ");
        target.unusedText24 = vitaminB6Builder.append(Math.round(target.targetB6)).toString();
        final StringBuilder vitaminB12Builder = new StringBuilder();
        vitaminB12Builder.append(Math.round(target.totalB12)).append(" / ");
        target.unusedText25 = vitaminB12Builder.append(Math.round(target.targetB12)).toString();
        final StringBuilder vitaminABuilder = new StringBuilder();
        vitaminABuilder.append(Math.round(target.totalA)).append(" / ");
        target.unusedText26 = vitaminABuilder.append(Math.round(target.targetA)).toString();
        final StringBuilder vitaminDBuilder = new StringBuilder();
        vitaminDBuilder.append(Math.round(target.totalD)).append(" / ");
        target.unusedText27 = vitaminDBuilder.append(Math.round(target.targetD)).toString();
        final StringBuilder vitaminEBuilder = new StringBuilder();
        vitaminEBuilder.append(Math.round(target.totalE)).append(" / ");
        target.unusedText28 = vitaminEBuilder.append(Math.round(target.targetE)).toString();
        final StringBuilder vitaminKBuilder = new StringBuilder();
        vitaminKBuilder.append(Math.round(target.totalK)).append(" / ");
        target.unusedText29 = vitaminKBuilder.append(Math.round(target.targetK)).toString();
        final StringBuilder vitaminB9Builder = new StringBuilder();
        vitaminB9Builder.append(Math.round(target.totalB9)).append(" / ");
        target.unusedText30 = vitaminB9Builder.append(Math.round(target.targetB9)).toString();
        // Each text gets a fixed suffix literal appended before it is shown. The suffixes are the
        // same for most rows of a kind, and some have an extra leading space.
        target.energyUsedText.setText(new StringBuilder().append(target.unusedText2).append(" \u06a9\u0627\u0644\u0631\u06cc "));
        target.carbUsedText.setText(new StringBuilder().append(target.unusedText3).append(" \u06af\u0631\u0645 "));
        target.fatUsedText.setText(new StringBuilder().append(target.unusedText4).append(" \u06af\u0631\u0645 "));
        target.fibreUsedText.setText(new StringBuilder().append(target.unusedText5).append(" \u06af\u0631\u0645 "));
        target.proteinUsedText.setText(new StringBuilder().append(target.unusedText6).append(" \u06af\u0631\u0645 "));
        target.saltUsedText.setText(new StringBuilder().append(target.unusedText7).append(" \u06af\u0631\u0645 "));
        target.sugarUsedText.setText(new StringBuilder().append(target.unusedText8).append(" \u06af\u0631\u0645 "));
        target.cholesterolUsedText.setText(new StringBuilder().append(target.unusedText9).append(" \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.potassiumUsedText.setText(new StringBuilder().append(target.unusedText10).append(" \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.phosphorusUsedText.setText(new StringBuilder().append(target.unusedText11).append(" \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.ironUsedText.setText(new StringBuilder().append(target.unusedText12).append("  \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.calciumUsedText.setText(new StringBuilder().append(target.unusedText13).append(" \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.magnesiumUsedText.setText(new StringBuilder().append(target.unusedText14).append(" \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.royUsedText.setText(new StringBuilder().append(target.unusedText15).append(" \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645 "));
        target.mesUsedText.setText(new StringBuilder().append(target.unusedText16).append(" \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.seleniumUsedText.setText(new StringBuilder().append(target.unusedText17).append(" \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645"));
        target.vitaminCUsedText.setText(new StringBuilder().append(target.unusedText18).append("  \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.biotinUsedText.setText(new StringBuilder().append(target.unusedText19).append(" \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645 "));
        target.pantothenicUsedText.setText(new StringBuilder().append(target.unusedText20).append(" \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.b1UsedText.setText(new StringBuilder().append(target.unusedText21).append("  \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.b2UsedText.setText(new StringBuilder().append(target.unusedText22).append("  \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.niacinUsedText.setText(new StringBuilder().append(target.unusedText23).append(" \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.b6UsedText.setText(new StringBuilder().append(target.unusedText24).append(" \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.b12UsedText.setText(new StringBuilder().append(target.unusedText25).append(" \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645 "));
        target.vitaminAUsedText.setText(new StringBuilder().append(target.unusedText26).append(" \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645 "));
        // Vitamin E is the only row with the plain " IU" suffix. The vitamin D row is set after K
        // and B9, which changes nothing, since every row is independent.
        target.vitaminEUsedText.setText(new StringBuilder().append(target.unusedText28).append(" IU"));
        target.vitaminKUsedText.setText(new StringBuilder().append(target.unusedText29).append(" \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 "));
        target.b9UsedText.setText(new StringBuilder().append(target.unusedText30).append(" \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645 "));
        target.vitaminDUsedText.setText(new StringBuilder().append(target.unusedText27).append(" \u0645\u06cc\u06a9\u0631\u0648 \u06af\u0631\u0645 "));
        // The energy bar's max is parsed back from the unusedText1 string built above, so that
        // text must stay a plain number. Float.parseFloat throws NumberFormatException on anything
        // else.
        target.energyBar.setMax(Float.parseFloat(target.unusedText1));
        target.energyBar.setProgress((float) target.totalEnergy);
        // The other bars take the rounded goal as max and the raw total as progress. For example,
        // targetFat 65.4 gives a max of 65, while a totalFat of 70.2 is passed as is, above the
        // max.
        target.fatBar.setMax(Math.round(target.targetFat));
        target.fatBar.setProgress((float) target.totalFat);
        target.saltBar.setMax(Math.round(target.targetSaltPercent));
        target.saltBar.setProgress((float) target.totalSalt);
        target.sugarBar.setMax(Math.round(target.targetSugarPercent));
        target.sugarBar.setProgress((float) target.totalSugar);
        target.carbBar.setMax(Math.round(target.targetCarb));
        target.carbBar.setProgress((float) target.totalCarb);
        target.fibreBar.setMax(Math.round(target.targetFibre));
        target.fibreBar.setProgress((float) target.totalFibre);
        target.proteinBar.setMax(Math.round(target.targetProtein));
        target.proteinBar.setProgress((float) target.totalProtein);
        target.cholesterolBar.setMax(Math.round(target.targetCholesterol));
        target.cholesterolBar.setProgress((float) target.totalCholesterol);
        target.potassiumBar.setMax(Math.round(target.targetPotassium));
        target.potassiumBar.setProgress((float) target.totalPotassium);
        target.phosphorusBar.setMax(Math.round(target.targetPhosphorus));
        target.phosphorusBar.setProgress((float) target.totalPhosphorus);
        target.ironBar.setMax(Math.round(target.targetIron));
        target.ironBar.setProgress((float) target.totalIron);
        target.calciumBar.setMax(Math.round(target.targetCalcium));
        target.calciumBar.setProgress((float) target.totalCalcium);
        target.magnesiumBar.setMax(Math.round(target.targetMagnesium));
        target.magnesiumBar.setProgress((float) target.totalMagnesium);
        target.royBar.setMax(Math.round(target.targetRoy));
        target.royBar.setProgress((float) target.totalRoy);
        target.mesBar.setMax(Math.round(target.targetMes));
        target.mesBar.setProgress((float) target.totalMes);
        target.seleniumBar.setMax(Math.round(target.targetSelenium));
        target.seleniumBar.setProgress((float) target.totalSelenium);
        target.vitaminCBar.setMax(Math.round(target.targetVitaminC));
        target.vitaminCBar.setProgress((float) target.totalVitaminC);
        target.b1Bar.setMax(Math.round(target.targetB1));
        target.b1Bar.setProgress((float) target.totalB1);
        target.b2Bar.setMax(Math.round(target.targetB2));
        target.b2Bar.setProgress((float) target.totalB2);
        target.niacinBar.setMax(Math.round(target.targetB3));
        target.niacinBar.setProgress((float) target.totalB3);
        target.pantothenicBar.setMax(Math.round(target.targetB5));
        target.pantothenicBar.setProgress((float) target.totalB5);
        target.b6Bar.setMax(Math.round(target.targetB6));
        target.b6Bar.setProgress((float) target.totalB6);
        target.biotinBar.setMax(Math.round(target.targetB7));
        target.biotinBar.setProgress((float) target.totalB7);
        target.b9Bar.setMax(Math.round(target.targetB9));
        target.b9Bar.setProgress((float) target.totalB9);
        target.b12Bar.setMax(Math.round(target.targetB12));
        target.b12Bar.setProgress((float) target.totalB12);
        target.vitaminABar.setMax(Math.round(target.targetA));
        target.vitaminABar.setProgress((float) target.totalA);
        target.vitaminDBar.setMax(Math.round(target.targetD));
        target.vitaminDBar.setProgress((float) target.totalD);
        target.vitaminEBar.setMax(Math.round(target.targetE));
        target.vitaminEBar.setProgress((float) target.totalE);
        target.vitaminKBar.setMax(Math.round(target.targetK));
        target.vitaminKBar.setProgress((float) target.totalK);
        // Removes only runs of updateRunnable still queued on uiHandler; a run already in progress
        // is not affected.
        target.uiHandler.removeCallbacks(target.updateRunnable);
    }

    @Override
    public final void run() {
        // The switch reads this local copy; id is final, so it cannot change during the run.
        int id = this.id;
        String arg = null;

        // The default label is written first but is taken only when no case matches. Java picks a
        // case by value, not by position.
        switch (id) {
            default:
                // A one-second countdown on the resend button. Each run re-posts backHelper on
                // uiHandler before checking the count, so the loop continues until the else branch
                // removes that post.
                Sabtenammm activity = (Sabtenammm)target;
                activity.uiHandler.postDelayed(activity.backHelper, 1000L);
                // timerSeconds is decremented before being copied into retryCount. Starting from
                // timerSeconds 3 and retryCount 3, the button shows 2, 1 and then 0. On the next
                // run retryCount is 0, and the else branch ends the loop.
                if (activity.retryCount > 0) {
                    activity.retryCount = --activity.timerSeconds;
                    activity.resendButton.setText(new StringBuilder(" \u062a\u0627 \u0627\u0631\u0633\u0627\u0644 \u062f\u0648\u0628\u0627\u0631\u0647 \u06a9\u062f ").append(activity.retryCount).append(" \u062b\u0627\u0646\u06cc\u0647 "));

                    activity.resendButton.setTextColor(activity.getResources().getColor(R.color.grey_500));
                    activity.resendButton.setClickable(false);
                    activity.timerHandler.removeCallbacks(activity.backHelper);
                } else {
                    // This removes the post made at the top of this same run, so no further tick
                    // follows. The button is then turned green and made clickable again.
                    activity.uiHandler.removeCallbacks(activity.backHelper);
                    activity.resendButton.setText("\u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f \u06a9\u062f");
                    activity.resendButton.setTextColor(activity.getResources().getColor(R.color.green_new));
                    activity.resendButton.setClickable(true);
                    activity.timerHandler.removeCallbacks(activity.backHelper);

                }return;
            // Rebuilds two parallel lists from dbHelper.getAllItems(). contentItems gets a full
            // ContentItem per row, and cachedItems gets only the name from column 2, in the same
            // order.
            case 28:
                Cook1 cook = (Cook1) target;
                cook.contentItems.clear();
                Cursor cursor = cook.dbHelper.getAllItems();
                cook.cachedItems.clear();
                // On an empty cursor, moveToFirst returns false and isAfterLast is true, so the
                // loop never runs and both lists stay empty.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    ContentItem item = new ContentItem();
                    // Columns are read by fixed index: 0 is the id, 1 sub_id, 2 name, 3 dastor and
                    // 6 favorite. A change in the query's column order would shift these fields
                    // silently.
                    item.id = cursor.getInt(0);
                    item.sub_id = cursor.getInt(1);
                    item.name = cursor.getString(2);
                    cook.cachedItems.add(cursor.getString(2));
                    item.dastor = cursor.getString(3);
                    cursor.getString(4);
                    cursor.getString(5);
                    item.favorite = cursor.getInt(6);
                    cook.contentItems.add(item);
                    cursor.moveToNext();
                }
                // The cursor is closed only after the loop has read every row. The lists hold
                // copies of the values read, so they stay usable after closing.
                cursor.close();
                // The adapter is built over cachedItems with the platform's simple_list_item_1 row
                // layout, so each row shows one name.
                ArrayAdapter arrayAdapter = new ArrayAdapter(cook, android.R.layout.simple_list_item_1,  cook.cachedItems);
                // The adapter is built here, and attaching it is posted through cook.mainHandler.
                cook.mainHandler.post(new DispatchRunnable(this, 19, arrayAdapter));
                return;
            case 27:
                // The Plank screen is reached through tickHolder.holder.dispatcher, which must be
                // a ClickDispatcher. This case does not re-post itself.
                TickHolder tickHolder = (TickHolder) target;
                Plank plank = (Plank) ((ClickDispatcher) tickHolder.holder.dispatcher).target;
                // The four counters are shown before they are advanced, so the text lags the
                // counters by one step.
                plank.timeView.setText("" + plank.ticks + plank.tenths + ":" + plank.minutes + plank.seconds);
                // The counters carry like mm:ss. seconds wraps after 9 into minutes, minutes wraps
                // after 5 into tenths, and tenths wraps after 9 into ticks. For example, 0,0,5,9
                // is shown as "00:59" and then becomes 0,1,0,0, which shows as "01:00" next time.
                plank.seconds++;
                if (plank.seconds > 9) {
                    plank.seconds = 0;
                    plank.minutes++;
                    if (plank.minutes > 5) {
                        plank.tenths++;
                        plank.minutes = 0;
                        if (plank.tenths > 9) {
                            plank.ticks++;
                            plank.tenths = 0;
                        }
                    }
                }
                return;
            case 26:
                // The breath timer re-posts this same task every 1000 ms on the Hold_Breath
                // handler before doing anything else, so it keeps ticking until removed elsewhere.
                TouchListener breathHolder = (TouchListener) target;
                ((Hold_Breath) breathHolder.target).handler.postDelayed(this, 1000L);
                // Counting happens only when running is false. The counters then carry exactly as
                // in case 27, and a DispatchTask(25, this) is posted to play the tick and show the
                // new time.
                if (!((Hold_Breath) breathHolder.target).running) {
                    ((Hold_Breath) breathHolder.target).seconds++;
                    if (((Hold_Breath) breathHolder.target).seconds > 9) {
                        ((Hold_Breath) breathHolder.target).seconds = 0;
                        ((Hold_Breath) breathHolder.target).minutes++;
                        if (((Hold_Breath) breathHolder.target).minutes > 5) {
                            ((Hold_Breath) breathHolder.target).tenths++;
                            ((Hold_Breath) breathHolder.target).minutes = 0;
                            // tenths wraps after 9 into ticks, just as in case 27.
                            if (((Hold_Breath) breathHolder.target).tenths > 9) {
                                ((Hold_Breath) breathHolder.target).ticks++;
                                ((Hold_Breath) breathHolder.target).tenths = 0;
                            }
                        }
                    }
                    ((Hold_Breath) breathHolder.target).handler.post(new DispatchTask(25, this));
                }
                ((Hold_Breath) breathHolder.target).running = false;
                // running is reset to false after every run. A true value set elsewhere therefore
                // skips counting for one tick only.
                return;
            // Unlike case 27, the time shown here is read after case 26 has advanced the counters.
            // For example, seconds 9 and minutes 0 roll over to 1 and 0, and "00:10" is shown.
            case 25:
                // Here target is the case-26 task, so the screen is reached through its TouchListener.
                DispatchTask task = (DispatchTask) target;
                // The previous player is released whether or not it is still playing. A fresh player is
                // created for every tick.
                if (((Hold_Breath) ((TouchListener) task.target).target).player != null) {
                    ((Hold_Breath) ((TouchListener) task.target).target).player.release();
                }
                ((Hold_Breath) ((TouchListener) task.target).target).player = MediaPlayer.create(((Hold_Breath) ((TouchListener) task.target).target), R.raw.ticktock);
                ((Hold_Breath) ((TouchListener) task.target).target).player.setLooping(false);
                ((Hold_Breath) ((TouchListener) task.target).target).player.start();
                ((Hold_Breath) ((TouchListener) task.target).target).timeView.setText("" + ((Hold_Breath) ((TouchListener) task.target).target).ticks + ((Hold_Breath) ((TouchListener) task.target).target).tenths + ":" + ((Hold_Breath) ((TouchListener) task.target).target).minutes + ((Hold_Breath) ((TouchListener) task.target).target).seconds);
                // The text uses the same digit order as case 27: ticks, tenths, ":", minutes,
                // seconds.
                return;
            case 24:
                // Loads the records into reports.dataList first, then posts task 23. That task can
                // only run from the handler's queue after this assignment.
                Reports reports = (Reports) target;
                reports.dataList = reports.helper.getUserRecords();
                reports.handler.post(new DispatchTask(23, this));
                return;
            // Here target is the case-24 task, so its target is the Reports screen.
            case 23:
                // setVisibility(0) is View.VISIBLE and 8 is View.GONE. This shows the two report
                // layouts and hides the loading indicator.
                DispatchTask dispatchTask = (DispatchTask) target;
                ((Reports) dispatchTask.target).ln_reports_type_main.setVisibility(0);
                ((Reports) dispatchTask.target).detailsLayout.setVisibility(0);
                ((Reports) dispatchTask.target).pb_reports_type.setVisibility(8);

                Reports pendingReports = (Reports) dispatchTask.target;
                // Cancels any pendingRunnable still queued on the Reports handler.
                pendingReports.handler.removeCallbacks(pendingReports.pendingRunnable);
                return;
            case 22:
                // All the work for case 22 is in fillGoals.
                fillGoals();
                return;
            case 21:
                // mainHolder's target must be a MainActivity; every read and write below goes
                // through it.
                ReportTask mainHolder = (ReportTask) target;
                float fat = ((MainActivity) mainHolder.target).currentUser.fat;
                float carbohydrate = ((MainActivity) mainHolder.target).currentUser.carb;
                // Each macro bar uses the user's goal as max and the intake as progress. The label
                // truncates both to int, so carbIntake 120.8 and a carb goal of 250 give "120 /
                // 250".
                float protein = ((MainActivity) mainHolder.target).currentUser.protein;

                ((MainActivity) mainHolder.target).carbonProgress.setMax(carbohydrate);
                ((MainActivity) mainHolder.target).carbonProgress.setProgress(((MainActivity) mainHolder.target).carbIntake);
                ((MainActivity) mainHolder.target).carbonProgress.setProgressText((int) ((MainActivity) mainHolder.target).carbIntake + " / " + (int) carbohydrate);

                ((MainActivity) mainHolder.target).proteinProgress.setMax(protein);
                ((MainActivity) mainHolder.target).proteinProgress.setProgress(((MainActivity) mainHolder.target).proteinIntake);
                ((MainActivity) mainHolder.target).proteinProgress.setProgressText((int) ((MainActivity) mainHolder.target).proteinIntake + " / " + (int) protein);

                ((MainActivity) mainHolder.target).fatProgress.setMax(fat);
                ((MainActivity) mainHolder.target).fatProgress.setProgress(((MainActivity) mainHolder.target).fatIntake);
                ((MainActivity) mainHolder.target).fatProgress.setProgressText((int) ((MainActivity) mainHolder.target).fatIntake + " / " + (int) fat);

                // Both energy values are truncated to int. A goal of 0 means no goal is set, and
                // realEnergy from bmrCalculator is used instead.
                int hadafEnergy = (int) ((MainActivity) mainHolder.target).currentUser.calorieInDay;
                int realEnergy = (int) ((MainActivity) mainHolder.target).bmrCalculator.Calories();
                int tempEnergy = hadafEnergy == 0 ? realEnergy : hadafEnergy;

                Log.i("CALory", "realEnergy=" + realEnergy + "hadafEnergy=" + hadafEnergy);
                // When exercise is not included, caloriesBurned is subtracted from the energy
                // budget. For example, a budget of 2000 with caloriesBurned -300 becomes 2300.
                if (!((MainActivity) mainHolder.target).exerciseIncluded) {
                    tempEnergy -= (int) ((MainActivity) mainHolder.target).caloriesBurned;
                }
                // Remaining energy is the budget minus the truncated caloriesEaten. The negative
                // branch prints "-" with the absolute value, so -250 shows as "-250".
                int mandeForDisplay = tempEnergy - (int) ((MainActivity) mainHolder.target).caloriesEaten;
                int erf = (int) ((MainActivity) mainHolder.target).caloriesEaten;
                if (mandeForDisplay >= 0) {
                    ((MainActivity) mainHolder.target).caloriMandehText.setText("" + mandeForDisplay);
                } else {
                    ((MainActivity) mainHolder.target).caloriMandehText.setText("-" + mandeForDisplay * -1);
                }
                // When isLocked is false, the goal and the exerciseIncluded flag are ignored. The
                // budget is recomputed from realEnergy minus caloriesBurned, and the remaining
                // text is overwritten. That recomputed budget then feeds the total text and the
                // wave below.
                boolean isLocked = ((MainActivity) mainHolder.target).isLocked;
                if (!isLocked) {
                    tempEnergy = realEnergy - (int) ((MainActivity) mainHolder.target).caloriesBurned;
                    int tempfol = tempEnergy - (int) ((MainActivity) mainHolder.target).caloriesEaten;

                    if (tempfol >= 0) {
                        ((MainActivity) mainHolder.target).caloriMandehText.setText("" + tempfol);
                    } else {
                        ((MainActivity) mainHolder.target).caloriMandehText.setText("-" + tempfol * -1);
                    }
                }

                ((MainActivity) mainHolder.target).caloriMasrafiText.setText("" + erf);
                ((MainActivity) mainHolder.target).caloriKolText.setText("" + tempEnergy);

                // The wave's level and colour depend on how eaten compares with the budget. The
                // text also depends on whether dateLabel equals a fixed literal.
                float eatenEnergy = ((MainActivity) mainHolder.target).caloriesEaten;
                // Eating within 100 of the budget, exclusive, gives level 50. For example, with a
                // budget of 2000, eaten 1950 or 2099 lands here, but 2100 does not.
                if (eatenEnergy > tempEnergy - 100 && eatenEnergy < tempEnergy + 100) {

                    if (((MainActivity) mainHolder.target).dateLabel.getText().toString().equals("\u0627\u0645\u0631\u0648\u0632")) {
                        MainActivity.setupWaveView((MainActivity) mainHolder.target, 50, "\u062d\u0641\u0638 \u0648\u0636\u0639\u06cc\u062a \u06a9\u0646\u06cc\u062f", Color.parseColor("#aaf683"));
                    } else {
                        MainActivity.setupWaveView((MainActivity) mainHolder.target, 50, "\u0648\u0636\u0639\u06cc\u062a \u0639\u0627\u0644\u06cc", Color.parseColor("#aaf683"));
                    }

                } else {
                    float total = tempEnergy;
                    if (eatenEnergy > total) {
                        // harf is the overshoot. In the ratio formula it is an int divided by the
                        // float total, so the division is done in floating point.
                        int harf = (int) eatenEnergy - tempEnergy;
                        if (((MainActivity) mainHolder.target).dateLabel.getText().toString().equals("\u0627\u0645\u0631\u0648\u0632")) {
                            // An overshoot of at least the whole budget gives level 100. Otherwise
                            // the level falls between 50 and 100: a budget of 2000 with eaten 2600
                            // gives harf 600 and a level of (0.3 / 2 + 0.5) * 100 = 65.
                            if (harf >= tempEnergy) {
                                MainActivity.setupWaveView((MainActivity) mainHolder.target, 100, "\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0648\u0631\u0632\u0634 \u06a9\u0646\u06cc\u062f", Color.parseColor("#ee6055"));
                            } else {
                                int updatedRatio = (int) ((harf / total / 2.0F + 0.5) * 100.0);
                                MainActivity.setupWaveView((MainActivity) mainHolder.target, updatedRatio, "\u0644\u0637\u0641\u0627 \u0648\u0631\u0632\u0634 \u06a9\u0646\u06cc\u062f", Color.parseColor("#ff9b85"));
                            }

                        } else {
                            // This branch tests > rather than >=. When harf equals the budget, the
                            // ratio formula also gives (1 / 2 + 0.5) * 100 = 100, so both branches
                            // agree.
                            if (harf > tempEnergy) {
                                MainActivity.setupWaveView((MainActivity) mainHolder.target, 100, "\u06a9\u0627\u0644\u0631\u06cc \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632", Color.parseColor("#ee6055"));
                            } else {
                                int tempRatio = (int) ((harf / total / 2.0F + 0.5) * 100.0);
                                MainActivity.setupWaveView((MainActivity) mainHolder.target, tempRatio, "\u06a9\u0627\u0644\u0631\u06cc \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632", Color.parseColor("#ff9b85"));
                            }

                        }
                    } else if (eatenEnergy <= total) {

                        // Under the budget, the level is half of the eaten percentage, so it
                        // ranges from 0 to 50. For example, eaten 1000 of 2000 gives 25.
                        float percentage = eatenEnergy / total * 100.0F / 2.0F;
                        int updatedRatio = (int) percentage;
                        if (((MainActivity) mainHolder.target).dateLabel.getText().toString().equals("\u0627\u0645\u0631\u0648\u0632")) {
                            MainActivity.setupWaveView((MainActivity) mainHolder.target, updatedRatio, "\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u06a9\u0627\u0644\u0631\u06cc \u0645\u0635\u0631\u0641 \u06a9\u0646\u06cc\u062f", Color.parseColor("#ffd97d"));
                        } else {
                            MainActivity.setupWaveView((MainActivity) mainHolder.target, updatedRatio, "\u06a9\u0645\u0628\u0648\u062f \u06a9\u0627\u0644\u0631\u06cc", Color.parseColor("#ffd97d"));
                        }
                    }
                }

                // caloriesBurned is negated, then truncated, to give the burned amount. For
                // example, -150.7 becomes 150.
                int progress = (int) (((MainActivity) mainHolder.target).caloriesBurned * -1.0F);
                int hadfValue = ((MainActivity) mainHolder.target).exerciseGoal;
                // An exerciseGoal of 0 gives progress 0 and a prompt text instead of a percentage.
                if (hadfValue == 0) {
                    String stateText = progress + " \u06a9\u0627\u0644\u0631\u06cc \u0633\u0648\u0632\u0627\u0646\u062f\u0647 \u0627\u06cc\u062f";
                    MainActivity.updateProgress((MainActivity) mainHolder.target, 0, "\u0644\u0637\u0641\u0627 \u0647\u062f\u0641 \u0648\u0631\u0632\u0634\u06cc \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f", stateText, ((MainActivity) mainHolder.target).exerciseGoal);
                } else if (hadfValue > progress) {
                    // Integer division truncates the percentage: 150 burned of a goal of 400 gives
                    // 37.
                    int checkPercentage = (progress * 100) / hadfValue;
                    String stateText = "\u0627\u0645\u0631\u0648\u0632 " + progress + " \u06a9\u0627\u0644\u0631\u06cc \u0633\u0648\u0632\u0627\u0646\u062f\u0647 \u0627\u06cc\u062f  " + (hadfValue - progress) + " \u06a9\u0627\u0644\u0631\u06cc \u062f\u06cc\u06af\u0631 \u0628\u0627\u0642\u06cc \u0645\u0627\u0646\u062f\u0647";
                    String pozText = progress + " \u06a9\u0627\u0644\u0631\u06cc \u0633\u0648\u0632\u0627\u0646\u062f\u0647 \u0627\u06cc\u062f";

                    MainActivity.updateProgress((MainActivity) mainHolder.target, checkPercentage, stateText, pozText, ((MainActivity) mainHolder.target).exerciseGoal);
                } else if (hadfValue <= progress) {
                    String stateText = progress + " \u06a9\u0627\u0644\u0631\u06cc \u0633\u0648\u0632\u0627\u0646\u062f\u0647 \u0627\u06cc\u062f";
                    MainActivity.updateProgress((MainActivity) mainHolder.target, 100, "\u0628\u0647 \u0647\u062f\u0641 \u0648\u0631\u0632\u0634\u06cc \u0627\u0645\u0631\u0648\u0632 \u0631\u0633\u06cc\u062f\u0647 \u0627\u06cc\u062f", stateText, ((MainActivity) mainHolder.target).exerciseGoal);
                }
                ((MainActivity) mainHolder.target).reportHandler.removeCallbacks(((MainActivity) mainHolder.target).reportTask);
                return;
            case 20:

                // image, text and activity are cast to ImageView, TextView and MainActivity.
                // setVisibility(8) hides the image and setVisibility(0) shows the text.
                StepCheckRunnable stepHolder = (StepCheckRunnable) target;
                ((ImageView) stepHolder.image).setVisibility(8);
                ((MainActivity) stepHolder.activity).stepSwitch.setChecked(true);
                ((MainActivity) stepHolder.activity).stepStatusText.setText("\u0641\u0639\u0627\u0644");
                ((MainActivity) stepHolder.activity).stepStatusText.setTextColor(((MainActivity) stepHolder.activity).getResources().getColor(R.color.green_new));
                ((MainActivity) stepHolder.activity).isReady = true;
                ((TextView) stepHolder.text).setVisibility(0);
                ((TextView) stepHolder.text).setText("\u06af\u0627\u0645 \u0634\u0645\u0627\u0631 \u0634\u0631\u0648\u0639 \u0634\u062f");
                // A CustomToast is constructed with the activity, a message and the tag "acc"; its
                // display is handled inside that class.
                new CustomToast(((MainActivity) stepHolder.activity), "\u06af\u0627\u0645 \u0634\u0645\u0627\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f !", "acc");

                return;

            case 19:

                // The Hadaf screen is reached through the ClickDispatcher's target, and the case
                // only calls its onBackPressed.
                Hadaf hadaf = (Hadaf) ((ClickDispatcher) target).target;
                hadaf.onBackPressed();

                return;
            case 18:
                Kids_doExercises kidsExercises = (Kids_doExercises) target;
                // timerTask is re-posted every 1000 ms before the count is checked, so the
                // countdown continues on every branch below.
                kidsExercises.handler.postDelayed(kidsExercises.timerTask, 1000L);
                // The bar's max is fixed at 40. Progress shows secondsLeft before it is
                // decremented, so 40 is shown and then the count becomes 39.
                if (kidsExercises.secondsLeft > 0) {
                    kidsExercises.progressTime.setMax(40.0F);
                    kidsExercises.progressTime.setProgress((float) kidsExercises.secondsLeft);
                    kidsExercises.secondsLeft--;
                } else if (kidsExercises.secondsLeft <= 0) {
                    // Moves to the next exercise while the index is below the last one. With 3
                    // exercises, indexes 0 and 1 advance, and at index 2 the screen is closed with
                    // onBackPressed.
                    if (kidsExercises.index < kidsExercises.exercises.size() - 1) {
                        kidsExercises.index = kidsExercises.index + 1;
                        // status is set to "start" before showNextExercise receives the item at
                        // the new index.
                        kidsExercises.status = "start";
                        ExerciseItem exercise = (ExerciseItem) kidsExercises.exercises.get(kidsExercises.index);
                        kidsExercises.showNextExercise(exercise);
                    } else {
                        kidsExercises.onBackPressed();
                    }
                }
                return;
            case 17:
                AdjustExerciseClickListener adjustListener = (AdjustExerciseClickListener) target;
                // Runs only when type equals "man". For any other type this case does nothing.
                if (adjustListener.activity.type.equals("man")) {
                    // Mode 0 is Context.MODE_PRIVATE. The value written is level + level2
                    // under key "lvl", and apply() writes it in the background.
                    adjustListener.activity.prefs = adjustListener.activity.getSharedPreferences("lvl", 0);
                    SharedPreferences.Editor editor = adjustListener.activity.prefs.edit();
                    editor.putInt("lvl", adjustListener.activity.level + adjustListener.activity.level2);
                    editor.apply();
                    // After the level is saved, a CustomToast is constructed and the screen is
                    // closed with onBackPressed.
                    new CustomToast(adjustListener.activity, "\u0645\u0631\u0628\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0634\u0645\u0627\u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0627\u062f", "acc");
                    adjustListener.activity.onBackPressed();
                }

                return;
        }
    }
}
