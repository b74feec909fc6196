package hera.manager

import android.app.Activity
import hera.Hera
import hera.models.EventModel
import hera.models.MediationEvent
import hera.utils.Logger

/**
 * One mediation provider: it holds an interstitial per action and shows it when Hera asks.
 * [I] is the network's interstitial, [L] the network's listener that a request may add, [E] the
 * network's load error. Loaded, failed and closed ads are published through Hera.
 */
abstract class MediationManager<I, L, E> {

    /** The loaded interstitials by action; each is shown once. */
    val interstitialAds: HashMap<String, I> = HashMap()

    private var onAdDismiss: (() -> Unit)? = null
    private var canShowAd = true

    /** Starts the network with the config's token and calls [onReady] once it is ready. */
    abstract fun initMediation(activity: Activity, providerToken: String?, onReady: () -> Unit)

    /** Loads an interstitial of [unitId] for [action]; [listener] also hears of this one ad. */
    abstract fun requestInterstitial(activity: Activity, unitId: String, action: String, listener: L?)

    /** Shows [ad]; [onClosed] runs once the user has closed it. */
    protected abstract fun showInterstitial(activity: Activity, ad: I, onClosed: () -> Unit)

    fun setOnAdDismissListener(listener: () -> Unit) {
        onAdDismiss = listener
    }

    fun setCanShowAd(yes: Boolean) {
        canShowAd = yes
    }

    /**
     * Shows the ad held for [action] and runs [afterAd] when it is closed. With no ad held (or
     * showing turned off) [afterAd] runs at once; a missing ad is requested for the next time.
     * A closed ad is replaced by a fresh request.
     */
    fun show(activity: Activity, unitId: String, action: String, tag: String, afterAd: () -> Unit) {
        val ad = interstitialAds[action]
        if (ad == null || !canShowAd) {
            Logger.log("HERA", "No ad shown for $action")
            if (ad == null) requestInterstitial(activity, unitId, action, null)
            afterAd()
            return
        }
        interstitialAds.remove(action)
        showInterstitial(activity, ad) {
            Hera.publish(EventModel(MediationEvent.AD_CLOSED.value, tag))
            onAdDismiss?.invoke()
            afterAd()
            requestInterstitial(activity, unitId, action, null)
        }
    }

    protected fun onInterstitialLoaded(action: String, ad: I) {
        interstitialAds[action] = ad
        Hera.publish(EventModel(MediationEvent.AD_LOADED.value, action))
    }

    protected fun onInterstitialFailed(action: String, error: E) {
        Logger.err("HERA", "Ad for $action failed: $error")
        Hera.publish(EventModel(MediationEvent.AD_FAILED.value, action))
    }
}
