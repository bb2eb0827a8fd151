package app.ui.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import java.util.List;

/**
 * Lists disease titles, Persian name over English name; a tap opens the disease's detail page
 * (ClickHandler kind 0).
 */
public final class SicknessAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Context context;
    public final List items;
    public final Object mode;

    public SicknessAdapter(Context context, List items, Object mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_bimariha, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        holder.title = view.findViewById(R.id.txt_recy_bimariha_name);
        holder.subtitle = view.findViewById(R.id.txt_recy_bimariha_nameeng);
        holder.layout = view.findViewById(R.id.ln_recy_bimariha);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        SicknessTitle title = (SicknessTitle) items.get(position);
        holder.title.setText(title.name);
        holder.subtitle.setText(title.nameEng);
        holder.layout.setOnClickListener(new ClickHandler(position, 0, this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
