/*
 * Runs a timed vibration session on a player-style screen, with Lottie animations and two
 * selectable style options whose choice lives in the view model. create stores the caller's
 * callback, and initData wires the click listeners and the VibrationController callbacks. Those
 * callbacks swap animations, show progress and restyle the header and title as the session starts,
 * advances, completes or is cancelled. observeViewModel restyles the two options whenever the view
 * model emits a new selection. The fields pendingAction, selectedStyle and awaitingResult are
 * shared between these listeners.
 */
package app.ui.progress

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.events.EventTracker
import app.ui.binding4.PlayerScreenBinding
import app.cache.scheduler.ExpiringCache
import app.chart.viewmodel.IntStateHolder
import app.chart.viewmodel.ScaleViewModelFactory
import app.codec2.decryptString
import app.common.log.LogContext
import app.core.model.ValueCallback2
import app.core.ui.ViewUtils
import app.core.util.device.Logger
import app.dialog.prompt.ActivityRouter
import app.haptics.feedback.LottieHelper
import app.haptics.feedback.VibrationController
import app.helpers.ThemeUtils
import app.page.model.ClickEvent
import app.ui.base2.BaseBindingFragment
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class ProgressFragment : BaseBindingFragment<PlayerScreenBinding, IntStateHolder>() {

    /**
     * Set only through create; when it is null, every accept call is skipped by the safe call.
     */
    private var resultCallback: ValueCallback2<Boolean>? = null
    /**
     * Becomes true in onComplete and is not reset anywhere here, so after completion onCancel no
     * longer restores the checked style.
     */
    private var awaitingResult = false
    /**
     * Toggles between 0 and 1 so only a tap on the other option vibrates: with 0, tapping
     * subtitleText vibrates and sets 1, and a second tap there does not vibrate again.
     */
    private var pendingAction = 0
    /**
     * Updated by applyStyleState and starts at 1; titleText taps read it to choose which event to
     * report.
     */
    private var selectedStyle = 1

    /**
     * Lazy, so requireContext runs on first access rather than at construction, before the
     * fragment is attached.
     */
    private val controllerLazy = lazy {
        VibrationController(requireContext())
    }
    private val controller: VibrationController get() = controllerLazy.value

    override fun createViewModel(): IntStateHolder =
        ViewModelProvider(this, ScaleViewModelFactory())[IntStateHolder::class.java]

    override fun getLayoutId() = R.layout.wu8

    companion object {
        @JvmField
        val stateArgKey: String = StringDecoder.decode(byteArrayOf(), 249)
        @JvmField
        val prefsKey: String = decryptString(byteArrayOf(), 179)
        private val logTag: String = StringDecoder.decode(byteArrayOf(), 183)

        fun create(callback: ValueCallback2<Boolean>): ProgressFragment =
            ProgressFragment().apply { resultCallback = callback }

        /**
         * Saves selected, then styles both options: 0 gives footerText the k2m background with
         * white text, 1 gives subtitleText the same, and the unselected option gets w7g with a
         * parsed color. Any other value leaves both unselected.
         */
        private fun applyStyleState(
            fragment: ProgressFragment,
            binding: PlayerScreenBinding,
            selected: Int
        ) {
            EventTracker.reportBareEvent03()
            fragment.selectedStyle = selected

            val drawableRes = if (selected == 0) R.drawable.k2m else R.drawable.w7g
            binding.footerText.background = ContextCompat.getDrawable(fragment.requireContext(), drawableRes)
            binding.footerText.setTextColor(
                if (selected == 0) Color.WHITE
                else Color.parseColor(decryptString(byteArrayOf(), 148))
            )

            val subtitleRes = if (selected == 1) R.drawable.k2m else R.drawable.w7g
            binding.subtitleText.background = ContextCompat.getDrawable(fragment.requireContext(), subtitleRes)
            binding.subtitleText.setTextColor(
                if (selected == 1) Color.WHITE
                else Color.parseColor(decryptString(byteArrayOf(), 163))
            )
        }
    }

    override fun initViews() {
        lifecycle.addObserver(controller)
        ActivityRouter.openLink(
            decryptString(byteArrayOf(), 188)
        )
    }

    override fun initData() {
        val binding = this.binding
        binding.playerControl.setTitle(StringDecoder.decode(byteArrayOf(), 239))

        LottieHelper.playWithCallback(binding.rightAnimation, LottieHelper.firstAnimationRes)
        LottieHelper.playWithCallback(binding.loadingAnimation, LottieHelper.fifthAnimationRes)
        LottieHelper.playOrResume(binding.loadingAnimation)
        // In the trailing lambda, routeEnabled is only written to the log and does not affect the
        // outcome.
        LottieHelper.playWithCallback(binding.leftAnimation, LottieHelper.secondAnimationRes, 0) {
            val routeEnabled = ActivityRouter.instance.isReady(StringDecoder.decode(byteArrayOf(), 195))
            val promptMessage = decryptString(byteArrayOf(), 227)

            ActivityRouter.checkAccess(requireContext(), promptMessage, false) { event ->
                Logger.error(
                    decryptString(byteArrayOf(), 143),
                    LogContext.currentTag() + StringDecoder.decode(byteArrayOf(), 198) + event +
                        decryptString(byteArrayOf(), 237) + routeEnabled
                )
                // RETRY or DONE report true to the caller; DENIED and ERROR send analytics events
                // only; other events are ignored.
                when (event) {
                    ClickEvent.RETRY, ClickEvent.DONE -> resultCallback?.accept(true)
                    ClickEvent.DENIED -> EventTracker.reportValueEvent26(decryptString(byteArrayOf(), 171))
                    ClickEvent.ERROR -> EventTracker.reportValueEvent27(decryptString(byteArrayOf(), 3))
                    else -> {}
                }
            }
        }

        val b = binding
        b.playerControl.setClickActions({
            // The close action finishes the whole host activity, not just this fragment.
            requireActivity().finish()
        })
        b.footerText.setOnClickListener {
            if (pendingAction == 1) {
                controller.startDefaultVibration()
                pendingAction = 0
            }
            viewModel.setState(0)
        }
        b.subtitleText.setOnClickListener {
            if (pendingAction == 0) {
                controller.startDefaultVibration()
                pendingAction = 1
            }
            viewModel.setState(1)
        }
        b.titleText.setOnClickListener {
            // The reported event depends on selectedStyle at the moment of the tap.
            controller.cycleState()
            if (selectedStyle == 0) EventTracker.reportBareEvent27()
            else EventTracker.reportBareEvent13()
        }
        // onVibrateStart hides loadingAnimation (GONE) and starts rightAnimation, and onProgress
        // shows the value as a percent, so 42 becomes "42%". onComplete makes titleText INVISIBLE,
        // which keeps its layout space, and plays leftAnimation. onCancel restyles only while no
        // completion has happened.
        controller.setCallbacks(
            onVibrateStart = {
                applyCheckedStyle(b, false)
                b.loadingAnimation.visibility = 8
                LottieHelper.playOrResume(b.rightAnimation)
                LottieHelper.cancelIfAnimating(b.loadingAnimation)
            },
            onProgress = { progress ->
                b.timeText.text = "$progress%"
                b.titleText.text = StringDecoder.decode(byteArrayOf(), 156)
            },
            onComplete = {
                awaitingResult = true
                b.timeText.text = StringDecoder.decode(byteArrayOf(), 101)
                b.titleText.visibility = 4
                b.rightAnimation.visibility = 8
                b.containerLayout.visibility = 0
                LottieHelper.cancelIfAnimating(b.rightAnimation)
                LottieHelper.playOrResume(b.leftAnimation)
            },
            onRepeat = {
                b.titleText.text = decryptString(byteArrayOf(), 100)
                LottieHelper.pauseIfAnimating(b.rightAnimation)
            },
            onCancel = {
                if (!awaitingResult) applyCheckedStyle(b, true)
            }
        )

        // Start right away when the cached flag asks for it
        val skipPreCheck = ExpiringCache.getInstance()[decryptString(byteArrayOf(), 120)] as? Boolean
        // The cast yields null for a missing key or a non-Boolean value, so only a stored true
        // starts the session.
        if (skipPreCheck == true) {
            controller.startDefaultVibration()
            controller.cycleState()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val binding = this.binding
        // Observing with the fragment as owner means each emitted selection restyles both options
        // through applyStyleState.
        viewModel.liveData.observe(this) { selected ->
            applyStyleState(this, binding, selected)
        }
    }

    /**
     * With show true the header turns white, titleText gets vtn with white text and contentLayout
     * is shown; with false it uses the accent color, uxs, and contentLayout is GONE. Both cases
     * clear timeText and reset the title text.
     */
    private fun applyCheckedStyle(binding: PlayerScreenBinding, show: Boolean) {
        val accent = ThemeUtils.getAccentColor(requireContext())
        ViewUtils.setBackgroundColor(binding.headerLayout, if (show) Color.WHITE else accent)
        binding.titleText.background = ContextCompat.getDrawable(
            requireContext(),
            if (show) R.drawable.vtn else R.drawable.uxs
        )
        binding.titleText.setTextColor(if (show) Color.WHITE else accent)
        binding.timeText.text = ""
        binding.titleText.text = StringDecoder.decode(byteArrayOf(), 132)
        binding.contentLayout.visibility = if (show) 0 else 8
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops rightAnimation if it is still running when the view goes away.
        LottieHelper.cancelIfAnimating(binding.rightAnimation)
    }

    override fun getStatusLiveData() {}
}
