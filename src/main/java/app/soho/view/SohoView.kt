/*
 * A FrameLayout that inflates a data-binding layout and, once bindAll supplies a lifecycle owner,
 * reflects three projections of RewardController.state in its views. Each observer launches a
 * coroutine in the owner's lifecycleScope, wrapped in flowWithLifecycle so collection runs only
 * while the lifecycle is at least STARTED, then asks RewardController to refresh. The box observer
 * keeps an AtomicBoolean and a finished flag in its own closure and shares the AtomicBoolean with
 * AnimationEndConsumer. The consumer clears that flag after the closing animation reports back, so
 * a later count-down can restart the loop.
 */
package app.soho.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ad.flow.state.BoxState
import ad.flow.state.CircleState
import ad.flow.state.RewardState
import app.ui.util2.scaleIn
import app.ui.util2.animateMoneyText
import app.decimal.model.DecimalViewModel
import app.dialog.controller.DialogManager
import app.lottie.cache.CompositionListeners
import app.lottie.cache.LottieAnimationHelper
import app.money.RewardController
import app.ui.redpacket.binding.RedPacketDialogBinding
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Router(
    path = "/soho/view"
)
/**
 * JvmOverloads generates both the (Context) and the (Context, AttributeSet) constructors, so the
 * view can be created in code or inflated from XML.
 */
class SohoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * With attachToRoot set to true, the inflated root becomes a child of this FrameLayout, and
     * the binding exists before bindAll runs.
     */
    private val binding: RedPacketDialogBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fga, this, true)

    /**
     * group all bindings
     */
    fun bindAll(lifecycleOwner: LifecycleOwner) {
        // Calling bindAll again launches more collectors and sets the listeners and refresh calls
        // again, because no observer checks for an earlier binding.
        observeProgress(lifecycleOwner)
        observeAmount(lifecycleOwner)
        observeStatus(lifecycleOwner)
    }

    /**
     * forward the click to the reward controller
     */
    private fun onInfoClick(view: View?) {
        // The clicked view is ignored; the click only calls into RewardController.
        RewardController.subscribeRewardCallbacks()
    }

    /**
     * bind count down timer
     *
     */
    private fun observeAmount(owner: LifecycleOwner) {
        // This flag lives only in this call's closure. It is set on the first CD state and cleared
        // only by AnimationEndConsumer.
        val countDownAnimating = AtomicBoolean(false)
        // text colors for the count down and ready states
        val colorCount = ContextCompat.getColor(context, R.color.n2p)
        val colorReady = ContextCompat.getColor(context, R.color.ze6)
        // Keeps repeated Idle emissions from restarting the closing animation. It is reset when a
        // new count-down starts.
        var finished = false
        owner.lifecycleScope.launch {
            RewardController.state
                .map { it.boxUiState }
                .flowWithLifecycle(owner.lifecycle)
                .collect { state ->
                    when (state) {
                        is BoxState.CD -> {
                            // The looping animation is set only on the first CD after a reset;
                            // later CD emissions only update the text. For example, CD, CD, CD
                            // sets the animation once.
                            if (countDownAnimating.compareAndSet(false, true)) {
                                // start the looping box animation once
                                finished = false
                                LottieAnimationHelper.setAnimation(binding.animationView, R.raw.iyl, true)
                            }
                            // show count down timer
                            binding.secondText.setBackgroundResource(R.drawable.n0j)
                            binding.secondText.setTextColor(colorCount)
                            binding.secondText.text = state.restTime
                            // The click area is enabled only in READY; both CD and Idle disable
                            // it.
                            binding.contentFrame.isEnabled = false
                        }
                        is BoxState.READY -> {
                            binding.secondText.setBackgroundResource(R.drawable.jf7)
                            binding.secondText.setTextColor(colorReady)
                            binding.secondText.text = state.desc
                            binding.contentFrame.isEnabled = true

                        }
                        is BoxState.Idle -> {
                            binding.contentFrame.isEnabled = false
                            // Idle plays the closing animation only if a count-down started first.
                            // An Idle with no earlier CD only disables the click area.
                            if (countDownAnimating.get()) {
                                // play the closing animation once; its listener resets the flag
                                if (!finished) {
                                    finished = true
                                    // This is a non-looping play. Its completion goes to
                                    // AnimationEndConsumer, which may clear countDownAnimating.
                                    LottieAnimationHelper.setAnimation(
                                        binding.animationView,
                                        R.raw.mx2,
                                        false,
                                        playFinished = AnimationEndConsumer(countDownAnimating, owner)
                                    )
                                }
                            }

                        }

                        else -> {
                        }
                    }
                }
        }

        // resume rewards and bind click
        RewardController.refreshBox(owner)
        // Clicks reach onInfoClick only while contentFrame is enabled, which here means the READY
        // state.
        binding.contentFrame.setOnClickListener { view: View? ->
            onInfoClick(view)
        }
    }

    /**
     * show the dialog with the current progress
     *
     */
    private fun onRechargeClick(view: View) {
        // The showing flag is set before fragmentManager is checked, so with no fragment manager
        // the flag stays set and no dialog appears.
        DialogManager.setShowing(true)
        DialogManager.fragmentManager?.let {
            DialogManager.show(
                it,
                DecimalViewModel.instance.currentProgress
            )
        }
    }


    /**
     * listen for [RewardState]
     *
     */
    private fun observeProgress(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            RewardController.state.map { it.awardUiState }
                .flowWithLifecycle(owner.lifecycle)
                .collect {
                    when (it) {
                        is RewardState.AWARD -> {
                            binding.headerText.animateMoneyText(it.money)
                        }
                        is RewardState.GOAL -> {
                            // GOAL always shows the fixed amount "66.0" rather than a value from
                            // the state.
                            binding.headerText.animateMoneyText("66.0")
                        }
                        else -> {
                        }
                    }
                }
        }
        // The method reference matches the listener's (View) -> Unit signature.
        binding.footerLayout.setOnClickListener(::onRechargeClick)
    }

    /**
     * listen for [CircleState]
     *
     */
    @SuppressLint("SetTextI18n")
    private fun observeStatus(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            RewardController.state.map { it.circleUiState }
                .flowWithLifecycle(owner.lifecycle)
                .collect {
                    when (it) {
                        is CircleState.LOADING -> {
                            // Shows the remaining amount, not the elapsed one. For example, max 60
                            // and progress 15 give 45. Progress is set before the maximum.
                            binding.customView.setProgress((it.max - it.progress).toInt())
                            binding.customView.setMaxProgress(it.max.toInt())

                        }
                        is CircleState.Empty -> {
                            // An Empty circle state immediately asks RewardController to start a
                            // new circle reward.
                            RewardController.startCircleReward(owner)
                        }
                        is CircleState.AWARD -> {
                            // The money value is wrapped in a plus sign and a unit suffix. For
                            // example, "0.5" becomes "+0.5元".
                            binding.firstText.text = "+" + it.money + "元"
                            // circle animation
                            binding.firstText.scaleIn()
                        }
                        else -> {
                        }
                    }
                }
        }
        // refresh circle state
        RewardController.refreshCircle(owner)
    }

    /**
     * Passed as playFinished so the animation helper can report which composition listener was
     * used.
     */
    class AnimationEndConsumer(private val countDownAnimating: AtomicBoolean, private val owner: LifecycleOwner) :
        Consumer<CompositionListeners> {
        override fun accept(state: CompositionListeners) {
            onStateChanged(state)
        }

        private fun onStateChanged(listener: CompositionListeners?) {
            when (listener) {
                // The default listener leaves the flag set, so the view stays in its
                // post-count-down state.
                CompositionListeners.DefaultCompositionListener -> {
                }
                CompositionListeners.FallbackCompositionListener -> {
                    // This clears the flag only if it is still set, then refreshes the box. A
                    // following CD state then passes compareAndSet again and restarts the loop.
                    countDownAnimating.compareAndSet(true, false)
                    RewardController.refreshBox(owner)
                }
                else -> {
                }
            }
        }

    }
}
