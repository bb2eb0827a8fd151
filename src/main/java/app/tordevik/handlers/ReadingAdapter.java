/*
 * Shows one day's entries of one reading type, one row each, with the value chosen by mode and the
 * row's date and time. Each bind resets the row to display state and wires three controls. Edit
 * swaps in an input filled with the shown value. Save hands this adapter, the position and the
 * holder to ItemClickHandler. Delete removes the entry from the database and from the shared list,
 * asks the activity to recompute its values, then redraws.
 */
package app.tordevik.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;
import com.example.jazireh.Tordevik.TordevikActivity;

import app.actions.ItemClickHandler;

import java.util.ArrayList;

/**
 * The diabetes tracker's list of one day's entries of one type: mode 0 long-acting insulin, 1 blood
 * sugar, 2 short-acting insulin. The edit icon opens the row's editor, whose save goes through
 * ItemClickHandler (1 long-acting, 2 blood sugar, 3 short-acting); the delete icon removes the row.
 */
public final class ReadingAdapter extends RecyclerView.Adapter<KhonEditHolder> {
    public final TordevikActivity context;
    /**
     * The caller's list itself is kept, so removing a row here also changes the list the activity
     * holds.
     */
    public final ArrayList<BackupSummary> entries;
    public final int mode;
    public final TrackerDbHelper dbHelper;

    public ReadingAdapter(TordevikActivity context, ArrayList<BackupSummary> entries, int mode) {
        this.context = context;
        this.entries = entries;
        this.mode = mode;
        // The helper is read from the activity once, so trackerDbHelper must exist before the
        // adapter is built.
        this.dbHelper = context.trackerDbHelper;
    }

    @Override
    public KhonEditHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_tordevik_reading, parent, false);
        KhonEditHolder holder = new KhonEditHolder(view);
        holder.displayText = view.findViewById(R.id.txt_recyTordevik_value);
        holder.dateText = view.findViewById(R.id.txt_recyTordevik_date);
        holder.editLayout = view.findViewById(R.id.ll_recyTordevik_edit);
        holder.input = view.findViewById(R.id.edt_recyTordevik_value);
        holder.saveButton = view.findViewById(R.id.txt_recyTordevik_save);
        holder.editIcon = view.findViewById(R.id.img_recyTordevik_edit);
        holder.deleteIcon = view.findViewById(R.id.img_recyTordevik_delete);
        return holder;
    }

    @Override
    public void onBindViewHolder(KhonEditHolder holder, int position) {
        BackupSummary entry = entries.get(position);
        // Any mode other than 0 or 1 reads the short-acting value, so mode 2 and mode 7 both show
        // kotahAsarValue.
        int value = mode == 0 ? entry.bolandAsarValue : mode == 1 ? entry.khonValue : entry.kotahAsarValue;
        holder.displayText.setText(String.valueOf(value));
        holder.dateText.setText(entry.date + "  " + entry.time);
        // Holders are recycled, so visibility is reset on every bind; otherwise a row left open
        // for editing would show its editor on another entry.
        holder.displayText.setVisibility(View.VISIBLE);
        holder.editLayout.setVisibility(View.GONE);
        holder.editIcon.setOnClickListener(v -> {
            holder.input.setText(String.valueOf(value));
            holder.displayText.setVisibility(View.GONE);
            holder.editLayout.setVisibility(View.VISIBLE);
        });
        // Modes map to handler actions 0→1, 1→2 and anything else→3; the position is the one
        // current at bind time.
        holder.saveButton.setOnClickListener(new ItemClickHandler(this, position, holder, mode == 0 ? 1 : mode == 1 ? 2 : 3));
        holder.deleteIcon.setOnClickListener(v -> {
            dbHelper.deleteRow(entry.id);
            // Removal is by object, not index. notifyDataSetChanged then rebinds every row, which
            // refreshes the positions captured by the save handlers.
            entries.remove(entry);
            context.tordevikValue();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
