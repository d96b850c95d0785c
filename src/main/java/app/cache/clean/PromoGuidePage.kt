/*
 * Describes a guide page, id 16, that hosts ToolbarFragmentVariant inside a caller's container and
 * passes the caller's callback to it. The base item ids are extended with 16, and the spec's texts
 * come from resources at call time. getExtraConfig yields three named steps. Each step is a
 * suspending action that may start observing a task, then waits 700 ms and reports true. The page
 * also returns fixed layout points, a raw resource, two permission strings and an icon.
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
import app.reader.ads.slot.AdConfigs
import app.reader.ads.slot.BaseDialogController
import app.res.ResourceUtils
import app.startup.task.factory.TaskFactory
import app.task.queue.TaskManager
import app.ui.toolbar.lottie.variant.ToolbarFragmentVariant
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay

class PromoGuidePage : BaseDialogController() {

    /**
     * Returns null when super returns null; otherwise adds 16 to the list super returned, so [3]
     * becomes [3, 16].
     */
    override fun computeItemIds(): MutableList<Int>? {
        return super.computeItemIds()?.apply { addAll(arrayListOf(16)) }
    }

    override fun showInGroup(
        context: FragmentActivity,
        viewGroup: ViewGroup,
        onResult: ValueCallback2<Boolean>
    ) {
        // The fragment is attached by the container's id, so the viewGroup must carry a valid id.
        FragmentNavigator.instance.showOrReplaceFragment(
            context.supportFragmentManager,
            ToolbarFragmentVariant.newInstance(onResult),
            viewGroup.id
        )
    }

    /**
     * AdConfigs is read each time the spec is built, so the fourth text follows the current ads
     * setting. The note colours each occurrence of the second string inside the first;
     * Color.parseColor throws IllegalArgumentException if the colour string cannot be parsed.
     */
    override fun createSpec() = DownloadTask(
        16,
        decryptString(byteArrayOf(), 146),
        ResourceUtils.getString2(R.string.f8u),
        if (AdConfigs.getInstance().isEnabled)
            ResourceUtils.getString2(R.string.qp2)
        else
            ResourceUtils.getString2(R.string.vo1),
        "",
        ResourceUtils.getString2(R.string.cxd),
        ResourceUtils.getString2(R.string.hms),
        ResourceUtils.getString2(R.string.vsg),
        StringDecoder.decode(byteArrayOf(), 8),
        note = HighlightSpans.instance.applyColorToAll(
                ResourceUtils.getString2(R.string.xt_),
                arrayOf(ResourceUtils.getString2(R.string.zn0)),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 5))
            ),
        paused = false
    )

    /**
     * Builds a fresh step list on every call; steps keep the order in which they are added.
     */
    override fun getExtraConfig(): NamedItemList {
            val steps = ArrayList<StepTask>()

            // Starts observing the task from createTask with an empty update handler, then waits
            // 700 ms and always reports success.
            steps.add(StepTask(
                name = ResourceUtils.getString2(R.string.p10),
                action = {
                    TaskManager
                        .instance
                        .observe(
                            TaskFactory.createTask(),
                        ) {

                        }

                    delay(700)
                    true
                }
            ))

            // Same pattern as the first step, but observes the dismiss task.
            steps.add(StepTask(
                name = ResourceUtils.getString2(R.string.v_s),
                action = {
                    TaskManager
                        .instance
                        .observe(
                            TaskFactory.createDismissTask(),
                        ) {

                        }

                    delay(700)
                    true
                }
            ))

            // Performs no work; it only waits 700 ms so this step still shows progress.
            steps.add(StepTask(
                name = ResourceUtils.getString2(R.string.si_),
                action = {

                    delay(700)
                    true
                }
            ))

            return NamedItemList(
                name = ResourceUtils.getString2(R.string.vs3),
                label = "",
                items = steps
            )
        }

    override fun getDefaultTag(): String = decryptString(byteArrayOf(), 102)

    /**
     * Primary and secondary share the point (0, 80). The count field holds a raw resource id.
     */
    override fun getPersistedState() = SlotSet(
        name = "",
        count = R.raw.qh2,
        primary = Point2(0, 80),
        secondary = Point2(0, 80),
        tertiary = Point2(40, 94)
    )

    override fun getPermissions() = arrayListOf(
        ResourceUtils.getString2(R.string.keb),
        ResourceUtils.getString2(R.string.jrd)
    )

    override fun getIconRes() = R.drawable.j94
}
