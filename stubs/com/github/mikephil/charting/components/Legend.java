package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (library not served by any registry): when enabled, the
 * chart draws each data set's label in its colour under the chart.
 */
public class Legend extends ComponentBase {
}
