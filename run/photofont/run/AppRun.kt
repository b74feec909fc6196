// The README's run command: the host a device would be for the app, under Robolectric, with the stand-in
// backend. It only starts, steps and pictures the app's screens; it holds no app logic and checks nothing.
package photofont.run

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import photofont.server.StandInServer

/**
 * Starts the stand-in backend, runs the app twice (a first run, then the next run with the app's
 * data kept) from the manifest's launcher activity, writes a PNG of each screen to target/screens/
 * and prints a line for each, then stops the backend.
 */
object AppRun {
    @JvmStatic
    fun main(args: Array<String>) {
        // As the test runs set it (pom.xml, surefire): Robolectric instruments the plain android-all jar.
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        File(SCREENS).deleteRecursively()
        StandInServer.start()
        val result = try {
            JUnitCore().run(AppRunHost::class.java)
        } finally {
            StandInServer.stop()
        }
        result.failures.forEach { System.err.println(it.trace) }
        // Robolectric's looper threads never end on their own.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

internal val SCREENS = File(System.getProperty("user.dir"), "target/screens").path

/**
 * The device: a screen of a common phone's size. Each run launches the launcher activity, then
 * advances the main looper with the real time that passes, launches each activity the app starts
 * (pausing and stopping the one it covers), destroys each one that finishes and hands its result
 * to the activity that asked for it. When nothing has changed for a while the app is at rest: a
 * screen that its caller waits on for a result is answered with the Back key, as a user who
 * declines it would; any other ends the run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRunHost {

    private class Screen(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        var state = RESUMED
        var pictured = false
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<Screen>()
    private var pictures = 0

    @Test
    fun run() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "run-device")
        // The system starts the manifest's content providers with the app; Robolectric does not.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            runCatching { Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority) }
        }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        runApp("first run", launcher)
        runApp("next run", launcher)
    }

    private fun runApp(name: String, launcher: Intent) {
        println("== $name")
        shadowOf(app).clearNextStartedActivities()
        open(Intent(launcher), -1)
        var changed = System.currentTimeMillis()
        var clock = System.currentTimeMillis()
        val end = changed + RUN_LIMIT_MS
        while (System.currentTimeMillis() < end) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
            clock = now
            val top = stack.lastOrNull() ?: break
            val started = shadowOf(top.activity).nextStartedActivityForResult
            val finishing = stack.lastOrNull { it.activity.isFinishing }
            when {
                started != null -> open(started.intent, started.requestCode)
                finishing != null -> close(finishing)
                now - changed < QUIET_MS -> {
                    Thread.sleep(STEP_MS)
                    continue
                }
                top.requestCode >= 0 -> {
                    picture(top)
                    println("   Back key on ${top.activity.javaClass.simpleName}")
                    top.activity.onBackPressed()
                }
                else -> {
                    picture(top)
                    break
                }
            }
            changed = System.currentTimeMillis()
        }
        stack.reversed().forEach { close(it, deliver = false) }
        shadowOf(app).clearNextStartedActivities()
    }

    /** Launches the activity [intent] names over the current one; one outside the app is only reported. */
    private fun open(intent: Intent, requestCode: Int) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { android.content.ComponentName(it.packageName, it.name) }
        val type = component?.takeIf { it.packageName == app.packageName }?.let {
            runCatching { Class.forName(it.className) }.getOrNull()
        }
        if (type == null) {
            println("   leaves the app: $intent")
            return
        }
        val covered = stack.lastOrNull()
        covered?.let { picture(it); pause(it) }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(type as Class<Activity>, intent.setComponent(component)).setup()
        stack += Screen(controller, intent, requestCode)
        covered?.takeIf { !it.activity.isFinishing }?.let { stop(it) }
    }

    /** Destroys [screen]; its result goes to the activity below it, which comes back to the front. */
    private fun close(screen: Screen, deliver: Boolean = true) {
        picture(screen)
        stop(screen)
        screen.controller.destroy()
        val index = stack.indexOf(screen)
        stack.removeAt(index)
        val caller = stack.getOrNull(index - 1)
        if (!deliver || caller == null) return
        if (screen.requestCode >= 0) {
            val shadow = shadowOf(screen.activity)
            shadowOf(caller.activity).receiveResult(screen.intent, shadow.resultCode, shadow.resultIntent)
        }
        val top = stack.last()
        if (top.state == STOPPED) {
            top.controller.restart()
            top.state = PAUSED
        }
        if (top.state == PAUSED) {
            top.controller.resume()
            top.state = RESUMED
        }
    }

    private fun pause(screen: Screen) {
        if (screen.state == RESUMED) screen.controller.pause()
        screen.state = maxOf(screen.state, PAUSED)
    }

    private fun stop(screen: Screen) {
        pause(screen)
        if (screen.state == PAUSED) screen.controller.stop()
        screen.state = STOPPED
    }

    /** Writes the screen's window as the device shows it, once per activity. */
    private fun picture(screen: Screen) {
        if (screen.pictured) return
        screen.pictured = true
        val view: View = screen.activity.window.decorView
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        pictures++
        val file = File(SCREENS, "%02d-%s.png".format(pictures, screen.activity.javaClass.simpleName))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen $pictures: ${screen.activity.javaClass.name} -> ${file.relativeTo(File(System.getProperty("user.dir")))}")
    }

    private companion object {
        const val RESUMED = 0
        const val PAUSED = 1
        const val STOPPED = 2
        const val STEP_MS = 20L
        const val QUIET_MS = 3000L
        const val RUN_LIMIT_MS = 120_000L
    }
}
