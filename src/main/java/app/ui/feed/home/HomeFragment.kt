/*
 * Shows the category list page. During view setup it logs a class-page event and sets up the
 * toolbar; the back button's visibility is read from the shared memory cache, and pressing it
 * finishes the host activity. It then fills a vertical RecyclerView with the categories held by a
 * view model scoped to the activity.
 */
package app.ui.feed.home

import android.graphics.Typeface
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import app.binding.cp.CategoryViewModel
import app.ui.base3.BaseFragment
import app.ui.databinding.layout.ToolbarRecyclerListBaseBinding
import app.ui.feed.home.adapter.HomeAdapter
import app.util.cache.MemoryCache

@Router(path = "/common/wp_core/home")
class HomeFragment : BaseFragment<ToolbarRecyclerListBaseBinding, CategoryViewModel>(R.layout.fty) {

    /**
     * The adapter gets the fragment's lifecycle and is only built when initViews first touches it.
     */
    private val adapterLazy = lazy {
        HomeAdapter(lifecycle)
    }

    private val adapter by adapterLazy

    override fun createViewModel(): CategoryViewModel {
        // Scoped to the activity, so every fragment in that activity gets the same instance and
        // the same categories.
        return ViewModelProvider(requireActivity())[CategoryViewModel::class.java]
    }

    override val windowOption: Boolean get() {
        return true
    }

    override fun initViews() {
        PaperEventTracker.trackClassPage()
        // The back button stays visible unless the caller stored false.
        val cache = MemoryCache.getInstance().get("isShowBack") as? Boolean ?: true
        binding.toolbar.setBackVisible(cache)
        binding.toolbar.setOnBackClickListener {
            requireActivity().finish()
        }
        binding.toolbar.setTitleText("更多")
        binding.toolbar.setTitleTextSize(24F)
        binding.toolbar.setBackIcon(R.drawable.vqg)
        binding.toolbar.setTitleTypeface(Typeface.DEFAULT_BOLD)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The list is passed once during view setup, and nothing here reads it again.
        adapter.setList(viewModel.categories)
    }
}
