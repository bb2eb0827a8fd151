/*
 * A tapped entry is kept but never drawn as a highlight, and tapping it again selects it again,
 * whereas the library draws highlight indicators and clears the selection on a second tap of the
 * same entry.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's Chart (library not served by any registry): a View that keeps its
 * data sets, draws them in onDraw through the subclass, draws description and legend, animates
 * its draw phase and reports taps on entries to the value-selected listener.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    protected OnChartValueSelectedListener selectionListener;
    protected Highlight highlighted;
    protected boolean touchEnabled = true;
    protected float extraLeftOffset, extraRightOffset, extraBottomOffset;
    protected String noDataText = "No chart data available.";
    /** Share of the data drawn, 0 to 1, driven by the animate calls. */
    protected float phaseX = 1f, phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF contentRect = new RectF();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.mData = data;
        this.highlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setExtraLeftOffset(float offset) {
        this.extraLeftOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        this.extraRightOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** Marks the given entry as selected (null clears) and optionally tells the listener. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = null;
        if (highlight != null && mData != null && highlight.dataSetIndex < mData.getDataSetCount()) {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.dataSetIndex);
            for (Entry e : set.getValues()) {
                if (e.getX() == highlight.x && e.getY() == highlight.y) {
                    entry = e;
                    break;
                }
            }
        }
        highlighted = entry == null ? null : highlight;
        if (callListener && selectionListener != null) {
            if (entry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlighted);
            }
        }
        invalidate();
    }

    /** Draws the data growing from nothing to whole over the given times. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        // One animator of the longer duration drives both phases together, where the library
        // animates x and y separately over their own durations.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** The entry drawn nearest to the touched point, as a highlight, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Draws the data sets inside contentRect. */
    protected abstract void drawContent(Canvas canvas);

    /** Sets contentRect: the view less its padding, offsets and axis label room. */
    protected void calculateOffsets() {
        contentRect.set(getPaddingLeft() + extraLeftOffset, getPaddingTop(),
                getWidth() - getPaddingRight() - extraRightOffset, getHeight() - getPaddingBottom() - extraBottomOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(Utils.convertDpToPixel(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        calculateOffsets();
        drawContent(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (description.isEnabled() && description.getText() != null && description.getText().length() > 0) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - extraRightOffset,
                    getHeight() - getPaddingBottom() - extraBottomOffset, paint);
        }
        if (legend.isEnabled()) {
            paint.setTextSize(legend.getTextSize());
            paint.setTextAlign(Paint.Align.LEFT);
            float left = getPaddingLeft();
            float baseline = getHeight() - getPaddingBottom();
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                DataSet<? extends Entry> set = mData.getDataSetByIndex(i);
                String label = set.getLabel() == null ? "" : set.getLabel();
                paint.setColor(set.getColor());
                canvas.drawRect(left, baseline - legend.getTextSize(), left + legend.getTextSize(), baseline, paint);
                left += legend.getTextSize() * 1.5f;
                paint.setColor(legend.getTextColor());
                canvas.drawText(label, left, baseline, paint);
                left += paint.measureText(label) + legend.getTextSize();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
