/*
 * Queues Runnables and runs them only while the owner's lifecycle is at least RESUMED. post adds a
 * task and dispatches at once if the owner is resumed; otherwise the task waits until the
 * observer's onResume calls tryDispatch. tryDispatch uses a compare-and-set flag so only one drain
 * runs at a time, and a call that arrives mid-drain returns early because the running loop will
 * poll its task. rebindIfChanged registers the observer again when the owner reports a different
 * Lifecycle object.
 */
package app.ui.base6

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.observer.LifecycleListener
import app.lifecycle.observer.addListener
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 一个可复用的生命周期感知事件调度器，
 * 确保 Runnable 仅在 LifecycleOwner 处于 RESUMED 状态时被执行。
 */
class BaseCheck(
    private val owner: LifecycleOwner
) {
    private val pendingTasks = LinkedList<Runnable>()
    private val savedState = AtomicBoolean(false)
    
    private val lifecycleObserver = WeakLifecycleObserver()

    // 依次取出并执行队列中的任务
    private val drainTask = Runnable {
        synchronized(pendingTasks) {
            if (pendingTasks.isEmpty()) return@Runnable
        }
        // The queue lock is held only for each poll, not while a task runs. A task can therefore
        // post more work, and that work is run by this same loop.
        while (true) {
            val task = try {
                synchronized(pendingTasks) { pendingTasks.poll() }
            } catch (e: Exception) {
                null
            } ?: break
            task.run()
        }
    }

    init {
        // 注册生命周期监听器
        bindLifecycle(owner)
    }

    private fun bindLifecycle(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        lifecycle.addListener(lifecycleObserver)
        lifecycleObserver.setLifecycle(lifecycle)
    }

    private fun tryDispatch() {
        if (!savedState.compareAndSet(false, true)) return
        drainTask.run()
        savedState.compareAndSet(true, false)
    }

    /**
     * 生命周期感知的 post：只有在 RESUMED 状态才执行
     */
    fun post(runnable: Runnable) {
        synchronized(pendingTasks) {
            pendingTasks.add(runnable)
        }
        if (isResumed()) {
            tryDispatch()
        }
    }

    fun rebindIfChanged() {
        val lc = owner.lifecycle
        if (lc != lifecycleObserver.getLifecycle()) {
            bindLifecycle(owner)
            if (isResumed()) {
                tryDispatch()
            }
        }
    }

    fun isResumed(): Boolean =
        owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * 以弱引用持有 Lifecycle 的观察器
     */
    inner class WeakLifecycleObserver : LifecycleListener {
        // The Lifecycle is held weakly, so this observer does not keep it alive. Once it is
        // collected, getLifecycle returns null, and rebindIfChanged then binds again.
        private var ref: WeakReference<Lifecycle>? = null

        fun getLifecycle(): Lifecycle? = ref?.get()

        fun setLifecycle(value: Lifecycle?) {
            if (value != null) {
                ref = WeakReference(value)
            } else {
                ref?.clear()
                ref = null
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            tryDispatch()
        }
    }
}
