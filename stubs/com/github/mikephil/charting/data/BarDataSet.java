package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet (library not served by any registry): the bars of one
 * series.
 */
public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** The form the app calls: a data set with an empty label. */
    public BarDataSet(List<BarEntry> values) {
        super(values, "");
    }
}
