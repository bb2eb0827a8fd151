package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (library not served by any registry): a value axis at the
 * left or right side of a chart.
 */
public class YAxis extends AxisBase {
}
