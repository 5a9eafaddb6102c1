package com.ab.drinkwaterapp.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * The VideoView of the splash and main layouts.
 */
class IntroVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr)
