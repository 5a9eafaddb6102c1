/*
 * Swaps the chart library's plain bar drawing for rounded rectangles while keeping the bar bounds
 * and paint the base renderer computes.
 */
package com.ab.drinkwaterapp.utils.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Bar renderer for the history charts: draws each bar with rounded corners of radius mRadius
 * (pixels; 0 gives square corners).
 */
class RoundedBarChartRenderer(
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    private var mRadius = 0f

    /**
     * Read on each draw; a new radius shows at the next redraw.
     */
    fun setmRadius(radius: Float) {
        mRadius = radius
    }

    override fun drawBar(canvas: Canvas, bar: RectF, paint: Paint) {
        // One value serves as both x and y radius, so every corner is a circular arc.
        canvas.drawRoundRect(bar, mRadius, mRadius, paint)
    }
}
