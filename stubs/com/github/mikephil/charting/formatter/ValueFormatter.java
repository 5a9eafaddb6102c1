// Stand-in for MPAndroidChart's value formatter (com.github.mikephil.charting.formatter.ValueFormatter).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    /**
     * The label drawn at this axis value: whole values without decimals, others with one.
     */
    public String getAxisLabel(float value, AxisBase axis) {
        // The library's default gives String.valueOf(value) instead, as 3.0 rather than 3.
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
