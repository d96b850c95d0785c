package app.info.log

import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale

/** Finds the device's network address (first non-loopback IPv4) and its country from the locale. */
object IpInfoClient {
    fun fetchInfo(): Result<IpInfo> = runCatching {
        val address = NetworkInterface.getNetworkInterfaces().toList()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }
            ?: throw IllegalStateException("no network address")
        IpInfo().apply {
            ip = address.hostAddress.orEmpty()
            country = Locale.getDefault().country
        }
    }
}
