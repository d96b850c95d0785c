/*
 * Shows a reward dialog that animates a money amount and a progress bar, then offers three red
 * packets that can each be claimed by watching an ad. After the loading Lottie reports its default
 * composition state, timed posts reveal the description, the money text, the progress bar and a
 * coin animation, in that order. Only when the coin animation ends are the packet grid, the notice
 * banner and the bottom ad set up. Packet claim states live in the activity-scoped storage view
 * model, and amounts come from the shared DecimalViewModel instance.
 */
package app.redpacket.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdListener
import app.ads.AppConfig
import app.ads.ViewGroupHost
import app.decimal.model.DecimalViewModel
import app.dialog.controller.DialogManager
import app.ext.convertToMoney
import app.ext.format
import app.ext.measureTextWidth
import app.ext.postDelay
import app.ext.simpleAlphaIn
import app.ext.startMoneyAnim
import app.ext.toAnimDuration
import app.lottie.cache.CompositionListeners
import app.lottie.cache.LottieAnimationHelper
import app.money.MoneyTextFormatter
import app.money.RewardController
import app.redpacket.dialog.model.RedPacketEntity
import app.redpacket.dialog.storage.RedPacketStorage
import app.tracking2.VideoTracker
import app.ui.base3.BaseDialogFragment
import app.ui.redpacket.binding.PacketListBaseBinding
import app.ui.util.onClick
import app.ui.util.showToast
import ad.flow.dialog.AdFlow
import com.airbnb.lottie.LottieAnimationView
import com.ginkgo.android.R
import com.prisaria.core.widget.banner.TextBannerView
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class RedPacketFragment : BaseDialogFragment<PacketListBaseBinding>(R.layout.gl) {
    private val adapter by lazy { RecordIconAdapter() }
    /**
     * Scoped to the activity, so claimed tags outlive this dialog and are shared with other
     * fragments of the same activity; being lazy, it must first be read while the fragment is
     * attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[RedPacketStorage::class.java] }
    override fun onCreated() {
        super.onCreated()
        VideoTracker.trackLessSixShow()
        binding.apply {
            // ProgressBar clamps any progress above this max, so larger amounts just show a full
            // bar.
            progressBar.max = 66
            titleText.typeface = MoneyTextFormatter.typeface
            coverImage.onClick { _ ->
                VideoTracker.trackLessSixClose()
                dismissWithResult(0)
                DialogManager.setShowing(false)
            }
            // Tied to the view lifecycle, so emissions stop once the view is destroyed; each
            // emission starts a new money animation.
            DecimalViewModel.getInstance().progressLiveData.observe(viewLifecycleOwner) {
                val measureTextWidth = binding.titleText.measureTextWidth(getString(R.string.r_l))
                startMoneyAnim(measureTextWidth, it.convertToMoney()) { value ->
                    if (isAdded.not() || isDetached) return@startMoneyAnim
                    binding.titleText.text = MoneyTextFormatter.buildMoneySpan(
                        binding.titleText.context,
                        value.format(),
                        getString(R.string.r_l),
                    )
                    // The animated value is converted again and rounded to the nearest integer, so
                    // 12.6 becomes 13.
                    binding.progressBar.progress = value.convertToMoney().roundToInt()
                }
            }
            LottieAnimationHelper.playAnimation(loadingAnimation, R.raw.e9n, false) {
                onAdStateChanged(it)
            }
        }
    }

    private fun onAdStateChanged(datum: CompositionListeners) {
        // Any other composition state leaves the dialog without its show animations.
        when (datum) {
            CompositionListeners.DefaultCompositionListener -> {
                playShowAnimations()
            }

            else -> {}
        }
    }

    private fun playShowAnimations() {
        with(binding) {
            // The increasing delays keep the four steps in order; currentProgress is read when
            // each post runs, not when it is scheduled.
            root.postDelay(6) {
                showTitle(binding.descText)
            }
            root.postDelay(8) {
                animateMoneyChange(binding.titleText, DecimalViewModel.getInstance().currentProgress)
            }
            root.postDelay(10) {
                animateProgress(
                    binding.progressBar,
                    binding.successAnimation,
                    DecimalViewModel.getInstance().currentProgress
                )
            }
            root.postDelay(12) {
                showBottomText(binding.coinAnimation)
            }
        }
    }

    private fun animateMoneyChange(moneyView: TextView, target: Float) {
        DialogManager.logError("executeMoneyChangeAnim -- 3")
        DialogManager.logError("当前金额:$target")
        // Text that does not parse as a plain number, such as a span with a suffix, makes the
        // animation start at 0.
        val animator = ValueAnimator.ofFloat(moneyView.text.toString().toFloatOrNull() ?: 0f, target)
        animator.addUpdateListener {
            moneyView.text = MoneyTextFormatter.buildMoneySpan(
                requireContext(),
                (it.animatedValue as Float).format(),
                getString(R.string.r_l),
            )
        }
        // The animator is not started here; it is handed to simpleAlphaIn along with the fade-in.
        moneyView.simpleAlphaIn(animator = animator)
    }

    private fun showTitle(moneyView: TextView) {
        DialogManager.logError("showTitle -- 1")
        moneyView.simpleAlphaIn()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.isVisible = true
        // Packets already active ignore clicks; any other packet opens the ad flow, whose first
        // callback claims it and whose second shows a toast.
        adapter.setOnItemClickListener { adapter1, _, position ->
            VideoTracker.trackLessSixTwo()
            val data = adapter1.data[position] as RedPacketEntity
            if (data.status == RedPacketEntity.STATUS_ACTIVE) return@setOnItemClickListener
            AdFlow.showAdDialog({
                RewardController.resetToDefault()
                (adapter.data[position] as RedPacketEntity).status =
                    RedPacketEntity.STATUS_ACTIVE
                adapter.notifyItemChanged(position)
                // Storing the tag lets getStatusForTag report this packet's status when the grid
                // is rebuilt.
                viewModel.addRewardTag(data.tag)
            }, {
                showToast("视频未播放完成")
            })
        }
        // Three columns with three entities give a single row.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerView.adapter = adapter
        // Each status comes from the view model, so packets claimed earlier come back active.
        val list = mutableListOf(
            RedPacketEntity(
                viewModel.getStatusForTag(RedPacketEntity.TAG_FIRST),
                RedPacketEntity.TAG_FIRST,
            ),
            RedPacketEntity(
                viewModel.getStatusForTag(RedPacketEntity.TAG_SECOND),
                RedPacketEntity.TAG_SECOND,
            ),
            RedPacketEntity(
                viewModel.getStatusForTag(RedPacketEntity.TAG_THIRD),
                RedPacketEntity.TAG_THIRD,
            ),
        )
        adapter.replaceData(list)
    }

    private fun loadAd(adContainer: FrameLayout) {
        AppConfig.openWithLifecycle(
            lifecycle,
            AppConfig.label,
            AppConfig.getAdUnitId(),
            ViewGroupHost(adContainer),
            0,
            listener = object : AdListener {
            },
        )
    }

    private fun setupBannerView(bannerView: TextBannerView) {
        bannerView.alpha = 1f
        // Alpha is forced to 1 here because the banner is only filled once the coin animation
        // ends.
        bannerView.setDatas(RewardController.userNoticesText)
    }

    private fun showBottomText(coinAnimation: LottieAnimationView) {
        DialogManager.logError("showBottomText -- 4")
        coinAnimation.isVisible = true
        coinAnimation.playAnimation()
        // The listener fires when the coin animation ends and only then builds the grid, banner
        // and ad, so none of them exist during the intro.
        coinAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                coinAnimation.isVisible = false
                setupRecyclerView(binding.recyclerView)
                setupBannerView(binding.redPacketBottom.banner)
                loadAd(binding.redPacketBottom.frameContainer)
            }
        })
    }

    private fun animateProgress(
        progressBar: ProgressBar,
        successAnimation: LottieAnimationView,
        target: Float,
    ) {
        DialogManager.logError("executeSetProgress - 3")
        progressBar.isVisible = true
        // Launched in the view lifecycle scope, so the animation is never started if the view is
        // destroyed before the coroutine runs.
        viewLifecycleOwner.lifecycleScope.launch {
            DialogManager.logError("当前进度:$target")

            // Unlike the money text, this always starts at 0; a target of 40 moves the bar through
            // rounded steps from 0 to 40.
            val animator = ValueAnimator.ofFloat(0f, target)
            animator.duration = 15.toAnimDuration()
            animator.addUpdateListener {
                progressBar.progress = (it.animatedValue as Float).roundToInt()
            }
            // The success Lottie appears only after the bar reaches its target.
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    successAnimation.isVisible = true
                    successAnimation.playAnimation()
                }
            })
            animator.start()
        }
    }

}
