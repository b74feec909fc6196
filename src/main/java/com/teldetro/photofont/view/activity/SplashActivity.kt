/*
 * Runs the app's start-up screen. It starts the backend client, the landing and Hera SDKs, then
 * waits for two things: the init response (or a failed API call) delivered to listener, and Hera's
 * ready event. The flags initAnswered and heraReadyBeforeInit let either of the two arrive first
 * before onHeraReady decides what to do next. An update flag in the response opens an update
 * dialog instead. Otherwise a free user sees the startup landing, whose LandingResult comes back
 * through listener, and the flow ends in checkSteps, which opens the next screen and finishes this
 * one. Subscriptions live in disposable until onDestroy.
 */
package com.teldetro.photofont.view.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.ares.helper.Utils
import com.teldetro.ares.helper.mobileCountryCode
import com.teldetro.ares.helper.toBoolean
import com.teldetro.ares.helper.dialog.ProgressDialogModule
import com.teldetro.ares.helper.listener.DialogListener
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.ares.landing.LandingType
import com.teldetro.ares.network.AresApiCallException
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.BaseAresViewModelActivity
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ActivitySplashBinding
import com.teldetro.photofont.helper.AdManagerModule
import com.teldetro.photofont.helper.callDeclinedPaymentService
import com.teldetro.photofont.helper.openPlayStorePage
import com.teldetro.photofont.helper.showNoSkuDialog
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.viewmodel.SplashViewModel
import hera.Hera
import hera.models.MediationEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import manager.attributionagent.AttributionAgent
import manager.eventbus.EventBus
import manager.eventbus.EventModel
import manager.zotlo.models.ZotloEnvironment
import manager.zotlo.models.ZotloUserProperties
import org.koin.android.ext.android.inject
import com.teldetro.ares.base.BaseNavigator

