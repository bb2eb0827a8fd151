package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's ComponentBase (library not served by any registry): the shared
 * enabled flag, text colour and text size of a chart part.
 */
public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = 0xFF000000;
    public float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Text size in dp, kept in pixels. */
    public void setTextSize(float size) {
        this.textSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(size);
    }

    public float getTextSize() {
        return textSize;
    }
}
