/*
 * Wraps a LifecycleStateListener as a LifecycleEventObserver, forwarding each event; wrappers of
 * one delegate compare equal.
 */
package app.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

data class DelegatingObserver(val delegate: LifecycleStateListener) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        delegate.onStateChanged(owner,  event)
    }
}
