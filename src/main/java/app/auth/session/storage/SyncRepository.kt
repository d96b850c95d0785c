package app.auth.session.storage

import ads.config.remote.ApiRequest
import app.monitor.core.common.UserInfoStore
import app.signing.ActivityApi
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Hands the fetchers the sync API that [ApiServiceFactory] builds, once. */
class SyncRepository {
    private val service by lazy(ApiServiceFactory)

    fun getApi(): ActivityApi = service

    /** The parameters' fetch. */
    fun observeSnapshot(): Flow<Result<*>> = flow { emit(HeaderFetcher(this@SyncRepository).invoke()) }

    /** The state's fetch, with the app id, version and channel that DeviceInfo sends. */
    fun observeSecondary(): Flow<Result<*>> = flow {
        val user = UserInfoStore.currentUser()
        val body = ApiRequest().apply {
            appId = user.appKey
            apkVersion = user.version
            channel = user.channel
        }
        emit(RequestBodyFetcher(this@SyncRepository, Gson().toJson(body).toRequestBody("application/json".toMediaType())).invoke())
    }

    /** Both fetches' results, as each comes. */
    fun observeMerged(): Flow<Result<*>> = merge(observeSnapshot(), observeSecondary())
}
