/*
 * SeekBar that keeps a tick-mark drawable in step with its own state. The constructor loads the
 * drawable through SeekBarTickHelper, state changes and jumps are forwarded to it, and onDraw
 * paints the marks after the normal bar drawing.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.example.jazireh.R;

/**
 * SeekBar that draws and updates a tick-mark drawable through its helper.
 */
public final class TintSeekBar extends SeekBar {
    public final SeekBarTickHelper tintHelper;

    public TintSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        ThemeHelper.verifyTheme(this, getContext());
        this.tintHelper = new SeekBarTickHelper(this);
        this.tintHelper.loadFromAttributes(attrs, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarTickHelper helper = this.tintHelper;
        Drawable tickMark = helper.tickMark;
        // setState returns true only when the drawable's appearance changed, so the view is
        // invalidated only then; a null or stateless tick mark is skipped.
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(helper.view.getDrawableState())) {
            helper.view.invalidateDrawable(tickMark);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable tickMark = this.tintHelper.tickMark;
        if (tickMark != null) {
            tickMark.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.tintHelper.drawTickMarks(canvas);
    }
}
