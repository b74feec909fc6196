package com.teldetro.photofont.helper.library

import android.view.MotionEvent

/**
 * What an icon on the current sticker does with the touch that started on it.
 */
interface StickerIconEvent {
    fun onActionDown(stickerView: StickerView, event: MotionEvent)

    fun onActionMove(stickerView: StickerView, event: MotionEvent)

    fun onActionUp(stickerView: StickerView, event: MotionEvent)
}
