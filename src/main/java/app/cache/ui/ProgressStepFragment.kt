/*
 * Runs a cache-clean screen through its scan result, a countdown, the clean run and a finishing
 * stage that waits on the playback state of the animation view model. The base class hands
 * callbacks to observeError, observeFinished and observeLoading. observeError shows the scan
 * result and starts a countdown that can begin cleaning on its own. startClean then attaches a
 * progress listener that completes the stored callback once every item is cleaned. observeFinished
 * shows the six step rows and starts the progress; at 100 checkStage and tryFinish complete
 * finishCallback. Both view models come from the activity's ViewModelProvider, so other screens on
 * that activity share their state.
 */
package app.cache.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.ginkgo.android.R
import com.tk.pws.sSiJ

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.helpers.FileUtils as SizeFormatter
import app.res.SpanHelper as SpanUtils
import app.common.util.ThemeUtils as ThemeColors
import app.config5.LogTag as LogUtils
import app.ui.base.BaseAdapter as BaseItemBinder
import app.res.ResourceUtils
import app.core.model.ValueCallback2 as ResultCallback
import app.page.controller.Route as StateEvent
import app.page.model.PageSession as EventPayload
import app.page.model.ClickEvent as EventState
import app.task.queue.TaskManager
import app.ui.binding.flow.AbstractFlowBindingHost
import app.ui.items.adapter.ChildItemAdapter as CacheGroupBinder
import app.ui.items.adapter.CardAdapter as CacheItemBinder
import app.ui.items.adapter.BadgeAdapter as StepItemBinder
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter as AnimationViewModelFactory
// The clean page's view model is the cache selection model (one instance with the clear page's DownloadViewModel)
import ad.card.viewmodel.AdCardViewModel as CleanViewModel
import ad.card.viewmodel.AdCardViewModelFactory as ViewModelFactory
import app.ui.main.dialog.ConfirmDialogFragment
// The size tip's enabled and forced switches are the remote config's one switch (toggleValue): nothing shows two
import app.config.remote.RemoteConfig
import app.ui.binding4.ListFragmentBinding
import app.config.model.TaskRecord as CacheGroup
import app.config.model.FeatureToggle as CacheItem
// The flow's stages are the view model's playback state: the gate ad shown (READY), done (LOADING)
import app.config.model.PlaybackState as FlowStage
import app.analytics.events.EventLogger
import app.core.util.device.CountdownObserver as CountdownTimer
import app.core.util.device.ColorBlender
import app.binding.mapper4.ext.ToastHelper as ClickUtils
import app.function.resolver.DelegateAdapter
import app.core.ui.ViewUtils as ViewBackgrounds

