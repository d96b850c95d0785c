/*
 * Shows one list row per label/value pair returned by DeviceInfoProvider, on top of
 * BaseListFragment. createBinding stores the binding that recyclerView and onActivityCreated later
 * read, so it has to run before either of them.
 */
package app.asset.list.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemListBinding
import app.info.device.DeviceInfoProvider
import com.tk.pws.StringDecoder

class ListFragment : BaseListFragment() {
    /**
     * Because this is lateinit, reading it before createBinding has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemListBinding
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 112)

        @JvmStatic
        fun newInstance(): ListFragment {
            return ListFragment().apply {
                // An empty Bundle keeps arguments non-null, even though no values are passed in.
                arguments = Bundle()
            }
        }
    }


    override suspend fun loadItems(): ArrayList<ItemSummary> {
        val items = ArrayList<ItemSummary>()

        for (it in DeviceInfoProvider.getInfoPairs(requireContext()))
            // Each pair's first element becomes the row title and its second element the row's
            // value.
            addItem(items, ListItem(requireContext(), it.first, it.second))

        return items
    }

    class ListItem(private val context: Context, title: String, private val value: String) : BaseListItem(title) {
        /**
         * The subtitle is the value given at construction, returned as is with no further lookup.
         */
        override suspend fun fetchSubtitle(): CharSequence {
            return value
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false because the fragment's container attaches the returned root view
        // itself.
        binding = ItemListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun recyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        binding.setTitle(StringDecoder.decode(byteArrayOf(), 14))
    }
}
