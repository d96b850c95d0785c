/*
 * Reports ad open and close events to Analytics, each with one decoded parameter pair; open is
 * tracked as urgent and close as normal.
 */
package app.ads.config

import app.analytics2.Analytics
import app.codec2.decryptString
import com.tk.pws.StringDecoder

object AdEventReporter {

    init {
        // 初始化时调用字符串解码，结果未使用
        StringDecoder.decode(byteArrayOf(), 63)
        // Runs once, on first access to the object, before either report method.
        decryptString(byteArrayOf(), 212)
    }

    fun reportOpen() {
        Analytics.trackUrgent(
            decryptString(byteArrayOf(), 177),
            mapOf(StringDecoder.decode(byteArrayOf(), 216) to StringDecoder.decode(byteArrayOf(), 166))
        )
    }

    fun reportClose() {
        Analytics.trackNormal(
            StringDecoder.decode(byteArrayOf(), 113),
            mapOf(StringDecoder.decode(byteArrayOf(), 13) to StringDecoder.decode(byteArrayOf(), 38))
        )
    }
}
