/*
 * A RatingBar whose constructor checks the theme, then builds a ProgressBarHelper over itself and
 * hands it the XML attributes. When that helper holds a tile bitmap, measuring requests one tile
 * width per star and keeps the height from the superclass.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.example.jazireh.R;

public final class BitmapRatingBar extends RatingBar
{
    public final ProgressBarHelper helper;

    public BitmapRatingBar(Context context, AttributeSet attrs)
    {
        super(context, attrs, R.attr.ratingBarStyle);
        ThemeHelper.checkTheme(this, getContext());
        helper = new ProgressBarHelper(this);
        helper.applyAttributes(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap tileBitmap = helper.tileBitmap;
        // With no tile bitmap the superclass size stands. With a 24-pixel tile and 5 stars the bar
        // requests 120 pixels, which resolveSizeAndState may cap at an AT_MOST limit or replace
        // with an EXACTLY size.
        if (tileBitmap != null)
        {
            // widen the bar to fit one tile per star
            setMeasuredDimension(
                View.resolveSizeAndState(tileBitmap.getWidth() * getNumStars(), widthMeasureSpec, 0),
                getMeasuredHeight());
        }
    }
}
