/*
 * Fragment base that, on view setup, queues three suspending tasks waiting in turn on the
 * subclass's finished, error and loading observers, enqueued in that order. The queue's start and
 * end hooks call setActive with false and then true. The queue is drained in a coroutine launched
 * on scope, so initViews returns without waiting for the results.
 */
package app.ui.binding.flow

import androidx.databinding.ViewDataBinding
import app.cache.scheduler.TaskQueue
import app.core.model.ValueCallback2
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

abstract class AbstractFlowBindingHost<T : ViewDataBinding, VM : BaseViewModel> : BaseBindingFragment<T, VM>() {
    override fun getStatusLiveData() {}
    override fun initViews() {
        val queue = TaskQueue.factory.newQueue()
        // Deactivation happens when the queue starts and reactivation when it ends, so setActive
        // brackets the whole run.
        queue.setOnStart { setActive(false) }
        queue.setOnEnd { setActive(true) }

        // Each task suspends until its observer reports a result through the callback.
        queue.enqueue(object : TaskQueue.Task {
            // The task's Boolean result is whatever the observer passes to the callback, and the
            // task stays suspended until it is called.
            override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                val once = TaskQueue.ResumeOnce(cont)
                observeFinished(ValueCallback2 { once.resume(it) })
            }
        })
        queue.enqueue(object : TaskQueue.Task {
            override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                val once = TaskQueue.ResumeOnce(cont)
                observeError(ValueCallback2 { once.resume(it) })
            }
        })
        queue.enqueue(object : TaskQueue.Task {
            override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                val once = TaskQueue.ResumeOnce(cont)
                observeLoading(ValueCallback2 { once.resume(it) })
            }
        })

        scope.launch { queue.drain() }
    }
    /** The flow's animation view model (the base's view model). */
    val animationViewModel: VM get() = viewModel

    abstract fun observeLoading(callback: ValueCallback2<Boolean>)
    abstract fun observeError(callback: ValueCallback2<Boolean>)
    /**
     * Called with false at queue start and true at queue end.
     */
    abstract fun setActive(next: Boolean)
    abstract fun observeFinished(callback: ValueCallback2<Boolean>)
}
