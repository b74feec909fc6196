package com.teldetro.ares.ad

import android.app.Activity
import hera.Hera

/**
 * Interstitial ads for an activity, through Hera's mediation: the defaults load and show the ad
 * that Hera's config names for an action.
 */
interface InterstitialAdPublisher {

    fun loadInterstitialAd(action: String) {
        (this as? Activity)?.let { Hera.loadAd(it, action) }
    }

    /**
     * [afterAd] runs once the ad is closed, or at once when none is shown.
     */
    fun showInterstitialAd(action: String, tag: String = "", afterAd: () -> Unit = {}) {
        val activity = this as? Activity
        if (activity == null) afterAd() else Hera.showAd(activity, action, tag, afterAd)
    }
}
