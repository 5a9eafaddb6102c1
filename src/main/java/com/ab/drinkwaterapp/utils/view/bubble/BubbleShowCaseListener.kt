/*
 * Nothing dismisses the bubble on a tap by itself; a handler that wants it gone calls dismiss() on
 * the instance it receives.
 */
package com.ab.drinkwaterapp.utils.view.bubble

/**
 * Taps on a shown BubbleShowCase, one callback for each place: the target, the close image, the
 * dimmed background and the bubble itself.
 */
interface BubbleShowCaseListener {
    fun onTargetClick(bubbleShowCase: BubbleShowCase)
    fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase)
    fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase)
    fun onBubbleClick(bubbleShowCase: BubbleShowCase)
}
