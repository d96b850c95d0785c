/*
 * Resolves a host name to its addresses, compares them with an expected list, parses a probe
 * command's text output into a ConfigEntry, and runs a ping through ShellExecutor. The object
 * holds no mutable state. checkDnsConsistency relies on resolveHosts, while parseProbeResult and
 * ping stand alone.
 */
package app.core.util.device

import app.logging2.AppLogger
import app.res.Logger
import app.config.model.ConfigEntry
import com.tk.pws.StringCipher
import com.tk.pws.StringDecoder
import java.net.InetAddress
import java.net.UnknownHostException
import kotlin.math.roundToInt

object HostProbe {
    @JvmField
    val tag: String = StringDecoder.decode(byteArrayOf(), 145)

    /**
     * Returns the textual form of every resolved address, or null when the lookup returns null,
     * returns nothing or throws UnknownHostException. Other exceptions reach the caller.
     */
    private fun resolveHosts(host: String): Array<String>? {
        return try {
            val addresses = InetAddress.getAllByName(host) ?: return null
            if (addresses.isEmpty()) return null
            Array<String>(addresses.size) { "" }.also { result ->
                var i = 0
                val len = addresses.size - 1
                // The bound len is the last index and the test is inclusive, so three addresses
                // fill indices 0 to 2.
                while (len >= i) {
                    result[i] = addresses[i].hostAddress
                    i++
                }
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * An index of -1 marks null or empty output and 0 marks output that is present. The limit and
     * the four report fields are set only when their markers are found, and otherwise keep
     * ConfigEntry's defaults.
     */
    fun parseProbeResult(address: String, probeOut: String?): ConfigEntry {
        val entry = ConfigEntry(address, "")
        if (probeOut == null || probeOut.isEmpty()) {
            entry.index = -1
            return entry
        }
        entry.index = 0
        var datePos = probeOut.lastIndexOf(StringDecoder.decode(byteArrayOf(), 23), ignoreCase = true)
        // skip past the marker itself
        if (datePos > 0) datePos += 10
        val servicePos = probeOut.lastIndexOf(StringDecoder.decode(byteArrayOf(), 246), ignoreCase = true)
        // The limit is read only when the start marker ends before the service marker. If the text
        // between them is not an integer, the limit is left unchanged and a warning is logged.
        if (datePos > 0 && servicePos > 0 && datePos < servicePos) {
            val dateText = probeOut.substring(datePos, servicePos)
            AppLogger.debugLegacy(
                StringDecoder.decode(byteArrayOf(), 210),
                StringDecoder.decode(byteArrayOf(), 202) + dateText
            )
            try {
                entry.limit = dateText.toInt()
            } catch (e: Exception) {
                AppLogger.warnLegacy(
                    StringDecoder.decode(byteArrayOf(), 47),
                    StringDecoder.decode(byteArrayOf(), 184) + dateText + StringCipher.decryptString(byteArrayOf(), 227)
                )
            }
        }
        // This lookup is case-sensitive, unlike the two above.
        val datePos2 = probeOut.lastIndexOf(StringCipher.decryptString(byteArrayOf(), 170))
        if (datePos2 > 0) {
            // skip past the marker itself
            val fieldsStart = datePos2 + 8
            val bReportStart = probeOut.lastIndexOf(StringCipher.decryptString(byteArrayOf(), 53))
            // bReportStart is not checked. If that marker is absent (-1) or lies before
            // fieldsStart, substring throws here, outside the try.
            val report = probeOut.substring(fieldsStart, bReportStart)
            report.split(*arrayOf<String>()).also { fields ->
                try {
                    // Each field is parsed as a float and rounded, so "12.6" becomes 13. With
                    // fewer than four fields the exception is caught, and fields assigned before
                    // the failure stay set.
                    entry.position = fields[0].toFloat().roundToInt()
                    entry.start = fields[1].toFloat().roundToInt()
                    entry.end = fields[2].toFloat().roundToInt()
                    entry.flags = fields[3].toFloat().roundToInt()
                } catch (e: Exception) {
                    AppLogger.warnLegacy(StringDecoder.decode(byteArrayOf(), 13), StringDecoder.decode(byteArrayOf(), 13) + report + StringDecoder.decode(byteArrayOf(), 155))
                }
            }
        }
        return entry
    }

    /**
     * Both arrays are sorted so that resolver order does not affect the result. If resolution
     * fails, system is null and contentEquals returns false.
     */
    fun checkDnsConsistency(): Boolean {
        Logger.log(StringDecoder.decode(byteArrayOf(), 58), StringDecoder.decode(byteArrayOf(), 124))
        val host = StringCipher.decryptString(byteArrayOf(), 116)
        val dnsHosts = arrayOf<String>()
        val system = resolveHosts(host)
        dnsHosts.sort()
        system?.sort()
        Logger.log(StringDecoder.decode(byteArrayOf(), 185), StringCipher.decryptString(byteArrayOf(), 69) + dnsHosts.contentToString())
        Logger.log(StringDecoder.decode(byteArrayOf(), 86), StringCipher.decryptString(byteArrayOf(), 106) + system.contentToString())
        val equal = dnsHosts.contentEquals(system)
        Logger.log(StringCipher.decryptString(byteArrayOf(), 167), StringDecoder.decode(byteArrayOf(), 212) + equal)
        return equal
    }

    /**
     * The count is inserted into the command text. The result is true only when the exit code is
     * 0, and the command result is logged before the check.
     */
    fun ping(count: Int = 3): Boolean {
        Logger.log(StringDecoder.decode(byteArrayOf(), 58), StringCipher.decryptString(byteArrayOf(), 189) + count)
        return ShellExecutor.exec2(StringDecoder.decode(byteArrayOf(), 38) + count + StringDecoder.decode(byteArrayOf(), 57) + StringCipher.decryptString(byteArrayOf(), 241)).also {
            Logger.log(StringCipher.decryptString(byteArrayOf(), 93), StringCipher.decryptString(byteArrayOf(), 131) + it)
        }.exitCode == 0
    }
}
