/*
 * Fluent builder: each setter stores one option and returns the same builder, and show() builds a
 * new BubbleShowCase from the current values and adds its overlay at once. Every call to show adds
 * another overlay, so keep the returned instance in order to dismiss it.
 */
package com.ab.drinkwaterapp.utils.view.bubble

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Collects what the bubble shows and where; show() puts it over the activity. Text sizes are in sp.
 */
class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var title: String? = null
    internal var description: String? = null
    internal var targetView: View? = null
    /**
     * Defaults are a white bubble, black text, a 16 sp title, a 14 sp description and a visible
     * close image.
     */
    internal var backgroundColor = Color.WHITE
    /**
     * 0 means no image; BubbleShowCase adds an ImageView only for other ids.
     */
    internal var imageResourceId = 0
    internal var titleTextSize = 16
    internal var textColor = Color.BLACK
    internal var descriptionTextSize = 14
    internal var arrowPosition = BubbleShowCase.ArrowPosition.BOTTOM
    internal var highlightMode = BubbleShowCase.HighlightMode.VIEW_SURFACE
    internal var closeActionDisabled = false
    /**
     * Null leaves taps without effect, though the overlay still takes them.
     */
    internal var listener: BubbleShowCaseListener? = null

    fun title(title: String) = apply { this.title = title }
    fun description(description: String) = apply { this.description = description }
    fun targetView(targetView: View) = apply { this.targetView = targetView }
    fun backgroundColor(color: Int) = apply { backgroundColor = color }
    fun imageResourceId(resId: Int) = apply { imageResourceId = resId }
    fun titleTextSize(sp: Int) = apply { titleTextSize = sp }
    fun textColor(color: Int) = apply { textColor = color }
    fun descriptionTextSize(sp: Int) = apply { descriptionTextSize = sp }
    fun arrowPosition(position: BubbleShowCase.ArrowPosition) = apply { arrowPosition = position }
    fun highlightMode(mode: BubbleShowCase.HighlightMode) = apply { highlightMode = mode }
    fun disableCloseAction(disabled: Boolean) = apply { closeActionDisabled = disabled }
    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }

    fun show(): BubbleShowCase = BubbleShowCase(this).also { it.show() }
}
