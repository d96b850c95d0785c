package app.picker.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.GridLayoutManager
import app.battery.clean.task.CacheCleanupTab
import app.codec2.decryptString
import app.core.model.TriConsumer
import app.db.battery.MediaItem
import app.function.resolver.DelegateAdapter
import app.launch.flow.LaunchViewModel
import app.monitor.core.EventLogger
import app.ui.animation.overlay.LottieOverlay
import app.ui.base6.BaseFragment
import app.ui.list2.ImageTextAdapter
import app.view.binding.ItemPickerBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

/**
 * A fragment that shows up to four items of the current module in a grid,
 * with an animated overlay on the action button.
 */
class ItemPickerFragment : BaseFragment<ItemPickerBinding>() {

    // View model for this fragment
    private val viewModel: LaunchViewModel by lazy {
        ViewModelProvider(requireActivity()).get()
    }

    // Animated overlay shown on the action button
    private val videoPlayer: LottieOverlay by lazy {
        LottieOverlay(
            animationResId = R.raw.q8q,
            repeat = true,
            owner = this
        )
    }

    // Track the overlay view for removing it later
    private var anchorView: View? = null

    // Image grid adapter
    private val adapter: DelegateAdapter by lazy {
        DelegateAdapter().apply {
            register(MediaItem::class, ImageTextAdapter())
        }
    }

    // Callback for result
    private var resultCallback: TriConsumer<Fragment, Boolean, Boolean>? = null

    companion object Factory {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 149)

        fun create(callback: TriConsumer<Fragment, Boolean, Boolean>): ItemPickerFragment {
            return ItemPickerFragment().apply {
                this.resultCallback = callback
            }
        }

        private fun ItemPickerFragment.onSubmitClicked(it: View) {
            // Log submission
            EventLogger.instance.logUserEvent(
                StringDecoder.decode(byteArrayOf(), 202),
                viewModel.route.id,
                decryptString(byteArrayOf(), 143),
                decryptString(byteArrayOf(), 228)
            )

            // The value is put into a copy of the extras
            viewModel.eventParams().toMutableMap()[decryptString(byteArrayOf(), 183)] = decryptString(byteArrayOf(), 2)

            // Complete with success
            finishWithResult(true)
        }
    }

    private fun setupViews() {
        // log event
        EventLogger.instance.logUserEvent(
            decryptString(byteArrayOf(), 7),
            viewModel.route.id,
            StringDecoder.decode(byteArrayOf(), 202),
            StringDecoder.decode(byteArrayOf(), 155)
        )

        // setup grid layout
        binding.itemList.layoutManager = GridLayoutManager(requireContext(), 4)

        // submit button click listener
        binding.actionButton.setOnClickListener { onSubmitClicked(it) }

    }

    private fun showItems(list: List<MediaItem>) {
        // setup adapter
        val resultItems: List<MediaItem>
        if (binding.itemList.adapter == null) {
            binding.itemList.adapter = adapter
        }
        resultItems = if (list.size >= 4) list.subList(0, 4) else list

        // only get first 4 items
        adapter.items = resultItems

        // update adapter
        adapter.notifyDataSetChanged()
    }

    private fun bindState() {
        val module = viewModel.currentModule()
        if (module !is CacheCleanupTab) {
            finishWithResult(false)
            return
        }

        // the module's texts: its label, its count line (iconText) and its detail
        binding.titleText.text = viewModel.currentModule().getModule().label
        binding.subtitleText.text = viewModel.currentModule().getModule().iconText
        binding.actionButton.text = viewModel.currentModule().getModule().detail

        if (ViewCompat.isLaidOut(binding.actionButton) && !binding.actionButton.isLayoutRequested) {
            if (isVisible) {
                // Track the overlay view for cleanup
                anchorView = videoPlayer.showAt(
                    container = binding.rootLayout,
                    targetView = binding.actionButton
                )
            }
        } else {
            binding.actionButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    if (isVisible) {
                        // Track the overlay view for cleanup
                        anchorView = videoPlayer.showAt(
                            container = binding.rootLayout,
                            targetView = binding.actionButton
                        )
                    }
                }
            })
        }

        module.getEntries()?.let { showItems(it) }
    }

    // Inflate binding for this fragment
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemPickerBinding = ItemPickerBinding.inflate(
        inflater,
        container,
        false
    )

    /**
     * Finish fragment and send result to callback.
     */
    fun finishWithResult(success: Boolean) {
        resultCallback?.accept(this, success, false)
        resultCallback = null
    }

    /**
     * Called when fragment view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Remove the overlay view from its parent
        videoPlayer.removeFromParent(anchorView)
    }

    /**
     * Initialize views after binding.
     */
    override fun onViewReady() {
        super.onViewReady()

        bindState()

        setupViews()
    }

}
