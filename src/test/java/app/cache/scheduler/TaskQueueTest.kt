/*
 * Runs two suspending steps through a task queue and checks, from a shared log, that steps run in
 * order. It also checks that the end hook follows a drained queue and that a step reporting false
 * stops the rest.
 */
package app.cache.scheduler

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@RunWith(RobolectricTestRunner::class)
/** The step queue that the clean flows (memory boost, selection, launch) run their pages through. */
class TaskQueueTest {
    private fun step(log: MutableList<String>, name: String, goOn: Boolean) = object : TaskQueue.Task {
        // Each step suspends until ResumeOnce hands back goOn, which becomes the step's result.
        override suspend fun execute(): Boolean = suspendCoroutine { cont ->
            val once = TaskQueue.ResumeOnce(cont)
            log += name
            once.resume(goOn)
            once.resume(!goOn) // a second report is ignored
        }
    }

    @Test fun runsStepsInOrderAndEndsWhenDrained() = runBlocking {
        val log = mutableListOf<String>()
        val queue = TaskQueue.factory.newQueue()
        queue.setOnStart { log += "stopped" }
        queue.setOnEnd { log += "done" }
        queue.enqueue(step(log, "a", true))
        queue.enqueue(step(log, "b", true))
        queue.drain()
        assertEquals(listOf("a", "b", "done"), log)
    }

    @Test fun stepReportingFalseStopsTheFlow() = runBlocking {
        val log = mutableListOf<String>()
        val queue = TaskQueue.create()
        queue.onStart = { log += "stopped" }
        queue.onEnd = queue.onStart
        queue.enqueue(step(log, "a", false))
        queue.enqueue(step(log, "b", true))
        queue.drain()
        // Only one "stopped" entry is expected, although onEnd and onStart are the same lambda, so
        // after the false result only one of them runs.
        assertEquals(listOf("a", "stopped"), log)
    }
}
