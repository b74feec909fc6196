package com.teldetro.admanager

/**
 * The events of one ad; every one is optional.
 */
interface AdEventListener {
    fun onRewarded() {}
    fun onAdClosed() {}
    fun onAdFailedToLoad(reason: String) {}
    fun onAdLoaded() {}
}