class SplashActivity : BaseAresViewModelActivity<ActivitySplashBinding, BaseNavigator, SplashViewModel>(),
    DialogListener {

    override fun getLayoutResId() = R.layout.activity_splash

    private var initResponseRead = false
    /**
     * Becomes true once, on the first InitResponse or API exception, and is never reset;
     * onHeraReady runs directly only after that.
     */
    private var initAnswered = false
    /**
     * Remembers a HERA_READY that came while initAnswered was still false, so listener can replay
     * it once the init answer is in.
     */
    private var heraReadyBeforeInit = false
    private val progress: ProgressDialogModule by inject()
    private val adModule: AdManagerModule by inject()
    private val networkFactory: NetworkFactory by inject()
    /**
     * Set by a BOUGHT landing result; makes onHeraReady skip the update check and the landing and
     * go straight to checkSteps.
     */
    private var isCameFromAfterBought = false
    /**
     * Latest parsed init response, null until one arrives or when a string model fails to parse;
     * the update checks and onHeraReady read it.
     */
    private var photoFontInitResponse: PhotoFontInitResponse? = null
    private var androidAdInterval: Long = 10 * 1000

    /**
     * Holds the EventBus and Hera subscriptions made in listenKairosEvents; disposed in onDestroy.
     */
    private var disposable = CompositeDisposable()

    /**
     * Keeps the cached premium flag in step with each subscription state the base class reports,
     * after the base handling has run.
     */
    override fun listenSubscriptionState(isPremium: Boolean, expire: String, data: BackendSubscriptionResult) {
        Log.e("XXXXX", "SplashActivity listenSubscriptionState")
        super.listenSubscriptionState(isPremium, expire, data)
        this.cacheManager.setUserPremium(isPremium)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty ANDROID_ID falls back to the factory's parameterless init.
        if (deviceId.isNotEmpty()) this.networkFactory.init(deviceId)
        else this.networkFactory.init()
        isSplash = true
        // Subscribing here puts the EventBus and Hera subscribers in place before the landing and
        // Hera.init below start.
        listenKairosEvents()
        this.aresLanding.configure(this@SplashActivity, cacheManager.language, this.mobileCountryCode(), deviceId)

        this.aresLanding.init(true, true)
        this.aresLanding.initZotlo(this@SplashActivity, "YOUR_ZOTLO_APP_KEY", ZotloEnvironment.PRODUCTION)
        val properties = ZotloUserProperties(deviceId, this.mobileCountryCode(), "")
        this.aresLanding.setZotloUserProperties(properties)
        progress.setConfig(lifecycleRegistry, false, null, null, null, R.color.colorAccent)

        hera.Hera.init(
            "YOUR_HERA_APP_KEY",
            true
        )

    }

    /**
     * Base handling runs first. A timeout then gives a toast on the UI thread, an init response
     * updates cache and settings, and a landing result picks the next step. Last comes the
     * start-up gate.
     */
    override fun listener(event: Any) {
        super.listener(event)

        if (event is AresApiCallException && event.message == "timeout") {
            runOnUiThread {
                toast("Network Timeout")
            }
        }

        if (event is AresModelWrapper) {
            when (event.name) {
                "InitResponse" -> {
                    // Read before this response is handled, so it holds what the cache had until
                    // now, not the response arriving here.
                    val cacheInit =
                        BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)
                    // The model may arrive as a JSON string
                    val responseAres = if (event.model is String)
                        // A parse failure gives null, which skips all handling in the let below,
                        // yet the gate at the end still counts this event as the init answer.
                        try {
                            Utils.gson.fromJson(event.model as String, PhotoFontInitResponse::class.java)
                        } catch (t: Exception) {
                            null
                        }
                    else
                        event.model as PhotoFontInitResponse
                    photoFontInitResponse = responseAres

                    photoFontInitResponse?.let { response ->
                        cacheManager.setUserPremium(response.data?.is_premium?.toBoolean() == true)
                        photoFontInitResponse?.let {
                            BaseApplication.mInstance.setAppSettings(it)
                        }
                        val expireDate = response.meta?.current_subscription_expiration_date
                        cacheManager.write(
                            "current_subscription_expiration_date",
                            expireDate
                        )
                        // Language code and name are copied into the cache and the application
                        // only when the meta carries a user language.
                        response.meta?.user_language?.let {
                            cacheManager.language = it.code!!
                            cacheManager.write("language_name", it.name)
                            BaseApplication.mInstance.lastSelectedLanguage = it.name!!
                        }
                        // When an earlier response is cached, settings are set again from that
                        // cached copy, after the call above. If both responses have
                        // updated_static_keys, the new keys are put into the cached map, and
                        // putAll lets the new values win on duplicate keys.
                        if (cacheInit != null) {
                            BaseApplication.mInstance.setAppSettings(cacheInit)
                            if (photoFontInitResponse?.meta?.updated_static_keys != null && cacheInit.meta?.updated_static_keys != null) {
                                cacheInit.meta?.updated_static_keys?.putAll(photoFontInitResponse!!.meta!!.updated_static_keys!!)
                            }
                        }
                        initResponseRead = true
                        // The update dialog opens here; onHeraReady holds back the landing and
                        // navigation while either flag is set.
                        if (response.meta?.force_update == true || response.meta?.soft_update == true) {
                            checkUpdateStatus()
                        }
                    }
                }

                "LandingResult" -> {
                    val result = event.model as LandingResult
                    when (result.status) {
                        // No navigation here: Hera properties are refreshed with is_premium now
                        // true, and onHeraReady later sees isCameFromAfterBought and calls
                        // checkSteps.
                        LANDINGSTATUS.BOUGHT -> {
                            cacheManager.setUserPremium(true)
                            setHeraUserProperties()

                            isCameFromAfterBought = true
                        }
                        LANDINGSTATUS.CANCELED -> {
                            // The deep link type name, which may be null, goes to the
                            // declined-payment call; checkSteps runs only in its completion
                            // callback.
                            val type = BaseApplication.mInstance.deepLinkResponse?.deepLinkType?.name
                            this@SplashActivity.callDeclinedPaymentService(
                                type,
                                progress
                            ) {
                                checkSteps()
                            }
                        }
                        LANDINGSTATUS.DO_NOT_OPEN, LANDINGSTATUS.CLOSED -> {
                            // When the landing was not shown or was closed, an interstitial for
                            // the "afterStartupLanding" placement runs first, and checkSteps
                            // follows in its callback.
                            showInterstitialAd("afterStartupLanding") {
                                checkSteps()
                            }
                        }
                    }
                }

            }


        }

        // Start-up navigation needs the init answer (the landing offers the cached response's
        // products): a HERA_READY that came first is handled once NetworkFactory has cached it,
        // right after this event.
        if (!initAnswered && (event is AresApiCallException || (event is AresModelWrapper && event.name == "InitResponse"))) {
            // Only the first qualifying event flips the gate; a later InitResponse or exception
            // does not replay onHeraReady.
            initAnswered = true
            if (heraReadyBeforeInit) window.decorView.post { onHeraReady() }
        }
    }

    private fun initAdManagerModule(response: PhotoFontInitResponse) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e("XXXXX", "SplashActivity  onActivityResult")
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 113 moves on to checkSteps; every other code is left to the base class.
        if (requestCode == 113) {
            checkSteps()
        }

    }

    private fun checkUpdateStatus() {
        Log.e("XXXXX", "SplashActivity  checkUpdateStatus")
        // The flags are read from the response just received (the cache holds it only after the
        // listeners ran). Force update takes precedence over soft update.
        initResponseRead = false
        if (photoFontInitResponse?.meta?.force_update == true) {
            openDialogForceUpdate()
        } else if (photoFontInitResponse?.meta?.soft_update == true) {
            openDialogSoftUpdate()
        }
    }


    /**
     * One button and no cancel action: the button finishes the splash and opens the store page, so
     * start-up cannot continue past this dialog.
     */
    private fun openDialogForceUpdate() {
        // Static keys come from the cache; an empty value falls back to the built-in English text.
        val buttonText =
            if (cacheManager.getStaticKey("COMMON_OK_BUTTON").isEmpty()) "Go To Play Store!" else cacheManager.getStaticKey(
                "COMMON_OK_BUTTON"
            )

        val message =
            if (cacheManager.getStaticKey("ALERT_NOT_USE_APPLICATION_UPDATING").isEmpty()) "You Have To Update Your App !" else cacheManager.getStaticKey(
                "ALERT_NOT_USE_APPLICATION_UPDATING"
            )
        dialog.set(
            message,
            lifecycleRegistry,
            buttonText = buttonText,
            action = {
                finish()
                openPlayStorePage(this)
            })
        lifecycleScope.launch {
            showDialog()
        }

    }

    /**
     * Cancel here goes straight to the startup landing, without the free-user check that
     * onHeraReady makes; the main button finishes and opens the store page like the force dialog.
     */
    private fun openDialogSoftUpdate() {
        val buttonText =
            if (cacheManager.getStaticKey("COMMON_OK_BUTTON").isEmpty()) "Go To Play Store!" else cacheManager.getStaticKey(
                "COMMON_OK_BUTTON"
            )
        val laterText =
            if (cacheManager.getStaticKey("COMMON_CANCEL_BUTTON").isEmpty()) "Cancel" else cacheManager.getStaticKey(
                "COMMON_CANCEL_BUTTON"
            )
        val message =
            if (cacheManager.getStaticKey("ALERT_INSTALL_NEW_VERSION").isEmpty()) "You Have To Update Your App !" else cacheManager.getStaticKey(
                "ALERT_INSTALL_NEW_VERSION"
            )

        dialog.set(
            message,
            lifecycleRegistry,
            cancelModel = laterText,
            buttonText = buttonText,
            cancelAction = {
                startLanding()
                dismissDialog()
            },
            action = {
                finish()
                openPlayStorePage(this)
            }
        )
        showDialog()
    }

    /**
     * Registers the SKU error listener first, then shows the landing for placement "AppLaunch"
     * with request code 105. Errors are only logged, and the outcome arrives in listener as a
     * LandingResult.
     */
    private fun startLanding() {
        this.aresLanding.setSkuErrorListener { sku, purchaseIdentifier ->
            val activity = this@SplashActivity
            val cacheManager = cacheManager
            try {
                // Launched on Main so showNoSkuDialog runs on the UI thread whatever thread calls
                // the listener; an exception from launching is swallowed.
                activity?.lifecycleScope?.launch(Dispatchers.Main) {
                    showNoSkuDialog(
                        this@SplashActivity,
                        purchaseIdentifier,
                        sku,
                        cacheManager
                    )
                }
            } catch (_: Exception) {
            }
        }

        this.aresLanding.showLanding(
            "AppLaunch",
            LandingType.STARTUP,
            this,
            105,
            customDarkThemeResId = null,
            onError = { error ->
                Log.e("YYYY", "Kairos error :$error")
            }
        )
    }

    /**
     * First open wins over everything else, then the free-user flag picks the screen. Example: a
     * returning free user gets FirstNativeAdActivityAres with shouldUserSeeIntro false, and a
     * premium user gets MainActivityAres with true. Every branch finishes the splash.
     */
    private fun checkSteps() {
        Log.e("XXXXX", "SplashActivity  checkSteps")
        if (BaseApplication.mInstance.isFirstOpen) {
            // The first-open flag is saved before leaving, so the next launch takes one of the
            // other branches.
            BaseApplication.mInstance.saveFirstOpen()
            startIntroActivity()
        } else if (com.teldetro.photofont.helper.Utils.isFreeUser) {
            Log.e("XXXXX", "SplashActivity  startActivity FirstNativeAdActivityAres")
            startActivity(Intent(this, FirstNativeAdActivityAres::class.java).putExtra("shouldUserSeeIntro", false))
            finish()
        } else {
            Log.e("XXXXX", "SplashActivity  startActivity MainActivityAres")
            startActivity(Intent(this, MainActivityAres::class.java).putExtra("shouldUserSeeIntro", true))
            finish()
        }
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    private fun startIntroActivity() {
        Log.e("XXXXX", "SplashActivity  startActivity IntroActivity")
        startActivity(Intent(this, IntroActivity::class.java).putExtra("shouldUserSeeIntro", true))
        finish()
    }

    private val charPool : List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    /**
     * Lazy because contentResolver needs the attached context, which a property initialiser at
     * construction time would not yet have; the first use is in onCreate.
     */
    private val deviceId by lazy {
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    override val vm: SplashViewModel by inject()

    private var testDeviceId: String? = null

    /**
     * Builds Hera properties from the device id, country code, language and deep-link
     * attributions, plus the landing count (0 when none is cached) and the current premium flag.
     * Called after a purchase and on one EventBus event type.
     */
    fun setHeraUserProperties() {
        val customProperties = HashMap<String, Any?>()
        customProperties.put("landing_loading_count", cacheManager.read("landingCount", 0))
        customProperties.put("is_premium", cacheManager.isUserPremium())
        val attributions = AttributionAgent.deepLinkResponse.attributions
        hera.Hera.setUserProperties(
            this@SplashActivity, hera.models.HeraUserProperties(
                deviceId,
                mobileCountryCode(),
                cacheManager.language,
                attributions,
                customProperties
            )
        )
    }

    fun listenKairosEvents() {
        disposable.add(EventBus.subscribe(Consumer<EventModel> {
            // Only this one event type refreshes Hera properties; all others are ignored.
            if (it.type == -1237606189) {

                setHeraUserProperties()


            }
        }))
        disposable.add(Hera.subscribe(Consumer {
            when (it.type) {
                // A ready event before the init answer only sets the flag, and listener replays it
                // once initAnswered becomes true.
                MediationEvent.HERA_READY.value -> if (initAnswered) onHeraReady() else heraReadyBeforeInit = true
            }
        }))
    }

    /**
     * Free user with no update flags: startLanding. Premium user with no update flags: checkSteps.
     * With either update flag set nothing happens here, and the update dialog opened from listener
     * decides the next step.
     */
    private fun onHeraReady() {
        if (isCameFromAfterBought) {
            checkSteps()
        } else if (photoFontInitResponse?.meta?.force_update != true && photoFontInitResponse?.meta?.soft_update != true) {
            if (com.teldetro.photofont.helper.Utils.isFreeUser)
                startLanding()
            else
                checkSteps()
        }
    }

}
