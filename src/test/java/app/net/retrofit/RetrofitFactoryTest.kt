/*
 * Checks the OkHttp clients that RetrofitFactory hands out after init with the application
 * context, keyed by two Boolean flags.
 */
package app.net.retrofit

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** RetrofitFactory's clients (ApiProvider and ServiceHolder take theirs from it). */
@RunWith(RobolectricTestRunner::class)
class RetrofitFactoryTest {
    @Test fun oneClientPerFlagPairAndOnlyTheRedirectingOnesFollow() {
        RetrofitFactory.init(RuntimeEnvironment.getApplication())
        val direct = RetrofitFactory.createClient(true, false)

        // Cached per flag pair: the same pair gives the same instance, a different pair another
        // one.
        assertSame(direct, RetrofitFactory.createClient(true, false))
        assertNotSame(direct, RetrofitFactory.createClient(true, true))
        // The first flag decides redirects here: both clients with true first follow them, (false,
        // false) does not, and (false, true) does not follow SSL redirects.
        assertTrue(direct.followRedirects)
        assertTrue(RetrofitFactory.createClient(true, true).followRedirects)
        assertFalse(RetrofitFactory.createClient(false, false).followRedirects)
        assertFalse(RetrofitFactory.createClient(false, true).followSslRedirects)
    }

    @Test fun clientsOfDifferentFlagsShareOneCache() {
        RetrofitFactory.init(RuntimeEnvironment.getApplication())
        assertSame(RetrofitFactory.createClient(true, false).cache, RetrofitFactory.createClient(false, true).cache)
    }
}
