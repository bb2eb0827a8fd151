/*
 * Backs a RecyclerView in one of two modes, fixed by which constructor runs. Mode 0 lists workouts
 * from ExerciseItem rows, each with a name, an amount with a unit and a drawable looked up by
 * name. Mode 1 lists goal reports from HadafItem rows, coloring a status icon and drawing a line
 * chart of the row's values. onCreateViewHolder and onBindViewHolder both switch on the stored
 * mode, so every row in one adapter uses the same layout and holder type.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.actions.ItemClickHandler;
import androidx.core.content.ContextCompat;
import app.database.AppDatabaseHelper;
import app.tordevik.handlers.TrackerDbHelper;
import app.dispatch.TextFormatter;
import app.listeners.ClickDispatcher;
import app.reports.tasks.ReportChartViewHolder;
import app.reports.tasks.ReportHost;
import app.ui.click.ClickHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.jazireh.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import model.ChartEntry;
import model.HadafItem;

import java.util.ArrayList;
import java.util.List;

public final class ExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds 0 for workouts and 1 for reports. Only the constructors set it, and it is used in
     * place of the per-position view type that RecyclerView passes in.
     */
    public final int viewType;

    public final Context context;
    /**
     * The caller's list is used as given, and its rows are cast to ExerciseItem or HadafItem
     * depending on the mode.
     */
    public final List items;
    public final SQLiteOpenHelper dbHelper;
    /**
     * Holds a String in mode 0 and a ReportHost in mode 1, so it is typed as Object because the
     * two modes take different types.
     */
    public final Object listener;

    /**
     * Workout mode: the listener argument is a String and items must hold ExerciseItem rows.
     */
    public ExerciseAdapter(Context context, ArrayList arrayList, String listener) {

        this.viewType = 0;

        this.context = context;
        this.items = arrayList;
        this.listener = listener;

        // Mode 0 opens AppDatabaseHelper with 2 as its second argument, while mode 1 uses
        // TrackerDbHelper with 3.
        this.dbHelper = new AppDatabaseHelper(context, 2);
    }

    /**
     * Report mode: items must hold HadafItem rows and listener1 is the ReportHost.
     */
    public ExerciseAdapter(Context context, ArrayList arrayList, ReportHost listener1) {

        this.viewType = 1;

        this.context = context;
        this.items = arrayList;
        this.listener = listener1;

        dbHelper = new TrackerDbHelper(context, 3);
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is ignored in favour of the field, so create0 and create1 never
        // mix in one list.
        switch (this.viewType) {
            case 0:
                return create0(parent);
            default:
                return create1(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                // The cast matches the holder that create0 or create1 built for the same mode.
                bind0((WorkoutViewHolder) holder, position);
                break;
            default:
                bind1((ReportChartViewHolder) holder, position);
                break;
        }
    }

    private RecyclerView.ViewHolder create0(ViewGroup parent) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.recy_workout, parent, false);

        WorkoutViewHolder holder = new WorkoutViewHolder(inflatedView);

        holder.container = (RelativeLayout) inflatedView.findViewById(R.id.RL_recyclerview_click);
        holder.nameText = (TextView) inflatedView.findViewById(R.id.txt_recy_homeworkout_name);
        holder.amountText = (TextView) inflatedView.findViewById(R.id.txt_recy_homeworkout_amount);
        holder.image = (ImageView) inflatedView.findViewById(R.id.img_recy_homeworkout);

        return holder;
    }

    private RecyclerView.ViewHolder create1(ViewGroup parent) {

        View inflatedView = LayoutInflater.from(context).inflate(R.layout.rv_hadafreports, parent, false);

        ReportChartViewHolder holder = new ReportChartViewHolder(inflatedView);

        holder.cardView = (CardView) inflatedView.findViewById(R.id.cv_rv_reportHadaf_parent);
        holder.iconStart = (ImageView) inflatedView.findViewById(R.id.img_rv_hadafReport_delete);
        holder.iconEnd = (ImageView) inflatedView.findViewById(R.id.img_rv_hadafReport_color);
        holder.titleText = (TextView) inflatedView.findViewById(R.id.txt_rv_hadafReport_hadafName);
        holder.valueText = (TextView) inflatedView.findViewById(R.id.txt_rv_hadafReport_vaziyat);
        holder.labelText = (TextView) inflatedView.findViewById(R.id.txt_rv_hadafReport_startDate);
        holder.unitText = (TextView) inflatedView.findViewById(R.id.txt_rv_hadafReport_endDate);
        holder.subtitleText = (TextView) inflatedView.findViewById(R.id.txt_rv_hadafReport_more);
        holder.chartContainer = (FrameLayout) inflatedView.findViewById(R.id.fm_hadafReport_reports);
        holder.lineChart = (LineChart) inflatedView.findViewById(R.id.lch_hadafReport);

        return holder;
    }

    private void bind0(WorkoutViewHolder holder, int position) {
        // The handler gets the bound position and action code 6, together with this adapter.
        holder.container.setOnClickListener(new ClickHandler(position, 6, this));

        // A unitType of 0 formats the amount with the seconds word and any other value uses the
        // count word. For example, an amount of 30 with unitType 0 reads as 30 seconds.
        if (((ExerciseItem) this.items.get(position)).unitType == 0) {
            TextFormatter.format(new StringBuilder(), ((ExerciseItem) this.items.get(position)).amount, " ثانیه ", holder.amountText);
        } else {
            TextFormatter.format(new StringBuilder(), ((ExerciseItem) this.items.get(position)).amount, " عدد ", holder.amountText);
        }

        String title = ((ExerciseItem) this.items.get(position)).title;
        holder.nameText.setText(title);

        String imageName = ((ExerciseItem) this.items.get(position)).imageName;
        RequestManager request = Glide.with(context);
        // The image name is resolved to a drawable id at bind time, and getIdentifier returns 0
        // when no drawable has that name.
        int identifier = this.context.getResources().getIdentifier(imageName, "drawable", this.context.getPackageName());
        request.load(identifier).into(holder.image);
    }

    private void bind1(ReportChartViewHolder holder, int position) {
        holder.subtitleText.setText("بیشتر");
        holder.valueText.setText(((HadafItem) this.items.get(position)).summary);
        holder.labelText.setText(((HadafItem) this.items.get(position)).status);
        holder.unitText.setText(((HadafItem) this.items.get(position)).endText);
        holder.titleText.setText(((HadafItem) this.items.get(position)).title);

        // Only states 1, 2 and 3 set a background color on the end icon, and any other state
        // leaves it untouched.
        if (((HadafItem) this.items.get(position)).state == 1) {
            View icon = holder.iconEnd;
            Context context = this.context;
            icon.setBackgroundColor(ContextCompat.getColor(context, R.color.green_100));
        } else if (((HadafItem) this.items.get(position)).state == 2) {
            View icon = holder.iconEnd;
            Context context = this.context;
            icon.setBackgroundColor(ContextCompat.getColor(context, R.color.green_new));
        } else if (((HadafItem) this.items.get(position)).state == 3) {
            View icon = holder.iconEnd;
            Context context = this.context;
            icon.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_400));
        }

        // The delete icon and the more text get the position, while the card's dispatcher gets
        // only action code 15 and the adapter.
        holder.iconStart.setOnClickListener(new ClickHandler(position, 16, this));
        holder.cardView.setOnClickListener(new ClickDispatcher(15, this));
        holder.subtitleText.setOnClickListener(new ItemClickHandler(this, position, holder, 12));

        // The chart is set up only for rows that have at least one value.
        if (((HadafItem) this.items.get(position)).values.size() > 0) {

            ArrayList chartEntries = new ArrayList();

            for (int i = 0; i < ((HadafItem) items.get(position)).values.size(); ++i) {
                ChartEntry entry = new ChartEntry();
                // Each stored Float is cut to an int, so 72.9 becomes 72 before it is used as the
                // entry's y value.
                entry.value = (int) ((Float) ((HadafItem) items.get(position)).values.get(i)).floatValue();
                chartEntries.add(entry);
            }

            List labels = ((HadafItem) items.get(position)).labels;
            LineChart chart = holder.lineChart;

            // The labels are copied into a new list for IndexAxisValueFormatter, which shows the
            // label at index i for the x value i.
            ArrayList labelList = new ArrayList();
            labelList.addAll(labels);

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
            xAxis.setDrawGridLines(false);
            xAxis.setGridColor(-16777216);
            xAxis.setTextColor(-16777216);
            xAxis.setTextSize(9.0F);
            xAxis.setAxisLineColor(-16777216);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(true);
            xAxis.setAvoidFirstLastClipping(true);
            chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labelList));

            int labelCount;

            // The label count is the entry count held between 2 and 25: 1 entry gives 2, 10
            // entries give 10 and 40 entries give 25.
            int label = chartEntries.size() > 25 ? 25 : chartEntries.size();

            if (label >= 2) {
                labelCount = label;
            } else {
                labelCount = 2;
            }

            xAxis = chart.getXAxis();
            // Passing false lets the chart place its labels without forcing exactly that many.
            xAxis.setLabelCount(labelCount, false);

            chart.getAxisLeft().setGridColor(-16777216);
            chart.getAxisRight().setGridColor(-16777216);

            chart.findFocus();
            chart.setTouchEnabled(true);
            chart.setDragEnabled(true);
            // Dragging stays on while scaling is off, so the user pans across the zoomed chart.
            chart.setScaleEnabled(false);
            chart.setPinchZoom(true);
            chart.setExtraRightOffset(5.0F);
            chart.setExtraLeftOffset(5.0F);
            chart.setExtraBottomOffset(5.0F);
            chart.getDescription().setTextSize(14.0F);
            chart.getDescription().setTextColor(-16777216);
            chart.getDescription().setText("");
            chart.getLegend().setEnabled(false);

            // The minimum horizontal scale is a quarter of the entry count, with a floor of 1. For
            // example, 12 entries give 3, about four points per screen width, while 3 entries give
            // 0.75, which is raised to 1.
            float zoom = (float) chartEntries.size() / 4.0F;
            if (zoom < 1.0F) {
                zoom = 1.0F;
            }
            chart.setScaleMinima(zoom, 1.0F);

            // Move the view to the last entry.
            float xValue = chartEntries.size();
            chart.moveViewToX(xValue);

            ArrayList entries = new ArrayList();

            if (chartEntries.size() > 0) {

                for (int i = 0; i < chartEntries.size(); ++i) {
                    // Entries sit at x 0 to n-1, so the move's xValue of n is one step past the
                    // last point. With 5 entries the last point is at 4 and the move targets 5.
                    Entry lineEntry = new Entry((float) i, ((ChartEntry) chartEntries.get(i)).value);
                    entries.add(lineEntry);
                }
            }

            LineDataSet set = new LineDataSet(entries);

            int[] colors = new int[1];

            Context context = this.context;


            colors[0] = ContextCompat.getColor(context, R.color.green_new);

            set.setColors(colors);
            set.setColor(-16711936);

            set.setDrawValues(true);
            // Utils.convertDpToPixel turns 18 dp into pixels for the current screen.
            set.setValueTextSize(Utils.convertDpToPixel(18.0F));
            set.setColor(-16777216);
            set.setLineWidth(4.0F);

            set.setCircleRadius(4);
            set.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.weight_report));

            // Each chart gets one data set. setData replaces any data a recycled holder still had,
            // and invalidate redraws the chart.
            LineData data = new LineData(new LineDataSet[]{set});
            chart.setData(data);

            chart.invalidate();
        }
    }
}
