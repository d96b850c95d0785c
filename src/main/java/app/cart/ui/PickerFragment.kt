/*
 * Shows a four-column grid of categories from ExpenseManager beside an amount field, and turns a
 * confirmed amount into an OrderDetails record. Tapping a category stores its label in
 * selectedName and shows its label and icon. Tapping titleView parses and rounds the amount, adds
 * the record to ExpenseManager, reports an event and finishes the activity. Bad input clears the
 * field and shows a message instead. The companion helpers receive the fragment as a parameter so
 * they can reach its private state, and a layout listener keeps the root layout's bottom margin
 * matched to the keyboard.
 */
package app.cart.ui

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.events.EventTracker
import app.chart.ui.PickerAdapter
import app.codec2.decryptString
import app.context.AppContext
import app.data.model.CodeLabel
import app.data.model.OrderDetails
import app.haptics.feedback.ExpenseManager
import app.ui.base6.BaseFragment
import app.ui.binding4.EditListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import java.math.BigDecimal

class PickerFragment : BaseFragment<EditListBinding>() {

    private companion object {
        // Keeps the input area above the soft keyboard.
        private fun updateKeyboardOffset(
            window: Window,
            fragment: PickerFragment
        ) {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            // With a root height of 2000 px and a visible frame ending at 1200 px, the margin is
            // 800 px.
            val bottomMargin = window.decorView.rootView.height - rect.bottom

            fragment.setBottomMargin(bottomMargin)
        }

        private fun onConfirmClick(
            binding: EditListBinding,
            fragment: PickerFragment,
            view: View
        ) {
            val amountText = binding.editText.text.toString()
            if (amountText.isNotEmpty()) {
                try {
                    val amount = BigDecimal(amountText.toDouble())
                        .setScale(1, BigDecimal.ROUND_HALF_UP)
                    val expenseManager = ExpenseManager.instance
                    val record = OrderDetails(
                        orderId = fragment.selectedName,
                        amount = amount,
                        timestamp = System.currentTimeMillis(),
                        currency = expenseManager.formatNow(StringDecoder.decode(byteArrayOf(), 164)),
                        status = expenseManager.formatNow(decryptString(byteArrayOf(), 212)),
                        customerName = expenseManager.todayParts[0],
                        address = expenseManager.todayParts[1]
                    )

                    expenseManager.addRecord(record)
                    EventTracker.instance.reportValueEvent32(StringDecoder.decode(byteArrayOf(), 117))
                    fragment.requireActivity().finish()
                } catch (e: Exception) {
                    fragment.resetInput()
                }
            } else {
                fragment.resetInput()
            }
        }

        private fun onItemClick(
            fragment: PickerFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The cast holds because setupViews fills the adapter only from categoryList.
            val selectedItem = adapter.data[position] as CodeLabel
            fragment.selectedName = selectedItem.label
            fragment.bindItem(selectedItem)
        }
    }

    /**
     * The adapter is built on first access, which happens in setupViews.
     */
    private val adapterLazy = lazy { PickerAdapter() }
    private val adapter: PickerAdapter by adapterLazy
    /**
     * This is the label of the current category; it becomes the record's orderId.
     */
    private var selectedName = ""

    override fun onViewReady() {
        // Views go first so the adapter already holds its list before the click listeners are
        // attached.
        setupViews()
        setupListeners()
    }

    override fun getStatusLiveData() {
    }

    private fun setupViews() {
        binding.toolbar.apply {
            setTitleWithColor(
                StringDecoder.decode(byteArrayOf(), 48),
                R.color.osm
            )
            setBackColor(R.color.osm)
            setBackColorRes(R.color.f9i)
            setClickActions({ requireActivity().finish() })
        }

        showKeyboard()
        ExpenseManager.instance.installAmountFilter(binding.editText)

        binding.recyclerView.apply {
            setLayoutManager(GridLayoutManager(this@PickerFragment.context, 4))
            adapter = this@PickerFragment.adapter
        }

        adapter.setList(ExpenseManager.instance.categoryList)
        // categoryList must not be empty, or this index throws when the view is ready.
        val firstItem = ExpenseManager.instance.categoryList[0]
        selectedName = firstItem.label
        bindItem(firstItem)
    }

    private fun setupListeners() {
        activity?.window?.let { window ->
            binding.editText.viewTreeObserver.addOnGlobalLayoutListener({
                updateKeyboardOffset(window, this)
            })
        }
        adapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            onItemClick(
                this,
                adapter,
                view,
                position
            )
        })
        // titleView acts as the confirm button for the amount.
        binding.titleView.setOnClickListener({ view ->
            onConfirmClick(
                binding,
                this,
                view
            )
        })
    }

    private fun bindItem(item: CodeLabel) {
        // This shows selectedName rather than item.label, so callers must set selectedName before
        // calling.
        binding.subtitleView.text = selectedName
        binding.iconView.setImageResource(item.code)
    }

    private fun resetInput() {
        binding.editText.setText("")
        AppContext.showMessage(StringDecoder.decode(byteArrayOf(), 140))
    }

    private fun setBottomMargin(bottomMargin: Int) {
        // The cast requires rootLayout to sit inside a ConstraintLayout. Assigning the params back
        // requests a new layout.
        val params = binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = bottomMargin
        binding.rootLayout.layoutParams = params
    }

    private fun showKeyboard() {
        // The root layout takes focus first, so showSoftInput has a focused view to attach the
        // keyboard to.
        binding.rootLayout.requestFocus()
        val inputMethodManager =
            requireContext().getSystemService(decryptString(byteArrayOf(), 118)) as InputMethodManager

        inputMethodManager.showSoftInput(binding.rootLayout, 0)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EditListBinding {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        return EditListBinding.inflate(inflater, container, false)
    }
}
