/*
 * Drives OthersActivityAres as the main screen's menu button opens it: language change, the
 * premium landing, the support form and conversations, the intro and a shake-opened debug panel.
 * openSettings launches MainActivityAres only once per test, then clicks its menu and follows the
 * started activity. deliver hands a finished child's result back to its parent as the system
 * would, so chains such as landing to settings to main can be checked. StandInServer answers the
 * requests and records them, and the tests check both what was sent and what the server holds.
 */
package com.teldetro.photofont

import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldetro.ares.landing.LandingActivity
import com.teldetro.debug.DebugActivity
import com.teldetro.photofont.connection.RetrofitFactory
import com.teldetro.photofont.databinding.FragmentOthersBinding
import com.teldetro.photofont.databinding.SupportRowLayoutBinding
import com.teldetro.photofont.helper.Utils
import com.teldetro.photofont.model.RequestForm
import com.teldetro.photofont.view.activity.IntroActivity
import com.teldetro.photofont.view.activity.MainActivityAres
import com.teldetro.photofont.view.activity.OthersActivityAres
import com.teldetro.photofont.view.activity.SplashActivity
import com.teldetro.photofont.view.adapter.SupportRequestAdapter
import java.time.Duration
import kairos.core.Kairos
import manager.zotlo.Zotlo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowToast
import photofont.server.StandInServer

/**
 * The settings screen (OthersActivityAres) as the main screen opens it: its menu, request 111.
 */
class SettingsTest : AppTest() {

    /**
     * Kept so that later openSettings calls reuse the same home screen and deliver can return
     * results to it.
     */
    private lateinit var main: MainActivityAres

    private fun openSettings(): OthersActivityAres {
        // Only the first call sets up the cache and launches. Later calls, as in
        // landingOutcomesFromTheSettings, click the same home's menu again.
        if (!::main.isInitialized) {
            cacheInit()
            main = launch(MainActivityAres::class.java)
        }
        main.binding.menu.performClick()
        // The cast fails if the menu started anything other than the settings screen.
        return follow() as OthersActivityAres
    }

    /** Hands [from]'s result to [to] as the system does when [from] (started for a result) finishes. */
    private fun deliver(from: Activity, to: Activity) {
        // A result is final only once the child has finished, so nothing half-set is delivered.
        assertTrue(from.isFinishing)
        // A fresh intent naming the child's class is matched to the original request, along with
        // the child's recorded code and data.
        shadowOf(to).receiveResult(Intent(to, from.javaClass), shadowOf(from).resultCode, shadowOf(from).resultIntent)
        idle()
    }

    private fun OthersActivityAres.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Takes the data binding from the first fragment's root view and fails if none is attached.
     */
    private fun OthersActivityAres.others(): FragmentOthersBinding =
        androidx.databinding.DataBindingUtil.getBinding(supportFragmentManager.fragments.first().requireView())!!

    /**
     * Returns the class name of the next started activity and consumes it, or returns null if none
     * was started.
     */
    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun languageChoiceLoadsItsStaticKeysAndTheMainScreenRestartsFromTheSplash() {
        val others = openSettings()
        others.click(R.id.language_button)
        val list = others.findViewById<ListView>(R.id.languagesList)
        // Position 1 of the language list is Turkish.
        assertEquals("Türkçe", (list.adapter.getItem(1) as com.teldetro.photofont.model.Language).name)
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)

        // The title changes only once the Turkish static keys have loaded.
        waitUntil("the settings in Turkish") { others.binding.title.text.toString() == "Ayarlar" }
        // Exactly one static_keys request was made, and it asked for Turkish.
        assertTrue(StandInServer.requests("static_keys").single().query!!.contains("language=tr"))
        assertEquals("tr", Kairos.language)
        assertEquals("Türkçe", others.others().language.text.toString())

