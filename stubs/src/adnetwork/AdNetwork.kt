// Stand-in for the ad network behind Hera's "admob" provider (Google AdMob): no ad is fetched or
// drawn. It "loads" an interstitial and "shows" it by reporting loaded, shown and closed.
package adnetwork

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The network's entry point. Every callback is posted to the main thread, as the real SDK does.
 */
object AdNetwork {
    private val mainThread = Handler(Looper.getMainLooper())

    /** The app id given to [initialize], or null before it. */
    var appId: String? = null
        private set

    fun initialize(context: Context, appId: String?, onInitialized: () -> Unit) {
        this.appId = appId
        mainThread.post(onInitialized)
    }

    /**
     * Loads an interstitial of [unitId]; a blank unit id fails with [AdError.INVALID_REQUEST].
     */
    fun loadInterstitial(context: Context, unitId: String, listener: InterstitialLoadListener) {
        mainThread.post {
            if (unitId.isBlank()) listener.onFailed(AdError(AdError.INVALID_REQUEST, "Empty ad unit id"))
            else listener.onLoaded(Interstitial(unitId))
        }
    }

    internal fun post(action: () -> Unit) {
        mainThread.post(action)
    }
}

/**
 * A loaded interstitial. [show] reports it shown, then closed, to the given listener.
 */
class Interstitial internal constructor(val unitId: String) {
    fun show(activity: Activity, listener: InterstitialShowListener) {
        AdNetwork.post {
            listener.onShown()
            listener.onClosed()
        }
    }
}

interface InterstitialLoadListener {
    fun onLoaded(ad: Interstitial)
    fun onFailed(error: AdError)
}

interface InterstitialShowListener {
    fun onShown()
    fun onClosed()
}

data class AdError(val code: Int, val message: String) {
    companion object {
        const val INVALID_REQUEST = 1
    }
}
