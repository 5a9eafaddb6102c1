// Stand-in for MPAndroidChart's bar renderer (com.github.mikephil.charting.renderer.BarChartRenderer):
// draws one bar per entry, scaled to the chart's axis ranges.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class BarChartRenderer {
    protected final BarChart chart;
    protected final ChartAnimator animator;
    protected final ViewPortHandler viewPortHandler;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * Draws each bar and, when values are on, its value text in the same pass, unlike
     * MPAndroidChart, which draws values in a separate drawValues call.
     */
    public void drawData(Canvas canvas) {
        BarData data = chart.getData();
        if (data == null) {
            return;
        }
        BarDataSet set = data.getDataSet();
        List<BarEntry> entries = set.getEntries();
        float half = data.getBarWidth() / 2f;
        float base = Math.max(viewPortHandler.getYMin(), Math.min(0f, viewPortHandler.getYMax()));
        float density = chart.getResources().getDisplayMetrics().density;
        canvas.save();
        canvas.clipRect(viewPortHandler.getContentRect());
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            float top = viewPortHandler.yPixel(base + (e.getY() - base) * animator.getPhaseY());
            float bottom = viewPortHandler.yPixel(base);
            RectF bar = new RectF(viewPortHandler.xPixel(e.getX() - half), Math.min(top, bottom),
                    viewPortHandler.xPixel(e.getX() + half), Math.max(top, bottom));
            paint.setColor(set.getColor(i));
            drawBar(canvas, bar, paint);
            if (data.isDrawValues()) {
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(data.getValueTextSize() * density);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.format("%.1f", e.getY()), bar.centerX(), bar.top - 4 * density, paint);
            }
        }
        canvas.restore();
    }

    /**
     * Draws one bar in its rectangle.
     */
    protected void drawBar(Canvas canvas, RectF bar, Paint paint) {
        canvas.drawRect(bar, paint);
    }
}
