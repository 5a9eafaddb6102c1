/*
 * Custom View whose whole state is isChecked: the setter redraws and notifies, and onDraw rebuilds
 * track and thumb from the current size and padding on each frame.
 */
package com.ab.drinkwaterapp.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Hex literals above Int range are Long in Kotlin; toInt() keeps the ARGB bits for Paint.
 */
private const val ON_COLOR = 0xFF3DA9F5.toInt()
private const val OFF_COLOR = 0xFFBDBDBD.toInt()

/**
 * On/off switch drawn as a rounded track with a round thumb: coloured with the thumb on the right
 * when checked, grey with the thumb on the left when not. A tap flips the state; every change of
 * the state, by a tap or through isChecked, is reported to the OnCheckedChangeListener.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchButton, isChecked: Boolean)
    }

    private var listener: OnCheckedChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()

    var isChecked = false
        set(value) {
            // Unchanged values neither redraw nor notify, so a listener that sets the same state
            // does not call itself again.
            if (field == value) return
            field = value
            invalidate()
            listener?.onCheckedChanged(this, value)
        }

    init {
        // A View handles taps only when clickable; without this, performClick would never run.
        isClickable = true
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun performClick(): Boolean {
        // The state flips before super.performClick, so OnClickListeners already see the new
        // value.
        isChecked = !isChecked
        return super.performClick()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((52 * density).toInt(), widthMeasureSpec),
            resolveSize((32 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        track.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()
        )
        // Half the height rounds the track ends; with a 104 by 64 px track and no padding, r is
        // 32, and a checked thumb centres at x 72 with radius 27.2.
        val r = track.height() / 2
        paint.color = if (isChecked) ON_COLOR else OFF_COLOR
        canvas.drawRoundRect(track, r, r, paint)
        paint.color = Color.WHITE
        val x = if (isChecked) track.right - r else track.left + r
        canvas.drawCircle(x, track.centerY(), r * 0.85f, paint)
    }
}