class ProgressStepFragment : AbstractFlowBindingHost<ListFragmentBinding, AnimationViewModel>() {
    /**
     * One step row. selected stays true until the clean progress passes this step's share, and
     * then updateItems clears it.
     */
    data class Item(val name: String, var selected: Boolean = true)
    /**
     * Six steps, so progress p marks the first (p / 100.0 * 6).toInt() rows done: 50 gives 3, 34
     * gives 2 (2.04 truncated).
     */
    private val items = mutableListOf(
        Item(ResourceUtils.getString(R.string.clean_step_first)),
        Item(ResourceUtils.getString(R.string.clean_step_second)),
        Item(ResourceUtils.getString(R.string.clean_step_third)),
        Item(ResourceUtils.getString(R.string.clean_step_fourth)),
        Item(ResourceUtils.getString(R.string.clean_step_fifth)),
        Item(ResourceUtils.getString(R.string.clean_step_sixth))
    )
    /**
     * True only between observeError and the next startClean, observeLoading or observeFinished.
     * While it is true, back opens the exit confirmation instead of leaving.
     */
    private var isLoading: Boolean = false
    /**
     * Holds the callback from observeError. startClean clears it, so a later click, dialog choice
     * or countdown end finds null and starts nothing.
     */
    private var completionCallback: ResultCallback<Boolean>? = null
    /**
     * Set by observeFinished and accepted by tryFinish once progress is 100 and the stage is
     * LOADING.
     */
    private var finishCallback: ResultCallback<Boolean>? = null
    /**
     * Created on the first progress update and reused for every later header color change.
     */
    private var colorAnimator: ValueAnimator? = null
    /**
     * Built with no values. animateInt sets the range before each start of the progress bar
     * animation.
     */
    private val defaultAnimator by lazy { ValueAnimator.ofInt() }
    private val confirmDialog by lazy { ConfirmDialogFragment() }
    private var attachedContext: Context? = null
    /**
     * Scoped to the activity, so the selection, sizes and progress survive this fragment and are
     * shared with others on the same activity.
     */
    private val cleanViewModel by lazy { ViewModelProvider(requireActivity(), ViewModelFactory()).get(CleanViewModel::class.java) }
    /**
     * One adapter serves three row types: cache groups, cache items and the step rows.
     */
    private val multiTypeAdapter by lazy {
        DelegateAdapter().apply {
            register(CacheGroup::class.java, CacheGroupBinder().apply {
                itemClickListener = object : BaseItemBinder.OnItemClickListener<CacheGroup> {
                    override fun onItemClick(view: View, position: Int, item: CacheGroup) {
                        // A tap on the group's check box toggles the group's selection, and a tap
                        // anywhere else on the row expands or collapses it.
                        if (view.id == R.id.group_check) {
                            cleanViewModel.toggleGroupSelection(item)
                        } else {
                            cleanViewModel.toggleGroupExpanded(item)
                        }
                    }
                }
            })
            register(CacheItem::class, CacheItemBinder().apply {
                itemClickListener = object : BaseItemBinder.OnItemClickListener<CacheItem> {
                    override fun onItemClick(view: View, position: Int, item: CacheItem) {
                        cleanViewModel.toggleItem(item)
                    }
                }
            })
            // Step rows are display only and get no click listener.
            register(Item::class, StepItemBinder())
        }
    }
    private val logger by lazy { LogUtils.getLogger(sSiJ.o0O0O00(byteArrayOf(), 202)) }
    /**
     * Bound to this fragment. startCountdown gives it its tick and finish callbacks.
     */
    private val countdownTimer by lazy { CountdownTimer(this) }
    /**
     * Set by startClean and never cleared here, so after a clean has started setButtonEnabled
     * always disables the button.
     */
    private var isLocked = false
    /**
     * Seconds left before cleaning starts on its own. updateCounterText shows it only while it is
     * above zero.
     */
    var countdown = 3
    /**
     * Given by newInstance and handed every value passed to setActive.
     */
    private var onToggleCallback: ResultCallback<Boolean>? = null
    /**
     * Only a CLOSED event matters. It rechecks the stage with fromEvent true, which can finish but
     * never sets LOADING itself.
     */
    private val eventHandler: (StateEvent<EventPayload>) -> Unit = { event ->
        if (event.event == EventState.CLOSED) {
            checkStage(true)
        }
    }

    /**
     * The button starts disabled here and stays so until a size observer or observeError enables
     * it.
     */
    override fun initData() {
        setupToolbar()
        setupRecyclerView()
        setupCancelButton()
    }

    override fun getLayoutId(): Int = R.layout.fragment_progress_step
    override fun observeViewModel() {}

