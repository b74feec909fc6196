/*
 * Carries a deeplink string, a success flag and a message, all null by default.
 */
package com.teldetro.photofont.model

data class Deeplink(
    val deeplink: String? = null,
    val success: Boolean? = null,
    val message: DeeplinkMessage? = null
)
