package app.reader.ads.slot

import android.os.Environment
import app.cache.clean.CacheCleanPage
import app.cache.clean.ReaderController
import app.ui.base6.useTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs

/** The result pages' feature list: the app's own feature controllers fill AdConfigs' map, each under its feature id. */
@RunWith(RobolectricTestRunner::class)
class FeatureControllersTest {
    @Test fun theAppsControllersAreFiledUnderTheIdsTheirSpecsName() {
        useTestApplication()
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50)
        // A fresh AdConfigs, as the app makes it (the shared one is emptied by the other tests)
        val configs = AdConfigs::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val controllers = configs.getControllers()

        assertTrue(configs.findEntry(3) is CacheCleanPage)
        assertTrue(configs.findEntry(21) is ReaderController)
        // Specs that parse a hidden colour cannot be made here; each other one names the id it is filed under
        val checked = controllers.count { (id, controller) ->
            val type = runCatching { controller.getSpec().type }.getOrNull() ?: return@count false
            assertEquals(id, type)
            true
        }
        assertTrue(checked >= 6)
    }

    // Outside an activity no permission can be asked; the clean page tells its caller the answer, false.
    @Test fun theCleanPageTellsItsCallerThePermissionAnswer() {
        useTestApplication()
        val answers = mutableListOf<Boolean>()
        assertTrue(CacheCleanPage().showIfAllowed(RuntimeEnvironment.getApplication()) { answers += it })
        assertEquals(listOf(false), answers)
    }
}
