/*
 * Supplies a BaseDialogController with the data for one guide entry. Item id 4 is appended to the
 * parent's ids, createSpec builds the DownloadTask for that entry, and showInGroup puts a
 * ToolbarFragmentVariant into the given container. Persisted slot ranges, an icon, two permission
 * strings and a three-step list complete the configuration.
 */
package app.cache.clean

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec2.decryptString
import app.config.model.DownloadTask
import app.config.model.NamedItemList
import app.config.model.Point2
import app.config.model.SlotSet
import app.config.model.StepTask
import app.core.model.ValueCallback2
import app.navigation2.FragmentNavigator
import app.reader.ads.slot.BaseDialogController
import app.res.ResourceUtils
import app.ui.toolbar.lottie.variant.ToolbarFragmentVariant
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay

class GuidePageOne : BaseDialogController() {

    override fun computeItemIds(): MutableList<Int>? {
        // A null result from the parent is passed through unchanged. Otherwise 4 is appended, so a
        // parent list [1, 2] becomes [1, 2, 4], and an existing 4 would appear twice.
        val itemIds = super.computeItemIds()
        itemIds?.addAll(arrayListOf(4))
        return itemIds
    }

    /**
     * The eighth argument differs between calls because the random count is drawn each time the
     * spec is built, giving 13 on one call and 17 on another, for example.
     */
    override fun createSpec() = DownloadTask(
        4,
        decryptString(byteArrayOf(), 148),
        ResourceUtils.getString(R.string.uwb),
        ResourceUtils.getString(R.string.r7u),
        "",
        ResourceUtils.getString(R.string.xao),
        ResourceUtils.getString(R.string.ivk),
        // format argument is a random value between 10 and 20
        String.format(ResourceUtils.getString(R.string.m1y), (10..20).random().toString()),
        StringDecoder.decode(byteArrayOf(), 132),
        note = ResourceUtils.getString(R.string.zz8),
        paused = true,
    )

    override fun showInGroup(activity: FragmentActivity, group: ViewGroup, callback: ValueCallback2<Boolean>) {
        val fragment = ToolbarFragmentVariant.newInstance(callback)
        // The callback is handed to the new fragment rather than invoked here, and the fragment is
        // placed in the container whose id is the group's view id.
        FragmentNavigator.showOrReplaceFragment(
            activity.supportFragmentManager,
            fragment,
            group.id
        )
    }

    /**
     * The three ranges split 0 to 151 without gaps, each ending where the next begins, at 40 and
     * 120.
     */
    override fun getPersistedState() = SlotSet(
        name = "",
        count = R.raw.jgs,
        primary = Point2(0, 40),
        secondary = Point2(40, 120),
        tertiary = Point2(120, 151)
    )

    override fun getIconRes() = R.drawable.ah

    override fun getPermissions(): List<String> = arrayListOf(
        ResourceUtils.getString(R.string.rcv),
        ResourceUtils.getString(R.string.wgy)
    )

    override fun getExtraConfig(): NamedItemList {
        val actions = ArrayList<StepTask>()
        // Each step suspends for 700 ms and returns true, so no step reports failure, and the
        // three together take 2.1 s if run one after another.
        actions.add(StepTask(ResourceUtils.getString(R.string.fei)) { delay(700); true })
        actions.add(StepTask(ResourceUtils.getString(R.string.me4)) { delay(700); true })
        actions.add(StepTask(ResourceUtils.getString(R.string.zyb)) { delay(700); true })
        return NamedItemList(ResourceUtils.getString(R.string.n9d), "", actions)
    }
}
