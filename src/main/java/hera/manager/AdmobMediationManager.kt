/*
 * Maps the base class's three steps onto AdNetwork calls, with initialize and load using the
 * application context. Load results go first to the base class, which stores or reports them, and
 * then to the caller's listener if one was given.
 */
package hera.manager

import adnetwork.AdError
import adnetwork.AdNetwork
import adnetwork.Interstitial
import adnetwork.InterstitialLoadListener
import adnetwork.InterstitialShowListener
import android.app.Activity
import hera.utils.Logger

/**
 * The "admob" provider on its ad network.
 */
class AdmobMediationManager : MediationManager<Interstitial, InterstitialLoadListener, AdError>() {

    override fun initMediation(activity: Activity, providerToken: String?, onReady: () -> Unit) {
        AdNetwork.initialize(activity.applicationContext, providerToken, onReady)
    }

    override fun requestInterstitial(
        activity: Activity,
        unitId: String,
        action: String,
        listener: InterstitialLoadListener?
    ) {
        AdNetwork.loadInterstitial(activity.applicationContext, unitId, object : InterstitialLoadListener {
            override fun onLoaded(ad: Interstitial) {
                // Stored before the caller hears of it, so a listener that calls show right away
                // finds the ad.
                onInterstitialLoaded(action, ad)
                listener?.onLoaded(ad)
            }

            override fun onFailed(error: AdError) {
                onInterstitialFailed(action, error)
                listener?.onFailed(error)
            }
        })
    }

    override fun showInterstitial(activity: Activity, ad: Interstitial, onClosed: () -> Unit) {
        val afterClose = onClosed
        ad.show(activity, object : InterstitialShowListener {
            override fun onShown() {
                Logger.log("HERA", "Ad ${ad.unitId} shown")
            }

            // Only the close runs onClosed. The base class then publishes AD_CLOSED and requests
            // the next ad.
            override fun onClosed() {
                afterClose()
            }
        })
    }
}
