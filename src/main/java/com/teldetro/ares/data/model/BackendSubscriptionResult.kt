package com.teldetro.ares.data.model

/**
 * A subscription outcome that the landing publishes on the Ares bus once the billing service
 * reports a purchase; the screens receive it in `listenSubscriptionState`.
 */
class BackendSubscriptionResult(
    val isPremium: Boolean,
    val expireDate: String,
    val productCode: String? = null
)
