package app.cache.page

import android.app.ActivityManager
import app.reader.ads.slot.TestFeature
import app.reader.ads.slot.testControllers
import app.ui.base6.useTestApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The features a result screen offers next (BaseDialogController.loadItemIds through PageManager). */
@RunWith(RobolectricTestRunner::class)
class PriorityPageCacheTest {
    @After fun clear() = testControllers.clear()

    // Registered features come by rank; the mode's list (LITE: 17, 20, 18, 28, 29 and the feature itself) is left
    // out, and so is a feature shown less than three minutes ago.
    @Test fun offersRankedFeaturesLessTheModesListAndTheRecentlyShown() {
        useTestApplication()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)).setIsLowRamDevice(true)
        listOf(32, 31, 30, 27, 17, 99).forEach { testControllers[it] = TestFeature(it) }
        testControllers[31]!!.markUpdated(System.currentTimeMillis())

        assertEquals(listOf(27, 32), testControllers[30]!!.loadItemIds())
    }
}
