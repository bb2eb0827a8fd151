/*
 * Rewrites two labels whenever a spinner item is picked, using the chosen option text and the
 * calorie value of the first item being edited on Regime_getdata. Mode 0 reads calory from
 * editDietList, and any other mode reads energy from editCaloryList. Both modes then build the
 * same question around the option string, and nothing happens when the selection is cleared.
 */
package app.regime.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.jazireh.Regime.Regime_getdata;

import model.BackupFull;
import model.FoodEntry;

import java.util.ArrayList;
import java.util.List;

public final class RegimeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final List options;
    public final int mode;
    public final Regime_getdata regime;
    public final TextView summaryText;
    public final TextView infoText;

    public RegimeSpinnerListener(Regime_getdata regime_getdata, TextView textView, TextView textView2, ArrayList list, int n) {
        this.mode = n;
        this.regime = regime_getdata;
        this.summaryText = textView;
        this.infoText = textView2;
        this.options = list;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int n, long l) {
        switch (this.mode) {
            default: {
                // The cast to int drops any fractional part, so 152.7 shows as 152; editCaloryList
                // must hold at least one item or get(0) throws.
                this.summaryText.setText("  \u062a\u0627\u06cc\u06cc\u062f ( " + (int) ((BackupFull) this.regime.editCaloryList.get(0)).energy
                        + " \u06a9\u0627\u0644\u0631\u06cc  )  ");
                StringBuilder builder = new StringBuilder(" \u0686\u0646\u062f ");
                // n is the spinner position and indexes options directly, so options must be in
                // the same order as the spinner's items.
                builder.append((String) this.options.get(n));
                builder.append(" \u0645\u06cc\u0644 \u0645\u06cc\u06a9\u0646\u06cc\u062f \u061f ");
                this.infoText.setText(builder.toString());
                return;
            }
            // Case 0 falls out of the switch to the code below, while default returns, so only
            // mode 0 uses editDietList.
            case 0: 
        }
        this.summaryText.setText("  \u062a\u0627\u06cc\u06cc\u062f ( " + (int) ((FoodEntry) this.regime.editDietList.get(0)).calory
                + " \u06a9\u0627\u0644\u0631\u06cc  )  ");
        StringBuilder builder = new StringBuilder(" \u0686\u0646\u062f ");
        builder.append((String) this.options.get(n));
        builder.append(" \u0645\u06cc\u0644 \u0645\u06cc\u06a9\u0646\u06cc\u062f \u061f ");
        this.infoText.setText(builder.toString());
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
