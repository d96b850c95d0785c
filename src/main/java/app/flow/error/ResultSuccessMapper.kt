/*
 * Runs a geocode API call and emits at most one Resource: the regeocode payload as success, or an
 * error on a mismatched info code.
 */
package app.flow.error

import app.codec2.decryptString
import app.geo.address.ApiResponse
import app.geo.address.GeocodeResponse2
import app.lifecycle.rx.Resource
import com.tk.pws.StringCipher
import kotlinx.coroutines.flow.FlowCollector

// Emits the reverse-geocode result only when the response's info code matches the expected one.
suspend fun FlowCollector<Resource<Any>>.mapResultSuccess(block: suspend () -> ApiResponse<GeocodeResponse2<*>>) {
    val response = block()
    // A failed or data-less response emits nothing at all.
    if (response.hasData() && response.isSuccess) {
        response.data?.let { result ->
            if (result.infocode == StringCipher.decrypt(byteArrayOf(), 181)) {
                // A matching info code with a null regeocode also emits nothing.
                result.regeocode?.let { regeocode ->
                    emit(Resource.Success(regeocode))
                }
            } else {
                emit(Resource.Error(decryptString(byteArrayOf(), 144)))
            }
        }
    }
}
