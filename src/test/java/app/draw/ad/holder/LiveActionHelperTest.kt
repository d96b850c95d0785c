/*
 * Drives LiveActionHelper's like and unlike against a MockWebServer set as the host, and watches
 * the LiveStatusUpdater events it posts on the AdDrawRegistry. setUp must run before each test: it
 * gives the SDK a context, starts the server, points HostConfig at it and registers the listener.
 * tearDown undoes these steps in reverse. The helper's pending and settled state is queried by
 * group id, and each test uses a different one (901, 902, 903, and 0).
 */
package app.draw.ad.holder

import android.os.Looper
import app.dp.sdk.core.card.registry.AdDrawRegistry
import app.dp.sdk.core.card.registry.AdLoadListener
import app.dp.sdk.core.card.registry.BaseCardEvent
import app.feed.item.FeedItem
import app.sdk.content.core.feature.update.LiveStatusUpdater
import com.bytedance.sdk.dp.utils.InnerManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sdk.content.core.internal.feed.config.HostConfig

/** A live item's like: posted at once as liked, sent keyed by the item's group id, settled when the server answers. */
@RunWith(RobolectricTestRunner::class)
class LiveActionHelperTest {
    private val server = MockWebServer()
    /**
     * Only LiveStatusUpdater events are kept and other card events are ignored. JUnit makes a new
     * test instance per test, so each test starts with an empty list.
     */
    private val events = mutableListOf<LiveStatusUpdater>()
    private val listener = object : AdLoadListener {
        override fun onEvent(event: BaseCardEvent) { if (event is LiveStatusUpdater) events += event }
    }

    @Before fun setUp() {
        InnerManager.setContext(RuntimeEnvironment.getApplication())
        server.start()
        HostConfig.instance.setHost(server.url("/").toString().trimEnd('/'))
        AdDrawRegistry.getInstance().register(listener)
    }

    @After fun tearDown() {
        AdDrawRegistry.getInstance().unregister(listener)
        HostConfig.instance.setHost(null)
        server.shutdown()
    }

    /**
     * Every item starts with 10 likes, so the immediate liked event in the success test carries 10
     * rather than the 11 from the answer.
     */
    private fun feed(groupId: Long) = FeedItem().apply { this.groupId = groupId; likeCount = 10 }

    /**
     * Polls every 10 ms, for up to 10 s, until the id stops being pending. It then waits 50 ms
     * more and runs the main looper, so anything posted there when the answer arrives (events, the
     * toast) is delivered before the assertions run.
     */
    private fun awaitSettled(id: Long) {
        val end = System.currentTimeMillis() + 10_000
        while (LiveActionHelper.isPending(id) && System.currentTimeMillis() < end) Thread.sleep(10)
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun aLikeIsPostedSentByGroupIdAndSettledOnSuccess() {
        server.enqueue(MockResponse().setBody("{\"ret\":0,\"digg_count\":11}"))

        LiveActionHelper.submitLike(feed(901), "live")

        // Right after submitLike, before the server answers, the item is already pending and one
        // event shows it liked with the old count of 10.
        assertTrue(LiveActionHelper.isPending(901))
        assertEquals(listOf(Triple(901L, true, 10L)), events.map { Triple(it.feedId, it.liked, it.likeCount) })
        val request = server.takeRequest()
        assertEquals("/article/refresh_tip/v3/", request.path)
        assertTrue(request.body.readUtf8().contains("item_id=901"))
        awaitSettled(901)
        assertFalse(LiveActionHelper.isPending(901))
        assertTrue(LiveActionHelper.isSettled(901))
        // Success adds no second event: the digg_count of 11 in the answer is not posted as a new
        // update.
        assertEquals(1, events.size)
    }

    @Test fun aRefusedLikeIsRolledBackWithARetryToast() {
        server.enqueue(MockResponse().setResponseCode(500))

        LiveActionHelper.submitLike(feed(903), "live")
        awaitSettled(903)

        // A 500 answer yields two events: the immediate true, then false to roll it back.
        assertEquals(listOf(true, false), events.map { it.liked })
        assertEquals("操作失败，请重试", ShadowToast.getTextOfLatestToast())
    }

    @Test fun anItemWithoutAPositiveIdIsIgnored() {
        // Group id 0 is refused before any event, request or settled mark happens.
        LiveActionHelper.submitLike(feed(0), "live")

        assertTrue(events.isEmpty())
        assertFalse(LiveActionHelper.isSettled(0))
        assertEquals(0, server.requestCount)
    }

    @Test fun aSecondTapWhilePendingIsDropped() {
        server.enqueue(MockResponse().setBody("{\"ret\":0}"))
        val item = feed(902)

        LiveActionHelper.submitLike(item, "live")
        // The unlike comes while 902 is still pending, so it is dropped: no false event is posted
        // and only one request is sent.
        LiveActionHelper.submitUnlike(item, "live")

        assertEquals(listOf(true), events.map { it.liked })
        awaitSettled(902)
        assertEquals(1, server.requestCount)
    }
}
