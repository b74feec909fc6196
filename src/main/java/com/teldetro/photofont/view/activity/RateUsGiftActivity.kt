/*
 * Shows a premium-gift screen where the user can rate the app or decline. A rating of 4 or more
 * dismisses the star dialog and opens the store page. A lower rating reveals a feedback field and
 * a send button, which trigger callSaveRate. A successful save chains into callMakePremium, and a
 * parsed response ends in showConfettiAndFinish with RESULT_OK. The fields rate and channel carry
 * state between the dialog, the two network calls and the decline path, which cancels through
 * hidePremiumGift.
 */
package com.teldetro.photofont.view.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.helper.dialog.ProgressDialogModule
import com.teldetro.ares.helper.listener.DialogListener
import com.teldetro.ares.network.AresApiCallException
import com.teldetro.ares.network.AresNetworkResponseListener
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.photofont.BaseAresViewModelActivity
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.ActivityRateUsGiftBinding
import com.teldetro.photofont.databinding.DialogStarsBinding
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.helper.hidePremiumGift
import com.teldetro.photofont.helper.openPlayStorePage
import com.teldetro.photofont.helper.safelyDismiss
import com.teldetro.photofont.model.MakePremiumResponse
import com.teldetro.photofont.viewmodel.RateUsGiftDialogViewModel
import com.teldetro.photofont.viewmodel.StarsDialogViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import okhttp3.Response
import org.koin.android.ext.android.inject

class RateUsGiftActivity : BaseAresViewModelActivity<ActivityRateUsGiftBinding, BaseNavigator, RateUsGiftDialogViewModel>(), DialogListener {
    override fun getLayoutResId(): Int = R.layout.activity_rate_us_gift
    private val networkFactory: NetworkFactory by inject()

    val starsDialogViewModel: StarsDialogViewModel by inject()

    /**
     * The "default" value does not survive onCreate, which replaces it with the "channel" extra.
     * That extra may be null, in which case the no-thanks branch does nothing and makepremium is
     * sent without a deeplink parameter.
     */
    var channel: String? = "default"

    /**
     * Holds the last star value truncated to an int, so 3.5 stars is stored as 3. It stays 0 until
     * the bar is touched, so a request-110 result before any rating saves "0".
     */
    var rate: Int = 0

    override val vm: RateUsGiftDialogViewModel by inject()

    internal val progress: ProgressDialogModule by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window feature requests must come before any content view is set, so they precede
        // super.onCreate, after which binding is used.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        channel = intent?.extras?.getString("channel")
        binding.viewModel = vm
        binding.rateBtn.setOnClickListener {
            showRateusDialog()
        }
        progress.setConfig(lifecycleRegistry, false, null, null, null, R.color.colorAccent)
        binding.declineBtn.setOnClickListener {


            // This separate "AresDebug" store holds the isDeeplinkRestart flag and the
            // adjust_attribute value read below.
            val myCacheManager = CacheManager(applicationContext, "AresDebug")



            // After a deeplink restart the attribution source replaces the channel
            hidePremiumGift(this,
                if (myCacheManager.read("isDeeplinkRestart", false)) myCacheManager.read("adjust_attribute", "facebook")
                else channel ?: "default",progress, {

                setResult(AppCompatActivity.RESULT_CANCELED)
                finish()
                // finish() does not end this block, so the flag is still cleared after it. Only
                // the first callback clears it; the second callback just cancels.
                myCacheManager.write("isDeeplinkRestart", false)
                Log.e("XXXX", "isDeeplinkRestart : false")


            },
                    {
                setResult(AppCompatActivity.RESULT_CANCELED)
                finish()
            })

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with request code 110 re-sends the currently stored rate, whatever the result
        // code.
        if (requestCode == 110) {
            callSaveRate()

        }


    }

    private fun showRateusDialog() {
        val bottomSheetDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        val dialogViewBinding = DataBindingUtil.inflate<DialogStarsBinding>(LayoutInflater.from(this), R.layout.dialog_stars, null, false)
        dialogViewBinding.viewModel = starsDialogViewModel
        // Runs on every rating change, so a user moving from 3 to 5 stars is sent to the store
        // even after the feedback field appeared.
        dialogViewBinding.simpleRatingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            rate = rating.toInt()
            if (rate >= 4) {
                bottomSheetDialog.safelyDismiss()
                openPlayStorePage(this)
            } else {
                dialogViewBinding.feedback.visibility = View.VISIBLE
                dialogViewBinding.okButton.visibility = View.VISIBLE
                dialogViewBinding.okButton.text = starsDialogViewModel.COMMON_SEND_BUTTON
            }
        }
        dialogViewBinding.okButton.setOnClickListener {
            bottomSheetDialog.safelyDismiss()
            // Feedback is visible only after a rating below 4, so this check chooses between
            // sending that rating and treating the press as "no thanks".
            if (dialogViewBinding.feedback.visibility == View.VISIBLE) {
                callSaveRate()

            } else {
                channel?.let { it1 -> hidePremiumGift(this, it1,progress, {

                    setResult(AppCompatActivity.RESULT_CANCELED)
                    finish()
                },
                        {
                    setResult(AppCompatActivity.RESULT_CANCELED)
                    finish()
                }) }

            }
        }
        // Set after the listeners, so the button reads as no-thanks until a low rating relabels it
        // to the send text.
        dialogViewBinding.okButton.text = starsDialogViewModel.RATE_US_NO_THANKS

