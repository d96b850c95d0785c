package app.ui.daysevent.edit

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.ads.manager.AdManager
import app.analytics.events.EventTracker
import app.chart.viewmodel.DaysEventViewModel
import app.chart.viewmodel.ScaleViewModelFactory
import app.codec2.decryptString
import app.data.model.RecordKey
import app.ads.manager.core.page.host.ViewGroupHost
import app.haptics.feedback.DateUtils
import app.page.controller.Route
import app.page.model.ClickEvent
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.DaysEventBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

/**
 * Fragment that shows the stored days event and lets the user enter a name and pick a date to save
 * a new one. It draws the record from the view model as a day count, a formatted date and a token
 * line, and resets the form after each date pick.
 */
class EventEditFragment : BaseBindingFragment<DaysEventBinding, DaysEventViewModel>() {

    companion object {
        private val LOG_TAG = decryptString(byteArrayOf(), 201)
    }

    override fun getLayoutId(): Int =
        R.layout.mu9

    override fun createViewModel(): DaysEventViewModel {
        // The provider is scoped to this fragment, so the same view model instance is returned for
        // as long as the fragment stays alive, including across configuration changes.
        return ViewModelProvider(this, ScaleViewModelFactory()).get(
            DaysEventViewModel::class.java
        )
    }

    override fun initViews() {
        EventTracker.instance.reportBareEvent21()
        // The binding gets the view model before loadRecord runs, so the layout is already wired
        // when the record arrives.
        binding.bindViewModel(viewModel)
        viewModel.loadRecord()

    }

    override fun initData() {
        // 展示广告
        showDatePicker()
        val titleBar = binding.titleBar
        titleBar.setTitleWithColor(
            decryptString(
                byteArrayOf(),
                64
            ), R.color.q7_
        )
        titleBar.showLeftIcon()
        titleBar.setBackColorRes(R.color.osm)
        // The back action finishes the whole host activity, not only this fragment.
        titleBar.setLeftAction(
            { this.requireActivity().finish() }
        )
        // 为view设置监听器
        setupListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val views = binding
        // Each RecordKey that is emitted redraws the day count, date and token texts. Because the
        // fragment is the lifecycle owner, updates stop once it is destroyed.
        viewModel.recordLiveData.observe(this) { data: RecordKey ->
            bindEventData(
                views,
                data
            )
        }
    }

    override fun getStatusLiveData() {}

    // ==================== 广告 ====================

    private fun showDatePicker() {
        val adManager = AdManager.getInstance()
        // The ad is placed in binding.container, and every Route the manager reports is passed to
        // applyState.
        adManager.loadAd(
            decryptString(byteArrayOf(), 91),
            ViewGroupHost(binding.container),
            this
        ) { route: Route<*> ->
            applyState(
                this,
                route
            )
        }
    }

    // ==================== 监听器 ====================

    private fun setupListeners() {
        val views = binding

        // 按钮点击监听器
        views.confirmButton.setOnClickListener { view: View? ->
            onConfirmClick(
                this,
                view
            )
        }

        // 事件面板监听器
        views.eventPanel.setClickEvent { i: Int ->
            if (i != 0) {
                if (i == 1) {
                    setProgressVisible(this, true)
                    hideKeyboardFor(this)
                }
            } else {
                viewModelOf(this).setEnabled(false)
            }
        }

        // 日期行选择监听器
        views.dateRow.setClickCallback { time: Long ->
            if (time > -1L) {
                EventTracker.instance.reportValueEvent17(
                    decryptString(
                        byteArrayOf(),
                        217
                    )
                )
                val data: RecordKey = RecordKey(
                    views.eventPanel.getDaysEventName(),
                    time
                )
                viewModelOf(this).saveRecord(data)
            }
            setProgressVisible(this, false)
            viewModelOf(this).setEnabled(false)
            bindingOf(this).eventPanel.clearInput()
            bindingOf(this).dateRow.setCheckBoxState()
        }
    }

    /**
     * Here "progress" means the date row: true shows it and false sets it to GONE.
     */
    private fun setProgressVisible(fragment: EventEditFragment, visible: Boolean){
        fragment.updateProgressVisibility(visible)
    }

    private fun onConfirmClick(fragment: EventEditFragment, view: View?){
        EventTracker.instance.reportValueEvent17(
            StringDecoder.decode(
                byteArrayOf(), 192
            )
        )
        // Confirm only reports an event and enables the view model. Saving happens later, through
        // the date row callback.
        viewModelOf(fragment).setEnabled(true)
    }

    private fun viewModelOf(fragment: EventEditFragment): DaysEventViewModel {
        return fragment.viewModel
    }

    private fun bindingOf(fragment: EventEditFragment): DaysEventBinding {
        return fragment.binding
    }

    private fun applyState(fragment: EventEditFragment, route: Route<*>) {
        // SHOW makes the ad container visible, and HIDE or DISMISS remove it from the layout.
        // Other events leave it unchanged.
        when (route.event) {
            ClickEvent.SHOW -> fragment.binding.container.visibility = View.VISIBLE
            ClickEvent.HIDE, ClickEvent.DISMISS -> fragment.binding.container.visibility =
                View.GONE

            else -> {}
        }
    }

    private fun bindEventData(views: DaysEventBinding, data: RecordKey) {
        val days = DateUtils.daysUntil(data.expiry)
        val daysStr = days.toString()
        // A day count longer than three characters gets the smaller size. For example, 999 uses
        // 133f and 1000 uses 80f. The minus sign counts toward the length, so -12 uses 133f and
        // -100 uses 80f.
        views.dayCountText.setTextSize(if (daysStr.length > 3) 80f else 133f)
        views.dayCountText.text = daysStr
        val formattedDate = DateUtils.patternThree(data.expiry).toString()
        views.dateText.text = formattedDate
        // The token is followed by a fixed decoded suffix.
        views.tokenText.text = data.token + decryptString(
            byteArrayOf(), 82
        )
    }

    private fun hideKeyboardFor(fragment: EventEditFragment){
        fragment.hideKeyboard()
    }

    private fun hideKeyboard() {
        val inputMethodManager = requireContext().getSystemService(
            decryptString(
                byteArrayOf(),
                150
            )
        ) as InputMethodManager
        // The keyboard is hidden through the event panel's window token, with 0 meaning no extra
        // hide flags.
        inputMethodManager.hideSoftInputFromWindow(binding.eventPanel.windowToken, 0)
    }

    private fun updateProgressVisibility(show: Boolean) {
        // GONE frees the row's space instead of only hiding it.
        binding.dateRow.visibility = if (show) View.VISIBLE else View.GONE
    }
}
