/*
 * Describes one font template as a bindable data class.
 */
package com.teldetro.photofont.model

import androidx.databinding.BaseObservable

/**
 * Omitted is_free and is_new default to 1, addAuto to false, and frame_count to null.
 */
data class FontTemplateModel(
    var id: String,
    var name: String,
    var image_url: String,
    var template_url: String,
    var is_free: Int? = 1,
    var is_new: Int? = 1,
    var addAuto: Boolean? = false,
    var frame_count: Int? = null
) : BaseObservable()
