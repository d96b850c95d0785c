/*
 * Shows records from ExpenseManager either as a category-grouped page list or as a list of scale
 * options, choosing between them by the view model's flag state. initViews asks ExpenseManager to
 * load records; its LiveData then fills the grouped adapter, toggles the empty view and caches the
 * total, which is pushed to the view model. When the flag leaves state 0, the fragment requests
 * scale options and shows them in the second list; returning to 0 re-sends the cached total.
 * Buttons report events, navigate or change the view model's flags.
 */
package app.cart.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.EventTracker
import app.chart.ui.GroupAdapter
import app.chart.ui.SummaryAdapter
import app.chart.viewmodel.CartViewModel
import app.chart.viewmodel.ScaleViewModelFactory
import app.haptics.feedback.ExpenseManager
import app.navigation.RouterNav
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.CartBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import com.app.splash.TitleBar

class SelectionFragment : BaseBindingFragment<CartBinding, CartViewModel>() {

    private val pageAdapter by lazy { GroupAdapter() }
    private val itemAdapter by lazy { SummaryAdapter() }
    /**
     * Last total seen from a non-empty record list, kept so the flag observer can restore the
     * text; an empty list leaves the previous value in place.
     */
    private var total = 0.0

    override fun getLayoutId() = R.layout.dhr

    override fun getStatusLiveData() {  }

    override fun initData() {
        binding.viewModel = viewModel
        binding.titleBar.apply {
            visibility = View.VISIBLE
            setTitleWithColor("", R.color.osm)
            setBackColor(R.color.osm)
            setBackColorRes(R.color.ivn)
            // Back finishes the whole host activity rather than only this fragment.
            setClickActions(leftClickAction = {
                requireActivity().finish()
            })
        }

        binding.pageList.apply {
            layoutManager = LinearLayoutManager(this@SelectionFragment.context)
            adapter = pageAdapter
        }
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(this@SelectionFragment.context)
            adapter = itemAdapter
        }

        bindClickListeners()
        EventTracker.reportBareEvent17()
    }

    override fun createViewModel(): CartViewModel {
        return ViewModelProvider(this, ScaleViewModelFactory()).get(CartViewModel::class.java)
    }

    override fun initViews() {
        // Results are delivered through ExpenseManager.liveData, observed in observeViewModel.
        ExpenseManager.loadRecords()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        ExpenseManager.liveData.observe(this) { items ->
            binding.emptyView.isVisible = items.isEmpty()
            binding.pageList.isVisible = items.isNotEmpty()
            if (items.isNotEmpty()) {
                // Grouped entries are turned into a list because the page adapter takes a list.
                val grouped = ExpenseManager.groupByCategory(items).toList()
                pageAdapter.setItems(grouped)
                total = ExpenseManager.totalAmount(items).toDouble()
                viewModel.updateText(total) // the view model's four actions: total text, enabled flag, list toggle, daily summary
            }
        }
        // State 0 shows the grouped page list, any other state the item list
        viewModel.flag.observe(this) { state ->
            val isOpen = state?.equals(0) == true
            // A null state counts as not open, so it shows the item list and triggers
            // loadScaleOptions.
            binding.pageList.isVisible = isOpen
            binding.itemList.isVisible = !isOpen
            if (!isOpen) {
                viewModel.loadScaleOptions()
            } else {
                viewModel.updateText(total)
            }
        }
        viewModel.scaleOptions.observe(this) { list ->
            itemAdapter.setItems(list)
        }
    }

    private fun bindClickListeners() {
        binding.openButton.setOnClickListener {
            EventTracker.reportValueEvent32(StringDecoder.decode(byteArrayOf(), 73))
            RouterNav.navigate(requireActivity(), StringDecoder.decode(byteArrayOf(), 215))
        }
        binding.enableButton.setOnClickListener {
            viewModel.updateBoolFlag(true)
        }
        binding.cancelButton.setOnClickListener {
            viewModel.updateBoolFlag(false)
        }
        binding.clearButton.setOnClickListener {
            // Sets the bool flag to false first, then calls toggleFlag, in that order.
            viewModel.updateBoolFlag(false)
            viewModel.toggleFlag()
        }
    }

}
