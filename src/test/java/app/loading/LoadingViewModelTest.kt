/*
 * Checks that awaitMinimumLoad reports true only after the main looper's clock passes seven
 * seconds but within nine, and that progress then reads 99.
 */
package app.loading

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoadingViewModelTest {

    @Test
    fun reportsOnlyAfterTheMinimumLoadTimeWithTheProgressHeldAt99() {
        val viewModel = LifecycleRequestFactory().create(LoadingViewModel::class.java)
        var result: Boolean? = null
        viewModel.awaitMinimumLoad { result = it }

        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        assertNull(result)

        // ShadowLooper advances the paused main looper's clock, so no real time passes during the
        // wait.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(true, result)
        assertEquals(99f, viewModel.onProgress().value)
    }
}
