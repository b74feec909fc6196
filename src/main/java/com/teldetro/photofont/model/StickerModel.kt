/*
 * Describes one sticker's id, color, transparency, blur and shadow settings as mutable values,
 * defaulting to white, zero for every number, and a text sticker.
 */
package com.teldetro.photofont.model

import android.graphics.Color

data class StickerModel(
    var id: Int =0,
    var color: Int = Color.WHITE,
    var transparency: Int = 0,
    var shadowTransparency: Int = 0,
    var shadowDx: Int = 0,
    var shadowDy: Int = 0,
    var blur: Int = 0,
    var shadowBlur: Int = 0,
    var stickerType: StickerType = StickerType.TextSticker
)
