/*
 * Wraps a nullable list of art styles in one data field.
 */
package com.teldetro.photofont.model

import java.util.ArrayList

data class ArtStyleDataModel(
    var data: ArrayList<ArtStyleModel>?
)
