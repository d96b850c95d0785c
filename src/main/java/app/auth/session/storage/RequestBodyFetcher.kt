/*
 * Posts the given request body through fetchState and awaits the ApiResponse<ApiRequest> reply.
 */
package app.auth.session.storage

import ads.config.remote.ApiRequest
import app.net.model.ApiResponse
import retrofit2.await
import okhttp3.RequestBody

class RequestBodyFetcher(
    private val repository: SyncRepository,
    private val body: RequestBody
) {
    suspend fun invoke(): Result<ApiResponse<ApiRequest>> {
        // Any exception from getApi, the call or await is captured in the Result, including
        // coroutine cancellation.
        return runCatching {
            repository.getApi().fetchState(body).await()
        }
    }
}
