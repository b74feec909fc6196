/*
 * Runs the "others" screen. The activity binds its injected view model, shows an OthersFragment in
 * its container, and sends back presses through the fragment's child back stack before it leaves.
 * It starts three kinds of child flows, each tied to a request code: a debug screen opened on
 * device shake, a landing (105), and a screen whose OK result refreshes all bindings (113). It
 * handles their results in onActivityResult. Landing status events arriving through listener show
 * and dismiss a circular progress dialog, and subscription updates are cached before they reach
 * the base class.
 */
package com.teldetro.photofont.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.ares.helper.dialog.ProgressDialogModule
import com.teldetro.ares.helper.listener.DialogListener
import com.teldetro.ares.landing.AresLanding
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.ares.landing.LandingType
import com.teldetro.debug.AresDebugViewModelActivity
import com.teldetro.debug.DebugActivity
import com.teldetro.debug.hermes.model.HermesInfo
import com.teldetro.photofont.BR
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ActivityOthersBinding
import com.teldetro.photofont.helper.Constants
import com.teldetro.photofont.helper.GenericActionInterface
import com.teldetro.photofont.helper.ProgressDialogHelper
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.callDeclinedPaymentService
import com.teldetro.photofont.helper.showNoSkuDialog
import com.teldetro.photofont.view.fragment.OthersFragment
import com.teldetro.photofont.viewmodel.OthersViewModelAres
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.lang.ref.WeakReference

