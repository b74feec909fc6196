/*
 * Holds a receipt code and platform, both null by default, plus a landing-page flag defaulting to
 * false.
 */
package com.teldetro.photofont.model

data class Receipt(
    var receipt_code: String? = null,
    var platform: String? = null,
    var is_landingpage: Boolean? = false
)
