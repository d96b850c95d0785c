package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Adapts a [StateListener] to the lifecycle; equal for the same listener, so removing a fresh wrapper removes the added one. */
data class StateListenerWrapper(val base: StateListener) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        base.onStateChanged(source, event)
    }
}
