/*
 * Checks with Robolectric that a splash page built by SplashFragment.create still opens its
 * config's footer link after the host activity is recreated. The page is committed under a tag,
 * the activity is rebuilt, and the restored fragment is looked up by that tag and clicked.
 */
package app.fragment.menu.list

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.model.OverlayConfig
import app.ui.base6.useTestApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The overlay page made by the list factory keeps its config when the system recreates it. */
@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {
    @Before fun setUp() = useTestApplication()

    @Test fun afterTheActivityIsRecreatedATapStillOpensTheDeepLink() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val config = OverlayConfig(tier = 100).apply { footer = "app://open/offer" }
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SplashFragment.create(config) { }, "splash").commitNow()

        // recreate destroys and rebuilds the activity, so the fragment found afterwards is a
        // restored instance, not the one passed to add.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val page = activity.supportFragmentManager.findFragmentByTag("splash") as SplashFragment
        page.requireView().performClick()

        // nextStartedActivity reads the intent that the click started.
        assertEquals(Uri.parse("app://open/offer"), shadowOf(activity).nextStartedActivity?.data)
    }
}
