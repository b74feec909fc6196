/*
 * Drives five separate app behaviours through the AppTest helpers: a purchase made on the landing
 * screen reaching an editor that is already open, a click on the crop screen while offline, the
 * interstitial builder's close path, a state button with blank colours, and the empty fragment's
 * label. Only the editor and crop tests call cacheInit first, so those screens find the init
 * response in the cache. The ad, state-view and fragment tests build their objects straight on the
 * application context or a bare host activity.
 */
package com.teldetro.photofont

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sytafen.design.state.Button as StateButton
import com.sytafen.design.state.State
import com.sytafen.design.state.StateView
import com.teldetro.admanager.AdEventListener
import com.teldetro.admanager.interstitial.InterstitialAdBuilder
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.landing.LandingActivity
import com.teldetro.photofont.view.activity.CropActivityAres
import com.teldetro.photofont.view.activity.EditActivityAres
import com.teldetro.photofont.view.fragment.EmptyFragment
import manager.zotlo.Zotlo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class BackgroundJobsTest : AppTest() {

    /**
     * This is a getter, so each read resolves through Koin's global context and reaches the
     * current test's application after the last test's Koin was stopped.
     */
    private val cache get() = GlobalContext.get().koin.get<CacheManager>()


    @Test
    fun aPurchaseOnTheLandingDropsTheOpenEditorsWatermark() {
        cacheInit()
        // The extras take the form the editor reads; the width and height match the 40×30 PNG
        // written here.
        val editor = launch(EditActivityAres::class.java, Intent()
            .putExtra("uri", Uri.fromFile(png("background.png", 0, 40, 30))).putExtra("width", 40).putExtra("height", 30))
        assertEquals(View.VISIBLE, editor.binding.watermarkView.visibility)

        // This arms the next purchase with an expiration string, which the last assertion expects
        // to find in the cache under current_subscription_expiration_date.
        Zotlo.completeNextPurchase("2030-01-01")
        editor.binding.watermarkView.performClick()
        // The watermark click only queues the landing screen's intent, so follow launches it and
        // its product buttons exist to be tapped.
        val landing = follow() as LandingActivity
        (landing.findViewById<LinearLayout>(R.id.ares_landing_products).getChildAt(0) as Button).performClick()
        // The editor changes in response to another activity's purchase, so the test polls here
        // instead of asserting right after the click.
        waitUntil("the watermark gone") { editor.binding.watermarkView.visibility == View.GONE }

        // Besides the hidden watermark, the purchase must leave the premium flag and the
        // expiration string in the CacheManager resolved through Koin.
        assertTrue(cache.isUserPremium())
        assertEquals("2030-01-01", cache.read("current_subscription_expiration_date", ""))
    }

    @Test
    fun aClickWhileOfflineShowsTheSnackbarAndDoesNothingElse() {
        cacheInit()
        val crop = launch(CropActivityAres::class.java, Intent().putExtra("bitmapImagePath", png("photo.png", 0, 40, 30).path))
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is what the screen sees as offline, and it is set only after the
        // screen has opened, so only the click meets the missing network.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        crop.binding!!.continueButton.performClick()
        // The snackbar is posted through the main looper, so the looper is run before the view is
        // looked up.
        idle()

        val message = crop.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("Please check your internet connection.", message.text.toString())
        // Nothing else may happen: the continue button stays enabled and no activity was queued to
        // start.
        assertTrue(crop.binding!!.continueButton.isEnabled)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun anInterstitialBuilderWithOneProviderClosesWhenNothingShowsAndWithinTheCooldown() {
        var closed = 0
        val listener = object : AdEventListener { override fun onAdClosed() { closed++ } }
        // No ad has loaded, and there is no Facebook ad to fall back on: the attempt closes at once.
        InterstitialAdBuilder(admobAdId = "unit", context = app, listener = listener).tryToShowAd()
        assertEquals(1, closed)
        // The next session's first attempt falls within the cooldown that close stored.
        InterstitialAdBuilder(admobAdId = "unit", context = app, listener = listener).tryToShowAd()
        assertEquals(2, closed)
    }

    @Test
    fun aStateButtonWithABlankTextColourIsShownAsOneWithABlankBackground() {
        val page = StateView(app)
        // The two blank strings are the colour arguments, and the button must still be built with
        // its label.
        val button = StateButton("Retry", " ", " ", StateButton.Action(value = "retry"))
        page.apply(State("error", buttons = listOf(button)))
        // retry reads the button from the page's fourth child, so this also checks that the page
        // lays the button out where AppTest looks for it.
        assertEquals("Retry", (retry(page) as TextView).text.toString())
    }

    @Test
    fun theEmptyFragmentShowsItsLabel() {
        // A bare FragmentActivity is enough as the host, and commitNow attaches the fragment
        // synchronously, so its view exists for the lookup.
        val host = launch(FragmentActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, EmptyFragment()).commitNow()
        assertEquals("YAPIM AŞAMASINDA", host.findViewById<TextView>(R.id.textview2).text.toString())
    }
}
