package app.coroutines;

import kotlinx.coroutines.Deferred;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit interface for downloading files.
 */
public interface DownloadApi {
    /**
     * Download a file with streaming support.
     *
     * @param url The file URL
     * @return deferred body of the response
     */
    @Streaming
    @GET
    Deferred<ResponseBody> downloadStreaming(@Url String url);

    @GET
    Deferred<ResponseBody> download(@Url String url);
}
