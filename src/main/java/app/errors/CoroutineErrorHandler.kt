/*
 * Holds one optional process-wide Consumer for coroutine errors and three suspend reporter lambdas
 * built on it. Each reporter reads the field on every call, so setErrorHandler may be called
 * before or after the reporters are handed out. With a consumer installed it receives the
 * throwable; only when none is set does the reporter log through AppLogger, and the three differ
 * in how they treat CancellationException.
 */
package app.errors

import app.codec2.decryptString
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.CancellationException

/**
 * 协程错误处理器
 */
object CoroutineErrorHandler {

    private var errorConsumer: Consumer<Throwable>? = null

    @JvmStatic
    fun getErrorHandler(): Consumer<Throwable>? = errorConsumer

    fun setErrorHandler(handler: Consumer<Throwable>) {
        errorConsumer = handler
    }

    /** 错误上报:优先交给 errorHandler,否则 AppLogger.assertWithThrowable */
    val reporter: suspend (Throwable) -> Unit = { t ->
        getErrorHandler()?.accept(t) ?: AppLogger.assertWithThrowable(StringDecoder.decode(byteArrayOf(), 61), StringDecoder.decode(byteArrayOf(), 162), t)
    }

    /** 错误上报:优先交给 errorHandler,否则 AppLogger.assertWithThrowable, 忽略CancellationException异常 */
    val fallbackReporter: suspend (Throwable) -> Unit = { t ->
        val handler = getErrorHandler()
        if (handler != null) {
            // The consumer gets every throwable, CancellationException included; the filtering
            // below applies only to the logging path.
            handler.accept(t)
        } else if (t !is CancellationException) {
            AppLogger.assertWithThrowable(decryptString(byteArrayOf(), 0), StringDecoder.decode(byteArrayOf(), 17), t)
        }
    }

    /** 同上,CancellationException 以 info 级别记录 */
    val detailedReporter: suspend (Throwable) -> Unit = { t ->
        getErrorHandler()?.accept(t) ?: if (t !is CancellationException) {
            AppLogger.assertWithThrowable(StringDecoder.decode(byteArrayOf(), 136), decryptString(byteArrayOf(), 142), t)
        } else {
            // A null message is concatenated as the text "null".
            AppLogger.infoLegacy(decryptString(byteArrayOf(), 245), StringDecoder.decode(byteArrayOf(), 171) + t.message)
        }
    }

    fun cancel(message: String = decryptString(byteArrayOf(), 132)) {
        // Always throws; inside a coroutine this exception counts as cancellation rather than
        // failure.
        throw CancellationException(message)
    }
}
