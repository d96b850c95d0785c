/*
 * Runs an API call and emits its data as a success; a failed or empty response emits nothing.
 */
package app.flow.error

import app.geo.address.ApiResponse
import app.lifecycle.rx.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<Resource<T>>.mapResultData(
    block: suspend () -> ApiResponse<T>
) {
    val response = block()
    if (response.hasData() && response.isSuccess) {
        emit(Resource.Success(response.data!!))
    }
}
