/*
 * Does the same suspend-and-post bridging as the fragment version, but for an activity.
 * createFlowCollector enqueues a task whose execute suspends and posts the block, wrapped in
 * DispatchRunnable, to the activity's ResumedTaskQueue. getOrCreateState keeps that queue in the
 * activity's result holder without any wrapper, and the Boolean that the block passes to the
 * continuation becomes the task result.
 */
package app.navigation.arouter

import app.cache.scheduler.TaskQueue
import app.ui.base6.BaseActivity
import app.ui.base6.ResumedTaskQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

fun createFlowCollector(
    activity: BaseActivity,
    task: TaskQueue,
    block: (cont: Continuation<Boolean>) -> Unit
): TaskQueue.Task {
    val human = object : TaskQueue.Task {

        /**
         * Posts [block] to the activity's queue and suspends until [block] resumes the
         * continuation with a result.
         */
        override suspend fun execute(): Boolean = suspendCoroutine { cont ->

            val continuation = TaskQueue.ResumeOnce(cont)

            getOrCreateState(activity).post(
                DispatchRunnable(block, continuation)
            )
        }
    }

    task.enqueue(human)

    return human
}

// Lock-free get-or-create: only the first successful compareAndSet installs a new queue.
fun getOrCreateState(activity: BaseActivity): ResumedTaskQueue {
    while (true) {
        activity.getResultHolder().get()?.let {
            if (it is ResumedTaskQueue) {
                return it
            }
        }

        val new = ResumedTaskQueue(activity)

        // A thread that loses the race goes back around the loop and reads the queue the winning
        // thread stored.
        if (activity.getResultHolder().compareAndSet(null, new)) {
            return new
        }
    }
}


private class DispatchRunnable(
    val block: (cont: Continuation<Boolean>) -> Unit,
    val continuation: Continuation<Boolean>
) : Runnable {
    override fun run() {
        block.invoke(continuation)
    }
}
