package app.widget.info

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home-screen widget: what is typed into its box opens as an address only when it is one. */
@RunWith(RobolectricTestRunner::class)
class WidgetAddressTest {
    @Test fun typedTextBecomesAnAddressOnlyWhenItIsOne() {
        assertEquals("https://example.com/a", AppInfoComposer.composeAppInfo(" example.com/a "))
        assertEquals("http://example.com", AppInfoComposer.composeAppInfo("http://example.com"))
        assertEquals("weather today", AppInfoComposer.composeAppInfo("weather today"))
    }
}
