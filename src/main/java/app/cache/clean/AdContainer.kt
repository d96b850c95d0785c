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
import app.permission.writesettings.LottieListFragment
import app.permission.writesettings.PermissionGuideFragment
import app.reader.ads.slot.BaseDialogController
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class AdContainer : BaseDialogController() {
    override fun computeItemIds(): MutableList<Int>? {
        return super.computeItemIds()?.also { it.addAll(arrayListOf(15)) }
    }
    override fun showInGroup(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: ValueCallback2<Boolean>
    ) {
        val dialog = LottieListFragment.create(callback)
        FragmentNavigator.instance.showOrReplaceFragment(activity.supportFragmentManager, dialog, group.id)
    }

    override val isCancelable: Boolean
        get() = true


    override fun createSpec(): DownloadTask =
        DownloadTask(
            id = 15,
            slotKey = decryptString(byteArrayOf(), 255),
            title = StringDecoder.decryptString(byteArrayOf(), 11),
            description = StringDecoder.decryptString(byteArrayOf(), 164),
            type = "",
            downloadUrl = decryptString(byteArrayOf(), 161),
            owner = StringDecoder.decryptString(byteArrayOf(), 66),
            metadata = "",
            icon = StringDecoder.decryptString(byteArrayOf(), 83),
            variant = decryptString(byteArrayOf(), 139),
            requirements = DefaultGroup.SECOND,
        )

    override fun showDialog(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: ActionCallback
    ) {
        FragmentNavigator.instance.showOrReplaceFragment(activity.supportFragmentManager, PermissionGuideFragment(), group.id)
    }


    override val persistedState: SlotSet
        get() = SlotSet(
            name = "",
            count = R.raw.g76,
            primary = null,
            secondary = Point2(0, 68),
            tertiary = Point2(68, 114)
        )

    override val iconRes: Int
        get() = R.drawable.n2q

}
