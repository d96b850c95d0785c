/*
 * Drives a tutorial screen from two view models: a fragment-scoped progress model that feeds the
 * percentage and counter texts, and an activity-scoped animation model that plays the animation
 * view. The host's loading, error and finished hooks each start an animation and pass the host's
 * callback on to it. The error path also runs a step sequence and plays once more near its end.
 * The finished path may add a list fragment and reports an event first. setActive forwards to the
 * callback given to newInstance.
 */
package app.progress.viewmodel

import androidx.lifecycle.ViewModelProvider
import app.analytics.events.EventTracker
import app.codec2.decryptString
import app.core.model.ValueCallback2
import app.core.ui.ViewUtils
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.navigation2.FragmentNavigator
import app.res.SpanHelper
import app.ui.binding.flow.AbstractFlowBindingHost
import app.ui.binding4.TutorialBinding
import app.ui.main.list.ItemListFragment
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import java.util.Locale

class TutorialFragment : AbstractFlowBindingHost<TutorialBinding, AnimationViewModel>() {
    /**
     * Set only by newInstance; a fragment built any other way keeps null here, so setActive does
     * nothing.
     */
    private var toggleCallback: ValueCallback2<Boolean>? = null

    /**
     * Lazy, so the provider is not created until the first use in the observe or hook methods,
     * after the fragment exists; scoped to this fragment, unlike the animation model.
     */
    private val progressViewModel: ProgressViewModel by lazy {
        ViewModelProvider(this, ProgressViewModelFactory())
            .get(ProgressViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.x_o

    override fun initViews() {
        super.initViews()
    }

    override fun initData() {
        ViewUtils.applyBackgroundColor(binding.toolbarLayout.toolbarContainer, android.R.color.transparent)

        with(binding.toolbarLayout.toolbar) {
            title = animationViewModel.getCurrentEntry().title
            navigationIcon = null
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers use viewLifecycleOwner, so updates stop when the view is destroyed.
        progressViewModel.progress.observe(viewLifecycleOwner, { progress ->
            updatePercentText(progress)
        })

        progressViewModel.failureCount.observe(viewLifecycleOwner, { count ->
            updateCounter(count)
        })
    }

    override fun getStatusLiveData() {
    }

    override fun observeLoading(callback: ValueCallback2<Boolean>) {
        // Falls back to 0 when no count has been posted yet.
        val failureCount = progressViewModel.failureCount.value ?: 0
        animationViewModel.getCurrentEntry().appendLog(decryptString(byteArrayOf(), 24) + failureCount + StringDecoder.decode(byteArrayOf(), 33))
        EventTracker.instance.reportPairEvent02(animationViewModel.getSourceKey(),animationViewModel.getCurrentEntry().title)
        animationViewModel.playAndNotify(binding.animationView, callback)
    }

    override fun observeError(callback: ValueCallback2<Boolean>) {
        animationViewModel.playSelected(binding.animationView, callback)
        animationViewModel.runSequence(progressViewModel.buildStepSequence()) { total, current, isDone ->
            updateAnimation(callback, total, current, isDone)
        }
    }

    override fun observeFinished(callback: ValueCallback2<Boolean>) {
        // The list fragment goes into R.id.lpi only when a sequence exists; the event and
        // animation below run either way.
        if(progressViewModel.buildStepSequence() != null) {
            FragmentNavigator.instance.showOrReplaceFragment(childFragmentManager, ItemListFragment(), R.id.lpi)

        }

        EventTracker.instance.reportPairEvent06(animationViewModel.getSourceKey(),animationViewModel.getCurrentEntry().title)

        animationViewModel.playCurrent(binding.animationView, callback)
    }

    /**
     * Does nothing when toggleCallback is null.
     */
    override fun setActive(v: Boolean) {
        toggleCallback?.accept(v)
    }

    private fun updateCounter(count: Int?) {
        binding.counterText.text = StringDecoder.decode(byteArrayOf(), 141) + count+ StringDecoder.decode(byteArrayOf(), 25)
    }

    private fun updatePercentText(progress: Float?) {
        val str = String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 93), progress)
        val percentText = str + decryptString(byteArrayOf(), 225)

        // Only the formatted number is passed as the substring to resize, so the appended suffix
        // keeps its size.
        binding.progressText.text = SpanHelper.instance.sizeSubstrings(percentText, arrayOf(str), 36)
    }

    private fun updateAnimation(callback: ValueCallback2<Boolean>, total: Int, current: Int, isDone: Boolean) {
        // With total 5 this fires once current reaches 4, and on any later step; isDone is not
        // checked.
        if (current >= total - 1) {
            animationViewModel.playOnce(binding.animationView, callback)
        }
    }

    /**
     * Activity scope lets this fragment share one AnimationViewModel with others in the same
     * activity.
     */
    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(requireActivity(), ItemAdapter()).get(AnimationViewModel::class.java)
    }

    companion object {
        @JvmField
        val TAG5: String = StringDecoder.decode(byteArrayOf(), 6)

        /**
         * The callback is stored before the fragment is returned, so it is already set when the
         * host calls setActive.
         */
        fun newInstance(callback: ValueCallback2<Boolean>): TutorialFragment {
            return TutorialFragment().apply {
                toggleCallback = callback
            }
        }
    }
}
