package com.teldetro.photofont.view.activity

import android.view.ViewTreeObserver
import com.teldetro.photofont.helper.library.StickerView

/**
 * Global layout listener added by [CroppedBackgroundConsumer] once a new background has been
 * decoded; removes itself after the first pass in which the sticker view has a size.
 */
internal class CroppedBackgroundLayoutListener(
    private val stickerView: StickerView,
    private val consumer: CroppedBackgroundConsumer
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (stickerView.measuredWidth > 0 && stickerView.measuredHeight > 0) {
            stickerView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            consumer.activity.binding.stickerView.invalidate()
        }
    }
}
