package app.core

import android.os.HandlerThread
import app.codec2.decryptString

/**
 * <pre>
 * Handler 线程持有者
 */
object HandlerThreadHolder {

    private val threadLazy =
        lazy { HandlerThread(decryptString(byteArrayOf(), 68)).apply { start() } }

    val thread: HandlerThread
        get() = threadLazy.value

    /**
     * 获取 [HandlerThread] 实例
     *
     * @return [HandlerThread] 实例
     */
    fun getHandlerThread(): HandlerThread {
        return thread
    }
}
