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

    override fun computeItemIds(): MutableList<Int>? {
        return super.computeItemIds()?.apply { addAll(arrayListOf(16)) }
    }

    override fun showInGroup(
        context: FragmentActivity,
        viewGroup: ViewGroup,
        onResult: ValueCallback2<Boolean>
    ) {
        FragmentNavigator.instance.showOrReplaceFragment(
            context.supportFragmentManager,
            ToolbarFragmentVariant.newInstance(onResult),
            viewGroup.id
        )
    }

    override fun createSpec() = DownloadTask(
        itemId = 16,
        imageUrl = decryptString(byteArrayOf(), 146),
        title = ResourceUtils.getString2(R.string.f8u),
        primaryAction = if (AdConfigs.getInstance().isEnabled)
            ResourceUtils.getString2(R.string.qp2)
        else
            ResourceUtils.getString2(R.string.vo1),
        message = "",
        nounce = ResourceUtils.getString2(R.string.cxd),
        rssUrls = ResourceUtils.getString2(R.string.hms),
        posterUrl = ResourceUtils.getString2(R.string.vsg),
        bannerUrl = StringDecoder.decode(byteArrayOf(), 8),
        wallpaperUrl = HighlightSpans.instance.applyColorToAll(
                ResourceUtils.getString2(R.string.xt_),
                arrayOf(ResourceUtils.getString2(R.string.zn0)),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 5))
            ),
        autoClose = false
    )

    override val extraConfig: NamedItemList
        get() {
            val steps = ArrayList<StepTask>()

            steps.add(StepTask(
                label = ResourceUtils.getString2(R.string.p10),
                operation = {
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

            steps.add(StepTask(
                label = ResourceUtils.getString2(R.string.v_s),
                operation = {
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

            steps.add(StepTask(
                label = ResourceUtils.getString2(R.string.si_),
                operation = {

                    delay(700)
                    true
                }
            ))

            return NamedItemList(
                title = ResourceUtils.getString2(R.string.vs3),
                description = "",
                items = steps
            )
        }

    override val defaultTag: String
        get() = decryptString(byteArrayOf(), 102)

    override fun getPersistedState() = SlotSet(
        key = "",
        imagePath = R.raw.qh2,
        labels = Point2(0, 80),
        descriptions = Point2(0, 80),
        terms = Point2(40, 94)
    )

    override fun getPermissions() = arrayListOf(
        ResourceUtils.getString2(R.string.keb),
        ResourceUtils.getString2(R.string.jrd)
    )

    override fun getIconRes() = R.drawable.j94
}
