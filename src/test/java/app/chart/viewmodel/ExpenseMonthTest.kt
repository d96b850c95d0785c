/*
 * Adds four records to the shared expense store and checks the month page's total and its per-day
 * bars, as computed by CartViewModel.
 */
package app.chart.viewmodel

import app.data.model.OrderDetails
import app.haptics.feedback.ExpenseManager
import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Expenses: records added through the expense store are summed for this year's page, one bar a day. */
@RunWith(RobolectricTestRunner::class)
class ExpenseMonthTest {
    private fun record(amount: String, at: Long, year: String, day: String) =
        OrderDetails("id$at", BigDecimal(amount), at, "food", "day $day", year, day)

    @Test fun monthPageSumsThisYearsRecordsPerDay() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val store = ExpenseManager.instance
        val year = store.todayParts[0]
        store.addRecord(record("2.5", 1, year, "3"))
        store.addRecord(record("4.0", 3, year, "3"))
        store.addRecord(record("1.5", 2, year, "4"))
        store.addRecord(record("100", 4, "1999", "3"))
        // The filter keeps only these small timestamps, and the order 4, 3, 2, 1 shows that the
        // store lists the newest record first, whatever order the records were added in.
        assertEquals(listOf(4L, 3L, 2L, 1L), store.liveData.value!!.map { it.timestamp }.filter { it < 5 }) // other tests' records stay in the store

        val model = CartViewModel()
        model.loadScaleOptions()
        assertEquals("8.0", model.textFlag.value)
        // The 1999 record is left out: this year's 2.5 + 4.0 + 1.5 gives 8.0 in total, and day 3
        // sums to 6.5.
        assertEquals(mapOf("day 3" to 6.5, "day 4" to 1.5), model.scaleOptions.value!!.associate { it.title to it.ratio })
    }
}
