package app.binding.core.contract.constants

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {
    // The config providers switch off the first (swipe) and second (system font scale) flags.
    @Test fun loaderCollectsEveryConfigProvider() {
        assertEquals(false, ConfigLoader.get<Boolean>(ResourceKeys.firstKey))
        assertEquals(false, ConfigLoader.get<Boolean>(ResourceKeys.secondKey))
    }
}
