package com.teldetro.admanager.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The slot a native ad is shown in. No native ad is loaded into it, so it stays an empty frame.
 */
class AresNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
