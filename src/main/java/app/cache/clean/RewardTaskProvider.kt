package app.cache.clean

import android.graphics.Color
import app.codec2.decryptString
import app.common.util.CoroutineLauncher
import app.config.model.DownloadTask
import app.config.model.NamedItemList
import app.config.model.Point2
import app.config.model.SlotSet
import app.config.model.StepTask
import app.core.util.device.DiskUsage
import app.helpers.HighlightSpans
import app.reader.ads.slot.AdConfigs
import app.reader.ads.slot.BaseDialogController
import app.res.ResourceUtils
import app.startup.task.factory.TaskFactory
import app.state.holder.AppStateStore
import app.state.holder.ConfigValue
import app.task.queue.TaskManager
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlin.random.Random
import kotlinx.coroutines.delay

class RewardTaskProvider : BaseDialogController() {
    val nickname = DiskUsage.instance.usedPercent
    override fun getPersistedState(): SlotSet = SlotSet(
        manualIgnoreMessage = "",
        manualApprove = R.raw.m12,
        approveAlways = Point2(0, 125),
        approveNTimes = Point2(63, 125),
        strong = Point2(0, 62)
    )

    private fun showRewardAmount(amount: Long) {
        val debug = AdConfigs.instanceHolder.get().isDebugMode()
        spec.setSummary(
            if (debug) StringDecoder.decryptString(byteArrayOf(), 14) else
                super.buildDescription(
                    amount,
                    (400L..700L).random(Random)
                )
        )
    }
    override fun computeItemIds(): List<Int> = arrayListOf(1)
    override fun createSpec(): DownloadTask {
        val intro = StringDecoder.decryptString(byteArrayOf(), 69)
        val summaryRaw = ResourceUtils.getString2(R.string.iey)
        val buttonText = ResourceUtils.getString2(R.string.a5_)
        val tip = ResourceUtils.getString2(R.string.l68)
        val purpose = ResourceUtils.getString2(R.string.oxx)
        val benefit1 = ResourceUtils.getString2(R.string.nwl)
        val extra = StringDecoder.decryptString(byteArrayOf(), 170)
        val privacy = String.format(ResourceUtils.getString2(R.string.i14), nickname)
        val usage = HighlightSpans.applyColorAndBoldToAll(privacy, arrayOf(nickname), Color.parseColor(decryptString(byteArrayOf(), 59)), true)
        val tag = StringDecoder.decryptString(byteArrayOf(), 244)
        val title = decryptString(byteArrayOf(), 97)
        return DownloadTask(
            id = 1,
            key = intro,
            title = summaryRaw,
            permission = buttonText,
            description = tip,
            usage = purpose,
            extra = benefit1,
            status = "",
            summary = extra,
            totalBytes = usage,
            useMediamation = false,
            intro = tag,
            tag = title
        )
    }
    override fun getDefaultTag(): String  = StringDecoder.decryptString(byteArrayOf(), 76)

    override fun getExtraConfig(): NamedItemList {
        val configStore = AppStateStore.ConfigSource.instance.getCurrentState().value as ConfigValue?
        configStore?.refresh()
        var earnedBytes = 0L

        val items = ArrayList<StepTask>()
        items.add(
            StepTask(
                label = ResourceUtils.getString2(R.string.dud),
                action = suspend {
                    CoroutineLauncher.instance.launch {
                        TaskManager.instance.observe(TaskFactory.createTask()) { event ->
                            earnedBytes += event.downloadedBytes
                        }
                        showRewardAmount(earnedBytes)
                    }
                    delay(1000)
                    true
                }
            )
        )

        items.add(
            StepTask(
                label = ResourceUtils.getString2(R.string.wzo),
                action = suspend {
                    showRewardAmount(earnedBytes)
                    delay(1000)
                    true
                }
            )
        )

        items.add(
            StepTask(
                label = ResourceUtils.getString2(R.string.kn4),
                action = suspend {
                    CoroutineLauncher.instance.launch {
                        TaskManager.instance.observe(TaskFactory.createShowRewardTask()) { event ->
                            earnedBytes += event.downloadedBytes
                        }
                        showRewardAmount(earnedBytes)
                    }
                    delay(1000)
                    true
                }
            )
        )

        return NamedItemList(
            title = ResourceUtils.getString2(R.string.lph),
            content = "",
            items = items
        )
    }

    override fun getIconRes(): Int = R.drawable.s2n

    override fun getPermissions(): List<String> = arrayListOf(
        ResourceUtils.getString2(R.string.cje),
        ResourceUtils.getString2(R.string.qma)
    )
}
