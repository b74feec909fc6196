/*
 * Wraps a nullable list of cover image templates in one data field.
 */
package com.teldetro.photofont.model

import java.util.ArrayList

data class CoverImagesDataModel(
    var data: ArrayList<GeneralTemplateModel>?,
)
