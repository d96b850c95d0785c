// Stand-in for Glide's OkHttp integration (com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader), which no
// registry here serves, under the minified names the icon module uses: loads a GlideUrl's stream through OkHttp.
package oO00o0O0.oOO0000O.o0O0O00.oOOOoooo.o0O0O00

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class oooooo0O(private val client: OkHttpClient) : ModelLoader<GlideUrl, InputStream> {
    override fun handles(model: GlideUrl): Boolean = true

    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(model, Fetcher(client, model))

    class o0O0O00(private val client: OkHttpClient) : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = oooooo0O(client)

        override fun teardown() {}
    }

    private class Fetcher(private val client: OkHttpClient, private val url: GlideUrl) : DataFetcher<InputStream> {
        @Volatile private var call: Call? = null
        private var response: Response? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val request = Request.Builder().url(url.toStringUrl()).apply {
                url.headers.forEach { (name, value) -> addHeader(name, value) }
            }.build()
            try {
                val result = client.newCall(request).also { call = it }.execute()
                response = result
                if (result.isSuccessful) callback.onDataReady(result.body?.byteStream())
                else callback.onLoadFailed(HttpException(result.message, result.code))
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {
            response?.close()
        }

        override fun cancel() {
            call?.cancel()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.REMOTE
    }
}
