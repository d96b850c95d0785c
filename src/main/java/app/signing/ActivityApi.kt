package app.signing

import ads.config.remote.ApiRequest
import app.net.model.ApiResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The sync endpoints that [app.auth.session.storage.SyncRepository] calls (their paths are not shown; each takes its method's name). */
interface ActivityApi {
    @GET("fetchParameters")
    fun fetchParameters(): Call<ApiResponse<Map<String, String>>>

    @POST("fetchState")
    fun fetchState(@Body body: RequestBody): Call<ApiResponse<ApiRequest>>
}
