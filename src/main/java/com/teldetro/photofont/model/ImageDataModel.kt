/*
 * Pairs an optional image title with an optional image path.
 */
package com.teldetro.photofont.model

data class ImageDataModel(
    var imageTitle: String?, var imagePath: String?
)
