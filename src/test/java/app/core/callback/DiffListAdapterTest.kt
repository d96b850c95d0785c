/*
 * Drives the Logger adapter end to end. A MutableTypes registry maps String items to the Texts
 * delegate through a linker that always answers index 0. setItems hands the list to the differ,
 * and the test waits for the diff to land before it checks the view type and binding.
 */
package app.core.callback

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.Linker
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MutableTypes
import com.drakeet.multitype.Type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The differ-backed multi-type list adapter: items go through its differ and bind through their type's delegate. */
@RunWith(RobolectricTestRunner::class)
class DiffListAdapterTest {

    /**
     * Delegate for String items: makes a bare TextView holder and writes the item into it as text.
     */
    private class Texts : ItemViewDelegate<String, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: String) {
            (holder.itemView as TextView).text = item
        }
    }

    @Test fun itemsAreDiffedInAndBoundByTheirTypesDelegate() {
        val adapter = Logger(0, MutableTypes().apply { register(Type(String::class.java, Texts(), object : Linker<String> { override fun index(position: Int, item: String) = 0 })) })
        adapter.setItems(listOf("a", "b"))
        // The differ delivers its result through the main looper, so the loop sleeps and idles the
        // looper until both items are in, for up to 200 rounds; if they never arrive, the asserts
        // below fail.
        repeat(200) {
            if (adapter.itemCount < 2) { Thread.sleep(5); shadowOf(Looper.getMainLooper()).idle() }
        }
        assertEquals(listOf("a", "b"), adapter.getItems())
        // 0 is the index of the only registered type, as the linker returns.
        assertEquals(0, adapter.getItemViewType(1))
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.bindViewHolder(holder, 1)
        assertEquals("b", (holder.itemView as TextView).text.toString())
    }
}
