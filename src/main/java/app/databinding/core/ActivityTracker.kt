/*
 * Keeps a process-wide record of the app's activities, fed by the lifecycle callbacks that
 * register installs. The most recently resumed activity is held until that same instance stops or
 * is destroyed. Two sets track which activities are resumed and which exist between creation and
 * destruction. Nothing is recorded until register has run, so finishOtherActivities only sees
 * activities created after that.
 */
package app.databinding.core

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.tk.pws.StringDecoder

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    init {
        StringDecoder.decode(byteArrayOf(), 173)
    }

    /**
     * Cleared only by the instance it holds, so a late stop of an older activity cannot wipe a
     * newer one.
     */
    private var currentActivity: Activity? = null

    fun getCurrentActivity(): Activity? = currentActivity

    fun setCurrentActivity(activity: Activity) {
        currentActivity = activity
    }

    fun clearCurrentActivity(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }


    val resumedActivities: MutableSet<Activity> = mutableSetOf()
    val createdActivities: MutableSet<Activity> = mutableSetOf()

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        createdActivities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
        resumedActivities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        clearCurrentActivity(activity)
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        clearCurrentActivity(activity)
        createdActivities.remove(activity)
    }

    /**
     * The process-level callbacks only defer to the default no-op implementations.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * The parameter shadows the tracked property. With the default null no activity matches, so
     * every created activity is finished.
     */
    fun finishOtherActivities(currentActivity: Activity? = null) {
        createdActivities.forEach { activity ->
            if (activity != currentActivity) {
                activity.finish()
            }
        }
    }

}
