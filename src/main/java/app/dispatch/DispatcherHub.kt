/*
 * Lazily starts one background HandlerThread, then builds a coroutine dispatcher over its looper
 * and a supervisor scope on that dispatcher. The thread starts the first time any public member is
 * read.
 */
package app.dispatch

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher

object DispatcherHub {
    // Background thread that backs the dispatcher and the scope below
    private val handlerThread by lazy {
        HandlerThread(StringDecoder.decode(byteArrayOf(), 140)).apply { start() }
    }
    private val handlerDispatcher by lazy {
        Handler(handlerThread.looper).asCoroutineDispatcher(decryptString(byteArrayOf(), 138))
    }
    private val scope by lazy {
        CoroutineScope(SupervisorJob() + handlerDispatcher)
    }

    /**
     * Despite the name, this runs work on the background handler thread, not Android's main
     * thread.
     */
    @JvmStatic
    val mainDispatcher: CoroutineDispatcher
        get() = handlerDispatcher

    @JvmStatic
    val mainLooper: Looper
        get() = handlerThread.looper

    @JvmStatic
    val mainScope: CoroutineScope
        get() = scope

    /**
     * Each call creates a fresh SupervisorJob, so every returned context is independent of
     * mainScope.
     */
    fun createContext(): CoroutineContext = SupervisorJob() + mainDispatcher
}
