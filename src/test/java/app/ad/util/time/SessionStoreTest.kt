/*
 * Checks that SessionStore saves a Session's three time baselines under a key and loads them back,
 * that a key never saved loads null, and how Session.isClockConsistent judges the two clocks.
 */
package app.ad.util.time

import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad clock's saved baselines and its drift rule. */
@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {

    @Test fun savedSessionLoadsBackWithItsBaselines() {
        val saved = Session().apply { elapsedBase = 11L; wallClockBase = 22L; elapsedRealtimeBase = 33L }
        assertTrue(SessionStore.saveSession("ad_time", saved))

        val loaded = SessionStore.loadSession("ad_time")
        assertNotNull(loaded)
        assertEquals(11L, loaded!!.elapsedBase)
        assertEquals(22L, loaded.wallClockBase)
        assertEquals(33L, loaded.elapsedRealtimeBase)
    }

    @Test fun unknownKeyLoadsNothing() {
        assertEquals(null, SessionStore.loadSession("never_saved"))
    }

    @Test fun wallClockThatJumpedAheadOfUptimeIsNotTrusted() {
        // With checkClock on, the wall-clock base is ten minutes before now while the
        // elapsed-realtime base is now. The wall clock has therefore gained 600,000 ms against an
        // uptime gain near 0, so the session reports inconsistent. Setting both bases to now
        // restores consistency.
        val session = Session(checkClock = true).apply {
            wallClockBase = System.currentTimeMillis() - 10 * 60_000L
            elapsedRealtimeBase = SystemClock.elapsedRealtime()
        }
        assertFalse(session.isClockConsistent)

        session.wallClockBase = System.currentTimeMillis()
        assertTrue(session.isClockConsistent)
    }
}
