/*
 * Holds the views of one report card in a RecyclerView: a card, five texts, a line chart, two
 * icons and a chart container. The constructor binds none of them, so each starts null.
 */
package app.reports.tasks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.LineChart;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportChartViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView titleText, labelText, valueText, subtitleText, unitText;
    public LineChart lineChart;
    public ImageView iconStart, iconEnd;
    public FrameLayout chartContainer;

    public ReportChartViewHolder(View itemView) {
        super(itemView);
    }
}
