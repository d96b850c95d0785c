/*
 * Lists the SortKey items of the shared view model's current card in a RecyclerView with ranks
 * shown, but only when that card is a PlaylistCard. initViews captures the items, and initData
 * builds a DelegateAdapter that routes SortKey rows to a RankAdapter, then gives it a sorted copy.
 */
package app.ui.banner2

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.clean.PlaylistCard
import app.config.model.SortKey
import app.function.resolver.DelegateAdapter
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.ListPageBinding
import app.ui.items.adapter.RankAdapter
import com.ginkgo.android.R

class ListFragment : BaseBindingFragment<ListPageBinding, AnimationViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.vml
    }

    override fun initViews() {
        val card = viewModel.currentItem
        if (card is PlaylistCard) {
            // Any other card type leaves items null, so initData shows no rows.
            items = card.items
        }
    }

    override fun getStatusLiveData() {
    }

    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(
            requireActivity(),
            ItemAdapter()
        ).get(AnimationViewModel::class.java)
    }
    private var items:List<SortKey>? = null
    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // lazy builds the adapter once on the first value read; every later read returns the same
        // instance.
        val adapterDelegate = lazy {
                val modelAdapter = RankAdapter()
                modelAdapter.showRank = true
                val adapter = DelegateAdapter()
                adapter.register(SortKey::class, modelAdapter)
                adapter
        }
        binding.recyclerView.adapter = adapterDelegate.value
        items?.takeIf { it.isNotEmpty() }?.apply {
            // toMutableList makes a copy, so sorting in SortKey's natural order leaves the card's
            // own list unchanged.
            adapterDelegate.value.items = (items!!.toMutableList().apply{
                sort()
            })


        }
        // Called even when items is null or empty, leaving the adapter's default contents.
        adapterDelegate.value.notifyDataSetChanged()
    }
}
