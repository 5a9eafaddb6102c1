/*
 * Handles taps on the tutorial bubble over the drink button. A tap on the target logs tutorial
 * completion, dismisses the bubble, sets the button's background and records a drink; the close
 * icon does the same without the event and the drink. Taps on the dimmed background or on the
 * bubble itself do nothing.
 */
package com.ab.drinkwaterapp.ui.main

import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.view.bubble.BubbleShowCase
import com.ab.drinkwaterapp.utils.view.bubble.BubbleShowCaseListener

class TutorialBubbleListener(private val fragment: HomeFragment) : BubbleShowCaseListener {
    override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
        fragment.firebaseAnalytics.logEvent(Const.EVENT_NAME_COMPLETED_TUTORIAL, null)
        bubbleShowCase.dismiss()
        fragment.requireView().findViewById<RelativeLayout>(R.id.drink_btn).background = ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.anythink_myoffer_half_screen_video_no_mute)
        fragment.drink()
    }

    override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
        bubbleShowCase.dismiss()
        fragment.requireView().findViewById<RelativeLayout>(R.id.drink_btn).background = ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.anythink_myoffer_half_screen_video_no_mute)
    }

    /**
     * Empty, so these taps leave the bubble showing.
     */
    override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
    }

    override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
    }
}
