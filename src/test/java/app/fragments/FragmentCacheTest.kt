package app.fragments

import app.camera.service.AdContainer
import app.codec2.decryptString
import app.route.service2.DefaultRouteService
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** FragmentCache files each service that DRouter's host loader files under Identifiable, by its id. */
@RunWith(RobolectricTestRunner::class)
class FragmentCacheTest {
    @Test fun theWallpaperFooterLookupFindsTheFiledServices() {
        // The wallpaper tab's footer id is hidden text that no service's (hidden) id equals: no page.
        assertNull(FragmentCache.createFragment(decryptString(byteArrayOf(), 219)))
        assertTrue(FragmentCache.getService(DefaultRouteService().id) is DefaultRouteService)
        assertTrue(FragmentCache.getService(AdContainer().id) is AdContainer)
    }
}
