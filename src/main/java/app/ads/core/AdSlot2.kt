/*
 * Runs a task once a ready flag turns true. runWhenReady runs it at once if the flag is already
 * set. Otherwise a RepeatingTimer checks every 50 ms and returns true once it hands the task off,
 * either inline or posted to the main looper when delayEnabled is set. It also returns true once
 * timeout passes, logging a warning and dropping the task.
 */
package app.ads.core

import android.os.Handler
import android.os.Looper
import app.timer.RepeatingTimer
import app.ads.request.config.log.AdLogger
import app.errors.AtomicFlag
import com.tk.pws.StringCipher as StringCodec
import app.log3.Logger
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 等待就绪信号后再执行任务
 */
open class AdSlot2 {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    var timeout: Long = 3_000L
    private val ready = AtomicBoolean()
    /** 设置就绪状态；置为 false 时释放 [timer] */
    fun setReady(ready: Boolean) {
        // Swaps only from the opposite value; if the flag already equals ready, nothing changes.
        this.ready.compareAndSet(!ready, ready)
        // Released on every false call, even when the flag was already false.
        if (!ready) timer.tryRelease()
    }

    val isReady: Boolean get() = ready.get()
    val timer = AtomicFlag()
    /**
     * 仅当信号 [ready] 变为 true 时，才会执行 [task]；
     * 最多等待 [timeout] 毫秒（默认 3 秒）。
     */
    fun runWhenReady(task: Runnable) {
        // 1. 如果已经就绪，直接执行
        if (isReady) {
            task.run()
            return
        }
        // 2. 启动一个循环定时器，每 50ms 检查一次 isReady
        RepeatingTimer(interval = 50L) { elapsed, count ->
            when {
                isReady -> {
                    if (!delayEnabled) {
                        task.run()
                    } else {
                        mainHandler.post(task)
                    }
                    true
                }

                // Read on each tick; at the default 3000 ms and 50 ms interval that is about 60
                // checks.
                elapsed >= timeout -> {
                    Logger.warn(
                        AdLogger.instance,
                        StringDecoder.decode(byteArrayOf(), 205),
                        StringCodec.decryptString(byteArrayOf(), 146)
                    )
                    true
                }

                else -> false
            }
        }.start()
    }
    var delayEnabled: Boolean = false
}
