package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (library not served by any registry): a text drawn in
 * the chart's lower right corner.
 */
public class Description extends ComponentBase {
    public String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
