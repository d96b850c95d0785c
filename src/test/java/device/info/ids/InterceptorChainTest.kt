/*
 * Registers interrupt handlers on the shared AdSessionManager singleton, runs InterceptorChain's
 * createViews on one request, and checks which handlers ran and which outcome came back. Each
 * handler adds its name to seen before it answers, so seen shows where the chain stopped. The
 * handlers are also kept in added so teardown can unregister them, since the singleton outlives
 * each test.
 */
package device.info.ids

import ad.session.AdSessionManager
import app.ads.request.config.slot.RequestBuilder
import app.request.core.Request2
import app.util.function.Outcome
import app.util.function.ValueMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The request interceptors of AdSessionManager: the first that claims the request stops it with its code, message and payload. */
@RunWith(RobolectricTestRunner::class)
class InterceptorChainTest {
    private val builder = RequestBuilder(RuntimeEnvironment.getApplication(), "slot")
    /**
     * The request carries builder as its session handle, so the handlers receive this same
     * builder, as assertSame checks.
     */
    private val request = Request2("r1").apply { sessionHandle = builder }
    private val seen = mutableListOf<String>()
    private val added = mutableListOf<ValueMapper<RequestBuilder, Outcome>>()

    private fun handler(name: String, answer: (RequestBuilder) -> Outcome) {
        // The name is recorded before answering, so a handler that throws still shows up in seen.
        val h = ValueMapper<RequestBuilder, Outcome> { seen += name; answer(it) }
        added += h
        AdSessionManager.getInstance().addInterruptHandler(h)
    }

    /**
     * Without this, handlers from one test would stay on the singleton and change seen and the
     * outcome of the next.
     */
    @After fun removeHandlers() = added.forEach { AdSessionManager.getInstance().removeInterruptHandler(it) }

    @Test fun theFirstClaimingHandlerStopsTheRequestWithItsCodeMessageAndPayload() {
        val payload = Any()
        handler("pass") { Outcome.FAILURE }
        // The chain goes on past a handler that throws, since the expected seen below includes
        // "claims".
        handler("throws") { throw IllegalStateException() }
        handler("claims") { assertSame(builder, it); Outcome(true, 7, "blocked", payload) }
        // Never runs: seen stops at "claims".
        handler("late") { Outcome(true, 9) }

        val result = InterceptorChain.instance.createViews(request)

        // A claimed request comes back as not successful, carrying the claiming handler's code 7,
        // message "blocked" and the very same payload object.
        assertFalse(result.isSuccess)
        assertEquals(7, result.code)
        assertEquals("blocked", result.message)
        assertSame(payload, result.payload)
        assertEquals(listOf("pass", "throws", "claims"), seen)
    }

    @Test fun withoutHandlersTheRequestGoesOn() {
        // assertSame expects the shared SUCCESS instance when no handler is registered.
        assertSame(Outcome.SUCCESS, InterceptorChain.instance.createViews(request))
    }

    @Test fun whenNoHandlerClaimsItTheRequestGoesOn() {
        handler("a") { Outcome.FAILURE }
        // An outcome whose first argument is false does not claim, so both handlers run and the
        // request succeeds.
        handler("b") { Outcome(false, 3) }
        assertTrue(InterceptorChain.instance.createViews(request).isSuccess)
        assertEquals(listOf("a", "b"), seen)
    }
}
