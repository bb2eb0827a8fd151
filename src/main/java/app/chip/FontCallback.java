/*
 * Routes font loading results to one of two targets chosen by kind: 0 means target is a Chip, and
 * 1 or any other value means target is a TextHelper. m receives a failure reason, and n receives
 * the typeface with a success flag. On the TextHelper path, a failure through either method marks
 * the text dirty and notifies the delegate if it is still referenced. The Chip path ignores m and,
 * in n, reapplies its text and requests layout and a redraw.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import support.TextDelegate;
import support.TextHelper;

public final class FontCallback extends com.bumptech.glide.c_2 {

    /**
     * Decides which branch each callback takes and what type target is cast to.
     */
    public final int kind;
    public final Object target;

    //===========================================================================================================
    public FontCallback(int kind, Object target) {

        this.kind = kind;
        this.target = target;
    }

    //===========================================================================================================
    @Override
    public void m(int reason) {

        switch (kind) {
            case 0:
                // A chip ignores a failed font load and keeps its current text.
                break;
            case 1:
            default:
                TextHelper callback = (TextHelper) target;
                callback.textDirty = true;
                // The delegate reference may have been cleared, so it is checked for null before
                // onTextChanged is called.
                TextDelegate onFontRetrievedCallback = (TextDelegate) callback.delegateRef.get();
                if (onFontRetrievedCallback != null) {
                    onFontRetrievedCallback.onTextChanged();
                }
                break;
        }
    }

    //===========================================================================================================
    @Override
    public void n(Typeface typeface, boolean success) {

        switch (kind) {
            case 0:
                Chip chip = (Chip) target;
                ChipState state = chip.h;
                // Setting the text again makes it measure with the new typeface; when
                // state.drawText is false the chip's current text is reused. state is dereferenced
                // without a null check.
                chip.setText(state.drawText ? state.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            case 1:
            default:
                // A successful load does nothing on this path; only a failure marks the text
                // dirty.
                if (!success) {
                    TextHelper callback = (TextHelper) target;
                    callback.textDirty = true;
                    TextDelegate onFontRetrievedCallback = (TextDelegate) callback.delegateRef.get();
                    if (onFontRetrievedCallback != null) {
                        onFontRetrievedCallback.onTextChanged();
                    }
                }
                break;
        }

    }
}
