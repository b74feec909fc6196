package hera.manager

import android.app.Activity

/**
 * The NONE provider: no network, no ads. It is ready at once and every show just runs afterAd.
 */
class NoneMediationManager : MediationManager<Unit, Unit, Unit>() {

    override fun initMediation(activity: Activity, providerToken: String?, onReady: () -> Unit) {
        onReady()
    }

    override fun requestInterstitial(activity: Activity, unitId: String, action: String, listener: Unit?) {
    }

    override fun showInterstitial(activity: Activity, ad: Unit, onClosed: () -> Unit) {
        onClosed()
    }
}
