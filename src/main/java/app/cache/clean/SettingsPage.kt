/*
 * Describes a dialog controller entirely as fixed data: the DownloadTask text and styled note, two
 * permission strings, an icon, a three-step list, a persisted slot layout and one added item id.
 * Each step in getExtraConfig waits 700 ms and then reports true. If the three steps run one after
 * another, they take about 2.1 s in total. showInGroup builds no dialog. It adds a toolbar
 * fragment that carries the caller's callback into the given container.
 */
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

    /**
     * The id 23 here matches the id that computeItemIds appends. Color.parseColor throws
     * IllegalArgumentException if the decoded text is not a color it accepts. That exception is
     * raised while this spec is being built.
     */
    override fun createSpec(): DownloadTask = DownloadTask(
        23,
        StringDecoder.decodeString(byteArrayOf(), 148),
        ResourceUtils.getString(R.string.w19),
        ResourceUtils.getString(R.string.kor),
        "",
        ResourceUtils.getString(R.string.n51),
        ResourceUtils.getString(R.string.zop),
        ResourceUtils.getString(R.string.zdk),
        decryptString(byteArrayOf(), 52),
        mode = DefaultGroup.SECONDARY,
        note = HighlightSpans.instance.applyColorSizeBold(
            ResourceUtils.getString(R.string.bi0),
            ResourceUtils.getString(R.string.b05),
            30,
            Color.parseColor(decryptString(byteArrayOf(), 119)),
            true
        ),
        paused = true
    )

    override fun getPermissions(): List<String> = arrayListOf(
        ResourceUtils.getString(R.string.qss),
        ResourceUtils.getString(R.string.jnb),
    )

    override fun getIconRes(): Int = R.drawable.qgv

    override fun getExtraConfig(): NamedItemList {
        val list = ArrayList<StepTask>()
        // delay is a suspending call, so each step body must run inside a coroutine. It waits 700
        // ms and never returns false.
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

    /**
     * count holds a raw resource id, not a computed number. primary and secondary are both
     * Point2(0, 63), and the first value of tertiary, 63, equals their second value.
     */
    override fun getPersistedState(): SlotSet {
       return SlotSet(
            name = "", count = R.raw.f6_,
            primary = Point2(0, 63),
            secondary = Point2(0, 63),
            tertiary = Point2(63, 93)
        )
    }

    /**
     * When super returns null, null is passed through and 23 is not added. Otherwise apply appends
     * 23 to that same list in place. If super's list already holds 23, it ends up holding 23
     * twice.
     */
    override fun computeItemIds(): MutableList<Int>? {
        return super.computeItemIds()?.apply {
            addAll(arrayListOf(23))
        }
    }

    /**
     * The fragment goes into the container whose id is target.id. This method never invokes
     * callback itself and only hands it to the new fragment.
     */
    override fun showInGroup(activity: FragmentActivity, target: ViewGroup, callback: ValueCallback2<Boolean>) {
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(),
            ToolbarFragmentVariant.newInstance(callback),
            target.id)
    }

}
