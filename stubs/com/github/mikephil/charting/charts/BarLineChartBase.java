/*
 * Both y axes share one range, from the data's maximum down to zero or below, split into evenly
 * spaced labels, whereas the library sizes each axis separately with space above and below and
 * rounds its label steps.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (library not served by any registry): a chart
 * with an x axis and two y axes that maps entry values to the content area, shows a window of the
 * x range (set by setScaleMinima and moveViewToX, moved by dragging) and draws axis lines, grid
 * and labels from the axes' formatters.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected boolean dragEnabled = true;
    protected boolean scaleEnabled = true;
    protected boolean pinchZoom = false;
    /** Zoom of the x axis: the window shows the whole x range divided by this. */
    protected float zoomX = 1f;
    /** The x value at the window's left edge. */
    protected float viewStartX;
    private float lastTouchX;
    private float downX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Zooms in so that at least scaleX times less than the whole x range shows. */
    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored, so the y axis never zooms here.
        this.zoomX = Math.max(1f, Math.max(this.zoomX, scaleX));
        clampView();
        invalidate();
    }

    /** Scrolls the window so that its left edge shows the given x value, as far as it can. */
    public void moveViewToX(float xValue) {
        this.viewStartX = xValue;
        clampView();
        invalidate();
    }

    protected float getHighestVisibleX() {
        return viewStartX + visibleRange();
    }

    /** Half an x unit of room on each side, for bars; 0 for lines. */
    protected float xPadding() {
        return 0f;
    }

    protected float xMin() {
        return mData == null ? 0f : mData.getXMin() - xPadding();
    }

    protected float xMax() {
        return mData == null ? 0f : mData.getXMax() + xPadding();
    }

    protected float visibleRange() {
        float range = xMax() - xMin();
        return (range <= 0f ? 1f : range) / zoomX;
    }

    protected float yMin() {
        return mData == null ? 0f : Math.min(0f, mData.getYMin());
    }

    protected float yMax() {
        float max = mData == null ? 1f : mData.getYMax();
        return max <= yMin() ? yMin() + 1f : max;
    }

    /** Keeps the window inside the data; without data the requested position waits. */
    protected void clampView() {
        if (mData != null) {
            viewStartX = Math.max(xMin(), Math.min(viewStartX, xMax() - visibleRange()));
        }
    }

    /** Pixel x of an x value. */
    protected float pixelX(float x) {
        return contentRect.left + (x - viewStartX) / visibleRange() * contentRect.width();
    }

    /** Pixel y of a y value, at the current animation phase. */
    protected float pixelY(float y) {
        return contentRect.bottom - (y - yMin()) / (yMax() - yMin()) * contentRect.height() * phaseY;
    }

    @Override
    public void notifyDataSetChanged() {
        clampView();
        super.notifyDataSetChanged();
    }

    @Override
    protected void calculateOffsets() {
        super.calculateOffsets();
        paint.setTextSize(xAxis.getTextSize());
        float labelHeight = paint.getTextSize() * 1.5f;
        if (axisLeft.isEnabled() && axisLeft.drawLabels) {
            // A fixed 32dp is kept for each side's labels, where the library measures the widest
            // label.
            contentRect.left += Utils.convertDpToPixel(32f);
        }
        if (axisRight.isEnabled() && axisRight.drawLabels) {
            contentRect.right -= Utils.convertDpToPixel(32f);
        }
        if (xAxis.isEnabled() && xAxis.drawLabels) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                contentRect.top += labelHeight;
            } else {
                contentRect.bottom -= labelHeight;
            }
        }
        contentRect.top += Utils.convertDpToPixel(8f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isEmpty()) {
            drawAxes(canvas);
        }
    }

    /** Axis lines, grid lines and labels of the x axis and both y axes. */
    protected void drawAxes(Canvas canvas) {
        clampView();
        paint.setStrokeWidth(1f);
        float step = Math.max(1f, (float) Math.ceil(visibleRange() / Math.max(1, xAxis.labelCount)));
        float first = (float) Math.ceil(viewStartX);
        float xLabelY = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? contentRect.top - paint.getTextSize() * 0.5f : contentRect.bottom + xAxis.getTextSize() * 1.2f;
        for (float x = first; x <= getHighestVisibleX() + 0.001f; x += step) {
            float px = pixelX(x);
            if (xAxis.isEnabled() && xAxis.drawGridLines) {
                paint.setColor(xAxis.gridColor);
                canvas.drawLine(px, contentRect.top, px, contentRect.bottom, paint);
            }
            if (xAxis.isEnabled() && xAxis.drawLabels) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                paint.setTextSize(xAxis.getTextSize());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.getFormattedLabel(x), px, xLabelY, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.drawAxisLine) {
            paint.setColor(xAxis.axisLineColor);
            float lineY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? contentRect.top : contentRect.bottom;
            canvas.drawLine(contentRect.left, lineY, contentRect.right, lineY, paint);
        }
        drawYAxis(canvas, axisLeft, contentRect.left, Paint.Align.RIGHT, -Utils.convertDpToPixel(4f));
        drawYAxis(canvas, axisRight, contentRect.right, Paint.Align.LEFT, Utils.convertDpToPixel(4f));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, Paint.Align align, float labelShift) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = Math.max(2, axis.labelCount);
        for (int i = 0; i < count; i++) {
            float value = yMin() + (yMax() - yMin()) * i / (count - 1);
            float py = contentRect.bottom - (value - yMin()) / (yMax() - yMin()) * contentRect.height();
            // Grid lines come only from the left axis here; the library draws them for each
            // enabled axis.
            if (axis.drawGridLines && axis == axisLeft) {
                paint.setColor(axis.gridColor);
                canvas.drawLine(contentRect.left, py, contentRect.right, py, paint);
            }
            if (axis.drawLabels) {
                paint.setColor(axis.getTextColor());
                paint.setTextSize(axis.getTextSize());
                paint.setTextAlign(align);
                canvas.drawText(axis.getFormattedLabel(Math.round(value * 10f) / 10f), lineX + labelShift, py, paint);
            }
        }
        if (axis.drawAxisLine) {
            paint.setColor(axis.axisLineColor);
            canvas.drawLine(lineX, contentRect.top, lineX, contentRect.bottom, paint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : mData.getDataSetByIndex(i).getValues()) {
                // Only horizontal distance counts here, so the nearest x wins across all sets
                // whatever the touch height; the library also weighs the y distance.
                float distance = Math.abs(pixelX(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) {
            return false;
        }
        // No pinch or double-tap zoom is handled, so setScaleEnabled and setPinchZoom have no
        // effect, unlike the library.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && contentRect.width() > 0f) {
                    viewStartX -= (event.getX() - lastTouchX) / contentRect.width() * visibleRange();
                    clampView();
                    invalidate();
                }
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap selects; a drag only scrolls.
                if (Math.abs(event.getX() - downX) < Utils.convertDpToPixel(8f)) {
                    return super.onTouchEvent(event);
                }
                return true;
            default:
                return true;
        }
    }
}
