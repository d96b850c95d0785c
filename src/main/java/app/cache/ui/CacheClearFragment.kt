/*
 * Runs the cache-clearing screen: when the finish stage is reached, it plays two Lottie animations
 * and counts the shown selected size down to zero over three seconds, then reports completion
 * through the callback it was given. It reads activity-scoped AnimationViewModel and
 * DownloadViewModel instances, so the source key, entry and selected size come from state shared
 * with the other fragments of that activity. If nothing is selected, it skips the animation and
 * passes true to the callback stored by create.
 */
package app.cache.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.codec2.decryptString
import app.core.model.ValueCallback2
import app.helpers.FileUtils
import app.lottie.playback.AnimationViewModel
import app.ui.binding.flow.AbstractFlowBindingHost
import app.ui.binding4.FragmentCacheClearBinding
import com.ginkgo.android.R
import lib.view.common.ImageLoader

class CacheClearFragment : AbstractFlowBindingHost<FragmentCacheClearBinding, AnimationViewModel>() {

    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(requireActivity())[AnimationViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.ljt

    override fun getStatusLiveData() {

    }

    /**
     * This is lazy so requireActivity runs only after attachment, and CacheViewModelFactory builds
     * it at activity scope, so CacheSummaryFragment gets this same instance.
     */
    private val downloadViewModel: DownloadViewModel by lazy {
        ViewModelProvider(requireActivity(), CacheViewModelFactory())[DownloadViewModel::class.java]
    }
    /**
     * Only create sets this, so on an instance built any other way setActive does nothing.
     */
    private var callback: ValueCallback2<Boolean>? = null

    override fun initData() {
        // Points the download model at the current source key before observeFinished reads its
        // selected size.
        downloadViewModel.setTaskName(viewModel.getSourceKey())
        ImageLoader.setBackgroundColorRes(binding.toolbarLayout.container, android.R.color.transparent)
        binding.toolbarLayout.toolbar.setTitle(viewModel.getCurrentEntry().title)
        binding.toolbarLayout.toolbar.setNavigationIcon(
            ResourcesCompat.getDrawable(
                binding.toolbarLayout.toolbar.resources, R.drawable.gu5, null
            )
        )
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { onNavigateClick(it) }
    }

    override fun observeLoading(callback: ValueCallback2<Boolean>) {
        callback.accept(true)
    }

    override fun observeError(callback: ValueCallback2<Boolean>) {
        // Removes animator listeners from both Lottie views before reporting, so neither animation
        // can fire a callback later.
        binding.lottieSweep.removeAllAnimatorListeners()
        binding.lottieAnimation.removeAllAnimatorListeners()
        callback.accept(true)
    }

    override fun observeFinished(callback: ValueCallback2<Boolean>) {
        // A null size counts as zero, so an unset or empty selection goes straight to
        // setActive(true) and never animates.
        val totalSize = downloadViewModel.selectedSizeLiveData.value ?: 0L
        if (totalSize <= 0) {
            setActive(true)
            return
        }

        val describedEntry = viewModel.getCurrentDetail()
        // 播放动画
        val lottieView = binding.lottieAnimation

        viewModel.playLooped(lottieView, describedEntry?.count, describedEntry?.secondary, callback)

        val lottieSweep = binding.lottieSweep
        lottieSweep.setAnimation(R.raw.frg)
        lottieSweep.speed = 1f
        // The sweep loops and is not stopped here, so only the size counter decides when the
        // callback runs.
        lottieSweep.repeatCount = ValueAnimator.INFINITE
        lottieSweep.repeatMode = ValueAnimator.RESTART
        lottieSweep.playAnimation()

        // 数字变动
        var startValue = formatSize(totalSize)
        val unit = FileUtils.getSizeUnit(totalSize)
        val animator = ValueAnimator.ofFloat()
        animator.duration = ANIMATION_DURATION_MS.toLong()
        animator.setFloatValues(startValue, 0f)
        animator.addUpdateListener { updateSizeText(this, unit, it) }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Both end and cancel report true, so the flow moves on whether the count-down
            // finishes or is cut short.
            override fun onAnimationEnd(animation: Animator) {
                callback.accept(true)
            }
            override fun onAnimationCancel(animation: Animator) {
                callback.accept(true)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * Each scale switches at 1000 rather than 1024, so no value shows four digits; 1 048 576 is
     * not below 1000*1024, so it falls to the third branch and gives 1.0.
     */
    private fun formatSize(value: Long) = when {
        value < 1000 -> value.toFloat()
        value < 1000 * 1024 -> value / 1024f
        value < 1000 * 1024 * 1024 -> (value / 1024f) / 1024f
        // The Long literal is needed because 1000*1024*1024*1024 overflows Int.
        value < 1000L * 1024 * 1024 * 1024 -> (value / 1024f) / 1024f / 1024f
        else -> (value / 1024f) / 1024f / 1024f / 1024f
    }

    /**
     * Called on every animator frame, it formats the current float with the fixed unit into the
     * size label.
     */
    private fun updateSizeText(fragment: CacheClearFragment, unit: String, animation: ValueAnimator) {
        val s = String.format(decryptString(byteArrayOf(), 121), animation.animatedValue as Float, unit)
        fragment.binding.sizeText.setText(s)
    }

    override fun setActive(active: Boolean) {
        callback?.accept(active)
    }

    private fun onNavigateClick(view: View) {
        this.activity?.onBackPressed()
    }

    companion object {

        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 171)
        const val ANIMATION_DURATION_MS = 3000

        /**
         * This is the only place the callback is set, so setActive and setActive(true) for an
         * empty selection reach the caller only through here.
         */
        fun create(callback: ValueCallback2<Boolean>): CacheClearFragment {
            return CacheClearFragment().apply {
                this.callback = callback
            }
        }
    }
}
