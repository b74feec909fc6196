/*
 * Picks the interstitial class from the model's provider, passing its ad id and the test device id
 * through unchanged.
 */
package com.teldetro.admanager.interstitial

import android.content.Context
import com.teldetro.admanager.AdProvider
import com.teldetro.admanager.AresAdModel

/**
 * Builds the interstitial of a model's provider.
 */
class InterstitialAdFactory {
    /**
     * The when covers both AdProvider values, so it needs no else branch.
     */
    fun buildAd(model: AresAdModel, context: Context, testDeviceId: String): GenericInterstitialAd =
        when (model.adProvider) {
            AdProvider.GOOGLE -> GoogleInterstitialAd(context, model.adId, testDeviceId)
            AdProvider.FACEBOOK -> FacebookInterstitialAd(context, model.adId, testDeviceId)
        }
}
