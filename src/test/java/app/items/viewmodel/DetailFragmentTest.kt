/*
 * Checks that DetailFragment, once added to a running activity, renders its count and share texts
 * from the rows held by the activity-scoped ActivityTracker view model.
 */
package app.items.viewmodel

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.config.model.ParcelableStringPair
import app.ui.base6.useTestApplication
import com.ginkgo.android.databinding.FragmentDetailBinding
import com.tk.pws.StringDecoder
import app.codec2.decryptString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailFragmentTest {

    @Test
    fun theResultPageCountsTheActivitysRows() {
        useTestApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An AppCompat theme is set before the fragment's views are inflated.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // The container gets a fixed id so that the transaction can add the fragment into it.
        val group = FrameLayout(activity).apply { id = 0x7f0a7777 }
        activity.setContentView(group)
        // The view model is stored in the activity through the AdSlot2 factory, so a fragment
        // asking the same activity receives these two rows.
        ViewModelProvider(activity, AdSlot2())[ActivityTracker::class.java].items.value =
            listOf(ParcelableStringPair("a", "10.0.0.2"), ParcelableStringPair("b", "10.0.0.3"))

        val fragment = DetailFragment()
        activity.supportFragmentManager.beginTransaction().add(group.id, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = fragment.binding as FragmentDetailBinding
        // The expected text is two decoded strings placed around the row count, 2.
        assertEquals(StringDecoder.decode(byteArrayOf(), 59) + "2" + decryptString(byteArrayOf(), 12), binding.countText.text.toString())
        assertEquals(decryptString(byteArrayOf(), 89), binding.shareButton.text.toString())
    }
}