    /**
     * Writes the result page texts from the current sizes, then completes at once.
     */
    override fun observeLoading(callback: ResultCallback<Boolean>) {
        isLoading = false
        updateStatus()
        callback.accept(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // Back is ignored while the current stage is being shown.
            if (viewModel.getPlaybackState() == FlowStage.READY) {
                return@addCallback
            }
            if (isLoading) {
                showExitConfirm()
                return@addCallback
            }
            // Turning this callback off lets onBackPressed go to the next handler instead of
            // calling this block again; it is turned back on afterwards.
            isEnabled = false
            activity?.onBackPressed()
            isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops queued tasks on create and again in onDestroyView, so none run across this
        // screen's lifetime edges.
        TaskManager.instance.stopAll()
    }

    override fun onDestroyView() {
        TaskManager.instance.stopAll()
        // Cancels both animators so they stop writing to views that are being destroyed.
        defaultAnimator.apply { removeAllListeners(); cancel() }
        colorAnimator?.apply { removeAllListeners(); cancel() }
        super.onDestroyView()
    }

    override fun initObservers() {
        super.initObservers()
        cleanViewModel.scannedSize().observe(viewLifecycleOwner) { size ->
            val number = SizeFormatter.formatSizeCompact(size)
            val unit = SizeFormatter.getSizeUnit(size)
            // The number and unit are joined, and only the unit substring gets the styling.
            val text = SpanUtils.sizeSubstrings(number + unit, arrayOf(unit), 21)
            binding.sizeText.text = text
        }
        cleanViewModel.currentPath().observe(viewLifecycleOwner) { path ->
            binding.statusText.text = String.format(
                sSiJ.o0O0O00(byteArrayOf(), 210),
                ResourceUtils.getString(R.string.cleaning_label),
                path
            )
        }
        cleanViewModel.getItemsLiveDataValue().observe(viewLifecycleOwner) { list ->
            showItems(list)
        }
        cleanViewModel.getTotalSizeLiveDataValue().observe(viewLifecycleOwner) { size ->
            setButtonEnabled(size == null || size != 0L)
            updateCounterText()
        }
        cleanViewModel.cleanProgress().observe(viewLifecycleOwner) { progress ->
            animateProgress(progress)
            updateItems(progress)
            // Only a progress of exactly 100 moves on to the finishing stage.
            if (progress == 100) {
                checkStage(false)
            }
        }
    }

    private fun showExitConfirm() {
        // The result page texts are written before the dialog shows, so they are already set if
        // the user leaves.
        updateStatusBeforeExit()
        val supportFragmentManager = requireActivity().supportFragmentManager
        confirmDialog.showForResult(supportFragmentManager, sSiJ.o0O0O00(byteArrayOf(), 78))
            .subscribeBy(onNext = { which ->
                if (which == 0) {
                    completionCallback?.let { startClean(it) }
                }
            })
    }

    private fun setupToolbar() {
        ViewBackgrounds.applyBackgroundColor(binding.titleBar.rootLayout, android.R.color.transparent)
        binding.titleBar.toolbar.run {
            title = viewModel.getCurrentEntry().title
            navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_nav_back, null)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }

    private fun setupCancelButton() {
        setButtonEnabled(false)
        // A single click starts the clean with the stored callback. After startClean clears it,
        // clicks do nothing.
        ClickUtils.onSingleClick(binding.emptyText) { _ ->
            completionCallback?.let { startClean(it) }
        }
    }

    private fun setButtonEnabled(enabled: Boolean) {
        binding.emptyText.isEnabled = if (isLocked) false else enabled
    }

    // Starts the countdown after which cleaning begins on its own.
    private fun startCountdown() {
        // Each tick stores the seconds left and redraws the label: with 3 it shows 3, 2, 1.
        countdownTimer.setCallbacks({ seconds ->
            countdown = seconds
            updateCounterText()
        }, {
            // When the countdown ends it cleans on its own if a non-zero size is selected.
            // Otherwise it zeroes the countdown so the label drops the counter part.
            completionCallback?.let { callback ->
                if ((cleanViewModel.getTotalSizeLiveDataValue().value ?: 0L) > 0L) {
                    startClean(callback, true)
                } else {
                    countdown = 0
                    updateCounterText()
                }
            }
        })
    }

    private fun startClean(callback: ResultCallback<Boolean>, auto: Boolean = false) {
        // Cancelling first keeps the countdown's end from starting a second clean. The callback is
        // cleared and the button locked for the same reason.
        countdownTimer.cancelTimer()
        countdown = 0
        updateCounterText()
        completionCallback = null
        isLoading = false
        setButtonEnabled(false)
        isLocked = true
        observeCleanProgress(callback)
        // The reported event label tells a countdown start from a button or dialog start.
        val label = if (auto) sSiJ.o0O0O00(byteArrayOf(), 157) else sSiJ.o0O0O00(byteArrayOf(), 236)
        EventLogger.reportValueEvent(label)
    }

    private fun observeCleanProgress(callback: ResultCallback<Boolean>) {
        // Counts progress events with code 105. The count is local, so each startClean begins from
        // zero.
        var cleanedCount = 0
        cleanViewModel.setOnCleanProgressListener { total, code, info ->
            if (code == 105) {
                cleanedCount++
            }
            logger.log(sSiJ.o0O0O00(byteArrayOf(), 59) + total + sSiJ.o0O0O00(byteArrayOf(), 211) + cleanedCount)
            // View updates run on the main dispatcher, because the listener may be called off the
            // main thread.
            scope.launch(Dispatchers.Main) {
                if (total == null || total != 0) {
                    // Before the count reaches the total, the current file path is shown. When the
                    // count reaches the total the callback is accepted: with a total of 4, the
                    // fourth code-105 event completes it. A total of 0 completes at once.
                    if (cleanedCount < total) {
                        if (info != null) {
                            binding.statusText.text = String.format(
                                sSiJ.o0O0O00(byteArrayOf(), 202),
                                ResourceUtils.getString(R.string.current_item_label),
                                info.filePath
                            )
                        }
                    } else {
                        callback.accept(true)
                    }
                } else {
                    callback.accept(true)
                }
            }
        }
    }

    /**
     * The label is a three-part format of title, size and counter. The size part is empty at zero
     * bytes and the counter part is empty once countdown reaches 0.
     */
    private fun updateCounterText() {
        val title = ResourceUtils.getString(R.string.clean_button_text)
        val size = cleanViewModel.getTotalSizeLiveDataValue().value ?: 0L
        val sizeText = if (size != 0L) SizeFormatter.formatSize(size) else ""
        val counter = if (countdown > 0) "(" + countdown + sSiJ.o0O0O00(byteArrayOf(), 142) else ""
        val text = String.format(sSiJ.o0O0O00(byteArrayOf(), 113), title, sizeText, counter)
        binding.emptyText.text = text
    }

    override fun observeFinished(callback: ResultCallback<Boolean>) {
        // Stores the finish callback, subscribes the event handler, shows the six step rows with a
        // plain cleaning status, then starts the progress that the observers turn into animations.
        isLoading = false
        finishCallback = callback
        viewModel.fetchAnimationConfig { eventHandler(it) }
        showItems(items)
        binding.statusText.text = ResourceUtils.getString(R.string.cleaning_label)
        EventLogger.reportPageShow(viewModel.getSourceKey(), viewModel.getCurrentEntry().title)
        cleanViewModel.startProgress()
    }

    override fun observeError(callback: ResultCallback<Boolean>) {
        // Marks the scan result as pending, so back now asks for confirmation, then enables the
        // button and starts the countdown.
        isLoading = true
        binding.progressBar.visibility = View.INVISIBLE
        setButtonEnabled(true)
        startCountdown()
        binding.statusText.text = String.format(
            sSiJ.o0O0O00(byteArrayOf(), 214),
            ResourceUtils.getString(R.string.app_name),
            ResourceUtils.getString(R.string.scan_finished_label)
        )
        val targets = cleanViewModel.scanTargets()
        cleanViewModel.loadCache(targets)
        // With no cache groups loaded the callback is accepted right away. It is still stored
        // below, so a later start can use it.
        if (cleanViewModel.cacheGroups().isEmpty()) {
            callback.accept(true)
        }
        completionCallback = callback
    }

    override fun setActive(enabled: Boolean) {
        onToggleCallback?.accept(enabled)
    }

    // The result page is the current entry: its subtitle the headline, its summary the description.
    private fun updateStatus() {
        // The empty check reads totalSize(), while the shown size comes from the LiveData value.
        // The size appears in the summary only when RemoteConfig.toggleValue is true.
        val size = cleanViewModel.getTotalSizeLiveDataValue().value ?: 0L
        if (cleanViewModel.totalSize() == 0L) {
            showEmptyState()
            return
        }
        val sizeText = SizeFormatter.formatSizeCompact(size) + SizeFormatter.getSizeUnit(size)
        viewModel.getCurrentEntry().subtitle = sSiJ.o0O0O00(byteArrayOf(), 21)
        val page = viewModel.getCurrentEntry()
        val description = if (!RemoteConfig.toggleValue) {
            ResourceUtils.getString(R.string.clean_result_no_size)
        } else {
            String.format(ResourceUtils.getString(R.string.clean_result_size_format), sizeText)
        }
        page.summary = description
        EventLogger.reportValue(sSiJ.o0O0O00(byteArrayOf(), 76), sizeText)
    }

    /**
     * Mirrors updateStatus with its own subtitle and event label. The summary is built by
     * concatenation around the size, and not from a format string.
     */
    private fun updateStatusBeforeExit() {
        val size = cleanViewModel.getTotalSizeLiveDataValue().value ?: 0L
        if (cleanViewModel.totalSize() == 0L) {
            showEmptyState()
            return
        }
        val sizeText = SizeFormatter.formatSizeCompact(size) + SizeFormatter.getSizeUnit(size)
        viewModel.getCurrentEntry().subtitle = sSiJ.o0O0O00(byteArrayOf(), 135)
        viewModel.getCurrentEntry().summary = (
            if (RemoteConfig.toggleValue) {
                sSiJ.o0O0O00(byteArrayOf(), 123) + sizeText + sSiJ.o0O0O00(byteArrayOf(), 211)
            } else {
                ResourceUtils.getString(R.string.clean_result_no_size)
            }
        )
        EventLogger.reportValue(sSiJ.o0O0O00(byteArrayOf(), 195), sizeText)
    }

    /**
     * Used whenever totalSize() is 0, in place of the size headline and description.
     */
    private fun showEmptyState() {
        viewModel.getCurrentEntry().summary = ResourceUtils.getString(R.string.nothing_to_clean_desc)
        val page = viewModel.getCurrentEntry()
        page.subtitle = getString(R.string.nothing_to_clean_title)
    }

    private fun checkStage(fromEvent: Boolean) {
        // Stages are ordered. Below READY the access check runs first. READY itself does nothing
        // here and waits for the CLOSED event. Above READY it finishes directly, but only from the
        // progress path.
        val stage = viewModel.getPlaybackState()
        if (stage < FlowStage.READY) {
            viewModel.verifyAccess(context) { shown ->
                if (!shown && !fromEvent) {
                    viewModel.setPlaybackState(FlowStage.LOADING)
                }
                tryFinish()
            }
        } else if (viewModel.getPlaybackState() > FlowStage.READY && !fromEvent) {
            tryFinish()
        }
    }

    private fun tryFinish() {
        val progress = cleanViewModel.cleanProgress().value
        // Both conditions must hold, so the finish waits for whichever comes last: progress
        // reaching 100 or the stage reaching LOADING.
        if (progress == 100 && viewModel.getPlaybackState() == FlowStage.LOADING) {
            notifyFinished()
            finishCallback?.accept(true)
        }
    }

    private fun notifyFinished() {
        finishCallback?.accept(true)
    }

    private fun showItems(list: List<Any>) {
        // The adapter is attached once, and later calls only swap the list and redraw every row.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = multiTypeAdapter
        }
        multiTypeAdapter.items = list
        multiTypeAdapter.notifyDataSetChanged()
    }

