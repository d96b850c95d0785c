/*
 * Shows a non-cancelable agreement dialog that binds an activity-scoped AgreementViewModel into
 * its layout and wires tappable texts to analytics calls. Tapping the root plays an animation,
 * waits 500 ms, then sets result OK, stores the current time in two preference stores, calls
 * BridgeProxy.clear and dismisses. The action button instead logs an event, sets result -2 and
 * dismisses. binding is assigned in createBindingView and read by onActivityCreated and every
 * click handler, so those rely on that call order.
 */
package app.agreement.span

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.codec2.decryptString
import app.monitor.core.EventLogger
import app.monitor.core.SettingsStore
import app.navigation2.AnalyticsHub
import app.helpers.ThemeUtils
import app.data.prefs.UserPreferences
import app.router.core.service.bridge.BridgeProxy
import app.ui.base6.AppContextHolder
import app.ui.base6.AppDimens
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import app.ui.dialog.BaseDialogFragment
import uikit.image.loader.ImageLoader
import ui.databinding.layout.ProfileBinding

class PromptDialogFragment : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): PromptDialogFragment = PromptDialogFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Scoped to requireActivity, so fragments in the same activity share one instance; lazy delays
     * the lookup until first use, which must happen after the fragment is attached.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java)
    }

    private lateinit var binding: ProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, leaving the root tap and the
        // action button as its exits.
        setCancelable(false)
    }

    override fun createBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = ProfileBinding.inflate(inflater, container, false)

        binding.rootLayout.setOnClickListener { playAnimationThenDismiss() }

        binding.actionButton.setOnClickListener {
            EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), 186), mapOf(decryptString(byteArrayOf(), 110) to decryptString(byteArrayOf(), 243)))

            // -2 keeps this exit distinct from Activity.RESULT_OK (-1), which confirmAndDismiss
            // sets.
            this.setResultCode(-2)
            dismissAllowingStateLoss()
        }

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binding gets the view model before loadAll runs.
        binding.item = viewModel
        viewModel.loadAll()

        ImageLoader.applyTint(
            binding.subtitleText,
            ThemeUtils.getAccentColor(AppContextHolder.application)
        )
        binding.subtitleText.setOnClickListener {
            EventLogger.instance.setTitle(StringDecoder.decode(byteArrayOf(), 9))
            AnalyticsHub.INSTANCE.showAlternate()
        }

        ImageLoader.applyTint(
            binding.badgeText,
            ThemeUtils.getAccentColor(AppContextHolder.application)
        )
        binding.badgeText.setOnClickListener {
            EventLogger.instance.setTitle(StringDecoder.decode(byteArrayOf(), 191))
            AnalyticsHub.INSTANCE.showDefault()
        }

        // LinkMovementMethod lets link spans in these two texts respond to taps.
        binding.dateText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        EventLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 78),
            mapOf(decryptString(byteArrayOf(), 50) to decryptString(byteArrayOf(), 225))
        )
    }

    override fun getDialogHeight(): Int {
        // Height is derived from screen width: a 1080 px wide screen gives 1080 × 0.86 = 928.8,
        // rounded to 929.
        return (AppDimens.instance.screenWidth * 0.86f).roundToInt()
    }

    private fun playAnimationThenDismiss() {
        scope.launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            // The pause gives the animation time to show before the dialog closes.
            delay(500)
            confirmAndDismiss()
        }
    }

    private fun confirmAndDismiss() {
        EventLogger.logEvent(decryptString(byteArrayOf(), 222), mapOf(StringDecoder.decode(byteArrayOf(), 152) to decryptString(byteArrayOf(), 141)))
        this.setResultCode(Activity.RESULT_OK)

        //save firstLaunchTime
        val currentTime = System.currentTimeMillis()
        // One timestamp is written to both stores, so their values match.
        UserPreferences.getInstance().agreedTime = currentTime
        SettingsStore.INSTANCE.setStoredTime(currentTime)

        BridgeProxy.clear()
        // Unlike dismiss, this does not throw if the host state has already been saved.
        dismissAllowingStateLoss()
    }
}
