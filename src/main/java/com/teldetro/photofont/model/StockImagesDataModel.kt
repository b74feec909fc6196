/*
 * Wraps a nullable list of GeneralTemplateModel items; data has no default, so every constructor
 * call must pass it.
 */
package com.teldetro.photofont.model

data class StockImagesDataModel(
    var data: ArrayList<GeneralTemplateModel>?
)
