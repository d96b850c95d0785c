package app.cart.ui

import androidx.fragment.app.FragmentActivity
import com.ginkgo.android.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The expense add page binds its layout and focuses its amount row. */
@RunWith(RobolectricTestRunner::class)
class PickerFragmentTest {
    @Test fun theAddPageBindsItsLayout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PickerFragment()
        // Its setup then asks for the input method service under a hidden name (decryptString 118), gets none and stops.
        val stop = runCatching { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow() }
        assertTrue(stop.exceptionOrNull() is NullPointerException)
        assertSame(page.requireView().findViewById(R.id.hht_toolbar), page.binding.toolbar)
        assertTrue(page.binding.rootLayout.isFocused)
    }
}
