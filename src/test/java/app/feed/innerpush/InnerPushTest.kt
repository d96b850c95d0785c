/*
 * Loads the inner push widget through PushWidgetLoader. Its params carry an IDPDrawListener that
 * records each request event as a string. Each test queues one answer on the ContentServer's
 * MockWebServer. load waits for the IDPWidgetFactory callback while running the main looper, and
 * the listener's report is awaited separately on the reported latch. The last test builds the
 * card's view and clicks it.
 */
package app.feed.innerpush

import com.bytedance.sdk.dp.DPWidgetInnerPushParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPElement
import com.bytedance.sdk.dp.IDPWidgetFactory
import android.view.View
import android.widget.TextView
import api.endpoints.ContentServer
import app.res.ids.AppResources
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The inner push widget as the content SDK's factory loads it: one request, the first valid item as the card, the host listener told. */
@RunWith(RobolectricTestRunner::class)
class InnerPushTest {
    @get:Rule val content = ContentServer()
    private val server = content.server
    private val events = ArrayList<String>()
    /**
     * Counted down once, by either the success or the failure report of the listener, and awaited
     * apart from the factory callback.
     */
    private val reported = CountDownLatch(1)
    private val params = DPWidgetInnerPushParams.obtain().listener(object : IDPDrawListener() {
        override fun onDPRequestStart(map: Map<String, Any>?) { events += "start" }
        override fun onDPRequestSuccess(list: List<Map<String, Any>>) { list.forEach { events += "item ${it["group_id"]} ${it["title"]}" }; reported.countDown() }
        override fun onDPRequestFail(code: Int, msg: String?, map: Map<String, Any>?) { events += "fail $code $msg ${map?.get("req_id")}"; reported.countDown() }
    }).apply { mScene = "push_scene"; mShowWatch = true }

    private inner class Result : IDPWidgetFactory.Callback {
        val done = CountDownLatch(1)
        var element: IDPElement? = null
        var error: String? = null
        override fun onSuccess(element: IDPElement) { this.element = element; done.countDown() }
        override fun onError(code: Int, message: String?) { error = "$code $message"; done.countDown() }
        /**
         * Up to 200 rounds, each running the main looper and then waiting 50 ms on the latch,
         * about 10 s in all. The first round that finds the latch open ends it, and the assert
         * fails if none does.
         */
        fun await() = apply { assertTrue((0 until 200).any { org.robolectric.shadows.ShadowLooper.idleMainLooper(); done.await(50, TimeUnit.MILLISECONDS) }) }
    }

    private fun load(body: String): Result {
        server.enqueue(MockResponse().setBody(body))
        // Queues the body, starts a load with a fresh Result, and returns that Result once a
        // callback has arrived.
        return Result().also { PushWidgetLoader.create().load(params, it) }.await()
    }

    @Test fun firstValidItemBecomesTheCardAndEveryChildIsReported() {
        val result = load("""{"ret":0,"req_id":"r1","data":[{"group_id":0,"title":"bad"},
            {"group_id":7,"title":"a","publish_time":1700000000,"user_info":{"name":"u"}}]}""")
        val card = result.element as InnerPushCard
        assertEquals("a", card.title)
        assertEquals("u", card.userName)
        // publish_time is in seconds: 1700000000 becomes 1700000000000 ms on the card.
        assertEquals(1_700_000_000_000L, card.publishTime)
        // Only the valid item (group 7) is kept in apiDatas, and the group 0 item is left out.
        assertEquals(1, card.apiDatas.size)
        assertTrue(reported.await(5, TimeUnit.SECONDS))
        // The listener still gets both raw items in answer order, the group 0 one included.
        assertEquals(listOf("start", "item 0 bad", "item 7 a"), events)
        assertTrue(server.takeRequest().body.readUtf8().contains("scene=push_scene"))
    }

    @Test fun serverRefusalReachesCallbackAndListenerWithRequestId() {
        val result = load("""{"ret":11,"msg":"busy","req_id":"r9"}""")
        // The answer's ret and msg reach the callback as code 11 and message busy. The listener is
        // also given the req_id r9.
        assertEquals("11 busy", result.error)
        assertTrue(reported.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("start", "fail 11 busy r9"), events)
    }

    @Test fun onlyInvalidItemsAnswerNoContent() {
        val result = load("""{"ret":0,"data":[{"group_id":0,"title":"bad"}]}""")
        // If no item has a positive group id, the callback gets code -3 with a message. The
        // listener gets the same code and message, and null as the request id because this answer
        // has none.
        assertTrue(result.error!!.startsWith("-3 "))
        assertTrue(reported.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("start", "fail ${result.error} null"), events)
    }

    @Test fun theCardShowsTheItemWithItsWatchCountAndAClickHidesIt() {
        val card = load("""{"ret":0,"data":[{"group_id":7,"title":"a"}]}""").element as InnerPushCard
        val view = card.getView()
        assertEquals("a", view.findViewById<TextView>(AppResources.ViewIds.titleText).text.toString())
        val watch = view.findViewById<TextView>(AppResources.ViewIds.watchText)
        assertTrue(watch.text.endsWith("人看过"))
        assertEquals(View.VISIBLE, watch.visibility)
        // A click on the card's root view hides the card.
        view.performClick()
        assertEquals(View.GONE, view.visibility)
    }
}
