/*
 * Each whenReady call either runs its block on the spot or adds a one-shot observer to the owner's
 * lifecycle; that observer removes itself on the first resume or on destroy.
 */
package app.support.kit.tools.lifecycle.ready.gate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Runs a block once its owner is resumed (at once when it already is); never after the owner is destroyed. */
class ReadyGate private constructor(private val owner: LifecycleOwner) {

    fun whenReady(block: () -> Unit) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            block()
            return
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Removing the observer before running the block means a later resume, or a
                    // block that throws, cannot run it again.
                    lifecycle.removeObserver(this)
                    block()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun with(owner: LifecycleOwner): ReadyGate = ReadyGate(owner)
    }
}
