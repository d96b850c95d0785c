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

    override fun getSpec(): DownloadTask = DownloadTask(
        itemId = ITEM_CACHE,
        groupKey = StringDecoder.decode(byteArrayOf(), 0),
        titleResId = ResourceUtils.getString(R.string.xmy),
        iconResId = ResourceUtils.getString(R.string.qtp),
        summary = "",
        actionLabelResId = ResourceUtils.getString(R.string.v9s),
        actionButtonLabelResId = ResourceUtils.getString(R.string.xhf),
        footnote = "",
        descriptionResId = ResourceUtils.getString(R.string.z9u),
        hasDestructiveAction = true,
        category = StringDecoder.decode(byteArrayOf(), 135),
        etag = StringDecoder.decode(byteArrayOf(), 117)
    )

    override fun createPersistedState(): SlotSet = SlotSet(
        name = "",
        count = R.raw.t0f,
        primary = null,
        secondary = Point2(0, 65),
        tertiary = Point2(65, 92),
    )

    override fun onRefresh(activity: FragmentActivity, rootView: ViewGroup, onResult: ValueCallback2<Boolean>) {
        val fragment = CacheSummaryFragment.newInstance(onResult)
        FragmentNavigator.showInContainer(
            activity.supportFragmentManager,
            fragment,
            rootView.id
        )
    }

    override fun onShow(activity: FragmentActivity, rootView: ViewGroup, onResult: ValueCallback2<Boolean>) {
        val fragment = CacheClearFragment.newInstance(onResult)
        FragmentNavigator.showInContainer(
            activity.supportFragmentManager,
            fragment,
            rootView.id
        )
    }

    override fun onInitialize(activity: FragmentActivity, rootView: ViewGroup, onResult: ValueCallback2<Boolean>) {
        val fragment = ProgressStepFragment.newInstance(onResult)
        FragmentNavigator.showInContainer(
            activity.supportFragmentManager,
            fragment,
            rootView.id
        )
    }

    override fun shouldShowOnRefresh(): List<Int>? {
        val requiresCheck = AdConfigs.getState().requiresCheck()
        // In the checked or locked state only one random candidate is offered
        return if (requiresCheck || AdConfigs.getState().isLocked()) {
            super.getCandidateItemIds()?.shuffled()?.take(1)
        } else {
            super.shouldShowOnRefresh()
        }
    }

    override fun onReset(callback: (() -> Unit)?) {
        var totalSize = 0L
        var formattedSize = ""

        CoroutineLauncher.launch {
            val taskQueueManager = TaskFactory.createManager()
            taskQueueManager.forEachItem { app ->
                totalSize += app.getTimestamp()
            }

            formattedSize = FileUtils.formatSizeCompact(totalSize) + FileUtils
                .getSizeUnit(totalSize)

            getCurrentSpec().apply {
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

    override fun computeItemIds(): List<Int> = arrayListOf(ITEM_CACHE)

    override fun getIconRes(): Int = R.drawable.x7b

    companion object {
        private const val ITEM_CACHE = 10
    }
}
