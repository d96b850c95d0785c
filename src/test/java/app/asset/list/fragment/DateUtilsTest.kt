/*
 * Checks DateUtils.getDaysSince on timestamps from day(), which clears every field and pins each
 * value to noon of the given day of year in the default time zone. Whole days are counted, an
 * hour's gap gives 0, and a zero start or a start after the end gives 0.
 */
package app.asset.list.fragment

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilsTest {

    private fun day(year: Int, dayOfYear: Int): Long = Calendar.getInstance().apply {
        clear()
        set(Calendar.YEAR, year)
        set(Calendar.DAY_OF_YEAR, dayOfYear)
        set(Calendar.HOUR_OF_DAY, 12)
    }.timeInMillis

    @Test
    fun daysSinceCountsCalendarDaysAndNothingForAnUnsetOrLaterStart() {
        assertEquals(3, DateUtils.getDaysSince(day(2026, 10), day(2026, 13)))
        assertEquals(0, DateUtils.getDaysSince(day(2026, 10), day(2026, 10) + 3_600_000))
        assertEquals(365, DateUtils.getDaysSince(day(2025, 360), day(2026, 2)))
        assertEquals(0, DateUtils.getDaysSince(0, day(2026, 13)))
        assertEquals(0, DateUtils.getDaysSince(day(2026, 13), day(2026, 10)))
    }
}
