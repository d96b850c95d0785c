package app.config2

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigStoreTest {
    // The view-model state service is ready only while an activity is resumed; none is at the start.
    @Test fun notAllowedWhileNoActivityIsResumed() {
        assertFalse(ConfigStore.isAllowed())
    }
}
