package com.teldetro.admanager

/**
 * The ad network an ad comes from.
 */
enum class AdProvider {
    GOOGLE,
    FACEBOOK
}
