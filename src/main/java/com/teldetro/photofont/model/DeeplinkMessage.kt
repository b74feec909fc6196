/*
 * Carries premium gift days, a close-button delay and a deeplink, each nullable.
 */
package com.teldetro.photofont.model

data class DeeplinkMessage(
    val premium_gift_days: Int? = null,
    val close_delay_button: Int? = null,
    val deeplink: String? = null
)
