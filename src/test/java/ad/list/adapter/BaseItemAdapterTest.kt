/*
 * Robolectric test of SimpleFeedAdapter's change notifications. Four rows are added before the
 * observer is registered, so only the second addItems call is recorded. Three rows appended after
 * four must arrive as one insert starting at position 4 with count 3, leaving 7 items.
 */
package ad.list.adapter

import androidx.recyclerview.widget.RecyclerView
import app.feed.ad.list.SimpleFeedAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseItemAdapterTest {
    /** Adding rows to a filled list tells observers of an insert of just the added rows. */
    @Test fun addingItemsNotifiesAnInsertOfTheAddedRange() {
        val adapter = SimpleFeedAdapter(RuntimeEnvironment.getApplication())
        adapter.addItems(mutableListOf<Any>("a", "b", "c", "d"))
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart,$itemCount" }
            // Change events are recorded too, so a range-changed notification alongside or instead
            // of the insert fails the list comparison.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart,$itemCount" }
        })

        adapter.addItems(mutableListOf<Any>("e", "f", "g"))

        assertEquals(listOf("inserted 4,3"), events)
        assertEquals(7, adapter.itemCount)
    }
}
