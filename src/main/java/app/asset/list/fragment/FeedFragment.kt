package app.asset.list.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.db.WorkEntry
import app.data.db.Logger
import app.function.resolver.DelegateAdapter
import app.ui.binding.FeedBinding
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.ExpiryWatcher.common.base.BaseDialogFragment

/**
 * Shows WorkEntry rows in a RecyclerView and loads more pages of 20 as the user scrolls down.
 */
class FeedFragment : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): app.asset.list.fragment.FeedFragment {
            return app.asset.list.fragment.FeedFragment().apply {
                arguments = Bundle()
            }
        }
    }

    lateinit var binding: FeedBinding
    private val adapter by lazy {
        DelegateAdapter().apply {
            register(WorkEntry::class, TextAdapter())
        }
    }

    /**
     * Number of the last page requested; a first load sets it to 1 and each further load adds one.
     */
    private var page = 1
    /**
     * Threshold position that last started a load, so the same position never starts a second
     * load; -1 means none has yet.
     */
    private var loadedAt = -1
    /**
     * Every row loaded so far, kept across pages; the adapter is handed this same list after each
     * load.
     */
    private val items: MutableList<WorkEntry> = ArrayList()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The binding must be assigned before setupRecyclerView, which reads binding.recyclerView.
        binding = FeedBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding
    }

    fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Upward scrolls never start a load.
                if (dy < 0) return
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val total = lm.itemCount
                val lastVisible = lm.findLastCompletelyVisibleItemPosition()
                // Load the next page once the item four from the end is fully visible
                val threshold = total - 4
                // With 20 rows the threshold is 16, so page 2 loads when position 16 is fully
                // visible; with 40 rows the next threshold is 36.
                if (lastVisible == threshold && threshold != loadedAt) {
                    loadedAt = threshold
                    loadPage(true)
                }
            }
        })

        loadFirstPage()
    }

    private fun loadFirstPage() {
        loadPage(false)
    }

    private fun loadPage(isMore: Boolean) {
        fragmentScope().launch {
            // isMore false sets page to 1; true moves on to the next page.
            page = if (isMore) page + 1 else 1
            val newData = Logger.queryPage(page, 20)
            withContext(Dispatchers.Main) {
                // A null result leaves the list and adapter unchanged.
                newData?.let { data ->
                    items.addAll(data)
                    adapter.items = items
                    // The whole list is rebound because rows are appended without reporting their
                    // positions.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
