/*
 * Checks that DefaultRecord's named arguments land on the matching properties, and that pending,
 * which is not passed, starts false.
 */
package app.config.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultRecordTest {
    // Each flag lands on the field of its own name.
    @Test fun aRecordKeepsItsInAppCheckAndResumeFlags() {
        val record = DefaultRecord(1, 5L, inAppCheck = true, resumeAllowed = true, retryCount = 2)

        // retryCount is compared as the Int 2 inside the same list.
        assertEquals(listOf(false, true, true, 2), listOf(record.pending, record.inAppCheck, record.resumeAllowed, record.retryCount))
    }
}
