/*
 * Runs a cache-cleaning dialog item. It builds its spec from string resources and places one of
 * three fragments into the root view's container, depending on which display hook is called. It
 * narrows the offered item ids when either of two global switches is on. On dismiss it sums a size
 * asynchronously and writes it into the spec before calling back.
 */
package app.cache.clean

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import app.reader.ads.slot.AdConfigs
import app.reader.ads.slot.BaseDialogController
import app.res.ResourceUtils
import app.core.model.ValueCallback2
import app.navigation2.FragmentNavigator
import app.common.util.CoroutineLauncher
import app.startup.task.factory.TaskFactory
import app.config.model.DownloadTask
import app.config.model.Point2
import app.config.model.SlotSet
import app.cache.ui.CacheClearFragment
import app.cache.ui.CacheSummaryFragment
import app.cache.ui.ProgressStepFragment
import app.helpers.FileUtils

class BaseCheck : BaseDialogController() {

    /**
     * The spec's id is ITEM_CACHE, the same single id that computeItemIds returns. The etag set
     * here is later overwritten by onDismiss.
     */
    override fun createSpec(): DownloadTask = DownloadTask(
        ITEM_CACHE,
        StringDecoder.decode(byteArrayOf(), 0),
        ResourceUtils.getString(R.string.xmy),
        ResourceUtils.getString(R.string.qtp),
        "",
        ResourceUtils.getString(R.string.v9s),
        ResourceUtils.getString(R.string.xhf),
        "",
        ResourceUtils.getString(R.string.z9u),
        paused = true,
        note = StringDecoder.decode(byteArrayOf(), 135),
        etag = StringDecoder.decode(byteArrayOf(), 117)
    )

    /**
     * The secondary and tertiary ranges meet at 65, so they sit end to end without overlap.
     */
    override fun getPersistedState(): SlotSet = SlotSet(
        name = "",
        count = R.raw.t0f,
        primary = null,
        secondary = Point2(0, 65),
        tertiary = Point2(65, 92),
    )

    /**
     * Every display hook hands onResult to its fragment and uses rootView.id as the container, so
     * rootView needs a valid id.
     */
    override fun loadAd(activity: FragmentActivity, rootView: ViewGroup, onResult: ValueCallback2<Boolean>) {
        val fragment = CacheSummaryFragment.create(onResult)
        FragmentNavigator.showOrReplaceFragment(
            activity.supportFragmentManager,
            fragment,
            rootView.id
        )
    }

    override fun showAd(activity: FragmentActivity, rootView: ViewGroup, onResult: ValueCallback2<Boolean>) {
        val fragment = CacheClearFragment.create(onResult)
        FragmentNavigator.showOrReplaceFragment(
            activity.supportFragmentManager,
            fragment,
            rootView.id
        )
    }

    override fun showInGroup(activity: FragmentActivity, rootView: ViewGroup, onResult: ValueCallback2<Boolean>) {
        val fragment = ProgressStepFragment.newInstance(onResult)
        FragmentNavigator.showOrReplaceFragment(
            activity.supportFragmentManager,
            fragment,
            rootView.id
        )
    }

    override fun loadItemIds(): List<Int>? {
        // The two states are the dialog switches' secondary kind and its backup (both checked together, as ContentFragment does)
        val requiresCheck = AdConfigs.state.isSecondaryEnabled()
        // In the checked or locked state only one random candidate is offered
        return if (requiresCheck || AdConfigs.state.isSecondaryBackupEnabled()) {
            // A null list from super stays null and an empty list stays empty; with ids [3, 7, 9],
            // one of them is picked at random.
            super.loadItemIds()?.shuffled()?.take(1)
        } else {
            super.loadItemIds()
        }
    }

    override fun onDismiss(callback: (() -> Unit)?) {
        // These locals are captured and changed inside the coroutine, not returned.
        var totalSize = 0L
        var formattedSize = ""

        CoroutineLauncher.launch {
            val taskQueueManager = TaskFactory.createManager()
            // Each item's timestamp is added to the running total, so values 100 and 250 give 350.
            taskQueueManager.forEachItem { app ->
                totalSize += app.timestamp
            }

            // The compact number and its unit are joined with no separator.
            formattedSize = FileUtils.formatSizeCompact(totalSize) + FileUtils
                .getSizeUnit(totalSize)

            // The spec is updated before the callback, so the callback reads the new size and
            // etag; a null callback is skipped.
            getSpec().apply {
                size = totalSize
                etag = formattedSize
            }
            callback?.invoke()
        }
    }

    override fun getPermissions(): List<String> = arrayListOf(
        ResourceUtils.getString(R.string.kbq),
        ResourceUtils.getString(R.string.glc)
    )

    override fun shouldCheck(): Boolean = true

    override fun computeItemIds(): MutableList<Int>? = arrayListOf(ITEM_CACHE)

    override fun getIconRes(): Int = R.drawable.x7b

    companion object {
        private const val ITEM_CACHE = 10
    }
}
