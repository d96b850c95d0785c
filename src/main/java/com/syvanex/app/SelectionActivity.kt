/*
 * Shows a two-tab screen that splits the shared selection of RecycledFile items into two groups
 * and acts on the group shown by the current tab. SelectionManager's live selection is copied into
 * allItems, and refreshItems regroups it into completedItems and pendingItems whenever the
 * selection changes or currentTab is reassigned by a page change. The same pass dims or restores
 * the two buttons. The delete button runs a two-step TaskQueue that first submits each item to a
 * SerialExecutor off the main thread, then opens a RewardDialog and marks the items in
 * SelectionManager. The confirm button defers that update to the dialog's DeleteListener, and
 * onDestroy clears the shared selection.
 */
package com.syvanex.app

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.binding.transform.ColoredHintPage as BusSelectFragment
import app.binding.transform.event.SelectionEvent
import app.binding.transform.provider.SelectionManager
import app.binding.transform.provider.SerialExecutor
import app.binding.transform.provider.impl.CheckTaskProvider
import app.cache.scheduler.TaskQueue
import app.codec2.decryptString
import app.entry.viewmodel.EntryViewModel
import app.navigation2.StatusBarUtils
import app.onboarding.dialog.RewardDialog
import app.recycle.data.model.RecycledFile
import app.ui.base2.BindingActivity
import app.ui.binding2.AnalyticsHub
import app.ui.util.CacheDatabase
import app.ui.util.EventReporter
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SelectionActivity : BindingActivity<AnalyticsHub, EntryViewModel>() {

    // 所有未筛选的数据列表
    private val allItems = mutableListOf<RecycledFile>()
    
    // 筛选后的数据列表
    private val completedItems = mutableListOf<RecycledFile>()
    /**
     * Items whose isMimeTypeSecondPrefixed() is false. Both lists are rebuilt by refreshItems, and
     * getVisibleItems hands one of them out by reference.
     */
    private val pendingItems = mutableListOf<RecycledFile>()
    
    // 监听Tab切换的属性委托
    var currentTab: String by Delegates.observable(decryptString(byteArrayOf(), 236)) { _, _, _ ->
        refreshItems()
    }

    /**
     * The tab setup must finish before the data arrives, because refreshItems reads currentTab and
     * the buttons it changes.
     */
    override fun initData() {
        binding.toolbarLayout.toolbar.apply {
            title = getString(R.string.szo)
            setNavigationOnClickListener {
                finish()
            }
        }
        // 设置透明状态栏
        StatusBarUtils.setTransparentWindow(window)
        setupTabs()
        bindClicks()
        observeItems()
    }
    
    override fun getLayoutId(): Int = R.layout.rnj
    
    override fun initViews(savedInstanceState: Bundle?) {
    }
    
    fun observeData() {
    }
    
    /**
     * Builds the view model through its factory so it is tied to the shared CacheDatabase
     * instance.
     */
    override fun createViewModel(): EntryViewModel {
        return ViewModelProvider(
            this, 
            EntryViewModel.EntryViewModelFactory(
                CacheDatabase.getInstance()
            )
        ).get(EntryViewModel::class.java)
    }
    
    private fun setupTabs() {
        // Both pages are created up front, and getItem returns these same instances instead of
        // making new ones.
        val fragments = listOf(
            BusSelectFragment.newInstance(StringDecoder.decode(byteArrayOf(), 23)),
            BusSelectFragment.newInstance(StringDecoder.decode(byteArrayOf(), 118))
        )
        
        val titles = listOf(
            getString(R.string.x6w),  // 第一个Tab
            getString(R.string.nxr)  // 第二个Tab
        )
        
        titles.forEach { title ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().also { 
                it.setText(title)
            })
        }
        
        binding.viewPager.apply {
            // With this behaviour only the visible page reaches RESUMED, and the other page stays
            // at STARTED.
            adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = fragments.size
                override fun getItem(position: Int): Fragment = fragments[position]
                override fun getPageTitle(position: Int): CharSequence = titles[position]
            }
            
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Reassigning currentTab here triggers refreshItems, which regroups the items and
                // updates the buttons for the new page.
                override fun onPageSelected(position: Int) {
                    // 切换Tab时更新当前显示的数据
                    currentTab = if (position == 0) StringDecoder.decode(byteArrayOf(), 21) else decryptString(byteArrayOf(), 180)
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        
        // After this call the tab texts come from the adapter's getPageTitle, so the titles list
        // feeds both the tabs and the pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
    
    private fun bindClicks() {
        // 删除按钮点击事件
        binding.deleteButton.setOnClickListener {
            // 获取当前Tab对应的数据
            val currentItems = getVisibleItems()
            // A progress message is shown that a touch outside cannot close. It stays up until the
            // second task dismisses it.
            showMessage(getString(R.string.tp1))
            setCancelOnTouchOutside(false)
            // 处理当前显示的数据
            val taskQueue = TaskQueue.factory.newQueue()
            taskQueue.enqueue(object : TaskQueue.Task {
                // Each task suspends until its ResumeOnce wrapper resumes the continuation.
                override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                    val callback = TaskQueue.ResumeOnce(cont)
                    EventReporter.trackCancel()
                    
                    // 启动线程池处理数据
                    lifecycleScope.launch(Dispatchers.IO) {
                        // 分别遍历数据，提交线程池
                        for (item in currentItems) {
                            SerialExecutor.create().execute(
                                CheckTaskProvider(item).createProvider()
                            )
                        }
                    // This resume comes only after the loop has submitted every item, so the
                    // second task starts after submission, not after the executors finish.
                    callback.resume(true)
                    }
                }
            })
            taskQueue.enqueue(object : TaskQueue.Task {
                override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                    val callback = TaskQueue.ResumeOnce(cont)
                    // Dialog and UI work must run on the main thread, which is why this step uses
                    // Dispatchers.Main rather than IO.
                    lifecycleScope.launch(Dispatchers.Main){
                        dismissDialog()
                        deleteItems(currentItems)
                        callback.resume(true)
                    }
                }
            })
            // Nothing runs until drain is called, and the work is tied to the activity's
            // lifecycleScope.
            lifecycleScope.launch {
                taskQueue.drain()
            }
        }

        binding.confirmButton.setOnClickListener {
            // Unlike the delete path, no executor work happens here. The update waits until
            // DeleteListener.delete is called from the dialog.
            val itemsToConfirm = getVisibleItems()
            EventReporter.trackSkip()
            showDeleteDialog(itemsToConfirm)
        }
    }
    
    /**
     * 获取当前显示的数据列表
     */
    private fun getVisibleItems(): List<RecycledFile> {
        // Any currentTab value that does not match goes to pendingItems, so pendingItems is the
        // fallback.
        return if (currentTab == decryptString(byteArrayOf(), 160)) {
            completedItems
        } else {
            pendingItems
        }
    }
    
    /**
     * 观察数据变化
     */
    private fun observeItems() {
        // Each emission replaces allItems entirely rather than merging with it. The observer is
        // tied to this activity's lifecycle.
        SelectionManager.instance.selectedItems.observe(this) { items ->
            allItems.clear()
            allItems.addAll(items)
            refreshItems()
        }
    }

    /**
     * An empty selection only disables the buttons and returns before the two lists are rebuilt.
     */
    private fun refreshItems() {
        if (allItems.isEmpty()) {
            setButtonsEnabled(false)
            return
        }
        // Both lists are cleared first so that repeated calls do not duplicate items. For example,
        // three items with one prefixed give one completed item and two pending ones.
        pendingItems.clear()
        completedItems.clear()
        // 按状态筛选数据
        allItems.forEach { item ->
            if (item.isMimeTypeSecondPrefixed()) {
                completedItems.add(item)
            } else {
                pendingItems.add(item)
            }
        }
        // The buttons are disabled only when the list for the current tab is empty. Otherwise they
        // are enabled.
        if (currentTab == decryptString(byteArrayOf(), 168) && completedItems.isEmpty()) {
            setButtonsEnabled(false)
        } else if (currentTab == StringDecoder.decode(byteArrayOf(), 49) && pendingItems.isEmpty()) {
            setButtonsEnabled(false)
        } else {
            setButtonsEnabled(true)
        }
    }

    /**
     * 设置按钮状态
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        // Only clickability and alpha change here, with 0.5 for dimmed and 1.0 for normal.
        if (enabled) {
            binding.deleteButton.isClickable = true
            binding.confirmButton.isClickable = true
            binding.deleteButton.alpha = 1.0f
            binding.confirmButton.alpha = 1.0f
        } else {
            binding.deleteButton.isClickable = false
            binding.confirmButton.isClickable = false
            binding.deleteButton.alpha = 0.5f
            binding.confirmButton.alpha = 0.5f
        }
    }
    
    /**
     * 删除数据
     */
    private fun deleteItems(items: List<RecycledFile>) {
        // The dialog gets its own copy because refreshItems may later clear the list that was
        // passed in.
        val mList = mutableListOf<RecycledFile>()
        mList.addAll(items)
        RewardDialog.newInstance().apply {
            setItems(mList,StringDecoder.decode(byteArrayOf(), 36))
        }.show(supportFragmentManager,decryptString(byteArrayOf(), 105))
        // The update and the event go out right after show is called, without waiting for any
        // answer from the dialog.
        SelectionManager.instance.updateItems(items, true)
        EventBus.getDefault().post(SelectionEvent(true))
    }

    private fun showDeleteDialog(items: List<RecycledFile>) {
        val mList = mutableListOf<RecycledFile>()
        mList.addAll(items)

        RewardDialog.newInstance().apply {
            setItems(mList,decryptString(byteArrayOf(), 239))
            // The listener keeps the same copied list, so a later refresh cannot change what it
            // marks.
            setListener(DeleteListener(mList))
        }.show(supportFragmentManager,StringDecoder.decode(byteArrayOf(), 26))
    }
    
    /**
     * The selection is shared, so clearing it here stops it from carrying into the next screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        SelectionManager.instance.clearSelection()
    }

    /**
     * This is a nested class, not an inner one, so it holds no reference to the activity. It sees
     * only the list it was given.
     */
    class DeleteListener(
        private val items: List<RecycledFile>,
    ) : RewardDialog.Listener {
        override fun onConfirm() {
        }

        /**
         * Makes the same SelectionManager update and SelectionEvent post as deleteItems, but only
         * when the dialog calls it.
         */
        override fun delete() {
            SelectionManager.instance.updateItems(items, true)
            EventBus.getDefault().post(SelectionEvent(true))
        }
    }
}
