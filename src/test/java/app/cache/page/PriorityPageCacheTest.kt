package app.cache.page

import android.app.ActivityManager
import app.config.model.DownloadTask
import app.di.AppComponent
import app.reader.ads.slot.AdConfigs
import app.reader.ads.slot.BaseDialogController
import app.ui.base6.AppHolder
import java.lang.reflect.Proxy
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
    class Feature(private val id: Int) : BaseDialogController() {
        override fun createSpec() = DownloadTask(id, "title$id", "url$id", "", "", "", "sub$id", "sum$id")
    }

    @Suppress("UNCHECKED_CAST")
    private val controllers get() = AdConfigs.getInstance().getControllers() as MutableMap<Int, BaseDialogController>

    @After fun clear() = controllers.clear()

    // Registered features come by rank; the mode's list (LITE: 17, 20, 18, 28, 29 and the feature itself) is left
    // out, and so is a feature shown less than three minutes ago.
    @Test fun offersRankedFeaturesLessTheModesListAndTheRecentlyShown() {
        AppHolder.setDelegate(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, m, _ ->
            if (m.name == "getApplication" || m.name == "getContext") RuntimeEnvironment.getApplication() else null
        } as AppComponent)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)).setIsLowRamDevice(true)
        listOf(32, 31, 30, 27, 17, 99).forEach { controllers[it] = Feature(it) }
        controllers[31]!!.markUpdated(System.currentTimeMillis())

        assertEquals(listOf(27, 32), controllers[30]!!.loadItemIds())
    }
}
