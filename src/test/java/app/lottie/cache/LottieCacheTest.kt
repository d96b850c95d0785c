/*
 * Loads the raw Lottie animation aeu twice through LottieCache. The first callback fires after the
 * main looper idles, with a one-layer composition. The second fires at once with the same object.
 */
package app.lottie.cache

import android.os.Looper
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

/** The raw animations load as one-shape Lottie files, and a second request is answered from the cache. */
@RunWith(RobolectricTestRunner::class)
class LottieCacheTest {
    @Test
    fun rawAnimationLoadsOnceThenComesFromCache() {
        // Running Lottie's tasks on the calling thread makes the parse finish inside the call, and
        // the idle below runs whatever the load posted to the main thread.
        LottieTask.EXECUTOR = Executor { it.run() }
        val loaded = mutableListOf<LottieComposition>()
        LottieCache.loadComposition(R.raw.aeu) { loaded += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, loaded.size)
        assertEquals(1, loaded[0].layers.size)

        LottieCache.loadComposition(R.raw.aeu) { loaded += it }
        // No idle is needed here, because the cached composition reaches the callback during the
        // call itself.
        assertEquals(2, loaded.size)
        assertSame(loaded[0], loaded[1])
    }
}
