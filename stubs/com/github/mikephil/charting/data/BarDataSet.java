// Stand-in for MPAndroidChart's bar data set (com.github.mikephil.charting.data.BarDataSet): the
// entries and the bar colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = {0xFF8CEAFF};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public void setColors(int color) {
        colors = new int[] {color};
    }

    public void setColors(int[] colors) {
        this.colors = colors.clone();
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    /**
     * The colour of entry i: the colours repeat over the entries.
     */
    public int getColor(int i) {
        return colors[i % colors.length];
    }
}
