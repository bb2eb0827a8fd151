/*
 * Binds a list of recipe rows to the recy_cook layout: each row shows the title and a heart drawn
 * from the item's favourite flag. The click handlers receive the adapter itself plus the row
 * position, so they can reach the same list and context.
 */
package contents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ItemClickHandler;
import app.database.AppDatabaseHelper;
import app.ui.click.ClickHandler;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import java.util.List;

/**
 * Lists recipes of one category. A tap on a row opens the recipe (ClickHandler kind 17); the
 * heart toggles its favourite flag in Contents (ItemClickHandler's content branch).
 */
public final class ContentAdapter extends RecyclerView.Adapter<ContentViewHolder> {
    public final Context context;
    public final List<ContentItem> items;
    public final AppDatabaseHelper dbHelper;
    public int favorite;

    public ContentAdapter(Context context, List<ContentItem> items) {
        this.context = context;
        this.items = items;
        // A database helper is opened for each adapter, so a new helper comes with every list the
        // recipe screen shows.
        this.dbHelper = new AppDatabaseHelper(context, 1);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_cook, parent, false);
        ContentViewHolder holder = new ContentViewHolder(view);
        holder.title = view.findViewById(R.id.txt_recy_cook_name);
        holder.icon = view.findViewById(R.id.img_recy_cook_heart);
        holder.layout = view.findViewById(R.id.ln_recy_cook);
        return holder;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ContentItem item = items.get(position);
        holder.title.setText(item.name);
        // A flag of 0 shows the outline heart; any other value shows the filled heart.
        Glide.with(context).load(item.favorite == 0 ? R.drawable.ic_heart_orange : R.drawable.ic_heart_2_orange).into(holder.icon);
        // The position is captured when the row is bound, so the handler acts on the item that was
        // at that index at bind time.
        holder.layout.setOnClickListener(new ClickHandler(position, 17, this));
        holder.icon.setOnClickListener(new ItemClickHandler(this, position, holder, 14));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
