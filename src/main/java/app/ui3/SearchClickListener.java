package app.ui3;

import android.view.View;

import com.example.jazireh.RegimeTest;

import app.adapters.RegimeEditHolder;

import app.util.StringUtil;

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
        // Mode 0 looks up one food by the numeric id typed into inputEdit; any other mode lists
        // records whose name contains the text in nameSearchEdit.
        switch (this.mode) {
            case 0:
                if (!StringUtil.textEquals(activity.inputEdit, "")) {
                    // The trimmed input text must parse as an int; both lookups parse it again
                    // separately.
                    activity.unitList = activity.dbHelper.getFoodUnitsByFoodId(Integer.parseInt(activity.inputEdit.getText().toString().trim()));
                    activity.unusedList = activity.dbHelper.getFoodById(Integer.parseInt(activity.inputEdit.getText().toString().trim()));
                    // When no food has that id, resultView keeps its previous text.
                    if (activity.unusedList.size() > 0) {
                        result = StringUtil.appendLine(new StringBuilder(""), activity.unusedList.get(0).name, "\n");
                        for (int i = 0; i < activity.unitList.size(); i++) {
                            result = StringUtil.appendLine(RegimeEditHolder.concatStrings(result, "Unit_id=>").append(activity.unitList.get(i).id).append(" / Name_fa=>"), activity.unitList.get(i).name, "\n");
                        }
                        activity.resultView.setText(result);
                    }
                }
                break;
            default:
                // An empty name field matches every record, because contains("") is true.
                for (int i = 0; i < activity.allRecords.size(); i++) {
                    if (activity.allRecords.get(i).name.contains(activity.nameSearchEdit.getText().toString())) {
                        result = RegimeEditHolder.appendIntAndString(RegimeEditHolder.concatStrings(result, "name=").append(activity.allRecords.get(i).name).append(" / idFood="), activity.allRecords.get(i).id, "\n");
                    }
                }
                // The result text is replaced even when nothing matched, leaving it empty.
                activity.nameSearchResult.setText(result);
                break;
        }
    }
}
