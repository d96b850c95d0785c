/*
 * Lists nearby Wi-Fi networks and the current connection by delegating to the WifiScanner
 * singleton. Scan results are sorted strongest-first, reduced to one entry per non-empty SSID and
 * mapped to WifiNetwork; a null scan yields null.
 */
package app.delay

import android.net.wifi.ScanResult
import app.core.wifi.api.source.WifiRepository
import app.state.holder.ConfigValue
import app.state.holder.WifiNetwork
import java.util.Comparator

class WifiScanRepository: WifiRepository {

    override suspend fun getCurrentConnection(): ConfigValue {
        return WifiScanner.getInstance().getConnectionInfo()
    }

    override suspend fun listDevices(): List<WifiNetwork>? {
        val result = WifiScanner.getInstance().getScanResults() ?: return null

        val listDevices: MutableList<WifiNetwork> = mutableListOf()

        val uniqueSSIDSet: MutableSet<String> = mutableSetOf()

        // Strongest signal first, then keep only the first entry for each non-empty SSID
        for (fr: ScanResult in result.sortedWith(ScanLevelComparator<ScanResult>()).filter { fr: ScanResult ->
            val preResult = fr.SSID?.isNotEmpty() == true
                    && !uniqueSSIDSet.contains(fr.SSID)
            // Adding after the check means the first and so strongest entry for an SSID wins:
            // levels -40 and -70 keep -40.
            uniqueSSIDSet.add(fr.SSID)
            preResult
        }) {
            listDevices.add(
                WifiNetwork(
                    name = fr.SSID,
                    mac = fr.BSSID,
                    dBm = fr.level,
                    capabilities = fr.capabilities
                )
            )
        }

        return listDevices
    }

    internal class ScanLevelComparator<T> : Comparator<T> {
        /**
         * Comparing b before a puts higher levels first.
         */
        override fun compare(a: T, b: T): Int = compareValues(
            (b as ScanResult).level, (a as ScanResult).level
        )
    }
}
