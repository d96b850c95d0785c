/*
 * Supplies ViewPager2 pages from a list of TabItem2 entries, returning each item's own fragment
 * with an arguments bundle attached. setItems replaces the list and refreshes the pager.
 */
package app.ui.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.tab.model.TabItem2
import com.tk.pws.StringDecoder

class PagerAdapter2(
    fm: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {
    // When set, every created fragment gets this bundle instead of its own tag bundle.
    var arguments: Bundle? = null
    val items = ArrayList<TabItem2>()
    fun setItems(tabItems: List<TabItem2>) {
        items.clear(); items.addAll(tabItems); notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        // Throws if the item has no fragment; the same instance is handed back whenever this
        // position is created again.
        val fragment = item.fragment!!
        arguments?.let { fragment.arguments = it }
            ?: run { fragment.arguments = Bundle().apply { putString(StringDecoder.decode(byteArrayOf(), 52), item.tag) } }
        return fragment
    }

}
