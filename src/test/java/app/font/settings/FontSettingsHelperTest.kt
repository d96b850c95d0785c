package app.font.settings

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Big font applied to the whole phone: the chosen level is written as the system font scale. */
@RunWith(RobolectricTestRunner::class)
class FontSettingsHelperTest {
    @Test fun chosenLevelBecomesTheSystemFontScale() {
        val app = RuntimeEnvironment.getApplication()
        FontSettingsHelper.setSystemFontScale(app, FontScale.fromLevel(4))
        assertEquals(1.6f, Settings.System.getFloat(app.contentResolver, Settings.System.FONT_SCALE), 0.001f)

        val ask = FontSettingsHelper.writeSettingsIntent(app)
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.action)
        assertEquals("package:" + app.packageName, ask.dataString)
    }
}
