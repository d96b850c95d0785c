/*
 * Turns a callback-style block into a suspending TaskQueue.Task bound to a fragment.
 * createFlowCollector enqueues the task; when it executes, the coroutine suspends and the block
 * runs later on the fragment's ResumedTaskQueue, created lazily by getOrCreateCache. The task's
 * Boolean result is whatever the block passes to the continuation, so the task stays suspended
 * until the block resumes it.
 */
package app.navigation.arouter

import app.cache.scheduler.TaskQueue
import app.ui.base6.CachedValueCallback
import app.ui.base6.FragmentBase
import app.ui.base6.ResumedTaskQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

fun createFlowCollector(
    fragment: FragmentBase,
    task: TaskQueue,
    block: (cont: Continuation<Boolean>) -> Unit
): TaskQueue.Task {
    val human = object : TaskQueue.Task {

        /**
         * Posts [block] to the fragment's queue and suspends until [block] resumes the
         * continuation with a result.
         */
        override suspend fun execute(): Boolean = suspendCoroutine { cont ->

            val continuation = TaskQueue.ResumeOnce(cont)

            getOrCreateCache(fragment).post(
                InvokeRunnable(block, continuation)
            )
        }
    }

    // The task is enqueued before it is returned, so callers receive an already scheduled task.
    task.enqueue(human)

    return human
}

// Lock-free get-or-create: the queue is stored wrapped in a ScreenPresenter.
fun getOrCreateCache(fragment: FragmentBase): ResumedTaskQueue {
    while (true) {
        (fragment.pendingRef.get() as? CachedValueCallback<*>)?.let {
            return it.value as ResumedTaskQueue
        }

        val new = ResumedTaskQueue(fragment)
        val recall = ScreenPresenter(new)

        // Only succeeds while nothing is stored; a thread that loses the race loops and returns
        // the winner's queue.
        if (fragment.pendingRef.compareAndSet(null, recall)) {
            return new
        }
    }
}


private class InvokeRunnable(
    val block: (cont: Continuation<Boolean>) -> Unit,
    val continuation: Continuation<Boolean>
) : Runnable {
    override fun run() {
        block.invoke(continuation)
    }
}
