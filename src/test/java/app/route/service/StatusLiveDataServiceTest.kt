/*
 * Gets the LifecycleCallbacks service twice through ClassLoaderHelper, observes on one lookup and
 * selects on the other, and expects the selected item's type to arrive, which only holds if both
 * lookups return the same instance.
 */
package app.route.service

import android.os.Looper
import androidx.activity.ComponentActivity
import app.binding.core.contract.callback.LifecycleCallbacks
import app.databinding3.DetailRouteService
import app.provider.ClassLoaderHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatusLiveDataServiceTest {
    // The tab pager selects through its lookup; the wallpaper tab observes through its own: one cached service.
    @Test fun tabSelectedByThePagerReachesTheWallpaperTab() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val seen = ArrayList<Int>()
        // The observer is tied to the activity's lifecycle, which setup() left resumed.
        ClassLoaderHelper.getOrCreate(LifecycleCallbacks::class.java).observeItem(owner) { seen += it.type }

        ClassLoaderHelper.getOrCreate(LifecycleCallbacks::class.java).select(DetailRouteService())
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one delivery, carrying the type of the selected DetailRouteService.
        assertEquals(listOf(12014), seen)
    }
}
