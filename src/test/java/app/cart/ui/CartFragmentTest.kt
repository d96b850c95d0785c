package app.cart.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.chart.viewmodel.CartViewModel
import app.data.model.OrderDetails
import app.haptics.feedback.ExpenseManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Expenses: the page shows the added records and their total; toggling to the summary hides the list. */
@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {
    @Test fun addedRecordsAreListedAndTotalled() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MMKV.initialize(activity.application)
        val page = CartFragment()
        // The looper is not run: binding a day row reads the weekday names, an emptied list of hidden text.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // Other tests may have added records to the same store first.
        val before = ExpenseManager.instance.liveData.value?.let { ExpenseManager.instance.totalAmount(it) } ?: BigDecimal.ZERO
        val now = System.currentTimeMillis()
        ExpenseManager.instance.addRecord(OrderDetails("1", BigDecimal("12.5"), now, "", "food", "", ""))
        ExpenseManager.instance.addRecord(OrderDetails("2", BigDecimal("7.5"), now, "", "bus", "", ""))

        assertEquals(View.VISIBLE, page.binding.recyclerView.visibility)
        assertEquals((before + BigDecimal("20.0")).toDouble().toString(), page.viewModel.textFlag.value)

        page.viewModel.flag.value = CartViewModel.ON
        assertEquals(View.GONE, page.binding.recyclerView.visibility)
        assertEquals(View.VISIBLE, page.binding.summaryRecycler.visibility)
    }
}
