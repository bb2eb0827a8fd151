/*
 * Rebuilds a ProgressBar's indeterminate and progress drawables from its attributes, so that
 * bitmap images are drawn as tiles that repeat sideways inside rounded rectangles. applyAttributes
 * reads the two drawables, sends every animation frame and the progress drawable through
 * tileDrawable, and installs the results on the bar. tileDrawable recurses into layer lists and
 * wraps a bitmap in a ClipDrawable when it is a frame or a progress layer, so the bar can reveal
 * it by level. The first bitmap converted is remembered in tileBitmap.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.graphics.WrapperDrawable;
import app.listeners.HandlerHolder;

public class ProgressBarHelper  {
    /**
     * Order matters: index 0 is read as the indeterminate drawable and index 1 as the progress
     * drawable.
     */
    public static final int[] PROGRESS_ATTRS = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    public final ProgressBar progressBar;
    /**
     * Holds the first BitmapDrawable's bitmap that tileDrawable converts and is never replaced
     * after that; each shader still uses its own drawable's bitmap.
     */
    public Bitmap tileBitmap;

    public ProgressBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;

    }

    /**
     * A null drawable at either index leaves the bar's current drawable of that kind in place.
     */
    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        ProgressBar view = this.progressBar;
        HandlerHolder attrs1 = HandlerHolder.obtain(view.getContext(), attrs, PROGRESS_ATTRS, defStyleAttr);
        Drawable indeterminateDrawable = attrs1.getDrawable(0);
        Drawable progressDrawable;
        if (indeterminateDrawable != null) {
            // Indeterminate drawables that are not animations are installed as they are, without
            // tiling.
            if (indeterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable animation = (AnimationDrawable)indeterminateDrawable;
                int count = animation.getNumberOfFrames();
                AnimationDrawable out = new AnimationDrawable();
                // The one-shot flag and each frame's duration are copied, so the rebuilt animation
                // keeps the original timing.
                out.setOneShot(animation.isOneShot());

                for(int i = 0; i < count; ++i) {
                    // Frames are clipped and set to level 10000, the highest, so each frame shows
                    // in full instead of being clipped to nothing at level 0.
                    progressDrawable = this.tileDrawable(animation.getFrame(i), true);
                    progressDrawable.setLevel(10000);
                    out.addFrame(progressDrawable, animation.getDuration(i));
                }

                out.setLevel(10000);
                indeterminateDrawable = out;
            }

            view.setIndeterminateDrawable(indeterminateDrawable);
        }

        progressDrawable = attrs1.getDrawable(1);
        if (progressDrawable != null) {
            // The top level is not clipped; inside a layer list only the progress and
            // secondaryProgress layers are clipped.
            view.setProgressDrawable(this.tileDrawable(progressDrawable, false));
        }

        // Released after both reads, so the attribute holder must not be used after this.
        attrs1.recycle();
    }

    public final Drawable tileDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof WrapperDrawable){
            // wrapped drawables are returned unchanged
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable)drawable;
                int n = layerDrawable.getNumberOfLayers();
                Drawable[] outDrawables = new Drawable[n];

                int i;
                int id;
                for(i = 0; i < n; ++i) {
                    id = layerDrawable.getId(i);
                    // Clipping is chosen per layer, e.g. a background layer gets false and the
                    // progress layer gets true, so only the fill grows with the level.
                    outDrawables[i] = this.tileDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
                }

                LayerDrawable tiledLayers = new LayerDrawable(outDrawables);

                // Ids, gravity, sizes and insets are copied onto the new layers, so the bar can
                // still find its progress layers by id and each layer keeps its place.
                for(i = 0; i < n; ++i) {
                    tiledLayers.setId(i, layerDrawable.getId(i));
                    tiledLayers.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                    tiledLayers.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                    tiledLayers.setLayerHeight(i, layerDrawable.getLayerHeight(i));
                    tiledLayers.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                    tiledLayers.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                    tiledLayers.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                    tiledLayers.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                    tiledLayers.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                    tiledLayers.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
                }

                return tiledLayers;
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
                Bitmap tileBitmap = bitmapDrawable.getBitmap();
                // Only the first bitmap is remembered; later bitmaps do not change the field.
                if (this.tileBitmap == null) {
                    this.tileBitmap = tileBitmap;
                }

                // Eight radii give an x and a y radius of 5 for each of the four corners.
                float[] radii = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
                RoundRectShape roundRectShape = new RoundRectShape(radii,null,null);
                Drawable shapeDrawable = new ShapeDrawable(roundRectShape);
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                // Repeats the bitmap along x and extends its edge pixels along y.
                BitmapShader bitmapShader = new BitmapShader(tileBitmap, tileMode, Shader.TileMode.CLAMP);
                ((ShapeDrawable)shapeDrawable).getPaint().setShader(bitmapShader);
                ((ShapeDrawable)shapeDrawable).getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                // progress layers are clipped horizontally from the left
                return (Drawable)(clip ? new ClipDrawable((Drawable)shapeDrawable, 3, 1) : shapeDrawable);
            }
        }


        // WrapperDrawable and any type not handled above come back unchanged.
        return drawable;

    }
}
