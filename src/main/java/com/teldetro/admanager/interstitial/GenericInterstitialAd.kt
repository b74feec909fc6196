package com.teldetro.admanager.interstitial

import com.teldetro.admanager.AdEventListener
import com.teldetro.admanager.AdProvider

/**
 * An interstitial of one provider. Its events go to the listener set last.
 */
abstract class GenericInterstitialAd {
    protected var eventListener: AdEventListener? = null

    fun setAresAdListener(listener: AdEventListener) {
        eventListener = listener
    }

    abstract fun getAdProviderType(): AdProvider

    abstract fun loadAresAd()

    /** Shows the ad if one is loaded; false when there is nothing to show. */
    abstract fun showAd(): Boolean
}
