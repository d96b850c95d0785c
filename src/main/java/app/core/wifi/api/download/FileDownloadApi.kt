package app.core.wifi.api.download

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Streams a file from any url (the speed test's download). */
interface FileDownloadApi {
    @Streaming
    @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>
}
