/*
 * Sends wallpaper category requests through a lazily built Retrofit client. loadCategories builds
 * a JSON body with createBody and passes it, with the paging values, to WallpaperApi. Because the
 * object is a singleton, the client and its region are fixed at first access for the life of the
 * process.
 */
package app.wallpaper.remote

import app.binding.feature.settings.ConfigStore
import app.context2.AppLogger
import app.network.rx.RxCallAdapterFactory
import app.storage.json.JsonUtils
import app.wallpaper.model2.ResultWrapper
import app.wallpaper.model2.WallpaperResult
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WallpaperRepo {
    /**
     * Nothing is built until api is first read; the region is read then and never again.
     */
    private val apiLazy = lazy {
        val region = ConfigStore.getRegion()
        val baseUrl = "https://${region}"
        AppLogger.logWarning("WallpaperRepo http:$baseUrl")
        val client = OkHttpClient.Builder().build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxCallAdapterFactory.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WallpaperApi::class.java)
    }

    val api: WallpaperApi get() = apiLazy.value

    fun createBody(categories: List<String>): RequestBody {
        // The seed is the current time in milliseconds, so it differs between calls.
        val requestBody = hashMapOf(
            "categories" to categories,
            "user_group" to "compliance",
            "seed" to System.currentTimeMillis()
        )
        // The !! throws if toJson5 returns null.
        val body = JsonUtils.toJson5(requestBody)!!.toRequestBody()
        AppLogger.logWarning("WallpaperRepo createBody $body")
        return body
    }

    /**
     * Each call builds a fresh body, so the seed is new on every page request.
     */
    suspend fun loadCategories(categories: List<String>, page: Int, size: Int): ResultWrapper<WallpaperResult> {
        return api.fetchCategories(createBody(categories), page, size)
    }
}
