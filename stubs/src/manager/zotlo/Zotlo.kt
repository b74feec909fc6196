// Stand-in for the Zotlo billing SDK (manager.zotlo), which no registry here serves. There is no
// store here: every purchase answers unpaid, unless a test has set the next answer.
//
// API for the paywall:
//   Zotlo.init(context, appKey, ZotloEnvironment.PRODUCTION)
//   Zotlo.setUserProperties(ZotloUserProperties(deviceId, country, userId))
//   Zotlo.purchase(activity, productId) { result -> if (result.purchased) ... else ... }
// Test hook (tests only):
//   Zotlo.completeNextPurchase(expireDate)  — the next purchase() reports purchased, once.
package manager.zotlo

import android.app.Activity
import android.content.Context
import manager.zotlo.models.ZotloEnvironment
import manager.zotlo.models.ZotloPurchaseResult
import manager.zotlo.models.ZotloUserProperties

object Zotlo {

    var appKey: String? = null
        private set
    var environment: ZotloEnvironment? = null
        private set
    var userProperties: ZotloUserProperties? = null
        private set

    /** Expiry date the next purchase completes with; null means the purchase is not completed. */
    private var nextPurchaseExpireDate: String? = null

    fun init(context: Context, appKey: String, environment: ZotloEnvironment) {
        this.appKey = appKey
        this.environment = environment
    }

    fun setUserProperties(properties: ZotloUserProperties) {
        userProperties = properties
    }

    /**
     * Buys [productId] and answers at once, on the calling thread: not purchased, unless a test
     * called [completeNextPurchase] before.
     */
    fun purchase(activity: Activity, productId: String, onResult: (ZotloPurchaseResult) -> Unit) {
        val expireDate = nextPurchaseExpireDate
        nextPurchaseExpireDate = null
        onResult(ZotloPurchaseResult(productId, expireDate != null, expireDate ?: ""))
    }

    /** Test hook: the next [purchase] completes, with this expiry date. Only tests call it. */
    fun completeNextPurchase(expireDate: String) {
        nextPurchaseExpireDate = expireDate
    }
}
