package com.teldetro.photofont

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.provider.Settings
import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.squareup.picasso.PicassoProvider
import com.sytafen.design.state.StateView
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.photofont.model.PhotoFontInitResponse
import photofont.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * Base of the job tests: the stand-in backend running and emptied, a device id as a phone has one,
 * the activities a test started destroyed after it (so their bus subscriptions end), and Koin
 * stopped for the next test's application.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val controllers = mutableListOf<ActivityController<*>>()

    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        StandInServer.start()
        StandInServer.reset()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // FileProvider keeps the roots it read in a static map, while each test's files live in a
        // new temporary folder: forget the roots of the tests before.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Robolectric starts no content providers; Picasso.get() needs the one the system starts.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stopApp() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T {
        val controller = Robolectric.buildActivity(type, intent.setClass(app, type)).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    /** Launches the activity the app last asked to start; fails when it started none. */
    fun follow(): Activity {
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity was started")
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The state page's retry button, once the page shows one. */
    fun retry(statePage: StateView): View? = (statePage.getChildAt(3) as ViewGroup).getChildAt(0)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, and lets background threads work, until the condition holds. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Lets the clock run (the screens' delays, layout passes) and background work finish until [condition]. */
    fun advanceUntil(what: String, condition: () -> Boolean) =
        waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /** The init response (products, static keys, base image URL) cached, as the splash leaves it. */
    fun cacheInit() {
        GlobalContext.get().koin.get<NetworkFactory>().init("test-device")
        waitUntil("the init response cached") {
            BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java) != null
        }
    }

    /** A PNG of one colour in the app's files. */
    fun png(name: String, colour: Int, width: Int, height: Int) = File(app.filesDir, name).also { file ->
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
