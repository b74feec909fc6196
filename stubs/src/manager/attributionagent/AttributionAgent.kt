// Stand-in for the maker's attribution agent SDK (manager.attributionagent), which no registry here
// serves. There is no attribution service here: its deep-link response is always empty.
package manager.attributionagent

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Collections
import java.util.WeakHashMap
import manager.eventbus.EventBus
import manager.eventbus.EventModel

/**
 * What the agent learnt about how the app was reached. With no attribution service it holds no
 * attributions and no deep-link type.
 */
class DeepLinkResponse(
    val attributions: Map<String, String> = emptyMap(),
    val deepLinkType: DeepLinkType? = null
)

/**
 * The kinds of deep link the agent tells apart; with no attribution service none is ever known.
 */
enum class DeepLinkType

object AttributionAgent {

    /** Type of the event that says the deep-link response is ready (SplashActivity waits for it). */
    private const val DEEP_LINK_READY = -1237606189

    val deepLinkResponse = DeepLinkResponse()

    private var application: Application? = null

    /**
     * Starts the agent; call it from Application.onCreate. Every launch of the app's launcher
     * activity (or, if the manifest names none, of the first activity created) then gets the
     * deep-link event once, on its first onResume, so the subscription the launcher makes in
     * onCreate sees it. A later call with the same application does nothing.
     */
    fun start(application: Application) {
        if (this.application === application) return
        this.application = application
        var launcher = application.packageManager
            .getLaunchIntentForPackage(application.packageName)?.component?.className
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            private val launches = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (launcher == null) launcher = activity.javaClass.name
                if (activity.javaClass.name == launcher) launches.add(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                if (launches.remove(activity)) {
                    EventBus.publish(EventModel(DEEP_LINK_READY, deepLinkResponse))
                }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
