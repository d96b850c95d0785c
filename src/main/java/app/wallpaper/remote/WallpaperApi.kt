/*
 * Declares a Retrofit suspend endpoint that posts a request body to app/wp/category, with page and
 * size sent as query parameters, and returns a ResultWrapper of WallpaperResult.
 */
package app.wallpaper.remote

import app.wallpaper.model2.ResultWrapper
import app.wallpaper.model2.WallpaperResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface WallpaperApi {
    @POST("app/wp/category")
    suspend fun fetchCategories(
        @Body body: RequestBody,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ResultWrapper<WallpaperResult>
}
