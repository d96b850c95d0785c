package app.session

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/** Keeps the names of the open activities, oldest first, for the content page listener ([TrackingListener]). */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private val names = ArrayList<String>()
    private var registered = false

    companion object {
        @JvmStatic
        val instance: ActivityTracker by lazy { ActivityTracker() }
    }

    /** Starts tracking on the context's application; an activity passed in is counted as open. */
    fun register(context: Context) {
        if (!registered) {
            registered = true
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
        }
        if (context is Activity && names.lastOrNull() != context.javaClass.name) names.add(context.javaClass.name)
    }

    /** The name of the activity [depth] places from the newest (1 is the newest), or "" when there is none. */
    fun getCurrentName(depth: Int): String = names.getOrNull(names.size - depth) ?: ""

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        names.add(activity.javaClass.name)
    }

    override fun onActivityDestroyed(activity: Activity) {
        names.lastIndexOf(activity.javaClass.name).takeIf { it >= 0 }?.let { names.removeAt(it) }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
