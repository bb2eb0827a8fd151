/*
 * Handles a goal-delete dialog. Mode 0 only dismisses it. Any other mode removes the item at
 * holder.position from the ExerciseAdapter, deletes its row by id through the adapter's
 * TrackerDbHelper, notifies the adapter and dismisses. It then rebuilds the hadafItems list of the
 * report screen, reached as the adapter's listener, without that id.
 */
package app.reports.tasks;

import android.app.Dialog;
import android.view.View;

import app.adapters.ExerciseAdapter;
import app.tordevik.handlers.TrackerDbHelper;
import model.HadafItem;
import app.ui.click.ClickHandler;

import com.example.jazireh.Reports.ReportDatabaseHadafWeightCalorie;

import java.util.ArrayList;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ClickHandler holder;
public final Dialog dialog;

public RemoveItemClickListener(ClickHandler holder, Dialog dialog, int mode) {
this.mode=mode;
this.holder=holder;

    this.dialog = dialog;
}
        @Override
    public final void onClick(View view) {
        switch (mode){
            case 0 : {
                dialog.dismiss();
            }
            break;
            default:
            {
                int pos = holder.position;
                // The id is read before the removal below, since afterwards pos names a different
                // item or none.
                int id = ((HadafItem) ((ExerciseAdapter)holder.data).items.get(pos)).id;
                ((ExerciseAdapter)holder.data).items.remove(pos);
                ((TrackerDbHelper) ((ExerciseAdapter)holder.data).dbHelper).deleteRow(id);
                ((ExerciseAdapter)holder.data).notifyItemRemoved(pos);
                ((ExerciseAdapter)holder.data).notifyDataSetChanged();
                dialog.dismiss();
                ReportDatabaseHadafWeightCalorie report = (ReportDatabaseHadafWeightCalorie) ((ExerciseAdapter)holder.data).listener;
                // keep every item in the report's list except the removed one
                ArrayList<HadafItem> remaining = new ArrayList<>();
                // Matching is by id, so every entry sharing it is dropped; the list object is
                // refilled in place rather than replaced.
                for (int i = 0; i < report.hadafItems.size(); i++) {
                    if (id != report.hadafItems.get(i).id) {
                        remaining.add(report.hadafItems.get(i));
                    }
                }
                report.hadafItems.clear();
                report.hadafItems.addAll(remaining);
                remaining.clear();
            }
        }

            }
}
