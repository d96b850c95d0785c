/*
 * Launches the video single card through SingleCardLauncher against a MockWebServer that the
 * content host points at, waiting on the factory callback while idling the main looper. A draw
 * listener in params records the request start, every returned item, failures and clicks into
 * events, and releases the reported latch on success or failure. The tests cover the inflow (type
 * 1) and pop (type 0) cards, card replace and add events posted to AdDrawRegistry, launching
 * without params, and an empty page.
 */
package app.video.singlecard

import android.view.View
import android.widget.TextView
import app.dp.sdk.core.card.event.CardAddEvent
import app.dp.sdk.core.card.event.CardReplaceEvent
import app.dp.sdk.core.card.registry.AdDrawRegistry
import app.feed.item.FeedItem
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPElement
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.bytedance.sdk.dp.utils.InnerManager
import com.ginkgo.android.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.content.core.internal.feed.config.HostConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The video single card as the content SDK's factory launches it: one request, the first item drawn as a pop or inflow card. */
@RunWith(RobolectricTestRunner::class)
class SingleCardTest {
    private val server = MockWebServer()
    private val events = ArrayList<String>()
    /**
     * Either the success or the failure callback counts this down, so tests can wait for the
     * listener separately from the factory callback.
     */
    private val reported = CountDownLatch(1)
    /**
     * Every launched card is kept so that tearDown can destroy it.
     */
    private val cards = ArrayList<VideoSingleCardItem>()
    /**
     * JUnit builds a new test instance for each test, so changes to params such as mIsHideTitle do
     * not carry into other tests.
     */
    private val params = DPWidgetVideoSingleCardParams.obtain().listener(object : IDPDrawListener() {
        override fun onDPRequestStart(map: Map<String, Any>?) { events += "start" }
        override fun onDPRequestSuccess(list: List<Map<String, Any>>) { list.forEach { events += "item ${it["group_id"]}" }; reported.countDown() }
        override fun onDPRequestFail(code: Int, msg: String?, map: Map<String, Any>?) { events += "fail $code"; reported.countDown() }
        override fun onDPClick(map: Map<String, Any>?) { events += "click ${map?.get("group_id")}" }
    }).apply { mScene = "s1" }

    private inner class Result : IDPWidgetFactory.Callback {
        val done = CountDownLatch(1)
        var element: IDPElement? = null
        var error: Int? = null
        override fun onSuccess(element: IDPElement) { this.element = element; done.countDown() }
        override fun onError(code: Int, message: String?) { error = code; done.countDown() }
        /**
         * Runs up to 200 rounds of idling the main looper and then waiting 50 ms, about 10 s in
         * all; the assertion fails if neither callback arrived.
         */
        fun await() = apply { assertTrue((0 until 200).any { org.robolectric.shadows.ShadowLooper.idleMainLooper(); done.await(50, TimeUnit.MILLISECONDS) }) }
    }

    @Before fun setUp() {
        InnerManager.setContext(RuntimeEnvironment.getApplication())
        server.start()
        // The trailing slash is dropped from the server URL before it becomes the host.
        HostConfig.instance.setHost(server.url("/").toString().trimEnd('/'))
    }

    @After fun tearDown() {
        // Cards are destroyed first, so none keeps reacting to registry events after the test.
        cards.forEach { it.destroy() }
        HostConfig.instance.setHost(null)
        server.shutdown()
    }

    private fun launch(type: Int, body: String): Result {
        server.enqueue(MockResponse().setBody(body))
        val result = Result().also { SingleCardLauncher.create().launch(params, it, type) }.await()
        (result.element as? VideoSingleCardItem)?.let { cards += it }
        return result
    }

    private val twoItems = """{"ret":0,"data":[{"group_id":7,"title":"a","user_info":{"name":"u"}},{"group_id":8,"title":"b"}]}"""

