package app.errors

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** The app's state flow: like any StateFlow, a new collector gets the current value first. */
class StateFlowImplTest {
    @Test fun aNewCollectorGetsTheInitialAndThenTheCurrentValue() = runBlocking {
        val state = StateFlowImpl("idle")
        assertEquals(listOf("idle"), state.replayCache)
        assertEquals("idle", withTimeout(1000) { state.first() })

        state.emit("loading")
        assertEquals("loading", withTimeout(1000) { state.first() })
    }
}
