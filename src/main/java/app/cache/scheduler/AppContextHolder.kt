/*
 * Runs a first-in, first-out queue of Boolean tasks one after another inside a coroutine. Tasks
 * are added through enqueue or the create helpers, and drain pops and awaits each one in turn. A
 * false result halts the run and fires onStart, while an emptied queue fires onEnd. SuspendTask
 * turns callback-style work into a suspension, and ResumeOnce lets only its first result through.
 */
package app.cache.scheduler

import app.codec2.decryptString
import app.logging2.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class AppContextHolder private constructor() {

    /**
     * Tasks are offered at the tail and popped from the head; pop throws on an empty list, which
     * drain treats as the end of the run.
     */
    private val tasks = LinkedList<Task>()
    private val running = AtomicBoolean(false)

    // Run when a task stops the queue by returning false.
    var onStart: Runnable? = null
    // Run when the queue has been emptied.
    var onEnd: Runnable? = null

    fun enqueue(task: Task) {
        tasks.offer(task)
    }

    /**
     * Enqueues onto the queue passed in, which need not be this one.
     */
    fun createSuspendTask(queue: AppContextHolder, function: (Continuation<Boolean>) -> Unit): Task =
        SuspendTask(function).also(queue::enqueue)

    fun createPredicateTask(queue: AppContextHolder, function: () -> Boolean): Task =
        PredicateTask(function).also(queue::enqueue)

    abstract class Task {
        abstract suspend fun execute(): Boolean
    }

    class SuspendTask(private val function: (Continuation<Boolean>) -> Unit) : Task() {
        /**
         * Suspends drain until function resumes the wrapped continuation with a result.
         */
        override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
            function(ResumeOnce(continuation))
        }
    }

    class PredicateTask(private val function: () -> Boolean) : Task() {
        override suspend fun execute(): Boolean = function()
    }

    // Runs the queued tasks once, in order, until one returns false or the queue is empty.
    suspend fun drain() {
        // The flag is never cleared, so only the first call to drain on a holder does any work.
        if (!running.compareAndSet(false, true)) return
        var errored = false
        while (true) {
            val current = try {
                tasks.pop()
            } catch (_: Exception) {
                errored = true
                break
            }
            // On false the loop ends and any later tasks stay queued.
            if (!(current?.execute() ?: false)) break
        }
        if (errored) onEnd?.run() else onStart?.run()
    }

    // Passes on only the first result; later resumes are logged.
    class ResumeOnce(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {
        override fun resumeWith(result: Result<Boolean>) {
            if (resumed.compareAndSet(false, true)) {
                delegate.resumeWith(result)
            } else {
                AppLogger.fatal(decryptString(ByteArray(0), 176))
            }
        }

        private val resumed = AtomicBoolean()
        override val context: CoroutineContext
            get() = delegate.context
    }

    companion object {
        @JvmStatic
        fun create(): AppContextHolder = AppContextHolder()

        fun launch(scope: CoroutineScope, start: Boolean = true, function: (AppContextHolder) -> Unit): AppContextHolder {
            return create().also { queue ->
                function(queue)
                // function runs first, so tasks and callbacks are in place before draining; with
                // start false the caller must call drain.
                if (start) scope.launch { queue.drain() }
            }
        }
    }
}
