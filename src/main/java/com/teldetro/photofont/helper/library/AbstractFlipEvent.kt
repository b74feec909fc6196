/*
 * An icon handler that ignores down and move events and, when the touch is released, flips the
 * current sticker in the direction each subclass supplies.
 */
package com.teldetro.photofont.helper.library

import android.view.MotionEvent

abstract class AbstractFlipEvent : StickerIconEvent {
    override fun onActionDown(stickerView: StickerView, event: MotionEvent) {}

    override fun onActionMove(stickerView: StickerView,  event: MotionEvent) {}

    override fun onActionUp(stickerView: StickerView,  event: MotionEvent) {
        stickerView.flipCurrentSticker(flipDirection)
    }

    // 1 = horizontal, 2 = vertical, 3 = both
    protected abstract val flipDirection: Int
}
