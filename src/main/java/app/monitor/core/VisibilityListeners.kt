/*
 * Broadcasts the ad area's visibility to registered callbacks and skips activities that are
 * finishing. The copy-on-write list lets a callback unregister during a broadcast, and addIfAbsent
 * prevents double registration.
 */
package app.monitor.core

import android.app.Activity
import app.event.BooleanCallback
import java.util.concurrent.CopyOnWriteArrayList

/** Callbacks told whether the ad area of the current activity is visible. */
internal class VisibilityListeners {
    private val callbacks = CopyOnWriteArrayList<BooleanCallback>()

    fun addListener(callback: BooleanCallback) {
        callbacks.addIfAbsent(callback)
    }

    fun removeListener(callback: BooleanCallback) {
        callbacks.remove(callback)
    }

    fun setForeground(activity: Activity, visible: Boolean) {
        if (activity.isFinishing) return
        callbacks.forEach { it.onResult(visible) }
    }
}
