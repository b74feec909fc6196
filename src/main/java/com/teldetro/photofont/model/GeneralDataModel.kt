/*
 * Wraps a nullable list of general templates under one data field.
 */
package com.teldetro.photofont.model

data class GeneralDataModel(
    var data: ArrayList<GeneralTemplateModel>?
)
