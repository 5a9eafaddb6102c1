// Stand-in for MPAndroidChart's bar data (com.github.mikephil.charting.data.BarData): one data set
// with the bar width and the value text settings.
package com.github.mikephil.charting.data;

/**
 * Holds one data set, unlike MPAndroidChart's BarData, which keeps a list of data sets and passes
 * the value text settings on to each of them.
 */
public class BarData {
    private final BarDataSet dataSet;
    private float barWidth = 0.85f;
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 17f;
    private boolean drawValues = true;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (BarEntry e : dataSet.getEntries()) {
            min = Math.min(min, e.getY());
        }
        return dataSet.getEntries().isEmpty() ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (BarEntry e : dataSet.getEntries()) {
            max = Math.max(max, e.getY());
        }
        return dataSet.getEntries().isEmpty() ? 0f : max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (BarEntry e : dataSet.getEntries()) {
            min = Math.min(min, e.getX());
        }
        return dataSet.getEntries().isEmpty() ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (BarEntry e : dataSet.getEntries()) {
            max = Math.max(max, e.getX());
        }
        return dataSet.getEntries().isEmpty() ? 0f : max;
    }
}
