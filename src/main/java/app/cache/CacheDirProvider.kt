package app.cache

import app.codec2.decryptString
import app.logging2.AppLogger
import com.tk.pws.StringDecoder

/**
 * Hands out [AppLogger.TaggedLogger] instances whose tags start with a common [prefix].
 */
object CacheDirProvider {
    val instance: CacheDirProvider get() = this
    val prefix: String = StringDecoder.decode(
        byteArrayOf(), 75,
    )

    fun getRootDir(): AppLogger.TaggedLogger = getBaseDir()
    fun getBaseDir(): AppLogger.TaggedLogger = AppLogger.getLoggerByTag(prefix)
    fun getSubDir(): AppLogger.TaggedLogger = AppLogger.getLoggerByTag(prefix + decryptString(byteArrayOf(), 145))
    fun getCacheFile(fileName: String): AppLogger.TaggedLogger = AppLogger.getLoggerByTag("$prefix:$fileName")
}
