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
        return super.computeItemIds()?.also { it.addAll(arrayListOf(26, 4)) }
    }

    override fun showInGroup(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: ValueCallback2<Boolean>
    ) {
        val dialog = ToolbarFragmentVariant.newInstance(callback)
        FragmentNavigator.instance.showOrReplaceFragment(activity.supportFragmentManager, dialog, group.id)
    }


    override fun createSpec(): DownloadTask =
        DownloadTask(
            id = 26,
            slotKey = StringDecoder.decryptString(byteArrayOf(), 4),
            title = ResourceUtils.getString(R.string.hoz),
            description = ResourceUtils.getString(R.string.l3t),
            type = "",
            downloadUrl = ResourceUtils.getString(R.string.wc6),
            owner = ResourceUtils.getString(R.string.ivk),
            metadata = ResourceUtils.getString(R.string.h1f),
            icon = StringDecoder.decryptString(byteArrayOf(), 231),
            variant = ResourceUtils.getString(R.string.u1u),
            requirements = DefaultGroup.FIRST,
            recommended = true,
        )

    override val extraConfig: NamedItemList
        get() {

            val steps = ArrayList<StepTask>()

            steps.add(StepTask(ResourceUtils.getString(R.string.st6), preloadStartup = { delay(700L); true }))
            steps.add(StepTask(ResourceUtils.getString(R.string.me4), preloadStartup = { delay(700L); true }))
            steps.add(StepTask(ResourceUtils.getString(R.string.esb), preloadStartup = { delay(700L); true }))

            return NamedItemList(ResourceUtils.getString(R.string.zk2), "", steps)
        }


    override val persistedState: SlotSet
        get() = SlotSet(
            key = "",
            rawRes = R.raw.go8,
            packageId = Point2(0, 35),
            paymentAmount = Point2(0, 35),
            headline = null
        )

    override fun getPermissions(): List<String> {
        return arrayListOf(ResourceUtils.getString(R.string.j0d), ResourceUtils.getString(R.string.wgy))
    }

    override val iconRes: Int
        get() = R.drawable.r6i

}
