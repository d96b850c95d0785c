/*
 * Shows a promo card in the launch flow, filling its texts from a LaunchViewModel shared with the
 * activity and starting the ad player inside the card's player container. Once the cancel button
 * has been laid out, a looping Lottie overlay is placed next to it. The auto-dismiss timer, the
 * cancel button and the play button all end in dismissWith, which passes the result to the
 * callback given to newInstance. The overlay is detached again when the fragment's view is
 * destroyed.
 */
package app.ui.promo.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.template.compact.ScaledCompactTemplate
import app.codec2.decryptString
import app.core.model.TriConsumer
import app.launch.flow.LaunchViewModel
import app.monitor.core.EventLogger
import app.ui.animation.overlay.LottieOverlay
import app.ui.base6.BaseFragment
import app.view.binding.PromoCardBinding

internal class PromoCardFragment : BaseFragment<PromoCardBinding>() {

    /**
     * Scoped to the activity, so the card reads the same config, state and route as the other
     * screens that use this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[LaunchViewModel::class.java]
    }

    private val player by lazy {
        LottieOverlay(R.raw.q8q, repeat = true, owner = this)
    }

    /**
     * Keeps what showAt returned so onDestroyView can detach the overlay; stays null if the card
     * was not visible when the button was laid out.
     */
    private var anchorView: View? = null

    private var dismissCallback: TriConsumer<Fragment, Boolean, Boolean>? = null

    companion object {

        @JvmField
        val TAG = decryptString(byteArrayOf(), 173)

        fun newInstance(
            dismissCallback: TriConsumer<Fragment, Boolean, Boolean>
        ): PromoCardFragment {
            return PromoCardFragment().apply {
                this.dismissCallback = dismissCallback
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PromoCardBinding {
        return PromoCardBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player.removeFromParent(anchorView)
    }

    override fun onViewReady() {
        super.onViewReady()
        bindCardContent()
        setupPlayer()
        scope.launch {
            // Seconds become milliseconds, so an autoDismissSeconds of 5 waits 5000 ms and then
            // dismisses with success left at false.
            delay(viewModel.config.autoDismissSeconds * 1000L)
            dismissWith(
                sure = viewModel.state.card.dismissOnFinish
            )
        }
    }

    fun dismissWith(
        sure: Boolean,
        success: Boolean = false
    ) {
        // Clearing the callback after the first call turns later calls into no-ops, such as the
        // timer firing after a button tap or a second tap.
        dismissCallback?.accept(this, sure, success)
        dismissCallback = null
    }

    private fun bindCardContent() {
        binding.titleText.text = this.viewModel.state.card.title
        binding.subtitleText.text = this.viewModel.state.card.subtitle
        binding.cancelButton.text = this.viewModel.state.card.description

        // If the button already has final bounds, the overlay can be positioned now; otherwise
        // placement waits for the next layout pass.
        if (ViewCompat.isLaidOut(binding.cancelButton) && !binding.cancelButton.isLayoutRequested) {
            if (this.isVisible) {
                // sizeDp works out to 0.65 × 200 = 130 dp.
                anchorView = player.showAt(
                    container = binding.cardView,
                    targetView = binding.cancelButton,
                    sizeDp = 0.65f * 200
                )
            }
        } else {
            binding.cancelButton.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, l: Int, t: Int, r: Int, b: Int,
                        oldL: Int, oldT: Int, oldR: Int, oldB: Int
                    ) {
                        // The listener removes itself first, so the overlay is placed at most once
                        // even if the button is laid out again.
                        view.removeOnLayoutChangeListener(this)
                        if (this@PromoCardFragment.isVisible) {
                            anchorView = player.showAt(
                                container = binding.cardView,
                                targetView = binding.cancelButton,
                                sizeDp = 0.65f * 200
                            )
                        }
                    }
                }
            )
        }
    }

    private fun setupPlayer() {
        EventLogger.logUserEvent(
            action = StringDecoder.decode(byteArrayOf(), 91),
            sceneId = this.viewModel.route.id,
            position = decryptString(byteArrayOf(), 154),
            screen = StringDecoder.decode(byteArrayOf(), 136)
        )

        // The cancel path reports success false and the play path reports true; both pass the
        // card's dismissOnFinish as sure.
        binding.cancelButton.setOnClickListener {
            EventLogger.logUserEvent(
                action = StringDecoder.decode(byteArrayOf(), 244),
                sceneId = this.viewModel.route.id,
                position = StringDecoder.decode(byteArrayOf(), 101),
                screen = decryptString(byteArrayOf(), 31)
            )
            this.dismissWith(
                sure = this.viewModel.state.card.dismissOnFinish,
                success = false
            )
        }

        binding.playButton.setOnClickListener {
            EventLogger.logUserEvent(
                action = StringDecoder.decode(byteArrayOf(), 253),
                sceneId = this.viewModel.route.id,
                position = decryptString(byteArrayOf(), 68),
                screen = StringDecoder.decode(byteArrayOf(), 164)
            )
            this.dismissWith(
                sure = this.viewModel.state.card.dismissOnFinish,
                success = true
            )
        }

        // Starts the player with a template scaled by config.adTemplate; the callback only reads
        // the event's ordinal and does not dismiss the card.
        this.viewModel.launch(
            activity = requireActivity(),
            container = binding.playerContainer,
            template = ScaledCompactTemplate(
                scale = this.viewModel.config.adTemplate
            ),
            callback = { it.event.ordinal }
        )
    }
}
