package app.ad.context

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The blank activity handed to the ad SDKs when no screen is in front: it is known while it runs, and forgotten when it goes. */
@RunWith(RobolectricTestRunner::class)
class ProxyActivityTest {
    @Test fun theRunningProxyIsKnownUntilItIsDestroyed() {
        val controller = Robolectric.buildActivity(ProxyActivity::class.java).setup()
        assertSame(controller.get(), ProxyActivity.getInstance())

        controller.destroy()
        assertNull(ProxyActivity.getInstance())
    }

    // An older proxy going away after a newer one started leaves the newer one known.
    @Test fun anOlderProxyGoingAwayKeepsTheNewerOne() {
        val older = Robolectric.buildActivity(ProxyActivity::class.java).setup()
        val newer = Robolectric.buildActivity(ProxyActivity::class.java).setup()

        older.destroy()
        assertSame(newer.get(), ProxyActivity.getInstance())
        newer.destroy()
    }
}
