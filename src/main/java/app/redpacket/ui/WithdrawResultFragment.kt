/*
 * Shows a dialog that reveals a withdrawal result step by step, once a Lottie loading animation
 * reports the default composition listener. After that, showAnim ties each step to a frame number
 * on the root view. The steps are the description text, a money count-up to 66, a progress bar
 * filling to its max of 66, the help button, and then the finger animation, notice banner and ad.
 * Tapping the count text opens a withdrawal selection dialog or falls back to a toast, and tapping
 * the cover image closes the dialog. Each step logs through DialogManager.logError with a numbered
 * tag.
 */
package app.redpacket.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ads.AdContainer
import app.ads.AdListener
import app.ads.AppConfig
import app.binding.mapper4.ext.ToastHelper
import app.common.ui.ext.showToast
import app.databinding5.util.animateShow
import app.databinding5.util.formatMoney
import app.databinding5.util.getAnimRealityTime
import app.databinding5.util.runAtFrame
import app.dialog.controller.DialogManager
import app.lottie.cache.CompositionListeners
import app.lottie.cache.LottieAnimationHelper
import app.money.MoneyTextFormatter
import app.money.RewardController
import app.tracking2.VideoTracker
import app.ui.base3.BaseDialogFragment
import app.ui.redpacket.binding.RedPacketDialogBaseBinding
import com.airbnb.lottie.LottieAnimationView
import com.ginkgo.android.R
import com.prisaria.core.widget.banner.TextBannerView
import kotlin.math.roundToInt

class WithdrawResultFragment : BaseDialogFragment<RedPacketDialogBaseBinding>(R.layout.e7o) {


    override fun onCreated() {
        super.onCreated()
        VideoTracker.trackOverSixShow()
        // The max matches the 66f target later passed to executeSetProgress, so the bar ends full.
        mBinding.progressBar.max = 66
        mBinding.titleText.setTypeface(MoneyTextFormatter.typeface)

        val titleText = mBinding.countText
        ToastHelper.onSingleClick(titleText) { it ->
            VideoTracker.trackOverSixWithdrawal()
            // A null fragment manager skips the dialog and goes straight to the toast.
            val supportFragmentManager = DialogManager.fragmentManager
            if (supportFragmentManager != null) {
                // A non-null result from showSafely ends the click here; otherwise the handler
                // falls through to the toast.
                if (BrightnessHelper()
                        .showForResult(supportFragmentManager, "select_withdraw") != null
                ) {
                    return@onSingleClick
                }
            }
            showToast(getString(R.string.vi8))
            return@onSingleClick
        }
        val coverImage = mBinding.coverImage
        ToastHelper.onSingleClick(coverImage) {
            VideoTracker.trackOverSixClose()
            // Dismisses with result 0 first, then clears DialogManager's showing flag.
            dismissWithResult(0)
            DialogManager.setShowing(false)
        }
        LottieAnimationHelper.setAnimation(
            mBinding.loadingAnimation,
            R.raw.byt,
            false
        ) {
                // The reveal sequence starts only when the callback value is the default listener.
                // Any other value leaves every later view in its initial state.
                if (it == CompositionListeners.DefaultCompositionListener) {
                    showAnim()
                }
        }
    }

    /**
     * 按帧依次执行：
     * 展示文字内容
     * 展示配重钱
     * 进度开始变化
     * 展示自己帮助按钮
     * 展示手指、滚动公告和广告
     */
    private fun showAnim() {

        val root = mBinding.root
        // Steps are keyed to frames 24, 26, 28, 32 and 34 of the root view, and the last frame
        // starts three things at once.
        root.runAtFrame(24 , {
            showTitle(mBinding.descText)
        })

        root.runAtFrame(26 , {
            showMoney(mBinding.titleText)
        })

        root.runAtFrame(28 , {
            executeSetProgress(mBinding.progressBar, mBinding.successAnimation, 66f)
        })

        root.runAtFrame(32 , {
            showHelpButton(mBinding.coinAnimation, mBinding.countText)
        })
        root.runAtFrame(34 , {
            showFinger(mBinding.effectAnimation)
            showBanner(mBinding.redPacketBottom.banner)
            loadAd(mBinding.redPacketBottom.frameContainer)
        })

    }

    private fun showMoney(imgCon: TextView) {
        DialogManager.logError("showMoney -- 2")
        // Starts from the number currently shown, or from 0 when the text does not parse as a
        // number. For example, "12.5" counts up from 12.5 to 66.
        val animtioner = ValueAnimator.ofFloat(imgCon.text.toString().toFloatOrNull() ?: 0f, 66f)
        animtioner.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                // Each update rebuilds the whole span from the formatted value plus a string
                // resource.
                imgCon.text = MoneyTextFormatter.buildMoneySpan(imgCon.context, value.formatMoney(), getString(R.string.r_l))
            }
        })
        // The count-up animator is handed to animateShow rather than started here.
        imgCon.animateShow(animator = animtioner)
    }

    private fun showTitle(title: TextView) {
        DialogManager.logError("showTitle -- 1")
        title.animateShow()
    }

    private fun showHelpButton(successAnimation: LottieAnimationView, helpText: TextView) {
        DialogManager.logError("setHelpButton -- 4")
        // The caller passes coinAnimation here, not successAnimation, which executeSetProgress
        // starts only after the fill ends.
        successAnimation.setVisibility(View.VISIBLE)
        helpText.visibility = View.VISIBLE
        successAnimation.playAnimation()
    }

    private fun loadAd(adLayout: FrameLayout) {
        // The ad request is bound to the fragment's lifecycle and rendered into the bottom frame
        // container. The listener overrides nothing.
        AppConfig.openWithLifecycle(
            lifecycle, AppConfig.label, AppConfig.placementId(),
            AdContainer(adLayout), 0, object : AdListener {

            }
        )
    }

    private fun showBanner(adLayout: TextBannerView) {
        // Alpha is forced to 1 before the notice texts from RewardController are loaded.
        adLayout.setAlpha(1f)
        adLayout.setDatas(RewardController.userNoticesText)

    }

    private fun showFinger(adLayout: LottieAnimationView) {
        DialogManager.logError("setFinger -- 5")
        adLayout.setVisibility(View.VISIBLE)
        adLayout.playAnimation()
    }

    private fun executeSetProgress(progressbar: ProgressBar, img: LottieAnimationView, finishProgressTotalProgress: Float) {
        DialogManager.logError("executeSetProgress - 3")
        progressbar.setVisibility(View.VISIBLE)
        DialogManager.logError("当前进度:" + finishProgressTotalProgress)
        val animationProgress = ValueAnimator.ofFloat(0f, finishProgressTotalProgress)
        // The duration is whatever getAnimRealityTime derives from 28.
        animationProgress.setDuration(28.getAnimRealityTime())
        animationProgress.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                // Values are rounded to the nearest step, so 32.6 becomes 33 and the bar reaches
                // exactly 66 at the end.
                progressbar.setProgress(value.roundToInt())
            }
        })
        animationProgress.addListener(object : AnimatorListenerAdapter() {
            // The success animation appears and plays only after the fill completes.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                img.visibility = View.VISIBLE
                img.playAnimation()
            }
        })
        animationProgress.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
