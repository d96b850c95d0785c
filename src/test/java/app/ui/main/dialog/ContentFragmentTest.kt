package app.ui.main.dialog

import app.config.model.AdLoaderApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start screen's result page (StartupActivity's playback step) picks its dialog kind among those AdConfigs has on. */
@RunWith(RobolectricTestRunner::class)
class ContentFragmentTest {
    @Test fun picksThePrimaryKindTheOnlyOneSwitchedOn() {
        val picks = (1..20).map { ContentFragment.newInstance {}.adLoader }.toSet()
        assertEquals(setOf(AdLoaderApi.PRIMARY), picks)
    }
}
