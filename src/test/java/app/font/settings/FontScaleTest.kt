/*
 * Plain mapping checks. FontScale.fromLevel turns levels into scale factors, FontSettingsState
 * stores a level, and PointParser reads a "longitude, latitude" string into x and y.
 */
package app.font.settings

import app.fontscale.settings.FontSettingsState
import app.geo.PointParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Big font levels and their scales; the weather location rule. */
@RunWith(RobolectricTestRunner::class)
class FontScaleTest {
    @Test fun levelsMapToScalesAndUnknownLevelsToStandard() {
        assertEquals(0.8f, FontScale.fromLevel(0), 0.001f)
        assertEquals(1.6f, FontScale.fromLevel(4), 0.001f)
        // Levels outside the known range, such as 9 and -1, fall back to the standard 1.0.
        assertEquals(1.0f, FontScale.fromLevel(9), 0.001f)
        assertEquals(1.0f, FontScale.fromLevel(-1), 0.001f)
    }

    @Test fun smallLevelIsKeptAsTheAppFontLevel() {
        val state = FontSettingsState.getInstance()
        state.withFontLevel(FontLevel.fromLevel(0))
        assertEquals(0, state.getFontLevel())
        // Leaves the shared state at level 1 once the check is done.
        state.withFontLevel(1)
    }

    @Test fun weatherLocationIsLongitudeCommaLatitude() {
        val point = PointParser.parsePoint("120.15, 30.28")
        // A space after the comma is accepted.
        assertEquals(120.15, point.x, 1e-9)
        assertEquals(30.28, point.y, 1e-9)
        // A string with no comma, non-numeric parts, or null gives -1 for the coordinate checked.
        assertEquals(-1.0, PointParser.parsePoint("120.15").x, 0.0)
        assertEquals(-1.0, PointParser.parsePoint("a,b").y, 0.0)
        assertEquals(-1.0, PointParser.parsePoint(null).x, 0.0)
    }
}
