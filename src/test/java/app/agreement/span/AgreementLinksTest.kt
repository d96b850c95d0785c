/*
 * Checks AgreementViewModel.linkify, which turns known policy phrases inside text into
 * ClickableSpans, and what those spans do when clicked. The phrases and the expected titles are
 * read at runtime from the project's string decoders, not written as literals. A click starts no
 * activity; it leaves the route parameters, including the page title, in ExpiringCache, where the
 * second test reads them back.
 */
package app.agreement.span

import android.text.style.ClickableSpan
import android.widget.TextView
import app.browser.page.Navigator
import app.cache.scheduler.ExpiringCache
import app.codec2.ByteStringDecoder
import app.codec2.decryptString
import app.router.Router2
import app.ui.base6.useTestApplication
import com.tk.pws.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Agreement text: the policy phrases in it become links, other text stays plain. */
@RunWith(RobolectricTestRunner::class)
class AgreementLinksTest {
    @Test fun policyPhrasesBecomeLinks() {
        val model = AgreementViewModel()
        val phrase = ByteStringDecoder.decryptString(byteArrayOf(), 231)
        val linked = model.linkify("see $phrase now")
        val spans = linked.getSpans(0, linked.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        // In "see " the phrase starts at index 4, so the span runs from 4 to 4 plus the phrase
        // length.
        assertEquals(4, linked.getSpanStart(spans[0]))
        assertEquals(4 + phrase.length, linked.getSpanEnd(spans[0]))
        assertEquals(0, model.linkify("plain").getSpans(0, 5, ClickableSpan::class.java).size)
    }

    // Each link opens its own page in the app: Navigator keeps the page's parameters (under decode 176) for it.
    @Test fun eachPolicyLinkOpensItsOwnPageInTheApp() {
        // Linkifies one phrase, clicks its first span with a plain TextView, checks that no
        // activity was started, and returns the route parameters the click stored.
        fun click(phrase: String): Navigator.RouteParams {
            val linked = AgreementViewModel().linkify(phrase)
            linked.getSpans(0, linked.length, ClickableSpan::class.java)[0].onClick(TextView(RuntimeEnvironment.getApplication()))
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) // nothing outside the app
            return ExpiringCache.getInstance()[StringDecoder.decode(byteArrayOf(), 176)] as Navigator.RouteParams
        }
        useTestApplication()
        Router2.init(RuntimeEnvironment.getApplication()) // as the app's start loads the routes
        val agreement = click(ByteStringDecoder.decryptString(byteArrayOf(), 231))
        val policy = click(ByteStringDecoder.decryptString(byteArrayOf(), 207))
        assertEquals(decryptString(byteArrayOf(), 5), agreement.title)
        assertEquals(decryptString(byteArrayOf(), 108), policy.title)
    }
}
