/*
 * Handles action events of two accepted kinds: an event whose extra was already counted for its
 * kind is dropped, otherwise it is folded into two aggregate nodes from KeyedObjectCache, one
 * keyed by category and one by action, and saved as an AdEntity row. Other actions are logged and
 * ignored.
 */
package app.pay.callback

import androidx.collection.LruCache
import app.alnolix.repository.ActionEvent
import app.alnolix.repository.SharedValueHolder
import app.alnolix.repository.TimestampedMessage
import app.data.store.DatabaseProvider
import app.data.store.KeyedObjectCache
import app.valderia.db.AdEntity
import app.codec2.decryptString
import app.common.log.Logger
import com.tk.pws.StringDecoder

/**
 * 记录两类事件。
 * 1) 同进程内按 extra 去重重复命中
 * 2) 更新两个统计节点
 * 3) 写入数据库
 */
class HitRecorder : PayHandler() {
    // 去重缓存：extra → 命中次数
    private val caches = arrayOf(
        LruCache<String, Int>(32),
        LruCache<String, Int>(32)
    )

    /**
     * Returns the updated hit count of ts in the cache picked by bucket: 1 on first sighting, more
     * on repeats. Each cache holds 32 keys, so an evicted extra counts from 1 again.
     */
    private fun incrementCount(bucket: String, ts: String): Int {
        val idx = if (bucket == StringDecoder.decode(byteArrayOf(), 162)) 0 else 1
        val map = caches[idx]
        val cur = map[ts] ?: 0
        val next = cur + 1
        map.put(ts, next)
        return next
    }

    override fun handle(message: TimestampedMessage) {
        val action = message.message
        // The cast throws unless the message is an ActionEvent.
        val ev = message as ActionEvent
        val ts = ev.extra
        Logger.logDebug(SharedValueHolder.instance, decryptString(byteArrayOf(), 24), message.toString())
        val now = message.timestamp
        val isShow = action == decryptString(byteArrayOf(), 122)

        if (isShow) {
            val n = incrementCount(decryptString(byteArrayOf(), 47), ts)
            // A count above 1 means a repeated extra, so nothing further changes.
            if (n > 1) {
                Logger.logWarn(SharedValueHolder.instance, StringDecoder.decode(byteArrayOf(), 82), decryptString(byteArrayOf(), 74) + action + "]")
                return
            }
            val nodes = arrayOf(
                KeyedObjectCache.getPrimary(decryptString(byteArrayOf(), 102), ev.category),
                KeyedObjectCache.getSecondary(decryptString(byteArrayOf(), 70), ev.action)
            )
            // Per node: hits plus one, value added to the sum, the maximum kept, firstLong set
            // only while under 1000 (a fresh 0 becomes now, then stays) and secondLong always
            // moved to now.
            for (node in nodes) {
                node.firstInt += 1
                node.secondInt += ev.value
                if (ev.value > node.thirdInt) node.thirdInt = ev.value
                if (node.firstLong < 1000) node.firstLong = now
                node.secondLong = now
            }
        } else if (action == decryptString(byteArrayOf(), 107)) {
            // Same dedupe and node update as the branch above, but with this kind's own cache and
            // node keys.
            val n = incrementCount(decryptString(byteArrayOf(), 54), ts)
            if (n > 1) {
                Logger.logWarn(SharedValueHolder.instance, StringDecoder.decode(byteArrayOf(), 66), decryptString(byteArrayOf(), 129) + action + "]")
                return
            }
            val nodes = arrayOf(
                KeyedObjectCache.getPrimary(decryptString(byteArrayOf(), 132), ev.category),
                KeyedObjectCache.getSecondary(StringDecoder.decode(byteArrayOf(), 72), ev.action)
            )
            for (node in nodes) {
                node.firstInt += 1
                node.secondInt += ev.value
                if (ev.value > node.thirdInt) node.thirdInt = ev.value
                if (node.firstLong < 1000) node.firstLong = now
                node.secondLong = now
            }
        } else {
            Logger.logWarn(SharedValueHolder.instance, decryptString(byteArrayOf(), 133), decryptString(byteArrayOf(), 190) + action + "]")
            return
        }

        // Reached only for a first-seen extra of an accepted kind; category fills both adt fields.
        val ad = AdEntity().apply {
            evName = ev.message
            adt = ev.category
            adtRaw = ev.category
            spaceId = ev.action
            ecpm = ev.value
            aid = ev.extra
            createdAt = ev.timestamp
        }
        DatabaseProvider.adDao.insert(ad)
    }
}
