package goals;

import android.app.Dialog;
import android.view.View;

import app.click.MainChildAdapter;
import app.ui.click.ClickHandler;

import model.DayRecord;

/**
 * The no (0) and yes (1) buttons of the delete question of a row of the day's list on the main
 * screen (ClickHandler case 11). Yes deletes that entry of the day (same date, name and energy)
 * and drops the row from the list.
 */
public final class ResetDialogListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final Dialog dialog;
    public final int kind;

    public ResetDialogListener(ClickHandler handler, Dialog dialog, int kind) {
        this.handler = handler;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            MainChildAdapter adapter = (MainChildAdapter) handler.data;
            DayRecord record = (DayRecord) adapter.items.get(handler.position);
            adapter.helper.getWritableDatabase().delete("user_calori_table",
                    "date = ? AND energy = ? AND (foodname = ? OR workoutname = ?)",
                    new String[]{record.date, String.valueOf(record.amount), record.name, record.name});
            adapter.items.remove(handler.position);
            adapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
