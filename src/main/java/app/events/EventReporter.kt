/*
 * Builds one event from five caller-supplied strings and passes it to EventLogger.instance.track.
 * Each value goes into a map under a key produced by a decode call, and the event's own identifier
 * is decoded the same way.
 */
package app.events

import android.content.Context
import androidx.collection.ArrayMap
import app.codec2.decryptString
import app.monitor.core.EventLogger
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder

object EventReporter {
    private val context: Context get() = AppHolder.instance.application

    /**
     * 基本事件上传
     * @param eventLabel 事件标识
     * @param eventName 事件名称
     * @param eventResource 内容来源
     * @param eventPage 所在页面
     * @param eventProperties 事件属性
     */
    fun report(
        eventLabel: String,
        eventName: String,
        eventResource: String,
        eventPage: String,
        eventProperties: String
    ) {
        // The keys come from decode calls, so if two of them yield the same key, the later put
        // replaces the earlier value.
        val map = ArrayMap<String, String>()
        map.put(StringDecoder.decode(byteArrayOf(), 239), eventLabel)
        map.put(decryptString(byteArrayOf(), 76), eventName)
        map.put(decryptString(byteArrayOf(), 200), eventResource)
        map.put(decryptString(byteArrayOf(), 143), eventPage)
        map.put(decryptString(byteArrayOf(), 5), eventProperties)
        EventLogger.instance.track(decryptString(byteArrayOf(), 30), map)
        // The map is cleared once track returns, so anything that kept a reference to it will then
        // see it empty.
        map.clear()
    }
}
