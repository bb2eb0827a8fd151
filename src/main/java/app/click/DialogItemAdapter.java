/*
 * Lists NutrientEntry items in a dialog, each row showing the food name and a progress bar filled
 * by the entry's amount against one shared maximum. onCreateViewHolder inflates the row layout and
 * caches its views in a DialogItemViewHolder. onBindViewHolder fills those views for a position
 * and attaches a ClickDispatcher with code 10 that holds this adapter.
 */
package app.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.example.jazireh.R;

import app.listeners.ClickDispatcher;
import model.NutrientEntry;

import java.util.ArrayList;
import java.util.List;

public final class DialogItemAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Context context;
    /**
     * Every bar uses this same scale, so bars compare across rows: with maxValue 200, an amount of
     * 50 fills a quarter of its bar.
     */
    public final float maxValue;

    public DialogItemAdapter(Context context, ArrayList list, float maxValue) {

        this.context = context;
        this.items = list;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this holder type.
        DialogItemViewHolder v = (DialogItemViewHolder) holder;

        v.title.setText(((NutrientEntry) items.get(position)).foodName);
        TextRoundCornerProgressBar pbCH = v.progressBar;
        pbCH.setMax(maxValue);
        pbCH.setProgress(((NutrientEntry) items.get(position)).amount);
        // The bar's text shows the raw amount, not a percentage.
        pbCH.setProgressText(((NutrientEntry) items.get(position)).amount + "");

        // A new dispatcher is made on each bind, and it receives the adapter rather than the
        // position.
        v.container.setOnClickListener(new ClickDispatcher(10,this) );

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.recy_dialog_main, parent, false);
        DialogItemViewHolder holder = new DialogItemViewHolder(view);

        holder.container = view.findViewById(R.id.ll_recy_dialog_main);
        holder.title = view.findViewById(R.id.txt_recy_dialog_main);
        holder.progressBar = view.findViewById(R.id.pbp_main_charbi);

        return holder;
    }
}
