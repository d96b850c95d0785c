/*
 * Lifecycle observer that destroys an ad handle once its owner reaches the destroyed state,
 * holding the handle only weakly.
 */
package app.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ad.listener.AdHandle
import java.lang.ref.WeakReference

class DestroyObserver(target: AdHandle) : LifecycleEventObserver {
    private val targetRef = WeakReference(target)
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if(event.targetState == Lifecycle.State.DESTROYED) {
            // Errors thrown by destroy are swallowed.
            runCatching { targetRef.get()?.destroy() }
        }
    }
}
