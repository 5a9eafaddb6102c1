/*
 * Custom View drawn entirely in onDraw from progress, max and unit; each setter invalidates so a
 * change shows on the next frame, and the two Paths are rewound and refilled on every draw.
 */
package com.ab.drinkwaterapp.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

private const val WATER_COLOR = 0xFF3DA9F5.toInt()
private const val BACK_COLOR = 0xFFE3F2FD.toInt()
private const val TEXT_COLOR = 0xFF37474F.toInt()
private const val WAVE_STEPS = 24

/**
 * Round level gauge: water fills the circle up to progress of max, and the progress with its unit
 * is written in the middle. Progress above max shows a full circle, below 0 or with a max of 0 or
 * less an empty one; the text always shows the progress as given.
 */
class YPWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    var max = 100
        set(value) {
            field = value
            invalidate()
        }

    private var unit = ""
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = BACK_COLOR }
    private val waterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = WATER_COLOR }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = WATER_COLOR
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = TEXT_COLOR
        textAlign = Paint.Align.CENTER
    }
    private val circle = Path()
    private val water = Path()

    fun setUnit(unit: String) {
        this.unit = unit
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        // Subtracting the stroke width keeps the centred border inside the view; a view too small
        // for that draws nothing.
        val r = min(w, h) / 2f - borderPaint.strokeWidth
        if (r <= 0) return
        val cx = paddingLeft + w / 2f
        val cy = paddingTop + h / 2f
        val level = if (max > 0) (progress.toFloat() / max).coerceIn(0f, 1f) else 0f

        circle.rewind()
        circle.addCircle(cx, cy, r, Path.Direction.CW)
        canvas.drawPath(circle, backPaint)
        // The surface is a sine wave, flat when empty or full, highest at half.
        val surface = cy + r - 2 * r * level
        // Same example: 100 * 0.1 * 0.25 gives an amplitude of 2.5 px.
        val amplitude = r * 0.1f * min(level, 1f - level)
        water.rewind()
        water.moveTo(cx - r, cy + r)
        // 25 points across the diameter; the sine runs through one and a half periods from left to
        // right.
        for (i in 0..WAVE_STEPS) {
            val x = cx - r + 2 * r * i / WAVE_STEPS
            water.lineTo(x, surface + amplitude * sin(3 * PI * i / WAVE_STEPS).toFloat())
        }
        water.lineTo(cx + r, cy + r)
        water.close()
        canvas.save()
        // The polygon spans the circle's bounding square; clipping to the circle trims its
        // corners, and restore keeps the clip off the border and text.
        canvas.clipPath(circle)
        canvas.drawPath(water, waterPaint)
        canvas.restore()
        canvas.drawPath(circle, borderPaint)

        textPaint.textSize = r * 0.3f
        // ascent is negative, so this centres the span from ascent to descent on cy.
        val baseline = cy - (textPaint.ascent() + textPaint.descent()) / 2
        // trim drops the trailing space when unit is empty.
        canvas.drawText("$progress $unit".trim(), cx, baseline, textPaint)
    }
}
