/*
 * Each callback override suspends, moves to the IO dispatcher, waits, then returns a Boolean. Most
 * overrides wait 300 ms and return true. Scan completion, Wi-Fi state change and auth failure wait
 * 1000 ms and return a check result. No state is shared, so the calls need no set order.
 */
package app.delay

import app.core.wifi.api.source.WifiCallback
import app.core.util.device.HostProbe
import app.core.util.device.SignatureHelper
import app.state.holder.WifiNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Answers each callback on the IO dispatcher after a short delay.
 */
class IoProbeRunner : WifiCallback {

    /**
     * The network argument is ignored. If the coroutine is cancelled during the delay, the call
     * throws instead of returning true.
     */
    override suspend fun onConnect(network: WifiNetwork?): Boolean = withContext(Dispatchers.IO) {
        delay(300)
        true
    }

    override suspend fun onDisconnect(network: WifiNetwork?): Boolean = withContext(Dispatchers.IO) {
        delay(300)
        true
    }

    override suspend fun onScanStart(network: WifiNetwork?): Boolean = withContext(Dispatchers.IO) {
        delay(300)
        true
    }

    override suspend fun onScanComplete(network: WifiNetwork?): Boolean = withContext(Dispatchers.IO) {
        delay(1000) 
        // False only when a network is given and its security type is 1
        network?.securityType != 1
    }
    
    override suspend fun onWifiStateChanged(network: WifiNetwork?): Boolean = withContext(Dispatchers.IO) {
        delay(1000)
        // The network is ignored. The result is whatever SignatureHelper reports.
        SignatureHelper.isSignatureMatching()
    }

    override suspend fun onNetworkLost(network: WifiNetwork?): Boolean = withContext(Dispatchers.IO) {
        delay(300)
        true
    }
    
    override suspend fun onAuthFailed(network: WifiNetwork?): Boolean = withContext(Dispatchers.IO) {
        delay(1000)
        // The network is ignored. The result comes straight from the HostProbe DNS check.
        HostProbe.checkDnsConsistency()
    }
}
