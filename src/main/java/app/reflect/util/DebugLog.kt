package app.reflect.util

import com.tk.pws.StringDecoder

object DebugLog {

    private val log = app.logging2.AppLogger.getTag(StringDecoder.decode(byteArrayOf(), 205))

    fun logDebug(tag: String, message: String) {
        log.v("$tag $message")
    }

    fun logInfo(tag: String, message: String) {
        log.i("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        log.d("$tag $message")
    }

    fun logError(tag: String, message: String) {
        log.w("$tag $message")
    }

    fun getLogger(): app.logging2.AppLogger.TaggedLogger = log
}
