/*
 * Keeps a process-wide record of which activities exist, which are resumed, the most recently
 * resumed one, and whether the app is in the foreground. register installs two hooks: an activity
 * lifecycle callback and a process lifecycle observer. The activity callback updates the sets and
 * currentActivity first and then forwards the event to every listener in callbacks, so listeners
 * already see the updated state. The process observer switches the foreground LiveData on start
 * and stop. Until register runs, the lists stay empty and isForeground stays false; debug only
 * turns on log lines.
 */
package app.error

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.codec2.decryptString
import app.logging2.AppLogger
import com.tk.pws.StringDecoder

/**
 * The constructor is private, so the single shared object is reached through instance.
 */
class ActivityTracker private constructor() {

    /**
     * Listeners added here get each event after the tracker's own bookkeeping; events that
     * happened before a listener was added are not replayed.
     */
    val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    companion object {
        @JvmStatic
        val instance: ActivityTracker
            get() = instanceLazy.value

        // lazy uses synchronized initialization by default, so concurrent first reads still create
        // one tracker.
        private val instanceLazy = lazy { ActivityTracker() }

        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), 95)
    }

    var debug = false

    /**
     * Set on resume and cleared on stop or destroy only for that same activity. For example, if A
     * resumes and then B resumes, current becomes B; A stopping afterwards leaves it as B.
     */
    var currentActivity: Activity? = null
        private set

    /**
     * Filled on create and emptied on destroy; being a set, a repeated add of the same activity is
     * ignored.
     */
    private val activities = ArraySet<Activity>()

    private val resumed = ArraySet<Activity>()
    /**
     * Returns a copy, so callers can iterate while lifecycle events change the underlying set.
     */
    val listOfActivities: List<Activity>
        get() = activities.toList()

    val listOfResumed: List<Activity>
        get() = resumed.toList()

    /**
     * LiveData setValue must run on the main thread, which is where process lifecycle events
     * arrive.
     */
    private val _isForeground = MutableLiveData<Boolean>(false)

    val isForeground: Boolean
        get() = _isForeground.value == true

    val isForegroundLiveData: LiveData<Boolean> = _isForeground


    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(LifecycleCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessObserver())
    }

    /**
     * Passing null finishes every tracked activity.
     */
    fun finishAll(except: Activity? = null) {
        activities.forEach {
            if (except != it) {
                it.finish()
            }
        }
    }

    /**
     * Maps process-wide start and stop to the foreground flag and ignores every other event.
     */
    inner class ProcessObserver : LifecycleEventObserver {
        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    onAppBackground()
                }

                Lifecycle.Event.ON_START -> {
                    onAppForeground()
                }

                else -> {}
            }
        }

        fun onAppForeground() {
            if (debug) {
                AppLogger.infoLegacy(StringDecoder.decode(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 144))
            }
            _isForeground.value = true
        }

        fun onAppBackground() {
            if (debug) {
                AppLogger.infoLegacy(decryptString(byteArrayOf(), 190), StringDecoder.decode(byteArrayOf(), 14))
            }
            _isForeground.value = false
        }
    }

    inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            if (debug) {
                AppLogger.infoLegacy(StringDecoder.decode(byteArrayOf(), 228), StringDecoder.decode(byteArrayOf(), 146) + activity)
            }
            activities.add(activity)
            callbacks.forEach {
                it.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (debug) {
                AppLogger.infoLegacy(decryptString(byteArrayOf(), 197), decryptString(byteArrayOf(), 29) + activity)
            }
            callbacks.forEach { it.onActivityStarted(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            if (debug) {
                AppLogger.infoLegacy(StringDecoder.decode(byteArrayOf(), 33), decryptString(byteArrayOf(), 71) + activity)
            }
            // The latest resume always wins, even if an earlier activity has not paused yet.
            currentActivity = activity
            resumed.add(activity)
            callbacks.forEach {
                it.onActivityResumed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (debug) {
                AppLogger.infoLegacy(StringDecoder.decode(byteArrayOf(), 170), decryptString(byteArrayOf(), 79) + activity)
            }
            resumed.remove(activity)
            callbacks.forEach {
                it.onActivityPaused(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (debug) {
                AppLogger.infoLegacy(decryptString(byteArrayOf(), 75), decryptString(byteArrayOf(), 102) + activity)
            }
            // Compares against the stopping activity so a stop arriving after another activity
            // resumed does not clear the newer one.
            if (currentActivity == activity) {
                currentActivity = null
            }
            callbacks.forEach {
                it.onActivityStopped(activity)
            }
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
            if (debug) {
                AppLogger.infoLegacy(StringDecoder.decode(byteArrayOf(), 15), StringDecoder.decode(byteArrayOf(), 56) + activity)
            }
            callbacks.forEach {
                it.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (debug) {
                AppLogger.infoLegacy(StringDecoder.decode(byteArrayOf(), 128), decryptString(byteArrayOf(), 90) + activity)
            }
            if (currentActivity == activity) {
                currentActivity = null
            }
            // Removing the activity only on destroy keeps stopped but living activities in the
            // list, so finishAll still reaches them.
            activities.remove(activity)
            callbacks.forEach {
                it.onActivityDestroyed(activity)
            }
        }

    }
}
