/*
 * Maps each BmiHelper.Category ordinal to a case number from 1 to 4, so code can branch on a
 * category through a plain int array.
 */
package app.ui.handlers;

import com.example.jazireh.Class.BmiHelper;

public abstract class BmiCategorySwitchMap
{

    /**
     * UNDERWEIGHT gives 1, NORMAL 2, OVERWEIGHT 3 and OBESE 4; any other constant stays 0.
     */
    public static final int[] $SwitchMap$com$example$jazireh$Class$BmiHelper$Category;

    static
    {
        $SwitchMap$com$example$jazireh$Class$BmiHelper$Category = new int[BmiHelper.Category.values().length];
        // Each entry has its own try, so a missing constant leaves only its own slot at 0.
        try {
            $SwitchMap$com$example$jazireh$Class$BmiHelper$Category[BmiHelper.Category.UNDERWEIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$example$jazireh$Class$BmiHelper$Category[BmiHelper.Category.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$example$jazireh$Class$BmiHelper$Category[BmiHelper.Category.OVERWEIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$example$jazireh$Class$BmiHelper$Category[BmiHelper.Category.OBESE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
