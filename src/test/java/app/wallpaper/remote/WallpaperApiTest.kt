/*
 * Checks WallpaperApi, built by Retrofit with Gson against a local MockWebServer. It checks that a
 * category request goes out as a POST with page and size in the query and the JSON body unchanged.
 * It also checks that the response's origin and thumbnail fields come back as url and cover. The
 * second test shows that code 0 is not a success, while the first shows that code 1 is.
 */
package app.wallpaper.remote

import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Wallpapers: a category page fetched through the app's WallpaperApi from a local server. */
@RunWith(RobolectricTestRunner::class)
class WallpaperApiTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and tearDown
     * shuts it down.
     */
    private val server = MockWebServer()

    /**
     * The base URL is the server's root, so the path checked below is only the API's own path and
     * query.
     */
    private val api: WallpaperApi = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(WallpaperApi::class.java)

    @After fun tearDown() = server.shutdown()

    @Test fun categoryPageIsFetchedAndParsed() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"code":1,"msg":"ok","data":{"list":[{"file_type":"image","origin":"http://x/a.jpg","thumbnail":"http://x/a_s.jpg"}],"page":3,"size":12,"total":30}}"""
        ))
        // Page 1 and size 12 go into the query string; the page 3 in the response body is not
        // compared with them.
        val result = api.fetchCategories("""{"categories":["ziran"]}""".toRequestBody(), 1, 12)

        assertTrue(result.isSuccess)
        assertEquals("http://x/a.jpg", result.data.list[0].url)
        assertEquals("http://x/a_s.jpg", result.data.list[0].cover)
        // The call has already finished, so takeRequest returns the recorded request at once.
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/app/wp/category?page=1&size=12", request.path)
        assertEquals("""{"categories":["ziran"]}""", request.body.readUtf8())
    }

    @Test fun onlyCodeOneIsSuccess() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"no","data":{"list":[],"page":0,"size":0,"total":0}}"""))
        assertFalse(api.fetchCategories("{}".toRequestBody(), 2, 12).isSuccess)
    }
}
