package app.core.ui.feature.fragment.base

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.base6.useTestApplication
import com.tk.pws.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A content slot asks for the page of its preview key; with no such tab in the config it keeps loading and shows why. */
@RunWith(RobolectricTestRunner::class)
class ContentSlotFragmentTest {
    class Slot : ContentSlotFragment() {
        override fun getPreviewKey() = "news"
    }

    @Test fun aKeyWithNoTabShowsTheFailureMessage() {
        useTestApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val slot = Slot()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, slot).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, slot.binding.loadingView.visibility)
        assertEquals(View.GONE, slot.binding.messageContainer.visibility)
        assertEquals(StringDecoder.decode(byteArrayOf(), 227), slot.binding.messageView.text.toString())
    }
}
