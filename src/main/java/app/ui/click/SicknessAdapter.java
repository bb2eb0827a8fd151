package app.ui.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import java.util.List;

import model.Food2;

/**
 * Lists disease titles, Persian name over English name; a tap opens the disease's detail page
 * (ClickHandler kind 0). The diet plan's food chooser uses it for its list of foods.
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
        if (!(items.get(position) instanceof SicknessTitle)) {
            // The diet plan's food chooser lists foods; the choice is made in its search box.
            holder.title.setText(((Food2) items.get(position)).name);
            holder.subtitle.setText("");
            return;
        }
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
