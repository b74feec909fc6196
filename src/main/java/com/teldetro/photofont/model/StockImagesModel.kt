/*
 * Holds one stock image entry: its links, template link and free/new flags, observable through
 * data binding.
 */
package com.teldetro.photofont.model

import androidx.databinding.BaseObservable

/**
 * Equality and copies use only these constructor properties; is_free and is_new default to 1,
 * addAuto to false.
 */
data class StockImagesModel(
        var id: String,
        var name: String,
        var small_image_url: String,
        var medium_image_url: String,
        var template_url: String,
        var is_free: Int? = 1,
        var is_new: Int? =1,
        var addAuto : Boolean?= false
): BaseObservable()
