/*
 * Shows a percentage level both as a frame of a Lottie animation and as a percent label, and lets
 * the user change it. setupView runs setupContent first, which animates to the starting volume
 * percentage. It then runs setupListeners, which wires volume changes, the reset button and list
 * item clicks. Last, it registers the volume controller as a lifecycle observer. Every level
 * change goes through animateToLevel, which animates from the last finished level to the new one.
 */
package app.main.module.feature.tools.device.pages.booster.ui.fragment.level

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.core.model.ValueCallback2
import app.haptics.feedback.LottieHelper
import app.haptics.feedback.VolumeController
import app.chart.ui.ImageTextItemAdapter
import app.data.model.ScaledLabel
import app.main.module.databinding.DensityUtils
import app.analytics.events.EventTracker
import app.base.framework.core.kit.fragment.BaseFragment
import com.tk.pws.StringCipher.decryptString

class Logger : BaseFragment<DensityUtils>() {

    private var valueCallback: ValueCallback2<Boolean>? = null
    private var runningAnimator : Animator? = null

    private val items by lazy { arrayListOf<ScaledLabel>() }

    private val volumeController by lazy { VolumeController(requireContext()) }

    private val adapter: ImageTextItemAdapter by lazy {
        ImageTextItemAdapter()
    }

    /**
     * Level where the last finished animation ended; it is the start point of the next animation
     * and only changes in onAnimationEnd.
     */
    private var currentValue = 0
    private fun animateToLevel(value: Int) {

        // For example, 19 becomes 20 and 62 becomes 60, while 17, 59 and 83 are left as they are.
        var endValue = value
        // Values close to 20, 60 and 80 snap to those marks
        when (endValue) {
            in 18..21 -> {
                endValue = 20
            }

            in 60..63 -> {
                endValue = 60
            }

            in 80..82 -> {
                endValue = 80
            }
        }
        // Uses the animation view's max frame, or 71 when the view reports 0, so the frame mapping
        // below does not collapse every level to frame 0.
        val maxFrame = Ref.FloatRef()
            .apply {
                element = binding.animationView.maxFrame
                element = if (element == 0f) DEFAULT_MAX_FRAME else element
            }

        ValueAnimator.ofInt(currentValue, endValue)
            .apply {
                addUpdateListener {
                    val animatedValue = it.animatedValue as Int
                    // Maps the percentage onto frames; with a max frame of 71, a value of 50 gives
                    // 35.5, which rounds to frame 36.
                    val frame = ((animatedValue/100f) * maxFrame.element).roundToInt()
                    binding.animationView.frame = frame
                    binding.percentText.text = "$animatedValue%"
                }
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Only a completed animation updates currentValue, so a cancelled one
                        // leaves the next animation starting from the previous finished level.
                        currentValue = endValue
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                duration = 500L
                runningAnimator = this
                start()
            }
    }

    override fun setupContent() {
        EventTracker.reportBareEvent08()
        binding.run {
            animationView.setAnimation(LottieHelper.thirdAnimationRes)

            actionRow.run {
                setTitle(decryptString(byteArrayOf(), 6), R.color.title_color)
                setRowBackgroundColor()
                setBackColor()
                setClickActions({requireActivity().finish()})
            }
            // The starting level is the current volume as a share of the maximum; for example, 7
            // of 15 gives 46.67, which rounds to 47 before snapping.
            animateToLevel((volumeController.getCurrentVolume() / volumeController.getMaxVolume() * 100).roundToInt())

            itemList.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@Logger.adapter
            }

            this@Logger.adapter.setList(items)
        }
    }

    private fun setupListeners() {
        // Each value reported by the volume controller is used directly as the new target level.
        volumeController.setVolumeListener { value ->
            animateToLevel(value)
        }
        binding.resetButton.setOnClickListener {
            EventTracker.reportValueEvent15(decryptString(byteArrayOf(), 120))
            // After reporting the event, reset calls setVolume with no argument.
            volumeController.setVolume()
        }
        adapter.setOnItemClickListener { itemAdapter, _, index ->
            val entity = itemAdapter.data[index] as ScaledLabel
            EventTracker.reportValueEvent15(entity.label)
            volumeController.setVolume(entity.scale)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DensityUtils.inflate(inflater, container, false)

    override fun setupView() {
        setupContent()
        setupListeners()
        lifecycle.addObserver(volumeController)
    }

    override fun getStatusLiveData() {}

    companion object {

        private val TAG = StringDecoder.decode(byteArrayOf(), 108)

        fun newInstance(): Logger{
            return Logger()
        }

        private const val DEFAULT_MAX_FRAME = 71.0f
    }
}
