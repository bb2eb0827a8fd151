/*
 * Handles the delete and edit icons of viewType 1 rows for one bound position. Action 0 deletes
 * the row. For a "diet" row, its calorie record and diet entry are found through the adapter's
 * FoodDatabase and both removed; any other row has its calorie record removed by numeric id. The
 * navigator is then told to refresh. Any other action opens the host's edit sheet with the row id,
 * name and whether its unit is "0".
 */
package app.regime.ui;

import android.view.View;

import com.example.jazireh.Regime.Regime_getdata;

import model.FoodEntry;
import model.ListItem;

import java.util.ArrayList;

public final class RegimeItemClickListener implements View.OnClickListener {
    public final int action;
    public final RegimeAdapter adapter;
    public final int position;

    public RegimeItemClickListener(RegimeAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        // This is the position captured at bind time, and it indexes adapter.items as the list
        // stands now.
        int position = this.position;
        RegimeAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                // Delete button
                String sid = ((ListItem) adapter.items.get(position)).id;
                // "diet" rows keep a string id that points to diet entries. Other rows carry the
                // calorie record id directly.
                if (((ListItem) adapter.items.get(position)).source.equals("diet")) {
                    new ArrayList();
                    ArrayList foodDetails = adapter.mealHelper.getDietEntriesById(sid);
                    // Only the first matching entry is removed. An empty result deletes nothing,
                    // but the refresh below still runs.
                    if (foodDetails.size() > 0) {
                        adapter.portionHelper.deletedCalori(((FoodEntry) foodDetails.get(0)).userCaloryId);
                        adapter.mealHelper.deleteDietEntry(((FoodEntry) foodDetails.get(0)).id);
                    }
                } else {
                    // A non-numeric id throws NumberFormatException here, before the refresh is
                    // reached.
                    adapter.portionHelper.deletedCalori(Integer.parseInt(((ListItem) adapter.items.get(position)).id));
                }
                ((Regime_getdata) adapter.navigator).setMealTypeAndRefresh("miyanvade2", "regime");
                return;
            default:
                // Edit button
                String img = ((ListItem) adapter.items.get(position)).unit;
                String reg = ((ListItem) adapter.items.get(position)).name;
                // True when the unit is "0", meaning the row has no unit; this is passed as the
                // third argument of showEditSheet.
                boolean noUnit = img.equals("0");
                RegimeHost regimeHost = adapter.callback;
                // The row id must be numeric for the edit sheet, or NumberFormatException is
                // thrown before the sheet opens.
                int parseInt = Integer.parseInt(((ListItem) adapter.items.get(position)).id);
                boolean isWeight = noUnit;
                String name = reg;
                ((Regime_getdata) regimeHost).showEditSheet(parseInt, name, isWeight);
                return;
        }
    }
}
