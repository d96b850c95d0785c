/*
 * Probes every host address that shares the given address's last-dot prefix and reports each
 * reachable one to the callback. fetchAsync checks the input against a pattern and cuts off the
 * final segment. On the IO dispatcher it then launches four concurrent scans of 64 suffixes each.
 * Each scan probes its suffixes in turn and hands hits to the callback under a shared mutex. The
 * method returns false for a rejected input, otherwise true once all four scans finish.
 */
package app.delay

import androidx.core.util.Consumer
import com.tk.pws.StringDecoder as DecryptKt
import app.config.model.ParcelableStringPair
import app.core.wifi.api.source.FileFetcher
import com.tk.pws.StringDecoder
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class HostScanner : FileFetcher {
    /**
     * Serializes callback calls so the four concurrent scans never invoke the consumer at the same
     * time.
     */
    private val mutex = Mutex()

    /**
     * Any lookup or probe failure counts as unreachable, and each probe waits at most 250 ms.
     */
    private fun isHostReachable(host: String): Boolean = try {
        InetAddress.getByName(host).isReachable(250)
    } catch (e: UnknownHostException) {
        e.printStackTrace()
        false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    private suspend fun scanRange(
        prefix: String,
        start: Int,
        end: Int,
        callback: Consumer<ParcelableStringPair>,
    ): Boolean {
        (start..end).forEach { i ->
            val currentIp = "$prefix$i"
            // Hosts are probed one after another, so 64 silent hosts can take about 64 × 250 ms.
            if (isHostReachable(currentIp)) {
                mutex.withLock {
                    callback.accept(
                        ParcelableStringPair(
                            StringDecoder.decode(byteArrayOf(), 248),
                            currentIp,
                        ),
                    )
                }
            }
        }
        return true
    }

    override suspend fun fetchAsync(
        filePath: String,
        callback: Consumer<ParcelableStringPair>,
    ): Boolean {
        val isValid = isValidIp(filePath)
        if (!isValid) {
            return false
        }

        // Extract network prefix (e.g., "192.168.1." from "192.168.1.15")
        val networkPrefix = getNetworkPrefix(filePath)

        return withContext(Dispatchers.IO) {
            (0..3)
                .map { group ->
                    // Divide 0-255 range into 4 groups of 64 addresses each
                    val startIndex = group * 64
                    // Group 3 gives start 192 and end 255, so each suffix from 0 through 255 is
                    // covered exactly once.
                    val endIndex = (group + 1) * 64 - 1
                    async {
                        scanRange(
                            prefix = networkPrefix,
                            start = startIndex,
                            end = endIndex,
                            callback = callback,
                        )
                    }
                }.all { it.await() }
        }
    }

    private fun getNetworkPrefix(ipAddress: String): String {
        val lastDotIndex = ipAddress.lastIndexOf('.')
        return ipAddress.substring(0, lastDotIndex + 1)
    }

    private fun isValidIp(filePath: String): Boolean {
        val ipAddressPattern = Pattern.compile(DecryptKt.decryptString(byteArrayOf(), 216))
        return ipAddressPattern.matcher(filePath).matches()
    }
}
