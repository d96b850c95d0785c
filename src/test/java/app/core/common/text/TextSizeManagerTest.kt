package app.core.common.text

import app.core.app.AppContext
import app.storage.kv.CachedKeyValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The text size setting: an unset or unknown stored size falls back to the medium size and scale. */
@RunWith(RobolectricTestRunner::class)
class TextSizeManagerTest {

    @Test fun unsetSizeFallsBackToMedium() {
        AppContext.setApplication(RuntimeEnvironment.getApplication())
        CachedKeyValue.initMmkv()
        val manager = TextSizeManager.getInstance()
        assertEquals(TextSizeManager.MEDIUM, manager.sizeLiveData.value)
        assertEquals(TextSizeManager.SCALE_LARGE, manager.scaleForSize(TextSizeManager.LARGE), 0f)
        assertEquals(TextSizeManager.SCALE_MEDIUM, manager.scaleForSize(9), 0f)
    }
}
