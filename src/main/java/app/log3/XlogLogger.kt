/*
 * Writes log lines through the Mars xlog library, loading its native libraries when an instance is
 * created. write calls initLogger before every message, so setup is retried until the application
 * context exists. Once setup succeeds, it registers a one-time observer on the main thread that
 * flushes buffered logs when the observed event is false. Throwables are logged with a counter id
 * that is also appended to the message, so the two entries can be matched.
 */
package app.log3

import android.os.Handler
import android.os.Looper
import app.codec2.decryptString
import app.core.app.AppContext
import app.livedata.event.OneTimeObserver
import app.viewmodel.state.AppContextHolder
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.tk.pws.StringDecoder
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class XlogLogger : AppLoggerContract {

    init {
        System.loadLibrary(decryptString(byteArrayOf(), 232))
        System.loadLibrary(StringDecoder.decode(byteArrayOf(), 215))
    }

    private val counterLazy = lazy {
                // The counter starts at a random value in 0..65534, so ids differ between runs;
                // incrementAndGet keeps them unique across threads.
                AtomicInteger((Math.random() * 0xFFFF).toInt())
            }
    private val counter get() = counterLazy.value

    private var initialized = false

    private fun nextId(): Int {
        return counter.incrementAndGet()
    }

    class XlogLoggerEmpty

    fun initLogger() {
        // Both early returns skip setup, but only the missing-context case leaves initialized
        // false, so a later write tries again.
        if (initialized) {
            return
        }
        if (!AppContext.isInitialized()) {
            return
        }
        configureXlog()
        // observeForever must be called on the main thread, hence the post to the main looper.
        Handler(Looper.getMainLooper()).post {
            AppContextHolder.viewModelState().eventLiveData.observeForever(
                OneTimeObserver<Boolean> { show: Boolean -> flushLogsWhenDisabled(show) }
            )
        }
        initialized = true
    }

    private fun configureXlog() {
        val config = Xlog.XLogConfig()

        val context = AppContext.getApplication()

        // 优先使用外部缓存目录, 不可用时使用内部缓存目录
        var logDir: File = context.getExternalCacheDir() ?: context.cacheDir

        // Logs go into a subfolder of the chosen cache directory, and files are named with
        // AppLogger's tag prefix.
        logDir = File(logDir, decryptString(byteArrayOf(), 105))
        val logFileNamePrefix = AppLogger.getInstance().tagPrefix

        config.mode = 0
        config.logdir = logDir.getAbsolutePath()
        config.nameprefix = logFileNamePrefix
        config.compressmode = 0
        config.compresslevel = 0
        config.cachedir = ""
        config.cachedays = 0
        config.level = 0

        val mLog = Xlog()
        // 60 * 10080 evaluates to 604800, the number of seconds in seven days.
        mLog.setMaxAliveTime(0L, (60 * 10080).toLong())
        Log.setLogImp(mLog)

        // Console output follows AppLogger.isEnabled as read at setup time; later changes to
        // isEnabled do not alter it.
        Log.setConsoleLogOpen(AppLogger.getInstance().isEnabled)
        Log.appenderOpen(config.level, config.mode, config.cachedir, config.logdir, config.nameprefix, config.cachedays)
    }

    override fun write(priority: Int, tag: String, message: String, throwable: Throwable?) {
        initLogger()

        // With a throwable, the stack trace is logged separately under a fresh id, and the message
        // is extended with that id and a closing bracket.
        val withStacktrace = when {
            (throwable != null) -> {
                val id = nextId()
                Log.printErrStackTrace(tag, throwable, StringDecoder.decode(byteArrayOf(), 37), id).let {
                    message + decryptString(byteArrayOf(), 131) + id + "]"
                }
            }
            else -> {
                message
            }
        }

        // Priorities 2, 3, 5 and 6 map to verbose, debug, warn and error; every other value,
        // including 4, is logged at info.
        when (priority) {
            2 -> Log.v(tag, withStacktrace)
            3 -> Log.d(tag, withStacktrace)
            5 -> Log.w(tag, withStacktrace)
            6 -> Log.e(tag, withStacktrace)
            else -> Log.i(tag, withStacktrace)
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 211)
        }

        /**
         * Only a false event value flushes the buffer; true does nothing.
         */
        fun flushLogsWhenDisabled(b: Boolean) {
            if (!b) {
                //刷新日志缓冲
                Log.appenderFlush()
            }
        }
    }
}
