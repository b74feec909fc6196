package com.teldetro.photofont

import android.app.Application
import com.teldetro.ares.helper.AresInitResponse
import com.teldetro.ares.helper.CacheManager
import com.teldetro.photofont.di.appModule
import manager.attributionagent.AttributionAgent
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The application: sets [mInstance] and starts Koin with the app's definitions before any
 * screen exists.
 */
class BaseApplication : Application() {

    val cacheManager: CacheManager by inject()

    /**
     * The init response the app runs with: the splash applies the fresh response, then the
     * cached one with the fresh static keys merged in.
     */
    var currentSettings: AresInitResponse? = null
        private set

    /**
     * The name of the user's language, as shown in the settings.
     */
    var lastSelectedLanguage: String
        get() = cacheManager.read(LANGUAGE_NAME, "")
        set(value) = cacheManager.write(LANGUAGE_NAME, value)

    /**
     * What the attribution agent learnt about how the app was reached.
     */
    val deepLinkResponse
        get() = AttributionAgent.deepLinkResponse

    /**
     * True until [saveFirstOpen]; the intro writes the same flag when it is seen.
     */
    val isFirstOpen: Boolean
        get() = !cacheManager.read(FIRST_OPEN_DONE, false)

    override fun onCreate() {
        super.onCreate()
        mInstance = this
        // A new Application (as a test host creates for each test) replaces the previous one's
        // Koin context.
        stopKoin()
        startKoin {
            androidContext(this@BaseApplication)
            modules(appModule)
        }
        AttributionAgent.start(this)
    }

    fun setAppSettings(response: AresInitResponse) {
        currentSettings = response
    }

    fun saveFirstOpen() {
        cacheManager.write(FIRST_OPEN_DONE, true)
    }

    companion object {
        lateinit var mInstance: BaseApplication

        private const val LANGUAGE_NAME = "language_name"
        private const val FIRST_OPEN_DONE = "isFirsOpen"
    }
}
