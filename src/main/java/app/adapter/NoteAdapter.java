/*
 * Binds each BardariEntry's note and date into the two text lines of the platform's
 * simple_list_item_2 layout.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.BardariEntry;

/** The pregnancy notes: one row per note with its date. */
public final class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.Holder> {
    public final Context context;
    public final List items;

    public NoteAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView attaches rows itself.
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Items come as a raw List, so a non-BardariEntry element throws ClassCastException here.
        BardariEntry entry = (BardariEntry) items.get(position);
        holder.noteText.setText(entry.note);
        holder.dateText.setText(entry.date);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView noteText;
        public final TextView dateText;

        public Holder(View view) {
            super(view);
            // text1 and text2 are the ids inside simple_list_item_2, so the layout inflated above
            // and these ids must change together.
            noteText = view.findViewById(android.R.id.text1);
            dateText = view.findViewById(android.R.id.text2);
        }
    }
}
