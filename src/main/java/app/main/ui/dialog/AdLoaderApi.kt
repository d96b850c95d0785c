/*
 * Runs a stored, multi-step onboarding dialog whose step number is kept in MmkvStore. It reads the
 * saved step when the binding is created, and the observable step redraws the views each time it
 * is assigned. The advance and continue buttons raise the step and save it, and continue also
 * navigates and dismisses. Close navigates and finishes the host activity. showIfEligible shows
 * the dialog only while the saved step is 2 or less.
 */
package app.main.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.framework.common.ui.dialog.BaseDialogFragment
import ui.drawable.shape.RoundedStrokeDrawable
import app.ui.base6.AppDimens
import app.main.ui.databinding.OnboardingDialogBinding
import app.prefs.tracking.MmkvStore
import app.ui.util.TextSpanBuilder
import app.ui.util.EventReporter
import app.router.core.launcher.api.Router2
import com.tk.pws.StringCipher
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlin.properties.Delegates

class AdLoaderApi : BaseDialogFragment() {

    /**
     * Assigned in createBinding before step is set, because the step observer and all click
     * handlers read it.
     */
    private lateinit var binding: OnboardingDialogBinding

    // Every change of the step refreshes the dialog's views.
    private var step: Int by Delegates.observable(-1) { _, _, _ ->
        updateStepViews()
    }

    /**
     * Does not change or save the step, so the next launch resumes at the same step.
     */
    private fun onCloseClicked(view: View) {
        Router2.getInstance().build(StringCipher.decryptString(byteArrayOf(),106)).navigation()
        this.requireActivity().finish()
    }

    /**
     * The increment fires the observer before the value is saved, so the next step is shown first.
     * For example, 2 becomes 3, which dismisses the dialog and makes showIfEligible skip from then
     * on.
     */
    private fun onAdvanceClicked(view: View) {
        step++
        MmkvStore.instance.setStoredInt(step)
    }

    /**
     * Navigates before advancing, then saves the raised step and dismisses whatever the new step
     * is.
     */
    private fun onContinueClicked(view: View) {
        Router2.getInstance().build(StringDecoder.decode(byteArrayOf(),253)).navigation()
        step++
        MmkvStore.instance.setStoredInt(step)
        dismiss()
    }

    override fun createBackground(): Drawable {
        return RoundedStrokeDrawable(
            context,
            0
        )
    }

    override fun getDialogWidth(): Int {
        return AppDimens.dialogWidth()
    }

    override fun initData() {}

    override fun getDialogHeight(): Int {
        return AppDimens.dialogHeight()
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = OnboardingDialogBinding.inflate(layoutInflater, container, false)
        // Assigning here fires updateStepViews even when the stored value equals the current one,
        // because the observer runs on every set. A stored value outside 0..2 dismisses the dialog
        // at once.
        step = MmkvStore.instance.getStoredInt()
        setupViews()
        return binding
    }

    private fun setupViews() {
            binding.closeButton.setOnClickListener(View.OnClickListener { view ->
                onCloseClicked(
                    view
                )
            })
            binding.continueButton.setOnClickListener(View.OnClickListener { view ->
                onContinueClicked(
                    view
                )
            })
            binding.advanceButton.setOnClickListener(View.OnClickListener { view ->
                onAdvanceClicked(
                    view
                )
            })
            val textSpanBuilder = TextSpanBuilder()
            // Joins three string resources in order, each colored by its own parsed color string.
            val text = SpannableStringBuilder()
                .append(
                    textSpanBuilder.colorText(
                        getString(R.string.j7b),
                        Color.parseColor(StringDecoder.decode(
                            byteArrayOf(),
                            10
                        ))
                    )
                )
                .append(
                    textSpanBuilder.colorText(
                        getString(R.string.dp0),
                        Color.parseColor(StringDecoder.decode(
                            byteArrayOf(),
                            91
                        ))
                    )
                )
                .append(
                    textSpanBuilder.colorText(
                        getString(R.string.wik),
                        Color.parseColor(StringCipher.decryptString(
                            byteArrayOf(),
                            216
                        ))
                    )
                )
            binding.bodyText.text = text
            binding.bodyText.text = text
        }

    // Steps 0 and 1 show the animated view, step 2 the first view; any other step closes the dialog.
    private fun updateStepViews() {
        when (step) {
            2 -> {
                EventReporter.trackShow()
                binding.stepOneView.visibility = View.VISIBLE
                binding.stepTwoView.visibility = View.GONE
            }

            1 -> {
                EventReporter.trackError()
                binding.stepOneView.visibility = View.GONE
                binding.stepTwoView.visibility = View.VISIBLE
                binding.titleText.text = getString(R.string.vck)
                playStepAnimation()
            }

            0 -> {
                EventReporter.trackFinish()
                binding.stepOneView.visibility = View.GONE
                binding.stepTwoView.visibility = View.VISIBLE
                binding.titleText.text = getString(R.string.y7h)
                playStepAnimation()
            }

            else -> {
                dismiss()
            }
        }
    }

    private fun playStepAnimation() {
        val animationView: LottieAnimationView = binding.animation

        // Cancelling first lets the earlier listener's cancel callback clear the old listeners
        // before the new one is added below.
        if(animationView.isAnimating){
            animationView.cancelAnimation()
        }

        // Loops until it is cancelled, so the only end comes from a later call or from teardown.
        animationView.repeatCount = LottieDrawable.INFINITE
        animationView.repeatMode = LottieDrawable.RESTART

        // Removes every listener on cancel or end, so repeated calls for steps 0 and 1 do not pile
        // up listeners.
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animationView.removeAllAnimatorListeners()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animationView.removeAllAnimatorListeners()
            }
        })

        // Step 0 plays kvf, and any other step that reaches here, in practice 1, plays kwe.
        if (step == 0) {

            animationView.setAnimation(
                R.raw.kvf
            )
            animationView.playAnimation()
        } else {
            animationView.setAnimation(R.raw.kwe)
            animationView.playAnimation()
        }
    }

    companion object {
        fun create(): AdLoaderApi {
            return AdLoaderApi()
        }
    }

    fun showIfEligible(fragmentActivity: FragmentManager) {
        // A saved value above 2 means the user advanced past the last shown step. For example, 3
        // returns here without showing anything.
        if(MmkvStore.instance.getStoredInt() > 2){
            return
        }
        showDialog(
            fragmentActivity, StringDecoder.decode(
                byteArrayOf(),159
            )
        )
    }
}
