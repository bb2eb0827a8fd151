/*
 * One click handler serves many buttons of the Regime_getdata screen, and the int mode fixed at
 * construction picks the action in onClick. Modes switch between the regime and hamrah tabs by
 * recoloring tab views and replacing the list fragment. Others pick a meal by setting the static
 * Regime_getdata.currentMeal before opening the list, forward image clicks, retry downloads,
 * confirm the bimari prompt, or clear local data before a fresh download. Each branch acts through
 * the activity reference and its views, preferences, database helper and flags, so those fields
 * must be set before a click arrives.
 */
package app.regime.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;


import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.login.Learning;

public final class RegimeButtonClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value from 0 to 15 has a case, and any other value starts
     * the Learning activity.
     */
    public final int mode;
    /**
     * The owning screen, used as the Context for intents, toasts and preferences and as the holder
     * of every view and helper changed here.
     */
    public final Regime_getdata regime;

    public RegimeButtonClickListener(Regime_getdata regime_getdata, int n) {
        this.mode = n;
        this.regime = regime_getdata;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 has no body and falls out of the switch to the shared code after it; default and
        // every other case return early, so only mode 0 reaches that code.
        switch (this.mode) {
            default: {
                this.regime.startActivity(new Intent(this.regime, Learning.class));
                return;
            }
            case 15: {
                // select the "hamrah" tab and show its list
                this.regime.regimTabImg.setBackgroundColor(this.regime.getResources().getColor(R.color.transparent));
                this.regime.regimTabTxt.setTextColor(this.regime.getResources().getColor(R.color.grey_500));
                this.regime.hamrahRegimImg.setBackgroundColor(this.regime.getResources().getColor(R.color.green_new));
                this.regime.regimHamrahTxt.setTextColor(this.regime.getResources().getColor(R.color.colorBLACK));
                this.regime.foodsTabImg.setBackgroundColor(this.regime.getResources().getColor(R.color.transparent));
                this.regime.foodTabTxt.setTextColor(this.regime.getResources().getColor(R.color.grey_500));
                // Replacing ln_regime_list_regime and adding the transaction to the back stack
                // means pressing back returns to the list shown before this tap.
                this.regime.fragmentManager.beginTransaction()
                        .replace(R.id.ln_regime_list_regime, new RegimeHamrahFragment())
                        .addToBackStack(null)
                        .commit();
                return;
            }
            case 14: {
                // select the regime tab and show its list
                this.regime.regimTabImg.setBackgroundColor(this.regime.getResources().getColor(R.color.green_new));
                this.regime.regimTabTxt.setTextColor(this.regime.getResources().getColor(R.color.colorBLACK));
                this.regime.hamrahRegimImg.setBackgroundColor(this.regime.getResources().getColor(R.color.transparent));
                this.regime.regimHamrahTxt.setTextColor(this.regime.getResources().getColor(R.color.grey_500));
                this.regime.foodsTabImg.setBackgroundColor(this.regime.getResources().getColor(R.color.transparent));
                this.regime.foodTabTxt.setTextColor(this.regime.getResources().getColor(R.color.grey_500));
                // Same transaction as case 15 but with RegimeFragment; both tabs share one
                // container, so only one list is shown at a time.
                this.regime.fragmentManager.beginTransaction()
                        .replace(R.id.ln_regime_list_regime, new RegimeFragment())
                        .addToBackStack(null)
                        .commit();
                return;
            }
            case 13: {
                // When isLocked is true the meal list opens, and when false
                // whichMyket.intenttomarket runs instead; cases 10 and 11 follow the same rule,
                // while cases 7 and 12 open their meal without the check.
                if (this.regime.isLocked) {
                    // The static meal is set before openRegimeList is called; RegimeHamrahFragment
                    // also copies this field into regimeType when its view is created.
                    Regime_getdata.currentMeal = "miyanvade2";
                    Regime_getdata.openRegimeList(this.regime);
                    return;
                }
                this.regime.whichMyket.intenttomarket();
                return;
            }
            case 12: {
                Regime_getdata.currentMeal = "miyanvade1";
                Regime_getdata.openRegimeList(this.regime);
                return;
            }
            case 11: {
                if (this.regime.isLocked) {
                    Regime_getdata.currentMeal = "sham";
                    Regime_getdata.openRegimeList(this.regime);
                    return;
                }
                this.regime.whichMyket.intenttomarket();
                return;
            }
            case 10: {
                if (this.regime.isLocked) {
                    Regime_getdata.currentMeal = "nahar";
                    Regime_getdata.openRegimeList(this.regime);
                    return;
                }
                this.regime.whichMyket.intenttomarket();
                return;
            }
            case 9: {
                // Cases 8 and 9 only pass a command string to imageRequester.clickedManager:
                // "imgClick" for mode 8 and "close" for mode 9.
                this.regime.imageRequester.clickedManager("close");
                return;
            }
            case 8: {
                this.regime.imageRequester.clickedManager("imgClick");
                return;
            }
            case 7: {
                Regime_getdata.currentMeal = "sob";
                Regime_getdata.openRegimeList(this.regime);
                return;
            }
            case 6: {
                String mealType = Regime_getdata.currentMeal;
                // Online, it switches to the "net" page, shows the progress bar (0 is
                // View.VISIBLE), hides the retry card (8 is View.GONE) and calls getData(false);
                // offline, it shows a "den" CustomToast and leaves the page unchanged.
                if (this.regime.isNetworkConnected()) {
                    this.regime.showPage("net");
                    this.regime.netText.setText("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0698\u06cc\u0645 \u0627\u0632 \u0633\u0631\u0648\u0631 \u062c\u0632\u06cc\u0631\u0647");
                    this.regime.netProgress.setVisibility(0);
                    this.regime.retryCardView.setVisibility(8);
                    this.regime.getData(false);
                    return;
                }
                new CustomToast(this.regime, "\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f", "den");
                return;
            }
            case 5: {
                // Writes bimari=true to the private (mode 0) "regime_getdata" preferences; apply()
                // updates the in-memory values at once, so a read of this key right after sees
                // true even before the disk write finishes.
                this.regime.prefSetting = this.regime.getSharedPreferences("regime_getdata", 0);
                SharedPreferences.Editor editor = this.regime.prefSetting.edit();
                editor.putBoolean("bimari", true);
                editor.apply();
                this.regime.checkBimariStatus();
                return;
            }
            case 4: {
                // A two-step confirm driven by the yes button's current label: the first tap swaps
                // in a warning and new button labels, so the next tap takes a different branch. A
                // label matching the second string calls onBackPressed, and any other text stores
                // bimari=true as case 5 does.
                if (this.regime.bimariYesText.getText().equals("\u0628\u0644\u0647")) {
                    this.regime.bimariText.setText("\u062f\u0631 \u0627\u06cc\u0646 \u0635\u0648\u0631\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0631\u0698\u06cc\u0645 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0628\u0647 \u0628\u062f\u0646 \u0634\u0645\u0627 \u0622\u0633\u06cc\u0628 \u0628\u0632\u0646\u062f \u0644\u0637\u0641\u0627 \u0628\u0627 \u0645\u0634\u0648\u0631\u062a \u067e\u0632\u0634\u06a9 \u0627\u0632 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f");
                    this.regime.bimariYesText.setText("\u0627\u0646\u0635\u0631\u0627\u0641");
                    this.regime.bimariNoText.setText("\u062a\u0627\u06cc\u06cc\u062f \u0648 \u0627\u062f\u0627\u0645\u0647");
                    return;
                }
                if (this.regime.bimariYesText.getText().equals("\u0627\u0646\u0635\u0631\u0627\u0641")) {
                    this.regime.onBackPressed();
                    return;
                }
                this.regime.prefSetting = this.regime.getSharedPreferences("regime_getdata", 0);
                SharedPreferences.Editor editor = this.regime.prefSetting.edit();
                editor.putBoolean("bimari", true);
                editor.apply();
                this.regime.checkBimariStatus();
                return;
            }
            case 3: {
                // The progress bar and status text are shown, and the retry card hidden, before
                // runHamgamsazi is called, so the screen shows a running sync while it works.
                this.regime.hamgamsaziProgress.setVisibility(0);
                this.regime.hamgamsaziText.setText("\u062f\u0631 \u062d\u0627\u0644 \u0647\u0645\u06af\u0627\u0645 \u0633\u0627\u0632\u06cc \u0631\u0698\u06cc\u0645 \u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0636\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f");
                this.regime.hamgamsaziTryAgainCard.setVisibility(8);
                this.regime.runHamgamsazi();
                return;
            }
            case 2: {
                String mealType = Regime_getdata.currentMeal;
                // Returns to the "asli" page and stores the reminder as an absolute
                // epoch-millisecond time.
                this.regime.showPage("asli");
                this.regime.prefSetting = this.regime.getSharedPreferences("update", 0);
                SharedPreferences.Editor editor = this.regime.prefSetting.edit();
                // remind about a diet update again in one week
                editor.putLong("rememberDiet", System.currentTimeMillis() + 604800000L);
                editor.apply();
                return;
            }
            case 1: {
                String mealType = Regime_getdata.currentMeal;
                // Online, it marks the state "nok", empties the tables through clearTable and
                // through deletes with no where clause on "myregime" and "details", clears the
                // in-memory lists, starts a download on the "net" page and resets
                // MainActivity.counter to 0. Offline, it reuses the "update" page with a new
                // message and button labels instead of a toast.
                if (this.regime.isNetworkConnected()) {
                    this.regime.saveMovafagh("nok");
                    this.regime.mydb.clearTable();
                    this.regime.mydb.getWritableDatabase().delete("myregime", null, null);
                    this.regime.mydb.getWritableDatabase().delete("details", null, null);
                    this.regime.cacheList.clear();
                    this.regime.searchList.clear();
                    this.regime.cacheList.clear();
                    this.regime.showPage("net");
                    this.regime.getData(false);
                    MainActivity.counter = 0;
                    return;
                }
                this.regime.showPage("update");
                this.regime.updateText.setText("\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f");
                this.regime.updateYesText.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
                this.regime.updateNoText.setText("\u0645\u0646\u0635\u0631\u0641 \u0634\u062f\u0645");
                return;
            }
            case 0: 
        }
        // Reached only in mode 0. Online, it clears the table when getAllItems is non-empty and
        // sets isBusy before getData(false); RegimeTask mode 1 later reads isBusy to decide on its
        // success toast and resets it.
        String mealType = Regime_getdata.currentMeal;
        if (this.regime.isNetworkConnected()) {
            if (!this.regime.mydb.getAllItems().isEmpty()) {
                this.regime.mydb.clearTable();
            }
            this.regime.isBusy = true;
            this.regime.getData(false);
            return;
        }
        new CustomToast(this.regime, "\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f", "den");
    }
}
