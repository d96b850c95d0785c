/*
 * Hosts a Lottie-and-text screen that gets its AnimationViewModel from the activity scope. The
 * loading and error observers answer true at once. The finished observer hands the listener to
 * playLottie along with the current item. initData styles the container and toolbar from the view
 * model's current entry. setActive reports a tracking event and then forwards the flag to the
 * callback supplied through newInstance.
 */
package app.ui.prompt

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.core.common.callback.ValueCallback
import app.analytics.events.EventTracker
import app.ui.binding4.BaseLottieTextBinding
import app.config.model.SlotSet as LottieItem
import app.ui.binding.flow.AbstractFlowBindingHost
import app.lottie.playback.AnimationViewModel
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import uikit.view.ext.setBackgroundRes

open class PromptFragment : AbstractFlowBindingHost<BaseLottieTextBinding, AnimationViewModel>() {

    /** Receives the active state forwarded by [setActive]. */
    var callback: ValueCallback<Boolean>? = null

    public override fun clearViewCache() = Unit

    /**
     * Reports true immediately rather than waiting on any loading state.
     */
    override fun observeLoading(listener: ValueCallback<Boolean>) {
        listener.accept(true)
    }

    override fun observeError(listener: ValueCallback<Boolean>) {
        listener.accept(true)
    }

    override fun observeFinished(listener: ValueCallback<Boolean>) {
        // item may be null; the safe call then makes secondary null too, and both go to playLottie
        // unchanged.
        val item: LottieItem? = viewModel.currentItem.getDialogStore()
        val secondary = item?.primary
        viewModel.playLottie(binding.lottie, item, secondary, listener)
    }

    override fun getLayoutId(): Int = R.layout.mr1

    /**
     * Activity-scoped, so every fragment of the same activity that asks for AnimationViewModel
     * gets this same instance.
     */
    override fun createViewModel(): AnimationViewModel =
        ViewModelProvider(requireActivity()).get(AnimationViewModel::class.java)

    override fun initData() {
        binding.contentBinding.container.setBackgroundRes(
            android.R.color.transparent
        )
        val toolbar: Toolbar = binding.contentBinding.toolbar
        val entry = viewModel.getCurrentEntry()
        toolbar.title = entry.title
        // Setting the icon to null removes the toolbar's navigation button.
        toolbar.navigationIcon = null
    }

    public override fun setActive(active: Boolean) {
        // called without its number: taken as the first pair event that no file calls
        EventTracker.reportPairEvent01(viewModel.getSourceKey(), viewModel.getCurrentEntry().title)
        // When no callback was set, the event is still reported but the flag goes nowhere.
        callback?.accept(active)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 21)

        /**
         * The listener is stored on the callback field rather than in the arguments bundle.
         */
        fun newInstance(listener: ValueCallback<Boolean>): PromptFragment =
            PromptFragment().also { it.callback = listener }
    }
}
