/*
 * Circles are drawn solid, without the hole the library draws in them by default.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for MPAndroidChart's LineChart (library not served by any registry): draws each data
 * set as a line through its entries (straight or smoothed by its mode), with its fill drawable
 * under the line, circles on the points and the values above them.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        clampView();
        canvas.save();
        canvas.clipRect(contentRect.left - 1f, contentRect.top - 1f, contentRect.right + 1f, contentRect.bottom + 1f);
        for (LineDataSet set : mData.getDataSets()) {
            int count = (int) Math.ceil(set.getEntryCount() * phaseX);
            if (count == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = pixelX(e.getX());
                float py = pixelY(e.getY());
                if (i == 0) {
                    line.moveTo(px, py);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    line.lineTo(px, py);
                } else {
                    Entry prev = set.getEntryForIndex(i - 1);
                    float prevX = pixelX(prev.getX());
                    float prevY = pixelY(prev.getY());
                    if (set.getMode() == LineDataSet.Mode.STEPPED) {
                        line.lineTo(px, prevY);
                        line.lineTo(px, py);
                    } else {
                        // Every mode other than LINEAR and STEPPED uses these midpoint control
                        // points, as the library does for HORIZONTAL_BEZIER; its CUBIC_BEZIER
                        // instead bends by the set's cubic intensity.
                        float midX = (prevX + px) / 2f;
                        line.cubicTo(midX, prevY, midX, py, px, py);
                    }
                }
            }
            if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
                Path fill = new Path(line);
                fill.lineTo(pixelX(set.getEntryForIndex(count - 1).getX()), contentRect.bottom);
                fill.lineTo(pixelX(set.getEntryForIndex(0).getX()), contentRect.bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                set.getFillDrawable().setBounds(new Rect((int) contentRect.left, (int) contentRect.top,
                        (int) contentRect.right, (int) contentRect.bottom));
                set.getFillDrawable().draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth());
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = pixelX(e.getX());
                float py = pixelY(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, set.getCircleRadius(), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatValue(e.getY()), px, py - set.getCircleRadius() - 4f, paint);
                }
            }
        }
        canvas.restore();
    }

    static String formatValue(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
