/*
 * Pairs a numeric id with an is_premium flag, and both default to zero.
 */
package com.teldetro.photofont.model

data class Data(
    var id: Int = 0,
    var is_premium: Int = 0
)
