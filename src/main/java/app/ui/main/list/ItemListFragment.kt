/*
 * Fragment that shows a name, an optional label and a list of StepTask rows from the
 * activity-scoped AnimationViewModel, obtained through ItemAdapter. observeViewModel watches
 * getItemsData, and each non-null emission goes through bindState into bindItems. bindItems
 * attaches the adapter on first use, replaces its items and refreshes every row.
 */
package app.ui.main.list

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.model.NamedItemList
import app.config.model.StepTask
import app.function.resolver.DelegateAdapter
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.ItemListBinding
import app.ui.items.adapter.StatusAdapter
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

/**
 * Fragment displaying a titled list of items
 */
internal class ItemListFragment : BaseBindingFragment<ItemListBinding, AnimationViewModel>() {

    companion object {
        @JvmField
        val TAG3 = StringDecoder.decode(byteArrayOf(), 83)
    }

    // Lazy initialization of adapter
    private val adapter by lazy {
        // StepTask is the only registered type, which matches the element type that bindItems
        // supplies.
        DelegateAdapter().apply {
            register(StepTask::class, StatusAdapter())
        }
    }

    override fun getLayoutId(): Int = R.layout.qyu

    override fun initViews() {
        // No additional view initialization needed
    }

    override fun initData() {
        // Setup RecyclerView layout manager
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * ItemAdapter can only build AnimationViewModel, so the class passed to get must stay that
     * type.
     */
    override fun createViewModel(): AnimationViewModel {
        // Get shared ViewModel from parent activity
        return ViewModelProvider(
            requireActivity(),
            ItemAdapter()
        ).get(AnimationViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Because it observes with viewLifecycleOwner, the callbacks stop when the fragment's view
        // is destroyed.
        viewModel.getItemsData().observe(viewLifecycleOwner) { state ->
            bindState(state)
        }
    }

    private fun bindState(state: NamedItemList?) {
        // A null emission leaves the current title, label and list as they are.
        state ?: return

        // Bind title
        binding.titleText.text = state.name

        // Bind label, hidden when empty
        val icon = state.label
        // An empty label uses GONE, so the view takes no layout space; any other value is shown.
        if (icon.isEmpty()) {
            binding.labelText.visibility = View.GONE
        } else {
            binding.labelText.apply {
                text = icon
                visibility = View.VISIBLE
            }
        }

        // Bind items to RecyclerView
        bindItems(state.items)
    }

    private fun bindItems(items: List<StepTask>?) {
        // Set adapter if not already set
        if (binding.recyclerView.adapter == null) {
            // The adapter is attached only on the first bind, and later calls reuse it.
            binding.recyclerView.adapter = adapter
        }

        // Update adapter data
        adapter.items = items ?: emptyList()
        // The whole list is replaced, so every row is redrawn. A null list becomes an empty list
        // and clears the rows.
        adapter.notifyDataSetChanged()
    }

    fun onDestroyHook() {
    }
}
