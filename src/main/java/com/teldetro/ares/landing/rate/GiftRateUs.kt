package com.teldetro.ares.landing.rate

import android.app.Activity
import com.teldetro.ares.helper.dialog.ProgressDialogModule
import java.lang.ref.WeakReference

/**
 * Settings shared by the rate-us screens: the app sets [screen] (and [giveGift] for the gift
 * variant) before starting GiftRateUsActivity or GiftRateUsDialog.
 */
object GiftRateUs {

    lateinit var screen: RateUsScreen

    /**
     * Whether the rating is asked in exchange for a premium gift (only the analytics events and
     * the screen's hooks differ).
     */
    var giveGift: Boolean = false

    private val progress = ProgressDialogModule()

    fun showProgressDialog(activity: WeakReference<Activity>) {
        progress.show(activity)
    }

    fun dismissProgressDialog() {
        progress.dismiss()
    }
}
