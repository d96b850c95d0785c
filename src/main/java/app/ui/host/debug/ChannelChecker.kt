/*
 * Checks the cached channel against an expected string and logs the value that was compared.
 */
package app.ui.host.debug

import app.cache.scheduler.ExpiringCache
import app.context2.AppLogger
import app.codec2.decryptString
import com.tk.pws.StringDecoder

/**
 * 读取缓存中的值并与预期值比较
 */
object ChannelChecker {

    fun  isChannelValid():Boolean{
        val rawValue = ExpiringCache.obtain().get(decryptString(
            byteArrayOf(),
            191
        ))

        // A missing or non-String cache entry falls back to a decoded default before the
        // comparison.
        val currentChannel = rawValue as? String ?: decryptString(
            byteArrayOf(),
            196
        )

        val isValid= (currentChannel==StringDecoder.decode(
            byteArrayOf(),
            136
        ) )
        // Logs the channel followed by a closing bracket whatever the outcome, and the comparison
        // result is returned unchanged.
        AppLogger.logTagged(StringDecoder.decode(
            byteArrayOf(),
            199
        ), decryptString(
            byteArrayOf(),
            38
        )+currentChannel+"]")
        return isValid
    }
}
