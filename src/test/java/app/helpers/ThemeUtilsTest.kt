package app.helpers

import android.view.ContextThemeWrapper
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeUtilsTest {
    // The theme colour is checked and read through the same attribute, brs, which the app's theme sets.
    @Test fun theThemeColorComesFromTheAttributeItChecks() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        assertEquals(context.getColor(R.color.app_accent), ThemeUtils.getThemeColor(context))
    }
}
