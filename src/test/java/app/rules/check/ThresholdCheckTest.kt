/*
 * Runs ThresholdCheck on a single "shown" message with bare configs: an unknown behaviour type
 * throws IllegalArgumentException, and a decoded behaviour type with an unknown cell type resolves
 * to not allowed.
 */
package app.rules.check

import app.alnolix.repository.TimestampedMessage
import app.codec2.decryptString
import app.core.app.AppContext
import app.rules.eval.model.AdCellConfig
import app.storage.kv.CachedKeyValue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ad cells' threshold check: the guards that decide before any ad record is counted. */
@RunWith(RobolectricTestRunner::class)
class ThresholdCheckTest {
    private val shown = TimestampedMessage("shown")

    @Before fun setUp() {
        AppContext.setApplication(RuntimeEnvironment.getApplication())
        CachedKeyValue.initMmkv()
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesAnUnknownBehaviourType() {
        ThresholdCheck(AdCellConfig().apply { cellBehaviorType = "other" }).resolve(shown)
    }

    @Test fun deniesAnUnknownCellTypeWithoutCounting() {
        // Unlike the test above, this one must not throw, so the decoded behaviour type has to
        // pass the type guard; the unknown cell type then decides the denial.
        val cell = AdCellConfig().apply { cellBehaviorType = decryptString(byteArrayOf(), 68); cellType = "other" }
        assertFalse(ThresholdCheck(cell).resolve(shown).allowed)
    }
}
