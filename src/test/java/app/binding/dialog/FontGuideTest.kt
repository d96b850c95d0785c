package app.binding.dialog

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Font settings: with no remote value the font guide shows on the first visit only; the picked font level is kept. */
@RunWith(RobolectricTestRunner::class)
class FontGuideTest {
    @Test fun guideShowsOnceAndPickedLevelIsKept() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val model = FontSettingsViewModel()
        model.setFirstEnterNews(true)
        assertTrue(model.shouldShowFontGuide())
        model.setFirstEnterNews(false)
        assertFalse(model.shouldShowFontGuide())

        model.saveUserSelectedFont(3)
        assertEquals(3, FontSettingsViewModel().userSelectedFont.value)
    }
}
