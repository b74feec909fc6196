package com.teldetro.photofont.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

/**
 * Blurs a bitmap into a drawable: `BlurIt.with(context).load(bitmap).intensity(radius).get()`.
 * The blur is three box-blur passes per direction (close to a Gaussian), over all four channels,
 * so a shape's alpha edge softens too. The radius is in pixels; 0 or less returns the image
 * unblurred.
 */
class BlurIt private constructor(private val context: Context) {

    private var bitmap: Bitmap? = null
    private var radius = 0f

    companion object {
        private const val PASSES = 3

        fun with(context: Context): BlurIt = BlurIt(context)
    }

    fun load(bitmap: Bitmap): BlurIt = apply { this.bitmap = bitmap }

    fun intensity(radius: Float): BlurIt = apply { this.radius = radius }

    /**
     * load() must have been called first.
     */
    fun get(): Drawable = BitmapDrawable(context.resources, blur(bitmap!!, radius.roundToInt()))

    private fun blur(source: Bitmap, radius: Int): Bitmap {
        if (radius <= 0) return source
        val width = source.width
        val height = source.height
        var pixels = IntArray(width * height)
        var buffer = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        repeat(PASSES) {
            boxBlur(pixels, buffer, width, height, radius, true)
            boxBlur(buffer, pixels, width, height, radius, false)
        }
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /**
     * One running-sum pass along rows (horizontal) or columns; pixels past the edge repeat the
     * edge pixel.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val step = if (horizontal) 1 else width
        val window = radius * 2 + 1
        for (line in 0 until lines) {
            val start = if (horizontal) line * width else line
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            for (i in -radius..radius) {
                val p = src[start + i.coerceIn(0, length - 1) * step]
                a += p ushr 24
                r += p shr 16 and 0xFF
                g += p shr 8 and 0xFF
                b += p and 0xFF
            }
            for (i in 0 until length) {
                dst[start + i * step] =
                    (a / window shl 24) or (r / window shl 16) or (g / window shl 8) or (b / window)
                val added = src[start + (i + radius + 1).coerceAtMost(length - 1) * step]
                val removed = src[start + (i - radius).coerceAtLeast(0) * step]
                a += (added ushr 24) - (removed ushr 24)
                r += (added shr 16 and 0xFF) - (removed shr 16 and 0xFF)
                g += (added shr 8 and 0xFF) - (removed shr 8 and 0xFF)
                b += (added and 0xFF) - (removed and 0xFF)
            }
        }
    }
}
