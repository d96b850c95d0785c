package app.loading

import androidx.lifecycle.ViewModelProvider
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import app.analytics.events.EventTracker
import app.codec2.decryptString
import app.core.model.ValueCallback2
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.res.SpanHelper
import app.ui.binding.flow.AbstractFlowBindingHost
import app.ui.binding4.ProgressBinding
import lib.view.common.ImageLoader
import java.util.Locale

class ProgressFragment : AbstractFlowBindingHost<ProgressBinding, AnimationViewModel>() {
    /**
     * Second view model, scoped to this fragment rather than the activity and created on first
     * use; it supplies the minimum-load wait and the progress stream.
     */
    private val viewModel2 by lazy {
        ViewModelProvider(
            this,
            LifecycleRequestFactory()
        ).get(LoadingViewModel::class.java)
    }
    /**
     * Set only through create; if the fragment is built directly this stays null, and setActive
     * then forwards nothing.
     */
    private var callback: ValueCallback2<Boolean>? = null

    override fun getLayoutId(): Int {
        return R.layout.ri5
    }

    override fun createViewModel(): AnimationViewModel {
        // Scoped to the hosting activity, so each fragment of that activity that asks for
        // AnimationViewModel through this provider gets the same instance and the same current
        // entry.
        return ViewModelProvider(
            requireActivity(),
            ItemAdapter()
        ).get(AnimationViewModel::class.java)
    }

    override fun getStatusLiveData() = Unit

    override fun observeLoading(callback: ValueCallback2<Boolean>) {
        // Reports the source key and the current entry's title before playback, which takes over
        // the given callback.
        EventTracker.reportPairEvent02(viewModel.getSourceKey(),viewModel.getCurrentEntry().title)
        viewModel.playAndNotify(binding.animationView, callback)
    }

    override fun initData() {
        viewModel.apply {
            ImageLoader.setBackgroundColorRes(
                binding.toolbarLayout.container,
                android.R.color.transparent
            )
            binding.toolbarLayout.toolbar.apply {
                title = viewModel.getCurrentEntry().title
                navigationIcon = null
            }
        }
    }

    override fun observeError(callback: ValueCallback2<Boolean>) {
        viewModel.playSelected(binding.animationView, callback)
        // The readiness flag passed back is ignored, so startAnimationWhenReady plays once after
        // the wait whatever its value, following the playSelected call above.
        viewModel2.awaitMinimumLoad { startAnimationWhenReady(callback, it) }
    }

    private fun startAnimationWhenReady(
        callback: ValueCallback2<Boolean>,
        isReady: Boolean,
    ) {
        viewModel.apply {
            playOnce(binding.animationView, callback)
        }
    }

    override fun setActive(active: Boolean) {
        // the entry's detail text is taken as its summary (the line under its title on the result page)
        viewModel.getCurrentEntry().apply {
            // Joins three decoded pieces; the middle one is a format pattern filled with a random
            // whole number from 10 to 20 inclusive, as a float in the device locale, so the
            // summary can differ on each call.
            summary = (decryptString(byteArrayOf(),152)+String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(),139),
                (10..20).random().toFloat()
            )+StringDecoder.decode(byteArrayOf(),3))
        }
        // Passes the flag to the callback given to create, not to the callbacks handed to the
        // observe methods.
        callback?.accept(active)
    }

    override fun observeFinished(callback: ValueCallback2<Boolean>) {
        EventTracker.reportPairEvent06(viewModel.getSourceKey(),viewModel.getCurrentEntry().title)
        viewModel.apply {
            playCurrent(binding.animationView, callback)
        }
    }

    override fun initViews() {
        super.initViews()
        viewModel2.onProgress().observe(this) {
            // The progress value is cut to an int, so 42.7 shows as 42 followed by a decoded
            // suffix; the digit string is the substring given to sizeSubstrings, with 67.
            binding.progressText.text = SpanHelper.sizeSubstrings(
                "${it.toInt()}${StringDecoder.decode(byteArrayOf(),49)}", arrayOf("${it.toInt()}"), 67
            )
        }
    }

    companion object {
        fun create(callback: ValueCallback2<Boolean>): ProgressFragment {
            // A plain constructor leaves callback unset, so this is the way to get a fragment
            // whose setActive reaches a caller.
            return ProgressFragment().also {
                it.setCallback(callback)
            }
        }
        val STRING_KEY = StringDecoder.decode(byteArrayOf(), 25)
    }

    private fun setCallback(callback: ValueCallback2<Boolean>) {
        this.callback = callback
    }
}
