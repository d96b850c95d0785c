/*
 * Logs a caught throwable, then emits one Resource.Error whose message depends on whether the
 * device reports a network connection.
 */
package app.flow.error

import app.codec2.decryptString
import app.common.util.NetworkStatus
import app.lifecycle.rx.Resource
import app.logging2.AppLogger
import com.tk.pws.StringCipher
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Nothing>>.handleError(e: Throwable) {
    e.printStackTrace()
    AppLogger .infoMessage(decryptString(byteArrayOf(), 226) + e.message)
    // Connectivity is checked when this runs, not when the failure happened.
    if(NetworkStatus.isNetworkConnected()) {
        emit(Resource.Error(decryptString(byteArrayOf(), 106)))
    } else {
        emit(Resource.Error(StringCipher.decrypt(byteArrayOf(), 147)))
    }
}
