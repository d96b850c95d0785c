package app.nav.fragment

import app.bigfont.scale.StoragePermissionFragment
import app.router.Router2
import com.tk.pws.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Fragments made by route path over the host routes that the app's start loads into ARouter (Router2.init). */
@RunWith(RobolectricTestRunner::class)
class ToastHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun loadRoutes() = Router2.init(app)

    // The host route loader files StoragePermissionFragment under the path StringDecoder.decode(…, 2).
    @Test fun aFragmentRouteGetsItsFragmentWithTheQueryAsArguments() {
        val fragment = app.createFragment(StringDecoder.decode(byteArrayOf(), 2) + "?from=home")
        assertTrue(fragment is StoragePermissionFragment)
        assertEquals("home", fragment!!.requireArguments().getString("from"))
    }

    @Test fun anUnknownPathGivesNoFragment() {
        assertNull(app.createFragment("/no/such/route"))
    }
}
