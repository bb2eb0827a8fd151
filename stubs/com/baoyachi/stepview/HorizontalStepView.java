/*
 * Labels each step under its icon with its position number (1, 2, …), where the library's StepView
 * shows the text of each step bean passed to setStepViewTexts.
 */
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.model.IndexHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for baoyachi StepView's HorizontalStepView (library not served by any registry): a row
 * of steps joined by lines. Each step is an app.model.IndexHolder, the app's step bean, whose
 * value is its state: 1 done (complete icon), 0 current (attention icon), -1 not yet (default
 * icon); lines up to the current step take the completed colour.
 */
public class HorizontalStepView extends View {
    private final List<IndexHolder> steps = new ArrayList<>();
    private int textSize = 14;
    private int completedLineColor = Color.WHITE;
    private int unCompletedLineColor = Color.GRAY;
    private int complectedTextColor = Color.WHITE;
    private int unComplectedTextColor = Color.GRAY;
    private Drawable completeIcon, defaultIcon, attentionIcon;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalStepView(Context context) {
        super(context);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalStepView setStepViewTexts(List<IndexHolder> steps) {
        this.steps.clear();
        this.steps.addAll(steps);
        invalidate();
        return this;
    }

    public HorizontalStepView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        this.completedLineColor = color;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        this.unCompletedLineColor = color;
        return this;
    }

    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        this.complectedTextColor = color;
        return this;
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        this.unComplectedTextColor = color;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        this.completeIcon = icon;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        this.defaultIcon = icon;
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        this.attentionIcon = icon;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = steps.size();
        if (count == 0 || getWidth() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = Math.min(getHeight() / 2f, 12 * density);
        float slot = (float) getWidth() / count;
        float centreY = radius;
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < count - 1; i++) {
            paint.setColor(steps.get(i + 1).value >= 0 ? completedLineColor : unCompletedLineColor);
            canvas.drawLine(slot * (i + 0.5f) + radius, centreY, slot * (i + 1.5f) - radius, centreY, paint);
        }
        for (int i = 0; i < count; i++) {
            int state = steps.get(i).value;
            Drawable icon = state == 1 ? completeIcon : state == 0 ? attentionIcon : defaultIcon;
            float centreX = slot * (i + 0.5f);
            if (icon != null) {
                icon.setBounds((int) (centreX - radius), (int) (centreY - radius), (int) (centreX + radius), (int) (centreY + radius));
                icon.draw(canvas);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(state >= 0 ? complectedTextColor : unComplectedTextColor);
                canvas.drawCircle(centreX, centreY, radius, paint);
            }
            paint.setColor(state >= 0 ? complectedTextColor : unComplectedTextColor);
            paint.setTextSize(textSize * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(i + 1), centreX, centreY + radius + textSize * density * 1.2f, paint);
        }
    }
}
