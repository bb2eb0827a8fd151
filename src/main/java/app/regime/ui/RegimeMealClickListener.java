/*
 * Handles the delete and edit icons of viewType 2 rows for one bound position. Action 0 removes
 * the row's records, then refreshes the navigator. For "diet" rows, the first diet entry found by
 * id and its calorie record are removed; other rows lose the calorie record with their numeric id.
 * Any other action opens the host's edit sheet. It passes the row id, name and true when the unit
 * is "0", otherwise false.
 */
package app.regime.ui;

import android.view.View;

import com.example.jazireh.Regime.Regime_getdata;

import model.FoodEntry;
import model.ListItem;

import java.util.ArrayList;

public final class RegimeMealClickListener implements View.OnClickListener {
    public final int action;
    public final RegimeAdapter adapter;
    public final int position;

    public RegimeMealClickListener(RegimeAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        // Captured at bind time; it indexes adapter.items as the list stands when clicked.
        int position = this.position;
        RegimeAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                // Delete button
                String sid = ((ListItem) adapter.items.get(position)).id;
                if (((ListItem) adapter.items.get(position)).source.equals("diet")) {
                    new ArrayList();
                    ArrayList foodDetails = adapter.mealHelper.getDietEntriesById(sid);
                    // If no diet entry matches, nothing is deleted, and the refresh still runs.
                    if (foodDetails.size() > 0) {
                        adapter.portionHelper.deletedCalori(((FoodEntry) foodDetails.get(0)).userCaloryId);
                        adapter.mealHelper.deleteDietEntry(((FoodEntry) foodDetails.get(0)).id);
                    }
                } else {
                    adapter.portionHelper.deletedCalori(Integer.parseInt(((ListItem) adapter.items.get(position)).id));
                }
                ((Regime_getdata) adapter.navigator).setMealTypeAndRefresh("nahar", "regime");
                return;
            default:
                // Edit button
                String img = ((ListItem) adapter.items.get(position)).unit;
                String reg = ((ListItem) adapter.items.get(position)).name;
                // For example, a row with unit "0", id "42" and name n opens showEditSheet(42, n,
                // true).
                if (img.equals("0")) {
                    ((Regime_getdata) adapter.callback).showEditSheet(Integer.parseInt(((ListItem) adapter.items.get(position)).id), reg, true);
                    return;
                } else {
                    ((Regime_getdata) adapter.callback).showEditSheet(Integer.parseInt(((ListItem) adapter.items.get(position)).id), reg, false);
                    return;
                }
        }
    }
}
