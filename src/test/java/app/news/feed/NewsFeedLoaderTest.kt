/*
 * Feeds NewsFeedLoader scripted replies from ContentServer's MockWebServer and waits for its
 * callback on a latch while pumping the main looper between waits.
 */
package app.news.feed

import android.os.Looper
import api.endpoints.ContentServer
import app.feed.item.FeedItem
import app.sdk.dp.core.ui.feed.list.ActivityTracker
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The news feed loader: it asks for its category's page and hands on the first article, or null when the request fails. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedLoaderTest {
    @get:Rule val content = ContentServer()
    private val server = content.server

    /**
     * Starts a load and idles the main looper between 50 ms latch waits, up to 200 rounds or about
     * 10 seconds, failing if the callback never ran; returns whatever the callback stored in
     * got[0].
     */
    private fun load(loader: NewsFeedLoader, got: Array<FeedItem?>, done: CountDownLatch): FeedItem? {
        loader.load()
        for (i in 0 until 200) { shadowOf(Looper.getMainLooper()).idle(); if (done.await(50, TimeUnit.MILLISECONDS)) break }
        assertTrue(done.count == 0L)
        return got[0]
    }

    @Test fun deliversFirstArticleThenNullOnRefusal() {
        server.enqueue(MockResponse().setBody("{\"ret\":0,\"data\":[{\"group_id\":7,\"title\":\"a\"},{\"group_id\":8}]}"))
        server.enqueue(MockResponse().setBody("{\"ret\":11,\"msg\":\"busy\"}"))
        val got = arrayOfNulls<FeedItem>(1)
        // The callbacks read this var when they run, so each load counts down the latch current at
        // that moment.
        var done = CountDownLatch(1)
        val params = ActivityTracker().apply { category = "news_local"; tag = "t1" }
        val loader = NewsFeedLoader(params) { got[0] = it; done.countDown() }

        assertEquals(7L, load(loader, got, done)!!.groupId)
        assertFalse(loader.loading)
        // The category travels in the request body, which must hold category=news_local.
        assertTrue(server.takeRequest().body.readUtf8().contains("category=news_local"))

        done = CountDownLatch(1)
        val again = NewsFeedLoader(params) { got[0] = it; done.countDown() }
        // A non-null placeholder, so a null afterwards proves the refusal was delivered as null.
        got[0] = FeedItem()
        assertNull(load(again, got, done))
        assertFalse(again.loading)
    }
}
