/*
 * Draws a horizontal BMI scale as a custom View. The scale has five coloured rounded segments of
 * equal width, four threshold labels above the segment boundaries and a black triangle below
 * marking the current value. Sizes are converted from dp and sp once in init. onMeasure requests
 * height for the labels, bar and arrow, and onDraw derives segment width from the current view
 * width on every pass. setBmiValue stores a new value and requests a redraw.
 */
package com.example.jazireh.Class;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BmiBarView extends View {

    /**
     * Six boundaries for the five segments: segment i spans BMI_POINTS[i] to BMI_POINTS[i + 1].
     * This array must stay one longer than COLORS for calculateXForBmi's loop.
     */
    private static final float[] BMI_POINTS = {15f, 18.5f, 25f, 30f, 35f, 40f};
    private static final int[] COLORS = {
            0xCC29B6F6,
            0xCC66BB6A,
            0xCCFFEB3B,
            0xCCFF7043,
            0xCCF44336,
    };
    /**
     * Label i sits at the right end of segment i, so only the inner boundaries are labelled.
     */
    private static final String[] LABELS = {"18.5", "25", "30", "35"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path arrowPath = new Path();

    /**
     * Height of the label band. The bar's top edge starts at this y.
     */
    private float textYSpace;
    private float barHeight;
    private float cornerRadius;
    private float gap;
    private float arrowHalfWidth;
    private float arrowHeight;
    private float arrowOffset;

    /**
     * Shown until setBmiValue is first called.
     */
    private float bmiValue = 24.8f;

    public BmiBarView(Context context) {
        super(context);
        init(context);
    }

    public BmiBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BmiBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        textYSpace = dp(20);
        barHeight = dp(14);
        cornerRadius = dp(5);
        gap = dp(2);
        arrowHalfWidth = dp(6);
        arrowHeight = dp(9);
        arrowOffset = dp(4);

        textPaint.setColor(0xFF9E9E9E);
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 11f, context.getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the sum of the label band, the bar, the arrow offset, the arrow and 2dp of
        // slack. At density 1 that is 20 + 14 + 4 + 9 + 2 = 49 px. resolveSize then fits it to the
        // parent's spec.
        int extra = (int) Math.ceil(textYSpace + barHeight + arrowOffset + arrowHeight + dp(2));
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(extra, heightMeasureSpec)
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        // Width is split evenly, for example 500 px gives 100 px per segment.
        float segW = w / COLORS.length;

        for (int i = 0; i < LABELS.length; i++) {
            // Text is centred on this x, which is the middle of the gap after segment i. The
            // baseline sits 4dp above the bar.
            float tx = segW * (i + 1) - gap / 2f;
            canvas.drawText(LABELS[i], tx, textYSpace - dp(4), textPaint);
        }

        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            float l = segW * i;
            // Subtracting gap leaves a visible space between neighbouring segments.
            float r = segW * (i + 1) - gap;
            rect.set(l, textYSpace, r, textYSpace + barHeight);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }

        float arrowX = calculateXForBmi(bmiValue, segW);
        // Clamping keeps the whole triangle inside the view when the value sits at either end.
        arrowX = Math.max(arrowHalfWidth, Math.min(w - arrowHalfWidth, arrowX));
        float arrowY = textYSpace + barHeight + arrowOffset;

        paint.setColor(Color.BLACK);
        arrowPath.reset();
        arrowPath.moveTo(arrowX, arrowY);
        arrowPath.lineTo(arrowX - arrowHalfWidth, arrowY + arrowHeight);
        arrowPath.lineTo(arrowX + arrowHalfWidth, arrowY + arrowHeight);
        arrowPath.close();
        canvas.drawPath(arrowPath, paint);
    }

    /**
     * NaN is treated as 15, and values are clamped to 15 to 40. The first segment whose end is at
     * least the value is chosen, and the value is interpolated over that segment's drawn width.
     * Example with segW 100 and gap 2 px: 24.8 falls in 18.5 to 25, t = 6.3 / 6.5 ≈ 0.969, so x ≈
     * 100 + 0.969 × 98 ≈ 195.
     */
    private float calculateXForBmi(float bmi, float segW) {
        float v = bmi;
        if (Float.isNaN(v)) v = BMI_POINTS[0];
        v = Math.max(BMI_POINTS[0], Math.min(BMI_POINTS[BMI_POINTS.length - 1], v));

        for (int i = 0; i < COLORS.length; i++) {
            float start = BMI_POINTS[i];
            float end = BMI_POINTS[i + 1];
            if (v <= end) {
                float t = (v - start) / (end - start);
                return segW * i + t * (segW - gap);
            }
        }
        return segW * COLORS.length - gap;
    }

    /**
     * invalidate schedules onDraw with the new value. NaN is accepted and drawn at the left end.
     */
    public void setBmiValue(float bmi) {
        this.bmiValue = bmi;
        invalidate();
    }
}
