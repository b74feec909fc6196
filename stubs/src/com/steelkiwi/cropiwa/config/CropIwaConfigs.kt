// Stand-in for CropIwa's configs (com.steelkiwi.cropiwa.config), which no registry here serves: the
// crop area's ratio, colour and shape, the image's placement, and where the crop is saved.
package com.steelkiwi.cropiwa.config

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.steelkiwi.cropiwa.AspectRatio
import com.steelkiwi.cropiwa.shape.CropIwaRectShape
import com.steelkiwi.cropiwa.shape.CropIwaShape

/**
 * The crop area drawn over the image. Setters take effect on [apply].
 */
class CropIwaOverlayConfig(private val onApply: () -> Unit) {
    var aspectRatio = AspectRatio(1, 1)
        private set
    var overlayColor = Color.argb(150, 0, 0, 0)
        private set
    val cropShape: CropIwaShape
        get() = shape
    private var shape: CropIwaShape = CropIwaRectShape(this)

    fun setAspectRatio(ratio: AspectRatio): CropIwaOverlayConfig = apply { aspectRatio = ratio }

    fun setOverlayColor(color: Int): CropIwaOverlayConfig = apply { overlayColor = color }

    fun setCropShape(shape: CropIwaShape): CropIwaOverlayConfig = apply { this.shape = shape }

    fun apply() = onApply()
}

enum class InitialPosition {
    CENTER_INSIDE
}

/**
 * How the image sits in the view. The view has no gestures: the image always sits centre-inside,
 * so the scale bounds are kept but have nothing to bound.
 */
class CropIwaImageViewConfig(private val onApply: () -> Unit) {
    var scale = 1f
        private set
    var minScale = 1f
        private set
    var maxScale = 1f
        private set
    var initialPosition = InitialPosition.CENTER_INSIDE
        private set

    fun setScale(scale: Float): CropIwaImageViewConfig = apply { this.scale = scale }

    fun setMinScale(minScale: Float): CropIwaImageViewConfig = apply { this.minScale = minScale }

    fun setMaxScale(maxScale: Float): CropIwaImageViewConfig = apply { this.maxScale = maxScale }

    fun setImageInitialPosition(position: InitialPosition): CropIwaImageViewConfig =
        apply { initialPosition = position }

    fun apply() = onApply()
}

/**
 * Where and how the cropped image is written.
 */
class CropIwaSaveConfig private constructor(
    val destination: Uri?,
    val compressFormat: Bitmap.CompressFormat,
    val quality: Int
) {
    class Builder(private val destination: Uri?) {
        private var compressFormat = Bitmap.CompressFormat.PNG
        private var quality = 90

        fun setCompressFormat(format: Bitmap.CompressFormat): Builder = apply { compressFormat = format }

        fun setQuality(quality: Int): Builder = apply { this.quality = quality }

        fun build() = CropIwaSaveConfig(destination, compressFormat, quality)
    }
}
