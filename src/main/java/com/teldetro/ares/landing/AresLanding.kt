package com.teldetro.ares.landing

import android.app.Activity
import android.content.Intent
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.ares.helper.CacheManager
import com.teldetro.aresbus.AresBus
import java.lang.ref.WeakReference
import kairos.core.Kairos
import kairos.core.models.KairosEvent
import manager.zotlo.Zotlo
import manager.zotlo.models.ZotloEnvironment
import manager.zotlo.models.ZotloPurchaseResult
import manager.zotlo.models.ZotloUserProperties

/**
 * The landing (paywall): [showLanding] opens LandingActivity over an activity, offering the
 * products of the cached init response through the Zotlo billing service. Its outcome is
 * published as AresModelWrapper("LandingResult", LandingResult) and is the paywall's activity
 * result (request code defaultRequest, result LANDINGSTATUS.resultCode); the paywall's steps go
 * out as Kairos events. Only a purchase that Zotlo reports completed counts as bought.
 */
class AresLanding(private val cacheManager: CacheManager) {

    var language: String = ""
        private set
    var country: String = ""
        private set
    var deviceId: String = ""
        private set

    private var kairosEnabled = true
    private var landingEnabled = true
    private var skuErrorListener: ((String, String) -> Unit)? = null
    private var openScreen: WeakReference<LandingActivity>? = null

    fun configure(activity: Activity, language: String, country: String, deviceId: String) {
        this.language = language
        this.country = country
        this.deviceId = deviceId
    }

    /**
     * [kairosEnabled]: the paywall's steps are published as Kairos events. [landingEnabled]:
     * showLanding opens the paywall; when false it reports DO_NOT_OPEN.
     */
    fun init(kairosEnabled: Boolean, landingEnabled: Boolean) {
        this.kairosEnabled = kairosEnabled
        this.landingEnabled = landingEnabled
    }

    fun initZotlo(activity: Activity, appKey: String, environment: ZotloEnvironment) {
        Zotlo.init(activity.applicationContext, appKey, environment)
    }

    fun setZotloUserProperties(properties: ZotloUserProperties) {
        Zotlo.setUserProperties(properties)
    }

    /**
     * Called with (sku, product id) for each listed product that has no SKU code to sell.
     */
    fun setSkuErrorListener(listener: (sku: String, purchaseIdentifier: String) -> Unit) {
        skuErrorListener = listener
    }

    /**
     * Opens the paywall over [context], which gets its result under [defaultRequest]. A premium
     * user, a landing switched off in init, or no product to sell give DO_NOT_OPEN instead (the
     * last one also calls [onError]).
     */
    fun showLanding(
        placement: String,
        landingType: LandingType,
        context: Activity,
        defaultRequest: Int,
        customDarkThemeResId: Int? = null,
        onError: (Any?) -> Unit = {}
    ) {
        publish(LandingResult(LANDINGSTATUS.LANDING_REQUESTED, landingType))
        val listed = cacheManager.readObject(LandingInitResponse::class.java)?.meta?.products.orEmpty()
        listed.filter { it.code.isNullOrBlank() }.forEach {
            skuErrorListener?.invoke(it.code ?: "", (it.id ?: it.alias ?: "").toString())
        }
        val products = listed.filter { !it.code.isNullOrBlank() }
        publish(LandingResult(LANDINGSTATUS.LANDING_REQUESTED_RESPONSE, landingType))

        if (cacheManager.isUserPremium() || !landingEnabled || products.isEmpty()) {
            if (products.isEmpty()) onError("No products to offer at $placement")
            publish(LandingResult(LANDINGSTATUS.DO_NOT_OPEN, landingType))
            return
        }
        cacheManager.write(LANDING_COUNT, cacheManager.read(LANDING_COUNT, 0) + 1)
        val intent = Intent(context, LandingActivity::class.java)
            .putExtra(LandingActivity.EXTRA_TYPE, landingType.name)
            .putExtra(LandingActivity.EXTRA_CODES, products.map { it.code }.toTypedArray())
            .putExtra(LandingActivity.EXTRA_LABELS, products.map { label(it) }.toTypedArray())
        customDarkThemeResId?.let { intent.putExtra(LandingActivity.EXTRA_THEME, it) }
        context.startActivityForResult(intent, defaultRequest)
    }

    /**
     * Closes the open paywall, if any (bought if a purchase completed, else closed).
     */
    fun closeLanding() {
        openScreen?.get()?.close()
    }

    internal fun onOpened(screen: LandingActivity) {
        openScreen = WeakReference(screen)
        if (kairosEnabled) Kairos.publish(KairosEvent.PAYWALL_OPENED)
    }

    internal fun purchase(screen: LandingActivity, code: String, onResult: (ZotloPurchaseResult) -> Unit) {
        Zotlo.purchase(screen, code) { result ->
            if (result.purchased) {
                if (kairosEnabled) Kairos.publish(KairosEvent.PAYWALL_PURCHASE_SUCCESS)
                AresBus.publish(BackendSubscriptionResult(true, result.expireDate, result.productId))
            }
            onResult(result)
        }
    }

    internal fun onClosed(screen: LandingActivity, result: LandingResult) {
        if (openScreen?.get() === screen) openScreen = null
        if (kairosEnabled && result.status != LANDINGSTATUS.BOUGHT) Kairos.publish(KairosEvent.CLOSED)
        publish(result)
    }

    private fun publish(result: LandingResult) {
        AresBus.publish(AresModelWrapper("LandingResult", result))
    }

    private fun label(product: LandingProduct): String {
        val name = product.alias?.takeIf { it.isNotBlank() } ?: product.code ?: ""
        return product.price?.let { "$name  $it" } ?: name
    }

    companion object {
        /** How many times a landing was opened (Hera's landing_loading_count). */
        const val LANDING_COUNT = "landingCount"
    }
}
