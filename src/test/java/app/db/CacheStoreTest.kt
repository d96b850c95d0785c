package app.db

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store's digest helper: the hex of the input's hash, so different inputs give different digests. */
@RunWith(RobolectricTestRunner::class)
class CacheStoreTest {
    @Test
    fun hexDigestIsTheHexOfTheInputsHash() {
        assertEquals("%08x".format("a".hashCode()), CacheStore.hexDigest("a"))
        assertNotEquals(CacheStore.hexDigest("a"), CacheStore.hexDigest("b"))
    }
}
