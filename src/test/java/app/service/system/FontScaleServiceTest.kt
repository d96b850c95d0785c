package app.service.system

import androidx.appcompat.widget.fontscale.FontScaleManager
import app.binding.feature.fragment.Category
import app.binding.feature.fragment.FragmentFactory
import app.binding.feature.fragment.ProviderType
import app.font.settings.FontLevel
import app.font.settings.FontSettingsHelper
import app.provider.ClassLoaderHelper
import app.receiver.ContentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Big font: the factory that the font page asks for its content page (as FontSettingsFragment.addInitialFragment
 * does) is the font-scale service, which makes the content page, and a chosen level reaches the font-scale manager
 * through it. (Hosting the content page stops at its layout b4p's hidden binding tag.)
 */
@RunWith(RobolectricTestRunner::class)
class FontScaleServiceTest {
    @Test fun fontPageGetsContentPageAndChosenLevelIsSet() {
        val factory = ClassLoaderHelper.findOrCreate(FragmentFactory::class.java)!!
        val page = factory.createFragment(Category.DefaultCategory, ProviderType.DefaultProvider)
        assertTrue(page is ContentFragment)

        FontSettingsHelper.setFontLevel(3)
        assertEquals(FontLevel.fromLevel(3), FontScaleManager.getInstance().fontLevel)
        FontSettingsHelper.setFontLevel(0)
        assertEquals(FontLevel.fromLevel(0), FontScaleManager.getInstance().fontLevel)
    }
}
