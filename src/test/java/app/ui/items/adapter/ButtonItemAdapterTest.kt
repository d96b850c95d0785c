/*
 * Checks that ButtonItemAdapter, registered in a DelegateAdapter for BaseDialogController items,
 * binds a feature's title, subtitle and button text into its data-bound row. It also checks that a
 * button click passes the feature to the item click listener and switches FlagStore's enabled flag
 * on.
 */
package app.ui.items.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.util.device.FlagStore
import app.function.resolver.DelegateAdapter
import app.reader.ads.slot.BaseDialogController
import app.reader.ads.slot.TestFeature
import app.ui.base.BaseAdapter
import app.ui.binding4.ButtonItemBinding
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ButtonItemAdapterTest {

    @Test
    fun aRowShowsItsFeatureAndAClickHandsTheFeatureOn() {
        val context = RuntimeEnvironment.getApplication()
        // TestFeature(3) yields the texts title3, sub3 and url3 that are checked below.
        val feature = TestFeature(3)
        var clicked: BaseDialogController? = null
        val adapter = DelegateAdapter().apply {
            register(BaseDialogController::class, ButtonItemAdapter().apply {
                itemClickListener = BaseAdapter.OnItemClickListener { _, _, item -> clicked = item }
            })
            items = listOf(feature)
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // An exact 1080 by 1920 measure and layout make the RecyclerView create and bind its
            // rows without a window, so position 0 has a view holder.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val binding = DataBindingUtil.getBinding<ButtonItemBinding>(row)!!
        assertEquals("title3", binding.title.text.toString())
        assertEquals("sub3", binding.subtitle.text.toString())
        assertEquals("url3", (binding.button as TextView).text.toString())

        // The flag is cleared first, so the assertion after the click shows that the click itself
        // turned it on.
        FlagStore.INSTANCE.isEnabled = false
        binding.button.performClick()
        assertSame(feature, clicked)
        assertTrue(FlagStore.INSTANCE.isEnabled)
    }
}
