/*
 * Holds the reward screen's shared state as one StateFlow with box, circle and reward-item parts,
 * updated by reward grants and by countdown timers. Each grant path asks durationFor for an
 * amount, adds it to DecimalViewModel progress, then rebuilds the reward item so the item shows
 * the new total. refreshBox and refreshCircle run PeriodicTimer instances. Their start listeners
 * publish countdown states, and their tick listeners publish the ready or empty state. The timers
 * live in nullable fields of this singleton, so clearSubscriptions must run before timers are
 * rebuilt for a different lifecycle owner.
 */
package app.money

import ad.flow.dialog.AdFlow
import ad.flow.state.BoxState
import ad.flow.state.CircleState
import ad.flow.state.RewardState
import ad.flow.state.UiState
import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.mapper4.toast.ToastHelper
import app.context2.AppLogger
import app.databinding.core.SpannableBuilder
import app.decimal.model.DecimalViewModel
import app.format.format
import app.format.formatTime
import app.lottie.cache.PeriodicTimer
import app.prefs2.SafeMmkvStore
import app.tracking2.VideoTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

object RewardController {
    /**
     * Progress threshold for the goal state: 65.9 yields RewardState.AWARD and 66.0 yields
     * RewardState.GOAL.
     */
    private const val TargetValue = 66f

    /**
     * Built when the object is first initialized, so the first reward item shows the progress at
     * that moment.
     */
    private val mutableState = MutableStateFlow(createInitialState())
    val state: StateFlow<UiState> = mutableState

    /**
     * The refresh methods create the timer fields lazily, and the fields stay non-null until
     * clearSubscriptions runs.
     */
    private var boxSubscription: PeriodicTimer? = null

    private var circleSubscription: PeriodicTimer? = null

    private var longCircleSubscription: PeriodicTimer? = null

    /**
     * The getter rebuilds all 13 spannable lines on each access, so repeated reads get new objects
     * each time.
     */
    val userNoticesText: List<CharSequence>
        get() = listOf(
            "广东省",
            "辽宁省",
            "福建省",
            "河北省",
            "吉林省",
            "黑龙江省",
            "江苏省",
            "浙江省",
            "安徽省",
            "江西省",
            "湖南省",
            "湖北省",
            "云南省"
        ).map { region ->
            SpannableBuilder().apply {
                initText("刚刚 ${region}的用户   提现66元")
                // Colors are applied by matching substrings of the text given to initText, so the
                // highlighted words must stay in that template.
                setForegroundColor(
                    Color.parseColor("#FFFFFBDE"),
                    "刚刚"
                )
                setForegroundColor(
                    Color.parseColor("#FFF6211C"),
                    "66"
                )
            }.getSpannable()
        }

    /**
     * 清空之前的状态订阅
     */
    fun clearSubscriptions() {
        // Destroy first, then null the fields, so the next refreshBox or refreshCircle creates new
        // timers instead of resetting destroyed ones.
        boxSubscription?.destroy()
        circleSubscription?.destroy()
        longCircleSubscription?.destroy()
        boxSubscription = null
        circleSubscription = null
        longCircleSubscription = null
    }

    /**
     * 获取初始状态
     */
    private fun createInitialState(): UiState {
        val itemState = buildRewardItem()
        return UiState(BoxState.CD(""), CircleState.LOADING(0, 0), itemState)
    }

    /**
     * 重置情况
     */
    fun reset() {
        // Adds the ShowFormat amount before rebuilding the reward item; in the reverse order the
        // item would show the old progress.
        val value = durationFor(FormatOption.ShowFormat)
        DecimalViewModel.instance.addProgress(value)
        mutableState.update {
            it.copy(awardUiState = buildRewardItem())
        }
    }

    /**
     * Only pauses the three timers and keeps the fields, so pauseAll can resume them.
     */
    fun disposeAll() {
        boxSubscription?.pause()
        circleSubscription?.pause()
        longCircleSubscription?.pause()
    }

