/*
 * Data sets here always split each x slot side by side within a fixed 0.85 width, whereas the
 * library overlaps sets at the same x unless groupBars is called.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart's BarChart (library not served by any registry): draws each entry
 * as a bar from zero to its value, centred on its x, with the value above it; several data sets
 * share each x slot side by side.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xPadding() {
        return 0.5f;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        clampView();
        canvas.save();
        canvas.clipRect(contentRect);
        int sets = mData.getDataSetCount();
        float slot = 0.85f / sets;
        for (int s = 0; s < sets; s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = pixelX(e.getX() - 0.425f + slot * s);
                float right = pixelX(e.getX() - 0.425f + slot * (s + 1));
                float top = pixelY(Math.max(0f, e.getY()));
                float bottom = pixelY(Math.min(0f, e.getY()));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(LineChart.formatValue(e.getY()), (left + right) / 2f, top - 4f, paint);
                }
            }
        }
        canvas.restore();
    }
}
