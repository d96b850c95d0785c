/*
 * Shows plants in a three-column grid beneath an auto-looping banner, with the grid refilled from
 * the view model's plantsLiveData. initViews starts the load and wires both adapters, onReady
 * observes the list, and onInitView sets the click handler, which caches the tapped position with
 * the adapter's current list as an IconSection, then shows a toast.
 */
package app.layout.binding

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.codec2.decryptString
import app.ui.databinding3.BannerRecyclerBaseBinding
import app.data.dao.IconSection
import app.layout.ui.base.BaseFragment
import app.layout.ui.toast.showToast
import app.util.cache.MemoryCache
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R

@Router(path = "/common/cp/plant_1")
class PlantFragment : BaseFragment<BannerRecyclerBaseBinding, PlantDetailViewModel>(R.layout.b80) {

    private val itemAdapter by lazy { IconGridAdapter() }
    private val bannerAdapter by lazy { BannerPlantAdapter() }
    private val banners = ArrayList<PlantEntity>()

    override fun createViewModel(): PlantDetailViewModel {
        return ViewModelProvider(this).get(PlantDetailViewModel::class.java)
    }

    override fun initViews() {
        viewModel.loadPlants()

        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = itemAdapter
        binding.banner.isAutoLoop(true)
        binding.banner.setBannerGalleryEffect(20, 12, 1f)
        binding.banner.setAdapter(bannerAdapter)
        // Loop time is in milliseconds, so the banner advances every eight seconds.
        binding.banner.setLoopTime(8000L)
        bannerAdapter.setDatas(banners)
    }

    override fun onReady() {
        // Observing with viewLifecycleOwner stops grid updates once the fragment's view is
        // destroyed.
        viewModel.plantsLiveData.observe(viewLifecycleOwner) { itemAdapter.setList(it) }
    }

    override fun onInitView() {
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            val items: List<PlantEntity> = adapter.data as List<PlantEntity>
            MemoryCache.getInstance().put(
                decryptString(byteArrayOf(), 53),
                IconSection(position, items)
            )
            view.context.showToast(decryptString(byteArrayOf(), 136))
        }
    }

}
