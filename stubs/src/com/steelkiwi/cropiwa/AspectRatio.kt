// Stand-in for CropIwa's AspectRatio (com.steelkiwi.cropiwa), which no registry here serves.
package com.steelkiwi.cropiwa

/**
 * Width to height of the crop area; a zero side means the image's own proportions.
 */
class AspectRatio(val width: Int, val height: Int)
