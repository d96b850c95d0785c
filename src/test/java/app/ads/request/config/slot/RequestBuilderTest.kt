package app.ads.request.config.slot

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RequestBuilderTest {
    /** Mode 0 resolves to the request's own timeout; any other mode is used as the timeout. */
    @Test fun timeoutComesFromTheBuilderUnlessAModeIsSet() {
        val builder = RequestBuilder(RuntimeEnvironment.getApplication(), "slot")
        assertEquals(8000L, builder.resolveTimeout())

        builder.mode = 3000
        assertEquals(3000L, builder.resolveTimeout())
    }
}
