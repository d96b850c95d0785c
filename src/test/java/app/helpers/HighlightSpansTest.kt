package app.helpers

import android.text.style.AbsoluteSizeSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HighlightSpansTest {
    // An entry missing from the text does not stop the entries after it from being enlarged.
    @Test fun aMissingEntryDoesNotStopTheLaterOnes() {
        val sp = HighlightSpans.applySizeToAll("a b", arrayOf("x", "b"), 20)
        assertEquals(2, sp.getSpanStart(sp.getSpans(0, sp.length, AbsoluteSizeSpan::class.java).single()))
    }
}
