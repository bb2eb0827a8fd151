/*
 * Runs the two searches on RegimeTest, chosen by mode. Mode 0 parses the food id typed in
 * inputEdit and loads that food's unit rows and the food itself through dbHelper. It stores both
 * lists on the activity and shows the food name followed by each unit's id and nameFa in
 * resultView. Any other mode scans the already loaded allRecords for names containing the
 * nameSearchEdit text and writes the matching name and id pairs to nameSearchResult.
 */
package app.ui3;

import android.view.View;

import com.example.jazireh.RegimeTest;

import model.Food2;
import model.FoodUnit;

public final class SearchClickListener implements View.OnClickListener {
    public final RegimeTest activity;
    public final int mode;

    public SearchClickListener(RegimeTest activity, int searchType) {
        mode = searchType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RegimeTest activity = this.activity;
        String result = "";
        switch (this.mode) {
            case 0:
                if (!activity.inputEdit.getText().toString().trim().equals("")) {
                    // Only blank input is screened out, so non-numeric text makes Integer.parseInt
                    // throw NumberFormatException.
                    activity.unitList = activity.dbHelper.getFoodUnitsByFoodId(Integer.parseInt(activity.inputEdit.getText().toString().trim()));
                    activity.unusedList = activity.dbHelper.getFoodById(Integer.parseInt(activity.inputEdit.getText().toString().trim()));
                    // If no food has that id, resultView keeps whatever text it showed before.
                    if (activity.unusedList.size() > 0) {
                        result = ((Food2) activity.unusedList.get(0)).name + "\n";
                        for (int i = 0; i < activity.unitList.size(); i++) {
                            result = result + "Unit_id=>" + ((FoodUnit) activity.unitList.get(i)).id + " / Name_fa=>" + ((FoodUnit) activity.unitList.get(i)).nameFa + "\n";
                        }
                        activity.resultView.setText(result);
                    }
                }
                break;
            default:
                for (int i = 0; i < activity.allRecords.size(); i++) {
                    // contains is case-sensitive, and an empty search text matches every record.
                    // allRecords must be filled before this runs.
                    if (((Food2) activity.allRecords.get(i)).name.contains(activity.nameSearchEdit.getText().toString())) {
                        result = result + "name=" + ((Food2) activity.allRecords.get(i)).name + " / idFood=" + ((Food2) activity.allRecords.get(i)).id + "\n";
                    }
                }
                activity.nameSearchResult.setText(result);
                break;
        }
    }
}
