/*
 * Sets up one dialog controller variant by overriding hooks of BaseDialogController. It adds the
 * id 15 to the parent's item ids and places either an item-list fragment or a permission-guide
 * fragment into a caller-given container. It also returns a fixed download spec, slot ranges and
 * an icon. The id 15 appears both in the item ids and as the spec's first argument, and the
 * methods keep no state between calls.
 */
package app.cache.clean

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec2.decryptString
import app.config.model.ActionCallback
import app.config.model.DefaultGroup
import app.config.model.DownloadTask
import app.config.model.Point2
import app.config.model.SlotSet
import app.core.model.ValueCallback2
import app.navigation2.FragmentNavigator
import app.items.viewmodel.ItemListFragment
import app.permission.writesettings.PermissionGuideFragment
import app.reader.ads.slot.BaseDialogController
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class AdContainer : BaseDialogController() {
    override fun computeItemIds(): MutableList<Int>? {
        // If the parent returns null, the result stays null and nothing is added. Otherwise 15 is
        // appended to the parent's own list, so a parent list of [3] comes back as [3, 15].
        return super.computeItemIds()?.also { it.addAll(arrayListOf(15)) }
    }
    override fun showInGroup(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: ValueCallback2<Boolean>
    ) {
        // the lottie list screen is the tree's ItemListFragment (its binding is BaseLottieListBinding)
        val dialog = ItemListFragment.newInstance(callback)
        // The fragment is placed in the container found by group.id, so group needs a view id. The
        // callback goes to the fragment, which reports the Boolean result.
        FragmentNavigator.instance.showOrReplaceFragment(activity.supportFragmentManager, dialog, group.id)
    }

    override fun isCancelable(): Boolean = true


    /**
     * The first argument, 15, matches the id added in computeItemIds. The two positional empty
     * strings are passed as they stand.
     */
    override fun createSpec(): DownloadTask =
        DownloadTask(
            15,
            decryptString(byteArrayOf(), 255),
            StringDecoder.decryptString(byteArrayOf(), 11),
            StringDecoder.decryptString(byteArrayOf(), 164),
            "",
            decryptString(byteArrayOf(), 161),
            StringDecoder.decryptString(byteArrayOf(), 66),
            "",
            StringDecoder.decryptString(byteArrayOf(), 83),
            etag = decryptString(byteArrayOf(), 139),
            mode = DefaultGroup.SECOND,
        )

    override fun showDialog(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: ActionCallback
    ) {
        // Unlike showInGroup, this passes no callback to the fragment, so the ActionCallback is
        // not used here.
        FragmentNavigator.instance.showOrReplaceFragment(activity.supportFragmentManager, PermissionGuideFragment(), group.id)
    }


    /**
     * Secondary covers 0 to 68 and tertiary covers 68 to 114, so the two ranges meet at 68.
     * Primary is null.
     */
    override fun getPersistedState(): SlotSet = SlotSet(
            name = "",
            count = R.raw.g76,
            primary = null,
            secondary = Point2(0, 68),
            tertiary = Point2(68, 114)
        )

    override fun getIconRes(): Int = R.drawable.n2q

}
