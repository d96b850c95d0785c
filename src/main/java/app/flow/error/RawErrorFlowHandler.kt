/*
 * Prints and logs a flow failure, then emits one Resource.Error into a collector typed
 * Resource<Nothing>, so no success payload can be emitted.
 */
package app.flow.error

import app.codec2.decryptString
import app.common.util.NetworkStatus
import app.lifecycle.rx.Resource
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Nothing>>.handleRawError(throwable: Throwable) {
    throwable.printStackTrace()
    AppLogger.infoMessage(StringDecoder.decrypt(byteArrayOf(), 114) + throwable.message)
    // Connected and offline cases emit different decoded messages.
    if (NetworkStatus.isNetworkConnected()) {
        emit(Resource.Error(decryptString(byteArrayOf(), 161)))
    } else {
        emit(Resource.Error(decryptString(byteArrayOf(), 83)))
    }
}
