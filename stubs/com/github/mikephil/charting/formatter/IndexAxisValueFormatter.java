// Stand-in for MPAndroidChart's index formatter
// (com.github.mikephil.charting.formatter.IndexAxisValueFormatter): label i for axis value i.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values.clone();
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Any value is rounded here; the library gives empty text unless the value is whole.
        int i = Math.round(value);
        return i >= 0 && i < values.length ? values[i] : "";
    }
}
