/*
 * With no trial in the remote config, UsageLimiter reports the trial as expired, both from
 * isTrialExpired and as the first value its trial observable emits.
 */
package app.ui.callback

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UsageLimiterTest {

    @Test
    fun withNoTrialInTheRemoteConfigTheTrialCountsAsExpired() {
        assertTrue(UsageLimiter.isTrialExpired())
        assertEquals(true, UsageLimiter.observeTrial().blockingFirst())
    }
}
