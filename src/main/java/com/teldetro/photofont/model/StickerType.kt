/*
 * Names the two kinds of sticker; StickerModel uses TextSticker unless another kind is given.
 */
package com.teldetro.photofont.model

enum class StickerType{
    TextSticker,
    DrawableSticker
}
