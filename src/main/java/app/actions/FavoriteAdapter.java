/*
 * Shows each FavoriteItem's name in a recy_damnosh row, and binding gives every row a ClickHandler
 * of kind 1 holding the row's position and this adapter.
 */
package app.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.AppDatabaseHelper;
import app.ui.click.ClickHandler;

import com.example.jazireh.R;

import java.util.List;

/**
 * Lists herbal teas or distillates ("Damnosh" / "Aragh"); a tap opens the item's dialog with its
 * text and favourite heart (ClickHandler kind 1).
 */
public final class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.Holder> {
    public final Context context;
    public final List items;
    public final String mode;
    public final AppDatabaseHelper dbHelper;
    public Integer favorite;

    public FavoriteAdapter(Context context, List items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.dbHelper = new AppDatabaseHelper(context, 2);
    }

    /** A row: the item's name. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        /** The favourite heart, toggled by DrugItemClickListener. */
        public ImageView icon;

        public Holder(View view) {
            super(view);
            // Only the name view is looked up here; icon is left null for other code to assign.
            name = view.findViewById(R.id.txt_recy_damnosh_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recy_damnosh, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The list is raw, so every element must be a FavoriteItem or this cast throws.
        holder.name.setText(((FavoriteItem) items.get(position)).name);
        // A new handler is made on every bind, holding the position the row had at that time.
        holder.itemView.setOnClickListener(new ClickHandler(position, 1, this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
