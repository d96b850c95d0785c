package app.cache.scheduler

import android.util.Log
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs queued steps one after another; a step suspends until its callback reports whether the flow
 * goes on. Same run rules as [AppContextHolder]: [before] runs when a step stops the queue, [after]
 * when the queue runs dry.
 */
class TaskQueue {
    private val tasks = LinkedList<Task>()
    private val running = AtomicBoolean(false)

    var before: Runnable? = null
    var after: Runnable? = null

    var onStart: (() -> Unit)?
        @JvmName("onStartAction") get() = before?.let { r -> { r.run() } }
        @JvmName("onStartAction") set(value) { before = value?.let { Runnable(it) } }
    var onEnd: (() -> Unit)?
        @JvmName("onEndAction") get() = after?.let { r -> { r.run() } }
        @JvmName("onEndAction") set(value) { after = value?.let { Runnable(it) } }

    fun setOnStart(action: Runnable?) { before = action }
    fun setOnEnd(action: Runnable?) { after = action }
    fun getOnEnd(): Runnable? = after

    fun enqueue(task: Task) {
        tasks.offer(task)
    }

    suspend fun drain() {
        if (!running.compareAndSet(false, true)) return
        var emptied = false
        while (true) {
            val current = tasks.poll()
            if (current == null) {
                emptied = true
                break
            }
            if (!current.execute()) break
        }
        running.set(false)
        if (emptied) after?.run() else before?.run()
    }

    interface Task {
        suspend fun execute(): Boolean
    }

    /** Passes on only the first result; later resumes are logged. */
    class ResumeOnce(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {
        private val resumed = AtomicBoolean()
        override val context: CoroutineContext get() = delegate.context
        override fun resumeWith(result: Result<Boolean>) {
            if (resumed.compareAndSet(false, true)) delegate.resumeWith(result)
            else Log.e("TaskQueue", "step resumed twice")
        }
    }

    class Factory {
        fun newQueue(): TaskQueue = TaskQueue()
        operator fun invoke(): TaskQueue = newQueue()
    }

    companion object {
        @JvmField
        val factory = Factory()

        @JvmStatic
        fun create(): TaskQueue = TaskQueue()
    }
}
