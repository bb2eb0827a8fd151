/*
 * Recomputes the day's nutrient totals from scratch on each run and writes them onto the
 * Mavad_madani activity. It then hands the rendering to DispatchTask through the activity's
 * handler, passing this runnable along so the task can reach the same activity.
 */
package callbacks;

import app.dispatch.DispatchTask;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Mavad_madani;

import java.util.ArrayList;

import model.BackupFull;

/**
 * The day totals of the micronutrient screen (kind 1): adds up the user's entries of the date the
 * app shows, food into the totals and exercise (foodname "khali", negative energy) into
 * energyOffset, then posts DispatchTask case 22, which fills the texts and bars. The entries stay in
 * itemList for the rows' food lists.
 */
public final class FinishCallback implements Runnable {
    public final int userId;
    public final int kind;
    /**
     * Must be the Mavad_madani activity, because run casts it without a check.
     */
    public final Object target;

    public FinishCallback(int userId, int kind, Object target) {
        this.userId = userId;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        Mavad_madani activity = (Mavad_madani) target;
        // The records come back as a raw list, and each one is cast to BackupFull inside the loop.
        ArrayList records = activity.uiHelper.getCaloriByDate(userId, MainActivity.currentDate);
        activity.itemList = records;
        // Every total is zeroed first, so a second run does not add today's entries on top of the
        // previous sums.
        activity.energyOffset = 0;
        activity.totalEnergy = activity.totalCarb = activity.totalFat = activity.totalProtein = 0;
        activity.totalFibre = activity.totalSugar = activity.totalSalt = activity.totalCholesterol = 0;
        activity.totalPotassium = activity.totalPhosphorus = activity.totalMes = 0;
        activity.totalIron = activity.totalCalcium = activity.totalMagnesium = activity.totalRoy = 0;
        activity.totalSelenium = activity.totalVitaminC = activity.totalA = activity.totalD = 0;
        activity.totalE = activity.totalK = activity.totalB1 = activity.totalB2 = activity.totalB3 = 0;
        activity.totalB5 = activity.totalB6 = activity.totalB7 = activity.totalB9 = activity.totalB12 = 0;
        for (Object o : records) {
            BackupFull r = (BackupFull) o;
            // A "khali" entry goes only into energyOffset and is skipped by every total below.
            if ("khali".equals(r.foodName)) {
                activity.energyOffset += (int) r.energy;
                continue;
            }
            activity.totalEnergy += r.energy;
            activity.totalCarb += r.carb;
            activity.totalFat += r.fat;
            activity.totalProtein += r.protein;
            activity.totalFibre += r.fibre;
            activity.totalSugar += r.sugar;
            activity.totalSalt += r.salt;
            activity.totalCholesterol += r.cholesterol;
            activity.totalPotassium += r.potassium;
            activity.totalPhosphorus += r.phosphorus;
            activity.totalIron += r.iron;
            activity.totalCalcium += r.calcium;
            activity.totalMagnesium += r.magnesium;
            // Zinc accumulates into totalRoy, and copper accumulates below into totalMes.
            activity.totalRoy += r.zinc;
            activity.totalMes += r.copper;
            activity.totalSelenium += r.selenium;
            activity.totalVitaminC += r.vitaminC;
            activity.totalA += r.vitaminA;
            activity.totalD += r.vitaminD;
            activity.totalE += r.vitaminE;
            activity.totalK += r.vitaminK;
            activity.totalB1 += r.b1;
            activity.totalB2 += r.b2;
            activity.totalB3 += r.b3;
            activity.totalB5 += r.pantothenicAcid;
            activity.totalB6 += r.b6;
            activity.totalB7 += r.biotin;
            activity.totalB9 += r.folicAcid;
            activity.totalB12 += r.b12;
        }
        // Posting instead of calling keeps the view updates on uiHandler's thread rather than on
        // the thread running this runnable.
        activity.uiHandler.post(new DispatchTask(22, this));
    }
}
