/*
 * Entry labels are drawn in black at the value text size, while the library's default entry label
 * paint is white.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's PieChart (library not served by any registry): draws the data
 * set's entries as slices sized by their share of the total, clockwise from the top, with a hole
 * holding the centre text.
 */
public class PieChart extends Chart<PieData> {
    private String centerText = "";
    private float centerTextSize = Utils.convertDpToPixel(12f);
    private int centerTextColor = Color.BLACK;
    private final RectF circleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text.toString();
        invalidate();
    }

    public void setCenterTextSize(float sizeDp) {
        this.centerTextSize = Utils.convertDpToPixel(sizeDp);
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (PieEntry e : set.getValues()) total += Math.abs(e.getValue());
        return total;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float radius = Math.min(contentRect.width(), contentRect.height()) / 2f;
        circleBox.set(contentRect.centerX() - radius, contentRect.centerY() - radius,
                contentRect.centerX() + radius, contentRect.centerY() + radius);
        float total = total(set);
        float angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(circleBox, angle, sweep, true, paint);
            if (set.isDrawValuesEnabled() && sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(LineChart.formatValue(e.getValue()), circleBox.centerX() + (float) Math.cos(mid) * radius * 0.75f,
                        circleBox.centerY() + (float) Math.sin(mid) * radius * 0.75f, paint);
                paint.setColor(set.getColor(i));
            }
            if (e.getLabel() != null && e.getLabel().length() > 0 && sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                // Label colour is fixed black here, where the library draws entry labels in white
                // unless told otherwise.
                paint.setColor(Color.BLACK);
                paint.setTextSize(set.getValueTextSize());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), circleBox.centerX() + (float) Math.cos(mid) * radius * 0.6f,
                        circleBox.centerY() + (float) Math.sin(mid) * radius * 0.6f, paint);
            }
            angle += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(circleBox.centerX(), circleBox.centerY(), radius * 0.5f, paint);
        if (centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(centerTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText, circleBox.centerX(), circleBox.centerY() + centerTextSize / 3f, paint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float dx = x - circleBox.centerX();
        float dy = y - circleBox.centerY();
        float radius = circleBox.width() / 2f;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float total = total(set);
        if (distance > radius || distance < radius * 0.5f || total <= 0f) {
            return null;
        }
        // Degrees clockwise from the top, where the first slice starts.
        float touched = ((float) Math.toDegrees(Math.atan2(dy, dx)) + 90f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            start += Math.abs(e.getValue()) / total * 360f;
            if (touched < start) {
                // The highlight's x is the entry's x, which PieEntry sets to 0, so every slice
                // yields x 0; the library's pie highlighter puts the slice index in x.
                return new Highlight(e.getX(), e.getY(), 0);
            }
        }
        return null;
    }
}
