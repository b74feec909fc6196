package com.teldetro.admanager

/**
 * The provider tried first when an interstitial is shown.
 */
enum class AdPriority {
    GOOGLE,
    FACEBOOK
}
