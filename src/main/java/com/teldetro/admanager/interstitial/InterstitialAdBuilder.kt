/*
 * Loads interstitial ads from up to two providers, shows one on request subject to a cooldown, and
 * passes lifecycle events on to the caller's listener. The companion keeps one shared instance,
 * whose init starts loading every provider with a non-empty id. tryToShowAd compares the last
 * shown time in the cache with the interval, tries the preferred provider and then the other, and
 * simulates a close when nothing can be shown. The internal listener handles each close by storing
 * the time, reloading both ads and clearing the loaded flag.
 */
package com.teldetro.admanager.interstitial

import android.content.Context
import android.util.Log

import com.teldetro.admanager.AdEventListener
import com.teldetro.admanager.AdObserver
import com.teldetro.admanager.AdPriority
import com.teldetro.admanager.AdProvider
import com.teldetro.admanager.AresAdModel
import com.teldetro.ares.helper.CacheManager

import org.koin.core.KoinComponent
import org.koin.core.inject

class InterstitialAdBuilder(
    var admobAdId: String = "",
    var facebookAdId: String = "",
    var context: Context,
    var adPriority: AdPriority = AdPriority.GOOGLE,
    var adShowTimeInterval: Long = 3000,
    var listener: AdEventListener,
    var testDevideId: String = ""
): KoinComponent {
    /**
     * Only while this is true does onAdClosed write the show time, and it clears the flag
     * afterwards.
     */
    private var didAdShow = false
    /**
     * Any provider's load sets this, and any failure or close clears it, so it reflects the latest
     * event from either provider.
     */
    private var isAdLoaded = false
    val cacheManager: CacheManager by inject()

    private val interstitialAdFactory = InterstitialAdFactory()
    // Null while the provider has no id.
    private var googleInterstitialAd: GoogleInterstitialAd? = null
    private var facebookInterstitialAd: FacebookInterstitialAd? = null

    private var adObserver: AdObserver? = null

    // Null until the first show attempt past the cooldown.
    var currentInterstitialAd: GenericInterstitialAd? = null

    companion object {
        var mInstance: InterstitialAdBuilder? = null
        /**
         * Once an instance exists, later calls return it and ignore their arguments, so the first
         * caller's context, ids and listener stay in use.
         */
        fun buildWiht(
            admobAdId: String = "",
            facebookAdId: String = "",
            context: Context,
            adPriority: AdPriority = AdPriority.GOOGLE,
            adShowTimeInterval: Long = 3000,
            listener: AdEventListener,
            testDevideId: String) : InterstitialAdBuilder?{
            if (mInstance == null){
                mInstance = InterstitialAdBuilder(
                    admobAdId,
                    facebookAdId,
                    context,
                    adPriority,
                    adShowTimeInterval,
                    listener,
                    testDevideId
                )
            }

            return mInstance
        }
    }

    private val adEventListener: AdEventListener = object : AdEventListener {
        override fun onRewarded() {
            super.onRewarded()
        }

        override fun onAdClosed() {
            Log.e("XXXXX", "InterstitialAdBuilder onAdClosed")
            // After an attempt past the cooldown, the time is stored even if neither provider
            // showed, which restarts the cooldown.
            if (didAdShow){
                cacheManager.write("lastAdShownTime", System.currentTimeMillis())
                didAdShow = false
            }
            currentInterstitialAd?.let { adObserver?.onAdClosed(it.getAdProviderType()) }
            adObserver?.onAdResult()
            // Each close rebuilds and reloads the provider ads, so the next show uses fresh
            // instances.
            loadAds()
            isAdLoaded = false
            listener.onAdClosed()
            super.onAdClosed()
        }

        override fun onAdFailedToLoad(reason: String) {
            Log.e("XXXXX", "InterstitialAdBuilder onAdFailedToLoad")
            currentInterstitialAd?.let { adObserver?.onAdFailed(it.getAdProviderType(), reason) }
            super.onAdFailedToLoad(reason)
            isAdLoaded = false
            listener.onAdFailedToLoad(reason)
        }

        override fun onAdLoaded() {
            Log.e("XXXXX", "InterstitialAdBuilder onAdLoaded")
            super.onAdLoaded()
            isAdLoaded = true
            listener.onAdLoaded()

        }
    }

    init {
        loadAds()
    }

    fun tryToShowAd(){
        if (isTimeToShowAd()){
            // Set for every attempt, so the close of a shown ad stores the time as well.
            didAdShow = true
            when(adPriority){
                AdPriority.GOOGLE ->{
                    currentInterstitialAd = googleInterstitialAd
                    if (currentInterstitialAd?.showAd() == true){
                        adObserver?.onAdResult()
                    }else {
                        currentInterstitialAd = facebookInterstitialAd
                        // A result of `!= true` covers both a null provider, whose id is empty,
                        // and a show that returned false; either case falls through to a synthetic
                        // close.
                        if (currentInterstitialAd?.showAd() != true){
                            adObserver?.onAdResult()
                            didAdShow = true
                            adEventListener.onAdClosed()
                        }
                    }
                }
                AdPriority.FACEBOOK ->{
                    currentInterstitialAd = facebookInterstitialAd
                    if (currentInterstitialAd?.showAd() == true){
                        adObserver?.onAdResult()
                    }else {
                        currentInterstitialAd = googleInterstitialAd
                        if (currentInterstitialAd?.showAd() != true){
                            adObserver?.onAdResult()
                            didAdShow = true
                            adEventListener.onAdClosed()
                        }
                    }
                }
            }
        }else{
            // During the cooldown the flag is cleared, so the synthetic close leaves the stored
            // time alone but still notifies the caller and reloads.
            didAdShow = false
            adEventListener.onAdClosed()
            adObserver?.onAdResult()
        }

        // The shared listener goes to whichever ad was tried last, if any was.
        currentInterstitialAd?.setAresAdListener(adEventListener)

    }

    private fun isTimeToShowAd(): Boolean {
        val lastAdShownTime = cacheManager.read("lastAdShownTime", 0L)
        // With an interval of 3000, a last show at 10000 and a current time of 12500, the
        // difference is 2500, which is not above 3000, so false; at 13001 it is true. When the
        // cache holds no value, the default 0 lets the first call pass.
        return (System.currentTimeMillis() - lastAdShownTime) > adShowTimeInterval
    }
    private fun loadAds(){
        if (admobAdId.isNotEmpty()){
            // The `as` cast throws if the factory returns another type for a GOOGLE model.
            googleInterstitialAd = interstitialAdFactory
                .buildAd(AresAdModel(admobAdId, AdProvider.GOOGLE), context, testDevideId) as GoogleInterstitialAd
            googleInterstitialAd?.setAresAdListener(adEventListener)
            googleInterstitialAd?.loadAresAd()
        }

        if (facebookAdId.isNotEmpty()){
            facebookInterstitialAd = interstitialAdFactory
                .buildAd(AresAdModel(facebookAdId, AdProvider.FACEBOOK), context, testDevideId) as FacebookInterstitialAd
            facebookInterstitialAd?.setAresAdListener(adEventListener)
            facebookInterstitialAd?.loadAresAd()
        }


    }

    fun isAdLoaded(): Boolean{
        return isAdLoaded
    }
}
