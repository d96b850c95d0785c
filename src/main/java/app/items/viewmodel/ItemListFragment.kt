package app.items.viewmodel

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.EventTracker
import app.codec2.decryptString
import app.config.model.ParcelableStringPair
import app.context.showMessage
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import app.function.resolver.DelegateAdapter
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.res.SpanHelper
import app.state.holder.ConfigValue
import app.ui.binding.flow.AbstractFlowBindingHost
import app.ui.binding4.BaseLottieListBinding
import app.ui.items.adapter.TextItemAdapter
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import ui.view.style.loadBackground

class ItemListFragment : AbstractFlowBindingHost<BaseLottieListBinding, AnimationViewModel>() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 183)
        fun newInstance(listener: ValueCallback2<Boolean>): ItemListFragment {
            val fragment = ItemListFragment()
            fragment.apply { callback = listener }
            return fragment
        }
    }

    private var callback: ValueCallback2<Boolean>? = null

    private val listViewModel: ItemListViewModel by lazy {
        ViewModelProvider(requireActivity(), ItemViewModelFactory()).get(
            ItemListViewModel::class.java
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.hvo
    }

    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(requireActivity(), ItemAdapter()).get(
            AnimationViewModel::class.java
        )
    }

    override fun initViews() {
        super.initViews()
    }

    override fun getStatusLiveData() {

    }

    override fun observeError(statusHint: ValueCallback2<Boolean>) {
        listViewModel.items.observe(viewLifecycleOwner) {
            handleResult(it, statusHint)
        }
    }

    // the base's observe step (observeViewModel), as ScanResultFragment overrides it
    override fun observeViewModel() {
        super.observeViewModel()
        listViewModel.itemIds.observe(viewLifecycleOwner) {
            updateItems(it)
        }
    }

    override fun observeLoading(statusHint: ValueCallback2<Boolean>) {
        EventTracker.instance.reportPairEvent02(viewModel.getSourceKey(), viewModel.getCurrentEntry().title)
        viewModel.playAndNotify(binding.lottieView, statusHint)
    }

    override fun observeFinished(statusHint: ValueCallback2<Boolean>) {
        EventTracker.instance.reportPairEvent06(viewModel.getSourceKey(), viewModel.getCurrentEntry().title)
        viewModel.playCurrent(binding.lottieView, statusHint)
    }

    override fun setActive(statusHint: Boolean) {
        callback?.accept(statusHint)
    }

    private fun handleResult(result: ApiResponse<*>, statusHint: ValueCallback2<Boolean>) {
        val value = result.data as ConfigValue?
        if (value != null) {
            showTitle(value)
            playAnimation(statusHint)
        } else {
            showMessage(result.message)
            statusHint.accept(false)
        }
    }

    private fun showTitle(configValue: ConfigValue) {
        binding.titleText.text = StringDecoder.decode(byteArrayOf(), 169) + configValue.getDisplayName()
    }

    private fun playAnimation(statusHint: ValueCallback2<Boolean>) {
        viewModel.playSelected(binding.lottieView, statusHint)
        listViewModel.onFinished {
            viewModel.playOnce(binding.lottieView, statusHint)
        }
    }

    override fun initData() {
        loadBackground(binding.appBar.container, android.R.color.transparent)
        binding.appBar.toolbar.apply {
            title = viewModel.getCurrentEntry().title
            navigationIcon = null
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun updateItems(items: List<ParcelableStringPair>) {
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = this.adapter
        }
        val totalItems = items.size
        val text = decryptString(byteArrayOf(), 91) + totalItems + StringDecoder.decode(byteArrayOf(), 234)
        binding.countText.text = SpanHelper.colorSubstrings(
            text,
            arrayOf(totalItems.toString()),
            Color.parseColor(decryptString(byteArrayOf(), 11))
        )
        adapter.items = items
        adapter.notifyDataSetChanged()
        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    private val adapter: DelegateAdapter by lazy {
        DelegateAdapter().apply {
            register(ParcelableStringPair::class, TextItemAdapter())
        }
    }
}
