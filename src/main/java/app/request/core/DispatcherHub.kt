/*
 * Supplies shared coroutine dispatchers and scopes: a capped IO dispatcher, and a background
 * HandlerThread started lazily, whose looper backs new Handlers and a Handler-based dispatcher.
 * Each scope factory returns a new scope with its own SupervisorJob, so a failing child or a
 * cancelled scope leaves other scopes running.
 */
package app.request.core

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object DispatcherHub {

    /**
     * At most 64 tasks from this dispatcher run at once on the shared IO pool.
     */
    val ioDispatcher: CoroutineDispatcher =
        Dispatchers.IO.limitedParallelism(64)

    /**
     * The thread is created and started on first use, then reused.
     */
    private val workerThread: HandlerThread by lazy {
        HandlerThread(StringDecoder.decode(byteArrayOf(), 89)).apply { start() }
    }

    private val mainHandlerDispatcher: HandlerDispatcher by lazy {
        newHandler().asCoroutineDispatcher(decryptString(byteArrayOf(), 155))
    }

    val looper3: Looper
        get() = workerThread.looper

    fun newHandler(): Handler = Handler(workerThread.looper)

    // No-op entry point.
    @JvmStatic
    fun init() {
    }

    val mainDispatcher: HandlerDispatcher get() = mainHandlerDispatcher

    fun createMainScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + mainHandlerDispatcher)

    fun createIoScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + ioDispatcher)
}
