package y3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Reports.Reports;

import java.util.List;

import model.DayRecord;

/** The foods or exercises of one day on the reports screen: name and energy per row. */
public final class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.Holder> {
    public final Reports reports;
    public final List items;
    public final int mode;

    public ChartAdapter(Reports reports, List items, int mode) {
        this.reports = reports;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(reports).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DayRecord record = (DayRecord) items.get(position);
        holder.text.setText(record.name + "  " + (int) Math.abs(record.getAmount()) + " \u06a9\u0627\u0644\u0631\u06cc");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
