/*
 * Runs a card-triage screen. Cards arrive from SessionViewModel's pages LiveData into
 * selectedItems, a swipeable stack whose head is the current card. The keep and delete buttons
 * move that head card into pendingItems (mirrored as SelectableItem in allItems) or into
 * trashItems, and push a mode code onto actionHistory so undo can reverse the latest move.
 * Expanding the bottom sheet shows allItems in a three-column grid where toggling entries changes
 * the view model's counter. Submitting hands the selected items to a SerialExecutor task; its MISS
 * event starts the intro animation, then the ad load, then CountdownActivity. Pages load only
 * after the permission request succeeds, and the screen finishes if it fails.
 */
package com.selnedor.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ginkgo.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obsato.CountdownActivity
import com.tk.pws.StringDecoder
import app.function.resolver.DelegateAdapter
import app.codec2.decryptString
import app.helpers.FileUtils
import app.logging2.AppLogger
import app.ads.manager.AdManager
import app.ads.manager.core.page.host.ViewGroupHost
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession
import app.ui.base2.BindingActivity
import app.res.DisplayUtil
import app.navigation.ClickThrottle
import app.navigation2.StatusBarUtils
import app.main.feature.cache.CacheDatabase
import app.main.feature.databinding.ActivityHelper
import app.library.model.BookmarkItem
import app.library.model.CacheEvent
import app.library.model.SelectableItem
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.CountdownDialog
import app.ui.list3.ItemAdapter
import app.ui.list3.ItemAdapter.ItemViewHolder
import app.main.feature.page.swipe.DragHelperCallback
import app.main.feature.page.swipe.DragLayoutManager
import app.main.feature.page.swipe.ItemSwipeCallback
import app.pages.viewmodel.SessionViewModel
import app.binding.transform.provider.SerialExecutor
import app.binding.transform.provider.impl.ConfiguredTaskProvider
import app.prefs.tracking.EventReporter
import app.permission.request.PermissionRequest
import java.util.LinkedList

class SelectionActivity : BindingActivity<ActivityHelper, SessionViewModel>() {
    /**
     * Built in initData from binding.bottomSheet; being lateinit, any use before initData throws.
     */
    internal lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Set when a keep empties the stack, or when onLoadComplete runs with kept cards. While true,
     * updateSheetState always expands the sheet, and closing or collapsing it asks for
     * confirmation; onCheckoutConfirmed clears it.
     */
    var keepOpen = false
    /**
     * Size of the last submitted batch. The gesture handler compares it with 27, and it is sent to
     * CountdownActivity.
     */
    var selectedCount = 0
    /**
     * The visible card stack, with the current card first. dragHelper is built with this same list
     * and given it again after each change.
     */
    private val selectedItems = LinkedList<BookmarkItem>()
    /**
     * Kept cards in keep order; its size sets the sheet height and the nine-card expansion steps.
     */
    internal val pendingItems = LinkedList<BookmarkItem>()
    /**
     * Holds one SelectableItem per entry of pendingItems, in the same order, so undoing a keep
     * pops both lists.
     */
    internal val allItems = LinkedList<SelectableItem>()
    internal val trashItems = LinkedList<BookmarkItem>()
    /**
     * Undo log: 1 marks a keep and 4 marks a delete, and the newest code is last.
     */
    internal val actionHistory = LinkedList<Int>()
    /**
     * Key passed to AdManager by both loadAd and loadTag.
     */
    private val sessionKey = decryptString(byteArrayOf(), 69)
    /**
     * Set when the sheet expands (chosen by pendingItems.size) and in onLoadComplete;
     * submitSelection reports it as the pair event name.
     */
    private var sourceTag = ""

    /**
     * ViewModelProvider keeps one view model per activity scope across configuration changes; the
     * factory gives it the cache database.
     */
    override fun createViewModel(): SessionViewModel = ViewModelProvider(
        this,
        SessionViewModel.SessionViewModelFactory(CacheDatabase.getDatabase())
    )[SessionViewModel::class.java]

