/*
 * Binds a raw list of DayRecord objects into rows inflated from recy_main_chi_khordeh, one row per
 * entry, each numbered from 1. Callers must set the public fields before the RecyclerView uses the
 * adapter: getItemCount needs items non-null and onCreateViewHolder needs context. Each bind also
 * gives the row icon a ClickHandler built from the position, code 11 and this adapter, and
 * replaces helper with a new CalorieDbHelper.
 */
package app.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import app.dispatch.TextFormatter;
import app.database.CalorieDbHelper;
import app.database.FoodDatabase;
import app.ui.click.ClickHandler;
import model.DayRecord;

import java.util.List;

/**
 * Lists the day's DayRecord rows. The mode field picks which of their fields fill each row.
 */
public final class MainChildAdapter extends RecyclerView.Adapter {

    /**
     * Raw List; onBindViewHolder casts each element to DayRecord, so any other element type throws
     * ClassCastException on bind.
     */
    public List items;

    public Context context;
    public FoodDatabase store;
    public CalorieDbHelper helper;
    // selects which fields of an item are shown
    public int mode;

    @Override
    public final int getItemCount() {
        return items.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final ResultItemViewHolder resultItemViewHolder = (ResultItemViewHolder) holder;

        // A new helper is made on every bind, so the field always refers to the one from the most
        // recent bind.
        helper = new CalorieDbHelper(context, 1);

        // The handler keeps the position given at bind time, not one looked up at click time.
        resultItemViewHolder.icon.setOnClickListener(new ClickHandler(pos, 11, MainChildAdapter.this));


        // The int addition happens before the string join, so position 0 shows "1", not "01".
        resultItemViewHolder.unitText.setText(pos + 1 + "");

        List items = MainChildAdapter.this.items;
        TextView nameView = resultItemViewHolder.nameText;
        TextView dateView = resultItemViewHolder.dateText;
        TextView valueView = resultItemViewHolder.valueText;
        {

            // Despite the view names, the record's name goes to valueText and the amount to
            // nameText; here the amount is rounded to one decimal, e.g. 123.456 becomes 1234.56,
            // then 1235, then 123.5.
            if (mode == 0) {
                valueView.setText(((DayRecord) items.get(pos)).name);
                dateView.setText(((DayRecord) items.get(pos)).date);
                nameView.setText(
                        Math.round(((DayRecord) items.get(pos)).amount * 10.0) / 10.0 + "");
            } else if (mode == 1) {
                valueView.setText(((DayRecord) items.get(pos)).name);
                dateView.setText(((DayRecord) items.get(pos)).date);
                // The amount is negated, then truncated to int: -250.7 becomes 250.7 and then 250.
                // A mode other than 0 or 1 leaves the three TextViews with the text they already
                // had.
                TextFormatter.formatValue((int) (((DayRecord) items.get(pos)).amount * -1.0f), "", nameView);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the root's layout params are resolved.
        View itemView = LayoutInflater.from(context).inflate(R.layout.recy_main_chi_khordeh, parent, false);
        //set view ids
        ResultItemViewHolder resultItemViewHolder = new ResultItemViewHolder(itemView);
        // The ids run in reverse: txt_rv_name3 is nameText and txt_rv_name0 is unitText, which
        // shows the row number.
        resultItemViewHolder.nameText = (TextView) itemView.findViewById(R.id.txt_rv_name3);
        resultItemViewHolder.dateText = (TextView) itemView.findViewById(R.id.txt_rv_name2);
        resultItemViewHolder.valueText = (TextView) itemView.findViewById(R.id.txt_rv_name1);
        resultItemViewHolder.unitText = (TextView) itemView.findViewById(R.id.txt_rv_name0);
        resultItemViewHolder.icon = (ImageView) itemView.findViewById(R.id.img_rv_plants_bedonelike);

        return resultItemViewHolder;
    }

}
