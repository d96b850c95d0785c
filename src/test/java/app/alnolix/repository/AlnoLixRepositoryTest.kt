package app.alnolix.repository

import app.core.app.AppContext
import app.log3.AppLogger
import app.rules.check.CheckOutcome
import app.rules.eval.model.RuleNode
import app.storage.kv.CachedKeyValue
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The ad strategies' report limit: an event of a strategy that was reported (its stored state at the reported mark)
 * is not reported again, per window period. (The stored strategy cache stops at its hidden SQL, the server at its
 * unknown address.)
 */
@RunWith(RobolectricTestRunner::class)
class AlnoLixRepositoryTest {
    @Before fun setUp() {
        AppContext.setApplication(RuntimeEnvironment.getApplication())
        CachedKeyValue.initMmkv()
        AppLogger.getInstance().isEnabled = false // the xlog writer's library name is hidden text
    }

    @After fun logOn() { AppLogger.getInstance().isEnabled = true }

    @Test fun aReportedEventIsSuppressedInItsWindowOnly() {
        val node = RuleNode().apply { nodeId = "7"; eventType = "click" }

        PrefsStore.createKey("7", "click:day1").count = 10

        assertTrue(AlnoLixRepository.isSuppressed(node, "day1"))
        assertFalse(AlnoLixRepository.isSuppressed(node, "day2"))
        assertFalse(AlnoLixRepository.isSuppressed(node, null))
    }

    @Test fun aFailedReportSchedulesARetry() {
        val node = RuleNode().apply { nodeId = "8"; eventType = "show" }

        // The strategy service has no address here, so the report fails and a retry is put off for later.
        AlnoLixRepository.processStrategies(listOf(CheckOutcome(node)))
        val end = System.currentTimeMillis() + 5_000
        while (!AlnoLixRepository.isRetryScheduled() && System.currentTimeMillis() < end) Thread.sleep(20)

        assertTrue("a retry is scheduled", AlnoLixRepository.isRetryScheduled())
    }
}
