/*
 * Shows the items of an activity-scoped view model in a RecyclerView, or a child fragment when
 * there is nothing to show. initViews wraps each view-model item in a TypedFlowEvent, sets the
 * visibility of the list and empty view from the result, then hands the list to a lazily built
 * adapter. When the list is empty and AppStarter reports no resumed activity, a child fragment is
 * added and a page-view event is tracked. Analytics events are string maps passed to
 * EventLogger.track.
 */
package app.records.list

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tk.pws.StringCipher
import app.function.resolver.DelegateAdapter
import app.main.base.ui.fragment.BaseBindingFragment
import app.main.common.fragment.factory.XFragmentManager
import app.common.util.FragmentUtils
import app.core.util.device.FragmentBinder
import app.main.records.binding.RecordListBinding
import app.ui.binding.flow.event.TypedFlowEvent
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.ui.banner.card.ClickableBannerViewHolder
import app.ui.banner.card.IconBannerViewHolder
import app.main.widget.banner.card.holder.MultiBannerViewHolder
import app.monitor.core.AppStarter
import app.monitor.core.EventLogger
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class RecordListFragment :
    BaseBindingFragment<RecordListBinding, AnimationViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.joc
    }

    override fun createViewModel(): AnimationViewModel {
        val factory = ItemAdapter()
        // Scoping the provider to requireActivity() shares the view model with other fragments of
        // the same activity, and requires this fragment to be attached.
        return ViewModelProvider(requireActivity(), factory).get(AnimationViewModel::class.java)
    }

    override fun getStatusLiveData() {
        // no-op
    }

    override fun initViews() {
        val items = mutableListOf<TypedFlowEvent>()
        val withItems = viewModel.getItems()
        if (!withItems.isNullOrEmpty()) {
            for (i in withItems.indices) {
                // The first item gets type 0 and every later one type 1, so three items give types
                // 0, 1, 1.
                items.add(TypedFlowEvent(if (i == 0) 0 else 1, withItems[i]))
            }
        }

        updateVisibility(items.isNotEmpty())

        when (items.size) {
            0 -> ClickableBannerViewHolder { activity?.onBackPressed() }
            1 -> IconBannerViewHolder()
            else -> MultiBannerViewHolder()
        }

        submitItems(items)
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun updateVisibility(hasItems: Boolean) {
        // The empty view shows only when there are no items and no activity is resumed, while the
        // list shows whenever there are items, so both can end up hidden.
        val shouldShowEmpty = !AppStarter.isActivityResumed() && !hasItems
        binding.emptyView.visibility = if (shouldShowEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (hasItems) View.VISIBLE else View.GONE
        if (shouldShowEmpty) {
            showFragment()
        }
    }

    private fun submitItems(list: List<Any>) {
        // The adapter is attached only on the first call; later calls just replace its items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = list
        // The whole list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }

    /**
     * Built on first access, which needs viewModel to exist; each of the two lambdas enables the
     * object it receives.
     */
    private val adapter: DelegateAdapter by lazy {
        FragmentBinder.bindFragment(this, viewModel, {
            it.setEnabled(true)
        }, {
            it.enabled = true
        })
    }

    private fun showFragment() {
        XFragmentManager.instance.createFragmentByType(
            0,
            StringDecoder.decode(byteArrayOf(), 99),
        ).let {
            // A null result adds no fragment and reports no page view.
            if (it != null) {
                FragmentUtils.addFragment(
                    childFragmentManager,
                    it,
                    R.id.zj0,
                    StringCipher.decryptString(byteArrayOf(), 92)
                )
                reportPageView()
            }
        }
    }

    /**
     * Builds a click event for the item at index within the current item's itemIds; index must lie
     * in that range.
     */
    private fun reportItemClick(index: Int) {
        val currentItem = viewModel.currentItem
        val getSpec = currentItem.getSpec()
        val event = HashMap<String, String>()
        val dialogIds = currentItem.itemIds
        var entrySource = ""
        // Each dialog name is followed by "+", so names A and B give "A+B+"; empty itemIds leave
        // it empty.
        for (id in dialogIds) {
            entrySource += currentItem.getDialogNameById(id) + "+"
        }
        // Stage 201 records the joined names, stage 202 a fixed value, and any other stage adds
        // neither.
        when (currentItem.stage) {
            201 -> event[StringDecoder.decode(byteArrayOf(), 18)] = entrySource
            202 -> {
                event[StringCipher.decryptString(byteArrayOf(), 248)] = StringCipher.decryptString(byteArrayOf(), 140)
            }
        }
        event[StringCipher.decryptString(byteArrayOf(), 80)] = getSpec.url
        event[StringDecoder.decode(byteArrayOf(), 88)] =
            currentItem.getDialogNameById(dialogIds[index])
        EventLogger.track(StringCipher.decryptString(byteArrayOf(), 33), event)
    }

    /**
     * Sends the current item's spec url together with fixed keys and values.
     */
    private fun reportPageView() {
        val getSpec = viewModel.currentItem.getSpec()
        val event = HashMap<String, String>()
        event[StringDecoder.decode(byteArrayOf(), 69)] = StringCipher.decryptString(byteArrayOf(), 216)
        event[StringCipher.decryptString(byteArrayOf(), 8)] = getSpec.url
        event[StringCipher.decryptString(byteArrayOf(), 95)] = StringCipher.decryptString(byteArrayOf(), 142)
        EventLogger.track(StringDecoder.decode(byteArrayOf(), 140), event)
    }
}
