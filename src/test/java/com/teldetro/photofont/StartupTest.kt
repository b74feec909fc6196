/*
 * Runs the app's start-up from SplashActivity and follows each activity it starts. It covers a
 * first run, a free user's later run, a declined and a completed purchase on the landing, forced
 * and soft update dialogs, and the home's buttons into MainActivityAres. Tests that call
 * saveFirstOpen before launching skip the intro. StandInServer meta flags are set before the
 * launch so the init answer carries them and the splash shows the update dialogs.
 */
package com.teldetro.photofont

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.teldetro.ares.helper.CacheManager
import manager.zotlo.Zotlo
import org.koin.core.context.GlobalContext
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.teldetro.ares.landing.LandingActivity
import com.teldetro.photofont.view.activity.FirstNativeAdActivityAres
import com.teldetro.photofont.view.activity.IntroActivity
import com.teldetro.photofont.view.activity.MainActivityAres
import com.teldetro.photofont.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import photofont.server.StandInServer

class StartupTest : AppTest() {

    /** Waits for the app to start an activity, then launches it. */
    private fun next(): Activity {
        // peek waits on the app-wide start queue without consuming it, leaving the start for
        // follow() to take.
        waitUntil("an activity started") { shadowOf(app).peekNextStartedActivity() != null }
        return follow()
    }

    /** The start-up landing a free user sees, closed as its close button does. */
    private fun closeLanding() {
        (next() as LandingActivity).findViewById<View>(R.id.ares_landing_close).performClick()
    }

    @Test
    fun aFirstRunGoesThroughTheLandingAndTheIntroToTheHome() {
        val splash = launch(SplashActivity::class.java)
        closeLanding()
        val intro = next() as IntroActivity
        assertTrue(splash.isFinishing)
        // The init request must have been sent exactly once, with the device id in its body.
        assertTrue(StandInServer.requests("init").single().body.contains("test-device"))
        assertEquals("Continue", intro.binding.skipButton.text.toString())

        // Four taps move the pager from page 0 to page 4; the fifth tap below finishes the intro.
        repeat(4) { intro.binding.skipButton.performClick() }
        assertEquals(4, intro.binding.pager.currentItem)
        intro.binding.skipButton.performClick()

        assertTrue(intro.isFinishing)
        // Completing the intro clears the first-open mark, so the next run skips it.
        assertFalse(BaseApplication.mInstance.isFirstOpen)
        assertTrue(next() is FirstNativeAdActivityAres)
    }

    @Test
    fun aFreeUsersNextRunGoesThroughTheLandingToTheHome() {
        // Marks the run as not the first, so the splash goes through the landing straight to the
        // home, with shouldUserSeeIntro false.
        BaseApplication.mInstance.saveFirstOpen()
        launch(SplashActivity::class.java)
        closeLanding()
        val home = next() as FirstNativeAdActivityAres
        assertFalse(home.intent.getBooleanExtra("shouldUserSeeIntro", true))
        assertEquals("Choose a background", home.binding.navTitle.text.toString())
        // Exactly one hera/config request: reaching the home must not fetch the ad config twice.
        assertEquals(1, StandInServer.requests("hera/config").size)
    }

    @Test
    fun aDeclinedPurchaseIsReportedBeforeTheAppGoesOn() {
        BaseApplication.mInstance.saveFirstOpen()
        launch(SplashActivity::class.java)
        val landing = next() as LandingActivity
        (landing.findViewById<LinearLayout>(R.id.ares_landing_products).getChildAt(0) as Button).performClick()

        assertTrue(next() is FirstNativeAdActivityAres)
        // Tapping a product without a completed purchase reports one decline and still goes on to
        // the home.
        assertEquals(1, StandInServer.requests("devices/declinepayment").size)
    }

    @Test
    fun aPurchaseOnTheStartupLandingLeadsToTheMainScreen() {
        BaseApplication.mInstance.saveFirstOpen()
        launch(SplashActivity::class.java)
        val landing = next() as LandingActivity
        // Called before the tap, so the purchase that tap starts completes. The test then expects
        // MainActivityAres and a premium cache.
        Zotlo.completeNextPurchase("2030-01-01")
        (landing.findViewById<LinearLayout>(R.id.ares_landing_products).getChildAt(0) as Button).performClick()

        assertTrue(next() is MainActivityAres)
        assertTrue(landing.isFinishing)
        assertTrue(GlobalContext.get().koin.get<CacheManager>().isUserPremium())
    }

    @Test
    fun aForcedUpdateShowsItsDialogWhoseButtonOpensTheStore() {
        // Set before the launch, since the splash reads the flag from the init answer.
        StandInServer.setMetaFlag("force_update", true)
        val splash = launch(SplashActivity::class.java)
        waitUntil("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertTrue(splash.isFinishing)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.teldetro.photofont", store.dataString)
        // A second nextStartedActivity of null shows that the store was the only activity started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aSoftUpdateLeftForLaterGoesOnToTheLanding() {
        StandInServer.setMetaFlag("soft_update", true)
        launch(SplashActivity::class.java)
        waitUntil("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // The negative button leaves the update for later, and start-up continues to the landing.
        assertTrue(next() is LandingActivity)
    }

    @Test
    fun theHomesButtonsOpenTheMainScreenOnTheirTab() {
        val home = launch(FirstNativeAdActivityAres::class.java)
        home.binding.colorButton.performClick()
        val main = follow() as MainActivityAres
        // colorButton opens MainActivityAres on tab 1.
        assertEquals(1, main.findViewById<TabLayout>(R.id.navigationView).selectedTabPosition)

        home.binding.stockButton.performClick()
        // stockButton passes tab 2 in selectTabSectionId; the -1 default would expose a missing
        // extra.
        assertEquals(2, shadowOf(app).nextStartedActivity.getIntExtra("selectTabSectionId", -1))
    }
}
