/*
 * Counts started activities through lifecycle callbacks and turns each crossing of zero into a
 * LiveData value. One lazily built instance is shared, and nothing is counted before register.
 */
package app.binding.mapper2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether any of the app's activities is started: true on the first start, false when the last one stops. */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    private val foregroundData = MutableLiveData(false)

    val foreground: LiveData<Boolean> get() = foregroundData

    fun register(application: Application) {
        // Removing the callback first means a second register call cannot attach it twice and
        // count each start double.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment tests the old count: a start that takes it from 0 to 1 sets true, and
        // one that takes it from 1 to 2 changes nothing.
        if (startedCount++ == 0) foregroundData.value = true
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from dropping below zero when a stop arrives for a start that
        // came before registering.
        if (startedCount > 0 && --startedCount == 0) foregroundData.value = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic
        val instance: ActivityTracker by lazy { ActivityTracker() }

        @JvmStatic
        fun getInstanceLazy(): ActivityTracker = instance
    }
}