    @Test fun inflowCardShowsTheFirstItemAndReportsItsClick() {
        val card = launch(1, twoItems).element as VideoSingleCardItem
        assertTrue(reported.await(5, TimeUnit.SECONDS))
        val view = card.view
        assertEquals("a", view.findViewById<TextView>(R.id.inflow_title).text.toString())
        // The text is built from the user name u and a comment count of 0, since the item carries
        // no count in the JSON.
        assertEquals("小视频 u 0评论 ", view.findViewById<TextView>(R.id.inflow_bottom_info).text.toString())
        view.performClick()
        // Both items reach the listener even though only the first is drawn, and the click reports
        // group 7.
        assertEquals(listOf("start", "item 7", "item 8", "click 7"), events)
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body.contains("page_tag=video_single_card") && body.contains("source=open_sv_daoliu_card"))
    }

    @Test fun popCardHidesTitleWhenAskedAndAsksForVideoPop() {
        params.mIsHideTitle = true
        val view = (launch(0, twoItems).element as VideoSingleCardItem).view
        assertEquals(View.GONE, view.findViewById<View>(R.id.pop_title_container).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.content_layout).visibility)
        assertTrue(server.takeRequest().body.readUtf8().contains("page_tag=video_pop"))
    }

    @Test fun replaceEventRebindsTheMatchingCardUntilDestroyed() {
        val card = launch(1, twoItems).element as VideoSingleCardItem
        val view = card.view
        val shown = { view.findViewById<TextView>(R.id.inflow_title).text.toString() }
        fun replace(old: FeedItem, new: FeedItem?) = AdDrawRegistry.getInstance().post(CardReplaceEvent().apply { oldCard = old; newCard = new })
        replace(FeedItem().apply { groupId = 7 }, FeedItem().apply { groupId = 9; title = "c" })
        // The card showed group 7, so a replacement naming 7 rebinds it to item 9.
        assertEquals("c", shown())
        replace(FeedItem().apply { groupId = 7 }, null)
        // A second event for group 7, this time with no new card, leaves c on screen.
        assertEquals("c", shown())
        card.destroy()
        replace(FeedItem().apply { groupId = 9 }, FeedItem().apply { groupId = 10; title = "d" })
        // After destroy, the card ignores replacements, even for the group it shows.
        assertEquals("c", shown())
    }

    @Test fun cardEventsBeforeTheViewExistsAreKeptForTheView() {
        val card = launch(1, twoItems).element as VideoSingleCardItem
        AdDrawRegistry.getInstance().post(CardAddEvent().apply { this.card = FeedItem().apply { groupId = 9; title = "c" } })
        val view = card.view
        // The add event was posted before card.view was first read, and the view still opens on
        // it.
        assertEquals("c", view.findViewById<TextView>(R.id.inflow_title).text.toString())
        fun replace(new: FeedItem?) = AdDrawRegistry.getInstance().post(CardReplaceEvent().apply { oldCard = FeedItem().apply { groupId = 9 }; newCard = new })
        replace(null)
        replace(FeedItem().apply { groupId = 10; title = "d" })
        // After both replacements for group 9, the first with null, the content layout ends
        // hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.content_layout).visibility)
    }

    @Test fun launchWithoutParamsStillLoadsTheFirstItem() {
        server.enqueue(MockResponse().setBody(twoItems))
        val card = Result().also { SingleCardLauncher.create().launch(null, it, 1) }.await().element as VideoSingleCardItem
        cards += card
        assertEquals("a", card.item.title)
        assertTrue(server.takeRequest().body.readUtf8().contains("source=open_sv_daoliu_card"))
    }

    @Test fun emptyPageAnswersNoContentAndTellsTheListener() {
        // An empty data array gives error -3 from the factory and a failure with the same code to
        // the listener.
        assertEquals(-3, launch(1, """{"ret":0,"data":[]}""").error)
        assertTrue(reported.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("start", "fail -3"), events)
    }
}
