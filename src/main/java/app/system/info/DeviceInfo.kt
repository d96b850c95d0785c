/*
 * Builds display strings about the running device and checks whether network traffic goes through
 * a VPN. getVersionName uses a ROM version from RomInfo on brands that RomInfo.isVendorBrand
 * accepts. Otherwise it falls back to getAndroidVersionName for the current SDK level. It keeps
 * the result in romVersion so later calls skip the work. isVpnConnected and needsFinishDelay are
 * independent checks that share no state with it.
 */
package app.system.info

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import app.codec2.decryptString
import com.tk.pws.StringDecoder

internal object DeviceInfo {
    val instance: DeviceInfo get() = this

    /**
     * Empty means not yet computed. Once getVersionName stores a non-empty value, that value is
     * returned without taking the lock.
     */
    private var romVersion = ""

    fun getVersionName(): String {
        // Only the emptiness check happens outside the lock. If the computed value is itself
        // empty, the field stays empty and every later call repeats the whole lookup.
        return if (romVersion.isEmpty()) synchronized(this) {
            val version =
                if (RomInfo.isVendorBrand())
                    // On a vendor brand, a non-empty ROM version becomes a decoded prefix followed
                    // by that version. An empty one yields "", which falls through to the Android
                    // name below.
                    RomInfo.getRomVersion()
                        .takeIf { it.isNotEmpty() }
                        ?.let { decryptString(byteArrayOf(), 179) + it }
                        .orEmpty()
                else ""
            romVersion = version.ifEmpty { getAndroidVersionName(Build.VERSION.SDK_INT) }
            romVersion
        } else romVersion
    }

    /**
     * Without the permission named by the decoded string, the method returns false before touching
     * ConnectivityManager.
     */
    @SuppressLint("MissingPermission")
    fun isVpnConnected(context: Context): Boolean =
        if (
            ContextCompat.checkSelfPermission(
                context,
                decryptString(byteArrayOf(), 140)
            ) != PackageManager.PERMISSION_GRANTED
        ) false
        else
            runCatching {
                // Any exception inside this block, such as a failed cast of the system service or
                // a throwing capabilities lookup, ends in false through getOrElse.
                @Suppress("DEPRECATION")
                val manager = context.getSystemService(
                        StringDecoder.decryptString(
                            byteArrayOf(
                                0x63, 0x0C, 0x60, 0x03, 0x6E, 0x33, 0x55, 0x97.toByte(),
                                0xC1.toByte(), 0xC4.toByte(), 0x82.toByte(), 0x62,
                            ),
                            80
                        )
                    ) as ConnectivityManager
                // Below API 23, activeNetwork is unavailable, so every known network is scanned
                // and one with VPN transport is enough. From API 23 on, only the active network
                // counts, and null capabilities give false.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    // 获取当前 VPN 连接
                    manager.allNetworks.any { network ->
                        manager.getNetworkCapabilities(network)?.hasTransport(
                            NetworkCapabilities.TRANSPORT_VPN
                        ) == true
                    }
                else
                    manager.getNetworkCapabilities(manager.activeNetwork)?.hasTransport(
                        NetworkCapabilities.TRANSPORT_VPN
                    ) ?: false
            }.getOrElse { false }

    // Maps an API level from 16 to 34 to a decoded name.
    /** Vendor ROMs that finish activities late get a pause after [app.activity.lifecycle.ActivityTracker] finishes them. */
    fun needsFinishDelay(): Boolean = RomInfo.isVendorBrand()

    /**
     * Levels 16 to 34 each pick their own decoded name. For such a level, the result is a decoded
     * prefix followed by that name: 30 gives prefix(25) + name(173). Every level above 34 returns
     * one shared decoded string, so 35 and 40 give the same result.
     */
    fun getAndroidVersionName(apiLevel: Int): String {
        val name = when (apiLevel) {
            16 -> decryptString(byteArrayOf(), 244)
            17 -> decryptString(byteArrayOf(), 53)
            18 -> decryptString(byteArrayOf(), 154)
            19 -> StringDecoder.decryptString(byteArrayOf(), 224)
            20 -> decryptString(byteArrayOf(), 48)
            21 -> decryptString(byteArrayOf(), 197)
            22 -> decryptString(byteArrayOf(), 140)
            23 -> StringDecoder.decryptString(byteArrayOf(), 106)
            24 -> StringDecoder.decryptString(byteArrayOf(), 105)
            25 -> StringDecoder.decryptString(byteArrayOf(), 203)
            26 -> decryptString(byteArrayOf(), 191)
            27 -> decryptString(byteArrayOf(), 253)
            28 -> StringDecoder.decryptString(byteArrayOf(), 78)
            29 -> StringDecoder.decryptString(byteArrayOf(), 225)
            30 -> decryptString(byteArrayOf(), 173)
            31 -> StringDecoder.decryptString(byteArrayOf(), 131)
            32 -> decryptString(byteArrayOf(), 117)
            33 -> StringDecoder.decryptString(byteArrayOf(), 28)
            34 -> decryptString(byteArrayOf(), 7)
            else -> ""
        }
        // The above-34 test runs before the table result is used. The empty name from the else
        // branch therefore reaches the fallback at 243 only for levels under 16, or for a name
        // that decodes to empty.
        return if (apiLevel > 34)
            StringDecoder.decryptString(byteArrayOf(), 144)
        else
            name.takeIf { it.isEmpty() }
                ?.let { decryptString(byteArrayOf(), 243) }
                ?: StringDecoder.decryptString(
                    byteArrayOf(),
                    25
                ) + name
    }

}
