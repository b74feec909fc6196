package com.sytafen.design.state

import android.graphics.Color

/**
 * Преобразует int-значение цвета в HEX-формат.
 */
internal fun Int.toHexColor() = "#${Integer.toHexString(this)}"

/**
 * Пытается преобразовать строку в целое число с помощью [Color.parseColor].
 *
 */
internal fun String.toIntColor(): Int {
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        // error() rethrows as IllegalStateException, with the rejected string in the message.
        error("${e.message}: $this not into the color-string hex-format(for example #000000)")
    }
}
