/*
 * Shows a list in a RecyclerView next to an ad container, driven by a LaunchViewModel scoped to
 * the activity. After the view is ready, the initial status text is set and a loading observer is
 * registered. Then the fragment logs an event, observes the view model's LiveData and launches the
 * ad into its container. Loading changes start an undo toast whose outcome, decided by the view
 * model, either confirms the undo or deletes the item. The result callback from newInstance is
 * told the outcome at most once.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import ads.template.compact.ScaledCompactTemplate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.codec2.decryptString
import app.core.model.ApiResponse
import app.core.model.BiCallback
import app.core.model.ValueCallback2
import app.function.resolver.DelegateAdapter
import app.launch.flow.LaunchViewModel
import app.model.LoadingItem
import app.monitor.core.EventLogger
import app.page.controller.Route
import app.page.model.ClickEvent
import app.ui.base6.BaseFragment
import app.ui.list2.LoadingAdapter
import app.ui.toast.ToastHelper
import app.view.binding.PrefsHelper
import com.tk.pws.StringDecoder

class ListFragment : BaseFragment<PrefsHelper>() {

    /**
     * Set only by newInstance and cleared by complete, so a fragment built with the plain
     * constructor never reports a result.
     */
    private var resultCallback: BiCallback<Fragment, Boolean>? = null

    /**
     * Shared with the host activity and its other fragments; first access needs an attached
     * activity because requireActivity throws otherwise.
     */
    private val viewModel: LaunchViewModel by lazy {
        ViewModelProvider(requireActivity())[LaunchViewModel::class.java]
    }

    /**
     * Lives as long as the fragment instance, so it outlives a destroyed view and is reused by the
     * next one.
     */
    private val adapter by lazy {
        DelegateAdapter().apply { register(LoadingItem::class, LoadingAdapter()) }
    }

    /**
     * Clearing after the call makes any later call a no-op, so the callback runs at most once.
     */
    fun complete(result: Boolean = false) {
        resultCallback?.accept(this, result)
        resultCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PrefsHelper {
        return PrefsHelper.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        super.onViewReady()
        // Initial state is set before the observers and the launch in observeViewModel can change
        // it.
        bindInitialState()
        observeViewModel()
    }

    private fun bindInitialState() {
        binding.statusText.text = decryptString(byteArrayOf(), 2)
        // The second value is passed on as the source order used by the undo toast flow.
        viewModel.observeLoading { isLoading, position ->
            onLoadingChanged(isLoading, position)
        }
    }

    private fun observeViewModel() {
        EventLogger.instance.logUserEvent(
            decryptString(byteArrayOf(), 3),
            viewModel.config.adSlotId,
            decryptString(byteArrayOf(), 4),
            decryptString(byteArrayOf(), 185)
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Observers tied to viewLifecycleOwner are dropped with the view, so a recreated view
        // registers fresh ones without duplicates.
        viewModel.statusLiveData.observe(viewLifecycleOwner) { ignoreState(it) }
        viewModel.emptyStateLiveData.observe(viewLifecycleOwner) { onEmptyStateChanged(it) }
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { onItemsChanged(it) }
        viewModel.changedPositionLiveData.observe(viewLifecycleOwner) { onItemChanged(it) }

        // Click events from the launched content go to onActionSelected.
        viewModel.launch(
            activity = requireActivity(),
            container = binding.adContainer,
            template = ScaledCompactTemplate(viewModel.config.adTemplate),
            callback = ValueCallback2 { event -> onActionSelected(event) }
        )
    }

    private fun showItems(items: List<Any>) {
        // A recreated view has a new RecyclerView without an adapter, so the shared adapter is
        // attached again on its first delivery.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }

        // The whole list is replaced and fully redrawn, with no per-row diff.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    private fun removeItem(sourceOrder: Long) {
        // The delete result is sent to onDismissed.
        viewModel.deleteItem(sourceOrder) { onDismissed(it) }
    }

    private fun showUndoToast(sourceOrder: Long) {
        val toast = ToastHelper.makeToast(
            requireActivity(),
            StringDecoder.decode(byteArrayOf(), 187)
        )

        // The action reported by the view model decides whether the toast is shown or cancelled.
        viewModel.runAction(false, requireActivity()) { action ->
            onToastAction(toast, sourceOrder, action)
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 26)

        fun newInstance(callback: BiCallback<Fragment, Boolean>): ListFragment {
            return ListFragment().apply { resultCallback = callback }
        }

        // Events from the launched view need no handling here.
        private fun onActionSelected(event: Route<*>) {
            return when (event.event) {
                ClickEvent.CONTENT -> {

                }

                ClickEvent.DISMISS -> {

                }

                ClickEvent.RETRY -> {

                }

                ClickEvent.DONE -> {

                }

                else -> Unit
            }
        }

        private fun ignoreState(response: ApiResponse<*>) {}

        /**
         * With isLoading false, complete(true) runs first and the undo toast still starts; with
         * true, only the toast starts.
         */
        private fun ListFragment.onLoadingChanged(isLoading: Boolean, sourceOrder: Long) {
            if (!isLoading) {
                complete(true)
            }

            showUndoToast(sourceOrder)
        }

        private fun ListFragment.onItemsChanged(items: List<Any>) {
            showItems(items)
        }

        private fun ListFragment.onItemChanged(position: Int?) {
            // Null becomes -1 so it fails the range check; position 5 with 3 items is ignored too.
            val safePosition = position ?: -1
            if (safePosition !in 0 until adapter.items.size) return
            adapter.notifyItemChanged(safePosition)
        }

        private fun ListFragment.onEmptyStateChanged(response: ApiResponse<Boolean>) {
            // Only a data value of true changes the text; false or null leave it unchanged.
            if (response.data != true) return
            binding.statusText.text = decryptString(byteArrayOf(), 167)
        }

        private fun ListFragment.onToastAction(
            toast: Toast,
            sourceOrder: Long,
            action: ClickEvent?
        ) {
            // CONTENT confirms the undo and shows the toast; RETRY or DONE cancel it and delete
            // the item; other actions or null do nothing.
            when (action) {
                ClickEvent.CONTENT -> {
                    viewModel.confirmUndo()
                    toast.show()
                }

                ClickEvent.RETRY,
                ClickEvent.DONE -> {
                    toast.cancel()
                    removeItem(sourceOrder)
                }

                else -> Unit
            }
        }

        private fun ListFragment.onDismissed(dismissed: Boolean) {
            // The dismissed flag is not read, so the reported result is true either way.
            complete(true)
        }
    }
}
