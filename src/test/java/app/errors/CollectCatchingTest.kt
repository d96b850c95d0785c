package app.errors

import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A flow collected the way the ad sessions collect theirs: its failure goes to the app's error handler, not up. */
class CollectCatchingTest {
    @Test fun aFailingFlowKeepsItsValuesAndReportsTheErrorToTheHandler() = runBlocking {
        val errors = mutableListOf<Throwable>()
        CoroutineErrorHandler.setErrorHandler(Consumer { errors += it })
        val values = mutableListOf<Int>()

        flow { emit(1); emit(2); throw IllegalStateException("down") }
            .collectCatching(CoroutineErrorHandler.fallbackReporter) { values += it }

        assertEquals(listOf(1, 2), values)
        assertTrue(errors.single() is IllegalStateException)
    }
}
