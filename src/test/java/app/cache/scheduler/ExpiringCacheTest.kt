package app.cache.scheduler

import app.common.lib.base.core.ui.navigation.getCached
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

/** Route parameters left for the opened page: readable again by the page, gone a minute after the last read. */
@RunWith(RobolectricTestRunner::class)
class ExpiringCacheTest {
    private fun passSeconds(s: Long) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(s))
        ShadowLooper.getAllLoopers().filter { it.thread.name == StringDecoder.decode(byteArrayOf(), 76) }.forEach { shadowOf(it).idle() }
    }

    @Test fun routeParamsSurviveReadsAndExpireAfterAMinute() {
        val cache = ExpiringCache.getInstance()
        cache.put("route:/web", "https://example.com/page")
        passSeconds(50)
        assertEquals("https://example.com/page", getCached<String>(cache, "route:/web"))
        passSeconds(50) // the read put it back and restarted the minute
        assertEquals("https://example.com/page", getCached<String>(cache, "route:/web"))
        passSeconds(61)
        assertNull(getCached<String>(cache, "route:/web"))
    }
}
