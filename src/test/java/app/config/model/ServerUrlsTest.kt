package app.config.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerUrlsTest {
    // The speed test reads its download address from the remote config's JSON keys (wifi_url, 4g_url, ...).
    @Test fun speedTestConfigGivesTheWifiUrl() {
        val urls = ServerUrls.fromJson("""{"wifi_url":"http://speed.test/w","4g_url":"http://speed.test/4g"}""")

        assertEquals("http://speed.test/w", urls?.wifiUrl)
        assertEquals("http://speed.test/4g", urls?.url4g)
    }
}
