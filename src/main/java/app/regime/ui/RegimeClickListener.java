/*
 * Handles a tap on a diet list row, choosing what to do by an action code fixed at construction.
 * Action 0 deletes the row's entry and then asks the adapter's navigator to reload the
 * "miyanvade1" meal for "regime". Any other action opens an edit sheet through the adapter's
 * callback. Both paths read the row from the adapter's items by the stored position, so that
 * position must still be valid when the tap arrives.
 */
package app.regime.ui;

import android.view.View;

import com.example.jazireh.Regime.Regime_getdata;

import model.FoodEntry;

import java.util.ArrayList;

public final class RegimeClickListener implements View.OnClickListener {
    public final int position;
    public final RegimeAdapter host;
    /**
     * 0 selects deletion; every other value selects editing.
     */
    public final int action;

    public RegimeClickListener(RegimeAdapter host, int pos, int action) {
        this.action = action;
        this.host = host;
        this.position = pos;
    }

    @Override
    public final void onClick(View v) {
        final int pos = position;
        final RegimeAdapter adapter = this.host;
        final int act = this.action;

        switch (act) {
            case 0: {
                String name = adapter.items.get(pos).id;
                adapter.items.get(pos).getClass();

                // Rows from "diet" are looked up by id first, so that both the linked calorie
                // record and the diet entry can be removed. Other rows pass their id straight to
                // the portion helper.
                if (adapter.items.get(pos).source.equals("diet")) {
                    ArrayList<FoodEntry> list = new ArrayList<FoodEntry>();
                    list = adapter.mealHelper.getDietEntriesById(name);
                    // With no match nothing is deleted, and only the refresh below runs.
                    if (list.size() > 0) {
                        int portion = list.get(0).userCaloryId;
                        adapter.portionHelper.deletedCalori(portion);
                        adapter.mealHelper.deleteDietEntry(list.get(0).id);
                    }
                } else {
                    // The id must parse as an int or a NumberFormatException escapes. For example,
                    // "12" deletes calorie record 12.
                    adapter.portionHelper.deletedCalori(Integer.parseInt(adapter.items.get(pos).id));
                }

                ((Regime_getdata) adapter.navigator).setMealTypeAndRefresh("miyanvade1", "regime");
            }
            break;
            default: {
                String flag = adapter.items.get(pos).unit;
                String title = adapter.items.get(pos).name;
                // A unit of "0" marks the item as fruit for the edit sheet. For example, unit "0"
                // gives isFruit true and "1" gives false.
                boolean isFruit = flag.equals("0");
                ((Regime_getdata) adapter.callback)
                        .showEditSheet(Integer.parseInt(adapter.items.get(pos).id), title, isFruit);
                break;
            }
        }
    }
}
