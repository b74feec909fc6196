/*
 * Base activity for Ares view-model screens that also acts as an InterstitialAdPublisher. On
 * creation it subscribes to EventBus and Hera events and collects both subscriptions in one
 * CompositeDisposable, which is released in onDestroy. When a paywall opens, an "afterLanding"
 * interstitial is preloaded, and it is shown when the paywall closes. A successful purchase pushes
 * user properties marked premium to Hera. A Hera ready event closes the landing screen.
 */
package com.teldetro.photofont

import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import com.teldetro.ares.ad.InterstitialAdPublisher
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.base.extensions.AresViewModelActivity
import com.teldetro.ares.helper.mobileCountryCode
import hera.Hera
import hera.models.HeraUserProperties
import hera.models.MediationEvent
import io.reactivex.disposables.CompositeDisposable
import kairos.core.models.KairosEvent
import manager.attributionagent.AttributionAgent
import manager.eventbus.EventBus

abstract class BaseAresViewModelActivity<T: ViewDataBinding, N: BaseNavigator, V: AresViewModel<N>> : AresViewModelActivity<T, N, V>(), InterstitialAdPublisher {

    /**
     * While true, paywall open and close events neither load nor show interstitials.
     */
    var isSplash = false
    private var disposable = CompositeDisposable()

    /**
     * Both ad methods route explicitly to the InterstitialAdPublisher implementation rather than
     * any inherited from the activity superclass.
     */
    override fun loadInterstitialAd(action: String) {
        super<InterstitialAdPublisher>.loadInterstitialAd(action)
    }

    override fun showInterstitialAd(action: String, tag: String, afterAd: () -> Unit) {
        super<InterstitialAdPublisher>.showInterstitialAd(action, tag, afterAd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenKairosEvents()
    }

    private fun listenKairosEvents() {
        disposable.add(
            EventBus.subscribe {
                when (it.type) {
                    KairosEvent.PAYWALL_PURCHASE_SUCCESS.value -> {
                        // Only purchase success sends these properties, which is why is_premium is
                        // hard-coded true.
                        setHeraUserProperties()
                    }
                    KairosEvent.PAYWALL_OPENED.value -> {
                        if(!isSplash) {
                            loadInterstitialAd("afterLanding")
                        }
                    }
                    KairosEvent.CLOSED.value -> {
                        if(!isSplash) {
                            showInterstitialAd("afterLanding")
                        }
                    }
                }
            }
        )

        disposable.add(
            Hera.subscribe {
                when(it.type) {
                    MediationEvent.HERA_READY.value -> {
                        // Hera's readiness is what dismisses the landing screen.
                        aresLanding.closeLanding()
                    }
                    MediationEvent.AD_LOADED.value -> {
                        Log.e("asd","pulpo loaded")
                    }
                    MediationEvent.AD_FAILED.value -> {
                        Log.e("asd","pulpo failed")
                    }
                    MediationEvent.AD_CLOSED.value -> {
                        Log.e("asd","pulpo closed")
                    }
                }

            }
        )
    }


    override fun onDestroy() {
        // Disposed before super.onDestroy so no event handler runs against an activity that is
        // being torn down.
        disposable.dispose()
        super.onDestroy()
    }

    private fun setHeraUserProperties() {
        val userProperties = HashMap<String, Any>()
        // If nothing is cached, the landing count falls back to 0 and the device id below to an
        // empty string.
        userProperties["landing_loading_count"] = cacheManager.read("landingCount", 0)
        userProperties["is_premium"] = true

        Hera.setUserProperties(
            this@BaseAresViewModelActivity,
            HeraUserProperties(
                cacheManager.read("deviceUdID", ""),
                mobileCountryCode(this),
                cacheManager.language,
                AttributionAgent.deepLinkResponse.attributions,
                userProperties
            )
        )
    }

}
