/*
 * Fills one key's daily allowance through EventTracker.tryIncrementCount, then checks that the
 * next call is refused and DailyCounter keeps the count at its maximum. The key carries nanoTime,
 * so it starts with no stored count.
 */
package app.tracking

import app.core.app.AppContext
import app.storage.kv.CachedKeyValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The daily limit of counted events (trackCountedEvent), kept in the app's MMKV preferences. */
@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {
    @Test fun aCountedEventIsTakenTenTimesADayThenRefused() {
        AppContext.setApplication(RuntimeEnvironment.getApplication())
        CachedKeyValue.initMmkv()
        val key = "counted-" + System.nanoTime()

        // Each of the MAX_DAILY_COUNT calls must succeed before the extra one is tried.
        repeat(DailyCounter.MAX_DAILY_COUNT) { assertTrue(EventTracker.tryIncrementCount(key)) }
        assertFalse(EventTracker.tryIncrementCount(key))
        assertEquals(DailyCounter.MAX_DAILY_COUNT, DailyCounter.getCount(key))
    }
}