    private fun updateItems(progress: Int) {
        val doneCount = (progress / 100.0 * items.size).toInt()
        for (index in 0 until doneCount) {
            val item = items[index]
            item.selected = false
            // The same object is written back, so the list keeps its size and order.
            items[index] = item
        }
        showItems(items)
    }

    private fun animateProgress(progress: Int) {
        val header = binding.headerBackground
        val fromColor = backgroundColorOf(header)
        // Blends from the current header color toward a fixed color by the progress fraction, so
        // 50 lands halfway. The header and the bar both animate over 500 ms.
        val toColor = ColorBlender.INSTANCE.blendColors(progress / 100.0f, fromColor, -700887)
        if (colorAnimator == null) {
            // These first values are replaced in animateInt before every start.
            colorAnimator = ValueAnimator.ofArgb(fromColor, -13526796)
        }
        animateInt(colorAnimator!!, fromColor, toColor, 500L) { ViewBackgrounds.setBackgroundColor(header, it) }
        val progressBar = binding.progressBar
        animateInt(defaultAnimator, progressBar.progress, progress, 500L) { progressBar.progress = it }
    }

    private fun backgroundColorOf(view: View): Int {
        val background = view.background
        val defaultColor = ThemeColors.getThemeColor(view.context)
        // A header without a plain color background starts from the theme color.
        return if (background is ColorDrawable) background.color else defaultColor
    }

    private fun animateInt(
        animator: ValueAnimator,
        from: Int,
        to: Int,
        duration: Long = 1000L,
        onUpdate: (Int) -> Unit
    ) {
        // Each call resets the duration and range and adds an update listener before starting, so
        // a running animation restarts from the new range.
        animator.duration = duration
        animator.setIntValues(from, to)
        animator.addUpdateListener { onUpdate(it.animatedValue as Int) }
        animator.start()
    }

    /**
     * Taken from the activity's provider, so the playback state and current entry are shared with
     * other fragments on the activity.
     */
    override fun createViewModel(): AnimationViewModel =
        ViewModelProvider(requireActivity(), AnimationViewModelFactory()).get(AnimationViewModel::class.java)

    companion object {
        @JvmField
        val TAG = sSiJ.o0O0O00(byteArrayOf(), 235)

        fun newInstance(callback: ResultCallback<Boolean>): ProgressStepFragment {
            // The callback is stored before the fragment is attached and is later handed every
            // setActive value.
            return ProgressStepFragment().apply { onToggleCallback = callback }
        }
    }
}
