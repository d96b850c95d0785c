/*
 * Keeps a synchronized set of callbacks and notifies an optional listener on each add and remove.
 * addBound also ties an entry to a LifecycleOwner, so the entry is removed when that owner reaches
 * DESTROYED.
 */
package app.request.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverRegistry<CB> {

    var listener: Listener<CB>? = null

    @Synchronized
    fun add(target: CB): Boolean {
        val existing = entries[target]
        if (existing != null) return false
        // The stored value only marks presence. Duplicates are rejected above, so the listener
        // sees each callback once per successful add.
        entries[target] = this
        listener?.onAdded(target)
        return true
    }

    @Synchronized
    fun addBound(target: CB, anker: LifecycleOwner): Boolean {
        // The lock is reentrant, so this call to add is allowed. A duplicate returns false before
        // any lifecycle observer is attached.
        if (!add(target)) return false
        LifecycleBinding(target, this).bind(anker)
        return true
    }

    @Synchronized
    fun remove(target: CB): Boolean {
        if (entries[target] != null) {
            entries.remove(target)
            listener?.onRemoved(target)
            return true
        }
        return false
    }

    @Synchronized
    fun keys(): Set<CB> = entries.keys

    @Synchronized
    fun size(): Int = entries.size

    private val entries = mutableMapOf<CB, Any>()

    class LifecycleBinding<CB>(
        private val handle: CB,
        private val registry: ObserverRegistry<CB>,
    ) : LifecycleEventObserver {

        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            if (event.targetState == Lifecycle.State.DESTROYED) {
                // Removal goes through the registry, so the listener gets onRemoved. A callback
                // already removed is ignored.
                registry.remove(handle)
            }
        }

        fun bind(into: LifecycleOwner) {
            into.lifecycle.addObserver(this)
        }
    }

    interface Listener<CB> {
        fun onAdded(entry: CB)
        fun onRemoved(entry: CB)
    }
}
