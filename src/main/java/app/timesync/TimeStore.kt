/*
 * Saves and loads a time sample as one preference string under a key the caller gives. store
 * writes the three TimeRecord values joined by a pipe. parseSample reads the string back, splits
 * it and rebuilds a TimeRecord. It returns null when the value is missing, has the wrong number of
 * parts or holds a non-numeric part.
 */
package app.timesync

import app.codec2.decryptString
import app.common.util.SavePathHolder
import app.log.Logger
import app.prefs.PrefsFacade
import com.tk.pws.StringDecoder

/** 持久化层，负责读写时间样本 */
object TimeStore {
    private val HIDDEN_TEXT = StringDecoder.decode(byteArrayOf(), 91)
    @JvmField
    val SHARED_TEXT = decryptString(byteArrayOf(), 198)
    @JvmField
    val EXPORTED_TEXT = StringDecoder.decode(byteArrayOf(), 239)
    @JvmField
    val PUBLIC_TEXT = decryptString(byteArrayOf(), 80)

    /**
     * The argument is the preference key, not the sample itself; an absent key reads as an empty
     * string, which returns null.
     */
    fun parseSample(sample: String): TimeRecord? {
        Logger.d(
            SavePathHolder,
            StringDecoder.decode(byteArrayOf(), 204),
            decryptString(byteArrayOf(), 87) + sample
        )
        val stored = PrefsFacade.getString(sample, "")
        Logger.d(SavePathHolder, StringDecoder.decode(byteArrayOf(), 229), decryptString(byteArrayOf(), 68) + stored)
        if (stored.isEmpty()) {
            Logger.d(SavePathHolder, decryptString(byteArrayOf(), 219), decryptString(byteArrayOf(), 45))
            return null
        }
        // 存储格式为三段数值，以分隔符连接
        val segments = stored.split(StringDecoder.decode(byteArrayOf(), 0))
        // A value that splits into two or four parts is rejected as a whole rather than partly
        // used.
        if (segments.size != 3) {
            Logger.d(
                SavePathHolder,
                decryptString(byteArrayOf(), 117),
                decryptString(byteArrayOf(), 14) + segments.size + decryptString(byteArrayOf(), 251)
            )
            return null
        }
        val remaining = segments[0].toLongOrNull()
        val wall = segments[1].toLongOrNull()
        val elapsed = segments[2].toLongOrNull()
        // All three parts must parse as Long; a part such as 12a in any position makes the whole
        // result null.
        if (remaining == null || wall == null || elapsed == null) {
            Logger.d(SavePathHolder, StringDecoder.decode(byteArrayOf(), 138), StringDecoder.decode(byteArrayOf(), 5))
            return null
        }
        val record = TimeRecord()
        record.remainingMillis = remaining
        record.wallStart = wall
        record.elapsedStart = elapsed
        Logger.d(
            SavePathHolder,
            decryptString(byteArrayOf(), 64),
            StringDecoder.decode(byteArrayOf(), 139) + record
        )
        return record
    }

    /**
     * sample is the preference key, and the return value is always true, whatever the write does.
     */
    fun store(sample: String, record: TimeRecord): Boolean {
        Logger.d(
            SavePathHolder,
            StringDecoder.decode(byteArrayOf(), 43),
            StringDecoder.decode(byteArrayOf(), 125) + sample + StringDecoder.decode(byteArrayOf(), 17) + record
        )
        // For remainingMillis 5, wallStart 10 and elapsedStart 15, the stored string is 5|10|15.
        PrefsFacade.setString(sample, "${record.remainingMillis}|${record.wallStart}|${record.elapsedStart}")
        return true
    }
}
