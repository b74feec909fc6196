package com.teldetro.photofont.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.helper.dialog.ProgressDialogModule
import com.teldetro.photofont.connection.BaseCallback
import com.teldetro.photofont.connection.RetrofitFactory
import com.teldetro.photofont.model.DeclinePremiumResponse
import retrofit2.Call
import retrofit2.Response
import java.lang.ref.WeakReference

/**
 * Runs [contAction] for a free item (isFree 1) or a premium user; otherwise runs [subAction],
 * which opens the landing.
 */
fun checkPremium(isFree: Int, contAction: () -> Unit, subAction: () -> Unit) {
    if (isFree == Constants.FREE || !Utils.isFreeUser()) contAction() else subAction()
}

/**
 * As above, doing nothing when a free user picks a premium item.
 */
fun checkPremium(isFree: Int, contAction: () -> Unit) = checkPremium(isFree, contAction, {})

/**
 * Opens the app's store page (the web page when no store app handles it); the return comes back
 * as request 110.
 */
fun Activity.openPlayStorePage() {
    try {
        startActivityForResult(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")),
            Constants.PLAYSTORE_RETURN
        )
    } catch (e: ActivityNotFoundException) {
        startActivityForResult(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")),
            Constants.PLAYSTORE_RETURN
        )
    }
}

@JvmName("openPlayStorePageFor")
fun openPlayStorePage(activity: Activity) = activity.openPlayStorePage()

/**
 * Tells the user that the product [sku] cannot be bought now ([error] is what the landing
 * reported), with the "try again" text of the static keys.
 */
fun showNoSkuDialog(activity: Activity, error: Any?, sku: Any?, cacheManager: CacheManager) {
    activity.runOnUiThread {
        if (activity.isFinishing) return@runOnUiThread
        AlertDialog.Builder(activity)
            .setMessage(cacheManager.getStaticKey("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION").ifEmpty { "$sku: $error" })
            .setPositiveButton(cacheManager.getStaticKey("COMMON_OK_BUTTON").ifEmpty { "OK" }, null)
            .show()
    }
}

/**
 * Reports a declined purchase to the backend, [type] naming where the user came from. When the
 * call ends, whether it succeeded or not, the progress dialog is dismissed and [callBack] runs.
 */
fun Activity.callDeclinedPaymentService(type: String?, progress: ProgressDialogModule, callBack: () -> Unit = {}) {
    RetrofitFactory.getInstance().httpService.declinePayment(hashMapOf("source" to type))
        .enqueue(object : BaseCallback<DeclinePremiumResponse>() {
            override fun onResponseSuccess(call: Call<DeclinePremiumResponse>, response: Response<DeclinePremiumResponse>) {
                done()
            }

            override fun onFailure(call: Call<DeclinePremiumResponse>, t: Throwable) {
                super.onFailure(call, t)
                done()
            }

            private fun done() {
                progress.dismiss()
                callBack()
            }
        })
}

/**
 * Turns down the premium gift offered through [source], under a progress dialog; [onSuccess] runs
 * when the backend accepts it, [onFail] otherwise.
 */
fun hidePremiumGift(
    activity: Activity,
    source: String,
    progress: ProgressDialogModule,
    onSuccess: () -> Unit,
    onFail: () -> Unit
) {
    progress.show(WeakReference(activity))
    RetrofitFactory.getInstance().httpService.hidePremiumGift(hashMapOf("source" to source))
        .enqueue(object : BaseCallback<DeclinePremiumResponse>() {
            override fun onResponseSuccess(call: Call<DeclinePremiumResponse>, response: Response<DeclinePremiumResponse>) {
                progress.dismiss()
                if (response.isSuccessful && response.body()?.success == true) onSuccess() else onFail()
            }

            override fun onFailure(call: Call<DeclinePremiumResponse>, t: Throwable) {
                super.onFailure(call, t)
                progress.dismiss()
                onFail()
            }
        })
}
