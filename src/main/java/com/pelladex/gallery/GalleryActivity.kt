/*
 * Shows a full-screen pager of RecycledFile entries loaded for a key passed in the launching
 * intent, opening at the entry that was passed along with it. initViews reads that entry and key
 * from an intent bundle. initData then sets up the pager and click handlers and starts observing
 * the view model. Each emission replaces the list, moves the pager to the matching entry and
 * refreshes the counter and size labels. The shared position field, kept current by the
 * page-change callback, picks the entry that the save, delete and video actions act on.
 */
package com.pelladex.gallery

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.withResumed
import androidx.viewpager2.widget.ViewPager2
import app.binding.transform.provider.SerialExecutor
import app.binding.transform.provider.SelectionManager
import app.binding.transform.provider.impl.CheckTaskProvider
import com.tk.pws.StringDecoder as DecryptKt
import app.data.repository.adapter.PageListAdapter
import app.entry.viewmodel.EntryViewModel
import app.helpers.FileUtils
import app.navigation2.StatusBarUtils
import app.onboarding.dialog.VideoPlayerDialog
import app.onboarding.dialog.RewardDialog
import app.prefs.tracking.EventReporter
import app.recycle.data.model.RecycledFile
import app.recycle.event.RefreshEvent
import app.ui.base.BaseAdapter
import app.ui.base2.BindingActivity
import app.ui.binding2.ViewPagerBinding
import app.ui.util.CacheDatabase
import com.drakeet.multitype.MultiTypeAdapter
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class GalleryActivity : BindingActivity<ViewPagerBinding, EntryViewModel>() {
    /**
     * Compared by equality against each loaded entry to choose the starting page.
     */
    var currentItem: RecycledFile? = null
    private lateinit var itemKey: String
    var items: MutableList<RecycledFile> = ArrayList()
    /**
     * Index into items, written both by onPageSelected and by onItemsLoaded when the starting
     * entry is found.
     */
    var position = 0
    /**
     * Backs the pager; onItemsLoaded points its items at the same list instance as the items
     * field.
     */
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fv3
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventReporter.instance.trackSimpleEventH()
        // itemKey must be assigned here before observeItems reads it, or the lateinit access
        // throws.
        this.currentItem = intent.getBundleExtra(DecryptKt.decryptString(byteArrayOf(), 55))
            ?.getParcelable(StringDecoder.decode(byteArrayOf(), 9))
        // A missing extra is stored as the text "null"
        this.itemKey = intent.getBundleExtra(DecryptKt.decryptString(byteArrayOf(), 86))
            ?.getString(StringDecoder.decode(byteArrayOf(), 7)).toString()
    }

    override fun initData() {
        StatusBarUtils.instance.setTransparentWindow(getWindow())
        setupPager()
        bindClickListeners()
        observeItems()
    }

    private fun observeItems() {
        // The observer is tied to this activity's lifecycle, and the !! assumes every emission is
        // a non-null list.
        this.viewModel.getEntriesByKey(this.itemKey).observe(this) { items: List<RecycledFile>? ->
            this.onItemsLoaded(
                items!!
            )
        }
    }

    private fun bindClickListeners() {
        binding.rootLayout.setOnClickListener { view: View? ->
            this.onSaveClicked(
                view
            )
        }
        binding.footerText.setOnClickListener { view: View? ->
            this.onDeleteClicked(
                view
            )
        }
        binding.titleText.setOnClickListener { view: View? ->
            this.onBackClicked(
                view
            )
        }
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onSaveClicked(view: View?) {
        // The check task runs off the main thread. withResumed then suspends until the activity is
        // at least resumed and runs its block on the main thread, so the selection change, the
        // RefreshEvent and the dialog happen only while the screen is in front.
        GlobalScope.launch {
            SerialExecutor.create().execute(CheckTaskProvider(items[position]).createProvider())

            lifecycle.withResumed {
                SelectionManager.instance.removeItem(items[position])
                EventBus.getDefault().post(RefreshEvent(true))
                // Both callbacks are empty, so this dialog only reports the result.
                showConfirmDialog(StringDecoder.decode(byteArrayOf(), 247), {}, {})
            }
        }
    }

    private fun onDeleteClicked(view: View?) {
        // The entry leaves the selection only if the user picks the dialog's delete action.
        showConfirmDialog(StringDecoder.decode(byteArrayOf(), 180), {
            SelectionManager.instance.removeItem(items[position])
        }, {})
    }

    private fun setupPager() {
        val adapter: BaseAdapter<RecycledFile, *> = PageListAdapter()
        // The click index i selects from items, and that entry's originalPath is what the player
        // dialog receives.
        adapter.itemClickListener = BaseAdapter.OnItemClickListener { view, i, item ->
            VideoPlayerDialog.create(items[i].originalPath!!)
                .show(getSupportFragmentManager(), DecryptKt.decryptString(byteArrayOf(), 108))
        }
        this.adapter.register(RecycledFile::class.java, adapter)
        // Keeps up to five pages on each side of the current one alive.
        binding.pager.setOffscreenPageLimit(5)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(i: Int) {
                this@GalleryActivity.position = i
                this@GalleryActivity.updatePageInfo()
            }
        })
        binding.pager.setAdapter(this.adapter)
    }

    private fun updatePageInfo() {
        // Labels are updated on the main thread, and an empty list is skipped because
        // items[position] would have nothing to read.
        GlobalScope.launch(Dispatchers.Main) {
            if (items.isEmpty()) {
                return@launch
            } else {
                // For example, position 0 in a list of 4 shows "1/4".
                binding.subtitleText.setText("${position + 1}/${items.size}")
                val size = items[position].size?.toLong()
                // An entry without a size leaves the header text as it was.
                if (size != null) {
                    val byteSize = FileUtils.formatSizeCompact(size)
                    val byteSizeUnit = FileUtils.getSizeUnit(size)
                    binding.headerText.setText("$byteSize$byteSizeUnit")
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onItemsLoaded(items: List<RecycledFile>) {
        if (items.isEmpty()) {
            finish()
        }

        // Clearing and refilling the same list keeps the adapter and the items field on one shared
        // instance.
        this.items.clear()

        this.items.addAll(items)
        this.adapter.items = this.items
        val iterator = this.items.withIndex().iterator()

        // Scans for the first entry equal to currentItem, for example the third one, giving
        // position 2. On a match it jumps there without animation and updates the labels. With or
        // without a match, it then notifies the adapter once and returns, and position stays
        // unchanged when nothing matches.
        while (true) {
            if (iterator.hasNext()) {
                val (index, value) = iterator.next()
                if (this.currentItem != value) {
                    continue
                }

                this.position = index
                binding.pager.setCurrentItem(this.position, false)
                this.updatePageInfo()
            }
            this.adapter.notifyDataSetChanged()
            return
        }
    }

    override fun createViewModel(): EntryViewModel {
        // The factory supplies the CacheDatabase instance, and ViewModelProvider returns the same
        // view model across configuration changes.
        return ViewModelProvider(
            this,
            EntryViewModel.EntryViewModelFactory(CacheDatabase.getInstance())
        )
            .get(EntryViewModel::class.java)
    }

    fun initListener() {}

    /**
     * Wraps the current entry in a one-element list. The dialog's delete action runs onDelete, and
     * its confirm action runs onConfirm.
     */
    private fun showConfirmDialog(title: String, onDelete: () -> Unit, onConfirm: () -> Unit) {
        val files: MutableList<RecycledFile> = ArrayList()
        files.add(this.items[this.position])
        val dialog = RewardDialog.newInstance()
        dialog.setItems(files, title)
        dialog.setListener(object : RewardDialog.Listener {
            override fun delete() {
                onDelete.invoke()
            }

            override fun onConfirm() {
                onConfirm.invoke()
            }
        })
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(byteArrayOf(), 141))
    }

    /**
     * Public keys for callers that build the launch intent's bundle.
     */
    companion object {
        @JvmField
        val EXTRA_BUNDLE = StringDecoder.decode(byteArrayOf(), 236)
        @JvmField
        val EXTRA_ITEM = DecryptKt.decryptString(byteArrayOf(), 161)
        @JvmField
        val EXTRA_KEY = StringDecoder.decode(byteArrayOf(), 129)
    }
}
