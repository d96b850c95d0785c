/*
 * Keeps a per-message usage counter in the key-value store: the stored JSON array is read into
 * UsageStats, bumped with the message timestamp, and written back under the same key. Read and
 * write failures are contained separately.
 */
package app.pay.callback

import app.alnolix.repository.SharedValueHolder
import app.alnolix.repository.TimestampedMessage
import app.data.store.DatabaseProvider
import app.codec2.decryptString
import app.common.kv.KeyValueStore
import app.common.log.Logger
import com.google.gson.JsonParser
import com.tk.pws.StringDecoder

/**
 * 从缓存读取该消息的统计，更新后写回
 */
class UsageStatsLoader : PayHandler() {
    override fun handle(message: TimestampedMessage) {
        val feature = message.message
        val cacheKey = StringDecoder.decode(byteArrayOf(), 230) + feature
        val raw = store.getString(cacheKey)
        val stats = UsageStats()

        // A missing, empty or unparsable value leaves stats at zero, so counting restarts from 1.
        runCatching {
            raw?.takeIf { it.isNotEmpty() }?.let { json ->
                JsonParser.parseString(json)?.let { stats.fromJson(it) }
            }
        }

        stats.count++
        val now = message.timestamp
        // Under 1000 counts as unset, so only the first recorded use sets firstTime.
        if (stats.firstTime < 1000) stats.firstTime = now
        stats.lastTime = now

        runCatching {
            val out = stats.toJson()
            store.putString(cacheKey, out)
            Logger.logDebug(SharedValueHolder.instance, cacheKey, out)
        }.onFailure { e ->
            SharedValueHolder.instance.logError(decryptString(byteArrayOf(), 150), decryptString(byteArrayOf(), 250) + cacheKey + "]", e)
        }
    }

    private val store: KeyValueStore
        get() = DatabaseProvider.sourceFactory
}
