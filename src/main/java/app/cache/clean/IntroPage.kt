/*
 * Configures one dialog page by overriding hooks of BaseDialogController. It supplies the item id,
 * a display spec built from string resources, a three-step sequence, a tag, a permission list, an
 * icon and a raw resource with coordinate points. Showing the dialog also switches on a shared
 * toggle flag.
 */
package app.cache.clean

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec2.decryptString
import app.config.model.ActionCallback
import app.config.model.DefaultGroup
import app.config.model.DownloadTask
import app.config.model.NamedItemList
import app.config.model.Point2
import app.config.model.SlotSet
import app.config.model.StepTask
import app.core.ui.state.flag.ToggleStore
import app.core.util.device.MmkvConfig
import app.helpers.HighlightSpans
import app.reader.ads.slot.AdConfigs
import app.reader.ads.slot.BaseDialogController
import app.res.ResourceUtils
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay

open class IntroPage: BaseDialogController(){

    /**
     * The list holds a single id, 22, which is the same id passed first to the spec in createSpec.
     */
    override fun computeItemIds(): MutableList<Int>? {
        return arrayListOf(22)
    }

    override fun createSpec(): DownloadTask {
        // The note runs its text through HighlightSpans so the second resource string is coloured
        // and made bold wherever it appears in the first.
        return DownloadTask(
            22,
            decryptString(byteArrayOf(), 26),
            ResourceUtils.getString2(R.string.y0j),
            ResourceUtils.getString2(R.string.bwr),
            "",
            ResourceUtils.getString2(R.string.uf6),
            ResourceUtils.getString2(R.string.g7u),
            ResourceUtils.getString2(R.string.bc4),
            decryptString(byteArrayOf(), 80),
            mode = DefaultGroup.DEFAULT,
            note = HighlightSpans.instance.applyColorAndBoldToAll(
                ResourceUtils.getString2(R.string.bmd),
                arrayOf(ResourceUtils.getString2(R.string.i7_)),
                Color.parseColor(decryptString(byteArrayOf(), 48)),
                true,
            ),
            paused = false,
            etag = StringDecoder.decode(byteArrayOf(), 138),
            referrer = decryptString(byteArrayOf(), 252),
        )
    }

    override fun getExtraConfig(): NamedItemList {
        val steps = ArrayList<StepTask>()
        // Each step's action suspends for 700 ms and then always returns true, so no step reports
        // failure.
        steps.add(StepTask(ResourceUtils.getString2(R.string.bgj), suspend { delay(700); true }))
        steps.add(StepTask(ResourceUtils.getString2(R.string.kuc), suspend { delay(700); true }))
        steps.add(StepTask(ResourceUtils.getString2(R.string.cqu), suspend { delay(700); true }))
        return NamedItemList(ResourceUtils.getString2(R.string.lph), "", steps)
    }

    override fun getDefaultTag(): String {
        return StringDecoder.decode(byteArrayOf(), 164)
    }

    override fun showDialog(activity: FragmentActivity, group: ViewGroup, callback: ActionCallback) {
        // The base class runs its setup before the shared flag is switched on.
        super.showDialog(activity, group, callback)
        ToggleStore.INSTANCE.isEnabled = true
    }


    override fun getPersistedState(): SlotSet? {
        if(AdConfigs.getInstance().isEnabled){
            // The remainder picks the resource. For example, storageMode 3 gives 3 % 2 = 1 and
            // selects the second entry. A negative odd value gives -1 in Kotlin, matches no branch
            // and falls through to the null return.
            when(MmkvConfig.INSTANCE.storageMode % 2){
                0 -> return SlotSet("", R.raw.i09, null, Point2(1, 75), Point2(100, 126))
                1 -> return SlotSet("", R.raw.pn7, Point2(0, 139), Point2(0, 139), Point2(0, 139))
            }
        }else{
            // When the ad config is disabled, a third raw resource is used with the same three
            // points as the odd branch.
            return SlotSet("", R.raw.av4, Point2(0, 139), Point2(0, 139), Point2(0, 139))
        }
        return null

    }


    override fun getPermissions(): List<String> {
        // Two permission names are read from string resources, in this order.
        return arrayListOf(ResourceUtils.getString2(R.string.c18), ResourceUtils.getString2(R.string.mfw))
    }

    override fun getIconRes(): Int {
        return R.drawable.jls
    }

}
