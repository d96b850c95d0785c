package app.agreement.span

import android.text.style.ClickableSpan
import app.codec2.ByteStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Agreement text: the policy phrases in it become links, other text stays plain. */
@RunWith(RobolectricTestRunner::class)
class AgreementLinksTest {
    @Test fun policyPhrasesBecomeLinks() {
        val model = AgreementViewModel()
        val phrase = ByteStringDecoder.decryptString(byteArrayOf(), 231)
        val linked = model.linkify("see $phrase now")
        val spans = linked.getSpans(0, linked.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(4, linked.getSpanStart(spans[0]))
        assertEquals(4 + phrase.length, linked.getSpanEnd(spans[0]))
        assertEquals(0, model.linkify("plain").getSpans(0, 5, ClickableSpan::class.java).size)
    }
}
