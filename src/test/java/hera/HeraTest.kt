package hera

import android.app.Activity
import android.app.Application
import android.os.Looper
import hera.models.EventModel
import hera.models.HeraUserProperties
import hera.models.MediationEvent
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import photofont.server.StandInServer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hera against the stand-in server, whose config for a free user names the stand-in "admob"
 * network with no wait for the first ad and 30 s between ads; "inAppTransition" keeps the timer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeraTest {

    // Hera publishes from its fetch coroutine as well as from the main thread.
    private val events = CopyOnWriteArrayList<EventModel>()
    private lateinit var subscription: Disposable
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        StandInServer.start()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        subscription = Hera.subscribe(Consumer { events.add(it) })
    }

    @After
    fun tearDown() {
        subscription.dispose()
    }

    @Test
    fun heraIsReadyAfterAGoodConfigAndAfterAFailedRequest() {
        fetchConfig("YOUR_HERA_APP_KEY")
        assertTrue(StandInServer.requests("hera/config").last().body.contains("\"is_premium\":false"))

        // A key that cannot be put in a header fails the request before it is sent.
        val requests = StandInServer.requests("hera/config").size
        fetchConfig("broken\nkey")
        assertEquals(requests, StandInServer.requests("hera/config").size)
        // The NONE provider loads nothing, even for an action of the earlier config.
        Hera.loadAd(activity, "afterLanding")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.none { it.type == MediationEvent.AD_LOADED.value })
    }

    @Test
    fun showAdRunsAfterAdWhenNothingIsShownAndAfterAnAdClosed() {
        fetchConfig("YOUR_HERA_APP_KEY")
        var afterAd = 0

        Hera.showAd(activity, "unknownAction") { afterAd++ }
        assertEquals(1, afterAd)

        Hera.loadAd(activity, "inAppTransition")
        awaitEvent(MediationEvent.AD_LOADED)
        Hera.showAd(activity, "inAppTransition", "toShare") { afterAd++ }
        assertEquals("toShare", awaitEvent(MediationEvent.AD_CLOSED).message)
        assertEquals(2, afterAd)

        // The close restarted the 30 s interval.
        Hera.showAd(activity, "inAppTransition") { afterAd++ }
        assertEquals(3, afterAd)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.none { it.type == MediationEvent.AD_CLOSED.value })
    }

    @Test
    fun loadAdSkipsAHeldAdWithinTheInterval() {
        fetchConfig("YOUR_HERA_APP_KEY")
        Hera.loadAd(activity, "inAppTransition")
        awaitEvent(MediationEvent.AD_LOADED)
        Hera.showAd(activity, "inAppTransition")
        awaitEvent(MediationEvent.AD_CLOSED)
        // A closed ad is replaced at once.
        awaitEvent(MediationEvent.AD_LOADED)

        Hera.loadAd(activity, "inAppTransition")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.none { it.type == MediationEvent.AD_LOADED.value })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        Hera.loadAd(activity, "inAppTransition")
        awaitEvent(MediationEvent.AD_LOADED)
    }

    private fun fetchConfig(apiKey: String) {
        Hera.init(apiKey, false)
        Hera.setUserProperties(
            activity,
            HeraUserProperties("device-1", "TR", "en", null, hashMapOf("is_premium" to false))
        )
        awaitEvent(MediationEvent.HERA_READY)
    }

    /** Waits for the next event of [type] and forgets every event up to it. */
    private fun awaitEvent(type: MediationEvent): EventModel {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val index = events.indexOfFirst { it.type == type.value }
            if (index >= 0) {
                val event = events[index]
                repeat(index + 1) { events.removeAt(0) }
                return event
            }
            Thread.sleep(10)
        }
        throw AssertionError("no $type within 10 s; got $events")
    }
}
