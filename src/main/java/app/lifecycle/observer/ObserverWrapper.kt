/*
 * Adapts a LifecycleListener to the androidx DefaultLifecycleObserver, forwarding every callback
 * unchanged, with the same owner, to the wrapped listener.
 */
package app.lifecycle.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * As a data class, equality and hash code depend only on base, so two wrappers around the same
 * listener compare equal.
 */
data class ObserverWrapper(val base: LifecycleListener) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        base.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        base.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        base.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        base.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        base.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        base.onStop(owner)
    }

    override fun toString(): String = "ObscureDefaultLifecycleObserverWrapper(base=$base)"
}
