// Stand-in for MPAndroidChart's view port (com.github.mikephil.charting.utils.ViewPortHandler): the
// content area of the chart and the axis ranges it shows, mapping values to pixels.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();
    private float xMin;
    private float xMax = 1f;
    private float yMin;
    private float yMax = 1f;

    public RectF getContentRect() {
        return content;
    }

    public void setContent(float left, float top, float right, float bottom) {
        content.set(left, top, right, bottom);
    }

    public void setRanges(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax > xMin ? xMax : xMin + 1f;
        this.yMin = yMin;
        this.yMax = yMax > yMin ? yMax : yMin + 1f;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    /**
     * Value-to-pixel mapping lives here in this stub; in the library a Transformer does it with
     * matrices.
     */
    public float xPixel(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    public float yPixel(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }
}
