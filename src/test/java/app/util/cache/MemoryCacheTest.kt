/*
 * passSeconds() moves the shadow clock and idles the loopers on one named thread. The test then
 * reads a key twice and checks the timed drop at 7 and 9 seconds.
 */
package app.util.cache

import com.tk.pws.StringDecoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

/** The wallpaper pages hand their data over through this cache: read once, dropped 8 s after the last put. */
@RunWith(RobolectricTestRunner::class)
class MemoryCacheTest {
    /**
     * Advancing the clock only makes delayed messages due; the loopers on the thread named by
     * StringDecoder.decode are then idled so those messages run.
     */
    private fun passSeconds(s: Long) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(s))
        ShadowLooper.getAllLoopers().filter { it.thread.name == StringDecoder.decode(byteArrayOf(), 14) }.forEach { shadowOf(it).idle() }
    }

    @Test fun handedValueIsReadOnceAndDroppedAfterEightSeconds() {
        val cache = MemoryCache.getInstance()
        cache.put("detail:b", listOf("w1", "w2"))
        assertEquals(listOf("w1", "w2"), cache.get("detail:b"))
        assertNull(cache.get("detail:b"))

        cache.put("isShowBack", false)
        cache.put("detail:b", listOf("w3"))
        passSeconds(7)
        assertEquals(false, cache.get("isShowBack"))
        // This is 7 + 2 = 9 s after the last put, past the 8 s limit.
        passSeconds(2)
        assertNull(cache.get("detail:b"))
    }
}
