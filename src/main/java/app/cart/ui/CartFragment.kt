/*
 * Shows expense records grouped by category with a running total, and can switch to a summary list
 * supplied by the view model. The fragment obtains its view model from a factory and wires the two
 * lists and the buttons. It then asks the shared ExpenseManager to load records. The observers
 * then react: record changes refill the grouped list and total, flag changes swap which list is
 * visible, and scale options fill the summary list. The cached total is the state shared between
 * the record observer and the flag observer.
 */
package app.cart.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.EventTracker
import app.chart.viewmodel.CartViewModel
import app.chart.viewmodel.ScaleViewModelFactory
import app.chart.ui.GroupAdapter
import app.chart.ui.SummaryAdapter
import app.codec2.ByteStringDecoder
import app.haptics.feedback.ExpenseManager
import app.navigation.RouterNav
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.CartBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class CartFragment : BaseBindingFragment<CartBinding, CartViewModel>(){
    /**
     * Holds the total of the last non-empty record list so the flag observer can restore the text;
     * it stays 0.0 until such a list arrives and is not reset when the list later becomes empty.
     */
    private var totalAmount:Double = 0.0
    /**
     * Created on first access in initData and then reused for every later setList call from the
     * observers.
     */
    private val groupAdapter by lazy { GroupAdapter() }
    private val summaryAdapter by lazy { SummaryAdapter() }

    override fun getLayoutId(): Int = R.layout.dhr

    override fun initData() {

        binding.viewModel = viewModel
        binding.placeholderView.visibility=View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = groupAdapter

        binding.summaryRecycler.layoutManager = LinearLayoutManager(context)
        binding.summaryRecycler.adapter = summaryAdapter

        bindClicks()

        EventTracker.reportBareEvent17()
    }

    /** 事件绑定 */
    private fun bindClicks() {
        // The event is reported before navigation starts.
        binding.checkoutButton.setOnClickListener {
            // 上报点击事件并跳转
            EventTracker.reportValueEvent32(StringDecoder.decode(byteArrayOf(),127))
            RouterNav.navigate(requireActivity(), ByteStringDecoder.decryptString(byteArrayOf(),146))
        }
        // the view model's four actions: total text, edit flag, list toggle, daily summary
        binding.editButton.setOnClickListener { viewModel.updateBoolFlag(true) }
        // Cancel clears the edit flag and also calls toggleFlag, while done only clears the flag.
        binding.cancelButton.setOnClickListener {
            viewModel.updateBoolFlag(false)
            viewModel.toggleFlag()
        }
        binding.doneButton.setOnClickListener { viewModel.updateBoolFlag(false) }
    }

    override fun createViewModel(): CartViewModel {
        // Scoped to this fragment, so the provider returns the same instance for repeated calls
        // within that scope.
        return ViewModelProvider(this , ScaleViewModelFactory()).get(CartViewModel::class.java)
    }

    override fun initViews() {
        // 加载数据
        ExpenseManager.instance.loadRecords()
    }

    override fun getStatusLiveData() {

    }

    override fun observeViewModel() {
        super.observeViewModel()
        val viewModel = viewModel
        // On an empty list only the visibilities change, so the adapter keeps its previous groups
        // and totalAmount keeps its previous value.
        ExpenseManager.instance.liveData.observe(this) { list ->
            val empty = list.isEmpty()
            binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE

            if (!empty) {
                groupAdapter.setList(ExpenseManager.instance.groupByCategory(list).toList())
                // For example, records summing to 12.5 set totalAmount to 12.5 and pass it to
                // updateText.
                totalAmount = ExpenseManager.instance.totalAmount(list).toDouble()
                viewModel.updateText(totalAmount)
            }
        }

        // A flag of 0 shows the grouped list and restores the cached total text; any other value
        // shows the summary list and requests options, which arrive through scaleOptions.
        viewModel.flag.observe(this) { selected ->
            val empty = selected == 0
            binding.recyclerView.visibility = if (empty) View.VISIBLE else View.GONE
            binding.summaryRecycler.visibility = if (empty) View.GONE else View.VISIBLE

            if (empty) {
                viewModel.updateText(totalAmount)
            } else {
                viewModel.loadScaleOptions()
            }
        }

        // Each emission replaces the summary adapter's whole list.
        viewModel.scaleOptions.observe(this) {
            list -> summaryAdapter.setList(list)
        }
    }
}
