package com.teldetro.admanager

/**
 * Follows the outcome of each show: which provider's ad closed or failed, and when a show
 * attempt has a result.
 */
interface AdObserver {
    fun onAdClosed(provider: AdProvider)
    fun onAdResult()
    fun onAdFailed(provider: AdProvider, reason: String)
}
