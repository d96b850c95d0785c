/*
 * Lays out a real RecyclerView inside a Robolectric activity, binds RecyclerExposureHelper to it
 * and records each (shown, position) callback as a pair. The list is 300 px high with 100 px rows.
 * Scrolling by 150 px moves the view window from rows 0..2 to rows 1..4, and scrolling back
 * reverses it. The second test checks that a smooth scroll over an empty list gives no callbacks.
 */
package app.feed.exposure

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Feed exposure: rows scrolled into view are reported shown, the edge row scrolled out is reported hidden. */
@RunWith(RobolectricTestRunner::class)
class RecyclerExposureHelperTest {
    @Test fun scrollingReportsShownAndLeftRows() {
        val list = shownList(rows = 50)
        val events = mutableListOf<Pair<Boolean, Int>>()
        RecyclerExposureHelper().bindRecyclerView(list) { shown, pos -> events += shown to pos }

        // The view window becomes y 150..450. Row 0 (0..100) leaves it and is reported hidden.
        // Rows 1 (100..200) and 4 (400..500) are only partly in view, yet each is reported shown.
        list.scrollBy(0, 150) // rows 1..4 visible
        assertTrue(events.containsAll(listOf(false to 0, true to 1, true to 4)))
        events.clear()
        // The window returns to y 0..300. Row 4 (400..500) is reported hidden, and rows 0 and 2
        // are reported shown.
        list.scrollBy(0, -150) // rows 0..2 visible again
        assertTrue(events.containsAll(listOf(false to 4, true to 0, true to 2)))
        // Row 0 is coming back into view here, so no hidden report for it appears on the way up.
        assertTrue(false to 0 !in events)
    }

    @Test fun aFlingOverAnEmptyListReportsNoRow() {
        val list = shownList(rows = 0)
        val events = mutableListOf<Pair<Boolean, Int>>()
        RecyclerExposureHelper().bindRecyclerView(list) { shown, pos -> events += shown to pos }

        list.smoothScrollBy(0, 150) // the scroll state turns to settling with nothing laid out
        // With no rows there is no position to report, so the helper calls back with nothing.
        assertEquals(emptyList<Pair<Boolean, Int>>(), events)
    }

    /** A 300px-high list of 100px rows, shown in an activity and laid out. */
    private fun shownList(rows: Int): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, type: Int) = object : RecyclerView.ViewHolder(
                View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = rows
        }
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300))
        // Advancing the main looper 100 ms lets the layout pass run, so the first rows have
        // positions before any scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list
    }
}
