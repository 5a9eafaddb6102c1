// Stand-in for MPAndroidChart's bar chart view (com.github.mikephil.charting.charts.BarChart): keeps
// its data and axes, draws the axes with their formatters' labels and the bars through its renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws only the left axis, an x axis along the bottom and the bars. The right axis, legend and
 * description are kept but never drawn, while the library draws all three by default. Touches here
 * never highlight or drag bars.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ChartAnimator animator = new ChartAnimator(this);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarChartRenderer renderer = new BarChartRenderer(this, animator, viewPortHandler);
    private BarData data;
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public BarChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void animateY(int durationMillis) {
        animator.animateY(durationMillis);
    }

    /**
     * The stand-in has no zoom: this keeps the setting only.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /**
     * With false the chart takes no touches.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, where the library shows its no-data text instead.
        if (data == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float pad = 8 * density;
        float xMin = Float.isNaN(xAxis.getAxisMinimum()) ? data.getXMin() - 0.5f : xAxis.getAxisMinimum();
        float xMax = Float.isNaN(xAxis.getAxisMaximum()) ? data.getXMax() + 0.5f : xAxis.getAxisMaximum();
        float yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? Math.min(0f, data.getYMin()) : axisLeft.getAxisMinimum();
        // The top comes straight from the data here, without the space above the highest bar that
        // the library's y axis adds by default.
        float yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? data.getYMax() : axisLeft.getAxisMaximum();
        viewPortHandler.setRanges(xMin, xMax, yMin, yMax);
        float[] yValues = labelValues(axisLeft, viewPortHandler.getYMin(), viewPortHandler.getYMax(), false);

        float left = pad;
        float top = pad;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabels()) {
            text(axisLeft, density);
            top += paint.getTextSize() / 2f;
            for (float v : yValues) {
                left = Math.max(left, paint.measureText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft)) + 2 * pad);
            }
        }
        text(xAxis, density);
        float bottom = xAxis.isEnabled() && xAxis.isDrawLabels() ? paint.getTextSize() + 2 * pad : pad;
        viewPortHandler.setContent(left, top, getWidth() - pad, getHeight() - bottom);
        RectF content = viewPortHandler.getContentRect();

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        float[] xValues = labelValues(xAxis, viewPortHandler.getXMin(), viewPortHandler.getXMax(), true);
        if (axisLeft.isEnabled()) {
            drawYAxis(canvas, yValues, content, density);
        }
        if (xAxis.isEnabled()) {
            drawXAxis(canvas, xValues, content, density);
        }
        renderer.drawData(canvas);
    }

    private void drawYAxis(Canvas canvas, float[] values, RectF content, float density) {
        if (axisLeft.isDrawGridLines()) {
            line(axisLeft.getGridColor(), axisLeft.getGridLineWidth() * density);
            for (float v : values) {
                float y = viewPortHandler.yPixel(v);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        if (axisLeft.isDrawAxisLine()) {
            line(axisLeft.getAxisLineColor(), density);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisLeft.isDrawLabels()) {
            text(axisLeft, density);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float v : values) {
                float y = viewPortHandler.yPixel(v) + paint.getTextSize() / 3f;
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft), content.left - 4 * density, y, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, float[] values, RectF content, float density) {
        float step = values.length > 1 ? values[1] - values[0] : 1f;
        float shift = xAxis.isCenterAxisLabels() ? step / 2f : 0f;
        if (xAxis.isDrawGridLines()) {
            line(xAxis.getGridColor(), xAxis.getGridLineWidth() * density);
            for (float v : values) {
                float x = viewPortHandler.xPixel(v);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (xAxis.isDrawAxisLine()) {
            line(xAxis.getAxisLineColor(), density);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        if (xAxis.isDrawLabels()) {
            text(xAxis, density);
            paint.setTextAlign(Paint.Align.CENTER);
            for (float v : values) {
                String label = xAxis.getValueFormatter().getAxisLabel(v, xAxis);
                float x = viewPortHandler.xPixel(v + shift);
                if (xAxis.isAvoidFirstLastClipping()) {
                    float half = paint.measureText(label) / 2f;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                canvas.drawText(label, x, content.bottom + 4 * density + paint.getTextSize(), paint);
            }
        }
    }

    /**
     * The label values of an axis over min..max: evenly spaced when forced, else at a round step of
     * at least the granularity (whole steps on the x axis).
     */
    private static float[] labelValues(AxisBase axis, float min, float max, boolean whole) {
        int count = axis.getLabelCount();
        if (axis.isForceLabels()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = min + i * (max - min) / (count - 1);
            }
            return values;
        }
        double raw = (max - min) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step = (normalized > 5 ? 10 : normalized > 2 ? 5 : normalized > 1 ? 2 : 1) * magnitude;
        step = Math.max(step, axis.getGranularity());
        if (whole) {
            step = Math.max(1, Math.ceil(step));
        }
        double first = Math.ceil(min / step) * step;
        int n = (int) Math.floor((max - first) / step + 1e-6) + 1;
        float[] values = new float[Math.max(0, n)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * step);
        }
        return values;
    }

    private void line(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    private void text(AxisBase axis, float density) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTypeface(axis.getTypeface());
    }
}
