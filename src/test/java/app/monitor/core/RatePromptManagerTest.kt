/*
 * Resets the two preference keys through PreferenceStore after initializing MMKV, then calls
 * recordLaunch twice and reads each result back through loadState, so the counter and the
 * timestamp are checked as stored values rather than as in-memory fields.
 */
package app.monitor.core

import app.db.PreferenceStore
import app.prefs.PreferenceKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rating prompt's launch count: each launch counts; the prompt time is kept once it is older than 3 seconds. */
@RunWith(RobolectricTestRunner::class)
class RatePromptManagerTest {
    @Test fun launchesCountAndOldPromptTimeStays() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        PreferenceStore.putInt(PreferenceKeys.launchCountKey, 0)
        PreferenceStore.putLong(PreferenceKeys.lastPromptTimeKey, 0L)
        val rate = RatePromptManager.INSTANCE
        assertTrue(rate.loadState().isNeverLaunched)

        rate.recordLaunch()
        val first = rate.loadState()
        assertEquals(1, first.count)
        assertFalse(first.hasLaunchedBefore())
        assertTrue(System.currentTimeMillis() - first.promptTime < 3000L)

        // 10,000 ms after the epoch is far older than 3 seconds, so the second launch must leave
        // this time untouched while the count goes to 2.
        PreferenceStore.putLong(PreferenceKeys.lastPromptTimeKey, 10_000L)
        rate.recordLaunch()
        val second = rate.loadState()
        assertEquals(2, second.count)
        assertTrue(second.hasLaunchedBefore())
        assertEquals(10_000L, second.promptTime)
    }
}
