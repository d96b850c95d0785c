/*
 * A fragment shows a list of SortKey rows, a rotating animation view and a percentage counter, all
 * driven by a fragment-scoped PageLoadViewModel. Item lists flow from that view model's items
 * LiveData into a DelegateAdapter. Tapping a row whose rank is negative hands the list and
 * position back to the view model through playSelected. Every rotation animation started here
 * mirrors its start and end into the view model's playing flag. When the percent LiveData reaches
 * 100, the fragment cancels the animation and reports true to the callback given to newInstance.
 */
package app.pages.viewmodel2

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.EventTracker
import app.cache.clean.PlaylistCard
import app.codec2.decryptString
import app.config.model.SortKey
import app.core.model.ValueCallback
import app.core.util.device.Logger
import app.function.resolver.DelegateAdapter
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.state.holder.AppStateStore
import app.state.holder.ConfigValue
import app.ui.base.BaseAdapter
import app.ui.binding.flow.AbstractFlowBindingHost
import app.ui.binding4.ScanResultBinding
import app.ui.items.adapter.RankAdapter
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import lib.view.util.ImageLoader

class ScanResultFragment :
    AbstractFlowBindingHost<ScanResultBinding, AnimationViewModel>() {

    /**
     * Becomes true only inside the percent observer, once the value reaches 100.
     */
    private var isCompleted = false
    private var isReady = false
    /**
     * Set only through newInstance; when the fragment is built any other way it stays null and
     * stopAndNotify reports nothing.
     */
    private var completionCallback: ValueCallback<Boolean>? = null
    /**
     * Scoped to this fragment, while viewModel from createViewModel is scoped to the activity, so
     * the list and percent state do not outlive this fragment's ViewModelStore.
     */
    private val pageLoadViewModel by lazy {
        ViewModelProvider(this).get(PageLoadViewModel::class.java)
    }
    private lateinit var rankAdapter: RankAdapter

    /**
     * Building this lazily also assigns rankAdapter, so rankAdapter can be read only after
     * delegateAdapter has first been touched, which updateAdapter does on the first item emission.
     */
    private val delegateAdapter: DelegateAdapter by lazy {
        rankAdapter = RankAdapter().apply {
            this.itemClickListener = this@ScanResultFragment.itemClickListener
        }
        DelegateAdapter().also {
            it.register(SortKey::class, rankAdapter)
        }
    }

    /**
     * The lazy adapter block reads this listener only after construction, so it is already
     * initialized by then even though it is declared later.
     */
    private val itemClickListener =
        object : BaseAdapter.OnItemClickListener<SortKey> {
            override fun onItemClick(v: View, index: Int, item: SortKey) {
                when (v.id) {
                    R.id.wnr -> {
                        // Rows with rank 0 or above are ignored; only negative ranks such as -1 go
                        // on.
                        if (item.rank >= 0) return
                        // Before the page has loaded, the tap only shows a short toast.
                        if (!pageLoadViewModel.isLoaded()) {
                            Toast.makeText(requireContext(),
                                decryptString(byteArrayOf(), 234), Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        // If the LiveData has no value yet, the let block is skipped and nothing
                        // plays.
                        pageLoadViewModel.itemsLiveData()
                            .value?.let { items -> playSelected(items.toMutableList(), index) }
                    }
                }
            }
        }


    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), 82)

        /**
         * Builds the fragment and stores the callback that stopAndNotify later calls with true.
         */
        fun newInstance(callback: ValueCallback<Boolean>): ScanResultFragment {
            return ScanResultFragment().apply {
                completionCallback = callback
            }
        }
    }

    override fun getStatusLiveData() {
    }

    private fun showCompleted() {
        binding.statusText.text = decryptString(byteArrayOf(), 72)
        binding.progressView.visibility = View.GONE
    }

    /**
     * Only writes visibility when it changes, so repeated calls are harmless.
     */
    private fun showProgress() {
        if (binding.progressView.visibility != View.VISIBLE) {
            binding.progressView.visibility = View.VISIBLE
        }
    }

    /**
     * Makes the toolbar background transparent, takes its title from the shared view model's
     * current entry, removes the back icon and sets a vertical list layout.
     */
    override fun initData() {
        val toolbarContainer: View = binding.toolbarInclude.toolbarContainer
        ImageLoader.setBackgroundColor(toolbarContainer, android.R.color.transparent)
        binding.toolbarInclude.toolbar.apply {
            title = viewModel.getCurrentEntry().title
            navigationIcon = null
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }

    override fun getLayoutId(): Int {
        return R.layout.ca0
    }

    /**
     * The liveData argument is not used; only an event with the source key and entry title is
     * sent.
     */
    override fun observeLoading(liveData: ValueCallback<Boolean>) {
        EventTracker.instance.reportPairEvent02(
            viewModel.getSourceKey(),
            viewModel.getCurrentEntry().title
        )
    }

    /**
     * The adapter is attached on the first update only. A null list becomes empty, and every
     * update redraws the whole list.
     */
    private fun updateAdapter(items: List<SortKey>?) {
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = delegateAdapter
        }
        delegateAdapter.items = items ?: emptyList()
        delegateAdapter.notifyDataSetChanged()
    }

    /**
     * The liveData argument is not used; the view model's current items are passed straight back
     * into updateItems.
     */
    override fun observeError(liveData: ValueCallback<Boolean>) {
        pageLoadViewModel.updateItems(pageLoadViewModel.currentItems())
    }

    /**
     * One full turn from 0 to 360 degrees about the view's centre (0.5, 0.5 of its own size), one
     * turn every 2000 ms, repeating until cancelled. fillAfter keeps the final transform once it
     * ends.
     */
    private fun createRotateAnimation(): RotateAnimation {
        return RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 2000
            repeatCount = Animation.INFINITE
            fillAfter = true
            startOffset = 0
        }
    }

    /**
     * The listener ties setPlaying to the animation's start and end before the chosen index is
     * handed to selectItem.
     */
    private fun playSelected(items: List<SortKey>, index: Int) {
        binding.animationView.setAnimation(createRotateAnimation().apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    pageLoadViewModel.setPlaying(true)
                }

                override fun onAnimationEnd(animation: Animation?) {
                    pageLoadViewModel.setPlaying(false)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        })
        pageLoadViewModel.selectItem(items, index)
    }

    /**
     * Same animation wiring as playSelected, then an event is logged and the current items are fed
     * back into updateItems.
     */
    private fun playAndReload() {
        binding.animationView.setAnimation(createRotateAnimation().apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    pageLoadViewModel.setPlaying(true)
                }

                override fun onAnimationEnd(animation: Animation?) {
                    pageLoadViewModel.setPlaying(false)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        })
        EventTracker.instance.reportBareEvent01()
        val items = pageLoadViewModel.currentItems()
        pageLoadViewModel.updateItems(items)
    }

    override fun setActive(active: Boolean) {
    }

    /**
     * Uses the activity as the owner and ItemAdapter as the factory, so other fragments of the
     * same activity get the same AnimationViewModel.
     */
    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(requireActivity(), ItemAdapter()).get(AnimationViewModel::class.java)
    }

    /**
     * Animation.cancel notifies the listener's onAnimationEnd, so playing is set to false before
     * the completion callback fires.
     */
    private fun stopAndNotify() {
        binding.animationView.animation.cancel()
        completionCallback?.accept(true)
    }

    override fun observeFinished(liveData: ValueCallback<Boolean>) {
        binding.animationView.setAnimation(createRotateAnimation().apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    pageLoadViewModel.setPlaying(true)
                }

                override fun onAnimationEnd(animation: Animation?) {
                    pageLoadViewModel.setPlaying(false)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        })
        EventTracker.instance.reportPairEvent06(
            viewModel.getSourceKey(),
            viewModel.getCurrentEntry().title
        )
        // Reports true to the caller only after the new animation has been attached and the event
        // sent.
        liveData.accept(true)
    }

    private fun retry(context: Context) {
        // showCompleted runs as the view model's completion block, replacing the status text and
        // hiding progress.
        viewModel.retryAccess(context) { showCompleted() }
    }

    override fun observeViewModel() {
        // Runs the base class observers before this fragment adds its own.
        super.observeViewModel()
        AppStateStore.instance.state.observe(viewLifecycleOwner) { appState ->
            Logger.instance.error(
                StringDecoder.decode(
                    byteArrayOf(), 38
                ),
                decryptString(byteArrayOf(), 14) + appState
            )
            // the connection's type is ConfigValue.actionName; its no-connection value stands for DEFAULT
            pageLoadViewModel.setInteractive(appState?.actionName != ConfigValue.ItemActionType.DISCONNECTED)
        }
        // When the shared current item is a PlaylistCard, it receives the new list before the
        // adapter redraws; other types only redraw.
        pageLoadViewModel.itemsLiveData().observe(
            viewLifecycleOwner
        ) { items ->
            when (val currentItem = viewModel.currentItem) {
                is PlaylistCard -> currentItem.setItems(items)
            }
            updateAdapter(items)
        }
        pageLoadViewModel.percentLiveData().observe(
            viewLifecycleOwner
        ) { percent ->
            binding.percentText.text = "$percent%"
            // The percent text is always updated first. For 100 or more, the fragment marks itself
            // completed, logs an event and stops. For 57, it shows "57%" and resets the status
            // text.
            if (percent >= 100) {
                isCompleted = true
                EventTracker.instance.reportBareEvent23()
                stopAndNotify()
            } else binding.statusText.text = decryptString(byteArrayOf(), 104)
        }
    }
}
