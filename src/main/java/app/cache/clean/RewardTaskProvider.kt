/*
 * Supplies the content of a reward dialog built on BaseDialogController: a fixed slot layout, a
 * DownloadTask spec with resource texts and a highlighted usage line, an icon, two permission
 * strings and a list of three timed steps. All three steps share one byte counter created in
 * getExtraConfig. The first and third steps add to it from task events in launched coroutines.
 * Every step shows the running total through showRewardAmount, which writes spec.summary, then
 * waits one second and reports true.
 */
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
import app.monitor.core.AppStarter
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
    /**
     * Read once when the provider is built, so the percentage in createSpec reflects construction
     * time, not the moment the spec is made.
     */
    val nickname = DiskUsage.INSTANCE.usedPercent
    override fun getPersistedState(): SlotSet = SlotSet(
        name = "",
        count = R.raw.m12,
        primary = Point2(0, 125),
        secondary = Point2(63, 125),
        tertiary = Point2(0, 62)
    )

    /**
     * In debug mode the summary is a fixed decoded string and amount is ignored. Otherwise
     * buildDescription gets amount plus a random value from 400 to 700 inclusive, so two calls
     * with the same amount can produce different text.
     */
    private fun showRewardAmount(amount: Long) {
        val debug = AppStarter.instance.isDebugMode()
        spec.summary = (
            if (debug) StringDecoder.decryptString(byteArrayOf(), 14) else
                super.buildDescription(
                    amount,
                    (400L..700L).random(Random)
                )
        )
    }
    override fun computeItemIds(): MutableList<Int>? = arrayListOf(1)
    override fun createSpec(): DownloadTask {
        val intro = StringDecoder.decryptString(byteArrayOf(), 69)
        val summaryRaw = ResourceUtils.getString2(R.string.iey)
        val buttonText = ResourceUtils.getString2(R.string.a5_)
        val tip = ResourceUtils.getString2(R.string.l68)
        val purpose = ResourceUtils.getString2(R.string.oxx)
        val benefit1 = ResourceUtils.getString2(R.string.nwl)
        val extra = StringDecoder.decryptString(byteArrayOf(), 170)
        // nickname is formatted into the resource template, and then every occurrence of it in the
        // result is colored and made bold.
        val privacy = String.format(ResourceUtils.getString2(R.string.i14), nickname)
        val usage = HighlightSpans.applyColorAndBoldToAll(privacy, arrayOf(nickname), Color.parseColor(decryptString(byteArrayOf(), 59)), true)
        val tag = StringDecoder.decryptString(byteArrayOf(), 244)
        val title = decryptString(byteArrayOf(), 97)
        return DownloadTask(
            1,
            intro,
            summaryRaw,
            buttonText,
            tip,
            purpose,
            benefit1,
            "",
            extra,
            note = usage,
            paused = false,
            etag = tag,
            referrer = title
        )
    }
    override fun getDefaultTag(): String  = StringDecoder.decryptString(byteArrayOf(), 76)

    override fun getExtraConfig(): NamedItemList {
        // refresh runs only when the current state is a non-null ConfigValue.
        val configStore = AppStateStore.ConfigSource.instance.getCurrentState().value as ConfigValue?
        configStore?.refresh()
        // Starts at zero on each call and is captured by all three step lambdas, so the total
        // carries from one step to the next.
        var earnedBytes = 0L

        val items = ArrayList<StepTask>()
        items.add(
            StepTask(
                name = ResourceUtils.getString2(R.string.dud),
                action = suspend {
                    // The step's one-second delay runs beside this coroutine without waiting for
                    // it, so the step can report true before observe returns and the summary is
                    // updated.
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
                name = ResourceUtils.getString2(R.string.wzo),
                action = suspend {
                    // Adds nothing itself and only re-shows the total so far; if no events from
                    // the first step have arrived yet, the amount passed is 0.
                    showRewardAmount(earnedBytes)
                    delay(1000)
                    true
                }
            )
        )

        items.add(
            StepTask(
                name = ResourceUtils.getString2(R.string.kn4),
                action = suspend {
                    CoroutineLauncher.instance.launch {
                        // Same pattern as the first step but with a different task, so its bytes
                        // add to the same shared total.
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
            name = ResourceUtils.getString2(R.string.lph),
            label = "",
            items = items
        )
    }

    override fun getIconRes(): Int = R.drawable.s2n

    /**
     * Both entries are resource strings, returned in this fixed order.
     */
    override fun getPermissions(): List<String> = arrayListOf(
        ResourceUtils.getString2(R.string.cje),
        ResourceUtils.getString2(R.string.qma)
    )
}
