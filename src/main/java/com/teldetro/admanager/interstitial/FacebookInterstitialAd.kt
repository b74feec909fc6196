/*
 * Wraps an Audience Network interstitial behind GenericInterstitialAd: loadAresAd asks the SDK for
 * an ad, the SDK's load, error and dismiss callbacks go to the listener set on the base class, and
 * showAd can return true only after a load has succeeded.
 */
package com.teldetro.admanager.interstitial

import android.content.Context
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.teldetro.admanager.AdProvider

/**
 * An Audience Network interstitial; [testDeviceId], when set, asks for test ads on that device.
 */
class FacebookInterstitialAd(
    context: Context,
    adId: String,
    private val testDeviceId: String
) : GenericInterstitialAd() {

    private val interstitialAd = InterstitialAd(context, adId).apply {
        // Each callback reads eventListener when it fires, so a listener set after construction
        // still gets the events.
        setAdListener(object : InterstitialAdListener {
            override fun onAdLoaded(ad: Ad?) {
                eventListener?.onAdLoaded()
            }

            override fun onError(ad: Ad?, error: AdError?) {
                // A null error reaches the listener as an empty reason.
                eventListener?.onAdFailedToLoad(error?.errorMessage ?: "")
            }

            override fun onInterstitialDismissed(ad: Ad?) {
                eventListener?.onAdClosed()
            }

            override fun onInterstitialDisplayed(ad: Ad?) {}

            override fun onAdClicked(ad: Ad?) {}

            override fun onLoggingImpression(ad: Ad?) {}
        })
    }

    override fun getAdProviderType(): AdProvider = AdProvider.FACEBOOK

    override fun loadAresAd() {
        // An empty testDeviceId skips test-device registration.
        if (testDeviceId.isNotEmpty()) AdSettings.addTestDevice(testDeviceId)
        interstitialAd.loadAd()
    }

    override fun showAd(): Boolean {
        if (!interstitialAd.isAdLoaded || interstitialAd.isAdInvalidated) return false
        return interstitialAd.show()
    }
}
