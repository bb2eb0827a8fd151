/*
 * Handles clicks on a RegimeAdapter row, holding the row position and a mode fixed at
 * construction. Mode 0 deletes the row's record and refreshes the owner screen with meal "sob";
 * any other mode opens the edit sheet for that row.
 */
package app.regime.ui;

import android.view.View;

import com.example.jazireh.Regime.Regime_getdata;

import java.util.ArrayList;

import model.FoodEntry;
import model.ListItem;

public final class RegimeSobClickListener implements View.OnClickListener {
    public final int mode;
    public final RegimeAdapter owner;
    /**
     * Captured when the listener is built, so it indexes items as they were when the row was
     * bound.
     */
    public final int position;

    public RegimeSobClickListener(RegimeAdapter regimeAdapter, int n, int n2) {
        this.mode = n2;
        this.owner = regimeAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        RegimeAdapter owner = this.owner;
        int position = this.position;
        switch (this.mode) {
            case 0: {
                String id = ((ListItem) owner.items.get(position)).id;
                // A "diet" row is looked up by id in mealHelper; when found, its userCaloryId
                // calorie record and the diet entry are both removed. Other rows use their id as
                // the calorie record id directly, which must parse as an int.
                if (((ListItem) owner.items.get(position)).source.equals("diet")) {
                    ArrayList list = new ArrayList();
                    list = owner.mealHelper.getDietEntriesById(id);
                    if (list.size() > 0) {
                        int n = ((FoodEntry) list.get(0)).userCaloryId;
                        owner.portionHelper.deletedCalori(n);
                        owner.mealHelper.deleteDietEntry(((FoodEntry) list.get(0)).id);
                    }
                } else {
                    owner.portionHelper.deletedCalori(Integer.parseInt(((ListItem) owner.items.get(position)).id));
                }
                ((Regime_getdata) owner.navigator).setMealTypeAndRefresh("sob", "regime");
                return;
            }
            default: {
                String flag = ((ListItem) owner.items.get(position)).unit;
                String title = ((ListItem) owner.items.get(position)).name;
                // A unit of exactly "0" becomes true and is passed to showEditSheet with the row's
                // numeric id and name.
                boolean bl = flag.equals("0");
                ((Regime_getdata) owner.callback).showEditSheet(Integer.parseInt(((ListItem) owner.items.get(position)).id), title, bl);
                return;
            }
        }
    }
}
