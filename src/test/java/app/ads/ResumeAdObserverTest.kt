/*
 * Drives ResumeAdObserver through a Robolectric activity's lifecycle. observeResume runs a
 * callback on each resume, and ResumeAdCallback wraps an AdListener so that loaded, closed and
 * failed ad events turn those runs off and back on.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ads shown on resume: none again while a loaded ad is open; again after it closed or failed. */
@RunWith(RobolectricTestRunner::class)
class ResumeAdObserverTest {
    /**
     * The activity is created and started but not resumed, so each test makes the first resume
     * itself.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start()
    private val lifecycle = controller.get().lifecycle

    @Test fun resumePlaysUntilAnAdIsShownAndAfterItCloses() {
        val ads = ResumeAdObserver()
        var plays = 0
        ads.observeResume(lifecycle) { plays++ }
        val callback = ads.ResumeAdCallback(object : AdListener {})

        controller.resume()
        callback.onAdLoaded(AdResult(0.0, "unit", "net"))
        // Trace: the first resume plays (1), and the resume after onAdLoaded is skipped (still 1).
        // The resume after the close and the one after the failure each play, reaching 3.
        controller.pause().resume()
        assertEquals(1, plays)

        callback.onAdClosed()
        controller.pause().resume()
        callback.onAdFailedToLoad(-1, "none")
        controller.pause().resume()
        assertEquals(3, plays)
    }

    @Test fun observingAgainReplacesTheEarlierObserver() {
        val ads = ResumeAdObserver()
        val plays = mutableListOf<String>()
        ads.observeResume(lifecycle) { plays += "old" }
        ads.observeResume(lifecycle) { plays += "new" }
        controller.resume()
        assertEquals(listOf("new"), plays)
    }
}
