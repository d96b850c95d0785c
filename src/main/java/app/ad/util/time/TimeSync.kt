/*
 * Reads the current time from a randomly chosen server's HTTP Date header. It pairs that time with
 * local wall-clock and elapsed-realtime readings in a Session. The Session is kept in memory and
 * persisted through SessionStore. getEntry returns the in-memory value, loading it from the store
 * the first time it is null.
 */
package app.ad.util.time

import android.os.SystemClock
import app.config5.ConfigHolder
import app.log3.Logger
import com.tk.pws.StringDecoder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

internal class TimeSync {

    /**
     * Cached session. It is set by a successful sync or by the first getEntry load, and it stays
     * null while the store has nothing.
     */
    private var entry: Session? = null

    private val timeServers = arrayListOf(
        StringDecoder.decryptString(byteArrayOf(-92, -93, 54, -96, -32, 9, -57, 29, 42, -11, -62, -70, 43, -113, -47, -100, -62, -30, 102, 14, -29, 79, -31, 51, 75, -82, -85, 46, -47, -30, 46, 15, 84, 89, -87, 91, 9, -70, 57, 85, -25, -11, 61, -65, -86, -63, -58, -114, -28, 36, -84, 106, -75, -86, -15, 71, -19, 35, -103, 95, 42, -8, -82, 105, -85), 100),
    )

    private fun saveEntry(session: Session?) {
        if (session == null) return
        entry = session
        SessionStore.saveSession(
            StringDecoder.decryptString(byteArrayOf(-116, 63, -104, -17, -66, -1, -105, 35, 21,  -99, -87, -31, -82, 16), -118),
            session
        )
    }

    /**
     * randomOrNull gives null only for an empty list; with the single configured server, that
     * server is always chosen.
     */
    private fun pickServer(): String? = timeServers.randomOrNull(Random)

    @Throws(IOException::class)
    private fun fetchServerTime(): Long {
        val link = pickServer()
        Logger.log(
            ConfigHolder.logLevel,
            tag,
            StringDecoder.decryptString(byteArrayOf(84, -51), 75) + link
        )
        val url = URL(link)
        val connection = url.openConnection()

        if (connection is HttpURLConnection) {
            val conn = connection
            // The request method is set only on HTTP connections; other URLConnection types keep
            // their default.
            conn.requestMethod = StringDecoder.decryptString(byteArrayOf(-27, -107, -102, -119, -43, -51, -4, -1), -15)
        }

        // Connect and read are each limited to 3000 ms; a timeout surfaces as an IOException and
        // makes syncTime return 0.
        connection.readTimeout = 3000
        connection.connectTimeout = 3000
        connection.connect()

        // URLConnection.getDate is 0 when the response carries no Date header.
        return connection.date
    }

    fun getEntry(): Session? {
        if (entry == null) {
            entry = SessionStore.loadSession(StringDecoder.decryptString(byteArrayOf(51, -8, 52, -107, 109, -16, -121, -12, 29, -117, 1, 69, -73, -73), -51))
        }
        return entry
    }

    // Returns the server's Date header time, or 0 when the request fails.
    // A successful result is stored together with the local clock readings.
    suspend fun syncTime(): Long {
        return try {
            val serverTime = fetchServerTime()
            // elapsedBase holds the server time; the other two fields are local readings taken
            // right after the fetch returned.
            val session = Session().apply {
                elapsedBase = serverTime
                wallClockBase = System.currentTimeMillis()
                elapsedRealtimeBase = SystemClock.elapsedRealtime()
            }
            saveEntry(session)
            serverTime
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    companion object {
        @JvmField
        val tag = StringDecoder.decryptString(byteArrayOf(80, -90, 95, -39, -29, 105, -89, 41, 6), -76)
    }
}
