/*
 * Defines a dialog controller that appends item id 6 to the ids from its base class and shows a
 * toolbar fragment inside the supplied container. Its other overrides supply an icon, two
 * permission strings, a three-step task list, a slot set and a download task spec, presumably for
 * the base controller to read. The spec's id 6 matches the id added in computeItemIds. Each step
 * only waits 700 ms and then reports success.
 */
package app.cache.clean

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec2.decryptString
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

internal class FinalTutorialPage : BaseDialogController() {
    /**
     * The base list is kept and 6 is appended; if the base returns null, null is returned and
     * nothing is added.
     */
    override fun computeItemIds(): MutableList<Int>? {
        val result = super.computeItemIds()
        result?.addAll(arrayListOf(6))
        return result
    }

    override fun showInGroup(
        activity: FragmentActivity,
        podcastViewContainer: ViewGroup,
        onContinue: ValueCallback2<Boolean>
    ) {
        // The continue callback is handed to the fragment, so the fragment, not this controller,
        // decides when to continue and with which Boolean.
        val fragment = ToolbarFragmentVariant.newInstance(onContinue)
        // The container's view id, not the container object, selects where the fragment is
        // attached.
        FragmentNavigator.addFragment(
            activity.supportFragmentManager,
            fragment,
            podcastViewContainer.id
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.s27
    }

    /**
     * Both permission strings are read from resources each time this is called, in this order.
     */
    override fun getPermissions(): List<String> {
        return arrayListOf(
            ResourceUtils.getString2(R.string.yjj),
            ResourceUtils.getString2(R.string.k8)
        )
    }

    override fun getExtraConfig(): NamedItemList {
        // Each step suspends for 700 ms and returns true, so the three steps take about 2.1 s if
        // run in sequence and never report failure.
        val steps: MutableList<StepTask> = ArrayList()
        steps.add(StepTask(ResourceUtils.getString2(R.string.eb7)) {
            delay(700L)
            true
        })
        steps.add(StepTask(ResourceUtils.getString2(R.string.ttf)) {
            delay(700L)
            true
        })
        steps.add(StepTask(ResourceUtils.getString2(R.string.yri)) {
            delay(700L)
            true
        })
        return NamedItemList(
            ResourceUtils.getString2(R.string.mf5),
            "", steps
        )
    }

    /**
     * The same Point2(0, 35) fills all three point slots, whereas TutorialPage sets only the
     * middle one.
     */
    override fun getPersistedState(): SlotSet {
        return SlotSet(
            "", R.raw.fes,
            Point2(0, 35),
            Point2(0, 35),
            Point2(0, 35)
        )
    }

    override fun createSpec(): DownloadTask {
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a colour
        // it accepts, which would abort createSpec before the task is built.
        val highlightJoke =
            HighlightSpans.applyColorSizeBold(
                ResourceUtils.getString2(R.string.cou),
                ResourceUtils.getString2(R.string.yi6),
                30,
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 165)),
                true
            )

        // The styled text goes in the thirteenth argument, where TutorialPage passes a plain
        // decrypted string.
        return DownloadTask(
            6,
            decryptString(byteArrayOf(), 88),
            ResourceUtils.getString2(R.string.sw7),
            ResourceUtils.getString2(R.string.ljo),
            "",
            ResourceUtils.getString2(R.string.t4t),
            ResourceUtils.getString2(R.string.sf2),
            ResourceUtils.getString2(R.string.ztu),
            StringDecoder.decode(byteArrayOf(), 194),
            null,
            0L,
            null,
            highlightJoke,
            false,
            null,
            null,
            false,
            "",
            ""
        )
    }
}
