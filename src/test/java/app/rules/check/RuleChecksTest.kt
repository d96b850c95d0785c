/*
 * Runs both checks on a default AdCellConfig and a single "shown" message after the key-value
 * store is set up: the full checker throws RuleException, and the JSON body check returns a result
 * that is not allowed.
 */
package app.rules.check

import app.alnolix.repository.TimestampedMessage
import app.core.app.AppContext
import app.rules.eval.model.AdCellConfig
import app.storage.kv.CachedKeyValue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ad cells' rule checks: a cell without sub-events or a known body never passes. */
@RunWith(RobolectricTestRunner::class)
class RuleChecksTest {

    @Before fun setUp() {
        AppContext.setApplication(RuntimeEnvironment.getApplication())
        CachedKeyValue.initMmkv()
    }

    @Test(expected = RuleException::class)
    fun ruleCheckerRefusesACellWithoutSubEvents() {
        RuleChecker(AdCellConfig()).resolve(TimestampedMessage("shown"))
    }

    @Test fun jsonBodyCheckDeniesAnUnknownBehaviourType() {
        // Only the behaviour type and value are set, and the type matches no branch the check
        // knows.
        val check: BaseCheck = JsonBodyCheck(AdCellConfig().apply { cellBehaviorType = "other"; cellValue = 1 })
        assertFalse(check.resolve(TimestampedMessage("shown")).allowed)
    }
}
