package app.provider

import app.codec2.decryptString
import app.util.cache.MemoryCache
import app.web.nav.view.WebLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyManagerTest {
    // The string listener service hands the tag on to the web launcher, which keeps the URL for the web page.
    @Test fun setTagHandsTheUrlToTheWebLauncher() {
        PrivacyManager.setTag("https://example.com/p")

        assertEquals(WebLauncher.UrlHolder("https://example.com/p"), MemoryCache.getInstance().get(decryptString(byteArrayOf(), 41)))
    }
}
