/*
 * Drives the share screen under Robolectric. Each test writes a 400x400 solid blue PNG where the
 * screen reads its picture, launches the screen, then taps save, share, remove-watermark or the
 * rating prompt. It checks the intents started, the pixels sent or saved, and what StandInServer
 * recorded. openShare prepares the cached init response and the picture; save and share wait for
 * the screen's own signals; ratingDialogAfterSave waits out the prompt delay before taking the
 * latest dialog. The cached show_rate_popup_for_premium_gift flag decides whether the prompt is
 * RateUsGiftActivity or a rating dialog.
 */
package com.teldetro.photofont

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.landing.LandingActivity
import com.teldetro.ares.landing.rate.GiftRateUs
import com.teldetro.ares.landing.rate.GiftRateUsActivity
import com.teldetro.ares.landing.rate.GiftRateUsDialog
import com.teldetro.ares.landing.rate.RateUsScreen
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.PhotoFontInitResponse
import com.teldetro.photofont.view.activity.RateUsGiftActivity
import com.teldetro.photofont.view.activity.ShareActivityAres
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import photofont.server.Feedback
import photofont.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The share screen as the editor opens it: the exported PNG under externalFiles/Photofont named by
 * the "photoFile" extra, after the init response of the stand-in server was cached.
 */
class ShareTest : AppTest() {

    /**
     * Looked up in Koin's global context on every read instead of being stored, so each test
     * reaches the CacheManager registered for its own app instance.
     */
    private val cache get() = GlobalContext.get().koin.get<CacheManager>()

    private fun openShare(giftOffered: Boolean = true): ShareActivityAres {
        // Must run first: the flag edit below reads the cached PhotoFontInitResponse, and its `!!`
        // throws if nothing was cached.
        cacheInit()
        if (!giftOffered) {
            val response = cache.readObject(PhotoFontInitResponse::class.java)!!
            response.meta!!.show_rate_popup_for_premium_gift = false
            // The edited response is written back as JSON before the launch, so the screen starts
            // with the gift prompt turned off.
            cache.writeInitResponse(com.teldetro.ares.helper.Utils.gson.toJson(response))
        }
        val file = File(app.getExternalFilesDir(null), "Photofont/Photofont_Working_Picture.png")
        // The Photofont folder need not exist in a fresh sandbox, and outputStream fails without
        // it.
        file.parentFile!!.mkdirs()
        // Solid blue, so any pixel that is not Color.BLUE in a sent or saved picture was drawn by
        // the screen.
        val picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return launch(ShareActivityAres::class.java, Intent().putExtra("photoFile", file.path))
    }

