/*
 * Puts an AnalyticsHub config into the shared ConnectionRepository.session, then reads the
 * subtitles that two InfoListFragment sections build in load(). TypesSection must print the route
 * tabs' types in tab order, with "null" for tabs left unset. ListSection must start with the total
 * message count and give a count for each message type. The @After hook clears the session config
 * so later tests do not see it.
 */
package app.asset.list.fragment

import ads.config.remote.FeedType
import ads.config.remote.RouteRequest
import org.robolectric.RobolectricTestRunner
import app.config.remote.AnalyticsHub
import app.core.model.ApiResponse
import app.data.source.ConnectionRepository
import com.tk.pws.StringCipher
import com.tk.pws.StringDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(RobolectricTestRunner::class)
class InfoListFragmentTest {

    @After
    fun clearConfig() {
        // The session is shared state that outlives this test, so the config is reset even when an
        // assertion fails.
        ConnectionRepository.session.analyticsResponse = null
    }

    @Test
    fun sectionsDescribeTheRouteTabsAndCountMessagesPerType() = runBlocking {
        val config = AnalyticsHub().apply {
            meta = RouteRequest().apply {
                tab1 = RouteRequest.RouteParams().apply { type = "feed" }
                tab4 = RouteRequest.RouteParams().apply { type = "video" }
            }
            winMsg = listOf(
                FeedType().apply { msgType = "win" },
                FeedType().apply { msgType = "tip" },
                FeedType().apply { msgType = "win" },
            )
        }
        // load() reads the config from here, so it must be set before the sections are created.
        ConnectionRepository.session.analyticsResponse = ApiResponse(0, data = config)

        // tab1 is "feed", tab2 and tab3 are unset and print as "null", and tab4 is "video". The
        // expected text joins these with fixed decoded separators and a closing brace.
        val types = InfoListFragment.TypesSection().apply { load() }.subtitle.toString()
        assertEquals(
            StringCipher.decrypt(byteArrayOf(), 250) + "feed" + StringDecoder.decode(byteArrayOf(), 192) + "null" +
                StringDecoder.decode(byteArrayOf(), 190) + "null" + StringCipher.decrypt(byteArrayOf(), 218) + "video}",
            types,
        )

        val messages = InfoListFragment.ListSection().apply { load() }.subtitle.toString()
        // Three messages in total, so the subtitle begins with the decoded prefix followed by "3".
        // Passing the subtitle as the message shows it in full on failure.
        assertTrue(messages, messages.startsWith(StringDecoder.decode(byteArrayOf(), 31) + "3"))
        // "win" appears twice in winMsg and "tip" once, giving counts of 2 and 1 after the shared
        // separator.
        assertTrue(messages, messages.contains("win" + StringCipher.decrypt(byteArrayOf(), 199) + "2"))
        assertTrue(messages, messages.contains("tip" + StringCipher.decrypt(byteArrayOf(), 199) + "1"))
    }
}
