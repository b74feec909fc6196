package com.teldetro.photofont.view.activity

import android.view.ViewTreeObserver
import com.teldetro.photofont.helper.library.StickerView

/**
 * Global layout listener added by [EditActivityAresOnCreate2] once a new background has been
 * decoded; removes itself after the first pass in which the sticker view has a size.
 */
internal class EditActivityAresOnCreate2Lambda1(
    private val stickerView: StickerView,
    private val consumer: EditActivityAresOnCreate2
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (stickerView.measuredWidth > 0 && stickerView.measuredHeight > 0) {
            stickerView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            consumer.activity.binding.stickerView.invalidate()
        }
    }
}
