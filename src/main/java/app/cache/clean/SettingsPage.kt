package app.cache.clean

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec2.decryptString
import app.config.model.DefaultGroup
import app.config.model.DownloadTask
import app.config.model.NamedItemList
import app.config.model.Point2
import app.config.model.SlotSet
import app.config.model.StepTask
import app.core.model.ValueCallback2
import app.helpers.HighlightSpans
import app.navigation2.FragmentNavigator
import app.reader.ads.slot.BaseDialogController
import app.res.ResourceUtils
import app.ui.toolbar.lottie.variant.ToolbarFragmentVariant
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay

class SettingsPage : BaseDialogController() {

    override fun getSpec(): DownloadTask = DownloadTask(
        itemId = 23,
        codec = StringDecoder.decodeString(byteArrayOf(), 148),
        nameOverride = ResourceUtils.getString(R.string.w19),
        flag_int = ResourceUtils.getString(R.string.kor),
        flag_str = "",
        pliName = ResourceUtils.getString(R.string.n51),
        template = ResourceUtils.getString(R.string.zop),
        fallbackTitle = ResourceUtils.getString(R.string.zdk),
        reserved = decryptString(byteArrayOf(), 52),
        group = DefaultGroup.SECONDARY,
        targetUrl = HighlightSpans.instance.applyColorSizeBold(
            original = ResourceUtils.getString(R.string.bi0),
            target = ResourceUtils.getString(R.string.b05),
            sizePx = 30,
            colorInt = Color.parseColor(decryptString(byteArrayOf(), 119)),
            bold = true
        ),
        flag1 = true
    )

    override fun providePermissions(): List<String> = arrayListOf(
        ResourceUtils.getString(R.string.qss),
        ResourceUtils.getString(R.string.jnb),
    )

    override fun createIconRes(): Int = R.drawable.qgv

    override fun ConfigData(): NamedItemList {
        val list = ArrayList<StepTask>()
        list.add(StepTask(ResourceUtils.getString(R.string.ijj)) {
            delay(700)
            true
        })
        list.add(StepTask(ResourceUtils.getString(R.string.uvk)) {
            delay(700)
            true
        })
        list.add(StepTask(ResourceUtils.getString(R.string.k0d)) {
            delay(700)
            true
        })
        return NamedItemList(ResourceUtils.getString(R.string.x4k), "", list)
    }

    override fun getPolicy(): SlotSet {
       return SlotSet(
            segType = "", slot_int = R.raw.f6_,
            slot_start = Point2(0, 63),
            slot_end = Point2(0, 63),
            slot_start2 = Point2(63, 93)
        )
    }

    override fun computeItemIds(): MutableList<Int>? {
        return super.computeItemIds()?.apply {
            addAll(arrayListOf(23))
        }
    }

    override fun showInGroup(activity: FragmentActivity, target: ViewGroup, callback: ValueCallback2<Boolean?>) {
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(),
            ToolbarFragmentVariant.newInstance(callback),
            target.id)
    }

}
