/*
 * Shows a horizontal strip of wallpapers at a router path, fed by the HomeVm shared with the host
 * activity. initViews requests the "hot" tag with size 10 and six category names. onReady hands
 * the map's "hot" list to the adapter, and onInitView opens a preview on item click and another
 * route from the more button.
 */
package app.binding5

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.layout4.RecyclerBindingBase
import app.feature.base.util.bindClick
import app.binding.mapper4.toast.ToastHelper
import app.core.ui.base.BaseFragment
import app.ui.feed.home.PaperEventTracker
import app.ui.feed.home.PreviewFragment
import app.wallpaper.model.RequestEntity
import app.wallpaper.model2.WallpaperEntity
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R

@Router(path = "/common/cp/wallpaper_1")
class WallpaperFragment : BaseFragment<RecyclerBindingBase,HomeVm>(R.layout.zln){

    private val adapter by lazy { WallpaperAdapter() }

    override fun createViewModel(): HomeVm {
        // Scoping to the activity lets fragments of the same activity share one HomeVm and its
        // cached results.
        return ViewModelProvider(requireActivity())[HomeVm::class.java]
    }

    override fun onInitView() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as WallpaperEntity
            PreviewFragment.start(view.context, item, "mix")
        }
        mBinding.hotMore.bindClick {
            ToastHelper.openRoute(it.context, "/common/wp_core/home")
            // 埋点：点击"更多"
            PaperEventTracker.trackUrgent()
        }
    }

    override fun onReady() {
        viewModel.results.observe(this) { map ->
            map["hot"]?.let { adapter.setList(it) }
        }
    }

    override fun initViews() {
        val defaultTags = arrayListOf("ziran", "shenghuo", "life", "buss", "easy", "man")
        viewModel.loadData(RequestEntity("hot", 10, defaultTags))

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerView.adapter = adapter
    }


}
