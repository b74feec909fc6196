package com.teldetro.photofont.helper

import android.content.Context
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter

/**
 * The background filters offered in the editor. Index 0 is the unfiltered original (a filter with
 * no sub-filters), which the filter list and the editor treat as "no filter"; the order is fixed,
 * since clicks are passed on by index.
 */
object FilterPack {

    fun getFilterPack(context: Context): List<Filter> = listOf(
        Filter(),
        // brighter
        Filter().apply { addSubFilter(BrightnessSubFilter(30)) },
        // punchier
        Filter().apply { addSubFilter(ContrastSubFilter(1.4f)) },
        // vivid
        Filter().apply { addSubFilter(SaturationSubFilter(1.6f)) },
        // black and white
        Filter().apply { addSubFilter(SaturationSubFilter(0f)) },
        // dramatic
        Filter().apply {
            addSubFilter(BrightnessSubFilter(-20))
            addSubFilter(ContrastSubFilter(1.3f))
        },
        // faded
        Filter().apply {
            addSubFilter(BrightnessSubFilter(20))
            addSubFilter(SaturationSubFilter(0.5f))
        },
        // rich
        Filter().apply {
            addSubFilter(ContrastSubFilter(1.2f))
            addSubFilter(SaturationSubFilter(1.3f))
        }
    )
}
