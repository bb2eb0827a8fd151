package me.itangqi.waveloadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for me.itangqi's WaveLoadingView (library not served by any registry): a shape (circle,
 * square, rectangle or triangle) with a border, filled to the progress value (0-100) by a wave of
 * the wave colour whose crest moves while the animation runs, and a top, centre and bottom title.
 */
public class WaveLoadingView extends View {
    public enum ShapeType { TRIANGLE, CIRCLE, SQUARE, RECTANGLE }

    private ShapeType shapeType = ShapeType.CIRCLE;
    private int progressValue = 50;
    private float borderWidth;
    private int borderColor = Color.parseColor("#44FFFFFF");
    private int amplitudeRatio = 50;
    private int waveColor = Color.parseColor("#80FFFFFF");
    private String topTitle = "", centerTitle = "", bottomTitle = "";
    private float topTitleStrokeWidth, centerTitleStrokeWidth, bottomTitleStrokeWidth;
    private int topTitleColor = Color.WHITE, centerTitleColor = Color.WHITE, bottomTitleColor = Color.WHITE;
    private float topTitleSize, centerTitleSize, bottomTitleSize;
    private long animDuration = 2000;
    private float waveShift;
    private ValueAnimator waveAnimator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        topTitleSize = centerTitleSize = bottomTitleSize = 18 * density;
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    /** Progress 0-100; values outside are clamped. */
    public void setProgressValue(int progress) {
        this.progressValue = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setBorderWidth(float width) {
        this.borderWidth = width;
        invalidate();
    }

    /** Wave height, 1-100 (percent of a tenth of the view's height). */
    public void setAmplitudeRatio(int ratio) {
        this.amplitudeRatio = Math.max(1, Math.min(100, ratio));
        invalidate();
    }

    public void setWaveColor(int color) {
        this.waveColor = color;
        invalidate();
    }

    public void setCenterTitle(String title) {
        this.centerTitle = title == null ? "" : title;
        invalidate();
    }

    public void setBottomTitle(String title) {
        this.bottomTitle = title == null ? "" : title;
        invalidate();
    }

    /**
     * Kept as pixels as given; the library converts the title stroke width from dp.
     */
    public void setTopTitleStrokeWidth(float width) {
        this.topTitleStrokeWidth = width;
    }

    public void setBottomTitleColor(int color) {
        this.bottomTitleColor = color;
    }

    /** Bottom title size in sp. */
    public void setBottomTitleSize(float size) {
        this.bottomTitleSize = size * getResources().getDisplayMetrics().scaledDensity;
    }

    public void setAnimDuration(long duration) {
        this.animDuration = duration;
        if (waveAnimator != null) {
            waveAnimator.setDuration(duration);
        }
    }

    /** Starts (or restarts) moving the wave. */
    public void startAnimation() {
        if (waveAnimator == null) {
            waveAnimator = ValueAnimator.ofFloat(0f, 1f);
            waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
            waveAnimator.setInterpolator(new LinearInterpolator());
            waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    waveShift = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        waveAnimator.setDuration(animDuration);
        waveAnimator.start();
    }

    public void pauseAnimation() {
        if (waveAnimator != null) {
            waveAnimator.pause();
        }
    }

    public void resumeAnimation() {
        if (waveAnimator != null) {
            waveAnimator.resume();
        }
    }

    public void cancelAnimation() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    /** The outline of the shape inside the view. */
    private Path shapePath(float width, float height) {
        Path path = new Path();
        float inset = borderWidth / 2f;
        float size = Math.min(width, height);
        float left = (width - size) / 2f, top = (height - size) / 2f;
        switch (shapeType) {
            case CIRCLE:
                path.addCircle(width / 2f, height / 2f, size / 2f - inset, Path.Direction.CW);
                break;
            case SQUARE:
                path.addRect(left + inset, top + inset, left + size - inset, top + size - inset, Path.Direction.CW);
                break;
            case TRIANGLE:
                path.moveTo(width / 2f, top + inset);
                path.lineTo(left + size - inset, top + size - inset);
                path.lineTo(left + inset, top + size - inset);
                path.close();
                break;
            default:
                path.addRect(new RectF(inset, inset, width - inset, height - inset), Path.Direction.CW);
                break;
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth(), height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        Path shape = shapePath(width, height);
        canvas.save();
        canvas.clipPath(shape);
        float level = height * (1f - progressValue / 100f);
        float amplitude = height / 10f * amplitudeRatio / 100f;
        Path wave = new Path();
        wave.moveTo(0, height);
        for (float x = 0; x <= width; x += 4f) {
            double angle = 2 * Math.PI * (x / width + waveShift);
            wave.lineTo(x, level + amplitude * (float) Math.sin(angle));
        }
        wave.lineTo(width, height);
        wave.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(waveColor);
        canvas.drawPath(wave, paint);
        canvas.restore();
        if (borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            canvas.drawPath(shape, paint);
        }
        drawTitle(canvas, topTitle, topTitleColor, topTitleSize, topTitleStrokeWidth, height * 0.2f);
        drawTitle(canvas, centerTitle, centerTitleColor, centerTitleSize, centerTitleStrokeWidth, height / 2f);
        drawTitle(canvas, bottomTitle, bottomTitleColor, bottomTitleSize, bottomTitleStrokeWidth, height * 0.8f);
    }

    private void drawTitle(Canvas canvas, String title, int color, float size, float stroke, float centreY) {
        if (title.length() == 0) {
            return;
        }
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = centreY - (paint.descent() + paint.ascent()) / 2f;
        if (stroke > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.WHITE);
            canvas.drawText(title, getWidth() / 2f, baseline, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawText(title, getWidth() / 2f, baseline, paint);
    }
}
