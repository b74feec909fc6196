// Stand-in for Zomato's photofilters Filter (com.zomato.photofilters.imageprocessors), which no
// registry here serves: a chain of sub-filters whose pixel maths is plain code, no native library.
package com.zomato.photofilters.imageprocessors

import android.graphics.Bitmap

/**
 * One step of a [Filter]: changes the pixels of a bitmap.
 */
interface SubFilter {
    fun process(inputImage: Bitmap): Bitmap
}

class Filter {

    private val subFilters = ArrayList<SubFilter>()

    fun addSubFilter(subFilter: SubFilter) {
        subFilters.add(subFilter)
    }

    /**
     * Runs the sub-filters in the order they were added. A mutable input is changed in place; null
     * gives null.
     */
    fun processFilter(inputImage: Bitmap?): Bitmap? {
        var image = inputImage ?: return null
        for (subFilter in subFilters) {
            image = subFilter.process(image)
        }
        return image
    }
}

/**
 * Applies [transform] to every pixel's red, green and blue (alpha is kept), in place when [image] is
 * mutable, else on a mutable copy. The transform gets and returns (r, g, b) in 0..255.
 */
internal fun mapPixels(image: Bitmap, transform: (IntArray) -> Unit): Bitmap {
    val output = if (image.isMutable) image else image.copy(Bitmap.Config.ARGB_8888, true)
    val width = output.width
    val height = output.height
    val pixels = IntArray(width * height)
    output.getPixels(pixels, 0, width, 0, 0, width, height)
    val rgb = IntArray(3)
    for (i in pixels.indices) {
        val pixel = pixels[i]
        rgb[0] = (pixel shr 16) and 0xFF
        rgb[1] = (pixel shr 8) and 0xFF
        rgb[2] = pixel and 0xFF
        transform(rgb)
        pixels[i] = (pixel and 0xFF000000.toInt()) or
            (rgb[0].coerceIn(0, 255) shl 16) or (rgb[1].coerceIn(0, 255) shl 8) or rgb[2].coerceIn(0, 255)
    }
    output.setPixels(pixels, 0, width, 0, 0, width, height)
    return output
}
