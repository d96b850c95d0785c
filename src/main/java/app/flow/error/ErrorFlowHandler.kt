/*
 * Handles a GeocodeAddress flow failure in the same way: print the stack trace, log the
 * throwable's message, then emit a single Resource.Error.
 */
package app.flow.error

import app.codec2.decryptString
import app.common.util.NetworkStatus
import app.geo.address.GeocodeAddress
import app.lifecycle.rx.Resource
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<GeocodeAddress>>.handleError(throwable: Throwable) {
    throwable.printStackTrace()
    AppLogger.infoMessage(StringDecoder.decrypt(byteArrayOf(), 222) + throwable.message)
    // Connectivity is read when the error is handled, so the chosen message reflects the network
    // state at that moment.
    if (NetworkStatus.isNetworkConnected()) {
        emit(Resource.Error(decryptString(byteArrayOf(), 38)))
    } else {
        emit(Resource.Error(decryptString(byteArrayOf(), 199)))
    }
}
