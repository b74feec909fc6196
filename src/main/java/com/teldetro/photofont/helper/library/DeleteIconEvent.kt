/*
 * An icon handler that ignores down and move events and removes the sticker view's current sticker
 * when the touch lifts.
 */
package com.teldetro.photofont.helper.library

import android.view.MotionEvent

class DeleteIconEvent : StickerIconEvent {
    override fun onActionDown(stickerView: StickerView, event: MotionEvent) {}

    override fun onActionMove(stickerView: StickerView, event: MotionEvent) {}

    override fun onActionUp(stickerView: StickerView,  event: MotionEvent) {
        stickerView.removeCurrentSticker()
    }
}