    /**
     * Resumes the timers paused by disposeAll and skips any null field.
     */
    fun pauseAll() {
        boxSubscription?.resume()
        circleSubscription?.resume()
        longCircleSubscription?.resume()
    }

    /**
     * 获取进度对应的金额
     */
    private fun durationFor(option: FormatOption): Float {
        // Two options read live values from DecimalViewModel, and the other two are fixed amounts:
        // EmptyFormat gives 2.0 and DefaultFormat gives 5.0.
        return when (option) {
            FormatOption.ShowFormat -> {
                DecimalViewModel.instance.formatCurrentValue()
            }
            FormatOption.EmptyFormat -> 2.0f
            FormatOption.DefaultFormat -> 5.0f
            FormatOption.HideFormat -> {
                DecimalViewModel.instance.getCurrentValue(true)
            }
        }
    }

    fun grantFloatingReward() {
        val handler = SafeMmkvStore.instance
        // The persisted flag makes this grant one-time across launches: the first call adds 5.0,
        // and later calls only log a warning and return.
        val hasFloatingReward = handler.getBoolean("key_floating_reward", false)
        if (hasFloatingReward) {
            AppLogger.provider.logWarning("已经领取过悬浮窗奖励了.")
            return
        }
        // The flag is stored before the grant, so a later call returns at the check above.
        handler.putBoolean("key_floating_reward", true)
        val value1 = durationFor(FormatOption.DefaultFormat)
        DecimalViewModel.instance.addProgress(value1)
        mutableState.update {
            it.copy(awardUiState = buildRewardItem())
        }
    }

    fun onVideoStateChanged(isSucceed: Boolean) {
        // On success the ad dialog is shown; its first callback calls reset and its second shows a
        // toast. On failure reset runs directly, without the dialog.
        if (isSucceed) {
            AdFlow.showAdDialog(
                {
                    reset()
                },
                {
                    ToastHelper.showToast("视频未播放完成")
                }
            )
        } else {
            reset()
        }
    }

    /**
     * 开始转圈的宝箱类型奖励
     * @param lifecycleOwner
     */
    fun startCircleReward(
        lifecycleOwner: LifecycleOwner
    ) {
        // 转圈奖励长宝箱奖励
        val value = durationFor(FormatOption.HideFormat)
        // The granted value is shown in the circle state through value.format(2), next to the
        // rebuilt reward item, and then refreshCircle restarts the countdown.
        DecimalViewModel.instance.addProgress(value)
        mutableState.update {
            it.copy(
                circleUiState = CircleState.AWARD(value.format(2)),
                awardUiState = buildRewardItem()
            )
        }
        refreshCircle(lifecycleOwner)
    }

    /**
     * Restarts the short circle timer for the first three rounds, then the long one.
     */
    fun refreshCircle(
        lifecycleOwner: LifecycleOwner
    ) {
        AppLogger.provider.logError("soho", "refreshCircle")
        val handler = SafeMmkvStore.instance
        // The stored count chooses the timer. Counts 0, 1 and 2 use the 15-unit timer and destroy
        // the long one; from 3 on, the 60-unit timer is used and the short one is destroyed.
        if (handler.getInt("key_circle_count", 0) < 3) {
            AppLogger.provider.logError("soho", "refreshCircle >>> 1")
            longCircleSubscription?.destroy()
            circleSubscription?.reset()
            // An existing timer was just reset; the lambda runs only when the field is null and
            // creates a new timer.
            circleSubscription ?: {
                circleSubscription = createSubscription(
                    lifecycleOwner, 15
                )
            }()
        } else {
            AppLogger.provider.logError("soho", "refreshCircle >>> 2")
            circleSubscription?.destroy()
            longCircleSubscription?.reset()
            longCircleSubscription ?: {
                longCircleSubscription = createSubscription(
                    lifecycleOwner, 60
                )
            }()
        }
    }

