// Stand-in for Zomato's photofilters saturation step (com.zomato.photofilters), which no registry
// here serves: plain pixel maths.
package com.zomato.photofilters.imageprocessors.subfilters

import android.graphics.Bitmap
import com.zomato.photofilters.imageprocessors.SubFilter
import com.zomato.photofilters.imageprocessors.mapPixels

/**
 * Scales each colour channel's distance from the pixel's grey (its luminance) by [level]: 1 changes
 * nothing, 0 gives greyscale, above 1 makes colours stronger.
 */
class SaturationSubFilter(private val level: Float) : SubFilter {
    override fun process(inputImage: Bitmap): Bitmap = mapPixels(inputImage) { rgb ->
        val grey = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2]
        for (c in 0..2) rgb[c] = Math.round(grey + (rgb[c] - grey) * level)
    }
}
