/*
 * Runs one of two follow-ups on Regime_getdata, chosen by the mode given at construction. Mode 1
 * calls getData(true) and, if isBusy was set by the mode-0 button in RegimeButtonClickListener,
 * clears it and shows a success toast; every other mode calls showLoadError.
 */
package app.regime.ui;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Regime.Regime_getdata;

public final class RegimeTask implements Runnable {
    public final int mode;
    public final Regime_getdata regime;

    public RegimeTask(Regime_getdata regime_getdata, int n) {
        this.mode = n;
        this.regime = regime_getdata;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                String mealType = Regime_getdata.currentMeal;
                this.regime.showLoadError();
                return;
            }
            case 1: {
                String mealType = Regime_getdata.currentMeal;
                this.regime.getData(true);
                // isBusy is reset before the toast, so a later mode-1 run with no new request that
                // set the flag shows no toast.
                if (!this.regime.isBusy) return;
                this.regime.isBusy = false;
                new CustomToast(this.regime, "\u0644\u06cc\u0633\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f", "acc");
                return;
            }
            case 0: 
        }
        String mealType = Regime_getdata.currentMeal;
        this.regime.showLoadError();
    }
}
