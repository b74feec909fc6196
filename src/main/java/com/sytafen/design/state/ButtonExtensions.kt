package com.sytafen.design.state

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

/**
 * Создает [android.widget.Button] из [Button].
 *
 * @return создаваемая кнопка [android.widget.Button].
 */
fun Button.createView(context: Context): android.widget.Button {
    val button = AppCompatButton(context)
    button.text = text
    // Blank colors keep the default text color and background.
    textHexColor?.takeIf { it.isNotBlank() }?.let { color -> button.setTextColor(color.toIntColor()) }
    bgHexColor?.takeIf { it.isNotBlank() }?.let { color ->
        button.applyBackgroundColor(color.toIntColor())
    }
    return button
}

/**
 * Окрашивает кнопку фоновым цветом.
 *
 * @param color цвет в виде численного формата.
 */
fun android.widget.Button.applyBackgroundColor(color: Int) {
    // The tint is set on the wrapped drawable, which then replaces the background.
    val drawable: Drawable = DrawableCompat.wrap(background)
    DrawableCompat.setTint(drawable, color)
    ViewCompat.setBackground(this, drawable)
}
