/*
 * Extension functions on an androidx Lifecycle that wrap each listener in an adapter observer
 * before adding it, or before removing it.
 */
package app.lifecycle.observer

import androidx.lifecycle.Lifecycle

fun Lifecycle.addListener(observer: LifecycleListener) {
    addObserver(ObserverWrapper(observer))
}
fun Lifecycle.addStateListener(observer: StateListener) {
    addObserver(StateListenerWrapper(observer))
}
fun Lifecycle.removeStateListener(observer: StateListener) {
    removeObserver(StateListenerWrapper(observer))
}
