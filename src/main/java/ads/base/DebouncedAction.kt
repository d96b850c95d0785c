package ads.base

import android.os.Handler
import app.errors.ErrorSource
import app.request.core.DispatcherHub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 带防抖的延迟执行（Handler + 协程）。
 *
 * - schedule 通过 handler.postDelayed 延迟 & 合并重复请求（本质是防抖）
 * - 任务在 DispatcherHub 提供的协程作用域中执行。
 * - 可通过 cancel / reset 控制或中断流程。
 */


abstract class DebouncedAction {

    /** 标记是否已被调度（在 postDelayed 触发并启动协程时设置） */
    private var scheduled = false

    /** 延迟创建的协程作用域，由 DispatcherHub 提供 */
    private val scope: Lazy<CoroutineScope> = lazy { DispatcherHub.createMainScope() }

    /** 用于投递与清除延迟任务 */
    private val handler: Handler = DispatcherHub.newHandler()

    /**
     * 由子类实现的挂起任务。
     */
    abstract suspend fun doWork()

    private val runnable =
        Runnable {
            scheduled = true
            getCoroutineScope().launch {
                doWork()
            }
        }


    private fun getCoroutineScope(): CoroutineScope {
        return scope.value
    }

    /**
     * 是否已被安排执行（调度后在触发时变为 true）
     */
    fun isScheduled(): Boolean = scheduled


    /**
     * 安排一次延迟任务，使用 postDelayed 实现延迟与合并重复请求。
     * 会先移除尚未触发的旧任务再 post 新任务；
     * 当 delay <= 0 时不执行调度。
     *
     * @param delay 延迟（毫秒）
     */
    fun schedule(delay: Long) {
        if (delay <= 0) return // 延迟小于等于 0 不处理
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delay)
    }

    /**
     * 取消延迟任务并标记未调度
     */
    fun reset() {
        synchronized(this) {
            cancel()
            scheduled = false
        }
    }

    fun cancel() {
        handler.removeCallbacks(runnable)
    }

    class Impl(private val source: ErrorSource) : DebouncedAction() {

        override suspend fun doWork() {
            source.load()
        }
    }

    companion object Factory {


        @JvmStatic
        fun create(source: ErrorSource): DebouncedAction {
            return Impl(source)
        }
    }

}
