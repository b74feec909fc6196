// Stand-in for Zomato's photofilters contrast step (com.zomato.photofilters), which no registry here
// serves: plain pixel maths.
package com.zomato.photofilters.imageprocessors.subfilters

import android.graphics.Bitmap
import com.zomato.photofilters.imageprocessors.SubFilter
import com.zomato.photofilters.imageprocessors.mapPixels

/**
 * Scales each colour channel's distance from mid-grey by [contrast]: 1 changes nothing, below 1
 * flattens, above 1 strengthens.
 */
class ContrastSubFilter(private val contrast: Float) : SubFilter {
    override fun process(inputImage: Bitmap): Bitmap = mapPixels(inputImage) { rgb ->
        for (c in 0..2) rgb[c] = Math.round((rgb[c] - 128) * contrast + 128)
    }
}
