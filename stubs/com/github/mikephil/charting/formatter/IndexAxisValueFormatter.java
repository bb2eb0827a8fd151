package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for MPAndroidChart's IndexAxisValueFormatter (library not served by any registry): the
 * label of x value i is the i-th given text, "" outside the list.
 */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final ArrayList<String> values = new ArrayList<>();

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values.addAll(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.size() || index != (int) value) {
            return "";
        }
        return values.get(index);
    }
}
