/*
 * Builds the showcase as one FrameLayout overlay added to the activity's decor view, so it lies
 * over all content and takes every tap. onLayout puts a transparent click area on the target and
 * moves the bubble above it, onDraw paints the dim with a cut-out and the arrow, and a global
 * layout listener re-runs layout whenever the target moves underneath.
 */
package com.ab.drinkwaterapp.utils.view.bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

private const val DIM_COLOR = 0xB3000000.toInt()

/**
 * A bubble with an image, a title and a description, shown beside a target view in an overlay on
 * the activity's window that dims everything but the target. Taps on the target, the close image,
 * the bubble and the dimmed background go to the listener; dismiss() takes the overlay away.
 */
class BubbleShowCase internal constructor(private val builder: BubbleShowCaseBuilder) {

    /** Edge of the bubble that points at the target: BOTTOM puts the bubble above the target. */
    enum class ArrowPosition { BOTTOM }

    /** What stays undimmed: VIEW_SURFACE is the target view's rectangle. */
    enum class HighlightMode { VIEW_SURFACE }

    private val root = builder.activity.window.decorView as ViewGroup
    private val overlay = Overlay(builder.activity)

    internal fun show() {
        root.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun dismiss() {
        // Removing the overlay detaches it, which also unregisters its global layout listener.
        root.removeView(overlay)
    }

    private inner class Overlay(context: Context) : FrameLayout(context),
        ViewTreeObserver.OnGlobalLayoutListener {
        private val density = resources.displayMetrics.density
        private val margin = (16 * density).toInt()
        /**
         * arrow is the triangle's half-width and height, and also the gap left between bubble and
         * target.
         */
        private val arrow = 10 * density
        private val hole = Rect()
        private val found = Rect()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path = Path()
        /**
         * Transparent view laid over the target, so taps there reach onTargetClick rather than the
         * background listener; the real target underneath gets none.
         */
        private val targetArea = View(context)
        private val bubble = LinearLayout(context)

        init {
            // ViewGroups skip onDraw by default; without this, neither the dim nor the arrow would
            // be painted.
            setWillNotDraw(false)
            // The overlay is clickable, so taps outside the bubble and target never reach the
            // screen underneath.
            setOnClickListener { builder.listener?.onBackgroundDimClick(this@BubbleShowCase) }
            targetArea.setOnClickListener { builder.listener?.onTargetClick(this@BubbleShowCase) }
            addView(targetArea)

            bubble.gravity = Gravity.CENTER_VERTICAL
            bubble.setPadding(margin, margin, margin, margin)
            bubble.background = GradientDrawable().apply {
                setColor(builder.backgroundColor)
                cornerRadius = 8 * density
            }
            bubble.setOnClickListener { builder.listener?.onBubbleClick(this@BubbleShowCase) }
            if (builder.imageResourceId != 0) {
                val image = ImageView(context)
                image.setImageResource(builder.imageResourceId)
                val size = (48 * density).toInt()
                bubble.addView(image, LinearLayout.LayoutParams(size, size).apply { marginEnd = margin })
            }
            val texts = LinearLayout(context)
            texts.orientation = LinearLayout.VERTICAL
            builder.title?.let { texts.addView(text(it, builder.titleTextSize, Typeface.BOLD)) }
            builder.description?.let { texts.addView(text(it, builder.descriptionTextSize, Typeface.NORMAL)) }
            bubble.addView(texts, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            if (!builder.closeActionDisabled) {
                val close = ImageView(context)
                close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                close.setOnClickListener { builder.listener?.onCloseActionImageClick(this@BubbleShowCase) }
                val size = (32 * density).toInt()
                bubble.addView(close, LinearLayout.LayoutParams(size, size))
            }
            addView(bubble, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(margin, 0, margin, 0)
            })
        }

        private fun text(value: String, sizeSp: Int, style: Int) = TextView(context).apply {
            text = value
            setTextColor(builder.textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
            setTypeface(typeface, style)
        }

        /** The target's rectangle in this overlay's coordinates, empty without a target. */
        private fun locateTarget(out: Rect) {
            // With no target the rectangle is empty: the whole screen is dimmed, no arrow is drawn
            // and the bubble goes to the top.
            val target = builder.targetView ?: return out.setEmpty()
            val at = IntArray(2)
            val own = IntArray(2)
            target.getLocationInWindow(at)
            getLocationInWindow(own)
            // Subtracting window positions moves the target into overlay space: a target at (40,
            // 900) with the overlay at (0, 50) gives a top of 850.
            out.set(at[0] - own[0], at[1] - own[1], at[0] - own[0] + target.width, at[1] - own[1] + target.height)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            locateTarget(hole)
            targetArea.layout(hole.left, hole.top, hole.right, hole.bottom)
            // ArrowPosition.BOTTOM: the bubble sits above the target, kept inside the overlay.
            val y = (hole.top - arrow - bubble.measuredHeight).toInt().coerceAtLeast(0)
            bubble.layout(bubble.left, y, bubble.right, y + bubble.measuredHeight)
            invalidate()
        }

        // The target moves when the screen under the overlay is laid out again.
        override fun onGlobalLayout() {
            locateTarget(found)
            // Layout is requested only on a change; once it has run the rectangles match, so the
            // layout it triggers does not loop.
            if (found != hole) requestLayout()
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            viewTreeObserver.addOnGlobalLayoutListener(this)
        }

        override fun onDetachedFromWindow() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            super.onDetachedFromWindow()
        }

        /**
         * onDraw runs before the children are drawn, so the bubble sits above the dim.
         */
        override fun onDraw(canvas: Canvas) {
            path.rewind()
            // EVEN_ODD leaves points inside both rectangles unfilled, which cuts the target's area
            // out of the dim.
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            path.addRect(RectF(hole), Path.Direction.CW)
            paint.color = DIM_COLOR
            canvas.drawPath(path, paint)
            // coerceIn needs bubble.left + 2·arrow to be no more than bubble.right − 2·arrow and
            // throws otherwise, which this width check rules out.
            if (hole.isEmpty || bubble.width < 4 * arrow) return
            // The arrow hangs from the bubble's bottom edge towards the target's centre.
            val x = hole.exactCenterX().coerceIn(bubble.left + 2 * arrow, bubble.right - 2 * arrow)
            val y = bubble.bottom.toFloat()
            path.rewind()
            // The path is shared with the dim, so the fill type goes back to WINDING for the
            // triangle.
            path.fillType = Path.FillType.WINDING
            path.moveTo(x - arrow, y)
            path.lineTo(x + arrow, y)
            path.lineTo(x, y + arrow)
            path.close()
            paint.color = builder.backgroundColor
            canvas.drawPath(path, paint)
        }
    }
}
