/*
 * Describes one general template with small and medium image addresses, a template address and
 * flags.
 */
package com.teldetro.photofont.model

import androidx.databinding.BaseObservable

/**
 * Unlike font templates, is_free and is_new default to 0 here.
 */
data class GeneralTemplateModel(
    var id: String,
    var small_image_url: String,
    var medium_image_url: String,
    var template_url: String,
    var is_free: Int? = 0,
    var is_new: Int? = 0,
    var addAuto: Boolean? = false,
    var is_colored : Int? = null
) : BaseObservable()
