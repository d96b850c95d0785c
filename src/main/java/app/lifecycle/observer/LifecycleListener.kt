/*
 * Declares six lifecycle callbacks, each with an empty default body, so implementers override only
 * the events they need.
 */
package app.lifecycle.observer

import androidx.lifecycle.LifecycleOwner

interface LifecycleListener {

    fun onCreate(owner: LifecycleOwner) {}

    fun onDestroy(owner: LifecycleOwner) {}

    fun onPause(owner: LifecycleOwner) {}

    fun onResume(owner: LifecycleOwner) {}

    fun onStart(owner: LifecycleOwner) {}

    fun onStop(owner: LifecycleOwner) {}
}
