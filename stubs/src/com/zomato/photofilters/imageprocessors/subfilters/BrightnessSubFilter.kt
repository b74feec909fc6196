// Stand-in for Zomato's photofilters brightness step (com.zomato.photofilters), which no registry
// here serves: plain pixel maths.
package com.zomato.photofilters.imageprocessors.subfilters

import android.graphics.Bitmap
import com.zomato.photofilters.imageprocessors.SubFilter
import com.zomato.photofilters.imageprocessors.mapPixels

/**
 * Adds [brightness] (negative darkens) to each colour channel; 0 changes nothing.
 */
class BrightnessSubFilter(private val brightness: Int) : SubFilter {
    override fun process(inputImage: Bitmap): Bitmap = mapPixels(inputImage) { rgb ->
        for (c in 0..2) rgb[c] += brightness
    }
}
