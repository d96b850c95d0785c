/*
 * Fetches the current time from the HTTP Date header of a randomly chosen server. It records that
 * time with the device's wall-clock and elapsed-realtime readings taken at the same moment.
 * updateTime drives the flow: fetchServerTime makes the call, then store keeps the sample in
 * memory and saves it through TimeStore. cachedSample is loaded lazily from a previously saved
 * sample.
 */
package app.timesync

import android.os.SystemClock
import app.codec2.decryptString
import app.common.util.SavePathHolder
import app.log.Logger
import com.tk.pws.StringDecoder
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

class TimeFetcher {
    var cachedSample: TimeRecord? = null
        private set
        get() {
            // Loads from storage only while the field is null, so a failed parse is tried again on
            // the next read.
            if (field == null) {
                field = TimeStore.parseSample(StringDecoder.decode(byteArrayOf(), 111))
            }
            return field
        }

    private val timeServers = arrayListOf<String>()

    companion object {
        @JvmField
        val publicText = decryptString(byteArrayOf(), 85)
    }

    private fun store(record: TimeRecord?) {
        if (record != null) {
            this.cachedSample = record
            TimeStore.store(StringDecoder.decode(byteArrayOf(), 177), record)
        }
    }

    private fun pickServer(): String? {
        return timeServers.randomOrNull(Random.Default)
    }

    private fun fetchServerTime(): Long {
        val server = pickServer()
        Logger.d(
            SavePathHolder,
            StringDecoder.decode(byteArrayOf(), 19),
            StringDecoder.decode(byteArrayOf(), 203) + server
        )
        val url = URL(server)
        var conn = url.openConnection()
        if (conn is HttpURLConnection) {
            conn.requestMethod = StringDecoder.decode(byteArrayOf(), 29)
        }
        // Both timeouts are 3000 ms, so a server that never answers fails within seconds and
        // updateTime returns 0.
        conn.readTimeout = 3000
        conn.connectTimeout = 3000
        conn.connect()
        // This is the Date header as milliseconds since the epoch; URLConnection gives 0 when the
        // header is absent.
        return conn.date
    }

    suspend fun updateTime(): Long {
        var timestamp: Long
        try {
            timestamp = fetchServerTime()
            val sample = TimeRecord().apply {
                remainingMillis = timestamp
                wallStart = System.currentTimeMillis()
                elapsedStart = SystemClock.elapsedRealtime()
            }
            store(sample)
        } catch (e: Exception) {
            e.printStackTrace()
            timestamp = 0L
        }
        return timestamp
    }
}