class OthersActivityAres :
    AresDebugViewModelActivity<ActivityOthersBinding, BaseNavigator, OthersViewModelAres>(),
    GenericActionInterface<Any?>, DialogListener {

    /**
     * The intent is built on the first shake and reused on later shakes, so the builder runs only
     * once per activity instance.
     */
    var debugIntent:Intent? = null

    /**
     * shakeCount is not read, so every shake opens the debug screen.
     */
    override fun onDeviceShake(shakeCount: Int) {
        if(debugIntent != null){
            startActivityForResult(debugIntent,Constants.DEBUG_REQUEST_CODE)
            return
        }

        debugIntent = DebugActivity.DebugActivityBuilder(
            "YOUR_DEBUG_API_KEY",
            HermesInfo()
        ).build(this)

        startActivityForResult(debugIntent,Constants.DEBUG_REQUEST_CODE)
    }

    override fun isDebugApp(): Boolean {
        return false
    }

    private val progress: ProgressDialogModule by inject()
    override fun getLayoutResId(): Int = R.layout.activity_others

    /**
     * Koin resolves the view model with this activity as its parameter, lazily on first access.
     */
    override val vm: OthersViewModelAres by inject {
        parametersOf(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from the debug screen is passed on to this activity's caller as RESULT_OK
        // with the same data, and the screen closes.
        if (requestCode == Constants.DEBUG_REQUEST_CODE) {
            data?.extras?.getBoolean("restart")
            setResult(Activity.RESULT_OK, data)
            finish()
        }

        else if (requestCode == 105) {
            // Code 105 matches defaultRequest in startLanding. Only a canceled landing calls the
            // declined-payment service, with the progress dialog shown first and the deep link
            // type name, possibly null, as url.
            if (resultCode == LANDINGSTATUS.CANCELED.resultCode) {
                progress.show(WeakReference(this))
                val url = BaseApplication.mInstance.deepLinkResponse?.deepLinkType?.name
                callDeclinedPaymentService(
                    url,
                    progress
                )
            }
        }
        else if (requestCode == 113) {
            if (resultCode == Activity.RESULT_OK) {
                // BR._all makes every binding on the view model read its values again.
                vm.notifyPropertyChanged(BR._all)
            }
        }

    }

    override fun onAction(action: Any?) {
        // Only the string "onBackPressed" is acted on, and any other action is ignored.
        when (action) {
            "onBackPressed" -> {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.othersViewModel = vm
        val anim = AnimationUtils.loadAnimation(this, R.anim.fragment_enter)
        binding.root.startAnimation(anim)

        // commitAllowingStateLoss lets the replacement go through even if the activity state has
        // already been saved.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, OthersFragment())
            .commitAllowingStateLoss()
        progress.setConfig(lifecycleRegistry, false, progressColor = R.color.colorAccent)
        findViewById<ImageView>(R.id.go_back).setOnClickListener {
            onBackPressed()
        }

    }

    fun setTitle(title: String) {
        binding.title.text = Utils.getStaticString(title)
    }

    override fun listenSubscriptionState(
        isPremium: Boolean,
        expire: String,
        data: BackendSubscriptionResult
    ) {
        // Work waits 300 ms on the main thread. The premium flag and expiry date are written only
        // when isPremium is true, so a false value never clears them here, and the base class is
        // always called afterwards.
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)

            if (isPremium) {
                cacheManager.setUserPremium(isPremium)
                cacheManager.write("current_subscription_expiration_date", expire)
            }
            super.listenSubscriptionState(isPremium, expire, data)

        }

    }

    override fun onBackPressed() {
        // When the top fragment's child back stack is empty, back leaves the activity; otherwise
        // one child entry is popped.
        if (supportFragmentManager.fragments.first().childFragmentManager.backStackEntryCount == 0) {

            // A user for whom Utils.isFreeUser is false leaves with RESULT_OK and isPremium true,
            // so the caller can update its own premium state.
            if (!Utils.isFreeUser()) {
                val returnIntent = Intent()
                returnIntent.putExtra("isPremium", true)
                setResult(RESULT_OK, returnIntent)
                finish()
            } else {
                super.onBackPressed()
            }
        } else {
            if (supportFragmentManager.fragments.first().childFragmentManager.backStackEntryCount > 0) {

                // Popping returns to the main list, so the title goes back to the navigation title
                // and the plus button is hidden.
                supportFragmentManager.fragments.first().childFragmentManager.popBackStack()
                binding.title.text = Utils.getStaticString("OTHERS_SCREEN_NAVIGATION_TITLE")
                binding.plusButton.visibility = View.GONE
            } else if ((supportFragmentManager.fragments.first()
                    ?.childFragmentManager?.fragments?.first()?.childFragmentManager?.backStackEntryCount ?: 0) > 0
            ) {
                supportFragmentManager.fragments.first()?.childFragmentManager?.fragments?.first()
                    ?.childFragmentManager?.popBackStack()
            } else {

                supportFragmentManager.fragments.first()?.childFragmentManager?.popBackStack()
                binding.title.text = Utils.getStaticString("OTHERS_SCREEN_NAVIGATION_TITLE")
                binding.plusButton.visibility = View.GONE
            }

        }

    }

    fun startLanding() {
        // SKU errors are shown as a dialog, posted to the main thread through lifecycleScope.
        aresLanding.setSkuErrorListener { sku, skuError ->
            this@OthersActivityAres?.let { contantx ->
                try {
                    contantx.lifecycleScope.launch(Dispatchers.Main) {
                        showNoSkuDialog(this@OthersActivityAres,skuError, sku, cacheManager)
                    }
                }
                catch (e:Exception){

                }
            }
        }

        // Passing 105 as defaultRequest sends the landing's result to the matching branch of
        // onActivityResult. The trailing lambda shows whatever it receives as a toast.
        aresLanding.showLanding(
            "Settings",
            landingType = LandingType.SETTINGS,
            context = this,
            defaultRequest = 105
        ) {
            toast(it.toString())
        }

    }

    /**
     * Replacing with a new OthersFragment drops the old one and its child back stack, so the
     * screen starts again from the main list.
     */
    fun showMainFragment() {
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, OthersFragment())
            .commitAllowingStateLoss()
    }


    override fun listener(event: Any) {
        // The base listener runs first. After that, only AresModelWrapper events named
        // "LandingResult" are handled, and other statuses fall through unchanged.
        super.listener(event)
        if (event is AresModelWrapper) {
            when (event.name) {
                "LandingResult" -> {
                    (event.model as LandingResult).let {
                        when (it.status) {
                            LANDINGSTATUS.LANDING_REQUESTED -> {
                                // The dialog shown on LANDING_REQUESTED stays up until a
                                // LANDING_REQUESTED_RESPONSE event dismisses it.
                                ProgressDialogHelper.showCircularProgressDialog(this)
                            }
                            LANDINGSTATUS.LANDING_REQUESTED_RESPONSE -> {
                                ProgressDialogHelper.dismiss()

                            }
                            else -> {
                            }

                        }

                    }
                }
            }
        }


    }
}
