/*
 * Keeps one JSON-serialized Record of a timestamp and a day count in the shared SafeMmkvStore;
 * recordUse reads it, bumps the count only when the stored timestamp falls before today's local
 * midnight, and writes it back, while getUseCount reports the count.
 */
package app.binding.core.util

import app.codec2.decryptString
import app.prefs2.SafeMmkvStore
import com.google.gson.Gson
import com.tk.pws.StringDecoder
import java.util.TimeZone

/**
 * 记录每天使用，跨日累加
 */
object DailyCounter {
    private val storeLazy: SafeMmkvStore by lazy {
        SafeMmkvStore.sharedInstance
    }
   val store:SafeMmkvStore get() = storeLazy

    init {
        decryptString(byteArrayOf(),178)
    }

    // 记录软件使用次数
    fun recordUse() {
        val record = readRecord()
        if (record == null) {
            writeRecord(Record(System.currentTimeMillis(), 1))
        } else {
            // Uses on the same day leave the record untouched, so count tracks days of use rather
            // than launches.
            if (isNewDay(record.timestamp)) {
                record.timestamp = System.currentTimeMillis()
                record.count++
                writeRecord(record)
            }
        }
    }

    // 获取软件使用次数
    fun getUseCount(): Int {
        val record = readRecord()
        // With no readable record the count is 1, matching the first write in recordUse.
        return record?.count ?: 1
    }

    // 判断是否为新的一天
    fun isNewDay(timestamp: Long): Boolean {
        val now: Long = System.currentTimeMillis()
        // Milliseconds from timestamp to the next local midnight: with a zero offset and a
        // timestamp at 10:00, timestamp % day is 36,000,000 and interval is 50,400,000, i.e. 14
        // hours.
        val interval: Long = 24 * 60 * 60 * 1000 - (timestamp + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000)
        return now >= timestamp + interval
    }

    // 读取记录
    fun readRecord(): Record? {
        val json: String? =  store.getString(decryptString(byteArrayOf(),222), "")
        // A stored value that Gson rejects yields null, so recordUse starts over with a fresh
        // record.
        return try {
            Gson().fromJson(json, Record::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 写入记录
    fun writeRecord(record: Record) {
        val json: String = Gson().toJson(record)
        store.putString(StringDecoder.decode(byteArrayOf(),139),json)
    }

    // 记录使用情况
    class Record(var timestamp: Long, var count:Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Record) return false

            if (timestamp != other.timestamp) return false
            if (count != other.count) return false

            return true
        }

        override fun hashCode(): Int {
            var result = timestamp.hashCode()
            result = 31 * result + count
            return result
        }

        override fun toString(): String {
            return "${decryptString(byteArrayOf(),42)}$timestamp${decryptString(byteArrayOf(),232)}$count)"
        }


    }
}