    override fun initData() {
        // The permission result is what triggers loadPages, so the stack starts empty here.
        requestPermissions()
        binding.cardList.setItemAnimator(DefaultItemAnimator())
        dragHelper.setSwipeListener(swipeCallback)
        // One ItemTouchHelper serves both the DragLayoutManager and the list it is attached to, so
        // both use the same drag state.
        val itemTouchHelper = ItemTouchHelper(dragHelper)
        binding.cardList.layoutManager = DragLayoutManager(binding.cardList, itemTouchHelper)
        binding.cardList.adapter = listAdapter
        itemTouchHelper.attachToRecyclerView(binding.cardList)
        setupButtons()
        sheetBehavior = BottomSheetBehavior.from<ConstraintLayout>(binding.bottomSheet)
        sheetBehavior.addBottomSheetCallback(sheetCallback)
        val layoutParams = binding.bottomSheet.layoutParams
        // 55dp is the same height updateSheetHeight gives for zero kept cards, so the later call
        // at the end of initData leaves it unchanged.
        layoutParams.height = DisplayUtil.dpToPx(55f)
        binding.bottomSheet.layoutParams = layoutParams
        binding.gridList.layoutManager = GridLayoutManager(this, 3)
        binding.gridList.adapter = gridAdapter
        updateSheetHeight()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        observeSession()
        StatusBarUtils.setBarColors(window, -1)
        setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        setFullscreenFlags()
        // nothing shows which reporter event (hidden names) these are: open, empty, click and tag take SimpleEventA/B, StringEventC (as the swipe actions) and StringEventB
        EventReporter.trackSimpleEventA()
    }

    override fun getLayoutId(): Int = R.layout.qz4

    override fun clearViewCache() {
    }

    /**
     * Both adapters are lazy, so they are first built in initData. listAdapter draws BookmarkItem
     * cards; gridAdapter draws SelectableItem cells through PageHolderFactory.
     */
    val listAdapter by lazy { DelegateAdapter().also { it.register(BookmarkItem::class.java, ItemAdapter()) } }
    val gridAdapter by lazy { DelegateAdapter().also { it.register(SelectableItem::class.java, PageHolderFactory(R.layout.kaf, this)) } }
    /**
     * Lazy, so listAdapter exists before the helper is built with it and with the shared stack
     * list.
     */
    private val dragHelper: DragHelperCallback<BookmarkItem> by lazy { DragHelperCallback(listAdapter, selectedItems) }


    private fun observeSession() {
        viewModel.pages.observe(this) { onItemsChanged(it) }
        viewModel.counter.observe(this) { bindTotal(it) }
    }

    /**
     * An empty emission hides the stack, buttons and sheet, reports an event and returns. A
     * non-empty one refills selectedItems in place with clear and addAll, so the list instance
     * shared with listAdapter and dragHelper stays the same. For example, an emission of 5 pages
     * gives a stack of 5 with the first page on top.
     */
    private fun onItemsChanged(it: List<BookmarkItem>) {
        if (it.size == 0) {
            setEmptyViewVisibility(View.VISIBLE)
            setActionButtonsVisibility(View.GONE)
            binding.bottomSheet.visibility = View.GONE
            EventReporter.trackSimpleEventB()
            return
        }

        if (it.size > 0) {
            setEmptyViewVisibility(View.GONE)
            setActionButtonsVisibility(View.VISIBLE)
            selectedItems.clear()
            selectedItems.addAll(it)
            listAdapter.items = selectedItems
            dragHelper.setDragItems(selectedItems)
            listAdapter.notifyDataSetChanged()
        }
    }

    private fun bindTotal(total: Long) {
        // The label is string h5q, a space, then the compact size and unit of the counter total as
        // FileUtils formats them.
        binding.submitButton.text = getString(R.string.h5q) + " " + FileUtils.formatSizeCompact(total) + FileUtils.getSizeUnit(total)
    }

