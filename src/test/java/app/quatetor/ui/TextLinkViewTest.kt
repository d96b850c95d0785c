/*
 * TextLinkView.create turns two loaded items into a flipper with one child per item, in list
 * order.
 */
package app.quatetor.ui

import android.widget.TextView
import app.feed.item.FeedItem
import com.bytedance.sdk.dp.DPWidgetTextChainParams
import com.bytedance.sdk.dp.utils.InnerManager
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The text chain element's view: one flipping line per loaded item. */
@RunWith(RobolectricTestRunner::class)
class TextLinkViewTest {
    @Test fun textChainShowsOneLinePerItem() {
        // The SDK's manager gets the application before the view is built.
        InnerManager.setContext(RuntimeEnvironment.getApplication())
        val items = listOf(FeedItem().apply { title = "Rain tomorrow" }, FeedItem().apply { title = "Road works" })

        val view = TextLinkView.create(DPWidgetTextChainParams.obtain(), items, "scene")

        assertEquals(2, view.flipper.childCount)
        // Child 1 shows the second item's title, so the rows keep the items' order.
        assertEquals("Road works", view.flipper.getChildAt(1).findViewById<TextView>(R.id.quate_tor_item_title).text.toString())
    }
}
