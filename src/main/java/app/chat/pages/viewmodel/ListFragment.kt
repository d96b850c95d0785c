/*
 * Shows a paged feed in a swipe-refresh list backed by PagedListViewModel. loadData reads the
 * conversation id and title from the arguments and starts the view model. Pull-to-refresh and taps
 * on the empty card both request a fresh first page, and load-more requests the next page. Refresh
 * results arrive through refreshResult and replace the adapter contents, while append results
 * arrive through appendResult and extend them. Every request and every result is reported to
 * PluginHub with viewModel.keyword and a flag that is true for refresh and false for append.
 */
package app.chat.pages.viewmodel

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.base.common.core.logging.AppLog
import app.client.base.common.log.printLog
import app.core.model.ApiResponse
import app.ui.base.binding.BaseBindingFragment
import app.common.util.ThemeUtils
import app.common.util.WindowUtils
import app.ui.databinding2.RefreshListBinding
import ad.cpu.feed.FeedSection
import ad.cpu.feed.LoadRequest
import app.dispatch2.MessageBuilder
import app.dispatch2.PluginHub
import app.codec2.decryptString
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

/**
 * 带下拉刷新与加载更多的列表 Fragment。
 */
class ListFragment : BaseBindingFragment<RefreshListBinding, PagedListViewModel>() {

    /**
     * Built on first access, which calls requireActivity, viewLifecycleOwner and viewModel, so it
     * must only be touched once the view exists.
     */
    private val adapterLazy by lazy {
        XMultiTypeAdapter().apply {
            MessageBuilder.registerMediaAdapters(requireActivity(), this)
            MessageBuilder.registerLoadRequest(
                requireActivity(), viewLifecycleOwner, this, viewModel.keyword,
            )
        }
    }

    private val adapter: XMultiTypeAdapter get() = adapterLazy

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 101)

        private val KEY = decryptString(byteArrayOf(), 60)

        /**
         * The title is stored only when non-null; loadData falls back to an empty string for any
         * missing argument.
         */
        fun newInstance(conversationId: String, title: String?) =
            ListFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), 217), conversationId)
                    if (title != null) putString(StringDecoder.decode(byteArrayOf(), 5), title)
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.rgc

    override fun createViewModel(): PagedListViewModel = ViewModelProvider(this, ViewModelFactory())[PagedListViewModel::class.java]

    /**
     * The empty card starts hidden and also works as a retry button, and the adapter is not
     * attached here.
     */
    override fun setupViews() {
        activity?.window?.let { WindowUtils.setTransparentSystemBars(it) }
        binding.itemCard.root.visibility = View.GONE
        binding.backImage.setOnClickListener { closeHostActivity() }
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), ThemeUtils.getThemeColorResId(requireContext())),
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL),
        )
        // recyclerView.adapter 在 replaceList 中首次绑定
        binding.swipeRefresh.setOnRefreshListener { showLoading() }
        binding.swipeRefresh.setOnLoadListener { loadNextPage() }
        binding.itemCard.root.setOnClickListener { showLoading() }
    }

    override fun observeData() {
        viewModel.refreshResult.observe(viewLifecycleOwner) { handleLoadResult(it) }
        viewModel.appendResult.observe(viewLifecycleOwner) { handleResult(it) }
    }

    override fun loadData() {
        val conversationId = arguments?.getString(decryptString(byteArrayOf(), 249), "") ?: ""
        val title = arguments?.getString(decryptString(byteArrayOf(), 210), "") ?: ""

        binding.emptyText.text = title
        // The spinner is shown before the first fetch, and handleLoadResult clears it whatever the
        // outcome.
        binding.swipeRefresh.isRefreshing = true
        viewModel.start(conversationId, title)
    }

    private fun showLoading() {
        PluginHub.handleState(viewModel.keyword, 2, true)

        binding.itemCard.root.visibility = View.GONE
        // The pull gesture has already set refreshing, so only the retry tap needs to turn the
        // spinner on here.
        if (!binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = true
        viewModel.fetchPage(refresh = true)
    }

    private fun loadNextPage() {
        PluginHub.handleState(viewModel.keyword, 2, false)
        viewModel.fetchPage(refresh = false)
    }

    /**
     * On success with items, the items are reordered by moveTypeToFront and replace the list. On
     * empty data or failure, the empty card appears only if the adapter holds nothing, so an
     * earlier list stays on screen.
     */
    private fun handleLoadResult(result: ApiResponse<FeedSection>) {
        binding.swipeRefresh.isRefreshing = false
        if (result.isSuccess()) {
            // Tags the section with the keyword before its items are used, and the safe call skips
            // this when data is null.
            result.data?.label = viewModel.keyword
            val items = result.data?.items
            if (!items.isNullOrEmpty()) {
                val prepared = MessageBuilder.moveTypeToFront(items)
                replaceList(prepared)
            } else {
                if (adapter.realList.isEmpty()) binding.itemCard.root.visibility = View.VISIBLE
            }
        } else {
            AppLog.printLog(
                StringDecoder.decode(byteArrayOf(), 14),
                decryptString(byteArrayOf(), 4) + result.code + decryptString(byteArrayOf(), 124) + result.message,
            )
            if (adapter.realList.isEmpty()) binding.itemCard.root.visibility = View.VISIBLE
        }
        PluginHub.handleConfig(viewModel.keyword, 2, true, result.isSuccess())
    }

    /**
     * There is no success check here, so a failed append with null data counts as an empty page
     * and sets NO_MORE.
     */
    private fun handleResult(result: ApiResponse<FeedSection>) {
        result.data?.label = viewModel.keyword
        appendList(result.data?.items)
        PluginHub.handleConfig(viewModel.keyword, 2, false, result.isSuccess())
    }

    private fun appendList(items: List<Any>?) {
        AppLog.printLog(
            decryptString(byteArrayOf(), 111),
            StringDecoder.decode(byteArrayOf(), 61),
        )
        // A null or empty page marks the footer as NO_MORE, and any non-empty page resets it to
        // NORMAL.
        if (items.isNullOrEmpty()) {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
            return
        }
        binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
        adapter.addList(viewModel.insertLoadingItems(false, items))
    }

    private fun replaceList(items: List<Any>) {
        AppLog.printLog(
            decryptString(byteArrayOf(), 117),
            StringDecoder.decode(byteArrayOf(), 99),
        )
        // The adapter is attached on the first refresh that returns items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // Closes the callbacks of LoadRequest items still in the list before the list is replaced.
        adapter.realList.forEach { if (it is LoadRequest) it.callback?.close() }
        // insertLoadingItems gets true for a replace and false for an append.
        adapter.setList(viewModel.insertLoadingItems(true, items))
    }
}
