/*
 * Wraps a nullable list of font templates under one data field.
 */
package com.teldetro.photofont.model

data class FontTemplateDataModel (
    var data : ArrayList<FontTemplateModel>?
)
