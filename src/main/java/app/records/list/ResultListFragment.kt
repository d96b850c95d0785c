/*
 * Shows a RecyclerView of items chosen by the activity-scoped ShuffledItemPicker and loads an ad
 * into the overlay view, showing or hiding that overlay as route events arrive. initViews builds
 * the list from pickRandomItems, hands it to submitItems and then starts the ad request. The
 * lazily built DelegateAdapter sends BaseDialogController items to a button adapter and PageQuery
 * items to a banner adapter. A click on a button item reports and logs events, then may set the
 * view model's allowedState to true.
 */
package app.records.list

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.manager.AdManager
import app.ads.manager.core.page.host.ViewGroupHost
import app.analytics.events.EventTracker
import app.codec2.decryptString
import app.core.model.ValueCallback2
import app.core.ui.state.flag.ShuffledItemPicker
import app.function.resolver.DelegateAdapter
import app.ui.items.adapter.ButtonItemAdapter
import app.model.query.PageQuery
import app.monitor.core.EventLogger
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession
import app.reader.ads.slot.BaseDialogController
import app.res.ResourceUtils
import app.ui.banner.adapter.BannerAdapter2
import app.ui.banner.card.BaseViewHolder2
import app.ui.banner.card.ClickableBannerViewHolder
import app.ui.banner.card.IconBannerViewHolder
import app.ui.base.BaseAdapter
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.FragmentResultListBinding
import ad.card.view.AdCardRenderer
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class ResultListFragment : BaseBindingFragment<FragmentResultListBinding, ShuffledItemPicker>() {
    private fun observeState() {
        // Wraps the overlay in a ViewGroupHost so the ad renders there with this fragment as
        // owner, and passes each delivered route to handleState; a null route would throw at the
        // non-null assertion.
        AdManager.getInstance().loadAd(
            StringDecoder.decode(byteArrayOf(), 212), ViewGroupHost(
                binding!!.overlay
            ), this@ResultListFragment, AdCardRenderer()
        ) { state: Route<PageSession>? -> handleState(state!!) }
    }

    private fun submitItems(newItems: List<Any>) {
        // The adapter is attached on the first submit only, and that first access is what builds
        // the lazy DelegateAdapter.
        if (binding!!.recyclerView.adapter == null) {
            binding!!.recyclerView.adapter = adapter
        }
        // The whole list is replaced rather than merged, so the full notifyDataSetChanged below is
        // needed to redraw every row.
        adapter.items = newItems

        if (newItems == null || newItems!!.isEmpty()) {
            binding!!.emptyView.setVisibility(View.GONE)
        }

        adapter.notifyDataSetChanged()
    }

    private fun logEvent(position: Int) {
        val params: MutableMap<String, String?> =
            HashMap<String, String?>()
        // Puts two entries into the event parameters, one with a string-resource value and one
        // with a decoded value, then tracks them under a decoded event name.
        params.put(
            StringDecoder.decode(byteArrayOf(), 124),
            ResourceUtils.getString2(R.string.xhc)
        )
        params.put(
            decryptString(byteArrayOf(), 12), decryptString(
                byteArrayOf(), 163
            )
        )
        EventLogger.instance.track(StringDecoder.decode(byteArrayOf(), 91), params)
    }

    override fun initData() {
        // The RecyclerView lays out no rows until it has a layout manager, so this must be set
        // before items are shown.
        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
    }

    override fun initViews() {
        val displayItems: MutableList<Any> = ArrayList<Any>()
        // A null or empty pick adds nothing, so an empty list is still submitted and the ad
        // request still runs.
        val randomItems = viewModel!!.pickRandomItems()
        if (randomItems != null && !randomItems.isEmpty()) {
            displayItems.addAll(randomItems)
        }
        // A view holder matching the item count is created; the instance is not kept.
        when (if (randomItems == null) 0 else randomItems.size) {
            0 -> ClickableBannerViewHolder(object : View.OnClickListener {
                public override fun onClick(v: View?) {
                    if (getActivity() != null) {
                        getActivity()!!.onBackPressed()
                    }
                }
            })

            1 -> BaseViewHolder2()
            else -> IconBannerViewHolder()
        }
        submitItems(displayItems)
        observeState()
    }

    override fun createViewModel(): ShuffledItemPicker {
        // Scoping to the activity makes this the same picker instance that other fragments in that
        // activity get from ViewModelProvider.
        return ViewModelProvider(requireActivity()).get(
            ShuffledItemPicker::class.java
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.ovs
    }

    private fun handleState(state: Route<PageSession>) {
        // SHOW makes the overlay visible, HIDE and CLEAR both hide it, and any other event leaves
        // it as it is.
        when (state.event) {
            ClickEvent.SHOW -> binding!!.overlay.setVisibility(View.VISIBLE)
            ClickEvent.HIDE -> binding!!.overlay.setVisibility(View.GONE)
            ClickEvent.CLEAR -> binding!!.overlay.setVisibility(View.GONE)
            else -> {}
        }
    }

    /**
     * Left empty, so this fragment observes no status LiveData.
     */
    override fun getStatusLiveData() {}

    private val adapter: DelegateAdapter by lazy {
        val adapter = DelegateAdapter()
        val buttonAdapter: BaseAdapter<BaseDialogController, *> =
            ButtonItemAdapter().apply {
                itemClickListener = (object : BaseAdapter.OnItemClickListener<BaseDialogController> {
                    override fun onItemClick(
                        view: View,
                        position: Int,
                        item: BaseDialogController
                    ) {
                        EventTracker.instance
                            .reportValueEvent03(decryptString(byteArrayOf(), 111))
                        logEvent(position)
                        // The item decides whether to show; only a true result sets allowedState,
                        // and false leaves its value unchanged.
                        item.showIfAllowed(requireContext(), { allowed ->
                            if (allowed) {
                                viewModel!!.allowedState().setValue(true)
                            }
                        })
                    }
                })
            }
        // Items are matched to adapters by class, so a BaseDialogController item always gets the
        // button adapter with its click handling.
        adapter.register<BaseDialogController>(
            BaseDialogController::class,
            buttonAdapter
        )
        adapter.register<PageQuery>(
            PageQuery::class, BannerAdapter2(
                this.requireActivity(),
                ValueCallback2 { event: ClickEvent? -> })
        )
        adapter
    }
}
