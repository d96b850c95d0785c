/*
 * Shows a two-column grid of wallpapers driven by an activity-scoped DetailVm, with full-width ad
 * rows mixed in. start puts the entity in MemoryCache and then opens this screen's route. Events
 * collected from viewModel.events decide how the adapter changes: action 0 appends and enables
 * load-more, action 1 replaces the list or reports load-more failure or end, and action 2 appends.
 * Scrolling to the end asks the view model for the next page, and tapping a wallpaper opens
 * PreviewFragment.
 */
package app.ui.feed.home

import android.content.Context
import android.graphics.Typeface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.context2.AppLogger
import app.core.ui.base.BaseFragment
import app.binding.mapper4.toast.ToastHelper
import app.util.cache.MemoryCache
import app.ui.feed.DetailVm
import app.ui.databinding.layout.ToolbarRecyclerBaseBinding
import app.ui.feed.home.adapter.FeedAdapter
import app.wallpaper.model.AdEntity
import app.wallpaper.model.DetailEntity
import app.wallpaper.model2.WallpaperEntity
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import kotlinx.coroutines.launch

@Router(path = "/common/wp_core/detail")
class DetailFragment : BaseFragment<ToolbarRecyclerBaseBinding, DetailVm>(R.layout.u0q) {

    companion object {
        fun start(context: Context, data: DetailEntity) {
            // The entity is cached before the route is opened, and the route call carries no data
            // of its own.
            MemoryCache.getInstance().put("detail:b", data)
            ToastHelper.openRoute(context, "/common/wp_core/detail")
        }
    }

    private val detailAdapter by lazy {
        FeedAdapter(lifecycle)
    }

    override val windowOption: Boolean?
        get() = true

    /**
     * Because it is scoped to the activity, every fragment of that activity that asks for DetailVm
     * gets this same instance.
     */
    override fun createViewModel(): DetailVm = ViewModelProvider(requireActivity())[DetailVm::class.java]

    override fun onInitView() {
        binding.toolbar.setOnBackClickListener {
            requireActivity().finish()
        }

        // The result of loadNextPage is not returned here; it arrives later through
        // viewModel.events.
        detailAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadNextPage() }
        detailAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position]
            // Ad rows and wallpapers with an empty url are ignored.
            if (data is WallpaperEntity && data.url.isNotEmpty()) {
                PreviewFragment.start(view.context, data, viewModel.getType())
            }
        }

    }

    override fun onReady() {
        viewModel.selectedLiveData.observe(this) { entity ->
            binding.toolbar.setTitleText(entity?.title)
            binding.toolbar.setTitleTextSize(24f)
            binding.toolbar.setBackIcon(R.drawable.ic_back)
            binding.toolbar.setTitleTypeface(Typeface.DEFAULT_BOLD)

        }


        // Collection runs in the fragment's lifecycleScope, so it stops when that scope is
        // cancelled.
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event.action) {
                    0 -> {
                        when (event.state) {
                            0 -> {
                                // This turns load-more back on, since initViews leaves it off
                                // until this event arrives.
                                detailAdapter.loadMoreModule.isEnableLoadMore = true
                                detailAdapter.addData(buildListWithAds(event.data))
                            }
                        }
                    }

                    1 -> {
                        when (event.state) {
                            0 -> {
                                detailAdapter.loadMoreModule.loadMoreComplete()
                                // setNewData replaces the whole list, including earlier ads,
                                // rather than appending.
                                detailAdapter.setNewData(buildListWithAds(event.data))
                            }

                            1 -> {
                                detailAdapter.loadMoreModule.loadMoreFail()
                            }

                            2 -> {
                                detailAdapter.loadMoreModule.loadMoreEnd(false)
                            }
                        }
                    }

                    2 -> {
                        buildListWithAds(event.data)
                        // Ads are placed per batch from index 0. A batch of 6 gets one ad after
                        // its fourth item, no matter how many items are already shown.
                        detailAdapter.addData(buildListWithAds(event.data))
                    }
                }

            }
        }
    }

    override fun initViews() {
        // Restored before the grid and adapter are attached.
        viewModel.restoreSelectedItem()
        val gridLayoutManager = GridLayoutManager(requireActivity(), 2)
        // ad items take the whole row, wallpapers one of two columns
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Returning 2 of the 2 spans puts the item on a row of its own.
                return when (detailAdapter.data[position]) {
                    is AdEntity -> 2
                    else -> 1
                }
            }
        }

        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = detailAdapter
        // Load-more starts off, and automatic loading stays off.
        detailAdapter.loadMoreModule.isEnableLoadMore = false
        detailAdapter.loadMoreModule.isAutoLoadMore = false

    }

    // inserts an ad item after every fourth wallpaper
    private fun buildListWithAds(list: List<WallpaperEntity>): MutableList<Any> {
        val result = mutableListOf<Any>()
        try {
            list.forEachIndexed { index, entity ->
                result.add(entity)
                // With 10 wallpapers, ads follow indexes 3 and 7, giving 12 items. Fewer than 4
                // gives no ads.
                if ((index + 1) % 4 == 0) {
                    val adEntity = AdEntity()
                    result.add(adEntity)
                }
            }
            AppLogger.provider.logInfo("addAd " + result)
        } catch (e: Exception) {
            AppLogger.provider.logVerbose("addAd " + e)
        }

        return result
    }


}
