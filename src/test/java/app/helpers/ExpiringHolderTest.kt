package app.helpers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** take hands a fresh value back once and clears it; an expired value it clears and does not hand back. */
class ExpiringHolderTest {
    @Test fun takeClearsAFreshValueAndDropsAnExpiredOne() {
        val fresh = ExpiringHolder<String>(0)
        fresh.put("a")
        assertEquals("a", fresh.take())
        assertNull(fresh.take())

        val old = ExpiringHolder<String>(1)
        old.put("b")
        Thread.sleep(20)
        assertNull(old.take())
    }
}
