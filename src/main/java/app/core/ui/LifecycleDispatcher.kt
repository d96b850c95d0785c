/*
 * Forwards activity lifecycle events to a list of callbacks when it is registered as an
 * application lifecycle callback. Each of the seven overrides passes its arguments unchanged to
 * every added callback, in the order they were added. The list is a plain ArrayList with no
 * synchronization.
 */
package app.core.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tk.pws.StringDecoder

class LifecycleDispatcher : Application.ActivityLifecycleCallbacks {

    companion object {

        /**
         * Lazily created shared instance.
         */
        val instance: LifecycleDispatcher by lazy { LifecycleDispatcher() }

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 179)
    }

    /**
     * Duplicates are allowed, so a callback added twice runs twice per event. remove drops only
     * the first match.
     */
    private val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

    fun addCallback(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.remove(callback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Adding or removing a callback from inside a forwarded call changes the list during this
        // loop, which makes the ArrayList iterator throw ConcurrentModificationException.
        for (callback in callbacks) {
            callback.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        for (callback in callbacks) {
            callback.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityStopped(activity)
        }
    }
}