    private fun setupButtons() {
        ClickThrottle.throttleClick(binding.keepButton) {
            EventReporter.trackStringEventC(decryptString(byteArrayOf(), 146))
            // Keep: the head card goes to the end of pendingItems and allItems, and code 1 is
            // logged. If this empties the stack, keepOpen forces the sheet open. For example, the
            // 9th keep makes pendingItems.size 9, and 9 % 9 == 0, so updateSheetState expands the
            // sheet.
            val item = selectedItems.pollFirst()
            pendingItems.addLast(item)
            allItems.addLast(toSelectable(item))
            dragHelper.setDragItems(selectedItems)
            actionHistory.add(1)
            listAdapter.notifyDataSetChanged()
            if (selectedItems.count() == 0) {
                keepOpen = true
            }
            updateSheetState()
            refreshPreview()
        }

        ClickThrottle.throttleClick(binding.undoButton) {
            EventReporter.trackStringEventC(decryptString(byteArrayOf(), 33))
            // With an empty log there is nothing to undo, so the click does nothing.
            if (actionHistory.size <= 0) {
                return@throttleClick
            }

            val mode = actionHistory.pollLast()
            // Code 1 takes the card back from pendingItems, drops the matching allItems entry and
            // resizes the sheet. Any other code takes it from trashItems. Either way the card
            // returns to the head of the stack and shows again.
            val item = if (mode != null && mode == 1) {
                val itemData = pendingItems.pollLast()
                allItems.pollLast()
                updateSheetHeight()
                itemData
            } else {
                trashItems.pollLast()
            }
            selectedItems.addFirst(item)
            listAdapter.notifyDataSetChanged()
            refreshPreview()
        }

        ClickThrottle.throttleClick(binding.deleteButton) {
            EventReporter.trackStringEventC(StringDecoder.decode(byteArrayOf(), 151))
            // Delete: the head card goes to trashItems with code 4. The sheet is not resized or
            // expanded.
            val item = selectedItems.pollFirst()
            trashItems.addLast(item)
            dragHelper.setDragItems(selectedItems)
            actionHistory.add(4)
            listAdapter.notifyDataSetChanged()
            refreshPreview()
        }

        ClickThrottle.throttleClick(binding.submitButton) { submitSelection() }

        ClickThrottle.throttleClick(binding.closeSheetText) {
            // With 27 grid items or keepOpen, closing asks for confirmation, where the default
            // cancel leaves the screen. Otherwise the sheet just collapses.
            if (gridAdapter.items.size == 27 || keepOpen) {
                showConfirmDialog()
            } else {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        ClickThrottle.throttleClick(binding.backButton) {
            // With an empty stack there is nothing to lose, so the screen finishes without a
            // dialog.
            if (selectedItems.count() == 0) {
                finish()
                EventReporter.trackStringEventC(StringDecoder.decode(byteArrayOf(), 142))
            } else {
                showConfirmDialog()
            }
        }
    }

    fun onSheetHidden() {}

    val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(view: View, slideOffset: Float) {

            // slideOffset is 0 when collapsed and 1 when expanded, so the panels cross-fade. For
            // example, at 0.25 expandedPanel has alpha 0.25 and collapsedPanel has alpha 0.75.
            binding.expandedPanel.alpha = slideOffset.toFloat()
            binding.collapsedPanel.alpha = Math.abs(slideOffset - 1).toFloat()
            binding.closeSheetText.alpha = slideOffset.toFloat()
        }

        override fun onStateChanged(view: View, state: Int) {
            val state1: Int = state
            when (state1) {
                1 -> { // STATE_DRAGGING
                    AppLogger.warnLegacy(decryptString(byteArrayOf(), 208), decryptString(byteArrayOf(), 156))
                }

                2 -> { // STATE_SETTLING
                    AppLogger.warnLegacy(StringDecoder.decode(byteArrayOf(), 228), StringDecoder.decode(byteArrayOf(), 188))
                }

                3 -> { // STATE_EXPANDED
                    // Before showing the grid, the total is rebuilt from allItems and the grid is
                    // pointed back at allItems.
                    updateTotalPrice()
                    gridAdapter.items = allItems
                    gridAdapter.notifyDataSetChanged()
                    // With nothing kept, the sheet refuses to stay open and collapses again.
                    if (gridAdapter.items.isEmpty()) {
                        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        return
                    }
                    binding.expandedPanel.isClickable = true
                    if (gridAdapter.items.size == 27 || keepOpen) {
                        binding.sheetTitle.text = getString(R.string.car)
                    } else {
                        binding.sheetTitle.text = Html.fromHtml(getString(R.string.ed7, gridAdapter.items.size))
                    }

                    binding.collapsedPanel.setAlpha(0f)
                    // The event tag depends on the kept count: exactly 9, 18 and 27 each get their
                    // own tag, and any other count gets a default.
                    when (pendingItems.size) {
                        9 -> sourceTag = StringDecoder.decode(byteArrayOf(), 160)
                        18 -> sourceTag = StringDecoder.decode(byteArrayOf(), 110)
                        27 -> sourceTag = decryptString(byteArrayOf(), 216)
                        else -> sourceTag = decryptString(byteArrayOf(), 202)
                    }
                    EventReporter.trackStringEventB(sourceTag)
                }

                4 -> { // STATE_COLLAPSED
                    AppLogger.warnLegacy(StringDecoder.decode(byteArrayOf(), 99), StringDecoder.decode(byteArrayOf(), 98))
                    binding.expandedPanel.isClickable = false
                    // In the same full or keepOpen case, collapsing asks for confirmation, and
                    // confirming submits the selection.
                    if (gridAdapter.items.size == 27 || keepOpen) {
                        showConfirmDialog(onConfirm = { submitSelection() })
                    }
                    onSheetHidden()
                }

                5 -> { // STATE_HIDDEN
                    AppLogger.warnLegacy(decryptString(byteArrayOf(), 213), decryptString(byteArrayOf(), 0))
                    // A hidden sheet is pushed straight back to collapsed, so a drag can never
                    // leave it hidden.
                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

        }
    }

    /**
     * Height steps by kept count: 0 gives 55dp and hides the panels, 1 to 3 gives 288dp, 4 to 6
     * gives 392dp, and 7 or more gives 496dp. For example, 5 kept gives 392dp. Only the 1 to 3
     * branch also shows collapsedPanel.
     */
    private fun updateSheetHeight() {
        val count = pendingItems.size
        val layoutParams = binding.bottomSheet.layoutParams

        if (count == 0) {
            layoutParams.height = DisplayUtil.dpToPx(55f)
            binding.collapsedPanel.visibility = View.GONE
            binding.selectionBar.visibility = View.GONE
            binding.selectionBar.setAlpha(0f)
        } else {
            if (count <= 3) {
                layoutParams.height = DisplayUtil.dpToPx(288f)
                binding.collapsedPanel.visibility = View.VISIBLE
                binding.selectionBar.visibility = View.VISIBLE
                binding.selectionBar.setAlpha(1f)
            } else if (count <= 6) {
                layoutParams.height = DisplayUtil.dpToPx(392f)
                binding.selectionBar.visibility = View.VISIBLE
                binding.selectionBar.setAlpha(1f)
            } else if (count > 6) {
                layoutParams.height = DisplayUtil.dpToPx(496f)
                binding.selectionBar.visibility = View.VISIBLE
                binding.selectionBar.setAlpha(1f)
            }

        }
        binding.bottomSheet.layoutParams = layoutParams
    }

    fun updateSheetState() {
        // This expands at every multiple of nine (9, 18, 27…) or while keepOpen is set. A count of
        // 0 also passes, since 0 % 9 == 0.
        if (pendingItems.size % 9 == 0 || keepOpen) {
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        updateSheetHeight()
    }

    internal fun refreshPreview() {
        // The view model is told about the stack head; with an empty stack only isReady is read.
        if (selectedItems.size > 0) {
            viewModel.selectPage(selectedItems.first)
        } else {
            viewModel.isReady
        }
    }

    val swipeCallback = object : ItemSwipeCallback<BookmarkItem>() {
        // Reports the tag set here. With no kept cards it plays the intro animation and ad flow;
        // otherwise it forces the sheet open so the kept cards can be chosen.
        override fun onLoadComplete() {
            sourceTag = StringDecoder.decode(byteArrayOf(), 237)
            EventReporter.trackStringEventB(sourceTag)
            viewModel.isReady
            if (pendingItems.size == 0) {
                playIntroAnimation()
                return
            } else {
                keepOpen = true
                updateSheetState()
            }
        }

        override fun onDragProgress(viewHolder: RecyclerView.ViewHolder?, progress: Float, dir: Int) {
            // Passes the swipe progress and direction to the card holder, which sets its alpha
            // from them.
            withViewHolder(viewHolder) { it.setAlpha(progress, dir) }
        }

        override fun onItemSelected(viewHolder: RecyclerView.ViewHolder?, item: BookmarkItem?, position: Int) {
            withViewHolder(viewHolder) { holder ->
                holder.setFlipY(position)
                holder.setEvent(object : ItemEvent {
                    override fun onGestureEvent(direction: Int, offsetX: Float, offsetY: Float) {
                        when (direction) {
                            FixedGestureDetector.LEFT -> {
                                if (selectedCount != 27) holder.setMarkLeftIn(offsetX)
                            }

                            FixedGestureDetector.RIGHT -> {
                                holder.setMarkLeftOut()
                            }

                            FixedGestureDetector.LEFT_TWO, FixedGestureDetector.RIGHT_TWO, FixedGestureDetector.DOWN_TWO -> {
                                if (selectedCount != 27) holder.setMarkRightIn(offsetX)
                            }

                            FixedGestureDetector.UP_TWO -> {
                                holder.setMarkRightOut()
                            }
                        }
                    }

                    override fun onSingleEvent(ret: Boolean) {
                        // overlayValue acts as the holder's state: ret true with 0, or ret false
                        // with -1, toggles the card's grid entry and sets it to 1. Because it is
                        // then 1, a repeated event on the same holder does nothing. The pair event
                        // name depends on whether sourceTag equals a fixed literal.
                        if (ret && holder.overlayValue == 0) {
                            val toItem =  holder.getToItem()
                            toggleItem(toItem)
                            toItem.isSelected = true
                            holder.overlayValue = 1
                            EventReporter.trackPairEvent(if (sourceTag == "SBVMRkBURRwcWlc") "SBVMRkBURREiQE1gOw" else "SBVMRkBURRwKHXZ6", toItem.isSelected.toString())
                        } else if (!ret && holder.overlayValue == -1) {
                            val toItem =  holder.getToItem()
                            toggleItem(toItem)
                            toItem.isSelected = true
                            holder.overlayValue = 1
                            EventReporter.trackPairEvent(if (sourceTag == "SBVMRkBURRwcWlc") "SBVMRkBURREiQE1gOw" else "SBVMRkBURRwKHXZ6", toItem.isSelected.toString())

                        }
                    }
                })
            }

        }

    }

    /**
     * Matches entries by item.key. toMutableList makes a new list that holds the same
     * SelectableItem objects, so flipping isSelected changes the shared entries too. Each match
     * adds its price when it becomes selected and subtracts it when it is cleared. For example, a
     * price-300 item gives +300, and toggling it again gives -300.
     */
    internal fun toggleItem(it: SelectableItem) {
        val copy = gridAdapter.items.toMutableList()
        for (item in copy as List<SelectableItem>) {
            if (item.item.key == it.item.key) {
                item.isSelected = !item.isSelected
                viewModel.addCount(if (item.isSelected) it.item.price else -it.item.price)
            }
        }
        gridAdapter.items = copy
        gridAdapter.notifyDataSetChanged()
    }

    /**
     * Collects the checked grid entries. With none checked nothing is sent or reported; otherwise
     * the batch is sent and its size reported.
     */
    private fun submitSelection() {
        val selected = mutableListOf<BookmarkItem>()
        for (item in gridAdapter.items) {
            if (item is SelectableItem && item.isSelected) {
                selected.add(item.item)
            }
        }
        if (selected.isEmpty()) return
        sendSelectionBatch(selected)
        EventReporter.trackPairEvent(sourceTag, selected.size.toString())
    }

    private fun sendSelectionBatch(list: List<BookmarkItem>) {
        // The batch size is recorded before the task runs. HIT events are only logged; MISS goes
        // on to onCheckoutConfirmed.
        selectedCount = list.size
        SerialExecutor.getInstance()
            .execute(ConfiguredTaskProvider(list, this@SelectionActivity) { event ->
                when (event) {
                    CacheEvent.HIT -> {
                        AppLogger.warnLegacy(decryptString(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 160))

                    }

                    CacheEvent.MISS -> {
                        AppLogger.warnLegacy(StringDecoder.decode(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 180))
                        onCheckoutConfirmed()
                    }

                    else -> {}
                }
            }.createProvider())
    }

    /**
     * Reached from a MISS event or from onActivityResult. The !! means counter must hold a value
     * here, or this throws.
     */
    private fun onCheckoutConfirmed() {
        refreshPreview()
        keepOpen = false
        playIntroAnimation()
        viewModel.addTime(viewModel.counter.value!!)
    }

    private fun startFlow() {
        // Loads an ad into rootLayout; its result events go to onActionResult.
        AdManager.getInstance().loadAd(sessionKey, ViewGroupHost(binding.rootLayout), this) { event ->
            onActionResult(event)
        }
    }

    private fun onActionResult(event: Route<PageSession>) {
        // CLOSE and OPEN both lead to the result screen; other events are ignored.
        when (event.event) {
            ClickEvent.CLOSE -> {
                AppLogger.warnLegacy(decryptString(byteArrayOf(), 151), decryptString(byteArrayOf(), 29))
                openResultActivity()
            }

            ClickEvent.OPEN -> {
                AppLogger.warnLegacy(decryptString(byteArrayOf(), 92), StringDecoder.decode(byteArrayOf(), 76))
                openResultActivity()
            }

            else -> {}
        }
    }

    private fun openResultActivity() {
        // finish only marks the activity to close, so startActivity below still runs. The intent
        // carries the batch size and the current counter total.
        finish()
        val intent = Intent(this@SelectionActivity, CountdownActivity::class.java)
        intent.putExtra(decryptString(byteArrayOf(), 40), selectedCount)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 61), viewModel.counter.value)
        startActivity(intent)
    }

    /**
     * Calls loadTag, hides the sheet, stack and empty views, and shows the animation layer. The
     * clickable mask takes touches so the views below it get none. startFlow runs once the
     * animation ends.
     */
    private fun playIntroAnimation() {
        AdManager.getInstance().loadTag(sessionKey)
        binding.bottomSheet.visibility = View.GONE
        setActionButtonsVisibility(View.GONE)
        setEmptyViewVisibility(View.GONE)
        setButtonsVisibility(View.VISIBLE)
        binding.keepButton.setAlpha(0f)
        binding.undoButton.setAlpha(0f)
        binding.deleteButton.setAlpha(0f)
        binding.animationMask.isClickable = true
        binding.animationView.setAnimation(R.raw.tsu)
        binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                startFlow()
            }
        })
        binding.animationView.playAnimation()
    }

    /**
     * Shows or hides the stack, the three action buttons and the selection bar together.
     */
    private fun setActionButtonsVisibility(visibility: Int) {
        binding.cardList.visibility = visibility
        binding.keepButton.visibility = visibility
        binding.undoButton.visibility = visibility
        binding.deleteButton.visibility = visibility
        binding.selectionBar.visibility = visibility
    }

    /**
     * Shows or hides the animation layer: mask, view and text.
     */
    private fun setButtonsVisibility(visibility: Int) {
        binding.animationMask.visibility = visibility
        binding.animationView.visibility = visibility
        binding.animationText.visibility = visibility
    }

    private fun setEmptyViewVisibility(visibility: Int) {
        binding.emptyImage.visibility = visibility
        binding.emptyText.visibility = visibility
    }

    fun toSelectable(item: BookmarkItem): SelectableItem = SelectableItem(item)

    /**
     * Sums the prices of selected allItems entries and sets the counter to that sum. For example,
     * selected prices of 100 and 250 give 350.
     */
    fun updateTotalPrice() {
        var total = 0L
        for (item in allItems) {
            if (item.isSelected) {
                total += item.item.price
            }
        }
        viewModel.setCount(total)
    }

    fun setSystemUiFlag(window: Window, flag: Int) {
        // OR keeps any flags already set on the decor view.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or flag
    }

    private fun setFullscreenFlags() {

        val attrs = window.attributes
        // Replaces the attribute value outright instead of OR-ing it with the existing one.
        attrs.systemUiVisibility = 2560
        window.attributes = attrs
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 100 returning -1 (Activity.RESULT_OK) takes the same path as a cache MISS. Any
        // other result only logs, and super runs in every case.
        if (requestCode == 100) {
            if (resultCode == -1) {
                AppLogger.infoLegacy(decryptString(byteArrayOf(), 242), StringDecoder.decode(byteArrayOf(), 124))
                onCheckoutConfirmed()
            } else {
                AppLogger.warnLegacy(decryptString(byteArrayOf(), 212), decryptString(byteArrayOf(), 102))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Same rule as the back button: leave directly only when no cards remain, otherwise
        // confirm.
        if (selectedItems.count() == 0) {
            super.onBackPressed()
        } else {
            showConfirmDialog()
        }
    }

    /**
     * A null callback gets a default. The default cancel reports an event and finishes, while the
     * default confirm does nothing, so confirming keeps the user on the screen.
     */
    private fun showConfirmDialog(onCancel:  (() -> Unit)? = null, onConfirm:  (() -> Unit)? = null) {
        val dialog =ConfirmDialog()
        dialog.onConfirm = onConfirm ?: {}
        dialog.onCancel = onCancel ?: {
            EventReporter.trackStringEventC(StringDecoder.decode(byteArrayOf(), 204))
            finish()
        }
        dialog.showDialog(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 176))
    }

    private fun requestPermissions() {
        // Requests two permissions at once; the subscriber gets a single Boolean for the result.
        PermissionRequest(this)
            .request(decryptString(byteArrayOf(), 100), StringDecoder.decode(byteArrayOf(), 177))
            .subscribe {
               onPermissionResult(it)
            }
    }

    /**
     * When granted, the countdown dialog is shown and pages load at the same time. When refused,
     * the screen closes.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            val dialog = CountdownDialog()
            // confirm goes on (its button dismisses the dialog), close leaves the screen
            dialog.secondaryCallback = {}
            dialog.primaryCallback = { finish() }
            dialog.showDialog(
                supportFragmentManager,
                CountdownDialog::class.java.name
            )
            viewModel.loadPages(this@SelectionActivity)
        } else {
            finish()
        }
    }

    /**
     * Runs the block only for an ItemViewHolder; null or any other holder type is skipped without
     * error.
     */
    fun withViewHolder(holder: RecyclerView.ViewHolder?, block: (ItemViewHolder) -> Unit) {
        val viewHolder = if (holder is ItemViewHolder) holder else null
        viewHolder?.let { block(it) }
    }
}
