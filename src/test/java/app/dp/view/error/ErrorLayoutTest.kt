/*
 * Robolectric tests that drive ErrorLayout through its loading, error, content and
 * retry-visibility calls, then read the visibility of its retry layer and error page and which
 * click listeners fired.
 */
package app.dp.view.error

import android.view.View
import app.res.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The player's error overlay: loading shows the retry layer, a load error swaps it for the error page whose retry
 *  reaches the listener; a replay tap dismisses the retry layer. */
@RunWith(RobolectricTestRunner::class)
class ErrorLayoutTest {
    /**
     * The layout is built straight from the application context, with no activity.
     */
    private val layout = ErrorLayout(RuntimeEnvironment.getApplication())
    private val taps = mutableListOf<String>()

    @Test fun aLoadErrorShowsTheErrorPageWhoseRetryReachesTheListener() {
        layout.setOnClickRetry { taps += "retry" }
        layout.showLoading()
        assertEquals(View.VISIBLE, layout.retryLayout.visibility)
        assertEquals(View.GONE, layout.errorView.visibility)

        // Only the swap of layers is checked, not how the code or message are shown.
        layout.onLoadError(-1, "offline", null)
        assertEquals(View.GONE, layout.retryLayout.visibility)
        assertEquals(View.VISIBLE, layout.errorView.visibility)

        layout.errorView.performClick()
        assertEquals(listOf("retry"), taps)

        // Returning to content hides both the retry layer and the error page.
        layout.showContent()
        assertEquals(View.GONE, layout.retryLayout.visibility)
        assertEquals(View.GONE, layout.errorView.visibility)
    }

    @Test fun aReplayTapHidesTheRetryLayerEvenWithoutAListener() {
        layout.setRetryLayoutVisible(true)
        // The replay view is found by its resource id and clicked before any replay listener is
        // set, so hiding the layer does not depend on a listener.
        layout.findViewById<View>(R.id.retry_replay).performClick()
        assertEquals(View.GONE, layout.retryLayout.visibility)

        layout.setOnClickRePlay { taps += "replay" }
        layout.setRetryLayoutVisible(true)
        // With a listener set, the same tap both hides the layer and reaches the listener once.
        layout.replayView.performClick()
        assertEquals(View.GONE, layout.retryLayout.visibility)
        assertEquals(listOf("replay"), taps)
    }
}
