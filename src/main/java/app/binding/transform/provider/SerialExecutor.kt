/*
 * Runs tasks one at a time on the calling thread, in the order they are submitted. When the queue
 * is empty and the executor is idle, execute drains it synchronously. mActive is cleared during
 * the drain, so a task submitted from inside a running task is only queued, and the same loop
 * picks it up after the current task finishes.
 */
package app.binding.transform.provider

import com.tk.pws.StringDecoder
import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

class SerialExecutor {
    private var taskQueue: Queue<Task>? = LinkedBlockingDeque()
    private var mActive = true

    private fun drainQueue() {
        mActive = false
        while (true) {
            val task = taskQueue?.poll()
            if (task != null) {
                // If a task throws, mActive is restored and the exception propagates to whoever
                // called execute.
                try { task.execute() } catch (e: Throwable) { mActive = true; throw e }
                continue
            } else {
                mActive = true
                return
            }
        }
    }

    fun execute(task: Task) {
        if (taskQueue?.isEmpty() == true && (mActive)) {
            taskQueue?.offer(task)
            drainQueue()
        } else {
            taskQueue?.offer(task)
        }
    }

    fun clearQueue() {
        taskQueue?.clear()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 236)

        fun create(): SerialExecutor {
            return SerialExecutor()
        }

        private val shared by lazy { SerialExecutor() }

        /** The executor shared by the app: its tasks run one after another. */
        fun getInstance(): SerialExecutor = shared
    }
}
