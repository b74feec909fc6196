/*
 * Wraps an AdMob interstitial behind GenericInterstitialAd: each loadAresAd builds a fresh
 * request, the SDK's load, failure and close callbacks go to the listener set on the base class,
 * and showAd shows only a loaded ad.
 */
package com.teldetro.admanager.interstitial

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.teldetro.admanager.AdProvider

/**
 * An AdMob interstitial; [testDeviceId], when set, asks for test ads on that device.
 */
class GoogleInterstitialAd(
    context: Context,
    adId: String,
    private val testDeviceId: String
) : GenericInterstitialAd() {

    private val interstitialAd = InterstitialAd(context).apply {
        adUnitId = adId
        adListener = object : AdListener() {
            override fun onAdLoaded() {
                eventListener?.onAdLoaded()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                // The numeric error code is passed as its decimal text, so code 3 gives the reason
                // "3".
                eventListener?.onAdFailedToLoad(errorCode.toString())
            }

            override fun onAdClosed() {
                eventListener?.onAdClosed()
            }
        }
    }

    override fun getAdProviderType(): AdProvider = AdProvider.GOOGLE

    override fun loadAresAd() {
        val request = AdRequest.Builder()
        if (testDeviceId.isNotEmpty()) request.addTestDevice(testDeviceId)
        interstitialAd.loadAd(request.build())
    }

    override fun showAd(): Boolean {
        if (!interstitialAd.isLoaded) return false
        // True means show was called; it does not wait for the ad to appear or close.
        interstitialAd.show()
        return true
    }
}
