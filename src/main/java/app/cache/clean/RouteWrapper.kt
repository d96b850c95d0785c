/*
 * Sets up another dialog controller variant. It appends ids 26 and 4 to the parent's item ids and
 * shows a toolbar fragment in the caller's container. Its download spec starts paused and is built
 * mostly from string resources. It also supplies a titled list of three timed steps, two
 * permission strings and slot ranges. The spec's id 26 matches the first appended item id.
 */
package app.cache.clean

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.config.model.DefaultGroup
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

class RouteWrapper : BaseDialogController() {
    override fun computeItemIds(): MutableList<Int>? {
        // A null list from the parent stays null. Otherwise 26 and then 4 are appended in that
        // order, so [3] becomes [3, 26, 4].
        return super.computeItemIds()?.also { it.addAll(arrayListOf(26, 4)) }
    }

    override fun showInGroup(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: ValueCallback2<Boolean>
    ) {
        val dialog = ToolbarFragmentVariant.newInstance(callback)
        // The callback goes to the toolbar fragment, and group needs a view id because it is used
        // as the container.
        FragmentNavigator.instance.showOrReplaceFragment(activity.supportFragmentManager, dialog, group.id)
    }


    /**
     * This spec differs from AdContainer's in two ways: it is created with paused set to true, and
     * it uses DefaultGroup.FIRST. The first argument, 26, is the first id added in computeItemIds.
     */
    override fun createSpec(): DownloadTask =
        DownloadTask(
            26,
            StringDecoder.decryptString(byteArrayOf(), 4),
            ResourceUtils.getString(R.string.hoz),
            ResourceUtils.getString(R.string.l3t),
            "",
            ResourceUtils.getString(R.string.wc6),
            ResourceUtils.getString(R.string.ivk),
            ResourceUtils.getString(R.string.h1f),
            StringDecoder.decryptString(byteArrayOf(), 231),
            etag = ResourceUtils.getString(R.string.u1u),
            mode = DefaultGroup.FIRST,
            paused = true,
        )

    override fun getExtraConfig(): NamedItemList {

            // A new list is built on every call, so separate callers never share StepTask objects.
            val steps = ArrayList<StepTask>()

            // Each action suspends for 700 ms and then returns true. Run one after another, the
            // three steps take about 2.1 s, and none of them reports failure.
            steps.add(StepTask(ResourceUtils.getString(R.string.st6), action = { delay(700L); true }))
            steps.add(StepTask(ResourceUtils.getString(R.string.me4), action = { delay(700L); true }))
            steps.add(StepTask(ResourceUtils.getString(R.string.esb), action = { delay(700L); true }))

            // The middle field is an empty string, and the title and step labels are read from
            // resources on each call.
            return NamedItemList(ResourceUtils.getString(R.string.zk2), "", steps)
        }


    /**
     * Primary and secondary both cover 0 to 35, and tertiary is null.
     */
    override fun getPersistedState(): SlotSet = SlotSet(
            name = "",
            count = R.raw.go8,
            primary = Point2(0, 35),
            secondary = Point2(0, 35),
            tertiary = null
        )

    override fun getPermissions(): List<String> {
        // Both entries are read from string resources on each call and returned in this order.
        return arrayListOf(ResourceUtils.getString(R.string.j0d), ResourceUtils.getString(R.string.wgy))
    }

    override fun getIconRes(): Int = R.drawable.r6i

}
