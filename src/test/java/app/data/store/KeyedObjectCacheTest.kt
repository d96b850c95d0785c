/*
 * Checks that KeyedObjectCache's getSecondary hands back the same store for a repeated namespace
 * and tag, and a different store when either one changes. It also checks that getPrimary gives a
 * different store per tag.
 */
package app.data.store

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stores that HitRecorder and RuleChecker take per namespace and tag. */
@RunWith(RobolectricTestRunner::class)
class KeyedObjectCacheTest {
    @Test fun oneStorePerNamespaceAndTag() {
        val store = KeyedObjectCache.getSecondary("rules", "a")

        assertSame(store, KeyedObjectCache.getSecondary("rules", "a"))
        assertNotSame(store, KeyedObjectCache.getSecondary("rules", "b"))
        assertNotSame(store, KeyedObjectCache.getSecondary("other", "a"))
        assertNotSame(KeyedObjectCache.getPrimary("rules", "a"), KeyedObjectCache.getPrimary("rules", "b"))
    }
}