    /** Runs the main looper past the prompt's 1200 ms delay. */
    private fun passPromptDelay() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))

    /**
     * listFiles returns null when the folder is absent; orEmpty turns that into an empty list so
     * single() fails with a clear count instead of a null error.
     */
    private fun savedPictures() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        .listFiles().orEmpty().filter { it.name.startsWith("photofont_") && it.name.endsWith(".png") }

    /** Taps save and waits until the screen reports the picture saved. */
    private fun save(share: ShareActivityAres) {
        share.findViewById<View>(R.id.save_button).performClick()
        val saved = Utils.getStaticString("SAVE_SUCCESS_MESSAGE")
        // The click does not finish the save by itself, so the test waits for toastImage to show
        // the localized SAVE_SUCCESS_MESSAGE before reading files or advancing the looper.
        waitUntil("the save reported") { share.findViewById<TextView>(R.id.toastImage).text == saved }
    }

    /** Saves, as the rating prompt follows a save, and returns the prompt. */
    private fun ratingDialogAfterSave(share: ShareActivityAres): Dialog {
        save(share)
        // Order matters: without passing the 1200 ms delay, getLatestDialog would return no dialog
        // or an older one.
        passPromptDelay()
        return ShadowDialog.getLatestDialog()
    }

    /** Taps share and returns the chooser's start and the picture it sends. */
    private fun share(share: ShareActivityAres): Pair<ShadowActivity.IntentForResult, Bitmap> {
        share.findViewById<View>(R.id.share_button).performClick()
        // peek leaves the start queued; the next line consumes it, so a later
        // nextStartedActivityForResult sees whatever the screen starts afterwards, such as the
        // gift screen.
        waitUntil("the chooser") { shadowOf(share).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(share).nextStartedActivityForResult
        val send = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser wraps the real send intent; its EXTRA_STREAM Uri is opened through the
        // content resolver and decoded, so the assertions see the exact bytes shared.
        return chooser to app.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
            .use { BitmapFactory.decodeStream(it) }
    }

    @Test
    fun shareSendsTheWatermarkedPictureToTheChooserThenOffersTheGiftRating() {
        val share = openShare()
        val (chooser, sent) = share(share)
        assertEquals(111, chooser.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // The 240x72 watermark is centred across, its top at (200 - 36) * 1.85 = 303.
        assertNotEquals(Color.BLUE, sent.getPixel(200, 340))
        // Row 100 lies above the watermark's top at 303, so it must still be untouched blue.
        assertEquals(Color.BLUE, sent.getPixel(200, 100))

        // Delivering RESULT_OK for the chooser's intent makes the screen show
        // SHARE_SUCCESS_MESSAGE and enable the share button again.
        shadowOf(share).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        assertEquals(Utils.getStaticString("SHARE_SUCCESS_MESSAGE"), share.findViewById<TextView>(R.id.toastImage).text)
        assertTrue(share.findViewById<View>(R.id.share_button).isEnabled)
        passPromptDelay()
        // With the gift offered by default, the prompt after the delay is an activity started for
        // result with code 113, not a dialog.
        val gift = shadowOf(share).nextStartedActivityForResult
        assertEquals(RateUsGiftActivity::class.java.name, gift.intent.component!!.className)
        assertEquals(113, gift.requestCode)
    }

    @Test
    fun aSecondShareCarriesTheWatermarkOnce() {
        // The gift must be off here. Otherwise the gift screen's queued start would be taken as
        // the second chooser by share(), and its missing EXTRA_INTENT would fail the `!!`.
        val share = openShare(giftOffered = false)
        val (chooser, first) = share(share)
        shadowOf(share).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        passPromptDelay()
        // sameAs compares every pixel, so equality shows the second share did not stamp a second
        // watermark over the first.
        assertTrue(first.sameAs(share(share).second))
    }

    @Test
    fun saveWritesAPngIntoPictures() {
        save(openShare())
        // single() also asserts that exactly one photofont_*.png was written.
        val saved = BitmapFactory.decodeFile(savedPictures().single().path)
        assertEquals(400, saved.width)
        // Width 400 shows the picture kept its size; pixel (200, 340) sits inside the watermark,
        // which starts at row 303.
        assertNotEquals(Color.BLUE, saved.getPixel(200, 340))
    }

    @Test
    fun removeWatermarkOpensTheLandingAndItsCancelReportsTheDecline() {
        val share = openShare()
        share.findViewById<View>(R.id.removeWatermark).performClick()
        val request = shadowOf(share).nextStartedActivityForResult
        assertEquals(LandingActivity::class.java.name, request.intent.component!!.className)
        // The recorded request intent is relaunched by hand, because Robolectric starts nothing by
        // itself.
        val landing = launch(LandingActivity::class.java, request.intent)
        landing.findViewById<LinearLayout>(R.id.ares_landing_products).getChildAt(0).performClick()
        idle()
        assertTrue(landing.isFinishing)
        // The landing's own result code is handed back to the share screen, so the screen reacts
        // to whatever the landing decided; here the expected outcome is a decline.
        shadowOf(share).receiveResult(request.intent, shadowOf(landing).resultCode, null)
        // The decline is reported over the network, so the test waits for the request to appear
        // rather than checking at once.
        waitUntil("the declined payment") { StandInServer.requests("devices/declinepayment").isNotEmpty() }
        assertFalse(cache.isUserPremium())
    }

    @Test
    fun threeStarsAndAFeedbackReachTheServer() {
        val dialog = ratingDialogAfterSave(openShare(giftOffered = false))
        // Child index 2 is the third star, which is why star_rating is expected to be 3.
        dialog.findViewById<LinearLayout>(R.id.starLayout).getChildAt(2).performClick()
        dialog.findViewById<EditText>(R.id.feedback).setText("more fonts")
        dialog.findViewById<View>(R.id.ok_button).performClick()
        waitUntil("the feedback") { StandInServer.state().feedback.isNotEmpty() }
        val feedback = StandInServer.state().feedback.single()
        assertEquals("more fonts", feedback.feedback)
        assertEquals(3, feedback.star_rating)
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        val share = openShare(giftOffered = false)
        val dialog = ratingDialogAfterSave(share)
        // Index 4 is the fifth star; a five-star choice goes to the store and, as the last
        // assertion checks, sends no feedback.
        dialog.findViewById<LinearLayout>(R.id.starLayout).getChildAt(4).performClick()
        val store = shadowOf(share).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, store.intent.action)
        assertEquals("market://details?id=${app.packageName}", store.intent.data.toString())
        assertTrue(StandInServer.state().feedback.isEmpty())
    }

    private fun giftScreen(): RateUsGiftActivity {
        val share = openShare()
        // With the gift offered, the prompt after the save is an activity start; the returned
        // dialog is ignored and the queued request is relaunched as RateUsGiftActivity.
        ratingDialogAfterSave(share)
        val request = shadowOf(share).nextStartedActivityForResult
        return launch(RateUsGiftActivity::class.java, request.intent)
    }

    @Test
    fun theGiftRatingStoresTheRateAndLeavesTheUserFree() {
        val gift = giftScreen()
        gift.findViewById<View>(R.id.rateBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RatingBar>(R.id.simpleRatingBar).rating = 3f
        // StandInServer answers devices/makepremium with 403, so the rate of 3 is stored, the user
        // stays free and the gift screen stays open.
        dialog.findViewById<View>(R.id.ok_button).performClick()
        waitUntil("make premium asked") { StandInServer.requests("devices/makepremium").isNotEmpty() }
        // Lets the screen handle the refused answer on the main looper before the assertions.
        idle()
        assertEquals(listOf(3), StandInServer.state().rates)
        assertFalse(cache.isUserPremium())
        assertFalse(gift.isFinishing)
    }

    @Test
    fun decliningTheGiftHidesItAndCloses() {
        val gift = giftScreen()
        gift.findViewById<View>(R.id.declineBtn).performClick()
        waitUntil("the gift hidden and the screen closed") { gift.isFinishing }
        // Exactly one hidepremiumgift request: declining reports once, then finishes with
        // RESULT_CANCELED.
        assertEquals(1, StandInServer.requests("devices/hidepremiumgift").size)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gift).resultCode)
    }

    /** The look an app gives the library's rate-us screens: the rating dialog's layout, its five stars added. */
    private class RateScreen : RateUsScreen() {
        override val layoutId = R.layout.rate_dialog_layout
        override fun onViewCreated(view: View) {
            // The layout's starLayout gets five ImageViews, so indices 0 to 4 are stars 1 to 5.
            repeat(5) { view.findViewById<LinearLayout>(R.id.starLayout).addView(ImageView(view.context)) }
        }
        /**
         * Star n is child n - 1; for example, getStar3 returns child 2.
         */
        private fun star(view: View, n: Int) = view.findViewById<LinearLayout>(R.id.starLayout).getChildAt(n - 1)
        override fun getStar1(view: View) = star(view, 1)
        override fun getStar2(view: View) = star(view, 2)
        override fun getStar3(view: View) = star(view, 3)
        override fun getStar4(view: View) = star(view, 4)
        override fun getStar5(view: View) = star(view, 5)
        override fun getCommentArea(view: View): TextView = view.findViewById(R.id.feedback)
        override fun getDismissButton(view: View): View = view.findViewById(R.id.close_button)
        override fun getRateButton(view: View): View = view.findViewById(R.id.ok_button)
        /**
         * Records each onFinish result, so a test can count finish reports as well as read their
         * codes.
         */
        val finished = mutableListOf<Int>()
        override fun onFinish(result: Int) { finished += result }
    }

    /** A rotation recreates the open rate screens without reporting them finished; closing reports it once. */
    @Test
    fun theLibraryRateScreensReportTheirFinishOnceAndNotOnRotation() {
        // Both library screen types go through the same check. Each gets a fresh RateScreen, so
        // one type's finishes cannot leak into the other's list.
        for (type in listOf(GiftRateUsActivity::class.java, GiftRateUsDialog::class.java)) {
            val screen = RateScreen().also { GiftRateUs.screen = it }
            // recreate after setup stands in for a rotation; the list must still be empty
            // afterwards.
            val controller = Robolectric.buildActivity(type).setup().recreate()
            assertEquals(emptyList<Int>(), screen.finished)
            controller.get().findViewById<View>(R.id.close_button).performClick()
            idle()
            // The full teardown after the close must not add a second report: exactly one
            // RESULT_CANCELED.
            controller.pause().stop().destroy()
            assertEquals(listOf(Activity.RESULT_CANCELED), screen.finished)
        }
    }

    @Test
    fun theLibraryRateScreensSendALowRatingsCommentAndAHighRatingToTheStore() {
        GiftRateUs.screen = RateScreen()
        val screen = launch(GiftRateUsActivity::class.java)
        // Child 1 is two stars, low enough that the comment field shows; hence Feedback("too few
        // fonts", 2) below.
        screen.findViewById<LinearLayout>(R.id.starLayout).getChildAt(1).performClick()
        val comment = screen.findViewById<EditText>(R.id.feedback)
        assertEquals(View.VISIBLE, comment.visibility)
        comment.setText("too few fonts")
        screen.findViewById<View>(R.id.ok_button).performClick()
        waitUntil("the comment sent and the screen closed") { screen.isFinishing }
        assertEquals(Feedback("too few fonts", 2), StandInServer.state().feedback.single())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        val dialog = Robolectric.buildActivity(GiftRateUsDialog::class.java).setup()
        // Child 3 is four stars, which hides the comment field and sends the rate button to the
        // store.
        dialog.get().findViewById<LinearLayout>(R.id.starLayout).getChildAt(3).performClick()
        assertEquals(View.GONE, dialog.get().findViewById<View>(R.id.feedback).visibility)
        dialog.get().findViewById<View>(R.id.ok_button).performClick()
        idle()
        assertEquals("market://details?id=${app.packageName}", shadowOf(dialog.get()).nextStartedActivity.data.toString())
        // Back from the store, the screen closes.
        dialog.pause().resume()
        idle()
        assertTrue(dialog.get().isFinishing)
        dialog.pause().stop().destroy()
        // Still one feedback: the four-star path sent none of its own.
        assertEquals(1, StandInServer.state().feedback.size)
    }
}

