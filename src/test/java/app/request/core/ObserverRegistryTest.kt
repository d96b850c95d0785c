/*
 * Builds a registry whose listener records removals, binds one entry to a hand-made lifecycle
 * owner, then drives that owner to destroyed and checks that the entry is gone and was reported
 * exactly once.
 */
package app.request.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad components' controller registry: a controller bound to an owner leaves, and is reported removed, when the owner is destroyed. */
@RunWith(RobolectricTestRunner::class)
class ObserverRegistryTest {
    @Test fun aBoundControllerIsReportedRemovedWhenItsOwnerIsDestroyed() {
        val removed = ArrayList<String>()
        val registry = ObserverRegistry<String>()
        registry.listener = object : ObserverRegistry.Listener<String> {
            override fun onAdded(entry: String) {}
            override fun onRemoved(entry: String) { removed.add(entry) }
        }
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the test can set the state directly
            // without a looper.
            val registryOf = LifecycleRegistry.createUnsafe(this)
            override fun getLifecycle(): Lifecycle = registryOf
        }
        // The owner is live when the entry is bound, so the destroy below is the only event that
        // can remove it.
        owner.registryOf.currentState = Lifecycle.State.RESUMED
        registry.addBound("controller", owner)

        owner.registryOf.currentState = Lifecycle.State.DESTROYED

        assertEquals(0, registry.size())
        assertEquals(listOf("controller"), removed)
    }
}
