/*
 * Keeps one process-wide object that holds a small stack of loaded interstitial ads. The AdMob
 * listener adds each loaded ad to interstitialAds. When an ad is closed, the listener removes it,
 * starts a new load with the same request builder, and may finish the stored activity, either at
 * once or after 300 ms. The activity, finishActivity and isDelay fields are shared between
 * showAd's parameters and these callbacks. getInterstitialAd hands out the first ad on the stack.
 */
package com.teldetro.photofont.helper

import android.os.Handler
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.orhanobut.logger.Logger
import com.teldetro.photofont.AppCompatActivityForFragment

class InterstitialAdFactory {

    companion object {

        private var instance: InterstitialAdFactory? = null

        /**
         * The object is created on the first call and reused after that.
         */
        fun instance(): InterstitialAdFactory {
            if (instance == null) {
                instance = InterstitialAdFactory()
            }
            return instance!!
        }
    }

    /**
     * Loading stops once this many ads are stacked.
     */
    private val adCountToKeepInStack = 2

    private var ad: Any? = null
    private var finishActivity = false
    private var isDelay = false
    private var firstOpenMillisecond: Long? = null
    private var mLastOpenAd: Long = 0
    private var isButtonAction: Boolean = false
    /**
     * The element type is Any so that both AdMob and Facebook ad objects fit.
     */
    internal val interstitialAds: ArrayList<Any> = ArrayList()
    private var tryAgainForAds = 0

    private fun closeAds(): Boolean {
        return true
    }

    private var activity: AppCompatActivityForFragment? = null
    private var adMobInterstitialAd: InterstitialAd? = null
    private var facebookInterstitialAd: com.facebook.ads.InterstitialAd? = null

    /**
     * The AdMob reference is dropped after its listener is cleared, but the Facebook ad is only
     * destroyed and its reference is kept.
     */
    private fun destroyAdObjects() {
        adMobInterstitialAd?.let {
            it.adListener = null
            adMobInterstitialAd = null
        }
        facebookInterstitialAd?.let {
            it.destroy()
        }
    }

    private fun loadAd() {
    }

    fun initialize() {
    }

    internal fun showAd(
        activity: AppCompatActivityForFragment,
        finishActivity: Boolean = false,
        isButtonAction: Boolean? = false,
        isDelay: Boolean = false,
        showAlways: Boolean = false
    ) {
    }

    private fun loadAdmobInterstitialAd(adRequest: AdRequest.Builder) {
        // Example: with two ads stacked, 2 <= 2 holds, so the method returns before attaching a
        // listener.
        if (adCountToKeepInStack <= interstitialAds.size) return

        adMobInterstitialAd?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                // Only the no-fill code is logged, and other error codes are ignored.
                if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                    Logger.i("no ad was returned due to lack of ad inventory,requesting again")
                }
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                tryAgainForAds = 0
                adMobInterstitialAd?.let {
                    interstitialAds.add(it)
                }
                Logger.i("ad loaded from main")
            }

            override fun onAdClosed() {
                super.onAdClosed()

                if (interstitialAds.size > 0) {
                    // The ad is removed by equality with the current AdMob object.
                    adMobInterstitialAd?.let { interstitialAds.remove(it) }
                }
                // This reloads the same ad object, so the next onAdLoaded pushes it back onto the
                // stack.
                adMobInterstitialAd?.loadAd(adRequest.build())

                // These fields are read when the ad closes, not when the listener is created.
                if (finishActivity) {
                    if (isDelay) {
                        // Handler() binds to the current thread's Looper.
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                activity?.finish()
                            }
                        }, 300)
                    } else activity?.finish()
                }
            }
        }
    }

    private fun loadFacebookInterstitialAd(adRequest: AdRequest.Builder) {
    }

    fun getInterstitialAd(): Any? {
        // closeAds returns true, so this method returns null before it checks the stack.
        if (closeAds()) {
            return null
        }
        if (interstitialAds.isEmpty()) {
            // An empty stack calls initialize and returns null, so callers must try again later.
            initialize()
            return null
        }
        // The head of the stack is returned without being removed; onAdClosed removes it.
        return interstitialAds[0]
    }
}
