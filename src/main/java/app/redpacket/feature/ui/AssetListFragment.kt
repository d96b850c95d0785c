/*
 * Shows a reward dialog whose amount text and progress bar follow DecimalViewModel's progress, and
 * reveals its parts in stages once the background Lottie animation reports SHOW. Each change in
 * progressLiveData is animated from the currently shown amount to the adjusted new value, and each
 * step updates the money span and the progress bar. showAnim passes increasing values to
 * runDelayed on the root view for the title, amount, progress bar, help button, and then the hint
 * animation, bottom text, banner and ad. The help button reports a video state to RewardController
 * that depends on a first-click flag kept in the activity-scoped RedPacketStorage.
 */
package app.redpacket.feature.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.base.ext.onClick
import app.core.base.ext.showToast
import app.ui.base3.BaseDialogFragment
import app.ads.AdListener
import app.ads.AppConfig
import app.ads.ViewGroupHost
import app.ui.redpacket.binding.RedPacketMainBinding
import app.redpacket.feature.lottie.AdSlot2
import app.redpacket.feature.lottie.LottieLoader
import app.money.MoneyTextFormatter
import app.money.RewardController
import app.decimal.model.DecimalViewModel
import app.dialog.controller.DialogManager
import app.tracking2.VideoTracker
import app.redpacket.dialog.storage.RedPacketStorage
import app.redpacket.feature.util.adjustValue
import app.redpacket.feature.util.animDuration
import app.redpacket.feature.util.animateValue
import app.redpacket.feature.util.fadeIn
import app.redpacket.feature.util.formatMoney
import app.redpacket.feature.util.measureText
import app.redpacket.feature.util.runDelayed
import com.airbnb.lottie.LottieAnimationView
import com.ginkgo.android.R
import com.prisaria.core.widget.banner.TextBannerView
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class AssetListFragment : BaseDialogFragment<RedPacketMainBinding>(R.layout.hcg) {

    /**
     * Scoped to the activity, so every fragment of that activity shares this instance; the first
     * access needs the fragment attached, because requireActivity throws otherwise.
     */
    private val storage by lazy {
        ViewModelProvider(requireActivity()).get(RedPacketStorage::class.java)
    }

    override fun onCreated() {
        super.onCreated()

        VideoTracker.trackMoreSixShow()

        // Every later progress value is a float rounded with roundToInt, and the bar clamps it to
        // this maximum.
        mBinding.progressBar.max = 66
        mBinding.amountText.typeface = MoneyTextFormatter.typeface
        // When shouldShowFirstClickHelp is true, a toast is shown and a failed video state is
        // reported; otherwise success is reported. The flag is saved as false after either branch.
        mBinding.buttonText.onClick {
            VideoTracker.trackMoreSixHelp();
            if (!storage.shouldShowFirstClickHelp()) {
                RewardController.onVideoStateChanged(isSucceed = true)
            } else {
                showToast(getString(R.string.soho_first_click_help_success))
                RewardController.onVideoStateChanged(isSucceed = false)
            }
            storage.saveFirstClickHelp(false)
        }
        // Tracks the close, dismisses with result 0 and then marks DialogManager as no longer
        // showing.
        mBinding.closeIcon.onClick {
            VideoTracker.trackMoreSixClose()
            dismissWithResult(0)
            DialogManager.setShowing(false)
        }
        // Observing with viewLifecycleOwner ends the updates when the view is destroyed, so
        // mBinding is not touched after that through this observer.
        val liveData = DecimalViewModel.instance.progressLiveData
        liveData.observe(viewLifecycleOwner, Observer { price: Float ->
            val defaultValue = getString(R.string.soho_money_unit)
            // The start value is measured from the text currently in amountText, so each change
            // animates from what the user sees rather than from the previous price.
            val oldText = measureText(mBinding.amountText, defaultValue)
            val newValue = adjustValue(price)
            animateValue(oldText, newValue) {
                DialogManager.logError("change : $it")
                // The animation callback can run after the fragment is removed, so the binding is
                // only updated while it is still added and not detached.
                if (isAdded && !isDetached) {
                    val up = it.formatMoney()
                    val newText: String = getString(R.string.soho_money_unit)
                    mBinding.amountText.text = MoneyTextFormatter.buildMoneySpan(
                        mBinding.amountText.context,
                        up,
                        newText
                    )
                    // The bar takes adjustValue of each animated value, rounded, so it moves in
                    // step with the amount text.
                    mBinding.progressBar.progress = adjustValue(it).roundToInt()
                }
            }
        })
        // Only the SHOW callback starts the staged reveal; other callback values are ignored.
        LottieLoader.setAnimation(mBinding.openAnimation, R.raw.red_packet_bg, false, onCallback = {
            if(it == AdSlot2.ItemViewModelFactory.SHOW)
                showAnim()
        },)
    }
    private fun showAnim() {
        val view = mBinding.root

        runDelayed(view,24) {
            showTitle(mBinding.titleText)
        }
        runDelayed(view,26) {
            showMoney(mBinding.amountText, DecimalViewModel.instance.currentProgress)
        }
        runDelayed(view,28){
            executeSetProgress(mBinding.progressBar,mBinding.coinAnimation,DecimalViewModel.instance.currentProgress)
        }
        runDelayed(view,32) {
            setHelpButton(mBinding.glowAnimation, mBinding.buttonText)
        }
        // The last stage shows the hint animation, the bottom text, the notice banner and the ad
        // together.
        runDelayed(view, 34) {
            setFinger(mBinding.rainAnimation)
            showBottomText(mBinding.messageText)
            setBanner(mBinding.bannerContainer.banner)
            loadAd(mBinding.bannerContainer.frameContainer)
        }
    }

    /**
     * Alpha is restored to 1 before the user notice texts from RewardController are set as banner
     * data.
     */
    private fun setBanner(view: TextBannerView) {
        view.alpha = 1f
        val list = RewardController.userNoticesText
        view.setDatas(list)
    }

    fun showTitle(view: TextView) {
        DialogManager.logError("showTitle -- 1")
        view.fadeIn()
    }

    fun setFinger(view: LottieAnimationView) {
        DialogManager.logError("setFinger -- 5")
        view.visibility = View.VISIBLE
        view.playAnimation()
    }

    /**
     * The animation starts from the view's text parsed as a float; any text that is not a plain
     * number, such as the unit span, makes it start at 0. For example, "12.5" starts at 12.5, and
     * "abc" starts at 0.
     */
    fun showMoney(view: TextView, amount: Float) {
        DialogManager.logError("showMoney -- 2")
        DialogManager.logError("当前金额:$amount")
        view.fadeIn(
            animator = ValueAnimator.ofFloat(view.text.toString().toFloatOrNull() ?: 0f, adjustValue(amount))
                .apply {
                    addUpdateListener {
                        view.text = MoneyTextFormatter.buildMoneySpan(
                            requireContext(),
                            (it.animatedValue as Float).formatMoney(),
                            getString(R.string.soho_money_unit)
                        )
                    }
                }
        )
    }


    /**
     * The ad opens in the banner frame with this fragment's lifecycle; the listener overrides
     * nothing.
     */
    private fun loadAd(layout: FrameLayout) {
        AppConfig.openWithLifecycle(
            lifecycle = lifecycle,
            position = AppConfig.getLabel(),
            slot = AppConfig.adSlot(),
            host = ViewGroupHost(layout),
            0,
            listener = object : AdListener {

            }
        )
    }

    fun showBottomText(view: TextView) {
        DialogManager.logError("showBottomText -- 6")
        view.visibility = View.VISIBLE
    }

    /**
     * Animates the bar from 0 to the raw amount without adjustValue, inside the view lifecycle
     * scope; the coin animation is shown and played only when this animation ends.
     */
    fun executeSetProgress(view: ProgressBar, coinView:LottieAnimationView,amount: Float) {
        DialogManager.logError("executeSetProgress - 3")
        view.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            DialogManager.logError("当前进度:$amount")
            ValueAnimator.ofFloat(0f, amount)
                .apply {
                    duration = 28.animDuration()
                    addUpdateListener {
                        view.progress = (it.animatedValue as Float).roundToInt()
                    }
                    addListener(object: AnimatorListenerAdapter(){
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            coinView.apply {
                                visibility = View.VISIBLE
                                playAnimation()
                            }
                        }
                    })
                    start()
                }
        }
    }


    /**
     * Shows both the glow animation and the button text, then plays the glow.
     */
    fun setHelpButton(view: LottieAnimationView,view1:TextView) {
        DialogManager.logError("setHelpButton -- 4")
        view.visibility = View.VISIBLE
        view1.visibility = View.VISIBLE
        view.playAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
