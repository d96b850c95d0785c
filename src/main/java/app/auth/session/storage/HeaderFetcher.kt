/*
 * Calls fetchParameters on the repository's API and awaits it as a suspend call.
 */
package app.auth.session.storage

import app.net.model.ApiResponse
import retrofit2.await

class HeaderFetcher(private val repository: SyncRepository) {
    suspend fun invoke(): Result<ApiResponse<Map<String, String>>> {
        // runCatching turns network or parsing failures into a failed Result instead of throwing.
        return runCatching {
            repository.getApi().fetchParameters().await()
        }
    }
}