    private fun createSubscription(
        lifecycleOwner: LifecycleOwner,
        totalTime: Long
    ): PeriodicTimer {
        return PeriodicTimer(lifecycleOwner, totalTime, 0, 1).apply {
            addStartListener { _, next ->
                AppLogger.provider.logError("soho", "refreshCircle, next->[$next]")
                // Publishes CircleState.LOADING(next, totalTime) so the UI can show progress
                // against the total.
                mutableState.update { it.copy(circleUiState = CircleState.LOADING(next, totalTime)) }
            }
            addTickListener { _, _ ->
                lifecycleOwner.lifecycleScope.launchWhenStarted {
                    delay(1000)
                    AppLogger.provider.logError("soho", "refreshCircle, completed.")
                    val handler = SafeMmkvStore.instance
                    val count = handler.getInt("key_circle_count", 0)
                    // This counter moves refreshCircle from the short timer to the long one after
                    // three completions.
                    handler.putInt("key_circle_count", count + 1)

                    VideoTracker.trackCircleFinish()
                    mutableState.update { it.copy(circleUiState = CircleState.Empty) }
                }
            }
        }
    }

    /**
     * 重置问题
     */
    fun resetToDefault() {
        // Adds the fixed EmptyFormat amount of 2.0 and rebuilds the reward item.
        val value = durationFor(FormatOption.EmptyFormat)
        DecimalViewModel.instance.addProgress(value)
        mutableState.update {
            it.copy(awardUiState = buildRewardItem())
        }
    }

    fun subscribeRewardCallbacks() {
        // Uses the same dialog as onVideoStateChanged. The box goes back to Idle only in the first
        // callback, after the ShowFormat amount is added.
        AdFlow.showAdDialog(
            {
                VideoTracker.trackBoxGet()
                val value = durationFor(FormatOption.ShowFormat)
                DecimalViewModel.instance.addProgress(value)
                mutableState.update {
                    it.copy(boxUiState = BoxState.Idle, awardUiState = buildRewardItem())
                }
            },
            {
                ToastHelper.showToast("视频未播放完成")
            }
        )
    }

    /**
     * 刷新宝箱订阅状态
     */
    fun refreshBox(
        lifecycleOwner: LifecycleOwner
    ) {
        AppLogger.provider.logTagged("soho", "refreshBox")
        // Same reset-or-create pattern as refreshCircle: an existing timer is reset, and a missing
        // one is built once.
        boxSubscription?.reset()
        boxSubscription ?: {
            // 分钟
            val durationMinutes = 1.5
            // 1.5 minutes times 60 gives 90.0, passed to the timer as 90 after toLong.
            val duration = durationMinutes * 60
            val period = PeriodicTimer(lifecycleOwner, duration.toLong(), 0, 1).apply {
                addStartListener { _, next ->
                    AppLogger.provider.logTagged("soho", "refreshBox, next->[$next]")
                    mutableState.update {
                        // Each start event publishes the countdown text made by formatTime.
                        it.copy(boxUiState = BoxState.CD(next.formatTime()))
                    }
                }
                addTickListener { _, _ ->
                    AppLogger.provider.logTagged("soho", "refreshBox, completed.")
                    VideoTracker.trackBoxTime()
                    mutableState.update {
                        // Marks the box ready to claim; subscribeRewardCallbacks later sets it
                        // back to Idle.
                        it.copy(boxUiState = BoxState.READY("领取"))
                    }
                }
            }
            boxSubscription = period
        }()
    }
    /**
     * 构建奖励项状态
     * @return 根据进度返回Goal或Award状态
     */
    private fun buildRewardItem(): RewardState {
        // Text and threshold both come from DecimalViewModel, which the callers have already
        // updated through addProgress.
        val progressText = DecimalViewModel.instance.formatCurrent()
        val progress = DecimalViewModel.instance.currentProgress

        return if (progress >= TargetValue) {
            RewardState.GOAL(progressText)
        } else {
            RewardState.AWARD(progressText)
        }
    }
}
