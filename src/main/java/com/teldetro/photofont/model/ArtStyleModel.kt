/*
 * Holds one art style with its image, name, link routes and templates.
 */
package com.teldetro.photofont.model

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ArtStyleModel(
    var id: String, var image_url: String, var name: String, @SerializedName("template_number_of_category")
    var total: String,
    var links: LinkRoutes,
    var templates: ArrayList<GeneralTemplateModel>
) : BaseObservable()
