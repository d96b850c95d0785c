/*
 * Writes a warning through AppLogger, made of a decrypted prefix followed by the given message,
 * from a static companion method.
 */
package app.service

import app.codec2.decryptString
import app.context2.AppLogger
import com.tk.pws.StringDecoder

class TraceLog {

    companion object {
        // 类加载时解码一次,结果不使用
        init {
            StringDecoder.decode(byteArrayOf(), 69)
        }

        @JvmStatic
        fun log(s: String) {
            AppLogger.logWarning(
                decryptString(byteArrayOf(), 192) + s
            )
        }
    }


}