        bottomSheetDialog.setContentView(dialogViewBinding.root)
        bottomSheetDialog.show()
    }

    /**
     * Sends the rate as a PUT parameter, for example rate=3. Only success continues to
     * callMakePremium. Failure or network error just hides the progress dialog and leaves the
     * screen open for another try. Each callback switches to Dispatchers.Main before touching the
     * dialog.
     */
    internal fun callSaveRate() {
        progress.show(WeakReference<Activity>(this))
        val params: HashMap<String, String> = hashMapOf()
        params["rate"] = "$rate"

        networkFactory.call("devices/saverate", NetworkFactory.RequestType.PUT, null, null, params
                , object : AresNetworkResponseListener {
            override fun OnSuccess(response: Response) {
                super.OnSuccess(response)
                GlobalScope.launch(Dispatchers.Main) {
                    progress.dismiss()
                    // The progress dialog is dismissed first because callMakePremium shows it
                    // again for the second request.
                    callMakePremium()
                }
            }

            override fun OnFail(aresApiCallException: AresApiCallException) {
                super.OnFail(aresApiCallException)
                GlobalScope.launch(Dispatchers.Main) {
                    progress.dismiss()
                }
            }

            override fun OnNetworkError() {
                super.OnNetworkError()
                GlobalScope.launch(Dispatchers.Main) {
                    progress.dismiss()
                }
            }
        })


    }

    internal fun callMakePremium() {
        progress.show(WeakReference<Activity>(this))
        val params: HashMap<String, String> = hashMapOf()

        // With channel "default", the request carries deeplink=default; a null channel omits the
        // key entirely.
        channel?.let { params["deeplink"] = it }

        networkFactory.call("devices/makepremium", NetworkFactory.RequestType.GET, null, null, params
                , object : AresNetworkResponseListener {
            override fun OnSuccess(response: Response) {
                super.OnSuccess(response)
                // The body is read once here, on the network thread; a missing, unreadable or
                // unparsable body gives null, so no premium is granted and the activity stays open.
                val result = try {
                    response.body()?.string()
                } catch (e: Exception) {
                    null
                }
                GlobalScope.launch(Dispatchers.Main) {
                    progress.dismiss()
                    val makePremiumResponse = try {
                        // Parsing happens on the main thread after the dialog is dismissed. A
                        // parse failure only suppresses the confetti path and does not surface an
                        // error.
                        com.teldetro.ares.helper.Utils.gson.fromJson(result, MakePremiumResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }

                    makePremiumResponse?.also {
                        showConfettiAndFinish(it.expire_date)
                    }
                }
            }

            override fun OnFail(aresApiCallException: AresApiCallException) {
                super.OnFail(aresApiCallException)
                GlobalScope.launch(Dispatchers.Main) {
                    progress.dismiss()
                }
            }

            override fun OnNetworkError() {
                super.OnNetworkError()
                GlobalScope.launch(Dispatchers.Main) {
                    progress.dismiss()
                }
            }
        })

    }

    /**
     * Marks the user premium and stores the expiry as given, which may be null if the response
     * lacked it. It then clears the deeplink-restart flag that the decline path also clears.
     */
    internal fun showConfettiAndFinish(expire: String?) {
        cacheManager.setUserPremium(true)
        cacheManager.write("current_subscription_expiration_date", expire)

        val myCacheManager = CacheManager(applicationContext, "AresDebug")
        myCacheManager.write("isDeeplinkRestart", false)
        Log.e("XXXX", "isDeeplinkRestart : false")


        Toast.makeText(this, Utils.getStaticString("OTHERS_SCREEN_PREMIUM_INFORMATION_LABEL"), Toast.LENGTH_SHORT).show()

        binding.viewKonfetti.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE)
                .addSizes(Size(12), Size(16, 6f))
                .setPosition(
                        (binding.viewKonfetti.x + binding.viewKonfetti.width / 2),
                        (binding.viewKonfetti.y + binding.viewKonfetti.height / 3))
                .burst(400)

        // The 3000 ms delay outlasts the 2000 ms particle lifetime, so the confetti fades before
        // the activity finishes with RESULT_OK. The no-argument Handler binds to the current
        // thread's looper, which here is the main thread.
        Handler().postDelayed({
            setResult(Activity.RESULT_OK)
            finish()
        }, 3000)

    }
}