        others.onBackPressed()
        // Back on the main screen, the language result sends it to the splash screen.
        deliver(others, main)
        assertEquals(SplashActivity::class.java.name, nextStarted())
        assertTrue(main.isFinishing)
    }

    @Test
    fun bePremiumOpensTheLandingAndAClosedLandingLeavesTheUserFree() {
        val others = openSettings()
        others.click(R.id.be_premium_button)
        val landing = follow() as LandingActivity
        // Closes the landing without buying anything.
        landing.findViewById<View>(R.id.ares_landing_close).performClick()
        deliver(landing, others)

        assertTrue(Utils.isFreeUser())
        assertEquals(View.VISIBLE, others.others().bePremiumLayout.visibility)
        assertEquals(View.GONE, others.others().premiumLayout.visibility)
        // Closing the landing is not reported as a declined payment.
        assertTrue(StandInServer.requests("devices/declinepayment").isEmpty())
    }

    /** An unpaid answer is reported as a declined payment; a bought one shows the premium account. */
    @Test
    fun landingOutcomesFromTheSettings() {
        var others = openSettings()
        others.click(R.id.subscription_button)
        var landing = follow() as LandingActivity
        // With no purchase prepared, tapping the first product ends unpaid.
        landing.findViewById<ViewGroup>(R.id.ares_landing_products).getChildAt(0).performClick()
        idle()
        deliver(landing, others)
        // The declined payment is reported exactly once.
        waitUntil("declined payment reported") { StandInServer.requests("devices/declinepayment").size == 1 }
        assertTrue(Utils.isFreeUser())

        // Prepares the next purchase to succeed, with that end date.
        Zotlo.completeNextPurchase("2031-02-03")
        others.click(R.id.be_premium_button)
        landing = follow() as LandingActivity
        landing.findViewById<ViewGroup>(R.id.ares_landing_products).getChildAt(0).performClick()
        idle()
        landing.findViewById<View>(R.id.ares_landing_close).performClick()
        deliver(landing, others)
        // Lets the premium status settle before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(!Utils.isFreeUser())

        others.onBackPressed()
        // Leaving the settings screen tells the home screen the user is now premium.
        assertEquals(true, shadowOf(others).resultIntent.getBooleanExtra("isPremium", false))
        others = openSettings()
        assertEquals(View.VISIBLE, others.others().premiumLayout.visibility)
        assertEquals(View.GONE, others.others().bePremiumLayout.visibility)
        // The premium text carries the end date of the completed purchase.
        assertEquals("Premium until 2031-02-03", others.others().premiumDesc.text.toString())
    }

    private fun OthersActivityAres.openForm() {
        click(R.id.contact_us_button)
        // The conversations list has an adapter once the threads have loaded.
        waitUntil("conversations loaded") { findViewById<RecyclerView>(R.id.supportList)?.adapter != null }
        assertEquals(View.VISIBLE, binding.plusButton.visibility)
        click(R.id.plus_button)
    }

    private fun OthersActivityAres.fillForm(name: String, email: String, message: String) {
        findViewById<TextView>(R.id.name).text = name
        findViewById<TextView>(R.id.email).text = email
        findViewById<TextView>(R.id.message).text = message
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the form's 1 s debounce
        // Sends with whatever the three fields hold.
        click(R.id.sendButton)
    }

    @Test
    fun aValidFormReachesTheServerAndShowsAsANewConversation() {
        val others = openSettings()
        others.openForm()
        others.fillForm("Ada Lovelace", "ada@example.com", "The text tool crashes")

        // After sending, the screen returns to the conversation list with one thread.
        waitUntil("back at the conversations") { others.findViewById<RecyclerView>(R.id.supportList)?.adapter?.itemCount == 1 }
        val form = StandInServer.state().forms.single()
        assertEquals(listOf("Ada Lovelace", "ada@example.com", "The text tool crashes"), listOf(form.name, form.email, form.message))
        assertEquals(View.VISIBLE, others.binding.plusButton.visibility)
    }

    /** Each invalid field shows its own message, and nothing is sent. */
    @Test
    fun anInvalidFormShowsItsErrorAndSendsNothing() {
        val others = openSettings()
        others.openForm()
        // Each case breaks one field while the other two stay valid: an empty name, an e-mail
        // address with no domain, and a one-letter message.
        val cases = listOf(
            Triple("", "ada@example.com", "Hello") to "Please enter your name and surname.",
            Triple("Ada", "ada@", "Hello") to "Please enter a valid e-mail address.",
            Triple("Ada", "ada@example.com", "H") to "Your message is too short."
        )
        // Each pass sets all three fields anew, so one case's bad value does not carry into the
        // next.
        for ((fields, error) in cases) {
            others.fillForm(fields.first, fields.second, fields.third)
            assertEquals(error, ShadowToast.getTextOfLatestToast())
        }
        // No form request reached the server.
        assertTrue(StandInServer.requests("support/form").isEmpty())
    }

    @Test
    fun theConversationsShowTheServersThreadsAThreadItsMessagesAndAReplyIsAppended() {
        // Sent synchronously before the screen opens, so the server already holds one thread with
        // one message.
        RetrofitFactory.getInstance().httpService.sendRequestForm(RequestForm("Ada", "ada@example.com", "Hello")).execute()
        val others = openSettings()
        others.click(R.id.contact_us_button)
        val list = others.findViewById<RecyclerView>(R.id.supportList)
        waitUntil("the thread listed") { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        val row = (list.findViewHolderForAdapterPosition(0) as SupportRequestAdapter.ViewHolder).binding as SupportRowLayoutBinding
        assertEquals("Ada", row.userName.text.toString())
        assertEquals("Hello", row.messageContent.text.toString())
        // The last message is the user's own: the sent icon, as the conversation draws it.
        assertEquals(R.drawable.sent_message, shadowOf(row.messageIcon.drawable).createdFromResId)
        // The thread's row shows no alert.
        assertEquals(View.GONE, row.alertBulb.visibility)

        row.row.performClick()
        idle()
        val messages = others.findViewById<RecyclerView>(R.id.messagesList)
        waitUntil("the thread's messages") { messages.adapter?.itemCount == 1 }
        // The single message is drawn with view type 1.
        assertEquals(1, messages.adapter!!.getItemViewType(0))

        others.findViewById<TextView>(R.id.reply).text = "Any news?"
        others.click(R.id.sendButton)
        waitUntil("the reply appended") { messages.adapter?.itemCount == 2 }
        // The server's only thread holds the original message and the reply, in that order.
        assertEquals(listOf("Hello", "Any news?"), StandInServer.state().threads.single().messages.map { it.message })
    }

    /** A thread with no messages is listed without a last message; a thread answered without data asks to try again. */
    @Test
    fun aThreadWithoutMessagesIsListedAndOneAnsweredWithoutDataAsksToTryAgain() {
        // A thread whose message list is empty.
        StandInServer.answerRoute("support/requests", """{"data": [{"id": 7, "name": "Ada", "is_open": 1, "messages": []}]}""")
        // Opening that thread returns a body with no data.
        StandInServer.answerRoute("support/requests/7", "{}")
        val others = openSettings()
        others.click(R.id.contact_us_button)
        val list = others.findViewById<RecyclerView>(R.id.supportList)
        waitUntil("the thread listed") { list.findViewHolderForAdapterPosition(0) != null }
        val row = (list.findViewHolderForAdapterPosition(0) as SupportRequestAdapter.ViewHolder).binding as SupportRowLayoutBinding
        assertEquals("Ada", row.userName.text.toString())
        // With no messages, there is no last message to show.
        assertEquals("", row.messageContent.text.toString())

        row.row.performClick()
        // The message text is the localised static string, read the same way the app reads it.
        waitUntil("the try-again message") { ShadowToast.getTextOfLatestToast() == Utils.getStaticString("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION") }
    }

    @Test
    fun introOpensTheIntroAgain() {
        val others = openSettings()
        others.click(R.id.intro_button)
        assertTrue(follow() is IntroActivity)
    }

    @Test
    fun aShakeOpensTheDebugPanelWhoseResultPassesThrough() {
        // The accelerometer is registered before the settings screen opens, so the screen's
        // listener can find it.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        val others = openSettings()
        // Lets a second pass before the shake is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Four times gravity on one axis, far above a device at rest.
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 4 * SensorManager.GRAVITY_EARTH)).build()
        )
        idle()
        val debug = follow() as DebugActivity
        // The restart button is the second child of the first view under the content root.
        val restart = (debug.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as Button
        assertEquals("Restart app", restart.text.toString())
        restart.performClick()
        // Passes the result up twice, from debug to settings and from settings to main, where it
        // ends at the splash screen.
        deliver(debug, others)
        deliver(others, main)
        assertEquals(SplashActivity::class.java.name, nextStarted())
    }
}
