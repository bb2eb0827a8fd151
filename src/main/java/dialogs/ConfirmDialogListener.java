package dialogs;

import android.app.Dialog;
import android.view.View;

import app.adapters.ExerciseAdapter;
import app.tordevik.handlers.TrackerDbHelper;
import app.ui.click.ClickHandler;

import model.HadafItem;

/**
 * The no (0) and yes (1) buttons of the delete-goal question of the goal reports (ClickHandler case
 * 16). Yes deletes the goal row and drops it from the list.
 */
public final class ConfirmDialogListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final Dialog dialog;
    public final int kind;

    public ConfirmDialogListener(ClickHandler handler, Dialog dialog, int kind) {
        this.handler = handler;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ExerciseAdapter adapter = (ExerciseAdapter) handler.data;
            ((TrackerDbHelper) adapter.dbHelper).deleteRow(((HadafItem) adapter.items.get(handler.position)).id);
            adapter.items.remove(handler.position);
            adapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
