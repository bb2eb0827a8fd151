package app.workout.listeners;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import app.actions.ItemClickHandler;
import app.database.AppDatabaseHelper;

import java.util.ArrayList;

/**
 * Rows of the activity logger: the name (search text highlighted), a heart that toggles the like
 * (ItemClickHandler 13) and, for the user's own activities, a delete icon. A tap on the row opens
 * the minutes sheet (WorkoutItemClickListener 0).
 */
public class WorkoutAdapter extends RecyclerView.Adapter<WorkoutViewHolder> {
    public final Context context;
    public final ArrayList<WorkoutItem> items;
    public final WorkoutActionListener listener;
    public final AppDatabaseHelper dbHelper;
    /** Column 8 of the row last clicked for delete, and column 7 of the row last liked. */
    public String lastBookmark;
    public int bookmark;
    public final Highlighter highlighter = new Highlighter();

    /** The texts to highlight in the names. */
    public static final class Highlighter {
        public final Params params = new Params();
    }

    public static final class Params {
        public String searchText = "", alternateSearchText = "";
    }

    public WorkoutAdapter(Context context, ArrayList items, WorkoutActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.dbHelper = new AppDatabaseHelper(context, 3);
    }

    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_workout_names, parent, false);
        WorkoutViewHolder holder = new WorkoutViewHolder(view);
        holder.title = (TextView) view.findViewById(R.id.txt_recy_workout_name);
        holder.thumbnail = (ImageView) view.findViewById(R.id.img_recy_workout_heart);
        holder.icon = (ImageView) view.findViewById(R.id.img_recy_workout_delete);
        return holder;
    }

    @Override
    public void onBindViewHolder(WorkoutViewHolder holder, int position) {
        WorkoutItem item = items.get(position);
        holder.title.setText(highlight(item.name));
        Glide.with(context).load("1".equals(item.bookmark) ? R.drawable.ic_heart_2 : R.drawable.ic_heart_1).into(holder.thumbnail);
        holder.icon.setVisibility("100".equals(item.otherName) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new WorkoutItemClickListener(this, position, 0));
        holder.icon.setOnClickListener(new WorkoutItemClickListener(this, position, 1));
        holder.thumbnail.setOnClickListener(new ItemClickHandler(this, position, holder, 13));
    }

    /** Colours the first occurrence of the search text, or of its alternate spelling. */
    private CharSequence highlight(String name) {
        SpannableString text = new SpannableString(name);
        for (String search : new String[]{highlighter.params.searchText, highlighter.params.alternateSearchText}) {
            int start = search.isEmpty() ? -1 : name.indexOf(search);
            if (start >= 0) {
                text.setSpan(new ForegroundColorSpan(Color.RED), start, start + search.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
        }
        return text;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
